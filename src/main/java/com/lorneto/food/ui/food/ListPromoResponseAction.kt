/*
 * Handles the recommended-promo response. On success it stores the suggested and NFT vouchers on
 * the fragment and shows them; otherwise it shows the server message in a snackbar.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.nft.NftRecommendedPromoResponse
import com.selrizo.lorneto.utils.RC

class ListPromoResponseAction(
    private val fragment: FoodPromoListFragment,
    private val activity: Activity,
) : (NftRecommendedPromoResponse?, Int) -> Unit {
    override fun invoke(response: NftRecommendedPromoResponse?, statusCode: Int) =
        onPromoResult(response, statusCode)

    private fun onPromoResult(response: NftRecommendedPromoResponse?, statusCode: Int) {
        if (statusCode == RC().SUCCESS) {
            // On success, a null body or null data leaves the list unchanged.
            response?.data?.let {
                fragment.suggestedVoucher = it.sugested_voucher
                fragment.voucherFromNft = it.voucher_from_nft
                fragment.showPromoList(fragment.suggestedVoucher, fragment.voucherFromNft)
            }
        } else {
            response?.message?.let {
                UIExtensions.showSnackBar(
                    activity,
                    it
                )
            }
        }
        // Runs after either branch, including for null responses, so the loading shimmer is hidden
        // whatever the outcome.
        fragment.hideShimmer()
    }
}
