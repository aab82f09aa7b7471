/*
 * Holds the fields of a profile update, along with client and device details, as one value whose
 * properties all have defaults.
 */
package com.selrizo.lorneto.core.data.form

import java.util.HashMap

/**
 * Callers can name only the fields they set, since every property has a default; hashMapOf() makes
 * a new empty map for each instance, but copy() reuses the same map.
 */
data class ProfileUpdateForm(
    val via: String = "ACI User",
    val version_name: String = "0",
    val version_code: Int = 0,
    val client_device_spec: HashMap<String, String> = hashMapOf(),
    val is_paralel: Boolean = false,
    val is_root: Boolean = false,
    val id_user: String = "",
    val nama: String = "",
    val email: String = "",
    val phone_user: String = "",
    val username: String = "",
    val photo: String = "",
    val sosmed: String = "",
    val sosmed_ig: String = "",
    val sosmed_fb: String = "",
    val sosmed_youtube: String = "",
    val sosmed_twitter: String = "",
    val sosmed_tiktok: String = "",
    val bio: String = "",
    val nickname: String = "",
    val gender: String = "",
    val birth_date: String = "",
    val id_provinsi: Int = 0,
    val id_kota: Int = 0,
    val nama_kota: String = "",
    val nama_provinsi: String = "",
    val alamat: String = "",
    val kode_pos: String = "",
)
