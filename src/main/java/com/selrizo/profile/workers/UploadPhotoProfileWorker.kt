/*
 * Uploads one profile photo as a multipart request inside a WorkManager job and reports progress
 * and outcome through local broadcasts. doWork takes the file path from the photoUri input and
 * wraps the file in a ProgressRequestBody that calls back onProgressUpdate. It then waits on the
 * suspending upload call. Each broadcast carries a status, byte counts and a url. Status 0 is sent
 * while bytes go out, 3 with the returned photo url once the body parses, and 2 when the response
 * fails or an exception is thrown.
 */
package com.selrizo.profile.workers

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.selrizo.content_creator.prepare.helpers.ProgressRequestBody
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.BaseResponse
import com.selrizo.friend.interfaces.FriendHttpInterface
import com.google.gson.internal.LinkedTreeMap

import java.io.File

import kotlinx.coroutines.runBlocking

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody

import org.koin.core.component.KoinComponent

import timber.log.Timber

class UploadPhotoProfileWorker(
    context: Context,
    params: WorkerParameters
) :
    Worker(context, params),
    KoinComponent,
    ProgressRequestBody.UploadCallbacks {

    /**
     * Read from the userId key, and -1 when that key is absent, which makes doWork fail at once.
     */
    private val mediaId = inputData.getLong("userId", -1L)
    private val photoUri = inputData.getString("photoUri") ?: ""
    /**
     * Serves as max progress and as the cap for uploadedBytes, and is 0 when photoSize is missing.
     */
    private val totalSize = inputData.getLong("photoSize", 0L)
    private val mimeType = inputData.getString("photoMimeType") ?: ""
    var context: Context = context
    private var uploadedBytes = 0L


    /**
     * Sent through the app's LocalBroadcastManager with the action upload_photo_profile_progress,
     * so only receivers registered in this process get it.
     */
    fun sendBroadcast(status: Int, progress: Long, maxProgress: Long, url: String = "") {
        val intent = Intent("upload_photo_profile_progress")
        intent.putExtra("status", status)
        intent.putExtra("progress", progress)
        intent.putExtra("max_progress", maxProgress)
        intent.putExtra("url", url)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }


    override fun doWork(): Result {
        if (mediaId < 0) return Result.failure()

        Timber.e("processing upload photo $mediaId $photoUri $totalSize $mimeType")

        var result = Result.failure()
        // runBlocking holds the worker thread until the suspending upload returns, and result is
        // set inside the block before doWork returns it.
        runBlocking {

            try {
                val friendService: FriendHttpInterface = HttpHelper.getService2(FriendHttpInterface::class.java)

                // Only the path part of the URI is used, so the URI has to name a local file.
                val photoFile = Uri.parse(photoUri).path ?: ""
                val file = File(photoFile)
                Timber.e("photo exists ${file.exists()}")
                val friendImageFileName = file.name
                val mediaType = mimeType.toMediaTypeOrNull()

                val multipartBodyImage = MultipartBody.Part.createFormData(
                   "photo",
                    friendImageFileName,
                    ProgressRequestBody(mediaType, file, this@UploadPhotoProfileWorker)
                )

                Timber.e("multipartBodyThumbnail done")

                val headers = HttpHelper.buildHeader(context)


                val response = friendService.uploadPhotoProfile(
                    headers,
                    multipartBodyImage
                )

                if (response.isSuccessful) {
                    Timber.e("response done")

                    // A body without upload.photo.url throws here and is reported to Crashlytics.
                    // The job still ends in success, but no status 3 broadcast is sent.
                    try {
                        val body = response.body() as BaseResponse?
                        body?.let {
                            val data = it.data1
                            val upload = data["upload"] as LinkedTreeMap<*, *>
                            val photo = upload["photo"] as LinkedTreeMap<*, *>
                            val url: String = photo["url"] as String

                            sendBroadcast(3, uploadedBytes, totalSize, url)
                        }

                    } catch (error: Exception) {
                        FirebaseHelper.sendCrashlytics(error)
                    }

                    result = Result.success()
                    Timber.e("part 1")
                } else {
                    sendBroadcast(2, uploadedBytes, totalSize)
                    Timber.e("part 1-1")
                }
            } catch (e: Exception) {
                FirebaseHelper.sendCrashlytics(e)
                Timber.e(e, "upload failed for mediaId: $mediaId")
                sendBroadcast(2, uploadedBytes, totalSize)
                Timber.e("part 1-2")
            }
        }
        Timber.e("part 2")
        return result
    }

    override fun onProgressUpdate(transferred: Long) {
        // Each call adds transferred to the running total. For example, with totalSize 1000 and
        // two calls of 600, the total reaches 1200 and is clamped back to 1000 before the
        // broadcast.
        uploadedBytes += transferred
        Timber.e("progress $uploadedBytes / $totalSize")
        if (uploadedBytes > totalSize) uploadedBytes = totalSize

        sendBroadcast(0, uploadedBytes, totalSize)
    }

    override fun onError() {

    }

    override fun onFinish() {

    }

}
