/*
 * Holds an NFT entry's id and token, with claimable defaulting to 0 and is_generate to 1.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep

@Keep
data class NFTJSONData(
    val id: String = "",
    val token: String = "",
    val claimable: Int = 0,
    val is_generate: Int = 1
)
