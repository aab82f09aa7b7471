/*
 * Reads the install referrer string once per helper and stores it encrypted in the data store.
 * Construction starts a connection on an InstallReferrerClient. On OK, the listener caches the
 * ReferrerDetails, launches a coroutine in the view model's scope that encrypts the referrer text
 * with the repository key and writes it under PrefKey.REF_DETAIL, then ends the connection. When
 * the service is unavailable or disconnects, a reconnect is posted on the main looper after a
 * delay, limited by one shared counter.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.launch

class ReferrerHelper(activity: Activity, val pref: DataStoreViewModel) {
    private var referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(activity).build()
    private var referrerDetails: ReferrerDetails? = null
    /**
     * Both retry paths share this counter and nothing resets it, so the helper makes at most three
     * reconnects in its whole lifetime, not three per failure.
     */
    private var retryCount = 3

    /**
     * Empty string until an OK callback has filled referrerDetails; the stored value is whatever
     * this returns at that moment.
     */
    val referrerDetail: String get() = referrerDetails?.installReferrer ?: ""

    /**
     * The connection starts during construction; the activity is only used to build the client.
     */
    init {
        startConnection()
    }

    private fun startConnection() {
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Response codes other than these three match no branch, so nothing is logged or
                // retried.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            // This must be assigned before value is read below, because
                            // referrerDetail reads this field; a throw here skips the write and
                            // lands in the catch.
                            referrerDetails = referrerClient.installReferrer
                            val dataStoreViewModel = pref
                            val key = PrefKey.REF_DETAIL
                            val value = referrerDetail
                            // Store the referrer details encrypted in the data store
                            dataStoreViewModel.viewModelScope.launch {
                                val repository = dataStoreViewModel.dataStoreRepository
                                val secretKeySpec = repository.secretKeySpec
                                if (secretKeySpec != null) {
                                    val encrypted = repository.security.encryptAES(value, secretKeySpec)
                                    if (encrypted != null) {
                                        repository.setSecureValue(repository.dataStore, key, encrypted)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            logError("Exception getting install referrer: ${e.message}") // Handle the exception gracefully
                        } finally {
                            // Runs whether the read succeeded or threw, so the client is closed on
                            // every OK outcome.
                            referrerClient.endConnection()
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app.
                        logError("Feature not supported")
                        referrerClient.endConnection()
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established.
                        logError("Fail to establish connection")
                        scheduleRetry()
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                logError("Service disconnected...")
                scheduleRetry()
            }
        })
    }

    /**
     * Each call uses up one attempt. Starting from 3, three failures each post a reconnect 2 s
     * later, and a fourth failure only logs.
     */
    private fun scheduleRetry() {
        if (retryCount > 0) {
            retryCount--
            Handler(Looper.getMainLooper()).postDelayed({
                // Reconnects with the same referrerClient instance and a new listener.
                startConnection()
            }, 2000) // 2 seconds delay
        } else {
            logError("Failed to connect after retries")
        }
    }
}
