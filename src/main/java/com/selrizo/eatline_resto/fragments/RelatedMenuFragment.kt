/*
 * Shows, in a bottom sheet, the menu items tied to a post, then handles cart, wishlist, report and
 * navigation actions for those items. onViewCreated takes one of two paths. If the post's menu_id
 * holds a JSON id list and flag_post is 12, getData loads the merchant's menu and header through
 * RestoVM. Otherwise the items come from the post's own menu_name text. The adapter reports taps
 * back through RelatedMenuListener. Every handler relies on state that getData fills in, chiefly
 * merchantBusinessId and the adapter's open, range and no-app flags, and navigation leaves only
 * through RelatedMenuPageListener.onPageUriOpened as built URI strings.
 */
package com.selrizo.eatline_resto.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.interfaces.PreprocessInterface
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.CustomMenu
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.NFTJSONData
import com.selrizo.eatline_core.models.configs.FoodConfig
import com.selrizo.eatline_core.models.configs.MerchantConfig
import com.selrizo.eatline_resto.R
import com.selrizo.eatline_resto.adapters.RelatedMenuAdapter
import com.selrizo.eatline_resto.databinding.FragmentRelatedMenuBinding
import com.selrizo.eatline_resto.helpers.UserResponseHelper
import com.selrizo.eatline_resto.interfaces.RelatedMenuListener
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.eatline_resto.viewmodels.RestoVM
import com.selrizo.report.ui.ReportFoodActivity
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CartForm
import com.selrizo.lorneto.core.data.form.CartFormV2
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.LoadingDialog
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.utils.HomeType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Implements RelatedMenuListener itself, so the adapter built in onViewCreated is given this
 * fragment as its callback target.
 */
class RelatedMenuFragment : BottomSheetDialogFragment, RelatedMenuListener {

    /**
     * Passed to UserResponseHelper.processResponse when a cart edit or removal returns.
     */
    val preferenceVM: DataStoreViewModel by viewModel()
    /**
     * Source of the home menu config, guest-login checks, auth token, current location and base
     * request form used by the cart and wishlist calls.
     */
    val apiHelper: ApiHelper by inject()

    /**
     * The framework recreates fragments through this no-argument constructor, so post and listener
     * are unset in that case and onViewCreated sets nothing up.
     */
    constructor() : super()

    /**
     * Assigned in the dialog's show listener, not at construction, so it must not be read before
     * the sheet is first shown.
     */
    lateinit var currentDialog: BottomSheetDialog

    /**
     * Acts only while an activity is attached and not finishing, and only once onCreateDialog has
     * created the loading dialog and it is showing.
     */
    @Keep
    fun dismissLoading() {
        activity.let {
            if (it != null) {
                if (loadingDialog != null && loadingDialog!!.isShowing && !it.isFinishing) {
                    loadingDialog!!.dismiss()
                }
            }
        }
    }


    /**
     * Created in onCreateDialog with the sheet dialog's context and stays null before then, which
     * is why both loading helpers check it.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Mirrors dismissLoading and shows the dialog only if it exists, is not already showing, and
     * the host activity is not finishing.
     */
    @Keep
    fun showLoading() {
        activity.let {
            if (it != null) {
                if (loadingDialog != null && !loadingDialog!!.isShowing && !it.isFinishing) {
                    loadingDialog!!.show()
                }
            }
        }
    }


    /**
     * Built in onViewCreated only when post has been set, and every item handler below reads and
     * notifies it.
     */
    lateinit var adapter: RelatedMenuAdapter
    /**
     * True from the moment getData starts until its UI-thread callback finishes, whether that
     * callback succeeds or throws.
     */
    var isLoading = false

