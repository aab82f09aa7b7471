/*
 * Displays the user's cart grouped by merchant and lets them pick lines for checkout, change
 * quantities, notes and variants, delete lines and start checkout. Loading runs through
 * setupObserve and getListCart to initData, which merges the server list with the line selections
 * stored through LocalViewModel, sorts the merchants, hands them to CartHeaderAdapter and
 * recomputes the total, the select-all box and the merchant warnings. Adapter callbacks change the
 * shared DataCart and ListCart objects in place, store the new selection and rerun the same
 * checks, while server edits go through mainVM and usually end in a refetch. Other screens ask for
 * a reload through the "editCart" and "checkChange" saved-state keys. Methods that read user need
 * a logged-in session.
 */
package com.lorneto.food.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrizo.eatline.posting.viewmodels.NotificationVM
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.getIdNavigation
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CartFormV2
import com.selrizo.lorneto.core.data.local.entity.CartSelected
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataCart
import com.selrizo.lorneto.core.data.response.lorneto.DataCheckout
import com.selrizo.lorneto.core.data.response.lorneto.DataPerubahan
import com.selrizo.lorneto.core.data.response.lorneto.ListCart
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.utils.BounceEdgeEffectFactory
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Status
import com.selrizo.lorneto.core.utils.dialogAlertOneButtonNoTitle
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.lorneto.food.R
import com.lorneto.food.adapter.cart.CartHeaderAdapter
import com.lorneto.food.databinding.FragmentCartBinding
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The fragment is both the adapter's callback target and the click listener for toolbar and
 * bottom-bar views, so every row action and button comes back into the methods below, which change
 * the shared DataCart and ListCart objects held by cartList and the adapter.
 */
class CartFragment : BaseFragment(), CartHeaderAdapter.Callback, View.OnClickListener {


    /**
     * Assigned in onCreateView; a lateinit property has no default, so any method that reaches
     * binding before that throws.
     */
    lateinit var binding: FragmentCartBinding
    var total = 0
    /**
     * Stays 0 for guests, so a guest's local selection rows are stored and read under user id 0.
     */
    var userId: Long = 0
    /**
     * Only assigned when apiHelper reports a logged-in user; editNote, updateQty,
     * getDetailByProduk and updateVarian read user.id_user directly, so they need a logged-in
     * session and are reached behind the guest dialog check.
     */
    private lateinit var user: User
    /**
     * True while delete mode is on; in that mode the checkboxes mark lines for deletion,
     * onCheckHeader does not store selections, and onCheckDetail lets lines that still need a
     * variant be checked.
     */
    private var isEditing: Boolean = false
    /**
     * Set once a delete succeeds and handed to the previous destination by onBack under
     * "onRemoveItem".
     */
    var isItemRemoved: Boolean = false

    private val notificationVM: NotificationVM by activityViewModels()
    val pageName = "cart"

    /**
     * Built on first access in setupUI with whatever list cartList holds at that moment; later
     * loads reach the adapter through insertData, not through this reference.
     */
    val adapter: CartHeaderAdapter by lazy {
        CartHeaderAdapter(
            cartList, apiHelper, this, pageName
        )
    }
    private val navArgs: CartFragmentArgs by navArgs()
    val TAG = "Tag"
    /**
     * Replaced as a whole by initData after each load; updateEmptyState and copyCartList read it.
     */
    private var cartList: MutableList<DataCart> = mutableListOf()
    /**
     * A snapshot of the line selections stored locally for userId, reread in the background before
     * reloads; initData copies isSelected from it onto the matching server lines.
     */
    var selectedCartList: MutableList<CartSelected> = mutableListOf()
    val localVM: LocalViewModel by inject()
    private val args: CartFragmentArgs by navArgs()
    var timer = Timer()
    val timerDelay = 2000L
    /**
     * Filled from a failed checkout verification; initData flags every line whose merchant and
     * product appear here as updated, and the list is kept until the next failed verification
     * replaces it.
     */
    private var perubahanList: List<DataPerubahan> = emptyList()

    /**
     * Only initialised on the newer SDK branch in setupUI; the check handlers use vibrator, not
     * this field.
     */
    private lateinit var vibratorManager: VibratorManager
    private lateinit var vibrator: Vibrator


    /**
     * Decides whether a network reconnect triggers a full fetch (before the first initData
     * finishes) or only a UI revalidation (after it).
     */
    private var isFirstLoad = true
    /**
     * Seeded from the navigation arguments; initData acts on it only for a single-merchant cart
     * and then clears it, so at most one automatic checkout follows each load that sees it true.
     */
    var autoCheckout = true
    /**
     * Started in onAttach and passed to traceScreenLoadTime once the view exists.
     */
    private lateinit var loadTrace: Trace


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Start custom trace
        val traceName = CartFragment::class.java.simpleName.lowercase() + "_loadtime"
        // The trace name is the lowercased simple class name plus a suffix, so "CartFragment"
        // gives "cartfragment_loadtime"; starting it in onAttach puts view inflation inside the
        // measured time.
        loadTrace = FirebasePerformance.startTrace(traceName)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a host activity nothing below runs, not even the observer registrations.
        val b = baseActivity ?: return
        StatusBar.changeToLightStatusBar(
            b, ContextCompat.getColor(b, R.color.b_0), 1
        )
        logError("Args ${navArgs.toJson()}")
        // Later set to false by a "checkChange" result and by initData.
        autoCheckout = navArgs.autoCheckout
        // Only logged-in users get user and a real userId; everything else keys off 0.
        if (apiHelper.isLoginUser() == "1") {
            user = apiHelper.dataUser
            userId = user.id_user.toLong()
        }

