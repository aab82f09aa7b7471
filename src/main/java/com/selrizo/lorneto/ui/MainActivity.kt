/*
 * Routes the user through the app's bottom-navigation screens. It builds the NavController from
 * the nav host, restyles and shows or hides the bottom bar on each destination change, and turns
 * launch intents, share links and notification actions into deep-link navigation. onCreate
 * inflates the layout and builds the two chat dialogs before setting up navigation, and the launch
 * intent is routed only after that, so every route can rely on navController. Local broadcasts
 * feed notification counts and driver chat popups. LiveData flags on shared view models are
 * observed from onResume to onPause, acted on when true and then reset to false.
 * handleRabbitMessage turns finished-order JSON into the driver review screen.
 */
package com.selrizo.lorneto.ui

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import com.selrizo.eatline.comment.viewmodels.CommentVM
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.eatline_resto.viewmodels.RestoVM
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.InAppUpdateHelper
import com.selrizo.lorneto.core.helper.TATSHelper
import com.selrizo.lorneto.databinding.ActivityMainBinding
import com.selrizo.lorneto.databinding.DialogPopupChatBinding
import com.selrizo.lorneto.databinding.DialogPopupGreetingChatBinding
import com.selrizo.lorneto.service.FirebaseCore
import com.selrizo.lorneto.service.RabbitDataReceiver
import com.bm.aci.chat.ui.ChatRoomACIActivity
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Date
import kotlin.text.contains
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import com.selrizo.eatline.hashtag.activities.HashtagListActivity
import com.selrizo.eatline.soundpage.activities.SoundPostListActivity
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.friend.models.Friend
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.utils.dialogCheckAsGuest
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.delay
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.navigation.NavDestination
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.lorneto.R
import com.selrizo.eatline.posting.fragments.EatlineBaseFragment
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.service.RabbitService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.utils.Locales.normalisasiNumberFormat
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.loadCircleUser
import com.selrizo.lorneto.utils.OrderMode
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import com.selrizo.eatline.posting.viewmodels.NotificationVM
import com.selrizo.profile.fragments.accountphone.AccountPhoneViewModel
import com.selrizo.profile.fragments.setting.SettingViewModel
import com.selrizo.lorneto.closeChatting
import com.selrizo.lorneto.core.ui.viewmodel.HistoryViewModel
import com.selrizo.lorneto.core.ui.viewmodel.NotificationInViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.STATE_ORDER
import android.location.Geocoder
import android.os.Build
import android.os.Parcelable
import android.webkit.URLUtil
import androidx.navigation.NavDeepLinkBuilder
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.ShareFromMapHelper
import com.selrizo.lorneto.core.helper.VideoHelper
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import com.lorneto.history.startChat
import com.lorneto.history.startChatUser
import android.content.IntentFilter
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.selrizo.lorneto.core.data.service.LocationListenerService
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.kickToReferralWebview
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import com.selrizo.eatline.comment.fragments.CommentFragment
import com.selrizo.eatline.posting.fragments.EatlineDetailLocationFragment
import com.selrizo.eatline_core.models.EatlinePosting
import com.google.android.gms.analytics.HitBuilders

/**
 * Also serves as the RelatedMenuFragment page listener: onResume passes this activity to the
 * related-menu sheet, and the sheet's callbacks arrive in onPageUriOpened and onFoodReported.
 */
class MainActivity : BaseActivity(), RelatedMenuFragment.RelatedMenuPageListener {

