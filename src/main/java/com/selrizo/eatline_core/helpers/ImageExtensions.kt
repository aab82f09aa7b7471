/*
 * Loads an image URL or drawable into an ImageView with Glide. The first three functions build one
 * request and add a size override only when both width and height are positive. They add a
 * placeholder only when its resource id is non-zero, then pass the request to Glide to display.
 * The callback variant uses a custom target, sets the drawable on the view itself and tells the
 * callback whether the load succeeded.
 */
package com.selrizo.eatline_core.helpers

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView

import timber.log.Timber

fun ShapeableImageView.loadCenterCropImageFromUrl(
    imageUrl: String?,
    width: Int = 0,
    height: Int = 0,
    placeholder: Int = 0,
) {
    val requestManager = Glide.with(this).load(imageUrl).centerCrop()
    if (width > 0 && height > 0) requestManager.override(width, height)
    if (placeholder != 0) requestManager.placeholder(placeholder)
    requestManager.into(this)
}

fun ImageView.loadImageFromUrl(
    imageUrl: String?,
    width: Int = 0,
    height: Int = 0,
    placeholder: Int = 0,
) {
    Timber.e("imageUrl $imageUrl")
    val requestManager = Glide.with(this).load(imageUrl)
    if (width > 0 && height > 0) requestManager.override(width, height)
    if (placeholder != 0) requestManager.placeholder(placeholder)
    requestManager.into(this)
}

fun ShapeableImageView.loadCenterCropImageFromUrl(
    imageDrawable: Drawable,
    width: Int = 0,
    height: Int = 0,
    placeholder: Int = 0,
) {
    val requestManager = Glide.with(this).load(imageDrawable).centerCrop()
    if (width > 0 && height > 0) requestManager.override(width, height)
    if (placeholder != 0) requestManager.placeholder(placeholder)
    requestManager.into(this)
}

fun ImageView.loadImageFromUrl(url: String, callback: (Drawable, Boolean) -> Unit) {
    // Waits up to 100000 ms and caches only the final decoded resource on disk, not the source
    // data.
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions()
                .timeout(100000)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
        .into(object : CustomViewTarget<ImageView, Drawable>(this) {
            // The callback fires, with false, only when Glide supplies an error drawable; without
            // one, neither the view nor the callback is touched.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                errorDrawable?.let {
                    this@loadImageFromUrl.setImageDrawable(errorDrawable)
                    callback.invoke(errorDrawable, false)
                }
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@loadImageFromUrl.setImageDrawable(resource)
                callback.invoke(resource, true)
            }

            // Leaves the last drawable on the view when Glide clears the target.
            override fun onResourceCleared(placeholder: Drawable?) {
                // do nothing
            }
        })
}
