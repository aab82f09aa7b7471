/*
 * Holds one review entry with reviewer, rating and time text, order id, video flag and category
 * labels; every field has a default, and only deskripsi is mutable and nullable.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ListRatingResto(
    val id: Int = 0,
    val nama_pengulas: String = "",
    val rating: String = "",
    val deskripsi_waktu: String = "",
    var deskripsi: String? = "",
    val id_pengulas: String = "",
    val tanggal: String = "",
    val jam: String = "",
    val id_order: Int = 0,
    val is_video: Int = 0,
    val ulasan_kategori: List<String> = arrayListOf(),
)
