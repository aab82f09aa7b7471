/*
 * Collects stored preference values, decrypts each with the repository's AES key, and sets the
 * guest sign-in button's label depending on whether the decrypted text is empty.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ButtonLabelCollector(
    private val repository: DataStoreRepository,
    private val activity: AuthActivity
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Without a key, each emission is ignored and the label keeps its current text.
        val key = repository.secretKeySpec
        if (key != null) {
            val encryptedValue = repository.security.decryptAES(value.toString(), key)



            if (encryptedValue != null) {
                if (encryptedValue.isEmpty()) {
                    activity.binding.tvSigninGuest.text = "Nanti dulu"
                } else {
                    activity.binding.tvSigninGuest.text = "Lewati"
                }
            }
        }
    }
}
