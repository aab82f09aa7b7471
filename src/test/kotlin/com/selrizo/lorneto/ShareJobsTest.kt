package com.selrizo.lorneto

import android.content.ClipboardManager
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.selrizo.lorneto.ui.MainActivity
import org.robolectric.Robolectric
import android.util.Base64
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class ShareJobsTest : com.selrizo.eatline.SocialAppTest() {
    /** Another user's profile, found by the search, shared by its share button's "Salin link": the short link copied
     *  is the one the stand-in keeps for the profile's long link (sharer/profile). The login is stored as the app stores it, with the feed's user. */
    @Test
    fun copyTheLinkOfAProfile() {
        val first = startApp().get()
        val me = signInSocial(first)["id_user"].asString
        val main = mainAfterSignIn(first)
        val budi = synchronized(server.state) { server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE")["id_user"].asString } // home is still asking the stand-in
        tap(main.findViewById<View>(R.id.iv_search_main)!!)
        pump(3) { main.navController.currentDestination?.id == R.id.searchFragment }
        type(main.findViewById<EditText>(R.id.edt_search)!!, "budi")
        waitForText(main, "Pengguna", 5) // the result tabs show once a word is typed
        clickText(main, "Pengguna")
        waitForText(main, "Budi Santoso")
        clickText(main, "Budi Santoso")
        val share = { main.findViewById<View>(R.id.btnShareProfile) }
        pump(10) { share()?.isShown == true }
        tap(share()!!)
        val sheet = { main.supportFragmentManager.findFragmentByTag("ShareProfileFragment") as? DialogFragment }
        pump(10) { sheet()?.dialog?.window?.decorView?.let { findText(it, "Salin link") } != null }
        var v: View? = findText(sheet()!!.dialog!!.window!!.decorView, "Salin link")
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v!!)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        pump(5) { clip.hasPrimaryClip() }
        val copied = clip.primaryClip?.getItemAt(0)?.text.toString()
        val long = synchronized(server.state) { server.state.part("shareLinks") { LinkedHashMap<String, String>() }[copied] }
        assertTrue("$copied not kept", long != null)
        assertEquals("$me/$budi", String(Base64.decode(long!!.substringAfterLast('/'), Base64.NO_WRAP)))
        // The link opened from outside (the start hands it to the main screen as it does a dynamic link's): Budi's profile.
        val opened = Robolectric.buildActivity(MainActivity::class.java, Intent(main, MainActivity::class.java)
            .putExtras(MainActivity.sendBundle(android.net.Uri.parse(long)))).setup().visible().also { started += it }.get()
        pump(40) { opened.navController.currentDestination?.id == R.id.otherProfileFragment && "Budi Santoso" in texts(opened) }
        assertEquals(R.id.otherProfileFragment, opened.navController.currentDestination?.id)
        assertTrue(texts(opened).toString(), "Budi Santoso" in texts(opened))
    }

    /** A restaurant's share button on a device with WhatsApp: the sheet offers WhatsApp, "Salin Link" and "Lainnya";
     *  "Salin Link" copies the short link the stand-in keeps for the restaurant's long link (sharer/restaurant/jastip). */
    @Test
    fun restaurantShareSheetOffersTheApps() {
        val pm = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val wa = android.content.pm.ActivityInfo().apply { packageName = "com.whatsapp"; name = "com.whatsapp.ContactPicker"; nonLocalizedLabel = "WhatsApp"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.whatsapp" } }
        pm.addOrUpdateActivity(wa)
        pm.addIntentFilterForActivity(android.content.ComponentName(wa.packageName, wa.name),
            android.content.IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val first = startApp().get()
        val me = signInSocial(first)["id_user"].asString
        val main = mainAfterSignIn(first)
        open(main, "merchant/1/false/0")
        waitForText(main, "Jl. Wijilan No. 5")
        tap(main.findViewById<View>(R.id.icon_share)!!)
        val sheet = { (main.supportFragmentManager.findFragmentByTag("ShareMerchantFragment") as? DialogFragment)?.dialog?.window?.decorView }
        pump(10) { sheet()?.let { findText(it, "WhatsApp") } != null }
        val t = visibleTexts(sheet() ?: main.window.decorView)
        assertTrue(t.toString(), t.containsAll(listOf("Bagikan Resto", "WhatsApp", "Salin Link", "Lainnya")))
        var v: View? = findText(sheet()!!, "Salin Link")
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v!!)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        pump(5) { clip.hasPrimaryClip() }
        val long = clip.primaryClip?.getItemAt(0)?.text.toString().let { c -> synchronized(server.state) { server.state.part("shareLinks") { LinkedHashMap<String, String>() }[c] } }
        assertEquals("$me/1/0", long?.let { String(Base64.decode(it.substringAfterLast('/'), Base64.NO_WRAP)) })
    }

    /** [share] sent from another app to a signed-in user's app: the start hands it to the main screen it opens. */
    private fun shareIntoTheApp(share: Intent): MainActivity {
        val first = startApp(1).get()
        signIn(first)
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit // the sign-in screen the logged-out start opened
        val splash = Robolectric.buildActivity(com.selrizo.lorneto.ui.SplashAppActivity::class.java, share).setup().also { started += it }
        var next: Intent? = null
        pump(30) { next = org.robolectric.Shadows.shadowOf(splash.get()).peekNextStartedActivity(); next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().also { started += it }.get()
    }

    /** A video shared from another app (ACTION_SEND, a video type): the main screen opens the camera's editor (content
     *  creator) with the video's file. */
    @Test
    fun shareAVideoIntoTheApp() {
        val video = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "jalan-jalan.mp4").apply { writeBytes(ByteArray(64)) }
        val main = shareIntoTheApp(Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(video)))
        var camera: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        pump(10) { camera = org.robolectric.Shadows.shadowOf(main).nextStartedActivityForResult; camera != null }
        assertEquals(listOf(com.selrizo.content_creator.camera.activities.CameraActivity::class.java.name, video.absolutePath),
            listOf(camera?.intent?.component?.className, camera?.intent?.getStringExtra("path")))
    }

    /** A Maps place shared from Google Maps (its name, then its short link): the app asks Google's short-link
     *  service (an outside service) for the place's point. Offline, as in the tests' own network, the lookup's error
     *  ends the app (nothing catches it); online, the ride checkout opens with the place as the destination. */
    @Test
    fun shareAMapsPlaceIntoTheApp() {
        var ended: Throwable? = null
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> ended = e }
        try {
            val main = shareIntoTheApp(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Tugu Yogyakarta\nhttps://maps.app.goo.gl/Tugu123"))
            reportLocation(3)
            pump(60) { ended != null || main.navController.currentDestination?.id == R.id.rideCheckoutFragment }
            if (ended != null) assertTrue("$ended", ended is java.net.UnknownHostException && ended!!.message.orEmpty().startsWith("maps.app.goo.gl"))
            else assertTrue(texts(main).toString(), main.navController.currentDestination?.id == R.id.rideCheckoutFragment && "Tugu Yogyakarta" in waitForText(main, "Tugu Yogyakarta"))
        } finally { Thread.currentThread().uncaughtExceptionHandler = null }
    }
}
