/*
 * Extension functions on DataStoreViewModel that read and write string preferences through the
 * repository's AES helpers. Reading collects the value flow into a SecureValueCollector, which
 * decrypts each emission; writing encrypts value.toString() before storing it.
 */
package com.selrizo.lorneto.ui.auth

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.getSecureDataValue(
    key: Preferences.Key<String>, initialValue:Any?, activity: InterestActivity) {

    return dataStoreRepository.getValueFlow(dataStoreRepository.getDataStore(),key, initialValue).collect(
        SecureValueCollector<Any>(dataStoreRepository, activity))


}
suspend fun DataStoreViewModel.storeSecureDataValue(key:Preferences.Key<String>, value: Any?) {
    val managerKey = dataStoreRepository.getSecretKeySpec()
    val encryptAES = managerKey?.let { dataStoreRepository.getSecurity().encryptAES(value.toString(), it) }
    // Nothing is stored when no secret key is available or encryption returns null.
    if (encryptAES != null) {
        return dataStoreRepository.setSecureValue(dataStoreRepository.getDataStore(), key, encryptAES)
    }

}
