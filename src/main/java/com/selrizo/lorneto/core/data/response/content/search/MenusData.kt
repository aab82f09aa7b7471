/*
 * Pairs a name with an integer price, and both can be omitted because each has a default.
 */
package com.selrizo.lorneto.core.data.response.content.search

data class MenusData(
    val name: String = "",
    val price: Int = 0
)
