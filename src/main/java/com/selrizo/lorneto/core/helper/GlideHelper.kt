/*
 * Sets up the app-wide Glide instance. applyOptions sizes the memory and disk caches and makes
 * buildRequestOptions the default for every request, and manifest parsing stays enabled.
 */
package com.selrizo.lorneto.core.helper

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

@GlideModule
class GlideHelper : AppGlideModule() {

    fun buildRequestOptions(context: Context): RequestOptions {
        // The signature is the number of whole days since the epoch, so cached entries get a new
        // key once a day; for example, 172800000 ms divided by 86400000 gives key 2.
        return com.bumptech.glide.request.RequestOptions()
            .signature(ObjectKey(System.currentTimeMillis() / ((1000 * 60 * 60 * 24).toLong())))
            .encodeFormat(Bitmap.CompressFormat.PNG)
            .encodeQuality(50)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .skipMemoryCache(false)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)

        // The same 20 MB figure is used as the limit for the memory cache as well as the disk
        // cache.
        val diskCacheSizeBytes = 1024 * 1024 * 20 // 20 MB

        builder.setMemoryCache(LruResourceCache(diskCacheSizeBytes.toLong()))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSizeBytes.toLong()))
        builder.setDefaultRequestOptions(buildRequestOptions(context))
    }

    /**
     * Returning true lets Glide also load modules declared in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return true
    }
}
