/*
 * Shows paged menu search results for a text query and a location, and opens a dish's detail
 * screen or a filter screen through deep links. setupObserver stores the query and coordinates,
 * gets a valid token, fetches results and feeds every emission into the paging adapter. setupUI
 * wires the list, reads the encrypted maximum range into maxRange and the adapter, and reacts to
 * the adapter's refresh load state to switch between shimmer, list, empty text and the floating
 * button. Pull-to-refresh and the floating button reuse the stored query and coordinates.
 */
package com.selrizo.lorneto.ui.search

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.SpaceItemDecorator
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.promo.PagingLoadStateAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.content.search.ListSearchMenu
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentSearchMenuBinding
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.search.SearchMenuPagingAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import java.nio.charset.StandardCharsets

class SearchMenuFragment() : BaseSearchFragment() {
    lateinit var binding : FragmentSearchMenuBinding
    /**
     * Starts at 0 and is replaced only by a non-empty decrypted stored value; it is compared with
     * the merchant distance on click and passed to the adapter.
     */
    var maxRange : Int = 0
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Holds the LiveData of the latest search so its observers can be removed before a new search
     * is observed.
     */
    private var searchData: LiveData<*>? = null

    /**
     * This constructor sets lifecycleOwner, which setupObserver uses when it requests results;
     * without it the fragment itself is used.
     */
    constructor(activity: Activity, lifecycle: LifecycleOwner) : this() {
        lifecycleOwner = lifecycle
    }

