/*
 * Shows one combined search result screen with four sections (restaurants, videos, users and menu
 * items), each in its own RecyclerView with a lazily built adapter. The adapters' click callbacks
 * either navigate through deep links or pass control to the host through SelectPageSearch and
 * SearchItemInterface. A query reaches setupObserver, which calls loadListAll for queries of at
 * least three characters, and after a one second delay showEmptyState shows the shimmer, fetches
 * from contentVM and observes the result on the activity. A successful response goes to
 * populateResults, which replaces the four list fields and calls updateViews to set each section's
 * visibility from them, while the encrypted BASE_MAX_RANGE preference supplies maxRange to the
 * menu adapter.
 */
package com.selrizo.lorneto.ui.search

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.SpaceItemDecorator
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.search.SearchMenuAdapter
import com.selrizo.lorneto.adapter.search.SearchRestoAdapter
import com.selrizo.lorneto.adapter.search.SearchUserAdapter
import com.selrizo.lorneto.adapter.search.SearchUserPagingAdapter
import com.selrizo.lorneto.adapter.search.SearchVideoAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.content.search.DataSearchAlls
import com.selrizo.lorneto.core.data.response.content.search.ListSearchMenu
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.core.data.response.content.search.ListSearchVideo
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentSearchAllBinding
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.food.adapter.search.SearchMenuPagingAdapter
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The lateinit binding is assigned in onCreateView and read by setupUI and updateViews, so neither
 * may run before the view is created. When the fragment is built through the empty constructor,
 * base and both listener fields stay null, and the ?. calls on them do nothing.
 */
class SearchAllFragment() : BaseSearchFragment() {

    private lateinit var binding: FragmentSearchAllBinding
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Activity that setupUI uses to draw the initial state and to resolve colours. It stays null
     * unless the secondary constructor set it.
     */
    var base: Activity? = null
    var searchInterface: SelectPageSearch? = null
    var mSearchItemInterface: SearchItemInterface? = null
    /**
     * These four lists are what updateViews reads to decide which sections show. populateResults
     * replaces each of them, so the adapters keep the instances they were built with and receive
     * new data only through insertData.
     */
    private var videoList: MutableList<ListSearchVideo> = mutableListOf()
    private var userList: MutableList<ListSearchUserResto> = mutableListOf()
    private var menuList: MutableList<ListSearchMenu> = mutableListOf()
    private var restoList: MutableList<ListSearchUserResto> = mutableListOf()

