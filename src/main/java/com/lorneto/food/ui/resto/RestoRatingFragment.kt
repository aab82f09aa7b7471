/*
 * Shows a merchant's reviews as a summary header over a paged list, which chips can narrow to
 * videos or comments and a bottom-sheet dialog can re-sort. onCreateView reads the navigation
 * arguments, then onViewCreated wires the views and calls applyFilter, which picks a token and
 * passes it to loadRatings. loadRatings sends two requests: one for the summary, bound by
 * bindSummary, and one for paging data, submitted to the adapter. The adapter's load states then
 * choose between the list and the empty layout. The fields filter and sortOrder are shared state
 * that the chips and the dialog change before re-running applyFilter, and results from activities
 * started here return through onActivityResult to processAction.
 */
package com.lorneto.food.ui.resto

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.hashtag.activities.HashtagListActivity
import com.selrizo.eatline.posting.activities.ViewPostListActivity
import com.selrizo.eatline.soundpage.activities.SoundPostListActivity
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListRatingResto
import com.selrizo.lorneto.core.data.response.lorneto.SummaryRating
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.kickToReferralWebview
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.HomeType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.lorneto.food.R
import com.lorneto.food.adapter.PagingLoadStateAdapter
import com.lorneto.food.adapter.resto.RestoRatingPagingAdapter
import com.lorneto.food.databinding.FragmentRestoRatingBinding
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * View.OnClickListener serves only the toolbar back icon, and RestoRatingPagingAdapter.Callback
 * lets the adapter report a tapped review video to onVideoClick.
 */
class RestoRatingFragment : BaseFragment(), View.OnClickListener, RestoRatingPagingAdapter.Callback {

    private val args: RestoRatingFragmentArgs by navArgs()
    lateinit var binding: FragmentRestoRatingBinding
    /**
     * Assigned only in onViewCreated, and only when baseActivity is not null; onRefresh and
     * loadRatings use it, so they rely on that setup having run.
     */
    lateinit var adapter: RestoRatingPagingAdapter

    private var merchantId = 0
    private var rating = ""
    /**
     * Current content filter, one of FILTER_NONE, FILTER_VIDEO or FILTER_COMMENT. The chip
     * handlers set it, and onRefresh and the sort dialog reuse it for their reloads.
     */
    private var filter: String = FILTER_NONE
    /**
     * Stays empty until a sort is picked in the dialog; showSortDialog preselects the newest
     * option for it, and loadRatings sends it unchanged.
     */
    private var sortOrder: String = ""
    /**
     * Compared only with 1, which shows the new-restaurant empty message.
     */
    private var isNewRestaurant = 0
    private var user: User? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_back -> onBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        activity?.let { StatusBar.changeToLightStatusBar(it) }

        merchantId = args.idMerchant
        isNewRestaurant = args.isNew
        // A null rating argument leaves the field at its default, which then only fails the "0.0"
        // check in onViewCreated.
        args.rating?.let { rating = it }
        // isLoginUser returns a string, so the logged-in check compares with "1"; the same test
        // picks the token in applyFilter.
        user = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser else User()

        binding = FragmentRestoRatingBinding.inflate(inflater, container, false)

