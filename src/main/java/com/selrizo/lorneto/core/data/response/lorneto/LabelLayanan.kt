/*
 * Parcelable record of four strings plus an integer urutan, all defaulted so it can be built
 * without arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelLayanan(
    val nama_label: String = "",
    val keterangan: String = "",
    val icon: String = "",
    val type: String = "",
    val urutan: Int = 0,
): Parcelable
