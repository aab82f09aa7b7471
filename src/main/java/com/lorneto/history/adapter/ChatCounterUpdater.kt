/*
 * Shows or hides the unread-chat badge from a CountChatResponse, acting as a callback over the
 * order-active binding.
 */
package com.lorneto.history.adapter

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.chat.CountChatResponse
import com.lorneto.history.databinding.ComponentOrderActiveBinding

class ChatCounterUpdater(
    private val binding: ComponentOrderActiveBinding
) : Function1<CountChatResponse, Unit> {

    override fun invoke(it: CountChatResponse) {
        updateChatCounter(it)
    }

    private fun updateChatCounter(it: CountChatResponse) {
        // Only status "00" counts as success, and its unread count goes to
        // UIExtensions.conditionNotBlink with the badge frame and text; any other status hides the
        // frame.
        if (it.status == "00") {
            UIExtensions.conditionNotBlink(binding.flCounterChat, binding.tvCounterChat, it.values.unread)
        } else {
            UIExtensions.gone(binding.flCounterChat)
        }
    }
}
