package com.selrizo.content_creator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.media.MediaMetadataRetriever
import android.net.Uri
import org.robolectric.shadows.ShadowDialog
import com.lorneto.ride.Screen
import com.selrizo.content_creator.merchant.activities.PickMerchantActivity
import com.selrizo.content_creator.merchant.activities.RecomMerchantActivity
import com.selrizo.eatline_resto.models.MerchantModel
import android.content.ContentUris
import android.database.MatrixCursor
import android.database.Cursor
import android.content.ContentProvider
import android.content.ContentValues
import org.robolectric.shadows.ShadowContentResolver
import android.media.MediaRecorder
import android.provider.MediaStore
import com.selrizo.content_creator.editor.dub.activities.RecordDubActivity
import com.selrizo.content_creator.editor.picksound.activities.SoundGalleryActivity
import org.robolectric.shadows.ShadowMediaRecorder
import android.os.Parcel
import android.view.KeyEvent
import android.graphics.PointF
import android.view.ViewConfiguration
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.selrizo.content_creator.editor.picksound.activities.ControlAudioActivity
import com.selrizo.content_creator.editor.picksound.activities.PickSoundActivity
import com.selrizo.content_creator.thumbnail.activities.ThumbnailActivity
import com.selrizo.lorneto.stub.CreatorState
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.content_creator.editor.FinalPreviewActivity
import com.selrizo.content_creator.editor.RetouchActivity
import com.selrizo.content_creator.editor.text.VideoEditActivity
import com.selrizo.content_creator.editor.clips.activities.ArrangeClipsActivity
import com.selrizo.content_creator.editor.clips.activities.TrimClipActivity
import com.selrizo.audio_trimmer.slidingwindow.SlidingWindowView
import com.selrizo.friend.activities.PickFriendActivity
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Before
import com.selrizo.content_creator.location.activities.PickLocationActivity
import com.selrizo.content_creator.prepare.activities.PreparePostActivity
import com.selrizo.content_creator.prepare.activities.RecommendationFoodActivity
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.eatfilepicker.FilePickerActivity
import com.google.gson.JsonObject
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.lorneto.AppTest
import kotlinx.coroutines.runBlocking
import com.selrizo.lorneto.R
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/** Helpers shared by the creator jobs' tests: the ways the app reaches its screens. */
abstract class CreatorTest : AppTest() {
    /** WorkManager keeps one instance a process: in the tests' shared JVM it stays that of the first test's app (AppTest
     *  passes over its "already initialized"), and under Robolectric its queued work stays ENQUEUED. Each test gets
     *  WorkManager's test instance, which runs queued work (the post's upload) on WorkManager's own threads. */
    @Before fun testWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
        Configuration.Builder().build(), WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)

    protected fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** The [cls] activity that [from] started, or starts while the looper runs (a tap on a clip opens the trimmer once
     *  the double tap's time is over), started as Android would. */
    protected fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        pump(20) {
            started = generateSequence { shadowOf(from).nextStartedActivityForResult }
                .onEach { if (it.intent.component?.className != cls.name) println("also started: ${it.intent}") }
                .firstOrNull { it.intent.component?.className == cls.name }
            started != null
        }
        return Robolectric.buildActivity(cls, delivered(started!!.intent)).setup().get().also { pump(1) }
    }

    /** [intent] as another activity receives it: through a parcel, so no object of its extras is shared. */
    private fun delivered(intent: Intent): Intent {
        val p = Parcel.obtain()
        return try { p.writeParcelable(intent, 0); p.setDataPosition(0); p.readParcelable(Intent::class.java.classLoader)!! } finally { p.recycle() }
    }

    /** Hands [child]'s result back to [to], as Android does when the child finishes. */
    protected fun returnTo(to: Activity, child: Activity) {
        shadowOf(to).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent?.let { delivered(it) })
        pump(1)
    }

    /** A signed-in user, with the social profile LoginResultHandler stores at a login ("MAP TO EATLINE"). */
    protected fun signInCreator(main: MainActivity): JsonObject {
        val user = signIn(main)
        val id = user["id_user"].asString
        val token = synchronized(server.state) { server.state.tokens.entries.last { it.value == id.toInt() }.key }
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

    /** A real clip in the device's storage (ffmpeg's moving test picture with a [tone] Hz tone in stereo), with what the media
     *  scanner and the device's decoder report of it: its metadata and its middle frame (the default cover). */
    protected fun videoFile(seconds: Int = 6, tone: Int = 440): File {
        val f = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "jogja-${System.nanoTime()}.mp4")
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=180x320:rate=10:duration=$seconds", "-f", "lavfi", "-i", "sine=frequency=$tone:duration=$seconds",
            "-ac", "2", "-shortest", "-pix_fmt", "yuv420p", f.path)
        for ((k, v) in mapOf(MediaMetadataRetriever.METADATA_KEY_DURATION to "${seconds * 1000}", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "0",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "180", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "320"))
            ShadowMediaMetadataRetriever.addMetadata(f.path, k, v)
        ShadowMediaMetadataRetriever.addFrame(f.path, seconds * 500_000L, frameAt(f, seconds / 2.0))
        return f
    }

    /** The picture of [video] at [second], as ffmpeg decodes it. */
    protected fun frameAt(video: File, second: Double): Bitmap {
        val png = File(video.parentFile, "frame-${System.nanoTime()}.png").also { ffmpeg("-ss", "$second", "-i", video.path, "-frames:v", "1", it.path) }
        return png.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    /** Runs the ffmpeg program (Debian's package, the editor's engine here) to make a test's media. */
    protected fun ffmpeg(vararg args: String) {
        val p = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y", "-nostdin") + args).redirectErrorStream(true).start()
        val out = String(p.inputStream.readBytes())
        assertEquals(out, 0, p.waitFor())
    }

    /** What ffprobe reports of [f]: the [entries] of its first stream of [streams], or of the file. */
    protected fun probe(f: File, entries: String, streams: String? = null): String {
        val args = listOf("ffprobe", "-v", "error") + (streams?.let { listOf("-select_streams", it) } ?: emptyList()) + listOf("-show_entries", entries, "-of", "csv=p=0", f.path)
        return String(ProcessBuilder(args).start().inputStream.readBytes()).trim().lines().first()
    }

    /** The mean loudness (dB) ffmpeg measures in [f], of its [tone] (Hz) alone where one is given. */
    protected fun loudness(f: File, tone: Int? = null): Double {
        val band = tone?.let { "bandpass=f=$it:width_type=h:w=20,".repeat(2) }.orEmpty()
        val p = ProcessBuilder("ffmpeg", "-nostdin", "-i", f.path, "-af", band + "volumedetect", "-f", "null", "-").redirectErrorStream(true).start()
        return Regex("mean_volume: (-?[0-9.]+) dB").find(String(p.inputStream.readBytes()))!!.groupValues[1].toDouble()
    }

    /** The camera tab of a signed-in user: the first time, the create-post boarding pages, then CameraActivity. */
    protected fun openCamera(main: MainActivity): CameraActivity {
        tap(main.v(R.id.mobile_nav_camera), 2)
        val started = mutableListOf<Intent>()
        for (i in 0 until 4) {
            generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.forEach { started += it }
            if (started.any { it.component?.className == CameraActivity::class.java.name }) break
            listOf(R.id.btn_end_page, R.id.btn_next_page).map { main.v<View>(it) }.firstOrNull { it.isShown }?.let { tap(it) }
        }
        val intent = started.first { it.component?.className == CameraActivity::class.java.name }
        return Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get().also { pump(1) }
    }

    /** A finger on a trimmer's range bar at [from] (0..1 of its track) drags it to [to]. */
    protected fun drag(range: SlidingWindowView, from: Float, to: Float) {
        val dp = range.resources.displayMetrics.density
        fun at(f: Float) = PointF(f * (range.width - 10 * dp) + 5 * dp, range.height / 2f)
        touch(range, at(from), at(to))
    }

    /** A finger slides [bar]'s thumb from where it is to [fraction] of its track. */
    protected fun slide(bar: SeekBar, fraction: Float) {
        fun at(f: Float) = PointF(bar.paddingLeft + f * (bar.width - bar.paddingLeft - bar.paddingRight), bar.height / 2f)
        touch(bar, at(bar.progress.toFloat() / bar.max), at(fraction))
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
        tap(cam.v(R.id.btnPickFromFiles))
        val picker = next(cam, FilePickerActivity::class.java)
        val system = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.action)
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        pump(5) { picker.isFinishing }  // the picked files are copied off the UI thread
        returnTo(cam, picker)
        return next(cam, FinalPreviewActivity::class.java)
    }

    /** A signed-in creator's camera tab, [video] picked from the gallery: the preview screen. */
    protected fun previewOf(video: File = videoFile()): FinalPreviewActivity {
        val main = startApp().get()
        signInCreator(main)
        return pickIntoPreview(openCamera(main), video)
    }

    protected val creator get() = server.state.part(CreatorState::class) { CreatorState() }

    /** Camera → gallery video → preview → the music toggle opens the sound library. */
    protected fun openSoundLibrary(main: MainActivity): Pair<FinalPreviewActivity, PickSoundActivity> {
        val preview = pickIntoPreview(openCamera(main), videoFile())
        tap(preview.v(R.id.btnSound))
        return preview to next(preview, PickSoundActivity::class.java)
    }

    /** [preview]'s music switch → the library's "Gamelan Pagi", its whole length confirmed on the trim sheet. */
    protected fun useLibrarySound(preview: FinalPreviewActivity) {
        tap(preview.v(R.id.btnSound))
        val sounds = next(preview, PickSoundActivity::class.java)
        waitForText(sounds, "Gamelan Pagi")
        tap(rowWith(sounds.window.decorView, "Gamelan Pagi"))
        pump(10) { sounds.supportFragmentManager.findFragmentByTag("TrimSoundFragment")?.view?.let { "Selesai" in visibleTexts(it) } == true }
        tap(sheet(sounds, "TrimSoundFragment").findViewById(R.id.btnDoneTrimSound))
        returnTo(preview, sounds)
    }

    protected fun sheet(a: PickSoundActivity, tag: String): View = a.supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    /** [preview]'s publish screen, its place search: [query] typed, the row [name] tagged; the list shows [away] where given. */
    protected fun tagPlace(query: String, name: String, preview: FinalPreviewActivity = previewOf(), away: String? = null): PreparePostActivity {
        tap(preview.v(R.id.btnPreparePost))
        return next(preview, PreparePostActivity::class.java).also { tagPlace(it, query, name, away) }
    }

    /** The publish screen [prepare]'s place search: [query] typed, the row [name] tagged; the list shows [away] where given. */
    protected fun tagPlace(prepare: PreparePostActivity, query: String, name: String, away: String? = null) {
        tap(prepare.v(R.id.lytAddMerchant))
        val pick = next(prepare, PickLocationActivity::class.java)
        type(pick.v(R.id.edSearchLocation), query)
        fun list() = views(pick.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { name in visibleTexts(it) }
        pump(20) { list() != null }
        away?.let { assertTrue(visibleTexts(list()!!).toString(), it in visibleTexts(rowWith(list()!!, name))) }
        tap(rowWith(list()!!, name))
        returnTo(prepare, pick)
    }

    /** The upload from [prepare]: the editor's work, the worker's upload; the video the stand-in received, as a file. */
    protected fun publish(prepare: PreparePostActivity): File {
        tap(prepare.v(R.id.btnUploadFile))
        pump(180) { synchronized(server.state) { creator.posted.isNotEmpty() } }
        return File(prepare.cacheDir, "published-${System.nanoTime()}.mp4").apply { writeBytes(synchronized(server.state) { creator.files.entries.first { it.key.endsWith(".mp4") }.value }) }
    }

    /** [preview]'s voice-over screen: "Selesai" waits for a take; a take of a quiet 300 Hz voice (the microphone is a
     *  device: the test writes what it hears to the file the recorder was given), the original sound box set to
     *  [withOriSound], then "Selesai". */
    protected fun recordVoiceOver(preview: FinalPreviewActivity, withOriSound: Boolean = true): Double {
        tap(preview.v(R.id.btnDub))
        val dub = next(preview, RecordDubActivity::class.java)
        assertFalse("Selesai before any take", dub.v<View>(R.id.btnDoneRecordDub).isEnabled)
        if (!withOriSound) tap(dub.v(R.id.cbUseOriSound))
        tap(dub.v(R.id.btnRecordDub))
        pump(20) { dub.v<View>(R.id.btnPauseRecordDub).isShown }
        val recorder = RecordDubActivity::class.java.getDeclaredField("mediaRecorder").apply { isAccessible = true }.get(dub) as MediaRecorder
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).state)
        val voice = File(shadowOf(recorder).outputPath)
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=300:duration=3", "-af", "volume=0.05", "-c:a", "aac", "-f", "adts", voice.path)
        val quiet = loudness(voice)
        tap(dub.v(R.id.btnPauseRecordDub))
        pump(30) { !voice.exists() && dub.v<View>(R.id.btnDoneRecordDub).isEnabled }
        tap(dub.v(R.id.btnDoneRecordDub))
        returnTo(preview, dub)
        return quiet
    }
}

