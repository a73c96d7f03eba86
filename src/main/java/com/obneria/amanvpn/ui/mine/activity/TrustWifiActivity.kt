/*
 * Keeps a user-managed list of trusted network names and two related on/off settings in MMKV. The
 * list is stored under "TRUST_WIFI" as one string, with Constant.SPLIT_STR after each name.
 * setupList loads that string into trustWifiList, which the adapter renders directly, so every add
 * or remove edits the list, notifies the adapter and rewrites the whole string. fetchCurrentWifi
 * fills selectedWifi, possibly asynchronously, and updateAddButton combines it with the list to
 * decide whether the add button shows. Adding goes through a confirm dialog; removing goes through
 * each row's delete icon.
 */
package com.obneria.amanvpn.ui.mine.activity

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.obneria.amanvpn.R
import com.obneria.amanvpn.analytics.AppPrefs
import com.obneria.amanvpn.base.BaseActivity
import com.obneria.amanvpn.common.Constant
import com.obneria.amanvpn.ui.mine.adapter.TrustWifiAdapter
import com.tencent.mmkv.MMKV

import callback.ClickCallback
import callback.ResultCallback
import databinding.ActivityTrustWifiBinding
import helper.IpFetcher
import utils.DialogHelper

/**
 * 设置-信任Wifi
 */
class TrustWifiActivity : BaseActivity<ActivityTrustWifiBinding>() {
    lateinit var trustAdapter: TrustWifiAdapter
    /**
     * Raw stored string; it is only read here and is not kept in sync after adds or removes.
     */
    private var trustWifiData = ""//信任的wifi数据（分割）
    /**
     * The adapter is given this same list instance, so changes here plus notifyDataSetChanged are
     * what refresh the rows.
     */
    val trustWifiList = mutableListOf<String>()
    /**
     * Stays empty until fetchCurrentWifi resolves; it then holds either a Wi-Fi name or the
     * AppPrefs.MOBILE_NETWORK marker.
     */
    var selectedWifi = ""

