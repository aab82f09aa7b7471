/*
 * Wraps the regency list held in list_kota, which defaults to an empty list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ListRegencyData(
    val list_kota: List<RegencyData> = arrayListOf()
)
