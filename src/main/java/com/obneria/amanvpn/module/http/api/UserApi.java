/*
 * Declares account calls under v3/: logout and user-info fetch without fields, email binding and
 * password reset by code, and a password change; bindEmail and getUserInfo return a LoginBean, the
 * rest return none.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.LoginBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface UserApi {

    @POST("user/logout")
    Observable<BaseResponseBean<Void>> logout();

    @POST("user/bind_email")
    @FormUrlEncoded
    Observable<BaseResponseBean<LoginBean>> bindEmail(@Field("code") String code, @Field("email") String email,
                                             @Field("pass") String password);

    /**
     * Sends the new password twice, as pass and re_pass; nothing here compares them.
     */
    @POST("user/change_pwd")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> changePassword(@Field("pass") String newPassword, @Field("re_pass") String reNewPassword);

    /**
     * Unlike changePassword, it takes a code and email instead of a repeated password.
     */
    @POST("user/forget")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> forgetPassword(@Field("code") String code, @Field("email") String email,
                                             @Field("pass") String newPassword);

    @POST("user/user_info")
    Observable<BaseResponseBean<LoginBean>> getUserInfo();

    class Factory {
        public static UserApi create() {
            return RetrofitMgr.getInstance().createService(UserApi.class, "v3/");
        }
    }
}
