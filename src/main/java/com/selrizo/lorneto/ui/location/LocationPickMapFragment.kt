/*
 * Lets the user move a map to a point, offers server-suggested addresses for the centre each time
 * the camera settles, and returns the chosen address to the screen that opened this one.
 * onViewCreated reads the arguments, wires the buttons and adds a map fragment; its onMapReady
 * installs the camera-idle listener and moves to the start point. Each settle runs fetchAddresses,
 * which clears the choice and disables next until results arrive. selectAddress then builds the
 * result, and navigateAfterSelect routes it by typeFrom.
 */
package com.selrizo.lorneto.ui.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.ui.adapter.LocationRecommendedAdapter
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentLocationPickMapBinding
import com.selrizo.lorneto.utils.Status
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.nio.charset.StandardCharsets

/**
 * Picks a location on the map. Addresses near the map centre are offered when the camera stops;
 * "next" takes the chosen one and returns it to the screen named by detail_from, the way the
 * location list does.
 */
class LocationPickMapFragment : BaseFragment(), OnMapReadyCallback {

    private lateinit var binding: FragmentLocationPickMapBinding

    private var map: GoogleMap? = null

    /**
     * Stays a default entity when detail_from is absent or not a CustomeEntity; its action and
     * typeFrom decide how the result is built and where it goes.
     */
    private var sourceEntity = CustomeEntity()

    /**
     * Always supplies the note; it supplies the id, place id and title only when editing.
     */
    private var selectedAddress = ListAddressItem()

    /**
     * (0, 0) means no start point was given, and onMapReady then centres on the device location
     * instead.
     */
    private var startLatLng = LatLng(0.0, 0.0)

    /**
     * The suggestion that next submits; cleared at the start of every fetch, so it never outlives
     * the camera position it came from.
     */
    private var pickedAddress: ListAddressByLoonglatItem? = null

