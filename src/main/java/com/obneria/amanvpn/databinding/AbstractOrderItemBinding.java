package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.OrderListBean;

/**
 * Base binding for an order row; orderBean holds the variable that the subclass observes and
 * binds.
 */
public abstract class AbstractOrderItemBinding extends ViewDataBinding {
    public final TextView numberText;

    public final TextView statusText;

    public final TextView amountText;

    public final TextView pakNameText;

    protected OrderListBean orderBean;

    protected AbstractOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView numberText
            , TextView statusText
            , TextView amountText
            , TextView pakNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberText = numberText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.pakNameText = pakNameText;
    }

    /**
     * Implementations store the bean, mark it dirty and request a rebind; null is allowed.
     */
    public abstract void setOrderBean(@Nullable com.obneria.amanvpn.bean.OrderListBean orderBean);
}
