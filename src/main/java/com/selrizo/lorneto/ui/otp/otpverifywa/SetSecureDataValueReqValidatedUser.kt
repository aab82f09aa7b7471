package com.selrizo.lorneto.ui.otp.otpverifywa

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Encrypts the value and stores it; nothing is stored without a key or when encryption fails.
suspend fun setSecureDataValueReqValidatedUser(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
    model.let {
        if (it.dataStoreRepository.secretKeySpec != null) {
            // A null value is stored as the text "null", because toString on null yields that
            // string.
            val newValue = (it.dataStoreRepository.security.encryptAES(value.toString(), it.dataStoreRepository.secretKeySpec!!));
            if (newValue != null) {
                // Only the encrypted text is written; the plain value never reaches the store.
                it.dataStoreRepository.setSecureValue(it.dataStoreRepository.dataStore, key, newValue);
            }
        }
    }
}
