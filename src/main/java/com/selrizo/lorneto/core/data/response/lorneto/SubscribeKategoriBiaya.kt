/*
 * Holds one entry whose nominal is kept as a string, defaulting to "0" rather than a number.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SubscribeKategoriBiaya(
     val nama_kategori_biaya: String = "",

     val nominal_kategori_biaya: String = "0",

     val keterangan: String = "",

     val type: String = ""

)
