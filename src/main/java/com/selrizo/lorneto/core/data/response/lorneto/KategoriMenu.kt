/*
 * Pairs an integer id with a string, both defaulted so it can be built without arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class KategoriMenu(
    val id_kategori_menu: Int = 0,
    val kategori_menu: String = ""
)
