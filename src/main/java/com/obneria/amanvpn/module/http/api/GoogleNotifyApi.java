/*
 * Declares one form POST to google under v3/notify/ that forwards a purchase's order id, product
 * id, purchase token and an order field, expecting no payload back.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface GoogleNotifyApi {

    @POST("google")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> notifyGooglePurchase(@Field("orderId") String orderId,
                                               @Field("productId") String productId,
                                               @Field("purchaseToken") String purchaseToken,
                                               @Field("order") String order);

    class Factory {
        public static GoogleNotifyApi create() {
            return RetrofitMgr.getInstance().createService(GoogleNotifyApi.class, "v3/notify/");
        }
    }
}
