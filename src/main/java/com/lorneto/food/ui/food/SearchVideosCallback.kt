/*
 * Finishes a search once videos arrive. It appends them to the shared videoList and adds one head
 * item built from the whole videoList to headNftList. It then marks the claimed promo as checked
 * in every head item's list and in the search results, and shows both lists. Only after that does
 * the input's end icon reset the search UI using headNftList. Its resetSearchUi matches the one in
 * SearchResultCallback, except that it refreshes the adapter with an inline lambda instead of
 * RefreshRbCallback.
 */
package com.lorneto.food.ui.food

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
import com.lorneto.food.R

class SearchVideosCallback(
    private val videoList: MutableList<DataListNftItem>,
    private val headNftList: MutableList<DataNftSearchItem>,
    private val fragment: FoodPromoListFragment,
    private val searchList: List<DataListNftItem>,
    private val activity: Activity
) {

    fun onVideosLoaded(video: List<DataListNftItem>) {
        videoList.addAll(video)
        // Each call appends one more head item, built from videoList with every video added so
        // far, including videos from earlier calls.
        headNftList.add(DataNftSearchItem(DataIsAvailableItem(), DataIsUpgrade(), videoList))

        // Every head item is scanned, not just the new one, so older head items also get the
        // claimed promo marked.
        headNftList.let {
            for (i in it) {
                if (fragment.promoData.claimed_nft.id_promo > 0) {
                    val selection =
                        i.list_nft.firstOrNull { it.id_promo == fragment.promoData.claimed_nft.id_promo }
                    selection?.is_checked = true
                }
            }
        }

        // The search list is marked here too, so it carries the check when it is shown alongside
        // the head list.
        if (fragment.promoData.claimed_nft.id_promo > 0) {
            val selection =
                searchList.firstOrNull { it.id_promo == fragment.promoData.claimed_nft.id_promo }
            selection?.is_checked = true
        }
        logError(fragment, "VIDEO " + fragment.promoData.claimed_nft.id_promo)
        fragment.showVideoResults(headNftList, searchList)

        // The listener is set after the head list grows, so a reset refreshes the adapter with the
        // new head item included.
        fragment.binding.tilNftInput.setEndIconOnClickListener { view ->
            resetSearchUi(
                fragment,
                activity,
                headNftList,
                view
            )
        }
    }

    companion object {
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
                // This is the same refresh as RefreshRbCallback.refreshRbAt: a mutable copy of the
                // head list, an empty list and the Int from getCountAllPayment.
                act.getCountAllPayment(fragment.apiHelper)
                { fragment.promoAdapter().refreshRvRb(dataHeadNftList.toMutableList(), ArrayList(), it) }
            }
            fragment.typingAnalyticsHelper?.processAnalyticsInstantErase("keyword_erased_instantly")

            fragment.binding.nsvContent.setBackgroundColor(
                act.let {
                    ContextCompat.getColor(it, R.color.d_50)
                }
            )

            // lineNoList is shown last, after the search views are hidden and the background is
            // reset.
            UIExtensions.visible(fragment.binding.lineNoList)
        }
    }
}
