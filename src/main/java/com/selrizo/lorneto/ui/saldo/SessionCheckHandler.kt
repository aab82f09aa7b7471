/*
 * Reacts to a Boolean signal, and a false value does nothing. When the value is true and the
 * session is not valid, the user is re-checked by phone through SCHelper.checkUserv2. When the
 * session is valid, the app is reloaded, services are run and the app is launched. The nested
 * PaymentResultHandler gets the check outcome as rc, message and an is_wa flag. It then opens the
 * OTP screen, opens a top-up web page built from the fragment's apiHelper and the item's token, or
 * shows the message.
 */
package com.selrizo.lorneto.ui.saldo

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.DataEncryptItem
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.utils.PrefKey

class SessionCheckHandler(
    private val activity: BaseActivity,
    private val phone: String,
    private val fragment: SaldoFragment,
    private val item: DataEncryptItem
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // Reload, runAllServices and launch run in that order only when the session check
            // passes.
            if (!SCHelper().sessionValid(activity)) {
                SCHelper().checkUserv2(
                    activity,
                    phone,
                    PaymentResultHandler(phone, fragment, item, activity)
                )
            } else {
                SCHelper().reload(activity)
                SCHelper.runAllServices(activity, true)
                SCHelper.launch(activity)
            }
        }
    }

    class PaymentResultHandler(
        private val phone: String,
        private val fragment: SaldoFragment,
        private val item: DataEncryptItem,
        private val activity: BaseActivity
    ) : Function3<String, String, Int, Unit> {
        /**
         * The arguments are the result code, a message and an Int that is forwarded as is_wa.
         */
        override fun invoke(p1: String, p2: String, p3: Int) {
            handleResult(p1, p2, p3)
        }

        private fun handleResult(rc: String, message: String, isWa: Int) {
            // Branches on the rc string. For example, "00" navigates to otpScFragment with phone,
            // type 2 and is_wa, and "404" opens the payment web page. Any other code passes
            // message to SCHelper.info.
            when (rc) {
                "00" -> {
                    val navOption =
                        NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
                    val bundleWa = bundleOf(
                        "phone" to phone, "type" to 2,
                        "is_wa" to isWa
                    )
                    fragment.findNavController().navigate(R.id.otpScFragment, bundleWa)
                }

                "404" -> {
                    // The url is built by plain concatenation: the payment base url, then
                    // v2/list-va, then user set to apiHelper.accessToken, then data set to
                    // item.enc.token.
                    val url =
                        fragment.apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT) + "v2/list-va?user=" + fragment.apiHelper.accessToken + "&data=" + item.enc.token
                    val intent = Intent(activity, WebviewActivity::class.java)
                    val bundle = WebviewActivity.sendBundle(url)
                    intent.putExtras(bundle)
                    intent.putExtra(
                        "analytics_page",
                        "open_top_up"
                    )

                    fragment.startActivity(intent)
                }

                else -> {
                    SCHelper.info(activity, false, message)
                }
            }
        }
    }
}
