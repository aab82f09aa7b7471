/*
 * Holds user search results in search_user, using the same element type as merchant results.
 */
package com.selrizo.lorneto.core.data.response.content.search

data class DataSearchUserResto(
    val search_user: List<ListSearchUserResto> = arrayListOf()
)
