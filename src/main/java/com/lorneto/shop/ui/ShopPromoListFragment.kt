/*
 * Shows a shop checkout promo picker with a searchable list of the user's NFT vouchers plus
 * recommended and friend voucher lists, and returns the chosen claim to the previous screen. On
 * view creation it restores the current claim from a JSON navigation argument, binds four
 * RecyclerViews to lazily built adapters, and fills them from cached fields or from a new promo
 * request. The shared claimData holds the current choice: loadNftLists and bindPromoLists read its
 * promo id to mark items, onNftChecked changes it before claiming or deleting through mainVM and
 * apiHelper, and navigateBackWithPromo hands its JSON back through the previous back stack entry.
 * Typed codes are debounced into searchNft, which sends a request only for codes of 6 to 15
 * characters.
 */
package com.lorneto.shop.ui

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.hideKeyboard
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.NftClaimForm
import com.selrizo.lorneto.core.data.form.NftPromoForm
import com.selrizo.lorneto.core.data.form.NftSearchForm
import com.selrizo.lorneto.core.data.response.nft.DataIsAvailableItem
import com.selrizo.lorneto.core.data.response.nft.DataIsUpgrade
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataVoucherFromNft
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj.itemParseNft
import com.selrizo.lorneto.core.ui.setting.ReturnObj.itemParseNftDetail
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.dialogAlertButtonNoTitle
import com.selrizo.lorneto.core.utils.getCountAllPayment
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.Transaction
import com.selrizo.lorneto.utils.Transport
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.lorneto.shop.R
import com.lorneto.shop.adapter.promo.PromoHeadSearchAdapter
import com.lorneto.shop.adapter.promo.PromoRecommendedAdapter
import com.lorneto.shop.adapter.promo.PromoSearchAdapter
import com.lorneto.shop.databinding.FragmentShopPromoListBinding

/**
 * Its mutable fields carry state between the first load, later user toggles and back navigation;
 * every adapter callback object is constructed with this fragment instance.
 */
class ShopPromoListFragment : BaseFragment() {

    lateinit var binding: FragmentShopPromoListBinding
    /**
     * Navigation arguments; claimedPromo and idCheckout are read once, in onViewCreated.
     */
    val args by navArgs<ShopPromoListFragmentArgs>()

    /**
     * Checkout id taken from the arguments; it is sent with every search, claim, delete and
     * promo-list request in this class.
     */
    var idCheckout = 0
    /**
     * Created on the first debounced search by trackSearchTyping and reused afterwards, so one
     * helper sees the whole typing session.
     */
    var analyticsHelper: TypingAnalyticsHelper? = null
    /**
     * When non-empty, loadNftLists builds the NFT list from these items instead of from the cart
     * order held by apiHelper.
     */
    var nftItems: List<DataListNftItem> = arrayListOf()
    /**
     * Cached voucher lists: onViewCreated rebinds them instead of requesting when either is
     * non-empty, and onNftChecked and refreshSelection rebind them after a selection change.
     */
    var recommendedVouchers = arrayListOf<DataVoucherFromNft>()
    var friendVouchers = arrayListOf<DataVoucherFromNft>()
    /**
     * Current claim; its claimed_nft.id_promo decides which list items are marked, with 0 meaning
     * none, and its JSON is what navigateBackWithPromo returns.
     */
    var claimData = DataNftClaimObj()
    /**
     * Cart ids sent with searches and with claims started from onNftChecked; it starts as a single
     * 0 entry.
     */
    var cartIds: MutableList<Int> = mutableListOf(0)
    /**
     * Latest flat list and head list given to setupSearchInput; the debounced listener reads this
     * pair when it fires, so a listener attached once still searches the newest data.
     */
    private var searchLists = listOf<DataListNftItem>() to listOf<DataNftSearchItem>()
    /**
     * The EditText that already carries the debounced listener, kept so the listener is attached
     * once per view instance.
     */
    private var debouncedInput: View? = null

    val screenName = "shop_promo_list"


