/*
 * Shows postings from the shared view model in a ViewPager2 whose adapter reads vm.currentList.
 * More data is requested through vm.loadData when the user scrolls forward near the end, and
 * pull-to-refresh empties the adapter and requests a reload. applyNewData redraws the pager. On
 * its first call it also jumps to vm.currentPos before showing the pager, and each call clears the
 * loading and refresh state. Video-view callbacks send analytics and record views through vm, and
 * the host activity's optional interfaces are captured in onAttach before initUI passes them to
 * the adapter.
 */
package com.selrizo.eatline.soundpage.fragments

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.eatline.R
import com.selrizo.eatline.databinding.FragmentEatlineBinding
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.adapters.EatlineAdapter
import com.selrizo.eatline.posting.fragments.EatlineListBaseFragment
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SoundPostListFragment: BaseSoundFragment(), VideoViewsHelper.VideoViewsListener,
    EatlineListBaseFragment.EatlineListListener {

    lateinit var binding: FragmentEatlineBinding

    var mEatlineInterface: EatlineInterface? = null
    var mEatlineVideoInterface: EatlineVideoInterface? = null

    val shareViewModel: ShareViewModel by viewModel()
    val eatlineVM: EatlineVM by viewModel()

    lateinit var storiesPagerAdapter: EatlineAdapter
    /**
     * Lets applyNewData make the one-time jump to vm.currentPos.
     */
    var first = true
    /**
     * The last page reported by onPageScrolled; it is used to detect forward scrolling and is
     * exposed as currentPosition.
     */
    var lastPosition = 0

    val gson: Gson = Gson()
    /**
     * Parsed from the remote "base_config" string on first access, which happens when initUI
     * builds the adapter.
     */
    val baseConfig: BaseConfig? by lazy {
        gson.fromJson(
            FirebaseHelper.getStringConfig("base_config"),
            BaseConfig::class.java
        )
    }

    /**
     * Every read inflates a fresh binding and overwrites binding, so later uses of binding refer
     * to the views from the most recent read.
     */
    override val layout: View get() {
        binding = FragmentEatlineBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initUI() {
        binding.btnBackEatline.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.incELEatline.viewPagerStories.offscreenPageLimit = 1
        binding.incELEatline.viewPagerStories.setPageTransformer(
            MarginPageTransformer(
                resources.getDimensionPixelSize(
                    R.dimen._30sdp
                )
            )
        )

        storiesPagerAdapter = EatlineAdapter(
            this,
            vm.currentList,
            requireArguments().getInt("list_type"),
            mEatlineInterface,
            mEatlineVideoInterface,
            VideoViewsHelper.WatchType.ONPURPOSE,
            this,
            this,
            baseConfig = baseConfig
        )

        // The pager stays hidden until applyNewData has moved it to its starting page, so the jump
        // is not seen.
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

                // Request the next page when scrolling forward into the last five items
                if (lastPosition < position && !vm.isLoading && position >= storiesPagerAdapter.itemCount - 5) {
                    // With 20 items, scrolling from page 14 to 15 posts a load because 15 >= 20 -
                    // 5. Backward scrolls never post one, because lastPosition must be below
                    // position.
                    vm.loadData.postValue(true)
                }

                lastPosition = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        // During a load the refresh gesture only stops the spinner; otherwise the list is emptied
        // and a fresh load is requested.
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
            resources.getDimensionPixelSize(
                R.dimen._100sdp
            )
        )
        binding.incELEatline.srlEatline.isRefreshing = true

        // Called at once so that data already in vm.currentList is shown without waiting for a
        // load.
        applyNewData()
    }

    override fun applyNewData() {
        storiesPagerAdapter.notifyDataSetChanged()

        if (first) {
            first = false

            // Posting defers the jump until the pager has laid out its items. lastPosition is set
            // first so that the resulting onPageScrolled does not count the jump as a forward
            // scroll and trigger a load.
            binding.incELEatline.viewPagerStories.post {
                lastPosition = vm.currentPos
                binding.incELEatline.viewPagerStories.setCurrentItem(vm.currentPos, false)
                binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
            }
        } else {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
        }

        // Clearing the flag lets later scrolls and refreshes request data again.
        vm.isLoading = false
        binding.incELEatline.srlEatline.isRefreshing = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the interfaces the host implements are kept. onDetach clears these fields, but not
        // the references the adapter already received.
        if (context is EatlineInterface) {
            mEatlineInterface = context
        }
        if (context is EatlineVideoInterface) {
            mEatlineVideoInterface = context
        }
    }

    override fun onDetach() {
        mEatlineInterface = null
        mEatlineVideoInterface = null
        super.onDetach()
    }

    override fun onEndReached(
        moment_id: String,
        time_reached: Long,
        duration: Long,
        is_process: Boolean,
        creatorId: String,
        merchantTagged: String,
        creatorType: String
    ) {
        // Nothing is reported once the fragment is detached.
        val context = context ?: return

        VideoViewsHelper.sendViewAnalytics(
            context,
            duration,
            time_reached,
            moment_id,
            creatorId,
            merchantTagged,
            creatorType,
            "sound"
        )
        // A view is recorded only when is_process is set; the analytics above are sent either way.
        if (is_process) vm.viewContent(context, moment_id, time_reached)
    }

    override fun onThresholdReached(moment_id: String, time_reached: Long) {
        val context = context ?: return

        vm.viewContent(context, moment_id, time_reached)
    }

    override fun postDeleted(index: Int) {
        Timber.e("postDeleted index $index")

        // An index of -1 means the post was not found and is ignored. Otherwise the total is
        // clamped at zero (0 becomes -1, then 0) before leaving the screen.
        if (index == -1) return
        vm.totalPost -= 1
        if (vm.totalPost < 0) {
            vm.totalPost = 0
        }

        requireActivity().onBackPressed()
    }

    override fun postReported(index: Int) {
        Timber.e("postReported index $index")

        if (index == -1) return
        // Redraws only the reported page.
        storiesPagerAdapter.notifyItemChanged(index)
    }

    override fun getFragmentPosition(posting: EatlinePosting): Int {
        // Uses equals matching and returns -1 when the posting is absent, which the -1 checks
        // above handle.
        return storiesPagerAdapter.dataList.indexOf(posting)
    }

    override val currentPosition: Int get() {
        // This is the last scrolled position, which can differ from the page ViewPager2 reports as
        // selected.
        return lastPosition
    }
}
