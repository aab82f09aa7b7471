/*
 * Suspends while it collects the data store flow for the given key and value, and sends each
 * emission to a collector that decrypts it into the fragment.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun loadSecureDataValue(
    model: DataStoreViewModel,
    key: Preferences.Key<Any>,
    value: Any,
    fragment: SaldoRekeningFragment
) {
    val repo = model.dataStoreRepository
    repo.getValueFlow(
        repo.dataStore,
        key,
        value
    ).collect(
        SecureValueCollector(repo, fragment)
    )
}
