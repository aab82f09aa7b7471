/*
 * Groups DataRemainingReviewPesananItem and DataRiwayatPesananItem lists; each defaults to its own
 * new empty ArrayList.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class OrderDataHistory(
    val data_remaining_review_pesanan: ArrayList<DataRemainingReviewPesananItem> = arrayListOf(),
    val data_riwayat_pesanan: ArrayList<DataRiwayatPesananItem> = arrayListOf()
)
