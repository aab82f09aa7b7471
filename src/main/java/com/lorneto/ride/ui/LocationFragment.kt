/*
 * Runs the ride location screen, where the user fills a pickup field and a destination field. A
 * field can be filled by typing into a debounced autocomplete search, or by tapping a saved
 * address, a last-order address, the live-location row or the map-pick row. onViewCreated
 * registers back-stack result observers and a back callback, then setupArguments reads the
 * navigation arguments and calls setupViews, which wires the lists and calls setupObserve to load
 * data and bind both fields. The chosen places are kept in apiHelper.dataLocationOrigin and
 * dataLocationDestin, and proceedWithLocation opens checkout once a destination address is stored.
 * Each EditText's tag decides whether its text is searched: a null tag makes searchOrigin or
 * searchDestination skip the request, so code can set text without starting a search.
 */
package com.lorneto.ride.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.form.DeleteAddressForm
import com.selrizo.lorneto.core.data.form.ListAddressByLastOrderForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.selrizo.lorneto.core.utils.placeCursorToEnd
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toBoolean
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.lorneto.ride.R
import com.lorneto.ride.R.ViewIds
import com.lorneto.ride.adapter.RideLastOrderLocationAdapter
import com.lorneto.ride.adapter.RideLocationSavedHorizontalAdapter
import com.lorneto.ride.adapter.location.LocationRideSearchListAdapter
import com.lorneto.ride.checkDestinationLoc
import com.lorneto.ride.databinding.FragmentLocationBinding
import com.lorneto.ride.isRides
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the saved-address adapter's Callback, so taps on a saved chip, on its action button
 * and on the add button arrive in onClickLocation, onClickActionLocation and onClickAddLocation.
 */
