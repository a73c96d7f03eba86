/*
 * Holds the payment-method row's views: the root itself, then the icon, the name text and the
 * check icon, each found by id once at construction. LayoutBinding supplies the no-op binding
 * methods, and a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.R;

/**
 * Binding of item_image2 (PayMethodAdapter's payment-method row).
 */
public class ItemImage2Binding extends LayoutBinding {
    public final View itemRoot;
    public final ImageView iconImage;
    public final TextView nameText;
    public final ImageView checkIcon;

    public ItemImage2Binding(DataBindingComponent component, View root) {
        super(component, root);
        itemRoot = root;
        iconImage = root.findViewById(R.id.icon_image);
        nameText = root.findViewById(R.id.name_text);
        checkIcon = root.findViewById(R.id.check_icon);
    }
}
