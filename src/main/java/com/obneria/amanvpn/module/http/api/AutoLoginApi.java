/*
 * Declares a field-less POST to auto under the same v3/login/ prefix LoginApi uses, returning a
 * LoginBean, with a factory that builds the proxy through RetrofitMgr.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.LoginBean;

import retrofit2.http.POST;

import io.reactivex.Observable;

public interface AutoLoginApi {

    @POST("auto")
    Observable<BaseResponseBean<LoginBean>> autoLogin();


    class Factory {
        public static AutoLoginApi create() {
            return RetrofitMgr.getInstance().createService(AutoLoginApi.class, "v3/login/");
        }
    }
}
