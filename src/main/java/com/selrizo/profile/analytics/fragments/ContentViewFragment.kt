/*
 * Shows view-count analytics as a bar chart plus a three-column grid of the user's posts for the
 * same date range, and opens a tapped post. getChartData asks the AnalyticsVM for view counts
 * between the listener's start and end dates. Its callback switches to the UI thread, passes a
 * copy of the counts to setChartData and then calls getVideoData, so the grid reloads each time
 * the chart does. getVideoData first fills the shared adapter with placeholder postings, then
 * replaces them with what the video view model returns. getLayout must inflate the binding before
 * initUI, getChartData or any chart accessor runs.
 */
package com.selrizo.profile.analytics.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.eatline.posting.activities.ViewPostActivity
import com.selrizo.eatline.posting.adapters.PostThumbAnalyticsAdapter
import com.selrizo.eatline.posting.fragments.EatlineFragment
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.profile.R
import com.selrizo.profile.analytics.interfaces.AnalyticsInterface
import com.selrizo.profile.analytics.models.BaseAnalyticsCount
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import com.selrizo.profile.databinding.DivChartBinding
import com.selrizo.profile.databinding.FragmentContentViewBinding
import com.selrizo.profile.fragments.yourvideo.YourVideoViewModel
import com.github.mikephil.charting.charts.BarChart
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

/**
 * Implements BaseItemInterface so the post adapter can report taps back through onItemClicked.
 */
class ContentViewFragment() : BaseChartFragment(),
    BaseItemInterface {

    /**
     * Sets the base class's module, vm and analyticsListener. getChartData reaches vm only through
     * a safe call, so a null vm skips the request.
     */
    constructor(module: String, vm: AnalyticsVM, analyticsListener: AnalyticsInterface) : this() {
        this.module = module
        this.vm = vm
        this.analyticsListener = analyticsListener
    }

    /**
     * Scoped with this fragment as both owner arguments. NONE skips locking; getVideoData, where
     * it is first read, is called here from inside runOnUiThread.
     */
    private val videoViewModel: YourVideoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<YourVideoViewModel>(owner = { ViewModelOwner.from(this, this) })
    }

    lateinit var binding: FragmentContentViewBinding
    override fun getIcon(): Int = R.drawable.ic_merchant_icons

    /**
     * Each of these getters reads binding, so using one before getLayout has set it throws.
     */
    override val chartView: BarChart get() = binding.incChartContentView.bcAnalytics
    override val chartLayout: DivChartBinding get() = binding.incChartContentView
    override fun getCurrentTitle(): CharSequence = binding.incChartContentView.tvLabel2.text
    override val adsView: ConstraintLayout get() = binding.incAdsContentView.layoutButtonAds

    /**
     * Builds the caption from the "view" label, the range name and the total, and writes it into
     * the label that getCurrentTitle reads back.
     */
    override fun getChartCaption(total: Int, rangeName: String) {
        val value = getSpannableString("view", rangeName, total)
        binding.incChartContentView.tvLabel2.text = value

    }

    override fun getChartData() {
        prepareGetChartData()
        // A missing listener sends empty strings for both dates.
        vm?.getAnalyticsView(
            requireContext(),
            analyticsListener?.dateRangeStart ?: "",
            analyticsListener?.dateRangeEnd ?: "",
            HttpHelper.getMapPrimaryCredential(requireContext())
        ) {
            // The outer try covers requireActivity, which throws once the fragment is detached.
            // setChartData runs before getVideoData in the same inner try, so an exception while
            // drawing the chart is logged and the video request is skipped.
            try {
                requireActivity().runOnUiThread {
                    try {
                        // Copies the callback's items into an ArrayList of BaseAnalyticsCount for
                        // setChartData.
                        val result = ArrayList<BaseAnalyticsCount>()
                        result.addAll(it)
                        setChartData(result) // set chart data
                        getVideoData() // get video data
                    } catch (ex: Exception) {
                        Log.e("ContentViewFragment", "Failed to set view chart data", ex)
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Created on first use with an empty list and this fragment as the click listener; initUI
     * attaches it and getVideoData fills it.
     */
    val adapter by lazy { PostThumbAnalyticsAdapter(requireContext(), arrayListOf(), this) }

    // placeholder items shown while the videos are loading
    val list by lazy {
        // The same three instances, each with serverId "<loading>", are added again on every call
        // of getVideoData.
        arrayListOf(
            EatlinePosting().apply { serverId = "<loading>" },
            EatlinePosting().apply { serverId = "<loading>" },
            EatlinePosting().apply { serverId = "<loading>" },
        )
    }

    override fun getLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentContentViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the no-video label and swaps the adapter contents for the placeholders. Then it
     * requests posts for the same date range as the chart, showing the label again if the result
     * is empty.
     */
    fun getVideoData() {
        binding.incFeaturedAnalytics.tvNoVideo.visibility = View.GONE
        adapter.list.clear()
        adapter.notifyDataSetChanged()
        adapter.list.addAll(list)
        adapter.notifyItemInserted(0)

        videoViewModel.getEatlineListByDateRange(
            requireContext(),
            analyticsListener?.dateRangeStart ?: "",
            analyticsListener?.dateRangeEnd ?: "",
            HttpHelper.getMapPrimaryCredential(requireContext())
        ) {
            try {
                requireActivity().runOnUiThread {
                    try {
                        // The response replaces the placeholders instead of adding to them.
                        adapter.list.clear()
                        adapter.notifyDataSetChanged()
                        adapter.list.addAll(it)
                        adapter.notifyItemInserted(0)

                        if (adapter.list.size == 0) {
                            binding.incFeaturedAnalytics.tvNoVideo.visibility = View.VISIBLE
                        }
                    } catch (ex: Exception) {
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Sets the chart icon and the grid heading, and hides the second grid label.
     */
    override fun initUI() {
        binding.incChartContentView.ivAnalyticsIcon.setImageResource(getIcon())
        binding.incFeaturedAnalytics.tvLabelVideos.text = "Konten yang Paling Banyak Dilihat"
        binding.incFeaturedAnalytics.tvLabelVideosSA.visibility = View.GONE

        // rv videos
        DataStoreHelper.getEatlineUserAwait(requireContext())?.let {
            // The grid gets its layout manager and adapter only when a stored user has a non-blank
            // serverId. Otherwise getVideoData still fills the adapter, but the list is never
            // attached to it.
            if (it.serverId.isNotBlank()) {
                binding.incFeaturedAnalytics.rvAddedVideos.layoutManager =
                    GridLayoutManager(binding.incFeaturedAnalytics.rvAddedVideos.context, 3, LinearLayoutManager.VERTICAL, false)
                binding.incFeaturedAnalytics.rvAddedVideos.adapter = adapter
            }
        }
    }

    /**
     * Only EatlinePosting items open ViewPostActivity. The posting goes under KEY_STORY_DATA, and
     * the "module" extra carries EatlineFragment's simple class name.
     */
    override fun onItemClicked(position: Int, item: BaseModel?) {
        if (item is EatlinePosting) {
            val intent = Intent(requireContext(), ViewPostActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("KEY_STORY_DATA", item as Parcelable)
            intent.putExtras(bundle)
            intent.putExtra("module", EatlineFragment::class.java.simpleName)
            startActivity(intent)
        }
    }

}
