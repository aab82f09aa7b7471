/*
 * Holds two feature flags and share texts; both flags start false and can be set only inside the
 * class.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class NFTConfig {
    var necessary = false
        private set
    var nft_button_camera = false
        private set
    val activation_link = "https://"
    val share_caption_text = ""
    val share_code_text = ""
    val share_link_text = ""
}
