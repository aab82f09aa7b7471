/*
 * Shows a hashtag's postings one page at a time in a ViewPager2 fed by EatlineAdapter over
 * vm.currentList, with pull-to-refresh and loading more when paging forward near the end. The
 * inherited vm holds the shared state: the list, the saved position currentPos, the isLoading flag
 * and the loadData trigger. The host activity's interfaces are captured in onAttach and handed to
 * the adapter in initUI. applyNewData redraws the pager after each load. Video-view callbacks go
 * to vm.viewContent and to the view analytics.
 */
package com.selrizo.eatline.hashtag.fragments

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.eatline.databinding.FragmentEatlineBinding
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.adapters.EatlineAdapter
import com.selrizo.eatline.posting.fragments.EatlineListBaseFragment
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class HashtagListFragment : BaseHashtagFragment(), VideoViewsHelper.VideoViewsListener,
    EatlineListBaseFragment.EatlineListListener {

    lateinit var binding: FragmentEatlineBinding
    lateinit var storiesPagerAdapter: EatlineAdapter
    /**
     * Last page index seen by onPageScrolled. It is compared with the next position to detect
     * forward paging and is reported as currentPosition.
     */
    var lastPosition = 0

    val shareViewModel: ShareViewModel by viewModel()

    var mEatlineInterface: EatlineInterface? = null
    var mEatlineVideoInterface: EatlineVideoInterface? = null
    /**
     * True until the first applyNewData, so the saved position is restored only once.
     */
    var first = true

    val gson = Gson()
    /**
     * Parsed lazily from the remote config string on its first read, which happens in initUI. It
     * is nullable and passed to the adapter as is.
     */
    val baseConfig: BaseConfig? by lazy {
        gson.fromJson(
            FirebaseHelper.getStringConfig("base_config"),
            BaseConfig::class.java
        )
    }

    /**
     * Redraws the whole adapter. On the first call it jumps to vm.currentPos after layout, without
     * animation, and only then shows the pager, so page 0 never flashes first.
     */
    override fun applyNewData() {
        storiesPagerAdapter.notifyDataSetChanged()
        if (first) {
            first = false
            binding.incELEatline.viewPagerStories.post {
                // Set before the jump so the scroll to the restored page does not count as forward
                // paging. With currentPos 12, lastPosition becomes 12 and onPageScrolled(12)
                // triggers no load.
                lastPosition = vm.currentPos
                binding.incELEatline.viewPagerStories.setCurrentItem(vm.currentPos, false)
                binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
            }
        } else {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
        }
        // Clears the loading state so scrolling and refresh can request data again.
        vm.isLoading = false
        binding.incELEatline.srlEatline.isRefreshing = false
    }

    /**
     * Found by equals, so this gives -1 if the posting is not in the adapter's list.
     */
    override fun getFragmentPosition(posting: EatlinePosting): Int {
        return storiesPagerAdapter.dataList.indexOf(posting)
    }

    /**
     * Each read inflates a fresh binding and replaces the field, so binding refers to the last
     * inflated view.
     */
    override val layout: View get() {
        binding = FragmentEatlineBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initUI() {
        binding.btnBackEatline.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Keeps one page built on each side of the current page.
        binding.incELEatline.viewPagerStories.offscreenPageLimit = 1
        binding.incELEatline.viewPagerStories.setPageTransformer(
            MarginPageTransformer(
                resources.getDimensionPixelSize(com.selrizo.eatline.R.dimen._30sdp)
            )
        )

        storiesPagerAdapter = EatlineAdapter(
            fragment = this,
            dataList = vm.currentList,
            viewType = requireArguments().getInt("list_type"),
            eatlineListener = mEatlineInterface,
            eatlineVideoListener = mEatlineVideoInterface,
            watchType = VideoViewsHelper.WatchType.ONPURPOSE,
            videoViewListener = this,
            mEatlineListListener = this,
            baseConfig = baseConfig
        )

        // Kept hidden until applyNewData has positioned it.
        binding.incELEatline.viewPagerStories.visibility = View.INVISIBLE
        binding.incELEatline.viewPagerStories.adapter = storiesPagerAdapter
        binding.incELEatline.viewPagerStories.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // load the next page when scrolling forward near the end of the list
                if (lastPosition < position) {
                    // Only while no load is running and within the last five pages. With 20 items,
                    // moving forward to position 15 posts a load.
                    if (!vm.isLoading && position >= storiesPagerAdapter.itemCount - 5) {
                        vm.loadData.postValue(true)
                    }
                }
                // Updated on every scroll callback, forward or back.
                lastPosition = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        // A refresh during a load just cancels the spinner. Otherwise it empties the adapter's
        // list, redraws it and requests data from the start.
        binding.incELEatline.srlEatline.setOnRefreshListener {
            if (vm.isLoading) {
                binding.incELEatline.srlEatline.isRefreshing = false
            } else {
                storiesPagerAdapter.dataList.clear()
                storiesPagerAdapter.notifyDataSetChanged()
                vm.loadData.postValue(true)
            }
        }
        binding.incELEatline.srlEatline.setProgressViewOffset(
            false,
            0,
            resources.getDimensionPixelSize(com.selrizo.eatline.R.dimen._100sdp)
        )
        // The spinner is shown, then applyNewData renders whatever vm already holds and turns it
        // off.
        binding.incELEatline.srlEatline.isRefreshing = true
        applyNewData()
    }

    /**
     * Keeps the host only if it implements each interface. Both are cleared in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EatlineInterface) {
            this.mEatlineInterface = context
        }

        if (context is EatlineVideoInterface) {
            this.mEatlineVideoInterface = context
        }
    }

    override fun onDetach() {
        this.mEatlineInterface = null
        this.mEatlineVideoInterface = null
        super.onDetach()
    }

    /**
     * Records the view with the threshold time once it is reached.
     */
    override fun onThresholdReached(moment_id: String, time_reached: Long) {
        context?.let {
            vm.viewContent(it, moment_id, time_reached)
        }
    }

    /**
     * Always sends view analytics tagged "hashtag". It records the view through vm only when
     * is_process is true.
     */
    override fun onEndReached(
        moment_id: String,
        time_reached: Long,
        duration: Long,
        is_process: Boolean,
        creatorId: String,
        merchantTagged: String,
        creatorType: String
    ) {
        context?.let {
            VideoViewsHelper.sendViewAnalytics(
                context = it,
                duration = duration,
                timeReached = time_reached,
                momentId = moment_id,
                creatorId = creatorId,
                merchantTagged = merchantTagged,
                creatorType = creatorType,
                screenName = "hashtag"
            )
            if (is_process) {
                vm.viewContent(it, moment_id, time_reached)
            }
        }
    }

    /**
     * Lowers totalPost, keeping it from going below 0 (0 becomes -1, then 0), and then leaves the
     * screen. Index -1 means nothing happens.
     */
    override fun postDeleted(index: Int) {
        Timber.e("postDeleted index $index")
        if (index != -1) {
            vm.totalPost = vm.totalPost - 1
            if (vm.totalPost < 0) {
                vm.totalPost = 0
            }
            requireActivity().onBackPressed()
        }
    }

    /**
     * Redraws only the reported item.
     */
    override fun postReported(index: Int) {
        Timber.e("postReported index $index")
        if (index != -1) {
            storiesPagerAdapter.notifyItemChanged(index)
        }
    }

    override val currentPosition: Int get() {
        return lastPosition
    }
}