    override fun getContentViewLayoutID(): Int = R.layout.activity_trust_wifi

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.statusBar)
        binding.titleBar.tvTitle.text = resources.getString(R.string.trust_wifi_title)
        binding.titleBar.btnBack.setOnClickListener {
            onBackClick(it)
        }

        // 添加按钮
        binding.btnAddWifi.setOnClickListener {
            onAddClick(it)
        }

        //信任Wifi列表
        setupList()

        //当前wifi
        fetchCurrentWifi()

        // 初始化开关
        binding.switchDirectConnect.isChecked = MMKV.defaultMMKV().getBoolean("DIRECT_CONNECT_UNSAFE_WIFI", false)
        // The listener is attached after the stored value is applied, so the initial check state
        // does not trigger a write.
        binding.switchDirectConnect.setOnCheckedChangeListener { button, isChecked ->
            onDirectConnectChanged(button, isChecked)
        }

        binding.switchShowDialog.isChecked = MMKV.defaultMMKV().getBoolean("SHOW_UNSAFE_WIFI_DIALOG", false)
        binding.switchShowDialog.setOnCheckedChangeListener { button, isChecked ->
            onShowDialogChanged(button, isChecked)
        }
    }

    private fun setupList() {
        binding.rvTrustWifi.layoutManager = LinearLayoutManager(this)
        trustAdapter = TrustWifiAdapter(trustWifiList)
        binding.rvTrustWifi.adapter = trustAdapter
        trustAdapter.addChildClickViewIds(R.id.iv_del)
        trustAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_del -> {
                    // The row position is turned into a name and removal is done by value on the
                    // shared list.
                    removeTrustWifi(trustWifiList[position])
                }
            }
        }

        // Each save writes name+SPLIT_STR per entry, so two names come back as A, B and an empty
        // last piece; the isNotEmpty check drops that piece.
        trustWifiData = MMKV.defaultMMKV().getString("TRUST_WIFI", "").toString()
        if (trustWifiData.isEmpty()) {
            trustWifiList.clear()
        } else {
            trustWifiList.clear()
            val wifiList: List<String> = trustWifiData.split(Constant.SPLIT_STR)
            wifiList.forEach {
                if (it.isNotEmpty()) {
                    trustWifiList.add(it)
                }
            }
        }
        trustAdapter.notifyDataSetChanged()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAddClick(view: View) {
        if (selectedWifi != null) {
            showAddDialog()
        }
    }

    private fun onDirectConnectChanged(button: CompoundButton?, isChecked: Boolean) {
        MMKV.defaultMMKV().putBoolean("DIRECT_CONNECT_UNSAFE_WIFI", isChecked)
    }

    private fun onShowDialogChanged(button: CompoundButton?, isChecked: Boolean) {
        MMKV.defaultMMKV().putBoolean("SHOW_UNSAFE_WIFI_DIALOG", isChecked)
    }

    /**
     * The list is mutated first and then fully re-serialized; an empty list is stored as an empty
     * string rather than a lone separator.
     */
    private fun removeTrustWifi(wifi: String) {
        trustWifiList.remove(wifi)
        trustAdapter.notifyDataSetChanged()
        if (trustWifiList.isEmpty()) {
            MMKV.defaultMMKV().putString("TRUST_WIFI", "")
        } else {
            var trustWifi = ""
            trustWifiList.forEach {
                trustWifi += it + Constant.SPLIT_STR
            }
            MMKV.defaultMMKV().putString("TRUST_WIFI", trustWifi)
        }
        // Removing the current network's entry makes the add button visible again, so its state is
        // recomputed here.
        updateAddButton()
    }

    // 更新按钮状态
    private fun updateAddButton() {
        // The button is hidden when no network is known yet or when it is already trusted; it is
        // shown only for an untrusted, known network.
        if (selectedWifi.isEmpty()) {
            binding.btnAddWifi.setVisibility(View.GONE)
        } else if (trustWifiList.contains(selectedWifi)) {
            binding.btnAddWifi.setVisibility(View.GONE)
        } else {
            binding.btnAddWifi.setVisibility(View.VISIBLE)
        }
    }

    private fun showAddDialog() {
        var wifiName = selectedWifi
        // The mobile marker is shown with a localized label, but the raw marker is what gets
        // stored.
        if (selectedWifi == AppPrefs.MOBILE_NETWORK) {
            wifiName = resources.getString(R.string.mobile_network)
        }
        DialogHelper.showConfirmDialog(
            this,
            resources.getString(R.string.trust_wifi_title_1),
            wifiName,
            resources.getString(R.string.trust_wifi_add),
            listener = object : ClickCallback {
                override fun onConfirm() {
                    // selectedWifi is read when the user confirms, not when the dialog opened.
                    addWifi(selectedWifi)
                }

                override fun onCancel() {

                }
            }
        )
    }

    private fun addWifi(wifiName: String) {
        // This contains check keeps a name from being stored twice; updateAddButton still runs
        // either way.
        if (!trustWifiList.contains(wifiName)) {
            trustWifiList.add(wifiName)
            trustAdapter.notifyDataSetChanged()
            var trustWifi = ""
            trustWifiList.forEach {
                trustWifi += it + Constant.SPLIT_STR
            }
            MMKV.defaultMMKV().putString("TRUST_WIFI", trustWifi)
        }
        updateAddButton()
    }

    private fun fetchCurrentWifi() {
        // If neither Wi-Fi nor mobile data is active, selectedWifi stays empty and updateAddButton
        // is not called here.
        if (NetworkUtils.isWifiConnected()) {
            IpFetcher.fetchWifiName(object : ResultCallback {
                override fun onResult(result: String) {
                    selectedWifi = result
                    binding.tvCurrentWifi.setText(selectedWifi)
                    updateAddButton()
                }
            })
        } else if (NetworkUtils.isMobileData()) {
            selectedWifi = AppPrefs.MOBILE_NETWORK
            binding.tvCurrentWifi.setText(resources.getString(R.string.mobile_network))
            updateAddButton()
        }
    }
}
