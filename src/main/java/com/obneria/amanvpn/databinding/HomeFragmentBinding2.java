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
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for a layout with 21 slots and no expressions, so binding work only clears the dirty
 * flags.
 */
public class HomeFragmentBinding2 extends AbstractMainBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Keys are resource ids given as raw numbers; each value is the slot index cast in the
    // constructor.
    sViewsWithIds.put(2131296838, 1);
    sViewsWithIds.put(2131296647, 2);
    sViewsWithIds.put(2131296999, 3);
    sViewsWithIds.put(2131296841, 4);
    sViewsWithIds.put(2131297109, 5);
    sViewsWithIds.put(2131296653, 6);
    sViewsWithIds.put(2131297084, 7);
    sViewsWithIds.put(2131296836, 8);
    sViewsWithIds.put(2131296635, 9);
    sViewsWithIds.put(2131296940, 10);
    sViewsWithIds.put(2131296643, 11);
    sViewsWithIds.put(2131296644, 12);
    sViewsWithIds.put(2131296941, 13);
    sViewsWithIds.put(2131296378, 14);
    sViewsWithIds.put(2131297090, 15);
    sViewsWithIds.put(2131296359, 16);
    sViewsWithIds.put(2131296837, 17);
    sViewsWithIds.put(2131296419, 18);
    sViewsWithIds.put(2131297088, 19);
    sViewsWithIds.put(2131296646, 20);
  }

  public HomeFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 21 must cover the highest slot index, 20, plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the casts must match the parameter order of the superclass constructor; a swap
    // throws ClassCastException or binds the wrong view.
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
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit, since nothing here is observed.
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
    switch (localFieldId) {
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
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
