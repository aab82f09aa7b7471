/*
 * Data holder with two string and two integer fields, each defaulting to an empty string or zero,
 * so it can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ListProdukShop (
    val nama_item : String = "",
    val catatan_item : String = "",
    val harga_item : Int = 0,
    val jumlah_item : Int = 0

)
