/*
 * Groups a past order's payment, driver and order records with its route, item and related-order
 * lists, each list empty by default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataInfoOrderHistory(
    val pembayaran:PembayaranHistory,
    val data_driver: DataDriverHistory,
    val data_order: DataOrder,
    val rute_perjalanan : List<RutePerjalananItem> = emptyList(),
    val pesanan: List<PesananHistoryItem> = emptyList(),
    val order_terkait : List<DataOrderTerkaitItem> = emptyList()
)
