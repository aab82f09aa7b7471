/*
 * Routes a contact request either to a chat message for a phone number or to an in-app web page,
 * depending on whether the live link is empty. The class is itself a four-String function, so
 * callers can pass it as a lambda. invoke forwards to onContactAction.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil

import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class ContactAction(
    private val activity: BaseActivity,
    private val fragment: OrderDetailBaseFragment
): (String, String, String, String) -> Unit {
    fun onContactAction(hp: String,live: String,triggerSelf: String,textMsgOrder: String){
        if (live.isEmpty()){
            // An empty live value sends a message to the phone after normalizationPhonePrefix62,
            // with every "#order_id" in the template replaced by the fragment's current
            // dataOrderId.
            UIExtensions.sendingMsgWA(
                activity as BaseActivity,
                UIExtensions.normalizationPhonePrefix62(hp),
                textMsgOrder.replace("#order_id", fragment.dataOrderId.toString()),fragment.apiHelper
            )
        }else{
            // A non-empty live value that fails URLUtil.isValidUrl opens nothing and only shows a
            // snackbar.
            if (URLUtil.isValidUrl(live)){
                val context: Context = activity
                val intent = Intent(activity, WebviewActivity::class.java)
                intent.putExtras(WebviewActivity.sendBundle(live))
                intent.putExtra("analytics_page","support_center")
                context.startActivity(intent)
            }else{
                UIExtensions.showSnackBar(activity, "Url tidak valid")
            }
        }
    }

    override fun invoke(hp: String, live: String, triggerSelf: String, textMsgOrder: String) {
        onContactAction(hp,live,triggerSelf,textMsgOrder)
    }
}
