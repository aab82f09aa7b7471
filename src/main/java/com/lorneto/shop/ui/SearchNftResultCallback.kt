/*
 * Handles one list of search results for the promo shop screen. It first marks the claimed promo
 * among the results, then passes them to the fragment. If dataSNft has items, it hands off to
 * convertVideoItems with a SearchNftVideoCallback, which continues the chain. Otherwise it sets
 * the input's end icon to reset the search here. resetSearchView restores the empty-search state:
 * it hides the search views, clears the input, and asks getCountAllPayment for a value that
 * SearchNftRefreshCallback feeds to the head adapter.
 */
package com.lorneto.shop.ui

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem
import com.selrizo.lorneto.core.utils.getCountAllPayment

class SearchNftResultCallback(
    private val shopPromoListFragment: ShopPromoListFragment,
    private val dataSNft: List<DataListNftItem>,
    private val nftList: MutableList<DataListNftItem>,
    private val searchList: MutableList<DataNftSearchItem>,
    private val activity: Activity
) : (List<DataListNftItem>) -> Unit {

    companion object {
        fun resetSearchView(shopPromoListFragment: ShopPromoListFragment, activity: Activity, dataHeadNftList: MutableList<DataNftSearchItem>, v: View) {

            shopPromoListFragment.binding.apply {
                UIExtensions.gone(lineItemSearch)
                UIExtensions.gone(rvNftSearch)
                UIExtensions.gone(lineNftSearch)
                tieNftInput.setText(null)

                // The chosen head list reaches headSearchAdapter.refreshRvRb through
                // SearchNftRefreshCallback once getCountAllPayment calls it back.
                getCountAllPayment(activity, shopPromoListFragment.apiHelper, SearchNftRefreshCallback(shopPromoListFragment, dataHeadNftList))

                shopPromoListFragment.analyticsHelper?.processAnalyticsInstantErase("keyword_erased_instantly")
                nsvContent.setBackgroundColor(
                    ContextCompat.getColor(activity, com.selrizo.lorneto.core.R.color.d_50)
                )
                UIExtensions.visible(lineNoList)
            }
        }
    }

    override fun invoke(p1: List<DataListNftItem>) {
        val search = p1

        val idPromo = shopPromoListFragment.claimData.claimed_nft.id_promo
        // An id_promo of zero or below means nothing is claimed, so nothing is marked. find marks
        // only the first match: with id_promo 7 and items whose ids are 3, 7, 7, only the first 7
        // is checked.
        if(idPromo > 0) {
            search.find {
                it.id_promo == shopPromoListFragment.claimData.claimed_nft.id_promo
            }?.is_checked = true
        }

        logError(shopPromoListFragment, "SEARCH ${shopPromoListFragment.claimData.claimed_nft.id_promo}")
        // The items are changed in place before this call, so the fragment gets the list with the
        // check already set.
        shopPromoListFragment.updateNftSearchList(dataSNft, search)

        // Both branches end with a reset on the end icon. On the non-empty path,
        // SearchNftVideoCallback installs that listener after conversion, and it resets with its
        // own head list.
        if (dataSNft.isNotEmpty()) {

            shopPromoListFragment.convertVideoItems(
                dataSNft,
                SearchNftVideoCallback(
                    nftList,
                    searchList,
                    shopPromoListFragment,
                    search,
                    activity
                )
            )
        } else {
            shopPromoListFragment.binding.tilNftInput.setEndIconOnClickListener {
                resetSearchView(
                    shopPromoListFragment, activity, searchList, it
                )
            }
        }

        // Runs after either branch, so visibility follows the two lists as they stand when invoke
        // returns.
        shopPromoListFragment.updateSearchVisibility(search, dataSNft)
    }
}
