/*
 * Saves the QR bitmap held in shareViewModel.currentBitmap as a PNG file and shares it as an image
 * stream. Storage permission is checked through PermissionHelper. When permission is granted,
 * initUI runs again; when it is denied, a dialog offers the settings screen or dismissal. Both a
 * picked app and the More option call saveAndShareQris. That method writes the file on the IO
 * dispatcher and then hops to the UI thread. prepareShareMedia then sends an ACTION_SEND with a
 * FileProvider URI, aimed at the picked app when there is one and left open otherwise.
 */
package com.selrizo.eatline.share.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.selrizo.eatline.share.R
import com.selrizo.eatline.share.models.ChooserMore
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.VFileProvider
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareQrisFragment : BaseShareFragment() {
    companion object {
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
         * tell this request apart from others.
         */
        const val REQ_CODE_PERMISSIONS_DOWNLOAD = 9901
        const val SHARE_PAGE_NAME = "share_qris"
    }
    override val sharePageName: String
        get() = SHARE_PAGE_NAME
    override val sharePageTitle: String
        get() = "Bagikan QRIS"

    override fun checkIfPermissionGranted(): Boolean {
        // Passes only when every permission in DOWNLOAD_REQUIRED_PERMISSIONS is granted.
        return PermissionHelper.allPermissionsGranted(requireContext(), PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS)
    }

    override fun requestPermission() {
        requestPermissions(PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS, REQ_CODE_PERMISSIONS_DOWNLOAD)
    }

    override fun initConfig() {

    }

    override fun initMimeType() {
        shareViewModel.currentMimeType = "image/png"
    }

    override fun addCountToServer() {
    }

    override fun initMoreChooser() {
        adapterApplicationMore.oriList.add(ChooserMore().apply {
            name = "Lainnya"
            icon = R.drawable.ic_opt_more
            value = "more"
        })
        adapterApplicationMore.notifyDataSetChanged()
    }

    override fun onMainChooserPicked(data: ResolveInfo) {
        context?.let {
            // send analytics
            val prefix: String = if (Utility.isMerchantApp(binding.root.context)) "merchant" else "user"
            val label: String = String.format("%s_share_nft_rank", prefix)
            val eventValue: String = String.format("post_media_%s", data.loadLabel(it.packageManager))
            sendAnalytics(label, eventValue)
        }

        saveAndShareQris()
    }

    override fun onMoreChooserPicked(data: ChooserMore) {
        when (data.value) {
            "more" -> {
                onMorePicked()
            }
        }
    }

    override fun onMorePicked() {
        // send analytics
        sendAnalytics("eatline_share_post", "more")
        // A chooser type of 0 makes saveAndShareQris write into the app's own external files
        // directory instead of a public download folder.
        currentChooserType = 0
        saveAndShareQris()
    }

    override val utmCampaign: String
        get() = "share_qris_by_image"
    override val shareType: String
        get() = ""
    override val utmContent: String
        get() = "qris_of_${shareViewModel.currentSharedOwnerId}"
    override val longLink: String
        get() = ""

    override fun getLongText(shareLink: String): String = ""

    override val metaTitle: String get() = ""
    override val metaDesc: String get() = ""
    override val metaImage: String get() = ""

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQ_CODE_PERMISSIONS_DOWNLOAD -> {
                // The state is re-checked rather than read from grantResults. If everything is
                // granted, initUI rebuilds the sheet.
                if (checkIfPermissionGranted()) {
                    initUI()
                } else {
                    context?.let { context ->
                        Widgets.showCustomDialog(
                            context,
                            title = "Tidak Dapat Melanjutkan",
                            message = "Izinkan aplikasi mengakses penyimpanan perangkat untuk menggunakan fitur ini.",
                            positiveLabel = "Izinkan",
                            negativeLabel = "Kembali",
                            listener = object :
                                AlertDialogInterface {
                                // The sheet is dismissed even if opening settings throws. The user
                                // has to trigger the share again after granting.
                                override fun onPositiveButtonClicked() {
                                    try {
                                        PermissionHelper.openSetting(context)
                                    } catch (e: Exception) {
                                    }
                                    dismissAllowingStateLoss()
                                }

                                override fun onNegativeButtonClicked() {
                                    dismissAllowingStateLoss()
                                }

                            })
                    }
                }
            }
            else -> {
                // Request codes other than REQ_CODE_PERMISSIONS_DOWNLOAD go to the base handling
                // unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    fun saveAndShareQris() {
        activity?.let {
            // File work runs on the IO dispatcher in the activity's lifecycleScope, so it is
            // cancelled if that activity is destroyed. If currentBitmap is null, nothing is saved
            // or shared.
            it.lifecycleScope.launch(Dispatchers.IO) {
                shareViewModel.currentBitmap?.let { bitmap ->
                    val bmOverlay = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
                    val savePath: String?
                    var outputFile: File? = null
                    try {
                        // Chooser type 0 uses the app-specific external directory, which may be
                        // null. Other types use a named download directory from Utility on SDK
                        // versions above 29, and a fixed folder under emulated storage on older
                        // versions.
                        savePath = if (currentChooserType == 0) {
                            requireContext().getExternalFilesDir(null)?.absolutePath
                        } else {
                            val appName = CommunicationValueManager.instance.appName
                            if (Build.VERSION.SDK_INT > 29) {
                                Utility.getOutputDirectory(
                                    it,
                                    "$appName Download"
                                ).absolutePath
                            } else
                                File("/storage/emulated/0/$appName/Media/$appName Image/").absolutePath
                        }

                        // The file is named after currentSharedThing, so sharing the same item
                        // again overwrites the earlier PNG.
                        outputFile = File(savePath, "${shareViewModel.currentSharedThing}.png")
                        // Missing parent folders are created before writing, because
                        // FileOutputStream fails if the directory does not exist.
                        outputFile?.parentFile?.mkdirs()
                        val canvas = Canvas(bmOverlay)
                        canvas.drawBitmap(bitmap, 0f, 0f, null)

                        val byteArrayOutputStream = ByteArrayOutputStream()
                        // The whole bitmap is encoded in memory first and then written in one
                        // call. The use block closes the stream even if the write throws.
                        bmOverlay.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            byteArrayOutputStream
                        )
                        val imageInByte = byteArrayOutputStream.toByteArray()

                        // write to file
                        FileOutputStream(outputFile).use {
                            it.write(imageInByte)
                            it.flush()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any failure while saving clears outputFile, so nothing is shared on the
                        // UI thread.
                        outputFile = null
                    }
                    // FileProvider and startActivity are used from the UI thread, after the file
                    // is fully written.
                    it.runOnUiThread {
                        outputFile?.let { file ->
                            prepareShareMedia(file)
                        }
                    }
                }
            }
        }
    }

    private fun prepareShareMedia(file: File) {
        // With a picked app the share targets it. Otherwise, as after More, a null target makes
        // shareMedia show an open system chooser.
        if (currentSelected != null) {
            currentSelected?.let { shareMedia(it, file) }
        } else {
            shareMedia(null, file)
        }
    }

    private fun shareMedia(ri: ResolveInfo?, file: File) {
        // The progress widget is hidden inside its own try so that a failure there cannot stop the
        // share.
        try {
            LoadingProgressPercent.finishingProgress()
            LoadingProgressPercent.hide()
        } catch (e: Exception) {
        }

        context?.let { context ->
            val uri: Uri =
                FileProvider.getUriForFile(context.applicationContext, VFileProvider.getProviderName(context), file)

            val share = Intent(Intent.ACTION_SEND)
            // The MIME type is derived from the file path rather than fixed, and EXTRA_TEXT is set
            // to an empty caption.
            share.type = Utility.getMimeType(context, file.path)
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.putExtra(Intent.EXTRA_TEXT, "")
            // The component and launcher category are set only when a specific app was chosen.
            ri?.let {
                val activity: ActivityInfo = ri.activityInfo

                val name = ComponentName(activity.applicationInfo.packageName, activity.name)
                share.component = name
                share.addCategory(Intent.CATEGORY_LAUNCHER)
            }

            share.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            startActivity(Intent.createChooser(share, "Bagikan ke"))
        }

        // The sheet is dismissed whether or not a context was available to start the share.
        dismissAllowingStateLoss()
    }
}
