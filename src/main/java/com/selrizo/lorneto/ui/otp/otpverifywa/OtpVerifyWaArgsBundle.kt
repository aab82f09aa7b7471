/*
 * Supplies the fragment's arguments Bundle as a function value, and throws IllegalStateException
 * when the fragment has no arguments set.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import android.os.Bundle
import androidx.fragment.app.Fragment

class OtpVerifyWaArgsBundle (
    private val fragment:Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        val result = fragment.arguments
        if (result != null) {
            return result
        } else {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }

}
