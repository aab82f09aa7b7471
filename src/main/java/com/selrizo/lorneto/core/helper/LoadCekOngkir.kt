/*
 * Loads a RideCekOngkir from DataStore by feeding the flow for key, with defaultValue as fallback,
 * to CekOngkirCollector.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

internal suspend fun DataStoreViewModel.loadCekOngkir(
    key: Preferences.Key<Any>,
    defaultValue: Any,
    store: Ref.ObjectRef<RideCekOngkir>
) {
    with(dataStoreRepository) {
        // Inside with, this is dataStoreRepository, which the collector uses for its key and
        // decryption.
        dataStore.getValueFlow(key, defaultValue)
            .collect(CekOngkirCollector<Any?>(this, store))
    }
}
