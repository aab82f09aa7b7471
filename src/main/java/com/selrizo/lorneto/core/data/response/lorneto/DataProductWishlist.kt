/*
 * Value holder with string prices and integer flags; every field defaults to zero or empty, so
 * no-argument construction works.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataProductWishlist (
        val id_produk : Int = 0,
        val nama_produk : String = "",
        val image_produk : String = "",
        val harga_publish : String = "",
        val harga_coret : String = "",
        val is_available : Int = 0,
        val is_simple_produk : Int = 0
        )
