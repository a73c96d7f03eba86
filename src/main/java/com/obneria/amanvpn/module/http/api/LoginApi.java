/*
 * Declares the form-encoded sign-in and sign-up calls under v3/login/: visitor, email and Google
 * sign-in each return a LoginBean, while sending a verification code and registering by email
 * return no payload. Every sign-in and the registration also send the vp field.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.LoginBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface LoginApi {

    @POST("visitor")
    @FormUrlEncoded
    Observable<BaseResponseBean<LoginBean>> visitorLogin(@Field("vp") String vp);

    /**
     * The password goes out under the form key pass, as a plain field of the request body.
     */
    @POST("email")
    @FormUrlEncoded
    Observable<BaseResponseBean<LoginBean>> emailLogin(@Field("email") String email, @Field("pass") String password,
                                              @Field("vp") String vp);

    @POST("google")
    @FormUrlEncoded
    Observable<BaseResponseBean<LoginBean>> googleLogin(@Field("email") String email, @Field("guid") String guid,
                                               @Field("nickname") String nickname, @Field("vp") String vp);

    /**
     * The only call here without a vp field.
     */
    @POST("send_code")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> sendCode(@Field("code_type") String codeType, @Field("email") String email);

    /**
     * Returns Void rather than a LoginBean, unlike the three sign-in calls.
     */
    @POST("email_reg")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> registerEmail(@Field("email") String email, @Field("pass") String password,
                                            @Field("code") String code, @Field("vp") String vp);

    class Factory {
        public static LoginApi create() {
            return RetrofitMgr.getInstance().createService(LoginApi.class, "v3/login/");
        }
    }
}
