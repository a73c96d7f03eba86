/*
 * Declares a field-less POST to lines under v2/server/ returning a DynamicLineBean; getInstance
 * only delegates to create, so the two names are interchangeable.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.DynamicLineBean;

import retrofit2.http.POST;

import io.reactivex.Observable;

public interface LinesApi {
    @POST("lines")
    Observable<BaseResponseBean<DynamicLineBean>> getLines();

    class Factory {
        public static LinesApi create() {
            return RetrofitMgr.getInstance().createService(LinesApi.class, "v2/server/");
        }

        /** The name ServerModel, SupportModel and OrderModel call. */
        public static LinesApi getInstance() {
            return create();
        }
    }
}
