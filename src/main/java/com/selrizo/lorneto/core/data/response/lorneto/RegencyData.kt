/*
 * Holds one city and its province, with an active flag kept as text.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class RegencyData(
    val id_kota:Int = 0,
    val kota:String = "",
    val id_provinsi:Int = 0,
    val provinsi:String = "",
    val is_active:String = ""
)
