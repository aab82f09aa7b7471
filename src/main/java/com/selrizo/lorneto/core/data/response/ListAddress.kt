/*
 * Parcelable address record that keeps latitude and longitude as strings and nests a list of
 * Items; every field defaults to empty, zero or a new list.
 */
package com.selrizo.lorneto.core.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize can write the items list only because Items is itself Parcelable.
 */
@Parcelize
data class ListAddress(
    val id_address: Int = 0,
    val title_address: String = "",
    val address: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val note_address: String = "",
    val id_jenis_layanan: Int = 0,
    val jenis_layanan: String = "",
    val jarak: Int = 0,
    val tanggal_order: String = "",
    val items: ArrayList<Items> = ArrayList(),
): Parcelable
