/*
 * Turns a bundled promo drawable into a PNG file and shares it, with text carrying the promo code,
 * through an ACTION_SEND chooser. A pick in either chooser list runs createRankImage, which builds
 * and writes the image on the IO dispatcher. It then returns to the main thread to hand the file
 * to prepareShareMedia and shareMedia, which starts the chooser and dismisses the dialog. The
 * state these steps share is kodePromo, which initConfig fills, plus currentChooserType and
 * currentSelected, which decide where the file is written and which app receives it.
 */
package com.selrizo.eatline.share.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.selrizo.eatline.share.R
import com.selrizo.eatline.share.models.ChooserMore
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.VFileProvider
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ShareStickyPromoFragment : BaseShareFragment() {

    /**
     * Request code sent with the download permissions in requestPermission.
     */
    val REQ_CODE_PERMISSIONS_DOWNLOAD = 9901

    /**
     * Inserted into the share text by shareMedia, so initConfig has to run before a share starts.
     */
    var kodePromo = ""

    /**
     * The string resource takes this value as its only format argument; shareMedia passes
     * kodePromo here rather than a link.
     */
    private fun buildShareText(shareLink: String): String {
        return resources.getString(R.string.app_text_share_sticky_promo, shareLink)
    }

    override fun checkIfPermissionGranted(): Boolean {
        return PermissionHelper.allPermissionsGranted(requireContext(), PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS)
    }

    fun createRankImage() {
        val hostActivity = activity ?: return

        // Decoding, compressing and writing happen off the main thread in the activity's lifecycle
        // scope, so the work stops if the activity is destroyed.
        hostActivity.lifecycleScope.launch(Dispatchers.IO) {
            var newFile: File? = null
            val stickyPromoImage: Bitmap =
                BitmapFactory.decodeResource(resources, R.drawable.img_sticky_promo)
            // A blank bitmap with the drawable's size and config; drawing the decoded image onto
            // it gives the copy that gets compressed.
            val result = Bitmap.createBitmap(
                stickyPromoImage.width, stickyPromoImage.height, stickyPromoImage.config!!
            )

            try {
                // Chooser type 0, which onMorePicked sets, writes to the app-specific external
                // files directory; other types write to a folder named after the app.
                val rankImagePath = if (currentChooserType == 0) {
                    requireContext().getExternalFilesDir(null)?.absolutePath
                } else {
                    val appNameFromConfig = CommunicationValueManager.getInstance().appName
                    // Above API 29 the folder comes from Utility.getOutputDirectory; on 29 and
                    // below it is a fixed path under shared storage.
                    if (Build.VERSION.SDK_INT > 29) {
                        Utility.getOutputDirectory(hostActivity, "$appNameFromConfig Download").absolutePath
                    } else {
                        File("/storage/emulated/0/$appNameFromConfig/Media/$appNameFromConfig Image/").absolutePath
                    }
                }
                // The file name is fixed, so each share overwrites the image written by the one
                // before.
                newFile = File(rankImagePath, "sticky_promo.png")
                // The result of mkdirs is ignored; if the folder can't be created, opening the
                // stream throws and the catch clears newFile.
                newFile?.parentFile?.mkdirs()

                val canvas = Canvas(result)
                canvas.drawBitmap(stickyPromoImage, 0f, 0f, null)

                val bs = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                result.compress(Bitmap.CompressFormat.PNG, 100, bs)
                val bitmapData = bs.toByteArray()

                // use closes the stream even when write throws.
                FileOutputStream(newFile).use { fos ->
                    fos.write(bitmapData)
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                newFile = null
            }

            // Starting the share activity needs the main thread. newFile is null if building
            // the path or writing the image threw, and then nothing is shared.
            hostActivity.runOnUiThread {
                newFile?.let {
                    prepareShareMedia(it)
                }
            }
        }
    }

    /**
     * Tags the share with the owner, e.g. owner id 42 gives "sticky_promo_of_42".
     */
    override val utmContent: String get() {
        return "sticky_promo_of_${shareViewModel.currentSharedOwnerId}"
    }

    override fun initConfig() {
        kodePromo = shareViewModel.currentSharedThing
    }

    override fun initMimeType() {
        shareViewModel.currentMimeType = "image/png"
    }

    /**
     * The "more" value on this single entry is what onMoreChooserPicked matches.
     */
    override fun initMoreChooser() {
        val moreChooser = ChooserMore().apply {
            name = "Lainnya"
            icon = R.drawable.ic_opt_more
            value = "more"
        }
        adapterApplicationMore.oriList.add(moreChooser)
        adapterApplicationMore.notifyDataSetChanged()
    }

    /**
     * The event name depends on the app type, e.g. a merchant app logs "merchant_share_nft_rank"
     * with content "post_media_" plus the picked app's label. currentChooserType is left as it is.
     */
    override fun onMainChooserPicked(data: ResolveInfo) {
        context?.let {
            val usrType =
                if (Utility.isMerchantApp(binding.root.context)) "merchant" else "user"
            val event = String.format("%s_share_nft_rank", usrType)
            val type = data.loadLabel(it.packageManager)
            val content = "post_media_$type"
            sendAnalytics(event, content)
        }
        createRankImage()
    }

    override fun onMoreChooserPicked(data: ChooserMore) {
        if (data.value == "more") {
            onMorePicked()
        }
    }

    /**
     * Setting type 0 sends the image to app-specific storage before the chooser opens.
     */
    override fun onMorePicked() {
        val event = "eatline_share_post"
        val content = "more"
        sendAnalytics(event, content)
        currentChooserType = 0
        createRankImage()
    }

    /**
     * Both branches pass currentSelected as is; when it is null, shareMedia leaves the chooser
     * open to every app.
     */
    fun prepareShareMedia(file: File) {
        val ri = currentSelected
        if (ri != null) {
            shareMedia(ri, file)
        } else {
            shareMedia(null, file)
        }
    }

    override fun requestPermission() {
        requestPermissions(PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS, REQ_CODE_PERMISSIONS_DOWNLOAD)
    }

    /**
     * Any errors from hiding the progress widget are swallowed, so sharing still goes ahead.
     * getUriForFile throws IllegalArgumentException for a file outside the provider's configured
     * paths.
     */
    fun shareMedia(ri: ResolveInfo?, file: File) {
        try {
            LoadingProgressPercent.finishingProgress()
            LoadingProgressPercent.hide()
        } catch (e: Exception) {
        }
        context?.let {
            val mediaLink = FileProvider.getUriForFile(
                it.applicationContext,
                VFileProvider.getProviderName(it),
                file
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = Utility.getMimeType(it, file.path)
            shareIntent.putExtra(Intent.EXTRA_STREAM, mediaLink)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                buildShareText(kodePromo)
            )
            // An explicit component sends the intent straight to the picked app's activity.
            if (ri != null) {
                val info = ri.activityInfo
                val component = ComponentName(info.applicationInfo.packageName, info.name)
                shareIntent.component = component
                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
            shareIntent.flags =
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(
                Intent.createChooser(
                    shareIntent, "Bagikan ke"
                )
            )
        }
        // Runs even when there is no context; the state-loss variant avoids an
        // IllegalStateException after the state has been saved.
        dismissAllowingStateLoss()
    }

    override fun addCountToServer() {

    }

    override val longLink: String get() {
        return ""
    }

    override fun getLongText(shareLink: String): String {
        return ""
    }

    override val metaDesc: String get() {
        return ""
    }

    override val metaImage: String get() {
        return ""
    }

    override val metaTitle: String get() {
        return ""
    }

    override val sharePageName: String get() {
        return "share_sticky_promo"
    }

    override val sharePageTitle: String get() {
        return "Bagikan Sticky Promo"
    }

    override val shareType: String get() {
        return ""
    }

    override val utmCampaign: String get() {
        return "share_sticky_promo_by_link"
    }

}
