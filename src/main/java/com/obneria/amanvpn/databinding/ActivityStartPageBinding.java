/*
 * Binds the older start screen directly, with no abstract base. mapBindings fills a 2-slot array,
 * slot 1 becomes svgaStart, and the root is tagged with this binding. Nothing is bound or
 * observed, so every rebind hook is empty or returns false.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding of activity_start_page (the older start screen): the SVGA view only, no variables.
 */
public class ActivityStartPageBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.svga_start, 1);
    }

    public final SVGAImageView svgaStart;

    public ActivityStartPageBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and svga_start at 1; null passes no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityStartPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 and no invalidateAll call, since that method does nothing here.
        super(bindingComponent, root, 0);
        this.svgaStart = (SVGAImageView) bindings[1];
        // Clears the tag mapBindings read before the binding itself is stored on the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: no state exists that could be dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
