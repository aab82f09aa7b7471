/*
 * Immutable record of one destination, holding its address, place details, starting and target
 * points, and an ordering number.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Both points are strings that default to "0,0", and urutan_tujuan defaults to 0.
 */
data class SubscribeDestination(
    val alamat_tujuan: String = "",
    val detail_lokasi_tujuan: String = "",
    val nama_tempat_tujuan: String = "",
    val starting_point: String = "0,0",
    val titik_tujuan: String = "0,0",
    val urutan_tujuan: Int = 0
)
