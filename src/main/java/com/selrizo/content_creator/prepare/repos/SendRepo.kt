/*
 * SendRepo links the local table of outgoing video posts, reached through SendDao, with the
 * server's hashtag search and posting endpoints. Database work either runs fire-and-forget on
 * Dispatchers.IO or blocks the caller with runBlocking until that IO job has joined. sendPost
 * builds a request from a stored SendPosting and picks the plain or original-sound endpoint by
 * audio id. It then writes the resulting upload status back through updatePostMedia2 and logs an
 * analytics event. Hashtags and in-progress posts come back through callbacks rather than return
 * values, and most failures are caught, some reported to Crashlytics and others dropped.
 */
package com.selrizo.content_creator.prepare.repos

import android.content.Context
import com.selrizo.content_creator.prepare.interfaces.HashtagHttpInterface
import com.selrizo.content_creator.prepare.interfaces.PostingHttpInterface
import com.selrizo.content_creator.prepare.models.Hashtag
import com.selrizo.content_creator.prepare.models.PostingRequest
import com.selrizo.content_creator.prepare.models.PostingRequestOriSound
import com.selrizo.eatline_core.datasources.EatDatabase
import com.selrizo.eatline_core.datasources.daos.SendDao
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.CustomMenu
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.HttpResponse
import com.selrizo.eatline_core.models.SendPostResponse
import com.selrizo.eatline_core.models.SendPosting
import com.selrizo.eatline_resto.models.RelatedMenu
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Every job is launched in scope, so the caller owns its lifetime. If scope is already cancelled,
 * the blocking helpers return their default result (0 or null) without touching the database.
 */
class SendRepo(val scope: CoroutineScope) : KoinComponent {

    /**
     * The database is resolved from Koin on first use of db, so constructing SendRepo does not
     * touch the container.
     */
    private val dbLazy by lazy {
        getKoin().get<EatDatabase>()
    }
    /**
     * Built once from db and reused by every call through dao.
     */
    private val daoLazy by lazy {
        db.sendDao()
    }

    val db: EatDatabase
        get() = dbLazy

    val dao: SendDao
        get() = daoLazy

