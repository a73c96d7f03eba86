/*
 * Wires the dialog_coupon_cdk layout to its binding object. The constructor maps the inflated view
 * tree into a four-slot array, hands the edit field, clear icon and confirm text to the
 * superclass, and marks the binding dirty. The layout binds no expressions or variables, so each
 * binding pass only resets dirtyFlags to zero. hasPendingBindings reports true from invalidateAll
 * until the next executeBindings.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of dialog_coupon_cdk: an edit field, a clear icon and the confirm button; there are no
 * variables. The bindings array has 4 slots.
 */
public class DialogCouponCdkBindingImpl extends DialogCouponCdkBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero means a binding pass is due. Once the constructor finishes it holds only 1 or 0.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root layout,
        // so the ids use slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clearIcon, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
        sViewsWithIds.put(R.id.inputField, 3);
    }

    public DialogCouponCdkBindingImpl(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // mapBindings walks root once and returns an array of 4. Each slot is filled from
        // sViewsWithIds, and any slot it does not fill stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogCouponCdkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the order input field (3), clear icon (1), confirm text
        // (2), not in slot order. Reordering them breaks the casts or hands the wrong view to a
        // field.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root that was read during mapping. setRootTag then attaches
        // this binding to root so it can be looked up from that view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules the first pass, which for this layout only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
