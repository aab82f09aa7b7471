/*
 * Plain data class with defaulted fields; unlike the others here, it is not Parcelable.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ListItemProduk(
    val id_produk: Int = 0,
    val nama_produk : String = "",
    val image_produk: String = "",
)
