/*
 * Abstract binding for an issue help row that keeps the description text view and an IssueBean
 * field for subclasses; the constructor stores only that text view.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.IssueBean;

public abstract class ItemIssueHlpeBinding extends ViewDataBinding {
    public final TextView descText;
    protected IssueBean issueInfo;

    protected ItemIssueHlpeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowImage, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
    }
}
