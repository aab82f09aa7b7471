/*
 * Closes out an image upload on the chat activity. Both outcomes hide the loading placeholder and
 * re-enable the input views. A failure also shows its error text as a short toast.
 */
package com.bm.aci.chat.ui

import android.widget.Toast
import com.bm.aci.chat.core.ACIChat
import com.bm.aci.chat.core.conditionalEnable
import com.bm.aci.chat.core.gone

internal class UploadImageCallback(private val activity: ChatRoomACIActivity) :
    ACIChat.Callback<String> {
    override fun onFailed(error: String) {
        // runOnUiThread lets this callback be called from any thread. It runs the block at once
        // when already on the UI thread.
        activity.runOnUiThread {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT)
                .show()
            activity.layoutPlaceholderLoading.gone()
            conditionalEnable(true, activity.inputViews)
        }
    }

    override fun onSuccess(value: String) {
        activity.runOnUiThread {
            activity.layoutPlaceholderLoading.gone()
            conditionalEnable(true, activity.inputViews)
        }
    }
}
