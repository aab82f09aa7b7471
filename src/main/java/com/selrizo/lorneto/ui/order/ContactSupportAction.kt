/*
 * Handles a support request for the current order: an empty live value sends a WhatsApp message to
 * the given phone number, a valid URL opens in a web view, and an invalid URL shows a snackbar.
 */
package com.selrizo.lorneto.ui.order

import android.content.Intent
import android.webkit.URLUtil
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class ContactSupportAction(private val activity: BaseActivity, private val fragment: OrderOngoingShopFragment) :
    Function4<String, String, String, String, Unit> {

    /**
     * The third argument is never read.
     */
    override fun invoke(
        hp: String,
        live: String,
        ignored: String,
        textMsgOrder: String
    ) {
        if (live.isEmpty()) {
            // The phone number goes through normalizationPhonePrefix62, and every #order_id in the
            // message template is replaced with the order id from the fragment's summary.
            UIExtensions.sendingMsgWA(
                activity,
                UIExtensions.normalizationPhonePrefix62(hp),
                textMsgOrder.replace("#order_id", "${fragment.summary.order_id}"),
                fragment.apiHelper
            )
        } else {
            if (URLUtil.isValidUrl(live)) {
                val i = Intent(activity, WebviewActivity::class.java)
                i.putExtras(WebviewActivity.sendBundle(live))
                // The web view receives this extra to label the page as support_center.
                i.putExtra("analytics_page", "support_center")
                fragment.startActivity(i)
            } else {
                UIExtensions.showSnackBar(activity, "Url tidak valid")
            }
        }
    }
}
