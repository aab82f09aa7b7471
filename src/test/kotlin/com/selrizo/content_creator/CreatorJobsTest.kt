package com.selrizo.content_creator

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.selrizo.content_creator.editor.picksound.activities.PickSoundActivity
import com.selrizo.lorneto.stub.CreatorState
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.content_creator.editor.FinalPreviewActivity
import com.selrizo.content_creator.location.activities.PickLocationActivity
import com.selrizo.content_creator.prepare.activities.PreparePostActivity
import com.selrizo.eatfilepicker.FilePickerActivity
import com.google.gson.JsonObject
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.lorneto.AppTest
import kotlinx.coroutines.runBlocking
import com.selrizo.lorneto.R
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** Helpers shared by the creator jobs' tests: the ways the app reaches its screens. */
abstract class CreatorTest : AppTest() {
    protected fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** The [cls] activity that [from] started, started as Android would. */
    protected fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        var started = shadowOf(from).nextStartedActivityForResult
        while (started != null && started.intent.component?.className != cls.name) {
            println("also started: ${started.intent}"); started = shadowOf(from).nextStartedActivityForResult
        }
        return Robolectric.buildActivity(cls, started!!.intent).setup().get().also { pump(1) }
    }

    /** Hands [child]'s result back to [to], as Android does when the child finishes. */
    protected fun returnTo(to: Activity, child: Activity) {
        shadowOf(to).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        pump(1)
    }

    /** A signed-in user, with the social profile LoginResultHandler stores at a login ("MAP TO EATLINE"). */
    protected fun signInCreator(main: MainActivity): JsonObject {
        val user = signIn(main)
        val id = user["id_user"].asString
        val token = server.state.tokens.entries.last { it.value == id.toInt() }.key
        runBlocking {
            DataStoreHelper.setOnlyToken(main, token)
            DataStoreHelper.setEatlineUser(main, EatlineUser().apply {
                serverId = id; name = user["name"].asString; username = user["username"].asString; phone = user["phone"].asString
                email = user["email"].asString; token_sosmed = token; accountType = 2
            })
            main.apiHelper.setDataStorePrimaryCred(main)
        }
        pump(1)
        return user
    }

    /** A video in the device's storage, with what the media scanner reports of it. */
    protected fun videoFile(seconds: Int = 8): File {
        val f = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "jogja-${System.nanoTime()}.mp4")
        f.writeBytes(ByteArray(4096) { it.toByte() })
        for ((k, v) in mapOf(MediaMetadataRetriever.METADATA_KEY_DURATION to "${seconds * 1000}", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "0",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "720", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1280"))
            ShadowMediaMetadataRetriever.addMetadata(f.path, k, v)
        return f
    }

    /** The camera tab of a signed-in user: the first time, the create-post boarding pages, then CameraActivity. */
    protected fun openCamera(main: MainActivity): CameraActivity {
        main.v<View>(R.id.mobile_nav_camera).performClick()
        pump(2)
        val started = mutableListOf<Intent>()
        for (i in 0 until 4) {
            generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.forEach { started += it }
            if (started.any { it.component?.className == CameraActivity::class.java.name }) break
            listOf(R.id.btn_end_page, R.id.btn_next_page).map { main.v<View>(it) }.firstOrNull { it.isShown }?.performClick()
            pump(1)
        }
        val intent = started.first { it.component?.className == CameraActivity::class.java.name }
        return Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get().also { pump(1) }
    }

    protected fun rowWith(root: View, text: String): View {
        var v: View = visibleViews(root).first { it is TextView && it.text.toString() == text }
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    protected fun visibleViews(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visibleViews(g.getChildAt(it)) } } ?: emptyList())

    /** Camera → gallery pick of [video] → the preview screen. */
    protected fun pickIntoPreview(cam: CameraActivity, video: File): FinalPreviewActivity {
        cam.v<View>(R.id.btnPickFromFiles).performClick()
        val picker = next(cam, FilePickerActivity::class.java)
        val system = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.action)
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        returnTo(cam, picker)
        return next(cam, FinalPreviewActivity::class.java)
    }

    protected val creator get() = server.state.part(CreatorState::class) { CreatorState() }

    /** Camera → gallery video → preview → the music toggle opens the sound library. */
    protected fun openSoundLibrary(main: MainActivity): Pair<FinalPreviewActivity, PickSoundActivity> {
        val preview = pickIntoPreview(openCamera(main), videoFile())
        preview.v<CheckBox>(R.id.btnSound).isChecked = true
        return preview to next(preview, PickSoundActivity::class.java)
    }

    protected fun sheet(a: PickSoundActivity, tag: String): View = a.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
}

class CreatorJobsTest : CreatorTest() {

    @Test
    fun recordScreenOpensAndCyclesTheClipTimer() {
        val main = startApp().get()
        signInCreator(main)
        val cam = openCamera(main)
        pump(2)
        // No camera device here: CameraX binds nothing, so a tap on record starts no clip.
        cam.v<View>(R.id.btnRecord).performClick()
        pump(1)
        assertEquals("60", cam.v<TextView>(R.id.btnMaxTime).text.toString())
        cam.v<View>(R.id.layoutDoneTimer).performClick()
        assertEquals("30", cam.v<TextView>(R.id.btnMaxTime).text.toString())
    }
}

class SoundJobsTest : CreatorTest() {
    @Test
    fun addMusicFromSoundLibraryAndBookmark() {
        val main = startApp().get()
        val user = signInCreator(main)
        val sounds = openSoundLibrary(main).second
        waitForText(sounds, "Gamelan Pagi", 8)
        rowWith(sounds.window.decorView, "Gamelan Pagi").findViewById<CheckBox>(R.id.cbBookmark)!!.performClick()
        pump(3) { creator.bookmarks.isNotEmpty() }
        assertEquals(setOf(user["id_user"].asString.toInt() to 701), creator.bookmarks)
    }
}
