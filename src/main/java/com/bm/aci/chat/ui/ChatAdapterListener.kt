/*
 * Forwards chat adapter events to the activity: a long click copies the message text, and an image
 * click opens a preview of that URL.
 */
package com.bm.aci.chat.ui

import com.bm.aci.chat.core.copy
import com.bm.aci.chat.ui.adapter.ChatACIAdapter

class ChatAdapterListener(private val activity: ChatRoomACIActivity) : ChatACIAdapter.ChatAdapterCallback {
    override fun onLongClicked(text: String) {
        activity.copy(text)
    }

    override fun onImageClicked(url: String) {
        activity.showImagePreview(url)
    }
}
