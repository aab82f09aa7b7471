/*
 * Cashout payment fields; unlike Cashout, nama_tujuan and nominal_admin may be null, and
 * id_transaksi defaults to zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

data class CashoutPayData (
    val rek_tujuan: String = "",
    val nama_tujuan: String? = null,
    val nama_bank: String = "",
    val total: String = "",
    val nominal: String = "",
    val nominal_admin: String? = null,
    val id_transaksi: Int = 0,
    val amount: String = ""
)
