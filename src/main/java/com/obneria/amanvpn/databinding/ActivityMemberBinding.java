/*
 * Abstract base for the member screen binding. A subclass passes in the mapped views, and the
 * constructor keeps six of them as final public fields for the activity to use directly.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

/**
 * Holds the member screen views that code uses. The constructor also receives views that have no
 * field.
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
    public final Banner banner;
    public final ImageView backImage;
    public final RelativeLayout rlHeader;
    public final RecyclerView rvPackage;
    public final TextView orderText;
    public final TextView submitType;

    /**
     * Argument order differs from field order, so a subclass must pass each view in the parameter
     * position of its type and name. Assignment here goes by name, not by position.
     */
    protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, ConstraintLayout contentConstraint, ImageView backImage, LinearLayout packageLayout, RelativeLayout rlHeader, RecyclerView rvPackage, TextView orderText, TextView tvMemberTitle, TextView submitType, TextView tvMemberTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.backImage = backImage;
        this.rlHeader = rlHeader;
        this.rvPackage = rvPackage;
        this.submitType = submitType;
        this.orderText = orderText;
    }
}
