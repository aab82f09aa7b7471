/*
 * Holds an image URL, title, body lines and footer, each defaulting to empty.
 */
package com.selrizo.lorneto.core.data.local.entity

data class RideSpesial(
    val image_url: String = "",
    val title: String = "",
    val body: MutableList<String> = mutableListOf(),
    val footer: String = "",
)
