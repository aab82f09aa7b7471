/*
 * Runs a location onboarding screen that asks for location permission and, once it is granted,
 * records that the check passed and leaves for the next screen. When the view is created, it sets
 * up the enter button from the stored location and then checks permissions. A denied request can
 * lead to a rationale helper, a retry dialog or the system app settings. The settings path comes
 * back through onActivityResult with code 123, and the permission launcher reports to
 * onPermissionResult. Both grant paths end in markLocationChecked…, which stores an encrypted "1"
 * flag and then calls navigateToNextScreen.
 */
package com.selrizo.lorneto.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.FragmentLocationBoardBinding
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.util.OtherUtil
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationBoardFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentLocationBoardBinding

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the CREATED state; results go to onPermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onPermissionResult(results)
        }

    /**
     * Lets the user retry the same permission flow that onViewCreated starts automatically.
     */
    private fun onAllowClicked(v: View) {
        requestLocationPermission()
    }

    /**
     * Opens this app's system details page, where the user can turn on location by hand; the
     * return is handled in onActivityResult under request code 123.
     */
    private fun openAppSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", "com.selrizo.lorneto", null)
            startActivityForResult(this, 123)
        }
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        // A result with no entries (interrupted or cancelled request) counts as not granted.
        val isAllGranted = result.isNotEmpty() && result.all { it.value }
        logError("Request Choosen Permission $isAllGranted")
        // Every requested permission must be granted; one denial sends the user to the rationale
        // flow instead of navigating.
        if (isAllGranted) {
            // ALL GRANTED
            markLocationCheckedAndNavigate()
        } else {
            showLocationRationale()
        }
    }

    private fun openLocationList(locRaw: ListAddressItem, view: View){
        val bundle = Bundle().apply {
            putSerializable("detail_from", CustomeEntity())
            putSerializable("detail_location", locRaw)
            putDouble("latitude_location", locRaw.latitude.toDouble())
            putDouble("longitude_location", locRaw.longitude.toDouble())
        }

        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.locationBoardFragment, true)
            .build()

        findNavController().navigate(R.id.action_locationBoardFragment_to_locationListFragment, bundle, navOptions)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentLocationBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If baseActivity is null, no listeners are set and no permission check runs.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act)

            binding.mbLocationAllow.setOnClickListener { onAllowClicked(it) }

            val locData = apiHelper.dataLocation
            logError("LOCAAA ${locData.toJson()}")
            // A lookup runs only for a stored location that exists and has a non-empty address;
            // until its callback fires, this code sets no click listener on the enter button.
            if (locData.isNotNull() && locData.address.length > 0) {
                // GET LOCATION
                apiHelper.getLocalityLocation(act, false, apiHelper.dataUser.id_user.toString().toIntOrNull() ?: 0, LatLng(locData.latitude.toDouble(), locData.longitude.toDouble())) { loc->
                    val tempLoc = ListAddressItem(
                        place_id = loc.place_id,
                        title_address = loc.title_address,
                        address = loc.address,
                        latitude = locData.latitude,
                        longitude = locData.longitude,
                        nama_kota = loc.nama_kota,
                        id_kota = loc.id_kota
                    )
                    setupEnterButton(tempLoc)
                }
            } else {
                // NULL LOCATION
                val tempLoc = ListAddressItem()
                setupEnterButton(tempLoc)
            }
            // Called right after the lookup starts, without waiting for it, so permission handling
            // and possible navigation can begin before the enter button is wired.
            checkLocationPermissionAndProceed(act)
        }
    }

    private fun checkLocationPermissionAndProceed(act: Activity) {
        if (PermissionHelper.allPermissionsGranted(requireContext(), PermissionHelper.LOCATION_REQUIRED_PERMISSIONS)) {
            markLocationCheckedAndProceed(act)
        } else {
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        // If the system says a rationale is due for either location permission, the rationale
        // helper flow runs instead. A first request, where both checks are false, goes straight to
        // the launcher.
        if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION) ||
            shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            showLocationRationale()
        } else {
            launchPermissionRequest()
        }
    }

    /**
     * Does the same as markLocationCheckedAndProceed, but gets the activity from baseActivity and
     * does nothing when it is null.
     */
    private fun markLocationCheckedAndNavigate() {
        baseActivity?.let { act ->
            preferenceVM.viewModelScope.launch {
                // store the flag encrypted
                val repository = preferenceVM.dataStoreRepository
                val secretKeySpec = repository.secretKeySpec
                // If there is no key or encryption returns null, the flag is silently not stored,
                // but navigation still happens.
                if (secretKeySpec != null) {
                    val encrypted = repository.security.encryptAES("1", secretKeySpec)
                    if (encrypted != null) {
                        repository.setSecureValue(repository.dataStore, PrefKey.DATA_ISCHECKLOCATION, encrypted)
                    }
                }
            }
            navigateToNextScreen(act)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 124 is handled here. If permission is still missing, a non-cancelable
        // dialog lets the user retry through the launcher or just dismiss it.
        if (requestCode == 124) {
            val ctx = requireContext()
            if (PermissionHelper.allPermissionsGranted(ctx, PermissionHelper.LOCATION_REQUIRED_PERMISSIONS)) {
                markLocationCheckedAndProceed(requireActivity())
            } else {
                Widgets.showCustomDialog(
                    ctx,
                    "Tidak Dapat Mengakses Lokasi",
                    "Izinkan aplikasi mengakses lokasi Anda untuk menggunakan fitur ini.",
                    "Izinkan",
                    "Batal",
                    isCancelable = false,
                    listener = object: AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            launchPermissionRequest()
                        }
                        override fun onNegativeButtonClicked() { }
                    }
                )
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun markLocationCheckedAndProceed(act: Activity) {
        preferenceVM.viewModelScope.launch {
            // store the flag encrypted
            val repository = preferenceVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES("1", secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, PrefKey.DATA_ISCHECKLOCATION, encrypted)
                }
            }
        }
        navigateToNextScreen(act)
    }

    /**
     * Picks the next screen in two steps. First it starts an activity based on login, guest state
     * and interests. Then it rearranges this fragment's back stack.
     */
    private fun navigateToNextScreen(act: Activity) {
        val list = apiHelper.interestList
        val user = apiHelper.dataUser
        // A user counts as logged in when id_user is non-empty and not "0". A non-empty interest
        // list opens MainActivity; otherwise skipInterest takes over.
        if (user.id_user.isNotEmpty() && user.id_user != "0") {
            if (list.isNotNull() && list.isNotEmpty()) {
                act.startActivity(Intent(act, MainActivity::class.java))
            } else {
                OtherUtil.skipInterest(act, preferenceVM, apiHelper, false)
            }
        } else {
            // A non-guest with no user id opens MainActivity with auth_register set to true.
            val guest = apiHelper.isGuestUser()
            if (guest == "1") {
                if (list.isNotNull() && list.isNotEmpty()) {
                    act.startActivity(Intent(act, MainActivity::class.java))
                } else {
                    OtherUtil.skipInterest(act, preferenceVM, apiHelper, false)
                }
            } else {
                val intent = Intent(act, MainActivity::class.java)
                intent.putExtra("auth_register", true)
                act.startActivity(intent)
            }
        }

        // Waits until the fragment is resumed plus 100 ms, then picks a destination from the
        // previous back-stack entry. The eatline list or home replace this board through their
        // global actions, other entries navigate up, and no entry at all goes to home.
        lifecycleScope.launchWhenResumed {
            delay(100)
            try {
                val p = findNavController().previousBackStackEntry
                logError("BOARD ${p?.destination?.label}")
                // A null previous entry makes the id null, so the else branch to home is taken.
                if (p?.destination?.id.isNotNull()) {
                    when (p?.destination?.id) {
                        R.id.navigation_eatline_list -> {
                            val nav = NavOptions.Builder()
                                .setPopUpTo(R.id.locationBoardFragment, true)
                                .build()
                            findNavController().navigateSafeById(R.id.action_global_mobile_nav_eatline, null, nav)
                        }

                        R.id.navigation_home -> {
                            val nav = NavOptions.Builder()
                                .setPopUpTo(R.id.locationBoardFragment, true)
                                .build()
                            findNavController().navigateSafeById(R.id.action_global_mobile_nav_home, null, nav)
                        }
                        else -> {
                            findNavController().navigateUp()
                        }
                    }
                } else {
                    val nav = NavOptions.Builder()
                        .setPopUpTo(R.id.locationBoardFragment, true)
                        .build()
                    findNavController().navigateSafeById(R.id.action_global_mobile_nav_home, null, nav)
                }
            } catch (e: Exception) {
                logError("err $e")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On return from app settings, permission is checked again. Only a positive result
        // proceeds, and a negative one leaves the user on this screen with no dialog.
        if (requestCode == 123) {
            // CHECK IF USER ALLOW FROM APP SETTINGS
            baseActivity?.let { act ->
                PermissionHelper(act).checkLocationBooleanPermission { ok ->
                    if (ok) {
                        markLocationCheckedAndProceed(act)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * Replaces any earlier listener, so a later call (such as the lookup callback) decides which
     * address the button opens.
     */
    private fun setupEnterButton(locRaw: ListAddressItem) {
        binding.mbLocationEnter.setOnClickListener { openLocationList(locRaw, it) }
    }

    /**
     * Hands the request to PermissionHelper's own flow. If that fails, a non-cancelable dialog
     * offers the app settings page, and its negative button only closes the dialog.
     */
    private fun showLocationRationale() {
        baseActivity?.let { act ->
            PermissionHelper(act).requestLocationPermissionsV3 { ok ->
                if (ok) {
                    markLocationCheckedAndProceed(act)
                } else {
                    Widgets.showCustomDialog(
                        act,
                        "Tidak Dapat Mengakses Lokasi",
                        "Izinkan aplikasi mengakses lokasi Anda untuk menggunakan fitur ini.",
                        "Izinkan",
                        "Batal",
                        isCancelable = false,
                        listener = object : AlertDialogInterface {
                            override fun onPositiveButtonClicked() {
                                openAppSettings()

                            }

                            override fun onNegativeButtonClicked() {

                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Requests every permission in LOCATION_REQUIRED_PERMISSIONS at once; the combined map arrives
     * in onPermissionResult.
     */
    private fun launchPermissionRequest() {
        permissionLauncher.launch(PermissionHelper.LOCATION_REQUIRED_PERMISSIONS)
    }

}
