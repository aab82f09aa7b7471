/*
 * Shows buyer review posts on the shared merchant-post screen, fetching them 20 per page.
 */
package com.selrizo.eatline.posting.activities

import com.selrizo.eatline_core.helpers.HttpHelper

class AllReviewPostActivity: BaseMerchantPostActivity() {

    override val module: String
        get() {
            return TITLE_REVIEW
        }

    /**
     * A request starts only when none is already loading; the offset passed in selects the page.
     */
    override fun getData(offset: Int) {
        if (!vm.isLoading) {
            vm.isLoading = true
            vm.getReviewEatlineList(this, offset, 20,
                HttpHelper.getMapPrimaryCredential(this)
            )
        }
        vm.loadData.postValue(false)
    }

    companion object {
        const val TITLE_REVIEW = "Video Review Pembeli"
    }
}
