package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Both outcomes are ignored, so the result of any call given this callback is discarded.
 */
class TopTierCallback : RemoteCallback<String> {
    override fun do_callback(callbackCode: Int, response: String) {}

    override fun failed_callback(responseCode: Int, response: String) {}
}
