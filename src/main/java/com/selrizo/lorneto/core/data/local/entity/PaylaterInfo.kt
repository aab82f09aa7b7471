/*
 * Holds a pay-later value with an illustration image and ordered payment steps.
 */
package com.selrizo.lorneto.core.data.local.entity

data class PaylaterInfo(
    val value: Int=0,
    val illustration_image: String="",
    val how_to_pay: List<String> = listOf()
)
