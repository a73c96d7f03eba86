/*
 * Finds the privacy-policy, confirm and cancel text views by id once, at construction. The
 * LayoutBinding base binds nothing, and an id the layout lacks leaves that field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.R;

/**
 * Binding of share_traffic_dialog (ShareTrafficDialog).
 */
public class ShareTrafficDialogBinding extends LayoutBinding {
    public final TextView tvPrivacyPolicy;
    public final TextView tvConfirm;
    public final TextView tvCancel;

    public ShareTrafficDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvPrivacyPolicy = root.findViewById(R.id.tv_privacy_policy);
        tvConfirm = root.findViewById(R.id.tv_confirm);
        tvCancel = root.findViewById(R.id.tv_cancel);
    }
}
