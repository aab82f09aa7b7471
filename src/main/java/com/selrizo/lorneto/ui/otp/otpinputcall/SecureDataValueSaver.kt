package com.selrizo.lorneto.ui.otp.otpinputcall

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class SecureDataValueSaver
    (private val model: DataStoreViewModel, private val key: Preferences.Key<String>, private val value: Any?)  {

    // Encrypts the value with the repository's key and stores it; does nothing without a key or on failed encryption
    suspend fun save() {

        model.dataStoreRepository.apply {
            this.secretKeySpec?.let {

                // value.toString() turns a null value into the text "null", which is then
                // encrypted and stored like any other value.
                security.encryptAES(
                    value.toString(),
                    it
                )?.let { passphrase ->
                    setSecureValue(
                        dataStore, key, passphrase
                    )
                }
            }
        }
    }
}
