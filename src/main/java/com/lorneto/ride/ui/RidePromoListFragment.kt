/*
 * Lets the user choose a ride or car promo for a fare received as JSON, either from a fetched
 * promo list or from a token search, each shown in its own RidePromoAdapter, and returns the
 * choice through the previous back-stack entry's SavedStateHandle. onViewCreated parses the fare
 * and any preselected promo from the nav args, registers back handling and saved-state observers,
 * and settles the redeem or normal state. setupViews then wires the search field and loads or
 * re-renders the lists. Typed tokens pass through validateSearchQuery to searchPromo, whose
 * results, like the list fetch, go to callback objects through handleApiCallback. The fields
 * ongkir, selectedPromo and redeemState are shared by every step and read by updateApplyButton,
 * and each path that navigates up writes applyRedeem to the previous entry first.
 */
package com.lorneto.ride.ui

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
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.NftSearchForm
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.ride.R
import com.lorneto.ride.adapter.RidePromoAdapter
import com.lorneto.ride.databinding.FragmentRidePromoListBinding
import com.lorneto.ride.isRides
import kotlinx.coroutines.runBlocking

/**
 * Fields live on the fragment instance, not the view, so promoList, searchResultList and
 * selectedPromo survive a view rebuild when this entry is shown again, and setupViews reuses them
 * instead of fetching again.
 */
class RidePromoListFragment : BaseFragment() {

    lateinit var binding: FragmentRidePromoListBinding
    /**
     * Built on first access, which calls requireContext, so it only works while attached. The
     * adapter receives whatever promoList holds at that moment, which is empty on a first load,
     * and later rows arrive through insertData rather than by reassigning the field.
     */
    private val promoAdapterLazy = lazy {
        RidePromoAdapter(
            requireContext(), promoList, apiHelper,
            PromoAdapterCallback(this)
        )
    }
    /**
     * Same construction for search results, with a separate callback object bound to the search
     * list.
     */
    private val searchAdapterLazy = lazy {
        RidePromoAdapter(
            requireContext(), searchResultList, apiHelper,
            SearchAdapterCallback(this)
        )
    }
    var promoList: List<DataRideListNftItem> = emptyList()
    var searchResultList: List<DataRideListNftItem> = emptyList()
    /**
     * Together with lastSearchToken, decides in validateSearchQuery whether the loading text and
     * animation are shown again; the search button, the clear icon and a too short or too long
     * token reset it to false.
     */
    var searchInProgress = false
    private val args by navArgs<RidePromoListFragmentArgs>()
    /**
     * The promo currently chosen; its is_search flag says which list it belongs to and decides
     * which adapter gets the check, and showSearchResult rewrites is_checked and is_search on this
     * same object.
     */
    private var selectedPromo: DataRideListNftItem = DataRideListNftItem()
    /**
     * Fare data parsed from the args; id_nft holds the fare's current promo id as text, and
     * auto_redeem_promo.status can switch the screen into redeem state.
     */
    private var ongkir: RideCekOngkir = RideCekOngkir()
    /**
     * Read once when the fragment object is constructed and read again in onViewCreated.
     */
    private var serviceId = apiHelper.dataIDLayanan
    var isFirstLoad = true
    private var lastSearchToken = ""
    /**
     * The nav arg value assigned in onViewCreated is overwritten right after by
     * applyInitialPromoState, since both of its branches set this field.
     */
    private var redeemState = 0 // 1 active
    /**
     * Evaluated once at construction from the initial serviceId and passed as the second argument
     * to TypingAnalyticsHelper.
     */
    val isNft = if (isRides(serviceId)) "ride_list_promo" else "car_list_promo"
    private var typingAnalyticsHelper: TypingAnalyticsHelper? = null

