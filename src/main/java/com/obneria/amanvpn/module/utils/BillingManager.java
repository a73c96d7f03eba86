package com.obneria.amanvpn.module.utils;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.l;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.bean.OrderBean;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.callback.ResultCallback;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.http.api.GoogleNotifyApi;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.order.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {

    private c billingClient;

    private Activity activity;
    private ResultCallback callback;

    private OrderViewModel orderViewModel = new OrderViewModel();
    private PackageBean packageBean;
    private String orderId;
    private String productType;

    private int retryCount;

    public BillingManager(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
        observeOrders();
    }

    // LiveData observation to handle order creation events
    private void observeOrders() {
        orderViewModel.createdOrder.observe((LifecycleOwner) activity, this::onOrderCreated);
    }

    // Handles purchases based on product type
    private void handlePurchase(Purchase purchase) {
        if (productType.equals("1")) {
            // Handle subscription purchase
            a_2.a_3 builder = com.android.billingclient.api.a_2.b();
            builder.b(purchase.d());
            a_2 consumeParams = builder.a();
            billingClient.a(consumeParams, billingResult -> onSubscriptionConsumed(consumeParams, purchase, billingResult));
        } else if (1 == purchase.c()) {
            // Handle in-app product purchase
            h_2.a_2 builder = h_2.b();
            builder.b(purchase.d());
            h_2 consumeParams = builder.a();
            i_2 listener = (billingResult, purchaseToken) -> onProductConsumed(purchase, billingResult, purchaseToken);
            billingClient.b(consumeParams, listener);
        }
    }

    // Callback for when an order is created
    private void onOrderCreated(OrderBean orderBean) {
        orderId = orderBean.getOrderId();
        callback.onError("1-创建订单", "创建订单", "无", orderId);
        querySkuDetails();
    }

    // Callback for when a subscription is consumed
    private void onSubscriptionConsumed(a_2 consumeParams, Purchase purchase, g_2 billingResult) {
        LogUtils.d("订阅", consumeParams.a());
        if (billingResult.b() == 0) {
            callback.onError("5-订阅消耗成功", purchase.b(), purchase.a(), orderId);
            callback.onResult(0, purchase.b(), purchase.a(), orderId);
        } else if (retryCount <= 5) {
            retryCount++;
            handlePurchase(purchase);
        } else {
            retryCount = 0;
            callback.onError("5-订阅消耗失败", purchase.b(), purchase.a(), orderId);
            callback.onResult(billingResult.b(), "订阅消耗失败", purchase.a(), orderId);
        }
    }

    // Callback for when a product is consumed
    private void onProductConsumed(Purchase purchase, g_2 billingResult, String purchaseToken) {
        if (billingResult.b() == 0) {
            callback.onError("5-商品消耗成功", purchase.b(), purchase.a(), orderId);
            callback.onResult(0, purchase.b(), purchase.a(), orderId);
        } else if (retryCount <= 3) {
            retryCount++;
            handlePurchase(purchase);
        } else {
            retryCount = 0;
            callback.onError("5-商品消耗失败", purchase.b(), purchase.a(), orderId);
            callback.onResult(billingResult.b(), "商品消耗失败", purchase.a(), orderId);
        }
    }

    // Consumes in-app purchases
    private void consumeInappPurchases(g_2 billingResult, List list) {
        for (Purchase p : (List<Purchase>) list) {
            if (1 == p.c()) {
                h_2.a_2 builder = h_2.b();
                builder.b(p.d());
                h_2 consumeParams = builder.a();
                i_2 listener = (billingResult2, purchaseToken) -> {
                    if (billingResult2.b() == 0) {
                        LogUtils.d("商品", purchaseToken);
                    }
                };
                billingClient.b(consumeParams, listener);
            }
        }
    }

    // Handles SKU details query result
    private void onSkuDetailsResult(g_2 billingResult, List skuDetailsList) {
        LogUtils.d(ObjectUtils.toString(skuDetailsList));
        if (billingResult.b() == 0 && ObjectUtils.isNotEmpty(skuDetailsList)) {
            for (SkuDetails skuDetails : (List<SkuDetails>) skuDetailsList) {
                String sku = skuDetails.b();
                LogUtils.d(sku);
                if (packageBean.getSn().equals(sku)) {
                    f_2.a_2 builder = com.android.billingclient.api.f_2.b();
                    builder.d(skuDetails);
                    builder.b("" + UserStore.getInstance().getUser().getId());
                    builder.c(orderId);
                    f_2 billingFlowParams = builder.a();
                    LogUtils.d(billingFlowParams.toString(), orderId);
                    callback.onError("2-调起支付", "调起支付", "无", orderId);
                    billingClient.e(activity, billingFlowParams);
                } else {
                    LogUtils.d("商品未找到");
                }
            }
        } else {
            LogUtils.d("商品未找到1");
            callback.onResult(4, "Requested product is not available for purchase.", "无", orderId);
        }
    }

    // Consumes unconsumed purchases
    private void consumeUnconsumedPurchases() {
        if (billingClient != null && billingClient.d()) {
            billingClient.g("inapp", (billingResult, list) -> consumeInappPurchases(billingResult, list));
        }
    }

    // Queries SKU details
    private void querySkuDetails() {
        if (billingClient.d()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(packageBean.getSn());
            LogUtils.d(ObjectUtils.toString(skuList));
            com.android.billingclient.api.m.a_2 params = com.android.billingclient.api.m.c();
            params.b(skuList);
            params.c(productType.equals("1") ? "subs" : "inapp");
            LogUtils.d(productType.equals("1") ? "subs" : "inapp");
            billingClient.h(params.a(), (billingResult, skuDetailsList) -> onSkuDetailsResult(billingResult, skuDetailsList));
        }
    }

    // Starts the purchase process
    public void startPurchase(PackageBean packageBean, String type) {
        this.packageBean = packageBean;
        this.productType = type;

        orderViewModel.createOrder(packageBean.getSn(), "google");
    }

    // Ends the billing client connection
    public void endConnection() {
        if (billingClient.d()) {
            billingClient.c();
        }
    }

    // Starts the billing client connection
    public void startConnection() {
        if (billingClient != null) {
            return;
        }
        c.a_2 branch = c.f(/* context= */ activity);
        branch.c(purchasesUpdatedListener);
        branch.b();
        billingClient = branch.a();

        //启动Google Play Billing Library 建立连接
        billingClient.i(new e_2() {
            @Override
            public void a(g_2 billingResult) {
                if (billingResult == null || billingResult.b() == 0) {
                    return;
                }

                LogUtils.d("失败", billingResult.a(), billingResult.b());
                callback.onResult(billingResult.b(), GsonUtils.toJson(billingResult), "无", orderId);
            }

            @Override
            public void b() {
                callback.onResult(10, "初始化失败", "无", orderId);
            }
        });
    }

    // Listener for purchase updates
    private final l purchasesUpdatedListener = new l() {
        @Override
        public void a(g_2 billingResult, List<Purchase> purchases) {
            //支付回调处理
            if (purchases != null && purchases.size() > 0) {
                if (billingResult.b() == 0) {
                    for (Purchase p : purchases) {
                        callback.onError("3-谷歌购买回调成功", p.b(), p.a(), orderId);
                        verifyPurchase(p);
                    }
                }
            } else {
                callback.onError("3-谷歌购买回调失败", orderId + "支付失败" + GsonUtils.toJson(billingResult), "无", orderId);
                switch (billingResult.b()) {
                    case -3: {
                        callback.onResult(-3, "服务连接超时", "无", orderId);
                        LogUtils.d("服务连接超时");
                        break;
                    }
                    case -2: {
                        callback.onResult(-2, "不支持", "无", orderId);
                        LogUtils.d("不支持");
                        break;
                    }
                    case -1: {
                        callback.onResult(-1, "服务未连接", "无", orderId);
                        LogUtils.d("服务未连接");
                        break;
                    }
                    case 1: {
                        callback.onResult(1, activity.getResources().getString(R.string.cancel), "无", orderId);
                        LogUtils.d("取消");
                        break;
                    }
                    case 2: {
                        callback.onResult(2, "Network connection is down.", "无", orderId);
                        LogUtils.d("网络连接断开。");
                        break;
                    }
                    case 3: {
                        callback.onResult(3, "购买不可用", "无", orderId);
                        LogUtils.d("购买不可用");
                        break;
                    }
                    case 4: {
                        callback.onResult(4, "Requested product is not available for purchase.", "无", orderId);
                        LogUtils.d("商品不存在");
                        break;
                    }
                    case 5: {
                        callback.onResult(5, "Invalid arguments provided to the API.", "无", orderId);
                        LogUtils.d("提供给 API 的无效参数");
                        break;
                    }
                    case 6: {
                        callback.onResult(6, "Error", "无", orderId);
                        LogUtils.d("错误");
                        break;
                    }
                    case 7: {
                        callback.onResult(7, "Does not consume", "无", orderId);
                        LogUtils.d("未消耗掉");

                        consumeUnconsumedPurchases();

                        break;
                    }
                    case 8: {
                        callback.onResult(8, "不可购买", "无", orderId);
                        LogUtils.d("不可购买");
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    public void verifyPurchase(Purchase p) {
        //上报服务端发起回调通知
        GoogleNotifyApi.Factory.create().notifyGooglePurchase(p.a(), packageBean.getSn(), p.d(), orderId)
                .subscribeOn(h.a.f0.a_2.b()).observeOn(h.a.x.b.a_2.a()).compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        callback.onError("4-服务端验证回调成功", p.b(), p.a(), orderId);
                        handlePurchase(p);
                    }

                    @Override
                    public void onStart(h.a.y.b d) {

                    }

                    @Override
                    public void handleApiException(ApiException e) {
                        callback.onError("4-服务端验证回调失败", p.b(), p.a(), orderId);
                        handlePurchase(p);
                    }
                });
    }
}
