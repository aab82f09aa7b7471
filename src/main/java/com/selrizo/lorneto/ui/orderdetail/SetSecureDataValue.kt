package com.selrizo.lorneto.ui.orderdetail

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun setSecureDataValue(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any?) {
    val repo = model.dataStoreRepository
    val secretKey = repo.secretKeySpec
    // Nothing is written if there is no secret key or encryption returns null, so the stored value
    // stays unchanged.
    if (secretKey != null) {
        val keyValue: String? = repo.security.encryptAES(value.toString(), secretKey)
        if (keyValue != null) {
            repo.setSecureValue(repo.dataStore, key, keyValue)
        }
    }
}
