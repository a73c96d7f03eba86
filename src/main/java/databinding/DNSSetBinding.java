/*
 * Binds the DNS settings layout from a fourteen-slot array that mapBindings fills: the root at 0,
 * the title bar's binding at 1 and twelve views by id at 2 to 13. The private constructor casts
 * each slot to its widget type. A single dirty flag tracks rebinding, and every invalidate,
 * pending check and execute also reaches the title bar.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of d_n_s_set, with its title bar included at slot 1.
 */
public class DNSSetBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 14 is the same slot count the public constructor passes to mapBindings: the root, the
    // include and the twelve ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] {"title_back_bar"}, new int[] {1}, new int[] {R.layout.title_back_bar});
    // Each id maps to its slot, and the constructor's casts depend on these slots. A view added to
    // the layout needs a new slot here, a larger count in both places and a matching field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preDNS, 2);
    sViewsWithIds.put(R.id.iv_preset_check, 3);
    sViewsWithIds.put(R.id.customDNS, 4);
    sViewsWithIds.put(R.id.iv_custom_check, 5);
    sViewsWithIds.put(R.id.ll_custom_content, 6);
    sViewsWithIds.put(R.id.rl_dns_list, 7);
    sViewsWithIds.put(R.id.rv_dns, 8);
    sViewsWithIds.put(R.id.et_dns, 9);
    sViewsWithIds.put(R.id.tv_error, 10);
    sViewsWithIds.put(R.id.ll_button, 11);
    sViewsWithIds.put(R.id.btn_clear, 12);
    sViewsWithIds.put(R.id.btn_save, 13);
  }

  public final TitleBackBarBinding titleBar;

  public final LinearLayout preDNS;

  public final ImageView ivPresetCheck;

  public final LinearLayout customDNS;

  public final ImageView ivCustomCheck;

  public final LinearLayout llCustomContent;

  public final RelativeLayout rlDnsList;

  public final RecyclerView rvDns;

  public final EditText etDns;

  public final TextView tvError;

  public final LinearLayout llButton;

  public final Button btnClear;

  public final Button btnSave;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to the single bit 1, and
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public DNSSetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DNSSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.titleBar = (TitleBackBarBinding) bindings[1];
    this.preDNS = (LinearLayout) bindings[2];
    this.ivPresetCheck = (ImageView) bindings[3];
    this.customDNS = (LinearLayout) bindings[4];
    this.ivCustomCheck = (ImageView) bindings[5];
    this.llCustomContent = (LinearLayout) bindings[6];
    this.rlDnsList = (RelativeLayout) bindings[7];
    this.rvDns = (RecyclerView) bindings[8];
    this.etDns = (EditText) bindings[9];
    this.tvError = (TextView) bindings[10];
    this.llButton = (LinearLayout) bindings[11];
    this.btnClear = (Button) bindings[12];
    this.btnSave = (Button) bindings[13];
    setContainedBinding(this.titleBar);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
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
    // Pending while this binding's own flag is set; otherwise the result is whatever the included
    // title bar reports.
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
    // Nothing of its own to bind, so only the title bar's pending pass runs.
    executeBindingsOn(titleBar);
  }
}
