/*
 * Declares promotion and coupon calls under api/: the active popup list, banners by code, coupons
 * by type, a payment log upload and coupon redemption by code; the three list calls return data,
 * the log and the redemption return none.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.AmanBean;
import com.obneria.amanvpn.bean.BannerBean;
import com.obneria.amanvpn.bean.CouponBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PromoApi {
    @POST("msg/active_popup")
    Observable<BaseResponseBean<List<AmanBean>>> getActivePopup();

    @POST("msg/banner")
    @FormUrlEncoded
    Observable<BaseResponseBean<List<BannerBean>>> getBanner(@Field("code") String code);

    @POST("coupon/coupon_list")
    @FormUrlEncoded
    Observable<BaseResponseBean<List<CouponBean>>> getCouponList(@Field("type") String type);

    /**
     * Four String fields sent as code, content, pay_sn and order; swapped arguments still compile.
     */
    @POST("log/pay")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> logPay(@Field("code") String code, @Field("content") String content,
                                     @Field("pay_sn") String pay_sn, @Field("order") String order);

    @POST("coupon/ex_coupon")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> exchangeCoupon(@Field("code") String code);

    class Factory {
        public static PromoApi create() {
            // Paths begin with their own msg/, coupon/ or log/ segment, so one api/ prefix serves
            // all three groups.
            return RetrofitMgr.getInstance().createService(PromoApi.class, "api/");
        }

        /** The name ServerModel, SupportModel and OrderModel call. */
        public static PromoApi getInstance() {
            return create();
        }
    }
}
