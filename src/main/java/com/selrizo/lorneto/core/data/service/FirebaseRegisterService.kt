/*
 * Keeps the device's Firebase Cloud Messaging token in step with the backend, doing the work on a
 * background handler thread. onStartCommand passes each start intent's extras to ServiceHandler as
 * a Message. The handler reads the start, stop and Login flags. It either deletes the token,
 * deletes it and then registers, or registers directly. registerFCM fetches the current token,
 * decrypts the stored one from the DataStore repository and compares them. When an update is
 * needed, it broadcasts locally and calls FirebaseHelper.updateFCMToken, stopping the service in
 * that call's callback. onCreate must have built the handler before any start request can be
 * processed.
 */
package com.selrizo.lorneto.core.data.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process

import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class FirebaseRegisterService : Service() {

    /**
     * Both are set once in onCreate; until then the null-safe calls in onStartCommand drop the
     * request.
     */
    private var serviceHandler: ServiceHandler? = null
    private var serviceLooper: Looper? = null
    /**
     * Koin-injected; preferenceVM's viewModelScope runs the token comparison coroutine.
     */
    val preferenceVM: DataStoreViewModel by inject()
    val contentVM: ContentViewModel by inject()
    val mainVM: MainViewModel by inject()
    val apiHelper: ApiHelper by inject()

    companion object {
        const val START = "start"
        const val STOP = "stop"
        const val LOGIN = "Login"
        // Sets both start and Login to "1", so the handler deletes the old token before
        // registering, and the Login check forces the new token to be sent.
        fun startFirebaseRegisterService(context: Context) {
            val intent = Intent(context, FirebaseRegisterService::class.java).apply {
                putExtra("start", "1")
                putExtra("Login", "1")
            }
            context.startService(intent)
        }

        fun stopFirebaseRegisterService(context: Context) {
            val intent = Intent(context, FirebaseRegisterService::class.java).apply {
                putExtra("stop", "1")
            }
            // Deletion runs asynchronously; stopService is called right away without waiting for
            // it to finish.
            FirebaseMessaging.getInstance().deleteToken()
                .addOnCompleteListener { task: Task<Void> ->
                    if (!task.isSuccessful) {
                        task.exception
                        return@addOnCompleteListener
                    }
                }
            context.stopService(intent)
        }
    }

    override fun onCreate() {
        // A dedicated background-priority thread means handleMessage runs off the main thread, one
        // message at a time in queue order.
        HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND).apply {
            start()
            serviceLooper = looper
            serviceHandler = ServiceHandler(looper)
        }
    }

    inner class ServiceHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {

            val bundle = msg.data
            // Missing keys default to "0"; a null bundle leaves start and stop null so control
            // reaches the final else, and Login becomes "0".
            val start = bundle?.getString(START, "0")
            val stop = bundle?.getString(STOP, "0")
            val Login = bundle?.getString(LOGIN, "0") ?: "0"

            logError("start FCM $start - stop FCM $stop - Login $Login")

            // The stop flag is checked first, so an intent with both stop="1" and start="1" only
            // deletes the token.
            if (stop != null && stop == "1") {
                FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener{task: Task<Void> ->
                    if (!task.isSuccessful) {
                        task.exception
                        return@addOnCompleteListener
                    }
                }
            } else if (start != null && start == "1"){
               FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener{task: Task<Void> ->
                    if (!task.isSuccessful) {
                        task.exception
                        return@addOnCompleteListener
                    }
                   // Registration happens only after a successful delete, so the token fetched
                   // next is a newly issued one.
                   registerFCM(Login)
                }
            } else registerFCM(Login)

        }

    }

    private fun registerFCM(Login:String){
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                logError("Fetching FCM registration token failed ${task.exception}")
                stopSelf()
                return@addOnCompleteListener
            }
            val token = task.result
            "Fetching FCM registration token SUSKES $token"
            // Reads the stored token, decrypts it and compares it with the new one
            preferenceVM.viewModelScope.launch {
                val repository = preferenceVM.dataStoreRepository
                // An empty string is the default when no token has been stored yet.
                repository.getValueFlow(repository.dataStore, PrefKey.FCM_TOKEN, "").collect { value ->
                    repository.secretKeySpec?.let { secretKeySpec ->
                        repository.security.decryptAES(value.toString(), secretKeySpec)?.let { old_fcm ->
                            "old FCM $old_fcm new fcm $token"
                            preferenceVM.getDataValue(PrefKey.FCM_TOKEN_UPDATE_SUCCESS,false) {
                                "new fcm update successfully $it"
                                // Example: stored and new tokens match, the success flag is true
                                // and Login is "0", so nothing is sent; if any one of these
                                // differs, the update runs.
                                if (old_fcm != token || !it || Login == "1") {

                                    LocalBroadcastManager.getInstance(this@FirebaseRegisterService).sendBroadcast(
                                        Intent("fcm_token").apply {
                                            putExtra("update_fcm", true)
                                        }
                                    )
                                    FirebaseHelper.updateFCMToken(this@FirebaseRegisterService, preferenceVM, contentVM, mainVM, token, apiHelper) {
                                        stopSelf()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // arg1 carries the startId, and data carries the intent extras so the handler sees the
        // same flags.
        serviceHandler?.obtainMessage()?.also { msg ->
            msg.arg1 = startId
            msg.data = intent?.extras
            serviceHandler?.sendMessage(msg)
        }
        // After the system kills the service it may restart it with a null intent, which leads to
        // registerFCM with Login "0".
        return START_STICKY
    }

    override fun onDestroy() {
        // quitSafely lets messages already due finish before the looper stops.
        serviceLooper?.quitSafely()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
