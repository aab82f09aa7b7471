/*
 * A background worker that warms the video cache before playback. It reads a JSON list from the
 * first entry of the map input array. For each entry it launches a concurrent preload of the first
 * third of that video through a cache-backed data source. It waits for every preload and then
 * reports success. Progress callbacks go to a handler with an empty body.
 */
package com.selrizo.eatline.helpers

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selrizo.eatline_core.helpers.CacheHelper
import com.selrizo.eatline_core.helpers.ExoPlayerHelper
import com.selrizo.lorneto.core.utils.jsonToList
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toLong
import com.google.android.exoplayer2.upstream.DataSpec
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll

class PreCachingService(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private fun onProgress(
        totalCachedBytes: Long,
        requestCachedBytes: Long,
        totalBytes: Long
    ) {
    }

    override suspend fun doWork(): Result = coroutineScope {
        val cache = ExoPlayerHelper.initCacheDataSource(applicationContext)
        val videoData = inputData.getStringArray(Constants.KEY_STORIES_LIST_DATA)
        val mapData = inputData.getStringArray(Constants.KEY_STORIES_LIST_DATA_MAP)
        // A missing or empty array means there is nothing to cache, but the work still ends as a
        // success.
        if (mapData.isNullOrEmpty())
            return@coroutineScope Result.success()
        val currVideoFileList = jsonToList(mapData[0])
        // If jsonToList returns null, no preload starts and the worker still returns success.
        currVideoFileList?.map { data ->
            async {
                // Each entry is turned back into JSON and parsed as a map, which gives uniform
                // access to its url and size.
                val dataUri = jsonToMap(data.toJson())
                val url = Uri.parse(dataUri["url"].toString())
                val videoSizeValue = (dataUri["size"] ?: 0L).toLong(0L)
                // only the first third of each video is cached ahead of time
                val finalVideoSize = videoSizeValue / 3
                val dataSpec = DataSpec.Builder()
                    .setUri(url)
                    .setPosition(0)
                    .setLength(finalVideoSize)
                    .setKey(null)
                    .build()
                val defaultDataSourceFactory = cache.createDataSource()
                // Each preload runs in its own async child, so a failure in one cancels the scope
                // and makes doWork throw.
                CacheHelper.preloadVideo(
                    dataSpec = dataSpec,
                    upstream = defaultDataSourceFactory,
                    progressListener = { requestLength: Long, bytesCached: Long, newBytesCached: Long ->
                        onProgress(requestLength, bytesCached, newBytesCached)
                    }
                )
            }
        }?.joinAll()
        Result.success()
    }
}
