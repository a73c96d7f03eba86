/*
 * Binds activity_game_line. mapBindings fills three slots: the root ConstraintLayout at 0, the
 * included layout_title_view binding at 1 and the list RecyclerView at 2. The constructor passes
 * them to the parent in list-then-title order. The title binding is the one local field, id 0;
 * when it reports a change to all of its fields, onFieldChange routes to onTitleViewChanged, which
 * sets bit 0x1. invalidateAll sets bit 0x2 instead, and both invalidateAll and executeBindings
 * carry on into the title binding.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;

public class ActivityGameLineBindingImpl extends ActivityGameLineBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_title_view"},
                new int[]{1},
                new int[]{R.layout.layout_title_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 2);
    }

    public ActivityGameLineBindingImpl(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityGameLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the list first and the title second, the reverse of their slot numbers.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (LayoutTitleViewBinding) bindings[1]
        );
        // Set after the parent constructor returns; invalidateAll below then narrows it to 2.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(titleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title binding counts too: with this binding's own flags at 0, a pending title still
        // gives true.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onTitleViewChanged(LayoutTitleViewBinding TitleView, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the title binding marks this one dirty; any single-field id
            // falls through to false.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleViewChanged((LayoutTitleViewBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Clearing the flags first and then running the title binding's pending work finishes both
        // in one pass.
        ViewDataBinding.executeBindingsOn(titleView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
