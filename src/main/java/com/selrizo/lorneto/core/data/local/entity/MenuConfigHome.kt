/*
 * Plain holder, without a Room annotation, for one home menu entry.
 */
package com.selrizo.lorneto.core.data.local.entity

/**
 * All fields have defaults: is_layanan starts at 1, order_num at 0.
 */
data class MenuConfigHome(
    val title: String = "",
    val type: String = "",
    val image: String = "",
    val imageBig: String = "",
    val service: String = "",
    val is_layanan: Int = 1,
    val order_num: Int = 0
)
