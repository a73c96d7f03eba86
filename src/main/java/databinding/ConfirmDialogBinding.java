/*
 * Looks up the confirm dialog's title, content, confirm and cancel text views by id once, at
 * construction. LayoutBinding supplies the empty binding methods, and findViewById gives null for
 * an id the layout lacks.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.R;

/**
 * Binding of confirm_dialog (CustomConfirmDialog).
 */
public class ConfirmDialogBinding extends LayoutBinding {
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvConfirm;
    public final TextView tvCancel;

    public ConfirmDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        tvConfirm = root.findViewById(R.id.tv_confirm);
        tvCancel = root.findViewById(R.id.tv_cancel);
    }
}
