/*
 * Wraps a list of ListSaldoHistory entries, defaulting to an empty list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SaldoRiwayat(
    val riwayat_transaksi: List<ListSaldoHistory> = ArrayList()
)
