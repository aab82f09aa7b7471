/*
 * Holds the two discount type keys as data-class defaults, read through an instance.
 */
package com.selrizo.lorneto.utils

data class TIPE_DISKON(
    val DISKON_ONGKIR : String = "diskon_ongkos_kirim_merchant",
    val DISKON_HARGA : String = "diskon_total_harga_merchant"
)
