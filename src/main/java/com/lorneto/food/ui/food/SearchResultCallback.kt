/*
 * Handles a finished search for the promo list fragment. It marks the search item whose id_promo
 * matches the claimed promo and shows the results. If nftList is non-empty, it loads videos and
 * hands them to SearchVideosCallback along with the same mutable lists. Otherwise it wires the
 * input's end icon to reset the search UI. updateSearchState is called after either branch.
 * resetSearchUi hides the search views, clears the input and requests a payment count whose Int
 * result refreshes the adapter through RefreshRbCallback. It then logs an erase event and shows
 * lineNoList.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem
import com.selrizo.lorneto.core.utils.getCountAllPayment
import com.lorneto.food.R

class SearchResultCallback(
    private val fragment: FoodPromoListFragment,
    private val activity: Activity,
    private val videoList: MutableList<DataListNftItem>,
    private val headNftList: MutableList<DataNftSearchItem>,
    private val nftList: List<DataNftSearchItem>
) {

    fun onSearchResult(search: List<DataListNftItem>) {

        // Only a positive id_promo counts as a claim; when no item matches, firstOrNull gives null
        // and nothing is marked.
        if (fragment.promoData.claimed_nft.id_promo > 0) {
            val selection =
                search.firstOrNull { it.id_promo == fragment.promoData.claimed_nft.id_promo }
            selection?.is_checked = true

        }
        logError(fragment, "SEARCH " + fragment.promoData.claimed_nft.id_promo)
        fragment.showSearchResults(nftList, search)

        // videoList and headNftList are passed on as-is, so items the video callback adds end up
        // in the caller's lists.
        if (nftList.isNotEmpty()) {
            fragment.loadVideos(
                nftList,
                SearchVideosCallback(
                    videoList,
                    headNftList,
                    fragment,
                    search,
                    activity
                )::onVideosLoaded
            )
        } else {
            // With no videos to load, the end icon can reset right away using headNftList as it
            // currently stands.
            fragment.binding.tilNftInput.setEndIconOnClickListener { view ->
                resetSearchUi(
                    fragment,
                    activity,
                    headNftList,
                    view
                )
            }
        }

        fragment.updateSearchState(search, nftList)
    }

    companion object {
        /**
         * The adapter refresh waits for getCountAllPayment to deliver an Int, so the views are
         * hidden and cleared before the list is refreshed.
         */
        @Suppress("LongParameterList")
        fun resetSearchUi(
            fragment: FoodPromoListFragment,
            act: Activity,
            dataHeadNftList: List<DataNftSearchItem>,
            view: View
        ) {
            with(fragment.binding) {
                UIExtensions.gone(lineItemSearch)
                UIExtensions.gone(rvNftSearch)
                UIExtensions.gone(lineNftSearch)
                tieNftInput.setText(null)
                act.getCountAllPayment(
                    fragment.apiHelper,
                    RefreshRbCallback(fragment, dataHeadNftList)::refreshRbAt
                )
            }
            fragment.typingAnalyticsHelper?.processAnalyticsInstantErase("keyword_erased_instantly")

            // The content background is set to d_50 after every reset, whichever callback
            // triggered it.
            fragment.binding.nsvContent.setBackgroundColor(
                act.let {
                    ContextCompat.getColor(it, R.color.d_50)
                }
            )

            UIExtensions.visible(fragment.binding.lineNoList)
        }
    }

}
