/*
 * Reads one stored preference as a flow and passes each emission to SkipInterestCollector, which
 * decides whether onboarding data is loaded before interests are skipped.
 */
package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun skipInterestSecureData(
    model: DataStoreViewModel,
    key: Preferences.Key<Any>,
    default: Any,
    activity: AuthActivity
) {
    val repository = model.dataStoreRepository

    repository.getValueFlow(repository.dataStore, key, default)
        .collect(SkipInterestCollector(repository, activity))

}
