/*
 * Wraps one DataDecItem under dec, which has no default and must always be supplied.
 */
package com.selrizo.lorneto.core.data.response

data class DataDecryptItem(
    val dec: DataDecItem
)
