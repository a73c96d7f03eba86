/*
 * Binds the protocol selection layout by looking up its views by id once, in the constructor.
 * These are the title bar views, a card and a check image for each of the two protocols, all kept
 * in final fields for the screen to use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.R;

/**
 * Binding of activity_select_protocol (SelectProtocolActivity).
 */
public class ActivitySelectProtocolBinding extends LayoutBinding {
    /**
     * Grouped in a nested holder, but found in the same root as the other views.
     */
    public final TitleBar titleBar;
    public final View nineCard;
    public final View wireGuardCard;
    public final ImageView nineCheck;
    public final ImageView wireGuardCheck;

    /**
     * The title bar at the top of the screen.
     */
    public static class TitleBar {
        public final View titleLayout;
        public final TextView title;
        public final ImageView back;

        /**
         * Searches the given root, so the title bar views must be part of this layout's tree.
         */
        TitleBar(View root) {
            titleLayout = root.findViewById(R.id.title_layout);
            title = root.findViewById(R.id.title);
            back = root.findViewById(R.id.back);
        }
    }

    /**
     * findViewById returns null for an id the layout lacks, so such a field stays null for good
     * because it is final.
     */
    public ActivitySelectProtocolBinding(DataBindingComponent component, View root) {
        // The super call must come first, before the fields are looked up.
        super(component, root);
        titleBar = new TitleBar(root);
        nineCard = root.findViewById(R.id.nineCard);
        wireGuardCard = root.findViewById(R.id.wireGuardCard);
        nineCheck = root.findViewById(R.id.nine_check);
        wireGuardCheck = root.findViewById(R.id.wire_guard_check);
    }
}
