package com.selrizo.lorneto.ui.order

import android.content.Intent
import android.webkit.URLUtil
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

/**
 * Picks a support channel: WhatsApp when there is no live-chat link, a web view for a valid URL,
 * otherwise a snackbar.
 */
class CustomerSupportCallback(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingRideFragment
) : (String, String, String, String) -> Unit {

    override fun invoke(hp: String, live: String, unusedParam: String, textMsgOrder: String) {
        handleSupportChoice(hp, live, unusedParam, textMsgOrder)
    }

    private fun handleSupportChoice(hp: String, live: String, unusedParam: String, textMsgOrder: String) {
        when {
            // No live-chat link: contact support over WhatsApp instead
            live.isEmpty() -> {
                // The "#order_id" placeholder in the message is replaced with the current order id
                // before sending.
                UIExtensions.sendingMsgWA(
                    activity,
                    UIExtensions.normalizationPhonePrefix62(hp),
                    textMsgOrder.replace("#order_id", fragment.summaryOrder.order_id.toString()),
                    fragment.apiHelper
                )
            }

            // A non-empty link that fails URL validation falls through to the snackbar.
            URLUtil.isValidUrl(live) -> {
                val intent = Intent(activity, WebviewActivity::class.java)
                intent.putExtras(WebviewActivity.sendBundle(live))
                intent.putExtra("analytics_page", "support_center")
                fragment.startActivity(intent)
            }

            else -> {
                UIExtensions.showSnackBar(activity, "Url tidak valid")
            }
        }
    }
}
