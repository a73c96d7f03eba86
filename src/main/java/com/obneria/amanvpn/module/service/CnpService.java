/*
 * Keeps a Quick Settings tile in step with the proxy connection and turns taps into either a bus
 * event for the running app or an app launch. The connected flag is read from
 * LineRepository.proxyState when the tile is added or starts listening. While the tile listens,
 * Boolean values posted on the "speed_state" LiveEventBus channel update that flag. Each change
 * rewrites the tile's description, state and label through refreshTile.
 */
package com.obneria.amanvpn.module.service;

import android.annotation.SuppressLint;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineRepository;
import com.hqy.libs.ProxyState;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class CnpService extends TileService {
    private boolean connected;

    private void onConnectedChanged(Boolean connected) {
        this.connected = connected;
        refreshTile();
    }

    private void refreshTile() {
        getQsTile().setContentDescription(connected ? getResources().getString(R.string.tv_share_facebook) : getResources().getString(R.string.tv_share_title));
        getQsTile().setState(connected ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        getQsTile().setLabel(connected ? LineRepository.lineName : getString(R.string.app_name));
        getQsTile().updateTile();
    }

    @Override
    public void onClick() {
        super.onClick();
        // Let the running app handle the click, otherwise launch it
        if (AppPrefs.appLaunched) {
            // A sticky post is kept by the bus, so a subscriber that registers after this call
            // still receives it.
            BusUtils.postSticky("tile_service", Boolean.TRUE);
            return;
        }
        AppUtils.launchApp("com.obneria.amanvpn");
    }

    private final Observer<Boolean> stateObserver = this::onConnectedChanged;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onStartListening() {
        super.onStartListening();
        connected = LineRepository.proxyState == ProxyState.CONNECTED;
        LiveEventBus.get("speed_state", Boolean.class).observeForever(stateObserver);
        refreshTile();
    }

    @Override
    public void onStopListening() {
        super.onStopListening();
        // Pairs with observeForever in onStartListening; without this removal the observer would
        // keep receiving state changes and rewriting the tile after it stops listening.
        LiveEventBus.get("speed_state", Boolean.class).removeObserver(stateObserver);
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        connected = LineRepository.proxyState == ProxyState.CONNECTED;
        refreshTile();
    }
}
