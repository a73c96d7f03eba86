/*
 * Maps the inflated mode screen into a 9-slot array and hands the slots to the abstract base. It
 * then tracks whether a rebind is due with one dirty-flag word guarded by the instance lock. The
 * layout binds no variables, so a rebind only runs the included title binding. invalidateAll,
 * hasPendingBindings and executeBindings each forward to that title binding after handling their
 * own flags. Construction ends with invalidateAll, so the first rebind is requested before the
 * screen uses the binding.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.view.NoSlidingViewPager;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of activity_select_mode: its root ConstraintLayout includes a title view plus an app bar,
 * the smart and global tabs, the pager and the edit entry; the bindings array has 9 slots.
 */
public class ActivitySelectModeBindingImpl extends ActivitySelectModeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 records a change reported by the title binding and bit 0x2 a full invalidation; 0
     * means nothing is pending.
     */
    private long dirtyFlags;

    static {
        // The root at slot 0 includes layout_title_view, whose binding is placed in slot 1; the 9
        // must equal the array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_title_view"},
                new int[]{1},
                new int[]{R.layout.layout_title_view});
        // Slots 2 to 8 are filled by view id; together with slots 0 and 1 they cover the whole
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.smart_button, 3);
        sViewsWithIds.put(R.id.smart_indicator, 4);
        sViewsWithIds.put(R.id.global_button, 5);
        sViewsWithIds.put(R.id.global_indicator, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.edit_layout, 8);
    }

    public ActivitySelectModeBindingImpl(@NonNull DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySelectModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 registers the included title binding as the only observed
        // field, with local id 0.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (NoSlidingViewPager) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[8]
                , (LayoutTitleViewBinding) bindings[1]
        );
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Ties the included title binding to this one, so its rebinds are driven through this
        // binding.
        setContainedBinding(titleView);
        setRootTag(root);
        // Runs last, after titleView is set and contained. It overwrites the -1 start value with 2
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The title binding is invalidated too, so hasPendingBindings stays true until both have
        // rebound.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock first; the title binding is asked only when they
            // are 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onTitleViewChanged(LayoutTitleViewBinding TitleView, int fieldId) {
        switch (fieldId) {
            // Only the _all id counts. It sets bit 0x1 and returns true, so the base schedules a
            // rebind; any other id returns false and is ignored.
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
                // Local id 0 is the title binding; no other local ids exist, so they fall through
                // to false.
                return onTitleViewChanged((LayoutTitleViewBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before delegating, so a change that arrives during the title pass
            // sets a fresh bit and is not lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
