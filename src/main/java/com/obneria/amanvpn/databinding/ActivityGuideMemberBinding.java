/*
 * Holds the four views of the guide-member screen that the subclass finds by id: a Banner, a back
 * ImageView, a RecyclerView and a submit TextView. It also hands the local field count on to
 * ViewDataBinding.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class ActivityGuideMemberBinding extends ViewDataBinding {
    public final Banner banner;

    public final ImageView backImage;
    public final RecyclerView recyclerView;
    public final TextView submitType;

    protected ActivityGuideMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Banner banner
            , ImageView backImage
            , RecyclerView recyclerView
            , TextView submitType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in parameter order, which the subclass fills from slots 1 to 4.
        this.banner = banner;
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.submitType = submitType;
    }

}
