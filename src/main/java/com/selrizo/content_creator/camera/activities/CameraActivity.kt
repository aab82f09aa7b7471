/*
 * Runs a multi-clip video recorder on CameraX and hands the finished clips to a preview screen.
 * Startup checks for a stored user and camera permissions, then binds a preview and a video use
 * case to this activity's lifecycle. Each record/stop cycle writes one timestamped MP4.
 * processVideo validates that file, appends it to the shared MediaCreator, and adds its length to
 * currentDuration. The countdown timer, the two progress views, the minimum-record indicator and
 * the record/done/remove buttons are all driven from currentDuration against the selected entry of
 * maxTime. A single gallery video takes the same processVideo path but goes straight to the
 * preview.
 */
package com.selrizo.content_creator.camera.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selrizo.content_creator.R
import com.selrizo.content_creator.camera.widgets.ClipsProgressView
import com.selrizo.content_creator.databinding.ActivityCameraBinding
import com.selrizo.content_creator.editor.FinalPreviewActivity
import com.selrizo.content_creator.helpers.MediaCreator
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.eatfilepicker.FilePickerBuilder
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.eatline_resto.models.RelatedMenu
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutionException

/**
 * The record button's visibility doubles as the recording state: shown means idle, hidden means a
 * clip is being written.
 */
class CameraActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other member touches the views.
     */
    lateinit var binding: ActivityCameraBinding

    /**
     * Set each time startCamera binds. Used for torch, zoom and tap-to-focus, and null until the
     * first bind completes.
     */
    var currentCamera: Camera? = null
    /**
     * Initialised inside startCamera. toggleRecording writes files here, so recording cannot start
     * before a camera has been started.
     */
    private lateinit var outputDirectory: File
    /**
     * Built once and reused across rebinds because of the elvis assignment in startCamera.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Built once and reused when switching cameras. toggleRecording returns early while it is
     * still null.
     */
    private var videoCapture: VideoCapture? = null
    /**
     * Counts down the remaining recording budget for the current clip. It is cancelled before a
     * new one is created and on every stop.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only paused, seeked, started and released here. Every call is null-safe, so recording works
     * without it.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Read from the "current" launch extra when extras are present; otherwise it stays 0.
     */
    var currentId = 0
    /**
     * Selectable maximum total lengths in milliseconds: 60 s, 30 s and 15 s, indexed by
     * maxTimeIndex.
     */
    var maxTime = arrayOf(60000L, 30000L, 15000L)
    /**
     * Cycles 0 → 1 → 2 → 0 on each tap of layoutDoneTimer, and picks both the limit and the button
     * style.
     */
    var maxTimeIndex = 0
    /**
     * Minimum total length in milliseconds needed to open the preview, and the minimum for a video
     * passed in directly.
     */
    var minTime = 5000L
    /**
     * Tracks the lens bound last; changeCamera reads it to decide which lens to switch to.
     */
    var backCamera = true
    var currentCameraMode = CAMERA_TYPE_PHOTO
    /**
     * True after a gallery video was sent to the preview, so the clip list is wiped when that
     * preview returns.
     */
    var fromPick = false

    /**
     * Shared recording state: the clip list (nullable, created on first accepted clip),
     * currentDuration in milliseconds and an optional audio track.
     */
    private val mediaCreator by lazy { MediaCreator() }

    /**
     * Entry point: without a stored user that has a non-blank serverId the screen closes at once;
     * otherwise the UI starts now or after permissions are granted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.extras != null) currentId = intent.getIntExtra("current", 0)

        val user = DataStoreHelper.getEatlineUserAwait(this)
        if (user == null || user.serverId.isBlank()) {
            finish()
        } else {
            // With permissions already granted, initUI runs immediately; otherwise the same initUI
            // call happens in onRequestPermissionsResult.
            if (PermissionHelper.allPermissionsGranted(
                    baseContext, PermissionHelper.CAMERA_REQUIRED_PERMISSIONS
                )
            ) {
                initUI()
            } else {
                // Request code 10 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, PermissionHelper.CAMERA_REQUIRED_PERMISSIONS, 10)
            }
        }
    }

    /**
     * Receives the answer to the permission request made in onCreate and re-checks all camera
     * permissions rather than trusting grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 10) {
            if (PermissionHelper.allPermissionsGranted(
                    baseContext, PermissionHelper.CAMERA_REQUIRED_PERMISSIONS
                )
            ) {
                initUI()
            } else {
                // Both dialog buttons finish the activity; the positive one also opens the app
                // settings first, so the user must relaunch after granting.
                Widgets.showCustomDialog(this,
                    "Tidak Dapat Melanjutkan",
                    "Izinkan aplikasi mengakses kamera, perekam suara, dan penyimpanan perangkat untuk menggunakan fitur ini.",
                    "Izinkan",
                    "Kembali",
                    false,
                    object : AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            PermissionHelper.openSetting(this@CameraActivity)
                            finish()
                        }

                        override fun onNegativeButtonClicked() {
                            finish()
                        }

                    })
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Wires the controls and starts the camera in video mode; runs only once all permissions are
     * granted.
     */
    private fun initUI() {

        activateVideoCreation()

        // A "path" extra (see createIntent(context, path)) is processed as a direct video, so it
        // needs at least minTime and then jumps straight to the preview.
        if (intent.hasExtra("path")) {
            processVideo(intent.getStringExtra("path") ?: "", true)
        }

        // Toggles the torch on the current camera; the listener also fires when changeCamera
        // unchecks the box programmatically.
        binding.cbUseFlashLight.setOnCheckedChangeListener { compoundButton, b ->
            FirebaseHelper.sendAnalyticsEvent(this, "eatline_toggle_flash", mapOf("status" to if (b) "turned on" else "turned off"))
            currentCamera?.cameraControl?.enableTorch(b)
        }

        // Gallery picking is only allowed while no clips are recorded, so a picked video never
        // mixes with recorded ones.
        binding.btnPickFromFiles.setOnClickListener {
            if (mediaCreator.videoList.isNullOrEmpty()) {
                openFilePicker()
            } else {
                Widgets.showAlertDialog(
                    this,
                    "Hapus rekaman langsung untuk menggunakan video dari galeri"
                )
            }
        }

        changeTimeMax()
        updateMinRecordIndicator()

        // Changing the limit refreshes the label, the minimum mark and both progress maxima. The
        // button is hidden while recording and shown again only when the clip list becomes empty.
        binding.layoutDoneTimer.setOnClickListener {
            maxTimeIndex++
            if (maxTimeIndex > maxTime.lastIndex) {
                maxTimeIndex = 0
            }

            changeTimeMax()
            updateMinRecordIndicator()

            binding.pbClips.setMaxDuration(maxTime[maxTimeIndex].toInt(), false)
            binding.cpiProgress.setMax(maxTime[maxTimeIndex].toInt())

            FirebaseHelper.sendAnalyticsEvent(this, "eatline_pick_record_timer", mapOf(
                "duration" to maxTime[maxTimeIndex].toString()))
        }

        // Initial maxima for both progress views, matching maxTimeIndex 0 (60000 ms).
        binding.pbClips.setMaxDuration(maxTime[maxTimeIndex].toInt(), false)
        binding.cpiProgress.setMax(maxTime[maxTimeIndex].toInt())

        // The progress view requires a listener, but none of its callbacks do anything here.
        binding.pbClips.setOverTimeClickListener(object : ClipsProgressView.OverTimeClickListener {
            override fun overTime() {
            }

            override fun noEnoughTime() {
            }

            override fun isArriveCountDown() {
            }

        })

        binding.btnCloseCamera.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Places the minimum-length mark on the circular indicator as an angle. The *100/100 cancels,
     * so angle = 360 × 5000 / max; for 15000 that is 120, passed as 30 after the -90 offset. The
     * 5000 is a literal, so changing minTime does not move this mark.
     */
    fun updateMinRecordIndicator() {
        val ratio = 5000f / maxTime[maxTimeIndex]
        val angle = 360 * (ratio * 100) / 100
        binding.indicatorMinRecord.setMinRecord(angle - 90)
    }

    /**
     * Asks before dropping all clips. Confirming empties and nulls the list, zeroes
     * currentDuration and refreshes the record button, then reports true to the caller; cancelling
     * reports false.
     */
    fun confirmVideoDelete(title: String, dismissAfterDecided: (Boolean) -> Unit) {
        Widgets.showCustomDialog(this,
            title,
            "Jika hapus video, konten yang tertaut di video juga bakal hilang.",
            "Ya, hapus",
            "Batal",
            true,
            object : AlertDialogInterface {
                override fun onPositiveButtonClicked() {
                    mediaCreator?.videoList?.clear()
                    mediaCreator?.videoList = null
                    mediaCreator?.currentDuration = 0

                    invalidateBtnRecord()

                    dismissAfterDecided.invoke(true)
                }

                override fun onNegativeButtonClicked() {
                    dismissAfterDecided.invoke(false)
                }

            })
    }

    /**
     * Opens the picker for a single video with images and the in-picker camera disabled; the
     * result arrives in onActivityResult under request code 123.
     */
    fun openFilePicker() {
        FilePickerBuilder.instance
            .setMaxCount(1)
            .setActivityTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            .enableVideoPicker(true)
            .enableImagePicker(false)
            .setActivityTitle("Pilih Video")
            .enableCameraSupport(false)
            .tipsText(null)
            .pickPhoto(this, 123)
    }

    /**
     * Handles two results: the gallery pick (123) and the return from FinalPreviewActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            123 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val photoPaths: ArrayList<String?> = ArrayList()
                    // The !! makes a RESULT_OK intent without "SELECTED_PHOTOS" throw.
                    photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS")!!)

                    if (photoPaths.size > 0) {
                        // Accepted when the MIME type contains "video/" or the extension is mp4 or
                        // mov; anything else is ignored without a message.
                        if (!Utility.getMimeType(this, photoPaths[0]!!).contains("video/") && File(photoPaths[0]!!).extension.lowercase() != "mp4" && File(photoPaths[0]!!).extension.lowercase() != "mov") return

                        // Marked so the clip can be discarded when the preview returns;
                        // processVideo with true then sends it to the preview.
                        fromPick = true
                        processVideo(photoPaths[0]!!, true)
                    }

                }
            }
            // On success the result is forwarded and this screen closes. In every case a
            // gallery-picked clip is cleared, so recording restarts from empty.
            FinalPreviewActivity.REQ_CODE -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                }

                if (fromPick) {
                    fromPick = false
                    mediaCreator?.videoList?.clear()
                    mediaCreator?.videoList = null
                    mediaCreator?.currentDuration = 0

                    invalidateBtnRecord()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With recorded content, back first asks to delete it. Confirming zeroes currentDuration, so
     * the re-entrant onBackPressed then reaches super and leaves.
     */
    override fun onBackPressed() {
        if (mediaCreator?.currentDuration!! > 0) {
            confirmVideoDelete("Hapus video?") {
                if (it) onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Binds preview plus either the photo or the video use case to the given lens, and
     * re-registers every camera-dependent listener. It is called again for each lens switch.
     */
    fun startCamera(
        cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
        cameraType: String = CAMERA_TYPE_PHOTO
    ) {
        // Recomputed on every start; toggleRecording depends on this having run at least once.
        outputDirectory = Utility.getOutputDirectory(this, "Temp")

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The provider future completes asynchronously; the listener body runs on the main
        // executor, so view access inside it is on the UI thread.
        cameraProviderFuture.addListener(
            {
                val cameraProvider: ProcessCameraProvider
                val preview: Preview
                val resolution = Size(720, 1280)

                try {
                    cameraProvider = cameraProviderFuture.get()

                    preview = Preview.Builder().setTargetResolution(resolution).setTargetRotation(
                        Surface.ROTATION_0
                    ).build().also { it2 ->
                        it2.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                    }

                    // Reuses an existing instance so a rebind does not create a new use case.
                    imageCapture =
                        imageCapture ?: ImageCapture.Builder().build()

                    Timber.e("resolution ${resolution.width} ${resolution.height}")

                    // Both preview and video request 720×1280 at ROTATION_0, and the video bit
                    // rate is fixed at 2160 × 960.
                    videoCapture =
                        videoCapture ?: VideoCapture.Builder().setBitRate(2160 * 960).setTargetResolution(resolution).setTargetRotation(
                            Surface.ROTATION_0
                        ).build()

                } catch (e: ExecutionException) {
                    Toast.makeText(
                        this,
                        "Tidak dapat menggunakan kamera. Pastikan perangkatmu tidak sedang dalam mode \"Jangan Ganggu\" dan coba lagi nanti.",
                        Toast.LENGTH_LONG
                    ).show()
                    return@addListener
                }

                try {
                    // Everything bound earlier is released first so the new lens and use case set
                    // can bind without conflict.
                    cameraProvider.unbindAll()

                    // Only the use case matching cameraType is bound; all calls shown here pass
                    // CAMERA_TYPE_VIDEO, so imageCapture is built but not bound.
                    currentCamera = if (cameraType == CAMERA_TYPE_PHOTO) {
                        cameraProvider.bindToLifecycle(
                            this, cameraSelector, preview, imageCapture
                        )
                    } else {
                        cameraProvider.bindToLifecycle(
                            this, cameraSelector, preview, videoCapture
                        )
                    }

                    // Derived from the selector actually bound, so changeCamera always flips
                    // relative to the live lens.
                    backCamera = cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA

                    // Listeners are set here rather than in initUI, so they exist only after a
                    // successful bind.
                    binding.btnChangeCameraOnPaused.setOnClickListener {
                        changeCamera()
                    }

                    binding.btnRecord.setOnClickListener {
                        toggleRecording()
                    }

                    binding.btnPauseRecord.setOnClickListener {
                        toggleRecording(true)
                    }

                    // Done opens the preview only when the total reaches minTime (5000 ms); for
                    // example 4200 ms shows a toast instead.
                    binding.btnDoneRecord.setOnClickListener {
                        if (mediaCreator?.currentDuration!! >= minTime) {
                            goToPreview()
                        } else {
                            Toast.makeText(this, "Durasi minimum video 5 detik", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    // Removing the last clip needs a confirmation. Nothing happens while the list
                    // is null, that is before any clip was accepted.
                    binding.btnRemoveLastClip.setOnClickListener {
                        val it = mediaCreator?.videoList
                        it?.apply {
                            Widgets.showCustomDialog(this@CameraActivity,
                                "Hapus klip terakhir?",
                                "",
                                "Hapus",
                                "Pertahankan",
                                true,
                                object : AlertDialogInterface {
                                    override fun onPositiveButtonClicked() {
                                        removeClip(it)
                                    }

                                    override fun onNegativeButtonClicked() {
                                    }

                                })
                        }
                    }

                    // ====================================== CAMERA FOCUS
                    val listener: ScaleGestureDetector.OnScaleGestureListener =
                        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                            // Pinch zoom multiplies the current zoom ratio by the gesture's scale
                            // factor; when no zoom state is available the base ratio is 0f.
                            override fun onScale(detector: ScaleGestureDetector): Boolean {
                                currentCamera?.let { camera ->
                                    val ratio: Float = camera.cameraInfo.zoomState.getValue()
                                        ?.getZoomRatio() ?: 0f

                                    val scale = ratio * detector.scaleFactor
                                    camera.cameraControl.setZoomRatio(scale)
                                }

                                return true
                            }
                        }

                    val scaleGestureDetector = ScaleGestureDetector(this, listener)

                    // Every touch goes to the scale detector first, then a lifted finger triggers
                    // tap-to-focus at that point.
                    binding.viewFinder.setOnTouchListener { view, event ->
                        scaleGestureDetector.onTouchEvent(event)

                        when (event.action) {
                            // Consuming ACTION_DOWN keeps the stream of events for this gesture
                            // coming, so ACTION_UP is delivered.
                            MotionEvent.ACTION_DOWN -> {
                                true
                            }
                            // The touch coordinates are turned into a metering point by the view
                            // finder's own factory, so they map onto the camera image.
                            MotionEvent.ACTION_UP -> {
                                val factory = binding.viewFinder.meteringPointFactory
                                val point = factory.createPoint(event.x, event.y)

                                val action = FocusMeteringAction.Builder(point).build()
                                currentCamera?.cameraControl?.startFocusAndMetering(action)

                                view.performClick()
                            }
                            else -> false
                        }
                    }

                } catch (exc: Exception) {
                    Timber.e(exc)
                    Toast.makeText(
                        this,
                        "Tidak dapat menggunakan kamera. Pastikan perangkatmu tidak sedang dalam mode \"Jangan Ganggu\" dan coba lagi nanti.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }, ContextCompat.getMainExecutor(this)
        )

        // Shows the newest gallery image or video as the thumbnail of the pick button; any failure
        // here is ignored.
        try {
            if (!isDestroyed) {
                Glide.with(binding.btnPickFromFiles)
                    .load(File(fetchGalleryImages(cameraType)))
                    .apply(
                        RequestOptions.centerCropTransform().placeholder(R.drawable.ic_round_image_24)
                    )
                    .into(binding.btnPickFromFiles)
            }
        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Returns the file path (DATA column, index 1) of the most recent image or video by
     * DATE_TAKEN. It returns an empty string when the query yields no row or throws.
     */
    fun fetchGalleryImages(cameraType: String): String {
        try {
            // CAMERA_TYPE_VIDEO queries the video store and any other value queries images; both
            // request the same five columns in the same order.
            val cursor = if (cameraType == CAMERA_TYPE_VIDEO) {
                val columns = arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.MIME_TYPE
                )

                contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    columns,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC"
                )
            } else {
                val columns = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.MIME_TYPE
                )

                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC"
                )
            }

            // use closes the cursor, including on the early return of the first row's path.
            cursor?.use {
            if (cursor?.moveToFirst() == true) {
                Timber.e("oee ${cursor?.getString(1)}")
                val path = cursor?.getString(1)
                return path!!
            }
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }
        return ""
    }

    /**
     * Undoes the last clip: its duration leaves the total, its indicator segment is cleared and it
     * is removed from the list. When the list empties, the pre-recording controls come back.
     */
    fun removeClip(it: ArrayList<MediaVideo>) {
        FirebaseHelper.sendAnalyticsEvent(this, "eatline_remove_video_clip", emptyMap())

        mediaCreator?.apply {
            currentDuration -= it[it.lastIndex].duration
        }

        // The indicator is cleared with the index taken before the removal, so it refers to the
        // clip being removed.
        binding.indicatorMinRecord.clearLastIndicator(it.lastIndex)

        it.removeAt(it.lastIndex)

        // Clamps the total at zero so the progress views and button checks never see a negative
        // value.
        if (mediaCreator?.currentDuration!! < 0) {
            mediaCreator?.currentDuration = 0
        }

        if (mediaCreator?.currentDuration!! <= 0) {
            binding.btnDoneRecord.hide()
        }

        binding.pbClips.setProgress(mediaCreator?.currentDuration!!.toInt())
        binding.cpiProgress.setProgress(mediaCreator?.currentDuration!!.toInt())

        // With no clips left, the timer choice and gallery picker become available again, as they
        // were before recording.
        if (it.size == 0) {
            binding.btnRemoveLastClip.visibility = View.GONE
            binding.btnDoneRecord.hide()
            binding.layoutDoneTimer.visibility = View.VISIBLE
            binding.layoutPickFile.visibility = View.VISIBLE
        }

        if (binding.pbClips != null) {
            binding.pbClips.invalidate()
        }

        binding.pbClips.setShowEnouchTime(false)

        invalidateBtnRecord()
    }

    /**
     * Switches to video mode on the back lens; this is how initUI starts the camera.
     */
    fun activateVideoCreation() {
        currentCameraMode = CAMERA_TYPE_VIDEO
        backCamera = true

        startCamera(cameraType = CAMERA_TYPE_VIDEO)
    }

    /**
     * Starts a clip when idle and stops it when recording. The pause button passes true, which
     * blocks stopping within the last second.
     */
    fun toggleRecording(pausedIntentionally: Boolean = false) {
        // Nothing happens until startCamera has built the video use case.
        val videoCapture = videoCapture ?: return

        // A visible record button means idle, so this branch starts a new clip; the other branch
        // stops the running one.
        if (binding.btnRecord.isShown) {

            FirebaseHelper.sendAnalyticsEvent(this, "eatline_start_record_video", emptyMap())

            binding.btnRecord.hide()
            binding.layoutPickFile.visibility = View.GONE
            binding.btnRemoveLastClip.visibility = View.GONE
            binding.layoutDoneTimer.visibility = View.GONE

            // Each clip gets a unique name from the millisecond timestamp pattern, so clips do not
            // overwrite each other.
            val photoFile = File(
                outputDirectory,
                SimpleDateFormat(
                    FILENAME_FORMAT, Locale.US
                ).format(System.currentTimeMillis()) + ".mp4"
            )

            val outputOptions = VideoCapture.OutputFileOptions.Builder(photoFile).build()

            videoCapture.startRecording(outputOptions,
                ContextCompat.getMainExecutor(this),
                object : VideoCapture.OnVideoSavedCallback {
                    // Saving completes after stopRecording. The file then goes through
                    // processVideo without immediate preview, which appends it if it lasts at
                    // least 1000 ms.
                    override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                        val savedUri = Uri.fromFile(photoFile)
                        Timber.d("Video Record succeeded: $savedUri")
                        processVideo(savedUri.path!!, false)
                    }

                    // On failure the record button returns and both progress views are reset to
                    // the stored total.
                    override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                        Timber.e("onError ${cause} ${message}")
                        showRecordButton()
                        failedVideo()
                    }
                })

            countDownTimer?.cancel()
            // Runs for the remaining budget and ticks every 100 ms; for example, max 30000 with
            // 12000 recorded gives 18000 ms.
            countDownTimer =
                object : CountDownTimer(maxTime[maxTimeIndex] - mediaCreator.currentDuration, 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Elapsed time = max + 80 − remaining, which includes the earlier clips.
                        // The first value is whole minutes and the second is seconds within the
                        // minute. With max 15000 and 11000 remaining, 4080 ms gives "00:04".
                        val second =
                            (maxTime[maxTimeIndex].plus(80) - millisUntilFinished) / 1000 / 60
                        val mSecond =
                            (maxTime[maxTimeIndex].plus(80) - millisUntilFinished) / 1000 % 60

                        // pad single digits with a leading zero
                        val secondText = if (second.toString().length == 1) "0$second" else second.toString()
                        val mSecondText =
                            if (mSecond.toString().length == 1) "0$mSecond" else mSecond.toString()

                        binding.pbClips.setProgress((maxTime[maxTimeIndex] - millisUntilFinished).toInt())
                        binding.cpiProgress.setProgress((maxTime[maxTimeIndex] - millisUntilFinished).toInt())

                        binding.tvTimer.text = "$secondText:$mSecondText"
                    }

                    // When the budget runs out, a toast is shown and recording stops through
                    // toggleRecording, but only if it is still running.
                    override fun onFinish() {
                        runOnUiThread {
                            try {
                                Toast.makeText(
                                    this@CameraActivity,
                                    "Kamu sudah mencapai batas waktu maksimum",
                                    Toast.LENGTH_LONG
                                ).show()

                                if (!binding.btnRecord.isShown) {
                                    Timber.e("call recordVideo from timer")
                                    toggleRecording()
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }.apply {
                    start()
                }

            Timber.e("start to ${mediaCreator.audio?.startTime ?: 0} ${mediaCreator.currentDuration}")

            // Audio resumes at the offset matching the recorded total, so the sound continues
            // across clips.
            playAudio()

            binding.btnPauseRecord.show()
            binding.btnDoneRecord.hide()

            binding.pbClips.start()
            binding.tvTimer.visibility = View.VISIBLE
        } else {
            // A stop from any source other than the pause button always goes through. A pause tap
            // goes through only if more than 1000 ms remain on the progress bar; with max 15000
            // and progress 14500 the tap is ignored and the timer ends the clip.
            if (!pausedIntentionally || (pausedIntentionally && maxTime[maxTimeIndex] - binding.pbClips.progress > 1000)) {
                FirebaseHelper.sendAnalyticsEvent(this, "eatline_stop_record_video", mapOf("via" to if (pausedIntentionally) "tap_pause" else "other"))
                cancelVideoTimer(videoCapture)
            }
        }
    }

    /**
     * Stops the current clip: timer, progress animation and audio halt, the pause button hides,
     * and stopRecording leads to the saved or error callback.
     */
    @SuppressLint("RestrictedApi")
    fun cancelVideoTimer(videoRecord: VideoCapture?) {
        Timber.e("cancelVideoTimer")

        countDownTimer?.cancel()

        Timber.e("timer cancelled")

        binding.pbClips.stop()

        Timber.e("progress stopped")

        pauseAudio()

        Timber.e("audio paused")

        binding.btnPauseRecord.hide()

        Timber.e("btn pause hidden")

        // The file is handed over later through onVideoSaved, not in this method.
        videoRecord?.stopRecording()

        Timber.e("recording stopped")

    }

    /**
     * Validates a video file and appends it as a clip. With previewImmediately (a gallery or
     * launch path) it needs at least minTime and opens the preview; a recorded clip needs 1000 ms
     * and stays on this screen.
     */
    fun processVideo(path: String, previewImmediately: Boolean = false) {
        // A missing file gets the same snackbar and reset as a failed read, and nothing is added.
        if (!File(path).exists()) {
            Widgets.showSnackBar(
                binding.layoutCreativity,
                "Video tidak dapat diproses. Silakan pindah lokasi file atau coba video lainnya!"
            )
            showRecordButton()
            failedVideo()
            return
        }

        // Released in finally, whether metadata reading succeeds or fails.
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(path)
            val duration =
                (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))!!.toLong()

            // Any missing duration, rotation, width or height value throws through !!, and the
            // catch below shows the error snackbar.
            val rotation = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))!!.toInt()
            var width = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))!!.toInt()
            var height = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))!!.toInt()

            Timber.e("check validity previewImmediately $previewImmediately duration $duration minTime $minTime")
            // For example, a recorded clip of 800 ms is dropped, a picked video of 4000 ms is
            // refused, and a picked video of 6000 ms is accepted.
            if ((previewImmediately && duration >= minTime) || (!previewImmediately && duration >= 1000)) {
                if (mediaCreator.videoList == null) {
                    mediaCreator.videoList = arrayListOf()
                }

                // The clip covers its whole length (endTime = duration) and keeps its path, size
                // and rotation.
                val videoModel = MediaVideo().apply {
                    this.duration = duration
                    this.endTime = duration
                    this.uri = path
                    this.width = width
                    this.height = height
                    this.rotation = rotation
                }
                mediaCreator.videoList?.add(videoModel)
                // The total grows by the clip's length; the timer budget, the record button and
                // Done all use this value.
                mediaCreator.currentDuration += videoModel.duration

                addPauseIndicator(videoModel)

                // A direct video opens the preview at once; a recorded clip instead refreshes the
                // remove, record and done controls.
                if (previewImmediately) {
                    showRecordButton()
                    goToPreview(previewImmediately)
                } else {
                    if (mediaCreator.currentDuration > 0) {
                        binding.layoutPickFile.visibility = View.GONE
                        Timber.e("btn pick hidden")

                        invalidateHaveClip()
                        invalidateBtnRecord()
                        invalidateDone()
                        showRecordButton()
                    }
                }
            } else {

                // A rejected clip leaves the total unchanged and puts the progress views back to
                // it, discarding any progress from the failed recording.
                failedVideo()

                if (mediaCreator.currentDuration > 0) {
                    invalidateHaveClip()
                }
                invalidateDone()
                showRecordButton()

                if (previewImmediately) {
                    Widgets.showSnackBar(
                        binding.layoutCreativity, "Durasi minimum video 5 detik"
                    )
                }
            }

        } catch (e: Exception) {
            Widgets.showSnackBar(
                binding.layoutCreativity,
                "Video tidak dapat diproses. Silakan pindah lokasi file atau coba video lainnya!"
            )
            showRecordButton()
            failedVideo()
            e.printStackTrace()
        } finally {
            retriever.release()
        }
    }

    /**
     * Resets both progress views to the stored total.
     */
    fun failedVideo() {
        binding.pbClips.setProgress(mediaCreator.currentDuration.toInt())
        binding.cpiProgress.setProgress(mediaCreator.currentDuration.toInt())
    }

    /**
     * Recording is allowed only with more than 1000 ms of budget left. With max 15000 and 14200
     * recorded, 14200 < 14000 is false, so the button is disabled.
     */
    fun invalidateBtnRecord() {
        binding.btnRecord.isEnabled =
            mediaCreator.currentDuration < maxTime[maxTimeIndex] - 1000
        binding.tvTimer.visibility = View.GONE

        Timber.e("btn record is enabled ${binding.btnRecord.isEnabled}")
    }

    /**
     * Shows Done and the timer text once any duration is recorded; it never hides them.
     */
    fun invalidateDone() {
        if (mediaCreator?.currentDuration!! > 0) {
            binding.btnDoneRecord.show()
            binding.tvTimer.visibility = View.VISIBLE
        }

        Timber.e("btn done is shown ${binding.btnDoneRecord.isShown}")
    }

    fun invalidateHaveClip() {
        binding.btnRemoveLastClip.visibility = View.VISIBLE
        Timber.e("btn remove last clip shown")
    }

    /**
     * Rebinds to the opposite lens in video mode. The front lens unchecks and hides the torch
     * toggle, and the back lens shows it again.
     */
    fun changeCamera() {
        if (backCamera) {
            FirebaseHelper.sendAnalyticsEvent(this, "eatline_toggle_camera", mapOf("status" to "pick_front"))

            binding.cbUseFlashLight.isChecked = false
            binding.cbUseFlashLight.visibility = View.GONE

            startCamera(CameraSelector.DEFAULT_FRONT_CAMERA, CAMERA_TYPE_VIDEO)
        } else {
            FirebaseHelper.sendAnalyticsEvent(this, "eatline_toggle_camera", mapOf("status" to "pick_back"))

            binding.cbUseFlashLight.visibility = View.VISIBLE

            startCamera(CameraSelector.DEFAULT_BACK_CAMERA, CAMERA_TYPE_VIDEO)
        }
    }

    /**
     * Adds a pause mark for the clip's length, scaled against the currently selected maximum.
     */
    fun addPauseIndicator(
        mediaModel: MediaVideo
    ) {
        binding.indicatorMinRecord.createIndicatorPause(mediaModel, maxTime[maxTimeIndex])
    }

    /**
     * Labels the button in seconds (60, 30 or 15) and gives each index its own dashed background.
     */
    fun changeTimeMax() {
        binding.btnMaxTime.text = "${(maxTime[maxTimeIndex] / 1000).toInt()}"
        when (maxTimeIndex) {
            0 -> {
                binding.btnMaxTime.background = AppCompatResources.getDrawable(
                    this@CameraActivity, R.drawable.bg_dashed_stroke
                )
            }
            1 -> {
                binding.btnMaxTime.background = AppCompatResources.getDrawable(
                    this@CameraActivity, R.drawable.bg_dashed_stroke_2
                )
            }
            else -> {
                binding.btnMaxTime.background = AppCompatResources.getDrawable(
                    this@CameraActivity, R.drawable.bg_dashed_stroke_3
                )
            }
        }
    }

    /**
     * Exceptions from the player are swallowed, so stopping a clip never fails because of audio.
     */
    fun pauseAudio() {
        try {
            mediaPlayer?.pause()
        } catch (e: Exception) {

        }
    }

    /**
     * Seeks to the audio start time plus the recorded total before starting; for example, 2000 +
     * 6000 gives 8000 ms. Errors are ignored.
     */
    fun playAudio() {
        try {
            mediaPlayer?.seekTo(((mediaCreator.audio?.startTime ?: 0L) + mediaCreator.currentDuration).toInt())
            mediaPlayer?.start()
        } catch (e: Exception) {

        }
    }

    /**
     * Opens FinalPreviewActivity with the clips, the total duration and the launch extras; the
     * result comes back under FinalPreviewActivity.REQ_CODE.
     */
    fun goToPreview(isFromGallery: Boolean = false) {
        val intent = Intent(this, FinalPreviewActivity::class.java)

        val idOrder = getIntent().getIntExtra("id_order", 0)
        val idReview = getIntent().getIntExtra("id_review", 0)

        intent.apply {
            putExtra("current_duration", mediaCreator.currentDuration)
            putExtra("videos", mediaCreator.videoList)
            // Parcelable extras are read with the typed getter on API 33 and later, and with the
            // untyped getter plus a safe cast below that.
            putExtra("merchant", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getIntent().getParcelableExtra("merchant", MerchantModel::class.java) else getIntent().getParcelableExtra<Parcelable>("merchant") as? MerchantModel)
            putExtra("related_menu", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getIntent().getParcelableArrayListExtra("related_menu", RelatedMenu::class.java) else getIntent().getParcelableArrayListExtra<RelatedMenu>("related_menu"))
            // Post type is 1 when a positive id_order was supplied, otherwise 2.
            putExtra(
                "post_type",
                if (idOrder > 0) {
                    1
                } else {
                    2
                }
            )
            putExtra("id_order", idOrder)
            putExtra("id_review", idReview)
            if (getIntent().hasExtra("hashtag") && getIntent().getStringExtra("hashtag") != null) putExtra("hashtag", getIntent().getStringExtra("hashtag"))
            if (isFromGallery) putExtra("fromGallery", true)
            if (getIntent().hasExtra("selected_sound")) putExtra("selected_sound", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getIntent().getParcelableExtra("selected_sound", MediaSound::class.java) else getIntent().getParcelableExtra<Parcelable>("selected_sound") as? MediaSound)
        }

        startActivityForResult(intent, FinalPreviewActivity.REQ_CODE)
    }

    fun showRecordButton() {
        binding.btnRecord.show()
        Timber.e("btn record shown")
    }

    /**
     * Leaving the screen always stops the timer, the audio and any running clip, so a recording
     * does not continue in the background.
     */
    @SuppressLint("RestrictedApi")
    override fun onPause() {
        cancelVideoTimer(videoCapture)

        super.onPause()
    }

    /**
     * Passes the shared MediaCreator to the progress view each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()

        binding.pbClips.setData(mediaCreator)
    }

    /**
     * The player is released and cleared before the activity is torn down.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null

        super.onDestroy()
    }

    companion object {
        /**
         * Pattern for clip file names, down to milliseconds, used with Locale.US.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"

        /**
         * Mode values compared by startCamera and fetchGalleryImages; any value other than
         * CAMERA_TYPE_PHOTO binds the video use case.
         */
        const val CAMERA_TYPE_PHOTO = "PHOTO"
        const val CAMERA_TYPE_VIDEO = "VIDEO"

        const val REQ_CODE = 10010

        /**
         * Factory overloads set the extras read by this activity: merchant, hashtag, path,
         * related_menu, id_order, id_review and selected_sound.
         */
        fun createIntent(context: Context) = Intent(context, CameraActivity::class.java)

        fun createIntent(context: Context, merchant: MerchantModel? = null) = Intent(context, CameraActivity::class.java).apply {
            putExtra("merchant", merchant)
        }

        fun createIntent(context: Context, hashtag: String, merchant: MerchantModel? = null) = Intent(context, CameraActivity::class.java).apply {
            putExtra("hashtag", hashtag)
            if (merchant != null) putExtra("merchant", merchant)
        }

        fun createIntent(context: Context, path: String) = Intent(context, CameraActivity::class.java).apply {
            putExtra("path", path)
        }

        fun createIntent(context: Context, merchant: MerchantModel, relatedMenus: ArrayList<RelatedMenu>) = Intent(context, CameraActivity::class.java).apply {
            putExtra("merchant", merchant)
            putParcelableArrayListExtra("related_menu", relatedMenus)
        }

        fun createIntent(context: Context, merchant: MerchantModel, relatedMenus: ArrayList<RelatedMenu>, id_order: Int, id_review: Int) = Intent(context, CameraActivity::class.java).apply {
            putExtra("merchant", merchant)
            putParcelableArrayListExtra("related_menu", relatedMenus)
            putExtra("id_order", id_order)
            putExtra("id_review", id_review)
        }

        /**
         * Wraps the chosen sound as a MediaSound covering its full length, from 0 to the given
         * duration, and passes it as "selected_sound".
         */
        fun createIntent(context: Context, soundId: Int, soundURI: String, duration: Long, merchant: MerchantModel? = null) = Intent(context, CameraActivity::class.java).apply {
            val mediaSound = MediaSound().apply {
                this.serverId = soundId.toString()
                this.uri = soundURI
                this.duration = duration
                this.startTime = 0
                this.endTime = duration
            }

            putExtra("selected_sound", mediaSound)
            if (merchant != null) putExtra("merchant", merchant)
        }
    }
}
