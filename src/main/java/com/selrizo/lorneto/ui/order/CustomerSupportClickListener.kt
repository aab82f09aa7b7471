/*
 * On click, fetches the customer-support contacts and picks a channel. An empty live-chat link
 * sends a WhatsApp message to the normalized support number. A valid live-chat URL opens
 * WebviewActivity instead. Any other value shows an invalid-URL snackbar.
 */
package com.selrizo.lorneto.ui.order

import android.content.Intent
import android.view.View
import android.webkit.URLUtil
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class CustomerSupportClickListener(
    private val fragment: OrderOngoingCarFragment,
    private val activity: BaseActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The third callback value is ignored, and only the phone number, the live link and the
        // message template are used.
        fragment.apiHelper.getCustomerSupport(activity) { hp, live, _, textMsgOrder ->
            // Without a live-chat link the support contact is reached over WhatsApp
            if (live.isEmpty()) {
                // Before sending, the #order_id placeholder in the template is replaced with the
                // order id from the fragment's summary order.
                UIExtensions.sendingMsgWA(
                    activity,
                    UIExtensions.normalizationPhonePrefix62(hp),
                    textMsgOrder.replace(
                        "#order_id",
                        fragment.summaryOrder.order_id.toString()
                    ),
                    fragment.apiHelper
                )
            } else
                if (URLUtil.isValidUrl(live)) {
                    val intent = Intent(activity, WebviewActivity::class.java)
                    intent.putExtras(WebviewActivity.sendBundle(live))
                    // The analytics_page extra tags the opened web view as the support center
                    // page.
                    intent.putExtra("analytics_page", "support_center")
                    fragment.startActivity(intent)
                } else UIExtensions.showSnackBar(activity, "Url tidak valid")
        }
    }
}
