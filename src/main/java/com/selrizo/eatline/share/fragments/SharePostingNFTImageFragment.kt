/*
 * Image share screen that gives a fixed campaign name and sends each analytics event with its via
 * value prefixed by "nft_".
 */
package com.selrizo.eatline.share.fragments

import com.selrizo.eatline_core.helpers.FirebaseHelper

class SharePostingNFTImageFragment : ShareImageFragment() {
    override val utmCampaign: String get() = "share_image_by_saldo_kaget"

    override fun sendAnalytics(event: String, via: String) {
        context?.let {
            FirebaseHelper.sendAnalyticsEvent(
                it,
                event,
                mapOf("via" to "nft_$via")
            )
        }
    }
}
