/*
 * Shows a screen with one button that asks for a permission and, once the request reports
 * everything granted, opens the system VPN settings page on Android versions above Q or the
 * wireless settings page on older ones. The title bar's back arrow just finishes the activity.
 */
package com.obneria.amanvpn.ui.mine.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.blankj.utilcode.util.BarUtils
import com.obneria.amanvpn.R
import com.obneria.amanvpn.base.BaseActivity
import com.hjq.permissions.XXPermissions
import databinding.AlwaysOpenBinding

class AlwaysOpenActivity : BaseActivity<AlwaysOpenBinding>() {

    override fun getContentViewLayoutID(): Int = R.layout.always_open

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.statusBar)
        binding.titleBar.tvTitle.text = resources.getString(R.string.always_open)
        binding.titleBar.back.setOnClickListener { finish() }
        binding.btnOpenSettings.setOnClickListener {
            // The settings page opens only from the grant callback, so a denied or partly denied
            // request leaves the user on this screen.
            XXPermissions
                .with(this)
                .permission(Manifest.permission.BIND_VPN_SERVICE)
                .request { _, allGranted ->
                    if (allGranted) openVpnSettings()
                }
        }
    }

    private fun openVpnSettings() {
        // Above Q (API 29) the dedicated VPN settings action is used, otherwise wireless settings;
        // each branch checks resolveActivity first so startActivity is not called when no activity
        // handles the action.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val mIntent = Intent(Settings.ACTION_VPN_SETTINGS)
            if (mIntent.resolveActivity(packageManager) != null) {
                startActivity(mIntent)
            }
        } else {
            val mIntent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            if (mIntent.resolveActivity(packageManager) != null) {
                startActivity(mIntent)
            }
        }
    }
}
