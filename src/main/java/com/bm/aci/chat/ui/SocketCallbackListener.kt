/*
 * Turns ACIChat socket callbacks for a Room into changes on the chat screen. UI work goes through
 * runOnUiThread into companion helpers. A connect error shows a reconnecting placeholder and
 * disables input, and a later successful connection reverses that and loads the history. A
 * credential failure or a disconnect finishes the activity, while a socket failure only shows a
 * toast.
 */
package com.bm.aci.chat.ui

import android.widget.Toast
import com.bm.aci.chat.api.response.Room
import com.bm.aci.chat.core.ACIChat
import com.bm.aci.chat.core.conditionalEnable
import com.bm.aci.chat.core.gone
import com.bm.aci.chat.core.visible

class SocketCallbackListener(private val activity: ChatRoomACIActivity) : ACIChat.SocketCallback<Room> {

    companion object {
        /**
         * Each step here is undone in showConnected: inputs are disabled, and the loading layout
         * and its text are shown.
         */
        private fun showReconnecting(activity: ChatRoomACIActivity) {
            activity.TAG
            conditionalEnable(false, activity.inputViews)
            activity.layoutPlaceholderLoading.visible()
            activity.tvLoadingInfo.apply {
                visible()
                this.text = "Reconnecting.."
            }
        }

        private fun showConnected(activity: ChatRoomACIActivity, value: Room) {
            activity.TAG
            // Hide loading
            activity.layoutPlaceholderLoading.gone()
            activity.tvLoadingInfo.gone()

            // Display chat history to adapter
            activity.chatAdapter.setData(activity.aciChat.chatHistory)
            // The scroll runs after setData so that lastPosition points at the newest history
            // item.
            activity.chatView.scrollToPosition(activity.chatAdapter.lastPosition)
            conditionalEnable(true, activity.inputViews)

            // Attach listener
            activity.setupListeners(value)

            activity.setupInstantChat()
        }

        private fun showCredentialError(activity: ChatRoomACIActivity, message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            activity.finish()
        }

        private fun showSocketError(activity: ChatRoomACIActivity, message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        private fun finishOnDisconnect(activity: ChatRoomACIActivity) {
            activity.finish()
        }
    }

    /**
     * Only showConnected is posted to the UI thread. The lines after it run right away on the
     * calling thread, so the listeners may be registered before the history appears.
     */
    override fun onConnected(value: Room) {
        activity.runOnUiThread {
            showConnected(activity, value)
        }
        // Save receiver ID
        activity.saveReceiverId(activity.aciChat.credential.receiver_id)

        // Listen to incoming messages, typing, & read chat
        activity.aciChat.listenChat(ChatMessageListener(activity))
        activity.aciChat.listenTyping(TypingIndicatorListener(activity))
        activity.aciChat.listenReadChat(ReadChatListener(activity))
        // Call read chat socket
        activity.aciChat.readChat(value.room_name, activity.credential!!.user_id)
    }

    /**
     * The screen cannot work without valid credentials, so it shows the message and then closes.
     */
    override fun onCredentialFailed(message: String) {
        activity.runOnUiThread {
            showCredentialError(activity, message)
        }
    }

    override fun onSocketFailed(message: String) {
        activity.runOnUiThread {
            showSocketError(activity, message)
        }
    }

    override fun onConnectError() {
        activity.runOnUiThread {
            showReconnecting(activity)
        }
    }

    override fun onDisconnect() {
        activity.runOnUiThread {
            finishOnDisconnect(activity)
        }
    }

    /**
     * Each failure to get the room starts the socket setup again, directly on the calling thread.
     */
    override fun onGetRoomFailed() {
        activity.initSocket()
    }
}
