/*
 * Applies a promo picked on another screen by parsing the JSON item into promoData. If the item
 * has a positive id_promo, it claims the promo for the selected ongkirList entry and carOngkir and
 * sends the result to ClaimNftCallback. Otherwise it deletes the current promo through the
 * service-type dispatcher. Either way it blanks applyPromo.
 */
package com.lorneto.ride.ui

import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.toInt
import com.google.gson.Gson
import com.selrizo.lorneto.core.data.response.nft.ClaimCodePromoResponse
import com.selrizo.lorneto.utils.RC

class RideNftItemCallback(
    private val fragment: RideCheckoutFragment,
    private val activity: BaseActivity
) : (String) -> Unit {

    override fun invoke(p1: String) {
        if (p1.isNotEmpty()) {
            p1.takeIf { isNotNull(it) }?.let {
                val fromJson = Gson().fromJson(p1, DataRideListNftItem::class.java)

                // promoData is stored before the branch, so it is set even when the delete path
                // runs.
                fragment.promoData = fromJson
                fragment.showShimmer()
                fragment.setActiveButton(activity, false)

                // An id_promo of 0 or below skips the claim and takes the delete path.
                if (fromJson.id_promo > 0) {
                    fragment.claimNft(
                        activity,
                        fromJson,
                        mutableListOf<Int>().apply {
                            // The selected ongkirList entry's id goes first and carOngkir's
                            // second; a missing selection gives the text null to toInt(0).
                            add(fragment.ongkirList.find { data -> data.is_selected }?.id_ongkir.toString().toInt(0))
                            add(fragment.carOngkir.id_ongkir)
                        },
                        fragment.idLayanan
                    ) { response, _ ->
                        // claimNft calls back only on success.
                        ClaimNftCallback(activity, fragment, fragment.idLayanan, ClaimPromoHandler(fragment, fromJson, activity)::onPromoClaimed)(response as ClaimCodePromoResponse?, RC().SUCCESS)
                    }
                } else {
                    OrderPaymentHelper.checkIsIdLayanan(
                        fragment.idLayanan,
                        DeleteNftHandler(fragment, activity)::deleteSelectedNft,
                        DeleteNftCallback(fragment, activity),
                        IgnoreIntCallbackD, IgnoreIntCallbackE, IgnoreIntCallbackF
                    )
                }


            }
            // Cleared for every non-empty string, whether or not the parsing block ran.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("applyPromo", "")
        }
    }
}
