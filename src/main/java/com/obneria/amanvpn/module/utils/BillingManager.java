/*
 * Runs one Google Play purchase from server order to delivery and reports its stages to a
 * ResultCallback. startPurchase stores the package and type and asks OrderViewModel for a server
 * order. The observed createdOrder LiveData then triggers a SKU query, and the SKU matching the
 * package's sn launches the billing flow. Purchase updates are posted to the server through
 * GoogleNotifyApi, then the purchase is acknowledged (subscriptions) or consumed (one-time items).
 * Progress labels go to callback.onError and final outcomes, keyed by Play response code, go to
 * callback.onResult; startConnection must run before an order arrives, since the SKU query uses
 * billingClient without a null check.
 */
package com.obneria.amanvpn.module.utils;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {

    /**
     * Built once by startConnection and null until then; querySkuDetails, endConnection and
     * handlePurchase use it without a null check.
     */
    private BillingClient billingClient;

    private Activity activity;
    private ResultCallback callback;

    private OrderViewModel orderViewModel = new OrderViewModel();
    private PackageBean packageBean;
    private String orderId;
    /**
     * "1" selects the subscription path (SKU type subs, then acknowledge); any other value uses
     * inapp and consume. It must be non-null, since equals is called on it.
     */
    private String productType;

    /**
     * Counts acknowledge or consume retries; it is shared by both paths and reset to zero only in
     * the branch where retries run out.
     */
    private int retryCount;

    /**
     * The activity must also implement LifecycleOwner, because observeOrders casts it; LiveData
     * then drops the observer when that lifecycle is destroyed.
     */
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
        // Subscriptions are acknowledged whatever their purchase state; one-time items are
        // consumed only in state 1 (PURCHASED), so any other state ends here with no callback.
        if (productType.equals("1")) {
            // Handle subscription purchase
            AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            AcknowledgePurchaseParams acknowledgeParams = builder.build();
            // The acknowledgement result goes to onSubscriptionConsumed, which may call back into
            // handlePurchase to retry.
            billingClient.acknowledgePurchase(acknowledgeParams, billingResult -> onSubscriptionConsumed(acknowledgeParams, purchase, billingResult));
        } else if (1 == purchase.getPurchaseState()) {
            // Handle in-app product purchase
            ConsumeParams.Builder builder = ConsumeParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            ConsumeParams consumeParams = builder.build();
            ConsumeResponseListener listener = (billingResult, purchaseToken) -> onProductConsumed(purchase, billingResult, purchaseToken);
            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    // Callback for when an order is created
    private void onOrderCreated(OrderBean orderBean) {
        // The order id is stored before the SKU query so the billing flow and later callbacks
        // carry it; the onError call below is a progress report labelled step 1, not a failure.
        orderId = orderBean.getOrderId();
        callback.onError("1-创建订单", "创建订单", "无", orderId);
        querySkuDetails();
    }

    // Callback for when a subscription is consumed
    private void onSubscriptionConsumed(AcknowledgePurchaseParams acknowledgeParams, Purchase purchase, BillingResult billingResult) {
        LogUtils.d("订阅", acknowledgeParams.getPurchaseToken());
        // Response code 0 is OK in the Play Billing Library; the raw purchase JSON and Google
        // order id are then reported as success.
        if (billingResult.getResponseCode() == 0) {
            callback.onError("5-订阅消耗成功", purchase.getOriginalJson(), purchase.getOrderId(), orderId);
            callback.onResult(0, purchase.getOriginalJson(), purchase.getOrderId(), orderId);
        } else if (retryCount <= 5) {
            retryCount++;
            handlePurchase(purchase);
        } else {
            retryCount = 0;
            callback.onError("5-订阅消耗失败", purchase.getOriginalJson(), purchase.getOrderId(), orderId);
            callback.onResult(billingResult.getResponseCode(), "订阅消耗失败", purchase.getOrderId(), orderId);
        }
    }

    // Callback for when a product is consumed
    private void onProductConsumed(Purchase purchase, BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            callback.onError("5-商品消耗成功", purchase.getOriginalJson(), purchase.getOrderId(), orderId);
            callback.onResult(0, purchase.getOriginalJson(), purchase.getOrderId(), orderId);
        } else if (retryCount <= 3) {
            retryCount++;
            handlePurchase(purchase);
        } else {
            retryCount = 0;
            callback.onError("5-商品消耗失败", purchase.getOriginalJson(), purchase.getOrderId(), orderId);
            callback.onResult(billingResult.getResponseCode(), "商品消耗失败", purchase.getOrderId(), orderId);
        }
    }

    // Consumes in-app purchases
    private void consumeInappPurchases(BillingResult billingResult, List list) {
        // The raw list is cast to Purchase and the query's BillingResult is ignored; only items in
        // state 1 are consumed, and the outcome is only logged, with no callback.
        for (Purchase p : (List<Purchase>) list) {
            if (1 == p.getPurchaseState()) {
                ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(p.getPurchaseToken());
                ConsumeParams consumeParams = builder.build();
                ConsumeResponseListener listener = (billingResult2, purchaseToken) -> {
                    if (billingResult2.getResponseCode() == 0) {
                        LogUtils.d("商品", purchaseToken);
                    }
                };
                billingClient.consumeAsync(consumeParams, listener);
            }
        }
    }

    // Handles SKU details query result
    private void onSkuDetailsResult(BillingResult billingResult, List skuDetailsList) {
        LogUtils.d(ObjectUtils.toString(skuDetailsList));
        // A failed query or an empty list ends the purchase with code 4, the Play code for an
        // unavailable item.
        if (billingResult.getResponseCode() == 0 && ObjectUtils.isNotEmpty(skuDetailsList)) {
            for (SkuDetails skuDetails : (List<SkuDetails>) skuDetailsList) {
                String sku = skuDetails.getSku();
                LogUtils.d(sku);
                // Only the SKU equal to the package's sn launches the flow; other entries are just
                // logged.
                if (packageBean.getSn().equals(sku)) {
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(skuDetails);
                    // The account id is the current user's id as a string and the profile id is
                    // the server order id, so the purchase can be tied back to both.
                    builder.setObfuscatedAccountId("" + UserStore.getInstance().getUser().getId());
                    builder.setObfuscatedProfileId(orderId);
                    BillingFlowParams billingFlowParams = builder.build();
                    LogUtils.d(billingFlowParams.toString(), orderId);
                    callback.onError("2-调起支付", "调起支付", "无", orderId);
                    billingClient.launchBillingFlow(activity, billingFlowParams);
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
        // Skipped silently when the client is missing or not connected.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.queryPurchasesAsync("inapp", (billingResult, list) -> consumeInappPurchases(billingResult, list));
        }
    }

    // Queries SKU details
    private void querySkuDetails() {
        // When the client is not ready the query is skipped and no callback fires, so the order
        // gets no result.
        if (billingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(packageBean.getSn());
            LogUtils.d(ObjectUtils.toString(skuList));
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList);
            // "1" queries subs and any other type inapp, the same split that handlePurchase uses.
            params.setType(productType.equals("1") ? "subs" : "inapp");
            LogUtils.d(productType.equals("1") ? "subs" : "inapp");
            billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> onSkuDetailsResult(billingResult, skuDetailsList));
        }
    }

    // Starts the purchase process
    public void startPurchase(PackageBean packageBean, String type) {
        this.packageBean = packageBean;
        this.productType = type;

        // Only the server order starts here; the flow continues in onOrderCreated once
        // createdOrder emits. A new call overwrites packageBean and productType for all later
        // steps.
        orderViewModel.createOrder(packageBean.getSn(), "google");
    }

    // Ends the billing client connection
    public void endConnection() {
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    // Starts the billing client connection
    public void startConnection() {
        // Returns early when a client exists, so repeated calls neither build nor connect a second
        // one.
        if (billingClient != null) {
            return;
        }
        BillingClient.Builder branch = BillingClient.newBuilder(/* context= */ activity);
        // purchasesUpdatedListener is a field initializer, so it is already set here even though
        // it is declared further down.
        branch.setListener(purchasesUpdatedListener);
        // The Billing Library requires this call before build().
        branch.enablePendingPurchases();
        billingClient = branch.build();

        //启动Google Play Billing Library 建立连接
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Successful setup (code 0) or a null result returns with no callback; any other
                // code is reported with the result serialized to JSON.
                if (billingResult == null || billingResult.getResponseCode() == 0) {
                    return;
                }

                LogUtils.d("失败", billingResult.getDebugMessage(), billingResult.getResponseCode());
                callback.onResult(billingResult.getResponseCode(), GsonUtils.toJson(billingResult), "无", orderId);
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped service is reported as code 10; nothing here reconnects.
                callback.onResult(10, "初始化失败", "无", orderId);
            }
        });
    }

    // Listener for purchase updates
    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            //支付回调处理
            if (purchases != null && purchases.size() > 0) {
                // A non-empty list with a non-OK code is ignored. In an OK update, each purchase
                // is reported as step 3 and sent to verifyPurchase.
                if (billingResult.getResponseCode() == 0) {
                    for (Purchase p : purchases) {
                        callback.onError("3-谷歌购买回调成功", p.getOriginalJson(), p.getOrderId(), orderId);
                        verifyPurchase(p);
                    }
                }
            } else {
                // A null or empty list is treated as failure: known codes are mapped to a message
                // for onResult, while codes without a case reach only this step-3 onError report.
                callback.onError("3-谷歌购买回调失败", orderId + "支付失败" + GsonUtils.toJson(billingResult), "无", orderId);
                switch (billingResult.getResponseCode()) {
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
                        // Code 1 (user cancelled) is the only message taken from app resources.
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

                        // Code 7 (item already owned) also consumes owned inapp items in state 1
                        // so a later attempt can buy again; subscriptions are not touched.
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

    /**
     * Posts the Google order id, package sn, purchase token and server order id to the backend;
     * the request runs on the io scheduler and results arrive on the main thread.
     */
    public void verifyPurchase(Purchase p) {
        //上报服务端发起回调通知
        GoogleNotifyApi.Factory.create().notifyGooglePurchase(p.getOrderId(), packageBean.getSn(), p.getPurchaseToken(), orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        callback.onError("4-服务端验证回调成功", p.getOriginalJson(), p.getOrderId(), orderId);
                        // Acknowledge or consume happens only after the server call returns.
                        handlePurchase(p);
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void handleApiException(ApiException e) {
                        callback.onError("4-服务端验证回调失败", p.getOriginalJson(), p.getOrderId(), orderId);
                        // An API failure also continues to handlePurchase, so the purchase is
                        // still acknowledged or consumed; only the step-4 label differs.
                        handlePurchase(p);
                    }
                });
    }
}
