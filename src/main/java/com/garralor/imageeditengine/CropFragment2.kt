/*
 * Shows a crop screen in which a CropImageView displays a bitmap handed in through newInstance.
 * The user can change the aspect ratio, rotate the image and move the crop area. Done or Cancel
 * sends the cropped bitmap, the crop rect, the original bitmap and the ratio code to the hosting
 * activity through OnFragmentInteractionListener. Only the crop rect goes into the arguments
 * bundle, so the bitmap, profile flag, ratio and count are plain fields that newInstance must set
 * before initView reads them. The ratio code is saved to ImagePreference under "lastRatio" when
 * postCount is 0 or 5, and reloaded for any other count.
 */
package com.garralor.imageeditengine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garralor.imageeditengine.databinding.FragmentCropBinding
import com.garralor.imageeditengine.views.cropimage.CropImageView

class CropFragment2 : BaseFragment(), View.OnClickListener {


    companion object {
        fun newInstance(
            bitmap: Bitmap,
            cropRect: Rect?,
            isProfile: Boolean,
            lastRatio: Int = 0,
            count: Int = 0
        ): CropFragment2 {
            val fragment = CropFragment2()
            // These fields are not saved with the fragment, so a recreated instance lacks them,
            // which is the case initView checks for.
            fragment.bitmapImage = bitmap
            val args = Bundle()
            args.putParcelable("EXTRA_CROP_RECT", cropRect)
            fragment.arguments = args
            fragment.isProfile = isProfile
            fragment.ratio = lastRatio
            fragment.postCount = count

            return fragment
        }
    }

    var isProfile = false
    private var listener: OnFragmentInteractionListener? = null
    private var cropImageView: CropImageView? = null
    lateinit var bitmapImage: Bitmap
    lateinit var binding: FragmentCropBinding

    override fun initView(view: View){
        val context = context ?: return
        // A rotation or a process restore recreates this fragment without its bitmap, and the host
        // adds a new one with the bitmap; the restored one removes itself.
        if (!::bitmapImage.isInitialized) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            return
        }
        gloView = view
        // With postCount 3, the saved ratio replaces lastRatio. With 0 or 5, the value from
        // newInstance is kept, although a non-profile count of 0 is reset to 1:1 further down.
        if (postCount != 0 && postCount != 5) {
            ratio = ImagePreference.getInt(context, "lastRatio", 0)
        }
    // A profile crop is always square, because code 0 maps to setAspectRatio(1, 1) below.
    if (isProfile) {
        ratio = 0
    }

        cropImageView = view.findViewById(R.id.image_iv)
        val ratioView = view.findViewById<View>(R.id.ratio_iv)
        val cancelTv = view.findViewById<View>(R.id.cancel_tv)
        val backBtn = view.findViewById<View>(R.id.back_iv)
        cancelTv.setOnClickListener(this)
        backBtn.setOnClickListener(this)

        // Only a first or unprofiled post may pick its own ratio
        if (isProfile || postCount != 0) {
        } else {
            ratio = 0
            ratioView.setOnClickListener(this);
            ratioView.visibility = View.VISIBLE;
        }

        val rotateBtn = view.findViewById<View>(R.id.rotate_iv)
        rotateBtn.setOnClickListener(this)


        val doneTv = view.findViewById<View>(R.id.done_tv)
        doneTv.setOnClickListener(this)

        cropImageView?.apply {
            setImageBitmap(bitmapImage)
            // Any code other than 0, 1 or 2 leaves the view's aspect ratio unchanged.
            when (ratio) {
                RATIO_1x1 -> {
                    setAspectRatio(1, 1);
                }
                RATIO_4x3 -> {
                    setAspectRatio(4, 3);
                }
                RATIO_3x4 -> {
                    setAspectRatio(3, 4);
                }
            }
            setGuidelines(CropImageView.Guidelines.ON_TOUCH)
            setCropRect(arguments?.getParcelable("EXTRA_CROP_RECT"))
        }
    }
    /**
     * Keeps the inflated view so that onResume can rerun initView, which then reassigns the
     * bitmap, the listeners and the ratio.
     */
    var gloView : View?= null
    /**
     * These ratio codes are the values stored in preferences and passed to the listener.
     */
    val RATIO_1x1 = 0
    val RATIO_4x3 = 1
    val RATIO_3x4 = 2
    var ratio = RATIO_1x1
    var postCount = 0

    // Steps through 1:1 -> 4:3 -> 3:4 -> 1:1
    fun cycleRatio() {
        if (ratio == RATIO_1x1){
            cropImageView?.setAspectRatio(4, 3);
            ratio = RATIO_4x3;
            // binding is set in onCreateView, and reading it earlier throws
            // UninitializedPropertyAccessException.
            binding.ratioIv.text = "4 : 3";
        } else if (ratio == RATIO_4x3) {
            cropImageView?.setAspectRatio(3, 4);
            ratio = RATIO_3x4;
            binding.ratioIv.text = "3 : 4";
        } else if (ratio == RATIO_3x4) {
            cropImageView?.setAspectRatio(1, 1);
            ratio = RATIO_1x1;
            binding.ratioIv.text = "1 : 1";
        }
    }

    /**
     * A host that does not implement the listener fails at attach time with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Once the fragment is detached, the listener is null, so the Done and Cancel callbacks
        // are skipped.
        listener = null
    }

    override fun onClick(view: View) {
        when {
            view.id == R.id.rotate_iv -> cropImageView?.rotateImage(90)
            view.id == R.id.cancel_tv -> {
                // Cancel saves the ratio under the same rule as Done, so it too persists the
                // choice.
                if (postCount == 0 || postCount == 5) {
                    ImagePreference.putInt(view.context, "lastRatio", ratio);
                }
                // The cropped bitmap and rect are read from the view at click time, so they
                // include any rotation and crop moves made so far.
                cropImageView?.let { cropView ->
                    listener?.onCancelCrop(cropView.croppedImage, cropView.cropRect,bitmapImage,ratio)
                }
            }
            view.id == R.id.done_tv -> {
                if (postCount == 0 || postCount == 5) {
                    ImagePreference.putInt(view.context, "lastRatio", ratio);
                }
                cropImageView?.let { cropView ->
                    listener?.onImageCropped(cropView.croppedImage, cropView.cropRect,bitmapImage,ratio)
                }
            }
            // Back goes to the activity's back handling, calls no listener and saves no ratio.
            view.id == R.id.back_iv -> activity?.onBackPressed()
            view.id == R.id.ratio_iv -> cycleRatio()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        val view = FragmentCropBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    interface OnFragmentInteractionListener {
        fun onImageCropped(bitmap: Bitmap, cropRect: Rect?, originalBitmap: Bitmap, lastRatio : Int)
        fun onCancelCrop(bitmap: Bitmap, cropRect: Rect?, originalBitmap: Bitmap, lastRatio : Int)

    }

    override fun onResume() {
        super.onResume()
        context?.let {
            ImagePreference.getInt(it, "lastRatio", 5);
        }
        // gloView is null until initView has stored it, so a resume before that point does
        // nothing.
        gloView?.let {
            initView(it)
        }
    }

    /**
     * Before initView has run, cropImageView is null and the call is ignored. bitmapImage is left
     * unchanged, so the listener still receives the first bitmap as the original.
     */
    fun setImageBitmap(bitmap: Bitmap) {
        cropImageView?.setImageBitmap(bitmap)
    }
}
