/*
 * Lets the user take a photo, pan and zoom it under a frame image, then merge, save, upload and
 * share the result through WhatsApp. Navigation arguments supply the frame settings as JSON, a
 * second JSON object that is sent back later, and two ids. The camera result in onActivityResult
 * fills originalBitmap and sets the rotate and share buttons. Sharing runs a storage permission
 * check, then prepareAndShare on the IO dispatcher, then shareToWhatsApp, which saves to the
 * gallery, uploads, and starts the share intent only after the upload succeeds. A RESULT_OK from
 * that share pops back with isBayar "1"; back navigation pops back with an empty value.
 */
package com.lorneto.twibbon.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.eatfilepicker.CameraXActivity
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.TwibbonSelfieForm
import com.selrizo.lorneto.core.data.local.entity.TwibbonConfig
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.twibbon.R
import com.lorneto.twibbon.databinding.FragmentTwibbonBinding
import com.lorneto.twibbon.util.combinePhotoWithFrame
import com.lorneto.twibbon.util.getFilePathFromUri
import com.lorneto.twibbon.util.getSavedImageUri
import com.lorneto.twibbon.util.getScaledBitmap
import com.lorneto.twibbon.util.getVisibleBitmapFromPhotoView
import com.lorneto.twibbon.util.resizeBitmapToFitFrame
import com.lorneto.twibbon.util.rotateBitmap
import com.lorneto.twibbon.util.rotateImageIfRequired
import com.lorneto.twibbon.util.saveBitmapToCache
import com.lorneto.twibbon.util.saveImageFromUriToGallery
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TwibbonFragment : BaseFragment() {
    /**
     * Supplies twibbonJson, ongkirJson, idLayanan and idPembayaran; the two ids are handed back to
     * the previous screen as strings.
     */
    private val args by navArgs<TwibbonFragmentArgs>()
    lateinit var binding: FragmentTwibbonBinding

    /**
     * Assigned only from the camera result, so the rotate handler can only read it after a photo
     * has been taken.
     */
    lateinit var originalBitmap: Bitmap

    /**
     * Replaced in onViewCreated from the twibbonJson argument; the default instance stays when
     * parsing fails.
     */
    var twibbonConfig: TwibbonConfig = TwibbonConfig()

    /**
     * Its id_ongkir goes into the upload form, and the whole object is serialized back to the
     * previous screen on every exit.
     */
    private var ongkirInfo: RideCekOngkir = RideCekOngkir()

    /**
     * Handles results for REQUEST_CAMERA and REQUEST_SHARE only; any result other than RESULT_OK
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                baseActivity?.let { act ->
                    try {
                        // A null path means the camera activity returned no image, which leads to
                        // the error toast below.
                        val pathFile = data?.getStringExtra("KEY_RESULT_FILE")
                        if (pathFile != null) {
                            val file = File(pathFile)
                            val resultUri = Uri.fromFile(file)
                            val filePath = file.absolutePath
                            // Decodes the file scaled to the photo view's current pixel size, then
                            // passes it with the file URI through rotateImageIfRequired before
                            // storing it.
                            originalBitmap = act.rotateImageIfRequired(
                                getScaledBitmap(
                                    filePath,
                                    binding.pvImageView.width,
                                    binding.pvImageView.height
                                ),
                                resultUri
                            )

                            // The share button also needs the frame drawable, so it may stay
                            // disabled if the frame image has not loaded yet.
                            updateRotateButtonVisibility(originalBitmap)
                            updateShareButton(act, originalBitmap)
                            binding.pvImageView.setImageBitmap(originalBitmap)

                            // post defers the scroll until after layout, so the newly set image is
                            // included in the scroll range.
                            binding.nsTwibbon.post {
                                binding.nsTwibbon.fullScroll(View.FOCUS_DOWN)
                            }
                        } else {
                            UIExtensions.showToast(
                                act,
                                "Gagal mengambil gambar. Silahkan cek pengaturan kamera anda."
                            )
                        }
                    } catch (e: Exception) {
                        // A failure while decoding or rotating shows the same toast as a missing
                        // path.
                        UIExtensions.showToast(
                            act,
                            "Gagal mengambil gambar. Silahkan cek pengaturan kamera anda."
                        )
                    }

                }
            } else if (requestCode == REQUEST_SHARE) {
                try {
                    UIExtensions.showToast(
                        requireContext(),
                        "Gambar berhasil dibagikan!"
                    )
                    // "1" tells the previous screen that sharing finished; the back button and the
                    // back gesture send an empty value instead.
                    navigateBackWithResult("1")
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Writes four keys into the previous back-stack entry's SavedStateHandle, then pops.
     * launchWhenResumed holds the work until the fragment is resumed, so a call made from
     * onActivityResult navigates only after the fragment is resumed again.
     */
    private fun navigateBackWithResult(isBayar: String = "") {
        lifecycleScope.launchWhenResumed {
            // With no previous entry the safe calls skip every write, but popBackStack still runs.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "isBayar",
                isBayar
            )
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "cekOngkir",
                ongkirInfo.toJson()
            )
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "idLayanan",
                args.idLayanan.toString()
            )
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "idBayar",
                args.idPembayaran.toString()
            )
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept in a lateinit field; every other method assumes onCreateView has
        // already run.
        binding = FragmentTwibbonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view setup, listeners and argument parsing are skipped when baseActivity is null.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(
                act,
                ContextCompat.getColor(act, R.color.b_0),
                1
            )
            // Gson can return null here; the !! turns that into an exception so the catch falls
            // back to a default config.
            twibbonConfig = try {
                Gson().fromJson(args.twibbonJson, TwibbonConfig::class.java)!!
            } catch (e: Exception) {
                TwibbonConfig()
            }

            ongkirInfo = try {
                Gson().fromJson(args.ongkirJson, RideCekOngkir::class.java)!!
            } catch (e: Exception) {
                RideCekOngkir()
            }

            // The share button later checks this view's drawable, so sharing stays off until this
            // load has produced one.
            binding.ivTwibbonFrame.load(act, twibbonConfig.twibbon_frame)
            binding.tvTitleTw.text = twibbonConfig.title.setCustomeTextHTML()
            binding.mbTakePhoto.setOnSafeClickListener {
                // A denied permission sends the user to the app settings screen instead of asking
                // again.
                PermissionHelper(act).requestCameraPermission {
                    if (it) {
                        openCamera(act)
                    } else {
                        PermissionHelper(act).openAppSetting()
                    }
                }
            }

            // Each tap rotates by 90 degrees and replaces originalBitmap, so rotations add up:
            // four taps bring the photo back to where it started.
            binding.mbRotateCamera.setOnClickListener {
                val result = originalBitmap.rotateBitmap(90f)
                originalBitmap = result
                binding.pvImageView.setImageBitmap(result)
            }

            binding.ivBack.setOnSafeClickListener {
                navigateBackWithResult()
            }

            // Tied to viewLifecycleOwner, so the callback is removed with the view. Setting
            // isEnabled to false first lets a second back press fall through to default handling
            // instead of navigating back twice.
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            navigateBackWithResult()
                        }
                    }
                })

            setupPhotoView()
        }
    }

    /**
     * Keeps user zoom between 1x and 10x, with 5x as the intermediate step.
     */
    private fun setupPhotoView() {
        binding.pvImageView.apply {
            maximumScale = 10f
            mediumScale = 5f
            minimumScale = 1f
        }
    }

    private fun updateRotateButtonVisibility(bitmap: Bitmap?) {
        if (bitmap.isNotNull()) {
            UIExtensions.visible(binding.mbRotateCamera)
        } else {
            UIExtensions.gone(binding.mbRotateCamera)
        }
    }

    /**
     * Called after each new photo. The listener is replaced on each call rather than stacked, and
     * clearing it in the disabled state stops an old closure from running.
     */
    private fun updateShareButton(act: Activity, bitmap: Bitmap?) {
        if (bitmap.isNotNull() && binding.ivTwibbonFrame.drawable.isNotNull()) {
            UIExtensions.enable(binding.mbShareTw)
            binding.mbShareTw.setOnClickListener { btn ->
                showLoading()
                if (!PermissionHelper.allPermissionsGranted(
                        act,
                        PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS
                    )
                ) {
                    val mPermissionHelper = PermissionHelper(act)
                    // The request answers asynchronously; a grant follows the same path as
                    // permissions that were already granted.
                    mPermissionHelper.requestDownloadPermission { granted ->
                        logError(btn, "grand $granted")
                        if (granted) {
                            prepareAndShare(act)
                        } else {
                            // The positive button opens app settings; the negative button only
                            // closes the dialog.
                            Widgets.showCustomDialog(
                                act,
                                "Tidak Dapat Mengakses Penyimpanan",
                                "Izinkan aplikasi mengakses penyimpanan perangkat untuk menggunakan fitur ini.",
                                "Izinkan",
                                "Batal",
                                false,
                                object : AlertDialogInterface {
                                    override fun onNegativeButtonClicked() {
                                    }

                                    override fun onPositiveButtonClicked() {
                                        PermissionHelper(act).openAppSetting()
                                    }
                                }
                            )
                            dismissLoading()
                        }
                    }
                } else {
                    prepareAndShare(act)
                }
            }
        } else {
            UIExtensions.disable(binding.mbShareTw)
            binding.mbShareTw.setOnClickListener(null)
        }
    }

    private fun prepareAndShare(act: Activity) {
        // Composing and writing the image runs on the IO dispatcher; the outcome is handled on
        // Main because it shows UI and starts intents.
        CoroutineScope(Dispatchers.IO).launch {
            // Takes the visible part of the zoomed photo view, resizes it to the frame drawable,
            // then draws the frame over it.
            val combinedBitmap = getVisibleBitmapFromPhotoView(binding.pvImageView)
                .resizeBitmapToFitFrame(binding.ivTwibbonFrame.drawable)
                .combinePhotoWithFrame(binding.ivTwibbonFrame.drawable)

            // A null URI means caching failed; loading is dismissed without a message.
            val uri = act.saveBitmapToCache(combinedBitmap)
            CoroutineScope(Dispatchers.Main).launch {
                if (uri != null) {
                    shareToWhatsApp(
                        apiHelper, act, uri, twibbonConfig.share_caption.setCustomeTextHTML()
                            .toString()
                    )
                } else {
                    // The failed-cache path only dismisses loading and shows no message.
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Logs an analytics event, builds the share intent, picks the WhatsApp package, saves the
     * image to the gallery, uploads it, and then starts the share. startActivityForResult lets the
     * REQUEST_SHARE result pop back to the previous screen.
     */
    private fun shareToWhatsApp(apiHelper: ApiHelper, act: Activity, uri: Uri, caption: String) {
        try {
            FirebaseHelper.sendLogEventMap(
                act,
                apiHelper,
                "user_prepare_twibbon",
                Device.getDeviceInfoMap(act).apply {
                    put("via", "whatsapp")
                }
            )

            val whatsappIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TEXT, caption)
                // Lets the receiving app read the cached image URI without holding storage
                // permission itself.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // If neither package is installed, the method shows a toast and stops: nothing is
            // saved, uploaded or shared.
            if (!UIExtensions.isPackageInstalled("com.whatsapp", act.packageManager) &&
                !UIExtensions.isPackageInstalled("com.whatsapp.w4b", act.packageManager)
            ) {
                UIExtensions.showToast(act, "Whatsapp belum dipasang")
            } else {
                // WhatsApp Business takes precedence when both apps are installed
                if (UIExtensions.isPackageInstalled("com.whatsapp", act.packageManager)) {
                    whatsappIntent.setPackage("com.whatsapp")
                }
                if (UIExtensions.isPackageInstalled("com.whatsapp.w4b", act.packageManager)) {
                    whatsappIntent.setPackage("com.whatsapp.w4b")
                }

                // The name is a prefix, then a timestamp in yyyyMMdd_HHmmss form, then .jpg. The
                // prefix is "aci_" when Device.isLorneto() is true, otherwise "jogjakita_".
                val imageName = "${if (Device.isLorneto()) "aci_" else "jogjakita_"}${
                    SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.getDefault()
                    ).format(Date())
                }.jpg"
                // The callback gets the saved name, which is looked up as a URI and then turned
                // into a file path for the upload.
                act.saveImageFromUriToGallery(uri, imageName, 50) { savedName ->
                    val savedUri = act.getSavedImageUri(savedName)
                    if (savedUri != null) {
                        if (savedUri.isNotNull()) {
                            // The share intent starts only from the upload's success callback, so
                            // a failed upload means no share.
                            uploadTwibbon(
                                act,
                                apiHelper.tokenGlobal,
                                act.getFilePathFromUri(savedUri)!!
                            ) {
                                startActivityForResult(whatsappIntent, REQUEST_SHARE)
                            }
                        } else {
                            UIExtensions.showToast(act, "Gambar tidak ditemukan")
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // An exception from logging, the package checks or the save gives the same toast as a
            // missing image.
            e.printStackTrace()
            UIExtensions.showToast(act, "Gambar tidak ditemukan")
        }

        // Runs on both the normal and the exception path once the try block returns.
        dismissLoading()
    }

    /**
     * Opens the in-app camera with the frame setting and the front camera flag; the photo comes
     * back through onActivityResult under REQUEST_CAMERA.
     */
    private fun openCamera(act: Activity) {
        val i = Intent(act, CameraXActivity::class.java)
        i.putExtra("KEY_IMAGE_TW", twibbonConfig.twibbon_frame)
        i.putExtra("is_front", true)
        startActivityForResult(i, REQUEST_CAMERA)
    }

    /**
     * Builds the form from the current user id, id_ongkir, idLayanan and the saved file path, then
     * observes the upload result. onUploaded runs only when the code equals RC().SUCCESS and the
     * response is not null; any other code with a response shows its message in a snackbar.
     */
    private fun uploadTwibbon(act: Activity, token: String, filePath: String, onUploaded: () -> Unit) {
        val form = TwibbonSelfieForm(
            apiHelper.dataUser.id_user,
            ongkirInfo.id_ongkir.toString(),
            args.idLayanan,
            filePath
        )

        // Observes with the fragment as lifecycle owner, so the observer lasts as long as the
        // fragment, not its view.
        mainSlaveVM.postUploadTwibbon(token, form).observe(this) {
            handleApiCallback(act, it, true, object : RemoteCallback<String> {
                override fun failed_callback(id: Int, t: String) {}

                override fun do_callback(id: Int, t: String) {
                    // Retries the whole upload with the string from the callback as the token,
                    // keeping the same file path and onUploaded; each retry adds a new observer.
                    uploadTwibbon(act, t, filePath, onUploaded)
                }
            }) { response: BaseResponseV2?, code: Int ->
                if (code == RC().SUCCESS) {
                    if (response != null) {
                        onUploaded()
                    }
                } else if (response != null) {
                    UIExtensions.showSnackBar(act, response.message)
                }
            }
        }
    }

    /**
     * onActivityResult uses these request codes to tell camera results apart from share results.
     */
    companion object {
        const val REQUEST_CAMERA = 2
        const val REQUEST_SHARE = 1001
    }

}
