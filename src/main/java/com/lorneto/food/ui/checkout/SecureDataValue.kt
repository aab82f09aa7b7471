package com.lorneto.food.ui.checkout

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

/**
 * Encrypts [value] with the repository's AES key and stores it under [dataStoreKey].
 * Nothing is stored when no key is available or encryption fails.
 */
suspend fun DataStoreViewModel.setSecureDataValue(
  dataStoreKey: Preferences.Key<String>,
  value: Any?,
) {
  dataStoreRepository.secretKeySpec?.let {
    // A null value becomes the text "null" and is encrypted and stored like any other.
    val secretKeyString = value.toString()
    val encryptedData =
      dataStoreRepository.security.encryptAES(
        secretKeyString,
        it,
      )
    // A null result stores nothing, so any earlier value under this key stays.
    if (encryptedData != null) {
      dataStoreRepository.setSecureValue(
        dataStoreRepository.dataStore,
        dataStoreKey,
        encryptedData,
      )
    }
  }
}
