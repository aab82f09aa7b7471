/*
 * Reads one DataStore preference as a flow, decrypts each emitted value with AES and loads the
 * plain text into the home fragment's session banner image view; the flow's default value is the
 * `value` given at construction.
 */
package com.selrizo.lorneto.ui.home

import androidx.datastore.preferences.core.Preferences
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.load

class BannerSessionLoader<T>(
    private val model: DataStoreViewModel,
    private val key: Preferences.Key<T>,
    private val value: T,
    private val fragment: HomeFragment,
    private val activity: BaseActivity,
) {

    suspend fun loadBanner() {
        val repository = model.dataStoreRepository
        repository.getValueFlow(repository.dataStore, key, value).collect {
            // Stored values are encrypted; skip when no secret key is available
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                // The emitted value is turned into a string before decrypting; a null decryption
                // result loads no image, so the banner keeps its previous picture.
                repository.security.decryptAES(it.toString(), secretKeySpec)?.let { data ->
                    fragment.binding.ivBannerSession.load(activity, data)
                }
            }
        }
    }
}
