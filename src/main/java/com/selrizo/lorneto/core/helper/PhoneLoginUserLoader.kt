/*
 * Collects the repository's flow for the key and value through a PhoneLoginUserCollector, so the
 * caller's ref receives each decrypted account as it arrives.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun loadPhoneLoginUser(
    model: DataStoreViewModel,
    key: Preferences.Key<*>,
    value: Any?,
    ref: Ref.ObjectRef<Any?>
) {
    val repository = model.dataStoreRepository
    repository.getValueFlow(repository.dataStore, key, value)
        .collect(PhoneLoginUserCollector(repository, ref))
}
