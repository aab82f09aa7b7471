package com.selrizo.lorneto.ui.orderdetail

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

/**
 * Nothing is stored when no key spec is set or encryption returns null. A null value is encrypted
 * as the text "null".
 */
suspend fun DataStoreViewModel.setSecureDataValue(key: Preferences.Key<String>, value: Any?){
    this.dataStoreRepository.secretKeySpec?.let {
        this.dataStoreRepository.security.encryptAES(value.toString(), it)
            ?.let { cipherText ->
                this.dataStoreRepository.setSecureValue(this.dataStoreRepository.dataStore, key, cipherText)
            }
    }
}
