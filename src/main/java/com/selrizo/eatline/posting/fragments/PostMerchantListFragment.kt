/*
 * Shows postings from the view model vm in a ViewPager2, restores the saved page once after the
 * first data load, and asks vm for more data as the user pages forward near the end. initUI builds
 * the adapter over vm.currentList, hides the pager and calls applyNewData, which refreshes the
 * adapter and clears the loading state. refreshPosts empties the adapter list and requests a new
 * load through vm.loadData. A local broadcast receiver, registered only between onResume and
 * onPause, sends delete and refresh actions for a posting index to postDeleted and postReported.
 */
package com.selrizo.eatline.posting.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import com.selrizo.eatline.R
import com.selrizo.eatline.databinding.FragmentEatlineBinding
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.adapters.EatlineAdapter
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

class PostMerchantListFragment : BasePostListMerchantFragment(), EatlineListBaseFragment.EatlineListListener {

    /**
     * Set in onAttach when the host context implements the interface and cleared in onDetach; the
     * adapter gets whatever value is set when initUI runs.
     */
    var mEatlineInterface: EatlineInterface? = null
    lateinit var binding: FragmentEatlineBinding
    var mEatlineVideoInterface: EatlineVideoInterface? = null
    /**
     * Last page index seen by the scroll callback, used to detect forward scrolling and exposed as
     * currentPosition; reset to 0 by refreshPosts.
     */
    var lastPosition: Int = 0
    lateinit var storiesPagerAdapter: EatlineAdapter

    val shareViewModel: ShareViewModel by viewModel()
    val eatlineVM: EatlineVM by viewModel()

    /**
     * Stays true until the first applyNewData, so the saved position is restored only once.
     */
    var first: Boolean = true

    val gson = Gson()
    /**
     * Parsed from the remote config string "base_config" on first access, which is when initUI
     * builds the adapter.
     */
    val baseConfig: BaseConfig? by lazy {
        gson.fromJson(
                FirebaseHelper.getStringConfig("base_config"),
                BaseConfig::class.java
        )
    }


    /**
     * Jumps to vm.currentPos without animation and shows the pager that initUI hid.
     */
    private fun restorePosition() {


        Timber.e("vm.currentPos " + vm.currentPos.toString())
        this.lastPosition = vm.currentPos
        binding.incELEatline.viewPagerStories.setCurrentItem(vm.currentPos, false)

        binding.incELEatline.viewPagerStories.visibility = View.VISIBLE

        context?.run {
            // With lastPosition equal to 0, the size check only passes when the list is not empty,
            // so a view is recorded only for the first posting of a non-empty list of type 1.
            if (lastPosition == 0 && lastPosition < vm.currentList.size) {
                if (requireArguments().getInt("list_type") == 1) {
                    vm.viewReview(this, vm.currentList[lastPosition].serverId)
                }
            }
        }
    }


    private fun handleBackClick(view: View) {
        requireActivity().onBackPressed()
    }


    /**
     * The first call posts restorePosition to the pager's queue so it runs after the pager has
     * handled the data change. Later calls only make the pager visible.
     */
    override fun applyNewData() {

        storiesPagerAdapter.notifyDataSetChanged()
        if (first) {
            first = false
            binding.incELEatline.viewPagerStories.post {
                restorePosition()
            }
        } else {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
        }

        vm.isLoading = false
        binding.incELEatline.srlEatline.isRefreshing = false
    }

    override fun getFragmentPosition(posting: EatlinePosting): Int {
        // Uses equals on the adapter's list and returns -1 when the posting is not in it.
        return storiesPagerAdapter.dataList.indexOf(posting)
    }

    override fun getLayout(): View {
        // Assigns binding, which every other method here reads, so this must run before them.
        binding = FragmentEatlineBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initUI() {

        binding.btnBackEatline.setOnClickListener {
            handleBackClick(it)
        }

        storiesPagerAdapter = EatlineAdapter(
                this,
                vm.currentList,
                requireArguments().getInt("list_type"),
                mEatlineInterface, mEatlineVideoInterface,
                VideoViewsHelper.WatchType.ONPURPOSE, this, baseConfig = baseConfig
        )

        // Keeps one page on each side of the current page.
        binding.incELEatline.viewPagerStories.offscreenPageLimit = 1
        binding.incELEatline.viewPagerStories.visibility = View.INVISIBLE
        binding.incELEatline.viewPagerStories.adapter = storiesPagerAdapter
        binding.incELEatline.viewPagerStories.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
                // load the next page when scrolling forward near the end of the list
                if (lastPosition < position && !vm.isLoading) {
                    // Example: with 20 items, scrolling forward to position 15 or later requests
                    // more data, unless a load is already running.
                    if (position >= storiesPagerAdapter.itemCount - 5) {
                        vm.loadData.postValue(true)
                    }
                }
                // Updated on every scroll callback, so the forward check compares against the
                // position from the previous callback.
                lastPosition = position


                context?.run {
                    if (lastPosition != -1 && lastPosition < vm.currentList.size) {
                        // For list type 1, records a view of the posting at the current position.
                        if (requireArguments().getInt("list_type") == 1) {
                            vm.viewReview(this, vm.currentList[lastPosition].serverId)
                        }
                    }
                }

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

        })

        binding.incELEatline.srlEatline.setOnRefreshListener { refreshPosts() }

        binding.incELEatline.srlEatline.setProgressViewOffset(
                false,
                0,
                resources.getDimensionPixelSize(R.dimen._80sdp)
        )

        binding.incELEatline.srlEatline.isRefreshing = true

        applyNewData()

    }


    private fun refreshPosts() {


        // While a load is running, a pull to refresh only stops the spinner and leaves the list as
        // it is.
        if (vm.isLoading) {
            binding.incELEatline.srlEatline.isRefreshing = false
            return
        }

        lastPosition = 0
        storiesPagerAdapter.dataList.clear()
        storiesPagerAdapter.notifyDataSetChanged()

        vm.loadData.postValue(true)

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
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

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // A missing index becomes -1, which both handlers ignore. A missing action becomes an
            // empty string, which matches no branch, so nothing happens.
            val index = intent.getIntExtra("index", -1)

            val action = intent.getStringExtra("action") ?: ""

            Timber.e("BroadcastReceiver onReceive index $index")

            when (action) {
                "action_delete" -> {
                    postDeleted(index)
                }
                "action_refresh" -> {
                    postReported(index)
                }
            }

        }
    }

    override fun onPause() {
        // The receiver only gets broadcasts while the fragment is resumed.
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(mReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(mReceiver, IntentFilter("action2post"))

    }

    override fun postDeleted(index: Int) {

        Timber.e("postDeleted index $index")

        if (index != -1) {

            // Keeps the total at zero or above: a total of 0 goes to -1 and is set back to 0. The
            // screen is then closed through the back action.
            vm.totalPost -= 1
            if (vm.totalPost < 0) {
                vm.totalPost = 0
            }

            requireActivity().onBackPressed()

        }

    }

    override fun postReported(index: Int) {

        Timber.e("postReported index $index")

        if (index != -1) {

            // Redraws only the page at this index.
            storiesPagerAdapter.notifyItemChanged(index)

        }

    }

    override val currentPosition: Int get() = lastPosition
}
