/*
 * Shows or hides the typing indicator label on the UI thread as ACIChat reports whether the other
 * side is typing.
 */
package com.bm.aci.chat.ui

import com.bm.aci.chat.core.ACIChat
import com.bm.aci.chat.core.gone
import com.bm.aci.chat.core.visible

class TypingIndicatorListener(private val activity: ChatRoomACIActivity) : ACIChat.TypingListener {
    companion object {
        private fun toggleTypingLabel(activity: ChatRoomACIActivity, isTyping: Boolean) {
            activity.tvChatTypingIndicator.apply {
                // Uses gone rather than an invisible state, so the hidden label takes up no layout
                // space.
                if (isTyping) this.visible() else this.gone()
            }
        }
    }

    override fun onTyping(isTyping: Boolean) {
        activity.runOnUiThread {
            toggleTypingLabel(activity, isTyping)
        }
    }
}