    /**
     * Each helper here takes the activity as a parameter and reads its dialogs or navController
     * directly. They must run only after onCreate has called initDialogs and setupNavigation,
     * because reading those lateinit fields earlier throws.
     */
    companion object {

        /**
         * Packs a link under the "data_uri" key, the same key handleIntent reads. An intent
         * carrying these extras and no click_action is therefore routed by the share-link
         * branches.
         */
        fun sendBundle(uri: Uri) = Bundle().apply {
            putString("data_uri", uri.toString())
        }

        //region DialogGreeting
        fun onGreetingDialClick(activity: MainActivity, phone: String, v: View) {
            // Closes the greeting popup first, then hands the number and the activity's apiHelper
            // to UIExtensions.dialPhoneNumber.
            activity.dialogGreetingChat.dismiss()
            UIExtensions.dialPhoneNumber(phone, activity, activity.apiHelper)
        }

        fun onGreetingCloseClick(activity: MainActivity, v: View) {
            // Only dismisses the greeting dialog, so initDialogs must already have built it.
            activity.dialogGreetingChat.dismiss()
        }
        //endregion

        fun onChatDialClick(activity: MainActivity, phone: String, v: View) {
            // Same order as the greeting variant, but for the plain chat popup: dismiss, then dial
            // through UIExtensions with the activity's apiHelper.
            activity.dialogChat.dismiss()
            UIExtensions.dialPhoneNumber(phone, activity, activity.apiHelper)
        }

        fun onChatCloseClick(activity: MainActivity, v: View) {
            activity.dialogChat.dismiss()
        }

        fun navigateToShop( activity: MainActivity) {
            // Opens the shop screen through its deep link with all three query parameters present
            // but empty. The shop branch of handleIntent calls this 200 ms after clearing the
            // stored item-list location.
            val request = NavDeepLinkRequest
                .Builder
                .fromUri("android-app://com.selrizo.lorneto/shopFragment?detail_from=&detail_location=&change_location=".toUri())
                .build()

            activity.navController.navigateSafeByDeeplink(request)
        }

        /**
         * Runs for every destination change once setupNavigation registers it. It logs the
         * destination, sends a Firebase event with its label and display name, resets the status
         * bar, then chooses bar visibility and style by destination id. For example, arriving at
         * navigation_eatline_list shows the bar in the dark style. An id not listed below hides
         * the bar and applies the light style, which also resets the system navigation bar colour
         * to b_0.
         */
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
            // Called on every change before the per-destination branch, so each screen starts with
            // a transparent status bar whatever the previous screen set.
            activity.applyTransparentStatusBar()
            // Show or hide the bottom navigation and pick its style for the destination
            when (destination.id) {
                R.id.navigation_home -> {
                    // Home re-reads the stored location and refreshes the cart and notification
                    // counts on every arrival. It then runs callbackHome, which checkLoginState
                    // passes as an empty lambda in each of its branches.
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
                    // The video feed list is the only destination given the dark style, so moving
                    // from it to any other listed tab switches the bar back to light.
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

                R.id.restoFragment -> {
                    // The restaurant screen hides the bar and reapplies the transparent status
                    // bar, but calls neither style method, so the last applied bar colours stay in
                    // place.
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

    /**
     * Both dialogs are built once in initDialogs and reused for every popup.
     * notification_chat_receiver reads them directly, so they must exist before that receiver is
     * registered in onCreate.
     */
    lateinit var dialogChat: Dialog
    lateinit var dialogGreetingChat: Dialog
    /**
     * The bindings are reused across shows. Each showChatPopup or showGreetingPopup call
     * overwrites their texts and rebinds their click listeners.
     */
    lateinit var dialogPopupChatBinding: DialogPopupChatBinding
    lateinit var dialogGreetingChatBinding: DialogPopupGreetingChatBinding

    /**
     * Public, so that fragments and observeEatlineFlag share the same flagToEatline LiveData.
     */
    val eatlineVM by viewModel<EatlineVM>()

    private val chatVM by viewModel<ChatForegroundVM>()

    private val greetingVM by viewModel<ChatForegroundVM>()

    private val createVideoReceiver by lazy {
        // Created on first use, which is its registration in onResume. It listens for
        // "create_video" and is removed in onPause.
        VideoReceiver(this)
    }
    private val restoVM by viewModel<RestoVM>()
    /**
     * Koin builds this view model with the activity as a constructor parameter, unlike the others.
     * openComment is observed in onResume.
     */
    private val commentVM by viewModel<CommentVM> { parametersOf(this) }
    val shareVM by viewModel<ShareViewModel>()
    private val inAppUpdateHelper by lazy {
        // Lazy because it reads binding.root, so it must not be touched before onCreate assigns
        // binding. Its first use is in onResume, onActivityResult or onDestroy, all of which come
        // after onCreate.
        InAppUpdateHelper(
            this,
            this,
            binding.root,
            firebaseVM,
            preferenceVM,
            apiHelper,
            "com.selrizo.lorneto"
        )
    }

    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    /**
     * One instance for the activity's lifetime, used only by onBackPressed when the back stack has
     * no previous entry.
     */
    val backPressHelper = TATSHelper()

    /**
     * Set from the launch extras in handleIntent: "phone" goes here, while dataUri and nextReceive
     * are filled from "data_uri" and "next_receive".
     */
    var pendingMessage: String = ""
    var dataUri = ""

    /**
     * Replaced in handleIntent by the "next_receive" extra, or by the current time when that extra
     * is absent.
     */
    var nextReceive: Date = Date()

    /**
     * Holds "0" until handleRabbitMessage stores an order message's order_id. The reply buttons,
     * the chat-open branch of notification_chat_receiver and the "chat" action all parse it with
     * toInt, so it is expected to stay numeric.
     */
    var chatId = "0"
    var chatExtra = ""

    val rabbitDataReceiver: RabbitDataReceiver by lazy {
        // Built once, on first access, around a RabbitOrderListener bound to this activity.
        // RestoNotifReceiver registers it for the "notif" action and unRegisterRestoNotif removes
        // it.
        RabbitDataReceiver(RabbitOrderListener(this))
    }

    //region Receiver
    val notification_receiver = object : BroadcastReceiver() {
        // Registered in onCreate for the "notification" action and removed in onDestroy. Each
        // broadcast refetches the notification count with the current access token and hands the
        // result to NotificationStateAction.
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "notification") {
                apiHelper.getCountListNotification(this@MainActivity, this@MainActivity, apiHelper.accessToken, NotificationStateAction(this@MainActivity))
            }
        }
    }

    val notification_chat_receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "notification_chat") {
                // Turns a driver chat broadcast into a popup. Missing extras fall back to empty
                // strings, the rating to "0.0", the order mode to "0" and the timestamp to "0", so
                // neither popup receives null. Both dialogs are closed first, so at most one popup
                // is on screen.
                val extra = intent.extras

                val name = extra?.getString(FirebaseCore.KEY_DRIVER_NAME) ?: ""
                val phone = extra?.getString(FirebaseCore.KEY_DRIVER_PHONE) ?: ""
                val platNomor = extra?.getString(FirebaseCore.KEY_DRIVER_NOPOL) ?: ""
                val motor = extra?.getString(FirebaseCore.KEY_DRIVER_MOTOR) ?: ""
                val foto = extra?.getString(FirebaseCore.KEY_DRIVER_PHOTO) ?: ""
                val rating = extra?.getString(FirebaseCore.KEY_DRIVER_RATING) ?: "0.0"
                val modeOrder = extra?.getString(FirebaseCore.KEY_MODE_ORDER) ?: "0"
                val trip = extra?.getString(FirebaseCore.KEY_DRIVER_TRIP) ?: ""
                val tipeSender = extra?.getString(FirebaseCore.KEY_TIPE_SENDER) ?: ""
                logError(this,"Tipe Sender: ${tipeSender} __ ${rating}")
                val date = extra?.getString(FirebaseCore.KEY_TIMESTAMP) ?: "0"
                val message = extra?.getString(FirebaseCore.KEY_MESSAGE) ?: ""

                context?.let {

                    // Dismissal is skipped while the activity is finishing, so a broadcast
                    // arriving during teardown does not touch a window that is going away.
                    if (dialogChat.isShowing && !this@MainActivity.isFinishing) {
                        dialogChat.dismiss()
                    }

                    if (dialogGreetingChat.isShowing && !this@MainActivity.isFinishing) {
                        dialogGreetingChat.dismiss()
                    }
                    // When the chat room screen is already open, no popup appears. The chat for
                    // chatId is marked read instead, and ChatResendAction handles the result.
                    if (!ChatRoomACIActivity.isOpenViewChat()) {
                        // Only messages whose sender type is not "user" get a popup. Text
                        // containing the automatic-message phrase, matched ignoring case, gets the
                        // greeting popup with rating and trips; any other text gets the plain chat
                        // popup.
                        if (tipeSender != "user"){
                            if (message.contains("ini pesan otomatis", true)) {
                                showGreetingPopup(it, name, phone, platNomor, motor,foto,rating,trip,message,date,modeOrder)
                            } else {
                                showChatPopup(it, name, phone, platNomor, motor,foto,message,modeOrder)
                            }
                        }else{
                            dialogChat.dismiss()
                            dialogGreetingChat.dismiss()
                        }
                    } else {
                        // The loading state stays up until ChatResendAction runs. The
                        // activity-wide chatId, not anything from this broadcast, decides which
                        // order's chat is marked read.
                        showLoading("Sedang dihubungkan")
                        apiHelper.getReadChat(this@MainActivity, chatId.toInt(), ChatResendAction(this@MainActivity))
                    }
                }
            }
        }
    }

    val mReceiver = object : BroadcastReceiver() {
        // Reacts to every intent it receives, with no action check, by running the guest check
        // dialog with an empty continuation.
        override fun onReceive(context: Context, intent: Intent) {
            apiHelper.checkAsGuestDialog(this@MainActivity) { }
        }
    }
    //endregion

    lateinit var navView: BottomNavigationView

    val settingViewModel: SettingViewModel by viewModels()

    val accountPhoneViewModel: AccountPhoneViewModel by viewModels()

    var driverPhone: String = ""

    val notificationInViewModel: NotificationInViewModel by viewModels()

    val historyViewModel: HistoryViewModel by viewModels()

    val notificationViewModel by lazy { NotificationVM() }

    var introView: MaterialIntroView? = null

    /**
     * Holds Unit. The first read of lazyHolder.value runs playVideo and later reads do nothing, so
     * this path resumes the feed video at most once per activity instance.
     */
    val lazyHolder = lazy{
        playVideo()
    }

    /**
     * Resumes the video of the feed page shown in the nav host, if the current page is one.
     */
    private fun playVideo() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
        (host?.childFragmentManager?.primaryNavigationFragment as? EatlineBaseFragment)?.playVideo()
    }

    // Shows the login sheet when a "need_login" broadcast arrives
    val dismissReceiver: BroadcastReceiver = object: BroadcastReceiver(){
        // Registered for "need_login" in onResume and removed in onPause, so it acts only while
        // the activity is in the foreground. Each broadcast shows the guest login check with false
        // as its second argument.
        override fun onReceive(context: Context, intent: Intent) {
            val eatlineUser = DataStoreHelper.getEatlineUserAwait(applicationContext)
            var orderType = ""
            if(intent.extras != null)
                orderType = intent.extras?.getString("order_type").orEmpty()
            dialogCheckAsGuest(this@MainActivity, false)
        }
    }

    /**
     * Returns the path segment at index, Base64-decoded with NO_WRAP as UTF-8 text. It returns
     * null when the segment is missing or is not valid Base64, and the callers turn that null into
     * an early return from handleIntent. For a link whose path is a type name, a version and an
     * encoded payload, index 2 selects the payload; a link with only two segments yields null.
     */
    private fun decodePathSegment(uri: Uri, index: Int): String? {
        val segment = uri.pathSegments.getOrNull(index) ?: return null
        return try {
            String(Base64.decode(segment, Base64.NO_WRAP), StandardCharsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    // Routes the launch intent's click action or shared link to the matching screen.
    private fun handleIntent() {
        // A notification click_action takes precedence and goes to handleDeeplink. Otherwise the
        // extras are read and dataUri is matched against the share-link prefixes with contains, in
        // the order below, so only the first matching branch runs. Each link type carries a
        // version in its second path segment, and that version decides how the third segment is
        // decoded and split.
        val bundle = intent?.extras
        logError(this, "Bundle $bundle")
        if (intent.hasExtra("click_action")) {
            // A click_action extra whose value is null ends routing here; the share-link branches
            // are not tried.
            handleDeeplink(intent.getStringExtra("click_action") ?: return)
        } else {
            if (bundle != null) {
                pendingMessage = bundle.getString("phone", "")
                dataUri = bundle.getString("data_uri", "")
                nextReceive = if (bundle.getSerializable("next_receive") == null) Date() else bundle.getSerializable("next_receive") as Date
                logError(this, "Data Uri $dataUri")
                // Profile share links: v1 carries one encoded profile id, and v2 carries two ids
                // separated by a slash.
                if (dataUri.contains("https://app.example/profile")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        val str = decodePathSegment(uri, 2) ?: return
                        try {
                            logError(this, "User id $str")
                            // The profile screen takes a Friend serialized to JSON and URL-encoded
                            // as a path argument, with an empty username and account type 1. The
                            // trailing true is passed as the screen's last path argument.
                            val mGson = Gson()
                            val localFriend = Friend()
                            localFriend.serverId = str
                            localFriend.username = ""
                            localFriend.accountType = 1
                            val pagingContent = mGson.toJson(localFriend as Any?, Friend::class.java)
                            val encContent = pagingContent.urlEncoder(StandardCharsets.UTF_8.toString())
                            val deeplink = "android-app://com.selrizo.profile/otherProfileFragment/$encContent/true"
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deeplink.toUri())
                                .build()
                            navController.navigateSafeByDeeplink(request)
                        } catch (e: Exception) {

                        }
                    } else if (uri.pathSegments.getOrNull(1) ?: "" == "v2") {
                        // v2 needs exactly two parts after splitting. For example, decoded text
                        // 12/34 opens profile 34, the second part, while 12 is only logged.
                        val segment = (decodePathSegment(uri, 2) ?: return).split("/")
                        if (segment.size == 2) {
                            try {
                                val userId = segment[0]
                                val shareId = segment[1]
                                logError(this, "User id sharer $userId shared $shareId")
                                val mGson = Gson()
                                val localFriend = Friend()
                                localFriend.serverId = segment[1]
                                localFriend.username = ""
                                localFriend.accountType = 1
                                val pagingContent = mGson.toJson(localFriend as Any?, Friend::class.java)
                                val encContent = pagingContent.urlEncoder(StandardCharsets.UTF_8.toString())
                                val deeplink = "android-app://com.selrizo.profile/otherProfileFragment/$encContent/true"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navController.navigateSafeByDeeplink(request)
                            } catch (e: Exception) {

                            }
                        }
                    }
                } else if (dataUri.contains("https://app.example/merchant")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        // The whole decoded text is used as the merchant id, with the fixed
                        // trailing arguments false and 0. The promo_resto action in handleDeeplink
                        // builds a link of the same shape.
                        val str = decodePathSegment(uri, 2) ?: return
                        try {
                            logError(this, "Merchant id $str")
                            val deeplink = "android-app://com.selrizo.lorneto/merchant/$str/false/0"
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deeplink.toUri())
                                .build()
                            navController.navigateSafeByDeeplink(request)
                        } catch (e: Exception) {

                        }
                    } else if (uri.pathSegments.getOrNull(1) ?: "" == "v2") {
                        try {
                            // Decodes inline rather than through decodePathSegment, so bad Base64
                            // here is caught by the surrounding catch instead of returning early.
                            // For example, decoded text 5/88 opens merchant 88.
                            val segment = String(Base64.decode(uri.pathSegments.getOrNull(2) ?: "", Base64.NO_WRAP), StandardCharsets.UTF_8).split("/")
                            if (segment.size == 2) {
                                logError(this, "Merchant id ${segment[1]}")
                                val deeplink = "android-app://com.selrizo.lorneto/merchant/${segment[1]}/false/0"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navController.navigateSafeByDeeplink(request)
                            }
                        } catch (e: Exception) {

                        }
                    } else if (uri.pathSegments.getOrNull(1) ?: "" == "v3") {
                        // Needs three parts. For example, 5/88/3 opens merchant 88 once 3 passes
                        // the numeric check below; a failed check is sent to Crashlytics and
                        // nothing opens.
                        val segment = (decodePathSegment(uri, 2) ?: return).split("/")
                        if (segment.size == 3) {
                            try {
                                // throws when the jastip id is not numeric
                                segment[2].toInt()
                                logError(this, "Merchant id ${segment[1]} Jastip ${segment[2]}")
                                val deeplink = "android-app://com.selrizo.lorneto/merchant/${segment[1]}/false/0"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navController.navigateSafeByDeeplink(request)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                } else if (dataUri.contains("https://app.example/food")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        try {
                            // limit = 3 keeps any slashes inside the third part, which holds the
                            // menu item as JSON. Text shaped like merchant/menu/json therefore
                            // splits into exactly three pieces. With fewer pieces the
                            // destructuring below throws, and the catch records it.
                            val parts = String(Base64.decode(uri.pathSegments.getOrNull(2) ?: "", Base64.NO_WRAP), StandardCharsets.UTF_8).split(
                                "/",
                                limit = 3
                            )
                            if (parts.isNotEmpty()) {
                                val (merchantId, menuId, menuContent) = parts
                                // The product id placed in the link comes from the parsed JSON's
                                // id_produk. The merchant id must parse as Int when the link is
                                // built.
                                val foodModel = Gson().fromJson(menuContent, ProdukDetailResto::class.java)
                                // launchSingleTop reuses the merchant screen when it is already at
                                // the top of the stack, instead of pushing a second copy.
                                val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                                val deeplink = "android-app://com.selrizo.lorneto/merchant/${merchantId.toInt()}/true/${foodModel.id_produk}"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navController.navigateSafeByDeeplink(request, navOptions)
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            logError(this, "Exception ${e.message}")
                        }
                    } else if (uri.pathSegments.getOrNull(1) ?: "" == "v2") {
                        try {
                            val segment = String(Base64.decode(uri.pathSegments.getOrNull(2) ?: "", Base64.NO_WRAP), StandardCharsets.UTF_8).split("/")
                            // Needs three parts: the merchant id is second and the menu id third,
                            // and both must parse as Int. For example, x/7/42 opens
                            // merchant/7/true/42.
                            if (segment.size == 3) {
                                val merchantId = segment[1].toInt()
                                val menuIdParse = segment[2].toInt()
                                val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                                val deeplink = "android-app://com.selrizo.lorneto/merchant/$merchantId/true/$menuIdParse"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navController.navigateSafeByDeeplink(request, navOptions)
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            logError(this, "Exception ${e.message}")
                        }
                    } else if (uri.pathSegments.getOrNull(1) ?: "" == "v3") {
                        try {
                            val segment = String(Base64.decode(uri.pathSegments.getOrNull(2) ?: "", Base64.NO_WRAP), StandardCharsets.UTF_8).split("/")
                            // Needs four parts. For example, x/7/9/15 opens merchant/7/true/9: the
                            // third part, parsed as Int, fills the link's last argument.
                            if (segment.size == 4) {
                                val merchantId = segment[1].toInt()
                                val jastipId = segment[2].toInt()
                                val menuId = segment[3]
                                val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                                val deeplink = "android-app://com.selrizo.lorneto/merchant/$merchantId/true/$jastipId"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navController.navigateSafeByDeeplink(request, navOptions)
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            logError(this, "Exception ${e.message}")
                        }
                    }
                } else if (dataUri.contains("https://app.example/eatline")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        try {
                            // This payload is decoded by Utility.decodeEatlineId, not Base64, and
                            // the third slash-separated part is the posting id. Parts 1 and 2 are
                            // read for the log line; with fewer parts the index throws and the
                            // empty catch drops the link.
                            val segment = Utility.decodeEatlineId(uri.pathSegments.getOrNull(2) ?: "").split("/")
                            if (segment.isNotEmpty()) {
                                logError(this, "Eatline ${segment[0]} ${segment[1]} ${segment[2]}")
                                val deeplink = "android-app://com.selrizo.eatline/navigation_eatline_by_id/${segment[2]}/false"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navController.navigateSafeByDeeplink(request)
                            }
                        } catch (e: Exception) {

                        }
                    }
                } else if (dataUri.contains("https://app.example/hashtag")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        // The second decoded part is the hashtag passed to HashtagListActivity.
                        // Its result comes back through onActivityResult, which forwards any
                        // request code other than 1000 to inAppUpdateHelper.
                        val segment = (decodePathSegment(uri, 2) ?: return).split("/")
                        if (segment.isNotEmpty()) {
                            try {
                                logError(this, "Hashtag ${segment[0]} ${segment[1]}")
                                val intent = Intent(this, HashtagListActivity::class.java)
                                intent.putExtra("hashtag", segment[1])
                                startActivityForResult(intent, HashtagListActivity.REQ_CODE)
                            } catch (e: Exception) {

                            }
                        }
                    }
                } else if (dataUri.contains("https://app.example/sound")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        // The second decoded part must parse as Int to become soundId. Text that
                        // does not parse throws, and the empty catch drops the link.
                        val segment = (decodePathSegment(uri, 2) ?: return).split("/")
                        if (segment.isNotEmpty()) {
                            try {
                                logError(this, "Sound ${segment[0]} ${segment[1]}")
                                val intent = Intent(this, SoundPostListActivity::class.java)
                                intent.putExtra("soundId", segment[1].toInt())
                                startActivityForResult(intent, SoundPostListActivity.REQ_CODE)
                            } catch (e: Exception) {

                            }
                        }
                    }
                } else if (dataUri.contains("https://app.example/nftrank")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        // The decoded text only has to yield at least one part. The page opened is
                        // app_nft_rank_link from the NFT config, shown in WebviewActivity with
                        // analytics page nft_rank once getNftConfig's callback runs.
                        val segment = (decodePathSegment(uri, 2) ?: return).split("/")
                        if (segment.isNotEmpty()) {
                            try {
                                apiHelper.getNftConfig(this) {
                                    val intent = Intent(this, WebviewActivity::class.java)
                                    intent.putExtras(WebviewActivity.sendBundle(it.app_nft_rank_link))
                                    intent.putExtra("analytics_page", "nft_rank")
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else if (dataUri.contains("https://app.example/nearfood")) {
                    try {
                        // This link carries no payload. The nearby list opens with the literal
                        // text null as its keyword.
                        val deeplink = "android-app://com.selrizo.lorneto/nearbyList?keyword=null"
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deeplink.toUri())
                            .build()
                        navController.navigateSafeByDeeplink(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/landingfood")) {
                    try {
                        // The keyword is the raw second path segment, not Base64, and
                        // Uri.pathSegments returns it already percent-decoded. For example, a
                        // landing link with path landingfood/pizza opens foodFragment with keyword
                        // pizza; without a second segment the keyword stays empty.
                        val uri = Uri.parse(dataUri)
                        var sq = ""
                        if (uri.pathSegments.size > 1) {
                            val str = uri.pathSegments[1]
                            if (str != null && str.isNotEmpty()){
                                sq = uri.pathSegments[1]
                            }
                        }
                        val deeplink = "android-app://com.selrizo.lorneto/foodFragment?keyword=" +
                                "$sq&detail_from=&detail_location=&change_location="
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deeplink.toUri())
                            .build()
                        navController.navigateSafeByDeeplink(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/searchfood")) {
                    try {
                        // Same keyword rule as the landing branch, but it opens foodSearch. For
                        // example, path searchfood/soto searches for soto.
                        val uri = Uri.parse(dataUri)
                        var sq = ""
                        if (uri.pathSegments.size > 1) {
                            val str = uri.pathSegments[1]
                            if (str != null && str.isNotEmpty()){
                                sq = uri.pathSegments[1]
                            }
                        }
                        val deeplink = "android-app://com.selrizo.lorneto/foodSearch?keyword=$sq"
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deeplink.toUri())
                            .build()
                        navController.navigateSafeByDeeplink(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/promofood")) {
                    try {
                        // Fixed destination with no payload: the promo list opens with the literal
                        // keyword null.
                        val deeplink = "android-app://com.selrizo.lorneto/promoList?keyword=null"
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deeplink.toUri())
                            .build()
                        navController.navigateSafeByDeeplink(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/popularfood")) {
                    try {
                        // Fixed destination: the for-you list opens with both keyword and category
                        // set to the literal text null.
                        val deeplink = "android-app://com.selrizo.lorneto/foryouList?keyword=null&category=null"
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deeplink.toUri())
                            .build()
                        navController.navigateSafeByDeeplink(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/ride")) {
                    try {
                        // launchWhenResumed holds this block until the activity is resumed, so a
                        // link routed from onCreate runs after the first onResume. The current
                        // location is requested with the user's id, or -1 when not logged in. The
                        // stored destination and payment data are then cleared, and the ride
                        // landing screen opens after 300 ms.
                        lifecycleScope.launchWhenResumed {
                            RouteMap.getNowLocation(this@MainActivity,
                                LocalityLocationCallback(this,
                                    this@MainActivity,
                                    if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1)
                            )
                            apiHelper.removeLocDestination()
                            apiHelper.removeDataPayment()
                            delay(300)
                            val deeplink = "android-app://com.selrizo.lorneto/rideLandingFragment"
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deeplink.toUri())
                                .build()
                            navController.navigateSafeByDeeplink(request)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/courier")) {
                    try {
                        // Same sequence as the ride branch, but the location callback also
                        // receives the stored sender location, and the courier location is cleared
                        // instead of the destination.
                        lifecycleScope.launchWhenResumed {
                            RouteMap.getNowLocation(this@MainActivity,
                                MapReadyHandler(this,
                                    this@MainActivity,
                                    if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1,
                                    apiHelper.dataLocationSender)
                            )
                            apiHelper.removeLocationCourier()
                            apiHelper.removeDataPayment()
                            delay(300)
                            val deeplink = "android-app://com.selrizo.lorneto/courier_fragment"
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deeplink.toUri())
                                .build()
                            navController.navigateSafeByDeeplink(request)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }else if (dataUri.contains("https://app.example/shop")) {
                    try {
                        // The stored item-list location is cleared at once. Navigation is posted
                        // to the main looper 200 ms later through navigateToShop.
                        apiHelper.removeLocationItemList()
                        Handler(Looper.getMainLooper()).postDelayed({
                            navigateToShop(this)
                        }, 200)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

    // Function to apply dark theme navigation style
    fun applyDarkNavigationStyle() {
        // Sets the system navigation bar and the bottom bar to colour b_100 and swaps all five tab
        // icons for dark variants. Menu positions 0 to 4 are addressed directly, so the bar's menu
        // must hold at least five items or getItem throws. The icons show their own colours
        // because setupNavigation clears itemIconTintList.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.b_100)
        navView.itemTextColor = ContextCompat.getColorStateList(this, R.color.tab_indicatorcolor_state_list)
        navView.setBackgroundColor(ContextCompat.getColor(this, R.color.b_100))

        // Update icons for dark theme
        val menu = navView.menu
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
        // Reverses applyDarkNavigationStyle, using colour b_0, the normal text colour list and the
        // selector icons, which carry their own checked states. onDestinationChanged calls one of
        // the two style methods for every destination except restoFragment.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.b_0)
        navView.itemTextColor = ContextCompat.getColorStateList(this, R.color.tab_textcolor_state_list)
        navView.setBackgroundColor(ContextCompat.getColor(this, R.color.b_0))

        // Reset icons to default
        val menu = navView.menu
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
        // When the account-phone flow reports a change, RabbitService is started again with the
        // user's current phone and the app returns home. The flag is then posted back to false.
        // onResume adds this observer again, and LiveData hands its latest value to a new
        // observer, so a true left in place would repeat the action.
        accountPhoneViewModel.changePhoneClicked.observe(this) { bool ->
            if (bool) {
                RabbitService().startService(
                    this,
                    this,
                    apiHelper.dataUser.phone,
                    ""
                )
                navController.navigate(R.id.navigation_home)
            }
            if (bool) accountPhoneViewModel.changePhoneClicked.postValue(false)
        }
    }

    fun saveLocation(addressItem: ListAddressItem) {
        // Stores the address right away as both the ride and the food location. On the IO
        // dispatcher it then parses the coordinates, looks up the city with GeocoderHelper and
        // writes address, coordinates and city to DataStore, keeping that work off the main
        // thread.
        apiHelper.setLocationRideFood(true, addressItem, addressItem)
        lifecycleScope.launch(Dispatchers.IO) {
            val latitude: Double = addressItem.latitude.toDouble()
            val longitude: Double = addressItem.longitude.toDouble()
            val addLine: String = addressItem.address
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
        // The access token is refreshed only when both the FCM-update flag and the login flag
        // equal "1". The callback is empty, so nothing else here reacts to the result.
        if (apiHelper.getFCMNeedUpdate() == "1") {
            if (apiHelper.isLoginUser() == "1") {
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
        // Guest and logged-in users both get navigation with handleIntent as the callback, so
        // launch routing runs only after navController exists. Anyone else gets
        // RedirectToAuthIfTrue, built from the auth_register extra, as the callback instead, and
        // the launch intent is not routed by handleIntent.
        val authRegister = intent?.getBooleanExtra("auth_register", false)
        logError(this, "masuk register $authRegister")
        val isGuest = apiHelper.isGuestUser()
        val isLogin = apiHelper.isLoginUser()

        when {
            isGuest == "1" -> setupNavigation({ handleIntent() }, {})
            isLogin == "1" -> setupNavigation({ handleIntent() }, {})
            else -> setupNavigation(RedirectToAuthIfTrue(authRegister, this)) {}
        }
    }

    fun observeActiveOrders() {
        // Registered once from onCreate and removed in onDestroy, unlike the flags observed in
        // onResume. fetchActiveOrders posts true; this observer then refreshes the active-order
        // counter into UpdateHistoryBadge and resets the flag.
        notificationInViewModel.notificationInActiveOrder.observe(this) { boolean ->
            if (boolean) runOnUiThread { apiHelper.getCounterActiveOrder(UpdateHistoryBadge(this)) }
            if (boolean) notificationInViewModel.notificationInActiveOrder.postValue(false)
        }
    }

    // Builds the chat and greeting popup dialogs; both are untitled, transparent and not cancelable.
    private fun initDialogs() {
        // requestWindowFeature must come before setContentView, which is why each dialog asks for
        // no title first. The greeting dialog uses the ThemeDialogPercantage style; the chat
        // dialog uses the default theme.
        dialogChat = Dialog(this)
        dialogPopupChatBinding = DialogPopupChatBinding.inflate(LayoutInflater.from(this), null, false)
        dialogChat.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogChat.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogChat.setContentView(dialogPopupChatBinding.root)
        dialogChat.setCancelable(false)

        dialogGreetingChat = Dialog(this, R.style.ThemeDialogPercantage)
        dialogGreetingChatBinding = DialogPopupGreetingChatBinding.inflate(LayoutInflater.from(this), null, false)
        dialogGreetingChat.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogGreetingChat.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogGreetingChat.setContentView(dialogGreetingChatBinding.root)
        dialogGreetingChat.setCancelable(false)
    }

    /**
     * Fills the shared chat dialog with this message and rebinds every button, so each popup's
     * handlers capture its own phone, photo, message and mode. tvInfo shows the
     * description_notification string formatted with plate and vehicle and rendered as compact
     * HTML.
     */
    private fun showChatPopup(
        context: Context,
        name: String,
        phone: String,
        nopol: String,
        motor: String,
        photo: String,
        message: String,
        checkerOrderMode: String
    ) {
        dialogPopupChatBinding.tvName.text = name
        dialogPopupChatBinding.tvInfo.text = HtmlCompat.fromHtml(
            String.format(context.resources.getString(R.string.description_notification), nopol, motor),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        dialogPopupChatBinding.tvMessage.text = message

        dialogPopupChatBinding.icCall.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; the user places the
            // call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel: $phone")
            this@MainActivity.startActivity(intent)
        }

        dialogPopupChatBinding.btnClose.setOnClickListener {
            dialogChat.dismiss()
        }

        // The text of checkerOrderMode is parsed with toInt inside the callback, after the chat
        // has been marked read.
        dialogPopupChatBinding.btnReply.setOnSafeClickListener {
            showLoading("Sedang dihubungkan")
            // chatId starts as "" and toInt throws on it, so chatId must hold a numeric string
            // before the reply button is tapped.
            // In any mode other than NORMAL_MODE no chat room is opened.
            apiHelper.getReadChat(this@MainActivity, chatId.toInt()) {
                if (checkerOrderMode.toInt() == OrderMode.NORMAL_MODE.value) {
                    StartChatAction(this@MainActivity, context, photo, phone, name, message).invoke()
                } else dismissLoading()
            }
            // The popup closes as soon as the request starts, without waiting for getReadChat's
            // callback. Meanwhile the loading state is what remains on screen.
            dialogChat.dismiss()
        }

        dialogChat.show()
    }

    /**
     * Fills the greeting dialog with the driver's photo, plate, vehicle, name and message. It then
     * picks the rating block from the rating and trip count, and binds the call, close and reply
     * buttons for this driver.
     */
    private fun showGreetingPopup(
        context: Context, nameDriver: String, phone: String,
        noPolisi: String, jenisKendara: String, image: String,
        rating: String, trip: String, pesan: String, mode: String, orderMode: String
    ) {
        // The order mode is parsed once: empty or non-numeric text becomes 0. That value decides
        // both the silent-mode badge here and, in the reply handler, whether chat opens. For
        // example, "2" stays 2 and "x" becomes 0.
        val checkerOrderMode = if (orderMode.isNotEmpty()) {
            try {
                orderMode.toInt()
            } catch (e: NumberFormatException) {
                0
            }
        } else 0
        if (checkerOrderMode == OrderMode.SILENT_MODE.value) {
            dialogGreetingChatBinding.mcvSilentMode.visible()
        } else {
            dialogGreetingChatBinding.mcvSilentMode.gone()
        }

        dialogGreetingChatBinding.ivGreetingDriver.setOnSafeClickListener {
            // Shows the driver's photo in a separate dialog
            val previewDialog = Dialog(this@MainActivity)
            val previewImage = ImageView(this@MainActivity)
            previewImage.loadCircleUser(image)
            previewDialog.setContentView(previewImage)
            previewDialog.show()
        }
        dialogGreetingChatBinding.ivGreetingDriver.loadCircleUser(image)
        // Plate and vehicle are joined with " | " and passed through setCustomeTextHTML, like the
        // name and the message below.
        dialogGreetingChatBinding.tvGreetingVehicleDriver.text = setCustomeTextHTML("$noPolisi | $jenisKendara")
        dialogGreetingChatBinding.tvGreetingNameDriver.text = setCustomeTextHTML(nameDriver)
        dialogGreetingChatBinding.tvGreetingChatDriver.text = setCustomeTextHTML(pesan)

        // An empty rating counts as 0 and an empty trip as 0. The trimmed trip text passes through
        // regexOnlyNumber before toInt.
        val checkerRating: Float = if (rating.isNotEmpty()) rating.toFloat() else 0.0F
        val checkerTrip: Int = if (trip.isNotEmpty()) regexOnlyNumber(trip.trim()).toInt() else 0

        val ratingValue: String
        val ratingDescription: String
        val ratingColor: Int
        val checkerTripValue: String

        // A rated driver shows the rating, a driver with trips but no rating is "NEW",
        // and a driver with neither shows the first-customer text.
        if (checkerRating > 0F) {
            // For example, rating 4.8 with trip 0 shows the rating while the trip column and
            // divider stay hidden, and the trip text is "0".
            if (checkerTrip <= 0) {
                ratingValue = rating.toFloat().normalisasiNumberFormat()
                ratingDescription = "Rating"
                ratingColor = ContextCompat.getColor(context, R.color.b_75)
                dialogGreetingChatBinding.lineRating.visible()
                dialogGreetingChatBinding.vDivider.gone()
                dialogGreetingChatBinding.lineTrip.gone()
                checkerTripValue = "0"
            } else {
                // For example, rating 4.8 with trip 120 shows both columns and the divider, and
                // the trip text is "120".
                ratingValue = rating.toFloat().normalisasiNumberFormat()
                ratingDescription = "Rating"
                ratingColor = ContextCompat.getColor(context, R.color.b_75)
                dialogGreetingChatBinding.lineRating.visible()
                dialogGreetingChatBinding.vDivider.visible()
                dialogGreetingChatBinding.lineTrip.visible()
                checkerTripValue = trip
            }
        } else {
            when (checkerTrip > 0) {
                true -> {
                    // For example, rating 0.0 with trip 12 shows NEW in the rating slot, with the
                    // 12 trips beside it.
                    ratingValue = "NEW"
                    ratingDescription = "Rating"
                    ratingColor = ContextCompat.getColor(context, R.color.b_75)
                    dialogGreetingChatBinding.lineRating.visible()
                    dialogGreetingChatBinding.vDivider.visible()
                    dialogGreetingChatBinding.lineTrip.visible()
                    checkerTripValue = trip
                }
                else -> {
                    // With no rating and no trips, the first-customer line and the reassurance
                    // text appear in colour s_75, and the trip column is hidden.
                    ratingValue = "Kamu pelanggan pertama"
                    ratingDescription = "Keamanan dan kenyamanan kamu terjamin"
                    ratingColor = ContextCompat.getColor(context, R.color.s_75)
                    dialogGreetingChatBinding.lineRating.visible()
                    dialogGreetingChatBinding.vDivider.gone()
                    dialogGreetingChatBinding.lineTrip.gone()
                    checkerTripValue = "0"
                }
            }
        }

        // Each branch above assigns all four vals, which Kotlin requires before they are read
        // here.
        dialogGreetingChatBinding.tvGreetingValueDriver.text = ratingValue
        dialogGreetingChatBinding.tvGreetingStarLabel.setTextColor(ratingColor)
        dialogGreetingChatBinding.tvGreetingStarLabel.text = ratingDescription
        dialogGreetingChatBinding.tvGreetingTripDriver.text = checkerTripValue

        dialogGreetingChatBinding.ivGreetingCallDriver.setOnClickListener {
            // Same dialer hand-off as in the chat popup, using this driver's phone.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel: $phone")
            this@MainActivity.startActivity(intent)
        }

        dialogGreetingChatBinding.btnGreetingClose.setOnClickListener {
            dialogGreetingChat.dismiss()
        }

        dialogGreetingChatBinding.btnGreetingReply.setOnSafeClickListener {
            showLoading("Sedang dihubungkan")
            // The parsed order mode decides whether the chat room opens.
            apiHelper.getReadChat(this@MainActivity, chatId.toInt()) {
                if (checkerOrderMode == OrderMode.NORMAL_MODE.value) {
                    StartChatRetryAction(this@MainActivity, context, image, phone, nameDriver, pesan).invoke()
                } else dismissLoading()
            }
            // As in the chat popup, the dialog closes as soon as the read request starts.
            dialogGreetingChat.dismiss()
        }

        dialogGreetingChat.show()
    }

    /**
     * Parses one JSON order message. chatId and driverPhone are overwritten by every message
     * whatever its type, and later chat replies and the review link read them. Types 1 and 2
     * schedule the review flow and notify history. is_eta_change 1 notifies history of an ETA
     * change, and notif_type "notif" refreshes the active list. Any parse or field error is caught
     * and printed, so nothing after the failing line runs.
     */
    fun handleRabbitMessage(message:String?) {
        try {
             if (message != null && message.length > 0) {
                val response = message.toJsonObject()
                val notifType = response["notif_type"].toString().toString("")
                val orderStatus = response["order_status"].toString().toString("")
                val idJenisLayanan = response["id_jenis_layanan"].toString().toString("")
                val state = response["state_order"].toString().toString("")
                chatId = response["order_id"].toString().toString("0")
                val type = response["type"].toString().toInt().toInt(0)
                val isEtaCChange = response["is_eta_change"].toString().toInt().toInt(0)
                val modeOrder = response["mode_order"].toString().toInt().toInt(0)
                // driver_info is a nested object, turned into a map by jsonToMap and read by key.
                val driverInfo = response["driver_info"].toString().jsonToMap()
                val driverId= driverInfo["id_driver"].toString().toInt(-1)
                val driverName= driverInfo["nama_driver"].toString().toString("")
                val driverNopol= driverInfo["nopol"].toString().toString("")
                val driverNoPoliceKind= driverInfo["kategori_kendaraan"].toString().toString("")
                val driverJenis= driverInfo["jenis_kendaraan"].toString().toString("")
                val driverColor= driverInfo["warna_kendaraan"].toString().toString("")
                driverPhone= driverInfo["no_hp"].toString().toString("")
                val driverProfile= driverInfo["foto_profil"].toString().toString("")

                // Scheduled with launchWhenResumed, so a message arriving while paused is acted on
                // at the next resume. The periodic order data is cleared for both types, but only
                // a SUCCESS state goes on to close chatting, dismiss the popups and open the
                // review.
                if (type == 1 || type == 2){

                    lifecycleScope.launchWhenResumed {
                        preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                        if (state != STATE_ORDER().SUCCESS) return@launchWhenResumed
                        closeChatting(this@MainActivity,orderStatus)
                        cancelDialog()
                        // The back stack is read after the 300 ms pause. The previous entry, not
                        // the current one, decides which ongoing-order screen to pop.
                        delay(300)
                        var actionBack: NavOptions?=null

                        val destinationId = navController.previousBackStackEntry?.destination?.id
                        val destinationLabel = navController.previousBackStackEntry?.destination?.label

                        logError(this,"MAIN LABEL $destinationLabel")

                        when(destinationId){
                            // For example, if the screen under the current one is
                            // orderOngoingRideFragment, that entry and everything above it are
                            // popped, inclusively and without saving state. Back from the review
                            // then skips the finished order. Any other previous screen leaves
                            // actionBack null, and the review is simply pushed.
                            R.id.orderOngoingRideFragment -> {
                                //pop to order_ongoing_ride
                                actionBack =
                                    NavOptions
                                        .Builder()
                                        .setPopUpTo(R.id.orderOngoingRideFragment, true, false)
                                        .build()
                            }
                            R.id.orderOngoingFragment -> {
                                //pop to order_ongoing
                                actionBack =
                                    NavOptions
                                        .Builder()
                                        .setPopUpTo(R.id.orderOngoingFragment, true, false)
                                        .build()
                            }
                            R.id.orderOngoingCourierFragment  -> {
                                //pop to order_ongoing_courier
                                actionBack =
                                    NavOptions
                                        .Builder()
                                        .setPopUpTo(R.id.orderOngoingCourierFragment, true, false)
                                        .build()
                            }
                            R.id.orderOngoingShopFragment  -> {
                                //pop to order_ongoing_shop
                                actionBack =
                                    NavOptions
                                        .Builder()
                                        .setPopUpTo(R.id.orderOngoingShopFragment, true, false)
                                        .build()
                            }
                        }

                        // Name and photo pass through Uri.encode so that spaces or slashes in them
                        // stay inside their query parameters. The rate starts at 0.0, and the path
                        // id is chatId, which holds the order id.
                        val deepLink = "android-app://com.selrizo.lorneto/review_driver/${chatId}?driverId=${driverId}&name=${Uri.encode(driverName)}&photo=${Uri.encode(driverProfile)}&nopol=${driverNopol}&vehicle=${driverJenis}&rate=0.0&idJenisLayanan=${idJenisLayanan}&noHpDriver=${driverPhone}&modeOrder=${modeOrder}"
                        val uriAuto = Uri.parse(deepLink)

                        val request = NavDeepLinkRequest.Builder
                            .fromUri(uriAuto)
                            .build()

                        if (actionBack != null) {
                            navController.navigateSafeByDeeplink(request, actionBack)
                        } else {
                            navController.navigateSafeByDeeplink(request)
                        }

                        // The app-rating prompt is requested after the navigation call.
                        apiHelper.showAppRate(this@MainActivity)
                    }

                    // Posted at once, outside the coroutine, for both types and every state, so
                    // history screens refresh even when no review opens.
                    historyViewModel.notifyDoneOrCancel.postValue(true)
                }
                if (isEtaCChange == 1){
                    historyViewModel.notifyEtaChange.postValue(true)
                }

                if (notifType == "notif") {
                    notificationInViewModel.notifyListActive.postValue(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Routes a notification or share action, with its intent extras, to the matching screen or flow.
    fun handleDeeplink(action: String) {
        logError(this,"Handle deeplink action: ${action}")
        when (action) {
            "order_ongoing" -> {
                // Android 13 and later use the typed getParcelableExtra; older versions use the
                // untyped call with a cast. When there is no driver object, this action opens
                // nothing.
                val serviceId = intent.getIntExtra("service_id", 0)

                val objDriver: CustomeDriverInfo? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("driver_info_obj", CustomeDriverInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("driver_info_obj") as? CustomeDriverInfo
                    }
                logError(this, "objDriver ${objDriver.toJson()}")

                val orderId = intent.getStringExtra("order_id") ?: ""
                val type = intent.getStringExtra("notif_type") ?: ""

              if (objDriver != null){
                  // The driver fields, service id, order id and notification type are packed into
                  // one bundle, shared by whichever ongoing-order screen is chosen below.
                  val bundle = FirebaseCore.sendBundleObjDriver(
                      idDriver = objDriver.id_driver,
                      namaDriver = objDriver.nama_driver,
                      nopol = objDriver.nopol,
                      kategoriKendaraan = objDriver.kategori_kendaraan,
                      jenisKendaraan = objDriver.jenis_kendaraan,
                      warnaKendaraan = objDriver.warna_kendaraan,
                      noHp = objDriver.no_hp,
                      fotoProfil = objDriver.foto_profil,
                      serviceId,
                      orderId =   orderId,
                      type,
                  )

                              logError(
                                  this,
                                  "FCM MAIN $serviceId __ $orderId"
                              )
                              // checkIsIdLayanan picks one of the five callbacks from serviceId.
                              // Each callback builds a PendingIntent into mobile_nav_home aimed at
                              // one ongoing-order destination, carrying the driver bundle, and
                              // sends it at once, so MainActivity is started at that destination.
                              OrderPaymentHelper.checkIsIdLayanan(serviceId, {
                                  NavDeepLinkBuilder(this@MainActivity)
                                      .setComponentName(MainActivity::class.java)
                                      .setGraph(R.navigation.mobile_nav_home)
                                      .setDestination(R.id.orderOngoingRideFragment)
                                      .setArguments(bundle)
                                      .createPendingIntent()
                                      .send()
                              }, {
                                  NavDeepLinkBuilder(this@MainActivity)
                                      .setComponentName(MainActivity::class.java)
                                      .setGraph(R.navigation.mobile_nav_home)
                                      .setDestination(R.id.orderOngoingCarFragment)
                                      .setArguments(bundle)
                                      .createPendingIntent()
                                      .send()
                              }, {
                                  NavDeepLinkBuilder(this@MainActivity)
                                      .setComponentName(MainActivity::class.java)
                                      .setGraph(R.navigation.mobile_nav_home)
                                      .setDestination(R.id.orderOngoingFragment)
                                      .setArguments(bundle)
                                      .createPendingIntent()
                                      .send()
                              }, {
                                  NavDeepLinkBuilder(this@MainActivity)
                                      .setComponentName(MainActivity::class.java)
                                      .setGraph(R.navigation.mobile_nav_home)
                                      .setDestination(R.id.orderOngoingCourierFragment)
                                      .setArguments(bundle)
                                      .createPendingIntent()
                                      .send()
                              }, {
                                  NavDeepLinkBuilder(this@MainActivity)
                                      .setComponentName(MainActivity::class.java)
                                      .setGraph(R.navigation.mobile_nav_home)
                                      .setDestination(R.id.orderOngoingShopFragment)
                                      .setArguments(bundle)
                                      .createPendingIntent()
                                      .send()
                              })

              }

            }
            "payment", "refund", "cashout", "nft" -> {
                // These numeric extras are parsed with toInt before the try block, and they
                // default to 0 only when the extra is absent.
                val order_id = getIntent().getStringExtra("order_id")?.toInt() ?: 0
                val id_transaksi = getIntent().getStringExtra("id_transaksi")?.toInt() ?: 0
                val status_transaksi = getIntent().getStringExtra("status_transaksi")?.toInt() ?: 0
                val imageUrl = getIntent().getStringExtra("image") ?: ""
                val sent_at = getIntent().getStringExtra("sent_at") ?: ""
                val payment = getIntent().getStringExtra("payment") ?: ""
                val nominal_penarikan = getIntent().getStringExtra("nominal_penarikan") ?: ""
                val nominal_admin = getIntent().getStringExtra("nominal_admin") ?: ""
                val bank_tujuan = getIntent().getStringExtra("bank_tujuan") ?: ""
                val nomor_rekening = getIntent().getStringExtra("nomor_rekening") ?: ""
                val nama_rekening = getIntent().getStringExtra("nama_rekening") ?: ""

                // The notification type is read as Long here but as Int in the info branch below.
                val type = getIntent().getStringExtra(FirebaseCore.KEY_NOTIFICATION_TYPE)?.toLong() ?: 0L
                var dataOrder = CashoutCashback(
                    sent_at,
                    imageUrl,
                    order_id = order_id,
                    id_transaksi = id_transaksi,
                    status_transaksi = status_transaksi,
                    metode_pembayaran = payment,
                    nominal_penarikan= nominal_penarikan,
                    nominal_admin= nominal_admin,
                    bank_tujuan=bank_tujuan,
                    nomor_rekening=nomor_rekening,
                    nama_rekening= nama_rekening
                )

                try {
                    // The whole CashoutCashback is serialized to JSON and placed in the dataJson
                    // query parameter, together with the notification type. A navigation failure
                    // is recorded in Crashlytics.
                    val deeplinkUrl = "android-app://com.selrizo.lorneto/info_cashout_fragment?dataJson=${dataOrder.toJson()}&type=$type".toUri()

                    val navDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deeplinkUrl).build()
                    navController.navigateSafeByDeeplink(navDeepLinkRequest)

                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            "info", "promo", "maintenance" -> {
                var title = getIntent().getStringExtra(FirebaseCore.KEY_TITLE) ?: ""
                var message = getIntent().getStringExtra(FirebaseCore.KEY_MESSAGE) ?: ""
                var imageUrl = getIntent().getStringExtra(FirebaseCore.KEY_ICON_URL) ?: ""
                var image = getIntent().getStringExtra("image") ?: ""
                val type = getIntent().getStringExtra(FirebaseCore.KEY_NOTIFICATION_TYPE)?.toInt() ?: 0
                // Opens the notification detail screen through a PendingIntent into the home
                // graph, passing title, message, icon, image and numeric type.
                NavDeepLinkBuilder(this)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.mobile_nav_home)
                    .setDestination(R.id.detailNotificationFragment)
                    .setArguments(Bundle().apply {
                        putString("title", title)
                        putString("message", message)
                        putString("icon", imageUrl)
                        putString("image", image)
                        putInt("type", type)
                    })
                    .createPendingIntent()
                    .send()
            }
            "webview" -> {
                val url = getIntent().getStringExtra("message") ?: ""
                // For this action the "message" extra carries a URL. It opens in WebviewActivity
                // only when it is a valid http or https URL; otherwise nothing happens.
                if (URLUtil.isValidUrl(url) && (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url))) {
                    val intent = Intent(this, WebviewActivity::class.java)
                    intent.putExtras(WebviewActivity.sendBundle(url))
                    intent.putExtra("analytics_page", "url_from_notification")
                    startActivity(intent)
                }
            }
            "order_history" -> {
                val historyType = 1
                // Pops the whole home graph, inclusively, then opens the history graph at item
                // position 1 with is_history true.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, true)
                    .build()
                navController.navigateSafeById(R.id.action_global_mobile_nav_history, Bundle().apply {
                    putInt("item_position", historyType)
                    putBoolean("is_history", true)
                }, navOptions)
            }
            "promo_resto" -> {
                // The id_merchant extra must be numeric when present; it becomes the merchant path
                // id with the fixed arguments false and 0.
                var merchant_id = getIntent().getStringExtra("id_merchant")?.toInt() ?: 0
                navController.navigateSafeByDeeplink(NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/merchant/$merchant_id/false/0".toUri()).build())
            }
            "chat" -> {
                val name = intent.getStringExtra(FirebaseCore.KEY_DRIVER_NAME) ?: ""
                val nohp = intent.getStringExtra(FirebaseCore.KEY_DRIVER_PHONE) ?: ""
                val nopol = intent.getStringExtra(FirebaseCore.KEY_DRIVER_NOPOL)
                val motor = intent.getStringExtra(FirebaseCore.KEY_DRIVER_MOTOR)
                val avatar = intent.getStringExtra(FirebaseCore.KEY_DRIVER_PHOTO) ?: ""
                val tipeSender = intent.getStringExtra(FirebaseCore.KEY_TIPE_SENDER) ?: ""
                val chatDate = intent.getStringExtra(FirebaseCore.KEY_TIMESTAMP) ?: "0"
                val msgToPass = intent.getStringExtra(FirebaseCore.KEY_MESSAGE)


                logError(this,"Tipe Sender: ${tipeSender}")

                // Uses the chatId already stored from an order message. Once the chat is marked
                // read, the loading state is cleared. A user-sent chat opens startChatUser keyed
                // by the user id; any other opens startChat keyed by phone, with the numeric
                // chatId.
                showLoading("Sedang dihubungkan")
                apiHelper.getReadChat(this,chatId.toInt()) {
                    dismissLoading()
                    if(tipeSender=="user"){
                        startChatUser(this, apiHelper.dataUser.id_user, apiHelper.dataUser.name, apiHelper.dataUser.photo, avatar, apiHelper.fcmToken, nohp, name, apiHelper.baseUrlChat,chatDate)
                    } else {
                        startChat(
                            this,
                            apiHelper.dataUser.phone,
                            apiHelper.dataUser.name,
                            apiHelper.dataUser.photo,
                            avatar,
                            apiHelper.fcmToken,
                            nohp,
                            name,
                            apiHelper.baseUrlChat,
                            chatDate,
                            chatId.toInt()
                        )
                    }
                }
            }
            "follow" -> {
                // Builds the same Friend-as-JSON path argument as the profile share links, from
                // the notification's parent id, and opens that profile with the trailing true.
                var parentId = getIntent().getStringExtra(FirebaseCore.KEY_PARENT_ID) ?: ""
                var friend = Friend()
                val gson = Gson()

                friend.serverId = parentId
                friend.username = ""
                friend.accountType = 1
                var friendJson:String = gson.toJson(friend, Friend::class.java)

                var encodedFriend = urlEncoder(friendJson, StandardCharsets.UTF_8.toString())
                var followingPage = "true"
                val url =
                    "android-app://com.selrizo.profile/otherProfileFragment/${encodedFriend}/$followingPage"
                        .toUri()
                val request = NavDeepLinkRequest.Builder.fromUri(url).build()
                navController.navigateSafeByDeeplink(request)
            }
            "home" -> {
                // The home, eatline and cart actions navigate by id with no arguments.
                navController.navigateSafeById(R.id.mobile_nav_home)
            }
            "eatline" -> {
                navController.navigateSafeById(R.id.mobile_nav_eatline)
            }
            "posting" -> {
                // The parent id becomes the posting id in the same deep link the eatline share
                // branch uses.
                var parentId = getIntent().getStringExtra(FirebaseCore.KEY_PARENT_ID) ?: ""
                val url =
                    "android-app://com.selrizo.eatline/navigation_eatline_by_id/$parentId/false"
                        .toUri()
                val request = NavDeepLinkRequest.Builder.fromUri(url).build()
                navController.navigateSafeByDeeplink(request)
            }
            "cart" -> {
                navController.navigateSafeById(R.id.cartFragment)
            }
            "share_maps" -> {
                // Only for logged-in users. The first line of the shared text is kept as the place
                // label and the last line as the link. Only a Google Maps short link is accepted;
                // its prefix is stripped so that just the short code reaches shareLinkCoroutine.
                val isLogin = apiHelper.isLoginUser()
                if (isLogin != "1") {
                    return
                }
                val shareFromMapHelper = ShareFromMapHelper(Geocoder(this))

                val data = intent.getStringExtra("extraText")?.split("\n")?.firstOrNull() ?: ""
                val rawUrl = getIntent().getStringExtra("extraText")
                val uri = rawUrl?.split("\n")?.lastOrNull()
                var  url:String? = uri?.takeIf { it.startsWith("https://maps.app.goo.gl/") }?.removePrefix("https://maps.app.goo.gl/")
                if (url!=null){
                    lifecycleScope.launch {
                        shareLinkCoroutine(shareFromMapHelper,url,data,this@MainActivity)
                    }
                }
            }
            "share_video" -> {
                // Only for logged-in users. The shared content Uri is resolved to a file path and
                // opened in CameraActivity with request code 10010, whose result reaches
                // onActivityResult's non-1000 branch.
                val isLogin = apiHelper.isLoginUser()
                if (isLogin != "1") {
                    return
                }

                val sharedUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("extraText", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("extraText") as? Uri
                }
                if (sharedUri != null) {
                    val filePathVideo = VideoHelper.getVideoPathFromContent(this, sharedUri)
                    startActivityForResult(CameraActivity.createIntent(this, filePathVideo), 10010)
                }

            }
        }
    }

    /**
     * Order matters here. The binding must exist before setContentView. initDialogs must run
     * before the chat receiver is registered, because that receiver reads both dialogs.
     * checkLoginState builds navController and may route the launch intent before the receivers
     * and the location service start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initDialogs()

        checkLoginState()

        // Both receivers registered here are removed in onDestroy, not in onPause, so notification
        // counts and chat popups keep arriving while the activity is in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(notification_receiver, IntentFilter("notification"))

        LocalBroadcastManager.getInstance(this).registerReceiver(notification_chat_receiver, IntentFilter("notification_chat"))

        // Sends an app_open event carrying the device info map.
        FirebaseHelper.sendLogEventMap(this, apiHelper, "app_open", Device.getDeviceInfoMap(this))

        LocationListenerService.startService(this)

        checkFcmUpdate()

        observeActiveOrders()

    }

    /**
     * Resets the flag after navigating, for the same re-delivery reason as the other flag
     * observers added in onResume.
     */
    fun observeEatlineFlag() {
        eatlineVM.flagToEatline.observe(this) { should ->
            if (should) {
                navigateToEatlineList()
            }
            if (should) eatlineVM.flagToEatline.postValue(false)
        }
    }

    fun navigateToEatlineList() {
        try {
            // Pops the eatline graph inclusively before opening the list, so repeated requests do
            // not stack copies of the list. navigate is called directly and failures go to
            // Crashlytics.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.mobile_nav_eatline, true)
                .build()

            val uri = "android-app://com.selrizo.eatline/navigation_eatline_list".toUri()
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            navController.navigate(request, options)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onPageUriOpened(uri: String) {
        // Navigates to the uri given by the related-menu sheet. Any failure to parse or resolve it
        // is ignored, leaving the current screen unchanged.
        try {
            // build deeplink request
            val deepLinkUri = uri.toUri()
            val request = NavDeepLinkRequest
                .Builder
                .fromUri(deepLinkUri)
                .build()

            navController.navigate(request)
        } catch (_: Exception) {
        }
    }

    override fun onFoodReported(foodId: String, showProgress: Boolean) {
        // Opens the block-content screen from the profile module; any failure is ignored.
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

    /**
     * Clearing itemIconTintList lets the icons chosen by the style methods show their own colours.
     * The listener is added before callback runs, so navigation done by handleIntent is styled as
     * well. NavController also invokes a newly added listener at once for the current destination.
     */
    fun setupNavigation(callback: () -> Unit, callbackHome: () -> Unit) {
        navView = binding.navView
        navView.itemIconTintList = null
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navController = navHostFragment.navController
        navView.setupWithNavController(navController)

        storeDataHelper.getSurveyInstall()
        val activity = this

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(activity, callbackHome, controller, destination, arguments)
        }

        callback()
    }

    fun hideNavView() {
        // Used by onDestinationChanged; the UIExtensions scope provides gone and visible.
        with(UIExtensions) {
            navView.gone()
        }
    }

    fun showNavView() {
        with(UIExtensions) {
            navView.visible()
        }
    }

    fun observeLocationAndCart() {
        // An empty stored location triggers a permission check: if granted, a blank address item
        // is saved; if denied, one built from the user id is saved. A stored JSON address is
        // parsed and saved, and parse errors go to Crashlytics. The cart and notification counts
        // are then refetched and signalled to notificationViewModel.
        val userId = apiHelper.dataUser.id_user.toInt(0)
        mainVM.dataLocation.observe(this, Observer { locationJson ->
            if (locationJson.isNullOrEmpty()) {
                PermissionHelper(this).checkLocationBooleanPermission(object : PermissionHelper.LocationPermissionCallback {
                    override fun onLocationPermissionResult(isGranted: Boolean) {
                        if (isGranted) saveLocation(ListAddressItem())
                        else saveLocation(ListAddressItem(userId))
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
        // Only logged-in users fetch active orders. The callback posts true, which the observer
        // set up in observeActiveOrders turns into a badge refresh.
        if (apiHelper.isLoginUser() == "1") {
            apiHelper.getOrderActive(this, false, this) {
                notificationInViewModel.notificationInActiveOrder.postValue(true)
            }
        }
    }

    fun RestoNotifReceiver() {
        // Called from onResume and paired with unRegisterRestoNotif in onStop. The final true is
        // passed through as compatRegisterReceiver's flag, and any registration error is printed.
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
            // unregisterReceiver throws when the receiver is not registered; the catch absorbs
            // that case.
            unregisterReceiver(rabbitDataReceiver)
        } catch (e: Exception) {
            "stopUpdate: $e"
        }
    }

    fun cancelDialog() {
        // Used by handleRabbitMessage before it opens the review. Each dialog is closed only if
        // showing and the activity is not finishing.
        if (dialogChat.isShowing && !isFinishing) dialogChat.dismiss()
        if (dialogGreetingChat.isShowing && !isFinishing) dialogGreetingChat.dismiss()
    }

    fun observeOpenNftPage() {
        // Opens the referral webview once per true value, then resets the flag so the next resume
        // does not replay it.
        settingViewModel.openNftPage.observe(this) { isClicked ->
            if (isClicked) kickToReferralWebview(this, apiHelper)
            if (isClicked) settingViewModel.openNftPage.postValue(false)
        }
    }

    fun observeReviewClicked() {
        // Opens the store review page for this package, then resets the flag.
        settingViewModel.reviewClicked.observe(this) {
            if (it) apiHelper.showDirectReviewPage(
                activity = this,
                "com.selrizo.lorneto",
                apiHelper = apiHelper
            )
            if (it) settingViewModel.reviewClicked.postValue(false)
        }
    }

    fun observeLoginClicked() {
        // runBlocking makes the main thread wait until ClearSessionCoroutine.execute returns, and
        // only then is the flag reset.
        settingViewModel.loginClicked.observe(this) {
            if (it) {
                runBlocking {
                    ClearSessionCoroutine(this@MainActivity).execute()
                }
            }
            if (it) settingViewModel.loginClicked.postValue(false)
        }
    }

    fun observeLogoutClicked() {
        // Signs out with the current access token and both boolean options true; LogoutTask
        // receives the result before the flag is reset.
        settingViewModel.logoutClicked.observe(this) {
            if (it) apiHelper.postSignOut(this,
                apiHelper.accessToken,
                apiHelper,
                true,
                true,
                LogoutTask(this@MainActivity))
            if (it) settingViewModel.logoutClicked.postValue(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1000 with RESULT_OK reads currentPage: a non-zero destination id is navigated
        // to, while 0 or a missing extra sends the user home. A result without data does nothing.
        // Every other request code goes to inAppUpdateHelper.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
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

    /**
     * Removes every observer onResume adds and both receivers it registers, so each resume starts
     * with one observer per flag and one registration per receiver.
     */
    override fun onPause() {
        super.onPause()
        eatlineVM.flagToEatline.removeObservers(this)
        settingViewModel.logoutClicked.removeObservers(this)
        settingViewModel.loginClicked.removeObservers(this)
        settingViewModel.reviewClicked.removeObservers(this)
        settingViewModel.openNftPage.removeObservers(this)
        accountPhoneViewModel.changePhoneClicked.removeObservers(this)
        restoVM.openRelatedMenu.removeObservers(this)
        restoVM.openDetailLocation.removeObservers(this)
        shareVM.openShare.removeObservers(this)
        commentVM.openComment.removeObservers(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dismissReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(createVideoReceiver)
    }

    /**
     * Undoes what onCreate set up: the two notification receivers and the active-order observer.
     * It also lets the update helper clean up and dismisses any intro view still shown.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notification_receiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notification_chat_receiver)
        notificationInViewModel.notificationInActiveOrder.removeObservers(this)

        inAppUpdateHelper.onDestroy()

        if (introView != null) introView!!.dismiss()

        super.onDestroy()
    }

    /**
     * Sends a screen-view hit to the global tracker, then adds again the flag observers removed in
     * onPause. Each observer acts on true and posts false, because LiveData hands its latest value
     * to a new observer and a true left in place would fire again on the next resume.
     */
    override fun onResume() {
        super.onResume()
        FirebaseHelper().getTracker(this,FirebaseHelper.TrackerName.GLOBAL_TRACKER)
            ?.send(HitBuilders.ScreenViewBuilder().build());

        observeLogoutClicked()
        observeLoginClicked()
        observeEatlineFlag()
        observeOpenNftPage()
        observeReviewClicked()
        observeChangePhone()
        // Opens the related-menu sheet for the current posting, or an empty EatlinePosting, with
        // this activity as its listener, using the Eatline user's server id or an empty string.
        restoVM.openRelatedMenu.observe(this, Observer {
            if (it) {
                val eatlineUser = DataStoreHelper.getEatlineUserAwait(this)
                RelatedMenuFragment(
                    eatlineUser?.serverId.orEmpty(),
                    restoVM.currentPosting ?: EatlinePosting(),
                    restoVM.disableMerchant,
                    this@MainActivity
                ).show(supportFragmentManager, "Comments")
                restoVM.openRelatedMenu.postValue(false)
            }
        })

        // Opens the location sheet for the current posting with the same user-id fallback.
        restoVM.openDetailLocation.observe(this, Observer {
            if (it) {
                val eatlineUser = DataStoreHelper.getEatlineUserAwait(this)
                EatlineDetailLocationFragment(
                    eatlineUser?.serverId.orEmpty(),
                    restoVM.currentPosting ?: EatlinePosting()
                ).show(supportFragmentManager, "Comments")
                restoVM.openDetailLocation.postValue(false)
            }
        })


        // The comment sheet receives everything the comment view model holds. The last-but-one
        // argument is true when the posting's creator id equals the current Eatline user's id.
        commentVM.openComment.observe(this, Observer {
            if (it) {
                val eatlineUser = DataStoreHelper.getEatlineUserAwait(this)
                CommentFragment(
                    "main",
                    commentVM.currentPosting?.serverId.orEmpty(),
                    eatlineUser?.serverId.orEmpty(),
                    commentVM.ownerId,
                    commentVM.ownerUsername,
                    commentVM.ownerPhoto,
                    commentVM.ownerCaption,
                    commentVM.ownerName,
                    commentVM.ownerType,
                    commentVM.commentFragmentListener,
                    commentVM.mentions,
                    commentVM.relatedPostInterface,
                    commentVM.currentCount,
                    commentVM.currentMerchantTagged,
                    commentVM.currentPosting?.creator_id.orEmpty() == eatlineUser?.serverId.orEmpty(),
                    false
                ).show(supportFragmentManager, "Comments")
                commentVM.openComment.postValue(false)
            }
        })

        // Sharing is gated by the guest check: ShowShareFragment runs only through
        // checkAsGuestDialog's callback, while the flag is reset either way.
        shareVM.openShare.observe(this) {
            if(it) {
                apiHelper.checkAsGuestDialog(this) {
                    ShowShareFragment(this).invoke()
                }
                shareVM.openShare.postValue(false)
            }
        }

        // Registered here and removed in onPause, so login prompts and video-creation broadcasts
        // are handled only while in the foreground.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(dismissReceiver, IntentFilter("need_login"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(createVideoReceiver, IntentFilter("create_video"))
        inAppUpdateHelper.onResume()

        // Registers the order-notification receiver on every resume; onStop removes it.
        RestoNotifReceiver()
    }

    override fun onStop() {
        // Removed before super.onStop, pairing with the registration in onResume.
        unRegisterRestoNotif()
        super.onStop()
    }

    fun applyTransparentStatusBar() {
        // Called at the start of every destination change and again for the restaurant screen.
        UIExtensions.setTransparantStatusBar(window)
    }

}
