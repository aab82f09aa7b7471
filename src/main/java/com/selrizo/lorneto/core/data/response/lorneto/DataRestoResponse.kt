/*
 * Holds a list of ListProductItem, defaulting to an empty ArrayList so the class can be built with
 * no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRestoResponse(
    val list_product: ArrayList<ListProductItem> = java.util.ArrayList(),
)
