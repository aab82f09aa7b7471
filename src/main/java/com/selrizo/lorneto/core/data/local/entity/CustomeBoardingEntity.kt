/*
 * Parcelable record for one boarding item, holding two image strings, a title, a subtitle and a
 * type code that defaults to 0.
 */
package com.selrizo.lorneto.core.data.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomeBoardingEntity(
    val image: String,
    val image_full: String,
    val title: String,
    val subtitle: String,
    val type: Int = 0
): Parcelable
