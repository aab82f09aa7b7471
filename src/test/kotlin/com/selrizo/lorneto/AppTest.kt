package com.selrizo.lorneto

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.graphics.PointF
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavDeepLinkRequest
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.stub.ApiStubServer
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.SplashAppActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** Base of the app's tests: the app started as Android starts it, on a device with the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [AppTest.ShadowStartedApplication::class, AppTest.ShadowDeviceDataDir::class])
abstract class AppTest {
    /** Android creates the manifest's content providers (FacebookInitProvider …) before Application.onCreate runs;
     *  Robolectric does not, so the platform's Application.onCreate, which the app's onCreate calls first, does it.
     *  Robolectric can't run Firebase's session service bound: binding it fails, as where the service is missing.
     *  A later test in the same JVM finds ML Kit's process-wide context still set from the one before. */
    @Implements(Application::class)
    class ShadowStartedApplication : ShadowApplication() {
        @RealObject lateinit var app: Application

        @Implementation
        protected fun onCreate() {
            deliverRetrofitCallbacksOnMain(app.javaClass.classLoader!!)
            declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
            val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
            app.packageManager.getPackageInfo(app.packageName, flags).providers?.sortedByDescending { it.initOrder }?.forEach {
                @Suppress("UNCHECKED_CAST")
                try { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
                catch (e: IllegalStateException) { if (e.message?.contains("already initialized") != true) throw e }
            }
        }

        /** On a device Retrofit hands enqueue's callbacks to the main thread; it picks that platform when the VM
         *  says Dalvik, which the host's VM doesn't, so its callbacks ran on OkHttp's threads. Its platform is
         *  chosen once, when first loaded: here, while the VM name reads as a device's. */
        private fun deliverRetrofitCallbacksOnMain(loader: ClassLoader) {
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try { Class.forName("retrofit2.Platform", true, loader) } finally { System.setProperty("java.vm.name", vm) }
        }
    }

    /** A device keeps an app's files in a folder named by its package (/data/user/0/com.selrizo.lorneto). Robolectric's
     *  per-test temp folder has random digits in its name, where the app's clone check (Device.isCloner) finds a
     *  cloner's "999" about one run in sixty; here each test's app gets a folder named as on a device. */
    @Implements(className = "android.app.ContextImpl")
    class ShadowDeviceDataDir : ShadowContextImpl() {
        @RealObject lateinit var context: Context

        @Implementation
        protected fun getDataDir(): File = File(root, letters(test) + "/" + context.packageName).also { it.mkdirs() }

        companion object {
            private fun letters(n: Long): String = if (n < 26) "${'a' + n.toInt()}" else letters(n / 26 - 1) + letters(n % 26)
            private val root = File(System.getProperty("java.io.tmpdir"), "device-" + letters(ProcessHandle.current().pid()))
                .also { it.deleteRecursively() }
            /** Counts the tests: RuntimeEnvironment's temp folder is new for each. */
            private var lastTemp: Any? = null
            private var count = 0L
            private val test: Long get() = RuntimeEnvironment.getTempDirectory().let { if (it !== lastTemp) { lastTemp = it; count++ }; count }
        }
    }

    companion object {
        lateinit var server: ApiStubServer

        /** An app crash (an uncaught exception, which the crash reporter hands on) fails the test that causes it,
         *  where on a device it ends the app; the JVM that runs the tests goes on. */
        private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        init { Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e } }

        /** Yogyakarta, where the device reports itself. */
        const val LAT = -7.7956
        const val LNG = 110.3695

        /** A second of the app's clock, however slow the machine: a checkout's answer scrolls its page to the payment summary
         *  130 ms later, smoothly (launchWithRequestCode), and a touch on a page still scrolling only stops it, as on a phone,
         *  so the user lets the page come to rest first. */
        fun comeToRest() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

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

        /** The texts a user reads in [v]: shown views that lie, at least in part, within their window. */
        fun visibleTexts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
            if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return out
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString().trim()
            if (v is ViewGroup) for (i in 0 until v.childCount) visibleTexts(v.getChildAt(i), out)
            return out
        }

        fun texts(a: Activity): List<String> = visibleTexts(a.window.decorView)

        /** Pumps until [text] shows on [a]'s screen, scrolling to it as a user looks for it; the visible texts, for
         *  the assertion message. */
        fun waitForText(a: Activity, text: String, seconds: Int = 15): List<String> {
            pump(seconds) { findShown(a.window.decorView) { it is TextView && text in it.text.toString() }?.let { bringOnScreen(it) }
                visibleTexts(a.window.decorView).any { text in it } }
            return texts(a)
        }

