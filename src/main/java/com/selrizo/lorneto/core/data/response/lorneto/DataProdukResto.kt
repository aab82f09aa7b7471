/*
 * Groups ProdukDetailResto entries under one category; jumlah_produk is stored separately, not
 * computed from produk.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Only id_kategori and isLoading are var, so they can change after construction.
 */
data class DataProdukResto(
    var id_kategori: Int = 0,
    val nama_kategori: String = "",
    val jumlah_produk: Int = 0,
    var isLoading: Boolean = false,
    val produk: ArrayList<ProdukDetailResto> = arrayListOf()

)