    /**
     * Lazy, so requireContext first runs in onViewCreated, while the fragment is attached. Both
     * callbacks set the choice, so a tap and the adapter's initData call both change what next
     * submits.
     */
    private val recommendedAdapter: LocationRecommendedAdapter by lazy {
        LocationRecommendedAdapter(requireContext(), object : LocationRecommendedAdapter.Callback {
            override fun onClickRecommended(pos: Int, entity: ListAddressByLoonglatItem) {
                pickedAddress = entity
            }

            override fun initData(pos: Int, entity: ListAddressByLoonglatItem) {
                pickedAddress = entity
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationPickMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            (args.getSerializable("detail_from") as? CustomeEntity)?.let { sourceEntity = it }
            (args.getSerializable("detail_location") as? ListAddressItem)?.let { selectedAddress = it }
            // Missing coordinates read as 0.0, which matches the no-start-point value.
            startLatLng = LatLng(args.getDouble("latitude_location", 0.0), args.getDouble("longitude_location", 0.0))
        }
        binding.layoutMapBottom.rvRecommendedLocation.layoutManager = LinearLayoutManager(requireContext())
        binding.layoutMapBottom.rvRecommendedLocation.adapter = recommendedAdapter
        binding.fabBack.setOnSafeClickListener { findNavController().navigateUp() }
        binding.fabMylocation.setOnSafeClickListener {
            baseActivity?.locationOfInterest { latLng -> map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f)) }
        }
        binding.btnClickMap.setOnSafeClickListener { map?.let { fetchAddresses(it.cameraPosition.target) } }
        binding.mbBtnNext.setOnSafeClickListener { pickedAddress?.let { selectAddress(it) } }
        binding.mbBtnNext.isEnabled = false
        val mapFragment = SupportMapFragment.newInstance()
        // commitNow adds the map fragment synchronously, so it is in place before getMapAsync is
        // called.
        childFragmentManager.beginTransaction().replace(R.id.pick_maps_location, mapFragment).commitNow()
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isRotateGesturesEnabled = false
        // Every settle triggers a fetch, including the one after the first camera move below and
        // after each my-location animation.
        googleMap.setOnCameraIdleListener { fetchAddresses(googleMap.cameraPosition.target) }
        // Only an exact (0.0, 0.0) counts as missing. With no activity, no camera move happens and
        // the map keeps its default view.
        if (startLatLng.latitude == 0.0 && startLatLng.longitude == 0.0) {
            baseActivity?.locationOfInterest { latLng -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f)) }
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 16f))
        }
    }

    private fun fetchAddresses(latLng: LatLng) {
        val act = baseActivity ?: return
        binding.layoutMapBottom.layoutShimmer.shimmerSearch.showing()
        // Reset before the request, so next cannot submit an address from the old centre while
        // loading or after a failure.
        binding.mbBtnNext.isEnabled = false
        pickedAddress = null
        // A guest sends user id 0; isLoginUser returns text, and only "1" counts as logged in.
        val userId = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else 0
        val form = AutoCompleteForm(apiHelper.getBaseForm(act), userId, latitude = "${latLng.latitude}", longitude = "${latLng.longitude}")
        mainVM.postAddressByLonglats(apiHelper.tokenGlobal, form).observe(viewLifecycleOwner) { result ->
            if (result.status == Status.LOADING) return@observe
            binding.layoutMapBottom.layoutShimmer.shimmerSearch.stoped()
            val addresses = result.data?.data?.longlats.orEmpty()
            // An error and an empty list both hide the list and show a snackbar, leaving next
            // disabled.
            if (result.status == Status.SUCCESS && addresses.isNotEmpty()) {
                binding.layoutMapBottom.rvRecommendedLocation.visible()
                recommendedAdapter.addList(addresses)
                // The first suggestion is chosen by default, so next works without a tap.
                pickedAddress = addresses[0]
                binding.mbBtnNext.isEnabled = true
            } else {
                binding.layoutMapBottom.rvRecommendedLocation.gone()
                UIExtensions.showSnackBar(act, "Rekomendasi tidak ditemukan")
            }
        }
    }

    /**
     * Only an edit keeps the address id and place; a pick made outside editing or adding also
     * becomes the ride and food location.
     */
    private fun selectAddress(entity: ListAddressByLoonglatItem) {
        // Any action other than TYPE_EDIT gives id -1 and takes the place id and title from the
        // suggestion.
        val isEdit = sourceEntity.action == "TYPE_EDIT"
        // The title is the text before the first comma: "Jalan Mawar 5, Bandung" gives "Jalan
        // Mawar 5". An address without commas is used whole.
        val postData = ListAddressItem(
            id_address = if (isEdit) selectedAddress.id_address else -1,
            place_id = if (isEdit) selectedAddress.place_id else entity.place_id,
            title_address = if (isEdit) selectedAddress.title_address else entity.address.split(",").first(),
            address = entity.address,
            latitude = entity.location.lat,
            longitude = entity.location.lng,
            note_address = selectedAddress.note_address,
            nama_kota = entity.nama_kota,
            id_kota = entity.id_kota,
        )
        // TYPE_ADD and TYPE_EDIT skip this; any other action stores postData as both the ride and
        // the food location.
        if (sourceEntity.action != "TYPE_EDIT" && sourceEntity.action != "TYPE_ADD") {
            apiHelper.setLocationRideFood(true, postData, postData)
        }
        navigateAfterSelect(postData)
    }

    private fun navigateAfterSelect(postData: ListAddressItem) {
        // Suspends until the fragment is resumed, so a selection made while paused is carried out
        // on return.
        lifecycleScope.launchWhenResumed {
            val bundle = bundleOf("detail_location" to postData, "detail_from" to sourceEntity)
            delay(100)
            val nav = findNavController()
            // Both entities are turned into JSON and URL-encoded as UTF-8 so they can sit in
            // deep-link query values and path segments.
            val from = sourceEntity.toJson().urlEncoder(StandardCharsets.UTF_8.toString())
            val location = postData.toJson().urlEncoder(StandardCharsets.UTF_8.toString())
            fun byLink(popTo: Int, flag: String, uri: String) {
                // Before navigating, the flag is set to true on the back-stack entry below this
                // one, where that screen can read it from its SavedStateHandle.
                nav.previousBackStackEntry?.savedStateHandle?.set(flag, true)
                nav.navigateSafeByDeeplink(
                    NavDeepLinkRequest.Builder.fromUri(uri.toUri()).build(),
                    NavOptions.Builder().setPopUpTo(popTo, true).build()
                )
            }
            // Navigates with the shared bundle, popping back to and including popTo first.
            fun byAction(action: Int, popTo: Int) =
                nav.navigateSafeById(action, bundle, NavOptions.Builder().setPopUpTo(popTo, true).build())
            // Matching is exact and case sensitive: "Food" and "Shop" are capitalized while the
            // others are lower case. Any other value goes to home.
            when (sourceEntity.typeFrom) {
                "history" -> {
                    // Put into the shared bundle before byAction reads it; only the history route
                    // carries item_position.
                    bundle.putInt("item_position", 1)
                    byAction(R.id.action_locationPickMapFragment_to_mobile_nav_history, R.id.navigation_history)
                }
                "ride" -> byAction(R.id.action_locationPickMapFragment_to_mobile_nav_ride, R.id.rideFragment)
                "ride_location" -> byAction(R.id.action_locationPickMapFragment_to_locationFragment2, R.id.locationFragment)
                "courier_location" -> byAction(R.id.action_locationPickMapFragment_to_locationChangeFragment2, R.id.locationChangeFragment)
                "show_all" -> byAction(R.id.action_locationPickMapFragment_to_locationListAllFragment, R.id.locationListAllFragment)
                "Food" -> byLink(
                    R.id.foodFragment, "location",
                    "android-app://com.selrizo.lorneto/foodFragment?keyword=&detail_from=$from&detail_location=$location&change_location=false"
                )
                "Shop" -> byLink(
                    R.id.shopFragment, "location",
                    "android-app://com.selrizo.lorneto/shopFragment?detail_from=$from&detail_location=$location&change_location=false"
                )
                "checkout" -> byLink(
                    R.id.checkoutDetailFragment, "onBackCheckoutPayment",
                    "android-app://com.selrizo.lorneto/checkout_detail/$from/$location/false"
                )
                "checkout_shop" -> byLink(
                    R.id.shopCheckoutFreeInputFragment, "onBackCheckoutPayment",
                    "android-app://com.selrizo.lorneto/shopCheckoutFreeInputFragment/$from/$location/false"
                )
                else -> byAction(R.id.action_locationPickMapFragment_to_navigation_home, R.id.navigation_home)
            }
        }
    }
}
