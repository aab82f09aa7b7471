package com.selrizo.lorneto

import android.content.Intent
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.SplashAppActivity
import com.selrizo.lorneto.ui.auth.LockActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The start's entry links: a notification tap as the system hands it to the launcher.
class StartJobsTest : com.selrizo.eatline.SocialAppTest() {
    /** A signed-in user taps a notification with [extras]: the launcher hands it on; the main screen it opens. */
    private fun tapNotification(vararg extras: Pair<String, String>): MainActivity {
        signIn(startApp(1).get())
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit // what the start opened before (sign-in screen)
        val tap = Intent(app, SplashAppActivity::class.java).apply { extras.forEach { (k, v) -> putExtra(k, v) } }
        val splash = Robolectric.buildActivity(SplashAppActivity::class.java, tap).setup().also { started += it }
        var next: Intent? = null
        pump(30) { next = shadowOf(splash.get()).peekNextStartedActivity(); next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().also { started += it }.get()
        reportLocation(3)
        return main
    }

    @Test
    fun orderHistoryNotificationOpensTheHistoryTab() {
        val main = tapNotification("click_action" to "order_history")
        pump(5) { main.navController.currentDestination?.parent?.id == R.id.mobile_nav_history }
        assertEquals(R.id.mobile_nav_history, main.navController.currentDestination?.parent?.id)
    }

    /** An order notification whose data the app cannot read still opens the app: the start hands on to the main screen. */
    @Test
    fun unreadableOrderNotificationStillOpensTheApp() {
        signIn(startApp(1).get())
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit // what the start opened before (sign-in screen)
        val tap = Intent(app, SplashAppActivity::class.java).putExtra("click_action", "order_ongoing").putExtra("data", "pesanan diterima")
        val splash = Robolectric.buildActivity(SplashAppActivity::class.java, tap).setup().also { started += it }
        var next: Intent? = null
        pump(30) { next = shadowOf(splash.get()).peekNextStartedActivity(); next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    /** A restaurant's promo notification opens that restaurant. */
    @Test
    fun restaurantPromoNotificationOpensTheRestaurant() {
        val main = tapNotification("click_action" to "promo_resto", "id_merchant" to "1")
        pump(10) { main.navController.currentDestination?.id == R.id.restoFragment }
        assertEquals(R.id.restoFragment, main.navController.currentDestination?.id)
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        org.junit.Assert.assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t)
    }

    /** Logging out from the profile's settings ends the session on the server and the app's stored login. */
    @Test
    fun logOutFromTheSettings() {
        val first = startApp(1)
        val token = signInSocial(first.get()).let { first.get().apiHelper.accessToken } // the profile tab needs the feed's login too
        first.pause().stop().destroy(); started.remove(first)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().visible().also { started += it }.get()
        reportLocation(2)
        tap(main.findViewById<android.view.View>(R.id.mobile_nav_profile)!!)
        pump(5) { main.findViewById<android.view.View>(R.id.icon)?.isShown == true }
        tap(main.findViewById<android.view.View>(R.id.icon)!!)
        pump(5) { main.navController.currentDestination?.id == R.id.settingFragment }
        waitForText(main, "Privasi Akun")
        clickText(main, "Privasi Akun")
        waitForText(main, "Keluar Aplikasi")
        clickText(main, "Keluar Aplikasi")
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(R.id.btn_logout)!!)
        pump(8) { synchronized(server.state) { server.state.tokens[token] == null } && main.apiHelper.isLoginUser() != "1" }
        assertEquals(listOf(null, false), listOf(synchronized(server.state) { server.state.tokens[token] }, main.apiHelper.isLoginUser() == "1"))
    }

    /** A shared restaurant link (https://app.example/merchant/v1/<id in Base64>), as the start hands it on from its
     *  Dynamic Link (an outside service), opens that restaurant. */
    @Test
    fun sharedRestaurantLinkOpensTheRestaurant() {
        val first = startApp(1)
        signIn(first.get())
        first.pause().stop().destroy(); started.remove(first)
        val app = RuntimeEnvironment.getApplication()
        val link = android.net.Uri.parse("https://app.example/merchant/v1/" + android.util.Base64.encodeToString("1".toByteArray(), android.util.Base64.NO_WRAP))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtras(MainActivity.sendBundle(link)))
            .setup().visible().also { started += it }.get()
        reportLocation(2)
        pump(10) { main.navController.currentDestination?.id == R.id.restoFragment }
        assertEquals(R.id.restoFragment, main.navController.currentDestination?.id)
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        org.junit.Assert.assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t)
    }

    /** A locked session (IS_LOCK "1", as the lock screen stores it) of a signed-in user with interests: the next start
     *  opens the lock screen, and its log-out link hands the user to the main screen's sign-in (auth_register). */
    @Test
    fun lockedSessionOpensTheLockScreen() {
        val first = startApp(1).get()
        signIn(first)
        first.preferenceVM.setSecureDataValue(com.selrizo.lorneto.core.utils.PrefKey.IS_LOCK, "1")
        first.preferenceVM.setSecureDataValue(com.selrizo.lorneto.core.utils.PrefKey.INTEREST, com.google.gson.Gson().toJson(
            listOf(com.selrizo.lorneto.core.data.response.content.interest.ListInterest(3, "Kuliner", "")))) // as InterestActivity stores a choice
        pump(3) { first.apiHelper.interestList.isNotEmpty() }
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit // what the start opened before (sign-in screen)
        val splash = Robolectric.buildActivity(SplashAppActivity::class.java).setup().also { started += it }
        var next: Intent? = null
        pump(30) { next = shadowOf(splash.get()).peekNextStartedActivity(); next != null }
        assertEquals(LockActivity::class.java.name, next?.component?.className)
        val lock = Robolectric.buildActivity(LockActivity::class.java, next).setup().visible().also { started += it }.get()
        tap(lock.findViewById<android.view.View>(R.id.tv_logout)!!)
        val out = shadowOf(lock).nextStartedActivity
        assertEquals(listOf(MainActivity::class.java.name, true, true), listOf(out?.component?.className, out?.getBooleanExtra("auth_register", false), lock.isFinishing))
    }
}
