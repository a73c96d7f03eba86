package utils

import android.content.Context
import callback.ClickCallback
import com.lxj.xpopup.XPopup
import com.obneria.amanvpn.dialog.CustomConfirmDialog

/**
 * Shows the confirm dialog (CustomConfirmDialog); an empty button text keeps the layout's label.
 */
object DialogHelper {
    /**
     * JvmStatic lets Java call DialogHelper.showConfirmDialog directly. Without JvmOverloads, Java
     * callers must still pass cancelText.
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context, title: String, content: String, confirmText: String,
        cancelText: String = "", listener: ClickCallback
    ) {
        XPopup.Builder(context)
            .asCustom(CustomConfirmDialog(context, title, content, confirmText, cancelText, listener))
            .show()
    }
}
