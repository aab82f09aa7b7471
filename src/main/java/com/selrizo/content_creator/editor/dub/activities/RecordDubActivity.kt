/*
 * Records a voice dub over the video preview. Pressing record only starts playback; the
 * videoPlayed callback starts the MediaRecorder. Pausing or ending playback stops the recorder,
 * measures the take and writes a louder copy whose path replaces the dub's uri. The recorder,
 * nextDubPath and mediaCreator.dub are shared state, and videoPrepared must have made a recorder
 * before videoPlayed, or nothing is recorded. Done returns the dub and the original-sound flag
 * with RESULT_OK, while cancel finishes without setting a result.
 */
package com.selrizo.content_creator.editor.dub.activities

import MiveRio.OnEditorListener

import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.view.View

import com.selrizo.content_creator.activities.BaseVideoPlayerActivity
import com.selrizo.content_creator.databinding.ActivityRecordDubBinding
import com.selrizo.content_creator.helpers.MediaCreator
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.google.android.exoplayer2.ui.StyledPlayerView

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import timber.log.Timber

class RecordDubActivity : BaseVideoPlayerActivity() {
  companion object {
    const val REQ_CODE = 10013
  }

  lateinit var binding: ActivityRecordDubBinding
  /**
   * binding is assigned as a side effect of reading layout, so it can be used only after layout
   * has been read.
   */
  override val layout: View get() {
    binding = ActivityRecordDubBinding.inflate(layoutInflater)
    return binding.root
  }
  override val playButtonView: View? get() = null
  override val playerView: StyledPlayerView get() = binding.pvPreviewDub
  /**
   * Built on first use from the launching intent: current_duration defaults to 0, use_ori_sound
   * defaults to true, and videos is null if the extra is missing.
   */
  private val mediaCreator: MediaCreator by lazy {
    MediaCreator().apply {
      currentDuration = this@RecordDubActivity.intent.getLongExtra("current_duration", 0L)
      videoList = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this@RecordDubActivity.intent.getParcelableArrayListExtra("videos", MediaVideo::class.java) else this@RecordDubActivity.intent.getParcelableArrayListExtra("videos")
      useOriSound = this@RecordDubActivity.intent.getBooleanExtra("use_ori_sound", true)
    }
  }
  
  private var mediaRecorder: MediaRecorder? = null
  private var nextDubPath: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.btnRecordDub.setOnClickListener {
      FirebaseHelper.sendAnalyticsEvent(this, "eatline_record_dub", mapOf("status" to "start_record"))
      player?.let {
        // Playback starts only when a dub file path exists; recording itself begins in
        // videoPlayed.
        if (mediaCreator.dub?.uri?.isNotBlank() == true) it.playWhenReady = true
      }
    }
    binding.btnPauseRecordDub.setOnClickListener {
      FirebaseHelper.sendAnalyticsEvent(this, "eatline_record_dub", mapOf("status" to "pause_record"))
      pauseVideo()
    }
    binding.btnDoneRecordDub.setOnClickListener {
      FirebaseHelper.sendAnalyticsEvent(this, "eatline_apply_setting", mapOf("page" to "record_dub"))
      val returnIntent = Intent()
      returnIntent.putExtra("dub", mediaCreator.dub)
      returnIntent.putExtra("use_ori_sound", mediaCreator.useOriSound)
      setResult(Activity.RESULT_OK, returnIntent)
      finish()
    }
    binding.btnCancelDub.setOnClickListener {
      finish()
    }

