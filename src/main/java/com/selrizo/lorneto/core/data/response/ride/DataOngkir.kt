/*
 * Parcelable description of one trip point: its location name, address and detail, its normal and
 * other distance and duration values, its destination id and its delivery order.
 */
package com.selrizo.lorneto.core.data.response.ride

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so the class can be built with no arguments.
 */
@Parcelize
data class DataOngkir(
    val titik_perjalanan: String = "",
    val id_perjalanan: Int = 0,
    val tipe: String = "",
    val nama_lokasi: String = "",
    val alamat_lokasi: String = "",
    val detail_lokasi: String = "",
    val jarak_tempuh: Int = 0,
    val jarak_tempuh_normal: Int = 0,
    val durasi_tempuh: Int = 0,
    val durasi_tempuh_normal: Int = 0,
    val id_destination: Int = 0,
    val urutan_pengiriman: Int = 0
): Parcelable
