/*
 * Holds one sound's fields; every property has a default, so a no-argument construction is
 * possible.
 */
package com.selrizo.lorneto.core.data.response.content

data class DataSound(
    val id: Int = 0,
    val artist: String = "",
    val title: String = "",
    val meta_image: String = "",
    val duration: Long = 0
)
