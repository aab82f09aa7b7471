/*
 * Runs a food search screen that switches between a main layout and a result layout. The main
 * layout holds recent searches, popular keyword chips and a category grid. The result layout holds
 * two tab pages, SearchTabRestoFragment and SearchTabMenuFragment. Debounced typing in the search
 * field decides which layout shows: once the trimmed text reaches three characters, the selected
 * page searches, the keyword goes into local history and the result layout appears. Every search
 * reads the shared fields currentKeyword, orderBy, filterList and distance, and the filter dialog
 * writes them back. Categories, popular config and history load only on the first view creation.
 */
package com.lorneto.food.ui.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.local.entity.Search
import com.selrizo.lorneto.core.data.response.lorneto.CategoryMenu
import com.selrizo.lorneto.core.data.response.lorneto.CategoryMenuResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.data.response.lorneto.PopulerKeyword
import com.selrizo.lorneto.core.data.response.lorneto.SearchConfig
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.food.R
import com.lorneto.food.adapter.AllCategoryAdapter
import com.lorneto.food.adapter.search.BaseMenuFoodFragment
import com.lorneto.food.adapter.search.SearchLastAdapter
import com.lorneto.food.adapter.search.SearchMenuFoodFragmentStateAdapter
import com.lorneto.food.databinding.FragmentSearchFoodBinding
import com.lorneto.food.ui.home.GridSpacingItemDecoration
import com.lorneto.food.util.ListFilterHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Search state lives in fields on the fragment instance, while binding is inflated again for each
 * view, so state such as showingMain and fragments outlives a recreated view.
 */
class SearchFoodFragment : BaseFragment() {
    private lateinit var binding: FragmentSearchFoodBinding

    private lateinit var tabAdapter: SearchMenuFoodFragmentStateAdapter

    /**
     * Index into fragments for the page currently shown; the tab listener updates it, and the
     * debounce and filter callbacks read it.
     */
    private var selectedTabIndex = 0

    /**
     * Built lazily by ensureAnalytics because it needs the binding's context, which exists only
     * after onCreateView.
     */
    private var typingAnalytics: TypingAnalyticsHelper? = null

    /**
     * Set from the full history list in observeSearchHistory; true hides the recent-search layout
     * in updateLastSearchVisibility.
     */
    private var lastSearchEmpty = false

    val localVM: LocalViewModel by inject()
    private var lastSearches = mutableListOf<Search>()
    private var allCategories = listOf<ListCategory>()
    private var popularCategories = listOf<ListCategory>()
    private var popularKeywords = listOf<PopulerKeyword>()

    /**
     * True shows lytMain and false shows lytResult; the debounce listener flips it at the
     * three-character threshold.
     */
    private var showingMain = true

    /**
     * Guards loadData and the navigation keyword so that a view recreated after returning to this
     * screen does not reload or search again.
     */
    private var firstLoad = true

    /**
     * Untrimmed field text last accepted for search, or empty after the clear button; the filter
     * dialog searches again with this value.
     */
    private var currentKeyword = ""

    /**
     * orderBy, distance and filterList start at these defaults, are passed to every setupObserver
     * call, and are changed only through the filter dialog listener.
     */
    private var orderBy: String = ""
    private var distance: Int = 20000
    private var filterList: MutableList<String> = mutableListOf()

    /**
     * Wraps lastSearches at creation; later history emissions replace its contents through
     * insertData instead of rebuilding the adapter.
     */
    private val adapterLast: SearchLastAdapter by lazy {
        SearchLastAdapter(lastSearches, object : SearchLastAdapter.CallbackLast {
            override fun onClickClear(position: Int, search: Search) {
                val analyticParameters: HashMap<String, String> =
                    Device.getDeviceInfoMap(binding.root.context).apply {
                        put("removed_item_id", search.search)
                        put("page", pageName)
                        put("status", "last_search_removed")
                    }
                FirebaseHelper.sendLogEventMap(
                    binding.root.context,
                    apiHelper,
                    "user_remove_item",
                    analyticParameters
                )

                // Remove the entry from the local search history
                CoroutineScope(Dispatchers.IO).launch {
                    localVM.deleteSearch(search.searchId)
                }
            }

            override fun onClickList(position: Int, search: Search) {
                val analyticParameters: HashMap<String, String> =
                    Device.getDeviceInfoMap(binding.root.context).apply {
                        put("picked_item_id", search.search)
                        put("page", pageName)
                        put("status", "pick_last_search")
                    }
                FirebaseHelper.sendLogEventMap(
                    binding.root.context,
                    apiHelper,
                    "user_pick_item",
                    analyticParameters
                )

                // Setting the text fires the debounced listener, so picking a past search runs the
                // same path as typing it; the selection puts the cursor at the end.
                binding.edtSearch.setText(search.search)
                binding.edtSearch.setSelection(search.search.length)
                binding.edtSearch.requestFocus()
            }
        })
    }

