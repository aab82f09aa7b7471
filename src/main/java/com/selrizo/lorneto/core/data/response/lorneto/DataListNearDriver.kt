/*
 * Carries coordinates as strings; latitude defaults to "0" but longitude defaults to empty.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataListNearDriver(
    val latitude : String="0",
    val longitude : String="",
    val kategori_kendaraan : String=""
)
