/*
 * Picks one OTP entry from a ConfigOtp list and passes its title and next_otp to the fragment's
 * requestOtp. The lowest-numbered entry is used while active; otherwise the fallback candidates
 * are logged and the entry it points to is used.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.ConfigOtp
import com.selrizo.lorneto.core.utils.toJson

class ConfigOtpHandler(
    private val fragment: CourierPaylaterFormFragment,
    private val activity: Activity
) : (ConfigOtp) -> Unit {
    override fun invoke(configOtp: ConfigOtp) {
        handleConfigOtp(configOtp)
    }

    private fun handleConfigOtp(configOtp: ConfigOtp) {
        // Sorting by nomor makes index 0 the lowest-numbered entry; an empty list yields null, so
        // nothing is requested.
        val otp = configOtp.list_otp.sortedBy { it.nomor }.getOrNull(0)
        // When the first OTP entry is inactive, fall back to the entry it points to
        if (otp?.is_active == 0) {
            val otpNext = configOtp.list_otp
                .sortedBy { it.nomor }
                .filter { it.nomor == otp.next_otp }
            logError(fragment, "Otp ${toJson(otpNext)}")
            // If no entry's nomor equals next_otp, the filtered list is empty and no request is
            // made.
            otpNext.getOrNull(0)?.let { fragment.requestOtp(activity, it.title, it.next_otp) }
        } else {
            otp?.let { fragment.requestOtp(activity, it.title, it.next_otp) }
        }
    }
}
