/*
 * Lets the user recommend a place by typing its name, choosing a location and confirming it, then
 * returns the place to the calling screen as a MerchantModel. onCreate seeds
 * currentLat/currentLong and the address text from the stored user, then adds a map fragment.
 * onResume asks that fragment for its map, and onMapReady draws a marker at the current
 * coordinates. Taps on the map or the address row open SelectLocationActivity, and its result
 * overwrites the coordinates and the address. The save button checks the name, shows a
 * confirmation dialog, and saveMerchant sets the result and finishes.
 */
package com.selrizo.content_creator.merchant.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Toast
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ActivityRecomMerchantBinding
import com.selrizo.content_creator.databinding.FragmentDialogRecomMerchantBinding
import com.selrizo.content_creator.prepare.activities.SelectLocationActivity
import com.selrizo.eatline_core.activities.BaseAppBarActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.TypingAnalyticsHelper
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.eatline_resto.models.MerchantModel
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
import java.util.Locale
import timber.log.Timber

class RecomMerchantActivity : BaseAppBarActivity(), OnMapReadyCallback {

    override val activityTitle: String get() = "Rekomendasi Tempat"

    override val activitySubTitle: String? get() = null

    lateinit var binding: ActivityRecomMerchantBinding
    /**
     * Each read inflates a new binding and replaces the binding field, so binding and appbar only
     * refer to the views of the most recent read.
     */
    override val layout: View get() {
        binding = ActivityRecomMerchantBinding.inflate(layoutInflater)
        return binding.root
    }

    override val appbar: View get() = binding.incABRecMerchant.appbarEatline


    var typingAnalyticsHelper: TypingAnalyticsHelper? = null
    lateinit var supportMapFragment: SupportMapFragment

    /**
     * Default coordinates used until the stored user or the picker result replaces them;
     * onActivityResult reuses the same values as fallbacks.
     */
    var currentLat: Double = -7.9781155
    var currentLong: Double = 112.6692863

