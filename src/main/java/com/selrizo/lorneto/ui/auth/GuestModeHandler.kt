/*
 * Switches the auth screen into guest mode when invoked, ignoring the Boolean it receives. It logs
 * a device-info event, saves an encrypted guest flag, and marks the intent with detail_from "0".
 * It also watches the encrypted content base URL and passes each decrypted value to the activity.
 * The two viewModelScope jobs run asynchronously, while saveCredentials runs to completion before
 * invoke returns.
 */
package com.selrizo.lorneto.ui.auth

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class GuestModeHandler(
    private val activity: AuthActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        FirebaseHelper.sendLogEventMap(
            activity,
            activity.apiHelper,
            "user_pick_guest_mode",
            Device.getDeviceInfoMap(activity)
        )
        val preferenceVM = activity.preferenceVM
        // Stores the guest flag encrypted, only when a key is available
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            // Without a secret key, or if encryption returns null, IS_GUEST is not written at all.
            repository.secretKeySpec?.let { secretKey ->
                repository.security.encryptAES("1", secretKey)?.let { encrypted ->
                    repository.setSecureValue(repository.dataStore, PrefKey.IS_GUEST, encrypted)
                }
            }
        }
        activity.intent.putExtra("detail_from", "0")
        val contentPreferenceVM = activity.preferenceVM
        // Reads and decrypts the stored content base URL
        contentPreferenceVM.viewModelScope.launch {
            val repository = contentPreferenceVM.dataStoreRepository
            // This collect keeps running for every stored change until the scope ends, so
            // onBaseUrlAciContentLoaded can fire more than once; a missing entry is read as "".
            repository.getValueFlow(repository.dataStore, PrefKey.BASE_URL_ACI_CONTENT, "").collect { stored ->
                repository.secretKeySpec?.let { secretKey ->
                    repository.security.decryptAES(stored.toString(), secretKey)?.let { baseUrl ->
                        activity.onBaseUrlAciContentLoaded(baseUrl)
                    }
                }
            }
        }

        // Blocks the calling thread, so credentials are saved before invoke returns, possibly
        // ahead of both launched jobs.
        runBlocking {
            saveCredentials(activity)
        }
    }
}
