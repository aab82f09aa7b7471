/*
 * Holds one user's id, names, timestamps, photo path, active flag and type, all as required
 * strings.
 */
package com.bm.aci.chat.api.response

data class User(
    val id_user: String,
    val nama_alias: String,
    val nama_user: String,
    val tanggal_dibuat: String,
    val terakhir_update: String,
    val path_foto: String,
    val is_active: String,
    val tipe: String,
)
