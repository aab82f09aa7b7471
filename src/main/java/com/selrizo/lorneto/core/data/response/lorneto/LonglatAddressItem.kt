/*
 * Coordinates kept as strings that default to "0.0", Serializable so they pass whole.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import java.io.Serializable

data class LonglatAddressItem(
    val lat : String="0.0",
    val lng : String="0.0"
) : Serializable
