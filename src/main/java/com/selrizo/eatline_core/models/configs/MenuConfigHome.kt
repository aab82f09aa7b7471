/*
 * Describes one home menu entry; every field defaults to an empty string.
 */
package com.selrizo.eatline_core.models.configs

data class MenuConfigHome(
    val title: String = "",
    val type: String = "",
    val image: String = "",
    val imageBig: String = "",
    val service: String = ""
)
