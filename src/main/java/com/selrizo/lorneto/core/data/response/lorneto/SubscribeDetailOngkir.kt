/*
 * Holds one trip point entry: name, address and detail strings plus two pairs of distance and
 * duration integers. Every property has a default, the point string "0,0" and numbers 0.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SubscribeDetailOngkir(
     val titik_perjalanan: String = "0,0",

    val id_perjalanan: Int = 0,

    val tipe: String = "",

    val nama_lokasi: String = "",

    val alamat_lokasi: String = "",

    val detail_lokasi: String = "",

    val jarak_tempuh_normal: Int = 0,

    val durasi_tempuh_normal: Int = 0,

    val jarak_tempuh: Int = 0,

    val durasi_tempuh: Int = 0,

    val id_destination: Int = 0,

    val urutan_pengiriman: Int = 0,
)
