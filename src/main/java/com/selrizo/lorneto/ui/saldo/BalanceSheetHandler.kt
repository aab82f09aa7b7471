/*
 * Handles an action from a balance bottom sheet. It may dismiss the sheet, and then it may open
 * WebviewActivity on the given url with the analytics page set to balance. The two flags are
 * independent, so a caller can dismiss only, navigate only, do both, or do neither.
 */
package com.selrizo.lorneto.ui.saldo

import android.content.Intent
import android.os.Bundle
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class BalanceSheetHandler(
    private val activity: BaseActivity
) : Function4<BottomSheetDialog, Boolean, String, Boolean, Unit> {
    /**
     * Function4's positional arguments map in order to the dialog, the dismiss flag, the url and
     * the webview flag.
     */
    override fun invoke(p1: BottomSheetDialog, p2: Boolean, p3: String, p4: Boolean) {
        handleSheetAction(p1, p2, p3, p4)
    }

    private fun handleSheetAction(
        dialog: BottomSheetDialog,
        shouldDismiss: Boolean,
        url: String,
        openWebview: Boolean
    ) {
        // The dismiss call comes first, so when both flags are true the sheet is closed before the
        // activity is started.
        if (shouldDismiss) {
            dialog.dismiss()
        }
        if (openWebview) {
            val options = Bundle()
            options.putString("url", url)
            val webviewIntent = Intent(activity, WebviewActivity::class.java)
            webviewIntent.putExtras(options)
            webviewIntent.putExtra(
                "analytics_page", "balance"
            )
            activity.startActivity(webviewIntent)
        }
    }
}
