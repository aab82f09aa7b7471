/*
 * A bottom sheet that lists the user's saved and recent addresses, shows the device's current
 * location, and sends the chosen location back to the screen that opened it. onCreateView reads
 * the navigation arguments into the address response, flags and fallback coordinates.
 * onViewCreated then wires the buttons and adapters and starts setupObserve, which checks location
 * permission and fills the current-location header. Picking a saved or recent address stores it
 * through apiHelper, sets "location" to true on the previous back-stack entry and pops the sheet.
 * refreshData re-fetches the lists after a delete or a refresh signal and rebinds both adapters,
 * the empty state and the "show all" link.
 */
package com.selrizo.lorneto.ui.home

import androidx.datastore.preferences.core.stringPreferencesKey
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing

import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline.posting.helpers.EatlineWorkerHelper
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.LocationRecentAdapter
import com.selrizo.lorneto.adapter.LocationSavedHorizontalAdapter
import com.selrizo.lorneto.checkDestinationLoc
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DeleteAddressForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.RecentAddressItem
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Constant
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toFloat
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.WidgetListLocationBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.nio.charset.StandardCharsets

class LocationDialog : BottomSheetDialogFragment(), LocationSavedHorizontalAdapter.Callback,
    LocationRecentAdapter.Callback {
    /**
     * Set only in onAttach, and only when the host is a BaseActivity; while it is null, every
     * `baseActivity?.let` block in this class does nothing.
     */
    var baseActivity: BaseActivity? = null
    lateinit var binding: WidgetListLocationBinding
    /**
     * Arguments read in onCreateView: an address response (as an object or as an encoded JSON
     * string), three flags and fallback coordinates.
     */
    val args: LocationDialogArgs by navArgs()
    val mainVM: MainViewModel by inject()
    val preferenceVM: DataStoreViewModel by inject()
    val apiHelper: ApiHelper by inject()
    /**
     * Scoped to the activity, so the needRefreshWhenAppears flag set here is still there when the
     * previous screen reads it.
     */
    val eatlineVM: EatlineVM by activityViewModels()


    /**
     * Built lazily on first access, so it takes whatever list savedAddresses holds at that moment;
     * onCreateView assigns the parsed list before onViewCreated first touches the adapter. Later
     * lists reach it through insertData.
     */
    val savedAdapter: LocationSavedHorizontalAdapter by lazy {
        LocationSavedHorizontalAdapter(
            requireContext(),
            savedAddresses,
            this
        )
    }

    /**
     * Also lazy; later contents come from refreshData through insertData.
     */
    val recentAdapter: LocationRecentAdapter by lazy {
        LocationRecentAdapter(
            requireContext(),
            recentAddresses,
            this
        )
    }


    /**
     * Its isRefresh LiveData triggers refreshData; see observeRefresh.
     */
    private val homeVM: HomeViewModel by activityViewModels()

    /**
     * Number of saved addresses shown before the "show all" link appears.
     */
    private val limit = 3
    /**
     * Replaced in onCreateView from the arguments; it is the response passed on to the full list
     * screen until refreshData substitutes a fresh one.
     */
    private var addressResponse: DataListAddrResponse = DataListAddrResponse()
    private var savedAddresses = listOf<ListAddressItem>()
    private var recentAddresses = listOf<RecentAddressItem>()
    /**
     * Starts as the argument coordinates and is overwritten once a device fix arrives. It is the
     * fallback for the map picker when apiHelper holds a zero coordinate.
     */
    private var currentLatLng: LatLng = LatLng(0.0, 0.0)
    /**
     * These three flags are copied from the arguments in onCreateView and are forwarded unchanged
     * to the full list screen.
     */
    var isEdit = true
    var isAddList = true
    var isAddButton = true
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded rather than at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog.setCancelable(true)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be inflated here, before onViewCreated and the later callbacks use it.
        binding = WidgetListLocationBinding.inflate(inflater, container, false)
// TERIMA DENGAN ARGUMENT SECARA SAFE DIE DULU SEBELUM PAKE
        if (args.list != null) {
            // A parcelable list argument takes precedence; otherwise the URI-encoded JSON string
            // is decoded and parsed with Gson.
            args.list?.let {
                addressResponse = it
            }
        } else {
            val listString = args.listString

            addressResponse = Gson().fromJson(
                Uri.decode(listString),
                DataListAddrResponse::class.java
            )
        }
        isEdit = args.isEdit
        isAddList = args.isAddList
        isAddButton = args.isAddButton
        // Only the saved list is taken from the arguments here.
        savedAddresses = addressResponse.list_address
        // Argument coordinates become the initial currentLatLng, used before setupObserve gets a
        // device fix.
        currentLatLng = LatLng(args.latitude.toDouble(), args.longitude.toDouble())
        logError(this, "CRUD ${isEdit} ${isAddList} ${isAddButton}")

        // Stretches the dialog window to the full screen size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The "send to" line shows the address apiHelper currently holds.
            tvSendAddressLocation.text = apiHelper.dataLocation.address

            // Tapping the current send location keeps it and only closes the sheet.
            lineSendLocation.setOnSafeClickListener {
                dismiss()
            }
            // Visibility follows the recent list in the passed response, not the recentAddresses
            // field.
            lineRecentLocation.visibility = if (addressResponse.recent_address.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // This search row and tvSearchLocation below do the same thing. Each opens the
            // location list with apiHelper's stored coordinates and with a CustomeEntity built
            // from the destination below this sheet, then closes the sheet.
            clListSearch.setOnSafeClickListener {

                val destinationLocation =
                    findNavController().previousBackStackEntry?.destination
                val info = CustomeEntity(
                    "",
                    checkDestinationLoc(destinationLocation),
                )
                val bundle = Bundle().apply {
                    putSerializable("detail_from", info)
                    putDouble("latitude_location", apiHelper.dataLocation.latitude.toDouble())
                    putDouble("longitude_location", apiHelper.dataLocation.longitude.toDouble())
                }
                findNavController().navigate(
                    R.id.action_locationDialog_to_locationListFragment,
                    bundle
                )
                dismiss()
            }
            tvSearchLocation.setOnSafeClickListener {
                val destinationLocation =
                    findNavController().previousBackStackEntry?.destination
                val info = CustomeEntity(
                    "",
                    checkDestinationLoc(destinationLocation),
                )
                val bundle = Bundle().apply {
                    putSerializable("detail_from", info)
                    putDouble("latitude_location", apiHelper.dataLocation.latitude.toDouble())
                    putDouble("longitude_location", apiHelper.dataLocation.longitude.toDouble())
                }
                findNavController().navigate(
                    R.id.action_locationDialog_to_locationListFragment,
                    bundle
                )

                dismiss()
            }
            // Opens the map picker. Each coordinate falls back to currentLatLng on its own when
            // apiHelper's value is exactly 0.0. For example, a stored latitude of 0.0 and
            // longitude of 106.8 sends currentLatLng.latitude with 106.8.
            lineEditMapsLocation.setOnSafeClickListener {
         val bundle = Bundle()

                val destinationLocation =
                    findNavController().previousBackStackEntry?.destination

                bundle.putSerializable(
                    "detail_from", CustomeEntity(
                        "",
                        checkDestinationLoc(destinationLocation),
                    )
                )
                bundle.putDouble(
                    "latitude_location",
                    if (apiHelper.dataLocation.latitude.toDouble() == 0.0) currentLatLng.latitude else apiHelper.dataLocation.latitude.toDouble()
                )
                bundle.putDouble(
                    "longitude_location",
                    if (apiHelper.dataLocation.longitude.toDouble() == 0.0) currentLatLng.longitude else apiHelper.dataLocation.longitude.toDouble()
                )

                findNavController().navigate(
                    R.id.action_locationDialog_to_locationPickMapFragment,
                    bundle
                )

                dismiss()

            }
            // Configures the adapter before it is attached to the RecyclerView further down.
            savedAdapter.run {
                setLimit(limit)
                isEdit(isEdit)
                isAdd(isAddList)

            }
            // This empty check overrides the isAdd value set from isAddList just above. An empty
            // list shows the empty-state layout instead of the RecyclerView.
            if (savedAddresses.size == 0) {
                lytEmptyLocationSaved.clMain.visible()
                rvSavedLocation.gone()
                savedAdapter.isAdd(false)
            } else {
                lytEmptyLocationSaved.clMain.gone()
                rvSavedLocation.visible()
                savedAdapter.isAdd(true)
            }

            // Clears the temporary name and detail preferences before opening the add dialog, so
            // the add form starts empty. After the first refreshData this listener is replaced by
            // onClickAddLocation.
            lytEmptyLocationSaved.mbAddLocationSaved.setOnSafeClickListener {
                preferenceVM.clearDataValue(PrefKey.TEMPADDNAMELOCATION)
                preferenceVM.clearDataValue(PrefKey.TEMPADDDETAILLOCATION)

                val destinationLocation =
                    findNavController().currentBackStackEntry?.destination


                val info = CustomeEntity(
                    "TYPE_ADD",
                    com.lorneto.courier.utils.checkDestinationLoc(destinationLocation),
                )
                // The back stack is popped to locationChangeFragment, which itself stays.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.locationChangeFragment, false)
                    .build()
                // The add/edit dialog is reached through a deep link. The CustomeEntity is sent as
                // URL-encoded UTF-8 JSON in typeStr.
                val uri = Uri.parse(
                    "android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=&typeStr=${
                        urlEncoder(
                            info.toJson(),
                            StandardCharsets.UTF_8.toString(),
                        )
                    }"
                )

                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()
                findNavController().navigate(
                    request,
                    navOptions
                )
            }
            // Attaching the adapters here also creates the lazy recentAdapter.
            rvSavedLocation.adapter = savedAdapter
            rvRecentLocation.adapter = recentAdapter

            // The link appears only above the limit: 4 saved addresses show it, 3 do not.
            // invisible keeps the link's space in the layout, unlike gone.
            if (savedAddresses.size > limit) {
                tvShowAllLoc.visible()
            } else {
                tvShowAllLoc.invisible()
            }
            // Runs last, after the adapters and listeners are in place.
            setupObserve()
        }
    }

    /**
     * Opens a second, separate bottom sheet with edit and delete actions for one saved address.
     * That sheet is passed to both handlers so they can dismiss it.
     */
    private fun showAddressActions(activity: Activity, entity: ListAddressItem) {
        val bottomSheetDialog =
            BottomSheetDialog(
                activity,
                R.style.BottomSheetDialogNoBorder
            )

        val view =
            layoutInflater.inflate(
                R.layout.widget_action_location,
                null
            )

        bottomSheetDialog.setCancelable(true)

        bottomSheetDialog.setContentView(view)

        bottomSheetDialog.show()

        val editView = view.findViewById<TextView>(R.id.tv_edit_location)
        val deleteView = view.findViewById<TextView>(R.id.tv_delete_location)
        editView.setOnClickListener {
            onEditAddressClick(
                entity,
                bottomSheetDialog,
                it
            )
        }
        deleteView.setOnClickListener {
            onDeleteAddressClick(
                entity,
                bottomSheetDialog,
                it
            )
        }
    }

    /**
     * The address and the TYPE_EDIT CustomeEntity are each passed through Safe Args both as
     * objects and as JSON strings. After navigating, the action sheet is closed.
     */
    fun onEditAddressClick(entity: ListAddressItem, dialog: BottomSheetDialog, view: View) {
        val destinationLocation =
            findNavController().previousBackStackEntry?.destination
        val info = CustomeEntity(
            "TYPE_EDIT",
            checkDestinationLoc(destinationLocation),
        )
        findNavController().navigate(
            LocationDialogDirections.actionLocationDialogToLocationAddEditDialog(
                entity,
                entity.toJson(),
                info,
                info.toJson()
            )
        )
        dialog.dismiss()
    }

    fun onDeleteAddressClick(entity: ListAddressItem, dialog: BottomSheetDialog, view: View) {
        // Deletes for the logged-in user's id. When deleteAddress runs this callback, the list is
        // fetched again and the action sheet is closed.
        deleteAddress(apiHelper.dataUser.id_user.toInt(), entity.id_address) {
            refreshData()
            dialog.dismiss()

        }
    }

    /**
     * The shimmer stands in for the address text while the location lookup runs; hideShimmer
     * reverses both steps.
     */
    private fun showShimmer() {
        binding.tvNowAddressLocation.gone()
        binding.sflListLocation.showing()
    }

    private fun hideShimmer() {
        binding.tvNowAddressLocation.visible()
        binding.sflListLocation.stoped()
    }

    /**
     * Checks permission and fills the current-location header. It also binds the "show all" link
     * with the current coordinates; if that call comes before a fix arrives, those are still the
     * argument values.
     */
    private fun setupObserve() {
        // Users for whom isLoginUser does not return "1" are looked up with id 0.
        val id_user = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else 0
        baseActivity?.let { activity ->
            showShimmer()
            PermissionHelper(activity).checkLocationBooleanPermission(callback = { isGranted ->
                if (isGranted) {
                    hideLocationActivation()

                    // A null fix leaves the shimmer and texts unchanged.
                    RouteMap.getNowLocation(
                        activity,
                        { location: LatLng? ->
                                location?.let {

                                    currentLatLng = LatLng(it.latitude, it.longitude)

                                    // Fills the title (cut to 50 characters) and the address line
                                    // from the locality lookup.
                                    apiHelper.getLocalityLocation(activity, false, id_user, currentLatLng) { response ->
                                        binding.tvNowLocalityLocation.text = response.title_address.take(50)
                                        binding.tvNowAddressLocation.text = response.address
                                    }
                                    // Stores the fix as JSON under LOCATION_NOW; it needs a
                                    // coroutine because the preference write is launched in
                                    // lifecycleScope.
                                    lifecycleScope.launch {
                                        preferenceVM.setDataValue(stringPreferencesKey(Constant.LOCATION_NOW), it.toJson())
                                    }
                                    // The shimmer is hidden at once, without waiting for either
                                    // network callback.
                                    hideShimmer()

                                    // Writes to the same title view as the locality callback, so
                                    // whichever response lands last decides the title.
                                    apiHelper.getAddrByLatLon(activity, false, id_user, currentLatLng) {
                                            Log.e(
                                                "getNearestAddress",
                                                "LocationDialog: 1 ${it.toJson()}"
                                            )
                                            binding.tvNowLocalityLocation.text = it.address
                                    }
                                }
                        })
                } else {
                    // Without permission the header shows fixed prompt texts, and a button appears
                    // that opens the app's settings.
                    hideShimmer()
                    binding.tvNowLocalityLocation.text = "Aktifin Lokasi kamu"
                    binding.tvNowAddressLocation.text = "bisa dapat banyak rekomendasi makanan"
                    showLocationActivation()

                }
            })

            setupShowAllClick(
                 activity, CustomeEntity(),addressResponse,  currentLatLng.latitude.toFloat(0f),  currentLatLng.longitude.toFloat(0f),isEdit,
                isAddList,
                isAddButton)

        }


    }

    fun showLocationActivation() {
        binding.mbLocActivation.visible()
        binding.mbLocActivation.setOnSafeClickListener {
            openAppSettings()
        }
    }

    /**
     * Also removes the click listener so a hidden button keeps no action.
     */
    fun hideLocationActivation() {
        binding.mbLocActivation.gone()
        binding.mbLocActivation.setOnClickListener(null)
    }

    /**
     * Opens the system app-details screen for this package. The result comes back to
     * onActivityResult under request code 123.
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", "com.selrizo.lorneto", null)
        intent.data = uri
        startActivityForResult(intent, 123, null)
    }

    /**
     * Returning from settings with code 123, whatever the result code, marks "location" as true on
     * the previous entry and closes the sheet, so the screen below can check permission again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 123) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "location", true
            )
            findNavController().popBackStack()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Each true value triggers one refresh and is then reset to false, so the same signal is not
     * handled twice. The observer uses the fragment as lifecycle owner, and onDestroyView removes
     * it.
     */
    fun observeRefresh() {
        homeVM.isRefresh.observe(this, Observer {
            if (it) {
                refreshData()
                homeVM.addIsRefresh(false)
            }
        })
    }

    override fun onResume() {
        observeRefresh()
        super.onResume()
    }

    override fun onDestroyView() {
        homeVM.isRefresh.removeObservers(this)
        super.onDestroyView()

    }

    /**
     * Only a BaseActivity host is kept; see baseActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
    }

    /**
     * Fetches both lists again and pushes them into the adapters. It then redoes the empty state,
     * the add-button listener, the "show all" visibility and the "show all" binding with the new
     * response.
     */
    private fun refreshData() {
        baseActivity?.let { activity ->
            apiHelper.getListsAddress(
                activity,
            ) { address ->

                savedAddresses = address.list_address
                recentAddresses = address.recent_address

                savedAdapter.insertData(savedAddresses)
                logError(this, "refreshData: ${savedAddresses.size}")

                if (savedAddresses.size == 0) {
                    binding.lytEmptyLocationSaved.clMain.visible()
                    binding.rvSavedLocation.gone()
                    savedAdapter.isAdd(false)
                } else {
                    binding.lytEmptyLocationSaved.clMain.gone()
                    binding.rvSavedLocation.visible()
                    savedAdapter.isAdd(true)
                }
                // From here on, the empty-state add button goes through onClickAddLocation, with
                // its guest check and permission branch.
                binding.lytEmptyLocationSaved.mbAddLocationSaved.setOnSafeClickListener {
                    onClickAddLocation(it)
                }

                recentAdapter.insertData(recentAddresses)
                // Uses a fixed 3 rather than limit, counted from the adapter's items.
                if (savedAdapter.itemCount > 3) {
                    binding.tvShowAllLoc.visible()
                } else {
                    binding.tvShowAllLoc.invisible()
                }

                setupShowAllClick(
                    activity, CustomeEntity(),address,  currentLatLng.latitude.toFloat(0f),  currentLatLng.longitude.toFloat(0f),
                    isEdit,
                    isAddList,
                    isAddButton)
            }
        }

    }

    /**
     * With location permission, "show all" opens the location list with the bundle below. It pops
     * up to the current destination but keeps it, using id 0 when there is no current entry.
     * Without permission the click only dismisses.
     */
    fun setupShowAllClick(activity:Activity, info: CustomeEntity,address:  DataListAddrResponse
                                  ,  latitude : Float, longitude : Float,
            isEdit : Boolean, isAddList : Boolean, isAddButton : Boolean) {
        // Both branches replace the link's listener, so each call (from setupObserve and
        // refreshData) overrides the previous one. The bundle keys match those used by the other
        // location list navigations in this class.
        PermissionHelper(activity).checkLocationBooleanPermission(callback = { isGranted ->
            if (isGranted) {
                binding.run {
                    tvShowAllLoc.setOnSafeClickListener {
                        val bundle= Bundle().apply {
                            this.putSerializable("detail_from", info)
                            this.putParcelable("list_address", address)
                            this.putDouble("latitude_location",  latitude.toDouble())
                            this.putDouble("longitude_location",  longitude.toDouble())
                            this.putBoolean("isEdit", isEdit)
                            this.putBoolean("isAddList", isAddList)
                            this.putBoolean("isAddButton", isAddButton)
                        }
                        findNavController().navigate(R.id.action_locationDialog_to_locationListFragment, bundle, NavOptions.Builder()
                            .setPopUpTo(findNavController().currentBackStackEntry?.destination?.id ?: 0, false)
                            .build())

                        dismiss()
                    }
                }
            } else {
                binding.run {
                    tvShowAllLoc.setOnSafeClickListener {
                        dismiss()
                    }
                }
            }
        })
    }

    /**
     * The recent item is copied into a ListAddressItem so it can be stored like a saved address.
     * The copy is stored, persisted on the IO dispatcher, logged, and reported to the previous
     * screen through the "location" flag before the sheet pops.
     */
    override fun onClickRecentLocation(
        view: View,
        entity: RecentAddressItem,
    ) {

        baseActivity?.let { activity ->
            val item = ListAddressItem(
                place_id = entity.place_id,
                title_address =  entity.title_address,
                address =  entity.address,
                latitude =  entity.latitude,
                longitude = entity.longitude,
                note_address =  entity.note_address,
                nama_kota =  entity.nama_kota,
                id_kota =  entity.id_kota
            )
            apiHelper.setLocationRideFood(true,item, item)

            lifecycleScope.launch(Dispatchers.IO) {
                saveRecentAddressLocation(activity, entity)
            }

            // Starts the worker and sets the view model flag so the screen refreshes when it shows
            // again.
            EatlineWorkerHelper.activateEatlineWorker(activity)
            eatlineVM.needRefreshWhenAppears = true

            logLocationEvent(
                "recently_used", activity
            )

            // The "location" flag is set on the previous entry's savedStateHandle before popping,
            // so that screen can read it once it returns.
            findNavController().run {
                previousBackStackEntry?.savedStateHandle?.set(
                    "location", true
                )
                popBackStack()
            }
        }

    }

    /**
     * Same flow as onClickRecentLocation, but the saved address is used as it is and is logged as
     * "saved_location".
     */
    override fun onClickLocation(
        view: View,
        entity: ListAddressItem,
    ) {

        logError(this, "LOC SAVED1 ${entity.address}")
        baseActivity?.let { activity ->

            apiHelper.setLocationRideFood(true, entity, entity)

            lifecycleScope.launch(Dispatchers.IO) {
                saveListAddressLocation(activity, entity)
            }


            EatlineWorkerHelper.activateEatlineWorker(activity)
            eatlineVM.needRefreshWhenAppears = true

            logLocationEvent("saved_location", activity)

            findNavController().run {
                previousBackStackEntry?.savedStateHandle?.set(
                    "location", true
                )
                popBackStack()
            }
        }

    }

    /**
     * The action sheet opens only after apiHelper.checkAsGuestDialog calls back.
     */
    override fun onClickActionLocation(view: View, entity: ListAddressItem) {
        baseActivity?.let { activity ->
            apiHelper.checkAsGuestDialog(activity) {
                showAddressActions(activity, entity)
            }
        }
    }

    /**
     * After the guest check, the temporary add preferences are cleared. With location permission,
     * the add/edit dialog opens by deep link as in onViewCreated; without it, the map picker opens
     * with default arguments.
     */
    override fun onClickAddLocation(view: View) {
        baseActivity?.let { activity ->
            apiHelper.checkAsGuestDialog(activity) {
                preferenceVM.clearDataValue(PrefKey.TEMPADDNAMELOCATION)
                preferenceVM.clearDataValue(PrefKey.TEMPADDDETAILLOCATION)

                findNavController().previousBackStackEntry?.destination
                PermissionHelper(activity).checkLocationBooleanPermission(callback = { isGranted ->
                    if (isGranted) {
                                        val destinationLocation =
                                            findNavController().previousBackStackEntry?.destination
                                        val info = CustomeEntity(
                                            "TYPE_ADD",
                                            checkDestinationLoc(destinationLocation)
                                        )

                                        val navOptions = NavOptions.Builder()
                                            .setPopUpTo(R.id.locationChangeFragment, false)
                                            .build()
                                        val uri = Uri.parse(
                                            "android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=&typeStr=${
                                                urlEncoder(
                                                    info.toJson(),
                                                    StandardCharsets.UTF_8.toString()
                                                )
                                            }"
                                        )

                                        val request = NavDeepLinkRequest.Builder
                                            .fromUri(uri)
                                            .build()
                                        findNavController().navigate(
                                            request,
                                            navOptions
                                        )
                    } else {
                        findNavController().navigate(
                            LocationDialogDirections.actionLocationDialogToLocationPickMapFragment()
                        )
                    }
                })
            }


        }
    }


    /**
     * Sends a "user_apply_setting" event built from the device info map, with "via" set to status
     * and "page" set to "pick_location".
     */
    fun logLocationEvent(status: String, context: Context) {
        FirebaseHelper.sendLogEventMap(
            context, apiHelper, "user_apply_setting", Device.getDeviceInfoMap(context)
                .also {
                    it["via"] = status
                    it["page"] = "pick_location"
                })
    }

    //Bagian Hapus Alamat
    fun deleteAddress(idUser: Int, idAddress: Int, callback: () -> Unit) {
        // Builds a DeleteAddressForm from apiHelper's base form and posts it with the global
        // token, observing the result with the activity as owner. The first lambda passed to
        // handleApiCallback refreshes the lists; the second shows the returned message and runs
        // callback.
        baseActivity?.let { activity ->
            val baseForm = apiHelper.getBaseForm(activity)
            val form = DeleteAddressForm(
                baseForm, idUser, idAddress
            )

            mainVM.postDeleteAddress(apiHelper.tokenGlobal, form).observe(activity, Observer {
                handleApiCallback(activity, it, true, {
                    refreshData()
                }, {
                    UIExtensions.showToast(activity, it.message)
                    callback.invoke()
                })
            })

        }
    }

}
