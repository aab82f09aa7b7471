/*
 * Holds two Int cart figures, total_harga_item and jumlah_item, each defaulting to zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class CountCart(
    val total_harga_item: Int =0,
    val jumlah_item: Int =0
)
