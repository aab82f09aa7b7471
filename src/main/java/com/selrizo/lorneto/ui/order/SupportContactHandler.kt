/*
 * Sends a support-contact request either to a phone message or to an in-app web page. The choice
 * depends on whether a live URL string is supplied.
 */
package com.selrizo.lorneto.ui.order

import android.content.Intent
import android.webkit.URLUtil
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class SupportContactHandler(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingFragment
) {

    fun handleContactAction(
        hp: String,
        live: String,
        text: String,
        textMsgOrder: String
    ) {
        // An empty live string selects the phone route. Any non-empty value is treated as a URL
        // and validated.
        if (live.isEmpty()) {
            // Every #order_id in the template is replaced with the current order id. For example,
            // "Order #order_id" with id 42 becomes "Order 42".
            val msg = textMsgOrder.replace(
                "#order_id",
                fragment.summaryOrder.order_id.toString()
            )

            UIExtensions.sendingMsgWA(
                activity,
                UIExtensions.normalizationPhonePrefix62(hp),
                msg,
                fragment.apiHelper
            )
        } else {
            if (URLUtil.isValidUrl(live)) {
                val intent = Intent(activity, WebviewActivity::class.java)
                intent.putExtras(WebviewActivity.sendBundle(live))
                intent.putExtra("analytics_page", "support_center")
                fragment.startActivity(intent)
            } else {
                // An invalid URL only shows a snackbar, and no page is opened.
                UIExtensions.showSnackBar(activity, "Url tidak valid")
            }
        }
    }
}
