/*
 * Holds one order entry as plain values: its state and description, its order, processing and
 * completion times, the merchant, the recipient, and the pickup and delivery address parts.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every field defaults to an empty string or zero, so a no-argument instance can be built; the
 * times are kept as unparsed strings.
 */
data class DataPesananItem(
    val state_order: String = "",

    val deskripsi_state_order: String = "",

    val waktu_penyelesaian_order: String = "",

    val waktu_proses_order: String = "",

    val waktu_order: String = "",

    val nama_merchant: String = "",

    val nama_penerima: String = "",

    val image_merchant: String = "",

    val alamat_tujuan: String = "",

    val id_merchant: Int = 0,

    val is_shop: Int = 0,

    val alamat_penjemputan: String = "",

    val kel_penjemputan: String = "",

    val kec_pengantaran: String = "",

    val kota_pengantaran: String = "",

    val alamat_pengantaran: String = "",

    val kategori_menu: String = "",
)
