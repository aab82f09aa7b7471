/*
 * Pairs a category label with its menu category id, both given defaults.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataKategoriMerchant(
    val kategori : String = "",
    val id_kategori_menu : Int = 0
)
