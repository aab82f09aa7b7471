/*
 * Sends Firebase Analytics events, Crashlytics exceptions and topic changes, keeps one Google
 * Analytics tracker per tracker name, and stores FCM tokens. Every analytics helper funnels into
 * sendLogEventMap, which turns the params into string Bundle entries and tags each event with the
 * user id or "Guest". updateFCMToken stores the token through its ten-argument overload, then for
 * a signed-in user launches getAccessTokenCallback in the DataStoreViewModel's scope. The private
 * helpers read and write AES-encrypted DataStore values using the repository's current secret key.
 */
package com.selrizo.lorneto.core.helper

import android.content.Context
import android.os.Bundle
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Only getTracker and the tracker cache need an instance; everything in the companion works
 * without one.
 */
class FirebaseHelper {
    enum class TrackerName { APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER }

    /**
     * A plain HashMap, so it must be reached only through the synchronized getTracker.
     */
    private val trackers = HashMap<TrackerName, Tracker>()

    /**
     * Synchronization makes getOrPut's check-then-insert atomic, so two threads asking for the
     * same name never build two trackers. Each TrackerName gets its own instance, but all are
     * built from the same global_tracker XML config.
     */
    @Synchronized
    fun getTracker(context: Context, trackerId: TrackerName): Tracker? =
        trackers.getOrPut(trackerId) { GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker) }

    companion object {
        /**
         * Logs eventName to Analytics with params as text, plus "user_data": the user id when
         * signed in, otherwise "Guest".
         */
        fun sendLogEventMap(context: Context, apiHelper: ApiHelper?, eventName: String, params: Map<String, *>?) {
            val bundle = Bundle()
            // Values go through toString, so mapOf("qty" to 3) stores "qty" = "3" and a null value
            // stores the text "null"; a null map adds nothing.
            params?.forEach { (key, value) -> bundle.putString(key, value.toString()) }
            // A missing ApiHelper is logged and the event still goes out as a guest event.
            if (apiHelper == null) {
                logError("ApiHelper is NULL")
                bundle.putString("user_data", "Guest")
            } else {
                // Only the exact string "1" counts as signed in; "0" or "" yields "Guest". This is
                // written after the params, so a param named user_data is overwritten.
                bundle.putString("user_data", if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user else "Guest")
            }
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        }

        /**
         * Wraps a single string under FirebaseAnalytics.Param.VALUE.
         */
        fun sendLog(context: Context, apiHelper: ApiHelper?, eventName: String, value: String) =
            sendLogEventMap(context, apiHelper, eventName, mapOf(FirebaseAnalytics.Param.VALUE to value))

        /** A screen view: the destination's label as screen name, its display name as class. */
        fun sendLogEventCommon(context: Context, apiHelper: ApiHelper?, screenName: String, screenClass: String) =
            sendLogEventMap(context, apiHelper, FirebaseAnalytics.Event.SCREEN_VIEW, mapOf(
                FirebaseAnalytics.Param.SCREEN_NAME to screenName, FirebaseAnalytics.Param.SCREEN_CLASS to screenClass
            ))

        /**
         * Records a non-fatal exception; the app keeps running.
         */
        fun sendCrashlytics(e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Broadcast topics every install subscribes to: the devel one on devel builds.
        const val TOPIC_ALL = "all"
        const val TOPIC_ALL_DEVEL = "all_devel"

        /**
         * The Task the subscribe call returns is not kept, so callers get no completion or failure
         * signal.
         */
        fun subscribesTopic(topic: String) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
        }

        /**
         * Same fire-and-forget handling as subscribesTopic.
         */
        fun unsubscribesTopic(topic: String) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }

        /**
         * Stores the new token, then for a signed-in user fetches a fresh access token, which
         * sends the token to the server; onApiSuccess follows a successful fetch.
         */
        fun updateFCMToken(
            context: Context, preferenceVM: DataStoreViewModel, contentVM: ContentViewModel, mainVM: MainViewModel,
            fcmToken: String, apiHelper: ApiHelper, onApiSuccess: () -> Unit
        ) {
            // Each out-parameter gets a fresh Ref.ObjectRef that nothing reads afterwards. The
            // token is stored before the login check, so guests store it too.
            updateFCMToken(preferenceVM, fcmToken, Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(),
                Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef())
            // Guests stop here, and onApiSuccess is never called for them.
            if (apiHelper.isLoginUser() != "1") return
            val user = apiHelper.dataUser
            // The stored auth token is passed as the refresh token, with an empty pin, client
            // secret and client id and platformId 0. onApiSuccess runs only for a non-empty
            // result.
            getAccessTokenCallback(context, user.phone, "", apiHelper.authToken, "", user, apiHelper.dataLocation, 0, "",
                preferenceVM, contentVM, mainVM, apiHelper) { if (it.isNotEmpty()) onApiSuccess() }
        }

        fun getAccessTokenCallback(
            context: Context, phone: String, pin: String, refreshToken: String, clientSecret: String, userData: User,
            currentSelectedAddress: ListAddressItem, platformId: Int, clientId: String, dataStoreViewModel: DataStoreViewModel,
            contentViewModel: ContentViewModel, mainViewModel: MainViewModel, apiHelper: ApiHelper, onResult: (String) -> Unit
        ) {
            // Returns at once; onResult arrives later from a coroutine that is cancelled if the
            // DataStoreViewModel is cleared.
            dataStoreViewModel.viewModelScope.launch {
                accessTokenCallback(userData, context, currentSelectedAddress, clientId, platformId, clientSecret,
                    contentViewModel, refreshToken, dataStoreViewModel, onResult, mainViewModel, phone, pin, apiHelper)
            }
        }

        // Stores the value AES-encrypted; nothing is written when no key is available or encryption fails.
        private suspend fun setSecureDataValue1(viewModel: DataStoreViewModel, dataStoreKey: Preferences.Key<Any>, value: Any?) {
            val repository: DataStoreRepository = viewModel.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                // value.toString() means a null value is encrypted and stored as the text "null".
                val encrypted = repository.security.encryptAES(value.toString(), secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, dataStoreKey, encrypted)
                }
            }
        }

        /**
         * collect returns only when the flow completes. Each emission re-reads the key, and the
         * last one that decrypts wins. The result is null if no key was available or no emission
         * decrypted.
         */
        private suspend fun getSecureDataValue6(viewModel: DataStoreViewModel, dataStoreKey: Preferences.Key<Any>, value: Any?,): String? {
            var returnData: String? = null
            val repository: DataStoreRepository = viewModel.dataStoreRepository
            val encryptedData = repository.getValueFlow(repository.dataStore, dataStoreKey, value)
            // An emission that fails to decrypt leaves the earlier decrypted value in place rather
            // than clearing it.
            encryptedData.collect { encrypted ->
                val secretKeySpec = repository.secretKeySpec
                if (secretKeySpec != null) {
                    val decrypted = repository.security.decryptAES(encrypted.toString(), secretKeySpec)
                    if (decrypted != null) {
                        returnData = decrypted
                    }
                }
            }
            return returnData
        }

        /**
         * Same read path as getSecureDataValue6: the last decryptable emission, or null.
         */
        private suspend fun getSecureDataValue7(viewModel: DataStoreViewModel, dataStoreKey: Preferences.Key<Any>, value: Any?,): String? {
            var returnData: String? = null
            val repository: DataStoreRepository = viewModel.dataStoreRepository
            val encryptedData = repository.getValueFlow(repository.dataStore, dataStoreKey, value)
            encryptedData.collect { encrypted ->
                val secretKeySpec = repository.secretKeySpec
                if (secretKeySpec != null) {
                    val decrypted = repository.security.decryptAES(encrypted.toString(), secretKeySpec)
                    if (decrypted != null) {
                        returnData = decrypted
                    }
                }
            }
            return returnData
        }

        /**
         * Same read path as getSecureDataValue6: the last decryptable emission, or null.
         */
        private suspend fun getSecureDataValue8(viewModel: DataStoreViewModel, dataStoreKey: Preferences.Key<Any>, value: Any?,): String? {
            var returnData: String? = null
            val repository: DataStoreRepository = viewModel.dataStoreRepository
            val encryptedData = repository.getValueFlow(repository.dataStore, dataStoreKey, value)
            encryptedData.collect { encrypted ->
                val secretKeySpec = repository.secretKeySpec
                if (secretKeySpec != null) {
                    val decrypted = repository.security.decryptAES(encrypted.toString(), secretKeySpec)
                    if (decrypted != null) {
                        returnData = decrypted
                    }
                }
            }
            return returnData
        }
    }
}
