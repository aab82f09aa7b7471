/*
 * Turns a checkout response into UI changes on the checkout fragment, branching on the response
 * code. On success it stores the response data on the fragment, refreshes the redeem info and
 * summary, and opens the payment sheet with the grand total and the user's balance as integers. An
 * ACCEPTED code shows a two-button dialog that either hides the bonus or deep-links to the promo
 * list. Any other code shows a one-button warning and resets the fragment. The fragment's
 * isProcessing flag is cleared at the end of each branch.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import android.app.Activity
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutShopResponse
import com.selrizo.lorneto.core.utils.dialogAlertButtonNoTitle
import com.selrizo.lorneto.core.utils.dialogAlertOneButtonNoTitle
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.RC
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.StandardCharsets

/**
 * Implements a function type so an instance can be passed directly wherever a checkout callback is
 * expected.
 */
class CheckoutResultHandler(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val activity: Activity,
    private val entity: CustomePaymentEntity,
    private val list: List<PaymentListByGroup>
) : (CheckoutShopResponse) -> Unit {
    override fun invoke(check: CheckoutShopResponse) {
        handleCheckoutResult(check)
    }

    private fun handleCheckoutResult(check: CheckoutShopResponse) {
        if (check.code == RC().SUCCESS) {
            // Assigned first because showRedeemInfo, refreshSummary and the grand total below all
            // read fragment.checkoutData, not the local response.
            fragment.checkoutData = check.data
            fragment.showRedeemInfo(activity, fragment.checkoutData.is_redeem)
            fragment.refreshSummary()
            // The sheet's callback re-enables payment only when entity.value is 0, whatever two
            // values it receives.
            fragment.showPaymentSheet(
                activity,
                entity.value,
                regexOnlyNumber(fragment.checkoutData.grand_total.toString()).toInt(),
                regexOnlyNumber(fragment.apiHelper.dataUser.saldo_jk).toInt(),
                list
            ) { _, _ ->
                fragment.setPaymentEnabled(entity.value == 0)
            }
            fragment.launchWithRequestCode(activity, 130)
        } else {
            if (check.code == RC().ACCEPTED) {
                // The response's description is shown when non-empty; otherwise the dialog falls
                // back to the response message.
                val bonusInfo = check.data.deskripsi
                dialogAlertButtonNoTitle(
                    activity,
                    R.drawable.ic_ilus_voucher_used,
                    "",
                    if (bonusInfo.isNotEmpty()) bonusInfo else check.message,
                    "Batal",
                    "Pakai promo lain",
                    true,
                    false,
                    false,
                    { dialog ->
                        fragment.setBonusVisible(false)
                        // The cancel button only hides the bonus and closes the dialog, leaving
                        // the checkout data as set earlier.
                        dialog.dismiss()
                    },
                    { dialog ->
                        try {
                            fragment.setBonusVisible(false)
                            // The promo list is serialised to JSON and URL-encoded as UTF-8 so it
                            // fits into one path segment, followed by the checkout id.
                            val deepLinkUri = Uri.parse(
                                "android-app://com.selrizo.lorneto/shopPromoListFragment/${
                                    urlEncoder(
                                        toJson(fragment.promoList),
                                        StandardCharsets.UTF_8.toString()
                                    )
                                }/${fragment.checkoutData.id_checkout}"
                            )
                            val request =
                                NavDeepLinkRequest.Builder.fromUri(deepLinkUri)
                                    .build()
                            fragment.findNavController().navigate(request)
                        } catch (e: Exception) {
                            // Any failure while parsing or navigating is printed and reported to
                            // Crashlytics, and the dialog is still dismissed afterwards.
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                        dialog.dismiss()
                    },
                    {}
                )
            } else {
                // With a description, the "Mengerti" button also leaves the screen via onBack;
                // without one, "Cek Lagi" only closes the dialog.
                if (check.data.deskripsi.isNotEmpty()) {
                    dialogAlertOneButtonNoTitle(
                        activity,
                        R.drawable.ic_ilus_product_warning,
                        "",
                        check.data.deskripsi,
                        "Mengerti",
                        false,
                        false
                    ) { dialog ->
                        fragment.onBack()
                        dialog.dismiss()
                    }
                } else {
                    dialogAlertOneButtonNoTitle(
                        activity,
                        R.drawable.ic_ilus_product_warning,
                        "",
                        check.message,
                        "Cek Lagi",
                        false,
                        false
                    ) { dialog ->
                        dialog.dismiss()
                    }
                }
                // These steps run as soon as the dialog is requested, without waiting for its
                // button.
                UIExtensions.stoped(fragment.binding.sflNftOpen)
                UIExtensions.visible(fragment.binding.lineNftContent.mcvNftOpen)
                if (entity.value == 0) {

                }
                // resetState runs before the payment button state is set, so the button ends up
                // enabled only when entity.value is 0.
                fragment.resetState()
                fragment.setPaymentEnabled(entity.value == 0)
            }
        }
        // Reached after every branch, but the dialog and sheet callbacks may run later, after the
        // flag is already false.
        fragment.isProcessing = false
    }
}
