/*
 * Sets up the process when the app starts. It records the application context, starts Koin with
 * the listed feature modules, forces the light theme and creates notification channels on Android
 * 8+. SDK setup for Firebase, remote config, Facebook analytics and the default font goes to a
 * background coroutine scope. A second background job stores activity classes, deep link URIs and
 * the saldo pending intent in shared builder singletons. Activity callbacks keep a global
 * foreground flag, and the background scope is cancelled on termination.
 */
package com.selrizo.lorneto

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.multidex.MultiDexApplication
import androidx.navigation.NavDeepLinkBuilder
import com.selrizo.eatline.di.eatlingModule
import com.selrizo.eatline.di.replyModule
import com.selrizo.eatline.posting.activities.ViewPostListActivity
import com.selrizo.eatline.share.di.shareModule
import com.selrizo.eatline_core.di.globalModule
import com.selrizo.eatline_core.managers.ActivitiesBuilder
import com.selrizo.eatline_core.managers.CommunicationValueBuilder
import com.selrizo.eatline_resto.di.restoModule
import com.selrizo.content_creator.di.sendModule
import com.selrizo.friend.di.friendModule
import com.selrizo.profile.activities.RefferalWebviewActivity
import com.selrizo.profile.di.profileModule
import com.selrizo.report.di.reportModule
import com.selrizo.lorneto.core.di.appModule
import com.selrizo.lorneto.core.di.repoModule
import com.selrizo.lorneto.core.di.viewModelModule
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.NotificationHelper
import com.selrizo.lorneto.ui.MainActivity
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.lorneto.ride.di.rideModule
import iknow.android.UtilEngine
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class AppApplication : com.bm.sc.bebasbayar.BBApplication() {

    /**
     * Built only on the first read through getSaldoPendingIntent, which happens inside
     * setupActivities on an IO thread. Lazy's default synchronized mode means even concurrent
     * first reads build a single PendingIntent, which opens MainActivity's home graph at
     * saldoFragment.
     */
    private val saldoIntentLazy = lazy<PendingIntent> {
        val deepLinkBundle = bundleOf("typeIntent" to "referal_webview", "selectedTab" to 1)

        val pendingIntent = NavDeepLinkBuilder(this@AppApplication)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setArguments(deepLinkBundle)
            .setDestination(R.id.saldoFragment)
            .createPendingIntent()


        pendingIntent
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first, so other code that reads the companion appContext after this point finds
        // it set; reading it before onCreate throws UninitializedPropertyAccessException.
        appContext = this

        // Dispatchers.Main posts this block to the main looper, so the Maps initialization runs
        // after onCreate returns instead of delaying it.
        GlobalScope.launch(Dispatchers.Main) {
            MapsInitializer.initialize(this@AppApplication)
        }
        // Runs on appScope's IO threads alongside the rest of onCreate, so nothing here is sure to
        // be finished before Koin starts or the first activity opens. The steps run in order, and
        // an exception in one step skips every later step in this block.
        appScope.launch {
            FirebaseApp.initializeApp(this@AppApplication)
            com.selrizo.eatline_core.helpers.FirebaseHelper.initRemoteConfig()

            UtilEngine.init(this@AppApplication)

            //init firebase tracker
            FirebaseHelper().getTracker(
                this@AppApplication,
                FirebaseHelper.TrackerName.GLOBAL_TRACKER
            )

            // init facebook analytics
            FacebookSdk.fullyInitialize()
            AppEventsLogger.activateApp(this@AppApplication)

            // Override font throughout app
            initViewPump()
        }

        // Forces the light theme for AppCompat activities whatever the system dark mode setting
        // is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Started synchronously, so injection after onCreate, such as ReportVM's repo, can
        // resolve; a second startKoin in the same process throws because a global Koin already
        // exists.
        startKoin {
            androidContext(this@AppApplication)
            modules(
                listOf(
                    appModule, repoModule, viewModelModule, eatlingModule, globalModule, friendModule, profileModule,
                    sendModule, restoModule, replyModule, reportModule, shareModule, rideModule
                )
            )
        }

        // create notification channel for Android 8+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createNotificationChannels(this)
        }

        // Runs off the main thread and at the same time as startup continues, so a reader of
        // ActivitiesBuilder right at launch may run before these values are stored.
        GlobalScope.launch(Dispatchers.IO) {
            setupActivities()
        }

        // check if App in Background or not
        this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit

            // Opening activity B from A calls A's pause (false) and then B's resume (true), so the
            // flag is false only briefly between them, and it stays false once the app is
            // backgrounded.
            override fun onActivityPaused(activity: Activity) {
                IN_APP = false
            }

            override fun onActivityResumed(activity: Activity) {
                IN_APP = true
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityStarted(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) = Unit
        })
    }

    companion object {
        /**
         * Starts true because no activity has paused yet; it is written on the main thread by the
         * lifecycle callbacks, with no synchronization for readers on other threads.
         */
        var IN_APP = true
        // application context
        lateinit var appContext: Context
    }

    override fun onTerminate() {
        super.onTerminate()
        // Cancels any coroutine still running in appScope, including the startup block if it has
        // not finished.
        appScope.cancel()
    }

    override fun onTrimMemory(level: Int) {
        // Only the two running-low levels request a collection, and that request is posted to
        // Dispatchers.Default so this callback doesn't wait; other levels go straight to super.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            GlobalScope.launch(Dispatchers.Default) {
                Runtime.getRuntime().gc()
            }
        }
        super.onTrimMemory(level)
    }

    /**
     * Initialized during construction, before onCreate uses it, even though it is declared after
     * onCreate. SupervisorJob stops one failed child from cancelling the scope.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Makes inter_regular.ttf from assets the default font for inflated views unless a view sets
     * the fontPath attribute. It is called from the IO startup coroutine, so views inflated before
     * it runs keep the system font.
     */
    fun initViewPump() {
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/inter_regular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }

    fun setupActivities() {
        CommunicationValueBuilder.getInstance().setAppName(resources.getString(R.string.app_name))
        ActivitiesBuilder.getInstance().setStoryPage(ViewPostListActivity::class.java)
        ActivitiesBuilder.getInstance().setNftWebviewPage(RefferalWebviewActivity::class.java)
        ActivitiesBuilder.getInstance().setNftVideoPlayerPage(ViewPostListActivity::class.java)
        ActivitiesBuilder.getInstance().setMainActivityClass(MainActivity::class.java)
        ActivitiesBuilder.getInstance().setSaldoPendingIntent(getSaldoPendingIntent())
        ActivitiesBuilder.getInstance().setSearchPage("android-app://com.selrizo.lorneto/search")
        ActivitiesBuilder.getInstance().setFoodUri("android-app://com.selrizo.lorneto/food_detail")
        ActivitiesBuilder.getInstance().setCartUri("android-app://com.selrizo.lorneto/cart")
        ActivitiesBuilder.getInstance().setNotifUri("android-app://com.selrizo.lorneto/notification")
        ActivitiesBuilder.getInstance().setRestoUri("android-app://com.selrizo.lorneto/merchant")
        ActivitiesBuilder.getInstance().setRestoJastipUri("android-app://com.selrizo.lorneto/merchantJastip")
        ActivitiesBuilder.getInstance().setRideCheckoutUri("android-app://com.selrizo.lorneto/ride_checkout")
        ActivitiesBuilder.getInstance().setRideUri("android-app://com.selrizo.lorneto/rideLandingFragment")
        ActivitiesBuilder.getInstance().setSendUri("android-app://com.selrizo.lorneto/courier_fragment")
        ActivitiesBuilder.getInstance().setHomeUri("android-app://com.selrizo.lorneto/home")
        ActivitiesBuilder.getInstance().setNearbyUri("android-app://com.selrizo.lorneto/nearbyList?keyword=null")
        ActivitiesBuilder.getInstance().setShopPage("android-app://com.selrizo.lorneto/jastipList")
        ActivitiesBuilder.getInstance().setOtherProfilePageId(R.id.otherProfileFragment)
        ActivitiesBuilder.getInstance().setNavProfileNavigationId(R.navigation.mobile_nav_profile)
    }

    fun getSaldoPendingIntent(): PendingIntent {
        return saldoIntentLazy.value
    }
}
