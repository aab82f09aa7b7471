package com.selrizo.eatline.posting.fragments

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline.R
import com.selrizo.eatline.databinding.DialogInfoLocationBinding
import com.selrizo.eatline.posting.activities.EatlineDetailLocationActivity
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.HomeType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject

class EatlineDetailLocationFragment() : BottomSheetDialogFragment(), OnMapReadyCallback {
    val apiHelper: ApiHelper by inject()
    val analyticsPageName = "bottom_sheet_eatline_location"

    /**
     * post must be assigned before onViewCreated, because that method reads it. The no-argument
     * constructor leaves it unset.
     */
    constructor(currentUserId: String, post: EatlinePosting) : this() {
        this.post = post
        this.currentUserId = currentUserId
    }

    var currentUserId: String = ""

    private lateinit var currentDialog: BottomSheetDialog
    var marker: Marker? = null

    lateinit var post: EatlinePosting
    private lateinit var binding: DialogInfoLocationBinding

    private lateinit var mMap: GoogleMap

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        currentDialog = dialogInterface as BottomSheetDialog
        val bottomSheetDialog = dialogInterface

        // Get our layout and its bottom sheet behavior
        val frameLayout = bottomSheetDialog.findViewById<FrameLayout>(
            MaterialR.id.design_bottom_sheet
        )
        // If the container is not found, the sheet keeps its default collapsed state.
        if (frameLayout != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from<View?>(
                frameLayout
            )
            // expand the sheet
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Returning true consumes the click, so the map's default marker handling (info window and
     * camera move) does not run.
     */
    private fun onMarkerClicked(marker: Marker): Boolean {
        pickLocation()
        return true
    }

    /**
     * The camera always idles on the post's coordinate, so the marker is moved there and made
     * visible each time the camera settles.
     */
    private fun onCameraIdle(location: LatLng) {
        marker?.position = location
        marker?.isVisible = true
    }

    private fun onMapClicked(location: LatLng) {
        pickLocation()
    }

    private fun onAddressClicked(it: View?) {
        pickLocation()
    }

    private fun onRideButtonClicked(view: View?) {
        // The sheet stays until the ride page opens: its lifecycle runs the steps after the address
        // lookup, and a dismissed sheet's never resumes.
        checkRideAccessAndNavigate(
            post,
            ActivitiesManager.getInstance().rideCheckoutPage
        )
    }

