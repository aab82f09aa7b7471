/*
 * Encrypts the value's string form with AES and stores it under the key, skipping the write when
 * no key spec exists or encryption returns null.
 */
package com.lorneto.ride.ui

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun setSecureDataValue(
    rideCheckoutViewModel: DataStoreViewModel,
    key: Preferences.Key<String>,
    value: Any?,
) {
    val repo = rideCheckoutViewModel.dataStoreRepository
    repo.secretKeySpec?.let { spec ->
        repo.security.encryptAES(value.toString(), spec)?.let { encrypted ->
            repo.setSecureValue(repo.dataStore, key, encrypted)
        }
    }
}
