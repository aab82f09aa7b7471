/*
 * Shows paged menu search results and opens a dish's detail screen when a result is tapped.
 * setupObserver stores the filter values, shows the shimmer, waits for a valid token, then
 * observes a LiveData of paging data from contentVM and submits each emission to the adapter.
 * setupUI wires the list and a load-state footer, keeps the adapter's max range in step with the
 * stored preference, and maps refresh load states to shimmer, list, empty view or an error dialog.
 * setupObserver reads binding, so onCreateView must have run before it is called.
 */
package com.lorneto.food.ui.search

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.eatline_core.helpers.SpaceItemDecorator
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.search.ListSearchMenu
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.R
import com.lorneto.food.adapter.PagingLoadStateAdapter
import com.lorneto.food.adapter.search.BaseMenuFoodFragment
import com.lorneto.food.adapter.search.SearchMenuPagingAdapter
import com.lorneto.food.databinding.FragmentSearchTabMenuBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.nio.charset.StandardCharsets

@SuppressLint("NotifyDataSetChanged", "SetTextI18n", "LogNotTimber")
class SearchTabMenuFragment() : BaseMenuFoodFragment() {

    /**
     * Only the secondary constructor sets this. When it is null, setupObserver uses the fragment
     * itself as the lifecycle owner.
     */
    var lifecycleOwner : LifecycleOwner? = null
    /**
     * The activity argument is not stored; only the lifecycle owner is kept.
     */
    constructor(activity: Activity, lifecycle: LifecycleOwner)
            : this() {
        this.lifecycleOwner = lifecycle
    }

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var  binding : FragmentSearchTabMenuBinding

