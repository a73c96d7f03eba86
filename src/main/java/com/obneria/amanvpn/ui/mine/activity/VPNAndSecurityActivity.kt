/*
 * Settings hub for VPN and security options that shows a one-line status for each option and opens
 * that option's screen. The back button and every row share one listener, so all taps pass through
 * onItemClick. onItemClick debounces the tap and then dispatches by view id. onResume re-reads
 * each status from MMKV, LineRepository and AlwaysOnHelper, so changes made in the child screens
 * appear on return. The smart-acceleration row asks for confirmation while the proxy is connected.
 * On confirm it posts a bus event and then opens the mode picker.
 */
package com.obneria.amanvpn.ui.mine.activity

import android.Manifest
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NetworkUtils
import com.obneria.amanvpn.R
import com.obneria.amanvpn.analytics.LineRepository
import com.obneria.amanvpn.base.BaseActivity
import com.obneria.amanvpn.common.CommConfig
import com.obneria.amanvpn.module.utils.FirebaseEventLogger
import com.obneria.amanvpn.ui.mode.activity.SelectModeActivity
import com.obneria.amanvpn.ui.mode.activity.SelectProtocolActivity
import com.hjq.permissions.XXPermissions
import com.hqy.libs.ProxyState
import com.tencent.mmkv.MMKV

import callback.ClickCallback
import callback.ResultCallback
import databinding.ActivityVpnSecurityBinding
import helper.AlwaysOnHelper
import helper.IpFetcher
import utils.DialogHelper

/**
 * 设置-VPN和安全
 */
class VPNAndSecurityActivity : BaseActivity<ActivityVpnSecurityBinding>() {
    /**
     * A single shared listener routes every click through the per-view debounce check in
     * onItemClick.
     */
    private var clickListener = View.OnClickListener {
        onItemClick(it)
    }