    /**
     * Checks if the "Ride" feature is accessible and, if so, prepares the ride
     * locations and navigates to the specified destination.
     *
     * This function performs the following steps in order:
     * 1. Ensures the host activity instance is not null.
     * 2. Verifies that the application's home configuration menu is not empty.
     * 3. Finds the "Ride" module in the menu list.
     * 4. Shows a "coming soon" dialog if the "Ride" module is marked as coming soon or has type "1".
     * 5. Otherwise runs the guest check, then requests location permissions.
     * 6. Resolves the user's current address, stores the pickup and drop-off locations,
     *    logs the pick event and navigates to the provided [destination].
     *
     * @param post The post whose merchant location is used as the drop-off location.
     * @param destination A string URI for the navigation destination.
     *                    If null or blank, nothing happens after the guest check.
     */
    private fun checkRideAccessAndNavigate(post: EatlinePosting, destination: String?) {
        // 1. Get the hosting activity instance. If null, we can't show any dialogs, so exit.
        val activity = activity ?: return

        // Get the configuration for the app's home menu.
        val configHomeMenu = apiHelper.homeConfig.menu

        // 2. Main logic block: only proceed if the menu configuration is not empty.
        if (configHomeMenu.isNotEmpty()) {
            // 3. Find the specific "Ride" menu item in a case-insensitive way.
            val config =
                configHomeMenu.find { it.title.lowercase().contains("Ride".lowercase()) }

            // 4. Check if the "Ride" feature is disabled (coming soon or type "1").
            if (config != null &&
                (config.type == HomeType.SOON.value ||
                        config.type == "1")
            ) {
                // If so, show a "coming soon" dialog and exit the function.
                ErrorHelper().dialogSoonFiture(activity, "Ride", config.imageBig)
                // A disabled Ride item stops the flow here, before the guest check and the
                // permission request.
                return
            }

            // 5. Let the guest check decide whether to continue.
            apiHelper.checkAsGuestDialog(activity) {
                // 6. Main action block: only proceed if a valid navigation destination is provided.
                if (destination?.isNotBlank() == true) {
                    // Initialize the helper for checking permissions.
                    val permissionHelper = PermissionHelper(activity)

                    // Check for location permissions, requesting them if necessary.
                    permissionHelper.requestLocationPermissions { isLocationEnabled ->
                        val periodicDataLocation = apiHelper.dataLocationPeriodic
                        val originDataLocation = apiHelper.dataLocationOrigin

                        // The periodic location is read as a "lat,lng" string and needs at least
                        // two numeric parts. For example, "-6.5,106.8" becomes LatLng(-6.5,
                        // 106.8).
                        val checkedLatLong = periodicDataLocation.split(",")
                        val latLng = LatLng(
                            checkedLatLong[0].toDouble(),
                            checkedLatLong[1].toDouble()
                        )

                        // The user id must parse as an Int. Otherwise toInt throws before any
                        // address lookup starts.
                        apiHelper.getAddrByLatLon(
                            activity, true, apiHelper.dataUser.id_user.toInt(), latLng
                        ) { it ->
                            // Launch a coroutine tied to the Fragment's lifecycle.
                            // `launchWhenResumed` ensures that the work is only executed
                            // when the Fragment is in the RESUMED state.
                            lifecycleScope.launchWhenResumed {

                                // Each pickup field below prefers the stored origin location and
                                // falls back to the geocoded result only when the origin field is
                                // unset. Unset means an empty string, the text "0.0", or an id of
                                // 0.
                                var pickLocation = ""
                                if (originDataLocation.title_address.length > 0) {
                                    pickLocation = originDataLocation.title_address
                                } else {
                                    pickLocation = RouteMap.getLocalityByAddress(
                                        it.address
                                    )
                                }

                                var address = ""
                                if (originDataLocation.address.length > 0) {
                                    address = originDataLocation.address
                                } else {
                                    address = it.address
                                }

                                var lat = ""
                                // The comparison is on the string, so "0.0" counts as unset but
                                // "0" or "0.00" do not.
                                if (originDataLocation.latitude != "0.0") {
                                    lat = originDataLocation.latitude
                                } else {
                                    lat = it.location.lat
                                }

                                var lng = ""
                                if (originDataLocation.longitude != "0.0") {
                                    lng = originDataLocation.longitude
                                } else {
                                    lng = it.location.lng
                                }

                                var idKOta = 0
                                if (originDataLocation.id_kota != 0) {
                                    idKOta = originDataLocation.id_kota
                                } else {
                                    idKOta = it.id_kota
                                }

                                var namaKota = ""
                                if (originDataLocation.nama_kota.length > 0) {
                                    namaKota = originDataLocation.nama_kota
                                } else {
                                    namaKota = it.nama_kota
                                }

                                val pick = ListAddressItem(
                                    title_address = pickLocation,
                                    address = address,
                                    latitude = lat,
                                    longitude = lng,
                                    nama_kota = namaKota,
                                    id_kota = idKOta,
                                    is_location_origin = true
                                )
                                // The drop-off has no city name or id, and its coordinates come
                                // from the post's numeric fields.
                                val dropoff = ListAddressItem(
                                    title_address = post.merchant_name,
                                    address = post.location_name,
                                    latitude = post.latitude.toString(),
                                    longitude = post.longitude.toString(),
                                    is_location_origin = false
                                )
                                // Stored payment data is cleared before the new pickup and
                                // drop-off are saved.
                                apiHelper.removeDataPayment()
                                // The flag picks the slot, with true for the pickup and false for
                                // the drop-off.
                                apiHelper.setLocationRide(true, pick)
                                apiHelper.setLocationRide(false, dropoff)
                                // The analytics event tags the page name and the picked post's
                                // server id.
                                val browseProps = Device.getDeviceInfoMap(binding.root.context)
                                browseProps["page"] = analyticsPageName
                                browseProps["picked_item_id"] = post.serverId
                                browseProps["status"] = "merchant_location_picked"
                                FirebaseHelper.sendLogEventMap(
                                    binding.root.context,
                                    apiHelper,
                                    "user_pick_item",
                                    browseProps
                                )

                                delay(100L)

                                try {
                                    // Navigation runs after the dismiss. Any exception from
                                    // building or following the deep link is reported to
                                    // Crashlytics and not rethrown.
                                    dismissAllowingStateLoss()
                                    val deepLink = destination.toUri()
                                    val request = NavDeepLinkRequest.Builder
                                        .fromUri(deepLink)
                                        .build()
                                    findNavController().navigate(request)
                                } catch (e: Exception) {
                                    com.selrizo.eatline_core.helpers.FirebaseHelper.sendCrashlytics(e)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Request code 5502 matches pickLocation. For that code the ride flow resumes only on
     * RESULT_OK with a true "gotoride" extra. Any other result for 5502 is dropped and is not
     * passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            EatlineDetailLocationActivity.REQ_CODE -> if (resultCode == Activity.RESULT_OK)
                data?.getBooleanExtra("gotoride", false)?.let {
                    if (it) {
                        checkRideAccessAndNavigate(
                            post,
                            ActivitiesManager.getInstance().rideCheckoutPage
                        )
                    }
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog with that
        // theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container exists only once the dialog is shown, so expanding is done in
        // the show listener.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            expandBottomSheet(
                dialogInterface
            )
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInfoLocationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap

        val coor = LatLng(post.latitude.toDouble(), post.longitude.toDouble())
        marker = googleMap.addMarker(
            MarkerOptions()
                .position(coor)
                .icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker)
                )
        )
        // A marker tap opens the picker the same way a map tap does.
        googleMap.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { marker: Marker? ->
            this.onMarkerClicked(
                marker!!
            ) == true
        })
        // Clearing these listeners leaves map clicks, marker clicks and camera idle as the only
        // reactions.
        googleMap.setOnInfoWindowClickListener(null)
        googleMap.setOnCircleClickListener(null)
        googleMap.setOnPoiClickListener(null)
        googleMap.setOnPolygonClickListener(null)
        googleMap.setOnPolylineClickListener(null)
        googleMap.setOnMyLocationButtonClickListener(null)
        googleMap.setOnInfoWindowLongClickListener(null)
        googleMap.setOnGroundOverlayClickListener(null)
        googleMap.setOnMyLocationClickListener(null)
        googleMap.setOnMapLongClickListener(null)
        val uiSettings = googleMap.uiSettings
        uiSettings.isMapToolbarEnabled = false
        // With gestures off, the map is a fixed preview and taps go to the picker.
        uiSettings.setAllGesturesEnabled(false)
        uiSettings.isZoomControlsEnabled = false

        // The options open the map at zoom 10. This move jumps it to zoom 16 once the map is
        // ready.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(coor, 16f)
        )
        googleMap.setOnCameraIdleListener(
            GoogleMap.OnCameraIdleListener { this@EatlineDetailLocationFragment.onCameraIdle(coor) })
        googleMap.setOnMapClickListener(GoogleMap.OnMapClickListener { location: LatLng -> this.onMapClicked(location) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rasoMap = LatLng(post.latitude.toDouble(), post.longitude.toDouble())
        val cameraPosition = CameraPosition.builder()
            .target(rasoMap)
            .zoom(10f)
            .build()
        val mapBox = GoogleMapOptions()
            .camera(cameraPosition)
        val supportMapFragment =
            SupportMapFragment.newInstance(mapBox)
        supportMapFragment.getMapAsync(this)
        // The child map fragment is added only while this fragment is attached, since
        // childFragmentManager needs a host.
        if (isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.mapPickMap, supportMapFragment)
                .commit()
        }

        binding.name.text = post.merchant_name
        binding.tvMerchantAddressCustom.text = post.location_name

        binding.layoutAddressDetail.setOnClickListener { this.onAddressClicked(it) }
        binding.btnToRide.setOnClickListener(View.OnClickListener { that: View? ->
            this.onRideButtonClicked(
                that
            )
        })

        "onViewCreated: ${post.toJson()}"
    }

    fun pickLocation() {
        val intent = Intent(activity, EatlineDetailLocationActivity::class.java)
        // The picker starts at the same coordinate the map marker shows.
        intent.putExtra("latitude", post.latitude.toDouble())
        intent.putExtra("longitude", post.longitude.toDouble())
        startActivityForResult(intent, EatlineDetailLocationActivity.REQ_CODE)
    }
}
