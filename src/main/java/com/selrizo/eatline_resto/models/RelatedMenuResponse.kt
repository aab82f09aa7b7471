/*
 * Holds one related product's fields as plain mutable properties, each given a non-null default so
 * a fresh instance is usable before any value is assigned; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.selrizo.eatline_resto.models

import androidx.annotation.Keep

@Keep
class RelatedMenuResponse {
    var id_produk: String = ""
    var nama_produk: String = ""
    var harga_publish: String = ""
    var harga_coret: String = ""
    var image_produk: String = "https=//"
    var id_cart: Int = 0
    var urutan: Int = 0
    var is_purchase: Int = 0
    var is_wishlist: Int = 0
    var is_active_produk: Boolean = true
    var is_simple_produk: Int = 0
    var jumlah_video_story: Int = 0
    var qty_purchase: Int = 0
    var deskripsi_produk: String = ""
    var catatan: String = ""
}