        with(binding) {
            this@RestoRatingFragment.setBaseToolbar(toolbar.clToolbarView)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All view wiring, the adapter creation and the first load happen only while a base
        // activity is available.
        if (baseActivity != null) {
            with(UIExtensions) {
                with(binding) {
                    toolbar.title.setText("Ulasan")
                    toolbar.iconFilter.gone()

                    toolbar.iconBack.setOnClickListener(this@RestoRatingFragment)

                    // Picks the layout shown before any data arrives; the new-restaurant case is
                    // checked first, so it wins over a "0.0" rating.
                    if (isNewRestaurant == 1) {
                        lytView.gone()
                        lytEmpty.visible()
                        info2.setText("Restonya baru nih, Yuk beli makanan dan kasih ulasan ")
                    } else if (rating == "0.0") {
                        lytView.gone()
                        lytEmpty.visible()
                        info2.setText("Yah, sekarang masih belum ada ulasan bantu kasih rating yuk ")
                    } else {
                        lytView.visible()
                        lytEmpty.gone()
                    }

                    // chipAll starts as the selected chip; chipFilter is shown checked and then
                    // made non-checkable, so tapping it opens the sort dialog without toggling it.
                    chipAll.isCheckable = true
                    chipAll.isChecked = true
                    chipFilter.isChecked = true
                    chipFilter.isCheckable = false

                    adapter = RestoRatingPagingAdapter(this@RestoRatingFragment)
                    val footer = PagingLoadStateAdapter(adapter)
                    // The footer adapter displays the append load state below the reviews.
                    rvReview.adapter = adapter.withLoadStateFooter(footer = footer)

                    // Collecting in the view lifecycle scope stops this when the view is
                    // destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        adapter.loadStateFlow
                            .distinctUntilChangedBy {
                                it.refresh
                            }
                            .filter {
                                it.refresh is LoadState.NotLoading
                            }
                            .collectLatest { loadState ->
                                launch {
                                    // Once paging is idle, the shimmer shown by loadRatings is
                                    // replaced by the list.
                                    if (loadState.isIdle) {
                                        shimmer.gone()
                                        shimmer.stopShimmer()
                                        rvReview.visible()
                                        // The empty layout needs a finished source refresh, the
                                        // end of pagination and no items; for example, the video
                                        // filter with zero video reviews. Any other case shows the
                                        // list, which also overrides the layout chosen before
                                        // loading.
                                        if (loadState.source.refresh is LoadState.NotLoading &&
                                                loadState.append.endOfPaginationReached &&
                                                adapter.itemCount < 1
                                            ) {
                                            lytView.gone()
                                            lytEmpty.visible()

                                            // A non-new restaurant gets the no-reviews message,
                                            // while a new restaurant keeps the message set
                                            // earlier.
                                            if (isNewRestaurant != 1) {
                                                lytView.gone()
                                                lytEmpty.visible()
                                                info2.setText("Yah, sekarang masih belum ada ulasan bantu kasih rating yuk ")
                                            }
                                        } else {
                                            lytEmpty.gone()
                                            lytView.visible()
                                        }
                                    }
                                }
                            }
                    }

                    chipFilter.setOnClickListener { view -> onFilterClick(view) }
                    chipAll.setOnClickListener { view -> onAllChipClick(view) }
                    chipVideo.setOnClickListener { view -> onVideoChipClick(view) }
                    chipComment.setOnClickListener { view -> onCommentChipClick(view) }
                    swipeLayout.setOnRefreshListener { onRefresh() }

                    // Allows pull-to-refresh only while the list is at its top. A first child at
                    // top -12 disables it, and a list with no children counts as 0 and enables it.
                    rvReview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, d: Int, dd: Int) {
                            val topRowVerticalPosition =
                                if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                            swipeLayout.isEnabled = topRowVerticalPosition >= 0
                        }
                    })
                }
            }

            // The first load uses FILTER_NONE and the still-empty sortOrder.
            applyFilter(filter)
        }
    }

    fun onBack() {
        // launchWhenResumed holds the pop until the fragment is resumed, so a tap that arrives
        // while paused is carried out later.
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    private fun onFilterClick(view: View) {
        showSortDialog()
    }

    /**
     * A Chip toggles before its click listener runs, so this reads the new state. Turning chipAll
     * on switches to FILTER_NONE and reloads; turning it off is undone at once, with no reload.
     */
    private fun onAllChipClick(view: View) {
        with(binding) {
            if (chipAll.isChecked) {
                chipAll.isChecked = true
                filter = FILTER_NONE
                applyFilter(FILTER_NONE)
            } else {
                chipAll.isChecked = true
            }
        }
    }

    /**
     * Checking the video chip switches to FILTER_VIDEO and reloads. Unchecking it falls back to
     * all only when the comment chip is also off.
     */
    private fun onVideoChipClick(view: View) {
        with(binding) {
            if (chipVideo.isChecked) {
                chipVideo.isChecked = true
                filter = FILTER_VIDEO
                applyFilter(FILTER_VIDEO)
            } else {
                chipVideo.isChecked = false
                if (!chipComment.isChecked) {
                    chipAll.isChecked = true
                    filter = FILTER_NONE
                    applyFilter(FILTER_NONE)
                }
            }
        }
    }

    /**
     * Mirrors the video chip handler: it sets FILTER_COMMENT when checked, and falls back to all
     * only when the video chip is off.
     */
    private fun onCommentChipClick(view: View) {
        with(binding) {
            if (chipComment.isChecked) {
                chipComment.isChecked = true
                filter = FILTER_COMMENT
                applyFilter(FILTER_COMMENT)
            } else {
                chipComment.isChecked = false
                if (!chipVideo.isChecked) {
                    chipAll.isChecked = true
                    filter = FILTER_NONE
                    applyFilter(FILTER_NONE)
                }
            }
        }
    }

    /**
     * adapter.refresh reloads the current paging source, and applyFilter then issues fresh summary
     * and paging requests with the same filter. The spinner is cleared at once, without waiting
     * for either load.
     */
    private fun onRefresh() {
        adapter.refresh()

        binding.swipeLayout.isRefreshing = false
        applyFilter(filter)
    }

    private fun showSortDialog() {
        // The dialog needs the base activity as its context; without one the tap does nothing.
        val context = baseActivity ?: return
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        val sheetView: View =
            bottomSheetDialog.layoutInflater
                .inflate(R.layout.dialog_filter_rating, null)
        bottomSheetDialog.setContentView(sheetView)

        val rdBaru = bottomSheetDialog.findViewById<AppCompatRadioButton>(R.id.rd_newest)
        val rdTerendah = bottomSheetDialog.findViewById<AppCompatRadioButton>(R.id.rd_lowest)
        val rdTertinggi = bottomSheetDialog.findViewById<AppCompatRadioButton>(R.id.rd_highest)
        val radioGroup = bottomSheetDialog.findViewById<RadioGroup>(R.id.radio_group)

        // Preselects the current sort; for example, an empty sortOrder falls to the else branch
        // and checks the newest option.
        when (sortOrder) {
            SORT_HIGH -> rdTertinggi?.isChecked = true
            SORT_LOW -> rdTerendah?.isChecked = true
            else -> rdBaru?.isChecked = true
        }

        // The listener is attached after the preselection above, so that programmatic check does
        // not trigger a reload.
        radioGroup?.setOnCheckedChangeListener { _, id ->
            sortOrder = when (id) {
                R.id.rd_newest -> SORT_NEW
                R.id.rd_lowest -> SORT_LOW
                R.id.rd_highest -> SORT_HIGH
                else -> sortOrder
            }
            bottomSheetDialog.dismiss()
            applyFilter(filter)
        }

        bottomSheetDialog.show()
    }

    private fun applyFilter(
        applyFilter: String
    ) {
        // Logged-in users send the access token, and everyone else sends the auth token.
        val token = if (apiHelper.isLoginUser() == "1") apiHelper.accessToken
        else apiHelper.authToken
        // load rating baru
        loadRatings(token, applyFilter)

        // Re-checks chipAll whenever the all filter is applied, so the chip matches the loaded
        // data.
        if (applyFilter.isEmpty()) {
            binding.chipAll.isChecked = true
        }
    }

    /**
     * A blank userID does nothing. Otherwise a Friend holding the id and username is turned into
     * JSON, URL-encoded into a deep-link path segment and followed by a fixed "/false" segment.
     */
    fun goToOtherProfile(userID: String, username: String) {
        if (userID.isNotBlank()) {
            val gson = Gson()
            val friend = Friend()
            friend.serverId = userID
            friend.username = username
            val data = gson.toJson(friend, Friend::class.java)
            val uri = Uri.parse(
                "android-app://com.selrizo.profile/otherProfileFragment/${
                    data.urlEncoder(StandardCharsets.UTF_8.toString())
                }/false"
            )
            val request = NavDeepLinkRequest.Builder
                .fromUri(uri)
                .build()
            // Unlike the branches in processAction, this navigation is not wrapped in try/catch.
            findNavController().navigate(request)
        }
    }

    /**
     * The request codes tell apart results from the hashtag list, the sound list and the post
     * viewer; other codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Hashtag and sound results are used only when they carry an "action". The return
            // keeps them from reaching super.
            REQUEST_HASHTAG, REQUEST_SOUND -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("action")) {
                        processAction(data)
                    }
                }
                return
            }

            REQUEST_VIEW_POST -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A "user_id" extra takes precedence over "action"; a missing value becomes a
                    // blank id, which goToOtherProfile ignores.
                    if (data.hasExtra("user_id")) {
                        val userID = data.getStringExtra("user_id")
                        goToOtherProfile(userID ?: "", "")
                    } else if (data.hasExtra("action")) {
                        processAction(data)
                    }
                }

                return
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Dispatches on the "action" extra; a missing or unrecognised action matches no branch and
     * does nothing.
     */
    fun processAction(data: Intent) {
        val action = data.getStringExtra("action") ?: ""
        when (action) {

            "toOtherProfile" -> {
                val userID = data.getStringExtra("user_id") ?: ""
                goToOtherProfile(userID, data.getStringExtra("username") ?: "")
            }

            "toHashtag" -> {
                // Hashtag and sound lists start for a result, so their own actions come back here
                // through onActivityResult.
                context?.let {
                    val hashtag = data.getStringExtra("hashtag") ?: ""
                    val intent = Intent(it, HashtagListActivity::class.java)
                    intent.putExtra("hashtag", hashtag)
                    startActivityForResult(intent, REQUEST_HASHTAG)
                }

            }

            "toSound" -> {
                context?.let {
                    // A missing soundId is passed on as 0.
                    val soundId = data.getIntExtra("soundId", 0)

                    val intent = Intent(it, SoundPostListActivity::class.java)
                    intent.putExtra("soundId", soundId)

                    startActivityForResult(intent, REQUEST_SOUND)
                }

            }

            "toReportList" -> {
                // NavController throws when no destination matches a deep link; here the exception
                // is discarded and the screen stays unchanged.
                try {
                    val uri = Uri.parse("android-app://com.selrizo.profile/blockContentFragment")
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                }
            }

            "openPageUri" -> {
                try {
                    // The target link is taken directly from the "uri" extra.
                    val uri = Uri.parse(data.getStringExtra("uri") ?: "")
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                }
            }

            "toAllFeatures" -> {
                try {
                    // The home, send, shop, nearby and ride links are all read from the
                    // ActivitiesManager singleton.
                    val uri = Uri.parse(ActivitiesManager.getInstance().homePage.toString())
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                }
            }

            "toSend" -> {
                try {
                    val uri = Uri.parse(ActivitiesManager.getInstance().sendPage.toString())
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                }
            }

            "toPromoCode" -> {
                try {
                    baseActivity?.let { kickToReferralWebview(it, apiHelper) }
                } catch (e: Exception) {
                }
            }

            "toNearbyShop" -> {
                try {
                    val uri = Uri.parse(ActivitiesManager.getInstance().shopPage.toString())
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                }
            }

            "toNearbyPlace" -> {
                try {
                    val uri = Uri.parse(ActivitiesManager.getInstance().nearbyPage.toString())
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                }
            }

            "toRide" -> {
                // The checkout route needs all four location extras; if any is missing, the else
                // branch opens the plain ride page.
                if (data.hasExtra("title_address") && data.hasExtra("address") &&
                        data.hasExtra("latitude") && data.hasExtra("longitude")) {
                    (activity)?.let { act ->
                        val pageUri = ActivitiesManager.getInstance().rideCheckoutPage

                        // An empty menu list skips the ride handling entirely, so nothing happens.
                        val menus = apiHelper.homeConfig.menu

                        if (menus.isNotEmpty()) {
                            // Takes the first menu whose title contains "ride" in any case; for
                            // example, titles "Food" and "Go Ride" select "Go Ride". With no
                            // match, menuRide is null, both type checks fail and the guest check
                            // runs.
                            val menuRide = menus.firstOrNull {
                                it.title.lowercase().contains("Ride".lowercase())
                            }

                            // A matching menu whose type is SOON or "1" shows the coming-soon
                            // dialog instead of navigating.
                            if (menuRide?.type == HomeType.SOON.value ||
                                    menuRide?.type == "1") {
                                ErrorHelper().dialogSoonFiture(act, "Ride", menuRide.imageBig)
                                return
                            } else {
                                // Navigation waits for the guest check's callback, and the
                                // isFinishing test skips it if the activity is closing by then.
                                apiHelper.checkAsGuestDialog(act,
                                    callback = {

                                        if (act.isFinishing) return@checkAsGuestDialog

                                        try {
                                            // The four location extras become query parameters on
                                            // the ride checkout link.
                                            val uri = Uri.parse(pageUri.toString()).buildUpon()
                                                .appendQueryParameter("title_address", data.getStringExtra("title_address"))
                                                .appendQueryParameter("address", data.getStringExtra("address"))
                                                .appendQueryParameter("latitude", data.getStringExtra("latitude"))
                                                .appendQueryParameter("longitude", data.getStringExtra("longitude"))
                                                .build()
                                            val request = NavDeepLinkRequest.Builder
                                                .fromUri(uri)
                                                .build()
                                            findNavController().navigate(request)
                                        } catch (e: Exception) {
                                            // Unlike most branches, ride navigation failures are
                                            // reported to Crashlytics instead of being discarded.
                                            FirebaseHelper.sendCrashlytics(e)
                                        }
                                    }
                                )
                            }
                        }
                    }
                } else {
                    val pageRide = ActivitiesManager.getInstance().ridePage
                    try {
                        val uri = Uri.parse(pageRide.toString())
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(uri)
                            .build()
                        findNavController().navigate(request)
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                    }
                }
            }
        }
    }

    /**
     * Sends two requests with the same token, filter and sort: one for the summary header and one
     * for the paged reviews.
     */
    private fun loadRatings(token: String, applyFilter: String) {

        baseActivity?.let { activity ->
            // Device details are read here but not passed on
            val versionCode = apiHelper.versionCode.toInt()
            val versionName = apiHelper.versionName
            val deviceNo = Device.getDeviceUUID(activity).toString()

            // sortOrder is read once, so both requests use the same value even if it changes
            // meanwhile.
            val sort = sortOrder

            // The first lambda re-runs applyFilter with the same filter, and the second passes the
            // response's summary to bindSummary.
            mainVM.getListRating(token, merchantId, applyFilter, sort, 1, 0,
                apiHelper.getMapBaseForm(activity))
                .observe(viewLifecycleOwner) { response ->
                    handleApiCallback(
                        this@RestoRatingFragment, activity, response!!,
                        true,
                        {
                            this@RestoRatingFragment.applyFilter(applyFilter)
                        },
                        { responseData ->
                            bindSummary(activity, responseData.data.summary)
                        })
                }

            // The paging request runs only when the callback reports true. It hides the list and
            // shows the shimmer until the load-state collector reverses that.
            apiHelper.getValidTokenCallback(activity, viewLifecycleOwner) {
                if (it) {
                    with(UIExtensions) {
                        binding.rvReview.gone()
                        binding.shimmer.showing()
                    }

                    try {
                        mainVM.getRatingPagingResto(
                            token, merchantId, applyFilter, sort, apiHelper.getMapBaseForm(activity)
                        ).observe(viewLifecycleOwner) { pagingData ->
                            adapter.submitData(lifecycle, pagingData)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Fills the summary strings: the average rating, then likes and desc, then rating and ulasan.
     * The last two are rendered as compact HTML.
     */
    private fun bindSummary(activity: Activity, data: SummaryRating) {
        binding.tvRating.text = activity.resources.getString(R.string.rating_merchant)
            .format(data.rating_avg)

        binding.tvRatingProsen.text = HtmlCompat.fromHtml(
            activity.resources.getString(R.string.desc_rating_resto)
                .format(data.likes, data.desc),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        binding.tvCountRating.text = HtmlCompat.fromHtml(
            activity.resources.getString(R.string.count_rating_resto2)
                .format(data.rating, data.ulasan),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * Opens the post viewer in "review_posts" mode for the review's order. Its result returns
     * under REQUEST_VIEW_POST, where a user id or an action is handled.
     */
    override fun onVideoClick(position: Int, data: ListRatingResto, view: View) {
        baseActivity?.let {
            val intent = Intent(it, ViewPostListActivity::class.java)
            val bundle = Bundle()
            bundle.putString("fragment", "review_posts")
            bundle.putString("order_id", data.id_order.toString())
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_VIEW_POST)
        }
    }

    /**
     * The filter and sort values are sent to the rating requests, and the request codes route
     * results in onActivityResult.
     */
    companion object {
        private const val FILTER_NONE = ""
        private const val FILTER_COMMENT = "komen"
        private const val FILTER_VIDEO = "video"
        private const val SORT_NEW = "new"
        private const val SORT_LOW = "low"
        private const val SORT_HIGH = "high"
        private const val REQUEST_HASHTAG = 10041
        private const val REQUEST_SOUND = 10042
        private const val REQUEST_VIEW_POST = 10046
    }
}
