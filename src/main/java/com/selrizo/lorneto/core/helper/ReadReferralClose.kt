/*
 * Extension on DataStoreViewModel that collects the preference flow for key, with default as the
 * fallback, through a ReferralCloseCollector so decrypted values land in ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun<T> DataStoreViewModel.readReferralClose(key: Preferences.Key<T>, default: T, ref: Ref.ObjectRef<String>) {
    // collect suspends the caller for as long as this flow keeps emitting.
    dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, key, default).collect(
        ReferralCloseCollector(dataStoreRepository, ref)
    )
}
