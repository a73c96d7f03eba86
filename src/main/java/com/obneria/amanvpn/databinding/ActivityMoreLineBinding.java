/*
 * Abstract base that holds the more-lines screen's search field, buttons, layouts and list as
 * final public fields. A subclass constructor sets each of them once.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * More-lines screen views. Some constructor arguments (the layout and the TextView) are not stored.
 */
public abstract class ActivityMoreLineBinding extends ViewDataBinding {
    public final ImageView searchImage;
    public final RelativeLayout bottomLayout;
    public final RecyclerView listView;
    public final ImageView backImage;
    public final EditText searchEdit;
    public final RelativeLayout topLayout;

    /**
     * Arguments are stored by name, not by position. The LinearLayout and TextView get no field,
     * so a subclass may pass null for them.
     */
    protected ActivityMoreLineBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchEdit, ImageView searchImage, ImageView backImage, LinearLayout linearLayout, RelativeLayout topLayout, RelativeLayout bottomLayout, RecyclerView listView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.searchImage = searchImage;
        this.backImage = backImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
    }
}
