/*
 * Describes one media item: its type, label, file extension, image, size, duration and URL. The
 * text fields default to empty and the numbers to zero.
 */
package com.selrizo.lorneto.core.data.response.content

data class DataContent(
    val mime_type: String = "",
    val media_type: String = "",
    val label: String = "",
    val file_extension: String = "",
    val meta_image: String = "",
    val size: Long = 0,
    val duration: Long = 0,
    val url: String = ""
)