class CreatorJobsTest : CreatorTest() {
    @Test
    fun publishTrimmedClipWithMusicCoverCaptionAndMention() {
        val friend = server.state.byUsername("dimaskuliner") ?: server.state.addUser("Dimas Kuliner", "dimas@contoh.id", "085711112222", "dimaskuliner", "PHONE")
        val first = startApp().get()
        signInCreator(first)
        val main = mainAfterSignIn(first)
        val video = videoFile(7)
        ShadowMediaMetadataRetriever.addFrame(video.path, 0, frameAt(video, 3.0))
        // The device's decoder gives the trimmer's strip its ten frames (every 0.7 s; 3.5 s is the middle frame).
        for (i in (1..9) - 5) ShadowMediaMetadataRetriever.addFrame(video.path, i * 700_000L, frameAt(video, i * 0.7))
        val cam = openCamera(main)
        val preview = pickIntoPreview(cam, video)

        // Trim the clip to 1-7 s: drag the trimmer's left bar, then save.
        tap(preview.v(R.id.btnClips))
        val clips = next(preview, ArrangeClipsActivity::class.java)
        // A tap on the clip's tile (its length, below its check box) opens the trimmer once no second tap follows.
        val list = clips.v<RecyclerView>(R.id.rvClips)
        pump(2) { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tvClipDuration))
        // The trimmer opens on a smaller phone (360x640 dp).
        RuntimeEnvironment.setQualifiers("w360dp-h640dp")
        val trim = next(clips, TrimClipActivity::class.java)
        // The clip plays above a strip of its frames; the range's bars stand out over the frames, and only the bar's own
        // Batal shows.
        val strip = trim.v<RecyclerView>(R.id.video_frames_recyclerView)
        pump(10) { strip.childCount == 10 }
        assertTrue(trim.v<View>(R.id.video_loader).let { it.isShown && it.height > 200 })
        assertTrue("${strip.width}x${strip.height} " + views(strip).filterIsInstance<ImageView>().map { "${it.width}x${it.height} ${it.drawable}" }, strip.isShown && strip.height > 0 && views(strip).filterIsInstance<ImageView>().count { it.drawable != null && it.width > 0 } == 10)
        val range = views(trim.window.decorView).filterIsInstance<SlidingWindowView>().single()
        // The strip, its range, the times and the bar's Batal and Simpan lie wholly within the screen.
        for (v in listOf(strip, range, trim.v(R.id.video_shoot_tip), trim.v(R.id.btnCancelNav), trim.v<View>(R.id.btnNextNav)))
            assertTrue("$v ${trim.window.decorView.height}", android.graphics.Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height })
        val trimmer = trim.v<View>(R.id.trimmer_view)
        val (screen, frames) = Screen.drawn(trimmer) to Screen.drawn(strip)
        val (at, stripAt) = IntArray(2).also { trimmer.getLocationInWindow(it) } to IntArray(2).also { strip.getLocationInWindow(it) }
        val bar = (0 until (10 * range.resources.displayMetrics.density).toInt()).flatMap { x -> (0 until strip.height).map { y -> x to y } }
        assertTrue(bar.count { (x, y) -> screen.getPixel(stripAt[0] - at[0] + x, stripAt[1] - at[1] + y) != frames.getPixel(x, y) } > bar.size * 0.9)
        assertTrue(texts(trim).toString(), texts(trim).count { it == "Batal" } == 1 && "00:00 - 00:07" in texts(trim))
        drag(range, 0f, 1f / 7)
        assertTrue(texts(trim).toString(), "00:01 - 00:07" in texts(trim))
        tap(trim.v(R.id.btnNextNav))
        returnTo(clips, trim)
        RuntimeEnvironment.setQualifiers("w411dp-h891dp")
        tap(clips.v(R.id.btnNextNav))
        returnTo(preview, clips)
        val clip = preview.mediaCreator.videoList!!.single()
        assertEquals(1000.0, clip.startTime.toDouble(), 50.0)

        // Music from the library, then a frame of the video as the cover.
        useLibrarySound(preview)
        assertEquals("701", preview.mediaCreator.audio?.serverId)
        tap(preview.v(R.id.btnCover))
        val cover = next(preview, ThumbnailActivity::class.java)
        tap(cover.v(R.id.btnNextNav))
        returnTo(preview, cover)

        tap(preview.v(R.id.btnPreparePost))
        val prepare = next(preview, PreparePostActivity::class.java)
        tap(prepare.v(R.id.etCaption))
        type(prepare.v(R.id.etCaption2), "Sarapan paling enak #gud")
        // The search runs 1 s after the last key (a timer), then asks the stand-in: until its row shows.
        pump(20) { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { "#gudeg" in visibleTexts(it) } == true }
        tap(rowWith(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView, "#gudeg"))
        tap(prepare.v(R.id.focusOverlay))
        tap(prepare.v(R.id.btnMention))
        val friends = next(prepare, PickFriendActivity::class.java)
        type(friends.v(R.id.edSearchFriend), "dimas")
        waitForText(friends, "dimaskuliner")
        tap(visibleViews(friends.window.decorView).first { it.id == R.id.item_merchant })
        returnTo(prepare, friends)
        assertEquals("Sarapan paling enak #gudeg @dimaskuliner", prepare.v<EditText>(R.id.etCaption).text.toString().trim())
        // The mention reopens the caption editor; a tap on the dimmed area closes it.
        tap(prepare.v(R.id.focusOverlay))
        tap(prepare.v(R.id.lytAddMerchant))
        val pick = next(prepare, PickLocationActivity::class.java)
        type(pick.v(R.id.edSearchLocation), "Gudeg")
        val merchants = pick.v<RecyclerView>(R.id.rvMerchantList)
        pump(20) { "Warung Gudeg Bu Sri" in visibleTexts(merchants) }
        tap(rowWith(pick.window.decorView, "Warung Gudeg Bu Sri"))
        returnTo(prepare, pick)

        // The editor (ffmpeg) merges the trimmed clip and mixes the music in; the post is saved and its upload queued.
        tap(prepare.v(R.id.btnUploadFile))
        pump(180) { prepare.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(prepare).resultCode)
        val post = prepare.sendPost!!
        assertEquals("Sarapan paling enak #gudeg @dimaskuliner", post.caption)
        assertEquals("[\"gudeg\"]", post.hashtags)
        assertTrue(post.mentions, post.mentions.contains(friend["id_user"].asString))
        assertEquals("701", post.audio_id)
        val edited = File(Uri.parse(post.video_uri).path!!)
        assertEquals(6.0, probe(edited, "format=duration").toDouble(), 0.3)
        assertEquals("audio", probe(edited, "stream=codec_type", "a"))
        // The upload worker sends the files and the post. Back in the app the first-time boarding page (which started the camera
        // and takes no result) still shows, without the navigation bar: back leads home, where the Eatline tab's feed shows it.
        pump(30) { synchronized(server.state) { creator.posted.isNotEmpty() } }
        assertEquals(post.caption, synchronized(server.state) { creator.posted.single().get("description").asString })
        assertTrue(synchronized(server.state) { creator.files.values.first() }.contentEquals(edited.readBytes()))
        returnTo(preview, prepare)
        returnTo(cam, preview)
        returnTo(main, cam)
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) main.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        tap(main.v(R.id.mobile_nav_eatline))
        assertTrue(waitForText(main, post.caption, 40).toString(), texts(main).any { post.caption in it })
    }

    /** A gallery video (the file picker hands on the system chooser's pick) instead of a recording; in the preview, the
     *  original sound switched off mutes the clip, and the published video is silent. */
    @Test
    fun previewAGalleryVideoWithoutItsOriginalSound() {
        val video = videoFile()
        val preview = previewOf(video)
        assertEquals(listOf(video.path), preview.mediaCreator.videoList!!.map { it.uri })
        assertEquals(1f, preview.player!!.volume, 0f)
        tap(preview.v(R.id.btnOriSound))
        assertEquals(0f, preview.player!!.volume, 0f)
        val published = loudness(publish(tagPlace("Malioboro", "Malioboro", preview)))
        assertTrue("$published dB", published < -60)
        // The post's own sound is taken from the published video, so it is silent too (not the clip's tone).
        val sound = File(preview.cacheDir, "sound.mp3").apply { writeBytes(synchronized(server.state) { creator.files.entries.first { it.key.endsWith(".mp3") }.value }) }
        assertTrue("${loudness(sound)} dB", loudness(sound) < -60)
    }

    /** A text typed in the text screen, over the time line's whole range: the published video shows its white letters in
     *  the middle third, where the text was placed, and the rest of its picture as the clip's. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp") // a small phone shows the small test video at about its size, so the letters keep their strokes
    fun writeATextOverTheVideo() {
        val video = videoFile()
        val preview = previewOf(video)
        tap(preview.v(R.id.btnText))
        val edit = next(preview, VideoEditActivity::class.java)
        tap(edit.v(R.id.ll_add_subtitle))
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.findViewById(R.id.et_bubble_input)!!, "GUDEG ENAK")
        tap(dialog.findViewById(R.id.tv_action_done)!!)
        tap(edit.v(R.id.edit_video_next_tv))
        returnTo(preview, edit)
        val published = publish(tagPlace("Malioboro", "Malioboro", preview))
        fun white(b: Bitmap) = (0 until b.width * b.height).filter { b.getPixel(it % b.width, it / b.width).let { p -> Color.red(p) > 220 && Color.green(p) > 220 && Color.blue(p) > 220 } }
            .partition { it / b.width in b.height / 3 until b.height * 2 / 3 }.let { (middle, rest) -> middle.size to rest.size }
        val before = white(frameAt(video, 3.0))
        val after = white(frameAt(published, 3.0))
        assertTrue("$before -> $after white pixels (middle, rest)", after.first > before.first + 50 && Math.abs(after.second - before.second) < 50)
    }

    /** The search lists places by their distance from the location the app keeps (home's, from the device near Malioboro).
     *  A tagged place removed ("Hapus lokasi?" → "Ya, hapus") leaves no name field behind; the name of the place tagged
     *  then, edited on the publish screen, is the one the post carries. */
    @Test
    fun tagAPlaceFoundByName() {
        val prepare = tagPlace("Keraton", "Keraton Yogyakarta", away = "1.4 Km")
        assertTrue(texts(prepare).toString(), "Keraton Yogyakarta" in texts(prepare))
        tap(shown(prepare, R.id.ivIconClear).single())
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Ya, hapus")
        assertTrue(texts(prepare).toString(), texts(prepare).none { "Keraton" in it || "Rotowijayan" in it } && "Tambah Merchant" in texts(prepare))
        assertTrue(shown(prepare, R.id.edtNoAppLabel).isEmpty() && shown(prepare, R.id.ivIconClear).isEmpty())
        tagPlace(prepare, "Malioboro", "Malioboro")
        type(prepare.v(R.id.edtNoAppLabel), "Jalan Malioboro")
        assertTrue(texts(prepare).toString(), "15/100" in texts(prepare))
        publish(prepare)
        assertEquals("Jalan Malioboro", synchronized(server.state) { creator.posted.single().get("merchant_name").asString })
    }

    @Test
    fun chooseCoverFrameFromTheVideo() {
        val video = videoFile(8)
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA)
        colors.forEachIndexed { i, c -> ShadowMediaMetadataRetriever.addFrame(video.path, i * (8000L / 7) * 1000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }) }
        val preview = previewOf(video)
        tap(preview.v(R.id.btnCover))
        val cover = next(preview, ThumbnailActivity::class.java)
        val frames = cover.v<RecyclerView>(R.id.rvThumbnail)
        assertEquals("the gallery tile and six frames", 7, frames.adapter!!.itemCount)
        pump(2) { frames.findViewHolderForAdapterPosition(3) != null }
        tap(frames.findViewHolderForAdapterPosition(3)!!.itemView)
        val shown = (cover.v<ImageView>(R.id.ivThumbClip).drawable as BitmapDrawable).bitmap.getPixel(320, 320)
        assertTrue(Integer.toHexString(shown), Color.blue(shown) > 200 && Color.red(shown) < 60 && Color.green(shown) < 60)
        // Then a picture from the gallery (the strip's first tile, through the file picker) instead.
        val picture = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "kopi-${System.nanoTime()}.jpg")
        picture.outputStream().use { Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(255, 140, 0)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        tap(frames.findViewHolderForAdapterPosition(0)!!.itemView)
        val picker = next(cover, FilePickerActivity::class.java)
        val system = shadowOf(picker).nextStartedActivityForResult
        assertEquals("image/*", system.intent.type)
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        pump(5) { picker.isFinishing }  // the picked files are copied off the UI thread
        returnTo(cover, picker)
        tap(cover.v(R.id.btnNextNav))
        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
        val bytes = shadowOf(cover).resultIntent.getByteArrayExtra("thumbnail")!!
        val px = BitmapFactory.decodeByteArray(bytes, 0, bytes.size).let { it.getPixel(it.width / 2, it.height / 2) }
        assertTrue(Integer.toHexString(px), Color.red(px) > 200 && Color.green(px) in 100..180 && Color.blue(px) < 60)
        returnTo(preview, cover)
    }

    @Test
    fun reopenTheEditorFromThePublishScreen() {
        val video = videoFile()
        val preview = previewOf(video)
        tap(preview.v(R.id.btnPreparePost))
        val prepare = next(preview, PreparePostActivity::class.java)
        tap(prepare.v(R.id.layoutVideoThumbnail))
        val retouch = next(prepare, RetouchActivity::class.java)
        assertEquals(listOf(video.path), retouch.mediaCreator.videoList!!.map { it.uri })
        val ori = retouch.v<CompoundButton>(R.id.btnOriSound)
        tap(ori)
        tap(retouch.v(R.id.btnPreparePost))
        assertEquals(Activity.RESULT_OK, shadowOf(retouch).resultCode)
        assertEquals(ori.isChecked, shadowOf(retouch).resultIntent.getBooleanExtra("use_ori_sound", !ori.isChecked))
        returnTo(prepare, retouch)
        assertEquals(ori.isChecked, prepare.intent.getBooleanExtra("use_ori_sound", !ori.isChecked))
    }

    /** PickMerchantActivity has no caller: opened by its intent. A place the search does not know is recommended by
     *  name, at the user's place (its address is the device's geocoder's, which has none here). */
    @Test
    fun recommendAPlaceThatIsNotListed() {
        val main = startApp().get()
        signInCreator(main)
        val pick = Robolectric.buildActivity(PickMerchantActivity::class.java, Intent(main, PickMerchantActivity::class.java)).setup().visible().also { started += it }.get()
        type(pick.v(R.id.edSearchMerchant), "Kopi Klotok Pakem")
        pump(10) { pick.v<View>(R.id.btnRecomLocation).isShown }
        tap(pick.v(R.id.btnRecomLocation))
        val recom = next(pick, RecomMerchantActivity::class.java)
        type(recom.v(R.id.etMerchantName), "Kopi Klotok Pakem")
        tap(recom.v(R.id.btnSaveRecMerchant))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive)!!)
        returnTo(pick, recom)
        val place = shadowOf(pick).resultIntent.getParcelableExtra<MerchantModel>(PickMerchantActivity.TAG)!!
        assertEquals("Kopi Klotok Pakem", place.merchant_name)
    }

    @Test
    fun tagAMenuItemOfTheTaggedPlace() {
        val prepare = tagPlace("Gudeg", "Warung Gudeg Bu Sri")
        tap(prepare.v(R.id.incPickRelatedItem))
        pump(15) { prepare.supportFragmentManager.findFragmentByTag("PickRMenuFragment")?.view?.let { "Gudeg Komplit" in visibleTexts(it) } == true }
        val sheet = prepare.supportFragmentManager.findFragmentByTag("PickRMenuFragment")!!.requireView()
        tap(rowWith(sheet, "Gudeg Komplit").findViewById(R.id.cbPickRMenu)!!)
        tap(sheet.findViewById(R.id.btnSave)!!)
        assertEquals(listOf("11" to "Gudeg Komplit"), prepare.relatedAdapter.list.map { it.serverId to it.name })
    }

    /** A place the search knows only by name (no merchant account): its dish is typed in, not picked from a menu. */
    @Test
    fun recommendADishOfTheTaggedPlace() {
        val prepare = tagPlace("Malioboro", "Malioboro")
        tap(prepare.v(R.id.incPickRelatedItem))
        val dish = next(prepare, RecommendationFoodActivity::class.java)
        type(dish.v(R.id.etMenuName), "Gudeg Komplit")
        type(dish.v(R.id.etMenuPrice), "25000")
        tap(dish.v(R.id.btnSave))
        returnTo(prepare, dish)
        assertEquals(listOf("Gudeg Komplit" to 25000.0), prepare.relatedAdapter.list.map { it.name to it.currentPrice })
    }

    /** The price field's keys offer a point: a price typed as a lone point, then corrected, is kept as corrected. */
    @Test
    fun recommendADishWhosePriceWasFirstALonePoint() {
        val prepare = tagPlace("Malioboro", "Malioboro")
        tap(prepare.v(R.id.incPickRelatedItem))
        val dish = next(prepare, RecommendationFoodActivity::class.java)
        type(dish.v(R.id.etMenuName), "Gudeg Komplit")
        type(dish.v(R.id.etMenuPrice), ".")
        type(dish.v(R.id.etMenuPrice), "25000")
        tap(dish.v(R.id.btnSave))
        returnTo(prepare, dish)
        assertEquals(listOf("Gudeg Komplit" to 25000.0), prepare.relatedAdapter.list.map { it.name to it.currentPrice })
    }

    /** Clips are the camera's recording (its frames are a device): each saved clip reaches the camera as CameraX hands it
     *  over, and Done (wired once a camera is bound) opens the preview. There a long press drags the first clip last in one
     *  slide, and a tap on a tile's "Pilih" box opens that clip's trimmer as a tap on the tile does. */
    @Test
    fun reorderTheRecordedClips() {
        val main = startApp().get()
        signInCreator(main)
        val cam = openCamera(main)
        val first = videoFile(3)
        val second = videoFile(4)
        val third = videoFile(5)
        for (v in listOf(first, second, third)) cam.processVideo(v.path)
        cam.goToPreview()
        val preview = next(cam, FinalPreviewActivity::class.java)
        tap(preview.v(R.id.btnClips))
        val clips = next(preview, ArrangeClipsActivity::class.java)
        val list = clips.v<RecyclerView>(R.id.rvClips)
        pump(2) { list.findViewHolderForAdapterPosition(1) != null }
        // The drawn screen shows each tile's "Pilih" box and length: where they lay their ink, the screen shows it (as far as
        // its translucent edges let the tile through), so nothing opaque lies over them.
        val screen = Screen.drawn(clips.window.decorView)
        fun shows(ink: Int, seen: Int) = listOf(16, 8, 0).all { s -> Math.abs((ink shr s and 255) - (seen shr s and 255)) <= 256 - Color.alpha(ink) }
        for (i in 0..1) for (id in listOf(R.id.cbClipSelected, R.id.tvClipDuration)) {
            val v = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(id)
            val (own, at) = Screen.drawn(v) to IntArray(2).also { v.getLocationInWindow(it) }
            val ink = (0 until v.width).flatMap { x -> (0 until v.height).map { y -> x to y } }.filter { (x, y) -> Color.alpha(own.getPixel(x, y)) >= 128 }
            assertTrue("tile $i $v", ink.isNotEmpty() && ink.all { (x, y) -> shows(own.getPixel(x, y), screen.getPixel(at[0] + x, at[1] + y)) })
        }
        // A finger on the first clip's tile (its length, below its check box), held, then slid across two tiles past the third.
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        bringOnScreen(item)
        val x = item.left + item.width / 2f
        val y = item.bottom - 4f
        touch(list, PointF(x, y), PointF(x + 170 * list.resources.displayMetrics.density, y), hold = ViewConfiguration.getLongPressTimeout() + 100L)
        // Drawn, as a device draws each frame (Robolectric draws none): ItemTouchHelper lets go of a finished drop only while
        // it draws the list, and till then takes the next touch as a new drag of the dropped tile.
        Screen.drawn(clips.window.decorView)
        fun tiles(id: Int) = shown(list, id).sortedBy { IntArray(2).also { a -> it.getLocationInWindow(a) }[0] }
        assertEquals(listOf("4s", "5s", "3s"), tiles(R.id.tvClipDuration).map { (it as TextView).text.toString() })
        // A tap on the 4 s tile's box opens its trimmer, and the tick moves to that box alone.
        tap(tiles(R.id.cbClipSelected)[0])
        val trim = next(clips, TrimClipActivity::class.java)
        assertEquals(second.path, trim.intent.getParcelableExtra<MediaVideo>("video")!!.uri)
        tap(trim.v(R.id.btnCancelNav))
        returnTo(clips, trim)
        assertEquals(listOf(true, false, false), tiles(R.id.cbClipSelected).map { (it as CheckBox).isChecked })
        tap(clips.v(R.id.btnNextNav))
        returnTo(preview, clips)
        assertEquals(listOf(second.path, third.path, first.path), preview.mediaCreator.videoList!!.map { it.uri })
    }

    @Test
    fun recordScreenOpensAndCyclesTheClipTimer() {
        val main = startApp().get()
        signInCreator(main)
        val cam = openCamera(main)
        pump(2)
        // No camera device here: CameraX binds nothing, so a tap on record starts no clip.
        tap(cam.v(R.id.btnRecord))
        assertEquals("60", cam.v<TextView>(R.id.btnMaxTime).text.toString())
        tap(cam.v(R.id.layoutDoneTimer))
        assertEquals("30", cam.v<TextView>(R.id.btnMaxTime).text.toString())
    }
    /** The voice-over recorded without the original sound: the preview's switch follows the dub screen's box, and the
     *  published video carries the voice (300 Hz) and not the clip's own tone (440 Hz). */
    @Test
    fun recordAVoiceOver() {
        val video = videoFile()
        val preview = previewOf(video)
        val quiet = recordVoiceOver(preview, withOriSound = false)
        val louder = File(preview.mediaCreator.dub!!.uri!!)
        assertTrue(louder.path, louder.exists() && loudness(louder) > quiet + 5)
        assertFalse("Suara asli still on", preview.v<CheckBox>(R.id.btnOriSound).isChecked)
        val published = publish(tagPlace("Malioboro", "Malioboro", preview))
        assertTrue("${loudness(published, 300)} dB", loudness(published, 300) > loudness(video, 300) + 10)
        assertTrue("${loudness(published, 440)} dB", loudness(published, 440) < loudness(video, 440) - 30)
    }

    /** A second take (record, pause, record again): it is recorded as well, to a new file that becomes the dub. */
    @Test
    fun recordASecondVoiceOverTake() {
        val preview = previewOf()
        tap(preview.v(R.id.btnDub))
        val dub = next(preview, RecordDubActivity::class.java)
        fun take(): File {
            tap(dub.v(R.id.btnRecordDub))
            pump(20) { dub.v<View>(R.id.btnPauseRecordDub).isShown }
            val recorder = RecordDubActivity::class.java.getDeclaredField("mediaRecorder").apply { isAccessible = true }.get(dub) as MediaRecorder?
            assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder?.let { shadowOf(it).state })
            val voice = File(shadowOf(recorder!!).outputPath)
            ffmpeg("-f", "lavfi", "-i", "sine=frequency=300:duration=3", "-c:a", "aac", "-f", "adts", voice.path)
            tap(dub.v(R.id.btnPauseRecordDub))
            pump(30) { !voice.exists() && dub.v<View>(R.id.btnDoneRecordDub).isEnabled }
            return voice
        }
        val first = take()
        assertTrue(first.path, take().path != first.path)
        tap(dub.v(R.id.btnDoneRecordDub))
        returnTo(preview, dub)
        assertTrue(File(preview.mediaCreator.dub!!.uri!!).exists())
    }

    /** The phone turned while the menu sheet is open: the screen is rebuilt and goes on; the sheet, rebuilt without its
     *  place, closes. */
    @Test
    fun turnThePhoneWithTheMenuSheetOpen() {
        val preview = previewOf()
        tap(preview.v(R.id.btnPreparePost))
        pump(20) { shadowOf(preview).peekNextStartedActivityForResult() != null }
        val screen = Robolectric.buildActivity(PreparePostActivity::class.java, shadowOf(preview).nextStartedActivityForResult.intent).setup().also { started += it }
        tagPlace(screen.get(), "Gudeg", "Warung Gudeg Bu Sri")
        tap(screen.get().v(R.id.incPickRelatedItem))
        pump(15) { screen.get().supportFragmentManager.findFragmentByTag("PickRMenuFragment")?.view != null }
        screen.recreate()
        pump(3)
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("PickRMenuFragment") == null)
        assertFalse(screen.get().isFinishing)
    }
}

