/*
 * Pairs a list of SupportAreaItem entries with a string, both defaulting to empty.
 */
package com.selrizo.lorneto.core.data.local.entity

data class AreaOperasionalConfig(
    val supported_area_list: List<SupportAreaItem> = ArrayList(),
    val supported_area_map: String = "",
)