    override fun getContentViewLayoutID(): Int = R.layout.activity_vpn_security

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.statusBar)
        binding.titleBar.tvTitle.text = resources.getString(R.string.setting_title_1)
        binding.titleBar.btnBack.setOnClickListener(clickListener)
        binding.titleBar.btnRight.setVisibility(View.GONE)

        binding.llTrustwifi.setOnClickListener(clickListener)

        binding.llVpnDns.setOnClickListener(clickListener)

        binding.llVirtualGps.setOnClickListener(clickListener)

        binding.llVpnAccelerator.setOnClickListener(clickListener)

        binding.llConnectProtocol.setOnClickListener(clickListener)

        //总是开启
        binding.llPinnedConnect.setOnClickListener(clickListener)
        // The always-on row is hidden once always-on is active. This is decided only in initView,
        // so unlike the status text it is not refreshed in onResume.
        if (AlwaysOnHelper.isAlwaysOnVPNOpen()) {
            binding.llPinnedConnect.visibility = View.GONE
        } else {
            binding.llPinnedConnect.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        //更新当前网络名称
        updateLocationText()

        //更新模拟GPS状态
        updateMockGpsText()

        updateDnsText()

        updateProtocolText()

        updateStatusText()
    }

    //更新当前网络名称
    private fun updateLocationText() {
        // On Wi-Fi the name is fetched only when fine location permission is granted. Without it,
        // or with no Wi-Fi or mobile data, tvWifi keeps its previous text.
        if (NetworkUtils.isWifiConnected()) {
            if (XXPermissions.isGranted(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                IpFetcher.fetchWifiName(object : ResultCallback {
                    override fun onResult(result: String) {
                        binding.tvWifi.setText(result)
                    }
                })
            }
        } else if (NetworkUtils.isMobileData()) {
            binding.tvWifi.setText(resources.getString(R.string.mobile_network))
        }
    }

    //更新DNS显示
    private fun updateDnsText() {
        // A DNS_MODEL of 0 (also the default when unset) means default DNS; any other value shows
        // the private label.
        val dnsModel = MMKV.defaultMMKV().getInt("DNS_MODEL", 0)
        if (dnsModel == 0) {
            binding.tvDns.setText(resources.getString(R.string.profile_dns_default))
        } else {
            binding.tvDns.setText(resources.getString(R.string.profile_dns_private))
        }
    }

    //更新连接协议显示
    private fun updateProtocolText() {
        // Every protocol type other than WIRE_GUARD is labeled "ArmorNet".
        if (LineRepository.getInstance().protocol == CommConfig.Protocol.WIRE_GUARD.type) {
            binding.tvProtocol.setText("WireGuard")
        } else {
            binding.tvProtocol.setText("ArmorNet")
        }
    }

    //更新总是开启的状态
    private fun updateStatusText() {
        if (AlwaysOnHelper.isAlwaysOnVPNOpen()) {
            binding.tvAlwaysStayOn.setText(resources.getString(R.string.settings_status_open))
        } else {
            binding.tvAlwaysStayOn.setText(resources.getString(R.string.settings_status_close))
        }
    }

    //更新模拟GPS状态
    private fun updateMockGpsText() {
        // A missing MOCK_GPS key reads as false and shows the closed label.
        if (MMKV.defaultMMKV().getBoolean("MOCK_GPS", false)) {
            binding.tvMockGps.setText(resources.getString(R.string.settings_status_mock_open))
        } else {
            binding.tvMockGps.setText(resources.getString(R.string.settings_status_mock_close))
        }
    }

    private fun onItemClick(view: View) {
        // Returns early when DebouncingUtils.isValid(view, 1000L) is false, so the click is ignored entirely.
        if (!DebouncingUtils.isValid(view, 1000L)) return
        when (view.id) {
            R.id.btn_back -> finish()

            //信任Wi-Fi
            R.id.ll_trustwifi -> {
                ActivityUtils.startActivity(TrustWifiActivity::class.java)
            }

            //总是开启
            R.id.ll_pinned_connect -> {
                ActivityUtils.startActivity(AlwaysOpenActivity::class.java)
            }

            //模拟GPS
            R.id.ll_virtual_gps -> {
                ActivityUtils.startActivity(MockGpsActivity::class.java)
            }

            //DNS地址
            R.id.ll_vpn_dns -> {
                ActivityUtils.startActivity(DNSSetActivity::class.java)
            }

            //智能加速
            R.id.ll_vpn_accelerator -> {
                // While connected, switching mode must first pass through a confirm dialog.
                // Otherwise an analytics event is logged and the mode picker opens directly.
                if (LineRepository.proxyState == ProxyState.CONNECTED) {
                    showSwitchProtocolDialog()
                } else {
                    FirebaseEventLogger.logEvent2(
                        ActivityUtils.getTopActivity(),
                        "click_type",
                        "mode_select",
                        "smart_acceleration",
                    )
                    // The mode picker is started from the current top activity rather than from
                    // this instance.
                    SelectModeActivity.startActivity(ActivityUtils.getTopActivity())
                }
            }

            //连接协议
            R.id.ll_connect_protocol -> {
                ActivityUtils.startActivity(SelectProtocolActivity::class.java)
            }

            else -> {

            }
        }
    }

    private fun showSwitchProtocolDialog() {
        DialogHelper.showConfirmDialog(
            this,
            getString(R.string.dialog_dialog_connect_service_title),
            getString(R.string.disconnect_dvpn_switch_connection),
            getString(R.string.continue_operation),
            getString(R.string.cancel),
            object : ClickCallback {
                override fun onConfirm() {
                    // Bus subscribers for the "switching_protocols" tag receive true before the
                    // mode picker opens.
                    BusUtils.post("switching_protocols", true)
                    SelectModeActivity.startActivity(ActivityUtils.getTopActivity())
                }

                // Cancel takes no action, so nothing is posted and no screen is opened.
                override fun onCancel() {

                }
            },
        )
    }
}
