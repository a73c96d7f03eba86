/*
 * Lets the user choose between preset DNS and a custom list of up to four IPv4 DNS addresses. The
 * choice is stored in the default MMKV store under DNS_MODEL (0 preset, 1 custom) and the list
 * under DNS_LIST. The two mode rows switch at once unless the proxy reports CONNECTED and no
 * confirm dialog has yet been shown on this screen. In that case they go through a confirm dialog
 * first. In custom mode, saveDnsInput validates the field, and addDns and removeDns update
 * dnsList, the adapter and the stored string together. Each then calls showCustomDns, which
 * reloads dnsList from storage through setupDnsList.
 */
package com.obneria.amanvpn.ui.mine.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.obneria.amanvpn.R
import com.obneria.amanvpn.analytics.LineRepository
import com.obneria.amanvpn.base.BaseActivity
import com.obneria.amanvpn.common.Constant
import com.obneria.amanvpn.ui.mine.adapter.DNSAdapter
import com.hqy.libs.ProxyState
import com.tencent.mmkv.MMKV
import utils.DialogHelper
import callback.ClickCallback
import databinding.DNSSetBinding

class DNSSetActivity : BaseActivity<DNSSetBinding>() {

    /**
     * Backs dnsAdapter directly, so every change here must be followed by notifyDataSetChanged;
     * setupDnsList rebuilds it from DNS_LIST.
     */
    private val dnsList = ArrayList<String>()
    private val dnsAdapter = DNSAdapter(dnsList)
    /**
     * Set as soon as the confirm dialog is shown, not on confirm, so after one dialog any later
     * mode tap on this screen switches without asking, whichever button was pressed.
     */
    private var confirmAsked = false

