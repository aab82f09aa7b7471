/*
 * Serves as a (response, status) function. A successful chat-count response goes straight to the
 * callback; any other status shows the response description as a toast and passes an empty
 * CountChatResponse instead.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity

import com.selrizo.lorneto.core.data.response.chat.CountChatResponse
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.utils.RC

class ChatCountResultHandler(
    private val callback: (CountChatResponse) -> Unit,
    private val activity: Activity
) : (CountChatResponse?, Int) -> Unit {

    private fun handleResult(response: CountChatResponse?, status: Int) {
        when (status) {
            RC().SUCCESS -> {
                response?.let { callback(it) }
            }
            else -> {
                // A null response skips both branches, so the callback is not called.
                response?.let {
                    UIExtensions.showToast(activity, it.description)
                    callback(CountChatResponse())
                }
            }
        }
    }

    override fun invoke(response: CountChatResponse?, status: Int) {
        handleResult(response, status)
    }
}
