/*
 * Carries a status flag and a message, defaulting to false and empty.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataPromoVoucher(
    val status: Boolean = false,
    val message: String = ""
)
