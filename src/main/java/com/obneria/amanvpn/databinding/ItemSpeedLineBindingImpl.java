/*
 * Concrete binding for a city line row that writes a CityBean's city string into cityText; the
 * flag, arrow and line-number views are only looked up. setCity registers and stores the bean and
 * sets dirty bit 1, invalidateAll sets bit 2, and whole-object notifications set bit 1 through
 * onFieldChange; each path requests a rebind. executeBindings takes and zeroes the flags under the
 * lock and writes when either bit was set.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.CityBean;

public class ItemSpeedLineBindingImpl extends ItemSpeedLineBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        // Slots 2 to 4 are id-addressed; slot 1, cityText, and slot 0, the root, are located
        // without an id entry.
        viewIds.put(R.id.iv_arrow, 2);
        viewIds.put(R.id.tv_line_num, 3);
        viewIds.put(R.id.iv_city_flag, 4);
    }

    public ItemSpeedLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ItemSpeedLineBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 goes to ivCityFlag, 2 to ivArrow, 1 to cityText and 3 to tvLineNum, following the
        // parent constructor's parameter order.
        super(bindingComponent, view, 1, (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cityText.setTag(null);
        setRootTag(view);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onCityChanged((CityBean) object, fieldId);
    }

    private boolean onCityChanged(CityBean cityBean, int fieldId) {
        // Only the all-fields notification counts; a change reported for one property returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCity(CityBean City) {
        // Registers the bean as local field 0 so its notifications reach onFieldChange; a null
        // bean drops the registration.
        updateRegistration(0, City);
        this.cityInfo = City;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.city);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String cityBeanGetCity = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CityBean cityInfo = this.cityInfo;
        long cityFlags = 3 & dirtyFlags;
        // Example: right after construction the flags are 2 and cityInfo is null, so cityText
        // receives null and shows empty.
        if (!(cityFlags == 0 || cityInfo == null)) {
            cityBeanGetCity = cityInfo.getCity();
        }
        if (cityFlags != 0) {
            TextViewBindingAdapter.setText(this.cityText, cityBeanGetCity);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.city == variableId) {
            setCity((com.obneria.amanvpn.bean.CityBean) variable);
            return true;
        }
        return false;
    }
}
