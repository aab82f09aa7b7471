/*
 * Applies the promo-list response. On success it stores the suggested vouchers and the vouchers
 * from NFTs on the fragment, then binds both lists. Otherwise it shows the server message in a
 * snackbar.
 */
package com.lorneto.shop.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.nft.NftRecommendedPromoResponse
import com.selrizo.lorneto.utils.RC

internal class GetListPromoResponseHandler(
    private val fragment: ShopPromoListFragment,
    private val activity: Activity
) : (NftRecommendedPromoResponse?, Int) -> Unit {

    override fun invoke(response: NftRecommendedPromoResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.data?.let { data ->
                with(fragment) {
                    recommendedVouchers = data.sugested_voucher
                    friendVouchers = data.voucher_from_nft
                    bindPromoLists(recommendedVouchers, friendVouchers)
                }
            }
        } else {
            response?.message?.let { msg ->
                UIExtensions.showSnackBar(activity, msg)
            }
        }
        // Placed outside both branches so the shimmer hides on every outcome, including a null
        // response or null data.
        fragment.hideShimmer()
    }
}
