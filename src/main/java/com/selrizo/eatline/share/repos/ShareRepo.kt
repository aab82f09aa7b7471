/*
 * Wraps share-related server calls and local share records behind one class. addShareCount,
 * deletePost and getNFT build a Retrofit-style call from HttpHelper with the request header and
 * pass the outcome to a callback; each gives HttpResponse a lambda that re-invokes the same method
 * with the same arguments. The other methods read and write app-choice and share-media rows
 * through two DAOs taken lazily from the injected database. Each database method blocks its caller
 * with runBlocking until an IO job launched in the constructor scope finishes, so its callback
 * runs on the caller's thread only after the work is done.
 */
package com.selrizo.eatline.share.repos

import android.content.Context
import com.selrizo.content_creator.editor.interfaces.NFTHttpInterface
import com.selrizo.eatline.share.interfaces.ShareHttpInterface
import com.selrizo.eatline_core.datasources.EatDatabase
import com.selrizo.eatline_core.datasources.daos.ResolveInfoDao
import com.selrizo.eatline_core.datasources.daos.ShareMediaDao
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.HttpResponse
import com.selrizo.eatline_core.models.NFTJSONData
import com.selrizo.eatline_core.models.ResolveInfoEntity
import com.selrizo.eatline_core.models.ShareMediaEntity
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * The scope passed in owns every database job launched here, so those jobs live and are cancelled
 * with it, not with the runBlocking that waits for them.
 */
class ShareRepo(val scope: CoroutineScope) : KoinComponent {
    /**
     * Injected by Koin when the property is first read, which happens the first time either DAO
     * lazy is evaluated.
     */
    val db: EatDatabase by inject()
    /**
     * Each DAO is fetched from the database once, on first use, and then reused by every later
     * call.
     */
    private val resolveInfoDaoLazy = lazy { db.resolveInfoDao() }
    private val shareMediaDaoLazy = lazy { db.shareMediaDao() }

