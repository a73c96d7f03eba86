/*
 * Abstract binding for one order-record row: it exposes four text views, fixed once by the
 * constructor, and holds the OrderListBean that the concrete subclass binds.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.OrderListBean;

public abstract class ItemOrderRecordBinding extends ViewDataBinding {
    public final TextView priceText;

    public final TextView statusText;

    public final TextView achievementText;

    public final TextView pakNameText;

    protected OrderListBean orderBean;

    protected ItemOrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView priceText
            , TextView statusText
            , TextView achievementText
            , TextView pakNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.statusText = statusText;
        this.achievementText = achievementText;
        this.pakNameText = pakNameText;
    }

    /**
     * Implementations store the bean, mark it dirty and request a rebind; null is accepted and
     * leaves the bound text empty.
     */
    public abstract void setOrderBean(@Nullable com.obneria.amanvpn.bean.OrderListBean orderBean);
}
