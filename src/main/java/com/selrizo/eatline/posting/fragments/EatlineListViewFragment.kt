/*
 * Shows a paged feed of EatlinePosting items opened through navigation, first filled with posts
 * passed in the arguments and then extended by view-model requests chosen by loadType. initUI
 * reads the arguments and seeds the list, and loadData picks a request by loadType. Each request's
 * callback feeds processNewData, which appends to the adapter and reveals the pager. The loading
 * flag is shared with the base class: it is set before a request and cleared in processNewData, or
 * directly when no request is made, and refreshData checks it before resetting. Watch events from
 * the adapter go to view analytics and to the view model.
 */
package com.selrizo.eatline.posting.fragments

import android.view.View
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline.R
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.adapters.EatlineAdapter
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.google.gson.Gson

class EatlineListViewFragment : EatlineListBaseFragment(), VideoViewsHelper.VideoViewsListener, EatlineListBaseFragment.EatlineListListener {

    companion object {
        const val LIST_BY_USER_ID = 0
        const val LIST_BY_USER_LIKES = 1
        const val LIST_BY_KEYWORD = 2
        const val LIST_BY_POPULAR = 3
        const val LIST_BY_BOOST = 4
        const val LIST_BY_BOOST_NFT = 5
    }

    /**
     * Holds one of the LIST_BY_ constants; initUI overwrites this default from the arguments, and
     * analyticsPageName uses it as an index into typeNameArray.
     */
    var loadType: Int = LIST_BY_USER_ID
    var currentPos = 0

    /**
     * Ordered to match the LIST_BY_ constants, so index 3 (LIST_BY_POPULAR) gives "popular".
     */
    val typeNameArray = arrayOf("profile_video", "liked_video", "search", "popular", "boost", "boost_nft")

    val args: EatlineListViewFragmentArgs by navArgs()

    val limit = 20
    var mainKey = ""
    /**
     * Stays true until the first batch reaches processNewData, which only then jumps to
     * args.currentPos; refreshData does not set it back, so a refresh does not reposition.
     */
    var first: Boolean = true

    override fun initUI() {
        mainKey = args.mainKey
        loadType = args.loadType
        currentPos = args.currentPos

        // The pager stays hidden and the refresh spinner shows until processNewData has inserted
        // the first items.
        binding.incELEatline.viewPagerStories.visibility = View.INVISIBLE
        binding.incELEatline.srlEatline.setProgressViewOffset(false, 0, resources.getDimensionPixelSize(R.dimen._100sdp))
        binding.incELEatline.srlEatline.isRefreshing = true
        binding.incELEatline.srlEatline.setOnRefreshListener {
            refreshData()
        }


        // An empty list means a fresh start, so it is seeded from the arguments; otherwise the
        // fragment already holds items and only needs its pager shown again.
        if(eatlineList.size == 0) {
            // A non-empty posts array wins; a null or empty one falls back to parsing postString
            // as a JSON array of postings.
            if (args.posts == null || args.posts?.isEmpty() == true){
                val parsedPosts = Gson().fromJson(args.postString, Array<EatlinePosting>::class.java)
                processNewData(parsedPosts.toList(), 0)
            } else {
                args.posts?.let {
                    processNewData(it.toList(), 0)
                }
            }


        } else {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
        }
    }



