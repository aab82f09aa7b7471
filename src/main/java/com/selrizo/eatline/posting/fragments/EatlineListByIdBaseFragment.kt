/*
 * Base for story lists whose postings are loaded by an id; subclasses supply `initData`,
 * `loadDataById` and `getPageName`. `initUI` sets up swipe-to-refresh and calls `loadData`, which
 * asks the subclass for data only when the list is empty. The subclass hands its result to
 * `processNewData`, which appends it to the adapter and ends the loading state. On the first batch
 * with `openComment` set, that method also opens comments for the first new posting. View
 * callbacks report analytics under the subclass page name.
 */
package com.selrizo.eatline.posting.fragments

import com.selrizo.eatline.R
import com.selrizo.eatline.comment.interfaces.RelatedPostInterface
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.adapters.EatlineAdapter
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline_core.models.EatlinePosting
import timber.log.Timber

abstract class EatlineListByIdBaseFragment : EatlineListBaseFragment(),EatlineListBaseFragment.EatlineListListener,VideoViewsHelper.VideoViewsListener {

    /**
     * Cleared after the first `processNewData`, so comments are opened automatically only for the
     * first batch.
     */
    var first = true

    var openComment = false
    var id = ""

    /**
     * Passed along with the comment request that `processNewData` makes.
     */
    val relatedPostInterface = object : RelatedPostInterface {
        override fun onCommentAdded() {
            val position = storiesPagerAdapter.dataList.size
        }
    }

    override val pagingThreshold: Int get() {
        return 3
    }

    /**
     * Each access builds a new adapter over the shared `eatlineList`.
     */
    override val adapter: EatlineAdapter get() {
        return EatlineAdapter(
            this,
            eatlineList,
            0,
            this,
            this,
            VideoViewsHelper.WatchType.ONPURPOSE,
            this,
            this,
            baseConfig = baseConfig
        )
    }

    override fun initUI() {
        Timber.e("EatlineListByIdBaseFragment initUI")
        initData()
        binding.incELEatline.srlEatline.setProgressViewOffset(false, 0, resources.getDimensionPixelSize(R.dimen._100sdp))
        // The refresh spinner is shown until `processNewData` clears it.
        binding.incELEatline.srlEatline.isRefreshing = true
        binding.incELEatline.srlEatline.setOnRefreshListener {
            onSwipeRefresh()
        }

        if (eatlineList.size == 0) loadData(0)
    }

    abstract fun initData()
    abstract fun loadDataById(lastSize: Int)

    private fun onSwipeRefresh() {
        // While a load is running, a refresh gesture only hides the spinner and starts nothing.
        if (loading) {
            binding.incELEatline.srlEatline.isRefreshing = false
        } else {
            resetList()
            loadData(0)
        }
    }

    override fun loadData(offset: Int) {
        // The offset is ignored, and data is requested only when the list is empty, so there is no
        // paging past the first batch here.
        if(eatlineList.size == 0) {
            loading = true
            // The current item count is passed as the index where the new items will be inserted.
            loadDataById(storiesPagerAdapter.itemCount)
        }
    }

    fun processNewData(it: List<EatlinePosting>, lastSize: Int) {
        storiesPagerAdapter.dataList.addAll(it)
        storiesPagerAdapter.notifyItemRangeInserted(lastSize, it.size)
        loading = false

        binding.incELEatline.srlEatline.isRefreshing = false

        context?.let { context ->
            if(storiesPagerAdapter.dataList.size > 0 && first && openComment){
                if(context is EatlineInterface){
                    context.onCommentClicked(it[0],relatedPostInterface)
                }else{
                    onCommentClicked(it[0],relatedPostInterface)
                }
            }
        }

        // Nothing in this class sets `first` back to true, so later refreshes do not reopen
        // comments.
        first = false

    }

    abstract fun getPageName(): String

    override fun onEndReached(
        moment_id: String,
        time_reached: Long,
        duration: Long,
        is_process: Boolean,
        creatorId: String,
        merchantTagged: String,
        creatorType: String
    ) {

        context?.let { context->
            VideoViewsHelper.sendViewAnalytics(
                context,
                duration,
                time_reached,
                moment_id,
                creatorId,
                merchantTagged,
                creatorType,
                getPageName()
            )

            if (is_process) {
                eatlineVM.viewContent(context, moment_id, time_reached)
            }
        }
    }

    override fun onThresholdReached(moment_id: String, time_reached: Long) {
        context?.let {eatlineVM.viewContent(it, moment_id, time_reached) }
    }

    /**
     * Reports `lastPosition` as the current page.
     */
    override val currentPosition: Int get() {
        return lastPosition
    }

    override fun getFragmentPosition(posting: EatlinePosting): Int {
        // Matches by `equals` and returns -1 when the posting is not in the adapter.
        return storiesPagerAdapter.dataList.indexOf(posting)
    }
}
