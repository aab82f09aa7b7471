/*
 * Driver record with the same fields as DataDriver plus Int is_driver_reviewed and rate_driver;
 * every field has a default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataDriverHistory(
    val hp_driver: String = "",
    val nama_driver: String = "",
    val foto_driver: String  = "",
    val nopol_kendaraan_driver: String = "",
    val jenis_kendaraan_driver: String = "",
    val is_driver_reviewed: Int = 0,
    val rate_driver: Int = 0,
    val id_driver: Int = 0,
)
