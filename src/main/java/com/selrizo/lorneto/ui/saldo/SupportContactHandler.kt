/*
 * Handles a support-contact tap from a bottom sheet. It closes the sheet, asks
 * apiHelper.getCustomerSupport for contact details, and passes the reply to the nested
 * SupportResultHandler. That handler chooses a channel from the second value. An empty value sends
 * the first value, prefix-normalized, to UIExtensions.sendingMsgWA. A valid URL opens
 * WebviewActivity tagged support_center. Anything else shows a toast.
 */
package com.selrizo.lorneto.ui.saldo

import android.content.Intent
import android.webkit.URLUtil
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.google.android.material.bottomsheet.BottomSheetDialog

class SupportContactHandler(
    private val fragment: SaldoFragment,
    private val activity: BaseActivity
) : Function1<BottomSheetDialog, Unit> {
    override fun invoke(p1: BottomSheetDialog) {
        contactSupport(p1)
    }

    private fun contactSupport(dialog: BottomSheetDialog) {
        // The sheet is dismissed before the support request is made, so it closes whatever the
        // request returns.
        dialog.dismiss()
        fragment.apiHelper.getCustomerSupport(
            activity,
            SupportResultHandler(activity, fragment)
        )
    }

    /**
     * Receives the three strings from getCustomerSupport, but only hp and live affect the outcome.
     */
    class SupportResultHandler(
        private val activity: BaseActivity,
        private val fragment: SaldoFragment
    ) : Function3<String, String, String, Unit> {
        override fun invoke(hp: String, live: String, unused: String) {
            handleSupportResult(hp, live, unused)
        }

        private fun handleSupportResult(hp: String, live: String, unused: String) {
            // The empty check must come first: isValidUrl returns false for an empty string, so an
            // empty live value would otherwise reach the toast branch.
            if (live.isEmpty()) {
                UIExtensions.sendingMsgWA(
                    activity,
                    UIExtensions.normalizationPhonePrefix62(hp),
                    "",
                    fragment.apiHelper
                )
            } else if (URLUtil.isValidUrl(live)) {
                val intent = Intent(activity, WebviewActivity::class.java)
                val bundle = WebviewActivity.sendBundle(live)
                intent.putExtras(bundle)
                intent.putExtra(
                    "analytics_page",
                    "support_center"
                )
                activity.startActivity(intent)
            } else {
                UIExtensions.showToast(activity, "Url tidak valid")
            }
        }
    }
}
