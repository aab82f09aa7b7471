/*
 * Shows a vertically paged feed of EatlinePosting items in a view pager, together with a top bar
 * for cart and notification counts, a draggable NFT shortcut and a card that tracks a pending
 * upload. Loading starts in initUI, runs through archiveAndReload and loadData, pulls a batch from
 * the local consumable store or from the server, and passes it to processNewData and then
 * updateData. Every step edits the shared eatlineList and notifies storiesPagerAdapter, both
 * inherited. The list always ends with one placeholder row, either loading or end. While firstOpen
 * is true, new data is held in newDataPending until actionOnDelay shows it.
 */
package com.selrizo.eatline.posting.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.selrizo.content_creator.prepare.viewmodels.SendVM
import com.selrizo.content_creator.prepare.workers.UploadEatlineWorker
import com.selrizo.eatline.R
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.adapters.EatlineAdapter
import com.selrizo.eatline.posting.viewmodels.NotificationVM
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.setValueOrHide
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.selrizo.eatline_core.models.configs.NFTConfig
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.utils.kickToReferralWebview
import com.bumptech.glide.Glide
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EatlineListFragment : EatlineListBaseFragment(), VideoViewsHelper.VideoViewsListener,
    EatlineListBaseFragment.EatlineListListener, EatlineEndFragment.EndEatlineInterface {

    private val sendVm: SendVM by viewModel()

    private val notificationVm: NotificationVM by activityViewModels()

    /**
     * Page size passed to the server request in loadFromServer.
     */
    val limit = 20

    /**
     * Adds up the size of each local batch that gets displayed, archived items included;
     * resetCounters sets it back to zero.
     */
    var localSize = 0
    /**
     * Stays 0 until the first server response arrives, then becomes 1. After that, loadData skips
     * the local store, and an empty batch in updateData marks the end of the feed.
     */
    var loadFrom = 0
    /**
     * Set once a server batch comes back empty. loadData does nothing while this is true, until
     * resetCounters clears it.
     */
    var endReached: Boolean = false

    // Placeholder items marking the loading row and the end row of the pager
    val loadingPost = EatlinePosting().apply {
        serverId = "<loading>"
    }

    /**
     * Takes the place of loadingPost in addEnd. Both placeholders are found with indexOf and
     * remove, so they are matched by equality, and getActualSize excludes them by serverId.
     */
    val endPost = EatlinePosting().apply {
        serverId = "<end>"
    }

    /**
     * Sent as the "page" value in the shortcut analytics events.
     */
    override val analyticsPageName get() = "eatline"

    /**
     * Because this is a getter, each read builds a new adapter over the shared eatlineList, with
     * this fragment passed in for each listener role.
     */
    override val adapter get() = EatlineAdapter(
        this,
        eatlineList,
        0,
        this,
        this,
        VideoViewsHelper.WatchType.ONSUGGEST,
        this,
        this,
        baseConfig = baseConfig,
        mEndEatlineInterface = this
    )

    override val currentPosition get() = lastPosition

    /**
     * Returns -1 when the posting is not in the adapter's list.
     */
    override fun getFragmentPosition(posting: EatlinePosting): Int = storiesPagerAdapter.dataList.indexOf(posting)

    val handle = Handler(Looper.getMainLooper())
    /**
     * Shows any buffered first-open data whenever it is posted to handle, which runs on the main
     * looper.
     */
    val runnable = Runnable { actionOnDelay() }

    /**
     * While true, processNewData only buffers incoming batches. It is cleared by actionOnDelay and
     * by the initUI branches that load right away.
     */
    var firstOpen = true
    val newDataPending = ArrayList<EatlinePosting>()
    /**
     * Index to jump to after data is shown; -1 means no jump. processNewData caps it at the last
     * buffered index.
     */
    var customCurrentPos = -1

    override val pagingThreshold: Int get() = 5

    override fun initUI() {
        Timber.e("initUI View List")
        // Without an activity, the whole setup is skipped.
        val b = baseActivity ?: return
        visibleToUser = true

        // Read and cleared here so that a requested refresh runs only once for each request.
        val second = eatlineVM.needRefreshWhenAppears
        eatlineVM.needRefreshWhenAppears = false

        // Must run before any loadData call, because loadScheme decides whether the local store is
        // tried first.
        getConfig()

        notificationVm.notificationIn.observe(viewLifecycleOwner) {
            if (it == true) {
                // Resetting the flag makes the signal one-shot. Since postValue applies later, the
                // observer sees false afterwards and ignores it.
                notificationVm.notificationIn.postValue(false)
                try {
                    b.runOnUiThread {
                        updateNotifCount(b)
                    }
                } catch (_: Exception) {
                }
            }
        }

        notificationVm.cartCountIn.observe(viewLifecycleOwner) {
            if (it == true) {
                notificationVm.cartCountIn.postValue(false)
                observeCartCount()
            }
        }

        val backStackEntry = findNavController().currentBackStackEntry
        val savedState = backStackEntry?.savedStateHandle
        // The previous screen can set this flag on the back stack entry. The counts are refreshed
        // and the flag is reset so the same value does not trigger twice.
        val liveData = savedState?.getLiveData<Boolean>("onBackRefresh")
        liveData?.observe(viewLifecycleOwner) {
            if (it == true) {
                b.runOnUiThread {
                    observeCartCount()
                    updateNotifCount(b)
                }
                findNavController().currentBackStackEntry?.savedStateHandle?.set("onBackRefresh", false)
            }
        }

        binding.incELEatline.srlEatline.setProgressViewOffset(
            false,
            0,
            resources.getDimensionPixelSize(R.dimen._100sdp)
        )
        // A pull during a load in progress only stops the spinner, so overlapping loads cannot
        // start.
        binding.incELEatline.srlEatline.setOnRefreshListener {
            if (this.loading) {
                binding.incELEatline.srlEatline.isRefreshing = false
            } else {
                refreshList()
            }
        }

        binding.btnBackEatline.visibility = View.GONE
        binding.layoutTopOptionsMain.visibility = View.VISIBLE

        // Navigates by deep link only when the configured page URL is non-blank; otherwise the tap
        // does nothing. The cart and notification buttons below follow the same rule.
        binding.btnDiscover.setOnClickListener {
            val discoverPageUrl = ActivitiesManager.getInstance().searchPage
            if (!discoverPageUrl.isNullOrBlank()) {
                val deepLinkRequest = NavDeepLinkRequest.Builder
                    .fromUri(discoverPageUrl.toUri())
                    .build()
                findNavController().navigate(deepLinkRequest)
            }
        }

        observeCartCount()

        updateNotifCount(b)
        binding.btnCart.setOnClickListener {
            val cartPageUrl = ActivitiesManager.getInstance().cartPage
            if (!cartPageUrl.isNullOrBlank()) {
                val deepLinkRequest = NavDeepLinkRequest.Builder
                    .fromUri(cartPageUrl.toUri())
                    .build()
                findNavController().navigate(deepLinkRequest)
            }
        }
        // Example: 150 shows as "99+", 0 gives an empty string, and 7 shows as "7".
        binding.tvNotifCount.setValueOrHide(DataStoreHelper.getNotifCountAwait(requireContext()).let {
            when {
                it > 99 -> "99+"
                it == 0 -> ""
                else -> it.toString()
            }
        })
        binding.btnNotification.setOnClickListener {
            val notifPageUrl = ActivitiesManager.getInstance().notifPage
            if (!notifPageUrl.isNullOrBlank()) {
                val deepLinkRequest = NavDeepLinkRequest.Builder
                    .fromUri(notifPageUrl.toUri())
                    .build()
                findNavController().navigate(deepLinkRequest)
            }
        }

        observeUploadProgress()

        // There are three start cases. If the view model holds a handed-over batch, for example 3
        // posts with position 2, its store is cleared, the list is rebuilt from those 3 posts, the
        // pager jumps to index 2, and reloading appends after them. If the list is empty, the
        // first page loads. If a refresh was requested, the list reloads. Otherwise the existing
        // list is kept.
        val prepareEatline = ArrayList<EatlinePosting>().apply {
            addAll(eatlineVM.retrieveAdditionalEatline())
        }
        if (prepareEatline.isNotEmpty()) {
            firstOpen = false
            customCurrentPos = eatlineVM.customCurrentPosition
            eatlineVM.prepareAdditionalEatline(ArrayList(), -1)
            resetCounters()
            resetList()
            updateData(prepareEatline, 0, customCurrentPos)
            archiveAndReload()
        } else if (getActualSize() == 0) {
            firstOpen = false
            archiveAndReload()
        } else if (second) {
            refreshList()
        }

        setupNftShortcut()

        if (visibleToUser) {
            applyTopMargin()
        }
    }

    private fun setupNftShortcut() {
        // Once the user has closed the shortcut, this stays persisted, and none of the shortcut
        // setup runs again.
        val enableNftShortcut = !DataStoreHelper.getNFTShortcutClosed(requireContext())

        if (enableNftShortcut) {
            // A missing config or a missing field leaves the button hidden.
            val nftConfig = Gson().fromJson(FirebaseHelper.getStringConfig("nft_config"), NFTConfig::class.java)
            val enableNftButton = nftConfig?.nft_button_camera ?: false

            Utility.screenValue(requireActivity()) { height, _ ->
                val layoutParams = binding.nftShortcut.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The width is a quarter of the height value given by Utility.screenValue, and the
                // height wraps the content.
                layoutParams.width = (height * 0.25).toInt()
            }
            binding.closeNftShortcut.setOnClickListener {
                DataStoreHelper.setNFTShortcutClosed(binding.layoutNftShortcut.context, true)
                binding.layoutNftShortcut.visibility = View.GONE
                FirebaseHelper.sendAnalyticsEvent(
                    binding.layoutNftShortcut.context,
                    "eatline_remove_item",
                    mapOf(
                        "removed_item_id" to "nft_shortcut",
                        "page" to analyticsPageName,
                        "status" to "nft_shortcut_closed"
                    )
                )
            }

            // Of these gestures, only a confirmed single tap acts: it shows loading and starts the
            // NFT check. The other callbacks only log.
            val gestureDetectorYeah = GestureDetector(binding.nftShortcut.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    Timber.e("onDoubleTap")
                    return super.onDoubleTap(e)
                }

                override fun onLongPress(e: MotionEvent) {
                    Timber.e("onLongPress")
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    Timber.e("onSingleTapConfirmed")
                    showLoading()
                    checkNftDetail()
                    return false
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    Timber.e("onSingleTapUp")
                    return super.onSingleTapUp(e)
                }
            })

            // Each event goes to the gesture detector and also drives the drag. Returning true
            // consumes the event, so the view keeps receiving the MOVE and UP events.
            binding.nftShortcut.setOnTouchListener { _, event ->
                gestureDetectorYeah.onTouchEvent(event)

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Timber.e("ACTION_DOWN")
                        onTrackingIcon = true
                        // Stores the offset between the view and the finger so that the view
                        // follows without jumping. Example: view x=100 and finger rawX=130 give
                        // -30, so when the finger reaches 200 the view goes to 170.
                        xPosTouch = binding.layoutNftShortcut.x - event.rawX
                        yPosTouch = binding.layoutNftShortcut.y - event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        Timber.e("ACTION_MOVE")
                        if (onTrackingIcon) {
                            try {
                                // The move event is logged only once per drag, because ACTION_UP
                                // resets movingShortcut.
                                if (!movingShortcut) {
                                    movingShortcut = true
                                    FirebaseHelper.sendAnalyticsEvent(
                                        binding.nftShortcut.context,
                                        "eatline_move_item",
                                        mapOf(
                                            "picked_item_id" to "nft_shortcut",
                                            "page" to analyticsPageName
                                        )
                                    )
                                }

                                var newX = xPosTouch + event.rawX
                                var newY = yPosTouch + event.rawY

                                // Largest allowed x and y: the container size minus the shortcut
                                // size. Example: with a width of 1080 and a shortcut of 270, x is
                                // clamped to the range 0 to 810.
                                val openX = binding.layoutShortcutMove.width - binding.layoutNftShortcut.width.toFloat()
                                val openY = binding.layoutShortcutMove.height - binding.layoutNftShortcut.height.toFloat()

                                // Keep the shortcut inside its container
                                if (newX < 0.0f) {
                                    newX = 0.0f
                                } else if (newX > openX) {
                                    newX = openX
                                }

                                if (newY < 0.0f) {
                                    newY = 0.0f
                                } else if (newY > openY) {
                                    newY = openY
                                }

                                binding.layoutNftShortcut.x = newX
                                binding.layoutNftShortcut.y = newY
                            } catch (_: Exception) {

                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        Timber.e("ACTION_UP")
                        onTrackingIcon = false
                        movingShortcut = false
                    }
                }
                return@setOnTouchListener true
            }

            if (enableNftButton) {
                binding.layoutNftShortcut.visibility = View.VISIBLE
            } else {
                binding.layoutNftShortcut.visibility = View.GONE
            }
        }
    }

    /**
     * Holds at most one collector. It is cancelled before a new one starts and again in
     * onDestroyView.
     */
    private var cartCountJob: Job? = null

    private fun observeCartCount() {
        val context = context ?: return
        cartCountJob?.cancel()
        // Collects on IO and switches to the UI thread for each count. If the fragment is
        // detached, requireActivity throws and the error is swallowed.
        cartCountJob = CoroutineScope(Dispatchers.IO).launch {
            DataStoreHelper.getCartCountAsync(context)
                .distinctUntilChanged()
                .collect { cartCount ->
                    try {
                        requireActivity().runOnUiThread {
                            try {
                                binding.tvCartCount.setValueOrHide(cartCount)
                            } catch (_: Exception) { }
                        }
                    } catch (_: Exception) {

                    }
                }
        }
    }

    /**
     * Formats the count the same way as in initUI, capped at "99+".
     */
    private fun updateNotifCount(act: Activity) {
        DataStoreHelper.getNotifCountAwait(act).let {
            binding.tvNotifCount.setValueOrHide(when {
                it > 99 -> "99+"
                it == 0 -> ""
                else -> it.toString()
            })
        }
    }

    private fun checkNftDetail() {
        activity?.let { act ->
            val accessToken = apiHelper.accessToken
            // Only logged-in users, marked by "1", reach the server check. For anyone else the
            // loading indicator is simply dismissed.
            if (apiHelper.isLoginUser() == "1") {
                apiHelper.checkNftDetail(act, accessToken) { success, isGenerate, msg ->
                    if (success) {
                        // Loading is dismissed in openReferralWebview on this path.
                        openReferralWebview(act, isGenerate)
                    } else {
                        dismissLoading()
                        UIExtensions.showSnackBar(act, msg)
                    }
                }
            } else {
                dismissLoading()
            }
        }
    }

    private fun openReferralWebview(act: Activity, isGenerate: Int) {
        kickToReferralWebview(act, apiHelper)
        dismissLoading()
    }

    override fun onRefreshClicked() = refreshList()

    /**
     * Records a view through the view model whenever the fragment still has a context.
     */
    override fun onThresholdReached(moment_id: String, time_reached: Long) {
        context?.let {
            eatlineVM.viewContent(
                it,
                moment_id,
                time_reached
            )
        }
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
        // Analytics are always sent with the source "eatline", but the view is recorded only when
        // is_process is true.
        context?.let {
            VideoViewsHelper.sendViewAnalytics(
                it,
                duration,
                time_reached,
                moment_id,
                creatorId,
                merchantTagged,
                creatorType,
                "eatline"
            )
            if (is_process)
                eatlineVM.viewContent(
                    it,
                    moment_id,
                    time_reached
                )
        }
    }

    private fun loadFromServer(from: Int) {
        Timber.e("load from server")
        // A negative start is sent as offset 0. The callback sets loadFrom, so all later pages
        // come from the server.
        val offset = if (from < 0) 0 else from
        eatlineVM.getEatlineList(requireContext(), offset, limit, HttpHelper.getMapPrimaryCredential(requireContext())) {
            loadFrom = 1
            startPreCaching(it)
            processNewData(it, from)
        }
    }

    var loadScheme = 0

    fun getConfig() {
        // Falls back to 0, which means server only, when the config or its eatline_scheme field is
        // missing.
        loadScheme = Gson().fromJson(FirebaseHelper.getStringConfig("base_config"), BaseConfig::class.java)?.eatline_scheme ?: 0
    }

    override fun loadData(offset: Int) {
        if (!endReached) {
            loading = true

            // The start position is the number of real postings, which are counted without the
            // placeholder rows.
            val lastSize = getActualSize()
            // The local store is used first only when loadScheme is nonzero and no server page has
            // arrived yet.
            if (loadFrom != 1 && loadScheme != 0) {
                eatlineVM.getConsumableEatline(lastSize) { items ->
                    activity?.runOnUiThread {
                        val newPosting = ArrayList<EatlinePosting>()
                        newPosting.addAll(items)

                        val filteredData = ArrayList<EatlinePosting>()
                        filteredData.addAll(newPosting.filter { !it.archived })
                        val size = filteredData.size
                        Timber.e("size from local db ${newPosting.size} not archived $size")

                        // The local batch is shown only if at least one of its items is not
                        // archived; otherwise the server is asked. Example: 10 items with 3
                        // unarchived are all passed on, and localSize grows by 10. 10 items that
                        // are all archived go to the server instead.
                        val shouldDisplayLocal = newPosting.size > 0 && size > 0

                        if (shouldDisplayLocal) {
                            localSize += newPosting.size
                            processNewData(newPosting, lastSize)
                        } else {
                            loadFromServer(lastSize)
                        }
                    }
                }
            } else {
                loadFromServer(lastSize)
            }
        }
    }

    /**
     * Each call replaces the buffer. On the first open, the batch waits for actionOnDelay, and
     * customCurrentPos is capped: with 4 buffered items, 7 becomes 3, and an empty batch gives -1.
     */
    fun processNewData(it: List<EatlinePosting>, lastSize: Int) {
        Timber.e("processing data to view ${it.size}")
        newDataPending.clear()
        if (!firstOpen) {
            updateData(it, lastSize)
        } else {
            newDataPending.addAll(it)
            if (customCurrentPos > newDataPending.size - 1) {
                customCurrentPos = newDataPending.size - 1
            }
        }
    }

    /**
     * Ends the first-open state and appends the buffered batch after the real items, jumping to
     * the stored position. Any error is swallowed.
     */
    fun actionOnDelay() {
        activity?.runOnUiThread {
            try {
                val fakeLastSize = getActualSize()
                firstOpen = false
                if (newDataPending.size > 0) {
                    updateData(newDataPending, fakeLastSize, customCurrentPos)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Removes the loading row, inserts the batch at lastSize and adds the loading row back at the
     * end. Example: with 20 real items, 20 new ones go to indexes 20 to 39, loading moves to 40,
     * and 21 insertions are reported.
     */
    fun updateData(it: List<EatlinePosting>, lastSize: Int, customPosition: Int = -1) {
        val indexOfLoading = eatlineList.indexOf(loadingPost)
        if (indexOfLoading != -1) {
            eatlineList.remove(loadingPost)
            storiesPagerAdapter.notifyItemRemoved(indexOfLoading)
        }
        // When jumping to a position above 0, the pager is hidden until the jump finishes, so the
        // first item is never shown briefly.
        if (customPosition > 0) binding.incELEatline.viewPagerStories.visibility = View.INVISIBLE
        eatlineList.addAll(lastSize, it)
        addLoading()
        storiesPagerAdapter.notifyItemRangeInserted(lastSize, it.size + 1)
        // Only an empty batch from the server ends the feed; an empty local batch does not.
        if (it.isEmpty() && loadFrom == 1) {
            endReached = true
            addEnd()
        }
        if (customPosition > 0) {
            applyCustomPosition(customPosition) {
                binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
            }
        } else binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
        loading = false
        binding.incELEatline.srlEatline.isRefreshing = false
        // Clears the loading flag, the refresh spinner and the stored fresh status once the data
        // is shown.
        context?.let { DataStoreHelper.setFreshStatus(it, false) }
    }

    override fun retryImage() {}

    fun backToTop() {
        // Posted so the jump runs after the pager has handled any pending updates.
        binding.incELEatline.viewPagerStories.post {
            lastPosition = 0
            binding.incELEatline.viewPagerStories.setCurrentItem(
                lastPosition,
                false
            )
        }
    }

    private fun refreshList() {
        resetCounters()
        resetList()
        addLoading()
        // The loading row is the only item reported here, at position 0, before the reload.
        storiesPagerAdapter.notifyItemInserted(0)
        archiveAndReload()
    }

    private fun resetCounters() {
        loadFrom = 0
        localSize = 0
        endReached = false
    }

    /**
     * Drag state for the shortcut: the finger offset, whether a touch is being tracked, and
     * whether the move event has already been logged.
     */
    var xPosTouch = 0F
    var yPosTouch = 0F
    var onTrackingIcon = false

    var movingShortcut = false

    private fun applyTopMargin() {
        val act = baseActivity ?: return
        DataStoreHelper.getShowcaseEatlineAwait(act)
        Utility.screenValue(act) { height, _ ->
            binding.flEatline.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Pushes the feed down by a quarter of the height value.
                setMargins(0, (height * 0.25).toInt(), 0, 0)
            }
        }
    }

    private fun archiveAndReload() {
        // Viewed posts are archived first. The first page then loads on the UI thread, where
        // getActualSize sets the real offset.
        eatlineVM.archiveViewedPosts {
            activity?.runOnUiThread {
                try {
                    loadData(0)
                } catch (_: Exception) {

                }
            }

        }
    }

    fun addEnd() {
        // Posted to the pager's queue. When the loading row is present, it is swapped in place for
        // the end row.
        binding.incELEatline.viewPagerStories.post {
            var index = eatlineList.indexOf(loadingPost)
            if (index != -1) {
                eatlineList.remove(loadingPost)
                eatlineList.add(index, endPost)
                storiesPagerAdapter.notifyItemChanged(index)
            } else {
                index = eatlineList.lastIndex
                eatlineList.add(endPost)
                storiesPagerAdapter.notifyItemInserted(index)
            }
        }
    }

    fun addLoading() {
        // Moves the only loading row to the last position. It does not notify; updateData and
        // refreshList do that.
        eatlineList.remove(loadingPost)
        eatlineList.add(loadingPost)
    }

    /**
     * Upload broadcasts are received only while resumed. onPause unregisters the same receiver.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(mReceiver, IntentFilter("upload_eatline_progress"))
        }
    }

    override fun onPause() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mReceiver)
        }
        super.onPause()
    }

    val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                try {
                    // On API 33 and above the typed getter is used; on older versions a cast is
                    // used, and anything that is not an EatlinePosting is ignored.
                    val posting = if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelableExtra("posting", EatlinePosting::class.java)
                    } else
                        it.getParcelableExtra<Parcelable>("posting") as? EatlinePosting
                    posting?.let { p ->
                        eatlineList.add(0, p)
                        storiesPagerAdapter.notifyItemInserted(0)
                        binding.incELEatline.viewPagerStories.post {
                            this@EatlineListFragment.lastPosition = 0
                            binding.incELEatline.viewPagerStories.setCurrentItem(0, false)
                        }
                    }
                } catch (_: Exception) { }
            }
        }
    }

    private var introView: MaterialIntroView? = null

    /**
     * Removes the observers and stops the cart collector before the view is destroyed, so no
     * callback can touch the binding afterwards.
     */
    override fun onDestroyView() {
        Timber.e("pokemon Destroy View List")
        if (visibleToUser) introView?.dismiss()
        visibleToUser = false
        notificationVm.notificationIn.removeObservers(viewLifecycleOwner)
        notificationVm.cartCountIn.removeObservers(viewLifecycleOwner)
        cartCountJob?.cancel()
        cartCountJob = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Shared by all instances. It is set true in initUI and false in onDestroyView.
         */
        var visibleToUser = false
        val isViewFragment get() = visibleToUser
    }

    /**
     * Makes the thumbnail and progress maximum be set once per upload. It is reset when no upload
     * is pending.
     */
    var progressSet = false

    private fun observeUploadProgress() {
        // Only the first pending post is tracked. The card is hidden when the list is empty.
        sendVm.getProcessPost {
            try {
                activity?.runOnUiThread {
                    try {
                        Timber.e("isNotEmpty ${it.isNotEmpty()}")
                        if (it.isNotEmpty()) {
                            val posting = it[0]
                            if (!progressSet) {
                                binding.incUploadingProgressEatline.cardSendingPost.visibility = View.VISIBLE
                                Glide.with(binding.incUploadingProgressEatline.ivVideoThumb)
                                    .load(posting.video_thumbnail_uri)
                                    .override(50, 89)
                                    .into(binding.incUploadingProgressEatline.ivVideoThumb)
                                val maxSizeInt = posting.total_progress.toInt()
                                binding.incUploadingProgressEatline.progressBarUiPercentage.max = maxSizeInt
                            }
                            // Example: 30 out of 120 sent shows about 25%.
                            val currentProgress = (posting.size_progress * 100) / posting.total_progress
                            binding.incUploadingProgressEatline.labelProgressPercentage.text = "$currentProgress%"
                            val currentProgressInt = posting.size_progress.toInt()
                            binding.incUploadingProgressEatline.progressBarUiPercentage.progress = currentProgressInt

                            // The finishing label appears once the sent size and the total size
                            // match after conversion to Int.
                            if (posting.total_progress.toInt() == posting.size_progress.toInt()) {
                                binding.incUploadingProgressEatline.tvFinishing.visibility = View.VISIBLE
                            } else {
                                binding.incUploadingProgressEatline.tvFinishing.visibility = View.GONE
                            }

                            // The listener is set again on every update, so it always removes the
                            // latest posting. It cancels the upload work tagged with the worker
                            // class and the rowId, then deletes the stored post.
                            binding.incUploadingProgressEatline.btnRemoveSendingPost.setOnClickListener {
                                context?.applicationContext?.let { ctx ->
                                    WorkManager.getInstance(ctx).cancelAllWorkByTag(UploadEatlineWorker::class.java.toString() + "-" + posting.rowId)
                                    sendVm.deleteSendingPostById(posting.rowId)
                                }
                            }
                            progressSet = true
                        } else {
                            binding.incUploadingProgressEatline.cardSendingPost.visibility = View.GONE
                            progressSet = false
                        }
                    } catch (_: Exception) {

                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Counts the entries that are not the loading or end placeholders. This number is used as both
     * the insert index and the server offset.
     */
    fun getActualSize(): Int {
        val rawList = ArrayList<EatlinePosting>()
        rawList.addAll(eatlineList.filter {
            (it.serverId != "<loading>") and (it.serverId != "<end>") })
        val size = rawList.size
        Timber.e("actual size $size")
        return size
    }


}
