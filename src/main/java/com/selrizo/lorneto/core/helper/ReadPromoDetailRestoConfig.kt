/*
 * Extension on DataStoreViewModel that collects the preference flow for key, with default as the
 * fallback, through a PromoDetailRestoConfigCollector. Each decrypted value is parsed into a
 * config and written to ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.local.entity.PromoDetailRestoConfig
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun<T> DataStoreViewModel.readPromoDetailRestoConfig(key: Preferences.Key<T>, default: T, ref: Ref.ObjectRef<PromoDetailRestoConfig>) {
    // collect suspends the caller for as long as this flow keeps emitting, and ref is updated on
    // each emission.
    dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, key, default).collect(
        PromoDetailRestoConfigCollector(dataStoreRepository, ref)
    )
}
