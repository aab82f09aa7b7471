/*
 * Base fragment for a restaurant detail screen: it loads the restaurant from the stored delivery
 * location, pages and searches its products, and handles product-row taps. Those taps cover
 * checkout, debounced quantity plus/minus, wishlist, variant editing in a bottom sheet, deletion
 * and story viewing, and a floating cart summary is kept up to date. Subclasses supply the layout,
 * the views, the navigation directions and the parse/insert hooks that render results. Every
 * merchant request casts restoViewModel.data.value to DataDetailRestoV3 to read id_merchant, so
 * that value must be set first. The lateinit user must also be assigned before any cart or detail
 * call reads it.
 */
package com.lorneto.food.ui.resto

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataDetailRestoV3
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoV3Response
import com.selrizo.lorneto.core.data.response.lorneto.ProdukRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.PromoDetailResto
import com.selrizo.lorneto.core.ui.viewmodel.RestoViewModel
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.RC
import com.lorneto.food.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.form.CartFormV2
import com.selrizo.lorneto.core.data.form.DetailRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.gson.Gson
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.resto.ProdukRestoAdapter
import com.lorneto.food.adapter.resto.RestoEditVarianAdapter
import java.math.BigDecimal
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class RestoBaseFragment : BaseFragment(), ProdukRestoAdapter.Callback,
    ShareViewModel.ShareListener {
    /**
     * Builds a Koin ViewModelOwner that uses the fragment both as the ViewModel store owner and as
     * the saved-state owner.
     */
    class ShareOwnerSource(private val fragment: Fragment) {
        operator fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
    }

    /**
     * Resolves ShareViewModel as a Koin state ViewModel. The Bundle supplier fills the state
     * argument and falls back to emptyState() when null, while the ViewModelOwner supplier fills
     * the owner argument.
     */
    class ShareViewModelSource(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerDefinition: (() -> Bundle)?,
        private val parameters: () -> ViewModelOwner,
        private val scopeDefinition: (() -> ParametersHolder)?
    ) {
        operator fun invoke(): ViewModel = fragment.getStateViewModel(
            qualifier,
            ShareViewModel::class,
            ownerDefinition ?: emptyState(),
            parameters,
            scopeDefinition
        )
    }

    /**
     * Same owner construction as ShareOwnerSource, kept for the RestoViewModel lookup.
     */
    class RestoOwnerSource(private val fragment: Fragment) {
        operator fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
    }

    /**
     * Resolves RestoViewModel the same way ShareViewModelSource resolves ShareViewModel, with
     * emptyState() when no Bundle supplier is given.
     */
    class RestoViewModelSource(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerDefinition: (() -> Bundle)?,
        private val parameters: () -> ViewModelOwner,
        private val scopeDefinition: (() -> ParametersHolder)?
    ) {
        operator fun invoke(): ViewModel = fragment.getStateViewModel(
            qualifier,
            RestoViewModel::class,
            ownerDefinition ?: emptyState(),
            parameters,
            scopeDefinition
        )
    }

    /**
     * Passed to handleApiCallback for the detail request; both hooks have empty bodies, so only
     * handleApiCallback's own handling applies.
     */
    class DetailRestoCallback : RemoteCallback<String> {
        override fun do_callback(id: Int, t: String) {
        }

        override fun failed_callback(id: Int, t: String) {
        }
    }

    /**
     * Empty success and failure hooks handed to handleApiCallback for paged product loads.
     */
    class SetupProdukCallback : RemoteCallback<String> {
        override fun do_callback(id: Int, t: String) {
        }

        override fun failed_callback(id: Int, t: String) {
        }
    }

    /**
     * Empty success and failure hooks handed to handleApiCallback for product searches.
     */
    class SearchProdukCallback : RemoteCallback<String> {
        override fun do_callback(id: Int, t: String) {
        }

        override fun failed_callback(id: Int, t: String) {
        }
    }

    /**
     * Routes a detail response. A non-success code or null response is ignored, a positive
     * id_merchant goes to parseData, and anything else (for example id_merchant 0) shows a
     * one-button warning dialog.
     */
    inner class DetailRestoResponseHandler(
        private val fragment: RestoBaseFragment,
        private val activity: BaseActivity
    ) {
        fun handleDetailResponse(response: DetailRestoV3Response?, code: Int) {
            when {
                code != RC().SUCCESS || response == null -> return
                response.data.id_merchant > 0 -> fragment.parseData(response.data)
                else -> dialogAlertOneButton(
                    activity,
                    R.drawable.ic_ilus_general_warning, "Resto tidak ditemukan", "",
                    "OK",
                ) {
                    // Replaces the data with an empty detail that has a blank promo, so later
                    // casts of data.value to DataDetailRestoV3 still succeed after leaving the
                    // screen.
                    fragment.restoViewModel.setData(DataDetailRestoV3(promo = PromoDetailResto()))
                    it.dismiss()
                    fragment.onBack()
                }
            }
        }
    }

    class SetupProdukCoroutine(
        private val activity: BaseActivity,
        private val fragment: RestoBaseFragment,
        private val keyword: String,
        private val pageIndex: Int,
        private val pageSize: Int,
        private val sortType: Int,
        private val position: Int
    ) {
        /**
         * Switches to the UI thread because LiveData.observe must be called on the main thread.
         */
        fun start() {
            activity.runOnUiThread {
                postProduk(
                    fragment, keyword, pageIndex, pageSize, sortType, activity, position
                )
            }
        }

        companion object {
            /**
             * Requests one product page for the current merchant with lastSearch as the keyword
             * and observes the result on the activity's lifecycle. Page 0 replaces the list, and
             * later pages are inserted.
             */
            fun postProduk(
                fragment: RestoBaseFragment,
                keyword: String,
                pageIndex: Int,
                pageSize: Int,
                sortType: Int,
                activity: BaseActivity,
                position: Int
            ) {
                fragment.mainVM.postProdukResto(
                    keyword,
                    (fragment.restoViewModel.data.value as DataDetailRestoV3).id_merchant,
                    pageIndex,
                    pageSize,
                    sortType,
                    fragment.apiHelper.getMapBaseForm(activity),
                    fragment.lastSearch
                ).observe(
                    activity,
                    Observer { resource ->
                        handleApiCallback(
                            fragment,
                            activity,
                            resource!!,
                            false,
                            SetupProdukCallback(),
                            { response: ProdukRestoResponse?, code: Int ->
                                when {
                                    code != RC().SUCCESS || response == null -> return@handleApiCallback
                                    // When pageIndex is 2 and position is 5, this branch is
                                    // skipped and insertProdukData(5, 2, data) runs, so the page
                                    // index arrives in the category parameter.
                                    pageIndex == 0 -> fragment.parseProdukData(response.data)
                                    else -> fragment.insertProdukData(position, pageIndex, response.data)
                                }
                            }
                        )
                    }
                )
            }
        }
    }

    class SearchProdukCoroutine(
        private val activity: BaseActivity,
        private val fragment: RestoBaseFragment,
        private val keyword: String,
        private val pageIndex: Int,
        private val pageSize: Int,
        private val sortType: Int
    ) {
        fun start() {
            activity.runOnUiThread { postSearch(fragment, keyword, pageIndex, pageSize, sortType, activity) }
        }

        companion object {
            /**
             * Sends the same product request as postProduk, but every successful page, whatever
             * its index, goes to parseSearchProdukData.
             */
            fun postSearch(
                fragment: RestoBaseFragment,
                keyword: String,
                pageIndex: Int,
                pageSize: Int,
                sortType: Int,
                activity: BaseActivity
            ) {
                fragment.mainVM.postProdukResto(
                    keyword,
                    (fragment.restoViewModel.data.value as DataDetailRestoV3).id_merchant,
                    pageIndex,
                    pageSize,
                    sortType,
                    fragment.apiHelper.getMapBaseForm(activity),
                    fragment.lastSearch
                ).observe(
                    activity,
                    Observer { resource ->
                        handleApiCallback(
                            fragment,
                            activity,
                            resource!!,
                            false,
                            SearchProdukCallback(),
                            { response: ProdukRestoResponse?, code: Int ->
                                if (code == RC().SUCCESS && response != null)
                                    fragment.parseSearchProdukData(response.data)
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Sent as the "page" value in every analytics event below.
     */
    val analyticsPageName = "merchant_restaurant"

    /**
     * Both ViewModels are resolved lazily through Koin's viewModel delegate on first access.
     */
    val shareViewModel: ShareViewModel by viewModel()

    val restoViewModel: RestoViewModel by viewModel()

    /**
     * Built lazily because requireContext() needs an attached fragment. Both adapters report taps
     * back to this fragment through the Callback interface.
     */
    val adapter by lazy {
        ProdukRestoAdapter(requireContext(), emptyList(), apiHelper, ProdukRestoAdapter.layoutMain, this)
    }

    val adapterSearch by lazy {
        ProdukRestoAdapter(requireContext(), emptyList(), apiHelper, ProdukRestoAdapter.layoutSearch, this)
    }

    var isNew = 0

    var restoName: String = ""

    var restoAddress: String = ""

    var idProduk = 0

    var totalCountCart = 0

    /**
     * Written to the previous back stack entry under "checkChange" when onBack pops this screen.
     */
    var isCeckChange = false

    var isJastip = 0

    var isClosed = false

    var isOutOfRange = false

    var maxRange = 0

    /**
     * Replaced every time dialogEditVarian opens, so it always belongs to the dialog shown most
     * recently.
     */
    lateinit var adapterVarian: RestoEditVarianAdapter

    /**
     * Used by wishlist, so a wishlist tap cancels the pending wishlist event. A cancelled Timer
     * cannot schedule again, which is why each tap replaces it.
     */
    var timer = Timer()

    /**
     * Holds one pending debounce Timer per product id, so taps on different products do not cancel
     * each other.
     */
    private val cartTimers = HashMap<Int, Timer>()

    /**
     * Guards observeLocation so the location LiveData gets only one observer from this fragment.
     */
    private var isObservingLocation = false

    /**
     * Cancels and drops any pending timer for the product, then stores and returns a fresh one.
     * For example, taps on product 7 at 0 ms and 200 ms leave only the second timer, which fires
     * at 500 ms.
     */
    private fun cartTimerFor(idProduk: Int): Timer {
        cartTimers.remove(idProduk)?.cancel()
        return Timer().also { cartTimers[idProduk] = it }
    }

    /**
     * Debounce window in milliseconds for the cart and wishlist taps.
     */
    val DELAY = 300L

    /**
     * True from a quantity tap until its debounced cart task has run on the UI thread.
     */
    var isLoading = false

    var rating = "0.0"

    /**
     * Keyword sent with every product and search request.
     */
    var lastSearch = ""

    /**
     * While true, onBack leaves search mode instead of navigating, and quantity taps also update
     * adapterSearch.
     */
    var isSearch = false

    var dataPromo = PromoDetailResto(emptyList())

    var isNewCreated = true

    var isShareMenu = false

    /**
     * Must be assigned before setupDetailResto runs for a logged-in user, and before
     * getDetailByProduk or editCart run.
     */
    lateinit var user: User

    /**
     * The category argument receives the page index when called from SetupProdukCoroutine, and the
     * category when called from setupProdukResto.
     */
    abstract fun insertProdukData(position: Int, category: Int, data: List<DataProdukResto>)

    abstract fun parseProdukData(data: List<DataProdukResto>)

    abstract fun parseSearchProdukData(data: List<DataProdukResto>)

    /**
     * Receives the restaurant detail from setupDetailResto and from DetailRestoResponseHandler.
     */
    abstract fun parseData(data: DataDetailRestoV3)

    /**
     * These three views are filled or toggled by countFloatingCart.
     */
    abstract fun getCountCartView(): TextView

    abstract fun getPriceCartView(): TextView

    abstract fun getCountCart(): ConstraintLayout

    abstract fun getDataFromArgs()

    abstract fun changeUiAfterAdd(json: String)

    /**
     * Used by onClickMenu and by onClickCheckout for products that are not simple.
     */
    abstract fun getNavToFood(data: DataProdukResto, detail: ProdukDetailResto, isJastip: Int): NavDirections

    /**
     * The variant dialog's button passes a null variant here.
     */
    abstract fun getNavToFoodVarian(data: DataProdukResto, detail: ProdukDetailResto, variant: ListEditVarian?): NavDirections

    /**
     * Called for simple products once the guest check has passed.
     */
    abstract fun postAddCart(data: ProdukDetailResto)

    abstract fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Called by onBack to leave search mode.
     */
    abstract fun getSearchMenu()

    /**
     * Arguments are read before the layout is inflated so the subclass can use them while building
     * views; the status bar is made transparent only when an activity is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        getDataFromArgs()
        baseActivity?.let { act ->
            UIExtensions.setTransparantStatusBar(act.window)
        }
        return getLayout(inflater, container)
    }

    fun observeLocation() {
        val idUser = if (apiHelper.isLoginUser() == "1") {
            apiHelper.dataUser.id_user.toInt()
        } else {
            0
        }

        val check = apiHelper.showShowcase

        // The flag is set only when an activity is present, so a call made without one can
        // subscribe later.
        if (isObservingLocation) return
        baseActivity?.let { act ->
            val liveData = mainVM.dataLocation

            isObservingLocation = true
            // Each non-null emission is a JSON string, parsed into ListAddressItem and applied
            // through updateLocation.
            liveData.observe(this@RestoBaseFragment) { location ->
                if (location != null) {
                    updateLocation(act, Gson().fromJson(location, ListAddressItem::class.java))
                }
            }
        }
    }

    /**
     * Waits until the fragment is resumed, stores the address as the ride/food location, and saves
     * it in a separate IO coroutine. The delay does not wait for that save to finish.
     */
    fun updateLocation(context: Context, location: ListAddressItem) {
        lifecycleScope.launchWhenResumed {
            apiHelper.setLocationRideFood(true, location, location)
            lifecycleScope.launch(Dispatchers.IO) {
                saveLocationCoroutine(context, location)
            }
            // give the stored location time to settle before reloading the detail
            delay(300)
            setupDetailResto(apiHelper.tokenGlobal)
        }
    }

    /**
     * With a stored location whose coordinates are both non-zero, the location is observed when
     * permission is granted or when isCheckLocation is "1". Without such a location, it is
     * observed only when permission is granted.
     */
    fun requestLocationPermission() {
        baseActivity?.let { act ->
            val locData = apiHelper.dataLocation
            if (locData.isNotNull() && locData.latitude.toDouble() != 0.0 && locData.longitude.toDouble() != 0.0) {
                PermissionHelper(act)
                    .checkLocationBooleanPermission { allowLocation ->
                        if (allowLocation) {
                            observeLocation()
                        } else if (apiHelper.isCheckLocation == "1") {
                            observeLocation()
                        }
                    }
            } else {
                PermissionHelper(act)
                    .checkLocationBooleanPermission { allowLocation ->
                        if (allowLocation) {
                            observeLocation()
                        }
                    }
            }
        }
    }

    /**
     * Loads the restaurant detail for the merchant in restoViewModel, sending the coordinates as
     * "lat,lng" and the user id, which is 0 for guests.
     */
    fun setupDetailResto(token: String) {
        baseActivity?.let { act ->
            val locData = apiHelper.dataLocation

            val idUser =
                if (
                    apiHelper.isLoginUser() == "1"
                ) {
                    user.id_user.toInt()
                } else {
                    0
                }

            // Only the exact text "0.0" for both coordinates counts as no location. The permission
            // path can then lead through observeLocation and updateLocation back into this method.
            if (locData.latitude == "0.0" && locData.longitude == "0.0") {
                requestLocationPermission()
            } else {
                val cData = DetailRestoForm(
                    apiHelper.getBaseForm(act),
                    "${locData.latitude},${locData.longitude}",
                    (restoViewModel.data.value as DataDetailRestoV3).id_merchant,
                    idUser
                )

                val liveData = mainVM.postDetailResto(token, cData)

                liveData.observe(act) { response ->
                    handleApiCallback(
                        act, response, false, DetailRestoCallback(), { data, _ ->
                            if (data != null) {
                                parseData(data.data)
                            } else {
                                // A null payload closes the whole activity instead of just leaving
                                // the screen.
                                act.finish()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Asks for the cart count and total, writes the count into the string resource and the price
     * as money without fractions, and shows the cart bar only when count is above 0.
     */
    fun countFloatingCart() {
        baseActivity?.let { act ->
            apiHelper.getCountListCart(act) { count, price ->
                totalCountCart = count
                getCountCartView().text = String.format(
                    act.resources.getString(R.string.text_count_floating_cart),
                    count.toString()
                )

                getPriceCartView().text = Locales.moneyNoFraction(price.toString())

                if (count > 0) {
                    UIExtensions.visible(getCountCart())
                } else {
                    UIExtensions.gone(getCountCart())
                }
            }
        }
    }

    fun notifyItemChanged(data: DataProdukResto) {
        // The row index comes from RestoViewModel's lookup by product, so the main adapter and the
        // ViewModel must hold the same list order.
        val index = restoViewModel.getIndexByProduct(data)
        adapter.notifyItemChanged(index)
    }

    fun notifyItemChanged(idProduct: Int) {
        val index = restoViewModel.getIndexByProduct(idProduct)
        adapter.notifyItemChanged(index)
    }

    /**
     * Runs once the fragment is resumed. In search mode only the search UI is closed; otherwise
     * the change flag is handed to the previous screen before popping back to it.
     */
    fun onBack() {
        lifecycleScope.launchWhenResumed {
            if (isSearch) {
                isSearch = false
                getSearchMenu()
            } else {
                val previousId = findNavController().previousBackStackEntry?.destination?.id
                if (previousId != null) {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("checkChange", isCeckChange)
                    // Passing inclusive=false keeps the previous destination on the stack, so it
                    // can read "checkChange" from its savedStateHandle.
                    findNavController().popBackStack(previousId, false)
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Fetches the cart entries for one product of the current merchant. The callback runs only
     * when the response carries data, and showLoading controls the loading UI in
     * handleApiCallback.
     */
    fun getDetailByProduk(
        token: String, idProduk: Int, showLoading: Boolean, callback: (List<ListEditVarian>) -> Unit
    ) {
        baseActivity?.let { b ->
            val liveData = mainVM.postDetailCartByProduk(
                b,
                token,
                user.id_user.toInt(),
                (restoViewModel.data.value as DataDetailRestoV3).id_merchant,
                idProduk
            )

            liveData.observe(b) { response ->
                handleApiCallback(b, response, showLoading, EmptyStringCallback(), { data, _ ->
                    if (data != null) {
                        callback(data.data)
                    }
                })
            }
        }
    }

    fun editCart(idMerchant: Int, cart: ListEditVarian) {
        baseActivity?.let { b ->
            val arrSend = arrayListOf<Int>()
            val locData = apiHelper.dataLocation
            // Flattens every variant id from every group in order; groups [3, 5] and [9] give [3,
            // 5, 9].
            cart.summary_varian.forEach { grup ->
                grup.varian.forEach { data ->
                    arrSend.add(data.id_varian)
                }
            }

            val cData = CartFormV2(
                apiHelper.getBaseForm(b),
                cart.id_cart,
                user.id_user.toInt(),
                idMerchant,
                cart.id_produk,
                cart.qty,
                arrSend,
                cart.catatan,
                locData.latitude,
                locData.longitude
            )

            // After the edit the product's cart detail is fetched again, without a loading UI, and
            // the result is ignored.
            editCart(apiHelper.tokenGlobal, cData) {
                getDetailByProduk(apiHelper.tokenGlobal, cData.id_produk, false) {

                }
            }
        }
    }

    /**
     * Simple products (is_simple_produk == 1) are added straight to the cart after the guest
     * check; other products open the food screen. Any exception is recorded to Crashlytics and
     * printed instead of propagating.
     */
    override fun onClickCheckout(data: DataProdukResto, detail: ProdukDetailResto, isJastip: Int, view: View) {
        try {
            if (detail.is_simple_produk == 1) {
                baseActivity?.let { ctx ->
                    apiHelper.checkAsGuestDialog(ctx) {
                        postAddCart(detail)
                    }
                }
            } else {
                findNavController().navigate(getNavToFood(data, detail, isJastip))
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    override fun onClickMenu(
        data: DataProdukResto, detail: ProdukDetailResto, isJastip: Int, view: View
    ) {
        try {
            findNavController().navigate(getNavToFood(data, detail, isJastip))
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    override fun onClickVarian(data: DataProdukResto, detail: ProdukDetailResto, view: View) {
        dialogEditVarian(detail.id_produk, data, detail)
    }

    /**
     * Builds a bottom sheet listing the product's cart variants. The sheet is shown only after the
     * fetch returns a non-empty list, and an empty list means it never appears.
     */
    fun dialogEditVarian(idProduk: Int, data: DataProdukResto, detail: ProdukDetailResto) {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogNoBorder)

        val cView = layoutInflater.inflate(R.layout.dialog_edit_varian, null)
        dialog.setCancelable(true)
        dialog.setContentView(cView)

        val tvName = dialog.findViewById<TextView>(R.id.tv_name)
        val rvVarian = dialog.findViewById<RecyclerView>(R.id.rv_varian)

        val callbackEditVarian = EditVarianCallbackImpl(detail, this, data, dialog)

        adapterVarian = RestoEditVarianAdapter(arrayListOf(), callbackEditVarian)

        (rvVarian?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvVarian?.adapter = adapterVarian

        val btnVarian = dialog.findViewById<MaterialButton>(R.id.btn_varian)

        btnVarian?.setOnClickListener {
            // The note is cleared on the shared detail object before it is passed to the variant
            // screen.
            detail.catatan = ""
            findNavController().navigateSafeByDirections(getNavToFoodVarian(data, detail, null))
            dialog.dismiss()
        }

        getDetailByProduk(apiHelper.tokenGlobal, idProduk, true) {
            if (it.isNotEmpty()) {
                tvName?.text = it[0].nama_produk
                adapterVarian.insertData(it)
                dialog.show()
            }
        }

        // Every dismissal refreshes the floating cart and reloads the restaurant detail.
        dialog.setOnDismissListener {
            countFloatingCart()
            setupDetailResto(apiHelper.tokenGlobal)
        }
    }

    /**
     * The callback gets true only for the success code and is not called at all when the response
     * has no data.
     */
    fun editCart(token: String, data: CartFormV2, callback: (Boolean) -> Unit) {
        baseActivity?.let { b ->
            val liveData = mainVM.postEditCart(token, data)

            liveData.observe(b) { response ->
                handleApiCallback(b, response, false, DetailEmptyCallback(), { data, code ->
                    if (data != null) {
                        callback(code == RC().SUCCESS)
                    }
                })
            }
        }
    }

    /**
     * Updates the quantity at once in the ViewModel and the visible row, and in search mode also
     * in the search adapter. The server update is sent once per debounce window.
     */
    override fun onClickPlus(data: DataProdukResto, detail: ProdukDetailResto, view: View) {
        baseActivity?.let { act ->
            isLoading = true
            restoViewModel.setEditQtyProduct(data.id_kategori, detail.id_produk, true)
            notifyItemChanged(data)
            if (isSearch) {
                // The search row's new quantity is one higher but never goes past 99: 4 becomes 5,
                // while 99 stays 99.
                val step = if (detail.qty_purchase >= 99) detail.qty_purchase else detail.qty_purchase + 1
                adapterSearch.editChildQty(data, detail, true, step)
            }

            // restart the debounce so rapid taps send a single update
            cartTimerFor(detail.id_produk).schedule(DELAY) {
                // Timer callbacks run on a background thread, so the cart task and the UI changes
                // are moved back to the UI thread.
                act.runOnUiThread {
                    analyticsUpdateCount("plus", detail.id_produk.toString())
                    PlusCartTask(act, this@RestoBaseFragment, data, detail).run()
                    isLoading = false
                }
            }
        }
    }

    override fun onClickMinus(data: DataProdukResto, detail: ProdukDetailResto, view: View) {
        baseActivity?.let { act ->
            isLoading = true
            restoViewModel.setEditQtyProduct(data.id_kategori, detail.id_produk, false)
            notifyItemChanged(data)
            if (isSearch) {
                // The search row's quantity never drops below 1: 3 becomes 2, while 1 stays 1.
                val step = if (detail.qty_purchase > 1) detail.qty_purchase - 1 else detail.qty_purchase
                adapterSearch.editChildQty(data, detail, true, step)
            }

            // restart the debounce so rapid taps send a single update
            cartTimerFor(detail.id_produk).schedule(DELAY) {
                act.runOnUiThread {
                    analyticsUpdateCount("minus", detail.id_produk.toString())
                    MinusCartTask(act, this@RestoBaseFragment, data, detail).run()
                    isLoading = false
                }
            }
        }
    }

    /**
     * Passes the guest check, then replaces the single wishlist timer. Any pending wishlist send
     * for any product is cancelled, not just one for this product.
     */
    override fun onClickWishlist(data: DataProdukResto, detail: ProdukDetailResto, view: View) {
        baseActivity?.let { act ->
            apiHelper.checkAsGuestDialog(act) {
                timer.cancel()
                timer = Timer()
                timer.schedule(DELAY) {
                    act.runOnUiThread {
                        analyticsWishlist("wishlist", detail.id_produk.toString())
                        WishlistTask(act, detail, this@RestoBaseFragment, data).run()
                    }
                }
            }
        }
    }

    override fun onClickStory(data: ProdukDetailResto, view: View) {
        val intent = Intent(requireContext(), ActivitiesManager.getInstance().getStoryPage())
        val bundle = Bundle()
        bundle.putString("food_id", data.id_produk.toString())
        bundle.putString("fragment", "menu_story")
        intent.putExtras(bundle)
        // The story screen gets the product id and "menu_story", and its result comes back under
        // request code 10046.
        startActivityForResult(intent, 10046)
    }

    /**
     * Logs the removal, then deletes by cart id; the product id goes only to the result callback.
     */
    override fun onClickDelete(data: ProdukDetailResto, view: View) {
        analyticsRemoveItem(data.id_produk.toString())
        removeCart(apiHelper.tokenGlobal, data.id_produk, data.id_cart)
    }

    /**
     * Loads one page on an IO coroutine and renders it on the main thread. Offset 0 replaces the
     * list, while any other offset, such as 10, inserts the page at position under the given
     * category.
     */
    fun setupProdukResto(
        token: String,
        category: Int = 0,
        limit: Int = 10,
        offset: Int = 0,
        position: Int = 0
    ) {
        baseActivity?.let { act ->
            lifecycleScope.launch(Dispatchers.IO) {
                val idMerchant = (restoViewModel.data.value as DataDetailRestoV3).id_merchant
                val result = mainVM.getProdukResto(act, token, idMerchant, category, limit, offset)
                withContext(Dispatchers.Main) {
                    if (offset == 0) {
                        parseProdukData(result)
                    } else {
                        insertProdukData(position, category, result)
                    }
                }
            }
        }
    }

    /**
     * Uses lastSearch as the keyword, and every page, the first included, goes to
     * parseSearchProdukData.
     */
    fun searchProdukResto(
        token: String,
        category: Int = 0,
        limit: Int = 10,
        offset: Int = 0
    ) {
        baseActivity?.let { act ->
            lifecycleScope.launch(Dispatchers.IO) {
                val idMerchant = (restoViewModel.data.value as DataDetailRestoV3).id_merchant
                val result = mainVM.searchProdukResto(act, token, idMerchant, lastSearch, category, limit, offset)
                withContext(Dispatchers.Main) {
                    parseSearchProdukData(result)
                }
            }
        }
    }

    /**
     * Shows a loading UI during the delete; RemoveCartResultCallback receives this fragment and
     * both ids to handle the result.
     */
    fun removeCart(token: String, idProduk: Int, idCart: Int) {
        baseActivity?.let { b ->
            val liveData = mainVM.postDeleteCart(b, token, idCart)

            liveData.observe(b) { response ->
                handleApiCallback(b, response, true, RemoveCartCallback(), RemoveCartResultCallback(this, idProduk, idCart))
            }
        }
    }

    /**
     * Does nothing unless a stored user exists. Otherwise it fills the share data from the current
     * restaurant and sets openShare with postValue, which may be called from any thread.
     */
    fun shareResto() {
        context?.let { ctx ->
            val eatlineUser = DataStoreHelper.getEatlineUserAwait(ctx)
            if (eatlineUser != null) {
                val resto = restoViewModel.data.value as DataDetailRestoV3
                shareViewModel.prepareData(
                    eatlineUser.serverId,
                    resto.id_merchant.toString(),
                    "",
                    resto.nama_merchant,
                    1,
                    resto.alamat_merchant,
                    resto.id_merchant.toString(),
                    resto.image_resto,
                    4,
                    false,
                    this,
                    false,
                    0,
                    resto.id_merchant
                )
                shareViewModel.openShare.postValue(true)
            }
        }
    }

    /**
     * Each analytics method adds its fields to a fresh device-info map and logs it under its own
     * event name.
     */
    fun analyticsRemoveItem(id: String) {
        getContext()?.let { ctx ->
            val deviceData = Device.getDeviceInfoMap(ctx)
            deviceData["removed_item_id"] = id
            deviceData["page"] = analyticsPageName
            deviceData["status"] = "cart_item_removed"

            FirebaseHelper.sendLogEventMap(
                ctx,
                apiHelper, "user_remove_item",
                deviceData
            )
        }
    }

    fun analyticsSwipeRefresh() {
        getContext()?.let { ctx ->
            val deviceData = Device.getDeviceInfoMap(ctx)
            deviceData["page"] = analyticsPageName

            FirebaseHelper.sendLogEventMap(
                ctx,
                apiHelper, "user_refresh_page",
                deviceData
            )
        }
    }

    fun analyticsUpdateCount(status: String, id: String) {
        getContext()?.let { ctx ->
            val deviceData = Device.getDeviceInfoMap(ctx)
            deviceData["picked_item_id"] = id
            deviceData["page"] = analyticsPageName
            deviceData["status"] = status

            FirebaseHelper.sendLogEventMap(
                ctx,
                apiHelper, "user_update_count",
                deviceData
            )
        }
    }

    fun analyticsWishlist(status: String, id: String) {
        getContext()?.let { ctx ->
            val deviceData = Device.getDeviceInfoMap(ctx)
            deviceData["page"] = analyticsPageName
            deviceData["picked_item_id"] = id
            deviceData["status"] = status

            FirebaseHelper.sendLogEventMap(
                ctx,
                apiHelper, "user_toggle_wishlist",
                deviceData
            )
        }
    }

    /**
     * These share listener hooks have empty bodies, so share events cause no action on this
     * screen.
     */
    override fun onShareCountIncreased(postId: String) {}

    override fun onPostDeleted(postId: String) {}

    override fun onPostReported(postId: String, showProgressList: Boolean) {}

    override fun onProfileBlocked(userId: String) {}
}
