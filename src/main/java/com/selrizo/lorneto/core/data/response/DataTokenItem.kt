/*
 * Holds one token string, which defaults to empty when it is not supplied.
 */
package com.selrizo.lorneto.core.data.response

data class DataTokenItem(
    val token: String = ""
)
