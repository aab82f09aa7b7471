/*
 * Immutable pair of an integer provider code and an on flag.
 */
package com.selrizo.eatline_core.models.configs

data class CustomeProvider(
    val provider: Int = 0,
    val isTurnOn: Boolean = false
)
