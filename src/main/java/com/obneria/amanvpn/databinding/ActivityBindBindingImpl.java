/*
 * Maps activity_bind into nine binding slots and keeps the included title binding as its one
 * observed field, id 0. Bit 0x1 marks a title change and 0x2 a full invalidate. executeBindings
 * only clears the flags and forwards to the title binding.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of activity_bind, whose only data-bound part is the included title view. It tracks no variables
 * of its own.
 */
public class ActivityBindBindingImpl extends ActivityBindBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * All bits set until invalidateAll in the constructor replaces this with 2.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includes = includedLayouts;
        // Includes layout_title_view in slot 1 of the root (index 0). This slot must match the
        // LayoutTitleViewBinding cast in the constructor.
        includedLayouts.setIncludes(0, new String[]{"layout_title_view"}, new int[]{1}, new int[]{R.layout.layout_title_view});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_code_tip, 2);
        viewIds.put(R.id.edit_password, 3);
        viewIds.put(R.id.code_layout, 4);
        viewIds.put(R.id.send_code_button, 5);
        viewIds.put(R.id.edit_email, 6);
        viewIds.put(R.id.edit_first, 7);
        viewIds.put(R.id.submitButton, 8);
    }

    public ActivityBindBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 the included title, and 2 to 8 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private ActivityBindBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 gives the title binding observed id 0, which onFieldChange expects.
        super(bindingComponent, view, 1, (EditText) bindings[7], (EditText) bindings[6], (EditText) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8], (LayoutTitleViewBinding) bindings[1]);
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
        // Only fieldId 0 marks the title dirty. Any other id returns false and asks for no rebind.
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
        // The flags are dropped without being read, because none of this layout's own views
        // depends on them.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Called on every pass, whatever the flags.
        executeBindingsOn(this.titleView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
