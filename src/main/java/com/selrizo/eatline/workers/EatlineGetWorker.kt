/*
 * Keeps a local store of postings fresh as a background WorkManager job. doWork reads the saved
 * user, the last fetched user ID and the last fetch location from DataStoreHelper. It then either
 * succeeds at once or clears the repo and hands off to getEatlineData. When remote config enables
 * the scheme, getEatlineData pages through the remote list and saves the postings under one
 * timestamp. It also records the user, time and location it fetched for, and preloads part of the
 * first few videos. The user field is set in doWork and read in getEatlineData, so doWork must run
 * first.
 */
package com.selrizo.eatline.workers

import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selrizo.eatline.posting.repos.EatlineRepo
import com.selrizo.eatline_core.helpers.CacheHelper
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.ExoPlayerHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class EatlineGetWorker (val context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {
    val limit: Int = 20
    val maxLimit: Int = 20
    /**
     * Resolved lazily through Koin on first access, with a new IO-dispatcher scope passed as its
     * constructor parameter.
     */
    val repo by inject<EatlineRepo> {
        parametersOf(CoroutineScope(Dispatchers.IO))
    }

    /**
     * Set inside doWork. When no user is stored it stays null, and coordinates then fall back to
     * 0.0 and the server ID to an empty string.
     */
    var user:EatlineUser? = null


    override fun doWork() : Result {

        var result = Result.failure()



        runBlocking {

            val user = DataStoreHelper.getEatlineUserAwait(context)
            this@EatlineGetWorker.user = user
            val lastEatlineUserID = DataStoreHelper.getLastEatlineUserID(context)
            val lastEatlineLocation = DataStoreHelper.getLastEatlineLocation(context)
            // distanceBetween writes the distance in metres to index 0, and the array has room for
            // the bearings it may also write.
            val resultss = FloatArray(3)
            // With a missing user and a stored location of 0,0, the distance is 0, so only the ID
            // and count checks decide.
            Location.distanceBetween(user?.location_latitude ?: 0.0, user?.location_longitude ?: 0.0, lastEatlineLocation[0], lastEatlineLocation[1], resultss)
            val stampTimeLocal = System.currentTimeMillis()

            // The number of unarchived consumable postings, checked against limit (20).
            val availableEatline = repo.getConsumableEatlineUnarchived(limit)

            val user_id = user?.serverId ?: ""
            // fetch anew when the user changed, moved at least 1000 m, or fewer than limit postings remain

            if (user_id == lastEatlineUserID && resultss[0] < 1000 && availableEatline >= limit){
                result = Result.success()
            }else{
                // Runs before the fetch, so the old data is gone even when getEatlineData ends in
                // retry or failure.
                repo.deleteData()
                result = getEatlineData(stampTimeLocal)

            }


        }




        return result
    }

    fun getEatlineData(stampTimeLocal: Long):Result {

        val exoPlayeHelper =
            ExoPlayerHelper.initCacheDataSource(applicationContext)

        var result = Result.failure()

        // A null config makes the scheme check false, so the worker reports success without
        // fetching.
        val config: BaseConfig? = Gson().fromJson<BaseConfig>(
            FirebaseHelper.getStringConfig("base_config"),
            BaseConfig::class.java
        )

        if (config?.eatline_scheme == 1) {
            runBlocking {

                val eatlineList = mutableListOf<EatlinePosting>()

                var isListEmpty = false

                // stops after two empty pages in a row or once maxLimit postings are collected
                do {

                    // The offset is the number already gathered, so an empty page does not move it
                    // and the next call asks for the same offset. With limit and maxLimit both 20,
                    // one full page ends the loop.
                    val tempEatlineList = repo.getEatlineListAwait(context,user,eatlineList.size, limit, HttpHelper.getMapPrimaryCredential(context))

                    if (tempEatlineList.isEmpty() && isListEmpty){
                        break
                    }
                    if (tempEatlineList.isEmpty()){
                        isListEmpty = true
                    }else{
                        eatlineList.addAll(tempEatlineList)
                        isListEmpty = false
                    }


                } while (eatlineList.size < maxLimit)

                // Nothing is stored or recorded when no postings came back.
                if (eatlineList.size > 0) {
                    repo.addConsumableEatline(
                        ArrayList(eatlineList),
                        stampTimeLocal
                    )
                    DataStoreHelper.setLastEatlineUserId(context, user?.serverId ?: "")
                    DataStoreHelper.setLastEatlineTime(context, stampTimeLocal)
                    DataStoreHelper.setLastEatlineLocation(
                        context,
                        user?.location_latitude ?: 0.0,
                        user?.location_longitude ?: 0.0
                    )

                    // Falls back to 5 postings when the config leaves the count unset.
                    val workerCacheCount = config?.worker_cache_count ?: 5
                    val workerCacheSize = config?.worker_get_kb ?: 1000

                    val etl = mutableListOf<EatlinePosting>()
                    // For example, 20 fetched postings with a count of 5 keeps the first 5.
                    if (eatlineList.size > workerCacheCount) {
                        etl.addAll(eatlineList.subList(0, workerCacheCount))
                    } else {
                        etl.addAll(eatlineList)
                    }



                    // preload the first third of each cached posting's video
                    etl.map {

                        // Each preload is a child coroutine of runBlocking, and joinAll waits for
                        // all of them before success is set.
                        async {val uri = Uri.parse(it.video_url)

                            val dataSpec =
                                DataSpec.Builder().setUri(uri).setPosition(0L)
                                    .setLength(it.video_size/3)
                                    .setKey(null)
                                    .build()
                            val upstreamDataSource = exoPlayeHelper.createDataSource()
                            CacheHelper.preloadVideo(dataSpec, upstreamDataSource) { _, _, _ ->
                            }
                        }

                    }.joinAll()

                }else{
                    // Returning from the runBlocking block skips the success assignment below, so
                    // WorkManager reschedules the job.
                    result = Result.retry()
                    return@runBlocking
                }

                result = Result.success()

            }
        } else {
            result = Result.success()
        }
        return result

    }


}
