package com.lorneto.ride.ui

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlinx.coroutines.launch

/** Encrypts the value and stores it under the given key in the view model's scope. */
fun DataStoreViewModel.setSecureDataValue(key: Preferences.Key<String>, value: Any?) {
    viewModelScope.launch {
        with(dataStoreRepository) {
            // With no key, or a null encryption result, nothing is stored and no error is raised.
            val skey = secretKeySpec ?: return@launch
            // A null value becomes the string "null".
            val encryptedData = security.encryptAES(value.toString(), skey) ?: return@launch
            setSecureValue(dataStore, key, encryptedData)
        }
    }
}
