/*
 * Holds one merchant record with its categories, rating and map coordinates.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every field has a default, so a no-argument instance is possible.
 */
data class DataMerchant(
    val id_merchant: Int = 0,
    val nama_merchant: String = "",
    val alamat_merchant: String = "",
    val kota_merchant: String = "",
    val kategori_merchant: List<DataKategoriMerchant> = ArrayList(),
    val rating_rata: String = "",
    val jumlah_rating: Int = 0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val status_toko: Int = 0
)
