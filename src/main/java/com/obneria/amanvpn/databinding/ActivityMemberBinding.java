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
     * Parameter order is fixed by the Impl's super call. Reordering either side would assign the
     * views to the wrong fields.
     */
    protected ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner2, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner2;
        this.backImage = imageView;
        this.rlHeader = relativeLayout;
        this.rvPackage = recyclerView2;
        // The third and first TextView arguments become the title and subtitle. The others are not
        // kept.
        this.submitType = textView3;
        this.orderText = textView;
    }
}
