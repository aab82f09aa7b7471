/*
 * Parses a JSON string into ConfigOtp with Gson and hands it to callback. Any exception, including
 * the one from a null parse result, delivers a ConfigOtp with two empty lists instead.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.local.entity.ConfigOtp
import com.google.gson.Gson

class OtpConfigParser(
    private val callback: (ConfigOtp) -> Unit
) : (String) -> Unit {

    override fun invoke(value: String) {
        try {
            val otp = Gson().fromJson(value, ConfigOtp::class.java)
            callback(otp!!)
        } catch (ex: Exception) {
            val empton = ConfigOtp(ArrayList(), ArrayList())
            callback(empton)
        }
    }
}
