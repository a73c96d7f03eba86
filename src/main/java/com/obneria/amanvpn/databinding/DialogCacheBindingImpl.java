/*
 * Binds a cache dialog layout with a ConstraintLayout root and three TextViews, none tied to data.
 * The constructor maps the views into four slots, reorders slots 2, 3 and 1 into the superclass's
 * cancel, confirm and total parameters, and invalidates. Every later pass only clears the pending
 * flag.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of dialog_cache: three text views and no bound variables; the bindings array
 * has 4 slots.
 */
public class DialogCacheBindingImpl extends DialogCacheBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Set to -1 in the private constructor, so a pass is pending from construction; invalidateAll
     * then narrows it to 1.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Slots 1 to 3; note the constructor passes them as cancel (2), confirm (3), total (1) to
        // match the superclass parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalText, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
    }

    public DialogCacheBindingImpl(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // A slot count of 4 is the root plus the three ids in the static block; a smaller count
        // would leave no room for slot 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Assigned after super returns, because a field cannot be written before the superclass
        // constructor runs.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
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
            // Only this binding's flag matters, as there are no included layouts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so nothing can mark the binding dirty.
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
