/*
 * Mutable NFT record whose width, height and duration default to -1 and whose type defaults to the
 * TYPE_V1 value "v1".
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep

@Keep
class NFTModel {
    companion object {
        const val TYPE_V1 = "v1"
        const val TYPE_DEV = "dev"
    }

    var nft_id: String = ""
    var nft_code: String = ""
    var time: Long = 0L
    var width: Int = -1
    var height: Int = -1
    var duration: Long = -1
    var user_id: String = ""
    var type: String = TYPE_V1
}
