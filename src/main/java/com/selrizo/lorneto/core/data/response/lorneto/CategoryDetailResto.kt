/*
 * Parcelable data class whose fields all have defaults, so it can be built with no arguments;
 * isCollapse is its only var, and produk is a mutable list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryDetailResto(
    val id_kategori_produk: Int = 0,
    val kategori_produk: String = "",
    val jumlah_produk: Int = 0,
    var isCollapse: Boolean = false,
    val produk: MutableList<ProdukDetailResto> = arrayListOf()
): Parcelable
