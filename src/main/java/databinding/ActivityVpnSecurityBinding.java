/*
 * Data binding class for the VPN security settings layout. It maps thirteen slots: slot 0 is the
 * root, slot 1 is the included title bar binding, and slots 2 to 12 hold rows and their value
 * texts looked up by id. It has no variables, so binding only clears its dirty flag and passes the
 * bind on to the title bar.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of activity_vpn_security, with its title bar included at slot 1.
 */
public class ActivityVpnSecurityBinding extends ViewDataBinding {
  /**
   * The include table lists title_bar under the root slot 0, placed at slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen covers the root, the title bar and eleven views, and the same count goes to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    // Most rows come as a pair, a LinearLayout row followed by its TextView value; for example
    // ll_vpn_dns at slot 8 with tv_dns at slot 9.
    sViewsWithIds.put(R.id.ll_trustwifi, 2);
    sViewsWithIds.put(R.id.tv_wifi, 3);
    sViewsWithIds.put(R.id.ll_pinned_connect, 4);
    sViewsWithIds.put(R.id.tv_always_stay_on, 5);
    sViewsWithIds.put(R.id.ll_virtual_gps, 6);
    sViewsWithIds.put(R.id.tv_mock_gps, 7);
    sViewsWithIds.put(R.id.ll_vpn_dns, 8);
    sViewsWithIds.put(R.id.tv_dns, 9);
    // The accelerator row at slot 10 has no value text after it, so the protocol row and its text
    // take slots 11 and 12.
    sViewsWithIds.put(R.id.ll_vpn_accelerator, 10);
    sViewsWithIds.put(R.id.ll_connect_protocol, 11);
    sViewsWithIds.put(R.id.tv_protocol, 12);
  }

  public final TitleBarBinding titleBar;

  public final LinearLayout llTrustwifi;

  public final TextView tvWifi;

  public final LinearLayout llPinnedConnect;

  public final TextView tvAlwaysStayOn;

  public final LinearLayout llVirtualGps;

  public final TextView tvMockGps;

  public final LinearLayout llVpnDns;

  public final TextView tvDns;

  public final LinearLayout llVpnAccelerator;

  public final LinearLayout llConnectProtocol;

  public final TextView tvProtocol;

  /**
   * All bits start set, and the constructor's invalidateAll replaces this with one flag.
   */
  private long mDirtyFlags = -1L;

  public ActivityVpnSecurityBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills one array entry per slot by walking the root a single time.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityVpnSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one observed field slot; onFieldChange below never uses it.
    super(bindingComponent, root, 1);
    this.titleBar = (TitleBarBinding) bindings[1];
    // The casts must match the view types in the layout; a row that is not a LinearLayout would
    // throw ClassCastException here.
    this.llTrustwifi = (LinearLayout) bindings[2];
    this.tvWifi = (TextView) bindings[3];
    this.llPinnedConnect = (LinearLayout) bindings[4];
    this.tvAlwaysStayOn = (TextView) bindings[5];
    this.llVirtualGps = (LinearLayout) bindings[6];
    this.tvMockGps = (TextView) bindings[7];
    this.llVpnDns = (LinearLayout) bindings[8];
    this.tvDns = (TextView) bindings[9];
    this.llVpnAccelerator = (LinearLayout) bindings[10];
    this.llConnectProtocol = (LinearLayout) bindings[11];
    this.tvProtocol = (TextView) bindings[12];
    // The title bar becomes a child of this binding, so the two are bound together.
    setContainedBinding(this.titleBar);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so it can later be found from the view.
    setRootTag(root);
    // Marks everything dirty and requests the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only one bit is used, because there are no variables to mark one by one.
      mDirtyFlags = 0x1L;
    }
    // The included title bar is invalidated too, keeping it in step with this binding.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The check covers this binding first and the child second, so either one can report pending
    // work.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return titleBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables exist, so any variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so no field change ever causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Cleared first, so a change made during the bind is not lost.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // All the actual binding work happens in the included title bar.
    executeBindingsOn(titleBar);
  }
}
