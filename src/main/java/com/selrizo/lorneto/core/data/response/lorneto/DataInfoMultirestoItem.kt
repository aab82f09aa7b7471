/*
 * Groups an order summary, route items, orders and payment; summary_order and pembayaran have no
 * defaults, so callers must always supply them.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataInfoMultirestoItem(
    val summary_order: DataSummaryItem,
    val rute_perjalanan: List<RutePerjalananItem> = emptyList(),
    val pesanan: ArrayList<PesananItem> = arrayListOf(),
    val pembayaran: Pembayaran,
)
