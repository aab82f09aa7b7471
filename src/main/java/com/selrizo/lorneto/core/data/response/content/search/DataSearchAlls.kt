/*
 * Holds combined search results as four lists by kind, and user and merchant share the
 * ListSearchUserResto element type.
 */
package com.selrizo.lorneto.core.data.response.content.search

data class DataSearchAlls(
    val video: List<ListSearchVideo> = arrayListOf(),
    val user: List<ListSearchUserResto> = arrayListOf(),
    val merchant: List<ListSearchUserResto> = arrayListOf(),
    val menu: List<ListSearchMenu> = arrayListOf()
)
