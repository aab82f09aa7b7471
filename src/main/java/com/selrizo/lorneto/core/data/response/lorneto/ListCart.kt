/*
 * Holds one cart entry as a Parcelable data class, so it can be passed through an Intent or Bundle
 * between Android components.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-argument instance is possible; qty, sub_total,
 * catatan_produk, isSelected, isUpdated and nft are var and can change after construction.
 */
@Parcelize
data class ListCart(
    val id_cart: Int = 0,
    val id_produk: Int = 0,
    val nama_produk: String = "",
    val deskripsi_produk: String = "",
    var qty: Int = 0,
    val harga_publish_produk: String = "",
    val harga_coret_publish_produk: String = "",
    var sub_total: Int = 0,
    val image_produk: String = "",
    val is_available: Int = 0,
    val is_simple_produk: Int = 0,
    var catatan_produk: String = "",
    val is_need_varian: Int = 0,
    val is_valid_varian: Int = 0,
    var isSelected: Boolean = false,
    var isUpdated: Boolean = false,
    val varian: List<ListVarianEdit> = arrayListOf(),
    val kategori_varian: List<KategoriVarianItem> = arrayListOf(),
    var nft: List<ListIdNft> = arrayListOf()
): Parcelable
