/*
 * Maps layout resource ids to binding constructors and root tags to layout ids. The static block
 * registers each layout once through add, which fills both maps. getLayoutId turns a root view's
 * tag into a layout id, and getDataBinder then builds the binding for that id. An unregistered id
 * or tag gives null or 0 rather than an exception.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

import java.util.HashMap;
import java.util.Map;

/**
 * This version's layouts (root tag "layout/NAME_0") and their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Matches each binding class's (component, root) constructor, so the constructor references
     * below serve as binders.
     */
    private interface Binder {
        ViewDataBinding bind(DataBindingComponent component, View root);
    }

    private static final Map<Integer, Binder> BINDERS = new HashMap<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        add(R.layout.activity_trust_wifi, "activity_trust_wifi", ActivityTrustWifiBinding::new);
        add(R.layout.activity_vpn_security, "activity_vpn_security", ActivityVpnSecurityBinding::new);
        add(R.layout.always_open, "always_open", AlwaysOpenBinding::new);
        add(R.layout.d_n_s_set, "d_n_s_set", DNSSetBinding::new);
        add(R.layout.mock_gps, "mock_gps", MockGpsBinding::new);
        add(R.layout.title_back_bar, "title_back_bar", TitleBackBarBinding::new);
        add(R.layout.title_bar, "title_bar", TitleBarBinding::new);
        add(R.layout.activity_speed_v3, "activity_speed_v3", ActivitySpeedV3Binding::new);
        add(R.layout.share_traffic_dialog, "share_traffic_dialog", ShareTrafficDialogBinding::new);
        add(R.layout.confirm_dialog, "confirm_dialog", ConfirmDialogBinding::new);
        add(R.layout.activity_select_protocol, "activity_select_protocol", ActivitySelectProtocolBinding::new);
        add(R.layout.pay_dialog, "pay_dialog", PayDialogBinding::new);
        add(R.layout.item_image2, "item_image2", ItemImage2Binding::new);
        add(R.layout.url_web, "url_web", UrlWebBinding::new);
    }

    private static void add(int layoutId, String name, Binder binder) {
        BINDERS.put(layoutId, binder);
        // The tag takes the form layout/NAME_0; for example, always_open is found under
        // "layout/always_open_0".
        TAGS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Binder binder = BINDERS.get(layoutId);
        return binder == null ? null : binder.bind(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts spread over several root views are not bound here; this overload always returns
        // null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = TAGS.get(tag);
        // Zero stands for an unknown tag.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No variable ids are named, so every id gives null.
        return null;
    }
}
