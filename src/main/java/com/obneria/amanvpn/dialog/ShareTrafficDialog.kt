/*
 * Shows a centred popup asking for consent to share traffic. Confirm and cancel go to a
 * ClickCallback and then dismiss the popup. A privacy-policy label is underlined like a link and
 * opens a page in the browser.
 */
package com.obneria.amanvpn.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import androidx.databinding.DataBindingUtil
import callback.ClickCallback
import com.obneria.amanvpn.R
import com.obneria.amanvpn.common.GoCode
import com.lxj.xpopup.core.CenterPopupView
import databinding.ShareTrafficDialogBinding

class ShareTrafficDialog(context: Context, var listener: ClickCallback) : CenterPopupView(context) {
    private var binding: ShareTrafficDialogBinding? = null

    override fun getImplLayoutId() = R.layout.share_traffic_dialog

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView) as ShareTrafficDialogBinding?
        binding!!.tvPrivacyPolicy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding!!.tvPrivacyPolicy.paint.isAntiAlias = true
        binding!!.tvConfirm.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
        binding!!.tvCancel.setOnClickListener {
            listener.onCancel()
            dismiss()
        }
        binding!!.tvPrivacyPolicy.setOnClickListener {
            // The cast requires the dialog to be built with an Activity context. Any other Context
            // throws ClassCastException on click.
            GoCode.goBrowser(context as Activity, "https://api.appservice.example/view/privacypolicy")
        }
    }
}
