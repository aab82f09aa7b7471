/*
 * Parcelable counterpart of KategoriVarian whose list holds VarianItem objects, so VarianItem must
 * also be Parcelable.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KategoriVarianItem(
    val id_kategori_varian: Int = 0,
    val nama_kategori_varian: String = "",
    val varian: List<VarianItem> = emptyList(),
): Parcelable
