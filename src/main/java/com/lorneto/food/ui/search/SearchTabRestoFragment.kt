/*
 * Shows paged restaurant search results around a location and opens a merchant screen when a
 * result is tapped. setupObserver is the central path: a 0,0 coordinate sends it to
 * observeLocation, which takes a location from a saved address or from the device.
 * refreshForLocation then stores that location and calls onRefresh, which replays setupObserver
 * with the stored search and filter fields. With a real coordinate, setupObserver checks the token
 * and fetches a paged stream from contentVM into restoAdapter. setupUI must run before results
 * arrive, since its load-state collector is what swaps the shimmer for the list, the empty view or
 * an error dialog.
 */
package com.lorneto.food.ui.search

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.RouteMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.food.R
import com.lorneto.food.adapter.PagingLoadStateAdapter
import com.lorneto.food.adapter.search.BaseMenuFoodFragment
import com.lorneto.food.adapter.search.SearchRestoPagingAdapter
import com.lorneto.food.databinding.FragmentSearchTabRestoBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class SearchTabRestoFragment() : BaseMenuFoodFragment(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    lateinit var binding: FragmentSearchTabRestoBinding

    /**
     * Built on first access of restoAdapter, and requireContext throws if the fragment is not
     * attached at that moment.
     */
    private val restoAdapterLazy = lazy {
        SearchRestoPagingAdapter(requireContext(), object :
            SearchRestoPagingAdapter.CallbackSearchResto {
            override fun onClickSearchResto(view: View, data: ListSearchUserResto) {
                try {
                    isVerse = true
                    // The pop-up target is not inclusive, so this search tab stays on the back
                    // stack beneath the merchant screen.
                    val opt = NavOptions.Builder().setPopUpTo(
                        R.id.searchTabRestoFragment, false
                    ).build()
                    // Only id_merchant varies, and the last two path segments are always false and
                    // 0.
                    val directions =
                        "android-app://com.selrizo.lorneto/merchant/${data.id_merchant}/false/0"
                    val deepLink = Uri.parse(directions)
                    val request =
                        NavDeepLinkRequest.Builder.fromUri(deepLink)
                            .build()
                    findNavController().navigate(request, opt)

                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

        })
    }

    private fun observeLocation(act : Activity) {
        // Logged-in users pass their numeric user id to getLocalityLocation, and everyone else
        // passes 0. A non-numeric id_user would throw here.
        val idKel = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else 0
        // The observer is bound to the fragment's lifecycle, not the activity's. A null or
        // empty value means no saved address, so the current location is used instead.
        locationObserver?.let { mainVM.dataLocation.removeObserver(it) }
        // Only the latest observer stays registered, because each call removes the one stored in
        // locationObserver before adding this one.
        val observer = Observer<String?> {
            if (!it.isNullOrEmpty()) {
                try {
                    // A malformed address JSON or a non-numeric latitude or longitude throws. The
                    // exception is caught below, so no refresh happens.
                    val dataLocation = Gson().fromJson(it, ListAddressItem::class.java)
                    val nowCoor = LatLng(dataLocation.latitude.toDouble(),dataLocation.longitude.toDouble())
                    refreshForLocation(nowCoor)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            } else {
                // With permission granted, the device location goes through the locality lookup,
                // and the list refreshes with that raw coordinate. The lookup's result is ignored.
                PermissionHelper(act).checkLocationBooleanPermission { isHasPermission ->
                    if (isHasPermission) {
                        RouteMap.getNowLocation(act) { nowCoor ->
                            apiHelper.getLocalityLocation(
                                act,
                                false,
                                idKel,
                                nowCoor
                            ) { _ ->
                                refreshForLocation(nowCoor)
                            }
                        }
                    }else {
                        // Without permission, the app goes to the location board and pops
                        // foodFragment inclusively, so back does not return to this search.
                        try {
                            val opt = NavOptions.Builder()
                                .setPopUpTo(R.id.foodFragment, true).build()
                            val req = NavDeepLinkRequest.Builder
                                .fromUri("android-app://com.selrizo.lorneto/location_board".toUri()).build()
                            findNavController().navigate(req, opt)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
        }
        // Kept so that the next observeLocation call can detach this observer.
        locationObserver = observer
        mainVM.dataLocation.observe(this, observer)
    }

    /**
     * currentLatLng is set before the delay, so the onRefresh call below reaches setupObserver
     * with a non-zero coordinate and takes the fetch branch. For example, a saved address at -6.2,
     * 106.8 is stored, and 300 ms later onRefresh queries around that point. A location of exactly
     * 0,0 would lead back to observeLocation.
     */
    private fun refreshForLocation(c : LatLng) {
        lifecycleScope.launchWhenCreated {
            currentLatLng = c
            delay(300)
            onRefresh()
        }
    }

    var lifecycleOwner: LifecycleOwner? = null

    private var locationObserver: Observer<String?>? = null

    /**
     * Holds the last paging LiveData, so that its observers can be removed before a new query's
     * stream is observed.
     */
    private var searchData: LiveData<*>? = null

    val restoAdapter: SearchRestoPagingAdapter by restoAdapterLazy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchTabRestoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only this constructor sets lifecycleOwner. With the no-arg constructor it stays null and
     * setupObserver uses this fragment's lifecycle instead.
     */
    constructor(activity : Activity, lifecycle: LifecycleOwner) : this() {
         lifecycleOwner = lifecycle
    }

    /**
     * refresh() reloads the current paging source, and setupObserver then rebuilds the query from
     * the stored fields. The swipe spinner is cleared at once because the shimmer shows progress
     * instead.
     */
    override fun onRefresh() {
        restoAdapter.refresh()
        binding.swipeLayout.isRefreshing = false
        setupObserver(
            currentSearch,
            curFilterUrutan,
            curListFilterStatus,
            curFilterRange,
            currentLatLng
        )
    }

    override fun setupObserver(
        search : String, filterUrutan : String, listFilterStatus : List<String>,
        filterRange : Int, latLng : LatLng
    ) {
        // Does nothing while baseActivity is null.
        baseActivity?.let { act ->
                if (latLng.latitude == 0.0 && latLng.longitude == 0.0) {
                    observeLocation(act)
                }else {
                    // The arguments are stored so that onRefresh and refreshForLocation can replay
                    // the same query later. The filter list is copied into a new mutable list.
                    currentSearch = search
                    curFilterUrutan = filterUrutan
                    curListFilterStatus = listFilterStatus.toMutableList()
                    curFilterRange = filterRange
                    currentLatLng = latLng
                    // The shimmer stays until the load-state collector in setupUI sees NotLoading
                    // or Error.
                    binding.emptyView.gone()
                    binding.rvResto.gone()
                    binding.shimmerSearch.showing()
                    // This fragment's lifecycle is used while lifecycleOwner is null.
                    (lifecycleOwner ?: this@SearchTabRestoFragment).let {
                        // Nothing is fetched when the token check reports false, and the shimmer
                        // then keeps showing.
                        apiHelper.getValidTokenCallback(act, it) { token ->
                            if (token) {
                                // Logged-in users ("1") send accessToken, and all others send
                                // authToken.
                                val tokenUser = if (apiHelper.isLoginUser() == "1") {
                                    apiHelper.accessToken
                                }else apiHelper.authToken
                                // currentLatLng equals latLng here, because both were assigned
                                // just above.
                                val formData = contentVM.fetchSearchRestoFilter(
                                    tokenUser, search,
                                    latitude = currentLatLng.latitude,
                                    longitude = currentLatLng.longitude,
                                    filter_urutan = filterUrutan,
                                    filter_jarak = filterRange,
                                    filter_status = listFilterStatus,
                                    map = apiHelper.getMapBaseForm(act)
                                )
                                // Stops the previous query's stream so that it no longer submits
                                // pages into the adapter.
                                searchData?.removeObservers(this@SearchTabRestoFragment)
                                searchData = formData
                                formData.observe(this@SearchTabRestoFragment) {
                                    lifecycleScope.launch {
                                        // submitData replaces the adapter's current paging
                                        // generation with this one.
                                        restoAdapter.submitData(lifecycle, it)
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    override fun setupUI(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvResto.layoutManager = layoutManager

        // The footer adapter shows loading and retry rows for appended pages.
        binding.rvResto.adapter = restoAdapter.withLoadStateFooter(
            footer = PagingLoadStateAdapter(restoAdapter)
        )
        with (binding.lytEmpty) {
            tvListTitleEmpty.text = resources.getString(R.string.title_resto_yang_dicari_gak_ada)
            // The empty-state subtitle is a fixed string set in code, unlike the title, which
            // comes from a string resource.
            tvListSubtitleEmpty.text = "Coba cari pake kata lain yuk!"
        }
        lifecycleScope.launch {
            // Only changes in the refresh state pass the filter, so appends and prepends do not
            // toggle the views.
            restoAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }
                .collectLatest { loadStates: CombinedLoadStates ->
                    when(loadStates.refresh) {
                        is LoadState.NotLoading -> {
                            binding.shimmerSearch.stoped()
                            binding.rvResto.visible()
                            // Each completed refresh scrolls the list back to the first result.
                            binding.rvResto.smoothScrollToPosition(0)
                            // A refresh that loads zero items shows the empty view in place of the
                            // list.
                            if (restoAdapter.itemCount < 1) {
                                binding.emptyView.visible()
                                binding.rvResto.gone()
                            }else {
                                binding.emptyView.gone()
                                binding.rvResto.visible()
                            }
                        }
                        is LoadState.Error -> {
                            binding.shimmerSearch.stoped()
                            binding.rvResto.gone()
                            activity?.let { ErrorHelper().showDialogError(it) }
                        }
                        else -> {}
                    }
                }
        }
        binding.swipeLayout.setOnRefreshListener(this)
        binding.rvResto.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only allow pull-to-refresh while the list is scrolled to its top
                val topRowVerticalPosition = if (recyclerView.childCount == 0
                ) 0 else recyclerView.getChildAt(0).top
                // For example, a first child whose top is at -12 px (partly scrolled off) disables
                // the swipe. A top of 0, or an empty list, enables it.
                binding.swipeLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })
    }
}
