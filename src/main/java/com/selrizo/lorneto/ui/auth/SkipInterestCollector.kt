/*
 * Collects stored preference values and decrypts each with the repository's AES key. When
 * decryption gives a value, the interest step is skipped, and an empty decrypted value loads
 * onboarding data before that skip.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.util.OtherUtil
import kotlinx.coroutines.flow.FlowCollector

internal class SkipInterestCollector(
    private val repository: DataStoreRepository,
    private val activity: AuthActivity
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Without a key, or when decryption returns null, the emission changes nothing.
        val key = repository.secretKeySpec
        if (key != null) {
            val encryptedValue = repository.security.decryptAES(value.toString(), key)

            if (encryptedValue != null) {
                if (encryptedValue.isEmpty()) {
                    activity.loadBoardingData()
                    OtherUtil.skipInterest(activity, activity.preferenceVM, activity.apiHelper, true)
                } else {
                    OtherUtil.skipInterest(activity, activity.preferenceVM, activity.apiHelper, true)
                }
            }
        }
    }
}
