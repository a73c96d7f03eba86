/*
 * Declares the start and end reports of a line session under log/line/: start sends server IP,
 * network type, port and a message; end sends down and up figures with the same IP and port.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface LineLogApi {
    @POST("start")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> reportLineStart(@Field("server_ip") String ip, @Field("net_type") String networkType,
                                              @Field("port") String port, @Field("message") String message);

    /**
     * down and up travel as Strings, so callers format the numbers themselves before the call.
     */
    @POST("end")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> reportLineEnd(@Field("down") String down, @Field("up") String up,
                                            @Field("server_ip") String ip, @Field("port") String port);

    class Factory {
        public static LineLogApi create() {
            return RetrofitMgr.getInstance().createService(LineLogApi.class, "log/line/");
        }

        /** The name ServerModel, SupportModel and OrderModel call. */
        public static LineLogApi getInstance() {
            return create();
        }
    }
}
