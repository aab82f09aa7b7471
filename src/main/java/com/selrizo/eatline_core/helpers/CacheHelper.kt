/*
 * Keeps one ExoPlayer disk cache for the whole process and offers a helper that downloads a media
 * range into a cache ahead of playback. getSimpleCache builds the cache on first call with
 * double-checked locking, then returns the same instance. preloadVideo fills whatever cache backs
 * the CacheDataSource it is given.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class CacheHelper {
    companion object {

        /**
         * Volatile so a cache assigned by one thread is fully visible to threads reading it
         * outside the lock.
         */
        @Volatile
        private var sharedCache: SimpleCache? = null

        fun getSimpleCache(context: Context): SimpleCache {
            var cache = sharedCache
            if (cache == null) {
                synchronized(this) {
                    // Re-read inside the lock so a caller that waited does not build a second
                    // SimpleCache over the same folder.
                    cache = sharedCache
                    if (cache == null) {
                        // Video maximum size 512M
                        val maxCacheSize = (512L * 1024L * 1024L)
                        val cacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
                        // Application context keeps the shared cache from holding a shorter-lived
                        // context.
                        val standaloneDatabaseProvider = StandaloneDatabaseProvider(context.applicationContext)
                        cache = SimpleCache(
                            File(context.applicationContext.run { cacheDir }, "exoCache"), cacheEvictor,
                            standaloneDatabaseProvider)
                        sharedCache = cache
                    }
                }
            }
            // Cannot be null here: it was either read non-null or just assigned.
            return cache!!
        }

        fun preloadVideo(dataSpec: DataSpec, upstream: CacheDataSource, progressListener: CacheWriter.ProgressListener){
            try {
                // cache() blocks until the range is stored, copying through an 8192-byte buffer,
                // so call it off the main thread.
                CacheWriter(
                    upstream,
                    dataSpec,
                    ByteArray(8192),
                    progressListener
                ).cache()
            } catch (e: Exception) {
                // Failures are only printed, so the caller gets no exception.
                e.printStackTrace()
            }
        }
    }
}
