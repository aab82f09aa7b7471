/*
 * Uploads a stored posting's video, its thumbnail and, in one branch, an audio file as a multipart
 * request, then hands the posting to the send step and broadcasts the result. doWork loads the
 * posting by the postId input and keeps it in mediaPosting. Each request body reports progress
 * through onProgressUpdate, which updates that same posting. Upload status, progress and the
 * returned URLs are written back through SendRepo at each stage. A local broadcast carries the
 * send response to listeners inside the app.
 */
package com.selrizo.content_creator.prepare.workers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selrizo.content_creator.prepare.helpers.ProgressRequestBody
import com.selrizo.content_creator.prepare.interfaces.PostingHttpInterface
import com.selrizo.content_creator.prepare.repos.SendRepo
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.BaseResponse
import com.selrizo.eatline_core.models.SendPostResponse
import com.selrizo.eatline_core.models.SendPosting
import com.google.gson.internal.LinkedTreeMap
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import retrofit2.Response
import timber.log.Timber

class UploadEatlineWorker(
    var context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent,
    ProgressRequestBody.UploadCallbacks {
    lateinit var mediaPosting: SendPosting
    /**
     * Defaults to -1 when the input is absent, which doWork treats as a failure before touching
     * the repository.
     */
    private val postId: Long = inputData.getLong("postId", -1)

    /**
     * Resolved from Koin on first use, passing a new IO-dispatcher scope as the repository's
     * parameter.
     */
    private val sendRepo by lazy {
        getKoin().get<SendRepo> { parametersOf(CoroutineScope(Dispatchers.IO)) }
    }

    override fun doWork(): Result {
        Timber.e("Start work for rowId: $postId")
        if (postId < 0) {
            return Result.failure()
        }

        val mediaEntity = sendRepo.getPostById(postId) ?: return Result.failure()
        // Assigned before any request body exists, so onProgressUpdate sees an initialized posting
        // once bytes start flowing.
        mediaPosting = mediaEntity
        // Stays failure unless the upload succeeds and the send step returns without throwing.
        var result = Result.failure()

        // runBlocking holds the worker thread until the whole upload and send sequence finishes,
        // so result is final when doWork returns.
        runBlocking {
            try {
                val postingHttpInterface = HttpHelper.getService2(PostingHttpInterface::class.java) as PostingHttpInterface

                val fileVideo = File(Uri.parse(mediaEntity.video_uri).path)
                Timber.e("fileVideo ${fileVideo.exists()}")
                val fileThumbnail = File(Uri.parse(mediaEntity.video_thumbnail_uri).path)
                Timber.e("thumbnail ${fileThumbnail.exists()}")


                // Every body takes this worker as its callback, so progress from the video, the
                // thumbnail and the audio adds up into one counter on the posting.
                val requestFileVideo = ProgressRequestBody(
                    mediaEntity.video_mime_type.toMediaTypeOrNull(),
                    fileVideo,
                    this@UploadEatlineWorker
                )
                val multipartBodyVideo = MultipartBody.Part.createFormData(
                    "video",
                    fileVideo.name, requestFileVideo
                )
                Timber.e("multipartBodyVideo done")

                val requestFileThumbnail = ProgressRequestBody(
                    mediaEntity.video_thumbnail_mime_type.toMediaTypeOrNull(),
                    fileThumbnail,
                    this@UploadEatlineWorker
                )
                val multipartBodyThumbnail = MultipartBody.Part.createFormData(
                    "thumbnail",
                    fileThumbnail.name, requestFileThumbnail
                )
                Timber.e("multipartBodyThumbnail done")

                // A non-blank audio_id sends only the video and thumbnail parts; otherwise the
                // file at audio_uri is attached as the music part.
                val response: Response<BaseResponse> = if (mediaEntity.audio_id.isNotBlank()) {
                    postingHttpInterface.uploadPostingNoAudio(
                        HttpHelper.buildHeader(context),
                        multipartBodyVideo,
                        multipartBodyThumbnail
                    )
                } else {
                    Timber.e("mediaEntity.audio_uri ${mediaEntity.audio_uri}")
                    val audioName = File(mediaEntity.audio_uri).name
                    val requestFileAudio = ProgressRequestBody(
                        mediaEntity.audio_mime_type.toMediaTypeOrNull(),
                        File(mediaEntity.audio_uri),
                        this@UploadEatlineWorker
                    )
                    val multipartBodyAudio = MultipartBody.Part.createFormData(
                        "music",
                        audioName, requestFileAudio
                    )
                    Timber.e("multipartBodyAudio done")

                    postingHttpInterface.uploadPosting(
                        HttpHelper.buildHeader(context),
                        multipartBodyVideo,
                        multipartBodyThumbnail,
                        multipartBodyAudio
                    )
                }
                // A non-successful HTTP reply marks the posting failed and leaves result as
                // failure, so WorkManager does not retry it.
                if (!response.isSuccessful) {
                    mediaEntity.upload_status = SendPosting.STATUS_FAILED_UPLOAD
                    sendRepo.updatePostMedia2(mediaEntity)

                    Timber.e("part 1-1")
                } else {
                    Timber.e("response done")

                    // The body holds an untyped Gson map tree; a missing key or a value of another
                    // type makes a cast below throw, and the catch block then marks the posting
                    // failed.
                    val responseData = response.body()?.data1
                    if (responseData != null) {

                        val uploaded = responseData.get("upload") as (LinkedTreeMap<String, Any>)
                        val uploadedVideo = uploaded.get("video") as (LinkedTreeMap<String, Any>)
                        val uploadedThumbnail = uploaded.get("thumbnail") as (LinkedTreeMap<String, Any>)
                        val uploadedAudio = if(uploaded.containsKey("music")) uploaded.get("music") as (LinkedTreeMap<String, Any>) else null

                        mediaEntity.video_url = uploadedVideo["url"] as String
                        mediaEntity.video_thumbnail_url = uploadedThumbnail["url"] as String
                        if(uploadedAudio!=null){
                            mediaEntity.audio_url = uploadedAudio["url"] as String
                        }
                        mediaEntity.upload_status = SendPosting.STATUS_SUCCESSFUL_UPLOAD
                        sendRepo.updatePostMedia2(mediaEntity)
                    }

                    // The send step runs even when the response had no data, using whatever URLs
                    // the posting already held.
                    val responseSend = sendRepo.sendPost(context, mediaEntity)

                    sendBroadcast(responseSend)

                    result = Result.success()

                    Timber.e("part 1")
                }
            } catch (e: Exception) {
                // Any exception, including one from sendPost or the casts above, is reported, and
                // the posting is left marked failed.
                FirebaseHelper.sendCrashlytics(e)
                Timber.e(e, "upload failed for mediaId: $postId")
                mediaEntity.upload_status = SendPosting.STATUS_FAILED_UPLOAD
                sendRepo.updatePostMedia2(mediaEntity)

                Timber.e("part 1-2")

            }
        }

        Timber.e("part 2")


        return result
    }


    override fun onProgressUpdate(transferred: Long) {
        // Progress may be reported before the posting has been loaded
        if (::mediaPosting.isInitialized) {
            mediaPosting.let { mediaEntity ->
                mediaEntity.upload_status = SendPosting.STATUS_UPLOADING
                // Example: total 100, progress 90, a report of 20 gives 110, which the check below
                // clamps to 100.
                mediaEntity.size_progress += transferred
                Timber.e("progress ${mediaEntity.size_progress} / ${mediaEntity.total_progress}")
                if (mediaEntity.size_progress > mediaEntity.total_progress) {
                    mediaEntity.size_progress = mediaEntity.total_progress
                }
                // Every report writes the posting back, so the stored progress follows the upload
                // as it runs.
                sendRepo.updatePostMedia2(mediaPosting)
            }
        }
    }

    override fun onError() {
    }

    override fun onFinish() {

    }

    /**
     * Uses LocalBroadcastManager, so only receivers registered in this app process for this action
     * get the status and the posting.
     */
    fun sendBroadcast(responseSend: SendPostResponse) {
        val resultIntent = Intent("upload_eatline_progress")
        resultIntent.putExtra("status", responseSend.status)
        resultIntent.putExtra("posting", responseSend.item)
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(resultIntent)
    }
}
