/*
 * Shows a centred confirmation popup whose title, body and button labels come from the constructor
 * strings, and passes the user's choice to a ClickCallback. After the popup library inflates the
 * layout named by getImplLayoutId, onCreate binds it, hides an empty title or body, and wires each
 * button to call the callback and then dismiss.
 */
package com.obneria.amanvpn.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import callback.ClickCallback
import com.obneria.amanvpn.R
import com.lxj.xpopup.core.CenterPopupView
import databinding.ConfirmDialogBinding

class CustomConfirmDialog(
    context: Context, var title: String?, var content: String?, var confirmText: String?,
    var cancelText: String?, var listener: ClickCallback
) : CenterPopupView(context) {
    private var binding: ConfirmDialogBinding? = null

    override fun getImplLayoutId() = R.layout.confirm_dialog

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView) as ConfirmDialogBinding?
        if (title!!.isNotEmpty()) {
            binding!!.tvTitle.visibility = VISIBLE
            binding!!.tvTitle.text = title
        } else {
            binding!!.tvTitle.visibility = GONE
        }
        if (content!!.isNotEmpty()) {
            binding!!.tvContent.text = content
            binding!!.tvContent.visibility = VISIBLE
        } else {
            binding!!.tvContent.visibility = GONE
        }
        // An empty confirmText or cancelText leaves the button label that the layout defines.
        if (confirmText!!.isNotEmpty()) {
            binding!!.tvConfirm.text = confirmText
        }
        if (cancelText!!.isNotEmpty()) {
            binding!!.tvCancel.text = cancelText
        }
        // The callback runs before dismiss, so the listener is called while the popup is still
        // showing.
        binding!!.tvConfirm.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
        binding!!.tvCancel.setOnClickListener {
            listener.onCancel()
            dismiss()
        }
    }
}
