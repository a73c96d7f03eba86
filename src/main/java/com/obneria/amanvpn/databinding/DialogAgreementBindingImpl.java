/*
 * Binds a dialog layout with a ConstraintLayout root, an image, a nested layout and three
 * TextViews, none tied to data. The public constructor maps six slots. The private one passes them
 * to the superclass in parameter order rather than slot order, then invalidates. Each pass only
 * resets the single flag.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;
import com.shehuan.niv.NiceImageView;

/**
 * Binding of dialog_agreement, with no data expressions. Binding passes only clear the pending flag.
 */
public class DialogAgreementBindingImpl extends DialogAgreementBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    /**
     * -1 sets every bit, so a pass counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.niv_agreement, 1);
        viewIds.put(R.id.tv_agreement, 2);
        viewIds.put(R.id.agreement_layout, 3);
        viewIds.put(R.id.cancelButton, 4);
        viewIds.put(R.id.subtitle_text, 5);
    }

    public DialogAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private DialogAgreementBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Superclass order is the layout (slot 3), the image (1), cancel (4), subtitle (5) and
        // agreement text (2); swapping any pair would cast the wrong view or hand a view to the
        // wrong field.
        super(bindingComponent, view, 0, (LinearLayout) bindings[3], (NiceImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this binding uses.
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
        // The constructor's field count of 0 means nothing is observed, so no change can dirty
        // this binding.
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
