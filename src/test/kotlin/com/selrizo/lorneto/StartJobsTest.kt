package com.selrizo.lorneto

import android.content.Intent
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.SplashAppActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The start's entry links: a notification tap as the system hands it to the launcher.
class StartJobsTest : AppTest() {
    @Test
    fun orderHistoryNotificationOpensTheHistoryTab() {
        signIn(startApp(1).get())
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit // what the start opened before (sign-in screen)
        val splash = Robolectric.buildActivity(SplashAppActivity::class.java,
            Intent(app, SplashAppActivity::class.java).putExtra("click_action", "order_history")).setup().also { started += it }
        var next: Intent? = null
        pump(30) { next = shadowOf(splash.get()).peekNextStartedActivity(); next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().also { started += it }.get()
        reportLocation(3)
        pump(5) { main.navController.currentDestination?.parent?.id == R.id.mobile_nav_history }
        assertEquals(R.id.mobile_nav_history, main.navController.currentDestination?.parent?.id)
    }
}