    /**
     * Sends the post id under the key id_eatline, and reports the outcome through then as a
     * success flag and a message.
     */
    fun addShareCount(context: Context, postId: String, then: (Boolean, String) -> Unit) {
        try {
            val data = mapOf("id_eatline" to postId)

            val newCall =
                HttpHelper.getService2(ShareHttpInterface::class.java).addShareCount(
                    HttpHelper.buildHeader(context), data
                )

            // The func lambda hands HttpResponse a way to repeat this exact request; the values
            // passed to then are read from the HttpResponse base.
            newCall.enqueue(object : HttpResponse(context, func = {
                addShareCount(context, postId, then)
            }) {
                override fun onResult(result: Map<String, Any>) {
                    then(this.success, this.message)
                }
            })
        } catch (e: Exception) {
            // Any exception raised while building or enqueuing the call is logged and reported to
            // the caller as a failure, so then is still called once.
            FirebaseHelper.sendCrashlytics(e)
            then(false, "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }

    /**
     * Uses the same id_eatline body, retry lambda and error path as addShareCount, but calls the
     * deletePost endpoint.
     */
    fun deletePost(context: Context, postId: String, then: (Boolean, String) -> Unit) {
        try {
            val data = mapOf("id_eatline" to postId)

            val newCall =
                HttpHelper.getService2(ShareHttpInterface::class.java).deletePost(
                    HttpHelper.buildHeader(context), data
                )

            newCall.enqueue(object : HttpResponse(context, func = {
                deletePost(context, postId, then)
            }) {
                override fun onResult(result: Map<String, Any>) {
                    then(this.success, this.message)
                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(false, "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }

    /**
     * Reports through then an id, a token, a code and a message; on every failure path the id and
     * token are empty strings.
     */
    fun getNFT(context: Context, primary: Map<String, String>, then: (id: String, token: String, code: String, message: String) -> Unit) {
        try {
            val newCall =
                HttpHelper.getService2(NFTHttpInterface::class.java).getNFT(
                    HttpHelper.buildHeader(context), primary
                )

            // A repeated request reuses the same primary map, so the caller should not change it
            // after passing it in.
            newCall.enqueue(object : HttpResponse(context, func = {
                getNFT(context, primary, then)
            }) {
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (success) {
                            // A missing or non-object nft_detail makes this cast throw, which the
                            // catch below turns into the response-error message.
                            val nftObject = result["nft_detail"] as LinkedTreeMap<String, Any>
                            val gson = Gson()
                            // The map Gson produced is serialised back to JSON and parsed again so
                            // that it is bound to the typed NFTJSONData fields.
                            var item = gson.fromJson(
                                gson.toJson(gson.toJsonTree(nftObject).asJsonObject),
                                NFTJSONData::class.java
                            )

                            if (item != null) {
                                // If the id is not numeric, the conversion below throws and the
                                // raw string is kept; for example "abc" stays "abc".
                                var id = item.id
                                try {
                                    // normalize numeric ids such as "12.0" to "12"
                                    id = item.id.toDouble().toInt().toString()
                                } catch (e: Exception) {
                                }
                            then(id, item.token, code.toString(), message)
                        } else {
                                // A success response that yields no item still reports the server
                                // code, with a fixed processing-error message.
                                then("", "", code.toString(), "Terjadi kesalahan pemrosesan data. Silakan hubungi admin.")
                            }
                        } else {
                            // If the server message is blank, a fixed connectivity message is sent
                            // instead.
                            then("", "", code.toString(), if (message.isNotBlank()) message else "Silakan cek internet Anda dan coba lagi")
                        }
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        then("", "", code.toString(), "Kesalahan response")
                    }
                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            // Only failures before the request is enqueued report the literal code ETIMEDOUT;
            // response-time failures report the HttpResponse code.
            then("", "", "ETIMEDOUT", "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }

    fun getResolveInfoDao(): ResolveInfoDao {
        return resolveInfoDaoLazy.value
    }

    /**
     * Which rows count as used is decided by the DAO query; the list is filled inside the IO job
     * and passed to then only after join.
     */
    fun getResolveInfos(then: (resolveInfos: ArrayList<ResolveInfoEntity>) -> Unit) {
        runBlocking {
            // query the database on the IO dispatcher and wait for it
            val resolveInfos = ArrayList<ResolveInfoEntity>()
            val job = scope.launch(Dispatchers.IO) {
                resolveInfos.addAll(getResolveInfoDao().getUsedResolveInfos())
            }
            job.join()
            then(resolveInfos)
        }
    }

    /**
     * then receives null either when no row matches the three keys or when the query throws, so
     * callers cannot tell those two cases apart.
     */
    fun getShareMedia(post_id: String, chooserType: Int, sharedThingType: Int, then: (shareMedia: ShareMediaEntity?) -> Unit) {
        runBlocking {
            // query the database on the IO dispatcher and wait for it
            var shareMedia: ShareMediaEntity? = null
            val job = scope.launch(Dispatchers.IO) {
                try {
                    Timber.e("start db dao")
                    shareMedia = getShareMediaDao().getShareMediaByPost(post_id, chooserType, sharedThingType)
                } catch (e: Exception) {
                    Timber.e(e.toString())
                }
            }
            job.join()
            then(shareMedia)
        }
    }

    fun getShareMediaDao(): ShareMediaDao {
        return shareMediaDaoLazy.value
    }

    /**
     * Acts as an upsert keyed by post_id, chooserType and sharedThingType, and stamps the current
     * time on both the insert and the update path.
     */
    fun updateShareMedia(post_id: String, chooserType: Int, origin: String, local_url: String, share_link: String, sharedThingType: Int, then: () -> Unit) {
        runBlocking {
            // write to the database on the IO dispatcher and wait for it
            val job = scope.launch(Dispatchers.IO) {
                val shareMedia = getShareMediaDao().getShareMediaByPost(post_id, chooserType, sharedThingType)
                // The read and the write are two separate DAO calls, so two overlapping calls for
                // the same keys can both see no row.
                if (shareMedia == null) {
                    Timber.e("updateShareMedia create")
                    getShareMediaDao().insert(
                        ShareMediaEntity().apply {
                            this@apply.post_id = post_id
                            this@apply.chooser_type = chooserType
                            this@apply.origin = origin
                            this@apply.local_url = local_url
                            this@apply.time = System.currentTimeMillis()
                            this@apply.share_link = share_link
                            this@apply.shared_thing_type = sharedThingType
                        }
                    )
                } else {
                    Timber.e("updateShareMedia update")
                    getShareMediaDao().updateShareMedia(post_id, chooserType, origin, local_url, share_link, System.currentTimeMillis(), sharedThingType)
                }
            }
            job.join()
            then()
        }
    }

    /**
     * Records that the user picked this package and activity pair, and blocks the caller until the
     * row is written.
     */
    fun updateUsedCount(packageName: String, activityName: String) {
        runBlocking {
            // write to the database on the IO dispatcher and wait for it
            val job = scope.launch(Dispatchers.IO) {
                val resolveInfo = getResolveInfoDao().getResolveInfo(packageName, activityName)
                if (resolveInfo == null) {
                    getResolveInfoDao().insert(
                        ResolveInfoEntity().apply {
                            this@apply.package_name = packageName
                            this@apply.activity_name = activityName
                            this@apply.last_used_time = System.currentTimeMillis()
                            // The count starts at 1 for a first use; on later uses the DAO update
                            // receives only the pair and the new time.
                            this@apply.used_count = 1
                        }
                    )
                } else {
                    getResolveInfoDao().updateResolveInfo(packageName, activityName, System.currentTimeMillis())
                }
            }
            job.join()
        }
    }
}
