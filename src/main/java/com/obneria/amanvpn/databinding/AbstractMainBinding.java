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
 * Base binding for the main screen, holding ads, banner, avatar, icons, panels, animations and
 * texts; subclasses pass views in this parameter order.
 */
public abstract class AbstractMainBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final Banner banner;
    public final CircleImageView avatarImage;
    public final RelativeLayout headerLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public final RelativeLayout firstPanel;

    public final RelativeLayout secondPanel;

    public final CardView card;

    public final SVGAImageView firstAnimation;

    public final SVGAImageView secondAnimation;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView priceText;
    public final TextView footerText;

    /**
     * The startIcon, endIcon, extraIcon and contentPanel arguments are accepted only to keep the
     * argument positions fixed and are not stored.
     */
    protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.gms.ads.AdView adView
            , Banner banner
            , CircleImageView avatarImage
            , RelativeLayout headerLayout
            , ImageView startIcon
            , ImageView endIcon
            , ImageView firstIcon
            , ImageView extraIcon
            , ImageView secondIcon
            , ImageView thirdIcon
            , RelativeLayout contentPanel
            , RelativeLayout firstPanel
            , RelativeLayout secondPanel
            , CardView card
            , SVGAImageView firstAnimation
            , SVGAImageView secondAnimation
            , TextView titleText
            , TextView subtitleText
            , TextView bodyText
            , TextView priceText
            , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.banner = banner;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.card = card;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

}
