/*
 * Fetches order data from the server through the order and promotion APIs and publishes each
 * result into a public LiveData field for view models to share. Every method builds the same Rx
 * chain. The request runs on the io scheduler, the reply is delivered on the Android main thread,
 * and a BaseObserver either stores the success value or logs the failure under a short tag. No
 * request keeps its Disposable, so calls cannot be cancelled here, and repeated calls overwrite
 * the field with the reply that arrives last.
 */
package com.obneria.amanvpn.order;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmModel;
import com.obneria.amanvpn.bean.OrderBean;
import com.obneria.amanvpn.bean.OrderListBean;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.bean.PayModelBean;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.http.api.OrderApi;
import com.obneria.amanvpn.module.http.api.PromoApi;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.utils.ErrorLogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderModel extends BaseMvvmModel {

    /**
     * Both loadHomePackages and loadPackages write here, so observers see whichever of the two
     * replies arrived last.
     */
    public MutableLiveData<List<PackageBean>> packages = new MutableLiveData();
    public MutableLiveData<List<OrderListBean>> orderList = new MutableLiveData();
    public MutableLiveData<List<PayModelBean>> payModels = new MutableLiveData();
    /**
     * createOrder stores its reply here, and OrderViewModel exposes this object under the name
     * createdOrder.
     */
    public MutableLiveData<OrderBean> orderData = new MutableLiveData();
    public MutableLiveData<OrderBean> createdOrder = new MutableLiveData();
    public MutableLiveData<Void> logPayResult = new MutableLiveData();

    public void loadHomePackages() {
        // Subscribing on io keeps the network call off the main thread. Observing on the main
        // thread is required because LiveData.setValue may only be called there.
        OrderApi.Factory.getInstance().getHomePackages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<List<PackageBean>>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    // The base handler runs first, and then the failure is recorded under a tag
                    // naming the request. The packages field keeps its previous value.
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "home_package");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(List<PackageBean> list) {
                    packages.setValue(list);
                }
            });
    }

    public void createOrder(String packageId, String paymentMethod) {
        // The BaseObserver here is constructed with true, unlike the other requests in this class.
        OrderApi.Factory.getInstance().createOrder(packageId, paymentMethod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<OrderBean>(true) { 
                @Override 
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "order");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(OrderBean orderBean) {
                    orderData.setValue(orderBean);
                }
            });
    }

    public void loadOrderList() {
        OrderApi.Factory.getInstance().getOrderList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<List<OrderListBean>>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "get_package");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(List<OrderListBean> list) {
                    // setValue replaces orderList's value as a whole; nothing here merges the new
                    // list with an earlier one.
                    orderList.setValue(list);
                }
            });
    }

    public void loadPackages() {
        OrderApi.Factory.getInstance().getPackages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<List<PackageBean>>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "get_package");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(List<PackageBean> list) {
                    packages.setValue(list);
                }
            });
    }

    public void loadPayModels() {
        OrderApi.Factory.getInstance().getPayModels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<List<PayModelBean>>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "pay_model");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(List<PayModelBean> list) {
                    payModels.setValue(list);
                }
            });
    }

    public void logPayment(String code, String content, String paySn, String order) {
        // Goes through PromoApi rather than OrderApi, and passes the four strings in the same
        // order they are received.
        PromoApi.Factory.getInstance().logPay(code, content, paySn, order)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<Void>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "log/pay");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                // The reply is dropped. No field is set on success, so observers are not notified
                // when the payment log succeeds.
                @Override 
                public void onSuccess(Void voidR) {
                }
            });
    }
}
