package com.lorneto.twibbon

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.lorneto.ride.Screen
import com.selrizo.eatfilepicker.CameraXActivity
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

// The twibbon job through the app's screens; the camera is the device's edge (CameraXActivity hands back a file).
class TwibbonJobsTest : AppTest() {
    /** The special-ride twibbon screen shows its frame's title, asks the camera, and takes the photo it hands back. */
    @Test
    fun rideTwibbonTakesPhotoFromCamera() {
        val main = startApp().get()
        signIn(main)
        val frame = server.url + "img/twibbon-ibu.png"
        val cfg = """{"title":"Ride Spesial Hari Ibu","twibbon_frame":"$frame","share_caption":"Aku naik Ride Spesial"}"""
        open(main, "twibbonFragment/6?idBayar=1&dataTwibbon=${Uri.encode(cfg)}&dataOngkir=${Uri.encode("""{"id_ongkir":77}""")}")
        assertEquals(R.id.twibbonFragment, main.navController.currentDestination?.id)
        val t = Screen.waitText(main, "Ride Spesial Hari Ibu")
        assertTrue(t.toString(), "Ride Spesial Hari Ibu" in t)
        Screen.tapId(main, "mb_take_photo")
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(CameraXActivity::class.java.name, asked.intent.component?.className)
        assertEquals(frame, asked.intent.getStringExtra("KEY_IMAGE_TW"))
        val photo = File(main.cacheDir, "selfie.jpg").apply {
            outputStream().use { Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("KEY_RESULT_FILE", photo.path))
        pump(2)
        assertTrue("rotate shown", Screen.byId(main, "mb_rotate_camera") != null)
    }
}
