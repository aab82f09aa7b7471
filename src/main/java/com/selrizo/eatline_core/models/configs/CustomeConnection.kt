/*
 * Pairs an integer type with a connected flag, defaulting to 0 and false.
 */
package com.selrizo.eatline_core.models.configs

data class CustomeConnection(
    val type : Int = 0 ,
    val isConnected : Boolean = false
)
