/*
 * Abstract binding for a guide package item that holds the views of the item and the PackageBean
 * it shows, leaving setPackage to the subclass. The constructor stores the views handed to it and
 * does nothing else, so the subclass decides how they are found and how the bean fills them.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.view.RadiuImageView;

public abstract class ItemGuidePackageBinding extends ViewDataBinding {
    public final ImageView ivBadge;
    public final ConstraintLayout containerLayout;
    public final RadiuImageView ivCover;
    /**
     * Written by setPackage and read during the binding pass.
     */
    protected PackageBean packageInfo;
    public final TextView subNameText;
    public final TextView nameText;
    public final TextView priceText;

    public abstract void setPackage(PackageBean packageBean);

    protected ItemGuidePackageBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout packageBgLayout, ConstraintLayout containerLayout, RadiuImageView ivCover, ImageView ivBadge, TextView subNameText, TextView priceText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.ivCover = ivCover;
        this.ivBadge = ivBadge;
        this.subNameText = subNameText;
        this.priceText = priceText;
        this.nameText = nameText;
    }
}
