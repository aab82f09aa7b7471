/*
 * Collects the value flow for key and defaultValue with the review collector, so result ends up
 * holding the last decrypted text.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun getDataIsReviewSecureValue(
    model: DataStoreViewModel,
    key: Preferences.Key<Any?>,
    defaultValue: Any?,
    result: Ref.ObjectRef<Any?>
) {
   val repo = model.dataStoreRepository

    repo.getValueFlow(repo.dataStore, key, defaultValue).collect(GetDataIsReviewCollector(repo, result))
}
