/*
 * Runs a screen where the user fills in an origin field and a destination field, searches
 * addresses by typing, and picks from saved addresses, recent order addresses or a map. Control
 * flows from onViewCreated, which registers result listeners and the back handler, into
 * setupFromBundle, then setupAdapters, then setupObserve, which loads both lists and finally binds
 * the field listeners in checkPermissionAndSetup. The adapters must exist before those loads and
 * listeners run, because every callback writes into them. The picked origin and destination live
 * in apiHelper.dataLocationOrigin and dataLocationDestin, which most methods read to decide what
 * each field shows. Each EditText's tag gates searching: a debounced change searches only while
 * the tag is non-null.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DeleteAddressForm
import com.selrizo.lorneto.core.data.form.ListAddressByLastOrderForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.ListAddress
import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.placeCursorToEnd
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toBoolean
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.lorneto.ride.R
import com.lorneto.ride.adapter.RideLastOrderLocationAdapter
import com.lorneto.ride.adapter.RideLocationSavedHorizontalAdapter
import com.lorneto.ride.adapter.location.LocationRideSearchListAdapter
import com.lorneto.ride.checkDestinationLoc
import com.lorneto.ride.databinding.FragmentRideSubsLocationBinding
import java.nio.charset.StandardCharsets

class RideSubsLocationFragment : BaseFragment() {

    lateinit var binding: FragmentRideSubsLocationBinding

    lateinit var adapterSavedLocation: RideLocationSavedHorizontalAdapter

    private lateinit var rideLastOrderLocationAdapter: RideLastOrderLocationAdapter
    private lateinit var locationRideSearchListAdapter: LocationRideSearchListAdapter

    /**
     * Coordinates used to bias autocomplete searches; setupFromBundle parses them from the nav
     * args and falls back to 0.0 when parsing fails.
     */
    private var latitude: Double = 0.0
    private var longitude: Double =  0.0
    /**
     * Set from navArgs.isFlagFocus; when true, checkPermissionAndSetup shows the live location row
     * only if currentLocation is an origin.
     */
    private var hasFocusFlag = false
    private var typingAnalyticsHelper: TypingAnalyticsHelper? = null
    private var typingAnalyticsKey: String? = null
    /**
     * Records which binding already carries the debounced text watchers, so a second
     * setupFromBundle on the same view adds no duplicate watchers; it is compared by identity.
     */
    private var textWatchersBoundTo: FragmentRideSubsLocationBinding? = null
    val navArgs: RideSubsLocationFragmentArgs by navArgs()
    /**
     * Parsed from navArgs.listAddr; its is_location_origin picks which field gets focus, and it is
     * the map fallback when no origin or destination is stored.
     */
    var currentLocation = ListAddressItem()
    /**
     * Evaluated once, when the fragment object is built, from the service id held by apiHelper at
     * that moment; it is passed to every TypingAnalyticsHelper.
     */
    val analyticsKey = if (apiHelper.dataIDLayanan == Transport.RIDE.value ) "ride_location" else "car_locationn"
    /**
     * Number of saved addresses the horizontal list shows.
     */
    private val savedLimit = 3
    /**
     * Number of recent order addresses shown; loadLastOrderList requests one more than this.
     */
    private val lastOrderLimit = 4

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRideSubsLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { baseActivity ->
            StatusBar.changeToLightStatusBar(
                baseActivity,
                ContextCompat.getColor(baseActivity, R.color.b_0),
                1
            )
            // Each key below is a result left in this entry's savedStateHandle by another
            // destination. After handling a key, the observer writes back an inert value (empty
            // string or false), because LiveData hands its latest value to a new observer and
            // would otherwise repeat the action each time the view is rebuilt.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("isLocationOrigin")?.observe(
                viewLifecycleOwner
            ) { res ->
                //handle value result
                if (res.isNotEmpty()) {
                    logError("COBA JHFJHJF $res")
                    continueToTravel()
                    //reset data
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("isLocationOrigin", "")
                }
            }
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("setDataAll")?.observe(
                viewLifecycleOwner
            ) { res ->
                //handle value result
                if (res) {
                    logError("COBA JHFJHJF $res")
                    // Reruns the whole setup, including re-reading the arguments and rebuilding
                    // the adapters.
                    setupFromBundle(baseActivity)
                    //reset data
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("setDataAll", false)
                }
            }
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("removeBundle")?.observe(
                viewLifecycleOwner
            ) { res ->
                //handle value result
                if (res) {
                    logError("COBA33 JHFJHJF $res")
                    // Replaces the stored detail_from argument so a later setupFromBundle does not
                    // read the old action again.
                    clearDetailArgument()
                    //reset data
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("editLocation")?.observe(
                viewLifecycleOwner
            ) { res ->
                //handle value result
                if (res) {
                    logError("COBA22 JHFJHJF $res")
                    // Reloads the saved addresses after another screen changed or added one.
                    loadUserSavedLocationList(baseActivity)
                    //reset data
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("editLocation", false)
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("addLocation")?.observe(
                viewLifecycleOwner
            ) { res ->
                //handle value result
                if (res) {
                    logError("COBA22 JHFJHJF $res")
                    loadUserSavedLocationList(baseActivity)
                    //reset data
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("addLocation", false)
                }
            }

            // Tied to the view lifecycle, so it is dropped when the view is destroyed. The
            // callback disables itself on the first press, so quick repeated presses start onBack
            // only once.
            baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            })

            setupFromBundle(baseActivity)
        }
    }

    private fun setupFromBundle(baseActivity: BaseActivity) {
        // arguments
        val detailFrom = if (arguments?.getSerializable("detail_from") == null) CustomeEntity() else {
            if (arguments?.getSerializable("detail_from") is  Boolean) CustomeEntity() else
        arguments?.getSerializable("detail_from") as CustomeEntity
        }


        // Any failure while reading or casting detail_location yields an empty ListAddressItem.
        val detailLocation = try {
            if (arguments?.getSerializable("detail_location") == null)
                ListAddressItem()
            else
                arguments?.getSerializable("detail_location") as ListAddressItem
        } catch (e: java.lang.Exception) {
            ListAddressItem()

        }


        // listAddr carries the item as JSON; a null argument or a parse failure yields an empty
        // ListAddressItem.
        val curren  = try {
            if (navArgs.listAddr.isNotNull())  Gson().fromJson(navArgs.listAddr, ListAddressItem::class.java)!! else ListAddressItem()
        }  catch (e: java.lang.Exception) {
            ListAddressItem()
        }

        currentLocation = curren

        latitude = toDouble(navArgs.latitude, 0.0)
        longitude = toDouble(navArgs.longitude, 0.0)
        hasFocusFlag = toBoolean(navArgs.isFlagFocus, false)

        logError("ARGS LOC2 ${toJson(detailFrom)} __ $hasFocusFlag")

        // Only the two add/edit actions open the add/edit dialog on arrival; any other action,
        // including the default entity's, continues straight to the adapter setup.
        when(detailFrom.action) {
            "TYPE_EDIT", "TYPE_ADD" -> {
                // Both objects travel as URL-encoded JSON query parameters of the deep link. A
                // navigation failure is only printed, so setup still continues below.
                val deepLinkUri = ("android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=" +
                        urlEncoder(toJson(detailLocation), StandardCharsets.UTF_8.toString()) +
                        "&typeStr=" + urlEncoder(toJson(detailFrom), StandardCharsets.UTF_8.toString())).toUri()
                val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
                try {
                    findNavController().navigate(deepLinkRequest)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {}
        }



        logError("setupBundle: $latitude $longitude __ ${toJson(currentLocation)}")

        setupAdapters(baseActivity)
    }

    private fun setupAdapters(baseActivity: BaseActivity) {
        binding.lavMarkerLocation.apply {
            setAnimation(R.raw.lottie_location_marker)
            playAnimation()
        }
        binding.ivBack.setOnSafeClickListener {
            onBack()
        }
        // The saved-address adapter has three callbacks: a tap opens the map for that address, the
        // action button opens the edit/delete sheet, and the add button checks permission before
        // opening the location list. The last two run only after apiHelper.checkAsGuestDialog lets
        // them pass.
        adapterSavedLocation = RideLocationSavedHorizontalAdapter(
            baseActivity,
            object : RideLocationSavedHorizontalAdapter.Callback {
                override fun onClickLocation(
                    view: View,
                    item: ListAddressItem,
                ) {
                    logError("SAVED ${toJson(item)}")
                    // Navigation is deferred until the fragment is resumed, so a tap that arrives
                    // while it is paused does not navigate from a stopped state.
                    lifecycleScope.launchWhenResumed {
                        openPickMap(item)
                    }
                }

                override fun onClickActionLocation(
                    view: View,
                    item: ListAddressItem,
                ) {
                    baseActivity?.let { baseActivity ->
                        apiHelper.checkAsGuestDialog(
                            baseActivity
                        ) {
                            showEditDialog(baseActivity, item)
                        }
                    }
                }

                override fun onClickAddLocation(view: View) {
                    baseActivity?.let { baseActivity ->
                        apiHelper.checkAsGuestDialog(
                            baseActivity
                        ) {
                            // These flags ask for the add-list path: isAddList is true and the
                            // others are false.
                            checkLocationPermission(baseActivity, false, true, false, false)
                        }
                    }
                }
            }
        )
        binding.rvSavedLocation.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = adapterSavedLocation
        }
        // The recent-orders list shows addresses from past orders vertically; a tap hands the
        // picked ListAddress to LogAddressPickedCoroutine, which starts once the fragment is
        // resumed.
        rideLastOrderLocationAdapter = RideLastOrderLocationAdapter(
            baseActivity, LinearLayout.VERTICAL,
            object : RideLastOrderLocationAdapter.Callback {
                override fun onClickLocation(
                    view: View,
                    item: ListAddress,
                ) {
                    lifecycleScope.launchWhenResumed(LogAddressPickedCoroutine(this@RideSubsLocationFragment, item))
                }
            }
        )
        binding.rvLastHistory.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = rideLastOrderLocationAdapter
        }
        // The search results adapter receives autocomplete predictions; a tapped prediction is
        // handed to PickItemCoroutine once the fragment is resumed.
        locationRideSearchListAdapter = LocationRideSearchListAdapter(
            baseActivity,
            object : LocationRideSearchListAdapter.Callback {
                override fun onClickListLocation(
                    view: View,
                    item: PredictionsItem,
                ) {
                    lifecycleScope.launchWhenResumed {
                        PickItemCoroutine(item, this@RideSubsLocationFragment).run()
                    }
                }
            }
        )
        binding.rvRideSearchLocation.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = locationRideSearchListAdapter
        }
        setupObserve()
    }


    /**
     * The shimmer is shown before loading starts. The last-order response and
     * updateLiveLocationVisibility stop it.
     */
    private fun setupObserve() {
        baseActivity?.let { baseActivity ->
            showShimmer()
            loadUserSavedLocationList(baseActivity)
            loadLastOrderList(baseActivity)
            checkPermissionAndSetup(baseActivity)
        }
    }

    private fun clearDetailArgument() {
        // Writes into the same Bundle object that setupFromBundle reads, so the replacement holds
        // for later reads of arguments on this fragment instance.
        arguments?.putSerializable("detail_from", CustomeEntity())
    }

    private fun checkPermissionAndSetup(baseActivity: BaseActivity) {
        // With permission granted and an origin already stored, both fields are refilled from
        // apiHelper. With permission granted and no origin stored, only a current-location lookup
        // starts, and its callback just logs. Without permission the live location row is hidden.
        PermissionHelper(baseActivity).checkLocationBooleanPermission { isPermitted ->
            if (isPermitted) {
                if (apiHelper.dataLocationOrigin.address.isNotEmpty()) {
                    if (hasFocusFlag) {
                        refreshFieldTexts()
                        val isOrigin =  currentLocation.is_location_origin
                        updateLiveLocationVisibility(gone = !isOrigin)
                    } else {
                        refreshFieldTexts()
                        updateLiveLocationVisibility(false)
                    }
                } else {
                    // A user counts as logged in only when isLoginUser returns "1"; otherwise -1
                    // stands in for the user id.
                    val idUser = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1
                    RouteMap.getNowLocation(baseActivity) {
                        logError("getNowLocation: $idUser ${toJson(it)}")
                    }
                }
            } else {
                updateLiveLocationVisibility(true)
            }
        }
        // The listeners are bound whatever the permission result, and textWatchersBoundTo is set
        // only after both binders have checked it.
        bindOriginFocus()
        bindDestinationFocus()
        textWatchersBoundTo = binding
        // focusInputField focuses the field chosen by currentLocation; when no destination is
        // stored, focusDestinationInput then switches the list rows and the keyboard to the
        // destination side.
        focusInputField()

        if (apiHelper.dataLocationDestin.address.isEmpty()){
            focusDestinationInput()
        }
    }

    private fun logFirebase(action: String) {
        baseActivity?.let { baseActivity ->
            FirebaseHelper().getTracker(baseActivity, FirebaseHelper.TrackerName.GLOBAL_TRACKER)
                ?.send(HitBuilders.EventBuilder().setCategory("Api").setAction(action).build())
        }
    }

    private fun showShimmer() {
        // Hides both lists and the current-address text, and starts both shimmers, until the loads
        // below finish.
        UIExtensions.showing(binding.layoutShimmerResto.shimmerSearch)
        UIExtensions.gone(binding.rvSavedLocation)
        UIExtensions.gone(binding.rvLastHistory)
        UIExtensions.gone(binding.tvNowAddressLocation)
        UIExtensions.showing(binding.sflListLocation)
        UIExtensions.visible(binding.lineLiveLocation)
    }


    /**
     * Public so the savedStateHandle observers can reload the list; the limit is set before the
     * data is inserted.
     */
    fun loadUserSavedLocationList(baseActivity: Activity) {
        logFirebase(if (apiHelper.dataIDLayanan == Transport.RIDE.value) "ride_location_saved" else "car_location_saved")
        apiHelper.getListsAddress(baseActivity) { userData ->
            adapterSavedLocation.setLimit(savedLimit)
            adapterSavedLocation.insertData(userData.list_address)
            // With no saved addresses the whole row is hidden and the adapter is told not to offer
            // its add entry; otherwise the row is shown with the add entry.
            if (userData.list_address.isEmpty()) {
                UIExtensions.gone(binding.rvSavedLocation)
                adapterSavedLocation.isAdd(false)
            } else {
                UIExtensions.visible(binding.rvSavedLocation)
                adapterSavedLocation.isAdd(true)
            }
        }
    }

    private fun loadLastOrderList(baseActivity: BaseActivity) {
        logFirebase(if (apiHelper.dataIDLayanan == Transport.RIDE.value) "ride_location_last_order" else "car_location_last_order")
        val baseForm = apiHelper.getBaseForm(baseActivity)
        // Requests lastOrderLimit + 1 entries, five with the current limit of four, while the
        // adapter is capped to show four.
        val limit = lastOrderLimit + 1
        val form = ListAddressByLastOrderForm(
            id_user = apiHelper.dataUser.id_user.toInt(),
            limit = limit,
            id_jenis_layanan = 0,
            primary_credential = baseForm
        )
        // Observed with viewLifecycleOwner, so a response that arrives after the view is destroyed
        // is not delivered.
        mainVM.postListAddressByLastOrder(apiHelper.tokenGlobal, form)
            .observe(viewLifecycleOwner) {
                // Both lambdas passed to handleApiCallback stop the search shimmer; the one that
                // takes the parsed response also fills and shows the list, but only when
                // history_order_address is non-empty.
                handleApiCallback(
                    baseActivity,
                    it,
                    false,
                    { UIExtensions.stoped(binding.layoutShimmerResto.shimmerSearch) },
                    { response: ListAddressByLastOrderResponse ->
                        if (response.data.history_order_address.isNotEmpty()) {
                            rideLastOrderLocationAdapter.setIsLocaOrigin(false)
                            rideLastOrderLocationAdapter.setLimit(lastOrderLimit)
                            rideLastOrderLocationAdapter.insertData(response.data.history_order_address)
                            UIExtensions.visible(binding.rvLastHistory)
                        }
                        UIExtensions.stoped(binding.layoutShimmerResto.shimmerSearch)
                    },
                )
            }
    }

    private fun bindOriginFocus() {
        binding.etLocationOrigin.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                logError("FOCUS ORIGIN $hasFocus")
                // On focus, the destination field shows its stored title and drops its tag, so that
                // text set here is not searched. With no stored destination nothing is set, and the
                // tag stays, so the user's next typing searches. Only the focused field's clear icon
                // is shown.
                if (hasFocus) {
                    val dataDestination = apiHelper.dataLocationDestin
                    if (dataDestination.address.isNotEmpty()) {
                        binding.etLocationDestination.setText(dataDestination.title_address)
                        binding.etLocationDestination.tag = null
                    }
                    if (binding.etLocationOrigin.text.toString().isNotEmpty()) {
                        UIExtensions.visible(binding.ivCloseOrigin)
                        UIExtensions.gone(binding.ivCloseDestination)
                    } else {
                        UIExtensions.gone(binding.ivCloseOrigin)
                    }
                    // Clearing the other field's focus also turns off its select-all, so coming
                    // back to it later does not select its whole text.
                    clearEditFocus(binding.etLocationDestination)
                    focusOriginField()
                }
            }
        // idUser is worked out once, when the listeners are bound, so a later login is not seen by
        // these listeners until they are bound again.
        requireActivity().let { baseActivity ->
            val idUser = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1
            // Debounced to 1000 ms after the last change. Typing analytics runs for every
            // debounced value; searchOrigin's tag check skips text set by code.
            if (textWatchersBoundTo !== binding) {
            binding.etLocationOrigin.afterTextChangedDebounce(
                 debounce = 1000,
                 input = {
                     logError("ORIGIN $it")
                     initTypingAnalytics("search_origin")
                     typingAnalyticsHelper?.processAnalytics(it.trim())
                     searchOrigin(baseActivity, idUser, it)
                 },
                 beforeAction = {}
            )
            }
            // The keyboard search action searches at once, bypassing the debounce, hides the
            // keyboard and returns true to consume the event.
            binding.etLocationOrigin.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchOrigin(
                        baseActivity,
                        idUser,
                        binding.etLocationOrigin.text.toString()
                    )
                    UIExtensions.hideSoftKeyboard(baseActivity)
                    return@setOnEditorActionListener true
                }
                false
            }
        }

    }

    private fun clearEditFocus(view: EditText) {
        view.clearFocus()
        view.setSelectAllOnFocus(false)
    }

    private fun searchOrigin(
        baseActivity: Activity,
        idUser: Int,
        name: String,
    ) {
        // A null tag means the text was set by code, so no search runs; the bindInputField call at
        // the end still stores the name as the tag, so the next debounced change searches.
        if (binding.etLocationOrigin.tag != null) {
            // Searching starts at three characters: "ab" restores the default rows and stops the
            // search shimmer, while "abc" hides the rows and queries autocomplete.
            if (name.isNotBlank() && name.length > 2) {
                UIExtensions.gone(binding.lineLiveLocation)
                UIExtensions.gone(binding.lineGotoLastHistory)
                UIExtensions.gone(binding.rvRideSearchLocation)
               showSearchShimmer()
                searchAutoComplete(baseActivity, true, name, idUser, latitude, longitude) {
                    val data: ArrayList<PredictionsItem> = it as ArrayList<PredictionsItem>
                    locationRideSearchListAdapter.setIsLocOrigin(true)
                    locationRideSearchListAdapter.insertData(data)
                    // Results that arrive after the user has left this field are loaded into the
                    // adapter but kept hidden.
                    if (binding.etLocationOrigin.hasFocus())
                        setSearchListVisible()
                    else
                        setSearchListVisible(false)
                }
            } else {
                UIExtensions.visible(binding.lineLiveLocation)
                UIExtensions.visible(binding.lineGotoLastHistory)
                UIExtensions.gone(binding.rvRideSearchLocation)
                UIExtensions.gone(binding.layoutShimmerRide.shimmerSearch)
            }

        }
        // Runs for every call, searched or not: the field text and tag are set to name and the
        // clear icon is refreshed.
        binding.etLocationOrigin.bindInputField(binding.ivCloseOrigin, true, name, isNoTyping = false)
    }

    private fun focusInputField() {
        // Select-all is set right after focus is requested, so it takes effect the next time the
        // field gains focus.
        if (currentLocation.is_location_origin) {
            binding.etLocationOrigin.requestFocus()
            binding.etLocationOrigin.setSelectAllOnFocus(true)
        } else {
            binding.etLocationDestination.requestFocus()
            binding.etLocationDestination.setSelectAllOnFocus(true)
        }
    }

    /**
     * Public so the isLocationOrigin result observer can call it.
     */
    fun continueToTravel() {
        val dataDestination = apiHelper.dataLocationDestin
        val dataOrigin = apiHelper.dataLocationOrigin
        logError("destin $dataDestination")
        // Once a destination is stored, the payment data is cleared and the travel screen opens.
        // popUpTo with inclusive false removes every entry above this fragment but keeps this one.
        if (dataDestination.address.isNotEmpty()){
            apiHelper.removeDataPayment()
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.rideSubsLocationFragment, false)
                .build()
            val deepLinkUri = "android-app://com.selrizo.lorneto/rideSubsTravelFragment".toUri()
            val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
            findNavController().navigate(deepLinkRequest, navOptions)
        } else {
            // With no destination stored, the destination side is shown only when an origin
            // exists, and both fields are refilled in either case.
            if (dataOrigin.address.isNotEmpty()) {
                focusDestinationInput()
            }
            refreshFieldTexts()
        }
    }

    /**
     * Origin mode: shows the live location row and hides the recent-orders link and search
     * results. It switches the saved adapter to origin and points the map button at the stored
     * origin, or at currentLocation when none is stored.
     */
    private fun focusOriginField() {
        binding.apply {
            UIExtensions.visible(lineLiveLocation)
            UIExtensions.gone(lineGotoLastHistory)
            UIExtensions.gone(rvRideSearchLocation)
            adapterSavedLocation.setIsLocaOrigin(true)
            showPickedLocation(
                item = if (apiHelper.dataLocationOrigin.address.isNotEmpty()) apiHelper.dataLocationOrigin else currentLocation,
                isLocaOrigin = true
            )
            setSearchListVisible(false)
            UIExtensions.showSoftKeyboard(requireActivity(), binding.etLocationOrigin)
        }
    }

    /**
     * Destination mirror of focusOriginField: it hides the live location row, shows the
     * recent-orders link and switches the saved adapter to destination. The keyboard opens on the
     * destination field, but focus itself is not requested here.
     */
    fun focusDestinationInput() {
        binding.apply {
            UIExtensions.gone(lineLiveLocation)
            UIExtensions.visible(lineGotoLastHistory)
            UIExtensions.gone(rvRideSearchLocation)
            adapterSavedLocation.setIsLocaOrigin(false)
            showPickedLocation(
                item = if (apiHelper.dataLocationDestin.address.isNotEmpty()) apiHelper.dataLocationDestin else currentLocation,
                isLocaOrigin = false
            )
            setSearchListVisible(false)
            UIExtensions.showSoftKeyboard(requireActivity(), binding.etLocationDestination)
        }
    }

    /**
     * Whichever way the list is set, the search shimmer is stopped.
     */
    private fun setSearchListVisible(rvSearchVisible:Boolean = true) {
        if(rvSearchVisible)
        UIExtensions.visible(binding.rvRideSearchLocation)
        else UIExtensions.gone(binding.rvRideSearchLocation)
        UIExtensions.stoped(binding.layoutShimmerRide.shimmerSearch)
    }

    private fun bindDestinationFocus() {
        binding.etLocationDestination.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                logError("FOCUS DESTIN $hasFocus")
                if (hasFocus) {
                    val dataOrigin = apiHelper.dataLocationOrigin
                    // Both branches null the origin tag, so the origin text, whether restored here
                    // or left as it is, is not searched after the field loses focus.
                    if (dataOrigin.address.isNotEmpty()) {
                        binding.etLocationOrigin.setText(dataOrigin.title_address)
                        binding.etLocationOrigin.tag = null
                    } else {
                        binding.etLocationOrigin.tag = null
                    }

                    if (binding.etLocationDestination.text.toString().isNotEmpty()) {
                        UIExtensions.visible(binding.ivCloseDestination)
                        UIExtensions.gone(binding.ivCloseOrigin)
                    } else {
                        UIExtensions.gone(binding.ivCloseDestination)
                    }

                    clearEditFocus(binding.etLocationOrigin)
                    focusDestinationInput()
                }
            }
        // As on the origin side, typing always reaches searchDestination, whose tag check skips
        // text set by code.
        requireActivity().let { baseActivity ->
            val idUser = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1
            if (textWatchersBoundTo !== binding) {
            binding.etLocationDestination.afterTextChangedDebounce(
                debounce = 1000,
                input = {
                    logError("DESTIN $it")
                    initTypingAnalytics("search_destination")
                    typingAnalyticsHelper?.processAnalytics(it.trim())
                    searchDestination(
                        baseActivity,
                        idUser,
                        it
                    )
                },
                beforeAction = {}
            )
            }
            binding.etLocationDestination.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchDestination(
                        baseActivity,
                        idUser,
                        binding.etLocationDestination.text.toString()
                    )
                    UIExtensions.hideSoftKeyboard(baseActivity)
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    /**
     * The helper is built again whenever the key differs from the one it was built with, so each
     * field records under its own keys.
     */
    private fun initTypingAnalytics(key: String) {
        if (typingAnalyticsHelper == null || typingAnalyticsKey != key) {
            typingAnalyticsKey = key
            // For key "search_destination" the helper records under "search_destination_inserted"
            // and "search_destination_erased".
            typingAnalyticsHelper = TypingAnalyticsHelper(
                binding.root.context,
                this.analyticsKey,
                "${key}_inserted",
                "${key}_erased",
                apiHelper
            )
        }
    }


    private fun searchDestination(
        baseActivity: Activity,
        idUser: Int,
        name: String,
    ) {
        // Same tag and three-character rules as searchOrigin, but a short query keeps the live
        // location row hidden, since that row belongs to the origin side.
        if (binding.etLocationDestination.tag != null) {
            if (name.isNotBlank() && name.length > 2) {
                UIExtensions.gone(binding.lineLiveLocation)
                UIExtensions.gone(binding.lineGotoLastHistory)
                UIExtensions.gone(binding.rvRideSearchLocation)
                showSearchShimmer()
                // The coordinates passed are the nav-arg latitude and longitude held in the
                // fields, not the location stored in apiHelper.
                searchAutoComplete(baseActivity, false, name, idUser, latitude, longitude) {
                    val data: ArrayList<PredictionsItem> = it as ArrayList<PredictionsItem>
                    locationRideSearchListAdapter.setIsLocOrigin(false)
                    locationRideSearchListAdapter.insertData(data)
                    if (binding.etLocationDestination.hasFocus())
                    setSearchListVisible()
                    else
                     setSearchListVisible(false)
                }
            } else {
                UIExtensions.gone(binding.lineLiveLocation)
                UIExtensions.visible(binding.lineGotoLastHistory)
                UIExtensions.gone(binding.rvRideSearchLocation)
                UIExtensions.gone(binding.layoutShimmerRide.shimmerSearch)
            }

        }
        binding.etLocationDestination.bindInputField(binding.ivCloseDestination, false, name, isNoTyping = false)
    }

    private fun showSearchShimmer() {
        UIExtensions.gone(binding.rvRideSearchLocation)
        UIExtensions.showing(binding.layoutShimmerRide.shimmerSearch)
    }

    private fun searchAutoComplete(
        baseActivity: Activity,
        isLocationOrigin: Boolean,
        name: String,
        idUser: Int,
        latitude: Double,
        longitude: Double,
        success: (Any) -> Unit
    ) {
        // With unparsable nav args this becomes LatLng(0.0, 0.0).
        val coordinate = LatLng(latitude, longitude)
        logError("is login $isLocationOrigin values $name")
        // Origin and destination use separate apiHelper endpoints, but both hand their result to
        // handleAutoComplete with the same success callback.
        if (isLocationOrigin)
            apiHelper.getAutoCompleteOrigin(
                baseActivity,
                false,
                idUser,
                name,
                coordinate
            ) { response, value ->
                handleAutoComplete(baseActivity, response, value, success)
            }
        else
            apiHelper.getAutoCompleteDestination(
                baseActivity,
                false,
                idUser,
                name,
                coordinate
            ) { response, value ->
                handleAutoComplete(baseActivity, response, value, success)
            }
    }

    private fun handleAutoComplete(
        baseActivity: Activity,
        response: AutoCompleteResponse,
        value: Int,
        success: (Any) -> Unit
    ) {
        // When value equals RC().SUCCESS the predictions go to the callback. Otherwise the search
        // list is shown, the response message appears in a snackbar, and an empty list is passed
        // on, so the adapter is cleared instead of keeping old predictions.
        val result = if (value == RC().SUCCESS) {
            success.invoke(response.data.predictions)
        } else {
            setSearchListVisible()
            UIExtensions.showSnackBar(baseActivity, response.message)
            success.invoke(arrayListOf<PredictionsItem>())
        }
        return result
    }

    private fun showPickedLocation(item: ListAddressItem, isLocaOrigin: Boolean = true) {
        logError("PICK $isLocaOrigin")
        // A copy with is_location_origin set from the parameter; fields not listed here, such as
        // id_address, keep ListAddressItem's defaults, so the map receives only these values.
        val pickedItem = ListAddressItem(title_address = item.title_address, address = item.address, latitude = item.latitude, longitude = item.longitude, note_address =  item.note_address, nama_kota = item.nama_kota, id_kota = item.id_kota, is_location_origin = isLocaOrigin)
        // Each call replaces the map button's listener, so the button always opens the item from
        // the most recent focus change.
        binding.mcvViaMaps.setOnSafeClickListener {
                lifecycleScope.launchWhenResumed {
                    openPickMap(pickedItem)
                }
            }
    }

    fun updateLiveLocationVisibility(gone: Boolean) {
        // Ends the loading state begun by showShimmer: the current address and saved list become
        // visible, the list shimmer stops, and only the live location row depends on gone.
        UIExtensions.visible(binding.tvNowAddressLocation)
        UIExtensions.stoped(binding.sflListLocation)
        UIExtensions.visible(binding.rvSavedLocation)
        if (gone) UIExtensions.gone(binding.lineLiveLocation) else UIExtensions.visible(binding.lineLiveLocation)
    }

    /**
     * Public so the result observers and continueToTravel can refill both fields from apiHelper's
     * stored titles.
     */
    fun refreshFieldTexts() {
        binding.etLocationOrigin.bindInputField(
            binding.ivCloseOrigin,
            true,
            apiHelper.dataLocationOrigin.title_address,
            isNoTyping = false
        )
        binding.etLocationDestination.bindInputField(
            binding.ivCloseDestination,
            false,
            apiHelper.dataLocationDestin.title_address,
            isNoTyping = false
        )
    }

    // Shows the text in the field and wires the clear button and live location row for it
    private fun EditText.bindInputField(
        viewIvClose: ImageView,
        isLocaOrigin: Boolean,
        locality: String,
        isNoTyping: Boolean,
    ) {
        // The tag is set before setText, so the watcher triggered by setText sees a non-null tag;
        // isNoTyping nulls it afterwards to stop that search.
        tag = locality
        setText(locality)
        if (isNoTyping) {
            tag = null
        }
        placeCursorToEnd()
        // The clear icon shows only for a non-empty focused field; for example, refilling an
        // unfocused origin hides its icon.
        if (text.toString().isNotEmpty() && hasFocus()) {
            UIExtensions.visible(viewIvClose)
        } else {
            UIExtensions.gone(viewIvClose)
        }
        if (isLocaOrigin) {
            // Only the origin side updates the current-address text, using the stored origin
            // address rather than locality.
            binding.tvNowAddressLocation.text = apiHelper.dataLocationOrigin.address
            viewIvClose.setOnSafeClickListener {
                // Clearing the origin also empties the destination text when no destination title
                // is stored. The origin is then rebound empty with no search, and origin mode is
                // shown again.
                if (apiHelper.dataLocationDestin.title_address.isEmpty()) {
                    binding.etLocationDestination.setText("")
                }
                this@bindInputField.hint = "Cari titik jemput"
                binding.etLocationOrigin.bindInputField(binding.ivCloseOrigin, true, "", isNoTyping = true)
                binding.etLocationOrigin.tag = null
                focusOriginField()
            }
            // The live location row asks for the current location through requestNowLocation once
            // the fragment is resumed.
            binding.lineLiveLocation.setOnSafeClickListener {
                lifecycleScope.launchWhenResumed {
                    requestNowLocation(requireActivity(), true)
                }
            }
        } else {
            viewIvClose.setOnSafeClickListener {
                if (apiHelper.dataLocationOrigin.title_address.isEmpty()) {
                    binding.etLocationOrigin.setText("")
                }
                this@bindInputField.hint = "Cari lokasi tujuan"
                binding.etLocationDestination.bindInputField(binding.ivCloseDestination, false, "", isNoTyping = true)
                binding.etLocationDestination.tag = null
                focusDestinationInput()
            }
        }
    }


    fun showEditDialog(baseActivity: Activity, item: ListAddressItem) {
        // The bottom sheet is shown before its buttons are looked up; both views come from the
        // inflated layout, not from the fragment binding.
        val bottomsheetdialog = BottomSheetDialog(baseActivity, R.style.BottomSheetDialogNoBorder)
        val view = layoutInflater.inflate(R.layout.widget_action_ride_location,null)
        bottomsheetdialog.setCancelable(true)
        bottomsheetdialog.setContentView(view)
        bottomsheetdialog.show()

        val btEdit = view.findViewById<TextView>(R.id.line_edit)
        val btRemove = view.findViewById<TextView>(R.id.line_delete)

        btEdit.setOnClickListener {
            // checkDestinationLoc receives the current destination, and its result goes into the
            // entity the add/edit dialog reads through typeStr.
            val entity = CustomeEntity(
                "TYPE_EDIT",
                checkDestinationLoc(findNavController().currentBackStackEntry?.destination)
            )
            // Pops every entry above this fragment before the dialog opens, keeping this fragment.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.rideSubsLocationFragment, false)
                .build()
            val deepLinkUri = ("android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=" +
                    urlEncoder(toJson(item), StandardCharsets.UTF_8.toString()) +
                    "&typeStr=" + urlEncoder(toJson(entity), StandardCharsets.UTF_8.toString())).toUri()
            val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
            findNavController().navigate(deepLinkRequest, navOptions)
            bottomsheetdialog.dismiss()
        }

        btRemove.setOnClickListener {
            // Delete needs a logged-in id, converted with toInt; on success the sheet closes and
            // the saved list is reloaded.
            deleteAddress(
                baseActivity,
                apiHelper.dataUser.id_user.toInt(),
                item.id_address
            ) {
                bottomsheetdialog.dismiss()
                clearSavedLocation(baseActivity)
            }
        }
    }

    private fun deleteAddress(baseActivity: Activity, id_user: Int, id_address: Int, success: () -> Unit) {
        val baseForm = apiHelper.getBaseForm(baseActivity)
        val deleteAddressForm = DeleteAddressForm(baseForm, id_user, id_address)
        mainVM.postDeleteAddress(apiHelper.tokenGlobal, deleteAddressForm)
            .observe(baseActivity as LifecycleOwner) {
                handleApiCallback(
                    baseActivity,
                    it,
                    true,
                    {},
                    { success() },
                )
            }
    }

    /**
     * Same reload as loadUserSavedLocationList, minus the analytics event.
     */
    private fun clearSavedLocation(baseActivity: Activity) {
        apiHelper.getListsAddress(baseActivity) {
            adapterSavedLocation.setLimit(savedLimit)
            adapterSavedLocation.insertData(it.list_address)
            if (it.list_address.isEmpty()) {
              UIExtensions.gone(binding.rvSavedLocation)
                adapterSavedLocation.isAdd(false)
            } else {
                UIExtensions.visible(binding.rvSavedLocation)
                adapterSavedLocation.isAdd(true)

            }
        }

    }

    /**
     * The item travels as JSON; its origin flag is inside it.
     */
    private fun openPickMap(item: ListAddressItem) {
        // The Safe Args direction carries only the JSON string.
        val direction = RideSubsLocationFragmentDirections.actionRideSubsLocationFragmentToRideLocationPickMapFragment(
            toJson(item)
        )
        findNavController().navigate(direction)
    }

    private fun checkLocationPermission(
        baseActivity: Activity,
        isEdit:Boolean,
        isAddList:Boolean,
        isAddButton: Boolean,
        isLocationOrigin: Boolean
    ) {
       // With permission granted, a NavigateToLocationListAll built from the flags and this
       // fragment is invoked with true; without it the app settings screen opens.
       PermissionHelper(baseActivity).checkLocationBooleanPermission { isPermitted ->
           if (isPermitted) {
               NavigateToLocationListAll(isEdit, isAddList, isAddButton, isLocationOrigin, this)(true)
           } else {
               openAppSettings()
           }
       }

}

    fun requestNowLocation(baseActivity: Activity, isLocaOrigin: Boolean) {
        // Live location asks for the edit and add-button path, tagged with whichever side
        // requested it.
        checkLocationPermission(baseActivity, isEdit = true, isAddList = false, isAddButton = true, isLocationOrigin = isLocaOrigin)
    }

    fun onBack() {
        // Runs once resumed: it refocuses the field chosen by currentLocation, clears detail_from
        // so a return here does not reopen the add/edit dialog, and navigates up. The previous
        // label is read only for logging.
        lifecycleScope.launchWhenResumed {
            focusInputField()
            val currentLocation = findNavController().previousBackStackEntry?.destination?.label
            logError("PREV NAME $currentLocation")
            clearDetailArgument()
            findNavController().navigateUp()
        }
    }

    /**
     * Opens the system details screen for the fixed package "com.selrizo.lorneto", where location
     * permission can be granted.
     */
    fun openAppSettings(){
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", "com.selrizo.lorneto", null)
        }
        // Sent with request code 123 and no options Bundle.
        startActivityForResult(intent, 123, null)
    }
}
