/*
 * Holds the views of an update prompt: two TextViews for the version and the notes, a plain
 * divider View, and two TextViews used as buttons. The implementing subclass fills them once from
 * its mapped view array, and they stay final.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Update prompt (dialog_app_update): version, notes and the update and cancel buttons.
 */
public abstract class DialogAppUpdateBinding extends ViewDataBinding {
  public final TextView tvVersion;

  public final TextView tvContent;

  public final View divider;

  public final TextView btnUpdate;

  public final TextView btnCancel;

  protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvVersion, TextView tvContent, View divider, TextView btnUpdate, TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
    this.tvContent = tvContent;
    this.divider = divider;
    this.btnUpdate = btnUpdate;
    this.btnCancel = btnCancel;
  }
}
