/*
 * Declares connection-log reports under v1/log/: two variants posting to the same up endpoint, one
 * with and one without line_version, and a net_peak upload carrying a single info string.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * 连接日志上报接口
 */
public interface UpLogApi {

    @POST("up")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> reportUpBasic(@Field("operate") String operate,
                                            @Field("vp") String vp,
                                            @Field("line_ip") String ip,
                                            @Field("line_port") String port);

    /**
     * Same endpoint and fields as reportUpBasic plus line_version; Retrofit lets two methods share
     * a path, and the two requests differ only by that field.
     */
    @POST("up")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> reportUpDetailed(@Field("operate") String operate,
                                               @Field("vp") String vp,
                                               @Field("line_ip") String ip,
                                               @Field("line_port") String port,
                                               @Field("line_version") String lineVersion);

    /**
     * Uses the form key info, as NetworkLogApi does, but posts to net_peak under this interface's
     * prefix.
     */
    @POST("net_peak")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> reportNetPeak(@Field("info") String json);

    /**
     * 获取实例
     */
    class Factory {
        public static UpLogApi create() {
            return RetrofitMgr.getInstance().createService(UpLogApi.class, "v1/log/");
        }
    }
}
