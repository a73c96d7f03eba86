/*
 * Wraps an OrderModel for the purchase screens: it shares three of the model's LiveData objects
 * and forwards each load, create and log call unchanged.
 */
package com.obneria.amanvpn.order;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmViewModel;
import com.obneria.amanvpn.bean.OrderBean;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.bean.PayModelBean;

import java.util.List;

/**
 * Only packages, createdOrder and payModels are exposed.
 */
public class OrderViewModel extends BaseMvvmViewModel<OrderModel> {

    public MutableLiveData<List<PackageBean>> packages;
    public MutableLiveData<OrderBean> createdOrder;
    public MutableLiveData<List<PayModelBean>> payModels;

    public OrderViewModel() {
        packages = model.packages;
        payModels = model.payModels;
        // The public createdOrder field points at the model's orderData, the field that
        // createOrder fills, so a newly created order shows up here.
        createdOrder = model.orderData;
    }

    public void loadHomePackages() {
        model.loadHomePackages();
    }

    @Override
    protected OrderModel createModel() {
        return new OrderModel();
    }

    public void createOrder(String packageId, String paymentMethod) {
        model.createOrder(packageId, paymentMethod);
    }

    public void loadPackages() {
        model.loadPackages();
    }

    public void loadPayModels() {
        model.loadPayModels();
    }

    /**
     * No LiveData here reports the outcome of this call.
     */
    public void logPayment(String code, String content, String paySn, String order) {
        model.logPayment(code, content, paySn, order);
    }
}
