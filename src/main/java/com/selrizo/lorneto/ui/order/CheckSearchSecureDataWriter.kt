/*
 * Stores one value AES-encrypted in the DataStore held by the view model's repository, using the
 * value's toString() form.
 */
package com.selrizo.lorneto.ui.order

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

internal class CheckSearchSecureDataWriter(
  private val model: DataStoreViewModel,
  private val key: Preferences.Key<String>,
  private val value: Any
) {
  suspend fun write() {
    val repository = model.dataStoreRepository
    // Without a secret key, or when encryption yields null, write returns and nothing is stored.
    val secretKeySpec = repository.getSecretKeySpec() ?: return

    val toString = value.toString()
    val encryptedValue = repository.security.encryptAES(toString, secretKeySpec) ?: return

    val dataStore =
      repository.dataStore

    repository.setSecureValue(dataStore, key, encryptedValue)
  }
}
