/*
 * Holds three read-only page configs, each built from its own OtherPageConfig constructor call.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class EatlineOtherPages {
    val home: OtherPageConfig = OtherPageConfig()
    val nft: OtherPageConfig = OtherPageConfig()

    val nft_v2: OtherPageConfig = OtherPageConfig()

}
