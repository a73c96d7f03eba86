/*
 * Holds final references to the newer main screen's views. A concrete subclass maps the layout and
 * passes every view in one long protected constructor call, and the constructor stores the views
 * it keeps as public final fields.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The layout's root RelativeLayout, slot 0, reaches this class as headerLayout.
 */
public abstract class ActivitySpeedV2Binding extends ViewDataBinding {
    /**
     * Slot 16 in the subclass's id table.
     */
    public final com.google.android.gms.ads.AdView adView;
    public final Banner banner;
    public final CircleImageView avatarImage;
    public final RelativeLayout headerLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public final RelativeLayout icClose;

    public final RelativeLayout rlLine;

    public final CardView cardView;

    /**
     * Slot 10; svgaConnected below is slot 13.
     */
    public final SVGAImageView svgaConnecting;

    public final SVGAImageView svgaConnected;

    public final TextView titleText;
    public final TextView tvConnectState;
    public final TextView tvLineName;
    public final TextView tvConnectTime;
    public final TextView btnUpdate;

    /**
     * The 21 view arguments must arrive in exactly this order, matching the subclass's casts.
     * Swapping two arguments of the same type still compiles but wires the wrong view to a field.
     */
    protected ActivitySpeedV2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.gms.ads.AdView adView
            , Banner banner
            , CircleImageView avatarImage
            , RelativeLayout headerLayout
            , ImageView ivSpeedBg
            , ImageView ivSpeedIcon
            , ImageView firstIcon
            , ImageView ivSpeedRing
            , ImageView secondIcon
            , ImageView thirdIcon
            , RelativeLayout rlSpeed
            , RelativeLayout icClose
            , RelativeLayout rlLine
            , CardView cardView
            , SVGAImageView svgaConnecting
            , SVGAImageView svgaConnected
            , TextView titleText
            , TextView tvConnectState
            , TextView tvLineName
            , TextView tvConnectTime
            , TextView btnUpdate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.banner = banner;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.icClose = icClose;
        this.rlLine = rlLine;
        this.cardView = cardView;
        this.svgaConnecting = svgaConnecting;
        this.svgaConnected = svgaConnected;
        this.titleText = titleText;
        this.tvConnectState = tvConnectState;
        this.tvLineName = tvLineName;
        this.tvConnectTime = tvConnectTime;
        this.btnUpdate = btnUpdate;
    }

}
