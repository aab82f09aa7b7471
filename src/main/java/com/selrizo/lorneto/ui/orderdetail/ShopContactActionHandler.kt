/*
 * Chooses how to contact the shop for an order. When live is empty it sends a WhatsApp message to
 * the phone number, and otherwise it opens live as a URL in WebviewActivity. The class is a
 * four-string function, so it can be passed as a callback, and invoke only forwards its arguments.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.content.Intent
import android.webkit.URLUtil
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class ShopContactActionHandler(
    private val activity: BaseActivity,
    private val fragment: OrderDetailShopFragment
) : (String, String, String, String) -> Unit {

    override fun invoke(hp: String, live: String, s: String, textMsgOrder: String) {
        handleContactAction(hp, live, s, textMsgOrder)
    }

    fun handleContactAction(hp: String, live: String, s: String, textMsgOrder: String) {
        if (live.isEmpty()) {
            // The phone number goes through the prefix-62 normalization first, and every
            // "#order_id" placeholder in the message template is replaced with the fragment's
            // dataOrderId.
            UIExtensions.sendingMsgWA(
                activity,
                UIExtensions.normalizationPhonePrefix62(hp),
                textMsgOrder.replace("#order_id", fragment.dataOrderId.toString()),
                fragment.apiHelper
            )
        } else {
            // A live value that is not empty but is not a valid URL shows a snackbar and launches
            // nothing.
            if (URLUtil.isValidUrl(live)) {
                val intent = Intent(activity, WebviewActivity::class.java)
                intent.putExtras(
                    WebviewActivity.sendBundle(live)
                )
                // The launch is tagged with analytics_page "support_center" in addition to the URL
                // bundle.
                intent.putExtra(
                    "analytics_page",
                    "support_center"
                )
                activity.startActivity(intent)
            } else {
                UIExtensions.showSnackBar(activity, "Url tidak valid")
            }
        }
    }
}
