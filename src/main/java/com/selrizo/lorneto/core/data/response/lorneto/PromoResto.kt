/*
 * Holds seven promo fields, each defaulting to an empty string, or zero for jumlah_produk_promo.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class PromoResto(
    val tipe_promo: String = "",
    val nilai_diskon: String = "",
    val satuan: String = "",
    val maksimal_nilai_diskon: String= "",
    val minimal_nilai_transaksi: String= "",
    val jumlah_produk_promo: Int = 0,
    val deskripsi: String = ""
)