    /**
     * Set by extractAddress and by the picker result.
     */
    var fullAddress: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // If there is no stored user, or anything in this block throws, the map fragment is
            // never added and onResume skips the map.
            DataStoreHelper.getEatlineUserAwait(this)?.let { eatlineUser ->
                currentLat = eatlineUser.location_latitude
                currentLong = eatlineUser.location_longitude
                binding.shimmerMerchantNameCustom.visibility = View.VISIBLE
                try {
                    // Requests at most one reverse-geocoding result for the Indonesian locale. If
                    // this throws or finds nothing, the address stays empty and the shimmer stays
                    // visible, because only extractAddressTitle hides it.
                    Geocoder(this, Locale("in", "ID")).getFromLocation(
                        eatlineUser.location_latitude,
                        eatlineUser.location_longitude,
                        1
                    )?.firstOrNull()?.let {
                        extractAddress(it)
                        binding.tvMerchantAddressCustom.isSelected = true
                    }
                } catch (exc: Exception) {
                    Timber.e(exc)
                }

                // This starting camera is only shown until onMapReady moves the camera to the
                // current coordinates at zoom 16.
                val cameraPosition = CameraPosition.builder()
                    .target(LatLng(-6.2293867, 106.6894289))
                    .zoom(10F)
                    .build()

                val googleMapOptions = GoogleMapOptions().camera(cameraPosition)
                // The fragment is added here, but its map is only requested in onResume, which
                // runs after onCreate.
                supportMapFragment = SupportMapFragment.newInstance(googleMapOptions)
                supportFragmentManager.beginTransaction()
                    .add(R.id.mapPickMap, supportMapFragment)
                    .commit()
            }
        } catch (exc: Exception) {
            Timber.e(exc)
        }

        binding.layoutAddressDetail.setOnClickListener {
            pickLocation()
        }
        // The analytics helper is created on the first edit with this screen's event names, and
        // every later edit passes it the full current text.
        binding.etMerchantName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val merchantName = binding.etMerchantName.text.toString()
                if (typingAnalyticsHelper == null) {
                    typingAnalyticsHelper = TypingAnalyticsHelper(
                        this@RecomMerchantActivity,
                        "recom_merchant_info",
                        "name_inserted",
                        "name_removed"
                    )
                }
                typingAnalyticsHelper?.processAnalytics(merchantName)
            }

            override fun afterTextChanged(s: Editable?) {
                // do nothing
            }
        })
        // Only the trimmed name must be non-blank; an empty address is still accepted.
        binding.btnSaveRecMerchant.setOnClickListener {
            val merchantName = binding.etMerchantName.text.toString().trim()
            if (merchantName.isNotBlank()) {
                showCustomDialog()
            } else {
                Toast.makeText(this, "Masukkan nama lokasi!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Draws the marker and turns the map into a preview whose taps only open the location picker.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val currentLocation = LatLng(
            currentLat,
            currentLong
        )

        marker = googleMap.addMarker(
            MarkerOptions()
                .position(currentLocation)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker))
        )
        googleMap.setOnMarkerClickListener {
            pickLocation()
            true
        }
        // Clears the other map listeners so that only the marker and map-click handlers below
        // react to touches.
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
        // Disabling all gestures keeps the camera fixed on the chosen point.
        uiSettings.setAllGesturesEnabled(false)
        uiSettings.isZoomControlsEnabled = false

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 16f))
        // Once the camera settles, the marker is put back at the location captured in this call.
        googleMap.setOnCameraIdleListener {
            marker?.position = currentLocation
            marker?.isVisible = true
        }
        googleMap.setOnMapClickListener {
            pickLocation()
        }
    }

    /**
     * Reads the picker's "address", "lat" and "long" extras; a missing coordinate falls back to
     * the defaults. The map is not redrawn here, because onResume re-requests it when this screen
     * returns to the foreground.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SelectLocationActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        fullAddress =
                            data.getStringExtra("address") ?: ""
                        binding.tvMerchantAddressCustom.text = fullAddress
                        currentLat = data.getDoubleExtra(
                            "lat",
                            -7.9781155
                        )
                        currentLong = data.getDoubleExtra(
                            "long",
                            112.6692863
                        )
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val REQ_CODE: Int = 20002
    }

    fun pickLocation() {
        val intent = Intent(this, SelectLocationActivity::class.java)

        // Coordinates are passed only when both are non-zero; if either is exactly 0.0, the picker
        // opens with no starting point.
        if (currentLat != 0.0 && currentLong != 0.0) {
            intent.putExtra("latitude", currentLat)
            intent.putExtra("longitude", currentLong)
        }

        startActivityForResult(intent, SelectLocationActivity.REQ_CODE)
    }

    /**
     * location_name is taken from the displayed address text rather than fullAddress, so a name
     * filled by geocoding holds only the first address line.
     */
    fun saveMerchant() {
        val intent = Intent()
        intent.putExtra(
            "recommended_merchant",
            MerchantModel().apply {
                merchant_name = binding.etMerchantName.text.toString().trim()
                location_name = binding.tvMerchantAddressCustom.text.toString().trim()
                latitude = currentLat
                longitude = currentLong
            }
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * If building the dialog throws, the error is logged and nothing is shown; a failure in show()
     * itself is ignored.
     */
    fun showCustomDialog() {
        val dialog: Dialog
        try {
            val dialogBinding = FragmentDialogRecomMerchantBinding.inflate(
                layoutInflater,
                null,
                false
            )
            dialog = Dialog(this)
            dialog.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                setContentView(dialogBinding.root)
                setCancelable(true)

                // The dialog is the screen width minus the _36sdp dimension; for example, a 1080
                // px screen with a 108 px dimension gives 972 px.
                var width = resources.displayMetrics.widthPixels
                width -= resources.getDimensionPixelSize(com.selrizo.eatline_core.R.dimen._36sdp)
                dialogBinding.layoutDialog.layoutParams.width = width
                dialogBinding.layoutDialog.requestLayout()
            }

            dialogBinding.tvDialogMessage.setTextOrHide(
                "Nama Lokasi: ${binding.etMerchantName.text.toString().trim()}" +
                        "\n\nAlamat : ${binding.tvMerchantAddressCustom.text.toString().trim()}"
            )

            dialogBinding.btnDialogNegative.setOnClickListener {
                try {
                    dialog.dismiss()
                } catch (exc: Exception) {
                    // do nothing
                }
            }
            // saveMerchant calls finish() before the dismiss, so the dismiss is guarded by
            // try/catch.
            dialogBinding.btnDialogPositive.setOnClickListener {
                saveMerchant()
                try {
                    dialog.dismiss()
                } catch (exc: Exception) {
                    // do nothing
                }
            }
        } catch (exc: Exception) {
            Timber.e("$exc")
            return
        }

        try {
            dialog.show()
        } catch (exc: Exception) {
            // do nothing
        }
    }

    /**
     * Joins the first address line with the detail parts. For example, line "Main St 1",
     * featureName "1" and locality "Town" give "Main St 1, 1, Town".
     */
    fun extractAddress(address: Address) {
        fullAddress = extractAddressTitle(address) + extractDetailAddress(address)
    }

    fun extractAddressTitle(addressData: Address): String {
        val addressTitle = StringBuilder()
        // Only the first address line is used for the title.
        if (addressData.getAddressLine(0).isNotBlank()) {
            addressTitle.append(addressData.getAddressLine(0))
        }

        val title = addressTitle.toString()
        // As a side effect, this hides the loading shimmer and shows the title as the address
        // text.
        binding.shimmerMerchantNameCustom.visibility = View.GONE
        binding.tvMerchantAddressCustom.text = title
        return title
    }

    fun extractDetailAddress(address: Address): String {
        val detailAddress = StringBuilder()

        // Each non-blank part is preceded by ", ", so a non-empty result starts with a comma and
        // can be appended straight after the title; if all three parts are blank, the result is
        // empty.
        if (!address.featureName.isNullOrBlank()) {
            detailAddress.append(", ")
            detailAddress.append(address.featureName)
        }
        if (!address.locality.isNullOrBlank()) {
            detailAddress.append(", ")
            detailAddress.append(address.locality)
        }
        if (!address.subAdminArea.isNullOrBlank()) {
            detailAddress.append(", ")
            detailAddress.append(address.subAdminArea)
        }

        return detailAddress.toString()
    }

    /**
     * The marker drawn by the latest onMapReady, or null before the first call.
     */
    var marker: Marker? = null

    override fun onResume() {
        super.onResume()
        // Each resume leads to another onMapReady, which adds a new marker, so the old marker is
        // removed first to avoid duplicates. The isInitialized check covers the case where
        // onCreate never created the fragment.
        marker?.remove()
        if (::supportMapFragment.isInitialized) {
            supportMapFragment.getMapAsync(this)
        }
    }
}
