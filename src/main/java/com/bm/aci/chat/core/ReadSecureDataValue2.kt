package com.bm.aci.chat.core

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref

/**
 * Reads an encrypted preference value and writes its AES-decrypted text into the given reference.
 */
suspend fun readSecureDataValue2(
    model : DataStoreViewModel,
    key: Preferences.Key<Any?>, defaultValue: Any?, variable: Ref.ObjectRef<Any?>) {
    val vault = model.dataStoreRepository
    // Every emitted value replaces variable.element, unless secretKeySpec is missing or decryption
    // yields null.
    vault.getValueFlow(vault.dataStore, key, defaultValue).collect { encValue ->
        vault.secretKeySpec?.let {
            vault.security.decryptAES(encValue.toString(), it)?.let { decryptedValue -> variable.element = decryptedValue }
        }
    }
}
