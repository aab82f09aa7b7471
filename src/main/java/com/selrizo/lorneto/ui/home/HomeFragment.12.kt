package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.lorneto.food.adapter.resto.PromoBannerAdapter

/**
 * Home screen that resolves which address and service to show, sends the user to a location screen
 * when no usable location or permission is present, and reacts to one-shot flags that other
 * destinations leave in this back stack entry's saved state.
 */
class HomeFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    UIExtensions.SwipeListener,
    MenuAdapter.Callback,
    PromoBannerAdapter.CallbackBanner,
    BaseItemInterface {
    val pendingItems = ArrayList<Any>()
    var dragging = false

    private var mQuery: Query? = null

    var cartCount = 0

    lateinit var binding: FragmentHomeLornetoBinding

    lateinit var loadTrace : Trace

    var appNominalBonus = ""

    var firstLoad = false
    /**
     * Set true just before LocationActivity is started, so the next onResume skips its location
     * redirect once; onResume resets it afterwards.
     */
    var isPopupShown = false


    var cachedKey: String? = null

    lateinit var areaPrefKey: String


    fun putDetailFromArgument() {
        // Runs only with an "address" argument and a dataLocation whose latitude or longitude is
        // non-zero; both may be non-zero here, unlike onResume, which needs both non-zero.
        if (getApiHelper().dataLocation.isNotNull()
            && requireArguments().getParcelable<ListAddressItem>("address") != null
            && (getApiHelper().dataLocation.latitude.toDouble() != 0.0
                    || getApiHelper().dataLocation.longitude.toDouble() != 0.0)
        ) {


            val addresItem = getApiHelper().dataLocation
            val arguments = requireArguments().getParcelable<ListAddressItem>("address")
            // The !! holds because the outer condition already checked the argument for null. An
            // argument with a null or empty latitude falls through to the dataLocation path below.
            if (arguments!!.latitude != null && arguments.latitude != "") {
                binding.tvAddressHome.text = arguments.adressLok
                // A street of "Jl A" and a detail of "No 5" give "Jl A, No 5"; a null adressAlamat
                // gives "Jl A, ".
                val adds = String.format(
                        "%1\$s, %2\$s",
                        addresItem.namaJalan,
                        arguments.adressAlamat ?: ""
                )
                binding.tvAddress.text = adds
                binding.tvAddress.setTextColor(ContextCompat.getColorStateList(baseActivity!!, R.color.color_555555))

                // toInt() throws NumberFormatException if serviceIdAddness is not numeric.
                val serviceID = arguments.serviceIdAddness.toInt()
                // Gofood and Gosend use DATAJSONAREA. Lorneto and any unknown id switch the service
                // to Lorneto and use DATAJSONAREAPOIN.
                when (serviceID) {
                    SharedDataManager.getGofoodID() -> {
                        getApiHelper().updateCurrentService(SharedDataManager.getGofoodID())
                        getApiHelper().areaPrefKey = PrefKey.DATAJSONAREA
                    }
                    SharedDataManager.getGosendID() -> {
                        getApiHelper().updateCurrentService(SharedDataManager.getGosendID())
                        getApiHelper().areaPrefKey = PrefKey.DATAJSONAREA
                    }
                    SharedDataManager.getLornetoID() -> {
                        getApiHelper().updateCurrentService(SharedDataManager.getLornetoID())
                        getApiHelper().areaPrefKey = PrefKey.DATAJSONAREAPOIN
                    }
                    else -> {
                        getApiHelper().updateCurrentService(SharedDataManager.getLornetoID())
                        getApiHelper().areaPrefKey = PrefKey.DATAJSONAREAPOIN
                    }
                }

                // The saved item keeps the parsed serviceID, so an unknown id is stored as it
                // came, even though the current service was set to Lorneto.
                val addressToSave = ListAddressItem(
                    namaJalan = requireArguments().getParcelable<ListAddressItem>("address")!!.namaJalan,
                    latitude = requireArguments().getParcelable<ListAddressItem>("address")!!.latitude,
                    adressAlamat = adds,
                    adressLok = requireArguments().getParcelable<ListAddressItem>("address")!!.adressLok,
                    longitude = requireArguments().getParcelable<ListAddressItem>("address")!!.longitude,
                    serviceIdAddness = serviceID.toString()
                )

                getApiHelper().setAddressData(addressToSave)
                (getMenuAdapter()).updateAddressData(addressToSave)

                binding.lineChangeLocation.setOnClickListener {
                    (baseActivity as MainActivity?)?.openLocationServicePopup(
                        0f,
                        findNavController(),
                        serviceID.toString(),
                        Gson().toJson(requireArguments().getParcelable<ListAddressItem>("address")!!.savedLocation)
                    )
                }



                // The return keeps the currentServiceID branches below from running and
                // overwriting this address.
                loadProgressOrders()
                return
            }
            // Saved and adapter data come from dataLocation, while the labels end up showing the
            // argument's adressLok and adressAlamat, set below.
            binding.tvAddressHome.text = addresItem.namaJalan
            val builder = StringBuilder()


            binding.tvAddress.text = builder.toString()
            binding.tvAddress.setTextColor(ContextCompat.getColorStateList(baseActivity!!, R.color.color_555555))
            getApiHelper().setAddressData(
                addresItem
            )
            (getMenuAdapter()).updateAddressData(addresItem)

            binding.tvAddressHome.text =
                arguments.adressLok
            binding.tvAddress.text = arguments.adressAlamat
            binding.tvAddress.setTextColor(ContextCompat.getColorStateList(baseActivity!!, R.color.color_555555))

            binding.lineChangeLocation.setOnClickListener {
                (baseActivity as MainActivity?)?.openLocationServicePopup(
                    0f,
                    findNavController(),
                    arguments.serviceIdAddness,
                    Gson().toJson(requireArguments().getParcelable<ListAddressItem>("address")!!.savedLocation)
                )
            }
            loadProgressOrders()
            return
        }
        // The three branches differ only in the service id they pass to the popup. Each hides the
        // driver review row and mltBodyLooping.
        if (getApiHelper().dataLocation.isNotNull() && getApiHelper().currentServiceID == SharedDataManager.getGofoodID()) {
                (getMenuAdapter()).updateAddressData(
                    getApiHelper().dataLocation
                )
            binding.lineChangeLocation.setOnClickListener {
                (baseActivity as MainActivity?)?.openLocationServicePopup(
                    0f,
                    findNavController(),
                    SharedDataManager.getGofoodID().toString(),
                    Gson().toJson(getApiHelper().dataLocation)
                )
            }
            val addresItem = getApiHelper().dataLocation
            binding.tvAddressHome.text = addresItem.namaJalan
            val adds = String.format(
                    "%1\$s, %2\$s",
                    addresItem.namaJalan,
                    addresItem.adressAlamat
            )
            binding.tvAddress.text = adds
            binding.tvAddress.setTextColor(ContextCompat.getColorStateList(baseActivity!!, R.color.color_555555))
            UIExtensions.gone(binding.lineReviewDriverOrder)
            binding.mltBodyLooping.visibility = View.GONE
            loadProgressOrders()
        } else if (getApiHelper().dataLocation.isNotNull() && getApiHelper().currentServiceID == SharedDataManager.getGosendID()) {
                (getMenuAdapter()).updateAddressData(
                    getApiHelper()
                        .dataLocation
                )
            binding.lineChangeLocation.setOnClickListener {
                (baseActivity as MainActivity?)?.openLocationServicePopup(
                    0f,
                    findNavController(),
                    SharedDataManager.getGosendID().toString(),
                    Gson().toJson(getApiHelper().dataLocation)
                )
            }
            val addresItem = getApiHelper().dataLocation
            binding.tvAddressHome.text = addresItem.namaJalan
            val adds = String.format(
                    "%1\$s, %2\$s",
                    addresItem.namaJalan,
                    addresItem.adressAlamat
            )
            binding.tvAddress.text = adds
            binding.tvAddress.setTextColor(ContextCompat.getColorStateList(baseActivity!!, R.color.color_555555))
            UIExtensions.gone(binding.lineReviewDriverOrder)
            binding.mltBodyLooping.visibility = View.GONE
            loadProgressOrders()
        } else if (getApiHelper().dataLocation.isNotNull() && getApiHelper().currentServiceID == SharedDataManager.getLornetoID()) {
                (getMenuAdapter()).updateAddressData(
                    getApiHelper()
                        .dataLocation
                )
            binding.lineChangeLocation.setOnClickListener {
                (baseActivity as MainActivity?)?.openLocationServicePopup(
                    0f,
                    findNavController(),
                    SharedDataManager.getLornetoID().toString(),
                    Gson().toJson(getApiHelper().dataLocation)
                )
            }
            val addresItem = getApiHelper().dataLocation
            binding.tvAddressHome.text = addresItem.namaJalan
            val adds = String.format(
                    "%1\$s, %2\$s",
                    addresItem.namaJalan,
                    addresItem.adressAlamat
            )
            binding.tvAddress.text = adds
            binding.tvAddress.setTextColor(
                ContextCompat.getColorStateList(
                    baseActivity!!,
                    R.color.color_555555
                )
            )
            UIExtensions.gone(binding.lineReviewDriverOrder)
            binding.mltBodyLooping.visibility = View.GONE
            loadProgressOrders()
        } else {
            binding.lineChangeLocation.setOnClickListener {
                (baseActivity as MainActivity?)?.openLocationServicePopup(
                    0f,
                    findNavController(),
                    "0",
                    ""
                )
            }
        }
    }


    /**
     * Does nothing while detached; the query uses the package name as its alias.
     */
    private fun loadProgressOrders() {
        val act = baseActivity
        if (act != null) {
            mQuery =
                getEatlineVM().progressOrder(alias = act.packageName)
        }
    }

    private fun getNotificationInViewModel(): NotificationInViewModel {
        return ViewModelProviders.of(baseActivity!!).get(
            NotificationInViewModel::class.java
        )
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onResume() {
        registerRabbitReceiver()
        logError("iniFetchResto onResume $firstLoad $isPopupShown")

        baseActivity?.let { act ->
                if (!isPopupShown) {
                    // Both coordinates must be non-zero here; a location at 0.0 on either axis is
                    // treated as missing.
                    if (getApiHelper().dataLocation.isNotNull() &&
                        getApiHelper().dataLocation.latitude.toDouble() != 0.0
                                && getApiHelper().dataLocation.longitude.toDouble() != 0.0
                    ) {
                        PermissionHelper(act).checkLocationBooleanPermission { isGranted ->
                            if (isGranted) {
                                openLocationScreen()
                            } else {
                                // With isCheckLocation "1" the location screen opens even when
                                // permission is denied.
                                if (getApiHelper().isCheckLocation == "1") {
                                    openLocationScreen()
                                } else {
                                    findNavController().navigateSafeById(
                                        R.id.action_global_to_locationChoosenFragment, options = navOptions {
                                            // The inclusive popUpTo removes home from the back
                                            // stack, so back from the chooser does not land here.
                                            popUpTo(R.id.navigation_home) { inclusive = true }
                                        })
                                }
                            }
                        }
                    } else {
                        PermissionHelper(act).checkLocationBooleanPermission { allowed ->
                            if (allowed) {
                                openLocationScreen()
                            } else {
                                findNavController().navigateSafeById(
                                    R.id.action_global_to_locationBoardFragment, options = navOptions {
                                        popUpTo(R.id.navigation_home) { inclusive = true }
                                    })
                            }
                        }
                    }

                }
                // Cleared on every resume, so the skip applies to only one resume.
                isPopupShown = false
            }
        super.onResume()
    }

    override fun onRefreshComplete() {

    }


    override fun onRefresh() {
        UIExtensions.gone(binding.lytEmptyAreaOperasional.lineAreaOperasional)
        UIExtensions.gone(binding.lineReviewDriverOrder)
        UIExtensions.gone(binding.tvAddressHome)
        UIExtensions.gone(binding.toolbarTvAddressHome)

        // The spinner stops at once; the reloads below run without it.
        binding.srlHomepage.isRefreshing = false
        // Listeners are detached so the old address cannot open the popup until
        // putDetailFromArgument binds them again.
        binding.lineChangeLocation.setOnClickListener(null)
        binding.toolbarChangeLocation.setOnClickListener(null)
        firstLoad = true


        openLocationScreen()
        refreshActiveList()
        listBanner()

        baseActivity?.let { configScPoin(it) }
    }

    fun openLocationScreen() {
        // Null location, or latitude and longitude both 0.0, sends the user to the location board.
        if (getApiHelper().dataLocation.isNull() || (getApiHelper().dataLocation.latitude.toDouble() == 0.0 && getApiHelper().dataLocation.longitude.toDouble() == 0.0)) {

            findNavController().navigateSafeById(
                R.id.action_global_to_locationBoardFragment, options = navOptions {
                    popUpTo(R.id.navigation_home) { inclusive = true }
                })
        } else if (getApiHelper().isCheckLocation == "1") {

            (baseActivity as? BaseActivity)?.openLocationService(
                POIN_CATEGORY_SERVICE,
                findNavController()
            )

        } else {
            findNavController().navigateSafeById(
                R.id.action_global_to_locationChoosenFragment, options = navOptions {
                    popUpTo(R.id.navigation_home) { inclusive = true }
                })
        }

    }


    /**
     * Each key is a flag another destination sets on this entry's saved state. reviewDriver,
     * removeBundle and loginSc are reset to false after use, so each set acts once; onback is
     * never reset here.
     */
    fun observeBackStackLifecycle(act: Activity) {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("onback")?.observe(viewLifecycleOwner, CallbackObserver {
            if (it == true) {

                if (getApiHelper().dataLocation.isNotNull() &&
                    (getApiHelper().dataLocation.latitude.toDouble() != 0.0
                            || getApiHelper().dataLocation.longitude.toDouble() != 0.0)
                ) {
                    PermissionHelper(act).checkLocationBooleanPermission { isGranted ->
                        if (isGranted) {
                            openLocationScreen()
                        } else {

                            // Marks the popup as shown so the onResume that follows returning from
                            // LocationActivity does not redirect again.
                            isPopupShown = true
                            val intent =
                                Intent(act, LocationActivity::class.java)
                            val bundle = Bundle()
                            bundle.putBoolean("from_request", true)
                            bundle.putParcelable(
                                "value", getApiHelper().dataLocation
                            )
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                } else {
                    PermissionHelper(act).checkLocationBooleanPermission { allowed ->
                        if (allowed) {
                            openLocationScreen()
                        } else {

                            isPopupShown = true
                            val mIntent =
                                Intent(act, LocationActivity::class.java)
                            mIntent.action = Constants.ACTION_PUSH
                            startActivity(mIntent)
                        }
                    }
                }
            }
        })

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("reviewDriver")?.observe(viewLifecycleOwner, CallbackObserver {
            if (it == true) {

                loadReviewDriver()
                findNavController().currentBackStackEntry?.savedStateHandle?.set("reviewDriver", false)
            }
        })

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("removeBundle")?.observe(viewLifecycleOwner, CallbackObserver {
            if (it == true) {
                putDetailFromArgument()
                findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
            }
        })

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("loginSc")?.observe(viewLifecycleOwner, CallbackObserver {
            if (it == true) {
                // The flag is cleared before SCHelper.launch runs.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("loginSc", false)
                act.let { SCHelper.launch(it) }
            }
        })

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as false so a restore can tell saved state apart from a fresh start, where the
        // default of true applies.
        outState.putBoolean("isNewCreated", false)
        outState.putInt("total_count", cartCount)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only bundles written by onSaveInstanceState pass; firstLoad is therefore always false
        // inside this branch.
        if (savedInstanceState != null && !savedInstanceState.getBoolean("isNewCreated", true)) {
            firstLoad = savedInstanceState.getBoolean("isNewCreated", true)
            cartCount = savedInstanceState.getInt("total_count", 0)
            restoreHomeState()
            logError("getCreated Fetch $firstLoad")
        }
    }

    private fun onAppBarOffsetChanged(act: BaseActivity, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0).
        binding.srlHomepage.isEnabled = verticalOffset == 0
        binding.srlHomepage.isRefreshing = false

        var alpha: Int
        when (act.visibility) {
            View.VISIBLE -> {
                alpha = ContextCompat.getColor(act, R.color.white)
                if (verticalOffset < 0) {
                    // The offset is 0 or negative while collapsing; its magnitude is capped at
                    // 255. An offset of -100 gives alpha 100, and -400 gives 255.
                    val valueHere = if (Math.abs(verticalOffset) <= 255) {
                        Math.abs(verticalOffset)
                    } else {
                        255
                    }
                    alpha = ColorUtils.setAlphaComponent(alpha, valueHere)
                }

                toolbar.backgroundTintList = ColorStateList.valueOf(alpha)
                toolbar.shadowOpacity = alpha / 255
                // Requires rvMenu to have an adapter. The pool is cleared when it holds fewer
                // views of type 0 than the adapter has items.
                val totalItems = binding.rvMenu.adapter!!.itemCount
                val sizeItem = binding.rvMenu.recycledViewPool.getRecycledViewCount(0)
                if (sizeItem < totalItems) {
                    binding.rvMenu.recycledViewPool.clear()
                }
            }
            View.GONE -> {
                alpha = ContextCompat.getColor(act, R.color.whiteFa)
                // Past 255 px the color keeps its own alpha. At offset 0 the alpha becomes 0, so
                // the toolbar tint is fully transparent.
                if (Math.abs(verticalOffset) <= 255) {
                    alpha = ColorUtils.setAlphaComponent(alpha, Math.abs(verticalOffset))
                }
                toolbar.backgroundTintList = ColorStateList.valueOf(alpha)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup below is skipped when baseActivity is null.
        baseActivity?.let { act ->
            appNominalBonus = getApiHelper().getAppNominalBonusPoin()
            val notification = getNotificationInViewModel().notificationIn
            notification.observe(act, NotificationObserver(act ,this))

            getNotificationInViewModel().notifyListActive.observe(act) {
                    // Throws if null is posted. The reset to false makes each true a single
                    // refresh.
                    if (it!!) {
                        refreshActiveList()
                    }
                    getNotificationInViewModel().notifyListActive.postValue(false)
                }
            // Stored values replace the labels only when they are non-empty.
            getPreferenceVM().getSecureDataValue(PrefKey.TEMPADDNAMELOCATION, "") { tempName ->
                if (tempName.isNotEmpty()) {
                    binding.tvAddressHome.text = tempName
                }
            }
            getPreferenceVM().getSecureDataValue(PrefKey.TEMPADDDETAILLOCATION, "") { tempDetail ->
                if (tempDetail.isNotEmpty()) {
                    binding.tvAddress.text = tempDetail
                }
            }

            observeBackStackLifecycle(act)

            refreshActiveList()
            // Navigation lookups can throw; failures are logged and sent to Crashlytics instead of
            // stopping setup.
            try {
                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("onback")?.observe(viewLifecycleOwner) {
                        if (it!!) {
                            val addresItem = getApiHelper().dataLocation
                            if (addresItem.isNotNull() && addresItem.latitude.toDouble() != 0.0 && addresItem.longitude.toDouble() != 0.0) {
                                PermissionHelper(act).checkLocationBooleanPermission { isGranted ->
                                    if (isGranted) {
                                        val location = addresItem.savedLocation
                                        val addressToSave = ListAddressItem(
                                            addresItem.namaJalan,
                                            location?.latitude.toString(),
                                            addresItem.adressAlamat,
                                            addresItem.adressLok,
                                            location?.longitude.toString()
                                        )

                                        if (addressToSave.latitude != null && addressToSave.latitude != "") {
                                            getApiHelper().setAddressData(addressToSave)
                                        }
                                        openLocationScreen()
                                    } else {
                                        if (getApiHelper().isCheckLocation == "1") {
                                            openLocationScreen()
                                        }
                                    }
                                }
                            } else {
                                PermissionHelper(act).checkLocationBooleanPermission { allowed ->
                                    if (allowed) {
                                        openLocationScreen()
                                    }
                                }
                            }

                        }
                    }

                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("reviewDriver")?.observe(viewLifecycleOwner) {
                        if (it!!) {
                            loadReviewDriver()
                            findNavController().currentBackStackEntry?.savedStateHandle?.set("reviewDriver", false)
                        }
                    }

                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("removeBundle")?.observe(viewLifecycleOwner) {
                        if (it!!) {
                            putDetailFromArgument()
                            findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
                        }
                    }

                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("loginSc")?.observe(viewLifecycleOwner) {
                        if (it!!) {
                            findNavController().currentBackStackEntry?.savedStateHandle?.set("loginSc", false)
                            act.let { SCHelper.launch(it) }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            // The first back press disables this callback and reloads the address from the
            // arguments; later presses reach the default back handling.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            putDetailFromArgument()
                        }
                    }
                })

            binding.ablMainLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                onAppBarOffsetChanged(
                    act,
                    layout,
                    verticalOffset
                )
            })



            // Runs on every connected emission, so setupBundle and setupUI can run more than once.
            getNetwork().observe(act) {
                    if (it?.isConnected == true) {
                        setupBundle()
                        setupUI()

                    }
                }
            // loadTrace is lateinit and must be assigned before this point.
            view.traceScreenLoadTime(loadTrace)
        }
    }


    private fun setupUI() {

        baseActivity?.let {

            // A width of 0 constrained start and end to the parent makes vHead span the parent's
            // width.
            val params = ConstraintLayout.LayoutParams(0, 0)
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.vHead.layoutParams = params
        }


        }

    fun configScPoin(act: BaseActivity) {
        val config = getPreferenceVM().getCurrentAreaPref(act = act)
        // Null area configs are skipped; each non-null one reapplies setupSCPoin.
        config.observeNotNull(viewLifecycleOwner, CallbackObserver {
            val scPoin = it
            setupSCPoin(scPoin)
        })
    }




    override fun onSwipeUp() {
        if (baseActivity != null) {
            getEatlineVM().flagToEatline.postValue(true)
        }
    }

    /**
     * Left and right margins are set to 0. The view's layoutParams must be MarginLayoutParams, or
     * the cast throws.
     */
    fun setVerticalMargins(top: Int, bottom: Int, view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, top, 0, bottom)
        view.layoutParams = params
    }

    companion object {

        /**
         * Held in the companion, so one value is shared by every HomeFragment instance.
         */
        var visibleToUser = false

        fun isViewFragment() = visibleToUser
    }


    fun postNotificationIn() {
        // The post waits until the fragment is resumed and is dropped if the lifecycle is
        // destroyed first.
        lifecycleScope.launchWhenResumed {
            getNotificationVM().notificationIn.postValue(true)
        }
    }
}
