/*
 * Shows one restaurant's detail header, its menu grouped by category and a search over that menu.
 * It also applies cart changes handed back by other screens. Detail and product data go into
 * restoViewModel through parseData and parseProdukData. Collectors on restoViewModel then fill the
 * chips, the open and close labels and the menu adapter. Scrolling the menu rewrites the category
 * label and, when a category's inner list reaches its last row, asks setupProdukResto for the next
 * page, which insertProdukData appends. Cart changes arrive as JSON strings, from the navigation
 * SavedStateHandle or from addToCart, and updateCartItem applies them to both the menu and the
 * search results.
 */
package com.lorneto.food.ui.resto

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrizo.eatline.hashtag.activities.HashtagListActivity
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline.soundpage.activities.SoundPostListActivity
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.hideKeyboard
import com.selrizo.lorneto.core.data.extensions.UIExtensions.setTextColorStatusBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.slideDown
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CartForm
import com.selrizo.lorneto.core.data.response.lorneto.DataDetailRestoV3
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.KategoriMenu
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.PromoDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.PromoResto
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.handleApiErrorResponse
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.kickToReferralWebview
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.HomeType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.lorneto.food.R
import com.lorneto.food.adapter.resto.ProdukRestoAdapter
import com.lorneto.food.adapter.resto.RestoPromoAdapter
import com.lorneto.food.adapter.resto.RestoPromoOtherAdapter
import com.lorneto.food.databinding.FragmentRestoBinding
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The fragment registers itself as the app bar's offset listener and as the click listener for the
 * header buttons and the floating cart. It also implements ShareViewModel.ShareListener.
 */
