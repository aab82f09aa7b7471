/*
 * Shows the user's social notifications as a paged list, with swipe-to-refresh, follow and
 * unfollow toggles, and navigation out to posts, profiles and other screens. onViewCreated wires
 * up the RecyclerView, the load-state collector, and the refresh and scroll listeners, then calls
 * setupObserve. setupObserve loads only while firstLoad is true, and loadNotifications swaps the
 * observed paging LiveData and then marks the notifications read on the server. A successful read
 * request clears the stored counter and, after a delay, marks every adapter row read; follow
 * toggles change the adapter first and revert when the request fails. Results from launched
 * activities come back through onActivityResult, which routes them by request code into
 * processAction or goToOtherProfile, and processAction dispatches on the "action" extra to deep
 * links, activities or the ride flow.
 */
package com.selrizo.lorneto.ui.notifchat

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped

import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.hashtag.activities.HashtagListActivity
import com.selrizo.eatline.posting.activities.ViewPostListActivity
import com.selrizo.eatline.soundpage.activities.SoundPostListActivity
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.adapter.notifchat.NotificationSocialPagingAdapter
import com.selrizo.lorneto.adapter.promo.PagingLoadStateAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.notification.ListSocialNotification
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.viewmodel.NotificationViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.kickToReferralWebview
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentNotificationSocialBinding
import com.selrizo.lorneto.utils.HomeType
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements the paging adapter's Callback, so the adapter reports notification, profile, message
 * and follow clicks back to this fragment.
 */
class NotificationSocialFragment : BaseFragment, NotificationSocialPagingAdapter.Callback {

    /**
     * The no-argument constructor leaves notifViewModel unset, so markNotificationRead checks
     * isInitialized before it uses the field.
     */
    constructor()
    /**
     * Injects the shared NotificationViewModel, whose social counter is reset to 0 after
     * notifications are marked read.
     */
    constructor(notifViewModel: NotificationViewModel) : this() {
        this.notifViewModel = notifViewModel
    }

    /**
     * Sent as the "page" value in every analytics event logged by this fragment.
     */
    val analyticsPageName = "notification_social"

    /**
     * Created on first access because requireContext needs an attached fragment; this one instance
     * backs the list, the footer, refreshes and follow-state updates.
     */
    private val pagingAdapter by lazy { NotificationSocialPagingAdapter(requireContext(), this) }
    fun getAdapter(): NotificationSocialPagingAdapter {
        return pagingAdapter
    }

    /**
     * Logs the refresh, asks the adapter to refresh, and hides the swipe spinner right away, since
     * loadNotifications shows the shimmer instead. It then resets firstLoad so that setupObserve
     * reloads and replaces the observed LiveData.
     */
    fun refreshPage(fragment: NotificationSocialFragment) {
        FirebaseHelper.sendLogEventMap(
            binding.swipeLayout.context,
            apiHelper,
            "user_refresh_page",
            Device.getDeviceInfoMap(binding.swipeLayout.context).apply {
                this["page"] = fragment.analyticsPageName
            })
        fragment.getAdapter().refresh()
        // Must be set before setupObserve is called below; otherwise the firstLoad guard there
        // skips the reload.
        firstLoad = true
        binding.swipeLayout.isRefreshing = false
        fragment.setupObserve()
    }

