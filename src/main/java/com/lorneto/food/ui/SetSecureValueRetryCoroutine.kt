/*
 * Encrypts the value's string form with AES using the repository's secret key, then stores the
 * result under key in the data store. If there is no secret key, or encryption returns null,
 * nothing is written.
 */
package com.lorneto.food.ui

import androidx.datastore.preferences.core.Preferences

import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel

internal class SetSecureValueRetryCoroutine(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any?,
) {
    suspend fun run() {
        with(model.dataStoreRepository) {
            secretKeySpec?.let { secret ->
                security.encryptAES(value.toString(), secret)?.let {
                    setSecureValue(dataStore, key, it)
                }
            }
        }
    }
}
