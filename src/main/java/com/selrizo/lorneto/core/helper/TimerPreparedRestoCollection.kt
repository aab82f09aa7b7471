/*
 * Feeds each DataStore emission for key into TimerPreparedRestoCollector, which writes into the
 * shared result.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref

/** Mengumpulkan nilai terenkripsi dari DataStore ke [result] lewat [TimerPreparedRestoCollector]. */
suspend fun DataStoreViewModel.collectTimerPreparedResto(
    key: Preferences.Key<Any>,
    default: Any,
    result: Ref.LongRef
) {
    // collect returns only when the flow ends; result then holds the last write.
    dataStoreRepository.let { repo ->
        repo.getValueFlow(repo.dataStore, key, default)
            .collect(TimerPreparedRestoCollector(repo, result))
    }
}
