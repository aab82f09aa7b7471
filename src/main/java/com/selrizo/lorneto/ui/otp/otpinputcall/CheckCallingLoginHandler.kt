/*
 * Turns the result of a calling check into the next step of login. The class is itself a
 * (UserResponse?, Int) -> Unit callback and branches on the result code. On success it shows
 * loading, builds a login form from the returned phone and lng, and calls getLoginV2. If that
 * login succeeds, is_redeem == 1 stores the encrypted interests and launches
 * ServiceStartCoroutine; any other value lets the utm source choose between an NFT detail call and
 * a voucher recommendation call. A null response does nothing in every branch.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.RegisteredFrom
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/**
 * Callers pass an instance where a (UserResponse?, Int) callback is expected. phone is the
 * constructor value given to getLoginV2 and gotoAnyPage, while the login form uses the phone from
 * the response.
 */
class CheckCallingLoginHandler(
    private val fragment: OtpInputCallingFragment,
    private val activity: BaseActivity,
    private val lng: LatLng,
    private val phone: String
) : (UserResponse?, Int) -> Unit {

    /**
     * with(fragment) lets apiHelper, preferenceVM, showLoading, lifecycleScope and
     * findNavController resolve on the fragment.
     */
    private fun handleResponse(data: UserResponse?, rc: Int) = with(fragment) {
        // Inside with(fragment) a bare activity would resolve to the fragment's own activity
        // property, so this local pins it to the constructor's BaseActivity.
        val activity = this@CheckCallingLoginHandler.activity
        when (rc) {
            RC().SUCCESS -> {
                data?.let {
                    logError(it.data.toString())
                    // Loading is dismissed below only on the is_redeem == 1 path and on login
                    // failure; the NFT and voucher paths do not dismiss it in this handler.
                    showLoading()
                    val loginConstant = apiHelper.loginForm(activity, "", "", it.data.phone, lng)

                    // The lambda's data is the login result and shadows the outer response;
                    // boolean reports whether the login succeeded.
                    apiHelper.getLoginV2(
                        activity, apiHelper, loginConstant, phone, RegisteredFrom.PHONE.names
                    ) { data, boolean ->
                        when (boolean) {
                            true -> {
                                when (data.is_redeem) {
                                    1 -> {
                                        // The old INTEREST value is cleared before the new
                                        // encrypted value is launched for writing.
                                        preferenceVM.clearDataValue(PrefKey.INTEREST)
                                        val dataStoreVM = preferenceVM
                                        val interest = data.interest.toJson()
                                        // Stores the interests encrypted with the repository's AES key
                                        dataStoreVM.viewModelScope.launch {
                                            val repository = dataStoreVM.dataStoreRepository
                                            // Nothing is stored if the repository has no key or
                                            // encryptAES returns null.
                                            repository.secretKeySpec?.let { secretKeySpec ->
                                                repository.security.encryptAES(interest.toString(), secretKeySpec)
                                                    ?.let { encrypted ->
                                                        repository.setSecureValue(
                                                            repository.dataStore,
                                                            PrefKey.INTEREST,
                                                            encrypted
                                                        )
                                                    }
                                            }
                                        }

                                        // lifecycleScope ties this coroutine to the fragment's
                                        // lifecycle, unlike the viewModelScope write above.
                                        lifecycleScope.launch {
                                            ServiceStartCoroutine(
                                                data, activity, fragment
                                            )
                                        }
                                        // This runs right after both launches and does not wait
                                        // for either coroutine.
                                        dismissLoading()
                                    }

                                    else -> {
                                        val utm = apiHelper.utmSource
                                        // For example, utm "42" calls postNftDetail with 42, while
                                        // "", "null" or "abc" fall through to the voucher
                                        // recommendation.
                                        when {
                                            // The utm must be non-empty, not the text "null" and
                                            // an integer.
                                            utm.isNotEmpty() && utm.isNotNull() && utm != "null" && utm.toIntOrNull() != null -> apiHelper.postNftDetail(
                                                activity, utm.toInt(), NftClaimNavigation(
                                                    data, fragment = fragment
                                                )
                                            )

                                            else -> apiHelper.getVoucherRecommendation(
                                                activity,
                                                apiHelper.authToken,
                                                VoucherClaimNavigation(
                                                    data,
                                                    fragment = fragment,
                                                    activity = activity
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Login failed, so the only action is to hide loading.
                                dismissLoading()
                            }
                        }
                    }
                }
            }

            // CREATED skips login and hands the constructor phone and the response to gotoAnyPage.
            RC().CREATED -> {
                data?.let { fragment.gotoAnyPage(phone, it) }
            }

            // Shows rd as a toast and then pops back one destination.
            RC().UNAVAILABLE_FOR_LEGAL_REASONS -> {
                data?.let {
                    UIExtensions.showToast(activity, it.rd)
                    findNavController().navigateUp()
                }
            }

            else -> {
                data?.let { UIExtensions.showToast(activity, it.rd) }
            }
        }
    }

    override fun invoke(data: UserResponse?, rc: Int) {
        handleResponse(data, rc)
    }
}
