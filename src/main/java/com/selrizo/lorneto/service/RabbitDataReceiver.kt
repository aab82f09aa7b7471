/*
 * Forwards order-update strings carried in broadcast intents to a Listener. It also provides a
 * registration helper that applies an export flag on platforms that support one.
 */
package com.selrizo.lorneto.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

class RabbitDataReceiver(val mListener: Listener) : BroadcastReceiver() {

    interface Listener {
        fun rabbitOrderUpdate(message: String?)
    }

    fun compatRegisterReceiver(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        exported: Boolean
    ) {
        // From Android 13 (TIRAMISU), dynamic receivers take an explicit exported or not-exported
        // flag. Earlier versions use the plain overload, and the exported argument is unused
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, if (exported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, a missing "order_notif_data" extra or an empty string all skip the
        // listener call.
        val data = intent?.getStringExtra("order_notif_data")
        data?.let {
            if (it.isNotEmpty()) {
                mListener.rabbitOrderUpdate(it)
            }
        }
    }
}
