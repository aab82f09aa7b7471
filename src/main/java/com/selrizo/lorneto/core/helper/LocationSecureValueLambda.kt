/*
 * Collects getValueFlow for key into a LocationSecureValueCollector, which decrypts and parses
 * each emission into the shared ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LocationSecureValueLambda(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<Any?>,
    private val value: Any?,
    private val ref: Ref.ObjectRef<Any?>
) {
    suspend fun invoke(scope: CoroutineScope) {
        model.dataStoreRepository.run {
            // If the repository has no secret key, every emission is skipped and ref keeps its
            // earlier element.
            getValueFlow(dataStore, key, value).collect(LocationSecureValueCollector(this, ref))
        }
    }
}
