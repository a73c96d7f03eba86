/*
 * Maps the member screen's views into 11 slots and hands them to the base constructor. The static
 * table gives each id a slot from 1 to 10, and slot 0 is the root RelativeLayout. The only state
 * is the dirty flag, which invalidateAll sets and executeBindings clears. No view is updated
 * during a pass.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.R;
import com.youth.banner.Banner;

/**
 * The member screen has no bound variables or expressions, so the dirty flags only track whether a
 * first pass is still due.
 */
public class ActivityMemberBindingImpl extends ActivityMemberBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    /**
     * Stays -1, with all bits set, until invalidateAll in the constructor sets it to 1.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_header, 1);
        viewIds.put(R.id.back_image, 2);
        viewIds.put(R.id.tv_member_tip, 3);
        viewIds.put(R.id.submit_type, 4);
        viewIds.put(R.id.banner, 5);
        viewIds.put(R.id.content_constraint, 6);
        viewIds.put(R.id.tv_member_title, 7);
        viewIds.put(R.id.package_layout, 8);
        viewIds.put(R.id.rv_package, 9);
        viewIds.put(R.id.order_text, 10);
    }

    public ActivityMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private ActivityMemberBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order; for
        // example, banner is slot 5 and the header is slot 1.
        super(bindingComponent, view, 0, (Banner) bindings[5], (ConstraintLayout) bindings[6], (ImageView) bindings[2], (LinearLayout) bindings[8], (RelativeLayout) bindings[1], (RecyclerView) bindings[9], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
