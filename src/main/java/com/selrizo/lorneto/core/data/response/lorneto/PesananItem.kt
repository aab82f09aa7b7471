/*
 * Holds one merchant entry, its status flags and its Cart list; every field defaults to empty,
 * zero or false.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class PesananItem(

    val nama_merchant: String = "",

    val image_merchant: String = "",

    val id_merchant: Int = 0,

    val is_open: Boolean = false,

    val is_available: Int = 0,

    val is_valid_distance: Int = 0,

    val is_jastip: Int = 0,

    val is_shop: Int = 0,

    val is_reviewed: Int = 0,

    val cart: ArrayList<Cart> = arrayListOf()
)
