/*
 * Stores a value encrypted with AES under a key, doing nothing when the repository has no
 * secretKeySpec.
 */
package com.selrizo.lorneto.ui.orderdetail

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun DataStoreViewModel.saveSecureValue(key: Preferences.Key<String>, value: Any?) {
    val repo = this.dataStoreRepository
    // A null value is encrypted as the text "null" because toString is used.
    val encryptedStr = repo.secretKeySpec?.let { repo.security.encryptAES(value.toString(), it) }
    encryptedStr?.let { repo.setSecureValue(repo.dataStore, key, it) }
}
