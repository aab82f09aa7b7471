/*
 * Downloads a single file from a URL into the public Downloads folder as a WorkManager job and
 * returns the saved file's URI as output data. doWork reads the URL, a type code and a file name
 * from the input data and maps the code to a MIME type. It shows a notification during the
 * download and cancels it whether downloadFileFromUri returns or throws. On Android Q and later
 * the bytes go into a MediaStore Downloads entry, and on older versions straight into a File. A
 * failed copy deletes the partial entry or file and rethrows, which doWork turns into
 * Result.failure.
 */
package com.selrizo.lorneto.core.data.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.selrizo.lorneto.core.R
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class FileDownloadWorker(private val context: Context, private val workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters){

    companion object{

        /**
         * The first three keys are read from the input data, while KEY_FILE_URI names the output
         * entry that holds the saved URI as a string.
         */
        const val KEY_FILE_URL = "file_url"
        const val KEY_FILE_TYPE = "file_type"
        const val KEY_FILE_NAME = "file_name"
        const val KEY_FILE_URI = "file_uri"
        /**
         * Using one fixed id lets cancel remove exactly the notification posted by
         * displayNotification.
         */
        const val NOTIFICATION_ID = 100
        const val CHANNEL_ID = "channel_100"
        const val CHANNEL_NAME = "Download File"
        const val CHANNEL_DESC = "Proses unduh file..."

    }

    private val notificationManager =
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The channel is created before notify because notifications on Android O and later need an
     * existing channel.
     */
    private fun displayNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name doubles as the channel id
            NotificationChannel(
                CHANNEL_NAME,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableVibration(false)
            }.also {
                notificationManager.createNotificationChannel(it)
            }
        }

        // The builder's channel id must match the id used to create the channel above.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, CHANNEL_NAME).apply {
            setContentTitle(CHANNEL_DESC)
            setSmallIcon(R.drawable.ic_logo)
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Returns null only on the MediaStore path, when insert yields no URI; any copy failure
     * surfaces as a thrown exception instead.
     */
    private fun downloadFileFromUri(fileUrl: String, fileType: String, fileName: String?): Uri? {
        var fileUri: Uri? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, fileType)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }

            val resolver = context.contentResolver
            // The entry is created before any bytes are fetched, so a failed download must delete
            // it in the catch block.
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

            uri?.let {
                try {
                    val url = URL(fileUrl)
                    // Both streams are closed by use even if copyTo throws, and the not-null
                    // assertion on the output stream sends a null stream to the same cleanup.
                    url.openStream().use { inputStream ->
                        resolver.openOutputStream(it).use { outputStream ->
                            inputStream.copyTo(outputStream!!, DEFAULT_BUFFER_SIZE)
                        }
                    }
                } catch (e: Exception) {
                    resolver.delete(it, null, null)
                    throw e
                }
                // fileUri is assigned only after the copy finishes without an exception.
                fileUri = uri
            }
        } else {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(downloadsDir, fileName)
            try {
                val url = URL(fileUrl)
                url.openStream().use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            } catch (e: Exception) {
                file.delete()
                throw e
            }
            // The older path returns a file-scheme URI built from the File.
            fileUri = file.toUri()
        }
        return fileUri
    }

    override suspend fun doWork(): Result {
        displayNotification()
        // Codes match exactly and are case-sensitive, so "PNG" gives "image/png" while "png" or a
        // missing code gives an empty MIME type.
        val fileType = when(workerParameters.inputData.getString(KEY_FILE_TYPE)) {
            "PDF" -> "application/pdf"
            "JPEG" -> "image/jpeg"
            "JPG" -> "image/jpg"
            "PNG" -> "image/png"
            "MP4" -> "video/mp4"
            else -> ""
        }

        val fileName = workerParameters.inputData.getString(KEY_FILE_NAME)
        val downloadUrl = workerParameters.inputData.getString(KEY_FILE_URL)

        // A missing URL fails immediately without any network access, while a missing file name is
        // still passed on.
        return if (downloadUrl != null) {
            try {
                val fileUri = downloadFileFromUri(downloadUrl, fileType, fileName)
                notificationManager.cancel(NOTIFICATION_ID)
                // If MediaStore returned no uri, fileUri is null and the work fails.
                if (fileUri == null) return Result.failure()
                val successData = Data.Builder()
                    .put(KEY_FILE_URI, fileUri.toString())
                    .build()
                Result.success(successData)
            } catch (e: Exception) {
                notificationManager.cancel(NOTIFICATION_ID)
                e.printStackTrace()
                Result.failure()
            }
        } else Result.failure()
    }
}
