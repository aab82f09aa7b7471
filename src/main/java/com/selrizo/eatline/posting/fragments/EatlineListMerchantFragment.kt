/*
 * Shows a list of postings handed over in the "post_list" argument instead of fetching them,
 * starting at the "current_position" argument. The pager stays invisible from initUI until
 * processNewData makes it visible, on the first load through the callback given to
 * applyCustomPosition. Pull-to-refresh calls resetList and loadData(0), which reads the same
 * argument list again.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Build
import android.view.View
import com.selrizo.eatline.R
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.adapters.EatlineAdapter
import com.selrizo.eatline_core.models.EatlinePosting
import timber.log.Timber

class EatlineListMerchantFragment : EatlineListBaseFragment(), EatlineListBaseFragment.EatlineListListener {

    /**
     * True until the first processNewData, so the starting position is applied only once.
     */
    var first = true

    override val currentPosition: Int
        get() = lastPosition

    override val adapter: EatlineAdapter
        get() = EatlineAdapter(
            fragment = this,
            dataList = eatlineList,
            viewType = 0,
            eatlineListener = this,
            eatlineVideoListener = this,
            watchType = VideoViewsHelper.WatchType.ONPURPOSE,
            mEatlineListListener = this,
            baseConfig = baseConfig
        )

    override val analyticsPageName: String
        get() = "eatline_merchant"

    override fun initUI() {
        Timber.e("initUI")
        // Hidden until processNewData makes it visible.
        binding.incELEatline.viewPagerStories.visibility = View.INVISIBLE
        binding.incELEatline.srlEatline.setProgressViewOffset(false,
            0,
            resources.getDimensionPixelSize(R.dimen._100sdp)
        )
        binding.incELEatline.srlEatline.isRefreshing = true
        binding.incELEatline.srlEatline.setOnRefreshListener {
            if (loading) {
                binding.incELEatline.srlEatline.isRefreshing = false
            } else {
                resetList()
                loadData(0)
            }
        }
        // When items already exist, the pager is shown straight away and no list is read.
        if (eatlineList.isEmpty()) loadData(0) else {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
        }
    }

    override fun loadData(offset: Int) {
        // Only offset 0 loads anything, because the whole list comes from the arguments and there
        // are no further pages.
        if (offset == 0) {
            loading = true
            val itemCount = storiesPagerAdapter.itemCount
            arguments?.apply {
                // On API 33 and above the typed getParcelableArrayList overload is used; older
                // versions use the untyped one.
                val dataList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getParcelableArrayList("post_list", EatlinePosting::class.java)
                else
                    getParcelableArrayList<EatlinePosting>("post_list")

                // Without a "post_list" argument nothing is added, so loading stays true and the
                // spinner stays on.
                dataList?.let {
                    startPreCaching(it)
                    processNewData(it, itemCount)
                }
            }
        }
    }

    override fun retryImage() {
    }

    fun processNewData(it: List<EatlinePosting>, lastSize: Int) {
        storiesPagerAdapter.dataList.addAll(it)
        storiesPagerAdapter.notifyItemRangeInserted(lastSize, it.size)
        // current_position defaults to 0 when it is absent; on later loads, such as after a
        // refresh, the pager is made visible directly.
        if (first) applyCustomPosition(arguments?.getInt("current_position", 0) ?: 0) {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
        } else {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
        }
        first = false
        loading = false
        binding.incELEatline.srlEatline.isRefreshing = false
    }

    override fun getFragmentPosition(posting: EatlinePosting): Int =
        storiesPagerAdapter.dataList.indexOf(posting)

    override val pagingThreshold: Int
        get() = 3
}
