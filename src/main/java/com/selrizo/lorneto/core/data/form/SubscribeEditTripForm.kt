/*
 * Immutable holder of an id plus tanggal and jam strings, which default to 0 and empty strings.
 */
package com.selrizo.lorneto.core.data.form

data class SubscribeEditTripForm(
    val id: Int = 0,
    val tanggal: String = "",
    val jam: String = ""
)
