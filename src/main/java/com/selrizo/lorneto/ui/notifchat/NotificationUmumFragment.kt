/*
 * Shows a paged list of general notifications above a separate list of report notifications, and
 * routes taps and swipes on them. On first view, setupObserve picks a token (the access token for
 * logged-in users, the auth token otherwise), starts the paged load and the report fetch, and
 * marks everything read. The needsObserve flag lets that happen only once until a pull-to-refresh
 * resets it. A right swipe removes a row locally and shows an undo snackbar. A 3000 ms timer then
 * deletes the notification on the server and locally, unless undo cancels the timer first. A tap
 * opens a deep-link screen, the web view activity, or toggles the row's selection, depending on
 * the notification type.
 */
package com.selrizo.lorneto.ui.notifchat

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.posting.viewmodels.NotificationVM
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.notifchat.NotificationUmumPagingAdapter
import com.selrizo.lorneto.adapter.notifchat.ReportNotificationAdapter
import com.selrizo.lorneto.adapter.promo.PagingLoadStateAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.content.notification.ListUmumNotification
import com.selrizo.lorneto.core.data.response.content.privacy.ListReportNotification
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.ui.viewmodel.NotificationViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentNotificationUmumBinding
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import com.selrizo.lorneto.ui.DetailWebviewActivity
import com.selrizo.lorneto.utils.NotificationType
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator
import java.nio.charset.StandardCharsets
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class NotificationUmumFragment() : BaseFragment(), NotificationUmumPagingAdapter.Callback,
    ReportNotificationAdapter.Callback {
    private lateinit var binding: FragmentNotificationUmumBinding
    /**
     * User id used for the paged fetch and for marking items read. It is 0 for a guest and is set
     * in onCreateView.
     */
    var idUser: Int = 0

    val pagingAdapter: NotificationUmumPagingAdapter by lazy {
        NotificationUmumPagingAdapter(this)
    }

    val reportAdapter: ReportNotificationAdapter by lazy {
        // Built on first access with whatever list reportNotifications holds at that moment. Later
        // lists reach the adapter through insertData in updateReportList.
        ReportNotificationAdapter(requireContext(), reportNotifications, this)
    }

    private var reportNotifications: MutableList<ListReportNotification> = mutableListOf()

    val localVM: LocalViewModel by inject()

    // =============================================================================================
    // Parameters
    // =============================================================================================

    private val notificationVM by activityViewModels<NotificationVM>()
    /**
     * Guards setupObserve so loading starts once per view. It becomes false after the first load
     * and true again in refreshPage.
     */
    private var needsObserve = true
    private var notifViewModel: NotificationViewModel? = null

    // =============================================================================================
    // Overrides functions
    // =============================================================================================
    constructor(notifViewModel: NotificationViewModel) : this() {
        // Set only through this constructor. A fragment recreated by the framework goes through
        // the no-arg constructor, so this stays null and markAllRead then returns early.
        this.notifViewModel = notifViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationUmumBinding.inflate(inflater, container, false)
        // isLoginUser returns the string "1" for a logged-in user. Only then is id_user parsed
        // with toInt. Any other value yields 0.
        idUser = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt()
        else 0
        return binding.root
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All list, back and swipe wiring is skipped when baseActivity is null.
        baseActivity?.let { activity ->
            StatusBar.changeToLightStatusBar(activity)

            // The dispatcher calls the most recently added enabled callback first. While the
            // callback registered further down is enabled, it handles back presses before this
            // one.
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }
                })
            // The paged data arrives asynchronously. This setting keeps RecyclerView from
            // restoring a saved scroll position until the adapter has at least one item.
            pagingAdapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            binding.rvNotif.layoutManager = LinearLayoutManager(requireContext())
            // The footer adapter adds a trailing row that reflects the append load state. This
            // makes rvNotif's adapter a concatenation with the paging items first.
            binding.rvNotif.adapter =
                pagingAdapter.withLoadStateFooter(PagingLoadStateAdapter(pagingAdapter))
            binding.rvNotifReport.layoutManager = LinearLayoutManager(requireContext())
            binding.rvNotifReport.adapter = reportAdapter
            viewLifecycleOwner.lifecycleScope.launch {
                // Only changes to the refresh state pass through, so append or prepend updates do
                // not toggle the spinner or shimmer.
                pagingAdapter.loadStateFlow.distinctUntilChangedBy {
                    it.source.refresh
                }.collectLatest {
                    binding.swipeLayout.isRefreshing = it.source.refresh is LoadState.Loading
                    // A finished load ends the shimmer that loadNotifications showed and shows the list.
                    if (it.source.refresh !is LoadState.Loading) with(UIExtensions) {
                        binding.shimmer.stoped()
                        binding.rvNotif.visible()
                    }
                }
            }
            binding.swipeLayout.setOnRefreshListener {
                refreshPage()
            }
            // Registered last, so this callback is the one that runs on back. It sets
            // "onBackRefresh" on the previous entry so that screen can reload, then navigates up.
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            "onBackRefresh", true
                        )
                        findNavController().navigateUp()
                    }
                })
            binding.rvNotif.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Pull-to-refresh only while the list is scrolled to the top
                    val topRowVerticalPosition =
                        if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                    // Example: if the first visible child's top is -40 px, refresh is disabled. At
                    // 0 or more, or with no children (treated as 0), it is enabled.
                    binding.swipeLayout.isEnabled = topRowVerticalPosition >= 0
                }
            })
            // Never intercepts a gesture, since onInterceptTouchEvent returns false. Each touch
            // event it does receive switches nested scrolling back on, on the main thread.
            binding.rvNotif.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            rv.isNestedScrollingEnabled = true
                        }
                    }
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            })
            // Runs after both adapters are attached, so submitted pages and report data have a
            // list to land in.
            setupObserve()
            baseActivity?.let { baseActivity ->
                val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback =
                    object : ItemTouchHelper.SimpleCallback(
                        0, ItemTouchHelper.RIGHT
                    ) {
                        override fun onMove(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder
                        ): Boolean {
                            // Drag-to-reorder is not supported, so no move is ever accepted.
                            return false
                        }

                        override fun onChildDraw(
                            c: Canvas,
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                            dX: Float,
                            dY: Float,
                            actionState: Int,
                            isCurrentlyActive: Boolean
                        ) {
                            // Paints the colored background, delete icon and label behind the row
                            // for the swiped distance. super.onChildDraw then translates the row
                            // itself by dX.
                            RecyclerViewSwipeDecorator.Builder(
                                c,
                                recyclerView,
                                viewHolder,
                                dX,
                                dY,
                                actionState,
                                isCurrentlyActive
                            ).addSwipeRightLabel("Hapus")
                                .addSwipeRightBackgroundColor(
                                    ContextCompat.getColor(
                                        baseActivity, R.color.p_50
                                    )
                                ).addSwipeRightActionIcon(R.drawable.ic_delete)
                                .setSwipeRightLabelColor(
                                    ContextCompat.getColor(baseActivity, R.color.b_0)
                                ).setSwipeRightActionIconTint(
                                    ContextCompat.getColor(
                                        baseActivity, R.color.b_0
                                    )
                                ).create().decorate()
                            super.onChildDraw(
                                c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive
                            )
                        }

                        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                            // The position is taken in the concatenated adapter. Because the
                            // paging adapter comes first, this is also the row index that
                            // onSwipeDelete looks up in the snapshot.
                            val position = viewHolder.absoluteAdapterPosition
                            onSwipeDelete(baseActivity, position, viewHolder)
                        }
                    }
                val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
                itemTouchHelper.attachToRecyclerView(binding.rvNotif)
            }
        }
    }

    // =============================================================================================
    // PagingAdapter interface functions
    // =============================================================================================

    override fun onNotifClick(data: ListUmumNotification, position: Int, view: View) {
        // The type string is parsed to Int and compared with the enum values. These four types
        // open the cashout info screen.
        if (data.type.toInt() == NotificationType.CASHBACK_REFUND.value ||
            data.type.toInt() == NotificationType.PAYMENT.value ||
            data.type.toInt() == NotificationType.CASHOUT.value ||
            data.type.toInt() == NotificationType.NFT.value
        ) {
            with(data) {
                // Copies the transaction fields into the payload for that screen. A null image_url
                // becomes an empty string.
                val cashback = CashoutCashback(
                    sent_at,
                    image_url ?: "",
                    order_id,
                    id_transaksi,
                    status_transaksi,
                    nominal_penarikan,
                    nominal_admin,
                    bank_tujuan,
                    nomor_rekening,
                    nama_rekening,
                    metode_pembayaran,
                    id_jenis_pembayaran
                )

                try {
                    // The JSON is URI-encoded so it survives as one query value. The type is
                    // passed as a Long.
                    val uri =
                        "android-app://com.selrizo.lorneto/info_cashout_fragment?dataJson=${android.net.Uri.encode(cashback.toJson())}&type=${data.type.toLong()}".toUri()
                    val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    findNavController().navigate(request)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        } else if (data.type.toInt() == NotificationType.MAINTENANCE.value || data.type.toInt() == NotificationType.INFO.value || data.type.toInt() == NotificationType.PROMO.value) {
            openDetailNotif(data)
        } else if (data.type.toInt() == NotificationType.WEBVIEW.value) {
            baseActivity?.let { baseActivity ->
                if (URLUtil.isValidUrl(data.content)) {
                    val bundle = Bundle()
                    bundle.putString("deeplink_url", data.content)
                    bundle.putString("title", data.subject)
                    // current_page_id is added only when there is a previous back stack entry with
                    // a destination.
                    findNavController().previousBackStackEntry?.destination?.id?.let {
                        bundle.putInt(
                            "current_page_id",
                            it
                        )
                    }
                    val intent = Intent(baseActivity, DetailWebviewActivity::class.java)
                    intent.putExtras(bundle)
                    baseActivity.startActivity(intent)
                } else {
                    openDetailNotif(data)
                }
            }
        } else {
            // Any type not matched above just flips isSelected and redraws that single row.
            data.isSelected = !data.isSelected
            pagingAdapter.notifyItemChanged(position)
        }
    }

    // =============================================================================================
    // Report Adapter interface functions
    // =============================================================================================

    override fun onNotifClick(data: ListReportNotification, position: Int, view: View) {
        // The tapped report, its position and view are not used. Every report tap navigates to the
        // same block-content deep link.
        val uri = "android-app://com.selrizo.profile/blockContentFragment".toUri()
        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
        findNavController().navigate(request)
    }

    // =============================================================================================
    // Observe ViewModel functions
    // =============================================================================================

    fun fetchReportNotification(token: String) {
        // Guests skip the fetch, so the report list keeps its current contents.
        if (apiHelper.isLoginUser() == "1") {
            baseActivity?.let { baseActivity ->
                contentVM.getReportNotification(
                    token, apiHelper.getMapBaseForm(baseActivity)
                ).observe(baseActivity) {
                    handleApiCallback(
                        baseActivity,
                        it,
                        false,
                        onSuccess = { reports -> updateReportList(reports.data.report_notification.toMutableList()) },
                        onError = { error -> logError(error.toString()) }
                    )
                }
            }
        }
    }

    fun updateReportList(reportNotification: MutableList<ListReportNotification>) {
        // Replaces the field before handing the list to the adapter, so the fragment and adapter
        // both see the latest response.
        this.reportNotifications = reportNotification
        reportAdapter.insertData(this.reportNotifications)
    }

    @ExperimentalPagingApi
    fun setupObserve() {
        logError("Observe $isVisible")
        if (needsObserve) {
            // The token choice mirrors the idUser choice. Logged-in users use accessToken, and
            // everyone else uses authToken.
            val token = if (apiHelper.isLoginUser() == "1") {
                apiHelper.accessToken
            } else {
                apiHelper.authToken
            }
            loadNotifications(token)
            fetchReportNotification(token)
            // Cleared only after both requests have started. A second call does nothing until
            // refreshPage sets the flag again.
            needsObserve = false
        }
    }

    // =============================================================================================
    // Utils functions
    // =============================================================================================

    private fun loadNotifications(token: String) {
        baseActivity?.let { activity ->
            val owner = viewLifecycleOwner
            with(UIExtensions) {
                // The shimmer stays up and the list hidden until the loadStateFlow collector sees
                // a refresh state other than Loading.
                binding.shimmer.showing()
                binding.rvNotif.gone()
            }
            apiHelper.getValidTokenCallback(activity, activity) { isValid ->
                if (isValid) {
                    contentVM.fetchUmumNotificationPaging(
                        idUser, token, 20, apiHelper.getMapBaseForm(activity)
                    ).observe(owner) {
                        // Each emitted PagingData is submitted inside the fragment's
                        // lifecycleScope, because submitData suspends.
                        lifecycleScope.launch { pagingAdapter.submitData(it) }
                    }
                    // Called as soon as the token is valid, without waiting for the first page to
                    // arrive.
                    markAllRead()
                }
            }
        }
    }

    private fun showSnackbar(
        activity: Activity,
        viewHolder: RecyclerView.ViewHolder,
        itemList: ListUmumNotification,
        position: Int
    ) {
        // The snackbar gets empty text because its visible content is the custom layout added
        // below.
        val snackbar = Snackbar.make(viewHolder.itemView, "", Snackbar.LENGTH_LONG)
        val timer = Timer()
        // Deletes on the server once the undo period has passed
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    // TimerTask.run executes on the timer's own thread. Posting to the main looper
                    // moves the server delete and the coroutine launch onto the main thread.
                    Handler(Looper.getMainLooper()).post {
                        contentVM.postDeleteUmumNotification(
                            apiHelper.accessToken, itemList.id_notif,
                            apiHelper.getMapBaseForm(activity)
                        )
                        // This final local delete runs in a scope not tied to the fragment, so it
                        // proceeds even if the view has gone.
                        CoroutineScope(Dispatchers.IO).launch {
                            pagingAdapter.undoDeleteSuspend(this@NotificationUmumFragment, itemList)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Stops the timer's thread after this single run.
                timer.cancel()
            }
        }, 3000)
        val inflater = layoutInflater
        // Inflated without a parent, then inserted at index 0 of the snackbar layout. The
        // transparent background and zero padding leave the custom view as the only visible
        // content.
        val customSnackbar = inflater.inflate(R.layout.widget_swipe_notification, null)

        customSnackbar.findViewById<TextView>(R.id.tv_undo).setOnClickListener { view ->
            lifecycleScope.launch {
                pagingAdapter.undoNotifSuspend(timer, this@NotificationUmumFragment, itemList, position, snackbar)
            }
        }

        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.addView(customSnackbar, 0)
        snackbarLayout.setPadding(0, 0, 0, 0)
        // Overrides LENGTH_LONG so the snackbar stays for the same 3000 ms as the delete timer,
        // which keeps the undo button available exactly until the delete fires.
        snackbar.setDuration(3000)
        snackbar.show()
    }

    private fun openDetailNotif(data: ListUmumNotification) {
        try {
            // Flag 0 is the legacy HTML mode. toString on the result keeps the text and drops the
            // markup.
            val subject = HtmlCompat.fromHtml(data.subject, 0)
            val content = HtmlCompat.fromHtml(data.content, 0)
            val icon = data.icon
            val image = data.image_url
            val type = data.type.toInt()
            // Title, message and the whole notification are URI-encoded so each survives as a single
            // query value ('%', '&' and spaces included).
            val dataJson = android.net.Uri.encode(data.toJson())
            // icon is inserted unencoded, and a null image becomes an empty string. Every U+2028
            // line separator is stripped from the assembled string before it is parsed.
            val uri =
                "android-app://com.selrizo.lorneto/detail_notification?title=${android.net.Uri.encode(subject.toString())}&message=${android.net.Uri.encode(content.toString())}&icon=${icon}&image=${android.net.Uri.encode(image ?: "")}&type=${type}&data_notif=${dataJson}".replace(
                    "\u2028", ""
                )
            val parseUri = uri.toUri()
            val request = NavDeepLinkRequest.Builder.fromUri(parseUri).build()
            findNavController().navigate(request)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Does its work in a fixed order: mark read locally, zero the counter, clear the stored
     * counter, wait 3000 ms, refresh read flags in the list on the UI thread, then signal
     * notificationIn.
     */
    private fun markAllRead() {
        baseActivity?.let { activity ->
            lifecycleScope.launch(Dispatchers.IO) {
                // Checked once at the start. Without a NotificationViewModel, nothing is marked
                // read.
                if (!isAdded || notifViewModel == null) return@launch
                localVM.setReadAllUmum(idUser)
                notifViewModel?.addCounterUmum(0)
                preferenceVM.clearDataValue(PrefKey.COUNTER_NOTIFICATION).also {
                    delay(3000)
                }
                activity.runOnUiThread {
                    pagingAdapter.validateReadAll()
                }
                // The coroutine is on Dispatchers.IO, and LiveData.setValue must run on the main
                // thread, so postValue is used here.
                notificationVM.notificationIn.postValue(true)
            }
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun refreshPage() {
        // Sends an analytics event carrying the device info map plus page set to
        // "notification_general".
        FirebaseHelper.sendLogEventMap(
            binding.swipeLayout.context, apiHelper, "user_refresh_page", Device.getDeviceInfoMap(
                binding.swipeLayout.context
            ).apply { this["page"] = "notification_general" })
        // Invalidates the current paging source. Resetting needsObserve then lets setupObserve
        // start a new load and report fetch, and the manual spinner is hidden first.
        pagingAdapter.refresh()
        needsObserve = true
        binding.swipeLayout.isRefreshing = false
        setupObserve()
    }

    private fun onSwipeDelete(
        activity: Activity,
        position: Int,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Copies the current snapshot and picks the swiped item by index. An index outside the
        // snapshot throws inside the try, which is only printed, so no snackbar is shown in that
        // case.
        val list = pagingAdapter.snapshot().items
        val dataAdapter = list.toMutableList()
        try {
            val itemNotif: ListUmumNotification = dataAdapter[position]
            // The local remove and the row removal run in a coroutine. The undo snackbar is shown
            // right away, without waiting for them.
            lifecycleScope.launch {
                itemNotif.apply {
                    localVM.removeNotificationUmum(id_notif.toLong())
                    pagingAdapter.notifyItemRemoved(position)
                }
            }

            showSnackbar(activity, viewHolder, itemNotif, position)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onBack() {
        baseActivity?.let {
            logError("Umum ")
            // Like the back callback registered later, this flags "onBackRefresh" on the previous
            // entry, but it pops the back stack instead of navigating up.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "onBackRefresh", true
            )
            findNavController().popBackStack()
        }
    }
}

// After the undo period the swiped notification is deleted locally for good.
private suspend fun NotificationUmumPagingAdapter.undoDeleteSuspend(fragment: NotificationUmumFragment, item: ListUmumNotification) {
    // Called from the timer's coroutine, which has no lifecycle, so this delete runs even after
    // the fragment is detached.
    fragment.localVM.deleteNotificationUmum(item.id_notif.toLong())
}

// Undo: stops the pending delete, flags the notification back in (the remove call toggles) and shows its row again.
private suspend fun NotificationUmumPagingAdapter.undoNotifSuspend(
    timer: Timer, fragment: NotificationUmumFragment, item: ListUmumNotification, position: Int, snackbar: Snackbar
) {
    // Timer.cancel prevents a task that has not started yet. A task that is already running is not
    // interrupted, so an undo arriving after the 3000 ms still leaves the delete in progress.
    timer.cancel()
    fragment.localVM.removeNotificationUmum(item.id_notif.toLong())
    // Reinserts the row at the same position the swipe removed it from, then closes the snackbar.
    notifyItemInserted(position)
    snackbar.dismiss()
}
