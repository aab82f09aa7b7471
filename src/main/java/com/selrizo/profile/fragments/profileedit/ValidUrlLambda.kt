/*
 * Records the YouTube URL check on the fragment and, when valid, launches the panel coroutine in
 * the fragment's lifecycle scope.
 */
package com.selrizo.profile.fragments.profileedit

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Lambda: on URL validated (launch coroutine) */
class ValidUrlLambda(
    private val fragment: ProfileEditFragment,
) : Function2<Boolean, String, Unit> {

    override fun invoke(ok: Boolean, title: String) {
        fragment.isValidUrl = ok
        // A valid URL with an empty title leaves the panel hidden.
        if (ok and title.isNotEmpty()) {
            fragment.lifecycleScope.launch {
                YoutubePanelCoroutine(fragment, title).invoke()
            }
        }
    }
}
