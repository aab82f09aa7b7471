/*
 * Collects getValueFlow for key from the view model's repository into a
 * LocationDestinSecureValueCollector, which decrypts and parses each emission into the shared ref.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LocationDestinSecureValueLambda(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<Any?>,
    private val value: Any?,
    private val ref: Ref.ObjectRef<Any?>
) {
    suspend fun invoke(scope: CoroutineScope) {
        model.dataStoreRepository.run {
            // Inside run, this is the repository, so the collector decrypts with that repository's
            // secret key and security helper.
            getValueFlow(dataStore, key, value).collect(
                LocationDestinSecureValueCollector(
                    this,
                    ref
                )
            )
        }
    }
}
