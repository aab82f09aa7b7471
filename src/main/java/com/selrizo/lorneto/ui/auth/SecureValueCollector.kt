/*
 * Flow collector used by getSecureDataValue: each emission is decrypted from its string form with
 * the repository's secret key, then passed to startInterestServiceCoroutine.
 */
package com.selrizo.lorneto.ui.auth

import androidx.lifecycle.lifecycleScope

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Decrypts each stored value and hands the plain text to the activity.
class SecureValueCollector<T>(repository: DataStoreRepository, private val activity: InterestActivity): FlowCollector<Any?> {
    private var repository: DataStoreRepository
    init {
        this.repository = repository
    }

    override suspend fun emit(value: Any?) {
        val managerKey = repository.getSecretKeySpec()
        // Without a key, or when decryption returns null, the value is dropped with no error.
        if (managerKey != null) {
            val out = repository.getSecurity().decryptAES(value.toString(),managerKey)
            out?.let {
                // Launched on lifecycleScope, so emit returns without waiting and the work is
                // cancelled with the activity.
                activity.lifecycleScope.launch {
                    startInterestServiceCoroutine(it, activity)
                }
            }
        }
    }


}
