/*
 * Lets the user choose a location from three sources: the device's current position, the user's
 * recent addresses and a debounced autocomplete search. Setup runs in the order onViewCreated,
 * readArguments, setupUI, loadLocations. The caller's CustomeEntity (sourceEntity) and the address
 * being edited (selectedAddress) come from the arguments. Together they decide which ids and title
 * go into each new ListAddressItem, whether apiHelper.setLocationRideFood is called, and where
 * navigation goes afterwards. Search and recent picks go through saveSelectedLocation and then
 * navigateAfterSelect. The live-location row repeats that logic inline, but it pops back instead
 * when the action is neither edit nor add.
 */
package com.selrizo.lorneto.ui.locationlist

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.eatline.posting.helpers.EatlineWorkerHelper
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.LocationRecentAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.data.response.lorneto.RecentAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.adapter.LocationSearchAdapter
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.editorAction
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentLocationListBinding
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Receives recent-address taps through LocationRecentAdapter.Callback, and clicks on the back and
 * map icons through the onClick override.
 */
class LocationListFragment : BaseFragment(), LocationRecentAdapter.Callback {

    private lateinit var locationListViewModel: LocationListViewModel
    private lateinit var binding: FragmentLocationListBinding
    /**
     * These come only from the arguments and default to 0.0. They bias the autocomplete query and
     * decide the map-picker fallback in onClick; the device fix obtained in loadLocations does not
     * write them.
     */
    private var currentLatitude: Double = 0.0
    private var currentLongitude: Double = 0.0
    private val eatlineVM: EatlineVM by activityViewModels()
    /**
     * Built on first access in setupUI, while recentList is still empty; the real rows arrive
     * later through insertData.
     */
    private val recentAdapter by lazy { LocationRecentAdapter(requireContext(), recentList, this) }
    private lateinit var locationSearchAdapter: LocationSearchAdapter
    private var recentList: List<RecentAddressItem> = emptyList()
    /**
     * Describes the caller. Its action ("TYPE_EDIT", "TYPE_ADD" or anything else) chooses the ids
     * and the follow-up step, and its typeFrom chooses the route in navigateAfterSelect.
     */
    private var sourceEntity: CustomeEntity? = CustomeEntity()
    /**
     * Its place_id, id_address and title_address are reused only for TYPE_EDIT. Its note_address
     * is copied into every saved item, whatever the action.
     */
    private var selectedAddress: ListAddressItem = ListAddressItem()


    companion object {
        fun newInstance() = LocationListFragment()
    }

    /**
     * Sets "onBackCheckoutPayment" on the previous back-stack entry so that screen can tell the
     * user returned by going back. launchWhenResumed defers the work until the fragment is
     * resumed, and any exception from the navigation calls is only logged.
     */
    private fun onBack() {
        lifecycleScope.launchWhenResumed {
            try {
           val navController = findNavController()
                navController.previousBackStackEntry?.savedStateHandle?.set("onBackCheckoutPayment", true)
                navController.navigateUp()
            } catch (e: Exception) {
                logError("err $e")
            }
        }

    }

    /**
     * A missing serializable falls back to a fresh empty instance, so sourceEntity and
     * selectedAddress are non-null afterwards. Missing coordinates become 0.0. This must run after
     * onCreateView because it ends by calling setupUI, which uses binding.
     */
    private fun readArguments() {
        val bundle = arguments
        sourceEntity = if (bundle?.getSerializable("detail_from") == null) {
            CustomeEntity()
        } else {
            arguments?.getSerializable("detail_from") as CustomeEntity
        }
        selectedAddress = if (arguments?.getSerializable("detail_location") == null) {
            ListAddressItem()
        } else {
            arguments?.getSerializable("detail_location") as ListAddressItem
        }

        currentLatitude = arguments?.getDouble("latitude_location", 0.0) ?: 0.0
        currentLongitude = arguments?.getDouble("longitude_location", 0.0) ?: 0.0
        logError("setupBundleCheck: $currentLatitude __ $currentLongitude __${sourceEntity}")

        setupUI()
    }

