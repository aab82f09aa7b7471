/*
 * Plain value holder for one history entry; every field has a default, so it can be built with no
 * arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Money fields are strings defaulting to "0", so callers must parse them before doing arithmetic.
 */
data class ListSaldoHistory(
    val id_transaksi: Int = 0,
    val nama_transaksi: String = "",
    val tanggal: String = "",
    val jam: String = "",
    val total: String = "0",
    val nominal: String = "0",
    val nominal_admin: String = "0",
    val tujuan: String = "",
    val rek_tujuan: String = "",
    val type_transaksi: String = "",
    val icon: String = "",
    val id_jenis_pembayaran_refund: Int = 0
)
