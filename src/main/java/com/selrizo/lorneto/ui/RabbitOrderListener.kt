/*
 * Relays broker order updates to the activity: active orders are refetched first, then the raw,
 * possibly null, message is handled.
 */
package com.selrizo.lorneto.ui

import com.selrizo.lorneto.service.RabbitDataReceiver

class RabbitOrderListener(private val activity: MainActivity) : RabbitDataReceiver.Listener {
    override fun rabbitOrderUpdate(message: String?) {
        activity.fetchActiveOrders()
        activity.handleRabbitMessage(message)
    }
}
