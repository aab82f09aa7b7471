package com.lorneto.ride.ui

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.toInt
import com.google.gson.Gson

class RideNftItemCallback(
    private val fragment: RideCheckoutFragment,
    private val activity: BaseActivity
) : (String) -> Unit {

    /**
     * Takes the chosen NFT item as JSON; an empty string means no new result and is skipped.
     */
    override fun invoke(p1: String) {
        if (p1.isNotEmpty()) {
            p1.takeIf { isNotNull(it) }?.let {
                val fromJson = Gson().fromJson(p1, DataRideListNftItem::class.java)

                // Stored first because PaymentResultCallback later checks this item's
                // payment_method list.
                fragment.selectedNftItem = fromJson
                fragment.showShimmer()
                fragment.toggleLoading(activity, false)

                // A positive id_promo claims the promo; otherwise the NFT is deleted through
                // checkIsIdLayanan.
                if (fromJson.id_promo > 0) {
                    fragment.applyRidePromo(
                        activity,
                        fromJson,
                        mutableListOf<Int>().apply {
                            // With no selected ongkir this becomes the string "null" before
                            // toInt(0).
                            add(fragment.ongkirList.find { data -> data.is_selected }?.id_ongkir.toString().toInt(0))
                            add(fragment.rideOrder.id_ongkir)
                        },
                        fragment.requestTag,
                        ClaimPromoHandler(fragment, fromJson, activity)
                    )
                } else {
                    OrderPaymentHelper.checkIsIdLayanan(
                        fragment.requestTag,
                        DeleteNftHandler(fragment, activity),
                        DeleteNftCallback(fragment, activity),
                        IgnoreIntCallbackD, IgnoreIntCallbackE, IgnoreIntCallbackF
                    )
                }


            }
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("applyPromo", "")
        }
    }
}
