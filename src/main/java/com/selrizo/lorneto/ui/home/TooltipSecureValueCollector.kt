/*
 * Reacts to each emitted stored value by decrypting it with the repository's key; an empty result
 * shows the fragment's material intro anchored on the view, records the location showcase as
 * shown, and runs the callback. Without a key nothing happens.
 */
package com.selrizo.lorneto.ui.home

import android.view.View
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.utils.PrefKey
import com.codertainment.materialintro.utils.materialIntro
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TooltipSecureValueCollector<T>(
    private val repository: DataStoreRepository,
    private val fragment: HomeFragment,
    private val function: () -> Unit,
    private val view: View
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val secretKey = repository.secretKeySpec
        if (secretKey != null) {
            val decrypted = repository.security.decryptAES(value.toString(), secretKey)
            // If the collected flow reads the same key, later emissions decrypt to a non-empty
            // value after the write, so the intro is not shown again.
            if (decrypted == "") {
                fragment.introView =
                    fragment.materialIntro(show = true, func = HomeFragment.ShowcaseIntroConfig(fragment, view))
                val preferenceVM = fragment.preferenceVM
                val key = PrefKey.SHOW_SHOWCASE_LOCATION
                // Mark the location showcase as shown, stored encrypted
                preferenceVM.viewModelScope.launch {
                    val dataStoreRepository = preferenceVM.dataStoreRepository
                    val secretKeySpec = dataStoreRepository.secretKeySpec
                    if (secretKeySpec != null) {
                        val encrypted = dataStoreRepository.security.encryptAES("1", secretKeySpec)
                        // A null encryption result skips the write silently.
                        if (encrypted != null) {
                            dataStoreRepository.setSecureValue(dataStoreRepository.dataStore, key, encrypted)
                        }
                    }
                }
                function()
            }
        }
    }
}
