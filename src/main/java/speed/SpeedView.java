package speed;

import com.hqy.libs.ProxyState;
import com.rensavel.turtle.TurError;
import com.wireguard.config.LineInfo;

/**
 * The main screen as its presenter drives it.
 */
public interface SpeedView {
    /**
     * Applies the presenter's wanted tunnel state (checked) to its WireGuard tunnel.
     */
    void prepareVpn();

    void onLineSelected(String name, String image, boolean start);

    /**
     * The service is not offered in the caller's region.
     */
    void onServiceUnavailable();

    void showConnectingText();

    void setTime(String time);

    void createTunnel(LineInfo lineInfo);

    void showProgress(boolean isShow);

    void onLimitReached();

    void notifyProxyState(ProxyState state, TurError turError);

    void showInterstitial();

    void onFinishAds();

    void showUpdateSnackbar();
}
