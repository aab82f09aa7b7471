/*
 * Groups five string fields, title through full_text, each defaulting to an empty string.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeShareAjakTeman(
    val title: String = "",
    val subtitle: String = "",
    val content: String = "",
    val link: String = "",
    val full_text: String = "",
)