    /**
     * Built on first access with the maxRange value current at that moment; setupUI later writes
     * newer values into its maxRange property.
     */
    private val menuAdapter: SearchMenuAdapter by lazy {
        SearchMenuAdapter(requireContext(), maxRange, menuList, object :
            SearchMenuPagingAdapter.CallbackSearchVideo {
            override fun onClickVideo(view: View, data: ListSearchMenu) {
                isVerse = true
                // Repacks the menu item into the ProdukDetailResto shape that is sent, as JSON, in
                // the menu argument of the food detail link. The price is passed as text and 0 as
                // the last value.
                val dataMenu = data.run {
                    ProdukDetailResto(
                        id_produk,
                        nama_produk,
                        deskripsi_produk,
                        harga_publish.toString(),
                        harga_coret,
                        image_produk,
                        urutan,
                        is_available,
                        is_simple_produk,
                        is_whitelist,
                        is_purchase,
                        qty_purchase,
                        id_cart,
                        catatan,
                        0
                    )
                }
                val idMerchant = data.id_merchant
                val nameMerchant = data.nama_merchant
                // Stays 0 when the key is missing, decryption returns null or the stored text is
                // empty, and then any positive distance counts as out of range.
                var baseRangeMerchant = 0

                viewLifecycleOwner.lifecycleScope.launch {
                    // Takes a single value with first() instead of collecting, so the navigation
                    // below runs once, right after that value is read.
                    preferenceVM.dataStoreRepository.getValueFlow(
                        preferenceVM.dataStoreRepository.dataStore,
                        PrefKey.BASE_MAX_RANGE, "0"
                    ).first().let { value ->
                        val key = preferenceVM.dataStoreRepository.secretKeySpec
                        key?.let {
                            val valueMaxRange =
                                preferenceVM.dataStoreRepository.security.decryptAES(value.toString(), it)
                            valueMaxRange?.let {
                                if (valueMaxRange.isNotEmpty()) {
                                    baseRangeMerchant = valueMaxRange.toInt()
                                }
                            }
                        }
                    }

                    // Scales the distance by 1000 before comparing it with the range. For example,
                    // jarak_merchant "1.5" gives 1500.0, which sets isClosedRange to true against
                    // a range of 1000 and to false against 2000.
                    val distance = (toDouble(data.jarak_merchant, 0.0) * 1000)
                    val isClosedRange = distance > baseRangeMerchant

                    try {
                        // popUpTo searchFragment with inclusive false removes everything above the
                        // search screen but keeps it, so back returns to search.
                        findNavController().navigate(
                            NavDeepLinkRequest.Builder
                                .fromUri("android-app://com.selrizo.lorneto/food_detail/$idMerchant?name=${Uri.encode(nameMerchant)}&addr=&menu=${
                                    urlEncoder(
                                        toJson(dataMenu), StandardCharsets.UTF_8.toString()
                                    )
                                }&variants=null&idNFT=&isAvailable=${(data.is_available.toLong())}&isClosedRange=$isClosedRange&isClosed=${false}&isJastip=${data.is_jastip}&idCategory=0".toUri())
                                .build(),
                            NavOptions.Builder()
                                .setPopUpTo(R.id.searchFragment, false)
                                .build()
                        )
                    } catch (e: Exception) {
                        // A navigation failure, such as no destination matching the link, is
                        // printed and sent to Crashlytics, and the tap then does nothing.
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        })
    }

    private val restoAdapter: SearchRestoAdapter by lazy {
        SearchRestoAdapter(requireActivity(), restoList, object :
            SearchRestoAdapter.CallbackResto {
            override fun onClickResto(position: Int, data: ListSearchUserResto) {
                try {
                    isVerse = true
                    // Opens the merchant screen by id, with false and 0 as the remaining path
                    // segments, after popping back to the search screen.
                    findNavController().navigate(
                        NavDeepLinkRequest.Builder
                            .fromUri("android-app://com.selrizo.lorneto/merchant/${data.id_merchant}/${false}/0".toUri())
                            .build(),
                        NavOptions.Builder()
                            .setPopUpTo(R.id.searchFragment, false)
                            .build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        })
    }

    private val userAdapter: SearchUserAdapter by lazy {
        SearchUserAdapter(userList, object : SearchUserPagingAdapter.CallbackUserPaging {
            override fun onClickUser(view: View, data: ListSearchUserResto) {
                isVerse = true
                val user = DataStoreHelper.getEatlineUserAwait(requireContext())
                // Compares the tapped user id with the stored user's serverId. When no user is
                // stored, the id is compared with an empty string.
                if (data.id_user.toString() == (user?.serverId ?: "")) {
                    // On a tap on one's own account, this clears the back stack up to and
                    // including navigation_home and then shows the profile tab.
                    findNavController().navigate(
                        NavDeepLinkRequest
                            .Builder.fromUri("android-app://com.selrizo.profile/navigation_profile".toUri())
                            .build(),
                        NavOptions.Builder()
                            .setPopUpTo(R.id.navigation_home, true)
                            .build()
                    )
                } else {
                    // Another user's profile gets a Gson-serialised Friend, URL-encoded into the
                    // path, with accountType fixed at 1. This navigation passes no NavOptions, so
                    // the search screen stays beneath it.
                    val dataFriend = Friend().apply {
                        serverId = data.id_user.toString()
                        username = data.username
                        accountType = 1
                    }
                    findNavController().navigate(
                        NavDeepLinkRequest
                            .Builder
                            .fromUri("android-app://com.selrizo.profile/otherProfileFragment/${
                                urlEncoder(
                                Gson().toJson(
                                    dataFriend, Friend::class.java
                                ), StandardCharsets.UTF_8.toString()
                            ) }/true".toUri()).build()
                    )
                }
            }
        })
    }

    private val videoAdapter: SearchVideoAdapter by lazy {
        SearchVideoAdapter(requireContext(), videoList, 1, object : SearchVideoAdapter.CallbackVideo {
            override fun onClickVideo(view: View, data: ListSearchVideo) {
                isVerse = true
                // Copies the adapter's current list into a new ArrayList before converting it, so
                // parseVideoList works on a separate copy.
                val listV = arrayListOf<ListSearchVideo>()
                    .apply { addAll(videoAdapter.list) }
                val listPostingVideo = arrayListOf<EatlinePosting>().apply {
                    addAll(parseVideoList(listV))
                }

                mSearchItemInterface?.onVideoListClicked(
                    listPostingVideo,
                    videoAdapter.list.map { video -> video.id }.indexOf(data.id),
                    currentSearch
                )
            }

            override fun onClickMoreVideo() {
                // Page 1 is the video tab. selectPage documents the other numbers.
                selectPage(1)
            }
        })
    }

    /**
     * Latest decrypted BASE_MAX_RANGE value, kept current by the collector in setupUI and copied
     * into menuAdapter on each emission.
     */
    var maxRange: Int = 0

    /**
     * Holds the LiveData of the search in flight, so showEmptyState can detach its observers
     * before a newer search replaces it.
     */
    private var searchAllLiveData: LiveData<*>? = null

    /**
     * Stores the host activity, the lifecycle owner and both callbacks. Nothing here is saved in
     * the arguments Bundle.
     */
    constructor(
        activity: Activity, lifecycle: LifecycleOwner,
        listener: SelectPageSearch, mSearchItemInterface: SearchItemInterface
    ) : this() {
        this.base = activity
        this.lifecycleOwner = lifecycle
        this.searchInterface = listener
        this.mSearchItemInterface = mSearchItemInterface
    }

    /**
     * The "more" and title handlers map each section to a page: restaurants 0, users 2, menus 3.
     */
    private fun onRestoMoreClick(view: View) {
        selectPage(0)
    }

    private fun onUserMoreClick(view: View) {
        selectPage(2)
    }

    private fun onMenuMoreClick(view: View) {
        selectPage(3)
    }

    private fun onRestoTitleClick(view: View) {
        selectPage(0)
    }

    private fun onMenuTitleClick(view: View) {
        selectPage(3)
    }

    private fun onUserTitleClick(view: View) {
        selectPage(2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_FIRST_USER is 1, so results with code 10045 are dropped here and never reach the
        // base class. Every other result passes through.
        if (resultCode != Activity.RESULT_FIRST_USER + 10044) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here before setupUI runs, since both setupUI and
        // updateViews dereference it.
        binding = FragmentSearchAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupObserver(
        search: String, latLng: LatLng
    ) {
        // A query shorter than three characters, such as "ab", leaves the screen as it is, while
        // "abc" starts a load.
        if (search.length >= 3) {
            loadListAll(
                token = if (apiHelper.isLoginUser() == "1") {
                    apiHelper.accessToken
                } else {
                    apiHelper.authToken
                },
                search = search,
                latLng = latLng
            )
        }
    }

    override fun setupUI(view: View, savedInstanceState: Bundle?) {
        // Collects for the life of the view, so each change to the stored range updates maxRange
        // and the menu adapter. A null decryption result leaves both unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            preferenceVM.dataStoreRepository.getValueFlow(
                preferenceVM.dataStoreRepository.dataStore,
                PrefKey.BASE_MAX_RANGE, "0"
            ).collect { value ->
                val key = preferenceVM.dataStoreRepository.secretKeySpec
                key?.let {
                    val valueMaxRange = preferenceVM.dataStoreRepository.security.decryptAES(
                        value.toString(), it
                    )
                    if (valueMaxRange != null) {
                        if (valueMaxRange.isNotEmpty()) {
                            maxRange = valueMaxRange.toInt()
                        }
                        menuAdapter.maxRange = maxRange
                    }
                }
            }
        }
        // Videos use a three-column grid with a spacing decoration. The other three lists keep
        // whatever layout manager the layout file gives them.
        binding.rvVideo.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = videoAdapter
            addItemDecoration(SpaceItemDecorator(2, 2, 2, 2))
        }
        binding.rvMenu.adapter = menuAdapter
        binding.rvResto.adapter = restoAdapter
        binding.rvUser.adapter = userAdapter
        // These are the first click listeners. updateViews later rebinds or clears the resto, user
        // and menu listeners depending on whether each list has items.
        binding.tvRestoAll.setOnClickListener { onRestoTitleClick(it) }
        binding.tvMenuAll.setOnClickListener { onMenuTitleClick(it) }
        binding.tvUserAll.setOnClickListener { onUserTitleClick(it) }
        // Runs updateViews on the still-empty lists, so before any result arrives the screen is in
        // its all-empty state with the shimmer hidden.
        base?.let { updateViews(base = it) }
    }

    private fun loadListAll(token: String, search: String, latLng: LatLng) {
        // The query and location are stored before the baseActivity check, so they are kept even
        // when no load starts.
        currentSearch = search
        currentLatLng = latLng
        val activity = baseActivity ?: return
        activity.run {
            // Each call starts its own coroutine on a new scope tied to no lifecycle, and an
            // earlier call's pending run is not cancelled. After one second, the call switches to
            // the UI thread.
            CoroutineScope(Dispatchers.IO).launch {
                delay(1_000)
                runOnUiThread {
                    showEmptyState(this@SearchAllFragment, activity, search, token, latLng)
                }
            }
        }
    }

    private fun populateResults(
        base: Activity, data: DataSearchAlls
    ) {
        // The fields must be reassigned before updateViews, which decides visibility from them and
        // not from the adapters.
        restoList = data.merchant.toMutableList()
        restoAdapter.insertData(restoList)
        videoList = data.video.toMutableList()
        videoAdapter.insertData(videoList)
        userList = data.user.toMutableList()
        userAdapter.insertData(userList)
        menuList = data.menu.toMutableList()
        menuAdapter.insertData(menuList)
        updateViews(base)
    }

    private fun selectPage(selectedPage: Int) {
        searchInterface?.selectedPage(selectedPage)
    }

    /**
     * Sets each section from its list field, then the overall empty state, and finally ends the
     * loading state.
     */
    private fun updateViews(base: Activity) = with(binding) {
        if (restoList.isEmpty()) {
            rvResto.gone()
            tvRestoAll.setOnClickListener(null)
            tvRestoAll.text = "Tidak ditemukan resto"
            tvRestoAll.visible()
            tvRestoAll.setTextColor(ContextCompat.getColor(base, R.color.b_100))
        } else {
            rvResto.visible()
            tvRestoAll.setOnClickListener { onRestoMoreClick(it) }
            tvRestoAll.text = "Lihat resto lainnya"
            tvRestoAll.setTextColor(ContextCompat.getColor(base, R.color.p_50))
            // The see-more label shows only when exactly two restaurants came back; one or three
            // items hide it. The user and menu sections below follow the same rule.
            tvRestoAll.visibility = if (restoList.size == 2) View.VISIBLE else View.GONE
        }
        lytResto.visible()

        // Videos use tvVideoAll as their empty label, shown when there are no videos and hidden
        // otherwise. Its text and listener are not changed here.
        if (videoList.isEmpty()) {
            rvVideo.gone()
            tvVideoAll.visible()
        } else {
            rvVideo.visible()
            tvVideoAll.gone()
        }
        lytVideo.visible()

        if (userList.isEmpty()) {
            rvUser.gone()
            tvUserAll.setOnClickListener(null)
            tvUserAll.text = "Tidak ditemukan pengguna"
            tvUserAll.visible()
            tvUserAll.setTextColor(ContextCompat.getColor(base, R.color.b_100))
        } else {
            rvUser.visible()
            tvUserAll.setOnClickListener { onUserMoreClick(it) }
            tvUserAll.text = "Lihat pengguna lainnya"
            tvUserAll.setTextColor(ContextCompat.getColor(base, R.color.p_50))
            tvUserAll.visibility = if (userList.size == 2) View.VISIBLE else View.GONE
        }
        lytUser.visible()

        if (menuList.isEmpty()) {
            rvMenu.gone()
            tvMenuAll.setOnClickListener(null)
            tvMenuAll.text = "Tidak ditemukan menu"
            tvMenuAll.visible()
            tvMenuAll.setTextColor(ContextCompat.getColor(base, R.color.b_100))
        } else {
            rvMenu.visible()
            tvMenuAll.setOnClickListener { onMenuMoreClick(it) }
            tvMenuAll.text = "Lihat menu lainnya"
            tvMenuAll.setTextColor(ContextCompat.getColor(base, R.color.p_50))
            tvMenuAll.visibility = if (menuList.size == 2) View.VISIBLE else View.GONE
        }
        lytMenu.visible()

        // This block overrides the section layout visibility set above. With all four lists empty
        // only emptySearch remains; otherwise every section layout shows, including those showing
        // their not-found text.
        if (restoList.isEmpty() && menuList.isEmpty() && userList.isEmpty() && videoList.isEmpty()) {
            emptySearch.visible()
            lytUser.gone()
            lytMenu.gone()
            lytVideo.gone()
            lytResto.gone()
            view1.gone()
        } else {
            emptySearch.gone()
            lytUser.visible()
            lytMenu.visible()
            lytVideo.visible()
            lytResto.visible()
            view1.visible()
        }

        // Ends the loading state that showEmptyState started. This is the only place here that
        // hides the shimmer.
        shimmerSearch.shimmerSearchAll.gone()
        lytView.visible()
    }

    /**
     * Despite its name, this starts the fetch: s is the query and s1 is the token. The
     * empty-result message is prepared first, so it is ready if all lists come back empty.
     */
    private fun showEmptyState(
        fragment: SearchAllFragment, activity: BaseActivity, s: String, s1: String, lng: LatLng
    ) {
        val emptyString = activity.resources.getString(R.string.empty_search)
        // htmlEncode escapes the query before it is put into the HTML string resource, so an input
        // like "<b>" shows as text and does not become markup.
        val htmlAsSpanned = String.format(emptyString, TextUtils.htmlEncode(s))
        fragment.binding.emptySearch.text =
            HtmlCompat.fromHtml(htmlAsSpanned, HtmlCompat.FROM_HTML_MODE_COMPACT)
        fragment.binding.lytView.gone()
        fragment.binding.shimmerSearch.shimmerSearchAll.visible()
        val data = fragment.contentVM
            .fetchSearchAll(
                s1,
                s,
                lng,
                apiHelper.getMapBaseForm(activity)
            )
        // The activity is the lifecycle owner, so this observer follows the activity's lifecycle
        // rather than the fragment's view. The previous search's LiveData stops being observed.
        fragment.searchAllLiveData?.removeObservers(activity)
        fragment.searchAllLiveData = data
        data.observe(activity) { resource ->
            handleApiCallback(fragment, activity, resource!!, false,
                object : RemoteCallback<String> {
                    override fun failed_callback(id: Int, token: String) {}
                    override fun do_callback(id: Int, token: String) {
                        // do_callback reruns the whole load with the token it is given, including
                        // the one second delay and a new LiveData.
                        fragment.loadListAll(token, s, lng)
                    }
                }, { response, code ->
                    if (code == RC().SUCCESS && response != null) {
                        fragment.populateResults(activity, response.data?.search_all ?: return@handleApiCallback
                        )
                    }
                }
            )
        }
    }
}
