/*
 * Loads a list of strings from DataStore by sending the flow for key, which defaults to
 * defaultValue, to DeepLinkAppCollector, which leaves store unchanged on a parse failure.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

internal suspend fun DataStoreViewModel.loadDeepLinkApp(
    key: Preferences.Key<Any>,
    defaultValue: Any,
    store: Ref.ObjectRef<MutableList<String>>
) {
    with(dataStoreRepository) {
        dataStore.getValueFlow(key, defaultValue)
            .collect(DeepLinkAppCollector<Any?>(this, store))
    }
}
