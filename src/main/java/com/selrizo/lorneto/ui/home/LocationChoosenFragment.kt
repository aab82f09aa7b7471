/*
 * Lets the user settle on a location before reaching the home screen, either by picking a saved
 * address, reusing the last known location, opening the location list to change it, or granting
 * location permission. Tapping a saved address or the last-location button sets the
 * location-checked flag, hands the address to apiHelper, stores it with its geocoded city, starts
 * the worker and marks the shared EatlineVM for refresh. The permission paths only set the flag
 * before navigating. Home is reached through a deep-link PendingIntent into MainActivity, and back
 * press closes the whole task.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped

import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.eatline.posting.helpers.EatlineWorkerHelper
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.LocationChooseSavedAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.databinding.FragmentLocationChoosenBinding
import com.selrizo.lorneto.ui.MainActivity
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationChoosenFragment : BaseFragment() {

  private val eatlineVM: EatlineVM by activityViewModels()
  /**
   * Lazy because the adapter needs requireContext(), so it is built on first access in setupUI,
   * after the fragment is attached.
   */
  private val savedLocationAdapter by lazy {
    LocationChooseSavedAdapter(requireContext(), object : LocationChooseSavedAdapter.Callback {
      override fun onClickLocation(pos: Int, entity: ListAddressItem) {
        saveIsCheckLocation()

        // The same address is passed as both location arguments.
        apiHelper.setLocationRideFood(true,entity,entity)

        // Runs on IO because the city lookup goes through the geocoder. Navigation below starts
        // without waiting for this write.
        lifecycleScope.launch(Dispatchers.IO) {
          DataStoreHelper.setLocation(
            requireContext(),
            entity.address,
            entity.latitude.toDouble(),
            entity.longitude.toDouble(),
            GeocoderHelper.getCity(
              requireContext(),
              entity.latitude.toDouble(),
              entity.longitude.toDouble()
            )
          )
        }
        EatlineWorkerHelper.activateEatlineWorker(requireContext())
        // EatlineVM is activity-scoped, so the destination reading this flag sees the same
        // instance.
        eatlineVM.needRefreshWhenAppears = true

        navigateToHome(requireActivity())
      }
    })
  }

  private fun requestLocationPermissions() {
    permissionLauncher.launch(PermissionHelper.LOCATION_REQUIRED_PERMISSIONS)
  }

  /**
   * Registered as a property initializer so the launcher exists before the fragment reaches
   * STARTED, as the Activity Result API requires.
   */
  private val permissionLauncher =
    registerForActivityResult(
      ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
      val allGranted = permissions.all { it.value }
      logError("Request Choosen Permission $allGranted")
      if (allGranted) {
        saveLocationAndGoHome()
      } else {
        requestLocationAccess()
      }
    }

  fun openAppSettings() {
    val intent = Intent().apply {
      action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
      // Targets this app's own details page in system settings.
      data = Uri.fromParts("package", "com.selrizo.lorneto", null)
    }
    // Request code 123 is matched in onActivityResult to recheck permission on return.
    startActivityForResult(intent, 123)
  }

  private fun requestLocationPermissionsOrRationale() {
    // The system dialog is launched directly only when neither fine nor coarse location has a
    // rationale pending. Otherwise the helper-driven flow is used.
    if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
      && !shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
      requestLocationPermissions()
    } else {
      requestLocationAccess()
    }
  }

  /**
   * Stores the encrypted "location checked" flag in the secure preferences.
   */
  private fun saveIsCheckLocation() {
    // Launched on the preference view model's scope, so the write can continue after this fragment
    // navigates away. If the key or the encrypted value is null, nothing is stored and no error is
    // raised.
    val preferences = preferenceVM
    preferences.viewModelScope.launch {
      val repository = preferences.dataStoreRepository
      val secretKeySpec = repository.secretKeySpec
      if (secretKeySpec != null) {
        val encrypted = repository.security.encryptAES("1", secretKeySpec)
        if (encrypted != null) {
          repository.setSecureValue(repository.dataStore, PrefKey.DATA_ISCHECKLOCATION, encrypted)
        }
      }
    }
  }

  /**
   * Assigned in onCreateView. Any access before that throws.
   */
  lateinit var binding : FragmentLocationChoosenBinding


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentLocationChoosenBinding.inflate(inflater, container, false)
    return binding.root
  }

  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // On return from settings the flag is saved and home opened only if permission is now held.
    // Otherwise the user stays on this screen.
    if (requestCode == 123) {
      baseActivity?.let {
        PermissionHelper(it).checkLocationBooleanPermission { hasPermission->
          if (hasPermission){
            saveIsCheckLocation()
            navigateToHome(it)
          }
        }
      }
    }else{
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupUI()
  }

  private fun setupUI() {
    baseActivity?.let { act ->
      StatusBar.changeToLightStatusBar(act)

      showLoadingState()

      binding.rvSavedLocation.layoutManager = LinearLayoutManager(requireContext())
      binding.rvSavedLocation.adapter = savedLocationAdapter

      // Read once here for the visibility check and the locality request. The button below rereads
      // apiHelper.dataLocation at click time.
      val dataLocation = apiHelper.dataLocation

      // Load saved locations from API
      apiHelper.getListsAddress(act) { response ->
        savedLocationAdapter.insertData(response.list_address)
        // The shimmer set by showLoadingState stays until this callback delivers the saved list.
        showSavedLocations()
      }

      // The last-location row appears only for a non-null location with a non-empty address. A
      // blank address takes the else branch.
      if (dataLocation.isNotNull() && dataLocation.address.isNotEmpty()){
        binding.mbLocationChoosen.visible()
        binding.lineLastLocation.visible()
        binding.tvLastLocation.text = dataLocation.address

        binding.mbLocationChoosen.setOnClickListener {
          saveIsCheckLocation()
          val currentLocation = apiHelper.dataLocation
          apiHelper.setLocationRideFood(true,currentLocation,currentLocation)

          lifecycleScope.launch (Dispatchers.IO){
            DataStoreHelper.setLocation(
              requireContext(),
              currentLocation.address,
              currentLocation.latitude.toDouble(),
              currentLocation.longitude.toDouble(),
              GeocoderHelper.getCity(
                requireContext(),
                currentLocation.latitude.toDouble(),
                currentLocation.longitude.toDouble()
              )
            )
          }

          EatlineWorkerHelper.activateEatlineWorker(requireContext())
          eatlineVM.needRefreshWhenAppears = true
          navigateToHome(requireActivity())
        }

        // mbLocationChange gets its listener only inside this callback, so it does nothing until
        // the locality response arrives.
        apiHelper.getLocalityLocation(
          act,
          false,
          apiHelper.dataUser.id_user.toInt(),
          LatLng(dataLocation.latitude.toDouble(), dataLocation.longitude.toDouble())
        ) { locationData ->

          val locRaw = ListAddressItem(
            place_id = locationData.place_id,
            title_address = locationData.title_address,
            address = locationData.address,
            latitude = dataLocation.latitude,
            longitude = dataLocation.longitude,
            nama_kota = locationData.nama_kota,
            id_kota = locationData.id_kota
          )

          binding.mbLocationChange.setOnClickListener {
            saveIsCheckLocation()

            val bundle = Bundle().apply {
              // Serialize the data object to the Bundle using putSerializable
              putSerializable("detail_from", CustomeEntity())
              putSerializable("detail_location", locRaw)
              putDouble("latitude_location", locRaw.latitude.toDouble())
              putDouble("longitude_location", locRaw.longitude.toDouble())
            }

            // Pops back to this fragment without removing it, so going back from the list returns
            // here.
            val navOptions = NavOptions.Builder()
              .setPopUpTo(R.id.locationChoosenFragment, inclusive = false, saveState = false)
              .build()

              findNavController().navigateSafeById(R.id.action_locationChoosenFragment_to_locationListFragment, bundle,navOptions)
          }
        }
      }else{
        binding.mbLocationChoosen.gone()
        binding.lineLastLocation.gone()
        // Clears both listeners, so hidden or stale buttons do nothing when tapped.
        binding.mbLocationChoosen.setOnClickListener(null)
        binding.mbLocationChange.setOnClickListener(null)
      }


      binding.mbLocationAllow.setOnClickListener {
        requestLocationPermissionsOrRationale()
      }

      // Back press handler
      act.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            if (isEnabled) {
              // Disabled before finishing so a repeated press cannot run finishAffinity twice.
              isEnabled = false
              act.finishAffinity()
            }
          }
        }
      )
    }
  }

  private fun requestLocationAccess() {
    baseActivity?.let { act ->
      val permissionHelper = PermissionHelper(act)

      // A grant saves the flag and goes home. A refusal shows the dialog that offers the settings
      // page.
      permissionHelper.requestLocationPermissionsV3 { isGranted ->
        logError("Grant $isGranted")
        if (isGranted) {
          saveIsCheckLocation()
          navigateToHome(act)
        } else {
          showPermissionDeniedDialog(act)
        }
      }
    }
  }

  private fun showPermissionDeniedDialog(act: BaseActivity) {
    val message = "Izinkan aplikasi mengakses lokasi Anda untuk menggunakan fitur ini."
    val title = "Tidak Dapat Mengakses Lokasi"
    Widgets.showCustomDialog(act,
      title,
      message,
      "Izinkan","Batal",
      false,
      object: AlertDialogInterface {
        override fun onPositiveButtonClicked() {
          // Leads to the settings round trip handled in onActivityResult.
          openAppSettings()
        }

        // The negative button triggers no action from this fragment.
        override fun onNegativeButtonClicked() {
        }
      })
  }

  /**
   * --------------------------------------
   *  Navigation
   * --------------------------------------
   */
  fun saveLocationAndGoHome() {
    // Sets only the flag and navigates. It neither stores a location nor starts the worker, unlike
    // the address paths.
    baseActivity?.let { act ->
      saveIsCheckLocation()

      // Build Pending Intent
      val pendingIntent = NavDeepLinkBuilder(act)
        .setComponentName(MainActivity::class.java)
        .setGraph(R.navigation.mobile_nav_home)
        .setDestination(R.id.navigation_home)
        .createPendingIntent()

      // Does nothing if the fragment is no longer attached to a BaseActivity.
      pendingIntent.send()
    }

  }

  fun navigateToHome(act: Activity) {
    // The deep link opens MainActivity at navigation_home with the back stack the mobile_nav_home
    // graph defines, and send() fires it right away.
    val pendingIntent = NavDeepLinkBuilder(act)
      .setComponentName(MainActivity::class.java)
      .setGraph(R.navigation.mobile_nav_home)
      .setDestination(R.id.navigation_home)
      .createPendingIntent()

    pendingIntent.send()
  }

  fun showSavedLocations() {
    // Stops the shimmer and reveals the list, the counterpart of showLoadingState.
    binding.layoutShimmer.shimmerSearch.stoped()
    binding.rvSavedLocation.visible()
  }

  private fun showLoadingState() {
    // Shows the shimmer and hides the list until the saved addresses load.
    binding.layoutShimmer.shimmerSearch.showing()
    binding.rvSavedLocation.gone()
  }

}
