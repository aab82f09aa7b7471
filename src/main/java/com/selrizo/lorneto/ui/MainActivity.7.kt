package com.selrizo.lorneto.ui

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.service.LocationListenerService
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.helper.TATSHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.kickToReferralWebview
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.databinding.ActivityMainBinding
import com.selrizo.lorneto.databinding.DialogPopupChatBinding
import com.selrizo.lorneto.databinding.DialogPopupGreetingChatBinding
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking

class MainActivity : BaseActivity(), RelatedMenuFragment.RelatedMenuPageListener {

    lateinit var binding: ActivityMainBinding
    lateinit var bottomNavigation: BottomNavigationView
    lateinit var navController: NavController
    val backPressHelper = TATSHelper()

    var introView: MaterialIntroView? = null

    lateinit var chatBinding: DialogPopupChatBinding
    lateinit var dialogChat: Dialog

    lateinit var dialogGreetingChatBinding: DialogPopupGreetingChatBinding
    lateinit var dialogGreetingChat: Dialog

    val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val intentData = intent.getBundleExtra(N_DATA)

            showLocalNotif(intentData)
        }
    }

    val chatNotificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showLocalNotif(null)
        }
    }

    val dismissReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            cancelDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Runs before any receiver is registered. dialogChat and dialogGreetingChat are lateinit,
        // and cancelDialog would throw if it ran before they were built.
        initDialogs()

        checkLoginState()

        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("notification"))

        LocalBroadcastManager.getInstance(this).registerReceiver(chatNotificationReceiver, IntentFilter("notification_chat"))

        FirebaseHelper.sendLogEventMap(this, apiHelper, "app_open", Device.getDeviceInfoMap(this))

        LocationListenerService.startService(this)

        checkFcmUpdate()

        observeActiveOrders()

    }

    fun observeEatlineFlag() {
        eatlineVM.flagToEatline.observe(this) { should ->
            if (should) {
                navigateToEatlineList()
            }
            // Reset to false so the replayed value does not navigate again when this observer is
            // re-attached; the false it posts back is ignored by the branch above.
            eatlineVM.flagToEatline.postValue(false)
        }
    }

    fun navigateToEatlineList() {
        try {
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.mobile_nav_eatline, true)
                .build()

            val uri = "android-app://com.selrizo.eatline/navigation_eatline_list".toUri()
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            // navigate throws IllegalArgumentException when no destination matches the deep link;
            // that case is recorded instead of crashing.
            navController.navigate(request, options)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onPageUriOpened(uri: String) {
        try {
            // build deeplink request
            val deepLinkUri = uri.toUri()
            val request = NavDeepLinkRequest
                .Builder
                .fromUri(deepLinkUri)
                .build()

            // Any URI that the graph cannot resolve is silently ignored.
            navController.navigate(request)
        } catch (_: Exception) {
        }
    }

    override fun onFoodReported(foodId: String, showProgress: Boolean) {
        try {
            // build deeplink request
            val uri = "android-app://com.selrizo.profile/blockContentFragment".toUri()
            val request = NavDeepLinkRequest
                .Builder
                .fromUri(uri)
                .build()

            navController.navigate(request)
        } catch (_: Exception) {

        }
    }

    fun setupNavigation(callback: () -> Unit, callbackHome: () -> Unit) {
        bottomNavigation = binding.navView
        // A null tint list keeps each menu icon's own colours instead of the selected and
        // unselected tint.
        bottomNavigation.itemIconTintList = null
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navController = navHostFragment.navController
        bottomNavigation.setupWithNavController(navController)

        storeDataHelper.getSurveyInstall()
        val activity = this

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(activity, callbackHome, controller, destination, arguments)
        }

        // Called last so the callback can rely on navController and the destination listener being
        // set.
        callback()
    }

    fun hideNavView() {
        with(UIExtensions) {
            bottomNavigation.gone()
        }
    }

    fun showNavView() {
        with(UIExtensions) {
            bottomNavigation.visible()
        }
    }

    fun observeLocationAndCart() {
        val userId = apiHelper.dataUser.id_user.toInt(0)
        mainVM.dataLocation.observe(this, Observer { locationJson ->
            if (locationJson.isNullOrEmpty()) {
                PermissionHelper(this).checkLocationBooleanPermission(object : PermissionHelper.LocationPermissionCallback {
                    override fun onLocationPermissionResult(isGranted: Boolean) {
                        if (isGranted) saveLocation(ListAddressItem())
                        else saveLocation(ListAddressItem(userId = userId.toString()))
                    }
                })
            } else {
                try {
                    val addressItem = Gson().fromJson(locationJson, ListAddressItem::class.java)
                    saveLocation(addressItem)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        })
        apiHelper.getCountListCart(this) { _, _ ->
            notificationViewModel.cartCountIn.postValue(true)
        }
        apiHelper.getCountListNotification(this, this, apiHelper.accessToken) {
            notificationViewModel.notificationIn.postValue(true)
        }
    }

    fun fetchActiveOrders() {
        // Active orders are fetched only for a logged-in user, where the flag is the string "1".
        if (apiHelper.isLoginUser == "1") {
            apiHelper.getOrderActive(this, false, this) {
                notificationInViewModel.notificationInActiveOrder.postValue(true)
            }
        }
    }

    fun RestoNotifReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction("notif")
            rabbitDataReceiver.compatRegisterReceiver(this@MainActivity, rabbitDataReceiver, filter, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unRegisterRestoNotif() {
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver was never
            // registered; that exception is caught here.
            unregisterReceiver(rabbitDataReceiver)
        } catch (e: Exception) {
            "stopUpdate: $e"
        }
    }

    fun cancelDialog() {
        // A dialog is not dismissed while the activity is finishing; it is left to be torn down
        // with the window.
        if (dialogChat.isShowing && !isFinishing) dialogChat.dismiss()
        if (dialogGreetingChat.isShowing && !isFinishing) dialogGreetingChat.dismiss()
    }

    fun observeOpenNftPage() {
        settingViewModel.openNftPage.observe(this) { isClicked ->
            if (isClicked) kickToReferralWebview(apiHelper)
            settingViewModel.openNftPage.postValue(false)
        }
    }

    fun observeReviewClicked() {
        settingViewModel.reviewClicked.observe(this) {
            if (it) apiHelper.showDirectReviewPage(
                activity = this,
                url = "com.selrizo.lorneto",
                apiHelper = apiHelper
            )
            settingViewModel.reviewClicked.postValue(false)
        }
    }

    fun observeLoginClicked() {
        settingViewModel.loginClicked.observe(this) {
            if (it) {
                // runBlocking holds the main thread until the session is cleared, so the flag is
                // reset only afterwards.
                runBlocking {
                    clearSessionCoroutine(this@MainActivity)
                }
            }
            settingViewModel.loginClicked.postValue(false)
        }
    }

    fun observeLogoutClicked() {
        settingViewModel.logoutClicked.observe(this) {
            if (it) apiHelper.postSignOut(this,
                apiHelper.accessToken,
                apiHelper,
                dismiss = true,
                isClearSession = true,
                object : RestListener {
                    override fun getResult(
                        resultKey: String,
                        jsonBody: JsonObject?,
                        status: Boolean
                    ) {
                        LoadingDialog.dismissLoader()
                        val loginItem = Gson().fromJson(jsonBody, LoginItem::class.java)
                        apiHelper.showToast(this@MainActivity,
                            loginItem.message.toString(),
                            alignCenter = true
                        )
                        // 200, 401 and 410 all count as signed out: the local login is removed and
                        // finishAffinity closes every activity in this task, leaving
                        // SignInActivity on its own. Any other code keeps the session and shows a
                        // warning.
                        if (loginItem.code == 200 || loginItem.code == 401 || loginItem.code == 410) {
                            apiHelper.userLogin.removeUserLogin()
                            Intent(this@MainActivity, SignInActivity::class.java).run {
                                startActivity(this)
                                finishAffinity()
                            }
                        } else {
                            apiHelper.showWarningLogoutPopUp(this@MainActivity, apiHelper, loginItem)
                        }
                    }
                })
            settingViewModel.logoutClicked.postValue(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // A null data Intent gives a null page and no navigation. A page of 0, which is
                // also the default when the extra is absent, falls back to home.
                val currentPage = data?.getIntExtra("currentPage", 0)
                if (currentPage != null) {
                    if (currentPage != 0) {
                        navController.navigateSafeById(currentPage)
                    } else {
                        navController.navigateSafeById(R.id.navigation_home)
                    }
                }
            }
        } else {
            // Every request code other than 1000 is handed to the in-app update flow.
            inAppUpdateHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // at the root of the back stack, require a second press before leaving the app
        if (navController.previousBackStackEntry == null) {
            backPressHelper.startNow(this, "Tekan kembali sekali lagi untuk keluar aplikasi") {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Observers attached by the observe* methods are dropped here, so none of them fire again
        // until those methods are called again.
        eatlineVM.flagToEatline.removeObservers(this)
        settingViewModel.logoutClicked.removeObservers(this)
        settingViewModel.loginClicked.removeObservers(this)
        settingViewModel.reviewClicked.removeObservers(this)
        settingViewModel.openNftPage.removeObservers(this)
        accountPhoneViewModel.changePhoneClicked.removeObservers(this)
        restoVM.openRelatedMenu.removeObservers(this)
        shareVM.openShare.removeObservers(this)
        commentVM.openComment.removeObservers(this)
        // LocalBroadcastManager ignores receivers that are not registered, so these calls are
        // harmless when the receivers were never added.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dismissReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(createVideoReceiver)
    }

    override fun onDestroy() {
        // These two receivers are registered in onCreate and live until destroy, unlike the ones
        // released in onPause.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatNotificationReceiver)
        notificationInViewModel.notificationInActiveOrder.removeObservers(this)

        inAppUpdateHelper.onDestroy()

        // introView exists only if an intro was shown; dismissing it here keeps its view from
        // outliving the activity.
        if (introView != null) introView!!.dismiss()

        super.onDestroy()
    }

}