class RestoFragment : RestoBaseFragment(), AppBarLayout.OnOffsetChangedListener,
    View.OnClickListener, ShareViewModel.ShareListener {

    /**
     * Assigned in getLayout. Every view access below assumes getLayout has already run.
     */
    lateinit var binding: FragmentRestoBinding
    lateinit var adapterPromo: RestoPromoAdapter
    /**
     * Started in onAttach and handed to traceScreenLoadTime at the end of onViewCreated, so
     * onAttach must run first.
     */
    private lateinit var loadTrace: Trace
    val argsLazy: RestoFragmentArgs by navArgs()

    /**
     * In this file it is only ever reset to 0, inside the swipe-refresh listener.
     */
    private var lastOffset = 0f

    /**
     * Running sum of downward scroll deltas. updateCategoryOnScrollDown compares it with a child's
     * y position and resets it to 0 each time the category label is rewritten.
     */
    private var scrollDistance = 0

    /**
     * Filled asynchronously from the food config in onViewCreated and passed to both adapters on
     * every insertData call. It stays empty until the config callback runs.
     */
    var keywordMenu: List<String> = ArrayList()

    /**
     * Backing list for adapterPromo, which is created in onViewCreated.
     */
    var promoList: MutableList<PromoResto> = mutableListOf()

    /**
     * Holds the collector started by observeData. A repeat call cancels it first, so observeData
     * never leaves more than one of its own collectors running.
     */
    private var dataObserveJob: Job? = null

    /**
     * Sets the status-bar text colour before any view exists. onOffsetChanged and getSearchMenu
     * apply it again as the header changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.let { setTextColorStatusBar(it) }
    }

    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentRestoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getCountCart(): ConstraintLayout {
        return binding.lytFloatingCart
    }

    override fun getCountCartView(): TextView {
        return binding.tvCountCart
    }

    override fun getPriceCartView(): TextView {
        return binding.tvCountPrice
    }

    /**
     * Copies the navigation arguments into restoViewModel and into fields. When isLoginUser is not
     * "1" an empty User is used, so addToCart later reads that empty user's id_user.
     */
    override fun getDataFromArgs() {
        restoViewModel.setIdMerchant(argsLazy.idMerchant)
        isShareMenu = argsLazy.isShareMenu
        idProduk = argsLazy.idProduk
        user = if (apiHelper.isLoginUser() == "1") {
            apiHelper.dataUser
        } else {
            User()
        }
    }

    /**
     * Both routes to the food detail screen pass the merchant id, availability, isOutOfRange,
     * isClosed and the category id. This one passes no variant and forwards isJastip, while
     * getNavToFoodVarian passes the chosen variant and a fixed 0 in the same slot. Both read
     * restoViewModel.data with !!, so the detail must already be set.
     */
    override fun getNavToFood(
        data: DataProdukResto,
        detail: ProdukDetailResto,
        isJastip: Int
    ): NavDirections {
        val action = RestoFragmentDirections.actionRestoFragmentToFoodDetailFragment(
            detail, restoName, restoViewModel.data.value!!.id_merchant.toLong(), null,
            "", null, 0, detail.is_available.toLong(), isOutOfRange, isClosed, isJastip, data.id_kategori)
        return action
    }

    override fun getNavToFoodVarian(
        data: DataProdukResto,
        detail: ProdukDetailResto,
        variant: ListEditVarian?
    ): NavDirections {
        val action = RestoFragmentDirections.actionRestoFragmentToFoodDetailFragment(
            detail, restoName, restoViewModel.data.value!!.id_merchant.toLong(), variant, "", null, 0, detail.is_available.toLong(), isOutOfRange, isClosed, 0, data.id_kategori)
        return action
    }

    /**
     * In search mode the main coordinator is hidden and the previous query is restored with the
     * cursor at its end. Swipe refresh is disabled so a pull gesture cannot reload the menu
     * underneath. The result list is shown only for queries longer than two characters, the same
     * threshold the debounced search uses. Leaving search mode shows the coordinator again and
     * re-enables refresh.
     */
    override fun getSearchMenu() {
        if (isSearch) {
            binding.rvMenuSearch.visibility = if (binding.edtSearch.text?.length!! > 2) View.VISIBLE else View.GONE
            binding.coordinator.visibility = View.GONE
            binding.lytSearch.visibility = View.VISIBLE
            binding.tilSearch.editText?.setText(lastSearch)
            binding.tilSearch.editText?.setSelection(lastSearch.length)
            if (isSearch) {
                binding.tilSearch.editText?.requestFocus()
            }

            activity?.window?.let { setTextColorStatusBar(it) }

            binding.swipeLayout.isEnabled = false

        } else {
            binding.coordinator.visibility = View.VISIBLE
            binding.lytSearch.visibility = View.GONE
            binding.swipeLayout.isEnabled = true
        }
    }

    /**
     * Appends a fetched page of products to the given category. It then clears isLoading on the
     * category row at position once that page is in.
     */
    override fun insertProdukData(position: Int, category: Int, data: List<DataProdukResto>) {
        restoViewModel.setInsertProduct(category, data)
        restoViewModel.getProduct(position).isLoading = false
    }

    /**
     * The hashtag screen (10041) and the sound screen (10042) are started from processAction, and
     * their results loop back into processAction, so navigation can chain through them. For 10046
     * a returned user_id wins over an action extra. Any other request code goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10041 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("action")) {
                    processAction(data)
                }
            }
            10042 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("action")) {
                    processAction(data)
                }
            }
            10046 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("user_id")) {
                        goToOtherProfile(data.getStringExtra("user_id")?:"", "")
                    } else if (data.hasExtra("action")) {
                        processAction(data)
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The trace name is the class's simple name lowercased plus "_loadtime". For this class that
     * gives "restofragment_loadtime".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadTrace = FirebasePerformance.startTrace(RestoFragment::class.java.simpleName.lowercase()+"_loadtime")
    }

    /**
     * Handles every click registered in onViewCreated. The info, rating and profile branches read
     * restoViewModel.data with !!, so they assume the detail is already loaded.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.menu_category_filter -> {
                openFilterDialog()
            }
            R.id.icon_back -> {
                onBack()
            }
            // Clears the query and its visibility state before leaving, so search starts empty
            // next time. It then hides the keyboard.
            R.id.icon_back_search -> {
                lifecycleScope.launch {
                    lastSearch = ""
                    updateSearchVisibility(lastSearch)
                    binding.tilSearch.editText?.setText(lastSearch)
                    onBack()
                    baseActivity?.let { binding.edtSearch.hideKeyboard(it) }
                }
            }
            R.id.icon_share -> {
                shareResto()
            }
            // Both search icons only switch on isSearch. getSearchMenu then swaps the layouts.
            R.id.icon_search,
            R.id.icon_search2-> {
                isSearch = true
                getSearchMenu()
            }
            R.id.iv_info_detail, R.id.btn_detail -> {
                val action = RestoFragmentDirections.actionRestoFragmentToRestoLocationFragment(
                    restoViewModel.data.value!!.image_resto,
                    restoViewModel.data.value!!.username,
                    restoViewModel.data.value!!.id_merchant,  isNew, restoViewModel.data.value!!.is_jastip
                )
                findNavController().navigate(action)
            }
            R.id.btn_rating -> {
                val action = RestoFragmentDirections.actionRestoFragmentToRestoRatingFragment(
                    restoViewModel.data.value!!.id_merchant,  isNew, rating
                )
                findNavController().navigate(action)
            }
            R.id.icon_cart -> {
                // popUpTo restoFragment with inclusive set to false removes destinations stacked
                // above this fragment but keeps it. Going back from the cart therefore returns
                // here.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.restoFragment, false)
                    .build()
                findNavController().navigate(R.id.cartFragment, null, navOptions)
            }
            // Same navigation as icon_cart, so the floating cart and the header cart icon behave
            // identically.
            R.id.lyt_floating_cart -> {
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.restoFragment, false)
                    .build()
                findNavController().navigate(R.id.cartFragment, null, navOptions)
            }
            // Opens the merchant's profile. A Friend is built from the detail (business id, name,
            // username, empty photo, accountType 1), serialised with Gson, URL-encoded and placed
            // as a path segment of the profile deep link.
            R.id.btn_profile -> {
                val resto = restoViewModel.data.value!!
                val gsonFriend = Gson()
                val userProfile = Friend().apply {
                    business_id = resto.id_merchant.toString()
                    name = resto.nama_merchant
                    username = resto.username
                    photo = ""
                    accountType = 1
                }
                val friendString = gsonFriend.toJson(userProfile, Friend::class.java)
                val encodedFriendString: String = friendString.urlEncoder(StandardCharsets.UTF_8.toString())
                val urlBeranda = "android-app://com.selrizo.profile/otherProfileFragment/$encodedFriendString/false"
                val uriAction = Uri.parse(urlBeranda)
                val request = NavDeepLinkRequest.Builder.fromUri(uriAction).build()
                findNavController().navigate(request)
            }
        }
    }

    /**
     * Passes the filter dialog only the categories that currently hold at least one loaded
     * product. Each is copied with an empty product list, so only id, name and count are encoded
     * into the link's category query. Example: of three categories, one with no loaded rows, the
     * query carries a two-element JSON array. The restaurant name is URL-encoded into the path.
     */
    fun openFilterDialog(){
        val table: MutableList<DataProdukResto> = arrayListOf()
        restoViewModel.product.value!!.let {
            it.forEach { p ->
                if(p.produk.isNotEmpty()){
                    table.add(DataProdukResto(p.id_kategori, p.nama_kategori, p.jumlah_produk, produk = ArrayList()) )
                }
            }
        }
        //open filter
        val restoName: String = restoName.urlEncoder(StandardCharsets.UTF_8.toString())
        val encodedCategory: String = table.toJson().urlEncoder(StandardCharsets.UTF_8.toString())
        val urlBerandaAcc = "android-app://com.selrizo.lorneto/restoFilterDialog/$restoName?category=$encodedCategory"
        val uriAction = Uri.parse(urlBerandaAcc)
        val request = NavDeepLinkRequest.Builder.fromUri(uriAction).build()
        findNavController().navigate(request)
    }

    /**
     * Lists the promos passed in inside a cancellable bottom sheet. Nothing happens while
     * baseActivity is null.
     */
    fun showOtherPromoDialog(promo: MutableList<PromoResto>){
        baseActivity?.let { act ->
            val mBottomSheetDialog = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)
            val sheetView: View = layoutInflater.inflate(R.layout.dialog_other_promo, null)
            mBottomSheetDialog.setCancelable(true)
            mBottomSheetDialog.setContentView(sheetView)

            val rvPromo = mBottomSheetDialog.findViewById<RecyclerView>(R.id.rv_promo)

            val adapter = RestoPromoOtherAdapter(act, promo)
            rvPromo?.adapter = adapter

            mBottomSheetDialog.show()
        }
    }

    /**
     * When the fragment is finally destroyed, replaces the detail in restoViewModel with an empty
     * DataDetailRestoV3 that carries an empty PromoDetailResto.
     */
    override fun onDestroy() {
        super.onDestroy()
        restoViewModel.setData(DataDetailRestoV3(promo = PromoDetailResto()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only acts in search mode, where it picks one of three states. A query of three or more
     * characters shows the list if adapterSearch has items and the empty view if not; a shorter
     * query hides both. Example: "ab" hides both even while older results are still in
     * adapterSearch.
     */
    fun updateSearchVisibility(value: String) {
        if (isSearch) {
            if (value.length > 2) {
                if (adapterSearch.itemCount > 0) {
                    binding.lytEmptySearch.root.gone()
                    binding.rvMenuSearch.visible()
                } else {
                    binding.lytEmptySearch.root.visible()
                    binding.rvMenuSearch.gone()
                }
            } else {
                binding.lytEmptySearch.root.gone()
                binding.rvMenuSearch.gone()
            }
        }
    }

    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0). The title
     * and category line fade in only when the visible height falls below 4.3 times the toolbar's
     * minimum height and the bar is fully collapsed; every other position fades them out over the
     * b_04 scrim. Example: height 600, minimum 100 and offset -200 leave 400, which is under 430.
     * With a totalScrollRange of 500, the title still stays hidden until the offset reaches -500.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        binding.swipeLayout.isEnabled = verticalOffset == 0

        val minimumHeight: Int = ViewCompat.getMinimumHeight(binding.collapsingToolbar)
        val min: Int = binding.lineInfo.top
        baseActivity?.let {
            if ((binding.collapsingToolbar.height + verticalOffset < minimumHeight * 4.3)) //visibility title
            {
                if (abs(verticalOffset) - binding.appBar.totalScrollRange == 0) {
                    binding.tvRestoName.animate().alpha(1f).duration = 150
                    binding.lineCategory.animate().alpha(1f).duration = 150
                    // withEndAction is set on a fresh animate() call after the alpha animation has
                    // started. The visibility change is tied to the end of that animation.
                    binding.lineCategory.animate().withEndAction(Runnable { binding.lineCategory.visible() })

                    binding.collapsingToolbar.setContentScrimResource(R.color.b_0)
                    it.window?.let { w -> setTextColorStatusBar(w) }
                    binding.coordinator.fitsSystemWindows = true
                } else {
                    binding.tvRestoName.animate().alpha(0f).duration = 150
                    binding.lineCategory.animate().alpha(0f).duration = 150
                    binding.lineCategory.animate().withEndAction(Runnable { binding.lineCategory.gone() })

                    binding.collapsingToolbar.setContentScrimResource(R.color.b_04)
                    it.window?.let { w -> setTextColorStatusBar(w) }
                    binding.coordinator.fitsSystemWindows = true
                }
            }
            else{
                binding.tvRestoName.animate().alpha(0f).duration = 150
                binding.lineCategory.animate().alpha(0f).duration = 150
                binding.lineCategory.animate().withEndAction(Runnable { binding.lineCategory.gone() })

                binding.collapsingToolbar.setContentScrimResource(R.color.b_04)
                it.window?.let { w -> setTextColorStatusBar(w) }
                binding.coordinator.fitsSystemWindows = true
            }
        }
    }

    /**
     * The listener is removed while paused and added back in onResume. Header animations and
     * refresh toggling therefore only run while the fragment is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        binding.appBar.removeOnOffsetChangedListener(this)
    }

    /**
     * Re-applies search mode on return, so the search layout and the saved query reappear.
     */
    override fun onResume() {
        super.onResume()
        if (isSearch) {
           getSearchMenu()
        }
        binding.appBar.addOnOffsetChangedListener(this)
    }

    /**
     * Wires the adapters, collectors, result observers and gesture handlers. Everything up to the
     * load trace, including the first fetch, observeData and the back-press callback, sits inside
     * baseActivity?.let, so none of it runs when baseActivity is null.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.let { act ->
            apiHelper.getConfigFood(act){
                keywordMenu = it.keyword_menu_unggulan
            }
            val navController = findNavController()

            binding.appBar.addOnOffsetChangedListener(this)

            ViewCompat.requestApplyInsets(binding.coordinator)

            // The stored range is read with a default of "0" and parsed with toInt into maxRange.
            preferenceVM.getSecureDataValue(PrefKey.BASE_MAX_RANGE, "0") { value ->
                maxRange = value.toInt()
            }

            // PREVENT_WHEN_EMPTY holds back restoring the saved scroll state until the adapter has
            // items. The menu can then return to its earlier position once products reload.
            adapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

            // Turning off change animations makes notifyItemChanged redraw rows without a
            // cross-fade.
            binding.rvMenu.adapter = adapter
            (binding.rvMenu.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false

            binding.rvMenuSearch.adapter = adapterSearch
            binding.rvMenuSearch.isNestedScrollingEnabled = false
            (binding.rvMenuSearch.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false

            // The end icon only clears the query and hides the keyboard. Unlike icon_back_search,
            // it stays in search mode.
            binding.tilSearch.setEndIconOnClickListener {
                lifecycleScope.launch {
                    lastSearch = ""
                    updateSearchVisibility(lastSearch)
                    binding.tilSearch.editText?.setText(lastSearch)
                    baseActivity?.let { binding.edtSearch.hideKeyboard(it) }
                }
            }

            // Text changes are debounced by 1000 ms. Only queries longer than two characters reach
            // the server, after the search shimmer is shown; shorter ones just update visibility.
            // Example: typing "soup" quickly sends a single request for "soup" one second after
            // the last key.
            binding.tilSearch.editText?.afterTextChangedDebounce(1000, {}) { value ->
                lifecycleScope.launch {
                    lastSearch = value
                    if (value.length > 2) {
                        showSearchShimmer()
                        searchProdukResto(apiHelper.tokenGlobal)
                    }
                    updateSearchVisibility(lastSearch)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch { restoViewModel.data.collect(RestoDetailCollector(this@RestoFragment, act)) }
            //this for observe and reload here
            viewLifecycleOwner.lifecycleScope.launch {
                // Each product emission replaces the whole adapter contents with a copy of the
                // list plus the current keywordMenu, then redraws everything.
                restoViewModel.product.collect {
                    adapter.insertData(it.toMutableList(), keywordMenu)
                    adapter.notifyDataSetChanged()
                }
            }

            //show promo
            adapterPromo = RestoPromoAdapter(promoList)
            binding.rvPromo.adapter = adapterPromo
            (binding.rvPromo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            //listener
            binding.menuCategoryFilter.setOnClickListener(this)
            binding.ivInfoDetail.setOnClickListener(this)
            binding.btnDetail.setOnClickListener(this)
            binding.iconBack.setOnClickListener(this)
            binding.iconBackSearch.setOnClickListener(this)
            binding.iconShare.setOnClickListener(this)
            binding.iconSearch.setOnClickListener(this)
            binding.iconSearch2.setOnClickListener(this)
            binding.btnProfile.setOnClickListener(this)
            binding.lytFloatingCart.setOnClickListener(this)

            // Resets the offset, hides the menu and reloads both detail and products. The spinner
            // is stopped at once, so only the shimmers started by setupObserve show progress.
            binding.swipeLayout.setOnRefreshListener {
                lastOffset = 0f
                analyticsSwipeRefresh()
                binding.rvMenu.gone()
                setupObserve()
                binding.swipeLayout.isRefreshing = false
            }

            // Screens above this one return results through this fragment's own back-stack entry.
            // "position" scrolls the menu to that category id and updates the label.
            // "onBackPosition" below only updates the label. Any exception from scrollToCategory
            // is caught and printed.
            val savedStateHandle: SavedStateHandle? = navController.currentBackStackEntry
                ?.savedStateHandle
            savedStateHandle?.getLiveData<Int>("position")
                ?.observe(viewLifecycleOwner) {
                    try {
                        scrollToCategory(it, true)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

            val savedStateHandOnBack: SavedStateHandle? = navController.currentBackStackEntry
                ?.savedStateHandle
            savedStateHandOnBack?.getLiveData<Int>("onBackPosition")
                ?.observe(viewLifecycleOwner) {
                    try {
                        scrollToCategory(it, false)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }

            val savedStateHandleAdd: SavedStateHandle? = navController.currentBackStackEntry
                ?.savedStateHandle
            // A non-empty "addCart" JSON is applied and isShareMenu is cleared. The key is then
            // reset to "", because the LiveData keeps its last value and would hand it to the
            // observer again when the view is recreated. That empty value only clears
            // isCeckChange.
            savedStateHandleAdd?.getLiveData<String>("addCart")
                ?.observe(viewLifecycleOwner) {
                    if (it.isNotEmpty()) {
                        isShareMenu = false
                        isCeckChange = true
                        updateCartItem(it)

                        val savedStateHandle1: SavedStateHandle? = navController.currentBackStackEntry
                            ?.savedStateHandle
                        savedStateHandle1?.set("addCart", "")

                    } else {
                        isCeckChange = false
                    }
                }

            val savedStateHandleEdit: SavedStateHandle? = navController.currentBackStackEntry
                ?.savedStateHandle
            // Same hand-back as "addCart", but it leaves isShareMenu and isCeckChange untouched.
            savedStateHandleEdit?.getLiveData<String>("editCart")
                ?.observe(viewLifecycleOwner) {
                    if (it.isNotEmpty()) {
                        updateCartItem(it)

                        val savedStateHandle1: SavedStateHandle? = navController.currentBackStackEntry
                            ?.savedStateHandle
                        savedStateHandle1?.set("editCart", "")

                    }
                }

            val savedStateHandleRemove: SavedStateHandle? = navController.currentBackStackEntry
                ?.savedStateHandle
            // A true "onRemoveItem" reloads only the restaurant detail and then resets the flag to
            // false, so the reload happens once.
            savedStateHandleRemove?.getLiveData<Boolean>("onRemoveItem")
                ?.observe(viewLifecycleOwner) {
                    if (it) {
                        setupDetailResto(apiHelper.tokenGlobal)
                        val savedStateHandle1: SavedStateHandle? =
                            navController.currentBackStackEntry
                                ?.savedStateHandle
                        savedStateHandle1?.set("onRemoveItem", false)
                    }

                }
            // The cart hands back "onBackRefresh" after any change there; the menu's rows (their
            // qty_purchase) are reloaded from the server, as on first creation.
            savedStateHandleRemove?.getLiveData<Boolean>("onBackRefresh")
                ?.observe(viewLifecycleOwner) {
                    if (it) {
                        setupProdukResto(apiHelper.tokenGlobal)
                        savedStateHandleRemove?.set("onBackRefresh", false)
                    }
                }

            // A positive dy means the list scrolled toward later rows. That direction also drives
            // paging in updateCategoryOnScrollDown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        try {
                            if (dy > 0) {
                                updateCategoryOnScrollDown(dy)
                            } else {
                                updateCategoryOnScrollUp()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
            }

            // Pressing or moving on the menu hides the floating cart. Every branch returns false,
            // so RecyclerView still receives the events and scrolls normally.
            binding.rvMenu.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.lytFloatingCart.slideDown(200)
                        binding.lytFloatingCart.clearAnimation()
                        binding.lytFloatingCart.gone()
                        false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Bring the floating cart back shortly after touching stops
                        timer.cancel()
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                activity?.runOnUiThread { binding.lytFloatingCart.visible() }
                            }
                        }, 800)
                        false
                    }
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL -> {
                        binding.lytFloatingCart.slideDown(200)
                        binding.lytFloatingCart.clearAnimation()
                        binding.lytFloatingCart.gone()
                        false
                    }
                    else -> false
                }
            }

        // Only the first view creation starts a full load. isNewCreated is cleared further down,
        // so when the view is rebuilt from the back stack the data already held in restoViewModel
        // is reused.
        if (isNewCreated) {
            setupObserve()
        }

        observeData()
        countFloatingCart()

        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        baseActivity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    lifecycleScope.launch {
                        onBack()
                    }
                }
            })

        isNewCreated = false

        view.traceScreenLoadTime(loadTrace)
       }
    }

    /**
     * Shows both shimmers, then requests detail and products with the global token. The shimmers
     * stay until showDetail and showProductList are called.
     */
    private fun setupObserve(){
        showShimmer()
        showProductShimmer()
        setupDetailResto(apiHelper.tokenGlobal)

        setupProdukResto(apiHelper.tokenGlobal)
    }

    /**
     * Gives the back, share and search icons the same start margin (_12sdp), top margin (_14sdp)
     * and square _19sdp size. It also makes the range label visible.
     */
    fun adjustIconMargins() {
        val activity = baseActivity
        activity?.let {
            binding.tvFloatingRange.visible()

            val params = binding.iconBack.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(
                it.resources.getDimensionPixelSize(R.dimen._12sdp),
                it.resources.getDimensionPixelSize(R.dimen._14sdp),
               0,
                0
            )
            params.width = it.resources.getDimensionPixelSize(R.dimen._19sdp)
            params.height = it.resources.getDimensionPixelSize(R.dimen._19sdp)
            binding.iconBack.layoutParams = params

            val shareParams = binding.iconShare.layoutParams as ConstraintLayout.LayoutParams
            shareParams.setMargins(
                it.resources.getDimensionPixelSize(R.dimen._12sdp),
                it.resources.getDimensionPixelSize(R.dimen._14sdp),
                0,
                0
            )
            shareParams.width = it.resources.getDimensionPixelSize(R.dimen._19sdp)
            shareParams.height = it.resources.getDimensionPixelSize(R.dimen._19sdp)
            binding.iconShare.layoutParams = shareParams

            val searchParams = binding.iconSearch.layoutParams as ConstraintLayout.LayoutParams
            searchParams.setMargins(
                it.resources.getDimensionPixelSize(R.dimen._12sdp),
                it.resources.getDimensionPixelSize(R.dimen._14sdp),
                0,
                0
            )
            searchParams.width = it.resources.getDimensionPixelSize(R.dimen._19sdp)
            searchParams.height = it.resources.getDimensionPixelSize(R.dimen._19sdp)
            binding.iconSearch.layoutParams = searchParams

        }
    }

    /**
     * The shimmer helpers work in pairs. Each show*Shimmer hides the real view and starts a
     * placeholder, and the matching show* stops the placeholder and reveals the view.
     */
    private fun showShimmer(){
        binding.lytDetail.gone()
        binding.lytShimmer.showing()
    }

    fun showProductShimmer(){
        binding.lytShimmerProduk.showing()
        binding.rvMenu.gone()
    }

    fun showDetail(){
        binding.lytShimmer.stoped()
        binding.lytDetail.visible()
    }

    fun showProductList(){
        binding.lytShimmerProduk.stoped()
        binding.rvMenu.visible()
    }

    fun showSearchResults(){
        binding.lytShimmerSearchProduk.stoped()
        binding.rvMenuSearch.visible()
    }

    internal fun showSearchShimmer(){
        binding.rvMenuSearch.gone()
        binding.lytShimmerSearchProduk.showing()
    }

    /**
     * setData runs inside a launched coroutine, while observeData, showDetail and
     * countFloatingCart run immediately. The restarted collector picks up the new value once
     * setData has applied it.
     */
    override fun parseData(data: DataDetailRestoV3) {
        lifecycleScope.launch {
            restoViewModel.setData(data)
        }
        observeData()
        showDetail()
        countFloatingCart()
    }

    /**
     * The label shows the first category. Example: a first category "Drinks" with jumlah_produk 12
     * reads "Drinks - 12 menu". An empty list leaves the label as it was.
     */
    override fun parseProdukData(data: List<DataProdukResto>) {
        restoViewModel.setProduct(data)


        if(restoViewModel.product.value!!.isNotEmpty()){
            binding.tvRestoCategory.text = if(restoViewModel.product.value!!.isNotEmpty()) "${restoViewModel.getProduct(
                0).nama_kategori} - ${restoViewModel.getProduct(0).jumlah_produk} menu" else ""
        }

        showProductList()
    }

    /**
     * Keeps only categories whose jumlah_produk is above zero. Visibility is recomputed after the
     * adapter update, so the empty view reflects the new item count.
     */
    override fun parseSearchProdukData(data: List<DataProdukResto>) {
        showSearchResults()
        val d: MutableList<DataProdukResto> = mutableListOf()
        data.forEach {
            if(it.jumlah_produk >0){
                d.add(it)
            }
        }
        adapterSearch.insertData(d, keywordMenu)
        adapterSearch.notifyDataSetChanged()

        updateSearchVisibility(lastSearch)
    }

    /**
     * Cancels any earlier collector and starts a new one on the fragment's lifecycleScope. Each
     * detail emission updates the open label, the close-soon banner and the chips. isClosed is set
     * to true when is_open is 0 and is never cleared here.
     */
    fun observeData(){
        baseActivity?.let { act ->
            dataObserveJob?.cancel()
            dataObserveJob = lifecycleScope.launch {
                restoViewModel.data.collect {
                    updateOpenStatus(act, it.jam_buka, it.is_open)

                    if (it.is_open == 0) {
                        isClosed = true
                    }

                    updateCloseSoon(it)

                    setupCategoryChips(it.kategori_menu)
                }
            }
        }
    }

    /**
     * Old chips are removed first, so repeated emissions do not pile up. At most three chips are
     * added, and they are neither checkable nor clickable, so they only display. Example: five
     * categories give chips for the first three.
     */
    internal fun setupCategoryChips(list: List<KategoriMenu>) {
        if (baseActivity != null) {
            binding.chipGroup.removeAllViews()

            val total = if (list.size <= 3) list.size else 3

            for (i in 0 until total) {
                val inflater = layoutInflater
                // Inflate the chip
                val chip = inflater.inflate(
                    R.layout.component_chip_search,
                    binding.chipGroup, false
                ) as Chip
                chip.text = list[i].kategori_menu
                chip.isCheckable = false
                chip.isClickable = false
                binding.chipGroup.addView(chip)
            }
            binding.chipGroup.isSingleSelection = true
        }
    }

    /**
     * Takes the label from the first visible row's tv_name and tv_count. A non-product holder
     * falls back to the first category. If no holder is laid out at that position, nothing
     * changes.
     */
    fun updateCategoryOnScrollUp() {
        try {

        val pos =(binding.rvMenu.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val holder = binding.rvMenu.findViewHolderForLayoutPosition(pos) ?: return

            when (holder) {
                is ProdukRestoAdapter.ProdukRestoViewHolder -> {
                    val tvName = holder.itemView.findViewById<TextView>(R.id.tv_name)
                    val tvTotal = holder.itemView.findViewById<TextView>(R.id.tv_count)
                    binding.tvRestoCategory.text = "${tvName.text} - ${tvTotal.text}"
                }
                else -> {
                    if (restoViewModel.product.value!!.isNotEmpty()) {
                        binding.tvRestoCategory.text =
                            "${restoViewModel.getProduct(0).nama_kategori} - ${restoViewModel.getProduct(0).jumlah_produk} Menu"
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Adds dy to scrollDistance and looks at the inner list of the last visible category. It takes
     * the child at half of that list's last visible position and compares the sum with the child's
     * y. Once the sum is larger, the label is rewritten and the sum reset. If the inner count
     * minus one then equals the last visible position, the final row is showing and the next page
     * is requested. Example: 10 rows with row 9 visible gives 9 == 9. The offset sent is the size
     * of the already loaded list.
     */
    fun updateCategoryOnScrollDown(pos: Int){
        try {
            val position =(binding.rvMenu.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val holder = binding.rvMenu.findViewHolderForLayoutPosition(position) ?: return

            when (holder) {
                is ProdukRestoAdapter.ProdukRestoViewHolder -> {
                    val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rv_menu)
                    var childCount = recyclerView.adapter?.itemCount?:0
                    val tvName = holder.itemView.findViewById<TextView>(R.id.tv_name)
                    val tvTotal = holder.itemView.findViewById<TextView>(R.id.tv_count)

                    val visiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val mid = if (visiblePosition > 0) visiblePosition / 2 else 0

                    val currentVisibleView = (recyclerView.layoutManager as LinearLayoutManager).getChildAt(mid)
                    val y = currentVisibleView?.y?:0.0f

                    scrollDistance += pos

                    logError("Scroll Child ${tvName.text} || $y || $scrollDistance || $position || $visiblePosition")
                    if (scrollDistance > y) {
                        binding.tvRestoCategory.text = "${tvName.text} - ${tvTotal.text}"
                        scrollDistance = 0

                        childCount --

                        if (childCount == visiblePosition) {
                            logError("Scroll item || $position || $holder")
                            if(restoViewModel.loadMore(position)){
                                setupProdukResto(apiHelper.tokenGlobal, restoViewModel.getProduct(position).id_kategori, 0, restoViewModel.getProduct(position).produk.size, position)
                            }
                        }
                    }
                }
                else -> {
                    if (restoViewModel.product.value!!.isNotEmpty()) {
                        binding.tvRestoCategory.text =
                            "${restoViewModel.getProduct(0).nama_kategori} - ${restoViewModel.getProduct(0).jumlah_produk} Menu"
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the list index of the category with idKategori, optionally scrolls to it, and always
     * rewrites the label. Both callers catch any exception thrown here.
     */
    fun scrollToCategory(idKategori: Int, scroll: Boolean) {
        val index: Int = restoViewModel.product.value!!.indexOf(restoViewModel.product.value!!.find { it.id_kategori == idKategori })
        if (scroll) {
            binding.rvMenu.scrollToPosition(index)
        }
        binding.tvRestoCategory.text = "${restoViewModel.getProduct(index).nama_kategori} - ${restoViewModel.getProduct(index).jumlah_produk} Menu"
    }

    override fun postAddCart(data: ProdukDetailResto) {
        addToCart(data)
    }

    /**
     * Adds one unit of the product, with no variants and an empty text field, for the current user
     * and merchant at the stored location. A failed call can retry by calling addToCart again. A
     * success passes the response data as JSON to changeUiAfterAdd, which reaches updateCartItem.
     */
    fun addToCart(produk: ProdukDetailResto) {
        baseActivity?.let { act ->
            val currentLokasi = apiHelper.dataLocation

            val cartForm = CartForm(
                apiHelper.getBaseForm(act),
                user.id_user.toInt(),
                restoViewModel.data.value!!.id_merchant,
                produk.id_produk,
                1,
                emptyList(),
                "",
                currentLokasi.latitude,
                currentLokasi.longitude,
                0
            )

            mainVM.postAddToCart(apiHelper.tokenGlobal, cartForm).observe(act) {
                handleApiCallback(act, it, false, {
                    handleApiErrorResponse(act, {}, {
                        addToCart(produk)
                    }) {}
                }, { data ->
                    changeUiAfterAdd(data.data.toJson())
                })
            }
        }
    }

    override fun changeUiAfterAdd(json: String) {
        updateCartItem(json)
    }

    /**
     * Missing fields fall back to "0". The product is updated in restoViewModel and its row
     * refreshed. In the search results only the first category containing that product is changed.
     * A quantity of 0 sets is_purchase to 0, anything else sets it to 1. id_cart is parsed through
     * Double, so a text such as "5.0" becomes 5. Afterwards the detail collector restarts and the
     * cart badge is recounted.
     */
    fun updateCartItem(json: String){
        val m = json.jsonToMap()
        val idProduk = m["id_produk"] as? String ?: "0"
        val qty = m["qty_purchase"] as? String ?: "0"
        val idCart = m["id_cart"] as? String ?: "0"

        restoViewModel.setUpdateAddProduct(json)

        notifyItemChanged(idProduk.toInt())

        //update search too
        for (resto in adapterSearch.list) {
            val list = resto.produk.filter {
                it.id_produk == idProduk.toInt()
            }.toMutableList()
            if (list.isNotEmpty()) {
                val produk = list.find { it.id_produk == idProduk.toInt() }
                produk?.qty_purchase = qty.toInt()
                produk?.is_purchase = if (qty.toInt() == 0) 0 else 1
                produk?.id_cart = idCart.toDouble().toInt()

                break
            }
        }

        observeData()
        countFloatingCart()
    }

    /**
     * Only acts when is_open is 1. The open and close times are reduced to hours and minutes, and
     * the banner is shown when the minute difference from FormatDateTime.getDiffTime between now
     * and closing is at least 1 and below 10. Example: 7 minutes shows it, while 10 or 15 hide it.
     */
    fun updateCloseSoon(data: DataDetailRestoV3){
        val currentCalendar = Calendar.getInstance()
        val calendarClose = Calendar.getInstance()
        calendarClose.time = FormatDateTime.parse(data.jam_tutup ?: "00:00", "HH.mm")
        val calendarBuka = Calendar.getInstance()
        calendarBuka.time = FormatDateTime.parse(data.jam_buka ?: "00:00", "HH.mm")

        val jamSekarang = FormatDateTime.format(currentCalendar.time, "HH.mm")
        val jamBuka = FormatDateTime.format(calendarBuka.time, "HH.mm")
        val jamClose = FormatDateTime.format(calendarClose.time, "HH.mm")

        val currentTime = FormatDateTime.parse(jamSekarang, "HH.mm")
        val closeTime = FormatDateTime.parse(jamClose, "HH.mm")
        val openTime = FormatDateTime.parse(jamBuka, "HH.mm")

        val diff = FormatDateTime.getDiffTime(currentTime, closeTime)

        val closeTimeDifference = TimeUnit.MILLISECONDS.toMinutes(diff)
        val openTimeDifference = TimeUnit.MILLISECONDS.toMinutes(FormatDateTime.getDiffTime(currentTime, openTime))

        if(data.is_open == 1) {
            if (jamClose != "00:00:00") {
                if (closeTimeDifference > 10) {
                    binding.lytCloseSoon.gone()
                } else if (1 <= closeTimeDifference && closeTimeDifference < 10) {
                    binding.lytCloseSoon.visible()

                } else {
                    binding.lytCloseSoon.gone()
                }
            } else {
                binding.lytCloseSoon.gone()
            }
        }
    }

    /**
     * Only acts when is_open is 0; otherwise tvClose is hidden. The current time and the opening
     * time are both reduced to hours and minutes and compared. Example: opening 08:00 and now
     * 20:00 gives "Buka kembali besok". Now 06:00 gives "Buka kembali pukul 08.00". Exactly 08:00
     * gives "Buka pukul 08.00".
     */
    fun updateOpenStatus(act: Activity, jamBuka: String?, isOpen: Int){
        val currentCalendar = Calendar.getInstance()
        val calendarBuka = Calendar.getInstance()
        val calendar = Calendar.getInstance()

        val midnight = FormatDateTime.parse("00:00", "HH.mm")
        calendarBuka.time = FormatDateTime.parse(jamBuka?:"00:00", "HH:mm")
        calendar.time = midnight

        val startOfDay = FormatDateTime.parse(FormatDateTime.format(calendar.time, "HH.mm"), "HH.mm")
        val jamSekarang = FormatDateTime.format(currentCalendar.time, "HH:mm")
        val jamDiBuka = FormatDateTime.format(calendarBuka.time, "HH:mm")

        //set close status
        val sj = FormatDateTime.parse(jamSekarang, "HH:mm")
        val bj = FormatDateTime.parse(jamDiBuka, "HH:mm")
        if(isOpen==0) {
            binding.tvClose.visible()
            binding.tvClose.setTextColor(ContextCompat.getColor(act, R.color.s_75))
            val bka = FormatDateTime.format(bj, "HH.mm")
            if(sj.time > bj.time){
                binding.tvClose.text = "Buka kembali besok"
            }
            else if(sj.time < bj.time){
                if(sj.time < startOfDay.time){
                    binding.tvClose.text = "Buka kembali besok"
                }
                else{
                    binding.tvClose.text = "Buka kembali pukul $bka"
                }
            }
            else{
                binding.tvClose.text =  "Buka pukul ${FormatDateTime.format(bj, "HH.mm")}"
            }

        }
        else{
            binding.tvClose.gone()
        }
    }

    /**
     * Dispatches on the "action" extra. Most deep-link navigations are wrapped in try blocks whose
     * exceptions are discarded, so a failed navigation leaves the user on this screen. Hashtag and
     * sound screens are started with the request codes that onActivityResult routes back here.
     */
    private fun processAction(data: Intent) {
        if ((data.getStringExtra("action")?:"") == "toOtherProfile") {
            val userID = data.getStringExtra("user_id")?:""
            val username = data.getStringExtra("username")?:""
            goToOtherProfile(userID, username)
        }
        else if ((data.getStringExtra("action")?:"") == "toHashtag") {
            context?.let {
                val hashtag = data.getStringExtra("hashtag")?:""
                val startHashtag = Intent(it, HashtagListActivity::class.java)
                startHashtag.putExtra("hashtag", hashtag)
                startActivityForResult(startHashtag, 10041)
            }
        }
        else if ((data.getStringExtra("action")?:"") == "toSound") {
            context?.let {
                val soundId = data.getIntExtra("soundId", 0)
                val startSound = Intent(it, SoundPostListActivity::class.java)
                startSound.putExtra("soundId", soundId)
                startActivityForResult(startSound, 10042)
            }
        }
        else if ((data.getStringExtra("action")?:"") == "toReportList") {
            try {
                val uri = Uri.parse("android-app://com.selrizo.profile/blockContentFragment")
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(request)
            }catch (e: Exception){
            }
        }
        else if ((data.getStringExtra("action")?:"") == "openPageUri") {
            try {
                val uri = Uri.parse(data.getStringExtra("uri")?:"")
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(request)
            }catch (e: Exception){
            }
        }
        else if ((data.getStringExtra("action")?:"") == "toAllFeatures") {
            try {
                val uri = Uri.parse(ActivitiesManager.getInstance().homePage.toString())
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(request)
            }catch (e: Exception){
            }
        }
        else if ((data.getStringExtra("action")?:"") == "toSend") {
            try {
                val uri = Uri.parse(ActivitiesManager.getInstance().sendPage.toString())
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(request)
            }catch (e: Exception){
            }
        }
        else if ((data.getStringExtra("action")?:"") == "toPromoCode") {
            try {
                baseActivity?.let { kickToReferralWebview(it, apiHelper) }
            }catch (e: Exception){
            }
        }
        else if ((data.getStringExtra("action")?:"") == "toNearbyShop") {
            try {
                val uri = Uri.parse(ActivitiesManager.getInstance().shopPage.toString())
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(request)
            }catch (e: Exception){
            }
        }else if ((data.getStringExtra("action")?:"") == "toNearbyPlace") {
            try {
                val uri = Uri.parse(ActivitiesManager.getInstance().nearbyPage.toString())
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(request)
            }catch (e: Exception){
            }
        }
        else if ((data.getStringExtra("action")?:"") == "toRide") {
            // With all four location extras present, the first home menu entry whose title
            // contains "ride" (any case) decides the route. If it is neither HomeType.SOON nor
            // "1", the guest check runs and then opens the ride checkout link. Because a missing
            // entry also passes that check, menu!! is reached only when an entry was found.
            // Without the extras the plain ride page opens, and a failure is sent to Crashlytics.
            if (data.hasExtra("title_address") && data.hasExtra("address") && data.hasExtra("latitude") && data.hasExtra(
                    "longitude"
                )
            ) {
                activity?.let { act ->
                    val urlCheckout = ActivitiesManager.getInstance().rideCheckoutPage

                    val serviceArr = apiHelper.homeConfig.menu
                    if(serviceArr.isNotEmpty()) {
                        val menu = serviceArr.firstOrNull { item -> item.title.lowercase().contains("Ride".lowercase()) }
                        if(menu?.type != HomeType.SOON.value && menu?.type != "1") {
                            apiHelper.checkAsGuestDialog(act) {
                                val uri = Uri.parse(urlCheckout.toString())
                                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                                findNavController().navigate(request)
                            }
                        }
                        else {
                            ErrorHelper().dialogSoonFiture(act, "Ride", menu!!.imageBig)
                        }
                    }
                }
            } else {
                val url = ActivitiesManager.getInstance().ridePage
                try{
                val uri = Uri.parse(url.toString())
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(request)
                }catch (e: Exception){
                    FirebaseHelper.sendCrashlytics(e)
                }
            }
        }
    }

    /**
     * Does nothing for a blank id. Otherwise it encodes a Friend holding serverId and username
     * into the same profile deep-link pattern that btn_profile uses.
     */
    private fun goToOtherProfile(userID: String, username: String) {
        if (userID.isNotBlank()) {
            val gson = Gson()
            val userProfile = Friend().apply {
                serverId = userID
                this.username = username
            }
            val friendString = gson.toJson(userProfile, Friend::class.java)
            val encodedFriendString: String = friendString.urlEncoder(StandardCharsets.UTF_8.toString())
            val urlBeranda = "android-app://com.selrizo.profile/otherProfileFragment/$encodedFriendString/false"
            val uriAction = Uri.parse(urlBeranda)
            val request = NavDeepLinkRequest.Builder.fromUri(uriAction).build()
            findNavController().navigate(request)
        }
    }
}