    binding.cbUseOriSound.isChecked = mediaCreator.useOriSound
    binding.cbUseOriSound.setOnCheckedChangeListener { _, isChecked ->
      mediaCreator.useOriSound = isChecked
    }
  }

  override fun videoPrepared() {
    // A recorder is prepared for each take. Once dub is set, its path is kept until a new take starts.
    if (mediaCreator.dub == null) {
      mediaCreator.dub = MediaSound()
      mediaCreator.dub?.uri = prepareRecording()
    } else if (mediaRecorder == null) {
      nextDubPath = prepareRecording()
    }

    Timber.e("uri ${mediaCreator.dub?.uri}")
  }

  override fun videoPlayed() {
    // Done stays disabled while a take is running; stopRecording enables it once the take's file
    // exists.
    binding.btnDoneRecordDub.isEnabled = false
    binding.btnRecordDub.hide()
    binding.btnPauseRecordDub.show()
    startRecording()
  }

  override fun videoPaused() {
    stopRecording()
    restartVideo()
  }

  override fun videoEnded() {
    stopRecording()
    // Unlike a pause, the end of the video resets the buttons and reloads the media from position
    // 0 directly.
    videoRestarted()
  }

  override fun videoRestarted() {
    binding.btnPauseRecordDub.hide()
    binding.btnRecordDub.show()
    mediaCreator.videoList?.let {
      prepareMedia(it, mediaCreator.useOriSound, 0f)
    }
  }

  override fun videoReleased() {
    mediaRecorder?.release()
    mediaRecorder = null
  }

  fun deleteTempFile(currentPath: String) {
    try {
      val tmpFile = File(currentPath)
      if (tmpFile.exists()) tmpFile.delete()
    } catch (e: Exception) {}
  }

  /**
   * Creates and prepares a recorder that writes AAC in ADTS framing at 16000 bit/s to a Temp file
   * named by the current time to the millisecond, then returns that path. If prepare() throws
   * IOException, the recorder is released and cleared but the path is still returned, so
   * startRecording then does nothing.
   */
  fun prepareRecording(): String {
    Timber.e("prepareRecording")
    val path: String
    var prepared = false
    mediaRecorder =  MediaRecorder().apply {
      setAudioSource(MediaRecorder.AudioSource.DEFAULT)
      path = File(
        Utility.getOutputDirectory(this@RecordDubActivity, "Temp"),
        "dub_${
          SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss-SSS",
            Locale.US
          ).format(System.currentTimeMillis())
        }.aac"
      ).path

      // MediaRecorder needs its source set before the output format, and the format before the
      // file and encoder, all before prepare().
      setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
      setOutputFile(path)
      setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
      setAudioEncodingBitRate(16000)

      try {
        prepare()
        prepared = true
        Timber.e("prepare()")
      }
      catch (e: IOException) {
        Timber.e("prepare() failed")
        release()
      }
    }
    if (!prepared) mediaRecorder = null

    return path
  }

  fun startRecording() {
    // A pending path from videoPrepared becomes the dub's uri only if a recorder exists to write
    // it; the path is cleared either way.
    if (mediaRecorder != null) nextDubPath?.let { mediaCreator.dub?.uri = it }
    nextDubPath = null
    mediaRecorder?.start()
  }

  fun stopRecording(alsoDeleteFile: Boolean = false) {
    // The take's path is captured before the asynchronous loudness step, so the callback deletes
    // this raw file even if uri changes later.
    val oriPath = mediaCreator.dub?.uri?: ""
    val oriFile = File(oriPath)
    mediaRecorder?.apply {
      // Errors from stop() and release() are swallowed so cleanup continues and mediaRecorder is
      // still cleared.
      try { stop() } catch (e: Exception) {}
      try { release() } catch (e: Exception) {}
    }
    mediaRecorder?.release()
    mediaRecorder = null

    if (alsoDeleteFile && oriPath.isNotBlank()) deleteTempFile(oriPath)
    else if (oriPath.isNotBlank()) {
      // Processing runs only when the file was written. Done is then enabled, and endTime is set
      // to the measured duration, or 0 if there is none.
      if (oriFile.exists()) {
        binding.btnDoneRecordDub.isEnabled = true
        mediaCreator.dub?.duration = Utility.extractAudioLength(oriFile.path)
        mediaCreator.dub?.endTime = mediaCreator.dub?.duration?: 0L
        Widgets.showProgressDialog(this@RecordDubActivity, "Memproses...", false)
        val newPath = File(
          Utility.getOutputDirectory(this@RecordDubActivity, "Temp"),
          "dub_${
            SimpleDateFormat(
              "yyyy-MM-dd-HH-mm-ss-SSS",
              Locale.US
            ).format(System.currentTimeMillis())
          }.aac"
        ).path
        // loudenMusic writes a louder copy to newPath, and both callbacks switch to the UI thread.
        // On success the raw take is deleted and uri points to the copy. On failure uri keeps the
        // raw take.
        mediaCreator.dub?.loudenMusic(newPath, object : OnEditorListener {
          override fun onSuccess() {
            Timber.e("berhasil mengeraskan suara")
            runOnUiThread {
              deleteTempFile(oriPath)
              mediaCreator.dub?.uri = newPath
              Widgets.hideProgressDialog()
            }
          }

          override fun onFailure() {
            runOnUiThread { Widgets.hideProgressDialog() }
          }

          override fun onProgress(progress: Float) {}
        })
      }
    }

    binding.btnPauseRecordDub.hide()
    binding.btnRecordDub.show()
  }
}
