/*
 * Clears the shared typing flag and sends a "not typing" event for the room. The BooleanRef lets
 * whoever posts this runnable see the reset.
 */
package com.bm.aci.chat.ui

import com.bm.aci.chat.api.response.Room
import kotlin.jvm.internal.Ref

class TypingStopRunnable(private val typingFlag: Ref.BooleanRef, private val activity: ChatRoomACIActivity, private val room: Room) : Runnable {
    override fun run() {
        typingFlag.element = false
        activity.aciChat.typing(activity.credential!!.user_id, typingFlag.element, room.room_name)
    }
}
