/*
 * Runs a CameraX barcode scan screen that returns a decoded value to the previous navigation
 * entry, from either the live camera or a picked gallery image. Setup flows from onViewCreated
 * through initCamera into setupUI, which waits for the view model's camera provider and then calls
 * bindCamera to attach a preview and an analysis use case. Each frame goes through the current
 * imageProcessor, whose callback stores the raw value under rawQrcode in the previous back stack
 * entry's SavedStateHandle and navigates up. A picked image is kept in imageUri and decoded by
 * scanUploadedImage, which is retried on resume, on first layout and after the error dialog,
 * because it needs a laid-out size first.
 */
package com.selrizo.lorneto.ui.nft

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.stateTransactionLottie
import com.selrizo.lorneto.databinding.FragmentScanQrCodeBinding
import com.selrizo.lorneto.scanner.BarcodeScannerProcessor
import com.selrizo.lorneto.scanner.BitmapUtils
import com.selrizo.lorneto.scanner.CameraXViewModel
import com.selrizo.lorneto.scanner.GraphicOverlay
import com.selrizo.lorneto.scanner.VisionImageProcessor
import com.selrizo.lorneto.utils.Transaction
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ScanQrCodeFragment : BaseFragment() {

    private lateinit var binding: FragmentScanQrCodeBinding
    private lateinit var viewModel: CameraXViewModel

    private var previewView: PreviewView? = null

    private var graphicOverlay: GraphicOverlay? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Replaced by both startScanner and bindAnalysis, each stopping the previous one first; the
     * analyzer reads this field per frame, so whichever ran last handles results.
     */
    private var imageProcessor: VisionImageProcessor? = null
    /**
     * Set true when analysis is bound, so only the first frame afterwards sizes the overlay.
     */
    private var needsImageSourceInfo = false
    private var cameraSelector: CameraSelector? = null
    /**
     * Content URI from the picker; it is not cleared after a decode, so each resume decodes the
     * same image again until an IOException clears it.
     */
    private var imageUri: Uri? = null

    /**
     * Root view size from the first global layout; it is 0 until then, which scanUploadedImage
     * treats as not ready in w:screen mode.
     */
    private var previewWidth = 0
    private var previewHeight = 0
    private var isLandscape = false

    private var selectedMode = "Barcode Scanning"
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Selects the box that targetSize gives for gallery images; w:original skips scaling.
     */
    private var sizeMode = "w:screen"
    /**
     * flashMode drives the ImageCapture flash setting and flashOn drives the torch in bindPreview;
     * the flashlight button toggles both together.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    private var flashOn = false

    /**
     * Counts unread results from the bindAnalysis callback; the dialog opens only while the count
     * is below 2, and the dialog's retry resets it to 0.
     */
    private var scanFailCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this)[CameraXViewModel::class.java]
        binding = FragmentScanQrCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCamera(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Creates a fresh processor, stopping any earlier one, then retries decoding a picked
        // image, which returns at once if none is pending.
        startScanner()
        scanUploadedImage()
    }

    override fun onPause() {
        super.onPause()
        // Stops the current processor; onResume creates a new one through startScanner.
        imageProcessor?.run {
            this.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        imageProcessor?.run {
            this.stop()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Success decodes the stored imageUri again; any other result rebinds the camera that
            // the upload button unbound.
            1001 -> {
                when (resultCode) {
                    RESULT_OK -> scanUploadedImage()
                    else -> bindCamera()
                }

            }
            // 1002 is the request code pickImage uses; on success the picked URI is stored before
            // decoding, otherwise the live camera is rebound.
            1002 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        imageUri = data!!.data
                        scanUploadedImage()
                    }
                    else -> bindCamera()
                }

            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setupUI() {
        // When baseActivity is null, nothing below is wired, so the camera, the buttons and back
        // handling all stay unset.
        baseActivity?.let{mActivity->
            stateTransactionLottie(mActivity, binding.lavStateOrder, Transaction.SCANNER_QRCODE.value)

            previewView = binding.previewView
            graphicOverlay = binding.graphicOverlay

            // Each emission of the provider rebinds the camera; a bindCamera call before the first
            // emission does nothing because cameraProvider is still null.
            viewModel.processCameraProvider.observe(viewLifecycleOwner) { provider: ProcessCameraProvider ->
                cameraProvider = provider
                bindCamera()
            }

            isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE


            binding.ivUploadQrcode.setOnClickListener {
                // The camera is released before the picker opens; onActivityResult rebinds it if
                // the user cancels.
                cameraProvider?.run {
                    unbindAll()
                }
                pickImage()

            }


            // Runs once: the listener removes itself, records the root's size as the w:screen
            // target, and retries an image decode that scanUploadedImage skipped while
            // previewWidth was 0.
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                object : OnGlobalLayoutListener {
                    override fun onGlobalLayout() {

                        binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this)

                        previewWidth = binding.root.getWidth()
                        previewHeight = binding.root.getHeight()

                        if ("w:screen" == sizeMode) {
                            scanUploadedImage()
                        }
                    }
                }
            )



            // Disables itself before navigating, so this callback handles a repeated back press
            // only once and later presses fall through to other handlers.
            mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            })

            binding.ivBack.setOnClickListener {
                onBack()
            }

            // Toggles the icon, the ImageCapture flash mode and the torch flag together, then
            // rebinds so bindPreview applies the new torch state.
            binding.ivFlashlightCamera.setOnClickListener {
                if (flashOn) {
                    binding.ivFlashlightCamera.setImageResource(R.drawable.ic_no_flashlight)
                    flashMode = ImageCapture.FLASH_MODE_OFF
                    flashOn = false
                } else {
                    binding.ivFlashlightCamera.setImageResource(R.drawable.ic_flash_light)
                    flashMode = ImageCapture.FLASH_MODE_ON
                    flashOn = true
                }
                bindCamera()
            }
            bindCamera()
        }

    }

    /**
     * Sets onBackCheckoutPayment to true in the previous entry's SavedStateHandle before
     * navigating up; this runs both on a user back and after a successful scan, so the flag is set
     * in both cases.
     */
    private fun onBack() {

        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "onBackCheckoutPayment",true)

        findNavController().navigateUp()
    }

    private fun initCamera(savedInstanceState: Bundle?) {
        // Restores the mode stored under the key selected_model; with no saved state the field's
        // default, Barcode Scanning, is kept.
        savedInstanceState?.let {
            selectedMode = it.getString("selected_model", "Barcode Scanning")
        }

        // The selector is fixed at creation; lensFacing is back-facing here, so analysis frames
        // are treated as unflipped.
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        setupUI()
    }

    /**
     * Unbinds every use case, then binds preview and analysis in that order; with no provider yet
     * it does nothing.
     */
    private fun bindCamera(){
        cameraProvider?.let {
            it.unbindAll()
            bindPreview()
            bindAnalysis()
        }
    }

    /**
     * Rebuilds the analysis use case and its processor; for any mode other than Barcode Scanning,
     * or if creating the processor throws, it returns before binding analysis, which leaves only
     * the preview bound.
     */
    private fun bindAnalysis() {
        if (cameraProvider == null) return

        imageAnalysis?.also {
            cameraProvider?.unbind(it)
        }

        imageProcessor?.stop()
        try {
            imageProcessor = when (selectedMode) {
                "Barcode Scanning" -> {
                    BarcodeScannerProcessor(requireContext(),object : BarcodeScannerProcessor.CallbackInfo{
                        override fun sendingData(barcode: Barcode?) {
                            if (isNotNull(barcode?.rawValue)){
                                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                    "rawQrcode",barcode?.rawValue
                                )
                                onBack()
                            }else{
                                // Example: the first unread result makes the count 1 and opens the
                                // dialog; a second one before the retry makes it 2 and is ignored,
                                // so repeated failures do not stack dialogs.
                                scanFailCount += 1
                                if(scanFailCount < 2){
                                    showScanError()
                                }
                            }

                        }

                        // No action here, unlike the processor built in startScanner, which
                        // restarts scanning on cancel.
                        override fun cancelData() {
                        }

                    }
                    )
                }
                else -> {
                    return
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(), "Can not create image processor: " + e.localizedMessage,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val builder = ImageAnalysis.Builder()
        builder.setTargetAspectRatio(targetAspectRatio)
        builder.setTargetRotation(previewView!!.display.rotation)
        imageAnalysis = builder.build()

        // Set after the new analysis is built, so the first frame it delivers reports its size to
        // the overlay.
        needsImageSourceInfo = true

        // The main executor means frames are analysed on the UI thread, so overlay updates and
        // Toasts need no thread switch.
        imageAnalysis?.setAnalyzer(
            ContextCompat.getMainExecutor(requireContext())
        ) { imageProxy: ImageProxy ->
            if (needsImageSourceInfo) {
                val isImageFlipped = lensFacing == CameraSelector.LENS_FACING_FRONT
                val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                // Frame sizes are swapped for 90 and 270 degrees so the overlay matches the
                // upright image; for example, a 640x480 frame at 90 degrees gives the overlay
                // 480x640.
                if (rotationDegrees == 0 || rotationDegrees == 180) {
                    graphicOverlay!!.setImageSourceInfo(imageProxy.width, imageProxy.height, isImageFlipped)
                } else {
                    graphicOverlay!!.setImageSourceInfo(imageProxy.height, imageProxy.width, isImageFlipped)
                }
                needsImageSourceInfo = false
            }
            try {
                // Reads imageProcessor on each frame, so a processor that startScanner swaps in
                // takes over without rebinding.
                imageProcessor!!.processImageProxy(imageProxy, graphicOverlay)
            } catch (e: MlKitException) {
                Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }

        // Bound in a separate call from bindPreview; both calls use this fragment as the lifecycle
        // owner and the same selector.
        cameraProvider!!.bindToLifecycle(/* lifecycleOwner= */this, cameraSelector!!, imageAnalysis!!)
    }

    /**
     * Creates a processor without rebinding analysis; its callback shows the dialog on every
     * unread result, and cancelData restarts the processor, retries the uploaded image and rebinds
     * the camera.
     */
    private fun startScanner(){
        try {
            when (selectedMode) {
                "Barcode Scanning" -> {
                    imageProcessor?.stop()
                    imageProcessor = BarcodeScannerProcessor(requireContext(),object : BarcodeScannerProcessor.CallbackInfo{
                        override fun sendingData(barcode: Barcode?) {
                            if (isNotNull(barcode?.rawValue)){
                                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                    "rawQrcode",barcode?.rawValue
                                )
                                onBack()
                            }else{
                                showScanError()
                            }

                        }

                        override fun cancelData() {
                            startScanner()
                            scanUploadedImage()
                            bindCamera()
                        }

                    }
                    )
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            context?.let {
                Toast.makeText(
                    it, "Can not create image processor: " + e.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun showScanError(){
        // The camera is unbound so no more frames arrive while the dialog is open; the button
        // restores the scanner, retries the picked image and rebinds.
        cameraProvider?.unbindAll()

        dialogAlertOneButton(
            activity = requireActivity(),
            R.drawable.ic_ilus_product_warning,
            title = "Kode QR Promo gak dikenal",
            "Pastiin kode QR Promo jelas dibaca dan merupakan Kode QR Promo dari Tokoria.",
            "Coba Lagi",
            false,
            false
        ) {
            scanFailCount = 0
            startScanner()
            scanUploadedImage()
            bindCamera()
            it.dismiss()
        }
    }

    /**
     * Binds the preview together with an ImageCapture carrying flashMode, then sets the torch from
     * the returned camera: on only when the device has a flash unit and flashOn is true, off
     * otherwise.
     */
    private fun bindPreview() {
        if (cameraProvider == null) return


        preview?.let {
            cameraProvider?.unbind(it)
        }


        val image = ImageCapture.Builder()
            .setFlashMode(flashMode)
            .build()

        val builder = Preview.Builder()
        builder.setTargetAspectRatio(targetAspectRatio)
        builder.setTargetRotation(previewView!!.display.rotation)
        preview = builder.build()
        preview!!.setSurfaceProvider(previewView!!.surfaceProvider)

        val mCamera =  cameraProvider!!.bindToLifecycle(/* lifecycleOwner= */this, cameraSelector!!, preview, image)
        if (mCamera.cameraInfo.hasFlashUnit() && flashOn){
            mCamera.cameraControl.enableTorch(true)
        }else{
            mCamera.cameraControl.enableTorch(false)
        }
    }

    /**
     * Opens a chooser for any image type; the result comes back in onActivityResult with request
     * code 1002.
     */
    private fun pickImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1002)
    }

    /**
     * Returns early when there is no URI, before layout in w:screen mode, or when the bitmap can't
     * be loaded; an IOException clears imageUri so later retries stop.
     */
    private fun scanUploadedImage() {
        if (imageUri == null) {
            return
        }

        try {
            if (sizeMode == "w:screen" && previewWidth == 0) {
                return
            }

            var imageBitmap = BitmapUtils.getBitmapFromContentUri(requireContext().contentResolver, imageUri)
                ?: return

            graphicOverlay!!.clear()
            // Scales the image to fit inside the target box while keeping its aspect, and also
            // upscales smaller images: a 3000x4000 image with a 1080x2000 target gives max(2.78,
            // 2.0) = 2.78 and a 1080x1440 bitmap.
            if(sizeMode != "w:original"){
                val targetedSize = targetSize
                val targetWidth = targetedSize.first
                val maxHeight = targetedSize.second
                val scaleFactor = max(
                    imageBitmap.width.toFloat() / targetWidth.toFloat(),
                    imageBitmap.height.toFloat() / maxHeight.toFloat()
                )
                imageBitmap = Bitmap.createScaledBitmap(
                    imageBitmap,
                    (imageBitmap.width / scaleFactor).toInt(),
                    (imageBitmap.height / scaleFactor).toInt(),
                    true
                )
            }

            // With no processor, the scaled bitmap is dropped; otherwise the overlay takes the
            // bitmap's own size, unflipped.
            if (imageProcessor != null) {
                graphicOverlay!!.setImageSourceInfo(imageBitmap.width, imageBitmap.height, false)
                imageProcessor!!.processBitmap(imageBitmap, graphicOverlay)
            }
        } catch (e: IOException) {
            imageUri = null
        }
    }


    /**
     * Width and height box for gallery images. w:screen uses the laid-out root, and the fixed
     * sizes swap for orientation, so w:640 gives 480x640 in portrait. Any other value throws
     * IllegalStateException, which scanUploadedImage does not catch.
     */
    private val targetSize: Pair<Int, Int>
        get(){
            return when (sizeMode) {
                "w:screen" -> Pair(previewWidth, previewHeight)
                "w:640" -> if (isLandscape) Pair(640, 480) else Pair(480, 640)
                "w:1024" -> if (isLandscape) Pair(1024, 768) else Pair(
                    768,
                    1024
                )
                else -> throw IllegalStateException("Unknown size")
            }
        }

    /**
     * Reads the real metrics of the preview's display; if previewView or its display is null, the
     * metrics stay at zero, giving a NaN ratio, and aspectRatio then reaches its final return.
     */
    private val targetAspectRatio: Int
        get(){
            val displayMetrics = DisplayMetrics()
            previewView?.display?.getRealMetrics(displayMetrics)
            return aspectRatio(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }

    // Both branches resolve to 16:9.
    private fun aspectRatio(width: Int, height: Int): Int {
        // Divides the long side by the short side, so orientation doesn't matter; for example,
        // 1080x2340 gives 2.17, which is 0.83 from 4:3 and 0.39 from 16:9.
        val previewRatio = (max(width, height).toDouble() / min(width, height))
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_16_9
        }
        return AspectRatio.RATIO_16_9
    }

    companion object {
        /**
         * Reference ratios that aspectRatio measures the display's ratio against.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
}
