/*
 * Pairs a merchant id with a mutable product list that starts empty.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataPerubahan(
    val id_merchant: Int = 0,
    val list_produk: MutableList<DataPerubahanProduk> = mutableListOf()
)
