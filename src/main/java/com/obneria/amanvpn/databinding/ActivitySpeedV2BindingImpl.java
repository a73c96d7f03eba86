/*
 * Maps the newer main screen into a 21-slot array by view id, with no included layouts, and passes
 * the slots to the abstract base in its parameter order. Nothing is bound or observed, so its
 * rebind cycle only sets and clears one dirty flag. Construction and invalidateAll set the flag to
 * 1 and request a rebind; executeBindings clears it without touching any view.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.AdView;
import com.obneria.amanvpn.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySpeedV2BindingImpl extends ActivitySpeedV2Binding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings gets null for them.
    sIncludes = null;
    // Slot numbers follow no field order; only the constructor's casts tie each slot to a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_line, 1);
    sViewsWithIds.put(R.id.second_icon, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.card_view, 4);
    sViewsWithIds.put(R.id.btn_update, 5);
    sViewsWithIds.put(R.id.third_icon, 6);
    sViewsWithIds.put(R.id.tv_connect_state, 7);
    sViewsWithIds.put(R.id.rl_speed, 8);
    sViewsWithIds.put(R.id.iv_speed_bg, 9);
    sViewsWithIds.put(R.id.svga_connecting, 10);
    sViewsWithIds.put(R.id.iv_speed_icon, 11);
    sViewsWithIds.put(R.id.first_icon, 12);
    sViewsWithIds.put(R.id.svga_connected, 13);
    sViewsWithIds.put(R.id.banner, 14);
    sViewsWithIds.put(R.id.tv_connect_time, 15);
    sViewsWithIds.put(R.id.ad_view, 16);
    sViewsWithIds.put(R.id.ic_close, 17);
    sViewsWithIds.put(R.id.avatar_image, 18);
    sViewsWithIds.put(R.id.tv_line_name, 19);
    sViewsWithIds.put(R.id.iv_speed_ring, 20);
  }

  public ActivitySpeedV2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the array size: the root at 0 plus ids up to slot 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivitySpeedV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: no observable is registered. For example, slot 16 becomes adView and
    // slot 0, the root, becomes headerLayout.
    super(bindingComponent, root, 0
      , (AdView) bindings[16]
      , (Banner) bindings[14]
      , (CircleImageView) bindings[18]
      , (RelativeLayout) bindings[0]
      , (ImageView) bindings[9]
      , (ImageView) bindings[11]
      , (ImageView) bindings[12]
      , (ImageView) bindings[20]
      , (ImageView) bindings[2]
      , (ImageView) bindings[6]
      , (RelativeLayout) bindings[8]
      , (RelativeLayout) bindings[17]
      , (RelativeLayout) bindings[1]
      , (CardView) bindings[4]
      , (SVGAImageView) bindings[10]
      , (SVGAImageView) bindings[13]
      , (TextView) bindings[3]
      , (TextView) bindings[7]
      , (TextView) bindings[19]
      , (TextView) bindings[15]
      , (TextView) bindings[5]
      );
    // The root (slot 0) is the superclass's headerLayout.
    this.headerLayout.setTag(null);
    // Stores this binding on the root so it can be looked up from that view.
    setRootTag(root);
    // Field initializers, including mDirtyFlags, run before this body, so this call overwrites the
    // all-ones start value with 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used; any nonzero value means a rebind is owed.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The switch is empty because no fields are observed, so every change is ignored.
    switch (localFieldId) {
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; hasPendingBindings stays false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
