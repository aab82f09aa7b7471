/*
 * Holds an optional bitmap, a name and a mutable checked flag, parcelable so it can travel in
 * Android bundles.
 */
package com.selrizo.content_creator.thumbnail.models

import android.graphics.Bitmap
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Thumbnail(
    val image: Bitmap? = null,
    val name: String = "",
    var isChecked: Boolean = false
) : Parcelable
