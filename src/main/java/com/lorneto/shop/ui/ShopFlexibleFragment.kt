/*
 * A location search screen for picking where to shop. Debounced typing in the origin field sends
 * queries of at least three characters to an autocomplete service, near the address passed in
 * navigation arguments, and fills a list with the predictions. Tapping a prediction stores it as
 * the shop location list through apiHelper, then opens the free-input screen by deep link. The
 * order is fixed: onCreateView creates the binding, and onViewCreated parses listAddress before
 * setupViews wires the map button, the list, the back handling and the field listeners.
 */
package com.lorneto.shop.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.placeCursorToEnd
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.lorneto.shop.R
import com.lorneto.shop.adapter.ShopLocationSearchFlexAdapter
import com.lorneto.shop.databinding.FragmentShopFlexibleBinding
import kotlinx.coroutines.delay

class ShopFlexibleFragment : BaseFragment() {
    private lateinit var binding: FragmentShopFlexibleBinding
    /**
     * Created on the first debounced text event by initAnalytics and reused after that, so any
     * later keyword passed to initAnalytics has no effect.
     */
    private var analyticsHelper: TypingAnalyticsHelper? = null
    private val navArgs: ShopFlexibleFragmentArgs by navArgs()
    private var listAddress: ListAddressItem = ListAddressItem()
    private val screenName = "shop_location"

    /**
     * Lazy because requireContext needs an attached fragment; setupViews makes the first access
     * when it assigns the adapter to the list.
     */
    private val shopLocationSearchFlexAdapter: ShopLocationSearchFlexAdapter by lazy {
        ShopLocationSearchFlexAdapter(
            requireContext(), object : ShopLocationSearchFlexAdapter.Callback {
                override fun onClickListLocation(pos: Int, item: PredictionsItem) {
                    val dataLoc = apiHelper.dataLocation
                    // Only the first stored entry is read, cast to DataCartShopItem; an empty list
                    // gives a fresh default item.
                    val obj = if (apiHelper.dataLocationItemList.size > 0) {
                        apiHelper.dataLocationItemList[0] as DataCartShopItem
                    } else {
                        DataCartShopItem()
                    }

                    var detail = ""
                    // The stored detail carries over only when it is non-empty and both the place
                    // name and the address equal the tapped prediction's; tapping any other
                    // prediction gives an empty detail.
                    if (obj.detail_lokasi_tujuan.isNotEmpty() && obj.nama_tempat_tujuan == item.location_name && obj.alamat_tujuan == item.address) {
                        detail = obj.detail_lokasi_tujuan
                    }
                    logError("${obj.detail_lokasi_tujuan} __ ${obj.nama_tempat_tujuan} __ ${item.location_name}")
                    item.is_location_origin = true
                    val listLoc =
                        mutableListOf(ReturnObj.itemLocationItemShop(item, detail, dataLoc, obj.item))
                    // Storing and navigating wait until the fragment is resumed, so a tap handled
                    // while paused takes effect only after the screen returns.
                    lifecycleScope.launchWhenResumed {
                        apiHelper.setLocationItemListShop(listLoc)
                        // Navigation happens at least 300 ms after setLocationItemListShop
                        // returns.
                        delay(300)
                        val options: NavOptions =
                            NavOptions.Builder().setPopUpTo(R.id.shopFlexibleFragment, false).build()
                        findNavController().navigate(
                            NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/shopFreeInputFragment".toUri())
                                .build(),
                            navOptions = options
                        )
                    }
                }
            }
        )
    }

