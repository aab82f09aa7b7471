/*
 * Glide request listener that puts the loaded image on a chip as its icon, or a fallback drawable
 * when loading fails. Both callbacks return false, so Glide still runs its own target handling
 * after the chip is set.
 */
package com.selrizo.lorneto.ui.auth

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip

class IconDrawableListener(private val chip: Chip,private val drawable: Drawable?) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // A null fallback leaves the chip with no icon.
        chip.chipIcon = drawable
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        chip.chipIcon= resource
        return false
    }
}
