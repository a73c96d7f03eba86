/*
 * Declares a form-encoded POST to up_api that reports one API call's outcome (path, error code,
 * response time, message, vp and line version), with a factory that builds the proxy through
 * RetrofitMgr under the v2/log/ prefix.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * 接口上报接口
 */
public interface ApiReportApi {

    /**
     * All six fields are Strings, so swapped arguments still compile without warning.
     */
    @POST("up_api")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> reportApiCall(@Field("api") String apiPath,
                                            @Field("error_code") String errorCode,
                                            @Field("response_time") String responseTimeMs,
                                            @Field("msg") String msg,
                                            @Field("vp") String vp,
                                            @Field("line_version") String lineVersion);

    class Factory {
        public static ApiReportApi create() {
            return RetrofitMgr.getInstance().createService(ApiReportApi.class, "v2/log/");
        }
    }
}
