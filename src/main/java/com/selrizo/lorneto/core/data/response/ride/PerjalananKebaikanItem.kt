/*
 * Holds a title, a description and one CSRItem, each with a default so the class can be built
 * without arguments.
 */
package com.selrizo.lorneto.core.data.response.ride

data class PerjalananKebaikanItem(
    val title: String = "",
    val description: String = "",
    val list_csr: CSRItem = CSRItem(),
)
