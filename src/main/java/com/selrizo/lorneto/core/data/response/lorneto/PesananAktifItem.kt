/*
 * Holds one active order with its items, assigned driver, total, service type and payment details;
 * every field has a default except data_driver.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class PesananAktifItem(
	val data_pesanan: List<DataPesananItem> = emptyList(),
	val data_driver: DataDriver,
	val order_id: Int =0,
	val grand_total_tagihan: String = "",
	val id_jenis_layanan: Int = 0,
	val id_jenis_pembayaran: Int = 0,
	val jenis_pembayaran: String = "",
	val expired_payment :String = ""
)
