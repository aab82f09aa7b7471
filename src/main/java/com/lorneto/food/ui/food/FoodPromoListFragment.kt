/*
 * Shows the promo vouchers available to one food checkout and lets the user claim, switch or drop
 * one. On view creation it restores any earlier claim from the navigation argument JSON and fills
 * four lists: recommended and friend vouchers from the recommended-promo request, the cart's NFT
 * vouchers as a head list, and code search results. It also wires a debounced code field to the
 * search request. Requests go through mainVM or apiHelper, and their results reach helper callback
 * classes that call back into this fragment's public methods. claimNftResult holds the current
 * claim: updateClaimedPromo hands it to the previous back-stack entry as JSON, while onBack sends
 * only a back marker.
 */
package com.lorneto.food.ui.food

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
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.hideKeyboard
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.form.NftClaimForm
import com.selrizo.lorneto.core.data.form.NftPromoForm
import com.selrizo.lorneto.core.data.form.NftSearchForm
import com.selrizo.lorneto.core.data.response.lorneto.DataPesananCheckout
import com.selrizo.lorneto.core.data.response.nft.DataIsAvailableItem
import com.selrizo.lorneto.core.data.response.nft.DataIsUpgrade
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataNftClaimObj
import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataVoucherFromNft
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.dialogAlertButtonNoTitle
import com.selrizo.lorneto.core.utils.getCountAllPayment
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.Transport
import com.google.gson.Gson
import com.lorneto.food.R
import com.lorneto.food.adapter.nft.NftHeadSearchAdapter
import com.lorneto.food.adapter.nft.NftRecommendedPromoAdapter
import com.lorneto.food.adapter.nft.NftSearchAdapter
import com.lorneto.food.databinding.FragmentFoodPromoListBinding

/**
 * Promo and NFT voucher list of a food checkout: recommended and friend vouchers, the vouchers of
 * the cart's menus and a code search. A claim goes back to the checkout under "applyPromo".
 */
class FoodPromoListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every method here that touches a view assumes the view has been
     * created.
     */
    lateinit var binding: FragmentFoodPromoListBinding
    private val args by navArgs<FoodPromoListFragmentArgs>()

    /**
     * Passed to TypingAnalyticsHelper as the screen name for the search field's typing analytics.
     */
    val pageName = "food_promo_list"
    val page get() = pageName
    /**
     * Copied from the navigation arguments in onViewCreated, so it is 0 before that; it is sent
     * with every promo, search, claim and delete request.
     */
    var idCheckout = 0
    var typingAnalyticsHelper: TypingAnalyticsHelper? = null
    /**
     * When it holds items, loadNftLists builds the head list from copies of it instead of from the
     * cart order's NFT details.
     */
    var nftList: List<DataListNftItem> = arrayListOf()
    /**
     * The recommended-promo request runs at view creation only when both voucher lists are empty;
     * otherwise these lists are shown again, and applyPromo and applyClaimedPromo re-mark them.
     */
    var suggestedVoucher = arrayListOf<DataVoucherFromNft>()
    var voucherFromNft = arrayListOf<DataVoucherFromNft>()
    /**
     * Parsed from the claimedPromo argument. claimNftResult starts as the same object, so changes
     * to claimNftResult.claimed_nft also show through promoData until removePromo replaces
     * claimNftResult.
     */
    var promoData = DataNftClaimObj()
    var claimNftResult = DataNftClaimObj()
    /**
     * Head list read by the debounced search listener; each loadNftLists call replaces it, so the
     * listener registered once still searches against the latest list.
     */
    private var searchHeadNft = mutableListOf<DataNftSearchItem>()
    /**
     * Remembers which EditText already has the debounce listener, so repeated loadNftLists calls
     * do not stack listeners on the same view, while a recreated view gets one again.
     */
    private var debouncedInput: View? = null
    /**
     * Read from apiHelper's cart order on every access, not cached.
     */
    val checkouts: List<DataPesananCheckout> get() = apiHelper.dataCartOrder.pesanan
    val checkoutList get() = checkouts

    /**
     * Lazy adapters use requireContext, so each must first be touched while the fragment is
     * attached; the recommended and friend lists share one adapter class but get different
     * callbacks.
     */
    private val headSearchAdapter by lazy { NftHeadSearchAdapter(requireContext(), apiHelper, NftHeadSearchCallback(this)) }
    private val recommendedAdapter by lazy { NftRecommendedPromoAdapter(requireContext(), apiHelper, NftRecommendedPromoCallback(this)) }
    private val nftSearchAdapter by lazy { NftSearchAdapter(requireContext(), apiHelper, NftSearchCallback(this)) }
    private val friendAdapter by lazy { NftRecommendedPromoAdapter(requireContext(), apiHelper, FriendPromoAdapterCallback(this)) }

    fun promoAdapter() = headSearchAdapter

    fun searchAdapter() = nftSearchAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFoodPromoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)
            // A null parse result or any exception, for example from malformed JSON, leaves an
            // empty claim instead of failing the screen.
            promoData = try {
                Gson().fromJson(args.claimedPromo, DataNftClaimObj::class.java) ?: DataNftClaimObj()
            } catch (e: Exception) {
                DataNftClaimObj()
            }
            claimNftResult = promoData
            idCheckout = args.idCheckout
            // The callback disables itself before calling onBack, so it runs onBack at most once
            // and later presses go to other back handlers.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            })
            binding.ivBack.setOnSafeClickListener { onBack() }
            binding.rvNftSearch.layoutManager = LinearLayoutManager(act)
            binding.rvNftSearch.adapter = nftSearchAdapter
            binding.rvNftVideo.layoutManager = LinearLayoutManager(act)
            binding.rvNftVideo.adapter = headSearchAdapter
            binding.rvRecomNftPromo.layoutManager = LinearLayoutManager(act)
            binding.rvRecomNftPromo.adapter = recommendedAdapter
            binding.rvFriendNftPromo.layoutManager = LinearLayoutManager(act)
            binding.rvFriendNftPromo.adapter = friendAdapter
            // Both voucher lists empty means they were never loaded for this fragment instance, so
            // they are requested; otherwise the kept lists are re-rendered without a request.
            if (suggestedVoucher.isEmpty() && voucherFromNft.isEmpty()) loadPromoList(act)
            else showPromoList(suggestedVoucher, voucherFromNft)
            // Runs every time, whether the voucher lists were loaded or reused, to build the head
            // list and set up the search field.
            loadNftLists(act)
        }
    }

    private fun loadPromoList(act: Activity) {
        showShimmer()
        // Cart ids from all orders are flattened into one list; orders holding carts [3, 4] and
        // [7] give [3, 4, 7].
        val cartIds = checkouts.flatMap { c -> c.cart.map { it.id_cart } }
        // Only the first page is requested, with limit 20 and offset 0, and the result is observed
        // against the activity rather than the view lifecycle.
        mainVM.postRecommendedPromoListNft(
            apiHelper.tokenGlobal,
            NftPromoForm(
                primary_credential = apiHelper.getBaseForm(act),
                merchant_id = checkouts.map { it.id_merchant },
                id_checkout = idCheckout,
                id_cart = cartIds,
                id_jenis_layanan = Transport.FOOD.value,
                limit = 20,
                offset = 0
            )
        ).observe(act as LifecycleOwner) {
            // A null response code is passed to ListPromoResponseAction as 0.
            handleApiCallback(act, it, false, ListPromoRemoteCallback(this)) { response, code ->
                ListPromoResponseAction(this, act).invoke(response, code ?: 0)
            }
        }
    }

    /**
     * Marks the claimed promo (or [idPromo] when given) in both voucher lists and shows them.
     */
    fun showPromoList(recommended: ArrayList<DataVoucherFromNft>, friend: ArrayList<DataVoucherFromNft>, idPromo: Int = 0) {
        val act = baseActivity ?: return
        // A positive idPromo wins over the current claim. With idPromo 0 and a claim of 12, only
        // vouchers with id_promo 12 are selected; when both are 0, every voucher is deselected.
        val selected = if (idPromo > 0) idPromo else claimNftResult.claimed_nft.id_promo
        recommended.forEach { it.is_selected = selected > 0 && it.id_promo == selected }
        friend.forEach { it.is_selected = selected > 0 && it.id_promo == selected }
        // Both adapters receive the value that getCountAllPayment passes to its callback, along
        // with list type 1 for recommended and 2 for friend vouchers.
        getCountAllPayment(act, apiHelper) {
            recommendedAdapter.insertData(recommended, 1, it)
            friendAdapter.insertData(friend, 2, it)
        }
        if (recommended.isNotEmpty()) binding.lineRecomPromo.visible() else binding.lineRecomPromo.gone()
        // An empty friend list shows the no-list view, whatever the recommended list holds.
        if (friend.isNotEmpty()) {
            binding.lineFriendPromo.visible()
            binding.lineNoList.gone()
        } else {
            binding.lineFriendPromo.gone()
            binding.lineNoList.visible()
        }
        binding.nsvContent.setBackgroundColor(ContextCompat.getColor(act, R.color.d_50))
        hideShimmer()
    }

    private fun loadNftLists(act: Activity) {
        // Copies are used so that setting is_checked on head items below does not change the items
        // kept in nftList.
        val items = if (nftList.isNotEmpty()) nftList.map { it.copy() }
        else apiHelper.dataCartOrder.nft.detail.map {
            DataListNftItem(
                id_promo = it.id_promo, token = it.token_nft, code = it.code,
                max_nominal_diskon_layanan = it.max_nominal_diskon_layanan, discount = it.discount,
                promo_min_belanja = it.promo_min_belanja, promo_max_belanja = it.promo_max_belanja,
                diskon_user = it.diskon_user, promo_diskon_user = it.promo_diskon_user,
                is_available = it.is_available, nama = it.name, photo = it.photo,
                start_period = it.start_period, end_period = it.end_period, title = it.title,
                claimable = it.claimable, id_user = it.id_user.toString(), owner_nft = it.owner_nft,
                max_usage_per_user = it.max_usage, is_forever = it.is_forever,
                syarat_ketentuan = it.syarat_ketentuan, payment_method = it.payment_method
            )
        }
        val headNft = mutableListOf<DataNftSearchItem>()
        // All items go into one head group with empty availability and upgrade objects; with no
        // items the head list stays empty.
        if (items.isNotEmpty()) headNft.add(DataNftSearchItem(DataIsAvailableItem(), DataIsUpgrade(), items.toMutableList()))
        // Only the first item in each group whose id matches the current claim is marked checked.
        if (claimNftResult.claimed_nft.id_promo > 0) {
            headNft.forEach { h -> h.list_nft.firstOrNull { it.id_promo == claimNftResult.claimed_nft.id_promo }?.is_checked = true }
        }
        // Search results are cleared, the head list is shown and the section headers follow which
        // lists have items.
        showSearchResults(emptyList(), emptyList())
        showVideoResults(headNft, mutableListOf())
        updateSearchState(emptyList(), headNft)
        // Input is upper-cased and capped at 15 characters, the same upper bound that searchNft
        // accepts.
        binding.tieNftInput.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(15))
        searchHeadNft = headNft
        if (debouncedInput !== binding.tieNftInput) {
            debouncedInput = binding.tieNftInput
            // The first block hides the search result, status and helper views; the second,
            // debounced by 1000 ms, records typing analytics and runs the search on searchHeadNft.
            binding.tieNftInput.afterTextChangedDebounce(1000L, {
                binding.rvNftSearch.gone()
                binding.lineNftSearch.gone()
                binding.tvStatusSearch.gone()
                binding.tvHelperText.gone()
                binding.tvFindItem.gone()
            }) {
                if (typingAnalyticsHelper == null) {
                    typingAnalyticsHelper = TypingAnalyticsHelper(act, pageName, "search_nft_list_inserted", "search_nft_list_erased", apiHelper)
                }
                typingAnalyticsHelper?.processAnalytics(it)
                searchNft(act, searchHeadNft, it)
            }
        }
        binding.mbBtnSearch.setOnClickListener { searchNft(act, headNft, binding.tieNftInput.text.toString()) }
        // The search IME action only hides the keyboard and consumes the event; the search itself
        // comes from the debounced text listener.
        binding.tieNftInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.tieNftInput.hideKeyboard(act)
                true
            } else false
        }
        // A claim that came from a code search puts its code back into the field.
        if (claimNftResult.claimed_nft.is_search) binding.tieNftInput.setText(claimNftResult.claimed_nft.code)
        hideShimmer()
    }

    private fun searchNft(act: Activity, headNft: MutableList<DataNftSearchItem>, value: String) {
        // Blank or single-character input resets the search: the search adapter is emptied and the
        // head adapter gets the full head list back.
        if (value.isBlank() || value.length <= 1) {
            binding.lineItemSearch.gone()
            binding.rvNftSearch.gone()
            binding.lineNftSearch.gone()
            binding.lineNoList.visible()
            getCountAllPayment(act, apiHelper) {
                nftSearchAdapter.refreshRvRb(mutableListOf(), mutableListOf(), it)
                headSearchAdapter.refreshRvRb(headNft, mutableListOf(), it)
            }
            return
        }
        binding.rvNftSearch.gone()
        binding.lineNftSearch.visible()
        binding.tvStatusSearch.gone()
        binding.lavNftSearch.setAnimation(com.selrizo.lorneto.core.R.raw.nice_food_token_search)
        binding.lavNftSearch.playAnimation()
        binding.tvNftSearch.text = setCustomeTextHTML("Mencari ${binding.tieNftInput.text}...")
        // Only 6 to 15 characters start a search request. A 4-character code such as "AB12"
        // instead shows the length helper text and hides the searching view.
        if (value.length in 6..15) {
            mainVM.postSearchNFT(
                apiHelper.tokenGlobal,
                NftSearchForm(
                    primary_credential = apiHelper.getBaseForm(act),
                    token = value,
                    id_user = apiHelper.dataUser.id_user,
                    cart = checkouts.flatMap { c -> c.cart.map { it.id_cart } },
                    id_checkout = idCheckout,
                    id_jenis_layanan = Transport.FOOD.value,
                    id_jenis_pembayaran = apiHelper.dataIDPayment.value
                )
            ).observe(act as LifecycleOwner) {
                // SearchNftResultHandler receives the head list the search started from, along
                // with the response and a null code turned into 0.
                handleApiCallback(act, it, false, SearchValueNftCallback(this)) { response, code ->
                    SearchNftResultHandler(this, act, headNft).invoke(response, code ?: 0)
                }
            }
        } else {
            binding.tvHelperText.setTextColor(ContextCompat.getColorStateList(act, R.color.p_75))
            binding.tvHelperText.text = "Minimal 6 Karakter dan Maksimal 15 Karakter"
            binding.tvHelperText.visible()
            binding.lineNftSearch.gone()
        }
    }

    /** Search results are copied as unchecked search items. */
    fun handleNftList(listNft: List<DataListNftItem>, callback: SearchNftListCallback) {
        // Each found item is copied as unchecked and flagged as a search result before the
        // callback receives the list.
        callback(listNft.map { it.copy(is_checked = false, is_search = true) })
    }

    /** Video vouchers of the head list, copied as unchecked non-search items. */
    fun loadVideos(nftList: List<DataNftSearchItem>, callback: (List<DataListNftItem>) -> Unit) {
        callback(nftList.flatMap { it.list_nft }.map { it.copy(is_checked = false, is_search = false) })
    }

    /**
     * The search adapter gets the search items as its main data and the flattened head items as
     * its video data, both with the payment total.
     */
    fun showSearchResults(nftList: List<DataNftSearchItem>, search: List<DataListNftItem>) {
        baseActivity?.let { act ->
            getCountAllPayment(act, apiHelper) { total ->
                nftSearchAdapter.addMainData(search.toMutableList(), total)
                nftSearchAdapter.addVideoData(nftList.flatMap { it.list_nft }.toMutableList(), total)
            }
        }
        if (search.isNotEmpty()) binding.rvNftSearch.visible() else binding.rvNftSearch.gone()
    }

    fun showVideoResults(headNftList: MutableList<DataNftSearchItem>, searchList: List<DataListNftItem>) {
        baseActivity?.let { act ->
            getCountAllPayment(act, apiHelper) { total ->
                headSearchAdapter.addMainData(headNftList, total)
                headSearchAdapter.addSearchData(searchList.toMutableList(), total)
            }
        }
        // Visibility follows only the head list, not the search list passed alongside it.
        if (headNftList.isNotEmpty()) binding.rvNftVideo.visible() else binding.rvNftVideo.gone()
    }

    fun updateSearchState(search: List<DataListNftItem>, nftList: List<DataNftSearchItem>) {
        if (nftList.isNotEmpty()) binding.lineVideoSearch.visible() else binding.lineVideoSearch.gone()
        if (search.isNotEmpty()) binding.lineItemSearch.visible() else binding.lineItemSearch.gone()
    }

    /**
     * Each voucher is converted with ReturnObj.itemParseNft, keeping the input order.
     */
    fun mapVouchers(list: ArrayList<DataVoucherFromNft>): List<DataListNftItem> = list.map { ReturnObj.itemParseNft(it) }

    fun toNftItemList(list: ArrayList<DataVoucherFromNft>) = mapVouchers(list)

    /** A checked item from a dialog is shown selected without a new claim. */
    fun applyClaimedPromo(act: Activity, item: DataRideListNftItem) {
        showShimmer()
        loadNftLists(act)
        showPromoList(suggestedVoucher, voucherFromNft, if (item.is_checked) item.id_promo else 0)
    }

    fun selectItem(act: Activity, item: DataRideListNftItem) = applyClaimedPromo(act, item)

    /** Claims a checked item, or removes the current claim for an unchecked one. */
    fun applyPromo(act: Activity, item: DataRideListNftItem) {
        showShimmer()
        val nft = ReturnObj.itemParseNftDetail(item)
        // The claim id is set before rebuilding, so loadNftLists and showPromoList mark the new
        // item; an unchecked item sets 0, so nothing is marked while removePromo runs.
        claimNftResult.claimed_nft.id_promo = if (item.is_checked) nft.id_promo else 0
        loadNftLists(act)
        showPromoList(suggestedVoucher, voucherFromNft)
        if (item.is_checked) pickItem(act, nft, listOf(nft), checkouts.flatMap { c -> c.cart.map { it.id_cart } })
        else removePromo(act)
    }

    fun deselectItem(act: Activity, item: DataRideListNftItem) = applyPromo(act, item)

    /** Claims the item when it allows the chosen payment method, otherwise offers another promo. */
    fun pickItem(act: Activity, item: DataListNftItem, list: List<DataListNftItem>, cartIds: List<Int>) {
        // An empty payment_method list accepts any method. With methods [1, 3] and chosen method
        // 2, the dialog is shown instead of claiming.
        if (item.payment_method.isEmpty() || item.payment_method.contains(apiHelper.dataIDPayment.value)) {
            claimNft(act, item, list, cartIds)
        } else {
            dialogAlertButtonNoTitle(
                act, com.selrizo.lorneto.core.R.drawable.ic_ilus_voucher_used, "",
                "Kode promo tidak dapat digunakan dengan metode pembayaran ini", "", "Pakai promo lain",
                false, false, false, {}, PickItemSheetAction(item, this, act), PickItemKeepSheetAction(item, this, act)
            )
        }
    }

    fun claimNft(act: Activity, item: DataListNftItem, list: List<DataListNftItem>, cartIds: List<Int>) {
        mainVM.postClaimNFT(
            apiHelper.tokenGlobal,
            NftClaimForm(
                primary_credential = apiHelper.getBaseForm(act),
                id_promo = item.id_promo,
                id_user = apiHelper.dataUser.id_user.toInt(0),
                cart = cartIds,
                id_checkout = idCheckout,
                id_jenis_layanan = Transport.FOOD.value,
                id_jenis_pembayaran = apiHelper.dataIDPayment.value
            )
        ).observe(act as LifecycleOwner) {
            // ClaimNftResponseAction receives the claimed item and its list together with the
            // response and a null code turned into 0.
            handleApiCallback(act, it, true, ClaimRemoteCallback(this)) { response, code ->
                ClaimNftResponseAction(act, this, list, item).invoke(response, code ?: 0)
            }
        }
    }

    /** Deletes the claimed promo of this checkout. */
    fun removePromo(act: Activity) {
        showLoading()
        // The delete uses the claim's id_transaksi parsed as an int, defaulting to 0, plus this
        // checkout; the claim is reset only in the completion callback.
        apiHelper.getDeleteNft(act, false, emptyList(), claimNftResult.id_transaksi.toInt(0), 0, idCheckout, Transport.FOOD.value) {
            dismissLoading()
            claimNftResult = DataNftClaimObj()
        }
    }

    fun unpickItem(act: Activity) = removePromo(act)

    /**
     * Each of these four refresh methods hides the keyboard and resets every voucher adapter
     * except one; this one leaves the friend adapter untouched.
     */
    fun updateSelectedPosition(pos: Int) {
        binding.tieNftInput.hideKeyboard(requireActivity())
        binding.tvHelperText.gone()
        recommendedAdapter.default()
        headSearchAdapter.refreshRv()
        nftSearchAdapter.refreshRv()
    }

    /**
     * Leaves the recommended adapter untouched while resetting the friend, head and search
     * adapters.
     */
    fun refreshRecommended(pos: Int) {
        binding.tieNftInput.hideKeyboard(requireActivity())
        binding.tvHelperText.gone()
        friendAdapter.default()
        headSearchAdapter.refreshRv()
        nftSearchAdapter.refreshRv()
    }

    /**
     * Leaves the head adapter untouched while resetting the search, recommended and friend
     * adapters.
     */
    fun refreshHeadSearch() {
        binding.tieNftInput.hideKeyboard(requireActivity())
        binding.tvHelperText.gone()
        nftSearchAdapter.refreshRv()
        recommendedAdapter.default()
        friendAdapter.default()
    }

    /**
     * Leaves the search adapter untouched and, unlike the other three, keeps the helper text
     * visible.
     */
    fun refreshSearch() {
        binding.tieNftInput.hideKeyboard(requireActivity())
        headSearchAdapter.refreshRv()
        recommendedAdapter.default()
        friendAdapter.default()
    }

    /** Returns the claim to the checkout, which refreshes its fare with it. */
    fun updateClaimedPromo() {
        // The claim is written as JSON under "applyPromo" on the previous entry before popping;
        // with no previous entry nothing is written, but the pop still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("applyPromo", claimNftResult.toJson())
        findNavController().popBackStack()
    }

    fun onBack() {
        // A "backPromo" marker lets the previous screen tell a plain back from a returned claim.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("backPromo", "clickBack")
        findNavController().popBackStack()
    }

    fun hideShimmer() {
        binding.layoutShimmer.shimmerSearch.stoped()
    }

    private fun showShimmer() {
        binding.layoutShimmer.shimmerSearch.showing()
    }
}
