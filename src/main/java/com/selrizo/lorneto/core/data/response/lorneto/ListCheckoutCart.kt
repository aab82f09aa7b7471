/*
 * Holds one checkout cart entry as a data class where every property has a default, so absent
 * values become zero, an empty string or an empty list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and catatan is the only var, so only it can change
 * after construction.
 */
@Parcelize
data class ListCheckoutCart(
    val id_produk: Int = 0,
    val nama_produk: String = "",
    val komisi_produk_platform: Int = 0,
    val qty: Int = 0,
    val varian: List<VarianItem> = emptyList(),
    val kategori_varian: List<KategoriVarianItem> = emptyList(),
    val id_cart: Int = 0,
    val sub_total: Int = 0,
    var catatan: String = "",
    val harga_pokok_produk: String = "",
    val harga_publish_produk: Int = 0,
    val harga_coret_publish_produk: Int = 0,
    val sub_total_coret: Int = 0,
    val image_produk: String = "",
    val deskripsi_produk: String = "",
    val is_simple_produk: Int = 0
) : Parcelable
