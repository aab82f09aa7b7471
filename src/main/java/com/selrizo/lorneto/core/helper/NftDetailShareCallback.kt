/*
 * Handles an NFT detail response by saving the NFT's id into a shared IntRef and then asking
 * apiHelper.postVoucherShare for a share link for that id. The link path carries the Base64 form
 * of text, and the nft config supplies the meta title, description and banner sent with the
 * request. When the share call answers, callback gets the config's share text and the returned
 * link.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.util.Base64
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import kotlin.jvm.internal.Ref

class NftDetailShareCallback(private val apiHelper: ApiHelper,
                             private val ref: Ref.IntRef,
                             private val nft: CustomeConfigNft,
                             private val activity: Activity,
                             private val text: String?,
                             private val callback: (message: String, reflink: String) -> Unit
): Function1<NftResponseV2, Unit> {
    override fun invoke(nftResponseV2: NftResponseV2) {
        onNftDetail(nftResponseV2)
    }

    private fun onNftDetail(it: NftResponseV2) {
        apiHelper.logError("postNftDetail")
        // The id is written to ref before the request, so code holding the same IntRef can read it
        // as soon as this runs.
        ref.element = it.data.detail_nft.id_nft
        val shareMessage = nft.app_share_ajak_teman.full_text
        // text is turned into a string first, so a null text is encoded as the word null. NO_WRAP
        // keeps the Base64 on one line so it fits in the path. A null reply or link reaches
        // callback as an empty string.
        apiHelper.postVoucherShare(
            activity, apiHelper.accessTokenBearer,
            apiHelper.dataUser.id_user,
            ref.element.toString(),
            "",
            "share_nft_by_link",
            "promo-nft",
            "https://app.example/nft/v1/" + Base64.encodeToString(text.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
            nft.meta_title_referral_link,
            nft.meta_description_referral_link,
            nft.app_banner_saldo_kaget
        ) { data ->
            callback(
                nft.app_share_ajak_teman.full_text,
                data?.link.orEmpty()
            )
        }
    }
}
