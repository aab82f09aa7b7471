/*
 * Lets the user capture or pick an image, scales it to fit the preview area, shows it, and passes
 * it to a barcode processor whose callback writes the barcode's raw value to the previous back
 * stack entry under "rawQrcode" and then navigates up. A tap on the select button opens a chooser
 * sheet, which starts a camera or gallery activity, and onActivityResult sets imageUri and calls
 * processSelectedImage. A one-shot layout listener records the preview dimensions, and
 * screen-sized processing waits until they are known. onResume builds a new processor and
 * reprocesses the current image, and onPause and onDestroy stop it.
 */
package com.selrizo.lorneto.ui.nft

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.selrizo.profile.helpers.FragmentBsImageChooser
import com.selrizo.profile.interfaces.ImageChooser
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.databinding.FragmentUploadQrBinding
import com.selrizo.lorneto.scanner.BarcodeScannerProcessor
import com.selrizo.lorneto.scanner.BitmapUtils
import com.selrizo.lorneto.scanner.GraphicOverlay
import com.selrizo.lorneto.scanner.VisionImageProcessor
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.IOException
import kotlin.math.max

class UploadQrCodeFragment : BaseFragment() {
  var previewImage: ImageView? = null
  var graphicOverlay: GraphicOverlay? = null
  private var isLandscape = false
  private var imageUri: Uri? = null

  private var viewWidth = 0
  private var previewHeight = 0
  /**
   * Stays null if construction in createImageProcessor throws, and then processSelectedImage only
   * shows the scaled image.
   */
  private var imageProcessor: VisionImageProcessor? = null
  /**
   * Neither this nor selectedSize is reassigned in this class, so the mode is always barcode
   * scanning and the target is always the measured screen area.
   */
  private var selectedMode = BARCODE_SCANNING
  private var selectedSize = SIZE_SCREEN

  private lateinit var binding: FragmentUploadQrBinding