    /**
     * Built on first access, so requireContext throws if the fragment is detached at that moment.
     * The adapter receives maxRange as it is at creation; setupUI later pushes updates through
     * setMaxRange.
     */
    private val adapter : SearchMenuPagingAdapter by lazy {
        SearchMenuPagingAdapter(requireContext(), maxRange, object :
            SearchMenuPagingAdapter.CallbackSearchVideo{
            override fun onClickVideo(view: View, data: ListSearchMenu) {
                isVerse = true

                // Converts the search item into the detail model carried in the deep link; the
                // price is passed as a string.
                val resto = ProdukDetailResto(
                    data.id_produk, data.nama_produk, data.deskripsi_produk,
                    data.harga_publish.toString(), data.harga_coret, data.image_produk, data.urutan,
                    data.is_available, data.is_simple_produk, data.is_whitelist,
                    data.is_purchase, data.qty_purchase, data.id_cart, data.catatan, 0
                )

                // The stored max range is AES-encrypted
                viewLifecycleOwner.lifecycleScope.launch {
                    val repository = preferenceVM.dataStoreRepository
                    // Takes only the current stored value rather than collecting. A missing key
                    // spec, or a null or empty decrypted string, leaves maxRange at its previous
                    // value.
                    repository.getValueFlow(repository.dataStore, PrefKey.BASE_MAX_RANGE, "0").first().let { value ->
                        repository.secretKeySpec?.let { keySpec ->
                            val string = repository.security.decryptAES(value.toString(), keySpec)
                            if (string != null && string.isNotEmpty()) maxRange = string.toInt()
                        }
                    }

                    // The merchant distance is scaled by 1000 before comparison. Example:
                    // jarak_merchant "2.5" gives 2500, so with maxRange 2000 isClosed is true and
                    // with 3000 it is false.
                    val isClosed = data.jarak_merchant.toDouble(0.0) * 1000 > maxRange

                    try {

                        // Pops the back stack down to this fragment, keeping it, so repeated taps
                        // do not stack detail screens on top of each other.
                        val options = NavOptions.Builder().setPopUpTo(R.id.searchTabMenuFragment, inclusive = false).build()

                        val name = data.nama_merchant
                        val id = data.id_merchant
                        val menuJson = resto.toJson()

                        // The name and the menu JSON are URL-encoded so that characters such as &
                        // or = inside them cannot break the query. addr and idNFT are sent empty,
                        // variants as the literal text null, isClosed as false and idCategory as
                        // 0.
                        val uri =
                            Uri.parse("android-app://com.selrizo.lorneto/food_detail/$id?name=${Uri.encode(name)}&addr=&menu=${menuJson.urlEncoder(StandardCharsets.UTF_8.toString())}&variants=null&idNFT=&isAvailable=${data.is_available}&isClosedRange=$isClosed&isClosed=false&isJastip=${data.is_jastip}&idCategory=0")
                                val request = NavDeepLinkRequest.Builder
                            .fromUri(uri)
                            .build()

                        // If no destination matches the URI, navigate throws; the catch logs the
                        // exception and records it to Crashlytics instead of crashing.
                        findNavController().navigate(request, options)
                    }catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

        })
    }

    /**
     * Updated both by the preference collector in setupUI and by the one-shot read in the click
     * handler.
     */
    var maxRange = 0

    /**
     * Holds the last search LiveData so that the next setupObserver can detach from it before
     * starting a new fetch. Without this, results from an older search could still reach the
     * adapter.
     */
    private var searchLiveData: LiveData<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchTabMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stores the filters first, so the swipe refresh can replay the same search later.
     */
    override fun setupObserver(search: String, filterUrutan: String, listFilterStatus: List<String>, filterRange: Int, latLng: LatLng) {

        this.currentSearch = search
        this.curFilterUrutan = filterUrutan
        this.curListFilterStatus = listFilterStatus.toMutableList()
        this.curFilterRange = filterRange
        this.currentLatLng = latLng

        // When baseActivity is null, the filters are still stored but no loading UI appears and no
        // fetch starts.
        baseActivity?.apply {
            UIExtensions.gone(binding.emptyView)
            UIExtensions.gone(binding.rvMenu)
            UIExtensions.showing(binding.shimmerSearch)
            (lifecycleOwner ?: this@SearchTabMenuFragment).let {
                // Continues only when the token check reports success; otherwise the shimmer stays
                // visible and nothing is fetched.
                apiHelper.getValidTokenCallback(this, it) { result ->
                    if (result) {
                        var auth = ""
                        // A login flag of "1" selects the access token; any other value uses the
                        // auth token.
                        auth = if (apiHelper.isLoginUser() == "1"){
                            apiHelper.accessToken
                        } else {
                            apiHelper.authToken
                        }

                        // Removes only the observers registered with this fragment as the owner,
                        // which matches how the new LiveData is observed below.
                        searchLiveData?.removeObservers(this@SearchTabMenuFragment)
                        contentVM.fetchSearchMenuFilter(
                            auth,
                            search,
                            0,
                            currentLatLng.latitude,
                            currentLatLng.longitude,
                            filterUrutan,
                            filterRange,
                            listFilterStatus,
                            apiHelper.getMapBaseForm(this)
                        ).also { searchLiveData = it }.observe(this@SearchTabMenuFragment, Observer {result->
                            this@SearchTabMenuFragment.lifecycleScope.launch {
                                // submitData suspends while this generation is being collected, so
                                // each emission gets its own coroutine.
                                adapter.submitData(result)
                            }
                        })
                    }
                }
            }
        }
    }

    override fun setupUI(view: View, savedInstanceState: Bundle?) {

        val layoutManager = LinearLayoutManager(requireContext())
        binding.lytEmpty.tvListTitleEmpty.text = resources.getString(R.string.title_menu_yang_dicari_gak_ada)
        binding.lytEmpty.tvListSubtitleEmpty.text = "Coba cari pake kata lain yuk!"
        binding.rvMenu.layoutManager = layoutManager
        binding.rvMenu.adapter = adapter.withLoadStateFooter(
            PagingLoadStateAdapter(adapter)
        )
        binding.rvMenu.addItemDecoration(SpaceItemDecorator(8, 8, 8, 8))

        // The stored max range is AES-encrypted
        viewLifecycleOwner.lifecycleScope.launch {
            val repository = preferenceVM.dataStoreRepository
            // Keeps collecting while the view exists, so every change to the stored value reaches
            // the adapter. An empty decrypted string keeps the old maxRange but still re-sends it
            // to the adapter.
            repository.getValueFlow(repository.dataStore, PrefKey.BASE_MAX_RANGE, "0").collect { value ->
                repository.secretKeySpec?.let { keySpec ->
                    val string = repository.security.decryptAES(value.toString(), keySpec)
                    if (string != null) {
                        if(string.isNotEmpty()) maxRange = string.toInt()
                        adapter.setMaxRange(maxRange)
                    }
                }
            }
        }

        // Hides the spinner at once because setupObserver shows the shimmer in its place while the
        // data is fetched again.
        binding.swipeLayout.setOnRefreshListener {
            adapter.refresh()
            binding.swipeLayout.isRefreshing = false
            setupObserver(currentSearch, curFilterUrutan, curListFilterStatus, curFilterRange, currentLatLng)
        }

        lifecycleScope.launch {
            // Filtering on the refresh state means append loads at the end of the list do not
            // re-trigger the shimmer, empty-view or error handling.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collectLatest { state ->
                    when (state.refresh) {
                        is LoadState.NotLoading -> {
                            UIExtensions.stoped(binding.shimmerSearch)
                            UIExtensions.visible(binding.rvMenu)
                            binding.rvMenu.smoothScrollToPosition(0)
                            // itemCount counts only loaded items, so a search with zero results
                            // shows the empty view instead of the list.
                            if (adapter.itemCount < 1) {
                                UIExtensions.visible(binding.emptyView)
                                UIExtensions.gone(binding.rvMenu)
                            } else {
                                UIExtensions.gone(binding.emptyView)
                                UIExtensions.visible(binding.rvMenu)
                            }
                        }
                        is LoadState.Error -> {
                            UIExtensions.stoped(binding.shimmerSearch)
                            UIExtensions.gone(binding.rvMenu)
                            activity?.let { activity ->
                                ErrorHelper().showDialogError(activity)
                            }
                        }
                        else -> {}
                    }
                }
        }

    }

}
