/*
 * Record pairing a Float idStar with an Int idIcon and a name.
 */
package com.selrizo.eatline_core.models.configs

data class CustomeEmojiRate(
    val idStar: Float = 0f,
    val idIcon: Int = 0,
    val name: String = ""
)
