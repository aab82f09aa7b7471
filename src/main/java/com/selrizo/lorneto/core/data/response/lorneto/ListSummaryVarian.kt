/*
 * Groups ListVarianEdit items under one category id and name; it is Parcelable so it can travel in
 * Android Bundles.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListSummaryVarian(
    val id_kategori_varian: Int = 0,
    val nama_kategori_varian: String = "",
    val varian: List<ListVarianEdit> = arrayListOf(),
) : Parcelable
