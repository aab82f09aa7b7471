/*
 * Groups banner text and image fields, all defaulting to empty except soon_visible, which is the
 * text "0".
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeBannerItem(
    val title: String = "", val subtitle: String = "", val content: String = "",
    val image: String = "", val image_onboard_1: String = "", val soon_visible: String = "0"
)
