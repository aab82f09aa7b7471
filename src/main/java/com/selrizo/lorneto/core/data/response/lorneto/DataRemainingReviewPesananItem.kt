/*
 * Describes one order for review: merchant, total, quantity, products, order time and status
 * fields.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRemainingReviewPesananItem(
    val total: Int = 0,
    val nama_merchant: String = "",
    val qty: Int = 0,
    val id_merchant: Int = 0,
    val image_merchant: String = "",
    val order_id: Int = 0,
    val list_id_produk: List<ListItemProduk> = listOf(),
    val waktu_order: String = "",
    val status_order: String = "",
    val state_order: String = "",
    val daftar_menu: String = "",
    val is_reviewed: Int = 0
)
