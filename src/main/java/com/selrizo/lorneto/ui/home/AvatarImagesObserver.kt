/*
 * Callback that loads the first three image strings of a list into the fragment's three circular
 * image views.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.extensions.UIExtensions

// Loads the first three images into the round image views
class AvatarImagesObserver(
    private val fragment: HomeFragment,
) : (List<String>) -> Unit {
    override fun invoke(avatars: List<String>) {
        // A list with only two entries loads nothing, and entries past the third are ignored.
        if (avatars.isNotEmpty() && avatars.size >= 3) {
            with(UIExtensions) {
                fragment.binding.img1.loadCircle(avatars[0])
                fragment.binding.img2.loadCircle(avatars[1])
                fragment.binding.img3.loadCircle(avatars[2])
            }
        }
    }
}
