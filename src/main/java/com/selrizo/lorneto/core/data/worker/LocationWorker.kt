/*
 * Runs as a blocking WorkManager job that keeps requesting the device location and saves each fix
 * as a "latitude,longitude" string in secure preferences under PrefKey.LOCATION_PERIODIC. doWork
 * launches a loop on MainScope and blocks the worker thread until that job ends. onStopped calls
 * stopUpdates, which stops location requests and cancels the job, so the join returns and doWork
 * reports success.
 */
package com.selrizo.lorneto.core.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import io.nlopez.smartlocation.OnLocationUpdatedListener
import io.nlopez.smartlocation.SmartLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LocationWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), KoinComponent {

    private var job: Job? = null
    private val scope = MainScope()
    /**
     * Koin supplies the view model, passing it a fresh IO-dispatched coroutine scope as its
     * parameter.
     */
    private val preferenceVM: DataStoreViewModel by inject { parametersOf(CoroutineScope(Dispatchers.IO)) }

    /**
     * For example, latitude -6.2 and longitude 106.8 are stored as "-6.2,106.8".
     */
    var locationListener =  OnLocationUpdatedListener { location ->
        preferenceVM.setSecureDataValue(
            PrefKey.LOCATION_PERIODIC,
            value = location.latitude.toString() + "," + location.longitude.toString()
        )
    }

    private fun startUpdates() {
        // Cancelling any earlier loop first keeps a single job in the field.
        stopUpdates()
        // Restarts the location request every second on the main thread. doWork waits on the loop,
        // and the loop ends when the worker is stopped.
        job = scope.launch {
            while (true) {
                SmartLocation.with(context).location().start(locationListener)
                delay(1000)
            }
        }
    }

    private fun stopLocationPeriodic() {
        SmartLocation.with(context).location().stop()
    }

    private fun stopUpdates() {
        // Errors are printed and swallowed so that onStopped finishes even if stopping location
        // fails.
        try{
            stopLocationPeriodic()
            job?.cancel()
            job = null
        }catch (err: Exception) {
            err.printStackTrace()
            "${::stopUpdates.name}: $Unit"
        }
    }

    override fun doWork(): Result {
        startUpdates()
        // With a null job this returns at once; otherwise it blocks until the loop is cancelled.
        runBlocking { job?.join() }
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        stopUpdates()
    }

}
