/*
 * Holds the title, twibbon_frame and share_caption strings, each with a default value.
 */
package com.selrizo.lorneto.core.data.local.entity

data class TwibbonConfig(
    val title: String = "",
    val twibbon_frame: String = "",
    val share_caption: String = "",
)
