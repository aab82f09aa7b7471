/*
 * Routes the result of a login check by status code. On success it sends a second login request
 * built from the response's phone and the given location. Users whose is_redeem is 1 then go to
 * MainActivity. Other users go to a claim-code deep link, built either from an NFT detail fetched
 * by the numeric UTM source or from the first voucher recommendation. A created response goes to
 * gotoAnyPage, the legal-reasons code shows a toast and navigates up, and any other code only
 * shows the toast. The fragment's apiHelper, preferenceVM and loading indicator are shared by
 * every branch.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import android.content.Intent
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.NftDetailV2
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.util.OtherUtil
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.RegisteredFrom
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The class is itself a function of (UserResponse?, Int), so an instance can be passed directly
 * wherever such a result callback is expected.
 */
class LoginCheckCallback(
    private val fragment: OtpVerifyWaFragment,
    private val activity: BaseActivity,
    private val latLng: LatLng,
    private val source: String
) : (UserResponse?, Int) -> Unit {

    override fun invoke(response: UserResponse?, statusCode: Int) {
        handleLoginResponse(response, statusCode)
    }

    private fun handleLoginResponse(response: UserResponse?, statusCode: Int) {
        when (statusCode) {
            RC().SUCCESS -> {
                // A null response is ignored here and in every other branch, so no loading
                // indicator, request or navigation happens.
                response?.let {
                    logError(fragment,"${it.data}")
                    fragment.showLoading()
                    // The first two loginForm arguments are empty strings, so the request is
                    // identified by the phone from the check response and the location.
                    val login = fragment.apiHelper.loginForm(activity, "", "",it.data.phone, latLng)
                    // The result callback gets the user and a success flag; a false flag only
                    // hides the loading indicator.
                    fragment.apiHelper.getLoginV2(activity, fragment.apiHelper, login, source, RegisteredFrom.PHONE.names, true,
                        { user, status ->
                            if (status){
                                val noNullData = user.isNotNull()
                                if (user.is_redeem == 1){

                                    // Clearing before setting replaces any stored interest with
                                    // the user's current list, saved securely as JSON.
                                    fragment.preferenceVM.clearDataValue(PrefKey.INTEREST)
                                    fragment.preferenceVM.setSecureDataValue(PrefKey.INTEREST, user.interest.toJson())

                                    // The coroutine is tied to the fragment's lifecycle, so if the
                                    // fragment is destroyed during the delay, both the service
                                    // start and the MainActivity launch are cancelled.
                                    fragment.lifecycleScope.launch {
                                        // Start the messaging service only for users with a known phone number
                                        if (noNullData
                                            && user.phone.isNotEmpty()) {
                                            // The delay suspends only this coroutine, and the
                                            // loading indicator below is dismissed at once without
                                            // waiting for it.
                                            delay(500)
                                            RabbitService()
                                                .startService(activity, activity, user.phone, "")
                                        }

                                        val mIntent = Intent(activity, MainActivity::class.java)
                                        // Combining CLEAR_TASK with NEW_TASK empties the current
                                        // task, so MainActivity becomes its root and back cannot
                                        // return to the OTP screens.
                                        mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                        fragment.startActivity(mIntent)
                                    }
                                    fragment.dismissLoading()

                                }else{
                                    val utmSource = fragment.apiHelper.utmSource
                                    // The literal text "null", like any text that is not an
                                    // integer, is treated the same as an empty UTM source.
                                    if (utmSource.isNotEmpty() && utmSource.isNotNull() && utmSource != "null" && utmSource.toIntOrNull() != null){

                                        // toInt cannot throw here because toIntOrNull already
                                        // passed; for example "12" is sent as 12, while "abc"
                                        // falls through to the voucher branch.
                                        fragment.apiHelper.postNftDetail(activity, utmSource.toInt(), {
                                            // Popping inclusively to otpVerifyWaFragment removes
                                            // it from the back stack, so back from the claim
                                            // screen skips the OTP screen.
                                            val navOptions = NavOptions.Builder().setPopUpTo(R.id.otpVerifyWaFragment,true).build()

                                            val nftDetail = it.data.detail_nft

                                            // The NFT detail is serialized to JSON and URL-encoded
                                            // into the code parameter, and auto carries the user's
                                            // auto_claim_bonus.
                                            val uriUrl = "android-app://com.selrizo.lorneto/claimCode/true?code=${urlEncoder(nftDetail.toJson())}&auto=${user.auto_claim_bonus}"

                                            fragment.findNavController().navigate(NavDeepLinkRequest.Builder
                                                .fromUri(uriUrl.toUri())
                                                .build(), navOptions)

                                            fragment.dismissLoading()

                                        })

                                    }else{

                                        fragment.apiHelper.getVoucherRecommendation(activity, fragment.apiHelper.authToken, {
                                            // With no recommendations the stored interest is
                                            // cleared and the flow is handed to
                                            // OtherUtil.skipInterest with false.
                                            if (it.data.isEmpty()){
                                                fragment.dismissLoading()

                                                fragment.preferenceVM.clearDataValue(PrefKey.INTEREST)
                                                OtherUtil.skipInterest(activity, fragment.preferenceVM, fragment.apiHelper, false)
                                            }else{
                                                // Only the first recommendation is used; any others
                                                // are ignored.
                                                val detail = it.data[0]
                                                // Only the promo id and code come from the
                                                // recommendation; every other constructor argument
                                                // is a fixed value.
                                                val obj = NftDetailV2(detail.id_promo, detail.code, 0, 1, "0", "0", 0, 0, 0, 0)

                                                val navOptions = NavOptions.Builder().setPopUpTo(R.id.otpVerifyWaFragment,true).build()
                                                val uriUrl = "android-app://com.selrizo.lorneto/claimCode/true?code=${urlEncoder(obj.toJson())}&auto=${user.auto_claim_bonus}"

                                                fragment.findNavController().navigate(NavDeepLinkRequest.Builder
                                                    .fromUri(uriUrl.toUri())
                                                    .build(), navOptions)

                                                fragment.dismissLoading()
                                            }

                                        })

                                    }
                                }
                            }else{
                                fragment.dismissLoading()
                            }
                        })
                }
            }

            RC().CREATED -> {
                // A created response goes straight to gotoAnyPage with the source, without the
                // second login request.
                response?.let { fragment.gotoAnyPage(source, it) }
            }

            RC().UNAVAILABLE_FOR_LEGAL_REASONS -> {
                response?.let {
                    // The server's rd message is shown before navigating up out of this screen.
                    UIExtensions.showToast(activity, it.rd)
                    fragment.findNavController().navigateUp()
                }
            }

            else -> response?.let{UIExtensions.showToast(activity, it.rd)}
        }

    }
}
