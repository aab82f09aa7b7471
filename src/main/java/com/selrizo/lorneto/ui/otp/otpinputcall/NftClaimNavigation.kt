/*
 * Runs as a callback once an NFT response arrives: it turns the NFT detail into URL-encoded JSON
 * inside a claimCode deep link, adds the user's auto-claim flag, and navigates there while popping
 * the OTP calling screen inclusively.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import android.net.Uri

import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder

class NftClaimNavigation(private val user: User, private val fragment : OtpInputCallingFragment): (NftResponseV2) -> Unit {
    override fun invoke(nftResponse: NftResponseV2) {

        // open the claim page for the NFT and remove this screen from the back stack
        fragment.findNavController().navigate(
            NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://com.selrizo.lorneto/claimCode/true?code=" + urlEncoder(toJson(nftResponse.data.detail_nft)) + "&auto=" + user.auto_claim_bonus))
                .build(),
            NavOptions.Builder().setPopUpTo(R.id.otpInputCallingFragment, true).build()
        )
        // Dismissed only after navigation is issued, so loading stays visible until the claim page
        // is requested.
        fragment.dismissLoading()
    }
}
