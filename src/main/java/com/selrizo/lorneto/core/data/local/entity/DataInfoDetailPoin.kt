/*
 * Carries two titles and two subtitles as strings, each empty by default.
 */
package com.selrizo.lorneto.core.data.local.entity

data class DataInfoDetailPoin(
    val title: String = "",
    val title2: String = "",
    val subtitle: String = "",
    val subtitle2: String = "",
)
