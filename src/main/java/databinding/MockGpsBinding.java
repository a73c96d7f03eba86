/*
 * Binds the mock-location settings layout. mapBindings fills nine slots: the root at 0, the
 * included title bar's binding at 1, and the switch and six text views at 2 to 8. The private
 * constructor casts each slot to its widget type. The binding holds no variables, and its one
 * dirty flag and every invalidate, pending check and execution pass also drive the included title
 * bar.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of mock_gps, with its title bar included at slot 1.
 */
public class MockGpsBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots, as passed to mapBindings: the root, the include and the seven ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"title_back_bar"}, new int[] {1}, new int[] {R.layout.title_back_bar});
    sViewsWithIds = new SparseIntArray();
    // Each id's slot must match the cast in the constructor that reads it.
    sViewsWithIds.put(R.id.switch_mock_gps, 2);
    sViewsWithIds.put(R.id.tv_request_location_permission, 3);
    sViewsWithIds.put(R.id.tv_location_permission_get, 4);
    sViewsWithIds.put(R.id.tv_open_nofitication, 5);
    sViewsWithIds.put(R.id.tv_open_notification_get, 6);
    sViewsWithIds.put(R.id.tv_open_develop, 7);
    sViewsWithIds.put(R.id.tv_open_develop_get, 8);
  }

  public final TitleBackBarBinding titleBar;

  public final Switch switchMockGps;

  public final TextView tvRequestLocationPermission;

  public final TextView tvLocationPermissionGet;

  public final TextView tvOpenNofitication;

  public final TextView tvOpenNotificationGet;

  public final TextView tvOpenDevelop;

  public final TextView tvOpenDevelopGet;

  private long mDirtyFlags = -1L;

  public MockGpsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MockGpsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    // Slot 1 holds the title bar's own binding object, which mapBindings builds from the include
    // rather than as a plain view.
    this.titleBar = (TitleBackBarBinding) bindings[1];
    this.switchMockGps = (Switch) bindings[2];
    this.tvRequestLocationPermission = (TextView) bindings[3];
    this.tvLocationPermissionGet = (TextView) bindings[4];
    this.tvOpenNofitication = (TextView) bindings[5];
    this.tvOpenNotificationGet = (TextView) bindings[6];
    this.tvOpenDevelop = (TextView) bindings[7];
    this.tvOpenDevelopGet = (TextView) bindings[8];
    setContainedBinding(this.titleBar);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and asks for the first pass; this also invalidates the title bar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending while this flag is set; otherwise the title bar decides.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return titleBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(titleBar);
  }
}
