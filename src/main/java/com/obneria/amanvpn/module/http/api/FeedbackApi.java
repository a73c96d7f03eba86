/*
 * Declares two form POSTs under api/up/: general feedback with tag, contact, content and an extra
 * props field, and payment feedback with contact and content only; neither returns data, as the
 * Void payload shows.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface FeedbackApi {
    /**
     * The Java parameter ext goes out under the form key props.
     */
    @POST("feedback")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> submitFeedback(@Field("tag") String tag,
                                             @Field("linkman") String linkman,
                                             @Field("content") String content,
                                             @Field("props") String ext);

    @POST("feedback_pay")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> feedbackPay(@Field("linkman") String linkman, @Field("content") String content);

    class Factory {
        public static FeedbackApi create() {
            return RetrofitMgr.getInstance().createService(FeedbackApi.class, "api/up/");
        }
    }
}
