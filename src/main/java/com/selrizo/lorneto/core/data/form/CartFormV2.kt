/*
 * Groups one cart entry's fields in an immutable data class.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Only id_cart, varian and primary_credential may be omitted by callers.
 */
data class CartFormV2(
    val primary_credential: BaseForm = BaseForm(),
    val id_cart: Int = 0,
    val id_user: Int,
    val id_merchant: Int,
    val id_produk: Int,
    val qty: Int,
    val varian: List<Int> = emptyList(),
    val catatan: String,
    val latitude_destination: String,
    val longitude_destination: String
)
