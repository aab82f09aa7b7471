/*
 * Streams the value stored under key, with defaultValue as fallback, through CartOrderCollector,
 * which receives the repository and the caller's shared store.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

internal suspend fun DataStoreViewModel.loadCartOrder(
    key: Preferences.Key<Any>,
    defaultValue: Any,
    store: Ref.ObjectRef<Any?>
) {
    with(dataStoreRepository) {
        dataStore.getValueFlow(key, defaultValue)
            .collect(CartOrderCollector(this, store))
    }
}
