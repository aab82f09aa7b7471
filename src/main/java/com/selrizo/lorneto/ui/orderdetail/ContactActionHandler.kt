/*
 * Routes a contact request for an order either to a phone message or to an in-app web page,
 * depending on whether a live URL string is supplied. The class is also a four-string function, so
 * it can be passed straight in as a callback; invoke forwards to handleContact in the same
 * argument order.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.content.Intent
import android.webkit.URLUtil
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class ContactActionHandler(
    private val activity: BaseActivity,
    private val fragment: OrderDetailCourierFragment
) :
    (String, String, String, String) -> Unit {
    fun handleContact(
        hp: String,
        live: String,
        mitraName: String,
        textMsgOrder: String
    ) {
        // Only an empty live string takes the phone path. Any other value, even spaces, goes to
        // the URL check.
        if (live.isEmpty()) {
            UIExtensions.sendingMsgWA(
                    activity,
                UIExtensions.normalizationPhonePrefix62(
                    hp
                ),
                textMsgOrder.replace(
                    "#order_id",
                    fragment.dataOrderId.toString()
                ),
                fragment.apiHelper
            )
        } else {
            // A non-empty value that URLUtil rejects shows a snackbar and opens no web view.
            if (URLUtil.isValidUrl(live)) {
                Intent(activity, WebviewActivity::class.java).also {
                    it.putExtras(WebviewActivity.sendBundle(live))
                    it.putExtra("analytics_page", "support_center")
                    activity.startActivity(it)
                }
            } else {
                UIExtensions.showSnackBar(activity, "Url tidak valid")
            }
        }
    }

    override fun invoke(hp: String, live: String, mitraName: String, textMsgOrder: String) {
        handleContact(hp, live, mitraName, textMsgOrder)
    }

}
