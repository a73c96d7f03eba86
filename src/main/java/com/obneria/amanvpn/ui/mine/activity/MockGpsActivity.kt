/*
 * Presents a mock GPS switch stored under MOCK_GPS in the default MMKV store, plus three
 * prerequisite rows: location permission, a notification permission string and developer options.
 * Turning the switch on saves true only after the confirm dialog is accepted, and cancelling
 * unchecks it again. Turning it off saves false at once. refreshPermissionStatus runs on every
 * onResume and after each fully granted request, showing each row's request button or its granted
 * label.
 */
package com.obneria.amanvpn.ui.mine.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.Utils
import com.obneria.amanvpn.R
import com.obneria.amanvpn.base.BaseActivity
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import utils.DevOptionsHelper
import utils.DialogHelper
import callback.ClickCallback
import databinding.MockGpsBinding

class MockGpsActivity : BaseActivity<MockGpsBinding>() {

    companion object {}

    override fun getContentViewLayoutID(): Int = R.layout.mock_gps

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.statusBar)
        binding.titleBar.tvTitle.text = resources.getString(R.string.mock_gps2)
        binding.titleBar.back.setOnClickListener { finish() }

        // The switch is set before its listener is attached, so restoring the saved state opens no
        // dialog and writes nothing back.
        if (MMKV.defaultMMKV().getBoolean("MOCK_GPS", false)) {
            binding.switchMockGps.isChecked = true
        } else {
            binding.switchMockGps.isChecked = false
        }

        binding.switchMockGps.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showMockGpsDialog()
            } else {
                MMKV.defaultMMKV().putBoolean("MOCK_GPS", isChecked)
            }
        }

        binding.tvRequestLocationPermission.setOnClickListener {
            XXPermissions
                .with(this)
                .permission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request { _, allGranted ->
                    if (allGranted) refreshPermissionStatus()
                }
        }

        binding.tvOpenDevelop.setOnClickListener {
            try {
                val mIntent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
                // FLAG_ACTIVITY_NEW_TASK starts developer settings as a separate task; any
                // exception from startActivity, such as no matching screen, is only printed
                // instead of crashing the tap handler.
                mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(mIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.tvOpenNofitication.setOnClickListener {
            XXPermissions
                .with(this)
                .permission("android.permission.NOTIFICATION_SERVICE")
                .request { _, allGranted ->
                    if (allGranted) refreshPermissionStatus()
                }
        }
    }

    private fun showMockGpsDialog() {
        DialogHelper.showConfirmDialog(
            this@MockGpsActivity,
            Utils.getApp().resources.getString(R.string.connect_notifyTitle),
            resources.getString(R.string.open_MockText),
            Utils.getApp().resources.getString(R.string.str_ok),
            Utils.getApp().resources.getString(R.string.cancel),
            object : ClickCallback {
                override fun onConfirm() {
                    MMKV.defaultMMKV().putBoolean("MOCK_GPS", true)
                }

                override fun onCancel() {
                    // Unchecking here fires the change listener with false, which stores MOCK_GPS
                    // as false.
                    binding.switchMockGps.isChecked = false
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Rechecking on resume picks up changes made in system settings, such as enabling
        // developer options, after the user comes back.
        refreshPermissionStatus()
    }

    /**
     * Returns true only when all three checks pass; every check still runs so each row is updated
     * even after an earlier one fails. The callers here ignore the result.
     */
    fun refreshPermissionStatus(): Boolean {
        var allGranted = true

        if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            binding.tvRequestLocationPermission.visibility = View.GONE
            binding.tvLocationPermissionGet.visibility = View.VISIBLE
        } else {
            binding.tvRequestLocationPermission.visibility = View.VISIBLE
            binding.tvLocationPermissionGet.visibility = View.GONE
            allGranted = false
        }

        if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
            binding.tvOpenNofitication.visibility = View.GONE
            binding.tvOpenNotificationGet.visibility = View.VISIBLE
        } else {
            binding.tvOpenNofitication.visibility = View.VISIBLE
            binding.tvOpenNotificationGet.visibility = View.GONE
            allGranted = false
        }

        if (DevOptionsHelper.isDeveloperModeEnabled(this)) {
            binding.tvOpenDevelop.visibility = View.GONE
            binding.tvOpenDevelopGet.visibility = View.VISIBLE
        } else {
            binding.tvOpenDevelop.visibility = View.VISIBLE
            binding.tvOpenDevelopGet.visibility = View.GONE
            allGranted = false
        }

        return allGranted
    }
}
