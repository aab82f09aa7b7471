/*
 * Parcelable brand entry with an id, name and banner; every field has a default, so it constructs
 * without arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TopTier(
    val id_brand: Int = 0,
    val nama_brand: String = "",
    val banner_brand: String = ""
): Parcelable