        /** The first shown view in [v] (laid out, maybe outside the window) that [match] takes. */
        fun findShown(v: View, match: (View) -> Boolean): View? {
            if (!v.isShown) return null
            if (match(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) findShown(v.getChildAt(i), match)?.let { return it }
            return null
        }

        /** [v] and every view it holds, shown or not, in the order they are laid out. */
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The shown views of id [id] in [root] (or in [a]'s window). */
        fun shown(root: View, id: Int): List<View> = views(root).filter { it.id == id && it.isShown }
        fun shown(a: Activity, id: Int): List<View> = shown(a.window.decorView, id)

        /** Scrolls [v]'s scrolling parents (scroll views, lists) as a finger would, until it lies in its window. */
        fun bringOnScreen(v: View) {
            if (v.width > 0 && v.height > 0) v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The words a user reads for [v]: its text, hint or icon, the hint of its TextInputLayout, a label beside it
         *  in its parent, or for a row or card the words and images it holds. A field's words are its hint, its
         *  TextInputLayout's hint or a label tied to it: one that names it (android:labelFor) or the text laid just
         *  before it (or before its TextInputLayout); what is typed in it tells nothing of what it is for. A button's
         *  (or another clickable view's) words tell what it does, not what a field beside it takes. */
        fun words(v: View): Boolean {
            fun layout(x: View) = generateSequence(x.parent as? View) { it.parent as? View }.take(3).firstOrNull { it is TextInputLayout }
            fun label(x: View?) = x != null && x.isShown && x is TextView && x !is EditText && x !is android.widget.Button && !x.isClickable && x.text.isNotBlank()
            fun own(x: View): Boolean = when (x) {
                is EditText -> !x.hint.isNullOrBlank() || !(layout(x) as TextInputLayout?)?.hint.isNullOrBlank()
                is TextView -> x.text.isNotBlank() || !x.hint.isNullOrBlank() || x.compoundDrawables.any { it != null } ||
                    x.compoundDrawablesRelative.any { it != null } || !(layout(x) as TextInputLayout?)?.hint.isNullOrBlank()
                is ImageView -> x.drawable != null
                is ViewGroup -> (0 until x.childCount).map { x.getChildAt(it) }.any { it.isShown && own(it) }
                else -> x.background != null || x.javaClass != View::class.java
            }
            if (own(v)) return true
            if (v is EditText) {
                if (v.id != View.NO_ID && views(v.rootView).any { it.labelFor == v.id && label(it) }) return true
                val box = layout(v) ?: v
                val parent = box.parent as? ViewGroup ?: return false
                return label((0 until parent.indexOfChild(box)).map { parent.getChildAt(it) }.lastOrNull { it.isShown })
            }
            val parent = v.parent as? ViewGroup ?: return false
            return (v is TextView || v is CompoundButton) &&
                (0 until parent.childCount).map { parent.getChildAt(it) }.any { it !== v && label(it) }
        }

        /** Where a finger lands on [v], in its window: it is brought on screen first, and it must be shown, have a
         *  size, lie within its window and carry words or an image. */
        private fun reach(v: View): PointF {
            shadowOf(Looper.getMainLooper()).idle()
            val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
            check(v.isShown) { "$name is not shown" }
            check(v.width > 0 && v.height > 0) { "$name has no size (${v.width}x${v.height})" }
            bringOnScreen(v)
            val r = Rect()
            check(v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0) { "$name lies outside its window" }
            check(words(v)) { "$name carries no words or image for the user" }
            return PointF(r.exactCenterX(), r.exactCenterY())
        }

        /** The one way a test taps: [v] brought on screen as a finger would, then a touch at its centre sent to the
         *  window it lies in, so whatever lies on top there takes it; then [seconds] of the app's work. */
        fun tap(v: View, seconds: Int = 1) = touch(v, seconds = seconds)

        /** The one way a finger does more than tap: on [v], reached as [tap] reaches it, down at the first of [path]
         *  (points in [v]'s own coordinates; its visible centre when none), held [hold] ms, then slid through the rest
         *  in moves of at most 8 dp, 16 ms apart (the app's clock runs with the finger), lifted 60 ms after its last
         *  event; each point must lie on [v]'s visible part. The events go to [v]'s window as tap's do; then [seconds]
         *  of the app's work. */
        fun touch(v: View, vararg path: PointF, hold: Long = 0, seconds: Int = 1) {
            val centre = reach(v)
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            val seen = Rect().also { v.getGlobalVisibleRect(it) }
            val points = path.map { PointF(at[0] + it.x, at[1] + it.y) }.ifEmpty { listOf(centre) }
            for (p in points) check(seen.contains(p.x.toInt(), p.y.toInt())) { "(${p.x - at[0]}, ${p.y - at[1]}) of $v lies off its visible part $seen" }
            val root = v.rootView
            val down = SystemClock.uptimeMillis()
            fun send(action: Int, p: PointF, time: Long = SystemClock.uptimeMillis()) = root.dispatchTouchEvent(MotionEvent.obtain(down, time, action, p.x, p.y, 0))
            fun run(ms: Long) { if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) }
            send(MotionEvent.ACTION_DOWN, points[0])
            run(hold)
            val step = 8 * v.resources.displayMetrics.density
            points.zipWithNext { a, b ->
                val n = Math.ceil(Math.hypot((b.x - a.x).toDouble(), (b.y - a.y).toDouble()) / step).toInt().coerceAtLeast(1)
                for (i in 1..n) { run(16); send(MotionEvent.ACTION_MOVE, PointF(a.x + (b.x - a.x) * i / n, a.y + (b.y - a.y) * i / n)) }
            }
            send(MotionEvent.ACTION_UP, points.last(), SystemClock.uptimeMillis() + 60)
            pump(seconds)
        }

        /** The one way a test types: the field tapped, the cursor at its end, backspace taking away what the field lets go
         *  (a prefix it keeps, like "Rp ", stays), then [text] committed there as the keyboard commits it. */
        fun type(field: EditText, text: String, seconds: Int = 1) {
            tap(field, 0)
            val ic = checkNotNull(field.onCreateInputConnection(EditorInfo())) { "the field takes no typing" }
            var n = field.length()
            while (n > 0) {
                ic.setSelection(n, n); ic.deleteSurroundingText(1, 0)
                if (field.length() >= n) break
                n = field.length()
            }
            ic.setSelection(field.length(), field.length())
            ic.commitText(text, 1)
            pump(seconds)
        }

        /** Taps the shown text [text] in [root], where a finger reads it; waits up to [wait] s for it. */
        fun tapText(root: View, text: String, wait: Int = 10, seconds: Int = 1) {
            fun find() = findShown(root) { it is TextView && it.text.toString().trim() == text }
            var v = find()
            if (v == null) pump(wait) { v = find(); v != null }
            tap(v ?: throw AssertionError("no \"$text\" in ${visibleTexts(root)}"), seconds)
        }
    }

    /** The tests share one JVM, where a device starts each app in a new process: Koin's global context, Firebase's
     *  apps and the per-process DataStore instances (which hold the files of the test before) start unset. */
    /** The activities this test started, ended with its process. */
    protected val started = mutableListOf<ActivityController<*>>()

    /** Each test meets the stand-in server as new: nothing another test sent is left in its state. */
    @Before fun startServer() { server = ApiStubServer().start() }

    @After fun endProcess() {
        // Nothing of a killed process runs on: its activities end, so their view models' work stops with them.
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        stopKoin()
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        for (owner in listOf("com.selrizo.lorneto.core.data.api.repository.DataStoreRepositoryKt",
            "com.selrizo.eatline_core.helpers.DataStoreHelper", "com.selrizo.eatline_core.helpers.MiscDataStore"))
            for (f in Class.forName(owner).declaredFields.filter { it.name.endsWith("\$delegate") }) {
                f.isAccessible = true
                val delegate = f.get(null)
                val instance = delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }
                // A store the app made and has not read yet takes its file now, in this test's folder: read late by
                // work of this test's process, it would take the next test's file (DataStore allows one store a file).
                instance.get(delegate)?.takeIf { it.javaClass.name == "androidx.datastore.preferences.core.PreferenceDataStore" }?.let { ds ->
                    val store = ds.javaClass.getDeclaredField("delegate").apply { isAccessible = true }.get(ds)
                    store.javaClass.getDeclaredMethod("getFile").apply { isAccessible = true }.invoke(store)
                }
                instance.set(delegate, null)
            }
        // DataStore's record of the files its stores hold is per process: the next test's app starts with none held.
        val store = Class.forName("androidx.datastore.core.SingleProcessDataStore")
        fun static(name: String) = store.getDeclaredField(name).apply { isAccessible = true }.get(null)
        synchronized(static("activeFilesLock")) { (static("activeFiles") as MutableSet<*>).clear() }
        server.stop()
        if (crashes.isNotEmpty()) throw AssertionError("the app crashed", crashes[0]).also { crashes.clear() }
    }

    /** The user has granted what the app asks for (location, camera …) and the device is online over Wi-Fi. */
    fun prepareDevice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** The device reports its position for a while (it reports whenever the app listens), or until [got]. */
    fun reportLocation(seconds: Int = 3, lat: Double = LAT, lng: Double = LNG, got: () -> Boolean = { false }) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        pump(seconds) {
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER))
                shadowOf(lm).simulateLocation(Location(provider).apply { latitude = lat; longitude = lng; accuracy = 10f; time = System.currentTimeMillis() })
            got()
        }
    }

    /** The launcher SplashAppActivity, until it hands over; the intent it starts. */
    fun splashToMain(): Intent {
        val splash = Robolectric.buildActivity(SplashAppActivity::class.java).setup()
        var next: Intent? = null
        pump(30) { next = shadowOf(splash.get()).peekNextStartedActivity(); next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        return next!!
    }

    /** Starts the app from its launcher to the home screen, with the device's position reported. */
    fun startApp(locateSeconds: Int = 3): ActivityController<MainActivity> {
        prepareDevice()
        val main = Robolectric.buildActivity(MainActivity::class.java, splashToMain()).setup().visible().also { started += it }
        // Until the app holds the reported position as its location.
        reportLocation(locateSeconds) { holdsReportedLocation(main.get()) }
        return main
    }

    private fun holdsReportedLocation(main: MainActivity) =
        main.apiHelper.dataLocation.latitude.toDoubleOrNull()?.let { Math.abs(it - LAT) < 1e-4 } == true

    /** The main screen as the signed-in app opens it (the start's [first] one handed the logged-out user to the
     *  sign-in and finished), with the device's position reported. */
    fun mainAfterSignIn(first: Activity, locateSeconds: Int = 3): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(first, MainActivity::class.java)).setup().visible().also { started += it }.get()
        reportLocation(locateSeconds) { holdsReportedLocation(main) }
        return main
    }

    /** The stand-in's account for [phone] (added if it has none) and a new token for it, under the lock the stand-in
     *  answers each request under: the started app may be asking already. */
    fun account(name: String, phone: String): Pair<JsonObject, String> = synchronized(server.state) {
        val user = server.state.byPhone(phone) ?: server.state.addUser(name, "${name.substringBefore(' ').lowercase()}@contoh.id", phone,
            name.replace(" ", "").lowercase(), "PHONE")
        user.deepCopy() to server.state.newToken(user["id_user"].asString.toInt())
    }

    /** A registered user of the stand-in, signed in as the app stores a login (LoginResultHandler): token, profile
     *  and the login flags. */
    fun signIn(main: MainActivity, name: String = "Sari Wulandari", phone: String = "081234567890"): JsonObject {
        val (user, token) = account(name, phone)
        main.preferenceVM.apply {
            setSecureDataValue(PrefKey.ACCESS_TOKEN, token)
            setSecureDataValue(PrefKey.USER, user.toString())
            setSecureDataValue(PrefKey.IS_LOGIN, "1")
            setSecureDataValue(PrefKey.IS_GUEST, "0")
        }
        pump(3) { main.apiHelper.isLoginUser() == "1" && main.apiHelper.accessToken.isNotBlank() }
        return user
    }

    /** On a checkout's address sheet (food, shop): add, the map, Tugu searched and picked; back on the checkout the
     *  naming dialog shows Tugu's address, and the user saves it as [name] ([note]). */
    fun addTuguAsANewAddress(main: MainActivity, name: String, note: String? = null) {
        fun sheet() = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        fun view(root: View, id: Int) = views(root).last { it.id == id && it.isShown }
        fun at() = main.navController.currentDestination?.id
        tap(view(sheet(), R.id.chip_location_recommendation), 0)
        pump(5) { at() == R.id.locationAddEditDialog }
        tap(view(sheet(), R.id.cv_edit_maps), 0)
        pump(5) { at() == R.id.locationListFragment }
        type(view(main.window.decorView, R.id.et_search_location) as EditText, "Tugu", 0)
        waitForText(main, "Tugu Yogyakarta")
        tapText(main.window.decorView, "Tugu Yogyakarta", seconds = 0)
        pump(15) { at() == R.id.locationAddEditDialog && ShadowDialog.getShownDialogs().any { it.isShowing } }
        assertEquals(R.id.locationAddEditDialog, at())
        assertTrue(visibleTexts(sheet()).toString(), "Jl. Jend. Sudirman, Gowongan, Jetis" in visibleTexts(sheet()))
        type(view(sheet(), R.id.et_loc_name_maps) as EditText, name, 0)
        if (note != null) type(view(sheet(), R.id.et_detail_loc_name_maps) as EditText, note, 0)
        tap(view(sheet(), R.id.mb_next_location), 0)
    }

    /** Opens an in-app deep link (android-app://com.selrizo.lorneto/[path]) in MainActivity's graph, as the app's
     *  navigateSafeByDeeplink calls do. */
    fun open(main: MainActivity, path: String, seconds: Int = 5) {
        val uri = if ("://" in path) path else "android-app://com.selrizo.lorneto/$path"
        check(main.navController.navigateSafeByDeeplink(NavDeepLinkRequest.Builder.fromUri(Uri.parse(uri)).build())) { "no destination for $uri" }
        pump(seconds)
    }
}
