/*
 * Listens for phone-state broadcasts and, when the phone is ringing and a caller number is
 * present, forwards that number to receivers in this app's own package under the action
 * android.intent.action.last_four_digit, in the extra incoming_number.
 */
package com.selrizo.lorneto.core.data.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

class PhoneStateReceiver: BroadcastReceiver()  {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val extraPhoneState: String? = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
            val extraPhoneNumber: String? = intent?.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)

            if(extraPhoneState == TelephonyManager.EXTRA_STATE_RINGING)
            {
                // Besides null and empty, the literal string "null" is rejected, so only an actual
                // number is forwarded.
                if (!extraPhoneNumber.isNullOrEmpty() && extraPhoneNumber != "null")
                {
                    val intent = Intent("android.intent.action.last_four_digit")
                    intent.putExtra("incoming_number", extraPhoneNumber)
                    context?.let {
                        // Restricting the intent to this package means no other app receives the
                        // forwarded number.
                        intent.setPackage(it.packageName)
                        it.sendBroadcast(intent)
                    }
                }
            }
        } catch (err: Exception) {
            err.message
        }
    }
}
