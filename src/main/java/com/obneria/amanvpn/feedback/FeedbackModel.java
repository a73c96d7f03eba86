/*
 * Sends the two feedback forms to the server, and each success updates one LiveData field. Both
 * methods run the same chain: the Retrofit call runs on the io scheduler, results come back on the
 * main thread, and applyTransformer unwraps the reply envelope or turns failures into an
 * ApiException. On success the matching field is set; on failure the base observer's handling runs
 * and the error is logged with a tag for that form.
 */
package com.obneria.amanvpn.feedback;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmModel;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.http.api.FeedbackApi;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.utils.ErrorLogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the feedback forms; each success is stored in its own LiveData field, failures are only
 * logged.
 */
public class FeedbackModel extends BaseMvvmModel {

    /**
     * Set after a successful submit; resultData is set after a successful submitFeedback. The
     * value is always null (Void), so observers react to the update, not to its content.
     */
    public MutableLiveData<Void> submitData = new MutableLiveData();
    public MutableLiveData<Void> resultData = new MutableLiveData();

    public void submit(String tag, String content, String linkman, String props) {
        // The contact is passed second and the content third in the API call, which is not the
        // order of this method's parameters.
        FeedbackApi.Factory.create().submitFeedback(tag, linkman, content, props)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<Void>(true) {
                @Override
                public void handleApiException(ApiException e) {
                    // Keeps the base class's error handling, then records the error under the
                    // "feedback" tag.
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "feedback");
                }

                @Override
                public void onStart(Disposable d) {
                }

                @Override
                public void onSuccess(Void unused) {
                    submitData.setValue(unused);
                }
            });
    }

    public void submitFeedback(String linkman, String content) {
        FeedbackApi.Factory.create().feedbackPay(linkman, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<Void>(true) {
                @Override
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    // The "feedback_pay" tag keeps these errors apart from those of submit.
                    ErrorLogUtils.recordApiError(e, "feedback_pay");
                }

                @Override
                public void onStart(Disposable d) {
                }

                @Override
                public void onSuccess(Void unused) {
                    resultData.setValue(unused);
                }
            });
    }
}