    /**
     * Built on first access, so the adapter gets the maxRange value of that moment; later values
     * reach it through setMaxRange in setupUI.
     */
    val pagingAdapter: SearchMenuPagingAdapter by lazy {
        SearchMenuPagingAdapter(requireContext(), maxRange, object : SearchMenuPagingAdapter.CallbackSearchVideo {
            override fun onClickVideo(view: View, data: ListSearchMenu) {
                isVerse = true
                val resto = ProdukDetailResto(
                    data.id_produk, data.nama_produk, data.deskripsi_produk,
                    data.harga_publish.toString(), data.harga_coret, data.image_produk,
                    data.urutan, data.is_available, data.is_simple_produk,
                    data.is_whitelist, data.is_purchase, data.qty_purchase, data.id_cart,
                    data.catatan, 0
                )
                // Read the stored, encrypted maximum range
                viewLifecycleOwner.lifecycleScope.launch {
                    val repository = preferenceVM.dataStoreRepository
                    // first() takes only the current stored value, with "0" as the default,
                    // instead of following later changes.
                    repository.getValueFlow(repository.dataStore, PrefKey.BASE_MAX_RANGE, "0").first().let { value ->
                        repository.secretKeySpec?.let { keySpec ->
                            val decrypted = repository.security.decryptAES(value.toString(), keySpec)
                            if (decrypted != null && decrypted.isNotEmpty()) maxRange = decrypted.toInt()
                        }
                    }

                    // The distance is multiplied by 1000 before the comparison, so 1.5 becomes
                    // 1500 and, with maxRange 1000, isClosed is true.
                    val jarak = (data.jarak_merchant.toDouble(0.0))*1000
                    val isClosed = jarak > maxRange
                    try {
                        val options: NavOptions =
                            NavOptions.Builder().setPopUpTo(R.id.searchFragment, false).build()
                        val deepLinkRequest: NavDeepLinkRequest = NavDeepLinkRequest.Builder
                            .fromUri("android-app://com.selrizo.lorneto/food_detail/${data.id_merchant}?name=${Uri.encode(data.nama_merchant)}&addr=&menu=${resto.toJson().urlEncoder(StandardCharsets.UTF_8.toString())}&variants=null&idNFT=&isAvailable=${data.is_available.toLong()}&isClosedRange=${isClosed}&isClosed=false&isJastip=${data.is_jastip}&idCategory=0".toUri())
                            .build()

                        findNavController().navigate(deepLinkRequest, options)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On any failure while building or following the link, the exception is
                        // logged and reported and no navigation happens.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        })
    }

    /**
     * Reloads the adapter, stops the pull spinner and hides the divider, then runs setupObserver
     * again with the stored query and coordinates so a fresh LiveData replaces the old one.
     */
    private fun refreshSearch(fragment: SearchMenuFragment) {
        fragment.pagingAdapter.refresh()
        fragment.binding.swipeLayout.isRefreshing = false
        fragment.binding.lineView.gone()

        fragment.setupObserver(fragment.currentSearch, fragment.currentLatLng)
    }


    /**
     * Only the floating button is handled here; every other view id goes to the base class.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lyt_floating -> {
                try {
                    isVerse = true

                    val deepLink =
                        Uri.parse("android-app://com.selrizo.lorneto/searchMenuFilter/${Uri.encode(currentSearch)}&latitude=${currentLatLng.latitude}&longitude=${currentLatLng.longitude}")

                    val deepLinkRequest = NavDeepLinkRequest.Builder
                        .fromUri(deepLink)
                        .build()

                    findNavController().navigate(deepLinkRequest)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            else -> super.onClick(v)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupObserver(search: String, latLng: LatLng) {
        // Saved before anything else, so refresh and the filter link use this query even when
        // baseActivity is null and no fetch happens.
        currentSearch = search
        currentLatLng = latLng
        baseActivity?.let { baseAct ->
            binding.lineView.gone()
            binding.emptySearch.gone()
            binding.shimmerMenu.showing()

            // The query is HTML-escaped before it is put into the string that fromHtml parses, so
            // characters such as < in it are shown as text.
            val emptySearch = String.format(
                baseAct.resources.getString(R.string.empty_search),
                TextUtils.htmlEncode(search)
            )
            binding.emptySearch.text = HtmlCompat.fromHtml(emptySearch, HtmlCompat.FROM_HTML_MODE_COMPACT)

            (lifecycleOwner ?: this).let {
                // The fetch runs only when the callback reports a valid token; otherwise the
                // shimmer stays shown and nothing is loaded.
                apiHelper.getValidTokenCallback(baseAct, it) {
                    if (it) {
                        // Logged-in users ("1") send the access token and all others send the auth
                        // token.
                        val token = if (apiHelper.isLoginUser() == "1") {
                            apiHelper.accessToken
                        } else {
                            apiHelper.authToken
                        }
                        // Requests pages of 6 items; the floating button check in setupUI compares
                        // the item count with this same number.
                        val data = contentVM.fetchSearchMenu(
                            token, search, 6, latLng,
                            apiHelper.getMapBaseForm(baseAct))
                        // Each call observes a new LiveData with the activity as owner, and each
                        // emission is handed to the paging adapter. The previous search's
                        // LiveData stops being observed.
                        searchData?.removeObservers(baseAct)
                        searchData = data
                        data.observe(baseAct) { data ->
                            lifecycleScope.launch {
                                // submitData suspends, so each emission is submitted in a
                                // coroutine of the fragment's lifecycle scope.
                                pagingAdapter.submitData(data)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupUI(view: View, savedInstanceState: Bundle?) {
        val mLayoutManager: RecyclerView.LayoutManager
        mLayoutManager = LinearLayoutManager(requireContext())
        binding.rvMenu.layoutManager = mLayoutManager
        binding.rvMenu.adapter = pagingAdapter.withLoadStateFooter(PagingLoadStateAdapter(pagingAdapter))
        binding.rvMenu.addItemDecoration(SpaceItemDecorator(8, 8, 8, 8))

        // Read the stored, encrypted maximum range and pass it to the adapter
        viewLifecycleOwner.lifecycleScope.launch {
            val repository = preferenceVM.dataStoreRepository
            // collect keeps running while the view exists, so each change of the stored value
            // updates maxRange and the adapter; an empty decryption keeps the previous maxRange
            // but still calls setMaxRange.
            repository.getValueFlow(repository.dataStore, PrefKey.BASE_MAX_RANGE, "0").collect { value ->
                repository.secretKeySpec?.let { keySpec ->
                    val decrypted = repository.security.decryptAES(value.toString(), keySpec)
                    if (decrypted != null) {
                        if (decrypted.isNotEmpty()) maxRange = decrypted.toInt()
                        pagingAdapter.setMaxRange(maxRange)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow
                .distinctUntilChangedBy {
                    it.refresh
                }
                .collectLatest { state ->
                    if (state.refresh is LoadState.NotLoading) {
                        binding.shimmerMenu.stoped()
                        // Each finished refresh scrolls back to the first item.
                        binding.rvMenu.smoothScrollToPosition(0)

                        if (pagingAdapter.itemCount < 1) {
                            binding.lineView.gone()
                            binding.emptySearch.visible()
                        }
                        else {
                            binding.lineView.visible()
                            binding.emptySearch.gone()
                        }
                        // The button appears only when exactly 6 items are loaded, for example a
                        // full first page, and is hidden for 5 or 7.
                        binding.lytFloating.visibility = if (pagingAdapter.itemCount == 6) View.VISIBLE else View.GONE
                    }
                    else if (state.refresh is LoadState.Error) {
                        // On a failed refresh the shimmer stops, the divider shows and both the
                        // empty text and the floating button are hidden.
                        binding.shimmerMenu.stoped()
                        binding.lineView.visible()
                        binding.emptySearch.gone()
                        binding.lytFloating.gone()
                    }
                }
        }

        binding.let {
            it.swipeLayout.setOnRefreshListener { refreshSearch(this) }

            it.rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // An empty list counts as being at the top (0); otherwise the first visible
                    // child's top offset is used.
                    val topRowVerticalPosition =
                        if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                            0
                        ).top
                    // Pull-to-refresh is enabled only while the first visible row is not scrolled
                    // above the top edge, so swiping down mid-list scrolls instead of refreshing.
                    it.swipeLayout.isEnabled = topRowVerticalPosition >= 0
                }
            })

            it.lytFloating.setOnClickListener(this)
        }
    }

}
