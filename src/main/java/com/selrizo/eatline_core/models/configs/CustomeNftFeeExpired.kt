/*
 * Holds a title, a subtitle and a list of content strings, all empty by default.
 */
package com.selrizo.eatline_core.models.configs

data class CustomeNftFeeExpired(
    val title : String = "",
    val subtitle : String = "",
    val content : List<String> = emptyList()
)
