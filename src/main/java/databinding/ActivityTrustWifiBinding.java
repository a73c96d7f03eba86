/*
 * Data binding class for the trusted WiFi layout. It has no layout variables, so its only work is
 * to map views into seven slots and forward bind calls to the included title bar. Slot 0 is the
 * root, slot 1 is the title bar binding, and slots 2 to 6 are the views looked up by id. A single
 * dirty flag records whether a bind is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of activity_trust_wifi, with its title bar included at slot 1.
 */
public class ActivityTrustWifiBinding extends ViewDataBinding {
  /**
   * Describes the include: under root slot 0, the layout title_bar placed at slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven is the total slot count, and it must match the count passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    // Each id is mapped to its slot; for example tv_current_wifi goes to slot 2, which becomes
    // tvCurrentWifi.
    sViewsWithIds.put(R.id.tv_current_wifi, 2);
    sViewsWithIds.put(R.id.btn_add_wifi, 3);
    sViewsWithIds.put(R.id.rv_trust_wifi, 4);
    sViewsWithIds.put(R.id.switch_direct_connect, 5);
    sViewsWithIds.put(R.id.switch_show_dialog, 6);
  }

  public final TitleBarBinding titleBar;

  public final TextView tvCurrentWifi;

  public final TextView btnAddWifi;

  public final RecyclerView rvTrustWifi;

  public final Switch switchDirectConnect;

  public final Switch switchShowDialog;

  /**
   * Starts with all bits set; invalidateAll in the constructor then brings it down to the single
   * flag.
   */
  private long mDirtyFlags = -1L;

  public ActivityTrustWifiBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root once and fills the slot array that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityTrustWifiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The final 1 reserves one observed field slot, although onFieldChange never reacts.
    super(bindingComponent, root, 1);
    // Each slot is cast to the view type it must have in the layout; any other type throws
    // ClassCastException.
    this.titleBar = (TitleBarBinding) bindings[1];
    this.tvCurrentWifi = (TextView) bindings[2];
    this.btnAddWifi = (TextView) bindings[3];
    this.rvTrustWifi = (RecyclerView) bindings[4];
    this.switchDirectConnect = (Switch) bindings[5];
    this.switchShowDialog = (Switch) bindings[6];
    // Registers the title bar as a child binding of this one.
    setContainedBinding(this.titleBar);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so a later lookup by view finds it.
    setRootTag(root);
    // Marks the binding dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because there are no variables to track separately.
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated as well, so the title bar is bound again with this one.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This binding's own flag is checked before the child's.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return titleBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no layout variables, every variable id is refused by returning false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared before binding, so a change that arrives during the bind marks the
      // binding dirty again.
      mDirtyFlags = 0L;
    }
    // The title bar is the only part with any bindings to run.
    executeBindingsOn(titleBar);
  }
}
