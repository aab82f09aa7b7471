/*
 * Takes the selected photo paths from a result intent and processes only the first.
 */
package com.selrizo.profile.fragments.profileedit

import android.content.Intent
import java.util.ArrayList

class PhotoResultCoroutine(
    private val intent: Intent,
    private val fragment: ProfileEditFragment
) {
    suspend operator fun invoke() {
        val selectedPhotos = ArrayList<String>()
        // Precondition: the intent holds a non-empty SELECTED_PHOTOS list.
        selectedPhotos.addAll(intent.getStringArrayListExtra("SELECTED_PHOTOS")!!)
        fragment.processPhotoTaken(selectedPhotos[0])
    }
}
