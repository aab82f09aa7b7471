/*
 * Captures every argument of a merchant banner-list repository request so the request can be run
 * later, or run again, as a no-argument function.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class BannerListInvoker(private val repo: EatlineRepo,
                        private val context: Context,
                        private val page: Int,
                        private val pageSize: Int,
                        private val merchantId: String,
                        private val params: Map<String, String>,
                        private val callback: (List<EatlinePosting>) -> Unit) : () -> Unit {
    /**
     * Each call repeats the same request, and the posts reach the caller through callback, not
     * through the Unit return.
     */
    override fun invoke() {
        repo.getEatlineBannerListByMerchant(context, page, pageSize, merchantId, params, callback)
    }
}
