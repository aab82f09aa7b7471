/*
 * Reads the stored value for key, falling back to defaultValue, and collects it into a
 * ProfileEditCollector. Each emitted value then drives the merge and save sequence.
 */
package com.selrizo.profile.fragments.profileedit

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.loadSecureData(
    key: Preferences.Key<String>,
    defaultValue: String,
    fragment: ProfileEditFragment,
    account: CustomeGoogleAccount
) {
    // collect suspends the caller until the flow completes.
    dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, key, defaultValue).collect(
        ProfileEditCollector(
            dataStoreRepository, fragment, account
        )
    )
}
