/*
 * Base fragment for the OTP screens that holds two typing-analytics helpers, one for phone text
 * and one for OTP text. Each helper is created on first use and then reused, so it keeps its state
 * across keystrokes. It also maps a service id string to a ride order value and opens customer
 * support. Support details arrive through an apiHelper callback, and the help URL decides the
 * route: an empty URL goes to UIExtensions.sendingMsgWA, a valid URL opens WebviewActivity, and
 * anything else shows a toast.
 */
package com.selrizo.lorneto.ui.otp

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.utils.Transport

abstract class OtpBaseFragment : BaseFragment(){
    var typingPhoneAnalyticsHelper: TypingAnalyticsHelper? = null
    fun sendPhoneTypingAnalytics(
        context: Context,
        analyticsPageName: String,
        currentText: String
    ) {
        // Created only on the first call, so the context and page name from that first call stay
        // in use for every later call.
        if (typingPhoneAnalyticsHelper == null) {
            typingPhoneAnalyticsHelper = TypingAnalyticsHelper(
                context,
                analyticsPageName,
                "phone_inserted",
                "phone_erased",
                apiHelper
            )
        }
        typingPhoneAnalyticsHelper?.processAnalytics(currentText)
    }
    var typingOtpAnalyticsHelper: TypingAnalyticsHelper? = null
    fun sendOTPTypingAnalytics(
        context: Context,
        analyticsPageName: String,
        currentText: String
    ) {
        // As with the phone helper, this one is built once and then reused, so later page names
        // are ignored.
        if (typingOtpAnalyticsHelper == null) {
            typingOtpAnalyticsHelper = TypingAnalyticsHelper(
                context,
                analyticsPageName,
                "otp_inserted",
                "otp_erased",
                apiHelper
            )
        }

        typingOtpAnalyticsHelper?.processAnalytics(currentText)
    }
    /**
     * Keeps only the digits and maps RIDE_SPESIAL to itself and any other id to RIDE; toInt throws
     * if the kept text is not a valid Int.
     */
    fun orderIdlayananRide(idLayanan :String): Int {
        val idService = regexOnlyNumber(idLayanan).toInt()
        val order =  when (idService) {
            Transport.RIDE_SPESIAL.value -> {
                Transport.RIDE_SPESIAL.value
            }
            else -> {
                Transport.RIDE.value
            }
        }
        return order
    }
    fun callSupport() {
        // Returns without doing anything when the fragment has no base activity.
        val baseActivity = baseActivity ?: return
        // The third callback value is ignored.
        apiHelper.getCustomerSupport(baseActivity) { hp, urlHelp, _ ->
            when {
                // The empty check comes first, so an empty URL never reaches URL validation.
                urlHelp.isEmpty() -> UIExtensions.sendingMsgWA(
                    baseActivity,
                    UIExtensions.normalizationPhonePrefix62(hp),
                    "",
                    apiHelper
                )
                URLUtil.isValidUrl(urlHelp) -> {
                    val intent = Intent(baseActivity, WebviewActivity::class.java)
                    intent.putExtras(WebviewActivity.sendBundle(urlHelp))
                    intent.putExtra("analytics_page", "support_center")
                    startActivity(intent)
                }
                else -> UIExtensions.showToast(baseActivity, "Url tidak valid")
            }
        }
    }
}
