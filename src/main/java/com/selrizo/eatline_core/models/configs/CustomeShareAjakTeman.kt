/*
 * Immutable set of five share-text strings, each defaulting to empty.
 */
package com.selrizo.eatline_core.models.configs

data class CustomeShareAjakTeman (
    val title: String = "",
    val subtitle: String = "",
    val content: String = "",
    val link: String = "",
    val full_text: String = ""
)
