/*
 * Holds menu search results in search_menu, which is empty unless one is passed in.
 */
package com.selrizo.lorneto.core.data.response.content.search

data class DataSearchMenu(
    val search_menu: List<ListSearchMenu> = arrayListOf()
)
