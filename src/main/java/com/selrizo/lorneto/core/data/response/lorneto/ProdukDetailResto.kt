/*
 * Holds one product's detail as a Parcelable data class. Every property has a default, so an
 * instance can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Availability, wishlist, purchase, quantity, cart id and note are var and can change after
 * creation; the other fields are fixed.
 */
@Parcelize
data class ProdukDetailResto(
    val id_produk: Int = 0,
    val nama_produk: String = "",
    val deskripsi_produk: String = "",
    val harga_publish: String = "",
    val harga_coret : String = "",
    val image_produk: String = "",
    val urutan: Int = 0,
    var is_available: Int = 0,
    val is_simple_produk: Int = 0,
    var is_wishlist: Int = 0,
    var is_purchase: Int = 0,
    var qty_purchase: Int = 0,
    var id_cart: Int = 0,
    var catatan : String = "",

    val jumlah_video_story : Int = 0
): Parcelable
