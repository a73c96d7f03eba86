/*
 * Concrete binding for a country row that writes a CountryBean's country string into tvCountry.
 * setCountry registers and stores the bean, sets dirty bit 1 and requests a rebind; invalidateAll
 * sets bit 2; whole-object notifications from the registered bean set bit 1 through onFieldChange.
 * executeBindings takes and zeroes the flags under the lock, then writes when either bit was set.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.CountryBean;
import com.shehuan.niv.NiceImageView;

/**
 * Binds one country row; only tvCountry is driven by data, from the country bean, and the other
 * views are looked up only.
 */
public class ItemSpeedAreaBindingImpl extends ItemSpeedAreaBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 2.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.niv_flag, 2);
        viewIds.put(R.id.tv_country, 3);
    }

    public ItemSpeedAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, tvCountry, and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ItemSpeedAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slot 0 to the layout, slot 2 to the flag, slot 1 to nameText and slot 3 to
        // tvCountry; changing this order pairs fields with the wrong views.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (NiceImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.nameText.setTag(null);
        this.tvCountry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setCountry(CountryBean country) {
        // Registers the bean as local field 0 so later notifications reach onFieldChange; passing
        // null drops the registration.
        updateRegistration(0, country);
        this.country = country;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onCountryChanged((CountryBean) object, fieldId);
    }

    private boolean onCountryChanged(CountryBean country, int fieldId) {
        // Only the all-fields notification marks the row dirty; other field ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reset inside the lock so a change made during binding sets new bits for another
            // pass.
            this.dirtyFlags = 0;
        }
        String s = null;
        CountryBean country = this.country;
        long countryFlags = 3 & dirtyFlags;
        // Reads the bean only when a bit is set and the bean is present; for flags 2 and a null
        // bean, s stays null and tvCountry is emptied.
        if (!(countryFlags == 0 || country == null)) {
            s = country.getCountry();
        }
        if (countryFlags != 0) {
            TextViewBindingAdapter.setText(this.tvCountry, s);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.country == variableId) {
            setCountry((com.obneria.amanvpn.bean.CountryBean) variable);
            return true;
        }
        return false;
    }
}
