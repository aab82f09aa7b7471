/*
 * Holds one string value in an immutable data class with a single field.
 */
package com.selrizo.lorneto.core.data.response.nft

data class DataDetailPoin(
    val string1: String
)