    /**
     * Starts from a copy of allCategories, which is empty unless categories already arrived;
     * onCategoryMenuLoaded fills it later.
     */
    val adapterAllCategory: AllCategoryAdapter by lazy {
        AllCategoryAdapter(requireContext(), AllCategoryAdapter.typeRounded,
            allCategories.toMutableList(), object : AllCategoryAdapter.Callback {
                override fun onClickCategory(data: ListCategory, position: Int, view: View) {
                    openCategory(view.context, data, "food_category_selected_image")
                }

                // Top-tier clicks are ignored on this screen.
                override fun onClickTopTier(data: ListCategory, position: Int, view: View) {}
            })
    }


    /**
     * Shared by the toolbar back icon and the system back callback, so both leave the screen the
     * same way.
     */
    private fun onBack() {
        findNavController().popBackStack()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_back -> {
                onBack()
            }

            R.id.icon_filter -> {
                openFilterDialog()
            }

            else -> super.onClick(v)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchFoodBinding.inflate(inflater, container, false)
        activity?.let { StatusBar.changeToLightStatusBar(it) }
        setBaseToolbar(binding.lytToolbar)
        return binding.root
    }

    val navArgs by navArgs<SearchFoodFragmentArgs>()

    private val pageName = "search_food"

    private fun ensureAnalytics() {
        if (typingAnalytics == null) {
            typingAnalytics = TypingAnalyticsHelper(
                binding.root.context,
                pageName,
                "keyword_inserted",
                "keyword_erased",
                apiHelper
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view wiring sits inside this block, so no listeners, adapters or tabs are set up
        // when baseActivity is null.
        baseActivity?.let { activity ->
            // Register back press callback
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }
                })



            // Click listeners
            binding.iconBack.setOnClickListener(this)
            binding.iconFilter.setOnClickListener(this)

            binding.rvLastSearch.adapter = adapterLast

            binding.rvAllCategory.let {
                // Three columns here must match the span count given to GridSpacingItemDecoration,
                // or the spacing is computed for the wrong grid.
                it.layoutManager = GridLayoutManager(activity, 3)
                it.adapter = adapterAllCategory
                val spacing = it.resources.getDimensionPixelSize(R.dimen._6sdp)
                it.addItemDecoration(GridSpacingItemDecoration(3, spacing, false, 0))
            }

            // Clears the stored keyword and hides the icons first; the setText("") that follows
            // fires the debounce with an empty string, which falls below the threshold and brings
            // back the main layout.
            binding.iconClear.setOnClickListener {
                currentKeyword = ""
                binding.iconFilter.gone()
                binding.iconClear.gone()
                ensureAnalytics()
                typingAnalytics?.processAnalyticsInstantErase("keyword_erased_instantly")
                binding.edtSearch.setText("")
            }

            // Keyword search typing listener
            binding.edtSearch.afterTextChangedDebounce(1000, {

            }) { txt ->
                binding.iconClear.visibility = if (txt.length > 0) View.VISIBLE else View.GONE

                // Typing analytics gets every debounced value, including ones too short to search.
                ensureAnalytics()
                typingAnalytics?.processAnalytics(txt.trim())


                // Example: "pi" has a trimmed length of 2 and returns to the main layout, while
                // "pizza" searches; surrounding spaces do not count toward the threshold.
                if (txt.trim().length >= 3) {
                    currentKeyword = txt
                    fragments[selectedTabIndex].isVerse = false
                    // Skips pages that already searched this trimmed text, so a repeated debounce
                    // with the same keyword neither queries again nor adds a duplicate history
                    // entry.
                    if (fragments[selectedTabIndex].currentSearch != txt.trim()) {
                        searchInTab(activity, binding.tabLayout.selectedTabPosition, txt.trim())

                        // The history insert runs off the main thread and only when a search
                        // actually started.
                        CoroutineScope(Dispatchers.IO).launch {
                            if (txt.trim().isNotEmpty())
                                localVM.insertSearch(Search(search = txt.trim()))
                        }

                        // Cleared right away so that the next updateLastSearchVisibility shows the
                        // recent layout without waiting for the history flow.
                        if (lastSearchEmpty) {
                            lastSearchEmpty = false
                        }

                        showingMain = false
                        updateVisibility()
                    }
                } else {
                    showingMain = true
                    updateVisibility()
                }
            }

            // The list survives view recreation and is filled once, so each page keeps its
            // currentSearch and currentLatLng between views.
            if (fragments.isEmpty()) {
                fragments.addAll(
                    arrayListOf<BaseMenuFoodFragment>(
                        SearchTabRestoFragment(activity, viewLifecycleOwner),
                        SearchTabMenuFragment(activity, viewLifecycleOwner)
                    )
                )
            }

            // The adapter receives the same list instance, so a tab position is also the index
            // into fragments.
            tabAdapter = SearchMenuFoodFragmentStateAdapter(
                childFragmentManager,
                lifecycle,
                fragments
            )
            val tabLayout = binding.tabLayout
            val viewPager = binding.viewPager
            (viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
            // With only two pages, a limit of 2 keeps both pages created once the pager is laid
            // out.
            viewPager.offscreenPageLimit = 2
            viewPager.adapter = tabAdapter
            val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                bindTabTitle(tab, position)
            }
            // TabLayoutMediator needs the pager adapter set before attach, which is why
            // viewPager.adapter is assigned first.
            tabLayoutMediator.attach()

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        selectedTabIndex = tab.position

                        // Example: after "sushi" is searched on the first tab, switching to the
                        // second tab, whose currentSearch is still empty, searches "sushi" there
                        // if that page is visible.
                        if (fragments[tab.position].currentSearch != binding.edtSearch.text?.trim()
                                .toString() && fragments[tab.position].isVisible
                        ) {
                            searchInTab(
                                activity,
                                tab.position,
                                binding.edtSearch.text?.trim().toString()
                            )
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })



            // Applies showingMain, which a recreated view may have kept as false, and renders
            // chips from any keywords already loaded.
            updateVisibility()

            if (firstLoad) {
                loadData(activity)

                // The navigation keyword fires the debounce like typed text, so the screen can
                // open straight into results.
                if (navArgs.keyword.isNotEmpty()) {
                    binding.edtSearch.setText(navArgs.keyword)
                }
            }

            firstLoad = false
        }

    }

    /**
     * Runs the permission helper first, but ignores its result and reads the stored location,
     * turning each coordinate to a double with 0.0 as the default. The page's currentSearch and
     * currentLatLng are set before setupObserver, and the tab listener and debounce comparisons
     * depend on them.
     */
    fun searchInTab(act: Activity, tabIndex: Int, keyword: String) {
        PermissionHelper(act).requestLocationPermissionsV3 { _ ->
            val latLng = LatLng(
                apiHelper.dataLocation.latitude.toDouble(0.0),
                apiHelper.dataLocation.longitude.toDouble(0.0)
            )
            fragments[tabIndex].currentSearch = keyword
            fragments[tabIndex].currentLatLng = latLng
            fragments[tabIndex].setupObserver(keyword, orderBy, filterList, distance, latLng)
        }


    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        // ITEM_TITLE needs one entry for each page in fragments, because the position indexes it
        // directly.
        tab.text = tabAdapter.ITEM_TITLE[position]
    }


    /**
     * The dialog opens with the current orderBy, filterList and distance, and its listener writes
     * the user's choices back into these fields.
     */
    private fun openFilterDialog() {
        baseActivity?.let {
            ListFilterHelper.openFilterDialog(
                it,
                apiHelper,
                lifecycleScope,
                true,
                pageName,
                true,
                false,
                true,
                true,
                true,
                true,
                true,
                orderBy,
                filterList,
                distance,
                object : ListFilterHelper.ListFilterListener {
                    override fun onFirstPostActions(filter: List<String>) {
                        // Only stores the filters; no search runs until onSecondPostActions.
                        filterList = filter.toMutableList()
                    }

                    override fun onSecondPostActions(filter: List<String>) {
                        fragments[selectedTabIndex].isVerse = false
                        // Searches the selected page again with currentKeyword, which stays
                        // untrimmed and is empty after the clear button.
                        searchInTab(it, selectedTabIndex, currentKeyword)
                    }

                    override fun onDistanceFilterChanged(distance: Int) {
                        this@SearchFoodFragment.distance = distance
                    }

                    override fun onOrderByChanged(orderBy: String) {
                        this@SearchFoodFragment.orderBy = orderBy
                    }

                })
        }
    }

    /**
     * Owned by this fragment and shared with tabAdapter; the debounce, tab and filter callbacks
     * index it by tab position.
     */
    val fragments = ArrayList<BaseMenuFoodFragment>()

    /**
     * Logs the pick, then navigates to foryouFragment with the category and empty string and
     * boolean extras. Any exception from logging or navigation is printed and sent to Crashlytics,
     * so the screen stays open.
     */
    fun openCategory(context: Context, data: ListCategory, statusAnalytics: String) {
        try {
            val analyticParameters: HashMap<String, String> =
                Device.getDeviceInfoMap(context).apply {
                    put("picked_item_id", data.kategori_menu)
                    put("status", statusAnalytics)
                    put("page", pageName)
                }
            FirebaseHelper.sendLogEventMap(context, apiHelper, "user_pick_item", analyticParameters)

            findNavController().navigate(
                R.id.foryouFragment,
                bundleOf(
                    "categoryMenu" to data,
                    "categoryString" to "",
                    "isRecommend" to false,
                    "search_text" to ""
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Called only on the first view creation, which keeps network requests and the history
     * collector from being registered again.
     */
    private fun loadData(act: Activity) {
        fetchCategoryMenu(act, apiHelper.tokenGlobal)
        fetchPopularConfig(act)
        observeSearchHistory()
    }

    fun fetchPopularConfig(act: Activity) {
        // The lambda shows an error dialog on failure; the result is observed with the fragment
        // itself as lifecycle owner, not viewLifecycleOwner.
        firebaseVM.fetchSearchCategoryPopularConfig {
            ErrorHelper().showDialogError(act)
        }.observe(this) { onPopularConfig(it) }
    }

    private fun onPopularConfig(o: Any) {
        // The config is turned back into text with toString and parsed by Gson, so this works only
        // if that string is valid JSON for SearchConfig.
        val data = Gson().fromJson(o.toString(), SearchConfig::class.java)
        popularKeywords = data.populer_keyword
        renderPopularChips(data.populer_keyword)
    }

    /**
     * Rebuilds the chips from scratch on each call, adding one chip for every id_kota entry equal
     * to the current location's id_kota. Example: a keyword with id_kota ["3","7"] and location 7
     * gets one chip. If the location matches neither, the keyword is skipped.
     */
    fun renderPopularChips(data: List<PopulerKeyword>) {
        baseActivity?.let {
            binding.chipGroup.removeAllViews()
            for (i in data) {
                for (j in i.id_kota) {
                    if (j.toInt() == apiHelper.dataLocation
                            .id_kota
                    ) {
                        val chip = (layoutInflater.inflate(
                            R.layout.component_chip_category,
                            binding.chipGroup,
                            false
                        ) as Chip).apply {
                            text = i.keyword
                            isCheckable = false
                            isClickable = true
                        }
                        binding.chipGroup.addView(chip)
                    }
                }
            }
            // Click listeners are attached after all chips exist, and every child is cast to Chip.
            for ((i, v) in binding.chipGroup.children.withIndex()) {
                (v as Chip).setOnClickListener { onChipClick(v) }
            }

            // Rendering chips also refreshes the recent-search layout, so every updateVisibility
            // call does this too.
            updateLastSearchVisibility()
        }

    }

    private fun onChipClick(chip: Chip) {
        // Like a history pick, this goes through the debounced listener to search.
        binding.edtSearch.setText(chip.text)
    }

    fun observeSearchHistory() {
        // Collects only while the fragment is resumed, and each emission replaces the shown list.
        lifecycleScope.launchWhenResumed {
            localVM.fetchSearch().collect { lista ->
                lastSearchEmpty = lista.size == 0
                // Example: with 8 stored searches, lastSearchEmpty is false and the adapter shows
                // the first 5 in the order emitted.
                lastSearches = lista.take(5).toMutableList()
                adapterLast.insertData(lastSearches)
                updateLastSearchVisibility()
            }
        }
    }

    fun updateLastSearchVisibility() {
        if (lastSearchEmpty) {
            binding.lytLastSearch.gone()
        } else {
            binding.lytLastSearch.visible()
        }
    }

    private fun fetchCategoryMenu(activity: Activity, token: String) {
        // Observed with the activity as lifecycle owner, so updates arrive while the activity is
        // alive, even across views of this fragment.
        mainVM.postCategoryMenu(token, apiHelper.getBaseForm(activity))
            .observe(activity as LifecycleOwner) { resource ->
                handleApiCallback(activity, resource!!, true, object :
                    RemoteCallback<String> {
                    override fun do_callback(id: Int, t: String) {
                    }

                    override fun failed_callback(id: Int, t: String) {
                    }
                }) { response: CategoryMenuResponse?, code: Int ->
                    if (code == RC().SUCCESS && response != null) {
                        response.data?.let { onCategoryMenuLoaded(it) }
                    }
                }
            }
    }

    private fun onCategoryMenuLoaded(data: CategoryMenu) {
        allCategories = data.kategori_all
        popularCategories = data.kategori_populer
        // Replaces the grid data with the full category list; popularCategories is stored here but
        // not rendered anywhere.
        adapterAllCategory.insertData(data.kategori_all as MutableList<ListCategory>)
    }

    /**
     * The filter icon shows only in the result layout, and the chips are rendered again on every
     * call.
     */
    private fun updateVisibility() {
        if (showingMain) {
            binding.lytMain.visible()
            binding.lytResult.gone()
            binding.iconFilter.gone()
            updateLastSearchVisibility()
        } else {
            binding.lytMain.gone()
            binding.lytResult.visible()
            binding.iconFilter.visible()
        }
        renderPopularChips(popularKeywords)
    }
}
