/*
 * Holds a single info string, empty unless one is passed in.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class InfoTrip(
    val info: String = ""

)
