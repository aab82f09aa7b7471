package com.selrizo.lorneto.ui.otp.otpinputsms

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Encrypts the value with the repository key and stores it; nothing is stored without a key.
suspend fun storeSecureValue(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
    model.dataStoreRepository.secretKeySpec?.let {
        // A null value is encrypted as the text "null", because Any?.toString() returns that.
        val obtained = model.dataStoreRepository.security.encryptAES(value.toString(), it)
        // A failed encryption stores nothing and leaves any earlier value in place.
        if (obtained != null) {
            model.dataStoreRepository.setSecureValue(model.dataStoreRepository.dataStore, key, obtained)
        }
    }
}
