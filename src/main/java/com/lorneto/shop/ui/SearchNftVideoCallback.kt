/*
 * Handles the video items converted from a search. It appends them to nftList and wraps that list
 * in a new DataNftSearchItem, added to dataSNft. It then marks the claimed promo in every group
 * and in the plain search results before giving both to the fragment. Last, it points the input's
 * end icon at resetSearchView. Here dataSNft holds DataNftSearchItem groups, unlike the same-named
 * field in SearchNftResultCallback.
 */
package com.lorneto.shop.ui

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataIsAvailableItem
import com.selrizo.lorneto.core.data.response.nft.DataIsUpgrade
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem
import com.selrizo.lorneto.core.utils.getCountAllPayment

class SearchNftVideoCallback(
    private val nftList: MutableList<DataListNftItem>,
    private val dataSNft: MutableList<DataNftSearchItem>,
    private val shopPromoListFragment: ShopPromoListFragment,
    private val search: List<DataListNftItem>,
    private val activity: Activity
) : (List<DataListNftItem>) -> Unit {

    companion object {
        /**
         * Does the same steps as SearchNftResultCallback.resetSearchView, except that the
         * background color comes from com.lorneto.shop.R rather than the core module's R.
         */
        fun resetSearchView(
            shopPromoListFragment: ShopPromoListFragment,
            activity: Activity,
            dataHeadNftList: MutableList<DataNftSearchItem>,
            v: View
        ) {
            shopPromoListFragment.binding.apply {
                UIExtensions.gone(lineItemSearch)
                UIExtensions.gone(rvNftSearch)
                UIExtensions.gone(lineNftSearch)
                tieNftInput.setText(null)

                getCountAllPayment(activity, shopPromoListFragment.apiHelper, SearchNftRefreshCallback(shopPromoListFragment, dataHeadNftList))

                shopPromoListFragment.analyticsHelper?.processAnalyticsInstantErase(
                    "keyword_erased_instantly"
                )
                nsvContent.setBackgroundColor(
                    ContextCompat.getColor(activity, com.lorneto.shop.R.color.d_50)
                )
                UIExtensions.visible(lineNoList)
            }
        }
    }

    override fun invoke(p1: List<DataListNftItem>) {
        val video = p1

        // Nothing here clears nftList, so each call adds to the items already in it.
        nftList.addAll(video)

        // The new group is built with empty availability and upgrade objects and is given nftList
        // as its NFT list.
        dataSNft.add(
            DataNftSearchItem(
            DataIsAvailableItem(
            ), DataIsUpgrade(
            ), nftList
            )
        )

        // Every group in dataSNft is scanned, including ones added by earlier calls. find checks
        // only the first item per group whose id_promo matches.
        for (n in dataSNft) {
            if (shopPromoListFragment.claimData.claimed_nft.id_promo > 0) {
                n.list_nft.find {
                    it.id_promo == shopPromoListFragment.claimData.claimed_nft.id_promo
                }?.is_checked = true
            }
        }

        // This is the same claimed-promo marking as for the groups, applied to the flat search
        // list the fragment also receives.
        if (shopPromoListFragment.claimData.claimed_nft.id_promo > 0) {
            search.find {
                it.id_promo == shopPromoListFragment.claimData.claimed_nft.id_promo
            }?.is_checked = true
        }

        logError(shopPromoListFragment, "VIDEO ${shopPromoListFragment.claimData.claimed_nft.id_promo}")
        shopPromoListFragment.updateNftVideoList(dataSNft, search)

        // Clearing from the end icon refreshes the head adapter with dataSNft, which now includes
        // the group added above.
        shopPromoListFragment.binding.tilNftInput.setEndIconOnClickListener {
            resetSearchView(shopPromoListFragment, activity, dataSNft, it)
        }
        shopPromoListFragment.binding.tieNftInput
    }
}
