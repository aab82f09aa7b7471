/*
 * Appends each chat message from ACIChat to the adapter on the UI thread, scrolls to the new last
 * position, then calls setupInstantChat.
 */
package com.bm.aci.chat.ui

import com.bm.aci.chat.api.response.Chat
import com.bm.aci.chat.core.ACIChat

class ChatMessageListener(private val activity: ChatRoomACIActivity) : ACIChat.MessageListener {
    companion object {
        private fun addMessageToList(activity: ChatRoomACIActivity, chat: Chat) {
            activity.chatAdapter.addData(chat)
            // The scroll uses lastPosition read after addData, so it includes the new message.
            activity.chatView.scrollToPosition(activity.chatAdapter.lastPosition)
            activity.setupInstantChat()
        }
    }

    override fun onMessageReceived(chat: Chat) {
        activity.runOnUiThread {
            addMessageToList(activity, chat)
        }
    }
}
