/*
 * Screen for choosing between the WireGuard protocol and the one named NINE. Tapping a card
 * applies that protocol at once when no connection is up, and shows a confirmation dialog first
 * when connected. Applying marks the matching card and check view selected, stores the protocol
 * type in the line repository and calls CountryLookup.update. Only changes made by the user also
 * post "switching_protocols" and disconnect.
 */
package com.obneria.amanvpn.ui.mode.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.common.CommConfig;
import com.hqy.libs.ProxyState;

import utils.DialogHelper;

import helper.CountryLookup;

import callback.ClickCallback;

import databinding.ActivitySelectProtocolBinding;

public class SelectProtocolActivity extends BaseActivity<ActivitySelectProtocolBinding> {
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::handleClick;

    // While connected, switching the protocol asks for confirmation first.
    private void handleClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back) finish();
        else if (viewId == R.id.nineCard) {
            if (LineRepository.proxyState == ProxyState.CONNECTED) confirmProtocolSwitch(false);
            else applyProtocol(false, true);
        } else if (viewId == R.id.wireGuardCard) {
            if (LineRepository.proxyState == ProxyState.CONNECTED) confirmProtocolSwitch(true);
            else applyProtocol(true, true);
        }
    }

    /**
     * The notify flag is true when the user picks a protocol, and then the bus event and the
     * disconnect happen before the new type is stored. initView passes false to restore the saved
     * choice without touching the connection.
     */
    private void applyProtocol(boolean isWireGuard, boolean notify) {
        if (notify) {
            BusUtils.post("switching_protocols", Boolean.TRUE);
            LineRepository.getInstance().disconnect();
        }
        // The cards and the checks are always set to opposite values, so exactly one protocol
        // shows as selected.
        binding.wireGuardCard.setSelected(isWireGuard);
        binding.nineCard.setSelected(!isWireGuard);
        binding.wireGuardCheck.setSelected(isWireGuard);
        binding.nineCheck.setSelected(!isWireGuard);
        // The enum's string type is stored here. initView compares the saved value only with the
        // WIRE_GUARD type, so any other stored value displays as NINE.
        LineRepository.getInstance().setProtocol((isWireGuard ? CommConfig.Protocol.WIRE_GUARD : CommConfig.Protocol.NINE).getType());
        CountryLookup.update();
    }

    private void confirmProtocolSwitch(boolean isWireGuard) {
        DialogHelper.showConfirmDialog(this, getString(R.string.tv_switch_protocol), getString(R.string.tv_switch_protocol_tips), getString(R.string.ok), getString(R.string.cancel), new ClickCallback() {
            // Cancelling leaves both the current protocol and the connection unchanged.
            @Override public void onCancel() {}
            @Override public void onConfirm() { applyProtocol(isWireGuard, true); }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_protocol;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout);

        binding.titleBar.title.setText(R.string.tv_vpn_protocol);
        binding.titleBar.back.setOnClickListener(clickListener);
        binding.nineCard.setOnClickListener(clickListener);
        binding.wireGuardCard.setOnClickListener(clickListener);
        applyProtocol(LineRepository.getInstance().getProtocol().equals(CommConfig.Protocol.WIRE_GUARD.getType()), false);
    }
}
