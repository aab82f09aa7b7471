/*
 * Wraps a DataSearchMenu payload and, unlike the other search responses here, does not extend
 * BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.content.search

data class SearchMenuResponse (
    val data: DataSearchMenu
)
