package com.selrizo.lorneto

import android.graphics.Bitmap
import com.selrizo.lorneto.core.data.repository.MainRepository
import com.selrizo.lorneto.utils.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.selrizo.lorneto.ui.MainActivity
import java.io.File

// The start as Android runs it: AppApplication, the launcher SplashAppActivity and its hand-over to MainActivity,
// with the API server stand-in. tools/start.sh runs this and prints what the screen shows.
class AppStartTest : AppTest() {
    @Test
    fun splashHandsOverToMainWithHomeScreen() {
        val main = startApp()
        val root = main.get().window.decorView
        // The home screen's address is the stand-in's place nearest to the reported position.
        val nearest = server.state.places.minBy { (it.lat - LAT) * (it.lat - LAT) + (it.lng - LNG) * (it.lng - LNG) }
        val texts = waitForText(main.get(), nearest.name, 20)
        println("Screen: ${main.get().javaClass.simpleName}\n" + texts.joinToString("\n") { "  $it" })
        System.getProperty("lorneto.start.png")?.let { path ->
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("PNG: $path")
        }
        assertEquals(R.id.navigation_home, main.get().navController.currentDestination?.id)
        val nav = root.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)!!
        assertTrue(nav.isShown && nav.menu.getItem(0).isChecked)
        assertEquals(5, nav.menu.size())
        assertTrue(texts.toString(), nav.menu.getItem(0).title.toString() in texts)
        assertTrue(texts.toString(), nearest.name in texts)

        // A call through MainRepository reaches the stand-in at the base URL the start stored from Remote Config.
        val banners = GlobalContext.get().get<MainRepository>().getBannerHome(main.get().apiHelper.accessToken, 1, emptyMap())
        pump(10) { banners.value?.status == Status.SUCCESS }
        assertEquals(server.state.banners.map { it["title"].asString }, banners.value?.data?.data?.map { it.title })
    }

    @Test
    fun signedInUserComesBackToAHomeThatStaysOpen() {
        // Logged out, the first home hands over to sign-in and ends (RedirectToAuthIfTrue, finishAffinity).
        val first = startApp().get()
        pump(5) { first.isFinishing }
        assertTrue(first.isFinishing)
        signIn(first)
        // The login stays stored; the next start from the launcher keeps its home open.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val main = Robolectric.buildActivity(MainActivity::class.java, splashToMain()).setup().visible().also { started += it }
        pump(5) { main.get().isFinishing }
        assertFalse(main.get().isFinishing)
        assertEquals(R.id.navigation_home, main.get().navController.currentDestination?.id)
    }
}
