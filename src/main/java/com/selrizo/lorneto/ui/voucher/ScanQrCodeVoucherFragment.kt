/*
 * Runs a full-screen camera barcode scanner and returns the first decoded value to the previous
 * navigation destination. CameraXViewModel supplies a ProcessCameraProvider. Each time it arrives,
 * rebindUseCases unbinds everything and binds a preview use case, then an analysis use case. Each
 * analysis frame goes through analyzeImage to a BarcodeScannerProcessor. When a non-null raw value
 * is found, its callback writes a JSON map under "rawQrcode" into the previous back stack entry's
 * savedStateHandle and pops this screen. The back button writes the same key with an empty code
 * and isClaim "0". Flash state lives in flashMode and flashOn and takes effect only on the next
 * rebind.
 */
package com.selrizo.lorneto.ui.voucher

import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.FragmentScanQrCodeVoucherBinding
import com.selrizo.lorneto.scanner.BarcodeScannerProcessor
import com.selrizo.lorneto.scanner.BitmapUtils
import com.selrizo.lorneto.scanner.CameraXViewModel
import com.selrizo.lorneto.scanner.GraphicOverlay
import com.selrizo.lorneto.scanner.VisionImageProcessor
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ScanQrCodeVoucherFragment  : BaseFragment() {

	lateinit var binding: FragmentScanQrCodeVoucherBinding
	private lateinit var viewModel: CameraXViewModel
	private var previewView: PreviewView? = null
	private var graphicOverlay: GraphicOverlay? = null

	private var cameraProvider: ProcessCameraProvider? = null
	private var preview: Preview? = null
	private var analysisUseCase: ImageAnalysis? = null
	private var imageProcessor: VisionImageProcessor? = null
	/**
	 * Set true whenever a new analysis use case is built, so the first frame it delivers sizes the
	 * overlay; analyzeImage clears it afterwards.
	 */
	private var needUpdateGraphicOverlayImageSourceInfo = false

	// For still image mode
	private var imageUri: Uri? = null

	/**
	 * Built in onViewCreated from lensFacing; bindPreview and bindImageAnalysis dereference it
	 * with !!, so they rely on onViewCreated having run first.
	 */
	private var cameraSelector: CameraSelector? = null

	/**
	 * Both processor builders act only for this value; any other mode makes bindImageAnalysis
	 * return without binding analysis.
	 */
	private var selectedMode = "Barcode Scanning"
	/**
	 * Read by getTargetSize and processStillImage; "w:screen" also depends on screenWidth and
	 * screenHeight being non-zero.
	 */
	private var selectedSize: String? = "w:screen"
	private var lensFacing = CameraSelector.LENS_FACING_BACK
	private var flashMode = ImageCapture.FLASH_MODE_OFF

	private var isLandscape: Boolean = false
	private var screenWidth = 0
	private var screenHeight = 0
	/**
	 * Toggled by onFlashlightClick; bindPreview turns the torch on only when this is true and the
	 * camera reports a flash unit.
	 */
	private var flashOn = false

	/**
	 * Returns AspectRatio.RATIO_16_9 for every input. For example, a 1080x2400 display gives a
	 * ratio of about 2.22, which is nearer 16:9 than 4:3 and reaches the final return. A 0x0 size
	 * gives NaN, the comparison is false, and it also reaches the final return.
	 */
	private fun chooseAspectRatio(width: Int, height: Int): Int {
		val previewRatio = max(width, height).toDouble() / min(width, height)
		// Both cases use 16:9
		if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
			return AspectRatio.RATIO_16_9
		}
		return AspectRatio.RATIO_16_9
	}


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentScanQrCodeVoucherBinding.inflate(inflater, container, false)
		viewModel = ViewModelProvider(this).get(CameraXViewModel::class.java)
		return binding.root
	}

	/**
	 * Runs again after every onPause, which stops the processor, so a fresh processor is built
	 * here.
	 */
	override fun onResume() {
		super.onResume()
		createImageProcessor()
		processStillImage()
	}

	override fun onPause() {
		super.onPause()
		imageProcessor?.run { this.stop() }
	}


	/**
	 * Does nothing until the provider has been delivered. unbindAll runs first so that preview and
	 * analysis are always bound as a fresh pair with the current flash and aspect settings.
	 */
	private fun rebindUseCases() {
		cameraProvider?.let { provider ->
			provider.unbindAll()
			bindPreview()
			bindImageAnalysis()
		}
	}


	private fun createImageProcessor() {
		imageProcessor?.run { this.stop() }
		try {
				when (selectedMode) {
					"Barcode Scanning" -> {
						// When this callback gets a non-null raw value, it stores a map with
						// isClaim "1" as JSON and leaves the screen. The previous destination has
						// to read "rawQrcode" from its savedStateHandle.
						imageProcessor = BarcodeScannerProcessor(
							requireContext(),
							object :BarcodeScannerProcessor.CallbackInfo{
							override fun sendingData(barcode: Barcode?) {
								if (isNotNull(barcode?.rawValue)) {
									val rawCode = mapOf(
										"qrCode" to  barcode?.rawValue,
										"isClaim" to "1"
									)
									findNavController().previousBackStackEntry?.savedStateHandle?.
									set("rawQrcode", rawCode.toJson())
									onBack()
								}
							}

								// On cancel it rebuilds the processor and rebinds the camera.
								// rebindUseCases then replaces this processor again through
								// bindImageAnalysis.
								override fun cancelData() {
									createImageProcessor()
									processStillImage()
									rebindUseCases()
								}
						})
					}
				}
			} catch (e: Exception) {
				context?.let {
					Toast.makeText(
						it,
						"Can not create image processor: " + e.message,
						Toast.LENGTH_LONG
					)
						.show()
				}
			}
	}

	private fun bindPreview() {
		val provider = cameraProvider ?: return
		preview?.let {
			provider.unbind(it)
		}
		// Bound only together with the preview so that flashMode is applied; nothing here ever
		// takes a picture with it.
		val imageCapture = ImageCapture.Builder()
			.setFlashMode(flashMode)
			.build()
		preview = Preview.Builder()
			.setTargetAspectRatio(getTargetAspectRatio())
			.setTargetRotation(previewView!!.display.rotation)
			.build()

		preview!!.setSurfaceProvider(previewView!!.surfaceProvider)

		// Binding to the fragment ties the camera to the fragment lifecycle; the returned camera
		// is used only to set the torch.
		val camera = provider.bindToLifecycle(this, cameraSelector!!, preview, imageCapture)

		// Check if the device has a flash unit and enable torch if needed
		if (camera.cameraInfo.hasFlashUnit() && flashOn) {
			camera.cameraControl.enableTorch(true)
		} else {
			camera.cameraControl.enableTorch(false)
		}
	}



	private fun bindImageAnalysis() {
		val provider = cameraProvider ?: return
		analysisUseCase?.let {
			provider.unbind(it)
		}
		// Stops whatever processor is current, including the one from createImageProcessor, before
		// replacing it with a processor whose cancel callback does nothing.
		imageProcessor?.run {
			this.stop()
		}
		try {
			when (selectedMode) {
				"Barcode Scanning" -> {
					imageProcessor = BarcodeScannerProcessor(requireContext(),
						object : BarcodeScannerProcessor.CallbackInfo{
							override fun sendingData(barcode: Barcode?) {
								if (isNotNull(barcode?.rawValue)) {
									val rawCode = mapOf(
										"qrCode" to barcode?.rawValue,
										"isClaim" to "1"
									)

									findNavController().previousBackStackEntry?.savedStateHandle?.
									set("rawQrcode", rawCode.toJson())

									onBack()
								}
							}

							override fun cancelData() {}

						})
				}
				else -> {
					return
				}
			}
		} catch (e: Exception) {
			Toast.makeText(
				requireContext(),
				"Can not create image processor: " + e.localizedMessage,
				Toast.LENGTH_LONG
			)
				.show()
			return
		}

		// Uses the same target ratio and display rotation as the preview, so frame coordinates
		// line up with what is shown.
		val builder = ImageAnalysis.Builder()
		builder.setTargetAspectRatio(getTargetAspectRatio())
		builder.setTargetRotation(previewView!!.display.rotation)
		// Analysis runs on the main executor, so analyzeImage and the result callback may touch
		// views and navigation directly.
		analysisUseCase = builder.build().apply {
			needUpdateGraphicOverlayImageSourceInfo = true
			setAnalyzer(
				ContextCompat.getMainExecutor(requireContext())
			) { imageProxy -> analyzeImage(this@ScanQrCodeVoucherFragment, imageProxy) }
		}

		provider.bindToLifecycle(this, cameraSelector!!, analysisUseCase!!)
	}


	companion object {
		/**
		 * Sends an empty code with isClaim "0" to the previous destination, so it can tell a
		 * cancel from a scan.
		 */
		fun onCancelClick(fragment: ScanQrCodeVoucherFragment, v: View) {
			val rawCode = mapOf(
				"qrCode" to "",
				"isClaim" to "0"
			)
			fragment.findNavController().previousBackStackEntry?.savedStateHandle?.
			set("rawQrcode", rawCode.toJson())
			fragment.onBack()
		}

		fun onFlashlightClick(fragment: ScanQrCodeVoucherFragment, v: View) {
			if (fragment.flashOn) {
				fragment.binding.ivFlashlightCamera.setImageResource(R.drawable.ic_flash_off) // Change icon
				fragment.flashMode = ImageCapture.FLASH_MODE_OFF
				fragment.flashOn = false

			} else {
				fragment.binding.ivFlashlightCamera.setImageResource(R.drawable.ic_flash_on)
				fragment.flashMode = ImageCapture.FLASH_MODE_ON
				fragment.flashOn = true

			}
			// Flash settings are read only while binding, so a full rebind is needed for the
			// toggle to take effect.
			fragment.rebindUseCases() // Re-bind to apply flash mode
		}

		/**
		 * Reads fragment state directly; graphicOverlay and imageProcessor must already be set by
		 * onViewCreated and bindImageAnalysis.
		 */
		fun analyzeImage(fragment: ScanQrCodeVoucherFragment, imageProxy: ImageProxy) {
			if (fragment.needUpdateGraphicOverlayImageSourceInfo) {
				val isImageFlipped = fragment.lensFacing == CameraSelector.LENS_FACING_FRONT

				// For rotations of 90 or 270 the dimensions are swapped: a 640x480 frame at 90
				// degrees sizes the overlay as 480x640.
				if (imageProxy.imageInfo.rotationDegrees == 0 || imageProxy.imageInfo.rotationDegrees == 180) {
					fragment.graphicOverlay!!.setImageSourceInfo(
						imageProxy.getWidth(),
						imageProxy.getHeight(),
						isImageFlipped
					)
				} else {
					fragment.graphicOverlay!!.setImageSourceInfo(
						imageProxy.getHeight(),
						imageProxy.getWidth(),
						isImageFlipped
					)
				}
				fragment.needUpdateGraphicOverlayImageSourceInfo = false
			}
			try {
				// Only MlKitException is shown as a toast; other exceptions propagate to the
				// analyzer executor.
				fragment.imageProcessor!!.processImageProxy(imageProxy, fragment.graphicOverlay)
			} catch (e: MlKitException) {
				fragment.run {
					Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_SHORT).show()
				}
			}
		}
	}

	private fun onBack(){
		findNavController().popBackStack()
	}

	private fun getTargetAspectRatio(): Int {
		val metrics = DisplayMetrics()
		// If the view or its display is null, metrics stay at zero, and chooseAspectRatio still
		// returns 16:9.
		@Suppress("DEPRECATION") previewView?.display?.getRealMetrics(metrics)
		return chooseAspectRatio(metrics.widthPixels, metrics.heightPixels)
	}

	/**
	 * Any value other than the three listed throws, including "w:original". processStillImage
	 * therefore checks for "w:original" before calling this.
	 */
	private fun getTargetSize(): Pair<Int, Int> {
		return when (selectedSize) {
			"w:screen" -> Pair(screenWidth, screenHeight)
			"w:640" -> if (isLandscape) Pair(640, 480) else Pair(480, 640)
			"w:1024" -> if (isLandscape) Pair(1024, 768) else Pair(768, 1024)
			else -> throw IllegalStateException("Unknown size")
		}
	}



	/**
	 * Returns silently when imageUri is null, when the screen size is still zero, or when the
	 * bitmap can't be loaded. An IOException clears imageUri so later calls return at once.
	 */
	private fun processStillImage() {
		try {
			val uri = imageUri ?: return
			if ("w:screen" == selectedSize && screenWidth == 0) {
				// Screen size is not known yet
				return
			}
			var imageBitmap = BitmapUtils.getBitmapFromContentUri(requireContext().contentResolver, uri) ?: return
			// Clear the overlay first
			graphicOverlay!!.clear()

			if ("w:original" != selectedSize) {
				val targetSize = getTargetSize()

				// Determine how much to scale down the image
				val scaleFactor = max(imageBitmap.width.toFloat() / targetSize.first,
					imageBitmap.height.toFloat() / targetSize.second)
				// The larger ratio keeps the image inside the target. For example, 2000x3000
				// against 480x640 gives max(4.17, 4.69) = 4.69, which scales to 426x640.
				imageBitmap =
					Bitmap.createScaledBitmap(
						imageBitmap,
						(imageBitmap.width / scaleFactor).toInt(),
						(imageBitmap.height / scaleFactor).toInt(),
						true
					)
			}
			val imgProcessor: VisionImageProcessor? = this.imageProcessor
			if (imgProcessor != null) {
				// Flip is false here because a still bitmap is never mirrored the way front-camera
				// frames are.
				graphicOverlay!!.setImageSourceInfo(imageBitmap.width, imageBitmap.height, false)
				imgProcessor.processBitmap(imageBitmap, graphicOverlay)
			}
		} catch (e: IOException) {
			imageUri = null
		}
	}


	/**
	 * All setup runs only when baseActivity is non-null. The observer is scoped to
	 * viewLifecycleOwner so it stops when the view is destroyed.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		baseActivity?.run {
			cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
			previewView = binding.previewView
			graphicOverlay = binding.graphicOverlay

			// The fragment's view is the lifecycle owner here, so each provider it emits triggers a
			// rebind.
			viewModel.processCameraProvider.observe(this@ScanQrCodeVoucherFragment.viewLifecycleOwner) { provider ->
				this@ScanQrCodeVoucherFragment.cameraProvider = provider
				this@ScanQrCodeVoucherFragment.rebindUseCases()
			}

			isLandscape = this@ScanQrCodeVoucherFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

			binding.ivBack.setOnClickListener{ onCancelClick(this@ScanQrCodeVoucherFragment, it) }

			binding.ivFlashlightCamera.setOnClickListener{ onFlashlightClick(this@ScanQrCodeVoucherFragment, it)}

			// Binds nothing if the provider has not been delivered yet; the observer then performs
			// the first binding.
			rebindUseCases()
		}
	}

	/**
	 * Stops the processor again in case this fragment is destroyed without an onPause after the
	 * last rebind.
	 */
	override fun onDestroy() {
		super.onDestroy()
		imageProcessor?.run { this.stop() }
	}
}
