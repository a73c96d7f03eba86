/*
 * Declares a GET to ip returning a MyIpBean; unlike most factories here, create takes its path
 * from the caller, so each url given yields a proxy bound to it.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.MyIpBean;

import retrofit2.http.GET;

import io.reactivex.Observable;

public interface IpApi {
    @GET("ip")
    Observable<BaseResponseBean<MyIpBean>> getIp();

    class Factory {
        public static IpApi create(String url) {
            return RetrofitMgr.getInstance().createService(IpApi.class, url);
        }
    }
}
