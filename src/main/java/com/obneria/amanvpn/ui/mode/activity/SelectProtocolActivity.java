package com.obneria.amanvpn.ui.mode.activity;

import config.LineSettings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.e_2;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.common.CommConfig;
import com.hqy.libs.ProxyState;

import dialog.DialogHelper;

import helper.CountryLookup;

import callback.ClickCallback;

import databinding.SelectProtocolBinding;

/**
 * Lets the user pick between two tunnel protocols and keeps the two cards and checks in sync with
 * the stored setting.
 */
public class SelectProtocolActivity extends BaseActivity<SelectProtocolBinding> {
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::handleClick;

    // While connected, switching the protocol asks for confirmation first.
    private void handleClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back) finish();
        else if (viewId == R.id.nineCard) {
            if (LineSettings.proxyState == ProxyState.CONNECTED) confirmProtocolSwitch(false);
            else applyProtocol(false, true);
        } else if (viewId == R.id.wireGuardCard) {
            if (LineSettings.proxyState == ProxyState.CONNECTED) confirmProtocolSwitch(true);
            else applyProtocol(true, true);
        }
    }

    /**
     * With notify set, other screens are told a switch is underway and the current connection is
     * dropped before the new protocol is saved; initView passes false so opening the screen does
     * not disconnect.
     */
    private void applyProtocol(boolean isWireGuard, boolean notify) {
        if (notify) {
            BusUtils.l("switching_protocols", Boolean.TRUE);
            LineSettings.getInstance().disconnect();
        }
        // Both cards and both checks are set together so exactly one protocol ever shows as
        // selected.
        binding.wireGuardCard.setSelected(isWireGuard);
        binding.nineCard.setSelected(!isWireGuard);
        binding.wireGuardCheck.setSelected(isWireGuard);
        binding.nineCheck.setSelected(!isWireGuard);
        LineSettings.getInstance().setProtocol((isWireGuard ? CommConfig.Protocol.WIRE_GUARD : CommConfig.Protocol.NINE).getType());
        // Runs after setProtocol so the lookup sees the newly stored protocol.
        CountryLookup.update();
    }

    private void confirmProtocolSwitch(boolean isWireGuard) {
        DialogHelper.Companion.showConfirmDialog(this, getString(2131886881), getString(2131886887), getString(2131886738), getString(2131886837), new ClickCallback() {
            // Cancelling leaves the protocol and the connection untouched.
            @Override public void onCancel() {}
            @Override public void onConfirm() { applyProtocol(isWireGuard, true); }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return 2131558471;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        e_2.a(binding.titleBar.titleLayout);

        binding.titleBar.title.setText(2131886904);
        binding.titleBar.back.setOnClickListener(clickListener);
        binding.nineCard.setOnClickListener(clickListener);
        binding.wireGuardCard.setOnClickListener(clickListener);
        // Any stored value other than the WireGuard type is shown as the other protocol.
        applyProtocol(LineSettings.getInstance().getProtocol().equals(CommConfig.Protocol.WIRE_GUARD.getType()), false);
    }
}
