package com.selrizo.lorneto.ui.voucher

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

suspend fun setSecureDataValue(
    model: DataStoreViewModel,
    propertyKey: Preferences.Key<String>,
    propertyValue: Any?
) {
    val dataRepository = model.dataStoreRepository

    // Nothing is stored when secretKeySpec is null.
    dataRepository.secretKeySpec?.let {
        // A null encryption result returns without writing; a null propertyValue is encrypted as
        // the text "null".
        val encValue = dataRepository.security.encryptAES(propertyValue.toString(), it)
            ?: return

        val dataStore = dataRepository.dataStore
        dataRepository.setSecureValue(dataStore, propertyKey, encValue)
    }
}
