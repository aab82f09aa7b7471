/*
 * Picks which OTP entry to request from a ConfigOtp and passes its title and next_otp to the
 * fragment's requestOtp. Entries are ranked by nomor. The lowest-numbered entry is used when its
 * is_active is not 0. Otherwise the entry whose nomor equals that entry's next_otp is used. An
 * empty list_otp requests nothing.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.ConfigOtp
import com.selrizo.lorneto.core.utils.toJson

class ConfigOtpHandler(
    private val fragment: ShopPaylaterFormFragment,
    private val activity: Activity
) : (ConfigOtp) -> Unit {

    override fun invoke(configOtp: ConfigOtp) {
        handleConfig(configOtp)
    }

    fun handleConfig(configOtp: ConfigOtp) {
        configOtp.let {
            // sortedWith returns a new ascending list, so otp[0] is the lowest nomor and list_otp
            // itself keeps its order.
            val otp = it.list_otp.sortedWith(OtpNomorComparator1())
            if (otp.isNotEmpty()) {
                val firstOtp = otp[0]
                // An inactive first entry falls back to the entry its next_otp points to
                if (firstOtp.is_active == 0) {
                    // No nomor matching next_otp gives an empty result and no request. For
                    // example, nomor 1 inactive with next_otp 2 requests entry 2; among several
                    // matches the stable sort keeps list_otp order.
                    val nextOtp = it.list_otp.sortedWith(OtpNomorComparator2()).filter { otp ->
                        otp.nomor == firstOtp.next_otp
                    }
                    fragment.logError("Otp ${toJson(nextOtp)}")
                    if (nextOtp.isNotEmpty()) {
                        // The fallback entry's own is_active is not checked before requesting it.
                        fragment.requestOtp(activity, nextOtp[0].title, nextOtp[0].next_otp)
                    }
                } else {
                    fragment.requestOtp(activity, firstOtp.title, firstOtp.next_otp)
                }
            }

        }
    }
}
