/*
 * Data class pairing a float idStar with an int idIcon and a name, all with defaults.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeEmojiRate(
    val idStar: Float = 0f,
    val idIcon: Int = 0,
    val name: String = "",
)
