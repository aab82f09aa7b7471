/*
 * Drives a tabbed search screen in which one text field feeds five child search pages, a list of
 * past searches and up to five category chips. Typing is debounced: once the trimmed text reaches
 * three characters, the selected page runs a location-based search and the keyword is saved to
 * local history. Switching tabs re-runs the same keyword on the new page if that page has not
 * searched it yet. The flags searchAllowed, lastSearchEmpty and initialLoad decide which layouts
 * are shown, both while typing and when the view is rebuilt.
 */
package com.selrizo.lorneto.ui.search

import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.Search
import com.selrizo.lorneto.core.data.response.lorneto.CategoryMenu
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.databinding.SearchFragmentBinding
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorneto.food.adapter.search.SearchLastAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SearchFragment : BaseFragment(), View.OnClickListener, SearchItemInterface {

    /**
     * Index of the selected tab and of its page in fragments; onResume reselects it, and the
     * debounce handler uses it to pick the page to mark and compare.
     */
    var currentPosition: Int = 0


    /**
     * Logs a "user_pick_tab" event built from the device info map plus page and status, e.g.
     * status "<title>_picked" from the tab listener.
     */
    private fun logTabPicked(status: String){
        val context = binding.tabLayout.context
        val extra = Device.getDeviceInfoMap(binding.tabLayout.context)

        extra["page"] = pageName
        extra["status"] = status
        FirebaseHelper.sendLogEventMap(
            context,
            apiHelper,
            "user_pick_tab",
            extra
        )
    }
    /**
     * A back press first empties a non-empty search field, and only pops the back stack when the
     * field is already empty.
     */
    fun onBack() {
        if (!binding.edtSearch.text.isNullOrEmpty()) {
            binding.edtSearch.setText("")
        } else {
            findNavController().popBackStack()
        }
    }


    private lateinit var binding: SearchFragmentBinding

    private lateinit var adapter: SearchFragmentStateAdapter

    private var typingAnalytics: TypingAnalyticsHelper? = null

    /**
     * Built on first access, which is the rvLastSearch assignment in onViewCreated; the list it is
     * given is whatever lastSearches holds at that moment, and updateLastSearches later pushes new
     * data through insertData.
     */
    private val adapterLast: SearchLastAdapter by lazy {
        SearchLastAdapter(lastSearches, object : SearchLastAdapter.CallbackLast {
            // Logs the removal, then deletes the row by searchId on an IO coroutine; the adapter
            // list is not edited here, so the shown list changes only when updateLastSearches
            // receives new data from fetchSearch.
            override fun onClickClear(position: Int, search: Search) {

                val context = binding.root.context
                val extra = Device.getDeviceInfoMap(binding.root.context)

                extra["removed_item_id"] = search.search
                extra["page"] = pageName
                extra["status"] = "last_search_removed"
                FirebaseHelper.sendLogEventMap(
                    context,
                    apiHelper,
                    "user_remove_item",
                    extra
                )

                CoroutineScope(Dispatchers.IO).launch {
                    localVM.deleteSearch(search.searchId)
                }
            }

            // Logs the pick and puts the stored keyword in the field with the cursor at its end;
            // the text change then reaches the debounced handler, which runs the search if the
            // keyword is at least three characters long.
            override fun onClickList(position: Int, search: Search) {

                val context = binding.root.context
                val extra = Device.getDeviceInfoMap(binding.root.context)

                extra["picked_item_id"] = search.search
                extra["page"] = pageName
                extra["status"] = "pick_last_search"

                FirebaseHelper.sendLogEventMap(
                    context,
                    apiHelper,
                    "user_pick_item",
                    extra
                )

                binding.edtSearch.setText(search.search)
                binding.edtSearch.setSelection(search.search.length)
                binding.edtSearch.requestFocus()
                searchAllowed = false
            }
        })
    }
    /**
     * Resolved lazily through Koin with synchronized initialization.
     */
    val localVM: LocalViewModel by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )
    /**
     * Page list whose index is the tab position; onViewCreated fills it in the order resto, video,
     * user, menu, all, and every fragments[position] lookup depends on that order.
     */
    val fragments = ArrayList<BaseSearchFragment>()


    /**
     * Latest past-search rows, replaced as a whole by updateLastSearches.
     */
    private var lastSearches: MutableList<Search> = mutableListOf()

    /**
     * Popular categories from the last successful load, kept so setupChips can rebuild chips when
     * the view is created again.
     */
    private var categories: List<ListCategory> = listOf()

    /**
     * True only until the first onViewCreated finishes; later view creations restore visibility
     * from the flags below.
     */
    private var initialLoad: Boolean = true

    /**
     * When true, a rebuilt view recomputes the empty/search layout; a search that has run sets it
     * to false, while short input and chip clicks set it back to true.
     */
    private var searchAllowed: Boolean = true

    /**
     * Mirrors whether the past-search list is empty, so a rebuilt view can show or hide
     * lytLastSearch before the flow emits.
     */
    private var lastSearchEmpty: Boolean = true

    private val pageName = "search"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFragmentBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar)
        return binding.root
    }

    /**
     * Reselects the remembered tab on return, e.g. after coming back from the post viewer opened
     * by onVideoListClicked.
     */
    override fun onResume() {
        super.onResume()
        binding.tabLayout.getTabAt(currentPosition)?.select()
    }

    /**
     * Opens the post viewer with the whole result list as an array, the keyword and the tapped
     * item's index, passing "" and 2 as the first and fourth arguments.
     */
    override fun onVideoListClicked(data: ArrayList<EatlinePosting>, currentPosition: Int,keyword:String) {
        val action =
            SearchFragmentDirections.actionSearchFragmentToNavigationViewPost(
                "",
                data.toTypedArray(),
                keyword,
                2,
                currentPosition
            )
        findNavController().navigate(action)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All setup runs only when baseActivity is non-null, because the child pages, the adapter
        // and the category request all need it.
        baseActivity?.let {

            StatusBar.changeToLightStatusBar(it)
            // Tied to viewLifecycleOwner, so it is removed with the view; it turns itself off
            // after handling one press, and later presses go to the dispatcher's other callbacks.
            it.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                })

            // Another screen can hand back a keyword under "currentSearch"; it is written into the
            // field and reset to "" so the same value is not applied again on the next
            // observation.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                "currentSearch"
            )?.observe(viewLifecycleOwner) { key ->
                if (key.isNotEmpty()) {
                    binding.edtSearch.setText(key)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "currentSearch",
                        ""
                    )
                }
            }

            binding.iconBack.setOnClickListener(this)

            binding.tilSearch.setEndIconOnClickListener { onClearClicked(it) }

            // Fires 1000 ms after typing stops, and every field change gets here, including
            // setText from chips, past searches, clearing and the saved-state keyword.
            binding.edtSearch.afterTextChangedDebounce(
                1000L,
                input = {

                    initAnalytics()
                    typingAnalytics?.processAnalytics(it.trim().toString())
                    if (it.trim().toString().length >= 3) {

                        // Example: "pi" has length 2, so the else branch clears the page's
                        // currentSearch and shows the empty layout; "pizza" reaches this branch
                        // and runs only if the page has not already searched "pizza".
                        fragments[currentPosition].isVerse = false

                        if (fragments[currentPosition].currentSearch != it.trim().toString()) {
                            // Uses the tab layout's selected position, while the lines above use
                            // currentPosition; these hold the same value once onTabSelected has
                            // run.
                            runSearch(binding.tabLayout.selectedTabPosition, it.trim().toString())

                            // Store the keyword in the local search history
                            CoroutineScope(Dispatchers.IO).launch {

                                if (it.trim().toString().isNotEmpty()) {
                                    localVM.insertSearch(Search(search = it.trim().toString()))
                                }
                            }

                            searchAllowed = false

                            if (lastSearchEmpty) {
                                lastSearchEmpty = false
                            }
                        }
                    } else {

                        searchAllowed = true
                        fragments[currentPosition].currentSearch = ""
                        updateSearchVisibility()
                    }
                },
                beforeAction = {
                })

            binding.edtSearch.requestFocus()
            binding.edtSearch.setSelection(binding.edtSearch.text.toString().length)

            // Each page gets the activity and viewLifecycleOwner; the video and all pages also get
            // this fragment as SearchItemInterface, and the all page gets a callback that can
            // select another tab.
            fragments.addAll(
                arrayListOf(
                    SearchRestoFragment(it,viewLifecycleOwner),
                    SearchVideoFragment(it,viewLifecycleOwner, this),
                    SearchUserFragment(it,viewLifecycleOwner),
                    SearchMenuFragment(it,viewLifecycleOwner),
                    SearchAllFragment(
                        it,viewLifecycleOwner,
                        object : SelectPageSearch {
                            override fun selectedPage(position: Int) {
                                binding.tabLayout.getTabAt(position)?.select()
                            }

                        },
                        this
                    )
                )
            )

            adapter = SearchFragmentStateAdapter(
                childFragmentManager,
                lifecycle,
                it,
                fragments,viewLifecycleOwner
            )

            loadCategories(it, apiHelper.tokenGlobal)

            val tabLayout = binding.tabLayout
            val viewPager = binding.viewPager

            (viewPager.getChildAt(0) as RecyclerView).layoutManager?.isItemPrefetchEnabled = false
            (viewPager.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
            viewPager.offscreenPageLimit = 5

            viewPager.adapter = adapter

            val tabConfigurationStrategy =
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    configureTab(tab, position)
                }

            // Attaching the mediator creates one tab per adapter item, with titles taken from
            // configureTab.
            TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy).attach()

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Example: after "pizza" is searched on tab 0, picking tab 2, whose
                        // currentSearch is still "", logs the pick and runs runSearch(2, "pizza");
                        // a page that is not visible yet is skipped.
                        logTabPicked("${(adapter.ITEM_TITLE[it.position]).lowercase()}_picked")
                        currentPosition = it.position
                        if (fragments[it.position].currentSearch != binding.edtSearch.text?.trim()
                                .toString() && fragments[it.position].isVisible
                        ) {
                            runSearch(it.position, binding.edtSearch.text?.trim().toString())
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

            binding.rvLastSearch.adapter = adapterLast

            // Collects the past-search flow while the fragment is resumed and suspends collection
            // while it is not.
            lifecycleScope.launchWhenResumed {
                localVM.fetchSearch().collect {
                    updateLastSearches(it)
                }
            }

            // On the first creation, the layout follows the current text; after a rebuild it is
            // recomputed only when no search has run, and the past-search block is restored from
            // lastSearchEmpty.
            if (initialLoad) {
                updateSearchVisibility()
            } else {
                if (searchAllowed) {
                    updateSearchVisibility()
                }

                binding.lytLastSearch.visibility = if (lastSearchEmpty) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }


            // Shows chips from cached categories right away; loadCategories rebuilds them when its
            // response arrives.
            setupChips(categories)

            // The mediator's first selection can happen before the tab listener is added, so tab 0
            // is logged here directly.
            logTabPicked("${(adapter.ITEM_TITLE[0]).lowercase()}_picked")

            initialLoad = false

        }
    }


    /**
     * Suspend only so it can be called from the flow collector; it shows or hides the past-search
     * block by the adapter's item count and keeps lastSearchEmpty in step for view rebuilds.
     */
    private suspend fun updateLastSearches(list: List<Search>) {

        lastSearches = list.toMutableList()

        adapterLast.insertData(lastSearches)
        if (adapterLast.itemCount > 0) {
            binding.lytLastSearch.visible()
            lastSearchEmpty = false
        } else {
            binding.lytLastSearch.gone()
            lastSearchEmpty = true
        }
    }

    /**
     * Creates the typing analytics helper once per fragment instance, on the first debounce or
     * clear tap, using the view's context and the page name.
     */
    private fun initAnalytics() {

        if (typingAnalytics == null) {

            val scope = binding.root.context
            val page = pageName
            typingAnalytics = TypingAnalyticsHelper(scope,page,"keyword_inserted","keyword_erased",apiHelper)
        }
    }

    /**
     * Rebuilds the chip group with at most five chips, e.g. eight categories give chips for
     * indices 0 to 4; click handlers are attached in a second pass over the children, whose
     * indices match listKategori because chips were added in order.
     */
    private fun setupChips(listKategori: List<ListCategory>) {
        binding.chipGroup.removeAllViews()

        for (i in 0 until if (listKategori.size <= 5) listKategori.size else 5) {
            val chip = layoutInflater.inflate(
                R.layout.component_chip_search,
                binding.chipGroup,
                false
            ) as Chip
            chip.text = listKategori[i].kategori_menu
            chip.isCheckable = false
            chip.isClickable = true
            binding.chipGroup.addView(chip)
        }

        binding.chipGroup.children.forEachIndexed { i, view ->
            val chip = view as Chip
            chip.setOnClickListener {

                // Marks the visibility as recomputable, then sets the category name as the keyword
                // so the debounced handler searches it.
                searchAllowed = true

                val context = chip.context
                val extra = Device.getDeviceInfoMap(chip.context)

                extra["picked_item_id"] = listKategori[i].kategori_menu
                extra["status"] = "food_category_selected_text"
                extra["page"] = pageName

                FirebaseHelper.sendLogEventMap(
                    context,
                    apiHelper,
                    "user_pick_item",
                    extra
                )

                binding.edtSearch.setText(listKategori[i].kategori_menu)
                binding.edtSearch.setSelection(listKategori[i].kategori_menu.length)
            }
        }
    }

    /**
     * Records an instant erase before emptying the field; the emptied text then reaches the
     * debounced handler's short-input branch.
     */
    private fun onClearClicked(it: View) {
        initAnalytics()
        typingAnalytics?.processAnalyticsInstantErase("keyword_erased_instantly")
        binding.edtSearch.setText("")
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.ITEM_TITLE[position]
    }

    /**
     * Uses the same three-character threshold as the debounced handler: shorter trimmed text shows
     * lytEmpty and longer text shows lytSearch.
     */
    private fun updateSearchVisibility() {


        if (binding.edtSearch.text?.trim().toString().length >= 3) {
            binding.lytEmpty.gone()
            binding.lytSearch.visible()
        } else {
            binding.lytEmpty.visible()
            binding.lytSearch.gone()
        }
    }

    /**
     * Posts the category request and observes it for the view's lifetime; a failure goes through
     * onBack, which empties the field or leaves the screen.
     */
    private fun loadCategories(activity: Activity, token: String) {
        val paramsForm: BaseForm =
            apiHelper.getBaseForm(activity)

        val data = mainVM.postCategoryMenu(token, paramsForm)
        data.observe(viewLifecycleOwner) {
            handleApiCallback(
                activity,
                it,
                false,
                object : RemoteCallback<String> {
                    override fun do_callback(id: Int, t: String) {
                    }

                    override fun failed_callback(id: Int, t: String) {
                        onBack()
                    }

                },
                callback = { msg, code ->

                    if (code == RC().SUCCESS) {
                        // Chips are rebuilt only on the success code with non-null data; any other
                        // code leaves the current chips in place.
                        msg?.data?.let {
                            showCategories(it)
                        }
                    }

                }
            )
        }
    }

    private fun showCategories(data: CategoryMenu) {
        categories = data.kategori_populer

        setupChips(categories)
    }

    /**
     * The back icon navigates up without first clearing the text, unlike onBack; other views go to
     * the base handler.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.icon_back) {
            findNavController().navigateUp()
        } else {
            super.onClick(v)
        }
    }

    /**
     * The search itself runs inside the permission helper's callback, so its timing depends on
     * PermissionHelper; the visibility update below runs right after the request without waiting
     * for it.
     */
    fun runSearch(position: Int, keyword: String) {

        baseActivity?.let {
            PermissionHelper(it).requestLocationPermissionsV3() {

                val latLng = LatLng(
                    apiHelper.dataLocation.latitude.toDouble(0.0),
                    apiHelper.dataLocation.longitude.toDouble(0.0)
                )

                // Keyword and position are stored before setupObserver so the equality checks in
                // the debounce handler and the tab listener can see this page has already searched
                // the keyword.
                fragments[position].currentSearch = keyword
                fragments[position].currentLatLng = latLng

                fragments[position].setupObserver(keyword, latLng)

            }

            updateSearchVisibility()
        }
    }
}
