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
     * Argument order must match the subclass's casts. A swap would assign views to the wrong
     * fields without any error.
     */
    protected ActivityMoreLineBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = editText;
        this.searchImage = imageView;
        this.backImage = imageView2;
        this.topLayout = relativeLayout;
        this.bottomLayout = relativeLayout2;
        this.listView = recyclerView;
    }
}
