/*
 * Encrypts the value's string form with AES and stores it under the key. Nothing is stored when no
 * secret key spec is set or encryption returns null.
 */
package com.lorneto.shop.ui

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun setSecureDataValue(model: DataStoreViewModel, key: Preferences.Key<String>, data: Any?) {
    val dataRepos = model.dataStoreRepository
    dataRepos.secretKeySpec?.let {
        // A null data argument is encrypted as the text "null".
        val encryptedData = dataRepos.security.encryptAES(data.toString(), it)
        encryptedData?.let {
            dataRepos.setSecureValue(dataRepos.dataStore, key, it)
        }
    }
}
