/*
 * Holds a list of nearby drivers and jumlah_driver, both defaulting to empty or zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataListDriver (
    val driver : List<DataListNearDriver> = mutableListOf(),
    val jumlah_driver : Int =0
)
