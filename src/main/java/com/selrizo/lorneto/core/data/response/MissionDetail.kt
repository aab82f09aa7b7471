/*
 * Parcelable description of a mission: its name, service types, status and count, text and terms,
 * and its period, given both as start and end strings and as a length with a unit.
 */
package com.selrizo.lorneto.core.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so MissionDetail() can be built with no arguments, as Mission does
 * for its own default.
 */
@Parcelize
data class MissionDetail(
    val nama_misi: String = "",
    val jenis_layanan: List<String> = emptyList(),
    val status_all_misi: Int = 0,
    val jumlah_misi: Int = 0,
    val deskripsi_misi: String = "",
    val syarat_ketentuan: List<String> = emptyList(),
    val periode_misi_awal: String = "",
    val periode_misi_akhir: String = "",
    val periode_misi: Int = 0,
    val satuan_periode: String = ""
): Parcelable
