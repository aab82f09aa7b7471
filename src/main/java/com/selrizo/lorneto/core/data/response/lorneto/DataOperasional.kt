/*
 * Holds one day's operating-hours record; every field has a default, so an instance can be built
 * with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataOperasional(
    val hari: String = "",
    val jam_buka: String = "",
    val jam_tutup: String = "",
    val is_active: String = "",
    val is_full_time: Boolean = false,
    val jam_operasional: String = "",
)
