package com.selrizo.lorneto

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selrizo.lorneto.core.data.repository.MainRepository
import com.selrizo.lorneto.stub.ApiStubServer
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.SplashAppActivity
import com.selrizo.lorneto.utils.Status
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

// The start as Android runs it: AppApplication, the launcher SplashAppActivity and its hand-over to MainActivity,
// with the API server stand-in. tools/start.sh runs this and prints what the screen shows.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [AppStartTest.ShadowStartedApplication::class])
class AppStartTest {
    /** Android creates the manifest's content providers (FacebookInitProvider …) before Application.onCreate runs;
     *  Robolectric does not, so the platform's Application.onCreate, which the app's onCreate calls first, does it.
     *  Robolectric can't run Firebase's session service bound: binding it fails, as where the service is missing. */
    @Implements(Application::class)
    class ShadowStartedApplication : ShadowApplication() {
        @RealObject lateinit var app: Application

        @Implementation
        protected fun onCreate() {
            declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
            val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
            app.packageManager.getPackageInfo(app.packageName, flags).providers?.sortedByDescending { it.initOrder }?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        }
    }

    companion object {
        private lateinit var server: ApiStubServer

        @BeforeClass @JvmStatic fun startServer() { server = ApiStubServer().start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()

        /** Runs the main looper, its clock keeping pace, while background work (network, DataStore) posts back,
         *  until [done] or timeout. */
        fun pump(seconds: Int, done: () -> Boolean = { false }) {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (System.currentTimeMillis() < end && !done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun visibleTexts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
            if (!v.isShown) return out
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString().trim()
            if (v is ViewGroup) for (i in 0 until v.childCount) visibleTexts(v.getChildAt(i), out)
            return out
        }
    }

    @Test
    fun splashHandsOverToMainWithHomeScreen() {
        // The user has granted what the app asks for (location, camera …).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // The device is online over Wi-Fi …
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val splash = Robolectric.buildActivity(SplashAppActivity::class.java).setup()
        var next: android.content.Intent? = null
        pump(30) { next = shadowOf(splash.get()).peekNextStartedActivity(); next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible()
        // … and reports its position (Yogyakarta) whenever the app listens for it.
        val lm = app.getSystemService(LocationManager::class.java)!!
        val (lat, lng) = -7.7956 to 110.3695
        pump(10) {
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER))
                shadowOf(lm).simulateLocation(Location(provider).apply { latitude = lat; longitude = lng; accuracy = 10f; time = System.currentTimeMillis() })
            false
        }
        val root = main.get().window.decorView
        val texts = visibleTexts(root)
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
        // The home screen's address is the stand-in's place nearest to the reported position.
        val nearest = server.state.places.minBy { (it.lat - lat) * (it.lat - lat) + (it.lng - lng) * (it.lng - lng) }
        assertTrue(texts.toString(), nearest.name in texts)

        // A call through MainRepository reaches the stand-in at the base URL the start stored from Remote Config.
        val banners = GlobalContext.get().get<MainRepository>().getBannerHome(main.get().apiHelper.accessToken, 1, emptyMap())
        pump(10) { banners.value?.status == Status.SUCCESS }
        assertEquals(server.state.banners.map { it["title"].asString }, banners.value?.data?.data?.map { it.title })
    }
}
