/*
 * Shows a merchant's location on a Google map beside a draggable bottom sheet holding its name,
 * address, rating, opening hours, category chips and reviews. Setup runs as a fixed chain:
 * onCreateView reads the navigation arguments, onViewCreated wires clicks and the sheet and then
 * adds a SupportMapFragment, and that fragment's onMapReady stores the map and starts
 * loadRestoInfo. A successful response goes to bindRestoData, which fills the sheet and then finds
 * the user's position, either from stored address JSON or from a fresh location fix after a
 * permission request. showRouteBounds then marks both points and frames them, so map and
 * merchantLatLng must already be set when it runs.
 */
package com.lorneto.food.ui.resto

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.form.InfoRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.DataInfoResto
import com.selrizo.lorneto.core.data.response.lorneto.DataKategoriMerchant
import com.selrizo.lorneto.core.data.response.lorneto.InfoRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.food.R
import com.lorneto.food.adapter.resto.RestoOperationalAdapter
import com.lorneto.food.adapter.resto.RestoRatingOperationalAdapter
import com.lorneto.food.databinding.FragmentRestoLocationBinding
import java.nio.charset.StandardCharsets
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the click listener for the header buttons, as the map-ready callback, and as the
 * listener handed to ShareViewModel when sharing.
 */
class RestoLocationFragment : BaseFragment(),
    View.OnClickListener,
    OnMapReadyCallback,
    ShareViewModel.ShareListener {
    private lateinit var binding: FragmentRestoLocationBinding
    /**
     * Assigned only in onMapReady. showRouteBounds and moveCameraToBounds read it, so they cannot
     * run before the map is ready.
     */
    private lateinit var map: GoogleMap
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var operationalAdapter: RestoOperationalAdapter
    private lateinit var ratingAdapter: RestoRatingOperationalAdapter

    /**
     * Filled from the navigation arguments in onCreateView. merchantId goes into the info request
     * and the share data, and isNewMerchant and isJastip are compared with 1.
     */
    private var merchantId = 0
    private var isNewMerchant = 0
    private var isJastip = 0
    private val shareViewModel: ShareViewModel by viewModel()
    /**
     * Zoom for the map's starting camera, which applies until showRouteBounds frames the route.
     */
    private var mapZoom = 10f

    private var restoName = ""
    private var restoAddress = ""
    private var imageUrl = ""
    private var username = ""
    /**
     * These stay 0.0 until bindRestoData runs, and the open-map button checks for that.
     */
    private var merchantLatitude = 0.0
    private var merchantLongitude = 0.0
    private val args: RestoLocationFragmentArgs by navArgs()

    /**
     * userLatLng is set only once a user location is found, which is why onClick checks
     * isInitialized. merchantLatLng is set in bindRestoData before the location lookup starts.
     */
    private lateinit var userLatLng: LatLng
    private lateinit var merchantLatLng: LatLng

    /**
     * Returning true marks every touch on the sheet as handled, so it is not passed on to the map
     * behind it.
     */
    private fun consumeTouch(view: View, event: MotionEvent) = true

    /**
     * launchWhenResumed holds the pop until the fragment is resumed, and drops it if the lifecycle
     * is destroyed first.
     */
    fun onBack() {
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    /**
     * Shows the loader and posts an info request for merchantId, with the result observed on the
     * activity's lifecycle. On success the loader stays up until showRouteBounds dismisses it.
     */
    private fun loadRestoInfo(token: String) {
        baseActivity?.let { activity ->
            showLoading()
            val request = InfoRestoForm(apiHelper.getBaseForm(activity), merchantId)
            mainVM.postInfoResto(token, request).observe(activity) { resource ->
                handleApiCallback(
                    this, activity, resource, false, object :
                        RemoteCallback<String> {
                        // The string handed back here is used as the token for a repeat of the
                        // same request.
                        override fun do_callback(id: Int, data: String) {
                            loadRestoInfo(data)
                        }

                        // A failure reported through this callback closes the screen.
                        override fun failed_callback(id: Int, data: String) {
                            onBack()
                        }
                    }
                )
                { data: InfoRestoResponse?, code: Int ->
                    if (code == RC().SUCCESS) {
                        // A null body or null data on a success code leaves the sheet empty.
                        data?.data?.let { restoData ->
                            bindRestoData(activity, restoData)
                        }
                    } else {
                        // For a non-success code, the response's rd message is shown if present,
                        // and the loader is hidden.
                        data?.rd?.let { msg ->
                            showSnackBar(activity, msg)
                        }
                        dismissLoading()
                    }

                }

            }
        }
    }

    /**
     * Copies merchant details into fields and views, feeds the adapters and chips, then starts the
     * user-location lookup that draws the route. It also wires the profile link with the values
     * from this response.
     */
    private fun bindRestoData(activity: Activity, restoData: DataInfoResto) {
        restoName = restoData.detail_merchant.nama_merchant
        restoAddress = restoData.detail_merchant.alamat_merchant

        merchantLatitude = restoData.detail_merchant.latitude
        merchantLongitude = restoData.detail_merchant.longitude

        // Assigned before the location observer below, so every showRouteBounds call it triggers
        // has the merchant point.
        merchantLatLng = LatLng(
            restoData.detail_merchant.latitude,
            restoData.detail_merchant.longitude
        )

        binding.bottomSheet.tvRestoName.text = restoData.detail_merchant.nama_merchant
        binding.bottomSheet.tvAddress.text = restoData.detail_merchant.alamat_merchant
        binding.bottomSheet.tvRating.text = restoData.detail_merchant.rating_rata
        // The rating count goes into the count_rating_resto format string as text; for example, 12
        // fills the placeholder as "12".
        binding.bottomSheet.tvCountRating.text =
            String.format(
                this@RestoLocationFragment.resources.getString(R.string.count_rating_resto),
                restoData.detail_merchant.jumlah_rating.toString()
            )
        // The rating row is hidden for a new merchant or when there are zero ratings. For example,
        // isNewMerchant 0 with 5 ratings shows it.
        if (isNewMerchant == 1) {
            binding.bottomSheet.lytRating.gone()
        } else if (restoData.detail_merchant.jumlah_rating == 0) {
            binding.bottomSheet.lytRating.gone()
        } else {
            binding.bottomSheet.lytRating.visible()
        }

        // The adapter receives both the opening hours and the store status.
        operationalAdapter.insertData(
            restoData.operasional,
            restoData.detail_merchant.status_toko
        )

        restoData.detail_merchant.kategori_merchant.sortedWith(compareByDescending { it.id_kategori_menu })
        // Reviews go to ratingAdapter, which onViewCreated attached to rvInfo as a four-column
        // grid.
        ratingAdapter.insertData(
            restoData.rating
        )
        showKategoriChips(
            restoData.detail_merchant.kategori_merchant
        )

        // Observe the stored user location
        mainVM.dataLocation.observe(activity as LifecycleOwner) { data ->
            if (data.isNullOrEmpty()) {
                // Location data is null or empty, request permission
                val pHelper = PermissionHelper(activity)
                // Once permission handling lets the block run, the current position becomes the
                // user point and the route is drawn.
                pHelper.requestLocationPermissions {
                    RouteMap.getNowLocation(activity) { latlon ->
                        userLatLng = latlon
                        showRouteBounds(activity, userLatLng,merchantLatLng)
                    }
                }
            } else {
                try {
                    val listAddressItem = Gson().fromJson(data, ListAddressItem::class.java)
                    userLatLng = LatLng(
                        listAddressItem.latitude.toDouble(), listAddressItem.longitude.toDouble()
                    )
                    showRouteBounds(activity, userLatLng, merchantLatLng)
                } catch (e: Exception) {
                    // The error is printed and reported to Crashlytics, and no route is drawn for
                    // this value.
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }


        // Builds a Friend profile for this merchant, serialises it with Gson, URL-encodes it and
        // appends "/false". The deep link path therefore ends in the encoded JSON followed by
        // /false, and navigation goes by that URI.
        binding.bottomSheet.lineProfile.setOnSafeClickListener {
            val gson = Gson()
            val postUser: EatlineUser = Friend()
            postUser.business_id = restoData.detail_merchant.id_merchant.toString()
            postUser.name = restoData.detail_merchant.nama_merchant
            postUser.username = this@RestoLocationFragment.username
            postUser.photo = ""
            postUser.accountType = 1
            val postUserJson =
                gson.toJson(postUser, Friend::class.java)
            val encodedPostUserJson =
                urlEncoder(postUserJson, StandardCharsets.UTF_8.toString())
            val dataUser = "$encodedPostUserJson/false"
            val path = "android-app://com.selrizo.profile/otherProfileFragment/" +
                    dataUser
            val request =
                NavDeepLinkRequest.Builder.fromUri(path.toUri())
                    .build()
            findNavController().navigate(request)
        }

    }

    /**
     * Clears the chip group and then adds at most the first three categories, so repeated calls
     * never stack chips.
     */
    fun showKategoriChips(listKategori: List<DataKategoriMerchant>) {
        binding.bottomSheet.chipGroup.removeAllViews()
        // With five categories the loop runs over indices 0 to 2, with two it runs 0 to 1, and an
        // empty list leaves the group empty.
        for (i in 0 until if (listKategori.size > 3) 3 else listKategori.size) {
            val kategori = listKategori[i]
            val chip = layoutInflater.inflate(
                R.layout.component_chip_search,
                binding.bottomSheet.chipGroup, false
            ) as Chip
            chip.text = kategori.kategori
            // The chips are display-only and cannot be checked or clicked.
            chip.isCheckable = false
            chip.isClickable = false

            binding.bottomSheet.chipGroup.addView(
                chip
            )

        }
    }

    /**
     * Each branch needs a host activity; with none attached, no click does anything.
     */
    override fun onClick(v: View?) {
        baseActivity?.let { activity ->
            if (v?.id == R.id.iv_back) {
                onBack()
            } else if (v?.id == R.id.iv_share) {
                shareResto()
            } else if (v?.id == R.id.fab_mylocation) {
                // Both points are known only once the merchant and the user's location have
                // loaded; userLatLng is set after merchantLatLng.
                if (::userLatLng.isInitialized) showRouteBounds(activity, userLatLng, merchantLatLng)
            } else if (v?.id == R.id.iv_open_map) {
                // The external map opens only after bindRestoData has replaced the initial 0.0
                // coordinates, and it is skipped while either one is 0.0.
                if (merchantLatitude != 0.0 && merchantLongitude != 0.0){
                    RouteMap.gotoOpenMapLatLonName(
                        activity,
                        LatLng(merchantLatitude, merchantLongitude),
                        restoName
                    )
                }

            }
        }
    }

    private fun shareResto() {

        // Nothing happens if there is no context or no stored user. Otherwise the merchant's name,
        // address, image and id are handed to the view model with this fragment as listener.
        context?.let { cx ->
            DataStoreHelper.getEatlineUserAwait(cx)?.let { info ->
                shareViewModel.prepareData(
                    info.serverId,
                    merchantId.toString(),
                    "",
                    restoName,
                    1,
                    restoAddress,
                    merchantId.toString(),
                    imageUrl,
                    4,
                    false,
                    this)

                shareViewModel.openShare.postValue(true)

            }
        }
    }

    /**
     * These ShareListener callbacks are accepted and ignored here.
     */
    override fun onPostDeleted(postId: String) {

    }

    override fun onPostReported(postId: String, showProgressList: Boolean) {

    }

    override fun onProfileBlocked(userId: String) {

    }

    override fun onShareCountIncreased(postId: String) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Switches the status bar to its light style before the view is built.
        baseActivity?.let { StatusBar.changeToLightStatusBar(it) }
        merchantId = args.idMerchant
        isNewMerchant = args.isNew
        isJastip = args.isJastip

        // Missing image or username arguments become empty strings.
        imageUrl = args.imageResto.orEmpty()
        username = args.username.orEmpty()
        binding = FragmentRestoLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The info request starts only here, so merchant data is never bound before the map exists.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        baseActivity?.let {
            map = googleMap

            loadRestoInfo(apiHelper.authToken)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)

        binding.ivOpenMap.setOnClickListener(this)
        binding.fabMylocation.setOnClickListener(this)
        // Attaches consumeTouch so that drags on the sheet do not pan the map underneath.
        binding.bottomSheet.designBottomSheet.setOnTouchListener { view, event ->
            consumeTouch(
                view,
                event
            )
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.designBottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Whenever the sheet settles collapsed it is pushed to half-expanded, so the collapsed
        // state is never kept.
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }

            }
        )

        // Applies the half-expanded start, dragging, no hiding, and a peek height once layout is
        // done.
        resetBottomSheet(binding.bottomSheet.designBottomSheet, bottomSheetBehavior)
        operationalAdapter = RestoOperationalAdapter(mutableListOf())
        binding.bottomSheet.rvOperational.adapter = operationalAdapter

        ratingAdapter = RestoRatingOperationalAdapter(mutableListOf())

        // The back callback is tied to viewLifecycleOwner, so it is removed with this fragment's
        // view.
        baseActivity?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            // Disabling the callback before popping means a second quick back
                            // press goes to the dispatcher's other handlers instead of popping
                            // again.
                            isEnabled = false
                            onBack()
                        }
                    }
                })
            binding.bottomSheet.rvInfo.layoutManager =
                GridLayoutManager(activity, 4)
            binding.bottomSheet.rvInfo.adapter = ratingAdapter
        }

        // The map starts at a fixed point at zoom mapZoom until showRouteBounds moves the camera.
        val mapOptions = GoogleMapOptions().camera(
            CameraPosition.builder()
                .target(LatLng(-6.2293867, 106.6894289))
                .zoom(mapZoom).build()
        )

        // getMapAsync is registered before the fragment is added, and onMapReady fires once the
        // map is usable.
        val mapFragment = SupportMapFragment.newInstance(mapOptions)
        mapFragment.getMapAsync(this)
        // The map fragment is added to the child fragment manager only while this fragment is
        // attached.
        if (isAdded) {
            val fm: FragmentManager = childFragmentManager
            fm.beginTransaction().add(R.id.pick_maps_location, mapFragment).commit()
        }

        baseActivity?.let {
            // An isJastip value of 1 shows the jastip info line and hides lytJastip. Any other
            // value hides the info line and shows lytJastip with the check icon and label.
            if(isJastip == 1){
                binding.bottomSheet.lineInfoJastip.visible()
                binding.bottomSheet.lytJastip.gone()

                binding.bottomSheet.lytJastip.apply {
                    text = "Resto Jastip"
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_jastip)
                    iconTint = AppCompatResources.getColorStateList(context, R.color.b_0)
                    backgroundTintList = AppCompatResources.getColorStateList(context, R.color.p_50)
                }
            } else {
                binding.bottomSheet.lineInfoJastip.gone()
                binding.bottomSheet.lytJastip.visible()
                binding.bottomSheet.lytJastip.apply {
                    text = "Bisnis Plus"
                    icon = ContextCompat.getDrawable(context, R.drawable.ic_check_circle)
                    iconTint = AppCompatResources.getColorStateList(context, R.color.b_0)
                    backgroundTintList =
                        AppCompatResources.getColorStateList(context, R.color.blue_check)
                }
            }
        }
    }

    /**
     * Sets the sheet to half-expanded, draggable and not hideable straight away. The peek height
     * is left until the sheet has been laid out.
     */
    private fun resetBottomSheet(
        linearLayout: ConstraintLayout,
        layoutBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    ) {
        // Apply the peek height once the sheet has been laid out
        linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the body runs only on the first layout
                    // pass.
                    linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    linearLayout.requestLayout()
                    // The peek height is 500 pixels, not dp, so its physical size depends on
                    // screen density.
                    layoutBottomSheetBehavior.peekHeight = 500
                }
            }
        )
        layoutBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        layoutBottomSheetBehavior.isDraggable = true
        layoutBottomSheetBehavior.isHideable = false
    }

    /**
     * The bottom padding of half the screen height keeps the framed bounds in the upper half,
     * above the sheet. For example, heightPixels 2000 gives 1000 px of bottom padding, and the
     * padding from showRouteBounds adds 200 px around the bounds.
     */
    private fun moveCameraToBounds(bounds: LatLngBounds, padding: Int, heightPixels: Int) {
        val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)

        map.setPadding(
            0, 0, 0,
            (heightPixels * .5).toInt()
        )
        map.moveCamera(cu)
    }

    /**
     * Show user location and marker on map in bounds
     */
    private fun showRouteBounds(activity: Activity,latLngUser: LatLng,latLngMerchant: LatLng) {
        // Adds a user marker and a merchant marker, builds bounds covering both, and frames them
        // once the map has loaded. Each call adds two new markers.
        val locationBuilder = LatLngBounds.Builder()
        map.addMarker(
            MarkerOptions()
                .position(latLngUser)
                .icon(
                    Imagery.bitmapDescriptorFromVector(
                        activity, R.drawable.ic_point_delivery
                    )
                ).title("Lokasimu")
        )
        locationBuilder.include(latLngUser)
        map.addMarker(
            MarkerOptions()
                .position(latLngMerchant)
                .icon(
                    Imagery.bitmapDescriptorFromVector(
                        activity, R.drawable.ic_point_resto
                    )
                ).title(restoName))
        locationBuilder.include(latLngMerchant)
        val bounds = locationBuilder.build()

        // Edge padding is a tenth of the screen height; for example, 2400 px gives 240 px.
        val height = activity.resources.displayMetrics.heightPixels
        val padding = (height * 0.1).toInt()

        // The camera move waits for the map to finish loading, because newLatLngBounds needs a
        // laid-out map.
        map.setOnMapLoadedCallback {
            moveCameraToBounds(
                bounds,
                padding,
                height
            )
        }
        // This ends the loading started in loadRestoInfo, and it runs before the deferred camera
        // move.
        dismissLoading()
    }
}
