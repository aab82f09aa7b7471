package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

class FirebaseHelper {
    companion object {
        // Stores the value AES-encrypted; nothing is written when no key is available or encryption fails.
        private suspend fun setSecureDataValue1(viewModel: DataStoreViewModel, dataStoreKey: Preferences.Key<Any>, value: Any?) {
            val repository: DataStoreRepository = viewModel.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                // A null value is stored as the encrypted text "null", because toString() on a
                // null reference yields that string.
                val encrypted = repository.security.encryptAES(value.toString(), secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, dataStoreKey, encrypted)
                }
            }
        }

        /**
         * Returns the last emission that decrypted successfully. Returns null if there was no key,
         * no emission, or every decryption failed.
         */
        private suspend fun getSecureDataValue6(viewModel: DataStoreViewModel, dataStoreKey: Preferences.Key<Any>, value: Any?,): String? {
            var returnData: String? = null
            val repository: DataStoreRepository = viewModel.dataStoreRepository
            val encryptedData = repository.getValueFlow(repository.dataStore, dataStoreKey, value)
            // collect suspends until the flow completes, so the caller waits for the whole flow,
            // and each success overwrites the previous result.
            encryptedData.collect { encrypted ->
                val secretKeySpec = repository.secretKeySpec
                if (secretKeySpec != null) {
                    val decrypted = repository.security.decryptAES(encrypted.toString(), secretKeySpec)
                    if (decrypted != null) {
                        returnData = decrypted
                    }
                }
            }
            return returnData
        }

        /**
         * Behaves the same as getSecureDataValue6.
         */
        private suspend fun getSecureDataValue7(viewModel: DataStoreViewModel, dataStoreKey: Preferences.Key<Any>, value: Any?,): String? {
            var returnData: String? = null
            val repository: DataStoreRepository = viewModel.dataStoreRepository
            val encryptedData = repository.getValueFlow(repository.dataStore, dataStoreKey, value)
            encryptedData.collect { encrypted ->
                val secretKeySpec = repository.secretKeySpec
                if (secretKeySpec != null) {
                    val decrypted = repository.security.decryptAES(encrypted.toString(), secretKeySpec)
                    if (decrypted != null) {
                        returnData = decrypted
                    }
                }
            }
            return returnData
        }

        /**
         * Behaves the same as getSecureDataValue6.
         */
        private suspend fun getSecureDataValue8(viewModel: DataStoreViewModel, dataStoreKey: Preferences.Key<Any>, value: Any?,): String? {
            var returnData: String? = null
            val repository: DataStoreRepository = viewModel.dataStoreRepository
            val encryptedData = repository.getValueFlow(repository.dataStore, dataStoreKey, value)
            encryptedData.collect { encrypted ->
                val secretKeySpec = repository.secretKeySpec
                if (secretKeySpec != null) {
                    val decrypted = repository.security.decryptAES(encrypted.toString(), secretKeySpec)
                    if (decrypted != null) {
                        returnData = decrypted
                    }
                }
            }
            return returnData
        }
    }
}
