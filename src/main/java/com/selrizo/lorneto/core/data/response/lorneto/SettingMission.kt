/*
 * Holds one mission whose image, position, completion and visibility can change after creation.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SettingMission(
    val id: Int = 0,
    val title: String = "",
    val deskripsi: String = "",
    var image_url: String = "",
    var position: Int = 0,
    var complete: Boolean = false,
    var isVisible: Boolean = true
)
