/*
 * Abstract binding for a city line row that exposes the city flag, arrow, city name and
 * line-number views, set once by the constructor, and holds the CityBean the subclass binds
 * through setCity; constructor parameter order differs from field order.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.CityBean;

public abstract class ItemSpeedLineBinding extends ViewDataBinding {
    public final ImageView ivArrow;
    protected CityBean cityInfo;
    public final TextView cityText;
    public final ImageView ivCityFlag;
    public final TextView tvLineNum;

    public abstract void setCity(CityBean cityBean);

    protected ItemSpeedLineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCityFlag, ImageView ivArrow, TextView cityText, TextView tvLineNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCityFlag = ivCityFlag;
        this.ivArrow = ivArrow;
        this.cityText = cityText;
        this.tvLineNum = tvLineNum;
    }
}
