/*
 * Fills a guide package item from a PackageBean with its name, sub-name, price and price symbol.
 * setPackage stores the bean, listens to it and sets dirty bit 1, while invalidateAll sets bit 2.
 * Each of them ends in a rebind request. executeBindings takes and clears the flags under the lock
 * and writes all four texts when either bit is set. A whole-bean change event sets bit 1 again,
 * but per-property events are ignored.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.view.RadiuImageView;

public class ItemGuidePackageBindingImpl extends ItemGuidePackageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final TextView priceSymbolText;

    static {
        // Four views are reached by id at slots 5 to 8; slots 1 to 4 are text views found by their
        // binding tags, and slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container_layout, 5);
        viewIds.put(R.id.package_bg_layout, 6);
        viewIds.put(R.id.iv_cover, 7);
        viewIds.put(R.id.iv_badge, 8);
    }

    public ItemGuidePackageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 through 8, matching the indices the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private ItemGuidePackageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order matters here: nameText is 1, subNameText 2, priceSymbolText 3 and priceText
        // 4, and the parent takes them in its own parameter order rather than by slot.
        super(bindingComponent, view, 1, (RelativeLayout) bindings[6], (ConstraintLayout) bindings[5], (RadiuImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceSymbolText = (TextView) bindings[3];
        this.priceSymbolText.setTag(null);
        this.subNameText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces the -1 start value, so the first pass sees 3 & 2 = 2 and writes all
            // texts even before a package is set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so events from any other slot are declined.
        if (localFieldId != 0) {
            return false;
        }
        return onPackageChanged((PackageBean) object, fieldId);
    }

    private boolean onPackageChanged(PackageBean packageBean, int fieldId) {
        // Only the whole-object event dirties the binding; a per-property event returns false and
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPackage(PackageBean Package) {
        // Replaces the listener on the previous bean with one on this bean, so its later
        // whole-object changes reach onFieldChange.
        updateRegistration(0, Package);
        this.packageInfo = Package;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.packageBean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String priceSymbolPackageBeanGetPriceSymbol = null;
        String packageBeanGetSubName = null;
        String packageBeanGetName = null;
        String priceString = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PackageBean packageInfo = this.packageInfo;
        // Example: after setPackage the flags are 1 and 3 & 1 = 1, and after invalidateAll they
        // are 2 and 3 & 2 = 2; both are nonzero, so the texts are written.
        long packageFlags = 3 & dirtyFlags;
        // With no package the four strings stay null, so the texts are cleared instead of keeping
        // the old values.
        if (!(packageFlags == 0 || packageInfo == null)) {
            priceSymbolPackageBeanGetPriceSymbol = packageInfo.getPriceSymbol();
            packageBeanGetSubName = packageInfo.getSubName();
            packageBeanGetName = packageInfo.getName();
            priceString = packageInfo.getPrice();
        }
        if (packageFlags != 0) {
            TextViewBindingAdapter.setText(this.priceSymbolText, priceSymbolPackageBeanGetPriceSymbol);
            TextViewBindingAdapter.setText(this.subNameText, packageBeanGetSubName);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.nameText, packageBeanGetName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, reporting that this binding has no such variable.
        if (BR.packageBean == variableId) {
            setPackage((com.obneria.amanvpn.bean.PackageBean) variable);
            return true;
        }
        return false;
    }
}
