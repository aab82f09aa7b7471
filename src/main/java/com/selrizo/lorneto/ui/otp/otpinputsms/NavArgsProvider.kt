package com.selrizo.lorneto.ui.otp.otpinputsms

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provides the navigation args bundle for OtpInputSmsFragment via NavArgs delegate.
 */
class NavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) return arguments
        // Fails at first access when the fragment was opened without arguments, rather than
        // returning an empty bundle.
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
