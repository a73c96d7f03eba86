/*
 * Maps the dialog_pay_issue views into six slots: a ConstraintLayout root at 0 and five views at 1
 * to 5. The icon, close button, label, title and body text are passed to the superclass in its
 * parameter order. With no bound data, invalidateAll sets dirtyFlags to 1 and the next
 * executeBindings sets it back to 0.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of dialog_pay_issue, with no data expressions. Binding passes only clear the pending flag.
 */
public class DialogPayIssueBindingImpl extends DialogPayIssueBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    /**
     * Starts at all ones from the initializer. The constructor's invalidateAll replaces it with 1
     * before the constructor returns.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.tv_pay_issue_title, 2);
        viewIds.put(R.id.closeButton, 3);
        viewIds.put(R.id.tv_pay_issue_text, 4);
        viewIds.put(R.id.labelText, 5);
    }

    public DialogPayIssueBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private DialogPayIssueBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are not passed in order: 1 icon, 3 closeButton, 5 labelText, 2 title, 4 body text,
        // matching the superclass parameters. The LinearLayout cast on slot 3 requires the
        // closeButton view to be a LinearLayout.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass, which here only resets the flag.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
