package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend inline fun <reified T> DataStoreViewModel.registerV2SecureValue2(
    key: Preferences.Key<T>,
    defaultValue: T,
    result: Ref.ObjectRef<String?>
) {
    // Each stored value is turned into a string before decrypting, whatever type T is.
    dataStoreRepository.getValueFlow(dataStoreRepository.dataStore, key, defaultValue).collect {
        dataStoreRepository.secretKeySpec?.let { it1 ->
            val r = dataStoreRepository.security.decryptAES(it.toString(), it1)
            if (r != null) result.element = r
        }
    }
}
