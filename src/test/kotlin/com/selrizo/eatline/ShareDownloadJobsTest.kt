package com.selrizo.eatline

import android.Manifest
import android.media.MediaMetadataRetriever
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.CreatorState
import com.selrizo.lorneto.stub.StubState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A post's video saved to the device, with its creator's watermark burned in by the editor (ffmpeg). */
class ShareDownloadJobsTest : SocialAppTest() {
    private fun run(vararg args: String): String {
        val p = ProcessBuilder(*args).redirectErrorStream(true).start()
        return String(p.inputStream.readBytes()).also { assertEquals(it, 0, p.waitFor()) }
    }

    /** The brightest luma ffmpeg finds in [f]'s frames. */
    private fun brightest(f: File) = run("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=${f.path},signalstats",
        "-show_entries", "frame_tags=lavfi.signalstats.YMAX", "-of", "csv=p=0").lines().mapNotNull { it.trim().toIntOrNull() }.max()

    /** The config stand-in keeps one store a process: the next test gets the app's default (no watermark) again. */
    @After fun noWatermark() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("watermark_config" to "{}")) }

    @Test
    fun downloadAPostWithItsCreatorsWatermark() {
        val (creator, _) = creatorWithPost("Bakmi Jawa Mbah Gito")
        val post = server.state.posts.last().let { StubState.Post(it.id, it.user, 0, it.description, emptyList(), it.created, "video/dl-${it.id}.mp4", it.likes, 40) }
        server.state.posts.removeAt(server.state.posts.size - 1); server.state.posts += post
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "dl.mp4")
        run("ffmpeg", "-v", "error", "-y", "-nostdin", "-f", "lavfi", "-i", "color=c=black:size=180x320:rate=10:duration=2", "-pix_fmt", "yuv420p", video.path)
        server.state.part(CreatorState::class) { CreatorState() }.files["dl-${post.id}.mp4"] = video.readBytes()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("watermark_config" to """{"video":[{"position":"tl","start_second":0,"end_second":2,"alpha":255}]}"""))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = startApp().get()
        signInSocial(main)
        openFeed(main, "Bakmi Jawa")
        tap(shown<View>(main, R.id.imageViewOptionMore).first())
        pump(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Download" in visibleTexts(it.window!!.decorView) } == true }
        // The download runs on its own threads and reports on the main looper. Once the whole file is there, the media
        // scanner reports its size, as a device reads it: that report is in place before the app reads it. The tap
        // starts the download while the test holds the stand-in (it answers under the lock on its state), so the
        // download cannot end during the tap's own work; the main looper then runs no more until the report is set.
        synchronized(server.state) { tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Download", seconds = 0) }
        var got: File? = null
        val end = System.currentTimeMillis() + 20_000
        while (got == null && System.currentTimeMillis() < end) {
            got = (main.externalMediaDirs.filterNotNull() + main.filesDir).asSequence().flatMap { it.walk() }.firstOrNull { it.isFile && it.name.endsWith(".mp4") && it.length() == video.length() }
            if (got == null) Thread.sleep(2)
        }
        val whole = checkNotNull(got) { "no whole download" }
        for ((k, v) in mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "180", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "320", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "0"))
            ShadowMediaMetadataRetriever.addMetadata(whole.path, k, v)
        val saved = File(whole.parent, "${whole.nameWithoutExtension}w.mp4")
        pump(60) { ShadowToast.getTextOfLatestToast() == "Media tersimpan" }
        assertEquals("Media tersimpan", ShadowToast.getTextOfLatestToast())
        // The logo and the caption "@${creator["username"].asString}" are drawn at the top left of a black video.
        assertTrue("${brightest(saved)}", brightest(saved) > 120 && brightest(video) < 40)
    }
}
