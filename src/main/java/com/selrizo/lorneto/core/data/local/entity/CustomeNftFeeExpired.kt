/*
 * Holds a title, a subtitle and a list of content strings, all defaulting to empty.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeNftFeeExpired(
    val title: String = "",
    val subtitle: String= "",
    val content: List<String> = listOf(),
)
