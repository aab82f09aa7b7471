/*
 * Watches the encrypted social notification counter through the data store flow and, after AES
 * decryption, writes each value into counterNotificationSocial with an upper bound of 99. The
 * function keeps suspending until that flow completes.
 */
package com.selrizo.lorneto.core.helper

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import kotlin.jvm.internal.Ref

suspend fun readCounterNotificationSocial(
    vmDataStore: DataStoreViewModel,
    key: Preferences.Key<String>,
    defaultValue: Any?,
    counterNotificationSocial: Ref.IntRef
) {
    vmDataStore.dataStoreRepository.getValueFlow(
        vmDataStore.dataStoreRepository.dataStore,
        key,
        defaultValue
    ).collect {
        vmDataStore.dataStoreRepository.secretKeySpec?.let { secretKey ->
            val dataDecrypt = vmDataStore.dataStoreRepository.security.decryptAES(
                strToDecrypt = it.toString(),
                secret = secretKey
            )
            dataDecrypt?.let { str ->
                counterNotificationSocial.element = if (str.toInt() <= 99) {
                    str.toInt()
                } else {
                    99
                }
            }
        }

    }
}
