/*
 * Pairs an integer provider value with an on/off flag, defaulting to 0 and off.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeProvider(
    val provider : Int = 0,
    val isTurnOn : Boolean = false
)
