/*
 * Declares one form POST to network under log/client/ that uploads a single info string and
 * expects no payload; all structure of the report lives inside that string.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface NetworkLogApi {

    @POST("network")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> reportNetwork(@Field("info") String info);

    class Factory {
        public static NetworkLogApi create() {
            return RetrofitMgr.getInstance().createService(NetworkLogApi.class, "log/client/");
        }
    }
}