  /**
   * Called from every onResume, so each resume replaces the previous processor, which onPause has
   * already stopped.
   */
  private fun createImageProcessor() {
    try {
      if (selectedMode == BARCODE_SCANNING) {
        imageProcessor =
          BarcodeScannerProcessor(
            requireContext(),
            object : BarcodeScannerProcessor.CallbackInfo {
              override fun cancelData() {
                logError(this, "CHECKED ERR BARCODE")
              }

              override fun sendingData(result: Barcode?) {
                // The scanned value goes to the screen below this one in the back stack, and
                // onBack then adds its own flag and pops this screen.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                  "rawQrcode", result?.rawValue
                )
                onBack()
              }
            })
      }
    } catch (e: Exception) {
      // A failed construction is only reported with a toast; the fragment stays open with
      // imageProcessor unchanged.
      Toast.makeText(
        requireContext(),
        "Can not create image processor: " + e.message,
        Toast.LENGTH_LONG
      )
        .show()
    }
  }

  /**
   * Returns the width and height that the bitmap must fit inside; the fixed sizes swap axes by
   * orientation, so portrait 640x480 gives 480x640. The caller never passes SIZE_ORIGINAL here, so
   * that value would reach the throwing branch.
   */
  private fun getTargetSize(): Pair<Int, Int> {
    val targetWidth: Int
    val targetHeight: Int
    when (selectedSize) {
      SIZE_SCREEN -> {
        targetWidth = viewWidth
        targetHeight = previewHeight
      }
      SIZE_640_480 -> {
        targetWidth = if (isLandscape) 640 else 480
        targetHeight = if (isLandscape) 480 else 640
      }
      SIZE_1024_768 -> {
        targetWidth = if (isLandscape) 1024 else 768
        targetHeight = if (isLandscape) 768 else 1024
      }
      else -> throw IllegalStateException("Unknown size")
    }
    return Pair(targetWidth, targetHeight)
  }
  private fun setupUI() {
    val act = baseActivity ?: return
    previewImage = binding.preview
    graphicOverlay = binding.graphicOverlay
    isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    val fragment = this
    binding.selectImageButton.setOnClickListener {
      showImageChooser(act, fragment, it)
    }

    // Width and height are zero until the first layout pass, so they are read here rather than in
    // setupUI.
    binding.root.viewTreeObserver.addOnGlobalLayoutListener(
      object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          // Removing the listener first makes it run once; later layout passes would otherwise
          // reprocess the image again and again.
          binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
          viewWidth = binding.root.width

          // The preview area is the root height minus the height of the control bar.
          previewHeight = binding.root.height - binding.control.height
          // Processes an image that arrived before the size was known, since processSelectedImage
          // returned early for it.
          if (selectedSize == SIZE_SCREEN) {
            processSelectedImage()
          }
        }
      })
  }

  private fun showImageChooser(act: BaseActivity, fragment: UploadQrCodeFragment, view: View) {

    FragmentBsImageChooser(object : ImageChooser {
      override fun openCamera() {
        fragment.captureImageFromCamera()
      }
      override fun openGallery() {
        fragment.pickImageFromGallery()
      }
      override fun cancel() {
      }
    }).showChooser(act.supportFragmentManager)
  }

  internal fun pickImageFromGallery() {
    val intent = Intent()
    intent.type = "image/*"
    intent.action = Intent.ACTION_GET_CONTENT
    startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_SELECT_IMAGE)
  }

  fun captureImageFromCamera() {
    // Clearing the old uri and preview first means a cancelled capture or a missing camera app
    // leaves nothing to reprocess.
    imageUri = null
    previewImage!!.setImageBitmap(null)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

    if (intent.resolveActivity(requireContext().packageManager) != null) {
      val values = ContentValues()
      values.put(MediaStore.Images.Media.TITLE, "New Picture")
      values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera")

      // The camera app writes the full-size photo to this new MediaStore entry, so the result
      // intent's data is not needed later.
      imageUri =
          requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

      intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
      startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when {
      // The camera result relies on the imageUri stored before launch, not on the returned intent.
      requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK -> {
        processSelectedImage()
      }
      requestCode == REQUEST_SELECT_IMAGE && resultCode == Activity.RESULT_OK -> {
        // In this case, imageUri is returned by the chooser, save it.
        imageUri = data!!.data
        processSelectedImage()
      }
      else -> {
        super.onActivityResult(requestCode, resultCode, data)
      }
    }
  }

  private fun processSelectedImage() {
    try {
      val imageUri = imageUri ?: return
      // In screen mode a zero width would make the target size zero, so it waits for the layout
      // listener to call again.
      if (selectedSize == SIZE_SCREEN && viewWidth == 0) {
        return
      }
      var imageBitmap = BitmapUtils.getBitmapFromContentUri(
          requireContext().contentResolver,
          imageUri
        )  ?: return

      graphicOverlay!!.clear()
      if (selectedSize != SIZE_ORIGINAL) {
        val targetedSize = getTargetSize()
        val targetWidth = targetedSize.first
        val targetHeight = targetedSize.second
        // The largest ratio is used so that both sides fit the target while keeping the aspect
        // ratio; for example, 4000x3000 into 1080x1600 gives ratios 3.70 and 1.875, so the bitmap
        // becomes 1080x810.
        val sizeRatio = max(
          imageBitmap.width.toFloat() / targetWidth,
          imageBitmap.height.toFloat() / targetHeight
        )
        imageBitmap =
          Bitmap.createScaledBitmap(
            imageBitmap,
            (imageBitmap.width / sizeRatio).toInt(),
            (imageBitmap.height / sizeRatio).toInt(),
            true
          )
      }
      previewImage!!.setImageBitmap(imageBitmap)

      if (imageProcessor != null) {
        // The overlay is given the scaled size so that graphics drawn from the processor line up
        // with the displayed bitmap.
        graphicOverlay!!.setImageSourceInfo(
          imageBitmap.width,
          imageBitmap.height,
          false
        )
        imageProcessor!!.processBitmap(imageBitmap,
          graphicOverlay)
      }
    } catch (e: IOException) {
      // An unreadable image is dropped so that later resumes do not retry it; exceptions other
      // than IOException are not caught here.
      imageUri = null
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    binding = FragmentUploadQrBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupUI()
  }

  private fun onBack() {
    // Sets a flag on the previous entry before popping, so the screen below can tell that this one
    // was left.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(
      ON_BACK_CHECKOUT_PAYMENT, true
    )
    findNavController().navigateUp()
  }

  override fun onResume() {
    super.onResume()
    createImageProcessor()
    // Reprocesses any image already chosen with the newly created processor.
    processSelectedImage()
  }

  override fun onPause() {
    super.onPause()
    imageProcessor?.stop()
  }

  override fun onDestroy() {
    super.onDestroy()
    imageProcessor?.stop()
  }

  companion object {
    /**
     * Request codes that onActivityResult uses to tell gallery results from camera results.
     */
    private const val REQUEST_SELECT_IMAGE = 1002
    private const val REQUEST_IMAGE_CAPTURE = 1001
    private const val BARCODE_SCANNING = "Barcode Scanning"
    private const val SIZE_SCREEN = "w:screen" // Match screen width
    private const val SIZE_1024_768 = "w:1024" // ~1024*768 in a normal ratio
    private const val SIZE_640_480 = "w:640" // ~640*480 in a normal ratio
    private const val SIZE_ORIGINAL = "w:original" // Original image size
    private const val ON_BACK_CHECKOUT_PAYMENT = "onBackCheckoutPayment"

  }
}
