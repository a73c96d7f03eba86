/*
 * Declares the server-selection calls under api/server/: cities of a country, the line for a
 * country and city, and a line list further narrowed by protocol and type, returned as a raw
 * encoded String for the caller to decode.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.LineBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServerLineApi {

    /**
     * Narrowing goes country, then city: getCity needs only country_id, while the two later calls
     * need both ids.
     */
    @POST("get_city")
    @FormUrlEncoded
    Observable<BaseResponseBean<List<CityBean>>> getCity(@Field("country_id") String countryId);

    @POST("get_line")
    @FormUrlEncoded
    Observable<BaseResponseBean<LineBean>> getLine(@Field("country_id") String countryId, @Field("city_id") String cityId);

    /**
     * The servers of a city for a protocol and a line type, encoded (util.DataCodec).
     */
    @POST("line_list")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> getLineList(@Field("protocol") String protocol, @Field("type") String type,
                                               @Field("country_id") String countryId, @Field("city_id") String cityId);

    class Factory {
        public static ServerLineApi create() {
            return RetrofitMgr.getInstance().createService(ServerLineApi.class, "api/server/");
        }

        /** The name ServerModel, SupportModel and OrderModel call. */
        public static ServerLineApi getInstance() {
            // Delegates to create, so both names give an equivalent proxy.
            return create();
        }
    }
}
