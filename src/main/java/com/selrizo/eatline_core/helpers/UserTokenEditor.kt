/*
 * A callable edit transform that writes its label under USER_TOKEN_RH in the preferences it
 * receives.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.MutablePreferences

internal class UserTokenEditor(private val label: String) {

    suspend operator fun invoke(settings: MutablePreferences) = settings.set(DataStoreHelper.USER_TOKEN_RH, this.label)
}
