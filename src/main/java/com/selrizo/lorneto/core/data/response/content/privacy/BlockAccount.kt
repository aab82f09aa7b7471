/*
 * Holds a single status flag, which is true when none is supplied.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

data class BlockAccount(
    val status: Boolean = true
)
