package com.lorneto.twibbon

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.ImageView
import com.lorneto.ride.MapHost
import com.lorneto.ride.Screen
import com.lorneto.ride.openRide
import com.lorneto.ride.searchTo
import com.selrizo.eatfilepicker.CameraXActivity
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.RideCourierState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

// The twibbon job through the app's screens; the camera, the gallery and WhatsApp are the device's (CameraXActivity
// hands back a file, the media store keeps saved pictures as files, the share is the started intent).
class TwibbonJobsTest : AppTest() {
    private val map = MapHost()

    /**
     * Releases the shared MapHost after each test.
     */
    @After fun releaseMap() = map.release()

    /** The device's gallery (MediaStore): each saved picture a file in [dir], found again by its name. */
    private fun gallery(dir: File) = object : ContentProvider() {
        // A name's index plus one is its row id: the first insert of "a" returns id 1, and a query
        // for "a" finds index 0 and returns row 1.
        val names = mutableListOf<String>()
        override fun onCreate() = true
        // Needs ContentValues carrying DISPLAY_NAME.
        override fun insert(u: Uri, v: ContentValues?): Uri =
            ContentUris.withAppendedId(u, names.apply { add(v!!.getAsString(MediaStore.Images.Media.DISPLAY_NAME)) }.size.toLong())
        // A name that was never inserted gives an empty cursor.
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { names.indexOf(a?.firstOrNull()).takeIf { it >= 0 }?.let { addRow(arrayOf(it + 1L)) } }
        // The id in the uri names the file, so id 1 opens "1.jpg" in dir.
        override fun openFile(u: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(dir, "${u.lastPathSegment}.jpg"), ParcelFileDescriptor.parseMode(mode))
        override fun getType(u: Uri): String? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** From the ride checkout the user picks Ride Pelajar and orders it; after its note ("Mengerti") the twibbon screen
     *  shows its frame and takes the camera's photo; "Bagikan" frames it, reports it to the stand-in and hands it to
     *  WhatsApp; back from the share, the Ride Pelajar is ordered. */
    @Test
    fun rideTwibbonSharedThenOrdered() {
        val first = startApp().get()
        val uid = signIn(first)["id_user"].asInt
        val main = mainAfterSignIn(first, 0)
        // attachInfo gives the provider its authority before it is registered under
        // MediaStore.AUTHORITY.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY,
            gallery(main.cacheDir).apply { attachInfo(main, android.content.pm.ProviderInfo().apply { authority = MediaStore.AUTHORITY }) })
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        openRide(map, main)
        searchTo(map, main, "Tugu Yogyakarta")
        val rides = synchronized(server.state) { server.state.part(RideCourierState::class) { RideCourierState() } }
        // The highest fare key before Ride Pelajar is picked, so a later key can only be a new
        // quote.
        val quoted = synchronized(server.state) { rides.fares.keys.max() }
        Screen.tapText(main, "Ride Pelajar", 3)
        // Waits for both a new fare above quoted and a wired order button; tapping the button
        // earlier would do nothing.
        pump(15) { synchronized(server.state) { rides.fares.keys.max() } > quoted && Screen.byId(main, "mb_btn_order_now")?.hasOnClickListeners() == true }
        Screen.tapId(main, "mb_btn_order_now", 2)
        Screen.tapText(main, "Mengerti", 3)
        assertEquals(R.id.twibbonFragment, main.navController.currentDestination?.id)
        val t = Screen.waitText(main, "Bingkai Ride Pelajar")
        assertTrue(t.toString(), "Bingkai Ride Pelajar" in t)
        pump(15) { (Screen.byId(main, "iv_twibbon_frame") as ImageView).drawable != null }
        Screen.tapText(main, "Ambil Foto")
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(CameraXActivity::class.java.name, asked.intent.component?.className)
        // A 120x160 (3:4) JPEG is handed back as the camera's file under KEY_RESULT_FILE.
        val photo = File(main.cacheDir, "selfie.jpg").apply {
            outputStream().use { Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("KEY_RESULT_FILE", photo.path))
        pump(2)
        // The photo (3:4) shows in the frame's place.
        val pv = Screen.byId(main, "pv_image_view") as ImageView
        val shown = (pv.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
        // For 3:4, width*160 equals height*120; 120x160 gives 19200 - 19200 = 0. The 160 allowed
        // is one pixel of width.
        assertTrue("photo shown: ${shown?.width}x${shown?.height}", shown != null && Math.abs(shown.width * 160 - shown.height * 120) <= 160)
        // The photo takes the frame's place at the frame's height.
        assertEquals(Screen.byId(main, "iv_twibbon_frame")!!.height, pv.height)
        Screen.tapText(main, "Bagikan", 3)
        val share = Screen.waitFor(main, 15) { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_SEND } }
        checkNotNull(share) { "no share: ${Screen.texts(main)}" }
        assertEquals("com.whatsapp", share.intent.`package`)
        // The single report's second entry is a fare key, which gives the fare that was reported.
        val (report, pelajar) = synchronized(server.state) { rides.reports.single().let { it to rides.fares.getValue(it[1].toInt()) } }
        // The report carries the user's id first and service 7 third.
        assertEquals(listOf(uid, 7), listOf(report[0].toInt(), report[2].toInt()))
        assertEquals(7, pelajar.layanan)
        // Returning from the share is what places the order.
        shadowOf(main).receiveResult(share.intent, Activity.RESULT_OK, Intent())
        val order = { synchronized(server.state) { server.state.orders.values.firstOrNull { it.user == uid && it.layanan == 7 } } }
        pump(20) { order() != null }
        // The order's amount is that of the fare reported at the share.
        assertEquals(pelajar.amount, checkNotNull(order()) { "no Ride Pelajar order: ${Screen.texts(main)}" }.amount)
    }
}
