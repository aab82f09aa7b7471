/*
 * A callable edit transform that writes its label under USER_PHOTO in the preferences it receives.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.MutablePreferences

internal class UserPhotoEditor(private val label: String) {

    suspend operator fun invoke(settings: MutablePreferences) = settings.set(DataStoreHelper.USER_PHOTO, this.label)
}
