/*
 * Wraps a required, non-null DataFood payload in a ContentResponse subtype.
 */
package com.selrizo.lorneto.core.data.response.content

data class FoodRestoResponse(
    val data: DataFood
) : ContentResponse()
