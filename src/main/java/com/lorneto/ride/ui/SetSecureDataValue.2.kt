package com.lorneto.ride.ui

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

internal suspend fun setSecureDataValue(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    value : Any?
) {
    with(model.dataStoreRepository) {
        // If the key or encryption is missing, nothing is written and the stored value stays.
        val secretKey = getSecretKeySpec()
        if (secretKey == null) return
        // A null value is stored as the text "null".
        val encrypted = security.encryptAES(value.toString(), secretKey)
        if (encrypted == null) return
        setSecureValue(dataStore, key, encrypted)
    }
}
