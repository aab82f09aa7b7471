/*
 * Parcelable variant record holding an id, a name, an Int platform commission and two prices, both
 * prices stored as strings.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VarianItem(
    val nama_varian: String = "",
    val komisi_varian_platform: Int = 0,
    val id_varian: Int = 0,
    val harga_publish_varian: String = "",
    val harga_pokok_varian: String = ""
):Parcelable
