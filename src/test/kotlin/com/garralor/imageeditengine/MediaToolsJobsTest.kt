package com.garralor.imageeditengine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.selrizo.content_creator.CreatorTest
import com.selrizo.eatfilepicker.CameraXActivity
import com.selrizo.eatfilepicker.FilePickerActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.profile.fragments.profileedit.ProfileEditFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Legacy graphics: the crop screen decodes the picked file with BitmapFactory.decodeFile, which native graphics
 *  can't run on this JVM without --add-opens java.base/java.io. */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MediaToolsJobsTest : CreatorTest() {
    /** A signed-in creator's profile edit: the photo tapped, then the chooser's [option] (gallery, camera). */
    private fun profilePhotoFrom(option: Int): MainActivity {
        val main = startApp().get()
        signInCreator(main)
        open(main, "android-app://com.selrizo.profile/navigation_profile_edit")
        val edit = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is ProfileEditFragment }
        tap(edit.requireView().findViewById(R.id.image)!!)
        tap(main.supportFragmentManager.findFragmentByTag("chooser")!!.requireView().findViewById(option)!!)
        return main
    }

    @Test
    fun cropProfilePhotoPickedFromGallery() {
        val main = profilePhotoFrom(R.id.llOpenGalerry)
        val photo = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "warung.png")
        photo.outputStream().use { Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC8844.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = next(main, FilePickerActivity::class.java)
        val system = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.action)
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        pump(5) { picker.isFinishing }  // the picked files are copied off the UI thread
        returnTo(main, picker)
        pump(3) { shadowOf(main).peekNextStartedActivityForResult() != null }
        val crop = next(main, MyCropActivity::class.java)
        tap(crop.v(R.id.done_tv), 2)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val out = BitmapFactory.decodeFile(shadowOf(crop).resultIntent.data!!.path)!!
        assertEquals("a profile photo is cropped square", out.width, out.height)
        returnTo(main, crop)
        // Saved, the cropped photo is uploaded (UploadPhotoProfileWorker: one "photo" part).
        pump(15) { main.findViewById<View>(R.id.btnSaveEditProfile)?.isEnabled == true }
        tap(main.findViewById(R.id.btnSaveEditProfile)!!)
        val files = { synchronized(server.state) { creator.files.keys.toList() } }
        pump(30) { files().any { it.endsWith(".jpg") } }
        assertTrue(files().toString(), files().any { it.endsWith(".jpg") })
    }

    /** The crop screen turned while open (a rotation rebuilds it and restores its crop view): the photo is still
     *  there, and done crops it. */
    @Test
    fun cropScreenTurnedKeepsThePhoto() {
        val main = profilePhotoFrom(R.id.llOpenGalerry)
        val photo = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "warung.png")
        photo.outputStream().use { Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC8844.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = next(main, FilePickerActivity::class.java)
        val system = shadowOf(picker).nextStartedActivityForResult
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        pump(5) { picker.isFinishing }  // the picked files are copied off the UI thread
        returnTo(main, picker)
        pump(3) { shadowOf(main).peekNextStartedActivityForResult() != null }
        val crop = Robolectric.buildActivity(MyCropActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().also { started += it }
        pump(1)
        crop.recreate()
        pump(1)
        tap(crop.get().v(R.id.done_tv), 2)
        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).resultCode)
        assertTrue(File(shadowOf(crop.get()).resultIntent.data!!.path!!).length() > 0)
    }

    /** No camera device here: the photo screen opens and binds nothing, so a capture returns no file. */
    @Test
    fun takePhotoScreenOpensFromProfileEdit() {
        val main = profilePhotoFrom(R.id.llOpenCamera)
        val camera = next(main, CameraXActivity::class.java)
        tap(camera.v(R.id.btn_capture))
        assertFalse(camera.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).resultCode)
    }
}