    override fun loadData(offset: Int) {
        loading = true
        // Taken before the request so the callback inserts after the items present now; with 20
        // items, insertion starts at position 20.
        val lastSize = storiesPagerAdapter.itemCount

        val context = this.context
        if (context != null) {
            try {
                when (loadType) {
                    LIST_BY_USER_ID -> {
                        // mainKey is the key for the user-id, likes and keyword requests; the
                        // popular and boost requests do not take it.
                        eatlineVM.getEatlineListByUserId(context, mainKey, offset, limit, HttpHelper.getMapPrimaryCredential(context)) {
                            processNewData(it, lastSize)
                        }
                    }
                    LIST_BY_USER_LIKES -> {
                        eatlineVM.getLikedEatlineListByUserId(context, mainKey, offset, limit, HttpHelper.getMapPrimaryCredential(context)) {
                            processNewData(it, lastSize)
                        }
                    }
                    LIST_BY_KEYWORD -> {
                        eatlineVM.getEatlineListByKeyword(context, mainKey, offset, limit, HttpHelper.getMapPrimaryCredential(context)) {
                            processNewData(it, lastSize)
                        }
                    }
                    LIST_BY_POPULAR -> {
                        // These lists are fetched only while empty; any later call makes no
                        // request and just clears loading.
                        if (eatlineList.isEmpty()) {
                            eatlineVM.getEatlineListPopular(context, offset, limit, HttpHelper.getMapPrimaryCredential(context)) {
                                processNewData(it, lastSize)
                            }
                        } else {
                            loading = false
                        }
                    }
                    LIST_BY_BOOST -> {
                        if (eatlineList.isEmpty()) {
                            eatlineVM.getEatlineListBoosting(context, offset, limit, HttpHelper.getMapPrimaryCredential(context)) {
                                processNewData(it, lastSize)
                            }
                        } else {
                            loading = false
                        }
                    }
                    LIST_BY_BOOST_NFT -> {
                        if (eatlineList.isEmpty()) {
                            eatlineVM.getEatlineListBoosting(context, offset, limit, HttpHelper.getMapPrimaryCredential(context)) {
                                processNewData(it, lastSize)
                            }
                        } else {
                            loading = false
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    override val currentPosition: Int
        get() = lastPosition
    override val pagingThreshold = 5
    override val adapter: EatlineAdapter
        get() = EatlineAdapter(
            this@EatlineListViewFragment,
            eatlineList,
            0,
            this,
            this,
            VideoViewsHelper.WatchType.ONPURPOSE,
            this,
            this,
            false,
            false,
            baseConfig,
            null,
            true,
            fromProfile = args.fromProfile
        )

    override fun retryImage() {}


    /**
     * A loadType outside the array, such as 7, throws inside the try and yields "eatline".
     */
    override val analyticsPageName: String
        get() {
            return try {
                typeNameArray[loadType]
            } catch (e: Exception) {
                "eatline"
            }
        }


    /**
     * Always sends view analytics tagged with this page's name, and when is_process is true also
     * records the view through viewContent with the time reached.
     */
    override fun onEndReached(
        moment_id: String, time_reached: Long, duration: Long, is_process: Boolean, creatorId: String, merchantTagged: String, creatorType: String,
    ) {
        context?.let {
            VideoViewsHelper.sendViewAnalytics(it, duration, time_reached, moment_id, creatorId, merchantTagged, creatorType, analyticsPageName)
            if (is_process) {
                eatlineVM.viewContent(it, moment_id, time_reached)
            }
        }
    }

    /**
     * Records the view only, without sending analytics.
     */
    override fun onThresholdReached(moment_id: String, time_reached: Long) {
        context?.let {
            eatlineVM.viewContent(it, moment_id, time_reached)
        }
    }

    /**
     * Lookup uses equality on the adapter's data list and gives -1 when the posting is absent.
     */
    override fun getFragmentPosition(posting: EatlinePosting): Int {
        return storiesPagerAdapter.dataList.indexOf(posting)
    }

    /**
     * A refresh during a load only stops the spinner; otherwise the list is cleared and reloaded
     * from offset 0.
     */
    private fun refreshData() {
        if (loading) {
            binding.incELEatline.srlEatline.isRefreshing = false
        } else {
            resetList()
            loadData(0)
        }
    }

    /**
     * Serves both the argument seed (lastSize 0) and each request result, so it appends rather
     * than replaces.
     */
    fun processNewData(it: List<EatlinePosting>, lastSize: Int) {
        storiesPagerAdapter.dataList.addAll(it)
        // Inserting only the new range keeps existing items in place; with lastSize 20 and 20 new
        // items, positions 20 to 39 are added.
        storiesPagerAdapter.notifyItemRangeInserted(lastSize, it.size)
        if (first) {
            // On the first batch the pager is revealed only in applyCustomPosition's callback,
            // after the jump to the requested position.
            applyCustomPosition(args.currentPos) {
                binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
            }
        } else {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
        }
        // Clearing loading here lets refreshData and later loads go ahead.
        first = false
        loading = false
        binding.incELEatline.srlEatline.isRefreshing = false
    }
}
