/*
 * Holds the payment dialog's list, confirm text and close image, each found by id once when the
 * binding is built. Nothing is bound, and an id absent from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.R;

/**
 * Binding of pay_dialog (PayDialogFragment).
 */
public class PayDialogBinding extends LayoutBinding {
    public final RecyclerView recyclerView;
    public final TextView confirmButton;
    public final ImageView closeButton;

    public PayDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        confirmButton = root.findViewById(R.id.confirmButton);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
