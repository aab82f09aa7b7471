/*
 * Queues background WorkManager jobs: a realtime location worker and a file download worker. Each
 * is enqueued as unique work named after its worker class's simple name, so the ExistingWorkPolicy
 * (REPLACE by default) decides what happens to a job of that name already queued or running.
 */
package com.selrizo.lorneto.core.helper

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.selrizo.lorneto.core.data.worker.FileDownloadWorker
import com.selrizo.lorneto.core.data.worker.LocationWorker
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

class CoreWorkerHelper {

    companion object {

        /**
         * Starts LocationWorker after a 1 s delay. If it asks to retry, backoff grows linearly
         * from 1000 ms.
         */
        fun activeLocationRealtime(context: Context, policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE) {
            val workRequest = OneTimeWorkRequest.Builder(LocationWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1000, TimeUnit.MILLISECONDS)
                    .setInitialDelay(1000, TimeUnit.MILLISECONDS)
                    .addTag("LOCATION_REALTIME")
                    .build()
            WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(LocationWorker::class.java.simpleName,
                    policy, workRequest)
        }

        fun startDownloadingFile(
            fileUrl: String,
            context: Context,
            policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE
        ) {
            // The download waits until the device is connected and storage and battery are not
            // low.
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresStorageNotLow(true)
                    .setRequiresBatteryNotLow(true)
                    .build()

            // The extension comes from the last path segment of fileUrl. "doc.PDF" gives file_name
            // "BS_<millis>.pdf" and file_type "PDF". A segment with no dot gives an empty
            // extension, so the name ends in a bare dot and file_type is empty.
            val data = Data.Builder()
                    .putString("file_name", "BS_" + System.currentTimeMillis() + "." + File(fileUrl).extension.lowercase(Locale.getDefault()))
                    .putString("file_url", fileUrl)
                    .putString("file_type", File(fileUrl).extension.lowercase(Locale.getDefault()).uppercase(Locale.getDefault()))

            val downloadFileRequest = OneTimeWorkRequest.Builder(FileDownloadWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(data.build())
                    .addTag("FILES_DOWNLOAD")
                    .build()
            WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(FileDownloadWorker::class.java.simpleName,
                    policy, downloadFileRequest)
        }
    }
}
