/*
 * Concrete binding that fills an order-record row from an OrderListBean. setOrderBean sets dirty
 * bit 0x1, invalidateAll sets 0x2, and whole-object notifications from the registered bean set 0x1
 * through onFieldChange; each path requests a rebind. executeBindings then takes and zeroes the
 * flags under the instance lock and copies the bean's time, currency and package name into three
 * text views.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.OrderListBean;

public class ItemOrderRecordBindingImpl extends ItemOrderRecordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final TextView timeText;
    private final TextView currencyText;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array; slots 4 to 6 hold the id-addressed views,
        // while slots 1 to 3 are located by mapBindings without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.achievementText, 4);
        sViewsWithIds.put(R.id.statusText, 5);
        sViewsWithIds.put(R.id.priceText, 6);
    }

    public ItemOrderRecordBindingImpl(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemOrderRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Sets every bit before the first invalidateAll call; invalidateAll then narrows it to
        // 0x2, which is still nonzero, so the first executeBindings binds all three views.
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags used to locate the root and the tagged text views; the id-addressed
        // views in slots 4 to 6 are not touched here.
        rootLayout.setTag(null);
        timeText = (TextView) bindings[1];
        timeText.setTag(null);
        currencyText = (TextView) bindings[3];
        currencyText.setTag(null);
        pakNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrderBeanChanged((OrderListBean) object, fieldId);
        }
        return false;
    }

    private boolean onOrderBeanChanged(OrderListBean OrderBean, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the bean dirty; a change reported for one
            // named property returns false and triggers no rebind.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderBean(@Nullable OrderListBean orderBean) {
        // Registers the bean as local field 0, replacing any earlier registration, so its change
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, orderBean);
        this.orderBean = orderBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderBean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags in one locked step, so a change made during binding sets
            // new bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderListBean orderBean = this.orderBean;
        String orderBeanPakName = null;
        String orderBeanTime = null;
        String orderBeanCurrency = null;

        // Mask 0x3 accepts either bit; for example flags 0x2 after invalidateAll with a null bean
        // give 0x2, so the three views receive null and show empty.
        if ((dirtyFlags & 0x3L) != 0) {


            if (orderBean != null) {
                // read orderBean.pakName
                orderBeanPakName = orderBean.getPakName();
                // read orderBean.time
                orderBeanTime = orderBean.getTime();
                // read orderBean.currency
                orderBeanCurrency = orderBean.getCurrency();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only time, currency and package name are bound; the price, status and achievement
            // views are left to other code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, orderBeanTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyText, orderBeanCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pakNameText, orderBeanPakName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.orderBean == variableId) {
            setOrderBean((com.obneria.amanvpn.bean.OrderListBean) variable);
            return true;
        }
        return false;
    }
}
