/*
 * Holds one province entry; is_active is a String defaulting to empty, not a Boolean.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ProvinceData(
    val id_provinsi: Int = 0,
    val provinsi: String = "",
    val is_active: String = ""
)
