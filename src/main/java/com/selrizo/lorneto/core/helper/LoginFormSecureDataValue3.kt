/*
 * Reads a preference as a flow from the view model's repository and collects every emission
 * through LoginFormSecureDataValue4Collector, which writes each decrypted value into retval.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

/**
 * The result is written into retval.element rather than returned, and it keeps its old value when
 * decryption yields nothing.
 */
suspend fun loginFormSecureDataValue3(model: DataStoreViewModel, key: Preferences.Key<Any?>, defaultValue: Any, retval: Ref.ObjectRef<String?>) {
    val dataStoreRepository = model.dataStoreRepository
    dataStoreRepository.getValueFlow(
        dataStoreRepository.dataStore, key, defaultValue).collect(LoginFormSecureDataValue4Collector(dataStoreRepository, retval))
}
