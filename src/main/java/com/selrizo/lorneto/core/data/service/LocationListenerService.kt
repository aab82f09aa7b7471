/*
 * Runs in the background while started, repeatedly requesting a single location fix, saving the
 * coordinates to secure preferences and rebuilding a primary credential that it writes to a data
 * store. onCreate stores the context and starts a polling coroutine through the main-thread
 * handler. onDestroy stops the location provider, drops pending handler posts and cancels that
 * coroutine. Each lifecycle callback is forwarded to the lifecycle dispatcher before calling
 * super.
 */
package com.selrizo.lorneto.core.data.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ServiceLifecycleDispatcher
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.BasePrimaryRequest
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.tickFlow
import io.nlopez.smartlocation.OnLocationUpdatedListener
import io.nlopez.smartlocation.SmartLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LocationListenerService : LifecycleService() {

    private lateinit var contexApp : Context

    private val mDispatcher = ServiceLifecycleDispatcher(this)

    var job: Job? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private val preferenceVM by inject<DataStoreViewModel>()

    private val apiHelper: ApiHelper by inject()

    /**
     * Returning null means clients cannot bind; the dispatcher is still notified of the bind
     * event.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        mDispatcher.onServicePreSuperOnBind()
        return null
    }

    override fun onCreate() {
        mDispatcher.onServicePreSuperOnCreate()
        // Must be set before startUpdates, which reads this lateinit field and would throw if it
        // were unset.
        contexApp = this
        startUpdates()
        super.onCreate()
    }

    override fun onDestroy() {
        mDispatcher.onServicePreSuperOnDestroy()
        stopUpdates()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent?, startId: Int) {
        mDispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    /**
     * Stores the fix as "latitude,longitude"; for example 1.5 and 103.8 are saved as "1.5,103.8".
     */
    var locationListener = OnLocationUpdatedListener { location ->
        val latitude = location.latitude
        val longitude = location.longitude
        preferenceVM.setSecureDataValue(PrefKey.LOCATION_PERIODIC, "$latitude,$longitude")
    }

    /**
     * Returns as soon as the block is posted to the main thread; the base form is read there and
     * the credential is written later on an IO coroutine.
     */
    suspend fun setDataStorePrimaryCredential(act: Context) {
        try {
            Handler(Looper.getMainLooper()).post {
                val form = apiHelper.getBaseForm(act)
                val model = BasePrimaryRequest(
                    location = form.location,
                    version_name = form.version_name,
                    version_code = form.version_code,
                    id_kota = form.id_kota,
                    uuid = form.uuid,
                    via = form.via,
                    id_user = form.id_user,
                    device_id = form.device_id,
                    fcm_token = form.fcm_token
                )
                // This write runs in its own scope, separate from job, so stopUpdates does not
                // cancel it.
                CoroutineScope(Dispatchers.IO).launch {
                    DataStoreHelper.setPrimaryCredential(act, model)
                }
            }
        } catch (e: Exception) {
            logError("err listeners")
        }
    }

    private fun startUpdates() {
        try {
            val app = contexApp
            logError("SS listener")
            // job is assigned only when the main looper runs this block, so it stays null until
            // then; stopUpdates removes a post that has not run yet.
            mainHandler.post {
                // The SupervisorJob roots the loop, so cancelling job ends the tick collection.
                job = CoroutineScope((Dispatchers.IO + SupervisorJob())).launch {
                    // Every 3 seconds request a single location fix and refresh the stored credential
                    tickFlow(3000).collect {
                        // Only RuntimeException is caught here, so a failed tick is logged and the
                        // loop continues with the next tick.
                        try {
                            SmartLocation.with(this@LocationListenerService)
                                .location()
                                .oneFix()
                                .start(locationListener)
                            setDataStorePrimaryCredential(app)
                        } catch (e: RuntimeException) {
                            logError("SS listener error")
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logError("err SS listener error")
        }
    }

    private fun stopLocationPeriodic() {
        SmartLocation.with(this).location().stop()
    }

    /**
     * The provider is stopped first, then pending posts are cleared, then the loop is cancelled;
     * job may still be null if the post never ran.
     */
    private fun stopUpdates() {
        try {
            stopLocationPeriodic()
            mainHandler.removeCallbacksAndMessages(null)
            job?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val locationTag = "location real time"

        /**
         * Any exception thrown while starting the service is swallowed without logging.
         */
        fun startService(context: Context) {
            try {
                val startIntent = Intent(context, LocationListenerService::class.java)
                context.startService(startIntent)
            } catch (e: Exception) {
            }
        }

        fun stopService(context: Context) {
            val stopIntent = Intent(context, LocationListenerService::class.java)
            context.stopService(stopIntent)
        }

    }
}
