/*
 * Carries one variant's id, name, price as text and availability flag as a Parcelable.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListVarianEdit (
    val id_varian : Int = 0,
    val nama_varian : String = "",
    val harga_publish_varian : String = "",
    val is_available : Int =0
) : Parcelable