    private fun setupUI() {
        baseActivity?.let {
            binding.etSearchLocation.editorAction(it, binding.root, 3)
            // The callback is registered with the view lifecycle as owner. It disables itself
            // before calling onBack, so repeated back presses trigger only one navigateUp.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            })
        }
        // Only the search list gets its layout manager here; its adapter is assigned later, on
        // each successful response in showSearchResults.
        binding.rvSearchLocation.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvRecentLocation.adapter = recentAdapter
        // Passing this routes both clicks into the onClick override below.
        binding.ivBack.setOnClickListener(this)
        binding.ivMaps.setOnClickListener(this)
        loadLocations()

    }

    private fun showShimmer() {
        binding.apply {
            tvNowAddressLocation.gone()
            sflListLocation.showing()
        }
    }

    private fun hideShimmer() {
        binding.apply {
            tvNowAddressLocation.visible()
            sflListLocation.stoped()
        }
    }

    /**
     * homeId is the user id when isLoginUser returns "1" and -1 otherwise; the same value goes to
     * both the locality and the autocomplete requests. The shimmer shown here stays until the
     * locality result arrives or the location permission is denied.
     */
    fun loadLocations() {
        val homeId = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1
        baseActivity?.let {
            apiHelper.getListsAddress(it) { recent ->
                recentList = recent.recent_address
                recentAdapter.insertData(recentList)
                // The whole recent section is hidden when the server returns no recent addresses.
                binding.lineRecentLocation.isVisible = recent.recent_address.isNotEmpty()
            }
            showShimmer()
            binding.lineLiveLocation.visible()
            // When permission is granted, the device position is fetched and then resolved to an
            // address by apiHelper. When it is denied, the shimmer stops and the live-location row
            // is removed.
            PermissionHelper(it).checkLocationBooleanPermission { allow ->
                if (allow) {
                    RouteMap.getNowLocation(it) { latlong ->
                        apiHelper.getLocalityLocation(it ,false, homeId, LatLng(latlong.latitude, latlong.longitude)
                            , {data ->
                                hideShimmer()
                                binding.tvNowAddressLocation.text = data.address
                                // The click handler is attached only after the locality result
                                // arrives, so the row does nothing before then.
                                binding.lineLiveLocation.setOnSafeClickListener { _ ->
                                    val idPlace = if (sourceEntity?.action == "TYPE_EDIT") selectedAddress.place_id else ""
                                    val idAddress = if (sourceEntity?.action == "TYPE_EDIT") selectedAddress.id_address else -1
                                    val idKota = data.id_kota
                                    val namaKota = data.nama_kota

                                    val postData = ListAddressItem(
                                        id_address = idAddress,
                                        place_id = idPlace,
                                        title_address = if (sourceEntity?.action == "TYPE_EDIT") selectedAddress.title_address else data.title_address,
                                        address = data.address,
                                        latitude = latlong.latitude.toString(),
                                        longitude = latlong.longitude.toString(),
                                        note_address = selectedAddress.note_address,
                                        nama_kota = namaKota,
                                        id_kota = idKota
                                    )

                                    // The active ride/food location is set only when the user is
                                    // choosing a location rather than managing saved addresses;
                                    // postData is passed as both arguments.
                                    if (sourceEntity?.action != "TYPE_EDIT" && sourceEntity?.action != "TYPE_ADD") {
                                        apiHelper.setLocationRideFood(true, postData, postData)
                                    }
                                    // The city lookup and the DataStore write run on IO in the
                                    // activity's lifecycleScope, so they are not tied to this
                                    // fragment and keep running after it navigates away.
                                    it.lifecycleScope.launch(Dispatchers.IO) {
                                        val location = GeocoderHelper.getCity(it, postData.latitude.toDouble(), postData.longitude.toDouble())
                                        DataStoreHelper.setLocation(it, postData.address, postData.latitude.toDouble(), postData.longitude.toDouble(), location)
                                    }

                                    EatlineWorkerHelper.activateEatlineWorker(it)
                                    eatlineVM.needRefreshWhenAppears = true

                                    val navControllerLoc = findNavController()

                                    // The "location" flag on the previous entry is set before
                                    // either branch, so the returning screen sees it after both
                                    // navigateAfterSelect and popBackStack.
                                    navControllerLoc.previousBackStackEntry?.savedStateHandle?.set("location", true)

                                    if (sourceEntity?.action == "TYPE_EDIT" || sourceEntity?.action == "TYPE_ADD") {
                                        navigateAfterSelect(postData)
                                    } else {
                                        navControllerLoc.popBackStack()
                                    }
                                }
                            })
                    }
                } else {
                    hideShimmer()
                    binding.lineLiveLocation.gone()
                }
            }
            // The text callback receives the text after the 1000 ms debounce. Only non-blank input
            // longer than two characters searches: "ab" shows the empty state, while "abc" shows
            // the search shimmer and sends a request.
            binding.etSearchLocation.afterTextChangedDebounce(1000L, {
                binding.rvSearchLocation.gone()
                binding.layoutShimmer.shimmerSearch.stoped()
            },{ s ->
                if (s.isNotBlank() && s.length>2) {
                    binding.lineEmptyState.gone()
                    binding.rvSearchLocation.gone()
                    binding.layoutShimmer.shimmerSearch.showing()
                    // Here `it` is still the activity from the outer let, because the result
                    // lambda names its own parameters it1 and it2. The search is biased by the
                    // argument coordinates, not by the device fix.
                    apiHelper.getAutoCompleteLocation(it, false, homeId, s, LatLng(currentLatitude, currentLongitude), { it1, it2 ->
                        showSearchResults(it, it1, it2)
                    })
                } else {
                    binding.lineEmptyState.visible()
                    binding.rvSearchLocation.gone()
                    binding.layoutShimmer.shimmerSearch.gone()
                }
            })
        }
    }
    /**
     * Builds a bundle with the chosen address and the caller entity, waits until resumed plus 100
     * ms, then routes on typeFrom. Some routes use navigation actions with that bundle; the others
     * pass both objects as URL-encoded JSON in a deep link. Every route pops up to its target
     * inclusively, so the target is recreated with the new data instead of being stacked.
     */
    fun navigateAfterSelect(postData: ListAddressItem) {
        lifecycleScope.launchWhenResumed {
            val bundle = Bundle()
            bundle.putSerializable("detail_location", postData)
            bundle.putSerializable("detail_from", sourceEntity)

            delay(100)
            when (sourceEntity?.typeFrom) {
                "history" -> {
                    val navOptions = NavOptions.Builder().setPopUpTo(R.id.navigation_history, true).build()
                    // The history screen additionally receives item_position 1.
                    bundle.putAll(bundleOf("item_position" to 1))
                    findNavController().navigateSafeById(R.id.action_locationListFragment_to_mobile_nav_history, bundle, navOptions)
                }

                "ride" -> {
                    val navOptions = NavOptions.Builder().setPopUpTo(R.id.rideFragment, true).build()
                    findNavController().navigateSafeById(R.id.action_locationListFragment_to_mobile_nav_ride, bundle, navOptions)
                }

                "Food" -> {
                    // Exception navigation - navigate by deeplink
                    try {
                        val navOptions = NavOptions.Builder().setPopUpTo(R.id.foodFragment, true).build()
                        // The matches on typeFrom are case-sensitive, so "Food" matches but "food"
                        // falls through to the home route. keyword is sent empty and
                        // change_location false.
                        val deepLinkUri = "android-app://com.selrizo.lorneto/foodFragment?keyword=&detail_from=${sourceEntity.toJson().urlEncoder(StandardCharsets.UTF_8.toString())}&detail_location=${postData.toJson().urlEncoder(StandardCharsets.UTF_8.toString())}&change_location=false"
                        val request = NavDeepLinkRequest.Builder.fromUri(deepLinkUri.toUri()).build()

                        val navControllerLoc = findNavController()
                        navControllerLoc.previousBackStackEntry?.savedStateHandle?.set("location", true)

                        // Failures while building or following the deep link are printed and sent
                        // to Crashlytics instead of crashing. The action-based routes have no such
                        // guard.
                        findNavController().navigateSafeByDeeplink(request, navOptions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                "Shop" -> {
                    // Exception navigation - navigate by deeplink
                    try {
                        val navOptions = NavOptions.Builder().setPopUpTo(R.id.shopFragment, true).build()
                        val deepLinkUri = "android-app://com.selrizo.lorneto/shopFragment?detail_from=${sourceEntity.toJson().urlEncoder(StandardCharsets.UTF_8.toString())}&detail_location=${postData.toJson().urlEncoder(StandardCharsets.UTF_8.toString())}&change_location=false"
                        val request = NavDeepLinkRequest.Builder.fromUri(deepLinkUri.toUri()).build()

                        val navControllerLoc = findNavController()
                        navControllerLoc.previousBackStackEntry?.savedStateHandle?.set("location", true)

                        findNavController().navigateSafeByDeeplink(request, navOptions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                "checkout" -> {
                    try {
                        val navOptions = NavOptions.Builder().setPopUpTo(R.id.checkoutDetailFragment, true).build()
                        // The checkout deep links carry the entity, the address and false as path
                        // segments in that order, not as query parameters.
                        val deepLinkUri = "android-app://com.selrizo.lorneto/checkout_detail/${sourceEntity.toJson().urlEncoder(StandardCharsets.UTF_8.toString())}/${postData.toJson().urlEncoder(StandardCharsets.UTF_8.toString())}/false"
                        val request = NavDeepLinkRequest.Builder.fromUri(deepLinkUri.toUri()).build()

                        val navControllerLoc = findNavController()
                        // Checkout destinations get "onBackCheckoutPayment" rather than the
                        // "location" flag used by the food and shop routes.
                        navControllerLoc.previousBackStackEntry?.savedStateHandle?.set("onBackCheckoutPayment", true)

                        findNavController().navigateSafeByDeeplink(request, navOptions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                "checkout_shop" -> {
                    try {
                        val navOptions = NavOptions.Builder().setPopUpTo(R.id.shopCheckoutFreeInputFragment, true).build()
                        val deepLinkUri = "android-app://com.selrizo.lorneto/shopCheckoutFreeInputFragment/${sourceEntity.toJson().urlEncoder(StandardCharsets.UTF_8.toString())}/${postData.toJson().urlEncoder(StandardCharsets.UTF_8.toString())}/false"
                        val request = NavDeepLinkRequest.Builder.fromUri(deepLinkUri.toUri()).build()

                        val navControllerLoc = findNavController()
                        navControllerLoc.previousBackStackEntry?.savedStateHandle?.set("onBackCheckoutPayment", true)

                        findNavController().navigateSafeByDeeplink(request, navOptions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                "ride_location" -> {
                    val navOptions = NavOptions.Builder().setPopUpTo(R.id.locationFragment, true).build()
                    findNavController().navigateSafeById(R.id.action_locationListFragment_to_locationFragment2, bundle, navOptions)
                }

                "courier_location" -> {
                    val navOptions = NavOptions.Builder().setPopUpTo(R.id.locationChangeFragment, true).build()
                    findNavController().navigateSafeById(R.id.action_locationListFragment_to_locationChangeFragment2, bundle, navOptions)
                }

                "show_all" -> {
                    val navOptions = NavOptions.Builder().setPopUpTo(R.id.locationListAllFragment, true).build()
                    findNavController().navigateSafeById(R.id.action_locationListFragment_to_locationListAllFragment, bundle, navOptions)
                }

                else -> {
                    // This also covers a null typeFrom and any unknown value, sending the user to
                    // home.
                    val navOptions = NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
                    findNavController().navigateSafeById(R.id.action_locationListFragment_to_navigation_home, bundle, navOptions)
                }
            }
        }
    }

    fun saveSelectedLocation(act: Activity, entity: PredictionsItem) {
        val latLong = entity.location.split(",")
        val latitude = latLong[0]
        val longitude = latLong[1]
        val idPlace = if (sourceEntity?.action == "TYPE_EDIT") selectedAddress.place_id else ""
        val idAddress = if (sourceEntity?.action == "TYPE_EDIT") selectedAddress.id_address else -1
        val idKota = entity.id_kota
        val namaKota = entity.nama_kota

        val postData = ListAddressItem(
            id_address = idAddress,
            place_id = idPlace,
            title_address = if (sourceEntity?.action == "TYPE_EDIT") selectedAddress.title_address else entity.location_name,
            address = entity.address,
            latitude = latitude,
            longitude = longitude,
            note_address = selectedAddress.note_address,
            nama_kota =  namaKota,
            id_kota = idKota,
        )

        // The same edit/add rule as the live-location row applies. Unlike that row, this path
        // always ends in navigateAfterSelect, even when the action is neither edit nor add.
        if (sourceEntity?.action != "TYPE_EDIT" && sourceEntity?.action != "TYPE_ADD") {
            apiHelper.setLocationRideFood(true, postData, postData)

        }
        // The lookup and write use this fragment's lifecycleScope, whereas the live-location path
        // uses the activity's.
        lifecycleScope.launch(Dispatchers.IO) {
            val location = GeocoderHelper.getCity(act, postData.latitude.toDouble(), postData.longitude.toDouble())
            DataStoreHelper.setLocation(act, postData.address, postData.latitude.toDouble(), postData.longitude.toDouble(), location)
        }
        EatlineWorkerHelper.activateEatlineWorker(act)
        eatlineVM.needRefreshWhenAppears = true
        navigateAfterSelect(postData)
    }


    /**
     * Coordinates are parsed from strings; a null address gives 0.0 for both, and a non-numeric
     * string throws NumberFormatException. detail_from is passed on so the map picker keeps the
     * same caller context.
     */
    fun openLocationPicker(loca: ListAddressItem?) {
        val bundle = Bundle()
        bundle.putDouble("latitude_location", loca?.latitude?.toDouble() ?: 0.0)
        bundle.putDouble("longitude_location", loca?.longitude?.toDouble() ?: 0.0)
        bundle.putSerializable("detail_location", loca)
        bundle.putSerializable("detail_from", sourceEntity)
        findNavController().navigateSafeById(R.id.action_locationListFragment_to_locationPickMapFragment,bundle )
    }

    /**
     * A new adapter is created for every successful response, replacing the previous results. On a
     * non-success code the list stays visible with its old adapter, and the server message is
     * shown in a snackbar.
     */
    fun showSearchResults(act: Activity, response: AutoCompleteResponse, code: Int) {
        if (code == RC().SUCCESS) {
            binding.rvSearchLocation.visible()
            binding.layoutShimmer.shimmerSearch.stoped()
            val data = response.data.predictions
            locationSearchAdapter = LocationSearchAdapter(act, data, object : LocationSearchAdapter.Callback {
                override fun onClickListLocation(view: View, entity: PredictionsItem) {
                    // "0,0" marks a prediction without coordinates. The address is geocoded first,
                    // and a copy of the prediction with the resolved "lat,lng" is saved; every
                    // other field is carried over unchanged.
                    if (entity.location == "0,0") {
                        RouteMap.getLatLonLocation(act, entity.address, {
                            logError("${it.latitude} __ ${it.longitude}")
                            saveSelectedLocation(act, PredictionsItem(entity.location_name, entity.address, entity.distance_km, "${it.latitude},${it.longitude}", entity.distance_m, entity.place_id, entity.nama_kota, entity.id_kota))
                        })
                    } else {
                        saveSelectedLocation(act, entity)
                    }
                }
            })
            binding.rvSearchLocation.adapter = locationSearchAdapter
        } else {
            binding.rvSearchLocation.visible()
            binding.layoutShimmer.shimmerSearch.stoped()
            UIExtensions.showSnackBar(act, response.message)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back) {
            onBack()
        } else if (v?.id == R.id.iv_maps) {
            // If either argument coordinate is exactly 0.0, the picker opens at a fixed built-in
            // place instead of selectedAddress.
            if (currentLatitude == 0.0 || currentLongitude == 0.0) {
                val latLng = LatLng(-7.2913468, 112.7398218)
                openLocationPicker(ListAddressItem(title_address = "Taman Bungkul", address = "Jl. Taman Bungkul, Darmo, Kec. Wonokromo, Kota SBY, Jawa Timur 60241", latitude = latLng.latitude.toString(), longitude = latLng.longitude.toString()))
            } else {
                openLocationPicker(selectedAddress)
            }
        } else {
            super.onClick(v)
        }
    }

    /**
     * The recent address is repackaged as a PredictionsItem, with distances "0" and 0.0, so it
     * follows the same save-and-navigate path as a search result.
     */
    override fun onClickRecentLocation(view: View, entity: RecentAddressItem) {
        baseActivity?.let {
            saveSelectedLocation(it, PredictionsItem(entity.title_address, entity.address, "0", "${entity.latitude},${entity.longitude}", 0.0, entity.place_id, entity.nama_kota, entity.id_kota))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        baseActivity?.let {
            StatusBar.changeToLightStatusBar(it)
        }
        // The view model is scoped to this fragment, while eatlineVM is shared with the activity.
        locationListViewModel = ViewModelProvider(this).get(LocationListViewModel::class.java)
        binding = FragmentLocationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here rather than in onCreateView because setupUI needs viewLifecycleOwner,
        // which exists only once the view has been created.
        readArguments()
    }

}
