/*
 * Nests a list of JenisSubUlasanItem, empty by default, under an id and a name.
 */
package com.selrizo.lorneto.core.data.form

data class JenisUlasanItem(
    val id_rate_driver: Int = 0,
    val nama_jenis_ulasan: String = "",
    val sub_jenis_ulasan: List<JenisSubUlasanItem> = emptyList(),
)
