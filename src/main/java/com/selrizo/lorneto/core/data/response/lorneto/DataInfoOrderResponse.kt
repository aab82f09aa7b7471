/*
 * Pairs an order summary and courier payment with its route list, which is empty when absent.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataInfoOrderResponse(
    val summary_order: DataSummaryItem,
    val rute_perjalanan: List<RutePerjalananItem> = emptyList(),
    val pembayaran: PembayaranCourierItem
)
