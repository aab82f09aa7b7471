/*
 * Suspends to start the background service for a user with a phone number, then opens the main
 * activity as a fresh task.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import android.content.Intent

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity

import kotlinx.coroutines.delay

class ServiceStartCoroutine(private val user: User, private val activity: BaseActivity, private val fragment : OtpInputCallingFragment ) {

    suspend fun run() {
        if (user.isNotNull() && user.phone.isNotEmpty()) {
            // Waits half a second before starting the service; the wait is skipped when the phone
            // is empty.
            delay(500)
            RabbitService().startService(activity, activity, user.phone, "")
        }

        Intent(activity, MainActivity::class.java).apply {
            // Clearing the task drops the OTP screens so back does not return to them.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }.also {
            fragment.startActivity(it)
        }
    }
}