@Config(shadows = [SoundJobsTest.ShadowSoundLength::class])
class SoundJobsTest : CreatorTest() {
    /** A device's media scanner reads a downloaded sound's length from the file itself (ffprobe reads it here) as soon as
     *  the download ends, where Robolectric's knows only what a test registered: the app could read a finished
     *  download before the test had registered it (the trimmer then had no length, and a drag picked 0 ms). */
    @Implements(MediaMetadataRetriever::class)
    class ShadowSoundLength : ShadowMediaMetadataRetriever() {
        private var path: String? = null
        @Implementation override fun setDataSource(path: String) { this.path = path; super.setDataSource(path) }
        @Implementation override fun extractMetadata(key: Int): String? = super.extractMetadata(key)
            ?: path?.takeIf { key == MediaMetadataRetriever.METADATA_KEY_DURATION && File(it).isFile }?.let { f ->
                val args = listOf("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f)
                String(ProcessBuilder(args).start().inputStream.readBytes()).trim().toDoubleOrNull()?.let { "${Math.round(it * 1000)}" } }
    }

    /** A song of the device whose artist the media store does not know is listed with the others. */
    @Test
    fun listADeviceSongWithoutArtist() {
        val main = startApp().get()
        signInCreator(main)
        val sounds = openSoundLibrary(main).second
        val store = MatrixCursor(arrayOf("_id", "_display_name", "date_added", "duration", "_size", "artist"))
        store.addRow(arrayOf(43L, "Rekaman Pasar.m4a", System.currentTimeMillis() / 1000, 20_000L, 1000L, null))
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = store.takeIf { u == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI }
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        sounds.startActivityForResult(Intent(sounds, SoundGalleryActivity::class.java), SoundGalleryActivity.REQ_CODE)
        val gallery = next(sounds, SoundGalleryActivity::class.java)
        assertTrue(waitForText(gallery, "Rekaman Pasar.m4a").toString(), "Rekaman Pasar.m4a" in texts(gallery))
    }

