/*
 * Lists the current user's uploaded posts, 20 per page, on the shared merchant-post screen.
 */
package com.selrizo.eatline.posting.activities

import com.selrizo.eatline_core.helpers.HttpHelper

class AllMerchantPostActivity: BaseMerchantPostActivity() {

    override val module: String
        get() {
            return "Video yang diupload"
        }

    /**
     * The isLoading flag stops a second request while one is still in flight; offset selects the
     * page start.
     */
    override fun getData(offset: Int) {
        if (!vm.isLoading) {
            vm.isLoading = true
            vm.getEatlineListByUserId(
                this,
                vm.userId,
                offset,
                20,
                HttpHelper.getMapPrimaryCredential(this)
            )
        }
        vm.loadData.postValue(false)
    }
}
