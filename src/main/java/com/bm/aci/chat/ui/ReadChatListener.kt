/*
 * Reacts to read events from ACIChat. When the event's roomUser equals the current credential's
 * user_id, it waits 300 ms on the main looper and then marks all of the user's own messages as
 * read in the adapter.
 */
package com.bm.aci.chat.ui

import android.os.Handler
import android.os.Looper
import com.bm.aci.chat.core.ACIChat

class ReadChatListener(private val activity: ChatRoomACIActivity) : ACIChat.ReadChatListener {
    companion object {
        private fun refreshMessagesAfterRead(activity: ChatRoomACIActivity) {
            activity.chatAdapter.readAllMyMessages()
        }

        private fun scheduleReadRefresh(activity: ChatRoomACIActivity) {
            Handler(Looper.getMainLooper()).postDelayed({
                refreshMessagesAfterRead(activity)
            }, 300)
        }
    }

    override fun onRead(roomId: String, roomName: String, roomUser: String) {
        // Throws if credential is null; events for any other user are ignored.
        if (roomUser == activity.credential!!.user_id) {
            activity.runOnUiThread {
                scheduleReadRefresh(activity)
            }
        }
    }
}