    @Test
    fun addMusicFromSoundLibraryAndBookmark() {
        val main = startApp().get()
        val user = signInCreator(main)
        val sounds = openSoundLibrary(main).second
        waitForText(sounds, "Gamelan Pagi")
        tap(rowWith(sounds.window.decorView, "Gamelan Pagi").findViewById<CheckBox>(R.id.cbBookmark)!!)
        pump(20) { synchronized(server.state) { creator.bookmarks.isNotEmpty() } }
        assertEquals(setOf(user["id_user"].asString.toInt() to 701), synchronized(server.state) { creator.bookmarks.toSet() })
    }

    @Test
    fun searchSoundLibraryByName() {
        val main = startApp().get()
        signInCreator(main)
        val sounds = openSoundLibrary(main).second
        waitForText(sounds, "Gamelan Pagi")
        type(sounds.v(R.id.edSearchSound), "malio")
        pump(10) { "Gamelan Pagi" !in texts(sounds) && "Jalan Malioboro" in texts(sounds) }
        assertTrue(texts(sounds).toString(), "Jalan Malioboro" in texts(sounds) && "Gamelan Pagi" !in texts(sounds))
    }

    @Test
    fun renameMyOriginalSound() {
        val main = startApp().get()
        val user = signInCreator(main)
        synchronized(server.state) { creator.sounds += CreatorState.Sound(790, "Suara asli - sariwulandari", "Sari Wulandari", user["id_user"].asInt) }
        val sounds = openSoundLibrary(main).second
        waitForText(sounds, "Gamelan Pagi")
        tap(sounds.v<TabLayout>(R.id.tlSoundType).getTabAt(1)!!.view)
        waitForText(sounds, "Suara asli - sariwulandari")
        tap(rowWith(sounds.window.decorView, "Suara asli - sariwulandari").findViewById(R.id.ivSoundOption)!!)
        tap(sheet(sounds, "SoundOriOptionFragment").findViewById(R.id.tvChangeName)!!)
        val name = sheet(sounds, "SoundOriNameFragment")
        type(name.findViewById(R.id.etSoundName)!!, "Gudeg di pagi hari")
        tap(name.findViewById(R.id.btnSaveSoundName)!!)
        // The stand-in's name, read under the lock it answers each request under, once the rename request has been answered.
        val kept = { synchronized(server.state) { creator.sounds.first { it.id == 790 }.title } }
        pump(20) { kept() == "Gudeg di pagi hari" && "Gudeg di pagi hari" in texts(sounds) }
        assertEquals("Gudeg di pagi hari", kept())
        assertTrue(texts(sounds).toString(), "Gudeg di pagi hari" in texts(sounds))
    }

