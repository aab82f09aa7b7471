/*
 * Holds the mutable list of interests carried in an interest response.
 */
package com.selrizo.lorneto.core.data.response.content.interest

data class Interest(
    val list_interest: MutableList<ListInterest> = mutableListOf()
)
