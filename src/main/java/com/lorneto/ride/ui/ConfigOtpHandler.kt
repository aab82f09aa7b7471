/*
 * Picks which OTP channel to request from a ConfigOtp and asks the form fragment to start it with
 * that entry's title and next_otp. Entries are sorted by nomor, and the lowest one is tried first.
 * Nothing is requested when the list is empty.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.ConfigOtp
import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp
import com.selrizo.lorneto.core.utils.toJson

internal class ConfigOtpHandler(
    private val fragment: RidePaylaterFormFragment,
    private val activity: Activity
) {
    fun handleOtpConfig(configOtp: ConfigOtp) {
        val sortedOtps = configOtp.list_otp.sortedBy { it.nomor }
        if (sortedOtps.isNotEmpty()) {
            val otp = sortedOtps[0]
            // Any is_active value other than 0 counts as active. For example, with entries nomor 1
            // (is_active 0, next_otp 2) and nomor 2 (active), entry 2 is requested.
            when (otp.is_active) {
                // First OTP channel inactive: fall back to the one it points to
                0 -> {
                    // The fallback is the entry whose nomor equals next_otp. If several match, the
                    // first in sorted order wins. If none match, no request is made.
                    val nextOtp: List<DefinisiListOtp> = configOtp.list_otp.sortedBy { it.nomor }
                        .filter { it.nomor == otp.next_otp }
                    fragment.logError("Otp ${nextOtp.toJson()}")
                    if (nextOtp.isNotEmpty()) {
                        fragment.requestOtp(
                            ctx = activity,
                            title = nextOtp[0].title,
                            nextOtp = nextOtp[0].next_otp
                        )
                    }
                }
                else -> {
                    fragment.requestOtp(
                        ctx = activity,
                        title = otp.title,
                        nextOtp = otp.next_otp
                    )
                }
            }
        }
    }
}
