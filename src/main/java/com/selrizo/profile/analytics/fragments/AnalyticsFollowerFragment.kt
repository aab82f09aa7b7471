/*
 * Shows follower analytics: a bar chart of new-follower counts for the chosen date range, followed
 * by a short list of recent followers. getChartData asks the analytics view model for counts. On
 * the UI thread it fills the chart and only then calls getFollowerList, so the two requests run
 * one after the other. getFollowerList empties the shared adapter, reads the stored user and
 * requests followers. It shows at most five and reveals a show-all button when more come back. The
 * base class reads module, vm and analyticsListener, which only the secondary constructor sets.
 */
package com.selrizo.profile.analytics.fragments

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.friend.adapters.FriendAdapter
import com.selrizo.friend.models.Friend
import com.selrizo.friend.viewmodels.FriendVM
import com.selrizo.profile.R
import com.selrizo.profile.analytics.interfaces.AnalyticsInterface
import com.selrizo.profile.analytics.models.BaseAnalyticsCount
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import com.selrizo.profile.databinding.DivChartBinding
import com.selrizo.profile.databinding.FragmentAnalyticsFollowerBinding
import com.github.mikephil.charting.charts.BarChart
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnalyticsFollowerFragment() : BaseChartFragment(), BaseItemInterface {

    /**
     * Assigned in getLayout, and every accessor below reads it, so none of them may run before
     * getLayout.
     */
    lateinit var binding: FragmentAnalyticsFollowerBinding

    val friendVM: FriendVM by viewModel()

    /**
     * Built on first access, which needs the fragment attached because of requireContext. It
     * registers this fragment as the item listener.
     */
    val adapter: FriendAdapter by lazy {
        FriendAdapter(requireContext(), ArrayList<Friend>(), FriendAdapter.VIEW_TYPE_PICK, true, Friend.FRIEND_TYPE_FOLLOWER).apply {
            listener = this@AnalyticsFollowerFragment
        }
    }

    /**
     * If the system recreates the fragment through the empty primary constructor, these stay
     * unset, and the vm?. call in getChartData then skips the request.
     */
    constructor(module: String, vm: AnalyticsVM, analyticsListener: AnalyticsInterface) : this() {
        this.module = module
        this.vm = vm
        this.analyticsListener = analyticsListener
    }

    /**
     * Points the base class's chart handling at the bar chart inside the included chart layout.
     */
    override val chartView: BarChart get() {
        return binding.incChartAnalyticsFollower.bcAnalytics
    }

    override val chartLayout: DivChartBinding get() {
        return binding.incChartAnalyticsFollower
    }

    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentAnalyticsFollowerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun getIcon(): Int {
        return R.drawable.ic_user
    }

    override val adsView: ConstraintLayout get() {
        return binding.incAdsAnalyticsFollower.layoutButtonAds
    }

    override fun initUI() {
        with(binding) {
            incChartAnalyticsFollower.ivAnalyticsIcon.setImageResource(getIcon())
            tvLabelVideos.text = "Follower Terbaru"
            tvLabelTime.visibility = View.GONE
            rvTopFollower.adapter = adapter
        }
    }

    override fun getChartCaption(total: Int, rangeName: String) {
        binding.incChartAnalyticsFollower.tvLabel2.text =
            getSpannableString("follower baru", rangeName, total)
    }

    override fun getCurrentTitle(): CharSequence {
        return binding.incChartAnalyticsFollower.tvLabel2.text
    }

    override fun getChartData() {
        prepareGetChartData()
        // When there is no analyticsListener, both range bounds are sent as empty strings.
        vm?.getAnalyticsFollower(
            requireContext(),
            analyticsListener?.dateRangeStart ?: "",
            analyticsListener?.dateRangeEnd ?: "",
            HttpHelper.getMapPrimaryCredential(requireContext())
        ) { response ->
            // The response arrives off the main thread; UI updates are posted back to it
            try {
                requireActivity().runOnUiThread {
                    try {
                        // The response is copied into a new ArrayList before it goes to
                        // setChartData, and the follower list is fetched only after the chart is
                        // set.
                        val list = ArrayList<BaseAnalyticsCount>()
                        list.addAll(response)
                        setChartData(list)
                        getFollowerList()
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun getFollowerList() {
        // Clearing first removes stale rows. If there is no stored user or its serverId is blank,
        // the list stays empty and the shimmer is never hidden.
        adapter.list.clear()
        adapter.notifyDataSetChanged()
        val defaultUser = DataStoreHelper.getEatlineUserAwait(requireContext())
        if (defaultUser != null) {
            if (defaultUser.serverId.isNotBlank()) {
                // The 6 requested here is one more than the limit of five, so getting a sixth item
                // is what shows that more followers exist.
                friendVM.getFollowerList(
                    requireContext(),
                    0,
                    6,
                    defaultUser.serverId,
                    HttpHelper.getMapPrimaryCredential(requireContext())
                ) { response ->
                    try {
                        requireActivity().runOnUiThread {
                            try {
                                with(binding) {
                                    val limit = 5
                                    val totalElement = response.size
                                    // Worked example: 6 returned gives subList(0, 5) shown and the
                                    // button visible. 3 returned shows all 3 with the button
                                    // hidden.
                                    adapter.list.addAll(if (totalElement > limit) response.subList(0, limit) else response)
                                    with(adapter) {
                                        notifyDataSetChanged()
                                        if (totalElement > limit) {
                                            btnShowAllFollower.visibility = View.VISIBLE
                                            btnShowAllFollower.setOnClickListener {
                                                // Hands the "toFollowers" action back to the calling
                                                // activity as an OK result and closes this screen,
                                                // leaving the navigation to the caller.
                                                val intent = Intent().putExtra("action", "toFollowers")
                                                requireActivity().setResult(Activity.RESULT_OK, intent)
                                                requireActivity().finish()
                                            }
                                        } else btnShowAllFollower.visibility = View.GONE
                                        // The shimmer is swapped for the list only on this success
                                        // path. Any exception inside the try leaves the shimmer
                                        // showing.
                                        layoutShimmerFollower.visibility = View.GONE
                                        rvTopFollower.visibility = View.VISIBLE
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Clicks on follower rows are received here but do nothing.
     */
    override fun onItemClicked(position: Int, item: BaseModel?) {
    }

}
