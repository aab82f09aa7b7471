package com.selrizo.lorneto.ui.home

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.utils.POPUP_BANNER
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.resto.PromoBannerAdapter
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Home screen fragment. It renders the points and balance card and serves as the callback target
 * for the menu and banner adapters and the swipe-to-refresh gesture.
 */
class HomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, UIExtensions.SwipeListener,
    MenuAdapter.Callback, PromoBannerAdapter.CallbackBanner, BaseItemInterface {
    val items = arrayListOf<Any>()

    lateinit var binding: FragmentHomeLornetoBinding

    companion object {
        /**
         * Kept in the companion object, so the flag is shared by every HomeFragment instance
         * rather than held per instance.
         */
        var visibleToUser: Boolean = false

        fun isViewFragment(): Boolean {
            return visibleToUser
        }
    }

    lateinit var cachedKey: String

    /**
     * Counts automatic re-runs of configScPoin from the guest branch; it stops them after two.
     */
    var countRefresh = 0

    fun configScPoin(activity: BaseActivity) {
        // Only the exact string "1" counts as logged in. Any other value, including empty, takes
        // the guest layout.
        when (apiHelper.isLoginUser == "1") {
            true -> {
                applyMargins(activity.resources.getDimensionPixelSize(R.dimen._12sdp), 0, binding.infoIntro)
                applyMargins(0, activity.resources.getDimensionPixelSize(R.dimen._32sdp), binding.lineLocChange)
                binding.cvInfoScPoin.visible()

                // The shimmer stays up until the user-detail callback ends with hideShimmer.
                showShimmer()
                apiHelper.getUserDetail(activity, apiHelper.accessToken) { response ->
                    preferenceVM.setSecureDataValue(PrefKey.USER, response.data.toJson())
                    // A value of 0 hides the point total and shows the clickable label instead.
                    if (response.data.is_redeem == 0) {

                        binding.tvLornetoPoin.gone()
                        binding.mcvLabelPoin.visible()
                        binding.mcvLabelPoin.setOnClickListener {
                            openBalanceDeeplink()
                        }

                    } else {

                        binding.tvLornetoPoin.visible()
                        binding.mcvLabelPoin.gone()
                        // Clears the label's listener so a click handler left from an earlier
                        // render stops firing once the total is shown.
                        binding.mcvLabelPoin.setOnClickListener(null)

                    }

                    binding.tvPakaiPoin.setTextColor(
                        ContextCompat.getColorStateList(
                            activity, R.color.b_100
                        )
                    )

                    binding.ivPakaiPoin.imageTintList = ContextCompat.getColorStateList(
                        activity, R.color.p_50
                    )
                    binding.ivPakaiPoin.setOnClickListener {
                        openBalanceDeeplink()
                    }

                    // Both fields are reduced to their digits and then added. For example, poin
                    // "1.250" gives 1250, bonus_poin "50" gives 50, and the total is 1300.
                    val totalPoin = regexOnlyNumber(response.data.poin).toInt().plus(regexOnlyNumber(response.data.bonus_poin).toInt())


                    binding.tvLornetoPoin.text =
                        "${
                            Locales.moneyNoFraction(regexOnlyNumber(totalPoin.toString()), false)
                        } poin"

                    binding.tvPaymentItem.setTextColor(
                        ContextCompat.getColorStateList(
                            activity, R.color.b_100
                        )
                    )

                    binding.ivPaymentItem.imageTintList = ContextCompat.getColorStateList(
                        activity, R.color.p_50
                    )
                    binding.ivPaymentItem.setOnClickListener {
                        apiHelper.checkAsGuestDialog(activity) { _, _ ->
                            activity.manageDeeplink(
                                apiHelper.getDeeplinkPaket(true, parentToExclude = "home")
                            )
                        }
                    }

                    when (response.data.users_activation_jk == 1) {
                        true -> {
                            binding.tvSaldoSpeedcash.text =
                                Locales.moneyNoFraction(regexOnlyNumber(response.data.saldo_jk), true)
                            binding.tvSaldoSpeedcash.visible()
                            binding.mcvLabelSc.gone()

                            binding.tvTopupPlus.setTextColor(
                                ContextCompat.getColorStateList(
                                    activity, R.color.b_100
                                )
                            )

                            binding.ivTopupPlus.imageTintList = ContextCompat.getColorStateList(
                                activity, R.color.p_50
                            )
                            binding.ivTopupPlus.setOnClickListener {
                                // The loading state lasts until the encrypted payment response
                                // arrives. hideLoading runs only inside that callback.
                                showLoading()
                                apiHelper.getEncryptPayment(
                                    apiHelper.accessToken,
                                    activity,
                                    activity,
                                    1,
                                    1,
                                    0,
                                    fragmentDestination = "home"
                                ) { responseEncrypt ->
                                    hideLoading()
                                    activity.manageDeeplink(
                                        activity.apiHelper.getDeeplinkTopUpSc(
                                            responseEncrypt.Inquries, true, "home"
                                        )
                                    )
                                }
                            }
                        }

                        else -> {
                            binding.tvSaldoSpeedcash.gone()
                            binding.mcvLabelSc.visible()

                            binding.tvTopupPlus.setTextColor(
                                ContextCompat.getColorStateList(
                                    activity, R.color.b_25
                                )
                            )

                            binding.ivTopupPlus.imageTintList = ContextCompat.getColorStateList(
                                activity, R.color.b_25
                            )
                            // Drops the top-up handler so the greyed-out icon no longer reacts to
                            // taps.
                            binding.ivTopupPlus.setOnClickListener(null)

                            binding.mcvLabelSc.setOnClickListener {
                                // Navigation failures here are printed and sent to Crashlytics
                                // rather than thrown.
                                try {
                                    val uri = "android-app://com.selrizo.lorneto/otpchangenumber/true/0".toUri()
                                    val request =
                                        NavDeepLinkRequest.Builder.fromUri(uri).build()
                                    findNavController().navigateSafeByDeeplink(request)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e)

                                }
                            }
                        }

                    }

                    hideShimmer()
                }
            }

            else -> {
                applyMargins(0, 0, binding.infoIntro)
                applyMargins(0, activity.resources.getDimensionPixelSize(R.dimen._32sdp), binding.lineLocChange)
                binding.cvInfoScPoin.gone()
                logError(
                    "CountRefresh $countRefresh || ${
                        apiHelper.isLoginUser
                    }"
                )

                // The user is not flagged as logged in, but a user id is present. Up to two times,
                // this sets the stored login flag and runs the whole configuration again after 300
                // ms.
                lifecycleScope.launch {
                    if (countRefresh < 2 && apiHelper.dataUser.id_user.isNotEmpty()) {

                        countRefresh += 1
                        preferenceVM.setSecureDataValue(PrefKey.IS_LOGIN, "1")

                        delay(300)

                        configScPoin(activity)
                    }

                }

                hideShimmer()
            }
        }

    }

    /**
     * Records the current time as the popup's last_survey_click for the current user, then hands
     * the listings to the callback.
     */
    fun updatePopupPromo2(callback: (MutableList<POPUP_BANNER>) -> Unit) {
        val listings: MutableList<POPUP_BANNER> = apiHelper.dataHomePopupPromo

        // Current time as epoch milliseconds, stored later as a string.
        val dateTimeInMillis = Calendar.getInstance().time.time
        val dataUser = apiHelper.dataUser

        // The list keeps one entry per user id. An existing entry has its timestamp overwritten,
        // and a new user gets an entry appended with an empty middle field.
        if (listings.any { it.userId == dataUser.id_user }) {
            listings.first { it.userId == dataUser.id_user }.apply {
                last_survey_click = dateTimeInMillis.toString()
            }
        } else {
            listings.add(POPUP_BANNER(dataUser.id_user, "", dateTimeInMillis.toString()))
        }

        callback(listings)
    }

}
