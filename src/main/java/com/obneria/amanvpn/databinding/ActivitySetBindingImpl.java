/*
 * Maps the inflated settings screen into a 9-slot array: the root at 0, the included title binding
 * at 1 and the rows at 2 to 8. It passes those slots to the abstract base and then tracks pending
 * work with a lock-guarded dirty-flag word. The layout binds no variables, so each rebind only
 * runs the title binding. Invalidation and the pending check also forward to that included
 * binding.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;

/**
 * Binding of activity_set, whose root ConstraintLayout includes a title view; the bindings
 * array has 9 slots.
 */
public class ActivitySetBindingImpl extends ActivitySetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the title binding reported a change and 0x2 means everything was invalidated;
     * 0 means up to date.
     */
    private long dirtyFlags;

    static {
        // Slot 0 is the root, which includes layout_title_view into slot 1; 9 is the array size
        // used by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                0,
                new String[]{"layout_title_view"},
                new int[]{1},
                new int[]{R.layout.layout_title_view});
        // Ids take slots 2 to 8. For example, second_layout is slot 6, which the constructor casts
        // to RelativeLayout and passes as secondLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_layout, 2);
        sViewsWithIds.put(R.id.firstPrimaryText, 3);
        sViewsWithIds.put(R.id.firstSecondaryText, 4);
        sViewsWithIds.put(R.id.secondPrimaryText, 5);
        sViewsWithIds.put(R.id.second_layout, 6);
        sViewsWithIds.put(R.id.third_layout, 7);
        sViewsWithIds.put(R.id.thirdPrimaryText, 8);
    }

    public ActivitySetBindingImpl(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 makes the title binding observed field 0. Each cast must match that
        // id's view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[5]
                , (LayoutTitleViewBinding) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
        );
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Links the included title binding to this one before invalidateAll, so that call can
        // invalidate it as well.
        setContainedBinding(titleView);
        setRootTag(root);
        // Replaces the -1 start value with 2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidating the title binding too keeps the two in step: neither reports clean until a
        // rebind has run.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // If own flags are 0, the answer falls back to whether the title binding still has
            // work.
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
            // A whole-object change of the title binding sets bit 0x1 and returns true, which asks
            // the base for a rebind; other ids return false.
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
                // Only local id 0 exists; any other id is not handled and yields false.
                return onTitleViewChanged((LayoutTitleViewBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a title change raised during the delegated pass marks the binding
            // dirty again instead of being dropped.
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