    @Test
    fun trimTheSectionOfALibrarySound() {
        val main = startApp().get()
        signInCreator(main)
        val sounds = openSoundLibrary(main).second
        waitForText(sounds, "Gamelan Pagi")
        tap(rowWith(sounds.window.decorView, "Gamelan Pagi"), 0)
        // The trimmer is ready when it shows the sound's length (8 s).
        pump(10) { sounds.supportFragmentManager.findFragmentByTag("TrimSoundFragment")?.view?.let { "00:08" in visibleTexts(it) } == true }
        val sheet = sheet(sounds, "TrimSoundFragment")
        drag(views(sheet).filterIsInstance<SlidingWindowView>().single(), 0f, 0.25f)
        tap(sheet.findViewById(R.id.btnDoneTrimSound)!!)
        val picked = shadowOf(sounds).resultIntent.getParcelableExtra<MediaSound>("selected_sound")!!
        assertEquals("701", picked.serverId)
        assertEquals(2000.0, picked.startTime.toDouble(), 300.0)
        assertEquals(8000.0, picked.endTime.toDouble(), 300.0)
    }

    /** My original sound (the audio of a video I posted, which the server keeps) from the library's own tab: the published
     *  video carries it (its 300 Hz tone, beside the clip's 440 Hz). */
    @Test
    fun useMyOriginalSound() {
        val main = startApp().get()
        val user = signInCreator(main)
        val audio = File(main.cacheDir, "ori.mp3").also { ffmpeg("-f", "lavfi", "-i", "sine=frequency=300:duration=3", it.path) }
        val bytes = audio.readBytes()
        synchronized(server.state) {
            creator.files["upload-1.mp3"] = bytes
            creator.sounds += CreatorState.Sound(790, "Suara asli - sariwulandari", "Sari Wulandari", user["id_user"].asInt, 3000, "upload-1.mp3")
        }
        val (preview, sounds) = openSoundLibrary(main)
        val video = File(preview.mediaCreator.videoList!!.single().uri)
        waitForText(sounds, "Gamelan Pagi")
        tap(sounds.v<TabLayout>(R.id.tlSoundType).getTabAt(1)!!.view)
        waitForText(sounds, "Suara asli - sariwulandari")
        tap(rowWith(sounds.window.decorView, "Suara asli - sariwulandari"), 0)
        pump(10) { sounds.supportFragmentManager.findFragmentByTag("TrimSoundFragment")?.view?.let { "00:03" in visibleTexts(it) } == true }
        tap(sheet(sounds, "TrimSoundFragment").findViewById(R.id.btnDoneTrimSound)!!)
        returnTo(preview, sounds)
        assertEquals("790", preview.mediaCreator.audio?.serverId)
        val published = publish(tagPlace("Malioboro", "Malioboro", preview))
        assertTrue("${loudness(published, 300)} dB", loudness(published, 300) > loudness(video, 300) + 10)
    }