    /**
     * Assigned only by the second constructor.
     */
    lateinit var notifViewModel: NotificationViewModel
    /**
     * Leaves "onBackRefresh" = true in the previous back-stack entry's SavedStateHandle so the
     * screen underneath can read it, then pops. Does nothing when baseActivity is null.
     */
    private fun onBack() {
        if (baseActivity != null) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("onBackRefresh", true)
            findNavController().popBackStack()
        }
    }

    /**
     * Guards setupObserve so it loads only once per cycle; setupObserve clears it and refreshPage
     * sets it again.
     */
    private var firstLoad = true
    /**
     * Holds the paging LiveData being observed, so its observers can be removed before a new one
     * is observed and the two streams never both submit to the adapter.
     */
    private var notifPagingData: LiveData<*>? = null
    /**
     * Marks every adapter row read, but only after the server has accepted the read request in
     * markNotificationRead.
     */
    fun markAllRead() {
        getAdapter().setReadAll()
    }

    /**
     * Picks accessToken when isLoginUser returns "1" and authToken otherwise, and clears firstLoad
     * as soon as the load is started.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun setupObserve() {
        if (firstLoad) {
            loadNotifications(
                if (apiHelper.isLoginUser() == "1") {
                    apiHelper.accessToken
                } else apiHelper.authToken
            )
            firstLoad = false
        }

    }

    /**
     * Dispatches on the "action" extra of an activity result. A missing action reads as empty,
     * matches no branch, and does nothing. The deep-link branches catch navigation failures such
     * as a URI with no matching destination; most drop them silently, while the ride branches
     * report them to Crashlytics.
     */
    private fun processAction(data: Intent) {
        // Missing ids become empty strings, and goToOtherProfile ignores a blank user_id.
        if ((data.getStringExtra("action") ?: "") == "toOtherProfile") {
            // ke profile lain
            goToOtherProfile(
                data.getStringExtra("user_id") ?: "", data.getStringExtra("username") ?: ""
            )
        } else if ((data.getStringExtra("action") ?: "") == "toHashtag") {
            // Needs a context, so the action is dropped while detached. The result comes back
            // under 10041, and onActivityResult feeds it into processAction again, so actions can
            // chain.
            context?.let {
                // ke list hashtag
                val hashtag = data.getStringExtra("hashtag") ?: ""

                val intent = Intent(it, HashtagListActivity::class.java)
                intent.putExtra("hashtag", hashtag)
                @Suppress("DEPRECATION") startActivityForResult(intent, 10041)
            }
        } else if ((data.getStringExtra("action") ?: "") == "toSound") {
            // soundId defaults to 0 when absent. The result returns under 10042 and is handled the
            // same way as the hashtag list.
            context?.let {
                // ke list sound
                val soundId = data.getIntExtra("soundId", 0)

                val intent = Intent(it, SoundPostListActivity::class.java)
                intent.putExtra("soundId", soundId)
                @Suppress("DEPRECATION") startActivityForResult(intent, 10042)
            }
        } else if ((data.getStringExtra("action") ?: "") == "toReportList") {
            // ke list konten yang diblokir
            try {
                // Fixed deep link into the profile module.
                val uri = Uri.parse("android-app://com.selrizo.profile/blockContentFragment")
                val deepLinkRequest =
                    NavDeepLinkRequest.Builder.fromUri(uri).build() // the deepLink URI
                findNavController().navigate(deepLinkRequest)
            } catch (ignore: Exception) {
            }
        } else if ((data.getStringExtra("action") ?: "") == "openPageUri") {
            // buka URI dari action
            try {
                // The URI is taken as-is from the result extra, and any navigation failure is
                // swallowed.
                val uri = Uri.parse(data.getStringExtra("uri") ?: "")
                val deepLinkRequest =
                    NavDeepLinkRequest.Builder.fromUri(uri).build() // the deepLink URI
                findNavController().navigate(deepLinkRequest)
            } catch (ignore: Exception) {
            }
        } else if ((data.getStringExtra("action") ?: "") == "toAllFeatures") {
            // ke halaman menu all features
            // get pakai deeplink
            try {
                // The route string comes from the ActivitiesManager singleton, like the other page
                // branches.
                val uri = Uri.parse(ActivitiesManager.getInstance().homePage.toString())
                val deepLinkRequest =
                    NavDeepLinkRequest.Builder.fromUri(uri).build() // the deepLink URI
                findNavController().navigate(deepLinkRequest)
            } catch (ignore: Exception) {
            }
        } else if ((data.getStringExtra("action") ?: "") == "toSend") {
            // ke halaman send
            // get pakai deeplink
            try {
                val uri = Uri.parse(ActivitiesManager.getInstance().sendPage.toString())
                val deepLinkRequest =
                    NavDeepLinkRequest.Builder.fromUri(uri).build() // the deepLink URI
                findNavController().navigate(deepLinkRequest)
            } catch (ignore: Exception) {
            }
        } else if ((data.getStringExtra("action") ?: "") == "toPromoCode") {
            // buka kode promo referral
            try {
                // Runs only while a base activity is present, and any exception it throws is
                // swallowed.
                baseActivity?.let {
                    kickToReferralWebview(it, apiHelper)
                }
            } catch (ignore: Exception) {
            }
        } else if ((data.getStringExtra("action") ?: "") == "toNearbyShop") {
            // ke halaman shop nearby
            // get pakai deeplink
            try {
                val uri = Uri.parse(ActivitiesManager.getInstance().shopPage.toString())
                val deepLinkRequest =
                    NavDeepLinkRequest.Builder.fromUri(uri).build() // the deepLink URI
                findNavController().navigate(deepLinkRequest)
            } catch (ignore: Exception) {
            }
        } else if ((data.getStringExtra("action") ?: "") == "toNearbyPlace") {
            // ke halaman place nearby
            // get pakai deeplink
            try {
                val uri = Uri.parse(ActivitiesManager.getInstance().nearbyPage.toString())
                val deepLinkRequest =
                    NavDeepLinkRequest.Builder.fromUri(uri).build() // the deepLink URI
                findNavController().navigate(deepLinkRequest)
            } catch (ignore: Exception) {
            }
        } else if ((data.getStringExtra("action") ?: "") == "toRide") {
            // ke halaman ride picker

            if (data.hasExtra("title_address") && data.hasExtra("address") && data.hasExtra("latitude") && data.hasExtra(
                    "longitude"
                )
            ) {
                // Reached only when all four destination extras are present; without them, the
                // else branch opens the plain ride page instead.
                activity?.let { activity ->
                    val pickerPage  = ActivitiesManager.getInstance().rideCheckoutPage

                    // Check config menu apakah menu ride aktif
                    val menus = apiHelper.homeConfig.menu
                    // An empty menu config ends the flow silently, before any loading state is
                    // shown.
                    if (menus.isEmpty()) return
                    // Takes the first menu whose title contains "ride", ignoring case. With no
                    // match menuActive is null, neither type test passes, and the flow continues.
                    val menuActive =
                        menus.find { it.title.lowercase().contains("Ride".lowercase()) }
                    // A menu typed as HomeType.SOON or "1" shows the coming-soon dialog with the
                    // menu's imageBig and stops.
                    if (menuActive?.type == HomeType.SOON.value || menuActive?.type == "1") {
                        ErrorHelper().dialogSoonFiture(activity, "Ride", menuActive.imageBig)
                        return
                    }

                    // fungsi pilih lokasi
                    apiHelper.checkAsGuestDialog(activity) {
                        // Runs after the guest check. A blank checkout route returns before
                        // showLoading, so no loading state is opened.
                        if (pickerPage.isNullOrBlank()) return@checkAsGuestDialog // do noting if page not found

                        showLoading()

                        // tolong cek permission
                        val permissionHelper = PermissionHelper(activity)
                        permissionHelper.requestLocationPermissions() { agreed ->

                            val dataPeriodic = apiHelper.dataLocationPeriodic
                            val dataOrigin = apiHelper.dataLocationOrigin

                            // dataLocationPeriodic holds "lat,lon", and the first two
                            // comma-separated parts become the coordinates; for example,
                            // "-6.2,106.8" gives -6.2 and 106.8.
                            val (latPeriodic, lonPeriodic) = dataPeriodic.split(",")

                            // Reverse-geocodes the periodic location. The returned address fills
                            // any origin field left unset in dataLocationOrigin, and the work runs
                            // in launchWhenResumed, so it waits until the fragment is resumed.
                            apiHelper.getAddrByLatLon(
                                activity,
                                true,
                                apiHelper.dataUser.id_user.toInt(),
                                LatLng(latPeriodic.toDouble(), lonPeriodic.toDouble()),
                            ) { setAlamat ->
                                // Segera launch coroutine untuk melakukan proses lainnya dengan setAlamat yang sudah ada

                                lifecycleScope.launchWhenResumed {
                                    // Each stored origin field is kept unless it is empty, "0.0"
                                    // or 0, in which case the geocoded value is used. For example,
                                    // a stored latitude of "0.0" takes setAlamat.location.lat, and
                                    // an empty title uses the locality extracted from the geocoded
                                    // address.
                                    val alamatOrigin = ListAddressItem(
                                        place_id = dataOrigin.place_id.ifEmpty { setAlamat.place_id },
                                        title_address = dataOrigin.title_address.ifEmpty { RouteMap.getLocalityByAddress(setAlamat.address) },
                                        address = dataOrigin.address.ifEmpty { setAlamat.address },
                                        latitude = if (dataOrigin.latitude != "0.0") dataOrigin.latitude else setAlamat.location.lat,
                                        longitude = if (dataOrigin.longitude != "0.0") dataOrigin.longitude else setAlamat.location.lng,
                                        is_location_origin = true,
                                        id_kota = if (dataOrigin.id_kota != 0) dataOrigin.id_kota else setAlamat.id_kota,
                                        nama_kota = dataOrigin.nama_kota.ifEmpty { setAlamat.nama_kota }
                                    )

                                    // The destination comes from the result extras: latitude and
                                    // longitude are read as doubles and stored as strings, so 3.5
                                    // becomes "3.5" and a missing value becomes "0.0", while
                                    // place_id defaults to empty.
                                    val destination = ListAddressItem(
                                        place_id = data.getStringExtra("place_id") ?: "",
                                        title_address = data.getStringExtra("title_address") ?: "",
                                        address = data.getStringExtra("address") ?: "",
                                        latitude = data.getDoubleExtra("latitude", 0.0).toString(),
                                        longitude = data.getDoubleExtra("longitude", 0.0).toString(),
                                        is_location_origin = false
                                    )

                                    // Clears the stored payment data first, then stores the origin
                                    // under true and the destination under false.
                                    apiHelper.removeDataPayment()
                                    apiHelper.setLocationRide(true, alamatOrigin)
                                    apiHelper.setLocationRide(false, destination)

                                    // Mencatat pemilihan pengguna dalam analitik
                                    val firebase = Device.getDeviceInfoMap(binding.root.context)
                                    // Logged as "user_pick_item", with the origin_id extra as the
                                    // picked item.
                                    firebase["page"] = analyticsPageName
                                    firebase["picked_item_id"] =
                                        data.getStringExtra("origin_id") ?: ""
                                    firebase["status"] = "merchant_location_picked"
                                    FirebaseHelper.sendLogEventMap(
                                        binding.root.context,
                                        apiHelper,
                                        "user_pick_item", firebase
                                    )

                                    // Short pause before the loading state is dismissed and
                                    // navigation starts.
                                    delay(100)
                                    dismissLoading()

                                    // arahkan ke page ride
                                    try {
                                        // Unlike most branches above, a navigation failure here is
                                        // reported to Crashlytics instead of being dropped.
                                        val uri = Uri.parse(pickerPage.toString())
                                        val deepLinkRequest =
                                            NavDeepLinkRequest.Builder.fromUri(uri)
                                                .build() // the deepLink URI
                                        findNavController().navigate(deepLinkRequest)
                                    } catch (e: Exception) {
                                        // cek apabila terjadi error
                                        com.selrizo.eatline_core.helpers.FirebaseHelper.sendCrashlytics(
                                            e
                                        )
                                    }
                                }
                            }
                        }

                    }

                }
            } else {
                // get pakai deeplink
                try {
                    // Fallback when any destination extra is missing: opens the plain ride page,
                    // with failures sent to Crashlytics.
                    val uri = Uri.parse(ActivitiesManager.getInstance().ridePage.toString())
                    val deepLinkRequest =
                        NavDeepLinkRequest.Builder.fromUri(uri).build() // the deepLink URI
                    findNavController().navigate(deepLinkRequest)
                } catch (e: Exception) {
                    // cek apabila terjadi error
                    com.selrizo.eatline_core.helpers.FirebaseHelper.sendCrashlytics(e)
                }
            }
        }
    }

    /**
     * Serializes a Friend with serverId and username to JSON and URL-encodes it as UTF-8. The
     * result becomes a path segment of the profile deep link, followed by false, whereas
     * onProfileClick sets business_id and ends with true. A blank user_id does nothing, and
     * navigation errors here are not caught.
     */
    private fun goToOtherProfile(user_id: String, username: String) {
        if (user_id.isNotBlank()) {
            // menggunakan deeplink
            val gson = Gson()
            val strProfiles: String = gson.toJson(
                Friend().apply { this.serverId = user_id; this.username = username },
                Friend::class.java
            )
            // Encoding keeps the JSON braces, quotes and slashes from breaking the URI path.
            val urlEncoded: String =
                urlEncoder(strProfiles, StandardCharsets.UTF_8.toString())
            val uri =
                Uri.parse("android-app://com.selrizo.profile/otherProfileFragment/$urlEncoded/false")
            val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()

            // Menggunakan NavController untuk navigasi ke destinasi berdasarkan deep link
            findNavController().navigate(deepLinkRequest)
        }
    }

    /**
     * Shows the shimmer and hides the list first. Only when isLoginUser returns "1" is the token
     * validated and the page data fetched; otherwise the empty view is shown with no request.
     * Without a base activity nothing happens.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun loadNotifications(token: String) {
        baseActivity?.let { activity ->
            binding.shimmer.showing()
            binding.rvNotif.gone()
            if (apiHelper.isLoginUser() == "1") {
                apiHelper.getValidTokenCallback(
                    activity,
                    activity
                ) { isActive ->
                    if (isActive) {
                        // Each call creates new LiveData observed with the view lifecycle owner;
                        // observers of the previous LiveData are removed first.
                        val data = contentVM.fetchSocialNotificationPaging(
                            token, 0, apiHelper.getMapBaseForm(activity)
                        )
                        // When the view has no lifecycle owner, the new data is neither stored nor
                        // observed, although markNotificationRead below still runs.
                        viewLifecycleOwnerLiveData.value?.let { owner ->
                            notifPagingData?.removeObservers(owner)
                            notifPagingData = data
                            data.observe(owner) {
                                // submitData suspends until the next submission, so each emission
                                // is launched in the view owner's scope, which is cancelled when
                                // the view is destroyed.
                                owner.lifecycleScope.launch {
                                    getAdapter().submitData(it)
                                }
                            }
                        }

                        // if has new notifications flagging to read
                        markNotificationRead(
                            activity, token
                        )
                    }
                }
            } else {
                // Not logged in: no request is made, so the shimmer stops and the empty state
                // shows.
                binding.shimmer.stoped()
                binding.emptyView.visible()
                binding.rvNotif.gone()
            }
        }
    }

    /**
     * Observes the request on the activity rather than on the view lifecycle. do_callback receives
     * a new token in err and retries the request with it, which creates a new LiveData. A success
     * code logs "user_toggle_follow" with status follow; any other code also sets the row back to
     * not followed, undoing onFollowClick.
     */
    fun followUser(token: String, user_id: Int, position: Int) {
        baseActivity?.let { activity ->
            val data = contentVM.postRelationFollow(
                token, user_id, apiHelper.getMapBaseForm(activity)
            )
            data.observe(activity) {
                handleApiCallback(activity, it, false, object : RemoteCallback<String> {
                    // On failure the follow state already set in the adapter is reverted.
                    override fun failed_callback(id: Int, err: String) {
                        getAdapter().setFollow(position, false)
                    }

                    override fun do_callback(id: Int, err: String) {
                        // refresh token
                        followUser(err, user_id, position)
                    }
                }) { body, code ->
                    if (code == RC().SUCCESS) {
                        // add analytics
                        val firebase = Device.getDeviceInfoMap(binding.swipeLayout.context)
                        firebase["page"] = analyticsPageName
                        firebase["status"] = "follow"
                        firebase["picked_item_id"] = user_id.toString()
                        FirebaseHelper.sendLogEventMap(
                            binding.swipeLayout.context,
                            apiHelper,
                            "user_toggle_follow", firebase
                        )
                    } else {
                        getAdapter().setFollow(position, false)
                    }
                }
            }
        }
    }

    /**
     * Mirrors followUser: a failure or a non-success code sets the row back to followed, undoing
     * onMessageClick, and success logs status unfollow.
     */
    fun unfollowUser(token: String, user_id: Int, position: Int) {
        baseActivity?.let { activity ->
            val data = contentVM.postRelationUnfollow(
                token, user_id, apiHelper.getMapBaseForm(activity)
            )
            data.observe(activity) {
                handleApiCallback(activity, it, false, object : RemoteCallback<String> {
                    override fun failed_callback(id: Int, err: String) {
                        getAdapter().setFollow(position, true)
                    }

                    override fun do_callback(id: Int, err: String) {
                        // refresh token
                        unfollowUser(err, user_id, position)
                    }
                }) { body, code ->
                    if (code == RC().SUCCESS) {
                        // add analytics
                        val firebase = Device.getDeviceInfoMap(binding.swipeLayout.context)
                        firebase["page"] = analyticsPageName
                        firebase["status"] = "unfollow"
                        firebase["picked_item_id"] = user_id.toString()
                        FirebaseHelper.sendLogEventMap(
                            binding.swipeLayout.context,
                            apiHelper,
                            "user_toggle_follow", firebase
                        )
                    } else {
                        getAdapter().setFollow(position, true)
                    }
                }
            }
        }
    }

    /**
     * Tells the server that the social notifications are read, retrying with the token passed to
     * do_callback, and ignores failures. On success it clears the stored counter, sets the view
     * model counter to 0, and after 3000 ms marks every adapter row read.
     */
    fun markNotificationRead(activity: Activity, token: String) {
        val data = contentVM.postSocialNotificationRead(
            token, apiHelper.getBaseForm(activity)
        )
        // The cast requires the activity to be a LifecycleOwner; otherwise it throws
        // ClassCastException.
        data.observe(activity as LifecycleOwner) {
            handleApiCallback(activity, it, false, object : RemoteCallback<String> {
                override fun failed_callback(id: Int, err: String) {
                    // do nothing
                }

                override fun do_callback(id: Int, err: String) {
                    // refresh token
                    markNotificationRead(activity, err)
                }
            }) { body, code ->
                if (code == RC().SUCCESS) {
                    // Runs in the fragment's lifecycleScope, so the delay is cancelled if the
                    // fragment is destroyed. isAdded is checked again because the response may
                    // arrive after detachment.
                    lifecycleScope.launch {
                        if (isAdded && this@NotificationSocialFragment::notifViewModel.isInitialized) {
                            PrefKey.COUNTER_NOTIFICATION_SOCIAL.let { key ->
                                preferenceVM.clearDataValue(key)
                                notifViewModel.addCounterSocial(0)
                            }

                            // wait 3 seconds for load unread list notifications
                            delay(3000)

                            // and then flagging all is read
                            markAllRead()
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; every member that touches binding assumes the view already exists.
     */
    lateinit var binding: FragmentNotificationSocialBinding
    /**
     * All setup, including the first load, is skipped when baseActivity is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.let { act ->
            // status bar
            StatusBar.changeToLightStatusBar(act)

            // back button
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // Registered with viewLifecycleOwner, so back presses go to onBack only while
                    // this view is alive.
                    override fun handleOnBackPressed() {
                        onBack()
                    }
                })


            // set state restoration
            getAdapter().stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

            // PREVENT_WHEN_EMPTY, set just above, holds back scroll restoration until items exist.
            // withLoadStateFooter shows the append load state under the list.
            binding.rvNotif.adapter = getAdapter().withLoadStateFooter(
                footer = PagingLoadStateAdapter(getAdapter())
            )


            // Collects load states for the lifetime of the view. distinctUntilChangedBy on
            // source.refresh ignores emissions in which only the append or prepend state changed.
            viewLifecycleOwner.lifecycleScope.launch {
                getAdapter().loadStateFlow.distinctUntilChangedBy {
                    it.source.refresh
                }.collectLatest {
                    // Once the refresh settles, the shimmer stops, and the empty view replaces the
                    // list when there are zero items.
                    if (it.refresh is LoadState.NotLoading) {
                        binding.shimmer.stoped()
                        if (firstLoad) {
                            binding.rvNotif.smoothScrollToPosition(0)
                        }
                        if (getAdapter().itemCount < 1) {
                            binding.emptyView.visible()
                            binding.rvNotif.gone()
                        } else {
                            binding.emptyView.gone()
                            binding.rvNotif.visible()
                        }
                    } else if (it.refresh is LoadState.Error) {
                        // A refresh error stops the shimmer and shows an error dialog, but leaves
                        // the list and empty-view visibility as they were.
                        binding.shimmer.stoped()

                        activity?.let { activity ->
                            ErrorHelper().showDialogError(activity)
                        }
                    }
                }
            }

            binding.swipeLayout.setOnRefreshListener {
                refreshPage(this)
            }

            // swipe refresh only enabled while the list is scrolled to the top
            binding.rvNotif.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Reads the top offset of the first attached child. A value of 0 or more enables
                // pull-to-refresh, and a value such as -40 disables it; with no children the value
                // counts as 0, so refresh stays enabled.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val firstVisibleItemPosition =
                        if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                    binding.swipeLayout.isEnabled = firstVisibleItemPosition >= 0
                }
            })

            // tvNew is shown while the stored counter is above 0: for example, 2 shows it and 0
            // hides it.
            apiHelper.getCounterNotificationSocial {
                binding.tvNew.visibility = if (it > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // Starts the first load; after this, firstLoad stays false until refreshPage resets
            // it.
            setupObserve()
        }

    }

    // region overriding adapter
    override fun onNotifClick(data: ListSocialNotification, position: Int, view: View) {
        // Routes by notification type. Types 2, 3, 5 and 6 open the by-comment post link with the
        // type and true; types 1, 8 and 9 open the by-id link with false. Any other type opens
        // ViewPostListActivity with post_id as a string, and its result returns under 10046.
        baseActivity?.let { activity ->
            if (arrayOf(2, 3, 5, 6).contains(data.type)) {
                // ke halaman post berdasarkan komentar
                val uri = Uri.parse("android-app://com.selrizo.eatline/navigation_eatline_by_comment/" + data.id_parent + "/" + data.type + "/true")
                val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(deepLinkRequest)
            } else if (arrayOf(1, 8, 9).contains(data.type)) {
                // ke halaman post berdasarkan id
                val uri = Uri.parse("android-app://com.selrizo.eatline/navigation_eatline_by_id/" + data.id_parent + "/false")
                val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(deepLinkRequest)
            } else {
                // ke halaman detail post
                val intent = Intent(activity, ViewPostListActivity::class.java)
                val bundle = Bundle()
                bundle.putString("post_id", data.id_parent.toString())
                bundle.putBoolean("open_comment", false)
                bundle.putString("fragment", "specific_post")
                intent.putExtras(bundle)
                @Suppress("DEPRECATION") startActivityForResult(intent, 10046)
            }
        }
    }

    /**
     * Builds the profile deep link the same way goToOtherProfile does, but sets business_id and
     * accountType 1 and ends the path with true.
     */
    override fun onProfileClick(id: String, src_username: String, position: Int, view: View) {
        val gson = Gson()
        val strProfiles: String = gson.toJson(
            Friend().apply {
                this.business_id = id
                this.username = src_username
                accountType = 1
            },
            Friend::class.java
        )
        val urlEncoded: String = urlEncoder(strProfiles, StandardCharsets.UTF_8.toString())
        val uri =
            Uri.parse("android-app://com.selrizo.profile/otherProfileFragment/$urlEncoded/true")
        val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
        findNavController().navigate(deepLinkRequest)
    }

    /**
     * Unfollows the source user with the current accessToken. src_id must parse as an Int, or
     * toInt throws NumberFormatException.
     */
    override fun onMessageClick(data: ListSocialNotification, position: Int, view: View) {
        // The adapter is updated before the request and reverted if the request fails.
        getAdapter().setFollow(position, false)
        unfollowUser(apiHelper.accessToken, data.src_id.toInt(), position)
    }

    /**
     * Sets the row to followed before the request is sent; followUser sets it back if the request
     * does not succeed.
     */
    override fun onFollowClick(data: ListSocialNotification, position: Int, view: View) {
        getAdapter().setFollow(position, true)
        followUser(apiHelper.accessToken, data.src_id.toInt(), position)
    }
    // endregion overriding adapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        binding = FragmentNotificationSocialBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Acts only on RESULT_OK results that carry data. The hashtag and sound lists (10041, 10042)
     * return an action. The post list (10046) may return a user_id, which takes precedence over an
     * action and opens that profile with an empty username. Any other request code goes to the
     * base class.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            (requestCode == 10041 || requestCode == 10042) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("action")) {
                        processAction(data)
                    }
                }
            }
            (requestCode == 10046) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("user_id")) {
                        goToOtherProfile(data.getStringExtra("user_id") ?: "", "")
                    } else if (data.hasExtra("action")) {
                        processAction(data)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