    /**
     * Creates the analytics helper on the first debounced text and reuses it afterwards, with the
     * inserted and erased event names picked by isRides; does nothing while baseActivity is null.
     */
    private fun processSearchAnalytics(currentText: String) {
        baseActivity?.let { act ->
            if (typingAnalyticsHelper == null) {
                typingAnalyticsHelper = TypingAnalyticsHelper(
                    act,
                    isNft,
                    if (isRides(serviceId)) "search_ride_promo_inserted" else "search_car_promo_inserted",
                    if (isRides(serviceId)) "search_ride_promo_erased" else "search_car_promo_erased",
                    apiHelper
                )
            }
            typingAnalyticsHelper?.processAnalytics(currentText)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRidePromoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup below runs only when baseActivity is non-null; otherwise the view is left
        // without adapters or listeners.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)
            // A missing or unparsable fare JSON falls back to an empty RideCekOngkir, so the later
            // id_nft and auto redeem checks read its defaults instead of throwing.
            ongkir = if (args.dataOngkir.isNotNull()) {
                try {
                    Gson().fromJson(args.dataOngkir, RideCekOngkir::class.java)
                } catch (e: Exception) {
                    RideCekOngkir()
                }
            } else {
                RideCekOngkir()
            }
            redeemState = args.isRedeem
            // Refreshed here because the field initializer ran when the fragment object was
            // created.
            serviceId = apiHelper.dataIDLayanan
            args.dataPromo?.let {
                selectedPromo = Gson().fromJson(it, DataRideListNftItem::class.java)
            }
            logError(this, "SSSSS ${ongkir.toJson()}")
            // Tied to viewLifecycleOwner, so the callback is removed with the view and added again
            // on each rebuild.
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Disabling before onBack means a second press while navigation is pending
                        // goes to the next handler instead of running onBack twice.
                        if (isEnabled) {
                            isEnabled = false

                            onBack()
                        }
                    }

                })
            // Applies a promo JSON written to this entry's saved state: the list the promo came
            // from gets it marked and the other list is fully unchecked, so only one list shows a
            // check. Resetting the key to an empty string afterwards makes the length check skip
            // the same value when the LiveData delivers it again, such as after a view rebuild.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("applyPromoDetail")?.observe(viewLifecycleOwner) {
                if(it.length > 0){
                    selectedPromo = Gson().fromJson(it, DataRideListNftItem::class.java)
                    if (selectedPromo.is_search) {
                        getPromoAdapter().setAllUnchecked()
                        getSearchAdapter().setPromoUsing(selectedPromo, !selectedPromo.is_checked)
                    } else {
                        getPromoAdapter().setPromoUsing(selectedPromo, !selectedPromo.is_checked)
                        getSearchAdapter().setAllUnchecked()
                    }
                    updateApplyButton(selectedPromo)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "applyPromoDetail",
                        ""
                    )
                }
            }
            // Same handshake for backDetail, but only the main list is updated and the search list
            // keeps its checks.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("backDetail")?.observe(viewLifecycleOwner) {
                if(it.length > 0){
                    selectedPromo = Gson().fromJson(it, DataRideListNftItem::class.java)
                    getPromoAdapter().setPromoUsing(selectedPromo, !selectedPromo.is_checked)
                    updateApplyButton(selectedPromo)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "backDetail",
                        ""
                    )
                }
            }
            // When true, re-renders both cached lists without a network call, then resets the flag
            // to false so it acts once.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("backSearchDetail")?.observe(viewLifecycleOwner) {
                if(it){
                    showPromoList(act, promoList)
                    showSearchResult(
                        act,
                        "",
                        "",
                        searchResultList
                    )
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "backSearchDetail",
                        false
                    )
                }
            }
            // Runs before setupViews, so the redeem or normal state is settled, and the adapters
            // created by lazy access, before they are attached and filled.
            applyInitialPromoState()
            setupViews(act)
        }
    }

    /**
     * Redeem state needs both a real promo id on the fare (non-empty and not "0") and auto redeem
     * turned on; for example an id of "0" always gives the normal state whatever the auto redeem
     * flag says.
     */
    private fun applyInitialPromoState() {
        if (ongkir.id_nft.length > 0 && ongkir.id_nft != "0") {
            if (ongkir.auto_redeem_promo.status) setRedeemState()
            else setNoRedeemState()
        } else {
            setNoRedeemState()
        }
    }

    private fun setupViews(act: Activity) {
        binding.rvList.adapter = getPromoAdapter()
        binding.rvListSearch.adapter = getSearchAdapter()
        binding.ivBack.setOnClickListener { onBack() }
        binding.edtSearch.requestFocus()
        // Typed text is forced to upper case and capped at 15 characters, which matches the upper
        // bound checked in validateSearchQuery.
        binding.edtSearch.setFilters(
            arrayOf(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(15)
            )
        )
        // Clearing the flag and the last token makes the button always show the loading text and
        // animation, even for a token already searched.
        binding.btnSearch.setOnClickListener {
            searchInProgress = false;lastSearchToken = ""
            validateSearchQuery(act, binding.edtSearch.text.toString())
        }
        // Fires after 1000 ms without typing; an emptied field hides the results and drops the
        // cached search list instead of searching.
        binding.edtSearch.afterTextChangedDebounce(1000L, {}, {
            processSearchAnalytics(it)
            if (it.length == 0) {
                binding.lytResultSearch.gone()
                searchResultList = emptyList()
            } else {
                validateSearchQuery(act, it)
            }
        })
        // The clear icon resets only the search side; the main list and selectedPromo are left as
        // they are.
        binding.tilSearch.setEndIconOnClickListener {
            searchInProgress = false
            binding.lytResultSearch.gone()
            binding.edtSearch.setText("")
            searchResultList = emptyList()
        }
        // A selection that came from search refills the field with its token.
        if (selectedPromo.is_search) binding.edtSearch.setText(selectedPromo.token)
        // Fetches only when both caches are empty, as on the first display; after a view rebuild
        // the cached lists are rendered again directly.
        if (searchResultList.isEmpty() && promoList.isEmpty()) observeNftList(act) else {
            showPromoList(act, promoList)
            showSearchResult(
                act,
                "",
                "",
                searchResultList
            )
        }
    }

    private fun disableSearch() {
        binding.tilSearch.disable()
        binding.btnSearch.disable()
    }

    private fun enableSearch() {
        binding.tilSearch.enable()
        binding.btnSearch.enable()
    }

    /**
     * Used for redeem state: both lists become non-interactive and lose every check.
     */
    private fun resetAdapters() {
        getPromoAdapter().setIsDisable(true)
        getSearchAdapter().setIsDisable(true)
        getPromoAdapter().setAllUnchecked()
        getSearchAdapter().setAllUnchecked()
    }

    /**
     * Reverse of resetAdapters, then marks selectedPromo in both adapters.
     */
    private fun syncAdapters() {
        getPromoAdapter().setIsDisable(false)
        getSearchAdapter().setIsDisable(false)
        getPromoAdapter().setPromoUsing(selectedPromo, !selectedPromo.is_checked)
        getSearchAdapter().setPromoUsing(selectedPromo, !selectedPromo.is_checked)
    }

    /**
     * Normal state: full opacity, search enabled, both adapters active with selectedPromo marked,
     * then the button refreshed from that selection.
     */
    private fun setNoRedeemState() {
        redeemState = 0
        binding.lytSearch.alpha = 1f
        binding.clMainNested.alpha = 1f
        binding.lytSearch.isClickable = true
        enableSearch()
        syncAdapters()
        updateApplyButton(selectedPromo)
    }

    /**
     * Dims search and list to 0.6 alpha, blocks searching and passes an empty promo to
     * updateApplyButton; this is reached only when auto_redeem_promo.status is true, so the button
     * takes its auto redeem branch.
     */
    private fun setRedeemState() {
        redeemState = 1
        binding.lytSearch.alpha = 0.6f
        binding.clMainNested.alpha = 0.6f
        binding.lytSearch.isClickable = false
        disableSearch()
        resetAdapters()
        updateApplyButton(DataRideListNftItem())
    }

    /**
     * Shows the shimmer, then posts the list request. The observer uses the Activity as its
     * lifecycle owner, so it stays active beyond this fragment's view, and results go to the Setup
     * callback objects through handleApiCallback.
     */
    private fun observeNftList(act: Activity) {
        showShimmer()
        mainVM.postSearchListNFT(act, apiHelper.tokenGlobal, serviceId).observe(
            act as LifecycleOwner
        ) {
            handleApiCallback(this, act, it, false, SetupRemoteCallback(this), SetupResponseCallback(this, act))
        }
    }

    /**
     * Accepts 6 to 15 characters: "ABCDE" (5) shows the length hint in tvHelper and resets the
     * search flags, while "ABCDEF" (6) searches. The loading text and animation are skipped only
     * when a search is flagged in progress for exactly the same token, but searchPromo is called
     * either way.
     */
    private fun validateSearchQuery(act: Activity, token: String) {
        if (token.length in 6..15) {
            if (!searchInProgress || lastSearchToken != token) {
                lastSearchToken = token
                binding.lytResultSearch.gone()
                binding.tvNftSearch.text = setCustomeTextHTML("Mencari $token...")
                binding.lineLoadingSearch.visible()
                stateTransactionLottie(act, binding.lavNftSearch, Transaction.NFT_SEARCH.value)
            }
            searchPromo(act, token)
        } else {
            searchInProgress = false;lastSearchToken = ""
            binding.lytResultSearch.visible()
            binding.lytViewSearch.gone()
            binding.tvHelper.visible()
            binding.tvHelper.text = "Minimal 6 Karakter dan Maksimal 15 Karakter"
        }
    }

    /**
     * Builds the search form from the base form, the token, the user id, the fare's id_ongkir, the
     * service id and the current payment id, with an empty list and a zero in the remaining slots.
     */
    private fun searchPromo(act: Activity, token: String) {
        val body = NftSearchForm(
            apiHelper.getBaseForm(act),
            token,
            apiHelper.dataUser.id_user,
            emptyList(),
            ongkir.id_ongkir,
            0,
            serviceId,
            apiHelper.dataIDPayment.value
        )
        // If the view is already gone the value is null and the method returns without observing;
        // otherwise results go to the Search callback objects and are observed only as long as the
        // view lives.
        mainVM.postSearchNFT(apiHelper.tokenGlobal, body).observe(viewLifecycleOwnerLiveData.value ?: return) {
            handleApiCallback(this, act, it, false, SearchRemoteCallback(this), SearchResponseCallback(this, act))
        }

    }

    /**
     * Non-empty promos go into the search adapter inside the getCountAllPayment callback, and a
     * non-empty keyword then hides the list and shows that text in tvHelper instead. With no
     * promos, a non-empty errAvailable is shown as a message, otherwise the result area is hidden.
     */
    fun showSearchResult(
        act: Activity,
        errAvailable: String,
        keyword: String,
        promos: List<DataRideListNftItem>,
    ) {
        binding.lineLoadingSearch.gone()
        if (promos.isNotEmpty()) {
            act.getCountAllPayment(apiHelper) {
                getSearchAdapter().insertData(promos, it)
                binding.lytResultSearch.visible()
                binding.lytViewSearch.visible()
                binding.tvHelper.gone()
                if (keyword.length > 0) {
                    binding.lytViewSearch.gone()
                    binding.tvHelper.visible()
                    binding.tvHelper.text = keyword
                } else binding.tvHelper.gone()
            }
        } else {
            if (errAvailable.length > 0) {
                binding.tvHelper.visible()
                binding.lytResultSearch.visible()
                binding.lytViewSearch.gone()
                binding.tvHelper.text = errAvailable
            } else binding.lytResultSearch.gone()
        }
        // Recomputes whether the selection is still checked, looking in the list it belongs to,
        // then marks it as a search selection only when results exist; after an empty promos list,
        // is_search becomes false, so the next call looks at the main adapter.
        val anyChecked =
            if (selectedPromo.is_search) promos.any { it.is_checked } else getPromoAdapter().data.any { it.is_checked }
        selectedPromo.is_checked = anyChecked
        selectedPromo.is_search = promos.isNotEmpty()
        updateApplyButton(selectedPromo)
    }

    /**
     * Hides rvList while rows are prepared and shows it again after insertData; an empty list
     * skips the adapter but still stops the shimmer, so the screen does not stay in its loading
     * look.
     */
    fun showPromoList(act: Activity, promos: List<DataRideListNftItem>) {
        if (promos.isNotEmpty()) {
            binding.rvList.gone()
            act.getCountAllPayment(apiHelper) {
                // An empty or non-numeric id_nft is treated as 0, so no fare promo is pre-checked.
                // The fare's promo is pre-checked only when the current selection
                // did not come from search, so one promo is never checked in both lists.
                if ((ongkir.id_nft.toIntOrNull() ?: 0) > 0) {
                    promos.find { it.id_promo == ongkir.id_nft.toInt() }?.is_checked =
                        !selectedPromo.is_search
                    // Enables the button whenever the fare carries a positive promo id; later
                    // updateApplyButton calls set the button's final state.
                    binding.btnApply.enable()
                }
                getPromoAdapter().insertData(promos, it)
                binding.rvList.visible()
                binding.lineLoadingSearch.gone()
                showContent()
            }
        } else {
            binding.rvList.visible()
            binding.lineLoadingSearch.gone()
            showContent()
        }

    }

    /**
     * Maps search response items to the ride item type, renaming a few fields (diskon_user to
     * promo_diskon_user, code to nama_promo, photo to asset_banner_url, skema to skema_diskon).
     * Every result gets is_search true, and a row is checked only if it has the selected promo's
     * id and that selection is a checked search result. The callback runs once, synchronously,
     * with the full list, including for empty input.
     */
    fun convertPromoList(prms: List<DataListNftItem>, callback: (List<DataRideListNftItem>) -> Unit) {
        val result = mutableListOf<DataRideListNftItem>()
        prms.forEach { old ->
            result.add(
                DataRideListNftItem(
                    id_promo = old.id_promo,
                    token = old.token,
                    id_user = old.id_user,
                    claimable = old.claimable,
                    max_usage_per_user = old.max_usage_per_user,
                    promo_diskon_user = old.diskon_user,
                    nama_promo = old.code,
                    asset_banner_url = old.photo,
                    start_period = old.start_period,
                    end_period = old.end_period,
                    promo_start_period = old.promo_start_period,
                    promo_end_period = old.promo_end_period,
                    is_filter_promo = old.is_filter_promo,
                    skema_diskon = old.skema,
                    usage_nft = old.usage_nft,
                    rank_nft = old.rank_nft,
                    skema_diskon_user = old.skema_diskon_user,
                    max_nominal_diskon_layanan = old.max_nominal_diskon_layanan,
                    max_nominal_diskon = old.max_nominal_diskon,
                    max_usage_all_user = old.max_usage_all_user,
                    min_nominal_belanja = old.min_nominal_belanja,
                    max_nominal_belanja = old.max_nominal_belanja,
                    max_diskon_belanja = old.max_diskon_belanja,
                    max_diskon_ongkir = old.max_diskon_ongkir,
                    promo_order_awal = old.promo_order_awal,
                    promo_order_akhir = old.promo_order_akhir,
                    promo_komisi = old.promo_komisi,
                    promo_min_belanja = old.promo_min_belanja,
                    promo_max_belanja = old.promo_max_belanja,
                    id_jenis_layanan = old.id_jenis_layanan,
                    promo_new_user = old.promo_new_user,
                    syarat_ketentuan = old.syarat_ketentuan,
                    payment_method = old.payment_method,
                    is_checked = old.id_promo == selectedPromo.id_promo && selectedPromo.is_search && selectedPromo.is_checked,
                    is_search = true
                )
            )
        }
        callback(result)
    }

    /**
     * Sets the apply button from ongkir and the given promo. With auto redeem on, it always reads
     * Pakai Promo. Otherwise a checked promo is usable only when its payment_method contains the
     * current payment id; for example [2, 5] against 3 shows tvNotAvail and disables the button.
     * With nothing checked, a fare that already has a promo id offers Lanjut Tanpa Promo, and
     * otherwise the button is disabled.
     */
    fun updateApplyButton(promo: DataRideListNftItem) {
        baseActivity?.let { act ->
            if (ongkir.auto_redeem_promo.status) {
                binding.btnApply.text = "Pakai Promo"
                binding.btnApply.enable()
                binding.btnApply.setTextColor(
                    AppCompatResources.getColorStateList(
                        act,
                        R.color.b_0
                    )
                )
                binding.btnApply.backgroundTintList =
                    AppCompatResources.getColorStateList(act, R.color.p_50)
                // Sends an empty promo and the redeem state back, not any checked row.
                binding.btnApply.setOnSafeClickListener { navigateBackWithoutPromo() }
            } else {
                // Payment ids are compared with the value of apiHelper.dataIDPayment at the moment
                // of this call.
                val hasPayment =
                    promo.payment_method.any { it == apiHelper.dataIDPayment.value }
                if (promo.is_checked) {
                    binding.btnApply.text = "Pakai Promo"
                    if (hasPayment) {
                        binding.tvNotAvail.gone()
                        if (promo.is_checked) {
                            binding.btnApply.enable()
                            binding.btnApply.setTextColor(
                                AppCompatResources.getColorStateList(
                                    act,
                                    R.color.b_0
                                )
                            )
                            binding.btnApply.backgroundTintList =
                                AppCompatResources.getColorStateList(act, R.color.p_50)
                            binding.btnApply.setOnSafeClickListener { applySelectedPromo() }
                        } else {
                            binding.btnApply.disable()
                            binding.btnApply.backgroundTintList =
                                AppCompatResources.getColorStateList(act, R.color.d_100)
                            binding.btnApply.strokeColor =
                                AppCompatResources.getColorStateList(act, R.color.d_100)
                        }
                    } else {
                        binding.tvNotAvail.visible()
                        binding.btnApply.disable()
                        binding.btnApply.backgroundTintList =
                            AppCompatResources.getColorStateList(act, R.color.d_100)
                        binding.btnApply.strokeColor = AppCompatResources.getColorStateList(
                            act,
                            R.color.d_100
                        )
                    }
                } else {
                    binding.tvNotAvail.gone()
                    if ((ongkir.id_nft.toIntOrNull() ?: 0) > 0) {
                        binding.btnApply.enable()
                        binding.btnApply.text = "Lanjut Tanpa Promo"
                        binding.btnApply.strokeColor =
                            AppCompatResources.getColorStateList(act, R.color.p_50)
                        binding.btnApply.strokeWidth = act.resources.getDimensionPixelSize(R.dimen._1sdp)
                        binding.btnApply.setTextColor(
                            AppCompatResources.getColorStateList(act, R.color.p_50)
                        )
                        binding.btnApply.backgroundTintList =
                            AppCompatResources.getColorStateList(act, R.color.b_0)
                        // Outline style for leaving without a promo. The click shows loading and
                        // calls getDeleteNft with the fare's transaction and ongkir ids and the
                        // service id, passing dismissLoading as its last argument.
                        binding.btnApply.setOnClickListener {
                            showLoading()
                            apiHelper.getDeleteNft(
                                act,
                                false,
                                emptyList(),
                                ongkir.id_transaksi.toInt(),
                                ongkir.id_ongkir,
                                0,
                                serviceId,
                                { dismissLoading() }
                            )
                        }
                    } else {
                        // No promo checked and none on the fare, so the button is disabled and
                        // keeps the grey look.
                        binding.btnApply.disable()
                        binding.btnApply.text = "Pakai Promo"
                        binding.btnApply.setTextColor(
                            AppCompatResources.getColorStateList(act, R.color.b_0)
                        )
                        binding.btnApply.backgroundTintList =
                            AppCompatResources.getColorStateList(act, R.color.d_100)
                        binding.btnApply.strokeColor =
                            AppCompatResources.getColorStateList(act, R.color.d_100)
                    }
                }
            }
        }
    }

    /**
     * Writes the redeem state and a backPromo marker to the previous entry, then navigates up once
     * the fragment is resumed; unlike the apply paths, applyPromo is not written.
     */
    fun onBack() {
        try {
            this.lifecycleScope.launchWhenResumed {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "applyRedeem",
                    redeemState.toString()
                )
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "backPromo",
                    "clickBack"
                )
                findNavController().navigateUp()
            }
        } catch (e: Exception) {
            // Exceptions caught here are reported to Crashlytics instead of crashing the back
            // press.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Opens the detail screen by deep link, passing the fare and the promo as URL-encoded JSON
     * query parameters.
     */
    fun navigateToPromoDetail(promo: DataRideListNftItem) {
        val deepLink =
            "android-app://com.selrizo.lorneto/promoDetail?ongkir=${ongkir.toJson().urlEncoder()}&promo=${
            promo.toJson().urlEncoder()
        }".toUri()
        val request = NavDeepLinkRequest.Builder.fromUri(deepLink).build()
        findNavController().navigate(request)
    }

    /**
     * Writes the same result keys as applySelectedPromo, but always with an empty promo, after
     * waiting for the resumed state.
     */
    fun navigateBackWithoutPromo() {
        this.lifecycleScope.launchWhenResumed {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "applyPromo",
                DataRideListNftItem().toJson()
            )
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "applyRedeem",
                redeemState.toString()
            )
            findNavController().navigateUp()
        }
    }

    /**
     * Blocks the calling thread while choosing. A checked row in a non-empty search list wins,
     * otherwise the main list's selection is used, and the !! relies on getPromoSelected returning
     * a row whenever some search row is checked. A null choice is sent as an empty promo, the same
     * payload navigateBackWithoutPromo sends.
     */
    fun applySelectedPromo() {
        runBlocking {
            val dataApply: DataRideListNftItem? = if (getSearchAdapter().itemCount.length() > 0) {
                if (getSearchAdapter().data.any { it.is_checked }) {
                    getSearchAdapter().getPromoSelected()!!
                } else {
                    getPromoAdapter().getPromoSelected()
                }
            } else {
                getPromoAdapter().getPromoSelected()
            }

            if (dataApply.isNull()) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "applyPromo",
                    DataRideListNftItem().toJson()
                )
            } else {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "applyPromo",
                    dataApply.toJson()
                )
            }
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "applyRedeem",
                redeemState.toString()
            )
            findNavController().navigateUp()
        }
    }

    /**
     * Reveals the list container and stops the search shimmer; both branches of showPromoList end
     * here.
     */
    fun showContent() {
        binding.lytList.visible()
        binding.layoutShimmer.shimmerSearch.stoped()
    }

    /**
     * Counterpart of showContent, called only from observeNftList before the list request.
     */
    private fun showShimmer() {
        binding.lytList.gone()
        binding.layoutShimmer.shimmerSearch.showing()
    }

    /**
     * These accessors force the lazy adapters, so the first call from any method creates them, and
     * that creation fails in requireContext if the fragment is not attached.
     */
    fun getPromoAdapter(): RidePromoAdapter {
        return promoAdapterLazy.value
    }

    fun getSearchAdapter(): RidePromoAdapter {
        return searchAdapterLazy.value
    }
}
