/*
 * Holds one checkout's values as an immutable data class: integer identifiers, amounts and
 * counters, a few strings, two lists, and several nested objects for destination, driver
 * commission, journey, multi-destination tariff setting, auto redeem and voucher.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and any value
 * not passed falls back to 0, an empty string, an empty list or a default nested instance. The one
 * exception is id_checkout, a String that defaults to "0". Flags such as is_redeem and is_refresh
 * are Int rather than Boolean.
 */
data class DataCheckoutShop(
    val id_user: Int = 0,
    val id_kota: Int = 0,
    val nama_kota: String = "",
    val jenis_layanan: Int = 0,
    val jenis_pembayaran: Int = 0,
    val jarak: Int = 0,
    val durasi: Int = 0,
    val ongkos_kirim: Int = 0,
    val ongkos_kirim_normal: Int = 0,
    val ongkos_kirim_coret: Int = 0,
    val total_biaya_pesanan: Int = 0,
    val total_biaya_pesanan_coret: Int = 0,
    val total_biaya_belanja_pengorder: Int = 0,
    val grand_total: Int = 0,
    val grand_total_coret: Int = 0,
    val id_transaksi: Int = 0,
    val id_promo: Int = 0,
    val kode_promo: String = "",
    val id_user_upline_refferal: Int = 0,
    val is_redeem: Int = 0,
    val is_refresh: Int = 0,
    val bonus_poin: Int = 0,
    val biaya_layanan: Int = 0,
    val subsidi_layanan: Int = 0,
    val biaya_payment_gateway: Int = 0,
    val raw_biaya_payment_gateway: Int = 0,
    val diskon_potongan_user: Int = 0,
    val destination: DataDestinationItem = DataDestinationItem(),
    val detail_pesanan: List<DataDetailPesanan> = ArrayList(),
    val detail_komisi_driver: DataDetailKomisiDriver = DataDetailKomisiDriver(),
    val detail_journey: DataDetailjourney = DataDetailjourney(),
    val detail_setting_tarif_multidestinasi: DataDetailSettingTarifMultidestinasi = DataDetailSettingTarifMultidestinasi(),
    val kategori_biaya: List<KategoriBiaya> = ArrayList(),
    val id_checkout: String = "0",
    val id_ongkir: Int = 0,
    val auto_redeem_promo: DataAutoRedeem = DataAutoRedeem(),
    val voucher_promo: DataPromoVoucher = DataPromoVoucher(),
    val diskon_ongkir_awal: Int = 0,
    val deskripsi: String = "",
)
