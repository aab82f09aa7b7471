/*
 * Holds the fields of one entry as a data class. Every property has a default (0, empty string,
 * false or empty list), so the class can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRiwayatPesananItem(

    val total: Int = 0,
    val nama_merchant: String = "",
    val qty: Int = 0,
    val id_merchant: Int = 0,
    val image_merchant: String = "",
    val daftar_menu: String = "",
    val idx: String = "",
    val order_id: Int = 0,
    val list_id_produk: List<ListItemProduk> = listOf(),
    val list_produk_shop: List<ListProdukShop> = java.util.ArrayList(),
    val list_id_perjalanan : List<RutePerjalananItem> = ArrayList(),
    val waktu_order: String = "",
    val status_order: String = "",
    val state_order: String = "",
    val is_driver_reviewed: Int = 0,
    val is_reviewed: Int = 0,
    val is_open: Boolean = false,
    val is_available: Int = 0,
    val is_jastip: Int =0,
    val is_shop : Int= 0,
    val is_valid_distance: Int = 0,
    val id_jenis_layanan: Int = 0,
    val nama_tempat_tujuan: String = "",
    val alamat_tujuan: String = "",
    val titik_tujuan: String = "",
    var jam_buka: String = "",
    val is_smart_routing: Int = 0,

)
