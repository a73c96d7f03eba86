package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * JSON-mapped order result holding the order, order number, order id and client secret. Both the
 * getters and the setters turn null into "", so no accessor ever yields null.
 */
public class OrderBean extends BaseBean {
    /**
     * The annotation repeats the field name, so the mapping would be the same without it.
     */
    @SerializedName("order")
    private String order;
    @SerializedName("client_secret")
    private String clientSecret;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("order_id")
    private String orderId;

    public String getClientSecret() {
        return clientSecret == null ? "" : clientSecret;
    }

    public String getOrder() {
        return order == null ? "" : order;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getOrderSn() {
        return orderSn == null ? "" : orderSn;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret == null ? "" : clientSecret;
    }

    public void setOrder(String order) {
        this.order = order == null ? "" : order;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn == null ? "" : orderSn;
    }
}
