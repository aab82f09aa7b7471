/*
 * Wraps a single product id, which defaults to zero when not supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataPerubahanProduk(
    val id_produk: Int = 0
)
