/*
 * Driver record of five String fields and an Int id_driver, defaulting to empty strings and zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataDriver(
    val hp_driver: String = "",
    val nama_driver: String = "",
    val foto_driver: String = "",
    val nopol_kendaraan_driver: String = "",
    val jenis_kendaraan_driver: String = "",
    val id_driver: Int = 0,
)
