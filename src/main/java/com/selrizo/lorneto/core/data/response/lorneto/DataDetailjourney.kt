/*
 * Response holder of four Int totals and a DataListjourney list, each defaulting to zero or an
 * empty list instead of null.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataDetailjourney(
    val jarak_optimal: Int = 0,
    val durasi_optimal: Int = 0,
    val durasi_normal: Int = 0,
    val list_journey: List<DataListjourney> = arrayListOf(),
    val jarak_normal: Int = 0,
)