    /**
     * The rowId callback runs on an IO thread with the id returned by the insert. If the insert
     * throws, the callback is never invoked and the error is only logged.
     */
    fun createPostSync(post: SendPosting, rowId: (Long) -> Unit) {
        scope.launch(Dispatchers.IO) {
            try {
                rowId(dao.createPostSync(post))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun deletePostMedia() {
        scope.launch(Dispatchers.IO) {
            try {
                // The current time is the cutoff handed to deleteByTime; which rows that removes
                // is decided by the DAO. Failures are dropped.
                dao.deleteByTime(System.currentTimeMillis())
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Blocks the calling thread until the delete finishes and returns the count from deleteById,
     * or 0 if it threw. Calling it on the main thread stalls the UI for the duration of the query.
     */
    fun deleteSendingPostById(id: Long): Int {
        var returnResult = 0

        runBlocking {
            val deferredResult = scope.launch(Dispatchers.IO) {
                try {
                    returnResult = dao.deleteById(id)
                } catch (e: Exception) {
                }
            }

            deferredResult.join()
        }

        return returnResult
    }

    fun getHashtagList(
        context: Context,
        offset: Int,
        limit: Int,
        keyword: String,
        primary: Map<String, String>,
        then: (List<Hashtag>) -> Unit
    ) {
        // The caller's map is copied, and any offset, limit or search keys already in primary are
        // overwritten by the arguments.
        val parameter = primary.toMutableMap().apply {
            this["offset"] = offset.toString()
            this["limit"] = limit.toString()
            this["search"] = keyword
        }
        try {
            val call = HttpHelper.getService2(HashtagHttpInterface::class.java)
                .getHashtagList(
                    HttpHelper.buildHeader(context),
                    parameter
                )
            // The lambda given to HttpResponse re-runs this request with the already merged map as
            // primary, so a retry sends the same query; when it fires is decided by HttpResponse.
            call.enqueue(object :
                HttpResponse(context, {
                    getHashtagList(
                        context,
                        offset,
                        limit,
                        keyword,
                        parameter,
                        then
                    )
                }){

                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (success) {
                            // Untyped Gson maps hold JSON numbers as Double, hence the cast at
                            // count_video, for example 12 arriving as 12.0 and becoming 12. A
                            // response of the wrong shape throws a cast exception, which is caught
                            // below and yields an empty list.
                            val dataList =
                                result["tag_search"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer ${dataList.size}")
                            val hashtags = dataList.map {
                                Hashtag().apply {
                                    serverId = it["tag"] as String
                                    countUsed = (it["count_video"] as Double).toInt()
                                }
                            }
                            then(hashtags)
                        } else {
                            then(ArrayList())
                        }
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        then(ArrayList())
                    }
                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(ArrayList())
        }
    }

    /**
     * Same blocking pattern as deleteSendingPostById. The result is null when no row matches or
     * the query throws. runBlocking throws InterruptedException if the waiting thread is
     * interrupted.
     */
    @Throws(InterruptedException::class)
    fun getPostById(id: Long): SendPosting? {
        var returnResult: SendPosting? = null

        runBlocking {
            val deferredResult = scope.launch(Dispatchers.IO) {
                try {
                    returnResult = dao.getPostById(id)
                } catch (e: Exception) {
                }
            }

            deferredResult.join()
        }

        return returnResult
    }

    /**
     * Collection runs until scope is cancelled or the flow fails, with onResult called on an IO
     * thread only when a list differs from the previous one. Each call starts another collector,
     * and errors end collection silently.
     */
    @ExperimentalCoroutinesApi
    fun getProcessPost(onResult: (List<SendPosting>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            try {
                dao.getProcessPost().distinctUntilChanged().collect {
                    onResult(it)
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * All values are sent as strings. using_audio is true for any non-blank audio id, is_review
     * for post_type 1, and tag_merchant follows the same rule sendPost uses for tag_merchant.
     */
    fun sendAnalytics(context: Context, mediaEntity: SendPosting, status: String) {
        FirebaseHelper.sendAnalyticsEvent(
            context,
            "eatline_send_post",
            mapOf(
                "mime_type" to mediaEntity.video_mime_type,
                "size" to mediaEntity.video_size.toString(),
                "duration" to mediaEntity.video_duration.toString(),
                "extension" to mediaEntity.video_extension,
                "using_audio" to mediaEntity.audio_id.isNotBlank().toString(),
                "is_review" to (mediaEntity.post_type == 1).toString(),
                "tag_merchant" to (mediaEntity.merchant_sosmed_id.isNotBlank() && !Utility.isMerchantApp(
                    context
                )).toString(),
                "status" to status
            )
        )
    }

    /**
     * The returned object keeps whatever defaults SendPostResponse has when the request throws,
     * and in that case the stored row keeps its earlier upload_status.
     */
    suspend fun sendPost(context: Context, mediaEntity: SendPosting): SendPostResponse {
        val sendPostResponse = SendPostResponse()
        // audio_id must be blank or an integer string. This parsing runs before any try, so other
        // text throws out of sendPost itself.
        val idAudio = mediaEntity.audio_id.let {
            if (it.isNotBlank()) {
                it.toInt()
            } else {
                0
            }
        }

        // Without a chosen audio the video's original sound is posted
        val postingRequest = if (idAudio > 0) {
            PostingRequest()
        } else {
            PostingRequestOriSound()
        }

        postingRequest.apply {
            description = mediaEntity.caption
            // For example, a merchant_sosmed_id of "57" is sent as 57 in the customer app, but as
            // 0 in the merchant app or when blank.
            tag_merchant =
                if (mediaEntity.merchant_sosmed_id.isNotBlank() && !Utility.isMerchantApp(context)) {
                    mediaEntity.merchant_sosmed_id.toInt()
                } else 0
            type_post = mediaEntity.post_type
            latitude = mediaEntity.latitude
            longitude = mediaEntity.longitude
            id_sound = idAudio
            content.apply {
                mime_type = mediaEntity.video_mime_type
                media_type = "video"
                file_extension = mediaEntity.video_extension
                meta_image = mediaEntity.video_thumbnail_url
                size = mediaEntity.video_size
                duration = mediaEntity.video_duration
                url = mediaEntity.video_url
            }
            // A null result from Gson leaves tag_food as created by the request. Each serverId
            // must parse as an Int, and this runs outside the try.
            val menuList = Gson().fromJson(mediaEntity.related_menu, Array<RelatedMenu>::class.java)
            if (menuList != null) {
                val tagsList = ArrayList<Int>()
                tagsList.addAll(menuList.map { it.serverId.toInt() })
                tag_food = tagsList
            }
            id_order = mediaEntity.id_order
            // Free-text merchant name and address are sent only when no merchant is tagged and the
            // app is not the merchant app.
            if (tag_merchant == 0 && !Utility.isMerchantApp(context)) {
                merchant_name = mediaEntity.merchant_name
                merchant_address = mediaEntity.location_name
            }
            // Prices and custom menus are attached only when the related-menu step left tag_food
            // empty.
            if (tag_food.size == 0) {
                price_min = mediaEntity.price_min
                price_max = mediaEntity.price_max
                if (mediaEntity.custom_menu.isNotBlank()) {
                    val customMenuList = ArrayList<CustomMenu>()
                    val customMenus = Gson().fromJson(
                        mediaEntity.custom_menu,
                        Array<CustomMenu>::class.java
                    )
                    customMenuList.addAll(customMenus)
                    menus = customMenuList
                    // Only the first three entries are copied into menu_1 to menu_3. With four
                    // custom menus, the fourth is sent only inside menus.
                    for (index in menus.indices) {
                        when (index) {
                            0 -> {
                                menu_1 = menus[index].name
                                menu_1_price = menus[index].price
                            }

                            1 -> {
                                menu_2 = menus[index].name
                                menu_2_price = menus[index].price
                            }

                            2 -> {
                                menu_3 = menus[index].name
                                menu_3_price = menus[index].price
                            }
                        }
                    }

                }
            }
            // Mentions are stored as a JSON array of numeric strings, for example ["12","40"]
            // becoming [12, 40]. Non-numeric entries throw before the try.
            val mentionsArray =
                Gson().fromJson(mediaEntity.mentions, Array<String>::class.java)
            if (mentionsArray != null) {
                val mentionList = ArrayList<Int>()
                mentionList.addAll(mentionsArray.map { it.toInt() })
                mention = mentionList
            }
            val hashtagArray =
                Gson().fromJson(mediaEntity.hashtags, Array<String>::class.java)
            if (hashtagArray != null) {
                val hashtagList = ArrayList<String>()
                hashtagList.addAll(hashtagArray)
                hashtag = hashtagList
            }
            id_review = mediaEntity.id_review
            // Unlike audio_id, a bad nft_id does not throw: " 15 " becomes 15 and anything
            // non-numeric becomes 0.
            id_nft = mediaEntity.nft_id.trim().toIntOrNull() ?: 0
            flag_post = mediaEntity.flag_post
        }


        try {
            // The branch tests the request type chosen above. Only the original-sound request
            // carries the audio_* fields, and meta_image is set only when a thumbnail exists,
            // otherwise keeping the request's default.
            val response =
                if (postingRequest is PostingRequestOriSound) {
                    postingRequest.sound.apply {
                        mime_type = mediaEntity.audio_mime_type
                        media_type = "audio"
                        file_extension = mediaEntity.audio_extension
                        if (mediaEntity.audio_thumbnail.isNotBlank()) {
                            meta_image = mediaEntity.audio_thumbnail
                        }
                        size = mediaEntity.audio_size
                        duration = mediaEntity.audio_duration
                        url = mediaEntity.audio_url
                    }
                    HttpHelper.getService2(PostingHttpInterface::class.java)
                        .sendPostWithOriSound(
                            HttpHelper.buildHeader(context),
                            postingRequest
                        )
                } else {
                    HttpHelper.getService2(PostingHttpInterface::class.java).sendPost(
                        HttpHelper.buildHeader(context), postingRequest
                    )
                }
            try {
                Timber.e("write row ${response.isSuccessful}")
                // status reflects the HTTP result before the body is read. A body that fails to
                // parse still reports success, with no item.
                sendPostResponse.status = response.isSuccessful
                if (response.isSuccessful) {
                    sendAnalytics(context, mediaEntity, "success_post")
                    // The new status is written synchronously through updatePostMedia2, which
                    // blocks this coroutine's thread until the row is saved.
                    mediaEntity.apply {
                        upload_status = SendPosting.STATUS_SUCCESSFUL_POST
                    }
                    updatePostMedia2(mediaEntity)
                    try {
                        response.body()?.apply {
                            sendPostResponse.message = rd
                            // The body's data1 must hold a post map. A cast or parse failure is
                            // reported while the message already copied stays set.
                            val map = data1["post"] as LinkedTreeMap<String, Any>
                            sendPostResponse.item =
                                EatlinePosting.parsePosting(
                                    map
                                )

                        }

                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                    }
                } else {
                    sendAnalytics(context, mediaEntity, "failed_post")
                    mediaEntity.apply {
                        upload_status = SendPosting.STATUS_FAILED_POST

                    }
                    updatePostMedia2(mediaEntity)
                }
            } catch (e: Exception) {
                FirebaseHelper.sendCrashlytics(e)
            }
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
        }
        return sendPostResponse
    }

    /**
     * Blocks until the update completes; database errors are dropped, so callers cannot tell
     * whether the status was saved. Called from sendPost, it blocks a thread inside a suspend
     * function.
     */
    fun updatePostMedia2(post: SendPosting) {
        runBlocking {
            val deferred = scope.launch(Dispatchers.IO) {
                try {
                    dao.updatePostMedia2(post)
                } catch (e: Exception) {
                }
            }
            deferred.join()
        }

    }
}
