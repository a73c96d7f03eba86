package com.obneria.amanvpn.order;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmViewModel;
import com.obneria.amanvpn.bean.OrderBean;
import com.obneria.amanvpn.bean.OrderListBean;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.bean.PayModelBean;

import java.util.List;

/**
 * Only packages, createdOrder and payModels are exposed; the other model fields are read into
 * locals and dropped.
 */
public class OrderViewModel extends BaseMvvmViewModel<OrderModel> {

    public MutableLiveData<List<PackageBean>> packages;
    public MutableLiveData<OrderBean> createdOrder;
    public MutableLiveData<List<PayModelBean>> payModels;

    public OrderViewModel() {
        OrderModel model = this.model;
        packages = model.packages;
        MutableLiveData<List<OrderListBean>> orderList = model.orderList;
        payModels = model.payModels;
        // createdOrder here is the model's orderData, the field that createOrder actually fills.
        // The model's own createdOrder is never set.
        createdOrder = model.orderData;
        MutableLiveData<OrderBean> orderData = model.createdOrder;
        MutableLiveData<Void> logPayResult = model.logPayResult;
    }

    public void loadHomePackages() {
        model.loadHomePackages();
    }

    @Override
    protected OrderModel createModel() {
        return new OrderModel();
    }

    /**
     * method is sent as the package id and customerId as the payment method.
     */
    public void createOrder(String method, String customerId) {
        model.createOrder(method, customerId);
    }

    public void loadPackages() {
        model.loadPackages();
    }

    public void loadPayModels() {
        model.loadPayModels();
    }

    public void logPayment(String orderId, String status, String gatewayApi, String paymentId) {
        model.logPayment(orderId, status, gatewayApi, paymentId);
    }
}