class LocationFragment: BaseFragment(),
    RideLocationSavedHorizontalAdapter.Callback {

    /**
     * The navigation arguments are read as strings and converted in setupArguments, with a default
     * used for each one that is missing or malformed.
     */
    val navArgs: LocationFragmentArgs by navArgs()
    lateinit var binding: FragmentLocationBinding
    /**
     * Chosen once, when the fragment is constructed, from apiHelper.dataIDLayanan. It is sent as
     * the "page" value in the pick analytics map and passed to TypingAnalyticsHelper.
     */
    val pageName =  if(isRides(apiHelper.dataIDLayanan)) "ride_location" else "car_locationn"

    /**
     * Parsed from navArgs.listAddr. It is the fallback place that pickLocation hands to the map
     * picker, and its is_location_origin decides which field updateBackIcon focuses and whether
     * the live row shows in observeLocation.
     */
    var currentLocation = ListAddressItem()
    /**
     * Both start at 0.0 and are replaced by the navArgs values in setupArguments and by the device
     * fix in observeLocation. They are passed as the bias point for every autocomplete request.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * When true and an origin is already stored, observeLocation hides the live-location row
     * unless currentLocation is an origin.
     */
    var flagFocus = false
    /**
     * When true, back goes straight to checkout instead of navigating up, updateBackIcon shows the
     * close icon, and observeLocation does not open the origin input. handleBack and the
     * setDataAll observer reset it to false.
     */
    var flagClose = false

     /**
      * Created lazily on the first debounced keystroke in either field and then reused by both
      * fields.
      */
     var typingHelper : TypingAnalyticsHelper ?=null

    /**
     * Cap handed to the saved-address adapter through setLimit on every load.
     */
    private val savedLimit = 3
    /**
     * Cap set on the history adapter. The request in getListLocationLastOrder asks for one more
     * than this.
     */
    private val historyLimit = 4

    /**
     * The three adapters are created on first access, which happens in setupViews once the
     * fragment is attached, so requireContext is safe to call there.
     */
    val locationRideSearchListAdapter by lazy {
        LocationRideSearchListAdapter(
            requireContext(),
            LocationPredictionClickCallback(this)
        )
    }

    private val savedAdapter by lazy {
        RideLocationSavedHorizontalAdapter(requireContext(), this)
    }

    private val rideLastOrderLocationAdapter by lazy {
        RideLastOrderLocationAdapter(requireContext(), 1, RideLastOrderCallback(this))
    }

    /** ===== View helpers ===== */

    private fun clearDetailBundle(){
        // Replaces "detail_from" in the arguments with a fresh CustomeEntity, the same value
        // setupArguments uses when the key is absent. A later setupArguments call therefore does
        // not reopen the add/edit dialog from a stale TYPE_EDIT or TYPE_ADD action.
        val bundleFrom: Bundle? = arguments
        bundleFrom?.putSerializable("detail_from", CustomeEntity())
    }

    fun openAppSettings() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // This opens the details screen for the package com.selrizo.lorneto, whatever package is
        // running.
        intent.data = Uri.fromParts("package", "com.selrizo.lorneto", null)
        startActivityForResult(intent, 123, null)
    }

    private fun setupObserve() {
        // Shows the shimmers first, then starts both list loads and the location check. Nothing
        // runs when baseActivity is null.
        baseActivity?.also { activity ->
            showShimmer()
            loadSavedLocations(activity)
            getListLocationLastOrder(activity)
            observeLocation(activity)
        }
    }

    private fun trackEvent(action: String) {
        // Sends a category "Api" event with the given action to the global tracker. It does
        // nothing when there is no activity or no tracker.
        baseActivity?.run {
            val tracker: Tracker? = FirebaseHelper().getTracker(this, FirebaseHelper.TrackerName.GLOBAL_TRACKER)
            tracker?.send(HitBuilders.EventBuilder().setCategory("Api").setAction(action).build())
        }
    }

    private fun setupViews(act: Activity) {
        binding.tvTitle.text = act.resources.getString(R.string.label_title_location)
        binding.lavMarkerLocation.apply {
            setAnimation(R.raw.lottie_location_marker)
            playAnimation()
        }
        // The toolbar back icon and the system back callback in onViewCreated both go through
        // handleBack, so flagClose is handled the same way for both.
        binding.ivBack.setOnSafeClickListener {
            handleBack()
        }

        // The saved chips scroll horizontally, while the history and autocomplete lists scroll
        // vertically. Each list gets its lazily created adapter here.
        binding.rvSavedLocation.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = savedAdapter
        }
        binding.rvLastHistory.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = rideLastOrderLocationAdapter
        }
        binding.rvRideSearchLocation.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = locationRideSearchListAdapter
        }
        // Runs after the adapters are attached, so data arriving from the loads has a RecyclerView
        // to appear in.
        setupObserve()
    }

    private fun showItemDialog(activity: Activity, c: ListAddressItem) {
        BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder).apply {
            // The sheet is shown before its click listeners are set, but the listeners only
            // capture c and this sheet, so the order does not matter.
            val dialogView = this@LocationFragment.layoutInflater.inflate(R.layout.widget_action_ride_location, null)
            setCancelable(true)
            setContentView(dialogView)
            show()

            dialogView.findViewById<TextView>(R.id.line_edit).setOnClickListener {
                // Edit opens the add/edit dialog for this address, tagged TYPE_EDIT together with
                // whatever checkDestinationLoc returns for the current destination.
                val curBackStack = findNavController().currentBackStackEntry
                val from: NavDestination? = curBackStack?.destination
                val valueEdit = CustomeEntity("TYPE_EDIT", checkDestinationLoc(from))
                // popUpTo with inclusive false clears whatever sits above this fragment but keeps
                // it on the stack, so returning from the dialog lands back here.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.locationFragment, false)
                    .build()
                // The address and the action entity are serialized to JSON and URL-encoded as
                // UTF-8, so that characters such as & or = inside them cannot break the query
                // string.
                val destinationUri: Uri = Uri.parse("android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=${toJson(
                    c).urlEncoder(StandardCharsets.UTF_8.toString())}&typeStr=${toJson(valueEdit).urlEncoder(StandardCharsets.UTF_8.toString())}")
                val request = NavDeepLinkRequest.Builder
                    .fromUri(destinationUri)
                    .build()
                findNavController().navigateSafeByDeeplink(request, navOptions)
                dismiss()
            }

            dialogView.findViewById<TextView>(R.id.line_delete).setOnClickListener {
                // After the server confirms the delete, the sheet closes and the saved list is
                // fetched again, so the chip disappears.
                deleteAddress(activity, apiHelper.dataUser.id_user.toInt(), c.id_address) {
                    dismiss()
                    loadSavedLocations(activity)
                }

            }
        }
    }

    fun onBack() {
        // Waits until the fragment is resumed. It then resets the back icon and field focus,
        // clears the detail bundle so the add/edit dialog is not reopened later, and pops one
        // level.
        lifecycleScope.launchWhenResumed {
            updateBackIcon()
            val prevBackStack = findNavController().previousBackStackEntry
            logError("PREV NAME ${prevBackStack?.destination?.label}")
            clearDetailBundle()
            findNavController().navigateUp()
        }

    }

    /** ===== Shimmer Helpers ===== */

    private fun showShimmer() {
        // Starts both list shimmers and hides the saved chips, the history list and the
        // current-address text until data arrives. setLiveLocationVisible and showLastHistory
        // reveal them again.
        binding.layoutShimmerResto.shimmerSearch.showing()
        binding.layoutShimmerLocation.shimmerSearch.showing()
        binding.rvSavedLocation.gone()
        binding.rvLastHistory.gone()
        binding.tvNowAddressLocation.gone()
        binding.sflListLocation.showing()
        binding.lineLiveLocation.visible()
    }

    /** ===== Data Loading ===== */

    fun loadSavedLocations(activity: Activity) {
        // Each call sends one tracker event and one request. It runs at setup and again whenever
        // the editLocation or addLocation result arrives.
        trackEvent(if(isRides(apiHelper.dataIDLayanan)) "ride_location_saved" else "car_location_saved")
        apiHelper.getListsAddress(activity){ res ->
            savedAdapter.setLimit(savedLimit)
            savedAdapter.insertData(res.list_address)

            // An empty result shows the empty-state card in place of the chip list, and isAdd is
            // set false. Any other result hides the card and sets isAdd true.
            if (res.list_address.isEmpty()) {
                binding.lytEmptyLocationSaved.clMain.visible()
                binding.rvSavedLocation.gone()
                savedAdapter.isAdd(false)
            }else{
                binding.lytEmptyLocationSaved.clMain.gone()
                binding.rvSavedLocation.visible()
                savedAdapter.isAdd(true)
            }

            // The empty card's add button is rebound on each load. It opens the add flow for
            // whichever field savedAdapter.isLocaOrigin currently marks.
            binding.lytEmptyLocationSaved.mbAddLocationSaved.setOnSafeClickListener {
                showAddLocation(requireActivity(), savedAdapter.isLocaOrigin)
            }

            binding.layoutShimmerLocation.shimmerSearch.stoped()
        }
    }

    private fun getListLocationLastOrder(activity: Activity) {
        trackEvent(if(isRides(apiHelper.dataIDLayanan)) "ride_location_last_order" else "car_location_last_order")
        val baseForm = apiHelper.getBaseForm(activity)
        // Asks for historyLimit + 1 entries, which is 5 with the current limit, starting at offset
        // 0. showLastHistory then sets the adapter limit to 4.
        val form = ListAddressByLastOrderForm(apiHelper.dataUser.id_user.toInt(), historyLimit+1, 0, primary_credential = baseForm)
        mainVM.postListAddressByLastOrder(apiHelper.tokenGlobal, form).observe(activity as LifecycleOwner,
            Observer {
                // On failure the history shimmer and the bottom saved section stay shown. On
                // success showLastHistory decides what is visible.
                handleApiCallback(activity, it, false, {
                    binding.layoutShimmerResto.shimmerSearch.showing()
                    binding.viewBottomLocationSaved.visible()
                }, { res: ListAddressByLastOrderResponse ->
                    showLastHistory(res)
                })
            })
    }

    /** ===== Adapter Callbacks ===== */

    override fun onClickAddLocation(view: View) {
        // Guests are routed through checkAsGuestDialog first. The add flow targets the field
        // chosen by the last showOriginInput or showDestinationInput call.
        baseActivity?.also { act ->
            apiHelper.checkAsGuestDialog(act){
                showAddLocation(act, savedAdapter.isLocaOrigin)
            }
        }
    }

    override fun onClickLocation(view: View, entity: ListAddressItem) {
        logError("SAVED ${toJson(entity)}")
        // Stores the tapped address as origin or destination according to its own
        // is_location_origin flag, not the focused field. It then logs a "user_pick_item" event
        // and, after 300 ms, lets proceedWithLocation decide whether to open checkout.
        lifecycleScope.launchWhenResumed {
            apiHelper.setLocationRide(entity.is_location_origin, entity)
            val map = Device.getDeviceInfoMap(binding.root.context)
            map["page"] = pageName
            map["picked_item_id"] = "${entity.id_address}"
            map["status"] = "saved_location_picked"
            FirebaseHelper.sendLogEventMap(binding.root.context, apiHelper, "user_pick_item", map)
            delay(300)
            proceedWithLocation(entity.is_location_origin)
        }
    }

    override fun onClickActionLocation(view: View, entity: ListAddressItem) {
        baseActivity?.also { b ->
            apiHelper.checkAsGuestDialog(b){
                showItemDialog(b, entity)
            }
        }
    }

    /** ===== Network Calls ===== */

    private fun deleteAddress(activity: Activity, idUser: Int, idAddress: Int, callback: () -> Unit) {
        // Reports success only through callback. Failures are left to handleApiCallback, which
        // here receives true as its third argument.
        val form = DeleteAddressForm(apiHelper.getBaseForm(activity), idUser, idAddress)
        mainVM.postDeleteAddress(apiHelper.tokenGlobal, form).observe(activity as LifecycleOwner,
            Observer {
                handleApiCallback(activity, it, true, {
                }, { _ ->
                    callback()
                })
            })
    }

    /** ===== Search Helpers ===== */

    fun searchAutoComplete(act: Activity, isLogin: Boolean, values: String, idUser: Int, lat: Double, lng: Double, callback: (ArrayList<PredictionsItem>) -> Unit) {
        val latLng = LatLng(lat, lng)
        logError("is login $isLogin values $values")
        // isLogin only picks the endpoint: true queries the origin autocomplete and false the
        // destination one. searchOrigin passes true and searchDestination passes false.
        if (isLogin) {
            apiHelper.getAutoCompleteOrigin(act, false, idUser, values, latLng) { res, code -> handleAutoComplete(act, res, code, callback) }
        } else {
            apiHelper.getAutoCompleteDestination(act, false, idUser, values, latLng) { res, code -> handleAutoComplete(act, res, code, callback) }
        }
    }

    fun handleAutoComplete(
        act: Activity,
        res: AutoCompleteResponse,
        code: Int,
        callback: (ArrayList<PredictionsItem>) -> Unit
    ) {
        // On any code other than RC().SUCCESS, the search list is shown and the server message
        // appears in a snack bar. The callback still runs with an empty list, so the caller's
        // adapter is cleared instead of keeping old predictions.
        if (code == RC().SUCCESS) {
            callback(res.data.predictions)
        } else {
            setSearchListVisible()
            UIExtensions.showSnackBar(act, res.message)
            callback(ArrayList())
        }
    }

    /** ===== Location UI State ===== */

    fun proceedWithLocation(isOrigin: Boolean) {
        // The decision rests only on the stored destination address. Once it is non-empty the
        // screen moves to checkout, whichever field was just filled.
        val destField = apiHelper.dataLocationDestin
        val destOrigin = apiHelper.dataLocationOrigin
        logError("destin $destField")
        if (destField.address.isNotEmpty()) {
            apiHelper.removeDataPayment()
            // Stale payment data is dropped before checkout, and this fragment stays on the back
            // stack beneath it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.locationFragment, false)
                .build()
            val destinationUri: Uri = "android-app://com.selrizo.lorneto/ride_checkout".toUri()
            val request = NavDeepLinkRequest.Builder
                .fromUri(destinationUri)
                .build()
            findNavController().navigateSafeByDeeplink(request, navOptions)

        } else {
            // With no destination yet, an origin that is already stored moves the user on to the
            // destination field. Both fields are then refilled from the stored titles.
            if (destOrigin.address.isNotEmpty()) {
                showDestinationInput()
            }
            refreshEditTexts()
        }
    }

    fun refreshEditTexts(){
        // isNoTyping is false, so each field's tag becomes the stored title. A later keystroke in
        // that field is then searched.
        bindField(binding.etLocationOrigin, binding.ivCloseOrigin,
            true, apiHelper.dataLocationOrigin.title_address, false)
        bindField(binding.etLocationDestination, binding.ivCloseDestination,
            false,  apiHelper.dataLocationDestin.title_address, false  )

    }

    fun setupArguments(act: Activity) {
        // "detail_from" may be missing, a Boolean or a CustomeEntity. Only a CustomeEntity is
        // used, and the first two cases fall back to an empty one.
        val argsDetailValue: CustomeEntity =
            if(arguments?.getSerializable("detail_from") == null) CustomeEntity()
            else if(arguments?.getSerializable("detail_from") is Boolean) CustomeEntity()
            else arguments?.getSerializable("detail_from") as CustomeEntity

        // Any read or cast failure for "detail_location" yields an empty ListAddressItem.
        val argsLocation: ListAddressItem = try{
            if(arguments?.getSerializable("detail_location") == null) ListAddressItem() else arguments?.getSerializable("detail_location") as ListAddressItem
        }catch (e: Exception){
            ListAddressItem()
        }

        // listAddr carries a JSON address. A null argument, a parse error or a null result from
        // Gson all fall back to an empty ListAddressItem.
        val cListAddr =  try{
            if(navArgs.listAddr.isNotNull())
                Gson().fromJson(navArgs.listAddr, ListAddressItem::class.java)!!
            else ListAddressItem()
        }catch (e: Exception){
            ListAddressItem()
        }
        currentLocation = cListAddr
        // A latitude or longitude that cannot be converted becomes 0.0, and the two flags default
        // to false.
        latitude = navArgs.latitude.toDouble(0.0)
        longitude = navArgs.longitude.toDouble(0.0)
        flagFocus = navArgs.isFlagFocus.toBoolean(false)
        flagClose = navArgs.isFlagClose.toBoolean(false)

        logError("ARGS LOC2 ${toJson(argsDetailValue)} __ ${flagFocus} __ ${flagClose}")

        // Returning with a TYPE_EDIT or TYPE_ADD action reopens the add/edit dialog straight away,
        // using detail_location as its entity. clearDetailBundle is what stops this from
        // repeating.
        if(argsDetailValue.action == "TYPE_EDIT" || argsDetailValue.action == "TYPE_ADD"){
            val destinationUri: Uri = Uri.parse("android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=${toJson(argsLocation).urlEncoder(StandardCharsets.UTF_8.toString())}&typeStr=${toJson(argsDetailValue).urlEncoder(StandardCharsets.UTF_8.toString())}")
            val request = NavDeepLinkRequest.Builder
                .fromUri(destinationUri)
                .build()
            // A navigation failure is printed and ignored, so the rest of the setup still runs.
            try{
                findNavController().navigateSafeByDeeplink(request)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        logError("setupBundle: ${latitude} ${longitude} __ ${toJson(currentLocation)}")
        // Calling setupArguments again, as the setDataAll observer does, rebuilds the lists and
        // reloads all data through setupViews.
        setupViews(act)
    }

    /** ===== Utility ===== */

    fun bindField(editText: EditText, viewIvClose: ImageView, isLocaOrigin: Boolean, locality: String, isNoTyping: Boolean) {
        // The tag is set before setText so the debounced watcher finds a non-null tag. With
        // isNoTyping true it is cleared afterwards, so the text just written is not searched.
        editText.tag = locality
        editText.setText(locality)
        if(isNoTyping) editText.tag = null
        editText.placeCursorToEnd()
        // The clear icon shows only when the field has text and currently holds focus. For
        // example, the origin filled by refreshEditTexts while the destination is focused keeps
        // its icon hidden.
        val isFilled = editText.text.toString().isNotEmpty()
        if (isFilled && editText.hasFocus()) {
            viewIvClose.visible()
        } else {
            viewIvClose.gone()
        }

        if (isLocaOrigin) {
            // Each origin bind copies the full stored origin address into the current-address text
            // and replaces both click listeners below.
            binding.tvNowAddressLocation.text = apiHelper.dataLocationOrigin.address
            // Clearing the origin also blanks the destination text when no destination title is
            // stored. It then rebinds the origin as empty with a null tag and returns to origin
            // input mode.
            viewIvClose.setOnSafeClickListener {
                if(apiHelper.dataLocationDestin.title_address.isEmpty()) binding.etLocationDestination.setText("")
                editText.hint = "Cari titik jemput"
                bindField(binding.etLocationOrigin, binding.ivCloseOrigin, true, "", true)
                binding.etLocationOrigin.tag = null
                showOriginInput()
            }
            // Focus is cleared from both fields, and the 300 ms pause gives that time to settle
            // before the toggle action runs with flagClose as its fourth argument.
            binding.lineLiveLocation.setOnSafeClickListener {
                lifecycleScope.launchWhenResumed {
                    binding.etLocationOrigin.clearFocus()
                    binding.etLocationDestination.clearFocus()
                    delay(300)
                    logError("lat long $latitude $longitude")
                    baseActivity?.also { b ->
                        binding.ivBack.setImageResource(R.drawable.ic_arrow_left)
                        NavigateOnToggleAction(false, false, true, flagClose, this@LocationFragment)(true)
                    }
                }
            }
        } else {
            // Mirrors the origin clear, with the two fields swapped. The live-location row is not
            // rebound here.
            viewIvClose.setOnSafeClickListener {
                if(apiHelper.dataLocationOrigin.title_address.isEmpty()) binding.etLocationOrigin.setText("")
                editText.hint = "Cari lokasi tujuan"
                bindField(binding.etLocationDestination, binding.ivCloseDestination, false, "", true)
                binding.etLocationDestination.tag = null
                showDestinationInput()
            }

        }
    }

    fun checkLocationPermission(base: Activity, isEdit: Boolean, isAddList: Boolean, isAddButton: Boolean, isLocationOrigin: Boolean) {
        // Only the add-button path navigates after permission is granted; other flag combinations
        // do nothing. Denial opens this app's system settings page.
        PermissionHelper(base).checkLocationBooleanPermission { s ->
            if (s) {
                if(isAddButton){
                    lifecycleScope.launchWhenResumed {
                        NavigateOnToggleAction(isEdit, isAddList, isAddButton, isLocationOrigin, this@LocationFragment)(true)
                    }
                }
            } else {
                openAppSettings()
            }
        }
    }

    fun showAddLocation(a: Activity, value: Boolean) {
        // Opens the add flow as an edit from the add button, for origin when value is true and for
        // destination when it is false.
        checkLocationPermission(a, true, false, true, value)
    }

    fun setupDestinationSearch(c: Activity, b: Boolean) {
        // A logged-in user ("1") searches with their numeric id, and a guest searches with -1.
        val uIdLoc = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1
        // The text lambda runs after 1000 ms without further changes, so typing "Jalan" quickly
        // sends one request rather than five.
        binding.etLocationDestination.afterTextChangedDebounce(1000, {
            binding.layoutShimmerRide.shimmerSearch.stoped()
        }) { c3 ->
            logError("DESTIN $c3 $b")
            // For the destination field, b blocks both the analytics and the search. Both binders
            // pass false.
            if(!b) {
                initTypingAnalytics("search_destination")
                typingHelper?.processAnalytics(c3.trim().toString())
                searchDestination(c, uIdLoc, c3)
            }

        }
        // Pressing the keyboard's search key searches at once, skipping the debounce, and
        // returning true consumes the action.
        binding.etLocationDestination.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchDestination(c, uIdLoc, binding.etLocationDestination.text.toString())
                UIExtensions.hideSoftKeyboard(c)
                true
            } else {
                false
            }

        }
    }

    fun setupOriginSearch(c: Activity, b: Boolean) {
        val uIdLoc = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1
        binding.etLocationOrigin.afterTextChangedDebounce(1000, {
            binding.layoutShimmerRide.shimmerSearch.stoped()
        }) { c3 ->
            logError("ORIGIN $c3 $b")
            // Unlike the destination field, typing analytics run for the origin field whatever b
            // is, and only the search is gated.
            initTypingAnalytics("search_origin")
            typingHelper?.processAnalytics(c3.trim().toString())
            if(!b) searchOrigin(c, uIdLoc, c3)
        }
        binding.etLocationOrigin.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchOrigin(c, uIdLoc, binding.etLocationOrigin.text.toString())
                UIExtensions.hideSoftKeyboard(c)
                true
            } else {
                false
            }

        }
    }

    /**
     * savedAdapter.isLocaOrigin tells saved-chip and add-button handling which field they fill.
     * The map-pick row is rebound to the stored origin, or to currentLocation when no origin is
     * stored.
     */
    fun showOriginInput() {
        binding.lineLiveLocation.visible()
        binding.lineSavedLocation.visible()
        binding.lineGotoLastHistory.gone()
        binding.rvRideSearchLocation.gone()
        savedAdapter.isLocaOrigin = true
        pickLocation(if (apiHelper.dataLocationOrigin.address.isNotEmpty()) apiHelper.dataLocationOrigin else currentLocation, true)
        setSearchListVisible(false)
        UIExtensions.showSoftKeyboard(requireActivity(), binding.etLocationOrigin)
    }

    /**
     * Same as showOriginInput for the destination, except that the live-location row is hidden and
     * the history row is shown.
     */
    fun showDestinationInput() {
        binding.lineLiveLocation.gone()
        binding.lineSavedLocation.visible()
        binding.lineGotoLastHistory.visible()
        binding.rvRideSearchLocation.gone()
        savedAdapter.isLocaOrigin = false
        pickLocation(if (apiHelper.dataLocationDestin.address.isNotEmpty()) apiHelper.dataLocationDestin else currentLocation, false)
        setSearchListVisible(false)
        UIExtensions.showSoftKeyboard(requireActivity(), binding.etLocationDestination)
    }

    private fun pickLocation(loc: ListAddressItem, isOrigin: Boolean) {
        logError("PICK $isOrigin")
        // Only these fields are copied into a new item, with is_location_origin set from the
        // caller, so the map picker knows which field it fills.
        val l = ListAddressItem(place_id = loc.place_id, title_address = loc.title_address, address = loc.address, latitude = loc.latitude, longitude = loc.longitude, note_address = loc.note_address, nama_kota = loc.nama_kota, id_kota = loc.id_kota, is_location_origin = isOrigin)
        binding.linePickMapsLocation.setOnSafeClickListener {
            PickMapClickListener(l, this)(it)
        }
    }

    fun showLastHistory(res: ListAddressByLastOrderResponse) {
        // No history hides the whole bottom section. Otherwise the adapter is set to destination
        // mode with a limit of historyLimit before the data goes in.
        if (res.data.history_order_address.size == 0)
            binding.viewBottomLocationSaved.gone()
        else {
            binding.viewBottomLocationSaved.visible()
            rideLastOrderLocationAdapter.isLocaOrigin = false
            rideLastOrderLocationAdapter.limit = historyLimit

            rideLastOrderLocationAdapter.insertData(res.data.history_order_address)

            binding.rvLastHistory.visible()
            binding.layoutShimmerResto.shimmerSearch.stoped()
        }
    }

    /**
     * Always reveals the current-address text and the saved chips and stops the list shimmer. The
     * argument only decides whether the live-location row is hidden.
     */
    fun setLiveLocationVisible(locNowGone: Boolean) {
        binding.tvNowAddressLocation.visible()
        binding.sflListLocation.stoped()
        binding.rvSavedLocation.visible()
        if(locNowGone) binding.lineLiveLocation.gone()
        else{

            binding.lineLiveLocation.visible()
        }
    }

    /**
     * Called with no argument it shows the autocomplete list. In both cases it stops the search
     * shimmer.
     */
    fun setSearchListVisible(b: Boolean = true) {
        if (b) binding.rvRideSearchLocation.visible() else binding.rvRideSearchLocation.gone()
        binding.layoutShimmerRide.shimmerSearch.stoped()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field, so no method that touches binding may run
        // before onCreateView.
        binding = FragmentLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.also { b ->
            StatusBar.changeToLightStatusBar(b, ContextCompat.getColor(b, R.color.b_0), 1)
            // Screens pushed on top report back through this entry's SavedStateHandle. A non-empty
            // "isLocationOrigin" runs proceedWithLocation with true only for the string "true".
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("isLocationOrigin")
                ?.observe(viewLifecycleOwner, Observer { s ->
                    if (s.isNotEmpty()) {
                        logError("COBA JHFJHJF $s")
                        proceedWithLocation(s == "true")
                        // Each key is reset after it is handled because LiveData hands its last
                        // value to a new observer. Without the reset, recreating the view would
                        // replay the result.
                        findNavController().currentBackStackEntry?.savedStateHandle?.set("isLocationOrigin", "")
                    }
                })

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("setDataAll")
                ?.observe(viewLifecycleOwner, Observer { s ->
                    if (s) {
                        logError("COBA JHFJHJF $s")
                        // Reruns the whole argument and view setup. flagClose is forced to false
                        // afterwards because setupArguments reloads it from navArgs.
                        setupArguments(b)
                        flagClose = false
                        findNavController().currentBackStackEntry?.savedStateHandle?.set("setDataAll", false)
                    }
                })

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("removeBundle")
                ?.observe(viewLifecycleOwner, Observer { s ->
                    if (s) {
                        logError("COBA33 JHFJHJF $s")
                        // Lets another screen stop the add/edit dialog from reopening without
                        // sending any other result.
                        clearDetailBundle()
                        findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
                    }
                })


            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("editLocation")
                ?.observe(viewLifecycleOwner, Observer { s ->
                    if (s) {
                        logError("COBA22 JHFJHJF $s")
                        // Both an edit and an add only need the saved chips refetched.
                        loadSavedLocations(b)
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "editLocation",
                            false
                        )
                    }
                })
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("addLocation")
                ?.observe(viewLifecycleOwner, Observer { s ->
                    if (s) {
                        logError("COBA22 JHFJHJF $s")
                        loadSavedLocations(b)
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "addLocation",
                            false
                        )
                    }
                })




            // The callback disables itself before calling handleBack. It therefore acts on one
            // press only; later presses go to the next enabled callback. It is registered against
            // the view lifecycle, so it is removed when the view is destroyed.
            b.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        handleBack()
                    }
                }
            })



            //---- grab arguments by safeargs ----
            setupArguments(b)

        }
    }

    fun handleBack() {
        // Runs in a coroutine so the navigation happens outside the click or back dispatch.
        // Nothing happens when baseActivity is null.
        baseActivity?.let {
            lifecycleScope.launch {
                if(flagClose){
                    flagClose = false
                    apiHelper.removeDataPayment()
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.locationFragment, true)
                        .build()
                    findNavController().navigateSafeByDirections(
                        LocationFragmentDirections.actionLocationFragmentToRideCheckoutFragment(
                            false
                        ), navOptions
                    )
                }else{
                    onBack()
                }
            }
        }
    }

    fun initTypingAnalytics(searchText : String){
        // Only the first call builds the helper, so its statuses come from whichever field was
        // typed in first. For example, typing the destination first gives
        // "search_destination_inserted" for later origin typing too.
        if(typingHelper == null){
            typingHelper = TypingAnalyticsHelper(
                context = binding.root.context,
                pageName = pageName,
                insertedStatus = "${searchText}_inserted",
                erasedStatus = "${searchText}_erased",
                apiHelper = apiHelper
            )
        }
    }

    fun searchDestination(act: Activity, uIdLoc: Int, c3: String) {
        // A null tag means the text was set by code, so no search or list change is made.
        // bindField still runs below.
        if(binding.etLocationDestination.tag != null) {

            // Fewer than three characters, for example "ab", restores the saved and history rows
            // without a request. "abc" starts a search.
            if (c3.isBlank() || c3.length <= 2) {
                binding.lineLiveLocation.gone()
                binding.lineSavedLocation.visible()
                binding.lineGotoLastHistory.visible()
                binding.rvRideSearchLocation.gone()
                binding.layoutShimmerRide.shimmerSearch.gone()
            }else{
                binding.lineLiveLocation.gone()
                binding.lineSavedLocation.gone()
                binding.lineGotoLastHistory.gone()
                binding.rvRideSearchLocation.gone()
                showSearchShimmer()

                // The predictions are marked as destination items before insertion. The list is
                // shown only if the field still has focus when the response arrives.
                searchAutoComplete(act, false, c3, uIdLoc, latitude, longitude) {
                    locationRideSearchListAdapter.setIsLocOrigin(false)
                    locationRideSearchListAdapter.insertData(it)

                    if (binding.etLocationDestination.hasFocus()) {
                        setSearchListVisible()
                    } else {
                        setSearchListVisible(false)
                    }
                }
            }
        }
        // Rebinds with the searched text, which sets the tag to c3 and updates the clear icon for
        // the field's current focus.
        bindField(binding.etLocationDestination, binding.ivCloseDestination, false, c3, false)
    }

    fun searchOrigin(act: Activity, uIdLoc: Int, c3: String) {
        // Same flow as searchDestination. Here, short input also restores the live-location row,
        // and the predictions are marked as origin items.
        if(binding.etLocationOrigin.tag != null) {
            if (c3.isBlank() || c3.length <= 2){
                binding.lineLiveLocation.visible()
                binding.lineSavedLocation.visible()
                binding.lineGotoLastHistory.visible()
                binding.rvRideSearchLocation.gone()
                binding.layoutShimmerRide.shimmerSearch.gone()
            }else{
                binding.lineLiveLocation.gone()
                binding.lineSavedLocation.gone()
                binding.lineGotoLastHistory.gone()
                binding.rvRideSearchLocation.gone()
                showSearchShimmer()


                searchAutoComplete(act, true, c3, uIdLoc, latitude, longitude) {
                    locationRideSearchListAdapter.setIsLocOrigin(true)
                    locationRideSearchListAdapter.insertData(it)

                    if (binding.etLocationOrigin.hasFocus()) {
                        setSearchListVisible()
                    } else {
                        setSearchListVisible(false)
                    }
                }
            }
        }
        bindField(binding.etLocationOrigin, binding.ivCloseOrigin, true, c3, false)
    }

    fun observeLocation(baseActivity: BaseActivity) {
        // With permission and a stored origin, the fields are filled from storage. Without a
        // stored origin, the device position is fetched, saved into latitude and longitude, and
        // handed to LatLngPickedCallback with the user id or -1. Without permission, the
        // live-location row is hidden.
        PermissionHelper(baseActivity).checkLocationBooleanPermission { s->
            if (s) {
                if(apiHelper.dataLocationOrigin.address.isNotEmpty()){
                    if (flagFocus) {
                        refreshEditTexts()
                        // With flagFocus, the live row stays visible only when currentLocation is
                        // an origin.
                        setLiveLocationVisible(!currentLocation.is_location_origin)
                    }else{
                        refreshEditTexts()
                        setLiveLocationVisible(false)
                    }
                }else{
                    val uIdLoc =
                        if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1
                    RouteMap.getNowLocation(baseActivity) { latlong ->
                        latitude = latlong.latitude
                        longitude = latlong.longitude
                        logError("PICK 1 $latitude $longitude")
                        LatLngPickedCallback(this, baseActivity, uIdLoc)(latlong)
                    }
                }
            } else {
                setLiveLocationVisible(true)
            }
        }

        // The focus listeners and debounced searches are bound here, inside the setup chain, so
        // they exist before the field mode is chosen below.
        bindOriginFocus()
        bindDestinationFocus()

        updateBackIcon()

        // An empty destination opens destination input. Otherwise origin input opens unless
        // flagClose is set, in which case updateBackIcon has already focused the field to edit.
        if(apiHelper.dataLocationDestin.address.isEmpty()) {
            showDestinationInput()
        } else {
            if(!flagClose) showOriginInput()
        }
    }



    fun bindDestinationFocus() {
        // The focus listener is attached before the search watcher, so focus changes made while
        // binding see the listener.
        binding.etLocationDestination.onFocusChangeListener = focusDestinListener
        // Typing always reaches searchDestination, whose tag check skips text set by code.
        setupDestinationSearch(requireActivity(), false)
    }

    fun bindOriginFocus() {
        // Origin counterpart of bindDestinationFocus.
        binding.etLocationOrigin.onFocusChangeListener = originFocusListener
        setupOriginSearch(requireActivity(), false)
    }

    /**
     * Also undoes the select-all set by updateBackIcon, so refocusing the field later keeps the
     * cursor where the user taps.
     */
    fun clearEditFocus(et: EditText) {
        et.clearFocus()
        et.setSelectAllOnFocus(false)
    }

    /**
     * Hides the result list while a request is in flight. setSearchListVisible stops the shimmer
     * again.
     */
    fun showSearchShimmer() {
        binding.rvRideSearchLocation.gone()
        binding.layoutShimmerRide.shimmerSearch.showing()
    }

    /**
     * Acts only on gaining focus. The destination text is restored to its stored title, and its
     * tag is nulled so that this setText triggers no search.
     */
    private val originFocusListener = View.OnFocusChangeListener { _, hasFocus ->
        logError("FOCUS ORIGIN $hasFocus")
        if (hasFocus) {

            val destField = apiHelper.dataLocationDestin
            if(destField.address.isNotEmpty()) {
                binding.etLocationDestination.setText(destField.title_address)
                binding.etLocationDestination.tag = null

            }else{
                binding.etLocationDestination.tag = null
            }

            if(binding.etLocationOrigin.text.toString().isNotEmpty()) {
                binding.ivCloseOrigin.visible()
                binding.ivCloseDestination.gone()
            }else binding.ivCloseOrigin.gone()

            // The other field loses focus and its select-all before origin input mode is set up.
            clearEditFocus(binding.etLocationDestination)
            showOriginInput()
        }
    }

    /**
     * Mirror of originFocusListener for the destination field, with the two fields swapped.
     */
    private val focusDestinListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            logError("FOCUS DESTIN $hasFocus")
            if (hasFocus) {
                val originField = apiHelper.dataLocationOrigin
                if(originField.address.isNotEmpty()) {
                    binding.etLocationOrigin.setText(originField.title_address)
                    binding.etLocationOrigin.tag = null

                }else{
                    binding.etLocationOrigin.tag = null
                }

                if(binding.etLocationDestination.text.toString().isNotEmpty()) {
                    binding.ivCloseDestination.visible()
                    binding.ivCloseOrigin.gone()
                }else binding.ivCloseDestination.gone()

                clearEditFocus(binding.etLocationOrigin)
                showDestinationInput()
            }
        }
    }

    /**
     * In close mode, the field matching currentLocation.is_location_origin takes focus with
     * select-all on, and the close icon shows. Otherwise the icon is the back arrow and focus is
     * left unchanged.
     */
    fun updateBackIcon() {
        if(flagClose){
            if(currentLocation.is_location_origin) {
                binding.etLocationOrigin.requestFocus()
                binding.etLocationOrigin.setSelectAllOnFocus(true)
            } else{
                binding.etLocationDestination.requestFocus()
                binding.etLocationDestination.setSelectAllOnFocus(true)
            }
            binding.ivBack.setImageResource(R.drawable.ic_close_search)
        } else binding.ivBack.setImageResource(R.drawable.ic_arrow_left)
    }

}