    /**
     * Adds a loading row, sends the post's menu ids to RestoVM, then on the UI thread swaps the
     * loading row for the returned items and fills the merchant header. For example, menu_id
     * "[3,7]" is sent as the id list ["3","7"] together with the post's merchant_id and the
     * current user id.
     */
    private fun getData() {
        isLoading = true
        // getData is only called on an empty list, either a fresh adapter or one that refreshList
        // has just cleared, so this null row lands at index 0 as the insert notice says.
        adapter.list.add(null)
        adapter.notifyItemInserted(0)
        val listId = ArrayList<String>()
        // onViewCreated only reaches here after ruling out blank, "[]" and "null" values, so
        // menu_id is expected to be a JSON array of integers.
        val menuIds = gson.fromJson(post.menu_id, Array<Int>::class.java)
        listId.addAll(menuIds.map { it.toString() })
        // The callback supplies the menu list and a merchant object, and it may arrive off the
        // main thread, hence the runOnUiThread below.
        vm.getRelatedMenuList(requireActivity(), post.merchant_id, currentUserId, listId) { list, mer ->
            try {
                requireActivity().runOnUiThread {
                    try {
                        // The range limit comes from remote config; a blank or non-numeric value
                        // keeps 25000, while "30000" raises the limit to 30000.
                        val base = FirebaseHelper.getStringConfig("base_max_range")
                        var baseRange: Long = 25000L
                        try {
                            if (base.isNotBlank()) {
                                baseRange = base.toLong()
                            }
                        } catch (e : Exception){

                        }
                        // Removes the first null in the list, which is the loading row added at
                        // the start of getData.
                        adapter.list.remove(null)
                        adapter.notifyItemRemoved(0)
                        // A null merchant throws here, and the inner catch resets isLoading and
                        // reports the error without adding any items.
                        merchantBusinessId = mer!!.business_id
                        // Inclusive comparison: with the default limit, a distance of exactly
                        // 25000 still counts as in range.
                        adapter.inRange = mer.distance <= baseRange
                        adapter.isMerchantOpen = mer.is_open
                        adapter.merchantNoApp = mer.no_app_owned
                        // The merchant header and its buttons are filled only outside the merchant
                        // app.
                        if (!Utility.isMerchantApp(requireContext())) {
                            // The photo is reloaded only when its URL differs from the last one
                            // shown, so a refresh with the same merchant skips the image request.
                            if (currentMerchantPhoto != mer.merchant_photo) {
                                currentMerchantPhoto = mer.merchant_photo
                                binding.sivRelatedMerchant.loadCenterCropImageFromUrl(
                                    currentMerchantPhoto,
                                    250,
                                    250,
                                    R.drawable.ic_round_person_24
                                )
                            }
                            binding.incMerchantInfoRMenu.shimmerMerchantName.visibility = View.GONE
                            binding.incMerchantInfoRMenu.tvMerchantName.text = mer.merchant_name
                            binding.incMerchantInfoRMenu.tvMerchantAddress.text = mer.merchant_category
                            // The first match sets the status: closed wins over out of range, and
                            // an empty text is set only when merchantNoApp is false. An open,
                            // in-range merchant with merchantNoApp true leaves the status as it
                            // was.
                            if (!adapter.isMerchantOpen) {
                                setStatusText(adapter.foodConfig.closed_text)
                            } else if (!adapter.inRange) {
                                setStatusText(adapter.foodConfig.exceed_maximum_range_text)
                            } else if (!adapter.merchantNoApp) {
                                setStatusText("")
                            }
                            // The buttons are bound only after merchant data arrives, because
                            // goToMerchantMenu needs merchantBusinessId.
                            binding.btnToMerchant.setOnClickListener {
                                goToMerchantMenu()
                            }
                            binding.btnToRide.setOnSafeClickListener {
                                // pindah ke halaman ride
                                goToPage(null)
                            }
                        }
                        Timber.e(list.size.toString())
                        // Measured after the loading row is removed, so the new items are
                        // announced starting right after any rows already in the list.
                        val init = adapter.list.size
                        adapter.list.addAll(list)
                        adapter.notifyItemRangeInserted(init, list.size)
                        // filterNotNull keeps any remaining null rows out of the cart totals.
                        showToCart(adapter.list.filterNotNull())
                        // Reset here and in the catch below, so a failed update does not leave
                        // goToMerchantMenu ignoring clicks.
                        isLoading = false
                    } catch (e: Exception) {
                        isLoading = false
                        FirebaseHelper.sendCrashlytics(e)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Set in onCreateView; every view access below assumes the view has been created.
     */
    lateinit var binding: FragmentRelatedMenuBinding

    /**
     * Hands the post's coordinates, label and location name to Utility so it can show them on a
     * map.
     */
    fun openMapForPost() {
        Utility.openLatLongOnMap(this, post.latitude, post.longitude, post.custom_label, post.location_name)
    }

    /**
     * Receives the URIs of pages to open and report results; while it is null, navigation requests
     * are dropped without error.
     */
    var listener: RelatedMenuPageListener? = null

    /**
     * The constructor actually used to show the sheet, because it supplies the post that
     * onViewCreated needs.
     */
    constructor(currentUserId: String, post: EatlinePosting, disableMerchant: Boolean, listener: RelatedMenuPageListener) : this() {
        this.post = post
        this.currentUserId = currentUserId
        this.disableMerchant = disableMerchant
        this.listener = listener
    }

    lateinit var post: EatlinePosting
    var currentUserId = ""
    /**
     * Filled by getData from the merchant's business_id and blank until then, which blocks
     * merchant navigation and cart calls. A value such as "15.0" is sent as 15.
     */
    var merchantBusinessId = ""
    /**
     * Finds the first home menu entry whose title contains "ride" in any letter case. If that
     * entry is marked SOON or has type "1", it shows a coming-soon dialog. Otherwise, after the
     * guest check, a non-blank uri is forwarded. If there is no ride entry, the guest-check branch
     * runs, and an empty home menu does nothing.
     */
    fun goToPage(uri: String?) {
        activity?.let { act ->
            val home = apiHelper.homeConfig.menu
            if (home.isNotEmpty()) {
                val homeData = home.firstOrNull { it.title.lowercase().contains("Ride".lowercase()) }
                if (homeData?.type == HomeType.SOON.value || homeData?.type == "1") {
                    ErrorHelper().dialogSoonFiture(
                        act,
                        "Ride",
                        homeData.imageBig
                    )
                } else {
                    apiHelper.checkAsGuestDialog(act) {
                        if (uri != null && uri.isNotBlank()) {
                            listener?.onPageUriOpened(uri)
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the loading dialog on the sheet's context and, each time the sheet is shown, forces
     * it fully expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        loadingDialog = LoadingDialog(dialog.context)
        dialog.setOnShowListener { dialogInterface ->
            currentDialog = (dialogInterface as BottomSheetDialog)
            val bottomSheet = currentDialog
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog that uses it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRelatedMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Holds the last photo URL loaded into the header, so getData can skip reloading an unchanged
     * image.
     */
    var currentMerchantPhoto = ""
    val gson = Gson()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a post, the sheet stays empty and nothing reads the list or sends analytics.
        if (this::post.isInitialized) {
            val merchantConfig =
                gson.fromJson(FirebaseHelper.getStringConfig("eatline_merchant_config"), MerchantConfig::class.java)
            adapter = RelatedMenuAdapter(requireContext(), ArrayList(), true, true, merchantConfig?.food_config ?: FoodConfig(), this, false)
            binding.rvMerchantList.layoutManager = LinearLayoutManager(binding.rvMerchantList.context, RecyclerView.VERTICAL, false)
            binding.rvMerchantList.adapter = adapter
            // Merchant mode needs a real menu id list and flag_post 12. Any other post is treated
            // as a free-text menu with no server data.
            val isWithMerchant = post.menu_id.isNotBlank() &&
                    post.menu_id != "[]" &&
                    post.menu_id != "null" &&
                    post.flag_post == 12
            // The go-to-merchant area is hidden inside the merchant app or when the caller
            // disabled it; otherwise it shows a name shimmer until getData fills in the merchant
            // name.
            if (Utility.isMerchantApp(requireContext()) || disableMerchant) {
                binding.layoutGoToMerchant.visibility = View.GONE
            } else if (isWithMerchant) {
                binding.incMerchantInfoRMenu.shimmerMerchantName.visibility = View.VISIBLE
                binding.layoutGoToMerchant.visibility = View.VISIBLE
                binding.layoutGoToMerchant.setOnClickListener {
                    goToMerchantMenu()
                }
            } else {
                binding.layoutGoToMerchant.visibility = View.GONE
            }
            if (isWithMerchant) {
                getData()
            } else {
                try {
                    // First tries menu_name as a JSON array of named, priced custom items; a parse
                    // failure falls through to the comma-split below.
                    val customMenus = gson.fromJson(post.menu_name.trim(), Array<CustomMenu>::class.java)
                    customMenus.toList().forEach { custom ->
                        adapter.list.add(RelatedMenu().apply {
                            name = custom.name
                            currentPrice = custom.price.toDouble()
                        })
                    }
                } catch (e: Exception) {
                    // Fallback for plain text: "Rice, Tea" becomes two price-less items named
                    // "Rice" and "Tea".
                    post.menu_name.split(",").forEach { part ->
                        // skip leading spaces; a part made only of spaces becomes empty
                        val start = part.indexOfFirst { it != ' ' }.takeIf { it >= 0 } ?: part.length
                        val itemName = part.substring(start)
                        adapter.list.add(RelatedMenu().apply { name = itemName })
                    }
                }
                // An empty menu_name hides the list, whichever parse path ran.
                binding.rvMerchantList.isVisible = post.menu_name.length > 0
                // A post with any non-zero coordinate, and merchant display not disabled, shows
                // its own merchant and location names in place of the merchant buttons. The ride
                // button's handler is set to open the map.
                if ((post.latitude != 0.0 || post.longitude != 0.0) && !disableMerchant) {
                    binding.btnGoToMerchant.visibility = View.GONE
                    binding.layoutPlaceInfo.visibility = View.VISIBLE
                    binding.tvRelatedMerchant.text = post.merchant_name
                    binding.tvMerchantAddress.text = post.location_name
                    binding.layoutGoToMerchant.visibility = View.VISIBLE
                    binding.layoutGotoRide.visibility = View.GONE
                    binding.btnToMerchant.visibility = View.GONE
                    binding.btnToRide.visibility = View.GONE
                    binding.btnToRide.setOnSafeClickListener {
                        openMapForPost()
                    }
                }
            }
            // Only sent while a context is attached; a failure is reported to Crashlytics and does
            // not stop the sheet.
            context?.let {
                try {
                    FirebaseHelper.sendAnalyticsEvent(
                        it, "eatline_show_related_menu", hashMapOf(
                            "post_id" to post.serverId,
                            "creator_id" to post.creator_id,
                            "creator_type" to post.creator_type.toString(),
                            "merchant_tagged" to post.merchant_id,
                        )
                    )
                } catch (e: Exception) {
                    FirebaseHelper.sendCrashlytics(e)
                }
            }
        }
    }

    /**
     * Ignored while getData is still loading or before a merchant is known. Otherwise it opens the
     * restaurant page for merchantBusinessId and closes the sheet.
     */
    fun goToMerchantMenu() {
        if (!isLoading && merchantBusinessId.isNotBlank()) {
            goToPage(ActivitiesManager.getInstance().getRestoUri(), merchantBusinessId.toDouble().toInt().toString())
            dismissAllowingStateLoss()
        }
    }

    /**
     * Clearing the list first makes getData's loading row land at index 0 again.
     */
    fun refreshList() {
        adapter.list.clear()
        adapter.notifyDataSetChanged()
        getData()
    }

    /**
     * Sums the cart counts and line prices of the items. For example, items with count 2 at 10000
     * and count 1 at 5000 show 3 items and 25000. The bar stays hidden in the merchant app or when
     * nothing is in the cart.
     */
    fun showToCart(list: List<RelatedMenu>) {
        if (list.any { it.countInCart > 0 } && (!Utility.isMerchantApp(binding.rvMerchantList.context))) {
            binding.tvCountCart.text = "Ada ${list.sumOf { it.countInCart }} item"
            binding.tvTotalPrice.text = "Rp ${Utility.formatIDCurrency(list.sumOf { it.currentPrice * it.countInCart })}"
            binding.btnGoToCart.setOnClickListener {
                //no op
            }
            binding.layoutGoToCart.visibility = View.VISIBLE
        } else {
            binding.btnGoToCart.setOnClickListener(null)
            binding.layoutGoToCart.visibility = View.GONE
        }
    }

    /**
     * Any exception from showing the toast is swallowed, so callers never have to handle one.
     */
    fun showToast(act: Activity, message: String) {
        try {
            UIExtensions.showToast(act, message)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the item's current bookmarked value with the merchant and menu ids turned into
     * integers, then shows the returned message as a toast. Errors thrown while building the call
     * are swallowed.
     */
    private fun updateWishlist(menu: RelatedMenu) {
        try {
            apiHelper.setWishlist(
                requireActivity(),
                viewLifecycleOwner,
                menu.bookmarked,
                merchantBusinessId.toDouble().toInt(),
                menu.serverId.toDouble().toInt()
            ) { resource, s ->
                showToast(requireActivity(), s)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reads an NFT id from the post, which becomes 0 when there is none, and runs the guest check.
     * Only with both a user and a merchant known does it report success, post the item with its
     * countInCart, and record the returned cart line id on the item. Otherwise, or if anything
     * throws, pi.onFailed is called.
     */
    override fun onAddToCartClicked(
        position: Int,
        menu: RelatedMenu,
        pi: PreprocessInterface?,
    ) {
        activity?.let { act ->
            try {
                // If the post carries no NFT JSON, the parse result is null and the NFT id stays
                // empty.
                val nftJson = gson.fromJson(post.nft_json, NFTJSONData::class.java)
                var nftId = ""
                if (nftJson != null) {
                    nftId = nftJson.id
                }
                apiHelper.checkAsGuestDialog(act) {
                    if (currentUserId.isNotBlank() && merchantBusinessId.isNotBlank()) {
                        // Success is reported to the adapter before the request is sent, not when
                        // the response arrives.
                        pi?.onSuccess()
                        val location = apiHelper.dataLocation
                        val body = CartForm(
                            apiHelper.getBaseForm(act),
                            currentUserId.toDouble().toInt(),
                            merchantBusinessId.toDouble().toInt(),
                            menu.serverId.toDouble().toInt(),
                            menu.countInCart,
                            emptyList(),
                            "",
                            location.latitude,
                            location.longitude,
                            if (nftId.isBlank()) 0 else nftId.toInt()
                        )
                        // Observed on the activity's lifecycle, so the result is applied while the
                        // activity lives even if this sheet is gone.
                        lornetoMainVM.postAddToCart(apiHelper.tokenGlobal, body).observe(act) {
                            // The new cart line's id, which the count and remove buttons send.
                            (it.data?.data as? Map<*, *>)?.get("id_cart")?.toString()?.toDoubleOrNull()?.let { id -> menu.cartId = id.toInt() }
                            adapter.notifyItemChanged(adapter.list.indexOf(menu))
                            showToCart(adapter.list.filterNotNull())
                        }
                    } else {
                        pi?.onFailed()
                    }
                }
            } catch (e: Exception) {
                pi?.onFailed()
            }
        }
    }

    /**
     * Only RelatedMenu items open a page; other model types are ignored.
     */
    override fun onItemClicked(position: Int, item: BaseModel?) {
        if (item is RelatedMenu) {
            goToPage(ActivitiesManager.getInstance().getFoodUri(), item)
        }
    }

    /**
     * RELATED MENU CART ACTION
     * */
    override fun onUpdateCountClicked(position: Int, menu: RelatedMenu) {
        // Sends the item's current countInCart as the new quantity for its cart line menu.cartId,
        // so onAddToCartClicked must already have stored that id. Nothing is sent without a known
        // user and merchant.
        activity?.let { act ->
            try {
                if (currentUserId.isNotBlank() && merchantBusinessId.isNotBlank()) {
                    val location = apiHelper.dataLocation
                    val body = CartFormV2(
                        apiHelper.getBaseForm(act),
                        menu.cartId,
                        currentUserId.toDouble().toInt(),
                        merchantBusinessId.toDouble().toInt(),
                        menu.serverId.toDouble().toInt(),
                        menu.countInCart,
                        emptyList(),
                        "",
                        location.latitude,
                        location.longitude
                    )
                    // The response goes through UserResponseHelper, and on success the item's row
                    // and the cart bar are redrawn; a null resource throws and is swallowed.
                    lornetoMainVM.postEditCart(apiHelper.tokenGlobal, body).observe(act) { resource ->
                        activity?.let { current ->
                            try {
                                UserResponseHelper.processResponse(
                                    current as AppCompatActivity,
                                    apiHelper,
                                    resource!!,
                                    preferenceVM,
                                    object : RemoteCallback<String> {
                                        override fun do_callback(id: Int, t: String) = Unit
                                        override fun failed_callback(id: Int, t: String) = Unit
                                    },
                                    false
                                ) { _, _ ->
                                    adapter.notifyItemChanged(adapter.list.indexOf(menu))
                                    showToCart(adapter.list.filterNotNull())
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Deletes the cart line by menu.cartId. It goes through the same response helper as edits, but
     * passes true where the edit passes false, then redraws the row and cart bar.
     */
    override fun onRemoveFromCartClicked(position: Int, menu: RelatedMenu) {
        activity?.let {
            try {
                if (currentUserId.isNotBlank() && merchantBusinessId.isNotBlank()) {
                    lornetoMainVM.postDeleteCart(it, apiHelper.tokenGlobal, menu.cartId).observe(it) { resource ->
                        activity?.let { current ->
                            try {
                                UserResponseHelper.processResponse(
                                    current as AppCompatActivity,
                                    apiHelper,
                                    resource!!,
                                    preferenceVM,
                                    object : RemoteCallback<String> {
                                        override fun do_callback(id: Int, t: String) = Unit
                                        override fun failed_callback(id: Int, t: String) = Unit
                                    },
                                    true
                                ) { _, _ ->
                                    adapter.notifyItemChanged(adapter.list.indexOf(menu))
                                    showToCart(adapter.list.filterNotNull())
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Logs the item's current bookmark flag and runs the wishlist request on the main thread; any
     * exception is swallowed.
     */
    override fun onBookmarkClicked(position: Int, menu: RelatedMenu) {
        try {
            logError("Bookmarked ${menu.bookmarked}")
            requireActivity().runOnUiThread {
                updateWishlist(menu)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Records which post and menu item were opened before navigating to the food page.
     */
    override fun onOpenMenuClicked(position: Int, menu: RelatedMenu) {
        context?.let {
            FirebaseHelper.sendAnalyticsEvent(
                it, "eatline_open_menu_item", mapOf(
                    "post_id" to post.serverId,
                    "menu_id" to menu.serverId
                )
            )
        }
        goToPage(ActivitiesManager.getInstance().getFoodUri(), menu)
    }

    /**
     * Packs the item into a ProdukDetailResto JSON and builds a food-page URI that carries the
     * merchant id, post names, NFT id and the adapter's closed, range and no-app flags. The listed
     * price is cut to a whole number, so 12500.9 is sent as "12500".
     */
    fun goToPage(uri: String?, menu: RelatedMenu) {
        val selectedFood = ProdukDetailResto(
            id_produk = menu.serverId.toDouble().toInt(),
            nama_produk = menu.name,
            image_produk = menu.photo,
            harga_publish = menu.currentPrice.toInt().toString(),
            harga_coret = menu.strikePrice.toString(),
            deskripsi_produk = menu.description,
            is_available = if (menu.isAvailable) 1 else 0
        )
        val menuJson = gson.toJson(selectedFood)
        val nftJson = gson.fromJson(post.nft_json, NFTJSONData::class.java)
        val nftId = nftJson?.id ?: ""
        // Navigation and dismissal happen only for a non-blank uri. The listener receives the uri
        // with the merchant id and item parameters appended.
        if (uri != null && uri.isNotBlank()) {
            // For example, uri "food" with merchant "15" yields
            // "food/15?name=...&menu={...}&idNFT=0&isAvailable=1&isClosedRange=false&isClosed=false&isJastip=0".
            // The flags are the inverse of inRange and isMerchantOpen.
            val pageUri = "${uri}/${merchantBusinessId.toDouble().toInt()}?name=${post.merchant_name}&addr=${post.location_name}&menu=${menuJson}&idNFT=${if (nftId.isNotBlank()) nftId.toInt() else 0}&isAvailable=${if (menu.isAvailable) 1 else 0}&isClosedRange=${!adapter.inRange}&isClosed=${!adapter.isMerchantOpen}&isJastip=${if (adapter.merchantNoApp) 1 else 0}"
            logError("URL : ${Uri.parse(pageUri)}")
            listener?.onPageUriOpened(pageUri)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Supplies getRelatedMenuList, the request behind getData.
     */
    val vm: RestoVM by viewModel()

    /**
     * Sends the add, edit and delete cart requests.
     */
    val lornetoMainVM: MainViewModel by viewModel()

    var sourceTag = "related_menu"
    /**
     * When true, the go-to-merchant area and the place info block are both kept hidden.
     */
    var disableMerchant = false

    /**
     * Request code that links the report activity started in onLongPress to its result in
     * onActivityResult.
     */
    val REQ_CODE_REPORT = 3040
    /**
     * Outside the merchant app, a long press asks for confirmation, then opens the report screen
     * for the menu item with the post creator's username and report type 3.
     */
    override fun onLongPress(position: Int, menu: RelatedMenu) {
        context?.let { c ->
            if (!Utility.isMerchantApp(c)) {
                Widgets.showCustomDialog(c, "", "Laporkan menu ini?", "Laporkan", "Batal", true, object : AlertDialogInterface {
                    override fun onPositiveButtonClicked() {
                        val intent = Intent(c, ReportFoodActivity::class.java)
                        intent.putExtra("reported_id", menu.serverId)
                        intent.putExtra("reported_name", post.creator_username)
                        intent.putExtra("reported_type", 3)
                        startActivityForResult(intent, REQ_CODE_REPORT)
                    }

                    override fun onNegativeButtonClicked() {

                    }
                })
            }
        }
    }

    /**
     * Only a successful report that asks for a progress display is forwarded, with an empty food
     * id, and it closes the sheet. Results for other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_CODE_REPORT) {
            if (resultCode == Activity.RESULT_OK) {
                val isShowLoading = data?.getBooleanExtra("showProgress", false)
                if (isShowLoading == true) {
                    listener?.onFoodReported("", isShowLoading)
                    dismissAllowingStateLoss()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStoryClicked(position: Int, menu: RelatedMenu) {
        // Opens the story page in its menu-story mode for the item, passing the food id as a whole
        // number, so "42.0" becomes "42".
        val intent = Intent(requireContext(), ActivitiesManager.getInstance().getStoryPage())
        val bundle = Bundle()
        bundle.putString("food_id", menu.serverId.toDouble().toInt().toString())
        bundle.putString("fragment", "menu_story")
        intent.putExtras(bundle)
        startActivity(intent)
    }
    /**
     * Implemented by the host that opens this sheet, to carry out page navigation and react to
     * reports.
     */
    interface RelatedMenuPageListener {
        fun onPageUriOpened(uri: String)
        fun onFoodReported(foodId: String, showProgress: Boolean)
    }

    /**
     * Builds the merchant page URI, so merchant id "15.0" gives "uri/15/false/0". A null or blank
     * uri sends nothing.
     */
    fun goToPage(uri: String?, merchantId: String) {
        if (uri != null && uri.isNotBlank()) {
            listener?.onPageUriOpened("${uri}/${merchantId.toDouble().toInt()}/false/0")
        }
    }

    /**
     * Pink background with the primary text colour by default, yellow with the yellow font when
     * isYellow is set. getData passes an empty string here to clear the status, and nothing is
     * applied without a context.
     */
    fun setStatusText(text: String, isYellow: Boolean = false) {
        context?.let { ctx ->
            val bg = if (isYellow) R.drawable.bg_rounded_yellow else R.drawable.bg_rounded_pink
            val txtColor = if (isYellow) R.color.yellow_font else R.color.primary_eatline
            binding.tvMechantStatus.background = AppCompatResources.getDrawable(ctx, bg)
            binding.tvMechantStatus.setTextColor(resources.getColor(txtColor))
            binding.tvMechantStatus.setTextOrHide(text)
        }
    }

}
