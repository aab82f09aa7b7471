/*
 * Lets the user choose the pickup or destination location for a courier order. It shows saved
 * addresses in a horizontal row, a debounced search box backed by an autocomplete API, and a
 * button that opens map picking. The mode comes from
 * dataItemCourier.data_location.is_location_origin, which loadArguments decodes from the listAddr
 * argument; that flag then selects hints, icons, the autocomplete endpoint and adapter behaviour.
 * Startup runs onViewCreated, then loadArguments, setupUI, setupObserve and setupLocation, in that
 * order. Results go back through the previous back stack entry's savedStateHandle before
 * navigateUp, and other screens signal this one through keys on its own savedStateHandle.
 */
package com.lorneto.courier.ui.location

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.hideSoftKeyboard
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSoftKeyboard
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DeleteAddressForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.placeCursorToEnd
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.lorneto.courier.R
import com.lorneto.courier.adapter.CourierLocationSavedHorizontalAdapter
import com.lorneto.courier.adapter.LocationCourierSearchListAdapter
import com.lorneto.courier.databinding.FragmentLocationChangeBinding
import com.lorneto.courier.utils.checkDestinationLoc
import java.nio.charset.StandardCharsets

/**
 * Adapters, click actions and callbacks are built with a reference to this fragment, which is why
 * many members here are public rather than private.
 */
class LocationChangeFragment : BaseFragment() {
    /**
     * Tag passed to TypingAnalyticsHelper when typing analytics is first created.
     */
    val locationTag: String = "courier_location"
    lateinit var binding: FragmentLocationChangeBinding
    private val navigationArgs: LocationChangeFragmentArgs by navArgs()
    /**
     * Stays null until the first debounced search, then one instance is reused for the life of the
     * fragment object.
     */
    private var typingAnalytics: TypingAnalyticsHelper? = null
    /**
     * Replaced once in loadArguments. Its is_location_origin flag picks origin or destination mode
     * throughout, and its latitude and longitude are sent with each autocomplete query.
     */
    var dataItemCourier = DataItemCourier()
    /**
     * Number of saved addresses shown inline. With 5 saved addresses, 5 > 3, so the show-all link
     * becomes visible and the adapter is limited to 3.
     */
    val savedLimit = 3

    /**
     * Lazy because requireContext() needs an attached fragment; first use is in setupUI. The
     * JvmName keeps the generated property getter from clashing with the explicit
     * getSearchAdapter() function.
     */
    @get:JvmName("searchAdapterLazy") private val searchAdapter by lazy {
        LocationCourierSearchListAdapter(
            requireContext(), CourierSearchCallback(this@LocationChangeFragment)
        )
    }
    /**
     * Lazy and renamed for the same reasons as searchAdapter, here to avoid a clash with
     * getSavedAdapter().
     */
    @get:JvmName("savedAdapterLazy") private val savedAdapter by lazy {
        CourierLocationSavedHorizontalAdapter(
            requireContext(), CourierLocationSavedCallback(this@LocationChangeFragment)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching to the container, and the lateinit field must
        // be set before any other method touches views.
        binding = FragmentLocationChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup, including the loadArguments chain, only runs when baseActivity is non-null.
        baseActivity?.let { b ->
            StatusBar.changeToLightStatusBar(
                b, ContextCompat.getColor(
                    b, R.color.b_0
                ), 1
            )
            // Resize mode keeps the result list above the soft keyboard while the user types.
            b.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // Other screens communicate through keys on this entry's savedStateHandle. Each
            // observer acts only on a non-empty or true value and then writes the neutral value
            // back, because LiveData redelivers its last value to a new observer when the view is
            // recreated.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                "isLocationOrigin"
            )?.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    logError(this, "COBA JHFJHJF $it")
                    // A non-empty isLocationOrigin value makes this screen return immediately with
                    // the saved-address result.
                    navigateBackWithResult()
                    UIExtensions.hideKeyboard(binding.etLocationView, b)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("isLocationOrigin", "")
                }
            }

