/*
 * Holds the payment summary for a courier order: fees, discounts, totals, payment type and status,
 * driver tip and refund payment type. Most amounts are Int, but several totals, discounts and the
 * tip are Strings defaulting to "0", so they must be parsed before any arithmetic.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every property has a default, so an instance can be built with no arguments; as a data class,
 * equality and copy cover all fields.
 */
data class PembayaranCourierItem(


	val expired_payment: String = "",
	val remaining_payment_time: String = "",
	val ongkos_kirim: Int = 0,
	val biaya_platform: Int = 0,
	val biaya_layanan: Int = 0,
	val total_biaya_pesanan: String = "0",
	val total_biaya_pesanan_coret: Int = 0,

	val grand_total_tagihan: Int = 0,
	val total_diskon: String = "0",
	val ongkos_kirim_normal: Int = 0,
	val ongkos_kirim_coret: Int = 0,

	val total_diskon_potongan_harga: Int = 0,
	val grand_total_diskon_harga_coret: Int = 0,
	val grand_total_diskon: String = "0",
	val id_jenis_pembayaran: Int = 0,
	val jenis_pembayaran: String = "",
	val id_nft: Int = 0,
	val id_transaksi: Int = 0,
	val diskon_nft: Int = 0,
	val diskon_potongan_user: Int = 0,
	val jarak_tempuh: Int = 0,
	val status_payment: Boolean= false,

	val tip_driver: String = "0",
	val is_tipped: Int = 0,

	//=================REFUND====================================
    val id_jenis_pembayaran_refund : Int = 0

)
