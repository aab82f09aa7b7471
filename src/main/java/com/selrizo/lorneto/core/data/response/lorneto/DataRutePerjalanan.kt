/*
 * Holds one stop of a trip route (its location, its place in the trip, and normal and optimal
 * travel distance and time) as a Parcelable record.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataRutePerjalanan(
	val titik_perjalanan: String ="",
	val id_perjalanan: Int =0,
	val tipe: String = "",
	val id_lokasi: Int = 0,
	val nama_lokasi: String = "",
	val alamat_lokasi: String = "",
	val urutan_perjalanan: Int = 0,
	val jarak_tempuh_normal: Int = 0,
	val waktu_tempuh_normal: Int = 0,
	val jarak_tempuh_optimal: Int = 0,
	val waktu_tempuh_optimal: Int = 0
): Parcelable
