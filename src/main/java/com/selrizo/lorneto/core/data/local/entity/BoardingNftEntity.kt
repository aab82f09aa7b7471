/*
 * Holds color strings and a list of boarding entries, and is Parcelable so it can be passed
 * between Android components.
 */
package com.selrizo.lorneto.core.data.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The defaults give white text on a white background; only btn_text_color has a different default.
 */
@Parcelize
data class BoardingNftEntity(
    val bg_color: String = "#FFFFFF",
    val text_color: String = "#FFFFFF",
    val btn_bg_color: String = "#FFFFFF",
    val btn_text_color: String = "#2D1C1C",
    val boarding: List<CustomeBoardingEntity> = emptyList(),
): Parcelable
