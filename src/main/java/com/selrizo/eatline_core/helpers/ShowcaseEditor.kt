/*
 * A callable edit transform that writes its label under SHOW_SHOWCASE_EATLINE in the preferences
 * it receives.
 */
package com.selrizo.eatline_core.helpers

import androidx.datastore.preferences.core.MutablePreferences

internal class ShowcaseEditor(private val label: String) {

    suspend operator fun invoke(settings: MutablePreferences) = settings.set(DataStoreHelper.SHOW_SHOWCASE_EATLINE, this.label)
}
