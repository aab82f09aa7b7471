/*
 * Receives the support contacts fetched for the ongoing-courier screen and picks one channel. With
 * an empty live_chat it sends txtMsgOrder through sendingMsgWA to the HP number after
 * normalizationPhonePrefix62. With a valid live_chat URL it opens that URL in WebviewActivity.
 * Otherwise it shows a snackbar.
 */
package com.selrizo.lorneto.ui.order

import android.content.Intent
import android.webkit.URLUtil

import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class CustomerSupportCallback(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingCourierFragment,
): (String, String, String, String) -> Unit {
    override fun invoke(HP: String, live_chat: String, tawkto: String, txtMsgOrder: String) {
        handleSupportResponse(HP,live_chat,tawkto,txtMsgOrder)
    }

    private fun handleSupportResponse(HP: String, live_chat: String, tawkto: String, txtMsgOrder: String){
        with(UIExtensions) {
            if (live_chat.isEmpty()) {
                sendingMsgWA(
                    activity,
                    UIExtensions.normalizationPhonePrefix62(HP),
                    txtMsgOrder.replace("#order_id", fragment.summary.order_id.toString(), false),
                    fragment.apiHelper
                )
            } else if (URLUtil.isValidUrl(live_chat)) {
                // The "analytics_page" extra is added on top of the bundle built by sendBundle.
                fragment.startActivity(
                    Intent(activity, WebviewActivity::class.java).putExtras(
                        WebviewActivity.sendBundle(
                            live_chat
                        )
                    ).putExtra("analytics_page", "support_center")
                )
            } else {
                UIExtensions.showSnackBar(activity, "Url tidak valid")
            }
        }
    }
}
