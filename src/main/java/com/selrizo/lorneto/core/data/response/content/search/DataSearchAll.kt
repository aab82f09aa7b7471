/*
 * Holds a combined search result one level down, in its single search_all field.
 */
package com.selrizo.lorneto.core.data.response.content.search

data class DataSearchAll(
    val search_all: DataSearchAlls
)
