/*
 * Turns drawable resources into bitmaps and bitmap-backed objects: marker descriptors for the Maps
 * SDK, scaled drawables and icons, plus a grayscale filter for ImageView. Each function renders or
 * scales into a new Bitmap and keeps no state between calls.
 */
package com.selrizo.lorneto.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object Imagery {
    fun bitmapDescriptorFromVector(
        context: Context?,
        @DrawableRes vectorResId: Int
    ): BitmapDescriptor? {
        // context must be non-null and the drawable must resolve, or the !! throws; a drawable
        // with no intrinsic size (-1) makes createBitmap throw.
        val vectorDrawable = ContextCompat.getDrawable(context!!, vectorResId)

        // Bounds must be set before draw, or the drawable paints into an empty rectangle.
        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)

        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun bitmapDescriptorFromVectorScale(
        context: Context?,
        @DrawableRes vectorResId: Int,
        height: Int,
        width: Int
    ): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(context!!, vectorResId)

        // The drawable is stretched to the requested size rather than its intrinsic one; note that
        // this function takes height before width.
        vectorDrawable!!.setBounds(0, 0, width, height)

        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * filter false scales by nearest-neighbour sampling; without explicit sizes the icon is 100 by
     * 100 pixels.
     */
    fun generateSmallIcon(height: Int = 100, width: Int = 100, bitmap: Bitmap): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    fun scaledDrawable(
        context: Context,
        @DrawableRes id: Int,
        width: Int,
        height: Int
    ): Drawable {
        // id must name a raster image; for a vector or other resource BitmapFactory can't decode,
        // the result is null and fails at this non-null declaration.
        val resource: Bitmap = BitmapFactory.decodeResource(context.resources, id)
        val adjusted = Bitmap.createScaledBitmap(resource, width, height, false)
        return BitmapDrawable(context.resources, adjusted)
    }

    fun scaledDrawableResources(
        context: Context,
        @DrawableRes id: Int,
        @DimenRes width: Int,
        @DimenRes height: Int
    ): Drawable {
        return scaledDrawable(
            context,
            id,
            context.resources.getDimension(width).toInt(),
            context.resources.getDimension(height).toInt()
        )
    }

    /**
     * Declared inside the object, so callers need Imagery in scope, by importing this member or
     * using with(Imagery). Saturation 0 maps every pixel to its grey value.
     */
    fun ImageView.setGrayscale() {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        this.colorFilter = ColorMatrixColorFilter(matrix)
    }
}
