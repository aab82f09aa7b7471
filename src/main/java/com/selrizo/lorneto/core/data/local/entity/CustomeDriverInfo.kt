/*
 * Immutable data class holding one driver's details, usable both as Serializable and as
 * Parcelable, so it can go into an Intent or Bundle either way.
 */
package com.selrizo.lorneto.core.data.local.entity

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomeDriverInfo(
    val id_driver: Int = -1,
    val nama_driver: String = "",
    val nopol: String = "",
    val kategori_kendaraan: String = "",
    val jenis_kendaraan: String = "",
    val warna_kendaraan: String = "",
    val no_hp: String = "",
    val foto_profil: String = "",
    val rating_driver: Float = 0f
) : Serializable, Parcelable
