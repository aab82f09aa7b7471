/*
 * Passes every order-update message from RabbitDataReceiver, null included, to the fragment's
 * handleRabbitMessage along with its apiHelper's dataOrderReceiver.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.service.RabbitDataReceiver

class RabbitOrderListener(private val fragment: OrderOngoingBaseFragment) : RabbitDataReceiver.Listener {
    override fun rabbitOrderUpdate(message: String?) {
        fragment.handleRabbitMessage(fragment.apiHelper.dataOrderReceiver, message)
    }
}
