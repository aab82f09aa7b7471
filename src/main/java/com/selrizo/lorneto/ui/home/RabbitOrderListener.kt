package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.service.RabbitDataReceiver

/**
 * Forwards each order update message, which may be null, together with the API helper's order
 * receiver to the fragment.
 */
class RabbitOrderListener(private val fragment: HomeFragment) :
    RabbitDataReceiver.Listener {
    override fun rabbitOrderUpdate(message: String?) {
        fragment.showMessage(fragment.apiHelper.dataOrderReceiver, message)
    }
}
