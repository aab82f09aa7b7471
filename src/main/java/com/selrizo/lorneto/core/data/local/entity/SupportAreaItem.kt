/*
 * Pairs id_kota with nama_kota; the defaults let it be built with no arguments.
 */
package com.selrizo.lorneto.core.data.local.entity

data class SupportAreaItem(
    val id_kota: Int = 0,
    val nama_kota: String = ""
)
