/*
 * Shows the orders whose drivers still await a rating for a logged-in user, loaded from the
 * server, and opens a separate review screen through a deep link when a rating is sent for a row.
 * onViewCreated tints the status bar, then setupViews wires the list, pull-to-refresh, the back
 * button and system back, and starts the first load. Each load shows the shimmer placeholder and
 * posts the user's id. A success fills the adapter, and then updateEmptyState toggles the empty
 * view and stops the shimmer. Leaving through either back path sets a "reviewDriver" flag on the
 * previous back stack entry.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped

import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.review.ReviewRemainDriverAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.OrderReviewDriverForm
import com.selrizo.lorneto.core.data.response.lorneto.DataRemainReviewDriverItem
import com.selrizo.lorneto.core.data.response.lorneto.ListRemainReviewDriverResponse
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.databinding.FragmentRateDriverListBinding
import com.selrizo.lorneto.utils.RC

class RateDriverListFragment : BaseFragment() {

    lateinit var binding: FragmentRateDriverListBinding

    /**
     * Built on first use, which is setupViews after the view exists, so requireActivity has an
     * attached activity. The callback turns the tapped row into a deep link: order_id is the path
     * segment and the driver details are query parameters.
     */
    private val reviewRemainDriverAdapter: ReviewRemainDriverAdapter by lazy {
        ReviewRemainDriverAdapter(requireActivity(), object : ReviewRemainDriverAdapter.Callback {
            override fun onClickSendReview(
                pos: Int,
                rate: Float,
                entity: DataRemainReviewDriverItem
            ) {
                val timeData = entity.order_id
                val driverImage = entity.image_profil_driver
                // Free-text fields go through Uri.encode so spaces, '&' or '?' cannot split the
                // query, while ids, rate and mode are inserted raw; for example, order "A1", name
                // "Jo Ann" and rate 4.0 give
                // ".../review_driver/A1?driverId=...&name=Jo%20Ann&...&rate=4.0&...".
                val uri = "android-app://com.selrizo.lorneto/review_driver/$timeData?" +
                    "driverId=${entity.id_driver}" +
                    "&" + "name=${Uri.encode(entity.nama_driver)}" +
                    "&" + "photo=${Uri.encode(driverImage)}" +
                    "&" + "nopol=${Uri.encode(entity.nopol_kendaraan)}" +
                    "&" + "vehicle=${Uri.encode(entity.jenis_kendaraan)}" +
                    "&" + "rate=$rate" +
                    "&" + "idJenisLayanan=${entity.id_jenis_layanan}" +
                    "&" + "noHpDriver=${Uri.encode(entity.no_hp_driver)}" +
                    "&" + "modeOrder=${entity.mode_order}"
                findNavController().navigate(
                    NavDeepLinkRequest.Builder.fromUri(uri.toUri()).build()
                )
            }
        })
    }

    /**
     * Used by the API result handler to reach the same lazily created adapter that the list
     * displays.
     */
    internal fun getRemainDriverAdapter(): ReviewRemainDriverAdapter {
        return reviewRemainDriverAdapter
    }

    private fun setupViews(act: BaseActivity) {
        binding.rvReviewDriverList.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        // Holds back restoring the saved scroll position until the adapter has rows, so the
        // position survives a rotation even though the rows arrive later.
        reviewRemainDriverAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.rvReviewDriverList.adapter = reviewRemainDriverAdapter

        binding.ivBack.setOnClickListener(this)
        // A pull re-runs the whole load, and hideShimmer clears the refresh spinner once a result
        // is handled.
        binding.srlRateDriver.setOnRefreshListener {
            setupReviewDriver(act)
        }

        // Tied to the view lifecycle, so the callback is dropped when the view is destroyed and is
        // added again on the next onViewCreated.
        act.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // Disabling before navigating means a second back press during the
                        // transition is passed to the dispatcher's other handlers instead of
                        // calling onBack again.
                        isEnabled = false
                        onBack()
                    }
                }
            }
        )

        setupReviewDriver(act)
    }

    private fun hideShimmer() {
        binding.srlRateDriver.isRefreshing = false
        binding.rvReviewDriverList.visible()
        binding.sflRateDriver.stoped()
    }

    /**
     * The empty view and the list are both hidden so that only the placeholder shows while a
     * request is in flight.
     */
    private fun showShimmer() {
        binding.lineEmpty.gone()
        binding.rvReviewDriverList.gone()
        binding.sflRateDriver.showing()
    }

    fun onBack() {
        // Lets the previous screen know that the driver review list was visited
        findNavController().previousBackStackEntry?.savedStateHandle?.set("reviewDriver", true)
        findNavController().navigateUp()
    }

    /**
     * A count of 0 or less shows the empty view; either way the shimmer stops and the list is made
     * visible.
     */
    fun updateEmptyState(counter: Int) {
        if (counter > 0) {
            binding.lineEmpty.gone()
        } else {
            binding.lineEmpty.visible()
        }

        hideShimmer()
    }

    fun setupReviewDriver(b: Activity) {
        // Nothing loads unless isLoginUser returns "1", and then the shimmer is never started.
        if (apiHelper.isLoginUser() == "1") {
            showShimmer()

            val data = mainVM.postRemainReviewDriver(
                apiHelper.tokenGlobal,
                OrderReviewDriverForm(apiHelper.getBaseForm(b), apiHelper.dataUser.id_user.toInt(), 50)
            )
            // The observer follows the fragment view's lifecycle and is removed when the view
            // is destroyed.
            data.observe(viewLifecycleOwner) { res ->
                handleApiCallback(
                    this,
                    b,
                    res,
                    false,
                    object : RemoteCallback<String> {
                        override fun do_callback(id: Int, t: String) {
                        }

                        // A failed call closes the screen, which also sets the "reviewDriver"
                        // flag.
                        override fun failed_callback(id: Int, t: String) {
                            onBack()
                        }
                    }
                ) { resData: ListRemainReviewDriverResponse?, code: Int ->
                    when (code) {
                        RC().SUCCESS -> {
                            if (resData != null) {
                                with(getRemainDriverAdapter()) {
                                    setIsNormal(true)
                                    addData(resData.data.remaining_review_driver)
                                }
                                // The empty state is computed from the rows in this response, not
                                // from the adapter's total.
                                updateEmptyState(resData.data.remaining_review_driver.size)
                            }
                        }
                        else -> {
                            // Any code other than SUCCESS shows the empty view and stops the
                            // shimmer.
                            updateEmptyState(0)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the back arrow is handled here, and all other clicks go to the base fragment.
            R.id.iv_back -> onBack()
            else -> super.onClick(v)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRateDriverListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When baseActivity is null the layout stays inflated, but no listeners are set and no
        // load starts.
        baseActivity?.let { act: BaseActivity ->
            StatusBar.changeToLightStatusBar(
                act,
                ContextCompat.getColor(act, R.color.b_0),
                1
            )

            setupViews(act)
        }
    }
}
