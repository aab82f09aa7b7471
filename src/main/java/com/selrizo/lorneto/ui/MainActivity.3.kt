package com.selrizo.lorneto.ui

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.databinding.DialogPopupChatBinding
import com.selrizo.lorneto.databinding.DialogPopupGreetingChatBinding
import com.selrizo.lorneto.service.RabbitService
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), RelatedMenuFragment.RelatedMenuPageListener {

    lateinit var navView: BottomNavigationView
    lateinit var navController: NavController
    lateinit var dialogChat: Dialog
    lateinit var dialogGreetingChat: Dialog
    lateinit var chatBinding : DialogPopupChatBinding
    lateinit var dialogGreetingChatBinding : DialogPopupGreetingChatBinding




    // Function to apply dark theme navigation style
    fun applyDarkNavigationStyle() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.b_100)
        navView.itemTextColor = ContextCompat.getColorStateList(this, R.color.tab_indicatorcolor_state_list)
        navView.setBackgroundColor(ContextCompat.getColor(this, R.color.b_100))

        // Update icons for dark theme
        val menu = navView.menu
        // Indexes 0 to 4 expect exactly five menu items in this order; getItem throws if the menu
        // has fewer.
        menu.getItem(0)
            .setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_home_dark))
        menu.getItem(1)
            .setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_menu_video_active))
        menu.getItem(2)
            .setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_dark_video_mode))
        menu.getItem(3)
            .setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_document_dark))
        menu.getItem(4)
            .setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_profile_dark))
    }

    // Function to apply white theme navigation style
    fun applyLightNavigationStyle() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.b_0)
        navView.itemTextColor = ContextCompat.getColorStateList(this, R.color.tab_textcolor_state_list)
        navView.setBackgroundColor(ContextCompat.getColor(this, R.color.b_0))

        // Reset icons to default
        val menu = navView.menu
        // Must use the same item order as the dark style so each tab gets its own icon back.
        menu.getItem(0)
            .setIcon(AppCompatResources.getDrawable(this, R.drawable.selector_home))
        menu.getItem(1)
            .setIcon(AppCompatResources.getDrawable(this, R.drawable.selector_eatline))
        menu.getItem(2)
            .setIcon(AppCompatResources.getDrawable(this, R.drawable.selector_video))
        menu.getItem(3)
            .setIcon(AppCompatResources.getDrawable(this, R.drawable.selector_history))
        menu.getItem(4)
            .setIcon(AppCompatResources.getDrawable(this, R.drawable.selector_profile))
    }

    fun observeChangePhone() {
        getAccountPhoneViewModel().changePhoneClicked.observe(this) { bool ->
            if (bool) {
                // Restarts the service with the user's current phone after a phone change, then
                // returns to home.
                RabbitService().startService(
                    this,
                    this,
                    apiHelper.dataUser.phone,
                    ""
                )
                navController.navigate(R.id.navigation_home)
            }
            // Resetting to false after handling keeps the same click from firing again when the
            // observer re-attaches; the false value it posts back is ignored by the check above.
            getAccountPhoneViewModel().changePhoneClicked.postValue(false)
        }
    }

    fun saveLocation(addressItem: ListAddressItem) {
        // The same address is passed for both arguments.
        apiHelper.setLocationRideFood(true, addressItem, addressItem)
        // The city lookup and DataStore write run on Dispatchers.IO, off the main thread, and stop
        // if lifecycleScope is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val latitude: Double = addressItem.latitude.toDouble()
            val longitude: Double = addressItem.longitude.toDouble()
            val addLine: String? = addressItem.address
            val city = GeocoderHelper.getCity(this@MainActivity, latitude, longitude)
            DataStoreHelper.setLocation(
                this@MainActivity,
                addLine,
                latitude,
                longitude,
                city
            )
        }
    }


    fun checkFcmUpdate() {
        // The token is refreshed only when both flags are the string "1".
        if (apiHelper.fcmNeedUpdate == "1") {
            if (apiHelper.isLoginUser == "1") {
                apiHelper.getAccessTokenCallback(
                    this,
                    apiHelper.authToken,
                    apiHelper.dataUser.email,
                    apiHelper.versionCode.toInt(0),
                    apiHelper.versionName
                ) {}
            }
        }
    }

    fun checkLoginState() {
        val authRegister = intent?.getBooleanExtra("auth_register", false)
        logError(this, "masuk register $authRegister")
        val isGuest = apiHelper.isGuestUser
        val isLogin = apiHelper.isLoginUser

        when {
            // Guest is checked before login, so a guest flag wins even if the login flag is also
            // "1".
            isGuest == "1" -> setupNavigation({ handleIntent() }, {})
            isLogin == "1" -> setupNavigation({ handleIntent() }, {})
            else -> setupNavigation({ if (authRegister == true) goToRegister() }) {}
        }
    }

    fun observeActiveOrders() {
        getNotificationInViewModel().notificationInActiveOrder.observe(this) { boolean ->
            if (boolean) runOnUiThread { apiHelper.getCounterActiveOrder(UpdateHistoryBadge(this)) }
            // Resetting to false keeps one notification from refreshing the badge again when the
            // observer re-attaches.
            getNotificationInViewModel().notificationInActiveOrder.postValue(false)
        }
    }

    companion object {

        /**
         * Receivers read the URI back as a string under the "data_uri" key.
         */
        fun sendBundle(uri: Uri): Bundle {
            val bundle = Bundle()
            bundle.apply {

                putString("data_uri", uri.toString())
            }
            return bundle
        }

        fun navigateToShop( activity: MainActivity) {
            val request = NavDeepLinkRequest
                .Builder
                .fromUri("android-app://com.selrizo.lorneto/shopFragment?detail_from=&detail_location=&change_location=".toUri())
                .build()

            activity.navController.navigateSafeByDeeplink(request)
        }

        fun onDestinationChanged(
            activity: MainActivity,
            callbackHome: () -> Unit,
            viewController: NavController,
            destination: NavDestination,
            bundle: Bundle?
        ) {
            logError(activity, "Destination ${destination.displayName}")
            // Send Firebase event
            FirebaseHelper.sendLogEventCommon(
                activity, activity.apiHelper, destination.label.toString(), destination.displayName
            )
            // Runs for every destination before the per-destination styling below.
            activity.applyTransparentStatusBar()
            // Show or hide the bottom navigation and pick its style for the destination
            when (destination.id) {
                R.id.navigation_home -> {
                    // Called every time home becomes the destination, not just once.
                    activity.observeLocationAndCart()
                    activity.showNavView()
                    activity.applyLightNavigationStyle()
                    callbackHome()
                }

                R.id.navigation_camera -> {
                    activity.showNavView()
                    activity.applyLightNavigationStyle()
                }

                R.id.navigation_eatline_list -> {
                    activity.showNavView()
                    activity.applyDarkNavigationStyle()
                }

                R.id.navigation_history -> {
                    activity.showNavView()
                    activity.applyLightNavigationStyle()
                }

                R.id.navigation_profile -> {
                    activity.showNavView()
                    activity.applyLightNavigationStyle()
                }

                // Only the status bar is set here, so the navigation bar keeps whatever style the
                // previous destination applied.
                R.id.restoFragment -> {
                    activity.hideNavView()
                    activity.applyTransparentStatusBar()
                }

                else -> {
                    activity.hideNavView()
                    activity.applyLightNavigationStyle()
                }
            }
        }
    }

}
