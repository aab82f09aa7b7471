/*
 * Three strings and a mutable is_first flag, made Parcelable by @Parcelize so instances can travel
 * in Intents or Bundles.
 */
package com.selrizo.lorneto.core.data.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoardingCreatePostEntity(
    val title: String = "",
    val subtitle: String = "",
    val image_url: String = "",
    var is_first: Boolean = false
) : Parcelable
