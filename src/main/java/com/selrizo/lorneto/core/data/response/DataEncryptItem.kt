/*
 * Wraps one DataTokenItem under enc, which has no default and must always be supplied.
 */
package com.selrizo.lorneto.core.data.response

data class DataEncryptItem(
    val enc: DataTokenItem
)
