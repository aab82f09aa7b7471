/*
 * Parcelable record of an Int nominal_kategori_biaya with three strings; every field has a
 * default, so it can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class KategoriBiaya(
    val nama_kategori_biaya: String= "",
    val nominal_kategori_biaya: Int = 0,
    val keterangan: String = "",
    val type: String= ""
) : Parcelable
