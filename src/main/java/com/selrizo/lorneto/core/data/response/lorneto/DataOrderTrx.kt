/*
 * Pairs two counts with a list of active order items, which is empty by default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataOrderTrx(
    val jumlah_remaining_review_merchant: Int = 0,
    val jumlah_pesanan_aktif: Int = 0,
    val pesanan_aktif: List<PesananAktifItem> = emptyList()
)