    override fun getContentViewLayoutID(): Int = R.layout.d_n_s_set

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.statusBar)
        binding.titleBar.tvTitle.text = resources.getString(R.string.dns_Settings)
        binding.titleBar.back.setOnClickListener(clickListener)
        binding.titleBar.ivRight.visibility = View.GONE
        binding.preDNS.setOnClickListener(clickListener)
        binding.customDNS.setOnClickListener(clickListener)
        // Any stored value other than 0 is treated as custom mode.
        val dnsModel = MMKV.defaultMMKV().getInt("DNS_MODEL", 0)
        if (dnsModel == 0) {
            showPresetDns()
        } else {
            showCustomDns()
        }
    }

    private val clickListener: View.OnClickListener =
        View.OnClickListener { v ->
            when (v.id) {
                R.id.back -> {
                    finish()
                }

                R.id.preDNS -> {
                    // The switch applies immediately when a dialog was already shown here or the
                    // proxy is not connected; otherwise confirmModeSwitch asks first and performs
                    // the same show-and-store on confirm.
                    if (confirmAsked || LineRepository.proxyState != ProxyState.CONNECTED) {
                        showPresetDns()
                        MMKV.defaultMMKV().putInt("DNS_MODEL", 0)
                    } else {
                        confirmModeSwitch(0)
                    }
                }

                R.id.customDNS -> {
                    if (confirmAsked || LineRepository.proxyState != ProxyState.CONNECTED) {
                        showCustomDns()
                        MMKV.defaultMMKV().putInt("DNS_MODEL", 1)
                    } else {
                        confirmModeSwitch(1)
                    }
                }
            }
        }

    /**
     * type uses the DNS_MODEL encoding: 0 selects preset and anything else custom. Cancel leaves
     * the current mode untouched.
     */
    private fun confirmModeSwitch(type: Int) {
        confirmAsked = true
        DialogHelper.showConfirmDialog(
            this,
            getString(R.string.connect_notifyTitle),
            getString(R.string.change_dns_server),
            getString(R.string.yes),
            listener = object : ClickCallback {
                override fun onConfirm() {
                    if (type == 0) {
                        showPresetDns()
                        MMKV.defaultMMKV().putInt("DNS_MODEL", 0)
                    } else {
                        showCustomDns()
                        MMKV.defaultMMKV().putInt("DNS_MODEL", 1)
                    }
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * Runs on first display and again after every add or remove; each call registers another
     * TextWatcher on etDns, reassigns the button listeners and reloads the list from storage.
     */
    private fun showCustomDns() {
        binding.preDNS.isSelected = false
        binding.customDNS.isSelected = true
        binding.ivPresetCheck.isSelected = false
        binding.ivCustomCheck.isSelected = true
        binding.llCustomContent.visibility = View.VISIBLE
        binding.etDns.addTextChangedListener(object : TextWatcher {
            // Any edit clears the error state; the clear and save buttons show only while the
            // trimmed text is non-empty, so whitespace alone hides them.
            override fun afterTextChanged(s: Editable?) {
                binding.etDns.isSelected = false
                binding.tvError.visibility = View.GONE
                if (binding.etDns.text.toString().trim().isEmpty()) {
                    binding.llButton.visibility = View.GONE
                    binding.tvError.visibility = View.GONE
                } else {
                    binding.llButton.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btnClear.setOnClickListener {
            binding.llButton.visibility = View.GONE
            binding.etDns.setText("")
        }
        binding.btnSave.setOnClickListener { saveDnsInput() }
        setupDnsList()
    }

    /**
     * Checks run in order: empty field, then IPv4 format, then duplicate. Only the last branch
     * reaches addDns, which repeats the duplicate check itself.
     */
    private fun saveDnsInput() {
        when {
            binding.etDns.text.toString().trim().isEmpty() -> {
                binding.etDns.isSelected = true
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = resources.getString(R.string.require)
                ToastUtils.showShort(resources.getString(R.string.require))
            }

            !isValidIp() -> {
                binding.etDns.isSelected = true
                ToastUtils.showShort(resources.getString(R.string.incorrect))
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = resources.getString(R.string.incorrect)
            }

            else -> {
                if (dnsList.isNullOrEmpty()) {
                    addDns(binding.etDns.text.toString().trim())
                } else {
                    if (!dnsList.contains(binding.etDns.text.toString().trim())) {
                        addDns(binding.etDns.text.toString().trim())
                    } else {
                        ToastUtils.showShort(resources.getString(R.string.dns_exits))
                    }
                }
            }
        }
    }

    private fun isValidIp(): Boolean {
        val ip: String = binding.etDns.text.trim().toString()
        val parts: List<String> = ip.split(".")
        return when {
            parts.size != 4 -> {
                false
            }

            // A trailing dot such as 10.0.0. still splits into four parts, the last one empty, so
            // it is rejected here before the range check; this test uses the untrimmed text.
            binding.etDns.text.toString().endsWith(".") -> {
                false
            }

            // Check each part is a number within its allowed range
            else -> {
                (parts[0].toIntOrNull() ?: -1) in 1..223 &&
                        (parts[1].toIntOrNull() ?: -1) in 0..255 &&
                        (parts[2].toIntOrNull() ?: -1) in 0..255 &&
                        (parts[3].toIntOrNull() ?: -1) in 0..255
            }
        }
    }

    private fun addDns(dns: String) {
        if (dnsList.contains(dns)) {
            ToastUtils.showShort(resources.getString(R.string.dns_exits))
        } else {
            dnsList.add(dns)
            dnsAdapter.notifyDataSetChanged()
            // Each entry is written followed by Constant.SPLIT_STR, so entries a and b become a,
            // separator, b, separator; setupDnsList drops the empty piece left after the final
            // separator.
            var dnsString = ""
            for (s in dnsList) {
                dnsString += s + Constant.SPLIT_STR
            }
            MMKV.defaultMMKV().putString("DNS_LIST", dnsString)
            // Clearing the field fires the TextWatcher, and showCustomDns then reloads dnsList
            // from the string just written.
            binding.etDns.setText("")
            binding.llButton.visibility = View.GONE
            showCustomDns()
        }
    }

    private fun removeDns(dns: String) {
        dnsList.remove(dns)
        dnsAdapter.notifyDataSetChanged()
        // An empty list is stored as an empty string, which setupDnsList reads back as no entries.
        if (dnsList.isNullOrEmpty()) {
            MMKV.defaultMMKV().putString("DNS_LIST", "")
        } else {
            var dnsString = ""
            for (s in dnsList) {
                dnsString += s + Constant.SPLIT_STR
            }
            MMKV.defaultMMKV().putString("DNS_LIST", dnsString)
        }

        showCustomDns()
    }

    fun setupDnsList() {
        binding.rvDns.layoutManager = LinearLayoutManager(this)
        binding.rvDns.adapter = dnsAdapter
        // The remove button looks up its entry by adapter position in dnsList, so the list and the
        // adapter must stay in the same order.
        dnsAdapter.addChildClickViewIds(R.id.btnRemove)
        dnsAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btnRemove -> removeDns(getDnsList()[position])
            }
        }
        // Reloading replaces whatever dnsList held, so after each add or remove the stored string
        // decides what is shown.
        val dnsListString: String = MMKV.defaultMMKV().getString("DNS_LIST", "").toString()
        if (dnsListString.isEmpty()) {
            dnsList.clear()
        } else {
            dnsList.clear()
            for (str in dnsListString.split(Constant.SPLIT_STR)) {
                if (str.isNotEmpty()) {
                    dnsList.add(str)
                }
            }
        }
        dnsAdapter.notifyDataSetChanged()

        binding.rlDnsList.visibility = if (dnsList.isNotEmpty()) View.VISIBLE else View.GONE
        // Four entries is the cap: the input field hides at exactly four, so no further address
        // can be typed.
        binding.etDns.visibility = if (dnsList.size == 4) View.GONE else View.VISIBLE
    }

    fun getDnsList(): MutableList<String> {
        return dnsList
    }

    /**
     * Only updates selection and hides the custom panel; DNS_LIST is kept, so switching back to
     * custom shows the same entries.
     */
    private fun showPresetDns() {
        binding.preDNS.isSelected = true
        binding.customDNS.isSelected = false
        binding.ivPresetCheck.isSelected = true
        binding.ivCustomCheck.isSelected = false
        binding.llCustomContent.visibility = View.GONE
    }
}
