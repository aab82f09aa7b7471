package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

// Encrypts the value with the repository's AES key and stores it; nothing is stored without a key or when encryption fails.
suspend fun apiHelperSetSecureDataValue8(model: DataStoreViewModel, key: Preferences.Key<*>, value: Any?){
    with(model.dataStoreRepository){
        // A null value is not cleared: toString() gives the text "null", which gets encrypted and
        // stored.
        secretKeySpec?.let { key2 ->
            security.encryptAES(value.toString(), key2)?.let { encryptedText ->
                with(dataStore){setSecureValue(this, key, encryptedText)}
            }
        }
    }



}
