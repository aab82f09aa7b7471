/*
 * Handles a support contact request from order detail.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.content.Intent
import android.webkit.URLUtil
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class SupportContactAction(
    private val activity: BaseActivity,
    private val fragment: OrderDetailFragment
) : (String, String, String, String) -> Unit {
    
    override fun invoke(hp: String, live: String, adminMsg: String, textMsgOrder: String) {
        sendSupportMessage(hp, live, adminMsg, textMsgOrder)
    }
    
    private fun sendSupportMessage(hp: String, live: String, adminMsg: String, textMsgOrder: String) {
        // An empty live link selects the chat path: the message template has every #order_id
        // replaced with the fragment's order id and is sent to the normalized phone number.
        if (live.isEmpty()) {
            UIExtensions.sendingMsgWA(
                activity,
                UIExtensions.normalizationPhonePrefix62(hp),
                textMsgOrder.replace("#order_id", fragment.dataOrderId.toString()),
                fragment.apiHelper
            )
        } else {
            // A non-empty link must be a valid URL to open in WebviewActivity, tagged with the
            // support_center analytics page. Otherwise only a snackbar is shown and no contact is
            // made.
            if (URLUtil.isValidUrl(live)) {
                activity.startActivity(Intent(activity, WebviewActivity::class.java).apply {
                    putExtras(WebviewActivity.sendBundle(live))
                    putExtra("analytics_page", "support_center")
                })
            } else {
                UIExtensions.showSnackBar(activity, "Url tidak valid")
            }
        }
    }
}
