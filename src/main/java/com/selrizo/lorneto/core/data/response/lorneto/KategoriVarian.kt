/*
 * Groups an id and a name with a mutable list of plain strings.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class KategoriVarian(
    val id_kategori_varian: Int = 0,
    val nama_kategori_varian : String = "",
    val varian : ArrayList<String> = arrayListOf()
)
