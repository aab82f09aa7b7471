/*
 * Reads an encrypted preference and drives the cart fragment's select-all checkbox from it: each
 * value the repository flow emits is decrypted and, while the adapter reports allUncheckedHeader,
 * parsed as the checked state; otherwise the box is cleared.
 */
package com.lorneto.food.ui

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

@Suppress("kotlin:S117")
suspend fun getSecureDataValue(
    model: DataStoreViewModel,
    key: Preferences.Key<String>,
    defaultValue: Any,
    fragment: CartFragment
) {
    val dataStoreRepository = model.dataStoreRepository

    val flow = dataStoreRepository.getValueFlow(
        dataStoreRepository.dataStore, key, defaultValue
    )

    // Collect the flow
    flow.collect { value ->
        dataStoreRepository.secretKeySpec?.let { spec ->
            val decryptedValue = dataStoreRepository.security.decryptAES(value.toString(), spec)
            // An emission is dropped when decryption returns null; toBoolean yields false for
            // anything other than "true", ignoring case.
            decryptedValue?.let { decVal ->
                if (fragment.adapter.allUncheckedHeader()) {
                    fragment.binding.cbAll.isChecked = decVal.toBoolean()
                } else {
                    fragment.binding.cbAll.isChecked = false
                }
            }
        }
    }
}
