/*
 * Declares one form POST to up that uploads device parameters (OS, brand, app version, OEM,
 * device, OS version, time zone, SIM area, sdkkey, vp, timestamp); the factory builds its prefix
 * from a caller-supplied base.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface ParamApi {

    @POST("up")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> uploadParams(@Field("device_os") String deviceOs, @Field("brand") String brand,
                                           @Field("version") String version, @Field("oem") String oem,
                                           @Field("device") String device, @Field("os_version") String osVersion,
                                           @Field("time_zone") String timeZone, @Field("sim_area") String simArea,
                                           @Field("sdkkey") String sdkkey, @Field("vp") String vp,
                                           @Field("timestamp") String timestamp);

    class Factory {
        public static ParamApi create(String uploadBase) {
            // Plain concatenation: a base of "u" gives "u/param/", a base ending in '/' gives a
            // double slash, and null gives "null/param/".
            return RetrofitMgr.getInstance().createService(ParamApi.class, uploadBase + "/param/");
        }
    }
}
