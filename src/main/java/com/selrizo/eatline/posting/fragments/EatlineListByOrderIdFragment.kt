/*
 * Shows the postings linked to one order id, taken from the "order_id" argument and fetched once
 * through the view model, then appended to the pager adapter. initUI reads the id first, shows the
 * refresh spinner and loads only if the list is empty. Pull-to-refresh clears the list and reloads
 * unless a load is still running. An empty response shows a toast and closes the host activity.
 */
package com.selrizo.eatline.posting.fragments

import android.widget.Toast
import com.selrizo.eatline.R
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.adapters.EatlineAdapter
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.EatlinePosting
import timber.log.Timber

class EatlineListByOrderIdFragment : EatlineListBaseFragment(), EatlineListBaseFragment.EatlineListListener {

    /**
     * Set from the "order_id" argument in initUI, or an empty string when the argument is missing.
     */
    var orderId = ""

    override val currentPosition: Int
        get() = lastPosition

    /**
     * viewType is 1 inside the merchant app and 0 otherwise.
     */
    override val adapter: EatlineAdapter
        get() = EatlineAdapter(
            fragment = this,
            dataList = eatlineList,
            viewType = if (Utility.isMerchantApp(requireContext())) 1 else 0,
            eatlineListener = this,
            eatlineVideoListener = this,
            watchType = VideoViewsHelper.WatchType.ONPURPOSE,
            mEatlineListListener = this,
            videoViewListener = null,
            true,
            baseConfig = baseConfig
        )

    override val analyticsPageName: String
        get() = "view_post_by_order_id"

    override fun initUI() {
        Timber.e("EatlineListMenuFragment initUI")
        // Must run before loadData, because the request sends this id.
        orderId = arguments?.getString("order_id")?: ""
        binding.incELEatline.srlEatline.setProgressViewOffset(false,
            0,
            resources.getDimensionPixelSize(R.dimen._100sdp)
        )
        // The spinner is shown at once; processNewData hides it when the response arrives.
        binding.incELEatline.srlEatline.isRefreshing = true
        binding.incELEatline.srlEatline.setOnRefreshListener {
            // While a request is pending, a pull only dismisses the spinner, so a second request
            // is not started.
            if (loading) {
                binding.incELEatline.srlEatline.isRefreshing = false
            } else {
                resetList()
                loadData(0)
            }
        }
        if (eatlineList.isEmpty()) loadData(0)
    }

    /**
     * The offset is ignored: a request goes out only while the list is empty, so reaching the
     * paging threshold fetches nothing more.
     */
    override fun loadData(offset: Int) {
        if (eatlineList.isEmpty()) {
            loading = true
            // The item count taken before the request becomes the insert index, so 0 existing
            // items and 4 returned inserts positions 0 to 3.
            val itemCount = storiesPagerAdapter.itemCount
            eatlineVM.getEatlineByOrderId(requireContext(),orderId, HttpHelper.getMapPrimaryCredential(requireContext())) {
                // If the fragment has lost its activity before the callback runs, the result is
                // dropped.
                val activity = activity ?: return@getEatlineByOrderId
                try {
                    if (it.isNotEmpty()) {
                        startPreCaching(it)
                        processNewData(it, itemCount)
                    } else {
                        // An empty result leaves loading true while the activity finishes.
                        Toast.makeText(
                            activity,
                            "Video terkait tidak tersedia",
                            Toast.LENGTH_LONG
                        ).show()
                        activity.finish()
                    }
                } catch (e:Exception) {
                }
            }
        }
    }

    fun processNewData(it: List<EatlinePosting>, lastSize: Int) {
        storiesPagerAdapter.dataList.addAll(it)
        storiesPagerAdapter.notifyItemRangeInserted(lastSize, it.size)
        loading = false
        binding.incELEatline.srlEatline.isRefreshing = false
    }

    override fun retryImage() { }

    /**
     * Uses EatlinePosting equality and gives -1 when the posting is not in the adapter list.
     */
    override fun getFragmentPosition(posting: EatlinePosting): Int = storiesPagerAdapter.dataList.indexOf(posting)

    override val pagingThreshold: Int
        get() = 3
}
