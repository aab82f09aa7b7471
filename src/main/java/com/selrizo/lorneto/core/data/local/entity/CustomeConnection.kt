/*
 * Pairs an integer type code with a connected flag, defaulting to 0 and false.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeConnection(
    val type: Int = 0,
    val isConnected: Boolean = false
)
