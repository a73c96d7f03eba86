/*
 * Declares the purchase calls: package lists for the store and the home screen, the user's order
 * list, the available payment methods, and order creation from pak_sn and pay_type.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.OrderBean;
import com.obneria.amanvpn.bean.OrderListBean;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.bean.PayModelBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {
    //获取套餐
    @POST("api/order/get_package")
    Observable<BaseResponseBean<List<PackageBean>>> getPackages();

    //获取首页套餐
    @POST("api/order/home_package")
    Observable<BaseResponseBean<List<PackageBean>>> getHomePackages();

    @POST("v3/order/order_list")
    Observable<BaseResponseBean<List<OrderListBean>>> getOrderList();

    @POST("v3/order/pay_model")
    Observable<BaseResponseBean<List<PayModelBean>>> getPayModels();

    //创建支付订单
    @POST("v3/order/order")
    @FormUrlEncoded
    Observable<BaseResponseBean<OrderBean>> createOrder(@Field("pak_sn") String packageSn,
                                               @Field("pay_type") String payType);

    class Factory {
        public static OrderApi create() {
            // With an empty prefix each path names its own base segment, which is how the
            // api/order and v3/order endpoints share one interface.
            return RetrofitMgr.getInstance().createService(OrderApi.class, "");
        }

        /** The name ServerModel, SupportModel and OrderModel call. */
        public static OrderApi getInstance() {
            return create();
        }
    }
}
