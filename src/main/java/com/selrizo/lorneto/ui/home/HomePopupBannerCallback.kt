/*
 * Saves the received home popup promo list in encrypted form and closes the popup dialog. The list
 * is serialized to JSON, encrypted with AES, and written through the preference view model's data
 * store repository inside that view model's coroutine scope.
 */
package com.selrizo.lorneto.ui.home

import android.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import kotlinx.coroutines.launch

class HomePopupBannerCallback(private val fragment: HomeFragment, private val dialog: AlertDialog) : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {
        saveHomePopupPromo(p1)
    }

    fun saveHomePopupPromo(raw: List<*>) {
        val preferenceVM = fragment.preferenceVM
        val key = PrefKey.DATA_HOME_POPUP_PROMO
        // The JSON text is what gets encrypted, so a reader of this key must decrypt and then
        // parse JSON.
        val value = raw.toJson()
        // Store the promo list encrypted; skipped when no key is available or encryption fails
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES(value.toString(), secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, key, encrypted)
                }
            }
        }
        // The dismiss runs right after the coroutine is launched, so the dialog closes without
        // waiting for the encrypted write to finish.
        dialog.dismiss()
    }
}
