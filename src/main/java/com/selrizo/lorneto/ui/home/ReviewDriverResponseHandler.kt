/*
 * Callback for the remaining driver reviews request. On success with a body, it stores the list on
 * the fragment, adds it to the review adapter, shows the "all" label only when more than one
 * review remains, and then refreshes order visibility.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.eatline_core.helpers.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListRemainReviewDriverResponse
import com.selrizo.lorneto.utils.RC

class ReviewDriverResponseHandler(
    private val fragment: HomeFragment,
) : (ListRemainReviewDriverResponse?, Int) -> Unit {
    override operator fun invoke(response: ListRemainReviewDriverResponse?, code: Int) {
        // A failure code or a null response leaves the fragment and its adapter unchanged.
        if (code == RC().SUCCESS && response != null) {
            fragment.eatlineList = response.data.remaining_review_driver
            fragment.reviewAdapter.addData(response.data.remaining_review_driver)
            // With exactly one review the label is made invisible, which keeps its layout space.
            if (fragment.eatlineList.size > 1)
                with(UIExtensions) { fragment.binding.tvReviewDriverHomeAll.visible() }
            else
                fragment.binding.tvReviewDriverHomeAll.invisible()
            fragment.refreshOrderVisibility()
        }
    }
}
