/*
 * Gives the activity direct handles to the app-list screen's root, search input, clear button and
 * list. It declares no data variables.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * App list with a search field (activity_edit_app).
 */
public abstract class ActivityEditAppBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final ImageView clearButton;

  public final RecyclerView listView;

  public final EditText searchInput;

  /**
   * Here rootLayout is a public field, set from the arguments like the other views and separate
   * from _root.
   */
  protected ActivityEditAppBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView clearButton, RecyclerView listView, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clearButton = clearButton;
    this.listView = listView;
    this.searchInput = searchInput;
  }
}
