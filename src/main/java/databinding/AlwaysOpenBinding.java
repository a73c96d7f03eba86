/*
 * Binds the always_open layout. mapBindings fills a three-slot array: the root at 0, the included
 * bar's binding at 1 and the settings button at 2. The private constructor takes the typed views
 * from that array. Rebinding state is a single dirty flag, and invalidating, checking for pending
 * work and executing each also reach the included title bar, so the two bindings stay in step.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of always_open, with its title bar included at slot 1.
 */
public class AlwaysOpenBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots match the count passed to mapBindings; the root (slot 0) holds one include,
    // title_back_bar, which is placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"title_back_bar"}, new int[] {1}, new int[] {R.layout.title_back_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_open_settings, 2);
  }

  public final TitleBackBarBinding titleBar;

  public final Button btnOpenSettings;

  private long mDirtyFlags = -1L;

  public AlwaysOpenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AlwaysOpenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.titleBar = (TitleBackBarBinding) bindings[1];
    this.btnOpenSettings = (Button) bindings[2];
    // Makes this binding the title bar's parent, so the included binding is driven from here.
    setContainedBinding(this.titleBar);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
