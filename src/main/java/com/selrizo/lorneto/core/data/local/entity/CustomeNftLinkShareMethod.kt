/*
 * Holds a title and a list of subtitle strings, both defaulting to empty.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeNftLinkShareMethod(
    val title: String = "",
    val subtitle: List<String> = listOf(),
)
