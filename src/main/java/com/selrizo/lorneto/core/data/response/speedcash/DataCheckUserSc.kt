/*
 * Holds a description, message and status code, defaulting to empty strings and zero.
 */
package com.selrizo.lorneto.core.data.response.speedcash

data class DataCheckUserSc(
    val description: String = "",
    val message: String = "",
    val status: Int = 0
)
