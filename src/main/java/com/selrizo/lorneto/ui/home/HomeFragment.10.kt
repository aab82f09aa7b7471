package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline.posting.adapters.PostThumbShareableAdapter
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.AreaOperasionalConfig
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.ui.home.operasional.FreeTransferFragment
import com.selrizo.lorneto.ui.home.operasional.OperasionalStateAdapter
import com.selrizo.lorneto.ui.home.operasional.ReachedPaymentFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.synnapps.carouselview.ViewListener
import com.lorneto.food.adapter.resto.PromoBannerAdapter

class HomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, UIExtensions.SwipeListener, MenuAdapter.Callback,
    PromoBannerAdapter.CallbackBanner, BaseItemInterface {
    var cartCount = 0
    lateinit var binding : FragmentHomeLornetoBinding
    var addressList: DataListAddrResponse?=null
    private var loadTimeTrace : Trace?= null


    private val operasionalFragments = ArrayList<BaseFragment>()
    val adapter : PostThumbShareableAdapter by lazy { PostThumbShareableAdapter(this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity){
            attachedActivity = context
            // Trace name comes from the class name, e.g. "homefragment_loadtime". It is started
            // only when the attached context is an Activity.
            loadTimeTrace = FirebasePerformance.startTrace("${HomeFragment::class.java.simpleName.lowercase()}_loadtime")
        }
    }


    var attachedActivity: Activity? = null
    fun openLocationScreen() {
        baseActivity?.let {
            val dataLocation = apiHelper.dataLocation
            // A location counts as set only if it is non-null and both coordinates are non-zero. A
            // stored 0,0 takes the same path as no location.
            if (isNotNull(dataLocation) && dataLocation.latitude.toDouble() != 0.0 && dataLocation.longitude.toDouble() != 0.0) {
                val permissionHelper = PermissionHelper(it)
                permissionHelper.checkLocationBooleanPermission { resultLoc ->
                    if (resultLoc) { //cek udah beri akses lokasi
                        observeLocation(binding.tvAddressHome)
                    } else {
                        // With permission denied, a check-location flag of "1" still observes the
                        // address instead of leaving home.
                        if (apiHelper.getIsCheckLocation() == "1") {
                            observeLocation(binding.tvAddressHome)
                        } else {
                            // Popping up to navigation_home inclusive removes home from the back
                            // stack, so Back does not return to it.
                            val navOpt = NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
                            findNavController().navigateSafeById(R.id.action_global_to_locationChoosenFragment, null, navOpt)
                        }
                    }
                }


            } else {
                val permissionHelper = PermissionHelper(it)
                permissionHelper.checkLocationBooleanPermission { allow->
                    if (allow) {
                        observeLocation(binding.tvAddressHome)
                    } else {
                        // A navigation failure is logged and reported to Crashlytics instead of
                        // crashing the callback.
                        try {
                            val navOpt = NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
                            findNavController().navigateSafeById(R.id.action_global_to_locationBoardFragment, null, navOpt)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }
            }
        }
    }

    fun initViewpager(areaOperasionalConfig: AreaOperasionalConfig){
        baseActivity?.let { baseAct ->
            val tabLayout = binding.lytEmptyAreaOperasional.tabLayout
            val viewPager = binding.lytEmptyAreaOperasional.pager
            // Swiping is disabled, so pages change only through the tabs.
            viewPager.isUserInputEnabled = false
            // The map link row and its click handler exist only for a non-empty URL. Otherwise the
            // row is hidden.
            if (areaOperasionalConfig.supported_area_map.length>0){
                binding.lytEmptyAreaOperasional.tvShowArea.setOnSafeClickListener {
                    val webView  = WebView(baseAct)
                    webView.settings.javaScriptEnabled = true
                    webView.settings.loadWithOverviewMode = true
                    webView.settings.useWideViewPort = true
                    webView.loadUrl(areaOperasionalConfig.supported_area_map)
                    val dialog = AlertDialog.Builder(baseAct)
                        .setView(webView).setPositiveButton("Oke",null).create()


                    dialog.show()
                }
                with(UIExtensions) { binding.lytEmptyAreaOperasional.lineShowArea.visible() }
            }else{
                with(UIExtensions) { binding.lytEmptyAreaOperasional.lineShowArea.gone() }
            }

            binding.lytEmptyAreaOperasional.mbUploadVideo.setOnSafeClickListener {
                apiHelper.checkAsGuestDialog(baseAct) { }
            }

            // Tab positions follow list order: 0 is FreeTransferFragment, 1 is
            // ReachedPaymentFragment.
            operasionalFragments.addAll(arrayListOf<BaseFragment>(FreeTransferFragment(), ReachedPaymentFragment()))
            viewPager.adapter = OperasionalStateAdapter(childFragmentManager, lifecycle, operasionalFragments)
            // attach() must run after the adapter is set, because TabLayoutMediator throws when
            // the pager has no adapter.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                setTabCustomView(baseAct, tab, position)
            }.attach()

            tabLayout.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
        }
    }

    lateinit var carouselViewListener: ViewListener



    /**
     * Animations are cleared right after the slides and the views set gone, so both end hidden at
     * once.
     */
    fun hideFloatingButtons(){
        with(UIExtensions) {
            binding.lytFloatingCart.slideDown(200)
            binding.lytFloatingEatline.slideDown(200)
            binding.lytFloatingCart.clearAnimation()
            binding.lytFloatingEatline.clearAnimation()
            binding.lytFloatingCart.gone()
            binding.lytFloatingEatline.gone()
        }
    }

    /**
     * Guests see only the eatline button. Logged-in users with flag_new_post 0 see exactly one
     * button: the cart if cartCount > 0, else eatline. Other logged-in users never see eatline,
     * and see the cart only if cartCount > 0.
     */
    fun updateFloatingViews(){
        // Stopping running slides first keeps an earlier animation from finishing over the new
        // visibility state.
        binding.lytFloatingCart.clearAnimation()
        binding.lytFloatingEatline.clearAnimation()
        with(UIExtensions) {
            if (apiHelper.isLoginUser =="1") {
                if (apiHelper.dataUser.flag_new_post == 0) {
                    if (cartCount > 0){
                        binding.lytFloatingCart.slideUp(200)
                        binding.lytFloatingEatline.gone()
                    }else{
                        binding.lytFloatingCart.gone()
                        binding.lytFloatingEatline.slideUp(200)
                    }
                } else{
                    binding.lytFloatingEatline.gone()
                    if (cartCount > 0){
                        binding.lytFloatingCart.slideUp(200)
                    }else{
                        binding.lytFloatingCart.gone()
                    }
                }
            } else {
                binding.lytFloatingEatline.slideUp(200)
                binding.lytFloatingCart.gone()
            }
        }
    }

    // observe data banner
    fun listBanner(){
        baseActivity?.let { data->
            val listBannerObserver = mainVM.getBannerHome(apiHelper.authToken, apiHelper.dataLocation.id_kota, apiHelper.getMapBaseForm(data))
            listBannerObserver.observe(data) {

                // The emitted value is force-unwrapped, so a null emission throws here.
                handleApiCallback(this@HomeFragment, data, it!!, false, { },
                    { }
                )
            }
        }
    }

    fun setViewListener(act: Activity, datas: List<Promotion?>){
        // Each carousel page is built on demand from datas for the index the carousel passes in.
        carouselViewListener =  ViewListener {
            createBannerView(this@HomeFragment,datas,act,it)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for this request code are consumed here. All others go to super.
        when(requestCode){
            123456 ->{

            }
            else ->{
                super.onActivityResult(requestCode,resultCode,data)
            }
        }
    }
}
