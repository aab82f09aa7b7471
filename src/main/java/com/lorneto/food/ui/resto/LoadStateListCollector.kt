package com.lorneto.food.ui.resto

import androidx.paging.CombinedLoadStates
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import kotlinx.coroutines.delay

/**
 * Shows either the empty view or the review list for the current load state, then scrolls the list to the top
 */
internal class LoadStateListCollector(
    private val fragment: RestoRatingFragment
) {
    suspend operator fun invoke(states:CombinedLoadStates){

        with(UIExtensions) {
            // The empty view appears only when the list is empty and the video or comment chip is
            // checked. With neither chip checked, an empty list still shows the list.
            if (fragment.adapter.itemCount == 0 && (fragment.binding.chipVideo.isChecked || fragment.binding.chipComment.isChecked)) {
                fragment.binding.emptyView.visible()
                fragment.binding.rvReview.gone()
            } else {
                fragment.binding.emptyView.gone()
                fragment.binding.rvReview.visible()
            }

            fragment.binding.shimmer.stoped()
        }
        // Suspends the caller for 300 ms on every emission before scrolling back to position 0.
        delay(300)
        fragment.binding.rvReview.smoothScrollToPosition(0)

    }
}