    /** SoundGalleryActivity has no caller; the sound library hands its result (request 10012) on, so the test opens it
     *  from there by its intent. The device's songs are what its media store lists. */
    @Test
    fun useASongFromMyDevice() {
        val main = startApp().get()
        signInCreator(main)
        val (preview, sounds) = openSoundLibrary(main)
        val song = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "kopi.wav").also { ffmpeg("-f", "lavfi", "-i", "sine=frequency=500:duration=20", "-ar", "8000", it.path) }
        val store = MatrixCursor(arrayOf("_id", "_display_name", "date_added", "duration", "_size", "artist"))
        store.addRow(arrayOf(42L, "Kopi Joss.wav", System.currentTimeMillis() / 1000, 20_000L, song.length(), "Didi Kempot"))
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 42)
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = store.takeIf { u == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI }
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        shadowOf(main.contentResolver).registerInputStreamSupplier(uri) { song.inputStream() }
        sounds.startActivityForResult(Intent(sounds, SoundGalleryActivity::class.java), SoundGalleryActivity.REQ_CODE)
        val gallery = next(sounds, SoundGalleryActivity::class.java)
        waitForText(gallery, "Kopi Joss.wav")
        tap(rowWith(gallery.window.decorView, "Kopi Joss.wav").findViewById(R.id.layoutPickSound)!!)
        pump(10) { gallery.supportFragmentManager.findFragmentByTag("TrimSoundFragment")?.view?.let { "00:20" in visibleTexts(it) } == true }
        val sheet = gallery.supportFragmentManager.findFragmentByTag("TrimSoundFragment")!!.requireView()
        drag(views(sheet).filterIsInstance<SlidingWindowView>().single(), 0f, 0.5f)
        tap(sheet.findViewById(R.id.btnDoneTrimSound)!!)
        returnTo(sounds, gallery)
        returnTo(preview, sounds)
        val picked = preview.mediaCreator.audio!!
        assertEquals(uri.toString(), picked.uri)
        assertEquals(10_000.0, picked.startTime.toDouble(), 1000.0)
    }

    /** Music from the library (440 Hz) and a voice-over (300 Hz), then the original sound at 20 %: in the published video
     *  the clip's own tone (600 Hz) is that much quieter (20·log10 0.2 = -14.0 dB), once, beside the music and the voice. */
    @Test
    fun balanceOriginalSoundVolume() {
        val main = startApp().get()
        signInCreator(main)
        val video = videoFile(tone = 600)
        val preview = pickIntoPreview(openCamera(main), video)
        useLibrarySound(preview)
        recordVoiceOver(preview)
        tap(preview.v(R.id.btnConVol))
        val control = next(preview, ControlAudioActivity::class.java)
        val bar = control.v<SeekBar>(R.id.sbVolOri)
        slide(bar, 0.2f)
        assertEquals("${bar.progress}", control.v<TextView>(R.id.tvValueOri).text.toString())
        tap(control.v(R.id.btnNextNav))
        returnTo(preview, control)
        val volume = preview.mediaCreator.mainVolume
        assertEquals(0.2f, volume, 0.02f)
        val published = publish(tagPlace("Malioboro", "Malioboro", preview))
        assertEquals(loudness(video, 600) + 20 * Math.log10(volume.toDouble()), loudness(published, 600), 1.5)
        assertTrue("${loudness(published, 300)} dB", loudness(published, 300) > loudness(video, 300) + 10)
    }
}