    /**
     * Built on first access because requireContext needs an attached fragment; each adapter gets
     * apiHelper and a callback object holding this fragment.
     */
    val headSearchAdapter by lazy {
        PromoHeadSearchAdapter(
            requireContext(),
            apiHelper,
            PromoHeadSearchCallback(this)
        )
    }
    val recommendedAdapter by lazy {
        PromoRecommendedAdapter(
            requireContext(),
            apiHelper,
            PromoRecommendedCallback(this)
        )
    }
    val searchAdapter by lazy {
        PromoSearchAdapter(
            requireContext(),
            apiHelper,
            PromoSearchCallback(this)
        )
    }
    /**
     * Same adapter class as recommendedAdapter with a different callback; bindPromoLists tells the
     * two apart by passing 1 or 2 to insertData.
     */
    val friendAdapter by lazy {
        PromoRecommendedAdapter(
            requireContext(),
            apiHelper,
            PromoFriendAdapterCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShopPromoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All setup runs only when baseActivity is non-null; otherwise the lists stay unbound and
        // no listeners are attached.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(
                act,
                ContextCompat.getColor(act, R.color.b_0),
                1
            )
            // A missing argument, malformed JSON or a null Gson result (which makes !! throw) all
            // fall back to an empty DataNftClaimObj, so claimData is never null.
            claimData = try {
                if (args.claimedPromo.isNotNull()) {
                    Gson().fromJson(args.claimedPromo, DataNftClaimObj::class.java)!!
                } else {
                    DataNftClaimObj()
                }
            } catch (e: Exception) {
                DataNftClaimObj()
            }
            idCheckout = args.idCheckout
            logError(this, "CLAIMED ${claimData.toJson()}" + " __ " + idCheckout)
            // Registered with viewLifecycleOwner so it is removed with the view; it disables
            // itself before navigating so a repeated back press is not handled by it again.
            val backPressedHandler = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        navigateBackWithPromo()
                    }
                }
            }
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedHandler)
            binding.ivBack.setOnSafeClickListener {
                navigateBackWithPromo()
            }
            // Assigning the four adapters here is what first creates the lazy adapters.
            binding.rvNftSearch.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            binding.rvNftSearch.adapter = searchAdapter

            binding.rvNftVideo.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            binding.rvNftVideo.adapter = headSearchAdapter

            binding.rvRecomNftPromo.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            binding.rvRecomNftPromo.adapter = recommendedAdapter

            binding.rvFriendNftPromo.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            binding.rvFriendNftPromo.adapter = friendAdapter

            // Recommended promos are requested only when both cached lists are empty; otherwise
            // the cached lists are rebound. The NFT list is rebuilt locally in both cases.
            if (friendVouchers.isEmpty() && recommendedVouchers.isEmpty()) {
                loadRecommendedPromos(act)
                loadNftLists(act)
            } else {
                bindPromoLists(recommendedVouchers, friendVouchers)
                loadNftLists(act)
            }
        }
    }

    /**
     * Does nothing when baseActivity is null.
     */
    private fun hideKeyboardAndHelperText() {
        baseActivity?.let { act ->
            binding.tieNftInput.hideKeyboard(act)
            binding.tvHelperText.gone()
        }
    }

    /**
     * Sets is_selected in place on the passed items, then sends them to the adapters. A positive
     * idPromoBack wins, then the claimed promo id, else nothing is selected. Example: idPromoBack
     * 0 and claimed id 9 selects every item with id_promo 9 in both lists.
     */
    fun bindPromoLists(
        recommended: ArrayList<DataVoucherFromNft>,
        friend: ArrayList<DataVoucherFromNft>,
        idPromoBack: Int = 0
    ) {
        baseActivity?.let { act ->
            if (idPromoBack > 0) {
                recommended.forEach { it.is_selected = (it.id_promo == idPromoBack) }
                friend.forEach { it.is_selected = (it.id_promo == idPromoBack) }
            } else {
                // This branch selects the matching item and clears is_selected on the others.
                if (claimData.claimed_nft.id_promo > 0) {
                    recommended.forEach { it.is_selected = (it.id_promo == claimData.claimed_nft.id_promo) }
                    friend.forEach { it.is_selected = (it.id_promo == claimData.claimed_nft.id_promo) }
                } else {
                    recommended.forEach { it.is_selected = false }
                    friend.forEach { it.is_selected = false }
                }
            }

            // The adapters are filled only inside the count callback, so both receive the same
            // count; the visibility changes below run without waiting for it.
            act.getCountAllPayment(apiHelper) {
                recommendedAdapter.insertData(recommended, 1, it)
                friendAdapter.insertData(friend, 2, it)
            }
            // Only the friend list decides lineNoList: an empty friend list shows it even when
            // recommended vouchers exist.
            if (recommended.isNotEmpty()) binding.lineRecomPromo.visible() else binding.lineRecomPromo.gone()
            if (friend.isNotEmpty()) {
                binding.lineFriendPromo.visible()
                binding.nsvContent.setBackgroundColor(
                    ContextCompat.getColor(act, com.selrizo.lorneto.core.R.color.d_50)
                )
                binding.lineNoList.gone()
            } else {
                binding.lineFriendPromo.gone()
                "insertDataEmpty: $friend"
                binding.nsvContent.setBackgroundColor(
                    ContextCompat.getColor(act, com.selrizo.lorneto.core.R.color.d_50)
                )
                binding.lineNoList.visible()
            }
            // Ends the shimmer started by loadRecommendedPromos, onNftChecked or refreshSelection.
            hideShimmer()
        }
    }


    // ---------- NFT Lists ----------
    private fun loadNftLists(act: Activity) {
        // vsSearch is the flat list used for searching; headDataNft wraps it in at most one
        // DataNftSearchItem for the head adapter.
        val vsSearch = arrayListOf<DataListNftItem>()
        val headDataNft = arrayListOf<DataNftSearchItem>()

        // Source order: nftItems when present, otherwise the cart order's NFT details. When both
        // are empty the lists stay empty and rvNftVideo is hidden.
        if (nftItems.isNotEmpty()) {
            // Every item is copied into a new DataListNftItem, so the is_checked flag set further
            // down lands on the copies.
            nftItems.forEach { data ->
                vsSearch.add(
                    DataListNftItem(
                        id_promo = data.id_promo,
                        token = data.token,
                        diskon_user = data.diskon_user,
                        promo_diskon_user = data.promo_diskon_user,
                        discount = data.discount,
                        discount_belanja = data.discount_belanja,
                        discount_ongkir = data.discount_ongkir,
                        promo_min_belanja = data.promo_min_belanja,
                        promo_max_belanja = data.promo_max_belanja,
                        max_nominal_diskon_layanan = data.max_nominal_diskon_layanan,
                        is_available = data.is_available,
                        nama = data.nama,
                        photo = data.photo,
                        start_period = data.start_period,
                        end_period = data.end_period,
                        title = data.title,
                        min_jarak = data.min_jarak,
                        min_belanja = data.min_belanja,
                        claimable = data.claimable,
                        id_user = data.id_user,
                        owner_nft = data.owner_nft,
                        max_usage_per_user = data.max_usage_per_user,
                        max_diskon_belanja = data.max_diskon_belanja,
                        max_diskon_ongkir = data.max_diskon_ongkir,
                        syarat_ketentuan = data.syarat_ketentuan,
                        payment_method = data.payment_method,
                        is_checked = data.is_checked,
                        is_search = data.is_search,
                        is_forever = data.is_forever
                    )
                )
            }
            // All flat items go into a single head entry with default is_available and is_upgrade
            // objects.
            headDataNft.add(
                DataNftSearchItem(
                    is_available = DataIsAvailableItem(),
                    is_upgrade = DataIsUpgrade(),
                    list_nft = vsSearch
                )
            )
        } else {
            // Items from the cart order always start unchecked and not from a search; the numeric
            // id_user is stored as a string.
            if (apiHelper.dataCartOrder.nft.detail.isNotEmpty()) {
                apiHelper.dataCartOrder.nft.detail.forEach { data ->
                    vsSearch.add(
                        DataListNftItem(
                            id_promo = data.id_promo,
                            token = data.token_nft,
                            code = data.code,
                            max_nominal_diskon_layanan = data.max_nominal_diskon_layanan,
                            discount = data.discount,
                            promo_min_belanja = data.promo_min_belanja,
                            promo_max_belanja = data.promo_max_belanja,
                            diskon_user = data.diskon_user,
                            promo_diskon_user = data.promo_diskon_user,
                            is_available = data.is_available,
                            nama = data.name,
                            photo = data.photo,
                            start_period = data.start_period,
                            end_period = data.end_period,
                            title = data.title,
                            claimable = data.claimable,
                            id_user = data.id_user.toString(),
                            owner_nft = data.owner_nft,
                            max_usage_per_user = data.max_usage,
                            is_forever = data.is_forever,
                            is_checked = false,
                            is_search = false,
                            syarat_ketentuan = data.syarat_ketentuan,
                            payment_method = data.payment_method,
                        )
                    )
                }
                headDataNft.add(
                    DataNftSearchItem(
                        is_available = DataIsAvailableItem(),
                        is_upgrade = DataIsUpgrade(),
                        list_nft = vsSearch
                    )
                )
            }
        }
        // Clears the search result list before the head list is redrawn, so results from an
        // earlier search are not left on screen.
        updateNftSearchList(arrayListOf(), arrayListOf())
        // Only the first item whose id matches the claimed id is checked; with a claimed id of 0
        // the flags stay as copied.
        headDataNft.forEach { h ->
            if (claimData.claimed_nft.id_promo > 0) {
                h.list_nft.firstOrNull { it.id_promo == claimData.claimed_nft.id_promo }?.is_checked = true
            }
        }
        updateNftVideoList(headDataNft, arrayListOf())
        // Arguments are (search, video): the video section shows when vsSearch has items, and the
        // search section is hidden.
        updateSearchVisibility(arrayListOf(), vsSearch)
        setupSearchInput(act, vsSearch, headDataNft)
        // setOnClickListener replaces the previous listener, so after each reload the button
        // searches the newest lists with the current field text.
        binding.mbBtnSearch.setOnClickListener {
            searchNft(act, vsSearch, headDataNft, binding.tieNftInput.text.toString())
        }
        // The IME search action does not call searchNft; it hides the keyboard and reruns
        // setupSearchInput, which refreshes searchLists and puts a code-based claim back into the
        // field.
        binding.tieNftInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.tieNftInput.hideKeyboard(act)
                setupSearchInput(act, vsSearch, headDataNft)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        hideShimmer()
    }

    /**
     * Runs on every loadNftLists call and on the IME search action, so repeat calls must not add
     * listeners: filters are reassigned, the list pair is overwritten, and the debounce listener
     * is attached only for a new field instance.
     */
    private fun setupSearchInput(
        act: Activity,
        vsSearch: List<DataListNftItem>,
        headDataNft: List<DataNftSearchItem>
    ) {
        // Input is forced to upper case and capped at 15 characters, the same upper bound that
        // searchNft accepts.
        binding.tieNftInput.filters = arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(15)
        )
        searchLists = vsSearch to headDataNft
        // Identity check: a recreated view has a new EditText and gets its own listener, while
        // repeated reloads on the same view don't stack listeners that would each run a search.
        if (debouncedInput !== binding.tieNftInput) {
            debouncedInput = binding.tieNftInput
            binding.tieNftInput.afterTextChangedDebounce(
                1000L,
                {
                    // First block hides every search result and helper view.
                    binding.rvNftSearch.gone()
                    binding.lineNftSearch.gone()
                    binding.tvStatusSearch.gone()
                    binding.tvHelperText.gone()
                    binding.tvFindItem.gone()
                },
                {
                    // Second block records typing analytics and searches with the pair stored in
                    // searchLists.
                    trackSearchTyping(it)
                    searchNft(act, searchLists.first, searchLists.second, it)
                }
            )
        }
        // When the restored claim came from a code search, its code is put back into the field.
        if (claimData.claimed_nft.is_search) {
            binding.tieNftInput.setText(claimData.claimed_nft.code)
        }
    }

    /**
     * Maps each voucher through itemParseNft and keeps the input order; an empty input gives an
     * empty list.
     */
    fun parseVoucherItems(data: ArrayList<DataVoucherFromNft>): List<DataListNftItem> {
        val list = arrayListOf<DataListNftItem>()
        data.forEach { list.add(itemParseNft(it)) }
        return list
    }

    /**
     * Copies the items as search results (is_search true, is_checked false), keeping code and
     * id_jenis_layanan, and passes the new list to callback before returning.
     */
    fun convertSearchItems(
        dataNftSearch: List<DataListNftItem>,
        callback: (List<DataListNftItem>) -> Unit
    ) {
        val headDataNft = arrayListOf<DataListNftItem>()
        dataNftSearch.forEach { data ->
            headDataNft.add(
                DataListNftItem(
                    id_promo = data.id_promo,
                    token = data.token,
                    code = data.code,
                    max_diskon_belanja = data.max_diskon_belanja,
                    max_diskon_ongkir = data.max_diskon_ongkir,
                    max_nominal_diskon_layanan = data.max_nominal_diskon_layanan,
                    discount = data.discount,
                    discount_belanja = data.discount_belanja,
                    discount_ongkir = data.discount_ongkir,
                    promo_min_belanja = data.promo_min_belanja,
                    promo_max_belanja = data.promo_max_belanja,
                    diskon_user = data.diskon_user,
                    is_available = data.is_available,
                    nama = data.nama,
                    photo = data.photo,
                    start_period = data.start_period,
                    end_period = data.end_period,
                    title = data.title,
                    min_belanja = data.min_belanja,
                    min_jarak = data.min_jarak,
                    claimable = data.claimable,
                    id_user = data.id_user,
                    owner_nft = data.owner_nft,
                    max_usage_per_user = data.max_usage_per_user,
                    id_jenis_layanan = data.id_jenis_layanan,
                    is_forever = data.is_forever,
                    is_checked = false,
                    is_search = true,
                    syarat_ketentuan = data.syarat_ketentuan,
                    payment_method = data.payment_method
                )
            )
        }
        callback(headDataNft)
    }

    /**
     * Same copy as convertSearchItems but for the non-search list: is_search is false, and code
     * and id_jenis_layanan are not carried over.
     */
    fun convertVideoItems(
        dataNftVideo: List<DataListNftItem>,
        callback: (List<DataListNftItem>) -> Unit
    ) {
        val headDataNft = arrayListOf<DataListNftItem>()
        dataNftVideo.forEach { data ->
            headDataNft.add(
                DataListNftItem(
                    id_promo = data.id_promo,
                    token = data.token,
                    max_diskon_belanja = data.max_diskon_belanja,
                    max_diskon_ongkir = data.max_diskon_ongkir,
                    max_nominal_diskon_layanan = data.max_nominal_diskon_layanan,
                    discount = data.discount,
                    discount_belanja = data.discount_belanja,
                    discount_ongkir = data.discount_ongkir,
                    promo_min_belanja = data.promo_min_belanja,
                    promo_max_belanja = data.promo_max_belanja,
                    diskon_user = data.diskon_user,
                    is_available = data.is_available,
                    nama = data.nama,
                    photo = data.photo,
                    start_period = data.start_period,
                    end_period = data.end_period,
                    title = data.title,
                    min_belanja = data.min_belanja,
                    min_jarak = data.min_jarak,
                    claimable = data.claimable,
                    id_user = data.id_user,
                    owner_nft = data.owner_nft,
                    max_usage_per_user = data.max_usage_per_user,
                    is_forever = data.is_forever,
                    is_checked = false,
                    is_search = false,
                    syarat_ketentuan = data.syarat_ketentuan,
                    payment_method = data.payment_method
                )
            )
        }
        callback(headDataNft)
    }

    /**
     * Adapter data is set only when baseActivity is non-null, inside the count callback.
     * Visibility follows main at once, so an empty main hides the list even when video has items.
     */
    fun updateNftSearchList(video: List<DataListNftItem>, main: List<DataListNftItem>) {
        baseActivity?.getCountAllPayment(apiHelper) { total ->
            searchAdapter.addMainData(main, total)
            searchAdapter.addVideoData(video, total)
        }
        if (main.isNotEmpty()) binding.rvNftSearch.visible() else binding.rvNftSearch.gone()
    }

    /**
     * Sends head items and search items to headSearchAdapter together with the payment count;
     * rvNftVideo is shown only when main is non-empty.
     */
    fun updateNftVideoList(main: List<DataNftSearchItem>, search: List<DataListNftItem>) {

        baseActivity?.getCountAllPayment(apiHelper) { total ->
            headSearchAdapter.addMainData(main.toMutableList(), total)
            headSearchAdapter.addSearchData(search.toMutableList(), total)
        }
        if (main.isNotEmpty()) binding.rvNftVideo.visible() else binding.rvNftVideo.gone()
    }

    /**
     * Each section line is shown when its list has at least one element.
     */
    fun updateSearchVisibility(search: List<Any>, video: List<Any>) {
        if (video.size > 0) binding.lineVideoSearch.visible() else binding.lineVideoSearch.gone()
        if (search.size > 0) binding.lineItemSearch.visible() else binding.lineItemSearch.gone()
    }


    /**
     * Three outcomes by length: blank or one character resets to the no-search state; 2 to 5
     * characters, or more than 15, shows helper text; 6 to 15 characters sends a request. Example:
     * ABCDE (5) shows the helper, and ABCDEF (6) is sent.
     */
    private fun searchNft(
        b: Activity,
        c: List<DataListNftItem>,
        dataHeadNft: List<DataNftSearchItem>,
        value: String
    ) {
        // The reset empties searchAdapter and puts the unfiltered head list back into
        // headSearchAdapter.
        if (value.isBlank() || value.length <= 1) {
            binding.lineItemSearch.gone()
            binding.rvNftSearch.gone()
            binding.lineNftSearch.gone()
            binding.nsvContent.setBackgroundColor(
                ContextCompat.getColor(b, com.selrizo.lorneto.core.R.color.d_50)
            )
            binding.lineNoList.visible()
            b.getCountAllPayment(apiHelper) { total ->
                searchAdapter.refreshRvRb(arrayListOf(), arrayListOf(), total)
                headSearchAdapter.refreshRvRb(dataHeadNft.toMutableList(), arrayListOf(), total)
            }
            return
        }

        // Loading state: the results are hidden, and the search line with its animation is shown.
        binding.rvNftSearch.gone()
        binding.lineNftSearch.visible()
        binding.tvStatusSearch.gone()
        playSearchAnimation(b, binding.lavNftSearch, Transaction.NFT_SEARCH.value)

        val codeLength = value.length
        val isValidLength = codeLength in 6..15
        // Uses the field's current text, not value.
        binding.tvNftSearch.text =
            "Mencari ${binding.tieNftInput.text}...".setCustomeTextHTML()

        if (isValidLength) {
            // Observation is tied to this fragment's lifecycle, not the activity's; the debounced
            // search can run after the view is gone, so the view's owner is not used.
            // Responses go to SearchNftResultHandler together with the original list `c`.
            mainVM.postSearchNFT(
                apiHelper.tokenGlobal,
                NftSearchForm(
                    primary_credential = apiHelper.getBaseForm(b),
                    token = value,
                    id_user = apiHelper.dataUser.id_user,
                    cart = cartIds,
                    id_checkout = idCheckout,
                    id_jenis_layanan = Transport.SHOP.value,
                    id_jenis_pembayaran = apiHelper.dataIDPayment.value
                )
            ).observe(this) { response ->
                handleApiCallback(
                    b,
                    response,
                    false,
                    SearchValueNftCallback(this),
                    SearchNftResultHandler(this, b, c)::onSearchResult
                )
            }
        } else {
            // Outside 6 to 15 characters only the helper text changes; no request is made and the
            // loading line is hidden again.
            binding.tvHelperText.setTextColor(
                ContextCompat.getColorStateList(b, com.selrizo.lorneto.core.R.color.p_75)
            )
            binding.tvHelperText.text = "Minimal 6 Karakter dan Maksimal 15 Karakter"
            binding.tvHelperText.visible()
            binding.lineNftSearch.gone()
        }
    }

    private fun playSearchAnimation(
        activity: Activity,
        lottieAnimationView: LottieAnimationView,
        type: Int
    ) {
        val animation = com.selrizo.lorneto.core.R.raw.nice_food_token_search
        lottieAnimationView.setAnimation(animation)
        lottieAnimationView.playAnimation()
    }

    /**
     * Resets the recommended adapter and, if present, both search adapters, then hides the
     * keyboard and helper text.
     */
    fun onTabZeroSelected(pos: Int) {
        hideKeyboardAndHelperText()
        recommendedAdapter.default()
        if (headSearchAdapter.isNotNull() && searchAdapter.isNotNull()) {
            headSearchAdapter.refreshRv()
            searchAdapter.refreshRv()
        }
    }

    /**
     * Resets searchAdapter and both voucher adapters but leaves headSearchAdapter as it is.
     */
    fun resetAllLists() {
        hideKeyboardAndHelperText()
        searchAdapter.refreshRv()
        recommendedAdapter.default()
        friendAdapter.default()
    }

    /**
     * Same as onTabZeroSelected except that the friend adapter is reset instead of the recommended
     * one.
     */
    fun onTabOneSelected(pos: Int) {
        hideKeyboardAndHelperText()
        friendAdapter.default()
        if (headSearchAdapter.isNotNull() && searchAdapter.isNotNull()) {
            headSearchAdapter.refreshRv()
            searchAdapter.refreshRv()
        }
    }

    /**
     * Unlike resetAllLists, it resets headSearchAdapter instead of searchAdapter, and it does
     * nothing when baseActivity is null.
     */
    fun resetSearch() {
        baseActivity?.let { act ->
            binding.tieNftInput.hideKeyboard(act)
            headSearchAdapter.refreshRv()
            recommendedAdapter.default()
            friendAdapter.default()
        }
    }

    /**
     * Stops the search shimmer; loadNftLists and bindPromoLists both end with this call.
     */
    fun hideShimmer() {
        binding.layoutShimmer.shimmerSearch.stoped()
    }

    private fun showShimmer() {
        binding.layoutShimmer.shimmerSearch.showing()
    }

    /**
     * Creates the helper on first use with this screen's name and the insert and erase event
     * names, then passes each debounced text to it.
     */
    private fun trackSearchTyping(currentText: String) {
        baseActivity?.let { act ->
            if (analyticsHelper == null) {
                analyticsHelper = TypingAnalyticsHelper(
                    act,
                    screenName,
                    "search_nft_list_inserted",
                    "search_nft_list_erased",
                    apiHelper
                )
            }
            analyticsHelper?.processAnalytics(currentText)
        }
    }

    /**
     * Stores the claim JSON under applyPromo on the previous entry's savedStateHandle, then pops.
     * With no previous entry only the pop happens, and with no baseActivity nothing happens.
     */
    fun navigateBackWithPromo() {
        if (baseActivity != null) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "applyPromo",
                claimData.toJson()
            )
            findNavController().popBackStack()
        }
    }

    /**
     * Posts the claim for item d with the given cart ids and the current payment id. The response
     * goes to ClaimNftResponseHandler with d and list c, and handleApiCallback receives true here,
     * where the list and search requests pass false.
     */
    private fun claimNft(b: Activity, d: DataListNftItem, c: List<DataListNftItem>, cart_ids: List<Int>) {
        mainVM.postClaimNFT(
            apiHelper.tokenGlobal,
            NftClaimForm(
                primary_credential = apiHelper.getBaseForm(b),
                id_promo = d.id_promo,
                id_user = apiHelper.dataUser.id_user.toInt(0),
                cart = cart_ids,
                id_checkout = idCheckout,
                id_jenis_layanan = Transport.SHOP.value,
                id_jenis_pembayaran = apiHelper.dataIDPayment.value
            )
        ).observe(b as LifecycleOwner) { response ->
            handleApiCallback(
                b,
                response,
                true,
                ClaimNftCallback(this),
                ClaimNftResponseHandler(b, this, c, d)
            )
        }
    }

    /**
     * After the delete call completes, loading is dismissed and claimData is reset to empty, so a
     * later navigateBackWithPromo returns an empty claim.
     */
    fun deleteClaimedNft(act: Activity) {
        showLoading()
        apiHelper.getDeleteNft(
            act, false, emptyList(), claimData.id_transaksi.toInt(), 0, idCheckout, Transport.SHOP.value,
        ) {
            dismissLoading()
            claimData = DataNftClaimObj()
        }
    }


    /**
     * Requests the first page of recommended promos (limit 20, offset 0) with a cart id list
     * holding a single 0, and observes the response on the activity's lifecycle.
     */
    private fun loadRecommendedPromos(b: Activity) {
        showShimmer()
        val cartIds = arrayListOf(0)
        val cartIds2 = arrayListOf(0)
        mainVM.postRecommendedPromoListNft(
            apiHelper.tokenGlobal,
            NftPromoForm(
                primary_credential = apiHelper.getBaseForm(b),
                id_cart = cartIds,
                id_checkout = idCheckout,
                id_jenis_layanan = Transport.SHOP.value,
                limit = 20,
                offset = 0,
            )
        ).observe(b as LifecycleOwner) { response ->
            handleApiCallback(b, response, false, GetListPromoCallback(this), GetListPromoResponseHandler(this, b))
        }
    }

    /**
     * The claimed id is updated first, so loadNftLists and bindPromoLists redraw with the new
     * choice before the network call. Example: checking item 12 sets the id to 12 and claims it
     * after the payment check; unchecking sets it to 0, clears every selection, then deletes the
     * claim.
     */
    fun onNftChecked(act: Activity, datas: DataRideListNftItem) {
        showShimmer()
        val cart = itemParseNftDetail(datas)
        val list = mutableListOf(cart)
        claimData.claimed_nft.id_promo = if (datas.is_checked) cart.id_promo else 0
        loadNftLists(act)
        bindPromoLists(recommendedVouchers, friendVouchers)
        if (datas.is_checked) {
            validatePaymentThenClaim(act, cart, list, cartIds)
        } else {
            deleteClaimedNft(act)
        }

    }

    /**
     * Redraws without any request: a checked item's id selects matching vouchers, otherwise
     * bindPromoLists falls back to the claimed id.
     */
    fun refreshSelection(act: Activity, datas: DataRideListNftItem) {
        showShimmer()
        loadNftLists(act)
        bindPromoLists(recommendedVouchers, friendVouchers, if (datas.is_checked) datas.id_promo else 0)
    }

    /**
     * Unlike navigateBackWithPromo, it writes the fixed marker clickBack under backPromo instead
     * of the claim JSON.
     */
    fun onBack() {
        if (baseActivity != null) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "backPromo",
                "clickBack"
            )
            findNavController().popBackStack()
        }
    }

    /**
     * Claims c only when its payment_method list contains the current payment id; otherwise it
     * shows a dialog whose actions receive c, this fragment and the activity.
     */
    fun validatePaymentThenClaim(
        b: Activity,
        c: DataListNftItem,
        d: List<DataListNftItem>,
        e: List<Int>
    ) {
        c.checkPaymentMethod { isValid ->
            if (isValid) {
                claimNft(b, c, d, e)
            } else {
                dialogAlertButtonNoTitle(b,
                    com.selrizo.lorneto.core.R.drawable.ic_ilus_voucher_used,
                    "",
                    "Kode promo tidak dapat digunakan dengan metode pembayaran ini",
                    "",
                    "Pakai promo lain",
                    false,
                    false,
                    false,
                    NoOpSheetHandler,
                    DismissSheetAction(c, this, b),
                    SelectSheetAction(c, this, b)
                )
            }
        }
    }

    /**
     * Counts the payment_method entries equal to the current payment id. Example: [3, 5] with
     * current id 5 gives one match and reports true, and current id 2 reports false. When
     * baseActivity is null onResult is never called, so nothing follows.
     */
    private fun DataListNftItem.checkPaymentMethod(onResult: (Boolean) -> Unit) {
        if (baseActivity != null) {
            val matchedPayments = payment_method.filter { it == apiHelper.dataIDPayment.value }

            onResult(matchedPayments.isNotEmpty())
        }
    }

}
