package com.obneria.amanvpn.feedback;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmViewModel;

/**
 * Feedback from the help screen (submit, api/up/feedback) and from the payment-issue form
 * (submitFeedback, api/up/feedback_pay); the fields are the model's own LiveData objects.
 */
public class FeedbackViewModel extends BaseMvvmViewModel<FeedbackModel> {

    public MutableLiveData<Void> submitData;
    public MutableLiveData<Void> resultData;

    public FeedbackViewModel() {
        // These are the model's own objects, so the model's setValue reaches observers of these
        // fields.
        submitData = model.submitData;
        resultData = model.resultData;
    }

    public void submit(String issueType, String content, String contact, String props) {
        model.submit(issueType, content, contact, props);
    }

    /**
     * The email goes to the API as the linkman.
     */
    public void submitFeedback(String email, String content) {
        model.submitFeedback(email, content);
    }

    @Override
    protected FeedbackModel createModel() {
        return new FeedbackModel();
    }
}
