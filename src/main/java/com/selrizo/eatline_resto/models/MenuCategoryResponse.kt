/*
 * One product category in a menu response, with its ids, active flag, product count and products.
 */
package com.selrizo.eatline_resto.models

import androidx.annotation.Keep

@Keep
class MenuCategoryResponse {
    var is_active_kategori_produk:Boolean=false
    var jumlah_produk:Int=0
    var kategori_produk:String=""
    var id_kategori_produk:String=""
    var produk:ArrayList<RelatedMenuResponse> = arrayListOf()
}
