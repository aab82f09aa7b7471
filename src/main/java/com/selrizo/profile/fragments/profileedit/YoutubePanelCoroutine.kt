/*
 * Waits half a second, then shows the YouTube panel with the channel title and sets its close icon
 * to hide the panel again.
 */
package com.selrizo.profile.fragments.profileedit

import android.view.View
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.visible
import kotlinx.coroutines.delay

class YoutubePanelCoroutine(
    private val fragment: ProfileEditFragment,
    private val title: String
) {
    suspend operator fun invoke() {
        // If the calling scope is cancelled during this wait, the panel is not shown.
        delay(500)
        fragment.binding.youtubePanel.visible()
        fragment.binding.tvChannel.setText(title)
        fragment.binding.icCloseYoutube.setOnClickListener { onCloseYoutubeClicked(fragment, it) }
    }

    companion object {
        /** Hides the YouTube panel */
        @JvmStatic
        fun onCloseYoutubeClicked(fragment: ProfileEditFragment, view: View) {
            // Only hides the panel; the tvChannel text is left as it is.
            fragment.binding.youtubePanel.gone()
        }
    }
}