            // removeBundle clears detail_from so a later loadArguments will not reopen the
            // add/edit dialog.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                "removeBundle"
            )?.observe(viewLifecycleOwner) {
                if (it) {
                    logError(this, "COBA33 JHFJHJF $it")
                    resetDetailArguments()
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
                }
            }

            // editLocation and addLocation both trigger a reload of the saved address row.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                "editLocation"
            )?.observe(viewLifecycleOwner) {
                if (it) {
                    logError(this, "COBA22 JHFJHJF $it")
                    loadSavedLocations(b)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("editLocation", false)
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                "addLocation"
            )?.observe(viewLifecycleOwner) {
                if (it) {
                    logError(this, "COBA22 JHFJHJF $it")
                    loadSavedLocations(b)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)
                }
            }

            // The view is the owner, so this callback stays registered for the view's lifetime,
            // not the activity's. It disables itself on the first press, so later presses
            // fall through to the next handler while onBack waits for RESUMED.
            b.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                },
            )
            // Starts the chain that reads arguments, builds the UI and loads data.
            loadArguments()
        }
    }

    private fun loadArguments() {
        // detail_from may be missing, a Boolean, or a CustomeEntity; missing and Boolean both
        // become an empty entity, so only a real entity can request add or edit.
        val detailArg = if (arguments?.getSerializable("detail_from") == null) {
            CustomeEntity()
        } else {
            when (arguments?.getSerializable("detail_from") is Boolean) {
                true -> {
                    CustomeEntity()
                }

                else -> {
                    arguments?.getSerializable("detail_from") as CustomeEntity
                }
            }
        }
        // A detail_location of the wrong type throws on the cast and is caught, falling back to an
        // empty ListAddressItem.
        val detailLocation = try {
            when (arguments?.getSerializable("detail_location") == null) {
                true -> {
                    ListAddressItem()
                }

                else -> {
                    arguments?.getSerializable("detail_location") as ListAddressItem
                }
            }
        } catch (e: Exception) {
            ListAddressItem()
        }
        // listAddr is JSON for the courier data. If Gson returns null (for the text "null"), the
        // !! throws and the catch yields an empty DataItemCourier, as does any parse error.
        val data = try {
            if (isNotNull(getArgs().listAddr)) {
                Gson().fromJson(
                    getArgs().listAddr, DataItemCourier::class.java
                )!!
            } else {
                DataItemCourier()
            }
        } catch (e: Exception) {
            DataItemCourier()
        }
        dataItemCourier = data

        // For TYPE_EDIT or TYPE_ADD the add/edit dialog opens at once by deep link. Both objects
        // are serialised to JSON and URL-encoded, because raw JSON characters such as & and =
        // would break the query string.
        if (detailArg.action == "TYPE_EDIT" || detailArg.action == "TYPE_ADD") {
            val uri = Uri.parse(
                "android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=${
                    toJson(detailLocation).urlEncoder(
                        StandardCharsets.UTF_8.toString()
                    )
                }&typeStr=${toJson(detailArg).urlEncoder(StandardCharsets.UTF_8.toString())}"
            )
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            // A navigation failure is only printed, so setupUI still runs and the screen stays
            // usable.
            try {
                findNavController().navigate(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        logError(this, "TAG CHANGE ${toJson(dataItemCourier)} __ ${getArgs().position} __ ${getArgs().listAddrSaved}")

        setupUI()
    }

    private fun setupUI() {
        binding.ivBack.setOnSafeClickListener {
            onBack()
        }

        // Saved addresses scroll horizontally; search results use the vertical list below.
        val rvListLocationSaved = binding.rvSavedLocation
        rvListLocationSaved.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false,
        )
        rvListLocationSaved.adapter = savedAdapter

        with(binding.rvCourierSearchLocation) {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false,
            )
            adapter = searchAdapter
        }

        // Hints and titles depend on the mode decoded in loadArguments, so this must run after it.
        updateHints()
        setupObserve()

        logError(this, "DATA LIST2  ${apiHelper.dataLocationSender} __ ${toJson(apiHelper.dataLocationRecipient)}")
    }

    private fun setupObserve() {
        baseActivity?.let {
            // Loading shimmer stays up until the permission result calls showLocationViews and
            // loadSavedLocations stops the saved-list shimmer.
            showLoadingLocation(dataItemCourier.data_location.is_location_origin)
            setupLocation(it)
            loadSavedLocations(it)
        }
    }

    /**
     * Fetches saved addresses and refreshes the row, the show-all link and the empty state. It
     * runs at startup, after the editLocation or addLocation signals, and after a delete; the
     * empty-state add button listener is rebound on every load.
     */
    fun loadSavedLocations(base: Activity) {
        trackEvent("courier_location_saved")
        apiHelper.getListsAddress(
            base,
        ) {
            // invisible rather than gone keeps the link's space in the layout. Example: 3
            // addresses hide it, 4 show it.
            if (it.list_address.size > savedLimit) binding.tvShowAllLoc.visible() else binding.tvShowAllLoc.invisible()
            savedAdapter.setLimit(savedLimit)
            savedAdapter.insertData(it.list_address)

            // With zero addresses the empty-state layout replaces the list and the adapter is told
            // not to add its add item; otherwise the reverse.
            when (it.list_address.size == 0) {
                true -> {
                    binding.lytEmptyLocationSaved.clMain.visible()
                    binding.rvSavedLocation.gone()
                    savedAdapter.isAdd(false)
                }

                else -> {
                    binding.lytEmptyLocationSaved.clMain.gone()
                    binding.rvSavedLocation.visible()
                    savedAdapter.isAdd(true)
                }
            }

            binding.lytEmptyLocationSaved.mbAddLocationSaved.setOnSafeClickListener(
                AddLocationClickAction(
                    this
                )
            )

            // Ends the shimmer started by showLoadingLocation.
            binding.layoutShimmerLocation.shimmerSearch.stoped()
        }
    }

    private fun setupLocation(b: Activity) {
        // With permission, the current position is requested and handed to PositionPickedHandler
        // along with the user id. Without it, the location views are shown straight away with no
        // current position.
        PermissionHelper(b).checkLocationBooleanPermission {
            when (it) {
                true -> {
                    // id_user is used only when isLoginUser() returns "1"; any other value gives
                    // -1.
                    val userId = when (apiHelper.isLoginUser() == "1") {
                        true -> apiHelper.dataUser.id_user.toInt()
                        else -> -1
                    }
                    RouteMap.getNowLocation(
                        b, PositionPickedHandler(
                            this@LocationChangeFragment, b, userId
                        )
                    )
                }

                else -> {
                    showLocationViews(dataItemCourier.data_location.is_location_origin)
                }
            }
        }

        // setupFocusListener also wires the search input, so focus and typing handlers exist
        // before switchMode puts focus on the field.
        setupFocusListener()
        switchMode(dataItemCourier.data_location.is_location_origin)
        requestLocationPermission(b, dataItemCourier.data_location.is_location_origin)
    }

    /**
     * Fixed flags for the show-all screen: edit on, add-list off, add-button on, with the current
     * mode.
     */
    private fun requestLocationPermission(b: Activity, isOrigin: Boolean) {
        checkLocationPermission(b, true, false, true, isOrigin)
    }

    private fun checkLocationPermission(
        base: Activity,
        isEdit: Boolean,
        isAddList: Boolean,
        isAddButton: Boolean,
        isLocationOrigin: Boolean
    ) {
        // When permission is granted, show-all opens the full address list with these flags. When
        // it is denied, show-all is bound to ViewClickAction instead.
        PermissionHelper(base).checkLocationBooleanPermission {
            when (it) {
                true -> {
                    setupShowAll(isEdit, isAddList, isAddButton, isLocationOrigin)
                }

                else -> {
                    binding.tvShowAllLoc.setOnSafeClickListener(ViewClickAction(this@LocationChangeFragment))
                }
            }

        }
    }

    /**
     * Opens the system app-details settings screen with request code 123.
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", "com.selrizo.lorneto", null)
        startActivityForResult(intent, 123, null)
    }

    /**
     * The user id is resolved once here and reused for every search from this field.
     */
    private fun setupSearchInput(b: Activity) {
        val userId = when (apiHelper.isLoginUser() == "1") {
            true -> apiHelper.dataUser.id_user.toInt()
            else -> -1
        }
        // The first lambda hides the search shimmer; the second gets the text after a 1000 ms
        // debounce, records typing analytics on the trimmed text and runs the search.
        binding.etLocationView.afterTextChangedDebounce(1000L, {
            binding.layoutShimmer.shimmerSearch.gone()
        }) { value: String ->
            initTypingAnalytics("search_destination")
            typingAnalytics?.processAnalytics(value.trim())
            searchLocation(b, userId, value)
        }
        // The keyboard's search action searches immediately, without waiting for the debounce.
        binding.etLocationView.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            onEditorAction(b, userId, view, actionId, event)
        }
    }

    /**
     * Writes the query back into the field through bindClearButton, then either queries
     * autocomplete or returns to the saved-location view.
     */
    fun searchLocation(b: Activity, userId: Int, value: String) {
        bindClearButton(
            binding.etLocationView,
            binding.ivCloseView,
            dataItemCourier.data_location.is_location_origin,
            value,
        )

        // A query needs at least 3 characters and must not be blank. "ab" gives the saved view,
        // "abc" queries, and "   " is 3 long but blank, so it gives the saved view.
        if (value.isNotBlank() && value.length > 2) {
            binding.lineLiveLocation.gone()
            binding.lineSavedLocation.gone()
            binding.rvCourierSearchLocation.gone()

            showSearchLoading()
            fetchAutoComplete(
                b,
                value,
                userId,
                dataItemCourier.data_location.latitude.toDouble(0.0),
                dataItemCourier.data_location.longitude.toDouble(0.0)
            ) {
                // Mode is set on the adapter before data is inserted so new rows are bound with
                // the right mode.
                searchAdapter.setIsLocOrigin(dataItemCourier.data_location.is_location_origin)
                // The cast holds because handleAutoComplete passes either the predictions list or
                // an empty list.
                searchAdapter.insertData(it as ArrayList<com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem>)

                // If the field lost focus while the request was in flight, results are loaded but
                // kept hidden.
                when (binding.etLocationView.hasFocus()) {
                    true -> {
                        setSearchVisible()
                    }

                    else -> {
                        setSearchVisible(false)
                    }
                }
            }
        } else {
            binding.lineLiveLocation.gone()
            binding.lineSavedLocation.visible()
            binding.rvCourierSearchLocation.gone()
            binding.layoutShimmer.shimmerSearch.gone()
        }
    }

    /**
     * Sets the text, moves the cursor to the end and shows the clear icon only for non-empty text.
     * The clear click then empties the field, restores the mode's hint, calls itself with "" so
     * the icon hides, and switches back to the saved-location view for the same mode.
     */
    fun bindClearButton(
        b: EditText,
        viewIvClose: ImageView,
        isLocaOrigin: Boolean,
        locality: String,
    ) {
        b.setText(locality)
        b.placeCursorToEnd()

        when (b.text.toString().isNotEmpty()) {
            true -> {
                viewIvClose.visible()
            }

            else -> {
                viewIvClose.gone()
            }
        }

        when (isLocaOrigin) {
            true -> {
                viewIvClose.setOnSafeClickListener {
                    binding.etLocationView.setText("")
                    with(b) {
                        hint = "Lokasi ambil barang"
                        bindClearButton(binding.etLocationView, binding.ivCloseView, true, "")
                        switchMode(true)
                    }
                }
            }

            else -> {
                viewIvClose.setOnSafeClickListener {
                    binding.etLocationView.setText("")
                    with(b) {
                        hint = "Mau kirim barang ke mana?"
                        bindClearButton(binding.etLocationView, binding.ivCloseView, false, "")
                        switchMode(false)
                    }
                }
            }
        }

    }

    /**
     * Chooses the origin or destination autocomplete endpoint by the current mode and biases it
     * with the given coordinates. Both paths go through handleAutoComplete, so the callback runs
     * on success and on failure.
     */
    fun fetchAutoComplete(
        act: Activity,
        value: String,
        userId: Int,
        latitude: Double,
        longitude: Double,
        callback: (list: ArrayList<Any>) -> Unit
    ) {
        val location = LatLng(latitude, longitude)
        logError(this, "is login ${dataItemCourier.data_location.is_location_origin}")
        when (dataItemCourier.data_location.is_location_origin) {
            true -> {
                apiHelper.getAutoCompleteOrigin(
                    act, false, userId, value, location
                ) { res, code ->
                    handleAutoComplete(act, res, code, callback)
                }
            }

            else -> {
                apiHelper.getAutoCompleteDestination(
                    act, false, userId, value, location
                ) { res, code ->
                    handleAutoComplete(act, res, code, callback)
                }
            }
        }
    }

    private fun handleAutoComplete(
        act: Activity,
        res: AutoCompleteResponse,
        code: Int,
        callback: (list: ArrayList<Any>) -> Unit
    ) {
        // Only RC().SUCCESS yields predictions. Any other code shows the results area, shows the
        // server message in a snackbar and sends an empty list, so the caller still clears its
        // loading state.
        if (code == RC().SUCCESS) {
            @Suppress("UNCHECKED_CAST")
            callback(res.data.predictions as ArrayList<Any>)
        } else {
            setSearchVisible()
            act.showSnackBar(res.message)
            callback(ArrayList())
        }
    }

    /**
     * Sets the icon, hint, header and title from the mode. The hint and header share text in
     * origin mode but differ in destination mode.
     */
    fun updateHints() {
        binding.ivIconLocation.setImageResource(
            when (dataItemCourier.data_location.is_location_origin) {
                true -> {
                    R.drawable.ic_flat_pickup_courier
                }

                else -> {
                    R.drawable.ic_flat_destination_courier
                }
            }
        )

        binding.etLocationView.hint =
            when (dataItemCourier.data_location.is_location_origin) {
                true -> {
                    "Lokasi ambil barang"
                }

                else -> {
                    "Mau kirim barang ke mana?"
                }
            }

        binding.tvTitleHead.text = when (dataItemCourier.data_location.is_location_origin) {
            true -> {
                "Lokasi ambil barang"
            }

            else -> {
                "Lokasi penerima"
            }
        }

        binding.tvTitle.text = when (dataItemCourier.data_location.is_location_origin) {
            true -> {
                "Lokasi Ambil Barang"
            }

            else -> {
                "Lokasi Tujuan Penerima"
            }
        }
    }

    /**
     * The location object is built when the button is bound, so a click sends whatever loc held at
     * binding time. switchMode rebinds it on each mode change.
     */
    private fun bindPickButton(
        loc: ListAddressItem,
        isLocaOrigin: Boolean
    ) {
        // Logs the mode the pick button is bound with.
        logError(this, "PICK $isLocaOrigin")
        val b = ReturnObj.objLocationItem(isLocaOrigin, loc)
        binding.mbPickMapsLocation.setOnSafeClickListener {
            // Navigation only happens when there is a previous destination to return to
            val directions: NavDirections? =
                findNavController().previousBackStackEntry?.destination?.id?.let { destinationId ->
                    LocationChangeFragmentDirections.actionLocationChangeFragmentToLocationPickCourierFragment(
                        toJson(b),
                        getArgs().listAddrSaved,
                        destinationId,
                        getArgs().position
                    )
                }
            if (directions != null) {
                findNavController().navigate(directions)
            }
        }
    }

    /**
     * Ends the loading state. The live-location line shows only in origin mode.
     */
    fun showLocationViews(isOrigin: Boolean) {
        binding.tvNowAddressLocation.visible()
        binding.sflListLocation.stoped()
        binding.rvSavedLocation.visible()

        if (isOrigin) binding.lineLiveLocation.visible() else binding.lineLiveLocation.gone()
    }

    /**
     * Loading counterpart of showLocationViews: hides the list and current address and starts both
     * shimmers.
     */
    private fun showLoadingLocation(isOrigin: Boolean) {
        binding.layoutShimmerLocation.shimmerSearch.showing()
        binding.rvSavedLocation.gone()
        binding.tvNowAddressLocation.gone()
        binding.sflListLocation.showing()

        if (isOrigin) binding.lineLiveLocation.visible() else binding.lineLiveLocation.gone()
    }

    /**
     * Shows a locality in the search field and rebinds the clear icon for the given mode.
     */
    fun setLocationText(isOrigin: Boolean, locality: String) {
        bindClearButton(binding.etLocationView, binding.ivCloseView, isOrigin, locality)
    }

    /**
     * Defaults to showing results. In both cases the search shimmer stops.
     */
    private fun setSearchVisible(rvSearchVisible: Boolean = true) {
        if (rvSearchVisible) binding.rvCourierSearchLocation.visible() else binding.rvCourierSearchLocation.gone()
        binding.layoutShimmer.shimmerSearch.stoped()
    }

    /**
     * Hides stale results while a new autocomplete request runs.
     */
    private fun showSearchLoading() {
        binding.rvCourierSearchLocation.gone()
        binding.layoutShimmer.shimmerSearch.showing()
    }

    /**
     * Overwrites detail_from in the arguments so a later loadArguments sees an empty entity and
     * skips the add/edit navigation.
     */
    private fun resetDetailArguments() {
        arguments?.putSerializable("detail_from", CustomeEntity())
    }

    /**
     * Work waits until the lifecycle is RESUMED, so a back press while paused is handled after
     * resume.
     */
    fun onBack() {
        lifecycleScope.launchWhenResumed {
            resetDetailArguments()
            navigateBackWithResult()
        }
    }

    /**
     * Sends the saved-address JSON and an onBack flag to the previous entry before navigateUp, so
     * that screen finds both when it resumes. A null listAddrSaved is replaced by the JSON of an
     * empty list.
     */
    fun navigateBackWithResult() {
        lifecycleScope.launchWhenResumed {
            val listAddrSaved = if (isNotNull(getArgs().listAddrSaved)) {
                getArgs().listAddrSaved
            } else {
                toJson(ArrayList<Any>())
            }
            logError(this, "list addr $listAddrSaved")
            findNavController().previousBackStackEntry?.savedStateHandle?.set("onBack", true)
            findNavController().previousBackStackEntry?.savedStateHandle?.set("addrSaved", listAddrSaved)
            findNavController().navigateUp()
        }
    }

    /**
     * Opens the full address list by deep link. popUpTo this fragment, not inclusive, keeps this
     * screen under the list so it can return here.
     */
    fun openLocationListAll(
        isEdit: Boolean,
        isAddList: Boolean,
        isAddButton: Boolean,
        isLocationOrigin: Boolean
    ) {
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.locationChangeFragment, false).build()
        // listAddrSaved goes through toString() before encoding, so a null argument is sent as the
        // text "null".
        val uri = Uri.parse(
            "android-app://com.selrizo.lorneto/locationListAllFragment?isEdit=$isEdit&isAddList=$isAddList&isAddButton=$isAddButton&isLocationOrigin=$isLocationOrigin&pos=${getArgs().position}&addrSaved=${getArgs().listAddrSaved.toString().urlEncoder(StandardCharsets.UTF_8.toString())}"
        )
        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
        // addLocation is cleared before leaving so an older true value on this entry cannot
        // trigger a reload by itself.
        findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)
        findNavController().navigate(
            request,
            navOptions
        )
    }

    /**
     * Binds the show-all link to open the list with the given flags.
     */
    fun setupShowAll(
        isEdit: Boolean,
        isAddList: Boolean,
        isAddButton: Boolean,
        isLocationOrigin: Boolean
    ) {
        binding.tvShowAllLoc.setOnSafeClickListener {
            openLocationListAll(isEdit, isAddList, isAddButton, isLocationOrigin)
        }
    }

    /**
     * The focus listener is attached before the text watchers are set up.
     */
    private fun setupFocusListener() {
        binding.etLocationView.onFocusChangeListener = focusChangeListener
        setupSearchInput(requireActivity())
    }

    /**
     * Re-enters the current mode whenever the field gains focus; losing focus changes nothing.
     */
    private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        logError(this, "FOCUS $hasFocus")
        if (hasFocus) {
            switchMode(
                dataItemCourier.data_location.is_location_origin,
            )
        }
    }

    /**
     * Creates the helper only once. With "search_destination" the events are
     * "search_destination_inserted" and "search_destination_erased".
     */
    private fun initTypingAnalytics(text: String) {
        typingAnalytics = if (typingAnalytics == null) {
            TypingAnalyticsHelper(
                binding.root.context,
                "${locationTag}",
                "${text}_inserted",
                "${text}_erased",
                apiHelper
            )
        } else typingAnalytics
    }

    /**
     * Sets focus and click flags on the field so it can take focus when touched.
     */
    fun setFocusStates(view: EditText, focusable: Boolean, touchMode: Boolean, clickable: Boolean) {
        view.isFocusable = focusable
        view.isFocusableInTouchMode = touchMode
        view.isClickable = clickable
    }

    /**
     * Resets the screen to the saved-location view for the given mode. It tells the saved adapter
     * the mode, rebinds show-all through the permission check and rebinds the map button, then
     * hides results and raises the keyboard. It runs at startup, on focus and after clearing.
     */
    fun switchMode(isOrigin: Boolean) {
        setFocusStates(binding.etLocationView, true, true, true)
        if (isOrigin) binding.lineLiveLocation.visible() else binding.lineLiveLocation.gone()
        binding.lineSavedLocation.visible()
        binding.rvCourierSearchLocation.gone()

        savedAdapter.setIsLocaOrigin(isOrigin)

        requestLocationPermission(requireActivity(), isOrigin)
        // Example: if the sender's address is "", the courier data from the arguments is used for
        // the map button; otherwise the sender data is used.
        val savedLocation = when (apiHelper.dataLocationSender.data_location.address.isNotEmpty()) {
            true -> apiHelper.dataLocationSender
            else -> dataItemCourier
        }
        bindPickButton(
            savedLocation.data_location,
            isOrigin
        )

        setSearchVisible(false)
        showSoftKeyboard(requireActivity(), binding.etLocationView)
    }

    /**
     * Bottom sheet offering edit or delete for one saved address; it can be dismissed by tapping
     * outside.
     */
    fun showLocationActionDialog(activity: Activity, item: ListAddressItem) {
        val dialog = BottomSheetDialog(activity, com.selrizo.lorneto.core.R.style.BottomSheetDialogNoBorder)
        val view = layoutInflater.inflate(R.layout.widget_action_courier_location, null)
        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.show()
        val tvEditLocation = view.findViewById<TextView>(R.id.tv_edit_location)
        val tvDeleteLocation = view.findViewById<TextView>(R.id.tv_delete_location)
        tvEditLocation.setOnClickListener { onEditClicked(item, dialog, it) }
        tvDeleteLocation.setOnClickListener { onDeleteClicked(activity, item, dialog, it) }
    }

    /**
     * Opens the same add/edit dialog as loadArguments with a TYPE_EDIT entity built from the
     * current destination. popUpTo keeps this fragment on the stack, and the sheet is dismissed
     * after navigating.
     */
    fun onEditClicked(
        item: ListAddressItem,
        dialog: BottomSheetDialog,
        it: View
    ) {
        val entity = CustomeEntity("TYPE_EDIT", checkDestinationLoc(findNavController().currentBackStackEntry?.destination))
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.locationChangeFragment, false).build()
        val uri = Uri.parse(
            "android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=${
                toJson(
                    item
                ).urlEncoder(
                    StandardCharsets.UTF_8.toString()
                )
            }&typeStr=${toJson(entity).urlEncoder(StandardCharsets.UTF_8.toString())}"
        )
        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
        findNavController().navigate(request, navOptions)
        dialog.dismiss()
    }

    private fun onEditorAction(
        act: Activity,
        userId: Int,
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only IME_ACTION_SEARCH is consumed. Returning false for other actions leaves them to the
        // default editor handling.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                searchLocation(act, userId, binding.etLocationView.text.toString())
                hideSoftKeyboard(act)
                return true
            }
        }
        return false
    }

    /**
     * Deletes with the user's id_user converted to Int. Once the callback runs, the saved row is
     * reloaded and then the sheet is closed.
     */
    fun onDeleteClicked(
        activity: Activity,
        item: ListAddressItem,
        dialog: BottomSheetDialog,
        it: View
    ) {
        deleteAddress(
            activity,
            apiHelper.dataUser.id_user.toInt(),
            item.id_address,
        ) {
            loadSavedLocations(activity)
            dialog.dismiss()
        }
    }

    /**
     * Builds the delete form from the base form plus both ids and posts it with the global token.
     * Each emitted resource goes through handleApiCallback with DeleteAddressCallback and a
     * DeleteResponseHandler that wraps the callback.
     */
    private fun deleteAddress(b: Activity, idUser: Int, idAddress: Int, callback: () -> Unit) {
        val form = DeleteAddressForm(apiHelper.getBaseForm(b), idUser, idAddress)
        val data = mainVM.postDeleteAddress(apiHelper.tokenGlobal, form)
        // The fragment view is the lifecycle owner, so this observer ends with the view. Each
        // delete observes a new LiveData.
        data.observe(viewLifecycleOwner) { resource ->
            handleApiCallback(
                b,
                resource,
                true,
                DeleteAddressCallback(this@LocationChangeFragment),
                DeleteResponseHandler(callback, b)
            )
        }
    }

    /**
     * Sends an analytics event with category "Api" and the given action. Nothing is sent when
     * baseActivity or the tracker is null.
     */
    fun trackEvent(it: String) {
        baseActivity?.let { a ->
            FirebaseHelper().getTracker(a, FirebaseHelper.TrackerName.GLOBAL_TRACKER)
                ?.send(
                    HitBuilders.EventBuilder().setCategory("Api").setAction(it)
                        .build()
                )
        }
    }

    /**
     * Explicit accessors exist because the lazy properties' getters were renamed with JvmName.
     */
    fun getSearchAdapter(): LocationCourierSearchListAdapter = searchAdapter

    /**
     * Exposes the navigation arguments under a public name, since navigationArgs itself is
     * private.
     */
    fun getArgs(): LocationChangeFragmentArgs = navigationArgs

    fun getSavedAdapter(): CourierLocationSavedHorizontalAdapter = savedAdapter
}
