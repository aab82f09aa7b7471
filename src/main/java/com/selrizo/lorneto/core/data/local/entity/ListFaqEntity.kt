/*
 * Plain value holder where only is_first can change; it starts true and every other field defaults
 * to empty or zero.
 */
package com.selrizo.lorneto.core.data.local.entity

data class ListFaqEntity(
    val state_order: List<String> = ArrayList(),
    val is_jastip: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    var is_first: Boolean = true,
)
