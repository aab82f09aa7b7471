/*
 * Closes the chat room with RESULT_OK when invoked.
 */
package com.bm.aci.chat.ui

import android.app.Activity

class ChatRoomCloseAction(private val activity: ChatRoomACIActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
