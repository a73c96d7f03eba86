/*
 * Abstract base that holds the line search screen's input, back button, results list, bar layout
 * and search text as final public fields. A subclass constructor sets each one once from mapped
 * views, and every constructor argument is stored in the field of the same name.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Line search (activity_search_line): search bar with back and search buttons over the results.
 */
public abstract class ActivitySearchLineBinding extends ViewDataBinding {
  public final EditText etSearch;

  public final ImageView ivBack;

  public final RecyclerView recyclerView;

  public final RelativeLayout searchBar;

  public final TextView tvSearch;

  protected ActivitySearchLineBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, RecyclerView recyclerView, RelativeLayout searchBar, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.tvSearch = tvSearch;
  }
}