        // A background read on the IO dispatcher that is not awaited; onViewCreated goes on at
        // once, and initData later reads whatever selectedCartList holds at that time.
        CoroutineScope(Dispatchers.IO).launch {
            selectedCartList = localVM.fetchCartSelected(userId).toMutableList()
        }
        val navBackStackEntry: NavBackStackEntry? = findNavController().currentBackStackEntry
        // Another destination writes a non-empty "editCart" string onto this entry's saved state
        // to ask for a reload. Resetting it to "" matters because getLiveData hands the current
        // value to every new observer, so a recreated view would otherwise reload again on the old
        // value.
        navBackStackEntry?.savedStateHandle?.getLiveData<String>("editCart")
            ?.observe(viewLifecycleOwner) { result ->
                if (result.isNotEmpty()) {
                    gone(binding.lytList)
                    gone(binding.lytEmpty)
                    setupObserve()
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "editCart",
                        ""
                    )
                }

            }
        val navBackStackEntryChange: NavBackStackEntry? = findNavController().currentBackStackEntry
        // A true "checkChange" reloads the list the same way and also turns autoCheckout off, so
        // this reload cannot jump straight back into checkout; resetting the key to false stops
        // repeat delivery when the view is observed again.
        navBackStackEntryChange?.savedStateHandle?.getLiveData<Boolean>("checkChange")
            ?.observe(viewLifecycleOwner) { result ->
                if (result) {
                    autoCheckout = false
                    gone(binding.lytList)
                    gone(binding.lytEmpty)
                    setupObserve()
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "checkChange",
                        false
                    )
                }

            }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        baseActivity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // Disabling first means a second back press, while onBack waits for
                        // RESUMED, goes to the next callback instead of running onBack twice.
                        isEnabled = false
                        onBack()
                    }
                }
            })
        setupUI()
        view.traceScreenLoadTime(loadTrace)
    }

    /**
     * Runs only once the lifecycle is RESUMED. Returning to home or to either checkout screen goes
     * through apiHelper.isNotFoundDriver before popping; any other previous screen first receives
     * three saved-state flags so it can refresh.
     */
    fun onBack() {
        val activity = baseActivity ?: return
        lifecycleScope.launchWhenResumed {
            val previousId = findNavController().previousBackStackEntry?.destination?.id
            // getIdNavigation resolves the destination id from its resource name, so the home
            // comparison works without a compile-time id.
            val homeId = getIdNavigation(activity, "navigation_home")
            if (previousId == homeId || previousId == R.id.checkoutPaymentFragment || previousId == R.id.checkoutDetailFragment) {
                apiHelper.isNotFoundDriver {
                    findNavController().popBackStack()
                }
            } else {
                // Tell the previous screen what happened here before leaving
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "onRemoveItem",
                    isItemRemoved
                )
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "onBackRefresh",
                    true
                )
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "onBackCheckoutPayment",
                    true
                )
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Used as the not-loading branch in getListCart, so it runs on success and on error alike,
     * stopping both the shimmer and the loading animation.
     */
    fun hideShimmer() {
        stoped(binding.shimmerCart)
        binding.lytLottie.lavLoadingCart.cancelAnimation()
        gone(binding.lytLottie.clRoot)
        visible(binding.lytList)
    }

    /**
     * The single entry point for every reload: swipe refresh, saved-state results, reconnects, a
     * failed checkout verification and variant updates.
     */
    private fun setupObserve() {
        showing(binding.shimmerCart)
        getListCart(apiHelper.tokenGlobal)
    }

    private fun setupUI() {
        // PREVENT_WHEN_EMPTY makes RecyclerView hold back restoring its scroll state until the
        // adapter has items, so the position survives the asynchronous load.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.rvMenu.edgeEffectFactory = BounceEdgeEffectFactory(2)
        // After the adapter is attached, change animations are switched off, so notifyItemChanged
        // after a quantity or check edit redraws the row in place instead of cross-fading it.
        binding.rvMenu.adapter = adapter

        (binding.rvMenu.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Hidden until initData has data to show.
        gone(binding.lytList)
        baseActivity?.let { b ->
            // Observe the network connection LiveData
            network.observe(viewLifecycleOwner) { connection ->
                if (connection?.isConnected == true) {
                    // Before the first completed load, a connected emission fetches the cart;
                    // after it, a reconnect only refreshes the empty state and the merchant
                    // warnings without fetching again.
                    if (isFirstLoad) {
                        setupObserve()
                    } else {
                        updateEmptyState()
                        validateSelectedHeaders()
                    }
                }
            }
            // Uses VibratorManager on newer SDK levels and the older vibrator service otherwise;
            // vibrator is only assigned when baseActivity is present, and the check handlers use
            // it without a null check.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                vibratorManager =
                    b.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibrator = vibratorManager.defaultVibrator
            } else {
                vibrator = b.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }

        binding.title.text = getString(R.string.label_cart)
        visible(binding.iconWishlist)

        binding.btnRequest.setOnClickListener(this)
        // Restores the select-all box from secure preferences, defaulting to "false"; toBoolean
        // yields true only for "true", ignoring case.
        preferenceVM.getSecureDataValue(PrefKey.CHECK_ALL_CART, "false") { value ->
            binding.cbAll.isChecked = value.toBoolean()
        }
        binding.cbAll.setOnClickListener {
            val isChecked = binding.cbAll.isChecked
            val mapInfo = Device.getDeviceInfoMap(binding.cbAll.context)
            mapInfo["picked_item_id"] = "all_items"
            mapInfo["status"] = if (isChecked) "pick_all_checked" else "pick_all_unchecked"
            mapInfo["page"] = pageName
            FirebaseHelper.sendLogEventMap(
                binding.cbAll.context, apiHelper, "user_pick_item", mapInfo
            )
            // Applying the box state through onCheckHeader for every merchant keeps the same rules
            // as a single header tap, so lines of closed or out-of-range merchants and blocked
            // lines stay unselected.
            adapter.getList().forEachIndexed { index, item ->
                onCheckHeader(item, index, isChecked)
            }
            updateCheckoutButton()
            preferenceVM.setSecureDataValue(PrefKey.CHECK_ALL_CART, isChecked.toString())
            // Runs after the preference write; this validation may disable checkout even though
            // updateCheckoutButton just enabled it.
            validateSelectedHeaders()
        }

        binding.rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull to refresh only while the list is scrolled to the top
                val topRowPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // The first visible child's top goes negative once the list is scrolled. A top of
                // -40 turns pull-to-refresh off so the gesture scrolls up, while a top of 0, or an
                // empty list counted as 0, turns it on.
                binding.swipeLayout.isEnabled = topRowPosition >= 0
            }
        })

        binding.run {
            iconWishlist.setOnClickListener(this@CartFragment)
            iconBack.setOnClickListener(this@CartFragment)
            // Toggles delete mode; the label starts invisible, so it keeps its layout space.
            tvAtur.setOnSafeClickListener {
                isEditing = !isEditing
                updateDeleteMode()
            }
            invisible(tvAtur)
            // Marks every line in the adapter, writes the same state for every line to local
            // storage, then refreshes the count on the delete button.
            cbDelAll.setOnCheckedChangeListener { buttonView, isChecked ->
                adapter.setCheckedAllDelete(isChecked)
                saveAllSelected(isChecked)
                updateDeleteCount()
            }
            btnDelete.setOnClickListener(this@CartFragment)
            // Hides both layouts, rereads the stored selections in the background and fetches
            // again; initData turns the refresh indicator off at its end.
            swipeLayout.setOnRefreshListener {
                gone(lytList)
                gone(lytEmpty)
                CoroutineScope(Dispatchers.IO).launch {
                    selectedCartList = localVM.fetchCartSelected(userId).toMutableList()
                }
                setupObserve()
            }
        }

    }

    /**
     * Sends the whole line back with its current quantity, variant ids and the note that the
     * dialog has already written into cart.catatan_produk; on success the full list is fetched
     * again instead of only this row being updated.
     */
    private fun editNote(idMerchant: Int, cart: ListCart) {
        val b = baseActivity ?: return
        val listId = cart.varian.map { it.id_varian }
        val location = apiHelper.dataLocation
        val upload = CartFormV2(
            primary_credential = apiHelper.getBaseForm(b),
            id_cart = cart.id_cart,
            id_user = user.id_user.toInt(),
            id_merchant = idMerchant,
            id_produk = cart.id_produk,
            qty = cart.qty,
            varian = listId,
            catatan = cart.catatan_produk,
            latitude_destination = location.latitude,
            longitude_destination = location.longitude
        )
        val token = apiHelper.tokenGlobal
        mainVM.postEditCart(token, upload).observe(b) { resource ->
            handleApiCallback(b, resource, true, { isLoading ->
                if (isLoading) showLineLoading() else hideLineLoading()
            }, { data, _ ->
                getListCart(token)
            })
        }
    }

    /**
     * Counts the merchants that can be selected: open, in range and not made up only of blocked
     * lines. Three merchants, one closed and one whose two lines both need a variant, leave
     * cartTotal 1, and with one header selected the box is checked.
     */
    private fun getCheckAll() {
        val itemCart =
            adapter.getList().filter { it.is_operasional == 1 && it.is_valid_distance == 1 }
        var cartTotal = itemCart.size
        itemCart.forEach { value ->
            if (value.cart.size == value.cart.filter { it.is_available == 0 || it.is_need_varian == 1 || it.is_valid_varian == 0 }.size) {
                // A merchant is dropped when every one of its lines is unavailable, needs a
                // variant or has an invalid variant.
                cartTotal -= 1
            }
        }
        val selected = adapter.getList().filter { it.isSelected }.size
        logError("Filter $cartTotal checked $selected")
        // selected > 0 keeps the box unchecked when nothing is selected.
        binding.cbAll.isChecked = cartTotal == selected && selected > 0
        preferenceVM.setSecureDataValue(PrefKey.CHECK_ALL_CART, (cartTotal == selected).toString())

    }

    /**
     * Works per line: a merchant counts once at least one of its lines is selected, and merchants
     * are split by is_jastip. A selection is allowed with at most one is_jastip merchant, never
     * mixed with others, and at most apiHelper.maxResto other merchants. With maxResto 3, selected
     * lines in four other merchants show the max-checkout warning with "3" and disable checkout.
     */
    private fun validateSelectedItems() {
        val activity = baseActivity as AppCompatActivity?
        if (activity == null) return
        var totalJastip = 0
        var totalNoJastip = 0
        adapter.getList().forEach { data ->
            val checked = data.cart.filter { it.isSelected }.size
            if (checked > 0) {
                totalJastip += if (data.is_jastip == 1) 1 else 0
                totalNoJastip += if (data.is_jastip == 0) 1 else 0
            }
        }

        if ((totalJastip > 1 || (totalNoJastip >= 1 && totalJastip >= 1) || totalNoJastip > apiHelper.maxResto)) {
            visible(binding.lineWarning)
            // When both rules are broken, the is_jastip message is the one shown.
            if (totalJastip > 1 || (totalNoJastip >= 1 && totalJastip >= 1)) {
                val warning = activity.resources.getString(R.string.app_text_max_jastip)
                binding.tvWarning.text = String.format(warning)
            } else if (totalNoJastip > apiHelper.maxResto) {
                val warning = activity.resources.getString(R.string.app_text_max_checkout)
                binding.tvWarning.text = String.format(warning, apiHelper.maxResto.toString())
            }
            // Disabling here, after any earlier updateCheckoutButton call, is what keeps checkout
            // off; the else branch turns it back on through updateCheckoutButton.
            disable(binding.btnCheckout)
        } else {
            updateCheckoutButton()
            gone(binding.lineWarning)
        }
    }

    /**
     * Same rules as validateSelectedItems, but it counts merchant headers whose own isSelected is
     * set, so a merchant with only some lines ticked and its header off is ignored here.
     */
    private fun validateSelectedHeaders() {
        val activity = baseActivity as AppCompatActivity?
        if (activity == null) return
        val validate = adapter.getList()
        val itemCartJastip = validate.filter { d ->
            d.is_jastip == 1 && d.isSelected
        }
        val itemCartNoJastip = validate.filter { d ->
            d.is_jastip == 0 && d.isSelected
        }
        if (itemCartJastip.size > 1 || (itemCartJastip.isNotEmpty() && itemCartNoJastip.isNotEmpty()) || itemCartNoJastip.size > apiHelper.maxResto) {
            visible(binding.lineWarning)
            if (itemCartJastip.size > 1 || (itemCartJastip.isNotEmpty() && itemCartNoJastip.isNotEmpty())) {
                binding.tvWarning.text = activity.resources.getString(R.string.app_text_max_jastip)
            } else if (itemCartNoJastip.size > apiHelper.maxResto) {
                val warning = activity.resources.getString(R.string.app_text_max_checkout)
                binding.tvWarning.text = String.format(warning, apiHelper.maxResto.toString())
            }

            disable(binding.btnCheckout)
        } else {
            updateCheckoutButton()
            gone(binding.lineWarning)
        }

    }

    /**
     * Reports the same condition as validateSelectedHeaders without touching the UI; true means
     * the selection breaks a limit. When the activity is gone, the callback is never invoked.
     */
    private fun checkMultiResto(callback: (Boolean) -> Unit) {
        val activity = baseActivity
        if (activity != null) {
            val validate = adapter.getList()
            val itemCartJastip = validate.filter { d ->
                d.is_jastip == 1 && d.isSelected
            }
            val itemCartNoJastip = validate.filter { d ->
                d.is_jastip == 0 && d.isSelected
            }
            if (itemCartJastip.size > 1 || (itemCartJastip.isNotEmpty() && itemCartNoJastip.isNotEmpty()) || itemCartNoJastip.size > apiHelper.maxResto) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * Fetches the editable variant options for one product; the callback receives an empty list
     * when the response has no data. It is observed on the activity's lifecycle, not the view's.
     */
    fun getDetailByProduk(
        activity: Activity,
        token: String,
        idProduk: Int,
        idMerchant: Int,
        callback: (List<ListEditVarian>) -> Unit
    ) {
        mainVM.postDetailCartByProduk(activity, token, user.id_user.toInt(), idMerchant, idProduk)
            .observe(activity as LifecycleOwner) { resource ->
                handleApiCallback(activity, resource, true, { isLoading ->
                    if (isLoading) showLineLoading() else hideLineLoading()
                }, { data, _ ->
                    callback.invoke(data?.data.orEmpty())
                })
            }
    }

    /**
     * Collects the id_cart of every line under each header that the adapter returns from
     * getListChecked; the callback runs synchronously.
     */
    private fun getSelectedItem(callback: (List<Int>) -> Unit) {
        val selectedIds: MutableList<Int> = mutableListOf()
        adapter.getListChecked().forEach { dataCart ->
            dataCart.cart.forEach { d ->
                selectedIds.add(d.id_cart)
            }
        }
        callback.invoke(selectedIds)
    }

    /**
     * Guests are sent id 0. The loading flag starts the loading animation and its end runs
     * hideShimmer; a successful response goes to initData, as an empty list when data is null.
     */
    fun getListCart(token: String) {
        val b = baseActivity ?: return
        val idUser = if (apiHelper.isLoginUser() == "1") user.id_user.toInt() else 0
        val loc = apiHelper.dataLocation

        mainVM.postListCart(b, token, idUser, loc).observe(b) { resource ->
            handleApiCallback(b, resource, false, { isLoading ->
                if (isLoading) showLoadingCart() else hideShimmer()
            }, { data, _ ->
                initData(data?.data.orEmpty().toMutableList())
            })
        }
    }

    /**
     * Builds copies of the merchants that keep only their selected lines and drops merchants left
     * with none. newData is filled by a separate IO coroutine and handed to the callback after a
     * 300 ms pause in lifecycleScope.
     */
    fun copyCartList(callback: (MutableList<DataCart>) -> Unit) {
        lifecycleScope.launch {
            val newData: MutableList<DataCart> = mutableListOf()
            val selectedCarts = cartList.map { it.copy(cart = it.cart.filter { c -> c.isSelected }.toMutableList()) }.filter { it.cart.isNotEmpty() }
            val tempList: ArrayList<DataCart> = ArrayList(selectedCarts)
            CoroutineScope(Dispatchers.IO).launch {
                newData.addAll(tempList)
            }
            delay(300)
            callback.invoke(newData)
        }
    }


    /**
     * Merges a fresh cart with the stored selections, then sorts it, gives it to the adapter and
     * revalidates. It runs in lifecycleScope, so it stops if the fragment is destroyed part-way.
     */
    fun initData(f: MutableList<DataCart>) {
        lifecycleScope.launch {
            logError("Auto Checkout $autoCheckout")
            var disabledCount = 0
            var checkedCount = 0
            // Hands the fetched rows and the current selection snapshot to storeDataHelper before
            // any selection is recalculated.
            storeDataHelper.insertCartToLocal(this@CartFragment, f, userId, selectedCartList)
            delay(500)
            // A single-merchant cart ignores stored choices: its header and usable lines are
            // selected automatically when the merchant is open, in range and has at least one
            // usable line.
            if (f.size == 1) {
                val h = f.first()
                // Closed or out of range: the header and select-all are turned off, and the line
                // flags stay as received.
                if (h.is_operasional == 0 || h.is_valid_distance == 0) {
                    h.isSelected = false
                    binding.cbAll.isChecked = false
                } else {
                    val size = h.cart.size
                    val unavailable =
                        h.cart.filter { it.is_available == 0 || it.is_need_varian == 1 || it.is_valid_varian == 0 }
                    // Every line blocked: the header is turned off in memory and in storage, and
                    // the line formula below then sets every line to false.
                    if (size == unavailable.size) {
                        binding.cbAll.isChecked = false
                        h.isSelected = false
                        h.cart.forEach { d ->
                            d.isSelected =
                                !(d.is_need_varian == 1 || d.is_valid_varian == 0 || d.is_available == 0)
                        }
                        localVM.updateCartHeaderSelected(userId, h.id_merchant.toLong(), false)
                    } else {
                        binding.cbAll.isChecked = true
                        h.isSelected = true
                        h.cart.forEach { d ->
                            d.isSelected =
                                !(d.is_need_varian == 1 || d.is_valid_varian == 0 || d.is_available == 0)
                        }
                        localVM.updateCartHeaderSelected(userId, h.id_merchant.toLong(), true)
                        // This is the only place autoCheckout acts; checkout is posted 300 ms
                        // later on the main looper, after the selection above has been applied.
                        if (autoCheckout) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                checkout()
                            }, 300)
                        }
                    }
                }
            } else
                f.forEach { v ->
                    logError("localCart " + selectedCartList.toJson())
                    // With several merchants, each line takes isSelected from the stored row with
                    // the same cart and merchant id, and blocked lines are forced off. count is
                    // the number of usable lines that matched a stored row; lines with no stored
                    // row keep the server value.
                    var count = 0
                    val totalChecked = v.cart.size
                    val unavailableCount =
                        v.cart.filter { it.is_available == 0 || (it.is_need_varian == 1 || it.is_valid_varian == 0) }.size
                    v.cart.forEach { d ->
                        selectedCartList.forEach { value ->
                            if (value.cartId.toInt() == d.id_cart && value.merchantId.toInt() == v.id_merchant) {
                                d.isSelected = value.isSelected
                                if (!(d.is_need_varian == 1 || d.is_valid_varian == 0 || d.is_available == 0)) {
                                    count += 1
                                } else {
                                    d.isSelected = false
                                }
                            }
                        }
                        // Lines whose product is listed for the same merchant in perubahanList are
                        // flagged isUpdated so the adapter can mark them.
                        perubahanList.forEach { data ->
                            if (v.id_merchant == data.id_merchant) {
                                data.list_produk.forEach { produk ->
                                    if (produk.id_produk == d.id_produk) {
                                        d.isUpdated = true
                                    }
                                }
                            }
                        }
                    }
                    // Take four lines with one blocked and three usable matched lines, so count is
                    // 3. 4 equals neither 3 nor 1, but 4 - 1 == 3, so the header is selected; with
                    // only two matched usable lines it is not.
                    if (totalChecked == count) {
                        v.isSelected = true
                    } else if (totalChecked == unavailableCount) {
                        v.isSelected = false
                    } else {
                        v.isSelected = totalChecked - unavailableCount == count
                    }
                    // checkedCount is 0 here on every pass, so an open, in-range merchant adds to
                    // disabledCount only when it has no lines.
                    if (v.is_operasional != 0 && v.is_valid_distance != 0) {
                        if (checkedCount == v.cart.size) {
                            disabledCount += 1
                        }
                    } else {
                        // Closed or out of range merchants cannot be selected
                        disabledCount += 1
                        v.isSelected = false
                        v.cart.forEach { d ->
                            d.isSelected = false
                        }
                        // The header is also stored as unselected, so the local state matches what
                        // is shown.
                        localVM.updateCartHeaderSelected(userId, v.id_merchant.toLong(), false)
                    }
                    checkedCount = 0
                }
            // sortByDescending is stable, so the second sort has the final say: open merchants
            // come before closed ones, within each group in-range merchants come first, and server
            // order is kept among ties.
            f.sortByDescending { it.is_valid_distance }
            f.sortByDescending { it.is_operasional }
            // Clearing both flags makes later reconnects only revalidate and stops a second
            // automatic checkout.
            isFirstLoad = false
            autoCheckout = false
            cartList = f
            delay(500)
            stoped(binding.shimmerCart)
            visible(binding.lytList)
            // The adapter must hold the new list before the calls below, because the total, the
            // check-all logic and both validations read adapter.getList.
            adapter.insertData(cartList)
            updateEmptyState()
            scrollToArgsPosition()
            updateCheckoutButton()
            getCheckAll()
            validateSelectedHeaders()
            validateSelectedItems()
            // Select-all stays enabled while at least one merchant is not counted as disabled, so
            // three merchants with two closed leave it enabled.
            binding.cbAll.isEnabled = disabledCount < f.size
            if (binding.swipeLayout.isRefreshing) binding.swipeLayout.isRefreshing = false
        }

    }

    /**
     * A background write on the IO dispatcher that is not awaited, one row per line; the rows are
     * later read back into selectedCartList and matched in initData.
     */
    private fun saveCartSelected(cartSelected: CartSelected) {
        CoroutineScope(Dispatchers.IO).launch {
            localVM.insertCartSelected(cartSelected)
        }
    }

    /**
     * Builds the dialog on the fragment's own activity and uses base only to load the image; it
     * returns without a dialog when the fragment is detached. The title shows apiHelper.maxResto.
     */
    fun showMultiRestoDialog(base: Activity) {
        val c = (activity as FragmentActivity?) ?: return
        val popUpDialog = BottomSheetDialog(c, R.style.BottomSheetDialog)
        val contentView: View =
            popUpDialog.layoutInflater.inflate(R.layout.dialog_soon_fiture, null)
        popUpDialog.setContentView(contentView)
        contentView.findViewById<ImageView>(R.id.image_badge)?.visibility = View.GONE
        contentView.findViewById<ImageView>(R.id.image)?.setImageDrawable(
            ContextCompat.getDrawable(base, R.drawable.ic_dialog_jastip_multiple)
        )
        contentView.findViewById<TextView>(R.id.title)?.text =
            "Pesanan multiresto maksimal ${apiHelper.maxResto} restoran yang berbeda."
        contentView.findViewById<TextView>(R.id.subtitle)?.text =
            "Pesanan multiresto belum tersedia untuk layanan resto jastip."
        contentView.findViewById<Button>(R.id.btn_next)?.apply {
            text = "Perbarui ${getString(R.string.label_cart)}"
            setOnClickListener {
                popUpDialog.dismiss()
            }
        }
        popUpDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        logShowDialog("jastip_multi_resto_coming_soon")
        popUpDialog.show()
    }

    /**
     * Prefills the field with the current note and places the cursor at its end. The send button
     * is enabled only while the field holds text, rechecked after each edit; confirming writes the
     * text into cart before editNote sends it.
     */
    private fun openDialogNote(idMerchant: Int, cart: ListCart) {
        val c = (activity as FragmentActivity?) ?: return
        val popUpDialog = BottomSheetDialog(c, R.style.BottomSheetDialog)
        val contentView: View = popUpDialog.layoutInflater.inflate(R.layout.dialog_note_cart, null)
        popUpDialog.setContentView(contentView)
        val edtRequest = popUpDialog.findViewById<TextInputEditText>(R.id.edt_request)
        val info = popUpDialog.findViewById<TextView>(R.id.info1)
        edtRequest?.requestFocus()
        edtRequest?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                popUpDialog.findViewById<Button>(R.id.btn_request)?.isEnabled =
                    !s.isNullOrEmpty()
            }

        })
        if (cart.catatan_produk.isNotEmpty()) {
            edtRequest?.setText(cart.catatan_produk)
            edtRequest?.setSelection(cart.catatan_produk.length)
        }
        popUpDialog.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
            popUpDialog.dismiss()
        }
        popUpDialog.findViewById<Button>(R.id.btn_request)?.setOnClickListener {
            cart.catatan_produk = edtRequest?.text.toString()
            editNote(idMerchant, cart)
            popUpDialog.dismiss()
        }
        popUpDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        logShowDialog("food_note_editor", cart.id_produk.toString())
        popUpDialog.show()
    }

    /**
     * A verified checkout saves the order as JSON and a new empty payment entity in secure
     * preferences, then opens the detail screen with the order and the selected ids under "idNft".
     * Otherwise the server's message is shown, and confirming it stores data_perubahan and reloads
     * the cart so that changed products are flagged.
     */
    fun parseCheckout(act: Activity, checkout: DataCheckout, ids: List<Int>) {
        if (checkout.status_verifikasi == 1) {
            // launchWhenResumed holds the block until the fragment is RESUMED, so navigation does
            // not run from a stopped screen.
            this.lifecycleScope.launchWhenResumed {
                preferenceVM.setSecureDataValue(
                    PrefKey.DATA_CART_ORDER,
                    checkout.data_pesanan.toJson()
                )
                preferenceVM.setSecureDataValue(
                    PrefKey.DATA_PAYMENT,
                    CustomePaymentEntity().toJson()
                )

                delay(200)

                val b = bundleOf(
                    "data_pesanan" to checkout.data_pesanan,
                    "idNft" to ids.toIntArray(),
                    "change_location" to false,
                    "detail_from" to "",
                    "detail_location" to ""
                )
                findNavController().navigate(
                    R.id.checkoutDetailFragment, b
                )
            }
        } else {
            dialogAlertOneButtonNoTitle(
                act,
                resId = com.selrizo.lorneto.core.R.drawable.ic_ilus_product_warning,
                title = "",
                subtitle = checkout.data_verifikasi,
                textButton = "Cek Lagi",
                cancelable = false
            ) { dialog ->
                perubahanList = checkout.data_perubahan
                dialog.dismiss()
                showing(binding.shimmerCart)
                gone(binding.lytList)
                CoroutineScope(Dispatchers.IO).launch {
                    selectedCartList = localVM.fetchCartSelected(userId).toMutableList()
                }

                setupObserve()
            }
        }
    }

    /**
     * Shows the shimmer and hides the list before the request. On success the removal is recorded
     * for onBack, the stored selection row is dropped, the cart count is refreshed and the list is
     * fetched again.
     */
    fun removeCart(token: String, cartId: Int) {
        showing(binding.shimmerCart)
        gone(binding.lytList)
        val b = baseActivity ?: return
        mainVM.postDeleteCart(b, token, cartId).observe(b) { resource ->
            handleApiCallback(b, resource, false, { isLoading ->
                if (isLoading) showLineLoading() else hideLineLoading()
            }, { data, _ ->
                isItemRemoved = true
                removeLocalCart(cartId)
                updateCartCount()
                getListCart(token)
            })
        }
    }

    /**
     * Deletes the stored selection row for this line on the IO dispatcher without waiting for it.
     */
    fun removeLocalCart(cartId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            localVM.removeCartById(userId, cartId.toLong())
        }
    }

    /**
     * Offset 0 puts the target row at the top edge; nothing happens if the layout manager is not a
     * LinearLayoutManager.
     */
    private fun scrollToPosition(position: Int) {
        (binding.rvMenu.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }


    /**
     * Posting onto rvMenu waits until the adapter data has been laid out; a dataPosition of 0 or
     * less leaves the list where it is.
     */
    private fun scrollToArgsPosition() {
        if (args.dataPosition.isNotNull() && args.dataPosition > 0 && baseActivity != null) {
            binding.rvMenu.post {
                scrollToPosition(args.dataPosition)
            }
        }
    }

    private fun onMoveToSaved() {
        getSelectedItem { }
    }

    /**
     * Writes the same value for every line of every merchant, without the blocked-line rules that
     * onCheckHeader applies.
     */
    private fun saveAllSelected(checked: Boolean) {
        adapter.getList().forEach { data ->
            data.cart.forEach { cart ->
                saveCartSelected(
                    CartSelected(
                        cartId = cart.id_cart.toLong(),
                        userId = userId,
                        merchantId = data.id_merchant.toLong(),
                        productId = cart.id_produk.toLong(),
                        productName = cart.nama_produk,
                        isSelected = checked
                    )
                )
            }
        }
    }

    private fun setTotalText(total: String) {
        binding.tvTotal.text = Locales.moneyNoFraction(total)
    }

    fun showLoadingCart() {
        visible(binding.lytLottie.clRoot)
        binding.lytLottie.lavLoadingCart.setAnimation(R.raw.lottie_loading_cart)
        binding.lytLottie.lavLoadingCart.playAnimation()
    }

    /**
     * While a line request runs, the total is hidden and checkout is disabled; hideLineLoading
     * enables checkout again whatever is selected, so the validation calls that follow decide the
     * final state.
     */
    fun showLineLoading() {
        showing(binding.lineLoading)
        gone(binding.tvTotal)
        disable(binding.btnCheckout)
    }

    fun hideLineLoading() {
        stoped(binding.lineLoading)
        visible(binding.tvTotal)
        enable(binding.btnCheckout)
    }

    /**
     * Reports the loading state first, so every status other than LOADING, success or error, runs
     * the caller's hide branch; the response then goes to the shared handler together with a
     * ListCartCallback for this fragment.
     */
    private fun <T> handleApiCallback(act: Activity, status: Resource<T>, loading: Boolean, onLoading: (Boolean) -> Unit, callback: (T?, Int) -> Unit) {
        onLoading(status.status == Status.LOADING)
        handleApiCallback(act, status, loading, ListCartCallback(this), callback)
    }

    /**
     * The caller has already changed cart.qty before this request. On success QtyUpdateCallback
     * writes it into the row, which recomputes the line's sub_total, and the total is recalculated.
     */
    fun updateQty(idMerchant: Int, cart: ListCart, headerPosition: Int, childPosition: Int) {
        val b = baseActivity ?: return
        val listId = cart.varian.map { it.id_varian }
        val location = apiHelper.dataLocation
        val upload = CartFormV2(
            primary_credential = apiHelper.getBaseForm(b),
            id_cart = cart.id_cart,
            id_user = user.id_user.toInt(),
            id_merchant = idMerchant,
            id_produk = cart.id_produk,
            qty = cart.qty,
            varian = listId,
            catatan = cart.catatan_produk,
            latitude_destination = location.latitude,
            longitude_destination = location.longitude
        )
        mainVM.postEditCart(apiHelper.tokenGlobal, upload).observe(b) {
            handleApiCallback(b, it, false, { isLoading ->
                if (isLoading) showLineLoading() else hideLineLoading()
            }, { data, code ->
                QtyUpdateCallback(this, headerPosition, cart).handleResult(data, code)
                // Refreshes the shared cart count after the quantity result has been applied.
                updateCartCount()
            })
        }
    }

    /**
     * Handles toolbar and bottom-bar taps; btn_request opens the food screen through a deep link
     * with empty query values, and any other id goes to the base class.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_wishlist -> {
                findNavController().navigate(R.id.wishlistFragment)

            }

            R.id.icon_back -> {
                onBack()
            }

            R.id.btn_request -> {
                val next = Uri.parse("android-app://com.selrizo.lorneto/foodFragment?keyword=&detail_from=&detail_location=&change_location=")
                findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(next).build())
            }

            R.id.btn_delete -> {
                dialogDeleteSave()
            }

            else -> super.onClick(view)
        }
    }


    /**
     * Entering delete mode hides select-all and the warnings and shows the delete bar. Leaving it
     * clears both boxes, writes false for every line and reruns both validations, so the checkout
     * selection made before editing is lost.
     */
    private fun updateDeleteMode() {
        updateDeleteCount()
        adapter.setDelete(isEditing)
        if (isEditing) {
            binding.tvAtur.text = "Batal"
            invisible(binding.lineView)
            visible(binding.lineDelete)
            gone(binding.lineWarning)
            invisible(binding.cbAll)
        } else {
            binding.tvAtur.text = "Atur"
            visible(binding.cbAll)
            binding.cbAll.isChecked = false
            binding.cbDelAll.isChecked = false

            visible(binding.lineView)
            gone(binding.lineDelete)
            saveAllSelected(false)
            validateSelectedItems()
            validateSelectedHeaders()
        }
    }

    /**
     * The quantity is lowered on the shared object before the request, and at 1 the line is
     * deleted instead: qty 3 sends 2, while qty 1 calls removeCart. Exceptions here are only
     * printed.
     */
    override fun onMinClick(
        headerPosition: Int, childPosition: Int, idMerchant: Int, childData: ListCart
    ) {
        try {
            val b = baseActivity
            if (b != null) {
                apiHelper.checkAsGuestDialog(b) {
                    if (childData.qty > 1) {
                        childData.qty -= 1
                        updateQty(idMerchant, childData, headerPosition, childPosition)
                    } else {
                        removeCart(apiHelper.tokenGlobal, childData.id_cart)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Raises the quantity on the shared object before updateQty sends it, behind the guest check.
     */
    override fun onPlusClick(
        headerPosition: Int, childPosition: Int, idMerchant: Int, childData: ListCart
    ) {
        try {
            val b = baseActivity
            if (b != null) {
                apiHelper.checkAsGuestDialog(b) {
                    childData.qty += 1
                    updateQty(idMerchant, childData, headerPosition, childPosition)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Guest users get apiHelper's guest dialog instead of the note editor.
     */
    override fun onNoteClick(childPosition: Int, idMerchant: Int, childData: ListCart) {
        val b = baseActivity ?: return
        apiHelper.checkAsGuestDialog(b) {
            openDialogNote(idMerchant, childData)
        }

    }

    override fun onDeleteClick(childPosition: Int, childData: ListCart) {
        val b = baseActivity ?: return
        apiHelper.checkAsGuestDialog(b) {
            removeCart(apiHelper.tokenGlobal, childData.id_cart)
        }

    }

    /**
     * Ignored while a line request shows its loading bar. Navigation pops back to cartFragment
     * without removing it, so leaving the merchant screen returns here.
     */
    override fun onClickHeader(position: Int, isExpanded: Boolean) {
        if (binding.lineLoading.isVisible) return
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.cartFragment, false)
            .build()
        val b = bundleOf(
            "idMerchant" to adapter.getList(position).id_merchant,
            "isShareMenu" to false,
            "idProduk" to 0
        )
        findNavController().navigate(R.id.restoFragment, b, options)
    }

    /**
     * The fetched options are not used here; the callback only redraws the header row.
     */
    override fun onClickItemChild(
        headerPosition: Int, childPosition: Int, idMerchant: Int, childData: ListCart
    ) {
        val b = baseActivity ?: return
        apiHelper.checkAsGuestDialog(b) {
            getDetailByProduk(b, apiHelper.tokenGlobal, childData.id_produk, idMerchant) {
                adapter.notifyItemChanged(headerPosition)
            }
        }

    }

    /**
     * In normal mode each line follows the header unless the merchant is closed or out of range or
     * the line is blocked, and each result is stored; in delete mode every line follows and
     * nothing is stored.
     */
    override fun onCheckHeader(data: DataCart, position: Int, selected: Boolean) {
        if (selected) {
            // VibrationEffect needs API 26; older devices use the overload that takes only a
            // duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        100, VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator.vibrate(100)
            }
        }
        adapter.checkedHeader(position, selected)
        data.cart.forEach { d ->
            if (!isEditing) {
                d.isSelected =
                    if (data.is_operasional == 0 || data.is_valid_distance == 0 || d.is_available == 0 || d.is_need_varian == 1 || d.is_valid_varian == 0) false else selected
                saveCartSelected(
                    CartSelected(
                        cartId = d.id_cart.toLong(),
                        userId = userId,
                        merchantId = data.id_merchant.toLong(),
                        productId = d.id_produk.toLong(),
                        productName = d.nama_produk,
                        isSelected = d.isSelected
                    )
                )
            } else {
                d.isSelected = selected
            }
        }
        // Select-all is synced only when all headers or none are checked; a mixed state is left to
        // getCheckAll below.
        if (adapter.allUncheckedHeader()) {
            binding.cbAll.isChecked = false
            preferenceVM.setSecureDataValue(PrefKey.CHECK_ALL_CART, "false")
        } else if (adapter.allCheckedHeader()) {
            binding.cbAll.isChecked = true
            preferenceVM.setSecureDataValue(PrefKey.CHECK_ALL_CART, "true")
        }
        updateCheckoutButton()
        validateSelectedHeaders()
        getCheckAll()
        // Calling updateDeleteMode again while editing only refreshes the delete count and the
        // adapter mode.
        if (isEditing) updateDeleteMode()
    }

    override fun onCheckDetail(
        headerPosition: Int, childPosition: Int, idMerchant: Int, childData: ListCart, selected: Boolean
    ) {
        // Items that still need a variant cannot be selected for checkout
        val isCheck = if (isEditing || childData.is_need_varian != 1) selected else false
        if (selected) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        100, VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator.vibrate(100)
            }
        }
        // The logged status reflects the requested state, not isCheck, so a line that needs a
        // variant still logs as checked.
        val mapInfo = Device.getDeviceInfoMap(binding.root.context)
        mapInfo["picked_item_id"] = childData.id_produk.toString()
        mapInfo["status"] = if (selected) "pick_item_checked" else "pick_item_unchecked"
        mapInfo["page"] = pageName
        FirebaseHelper.sendLogEventMap(
            binding.root.context, apiHelper, "user_pick_item", mapInfo
        )
        adapter.checkedDetail(headerPosition, isCheck, childData)
        // Stores isCheck, the value actually applied to the line.
        saveCartSelected(
            CartSelected(
                cartId = childData.id_cart.toLong(),
                userId = userId,
                merchantId = idMerchant.toLong(),
                productId = childData.id_produk.toLong(),
                productName = childData.nama_produk,
                isSelected = isCheck
            )
        )
        updateCheckoutButton()
        validateSelectedItems()
        getCheckAll()
        if (isEditing) updateDeleteMode()
    }

    private fun updateEmptyState() {
        if (cartList.size > 0) {
            visible(binding.lytList)
            gone(binding.lytEmpty)
        } else {
            gone(binding.lytList)
            visible(binding.lytEmpty)
        }
    }

    /**
     * Observed on viewLifecycleOwner, so a result arriving after the view is destroyed is not
     * handled; success reloads the whole cart.
     */
    fun updateVarian(childData: ListCart) {
        val b = baseActivity ?: return
        mainVM.postUpdateVarian(
            b,
            apiHelper.tokenGlobal,
            user.id_user.toInt(),
            childData.id_cart,
            childData.id_produk
        ).observe(viewLifecycleOwner) {
            handleApiCallback(b, it, true, { isLoading ->
                if (isLoading) showLineLoading() else hideLineLoading()
            }, { data, _ ->
                setupObserve()
            })

        }
    }

    /**
     * Uses the adapter's total: above 0 it wires the click to checkout and enables the button,
     * otherwise it removes the listener and disables it. The total text is always refreshed,
     * showing "0" when nothing is selected. Calling this after a validation would undo its
     * disable, so the validations call it themselves.
     */
    fun updateCheckoutButton() {
        if (baseActivity == null) return
        if (adapter.getTotalCart() > 0) {
            binding.btnCheckout.setOnSafeClickListener {
                checkout()
            }
            enable(binding.btnCheckout)
        } else {
            binding.btnCheckout.setOnClickListener(null)
            disable(binding.btnCheckout)
        }
        setTotalText(adapter.getTotalCart().toString())
    }

    /**
     * Behind the guest check, CartFlagHandler receives whether the selection breaks the merchant
     * limits.
     */
    private fun checkout() {
        val b = baseActivity ?: return
        apiHelper.checkAsGuestDialog(b) {
            checkMultiResto(CartFlagHandler(this, b))
        }
    }


    /**
     * foodId is sent only when it is not blank.
     */
    private fun logShowDialog(dialogName: String, foodId: String = "") {
        val mapInfo = Device.getDeviceInfoMap(binding.root.context)
        mapInfo["page"] = pageName
        if (foodId.isNotBlank()) mapInfo["picked_item_id"] = foodId
        mapInfo["dialog_name"] = dialogName
        FirebaseHelper.sendLogEventMap(
            binding.root.context, apiHelper, "user_show_dialog", mapInfo
        )
    }

    /**
     * When the count request answers, true is posted to cartCountIn on the activity-scoped view
     * model so other screens refresh their count; exceptions thrown by the call are recorded in
     * Crashlytics.
     */
    fun updateCartCount() {
        val b = baseActivity ?: return
        try {
            apiHelper.getCountListCart(b) { _, _ ->
                notificationVM.cartCountIn.postValue(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }


    /**
     * The label count is whatever adapter.getTotalChecked reports, so it follows the delete-mode
     * checkboxes.
     */
    private fun updateDeleteCount() {
        val totalSelected = adapter.getTotalChecked()
        binding.btnDelete.text = "Hapus ($totalSelected)"
    }

    private fun onConfirmDelete() {
        getSelectedItem {
            logError("ID Selected ${it.toJson()}")
        }
    }


    /**
     * The checkbox stores DONT_SHOW_ADD_CART and logs the toggle. The process button leads to
     * onConfirmDelete and the dismiss button to onMoveToSaved, each after the sheet is closed.
     */
    private fun dialogDeleteSave() {
        val b = baseActivity ?: return
        val btSheetDialog = BottomSheetDialog(b, R.style.BottomSheetDialogNoBorder)
        val contentViewDialog: View = btSheetDialog.layoutInflater.inflate(R.layout.dialog_base, null)
        btSheetDialog.setContentView(contentViewDialog)
        // Keeps the soft keyboard hidden while the sheet is open.
        btSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val totalSelected = adapter.getTotalChecked()
        contentViewDialog.findViewById<TextView>(R.id.title)?.text =
            "Hapus $totalSelected item pilihanmu?"

        contentViewDialog.findViewById<TextView>(R.id.subtitle)?.text =
            "Menu pilihanmu akan dihapus dari ${getString(R.string.label_cart)}."
        contentViewDialog.findViewById<MaterialCheckBox>(R.id.cb_show)
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                val mapInfo = Device.getDeviceInfoMap(b)
                mapInfo["page"] = pageName
                mapInfo["status"] =
                    "prevent_show_again_" + if (isChecked) "selected" else "unselected"
                FirebaseHelper.sendLogEventMap(b, apiHelper, "user_toggle_setting", mapInfo)
                preferenceVM.setSecureDataValue(PrefKey.DONT_SHOW_ADD_CART, isChecked.toString())
            }
        contentViewDialog.findViewById<Button>(R.id.btn_process)?.apply {
            text = "Ya, hapus"
            setOnClickListener {
                btSheetDialog.dismiss()
                onConfirmDelete()
            }
        }
        contentViewDialog.findViewById<Button>(R.id.btn_dismiss)?.apply {
            text = "Pindah ke disimpan"
            setOnClickListener {
                btSheetDialog.dismiss()
                onMoveToSaved()
            }
        }
        btSheetDialog.show()

    }
}
