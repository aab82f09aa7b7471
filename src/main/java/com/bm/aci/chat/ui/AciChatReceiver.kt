package com.bm.aci.chat.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.bm.aci.chat.core.load
import com.bm.aci.chat.core.slideDown
import com.bm.aci.chat.core.slideUp
import org.json.JSONObject

/**
 * Shows an incoming-chat preview card and closes the chat room in response to the
 * "ACI_CHAT_INTENT_FILTER" broadcast. The card's message data arrives as a JSON string extra, and
 * the close request arrives as a boolean extra; one intent can carry both. The incomingVisible
 * flag is shared between onReceive and the companion helpers. Delayed callbacks posted to the main
 * looper use that flag to chain show and hide steps.
 */
class AciChatReceiver(private val activity: ChatRoomACIActivity) : BroadcastReceiver() {

    /**
     * True after slideDown has been called on the card and false after slideUp, so the delayed
     * callbacks can tell which state the card is in.
     */
    private var incomingVisible = false
    /**
     * Pause between hiding the old card and showing it again with new content.
     */
    private val showDelayMs = 500L
    /**
     * How long a shown card stays before slideOutCard hides it.
     */
    private val hideDelayMs = 2000L

    override fun onReceive(context: Context?, intent: Intent?) {
        // Null intents, actions that are null or empty, and any other action are ignored.
        if (intent == null || intent.action.isNullOrEmpty() || intent.action != "ACI_CHAT_INTENT_FILTER") return

        // Get data
        val dataString = intent.getStringExtra("DATA_INCOMING_CHAT") ?: ""
        // A missing or empty payload skips the card, but the close-room flag below is still
        // checked.
        if (dataString.isNotEmpty()) {
            if (activity.enableLogging) {
                // The debug message is built but not written anywhere
                activity.aciChat.tag
                "Chat room got broadcast : $dataString"
            }
            // Handling incoming chat messages
            try {
                // All three getString calls run before any view is touched, so a missing key
                // throws JSONException and leaves the card unchanged.
                val json = JSONObject(dataString)
                val image = json.getString("DATA_INCOMING_CHAT_IMAGE")
                val name = json.getString("DATA_INCOMING_CHAT_NAME")
                val message = json.getString("DATA_INCOMING_CHAT_MESSAGE")
                activity.ivIncomingChatAvatar.load(image)
                activity.tvIncomingChatName.text = name
                activity.tvIncomingChatMessage.text = message
                // When a card is already showing, it is hidden first and shown again 500 ms later
                // with the new content. For example, a second message at t=0 hides the card, and
                // slideInCard shows it at t=500 and schedules a hide at t=2500.
                if (incomingVisible) {
                    activity.cardIncomingChat.slideUp()
                    incomingVisible = false
                    // Callbacks posted earlier are not cancelled; each one checks incomingVisible
                    // when it runs.
                    Handler(Looper.getMainLooper()).postDelayed({
                        slideInCard(this, activity)
                    }, showDelayMs)
                } else {
                    // When the card is hidden, it is shown at once and hidden again after
                    // hideDelayMs (2000 ms).
                    activity.cardIncomingChat.slideDown()
                    incomingVisible = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        slideOutCard(this, activity)
                    }, hideDelayMs)
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }

        // This runs whether or not a chat payload was present.
        val isCloseRoom = intent.getBooleanExtra("CLOSE_CHAT_ROOM", false)
        if (isCloseRoom) {
            val message = intent.getStringExtra("MESSAGE_CLOSE_CHAT_ROOM") ?: ""
            if (message.isNotEmpty()) {
                // With a message, the room closes only through ChatRoomCloseAction, which sets
                // RESULT_OK and finishes; without one, it closes immediately.
                activity.showConfirmDialog(message, ChatRoomCloseAction(activity))
            } else {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * Shows the card only if nothing showed it during the delay, then schedules its hide.
         */
        private fun slideInCard(chatReceiver: AciChatReceiver, activity: ChatRoomACIActivity) {
            if (!chatReceiver.incomingVisible) {
                activity.cardIncomingChat.slideDown()
                chatReceiver.incomingVisible = true
                Handler(Looper.getMainLooper()).postDelayed({
                    slideOutCard(chatReceiver, activity)
                }, chatReceiver.hideDelayMs)
            }
        }

        /**
         * Does nothing if the card was already hidden, so extra scheduled hides do no harm.
         */
        private fun slideOutCard(chatReceiver: AciChatReceiver, activity: ChatRoomACIActivity) {
            if (chatReceiver.incomingVisible) {
                activity.cardIncomingChat.slideUp()
                chatReceiver.incomingVisible = false
            }
        }
    }
}
