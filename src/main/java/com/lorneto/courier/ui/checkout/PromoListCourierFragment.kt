/*
 * Shows the courier promo list with a token search, lets the user check one promo, and passes the
 * choice back to the previous screen. When the view is created, the nav arguments are read first.
 * Then the full list is loaded through mainVM, unless promoList or searchResultList still hold
 * items from an earlier view, in which case those are redrawn. Typed and button searches go
 * through validateAndSearch to searchPromo, which maps the results into searchResultList and hands
 * them to showSearchResult. selectedPromo is shared state: detail-screen results, list renders and
 * search renders all update it, and updateApplyButton reads it to decide the apply button's label,
 * colors and action.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.form.NftSearchForm
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.getCountAllPayment
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.length
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.stateTransactionLottie
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.Transaction
import com.selrizo.lorneto.utils.Transport
import com.google.gson.Gson
import com.lorneto.courier.R
import com.lorneto.courier.adapter.promo.CourierPromoAdapter
import com.lorneto.courier.databinding.FragmentPromoListCourierBinding

class PromoListCourierFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Every method that touches views runs after that, because reading a
     * lateinit property before it is set throws.
     */
    lateinit var binding: FragmentPromoListCourierBinding


    val screenName = "courier_list_promo"
    /**
     * Created on the first tracked input in trackSearchInput and reused afterwards, so each
     * fragment instance keeps one helper.
     */
    var typingHelper: TypingAnalyticsHelper? = null

    /**
     * These three ids are copied from the nav arguments in loadPromoArgs. An idPromo above zero
     * makes showPromoList pre-check that promo and lets updateApplyButton offer continuing without
     * a promo. idTransaksi and idOngkir are passed to the delete call, and idOngkir also goes into
     * the search form.
     */
    private var idTransaksi: Int = 0
    var idOngkir: Int = 0
    private var idPromo: Int = 0

    /**
     * isSearchActive is set true when a search response arrives. Together with lastQuery it lets
     * validateAndSearch skip the loading banner when the same token is searched again. The search
     * button and the clear icon reset it, so their next search shows loading again.
     */
    private var isSearchActive: Boolean = false
    private var lastQuery: String = ""
    var isFirstLoad: Boolean = true

    // A tap checks or unchecks the promo (setPromoUsing) before the apply button updates; the search
    // list's callback unchecks the main list and the other way round.
    val adapter: CourierPromoAdapter by lazy {
        CourierPromoAdapter(requireContext(), promoList, apiHelper, PromoListCourierAdapterCallback(this))
    }
    val searchAdapter: CourierPromoAdapter by lazy {
        CourierPromoAdapter(requireContext(), searchResultList, apiHelper, PromoListCourierSearchAdapterCallback(this))
    }

    /**
     * These lists are fragment fields, so they outlive the view. setupViews checks them to redraw
     * without refetching when the view is rebuilt, for example on returning from the detail
     * screen.
     */
    var promoList: List<DataRideListNftItem> = listOf()
    var searchResultList: List<DataRideListNftItem> = listOf()

    /**
     * is_search records which list this promo belongs to and decides which adapter gets checked.
     * is_checked is recomputed by showSearchResult before the apply button is redrawn.
     */
    private var selectedPromo: DataRideListNftItem = DataRideListNftItem()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPromoListCourierBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(
                act,
                ContextCompat.getColor(act, R.color.b_0),
                1
            )

            // The callback is tied to viewLifecycleOwner, so it is removed with the view. It
            // disables itself before calling onBack, so it runs once and later presses go to the
            // dispatcher's other handlers.
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                }
            )
            // A non-empty string is parsed into selectedPromo. is_search decides which adapter
            // receives setPromoUsing while the other is fully unchecked, so only one list holds a
            // check. The key is then reset to an empty string, because savedStateHandle LiveData
            // re-delivers its last value to a new observer and would otherwise reapply the promo
            // when the view is rebuilt.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("applyPromoDetail")
                ?.observe(viewLifecycleOwner) { promoStr ->
                    if (promoStr.length > 0) {
                        selectedPromo = Gson().fromJson(promoStr, DataRideListNftItem::class.java)
                        if (selectedPromo.is_search) {
                            adapter.setAllUnchecked(); searchAdapter.setPromoUsing(
                            selectedPromo,
                            !selectedPromo.is_checked
                        )
                        } else {
                            adapter.setPromoUsing(selectedPromo, !selectedPromo.is_checked); searchAdapter.setAllUnchecked()
                        }
                        updateApplyButton(selectedPromo)
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "applyPromoDetail",
                            ""
                        )
                    }
                }

            // Works like the applyPromoDetail observer but only touches the main list, then clears
            // the key so the value is not replayed.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("backDetail")
                ?.observe(viewLifecycleOwner) { promoStr ->
                    if (promoStr.length > 0) {
                        selectedPromo = Gson().fromJson(promoStr, DataRideListNftItem::class.java)
                        adapter.setPromoUsing(selectedPromo, !selectedPromo.is_checked)
                        updateApplyButton(selectedPromo)
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "backDetail",
                            ""
                        )
                    }
                }

            // Redraws both lists from the retained fields. The flag is reset to false so a rebuilt
            // view does not redraw again.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("backSearchDetail")
                ?.observe(viewLifecycleOwner) { onBack ->
                    if (onBack) {
                        showPromoList(act, promoList); showSearchResult(act, "", "", searchResultList)
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "backSearchDetail",
                            false
                        )
                    }
                }

            // Order matters: setupViews reads selectedPromo to prefill the search box, and
            // showPromoList reads idPromo, so both must already be loaded from the arguments.
            loadPromoArgs()
            setupViews(act)
        }
    }

    fun onBack() {
        // launchWhenResumed holds the navigation until the fragment is resumed, so a call made
        // from a back press or the delete callback while paused still navigates once. "backPromo"
        // is set before navigateUp so the previous entry already has it when it returns to the
        // foreground.
        lifecycleScope.launchWhenResumed {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "backPromo",
                "clickBack"
            )
            findNavController().navigateUp()
        }
    }

    val navArgs: PromoListCourierFragmentArgs by navArgs()


    private fun loadPromoArgs() {
        idOngkir = navArgs.idOngkir
        idPromo = navArgs.idPromo
        idTransaksi = navArgs.idTransaksi
        // If the promo argument is not valid JSON, Gson throws, the exception is caught here, and
        // selectedPromo keeps its current value.
        try {
            if (navArgs.dataPromo.isNotNull()) {
                selectedPromo = Gson().fromJson(
                    navArgs.dataPromo,
                    DataRideListNftItem::class.java
                )
            } else {
                DataRideListNftItem()
            }
        } catch (e: Exception) {
            DataRideListNftItem()
        }
    }

    private fun setupViews(act: Activity) {
        binding.rvList.adapter = adapter
        binding.rvListSearch.adapter = searchAdapter
        binding.ivBack.setOnClickListener { onBack() }
        binding.edtSearch.requestFocus()
        // AllCaps uppercases typed letters. LengthFilter stops input at 15 characters, matching
        // the upper bound that validateAndSearch checks.
        binding.edtSearch.filters =
            arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(15))

        // Clearing the search state first forces a full search with the loading banner, even when
        // the token equals the last one searched.
        binding.btnSearch.setOnClickListener {
            isSearchActive = false
            lastQuery = ""
            validateAndSearch(act, binding.edtSearch.text.toString())
        }

        // The second lambda runs once the text has been unchanged for 1000 ms. Empty text hides
        // the results and empties searchResultList without making a request. Any other text goes
        // through validation.
        binding.edtSearch.afterTextChangedDebounce(
            1_000L,
            { },
            { currentTextSearch ->
                trackSearchInput(currentTextSearch)
                if (currentTextSearch.isEmpty()) {
                    binding.lytResultSearch.gone()
                    searchResultList = listOf()
                } else {
                    validateAndSearch(act, currentTextSearch)
                }
            }
        )

        binding.tilSearch.setEndIconOnClickListener {
            isSearchActive = false
            binding.lytResultSearch.gone()
            binding.edtSearch.setText("")
            searchResultList = listOf()
        }

        // A promo carried in from a search result puts its token back into the search box.
        if (selectedPromo.is_search) binding.edtSearch.setText(selectedPromo.token)

        // With both lists empty the full list is fetched from the server; otherwise the retained
        // lists are redrawn as they are.
        if (searchResultList.isEmpty() && promoList.isEmpty()) {
            observeNftList(act)
        } else {
            showPromoList(act, promoList)
            showSearchResult(act, "", "", searchResultList)
        }
    }

    /**
     * The shimmer stands in for the list while it loads; showContent reverses both views.
     */
    private fun showShimmer() {
        binding.lytList.gone()
        binding.layoutShimmer.shimmerSearch.showing()
    }

    fun showContent() {
        binding.lytList.visible()
        binding.layoutShimmer.shimmerSearch.stoped()
    }

    private fun observeNftList(act: Activity) {
        showShimmer()
        // Observed with viewLifecycleOwner, so a response that arrives after the view is destroyed
        // is not delivered. Both lambdas call showContent, so the shimmer ends on either path that
        // handleApiCallback takes. Null data becomes an empty list, and showPromoList draws
        // nothing for it.
        mainVM.postSearchListNFT(
            act,
            apiHelper.tokenGlobal,
            Transport.SEND.value
        ).observe(viewLifecycleOwner) { res ->
            handleApiCallback(act, res, false, { showContent() }) { response ->
                showContent()
                promoList = response.data.orEmpty()
                showPromoList(act, promoList)
            }
        }
    }

    private fun trackSearchInput(currentText: String) {
        baseActivity?.let { act ->
            if (typingHelper == null) {
                typingHelper = TypingAnalyticsHelper(
                    act,
                    screenName,
                    "search_courier_promo_inserted",
                    "search_courier_promo_erased",
                    apiHelper
                )
            }
            typingHelper?.processAnalytics(currentText)
        }
    }

    /**
     * Tokens must be 6 to 15 characters long. For example, "ABC12" has 5, so the results area
     * shows the helper message with no list. Repeating the current token while results are active
     * searches again without the banner. Any other valid token is stored as lastQuery, hides the
     * old results, and shows the searching text, loading line and animation before the request.
     */
    fun validateAndSearch(act: Activity, token: String) {
        val len = token.length
        fun invalid() {
            isSearchActive = false
            lastQuery = ""
            binding.lytResultSearch.visible()
            binding.lytViewSearch.gone()
            binding.tvHelper.visible()
            binding.tvHelper.text = "Minimal 6 Karakter dan Maksimal 15 Karakter"
        }
        // invalid() returns Unit, so the method returns right after showing the message.
        if (len !in 6..15) return invalid()
        if (isSearchActive && lastQuery == token) {
            searchPromo(act, token); return
        }
        lastQuery = token
        binding.lytResultSearch.gone()
        binding.tvNftSearch.text = "Mencari $token...".setCustomeTextHTML()
        binding.lineLoadingSearch.visible()
        stateTransactionLottie(act, binding.lavNftSearch, Transaction.NFT_SEARCH.value)
        searchPromo(act, token)
    }

    private fun searchPromo(act: Activity, token: String) {
        // The form carries the token, the user id, idOngkir and the current payment id from
        // apiHelper. The empty list and 0 are passed as they stand.
        val f =
            NftSearchForm(apiHelper.getBaseForm(act), token, apiHelper.dataUser.id_user, listOf(), idOngkir, 0, Transport.SEND.value, apiHelper.dataIDPayment.value)
        // The fragment owns the search: the typed search fires a second after typing stops, also after
        // the view is gone, when the view's owner can no longer be read.
        mainVM.postSearchNFT(apiHelper.tokenGlobal, f).observe(this) { res ->
            handleApiCallback(act, res, false, { binding.lineLoadingSearch.gone() }) { response ->
                isSearchActive = true
                // mapNftItems calls its callback at once with the mapped list, so searchResultList
                // is replaced before showSearchResult runs. An empty result shows the not-found
                // message in the helper text instead.
                val localNfts = response.data.list_nft.orEmpty()
                if (localNfts.isNotEmpty()) {
                    localNfts.mapNftItems {
                        searchResultList = it
                        showSearchResult(act, "", "", searchResultList)
                    }
                } else {
                    showSearchResult(
                        act,
                        "Kode voucher tidak ditemukan.\nPastikan kode yang kamu masukan benar.",
                        "",
                        emptyList()
                    )
                }
            }
        }
    }

    /**
     * The checked promo in the search adapter wins when the search adapter has items and one of
     * them is checked; otherwise the main adapter's selection is used, and if neither has one the
     * default empty item remains. For example, with two search results unchecked and one main
     * promo checked, the main promo is sent. The choice goes to the previous entry as JSON under
     * "applyPromo".
     */
    fun applySelectedPromo() {
        lifecycleScope.launchWhenResumed {
            var selected = DataRideListNftItem()
            if (searchAdapter.itemCount.length() > 0) {
                if (searchAdapter.data.filter { it.is_checked }.isNotEmpty()) {
                    selected = searchAdapter.getPromoSelected()!!
                } else {
                    adapter.getPromoSelected()?.let { selected = it }
                }
            } else {
                adapter.getPromoSelected()?.let { selected = it }
            }
            if (selected.isNull()) findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "applyPromo",
                DataRideListNftItem().toJson()
            )
            else findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "applyPromo",
                selected.toJson()
            )
            findNavController().navigateUp()
        }
    }

    /**
     * The button has four states. Checked with a matching payment method: enabled and applies.
     * Checked without one: the not-available notice shows and the button is disabled. Unchecked
     * while a promo is already applied (idPromo above 0): an outlined button that deletes the
     * promo and goes back. Unchecked otherwise: disabled. Each set listener replaces the previous
     * one, so the action follows the last state drawn.
     */
    fun updateApplyButton(promo: DataRideListNftItem) {
        baseActivity?.let { act ->
            val hasMatchingPayment = promo.payment_method.filter { it == apiHelper.dataIDPayment.value }.isNotEmpty()
            if (promo.is_checked) {
                binding.btnApply.text = "Pakai Promo"
                if (hasMatchingPayment) {
                    binding.tvNotAvail.gone()
                    if (promo.is_checked) {
                        binding.btnApply.enable(); binding.btnApply.setTextColor(
                        AppCompatResources.getColorStateList(
                            act,
                            com.selrizo.lorneto.core.R.color.b_0
                        )
                    ); binding.btnApply.backgroundTintList = AppCompatResources.getColorStateList(
                        act,
                        com.selrizo.lorneto.core.R.color.p_50
                    ); binding.btnApply.setOnSafeClickListener {
                        applySelectedPromo()
                    }
                    } else {
                        binding.btnApply.disable(); binding.btnApply.backgroundTintList =
                            AppCompatResources.getColorStateList(
                                act,
                                com.selrizo.lorneto.core.R.color.d_100
                            ); binding.btnApply.strokeColor =
                            AppCompatResources.getColorStateList(act, com.selrizo.lorneto.core.R.color.d_100)
                    }
                } else {
                    binding.tvNotAvail.visible(); binding.btnApply.disable(); binding.btnApply.backgroundTintList =
                        AppCompatResources.getColorStateList(
                            act,
                            com.selrizo.lorneto.core.R.color.d_100
                        ); binding.btnApply.strokeColor =
                        AppCompatResources.getColorStateList(act, com.selrizo.lorneto.core.R.color.d_100)
                }
            } else {
                binding.tvNotAvail.gone()
                if (idPromo > 0) {
                    binding.btnApply.enable(); binding.btnApply.text = "Lanjut Tanpa Promo"; binding.btnApply.strokeColor =
                        AppCompatResources.getColorStateList(
                            act,
                            com.selrizo.lorneto.core.R.color.p_50
                        ); binding.btnApply.strokeWidth =
                        act.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp); binding.btnApply.setTextColor(
                        AppCompatResources.getColorStateList(
                            act,
                            com.selrizo.lorneto.core.R.color.p_50
                        )
                    ); binding.btnApply.backgroundTintList = AppCompatResources.getColorStateList(
                        act,
                        com.selrizo.lorneto.core.R.color.b_0
                    ); binding.btnApply.setOnClickListener {
                        // The loading dialog stays up until getDeleteNft's callback, which
                        // dismisses it and then goes back through onBack so the previous screen
                        // receives "backPromo".
                        showLoading()
                        apiHelper.getDeleteNft(
                            act,
                            false,
                            listOf(),
                            idTransaksi,
                            idOngkir,
                            0,
                            Transport.SEND.value
                        ) {
                            dismissLoading()
                            onBack()
                        }
                    }
                } else {
                    binding.btnApply.disable(); binding.btnApply.text = "Pakai Promo"; binding.btnApply.setTextColor(
                    AppCompatResources.getColorStateList(
                        act,
                        com.selrizo.lorneto.core.R.color.b_0
                    )
                ); binding.btnApply.backgroundTintList = AppCompatResources.getColorStateList(
                    act,
                    com.selrizo.lorneto.core.R.color.d_100
                ); binding.btnApply.strokeColor =
                    AppCompatResources.getColorStateList(act, com.selrizo.lorneto.core.R.color.d_100)
                }
            }
        }
    }

    /**
     * The promo string is passed through urlEncoder so its characters cannot break the deep-link
     * query.
     */
    fun navigateToPromoDetail(promo: String, idOngkir: Int) {
        findNavController().navigate(
            NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/courierPromoDetailFragment?ongkirId=$idOngkir&promo=${promo.urlEncoder()}".toUri()).build()
        )
    }

    /**
     * Copies each search item into the list item type. Some fields are renamed (skema to
     * skema_diskon, diskon_user to promo_diskon_user), and is_search is always true. Only the item
     * whose id matches a checked selectedPromo from search comes back checked. For example, with
     * selectedPromo id 7, is_search true and is_checked true, only the item with id_promo 7 is
     * checked.
     */
    fun List<DataListNftItem>.mapNftItems(callback: (List<DataRideListNftItem>) -> Unit) =
        callback(this.map {
            DataRideListNftItem(
                it.id_promo,
                it.code,
                it.id_user,
                it.photo,
                it.token,
                it.claimable,
                usage_nft = it.usage_nft,
                rank_nft = it.rank_nft,
                max_diskon_belanja = it.max_diskon_belanja,
                max_diskon_ongkir = it.max_diskon_ongkir,
                max_usage_per_user = it.max_usage_per_user,
                skema_diskon = it.skema,
                skema_diskon_user = it.skema_diskon_user,
                max_nominal_diskon = it.max_nominal_diskon,
                max_nominal_diskon_layanan = it.max_nominal_diskon_layanan,
                max_usage_all_user = it.max_usage_all_user,
                start_period = it.start_period,
                end_period = it.end_period,
                min_nominal_belanja = it.min_nominal_belanja,
                max_nominal_belanja = it.max_nominal_belanja,
                is_filter_promo = it.is_filter_promo,
                promo_order_awal = it.promo_order_awal,
                promo_order_akhir = it.promo_order_akhir,
                promo_komisi = it.promo_komisi,
                promo_diskon_user = it.diskon_user,
                promo_min_belanja = it.promo_min_belanja,
                promo_max_belanja = it.promo_max_belanja,
                promo_start_period = it.promo_start_period,
                promo_end_period = it.promo_end_period,
                id_jenis_layanan = it.id_jenis_layanan,
                promo_new_user = it.promo_new_user,
                syarat_ketentuan = it.syarat_ketentuan,
                payment_method = it.payment_method,
                is_checked = it.id_promo == selectedPromo.id_promo && selectedPromo.is_search && selectedPromo.is_checked,
                is_search = true
            )
        })

    /**
     * An empty list only hides the loading line. When a promo is already applied, the item with
     * that id is marked checked in place, unless selectedPromo came from search, and the apply
     * button is enabled. Because the item is changed in place, promoList keeps that check. The
     * adapter receives the list together with the payment id from getCountAllPayment.
     */
    fun showPromoList(act: Activity, b: List<DataRideListNftItem>) {
        binding.lineLoadingSearch.gone()
        if (b.isNotEmpty()) {
            if (idPromo > 0) {
                b.firstOrNull { it.id_promo == idPromo }?.is_checked =
                    !selectedPromo.is_search; binding.btnApply.enable()
            }
            act.getCountAllPayment(apiHelper) { paymentId ->
                adapter.insertData(
                    b,
                    paymentId
                ); binding.rvList.visible(); binding.lytList.visible()
            }
        }
    }

    /**
     * With items, the search adapter is filled and the list shown; a non-empty c then replaces the
     * list with c as helper text. With no items, a non-empty errAvailable is shown as the message;
     * otherwise the results area is hidden.
     */
    fun showSearchResult(
        act: Activity,
        errAvailable: String,
        c: String,
        b: List<DataRideListNftItem>
    ) {
        binding.lineLoadingSearch.gone()
        if (b.isNotEmpty()) act.getCountAllPayment(apiHelper) { paymentId ->
            searchAdapter
                .insertData(b, paymentId); binding.lytResultSearch.visible(); binding.lytViewSearch.visible(); binding.tvHelper.gone(); if (c.length > 0) {
                binding.lytViewSearch.gone(); binding.tvHelper.visible(); binding.tvHelper.text =
                c
            } else {
                binding.tvHelper.gone()
            }
        } else if (errAvailable.length > 0) {
            binding.tvHelper.visible(); binding.lytResultSearch.visible(); binding.lytViewSearch.gone(); binding.tvHelper.text =
                errAvailable
        } else {
            binding.lytResultSearch.gone()
        }

        // is_checked is read from the list selectedPromo currently belongs to, before is_search is
        // overwritten. For example, a call from the backSearchDetail observer with an empty
        // searchResultList takes is_checked from the main adapter and leaves is_search false.
        selectedPromo.is_checked = if (selectedPromo.is_search) {
            b.filter { it.is_checked }.isNotEmpty()
        } else {
            adapter.data.filter { it.is_checked }.isNotEmpty()
        }
        selectedPromo.is_search = b.isNotEmpty()
        updateApplyButton(selectedPromo)
    }

}
