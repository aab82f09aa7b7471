/*
 * Holds one variant category, its integer flags and variants; only varian lacks a default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ListKategoriVarian(
    val id_kategori_varian: Int =0,
    val kategori_varian: String = "",
    val mandatory: Int =0,
    val multiple_pilihan: Int =0,
    val varian: List<ListVarian>,
)
