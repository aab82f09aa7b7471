/*
 * Runs after voucher recommendations load: with any voucher it builds a claim detail from the
 * first one and opens the claimCode deep link, popping the OTP calling screen; with none it clears
 * the stored interest and hands off to the interest-skip flow.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import android.net.Uri

import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.nft.NftDetailV2
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.util.OtherUtil

class VoucherClaimNavigation(private val user: User, private val fragment : OtpInputCallingFragment, private val activity : BaseActivity): (VoucherRecommendationResponse) -> Unit {
    override fun invoke(voucherResponse: VoucherRecommendationResponse) {

        if (voucherResponse.data.isNotEmpty()){

            // open the claim page for the first recommended voucher and remove this screen from the back stack
            with(voucherResponse.data[0]){

                // Only the promo id and code come from the voucher; the other fields are fixed
                // defaults.
                val nftDetailV2 = NftDetailV2(
                    this.id_promo, this.code, 0, 1, "0", "0", 0, 0, 0, 0
                )

                fragment.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://com.selrizo.lorneto/claimCode/true?code=" + urlEncoder(toJson(nftDetailV2)) + "&auto=" + user.auto_claim_bonus)).build(),
                    NavOptions.Builder().setPopUpTo(R.id.otpInputCallingFragment, true).build()
                )
            }

            fragment.dismissLoading()

        } else
        {

            // Loading is hidden first here, before the skip flow begins.
            fragment.dismissLoading()

            // Interest is cleared before skipInterest runs, so that flow starts without a saved
            // interest.
            fragment.preferenceVM.clearDataValue(PrefKey.INTEREST)
            OtherUtil.skipInterest(activity, fragment.preferenceVM, fragment.apiHelper, false)
        }

    }



}
