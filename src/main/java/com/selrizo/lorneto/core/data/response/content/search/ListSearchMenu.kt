/*
 * Holds one search result entry that pairs merchant fields with product fields in a data class,
 * which gives it value equality, copy and toString.
 */
package com.selrizo.lorneto.core.data.response.content.search

/**
 * Every property has a default, so the class can be built with no arguments. The flags are Int,
 * and only is_jastip defaults to 1. jam_buka and jam_tutup can still be set to null.
 */
data class ListSearchMenu (

	val id_merchant : Int = 0,
	val nama_merchant : String = "",
	val rating_merchant : String = "",
	val jarak_merchant : String = "",
	val id_produk : Int = 0,
	val nama_produk : String = "",
	val location : String = "",
	val deskripsi_produk : String = "",
	val urutan : Int = 0,
	val is_available : Int = 0,
	val is_simple_produk : Int = 0,
	val is_whitelist : Int = 0,
	val is_purchase : Int = 0,
	val qty_purchase : Int = 0,
	val id_cart : Int = 0,
	val catatan : String = "",
	val image_produk : String = "",
	val harga_coret : String = "",
	val harga_publish : Int = 0,
	val is_jastip : Int = 1,
	val status_promo : Int = 0,
	val jam_buka : String? = "00:00:00",
	val jam_tutup : String? = "00:00:00",
	val is_open : Int = 0
)
