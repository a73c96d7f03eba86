/*
 * Binds the back-arrow title bar that other layouts include. mapBindings fills five slots: the
 * root at 0 and four views by id at 1 to 4, which the private constructor casts. With no includes
 * and no variables, a binding pass only clears the dirty flag. A containing binding calls
 * invalidateAll and reads hasPendingBindings through it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of title_back_bar.
 */
public class TitleBackBarBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No layouts are included inside this bar.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_right, 4);
  }

  public final View statusBar;

  public final ImageView back;

  public final TextView tvTitle;

  public final ImageView ivRight;

  private long mDirtyFlags = -1L;

  public TitleBackBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TitleBackBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, since nothing in the layout is observed.
    super(bindingComponent, root, 0);
    this.statusBar = (View) bindings[1];
    this.back = (ImageView) bindings[2];
    this.tvTitle = (TextView) bindings[3];
    this.ivRight = (ImageView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
  }
}