    private val focusOriginListener = object : View.OnFocusChangeListener {
        // Losing focus only logs. Gaining focus shows the close icon when the field has text, then
        // reopens the keyboard and hides the result list.
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            logError("FOCUS DESTIN $hasFocus")
            if (hasFocus) {
                if (binding.etLocationOrigin.text.toString().isNotEmpty()) {
                    UIExtensions.visible(binding.ivCloseOrigin)
                } else {
                    UIExtensions.gone(binding.ivCloseOrigin)
                }

                showOriginKeyboard()
            }
        }
    }

    /**
     * Writes the value back into the field first, which moves the cursor to the end. A search
     * needs more than two characters that are not all blank: "ab" or "   " hides the list, and
     * "abc" shows the shimmer and fetches.
     */
    private fun Activity.searchLocation(userId: Int, value: String) {
        setOriginText(binding.etLocationOrigin, binding.ivCloseOrigin, value)
        if (value.isNotBlank() && value.length > 2) {
            showShimmer()

            fetchAutoComplete(
                this,
                value,
                userId,
                listAddress.latitude.toDouble(),
                listAddress.longitude.toDouble()
            ) { predictions ->
                shopLocationSearchFlexAdapter.setIsLocOrigin(true)
                shopLocationSearchFlexAdapter.insertData(predictions)
                // On an error response, handleAutoCompleteResponse has already shown the list and
                // passes an empty result, and this line shows the list again.
                setSearchVisible(true)
            }
        } else {
            setSearchVisible(false)
        }
    }

    // Helper to handle the Analytics and Search trigger
    private fun Activity.setupSearchTextWatcher(skipSearch: Boolean) {
        // Logged-in users (isLoginUser returns "1") search with their id, and guests search with
        // -1. The id is fixed when the watcher is set up.
        val userId = if (apiHelper.isLoginUser() == "1") {
            apiHelper.dataUser.id_user.toInt()
        } else -1

        // Uses a 1000 ms interval. With skipSearch false, the first lambda hides the shimmer, and
        // the second feeds the trimmed text to analytics before searching.
        binding.etLocationOrigin.afterTextChangedDebounce(
            1000L,
            { if (!skipSearch) UIExtensions.gone(binding.layoutShimmerShop.shimmerSearch) },
            { value ->
                this@ShopFlexibleFragment.logError("DESTIN $value")
                initAnalytics("search_destination")
                analyticsHelper?.processAnalytics(value.trim())
                if (!skipSearch) searchLocation(userId, value)
            }
        )

        binding.etLocationOrigin.setOnEditorActionListener { _, actionId, _ ->
            onOriginEditorAction(userId, actionId)
        }
    }

    // Runs the search right away when the keyboard's search action is pressed
    private fun Activity.onOriginEditorAction(userId: Int, actionId: Int): Boolean {
        // Consumes only the search action, which runs the search at once and closes the keyboard.
        // Other actions return false so their default handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchLocation(userId, binding.etLocationOrigin.text.toString())
            UIExtensions.hideSoftKeyboard(this)
            true
        } else false
    }

    /**
     * Makes the field focusable, focusable in touch mode and clickable, hides the result list,
     * stops the shimmer and opens the keyboard.
     */
    private fun showOriginKeyboard() {
        binding.etLocationOrigin.configureFocus(
            focusable = true,
            focusableInTouch = true,
            clickable = true
        )
        shopLocationSearchFlexAdapter.setIsLocOrigin(true)
        setSearchVisible(false)
        UIExtensions.showSoftKeyboard(requireActivity(), binding.etLocationOrigin)
    }

    private fun onBack() {
        // Going up waits until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    private fun fetchAutoComplete(
        activity: Activity,
        value: String,
        userId: Int,
        lat: Double,
        lang: Double,
        onResult: (ArrayList<PredictionsItem>) -> Unit
    ) {

        // The lang parameter is the longitude.
        val latLng = LatLng(lat, lang)

        apiHelper.getAutoCompleteShop(
            activity,
            false,
            userId,
            value,
            latLng,
        ) { res, code ->
            handleAutoCompleteResponse(activity, res, code, onResult)
        }
    }

    private fun handleAutoCompleteResponse(
        activity: Activity,
        res: AutoCompleteResponse,
        code: Int,
        onResult: (ArrayList<PredictionsItem>) -> Unit
    ) {
        // Any code other than RC().SUCCESS shows the server message in a snackbar and passes an
        // empty list, so the caller's callback still runs.
        if (code == RC().SUCCESS) {
            onResult(res.data.predictions)
        } else {
            setSearchVisible()
            UIExtensions.showSnackBar(activity, res.message)
            onResult(arrayListOf())
        }
    }

    /**
     * Shows the list by default. The shimmer is stopped in both branches, so no result or hide
     * leaves it running.
     */
    private fun setSearchVisible(rvSearchVisible: Boolean = true) {
        if (rvSearchVisible) {
            UIExtensions.visible(binding.rvLocationShop)
        } else {
            UIExtensions.gone(binding.rvLocationShop)
        }
        UIExtensions.stoped(binding.layoutShimmerShop.shimmerSearch)
    }

    /**
     * Event names are built from the keyword, for example "search_destination" becomes
     * "search_destination_inserted" and "search_destination_erased".
     */
    private fun initAnalytics(keyword: String) {
        if (analyticsHelper == null) {
            analyticsHelper = TypingAnalyticsHelper(
                binding.root.context,
                screenName,
                "${keyword}_inserted",
                "${keyword}_erased",
                apiHelper
            )
        }
    }

    private fun EditText.configureFocus(focusable: Boolean, focusableInTouch: Boolean, clickable: Boolean) {
        this.isFocusable = focusable
        this.isFocusableInTouchMode = focusableInTouch
        this.isClickable = clickable
    }

    /**
     * The focus listener is attached before the keyboard is opened. skipSearch is false here, so
     * text changes trigger searches.
     */
    private fun setupListeners() {
        binding.etLocationOrigin.onFocusChangeListener = focusOriginListener
        requireActivity().setupSearchTextWatcher(skipSearch = false)
        showOriginKeyboard()
    }


    private fun Activity.setupViews() {
        StatusBar.changeToLightStatusBar(this)
        // The guest check wraps navigation. Its callback URL-encodes the JSON of listAddress as a
        // path segment and uses the same pop-up-to option as a prediction tap.
        binding.mbPickMapsLocation.setOnSafeClickListener {
            apiHelper.checkAsGuestDialog(this@setupViews, true, callback = {
                val options: NavOptions =
                    NavOptions.Builder().setPopUpTo(R.id.shopFlexibleFragment, false).build()
                findNavController().navigate(
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/shopPickMapFragment/${listAddress.toJson().urlEncoder()}".toUri())
                        .build(),
                    navOptions = options
                )
            })
        }
        binding.rvLocationShop.layoutManager =
            LinearLayoutManager(this@setupViews, LinearLayoutManager.VERTICAL, false)
        binding.rvLocationShop.adapter = shopLocationSearchFlexAdapter

        binding.iconBack.setOnSafeClickListener {
            onBack()
        }
        setupListeners()
    }

    private fun showShimmer() {
        UIExtensions.gone(binding.rvLocationShop)
        UIExtensions.showing(binding.layoutShimmerShop.shimmerSearch)
    }

    fun setOriginText(viewEt: EditText, viewIvClose: ImageView, locality: String) {
        viewEt.setText(locality)
        viewEt.placeCursorToEnd()
        // The close icon shows only when the field has text and also has focus.
        if (viewEt.text.toString().isNotEmpty() && viewEt.hasFocus()) {
            UIExtensions.visible(viewIvClose)
        } else {
            UIExtensions.gone(viewIvClose)
        }
        // The listener is set again on every call. A click resets the hint, clears the text
        // through a recursive call with an empty string, and reopens the keyboard.
        viewIvClose.setOnSafeClickListener {
            viewEt.hint = "Mau belanja di mana?"
            setOriginText(binding.etLocationOrigin, binding.ivCloseOrigin, "")
            showOriginKeyboard()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every other member reads the lateinit binding, so none of them may run before this
        // assignment.
        binding = FragmentShopFlexibleBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When baseActivity is null, listAddress keeps its default and no views or listeners are
        // wired.
        baseActivity?.let { activity ->
            listAddress = try {
                if (navArgs.listAddr.isNotNull()) Gson().fromJson(
                    navArgs.listAddr,
                    ListAddressItem::class.java
                ) else ListAddressItem()
            } catch (e: Exception) {
                ListAddressItem()
            }
            // The callback is tied to the view lifecycle and is removed with the view.
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            // Disabling before navigating means a second Back press while
                            // navigation is pending skips this callback and goes to the
                            // dispatcher's other handlers.
                            isEnabled = false
                            onBack()
                        }
                    }
                })
            activity.setupViews()
        }
    }
}
