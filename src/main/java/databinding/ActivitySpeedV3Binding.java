/*
 * Binds the main speed screen by looking up twelve views by id from the root in the constructor.
 * It exposes the line and country display, the connect state, image and time, an ad banner, two
 * SVGA animations and four clickable areas as final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.AdView;
import com.obneria.amanvpn.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding of activity_speed_v3 (SpeedV3Activity).
 */
public class ActivitySpeedV3Binding extends LayoutBinding {
    public final TextView tvLineName;
    public final ImageView ivCountryFlag;
    public final TextView tvConnectState;
    public final ImageView ivConnect;
    public final TextView tvConnectTime;
    /**
     * A Google Mobile Ads banner view, found by id like the others.
     */
    public final AdView adView;
    /**
     * Two separate SVGA animation views, one for a successful connect and one for connecting.
     */
    public final SVGAImageView svgaConnectSuccess;
    public final SVGAImageView svgaConnectLoading;
    /**
     * The four button fields are typed as plain View, so the layout may use any view type for
     * them.
     */
    public final View btnSetting;
    public final View btnCountry;
    public final View btnUpgrade;
    public final View btnAction;

    /**
     * Every lookup runs once. An id missing from activity_speed_v3 leaves its field null.
     */
    public ActivitySpeedV3Binding(DataBindingComponent component, View root) {
        super(component, root);
        tvLineName = root.findViewById(R.id.tv_line_name);
        ivCountryFlag = root.findViewById(R.id.iv_country_flag);
        tvConnectState = root.findViewById(R.id.tv_connect_state);
        ivConnect = root.findViewById(R.id.iv_connect);
        tvConnectTime = root.findViewById(R.id.tv_connect_time);
        adView = root.findViewById(R.id.ad_view);
        svgaConnectSuccess = root.findViewById(R.id.svga_connect_success);
        svgaConnectLoading = root.findViewById(R.id.svga_connect_loading);
        btnSetting = root.findViewById(R.id.btn_setting);
        btnCountry = root.findViewById(R.id.btn_country);
        btnUpgrade = root.findViewById(R.id.btn_upgrade);
        btnAction = root.findViewById(R.id.btn_action);
    }
}
