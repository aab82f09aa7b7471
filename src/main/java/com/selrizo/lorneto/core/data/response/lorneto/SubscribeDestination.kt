/*
 * Holds one destination entry; every property has a default, the two point strings "0,0", so it
 * can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SubscribeDestination(
     val alamat_tujuan: String = "",
     val detail_lokasi_tujuan: String = "",
     val nama_tempat_tujuan: String = "",
     val starting_point: String = "0,0",
     val titik_tujuan: String = "0,0",
     val urutan_tujuan: Int = 0,

)
