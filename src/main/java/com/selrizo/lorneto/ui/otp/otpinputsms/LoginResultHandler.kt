/*
 * Routes the app after an OTP login returns a user and a success flag. A failed login only hides
 * the loading indicator. On success, when is_redeem is 1, it stores the user's interests encrypted
 * and restarts into MainActivity. Otherwise it opens the claim-code screen by deep link, built
 * from an NFT detail when the UTM source is an integer id or else from the first recommended
 * voucher, and skips the interest step when no voucher comes back. State is read through the
 * fragment's preferenceVM and apiHelper.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import android.content.Intent
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.nft.NftDetailV2
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.util.OtherUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginResultHandler(
    private val fragment: OtpInputSmsFragment,
    private val activity: BaseActivity
) : Function2<User, Boolean, Unit> {

    override fun invoke(t: User, succeed: Boolean) {
        handleUserLogin(t, succeed)
    }

    private fun handleUserLogin(t: User, succeed: Boolean) {
        if (succeed) {
            if (t.is_redeem == 1) {
                // Clears the old INTEREST entry first; the encrypted copy is written afterwards in
                // the view model's scope rather than the fragment's.
                fragment.preferenceVM.clearDataValue(PrefKey.INTEREST)
                val preferenceVM = fragment.preferenceVM
                val interestJson = t.interest.toJson()
                preferenceVM.viewModelScope.launch {
                    storeSecureValue(preferenceVM, PrefKey.INTEREST, interestJson)
                }
                fragment.lifecycleScope.launch {
                    // RabbitService starts only for a non-empty phone, after a 500 ms pause;
                    // MainActivity is launched either way.
                    if (t.isNotNull() && t.phone.isNotEmpty()) {
                        delay(500)
                        RabbitService().startService(activity, activity, t.phone, "")
                    }
                    val intent = Intent(activity, MainActivity::class.java)
                    // These flags start MainActivity in a fresh task and drop the existing one, so
                    // Back cannot return to the login screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    fragment.startActivity(intent)
                }
                // Runs right away, before the coroutine above finishes its delay and activity
                // launch.
                fragment.dismissLoading()
            } else {
                // The UTM source is treated as an NFT id: "42" leads to postNftDetail(activity,
                // 42), while "abc" or "null" falls to the voucher branch.
                val nftId = fragment.apiHelper.utmSource
                when {
                    // The source can hold the literal text "null". Other non-empty text is used
                    // here only when it is an integer.
                    nftId.isNotEmpty() && nftId.isNotNull() && nftId != "null" && nftId.toIntOrNull() != null -> {
                        fragment.apiHelper.postNftDetail(activity, nftId.toInt()) {
                            // Popping up to the OTP fragment inclusively removes it from the back
                            // stack, so the claim screen replaces it.
                            val navOptions = NavOptions.Builder().setPopUpTo(
                                R.id.otpInputSmsFragment,
                                true,
                            ).build()
                            // The code parameter carries the NFT detail as URL-encoded JSON, and
                            // auto carries the user's auto_claim_bonus value.
                            val uri =
                                "android-app://com.selrizo.lorneto/claimCode/true?code=${it.data.detail_nft.toJson().urlEncoder()}&auto=${t.auto_claim_bonus}".toUri()
                            val request =
                                NavDeepLinkRequest.Builder.fromUri(uri).build()
                            fragment.findNavController().navigate(request, navOptions)
                            fragment.dismissLoading()
                        }
                    }
                    else -> {
                        fragment.apiHelper.getVoucherRecommendation(
                            activity,
                            fragment.apiHelper.authToken,
                        ) { vData ->
                            if (vData.data.isNotEmpty()) {
                                // Only the first recommended voucher is used; its id_promo and
                                // code fill a detail object whose remaining fields are fixed.
                                val nftObject = (vData.data[0]).let {
                                    NftDetailV2(it.id_promo, it.code, 0, 1, "0", "0", 0, 0, 0, 0)
                                }
                                val navOptions = NavOptions.Builder().setPopUpTo(
                                    R.id.otpInputSmsFragment,
                                    true,
                                ).build()
                                val uri =
                                    "android-app://com.selrizo.lorneto/claimCode/true?code=${nftObject.toJson().urlEncoder()}&auto=${t.auto_claim_bonus}".toUri()
                                val request =
                                    NavDeepLinkRequest.Builder.fromUri(uri).build()
                                fragment.findNavController().navigate(request, navOptions)
                                fragment.dismissLoading()
                            } else {
                                // With no vouchers, the stored interests are cleared before
                                // skipInterest continues the flow.
                                fragment.dismissLoading()
                                fragment.preferenceVM.clearDataValue(PrefKey.INTEREST)
                                OtherUtil.skipInterest(
                                    activity,
                                    fragment.preferenceVM,
                                    fragment.apiHelper,
                                    false
                                )
                            }
                        }
                    }
                }
            }
        } else {
            fragment.dismissLoading()
        }
    }
}
