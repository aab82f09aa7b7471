/*
 * Applies a payment method chosen on another screen by parsing the JSON result and storing the
 * payment id. It then either refreshes pricing with the promos kept, when the promo accepts that
 * method, or deletes the promo through the service-type dispatcher. Finally it logs an analytics
 * event and blanks applyPayment.
 */
package com.lorneto.ride.ui

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.toJson
import com.google.gson.Gson

class PaymentResultCallback(private val fragment: RideCheckoutFragment, private val activity: BaseActivity) : (String) -> Unit {

    override fun invoke(p1: String) {
        if (p1.isNotEmpty()) {
            fragment.logError("TAG payment $p1 __ promo ${fragment.idPromo.toJson()}")
            p1.takeIf { isNotNull(it) }?.also {
                fragment.showShimmer()
                fragment.setActiveButton(activity, false)
                // Any redeem choice is reset whenever the payment method changes.
                fragment.redeemMode = 0
                // A parsed value of 0 keeps the previous paymentId: value 3 sets it to 3, while
                // value 0 leaves it unchanged.
                fragment.paymentId = Gson().fromJson(p1, CustomePaymentEntity::class.java).value.takeIf { it != 0 } ?: fragment.paymentId

                // If promoData lists this id, e.g. payment_method [1,3] with paymentId 3, the
                // promos stay; otherwise the promo is deleted.
                if (fragment.promoData.payment_method.filter { it == fragment.paymentId }.isNotEmpty()) {
                    fragment.showCarPriority(activity, fragment.idPromo.id_trx_nft_ride, fragment.idPromo.id_nft_ride, fragment.idPromo.id_trx_nft_car, fragment.idPromo.id_nft_car, false)
                } else {
                    OrderPaymentHelper.checkIsIdLayanan(
                        fragment.idLayanan,
                        DeleteNftSelectedOngkir(fragment, activity),
                        DeleteNftFallback(fragment, activity),
                        IgnoreIntCallbackC, IgnoreIntCallbackD2, IgnoreIntCallbackE2
                    )
                }
                Device.getDeviceInfoMap(activity).apply {
                    put("page", fragment.pageName)
                    put("status", "payment_change")
                }.also {
                    FirebaseHelper.sendLogEventMap(
                        activity,
                        fragment.apiHelper,
                        "user_apply_setting",
                        it
                    )
                }
            }

            // Runs for every non-empty string, even when the parsing block is skipped.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("applyPayment", "")
        }
    }

}
