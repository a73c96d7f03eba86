package com.obneria.amanvpn.feedback;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmModel;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.http.api.FeedbackApi;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.utils.ErrorLogUtils;

/**
 * Sends the feedback forms; each success is stored in its own LiveData field, failures are only
 * logged.
 */
public class FeedbackModel extends BaseMvvmModel {

    public MutableLiveData<Void> submitData = new MutableLiveData();
    public MutableLiveData<Void> resultData = new MutableLiveData();

    public void submit(String tag, String content, String linkman, String props) {
        FeedbackApi.Factory.create().submitFeedback(tag, linkman, content, props)
            .subscribeOn(h.a.f0.a_2.b())
            .observeOn(h.a.x.b.a_2.a())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<Void>(true) {
                @Override
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "feedback");
                }

                @Override
                public void onStart(h.a.y.b d) {
                }

                @Override
                public void onSuccess(Void unused) {
                    submitData.setValue(unused);
                }
            });
    }

    public void submitFeedback(String linkman, String content) {
        FeedbackApi.Factory.create().feedbackPay(linkman, content)
            .subscribeOn(h.a.f0.a_2.b())
            .observeOn(h.a.x.b.a_2.a())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<Void>(true) {
                @Override
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "feedback_pay");
                }

                @Override
                public void onStart(h.a.y.b d) {
                }

                @Override
                public void onSuccess(Void unused) {
                    resultData.setValue(unused);
                }
            });
    }
}
