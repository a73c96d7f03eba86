/*
 * Uses the same scheme as the bind screen, with five slots: 0 the root, 1 the included title, 2
 * and 3 the two inputs, and 4 the submit text. The title binding is its only observed field.
 * executeBindings just clears the flags and runs the title binding.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

public class ActivityChangePswBindingImpl extends ActivityChangePswBinding {
    /**
     * Five slots, filled in the static block below, which puts layout_title_view at slot 1 under
     * root index 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewIds;
    /**
     * All bits set until invalidateAll in the constructor replaces this with 2.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        includes.setIncludes(0, new String[]{"layout_title_view"}, new int[]{1}, new int[]{R.layout.layout_title_view});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.edit_first, 2);
        viewIds.put(R.id.edit_second, 3);
        viewIds.put(R.id.submitText, 4);
    }

    public ActivityChangePswBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ActivityChangePswBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes titleView before submitText, so slot 1 is passed third and
        // slot 4 last.
        super(bindingComponent, view, 1, (EditText) bindings[2], (EditText) bindings[3], (LayoutTitleViewBinding) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleView);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the 0x2 bit; the title binding is invalidated on its own right after.
            this.dirtyFlags = 2;
        }
        this.titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here.
        if (this.titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onTitleChanged((LayoutTitleViewBinding) object, fieldId);
    }

    private boolean onTitleChanged(LayoutTitleViewBinding titleViewBinding, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit. Any other id returns false and asks for no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are dropped without being read, because only the title binding has anything to
        // bind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
