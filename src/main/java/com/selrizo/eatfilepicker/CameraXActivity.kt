/*
 * Shows a CameraX preview and captures one photo into a temporary JPEG under the cache directory,
 * then returns the file path to the caller. onCreate reads the intent extras to choose the front
 * or back camera. startCamera waits for the ProcessCameraProvider on the main thread, and
 * bindCameraUseCases then binds a preview and an ImageCapture to this activity's lifecycle. The
 * switch button rebinds with the other camera. takePhoto writes into the file created in onCreate,
 * and on success sets RESULT_OK with that path under KEY_RESULT_FILE and finishes. Between onStart
 * and onStop an orientation listener keeps the capture's target rotation current.
 */
package com.selrizo.eatfilepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.selrizo.eatfilepicker.databinding.ActivityCameraXBinding
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.google.common.util.concurrent.ListenableFuture

import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraXActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCameraXBinding
    /**
     * Null until a binding succeeds and again after a failed one, so takePhoto and the rotation
     * listener do nothing while it is null.
     */
    var imageCapture: ImageCapture? = null
    var camera: Camera? = null
    lateinit var outputDirectory: File
    lateinit var cameraExecutor: ExecutorService
    /**
     * Recomputed on every bind, and it decides which camera the switch button selects next.
     */
    var isBackCamera = true
    /**
     * Lazy, so the listener is first built in onStart, when the activity is already a usable
     * context.
     */
    private val orientationEventListener by lazy { OrientationListener(this) }

    inner class OrientationListener(private val activity: CameraXActivity) : OrientationEventListener(activity) {

        override fun onOrientationChanged(orientation: Int) {
            // -1 is OrientationEventListener's unknown value, reported for example when the device
            // lies flat; the last rotation is kept.
            if (orientation == -1) return

            // Maps sensor degrees to display rotation in the opposite direction: a reading of 90
            // falls in 45 until 135 and gives ROTATION_270, while readings from 315 to 359 and
            // from 0 to 44 give ROTATION_0.
            val rotation = when (orientation) {
                in 45 until 135 -> Surface.ROTATION_270
                in 135 until 225 -> Surface.ROTATION_180
                in 225 until 315 -> Surface.ROTATION_90
                else -> Surface.ROTATION_0
            }

            // Only the capture use case is rotated, and the preview is left as bound.
            activity.imageCapture?.targetRotation = rotation
        }
    }

    private fun CameraXActivity.onBackClick(view: View) {
        onBackPressed()
    }

    private fun CameraXActivity.onFlashlightToggled(isChecked: Boolean) {
        camera?.cameraControl?.enableTorch(isChecked)
    }

    private fun CameraXActivity.onCaptureClick(view: View) {
        takePhoto()
    }

    private fun CameraXActivity.bindCameraUseCases(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        activity: CameraXActivity,
        cameraSelector: CameraSelector
    ) {
        // get() does not block here, because this runs from the future's completion listener.
        val cameraProvider = cameraProviderFuture.get()

        val preview = Preview.Builder()
            .build()
            .apply {
                setSurfaceProvider(activity.binding.viewFinder.surfaceProvider)
            }

        // A new Preview and ImageCapture are built on every call, so a camera switch replaces the
        // earlier use cases.
        imageCapture = ImageCapture.Builder().build()
        try {
            // Releases the previous binding first, so switching cameras rebinds cleanly instead of
            // stacking use cases.
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(
                activity, cameraSelector, preview, imageCapture
            )
            // Only DEFAULT_BACK_CAMERA counts as back, and any other selector is treated as front.
            activity.isBackCamera = cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA
            activity.binding.ivChangeCamera.setOnClickListener {
                onSwitchCameraClick(activity, it)
            }
        } catch (exc: Exception) {
            // Clearing both fields turns later capture, torch and rotation calls into no-ops.
            imageCapture = null
            camera = null
            Log.e("CameraXActivity", "Camera binding failed", exc)
            Toast.makeText(activity, "Kamera tidak dapat digunakan", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * DEFAULT_FRONT_CAMERA when the back camera is current, otherwise startCamera's default, which
     * is the back camera.
     */
    private fun CameraXActivity.onSwitchCameraClick(activity: CameraXActivity, view: View) {
        if (activity.isBackCamera) {
            activity.startCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
        } else {
            activity.startCamera()
        }
    }

    private fun createOutputFile(): File {
        // The folder is named after the app and created under cacheDir if absent.
        val output: File = File(
            cacheDir,
            CommunicationValueManager.getInstance().appName
        )
        if (!output.exists()) {
            output.mkdirs()
        }
        val name: String = CommunicationValueManager.getInstance().appName.lowercase(
            Locale.ROOT
        )
        // createTempFile inserts random digits before ".jpg". For an app name "Eatline" the result
        // looks like cacheDir/Eatline/eatline_tmp_<millis><digits>.jpg. It throws IOException if
        // the folder cannot be used.
        return File.createTempFile(name + "_tmp_" + System.currentTimeMillis(), ".jpg", output)
    }

    /**
     * Returns at once, and binding happens later on the main thread once the provider is ready.
     */
    fun startCamera(cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA): Unit {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            { bindCameraUseCases(cameraProviderFuture, this, cameraSelector) },
            ContextCompat.getMainExecutor(this)
        )
    }

    fun takePhoto() {
        val imageCapture = imageCapture ?: return
        val outputFileOptions =
            ImageCapture.OutputFileOptions.Builder(outputDirectory).build()
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e("CameraXActivity", "Photo capture failed: ${exc.message}", exc)
                    Toast.makeText(this@CameraXActivity, "Gagal mengambil foto", Toast.LENGTH_SHORT).show()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // The path comes from the file given to the capture options, not from the
                    // callback's results.
                    val path = Uri.fromFile(outputDirectory)
                    "Photo capture succeeded: $path"

                    val resultIntent = Intent().apply { putExtra(KEY_RESULT_FILE, path.path) }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraXBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLightStatusBar()
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        // A missing extra means the back camera.
        val isFront = intent.getBooleanExtra(IS_FRONT, false)
        val imageUrl = intent.getStringExtra(KEY_IMAGE_TW)
        val cameraSelector = if (isFront) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        startCamera(cameraSelector)
        binding.cbFlashlight.setOnCheckedChangeListener { buttonView, isChecked ->
            onFlashlightToggled(isChecked)
        }
        binding.btnCapture.setOnClickListener {
            onCaptureClick(it)
        }
        // Runs after startCamera but before any capture, because click events cannot arrive until
        // onCreate has returned on the main thread.
        outputDirectory = createOutputFile()
        cameraExecutor = Executors.newSingleThreadExecutor()
        if (!imageUrl.isNullOrEmpty()) {
            binding.twImage.loadImageFromUrl(imageUrl) { _, isLoaded ->
                if (isLoaded) {
                    val vto = binding.rootView.viewTreeObserver
                    // The listener is never removed, so it runs on every layout pass. With a root
                    // height of 2000 and an image height of 1200, each overlay gets (2000 - 1200)
                    // / 2 = 400 px, which leaves the image band centred.
                    vto.addOnGlobalLayoutListener {
                        val height = binding.rootView.height
                        val imageHeight = binding.twImage.height
                        val ivHeight = (height - imageHeight) / 2
                        with(binding.topOverlay) {
                            layoutParams.height = ivHeight
                            requestLayout()
                        }
                        with(binding.bottomOverlay) {
                            layoutParams.height = ivHeight
                            requestLayout()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onStart() {
        super.onStart()
        // Orientation updates are only received while the activity is visible.
        orientationEventListener.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationEventListener.disable()
    }

    fun setLightStatusBar() {
        // API 30 and above uses the insets controller, API 26 to 29 also lightens the navigation
        // bar, API 23 to 25 lightens only the status bar, and older versions are left unchanged.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                window.insetsController?.setSystemBarsAppearance(
                    APPEARANCE_LIGHT_STATUS_BARS,
                    APPEARANCE_LIGHT_STATUS_BARS
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Intent extra keys: two are read in onCreate and KEY_RESULT_FILE carries the photo path back
     * in the result.
     */
    companion object {
        const val IS_FRONT = "is_front"
        const val KEY_IMAGE_TW = "KEY_IMAGE_TW"
        const val KEY_RESULT_FILE = "KEY_RESULT_FILE"
    }
}
