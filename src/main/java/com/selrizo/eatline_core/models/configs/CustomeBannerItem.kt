/*
 * Holds immutable banner data with empty-string defaults; soon_visible is a string defaulting to
 * "0", not a Boolean.
 */
package com.selrizo.eatline_core.models.configs

data class CustomeBannerItem(
    val title: String ="",
    val subtitle: String ="",
    val content: String ="",
    val image: String ="",
    val image_onboard_1: String ="",
    val soon_visible: String ="0"
)
