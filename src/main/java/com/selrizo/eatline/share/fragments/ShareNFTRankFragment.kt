/*
 * Builds a shareable image of a user's rank and an amount, and also builds share links and text
 * for them. initConfig splits the shared value on "*" into rankData: entry 0 is the rank and entry
 * 1 is the amount. The link, meta text, image drawing and share text all read those two entries,
 * so initConfig has to run before any of them, and it dismisses the fragment when fewer than two
 * parts arrive. Picking an app or "more" calls createRankImage, which draws on a background
 * dispatcher and then hands the written file to prepareShareMedia and shareMedia on the UI thread.
 * shareLink sends text only, behind a progress dialog.
 */
package com.selrizo.eatline.share.fragments

import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.Base64
import android.widget.Toast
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ShareNFTRankFragment : BaseShareFragment() {

    /**
     * Sent by requestPermission and matched in onRequestPermissionsResult; any other request code
     * is passed to the superclass.
     */
    val REQ_CODE_PERMISSIONS_DOWNLOAD = 9901

    /**
     * For example, "12*3500" gives rank "12" and amount "3500". Later code parses entry 0 as an
     * Int and entry 1 as an Int or a Double.
     */
    lateinit var rankData: List<String>

    override val utmContent: String
        get() = "rank_of_${shareViewModel.currentSharedOwnerId}"

    override val sharePageName: String
        get() = "share_nft_rank"

    override val sharePageTitle: String
        get() = "Bagikan Peringkat"


    override val utmCampaign: String
        get() = "share_nft_rank_by_link"

    override val shareType: String
        get() = "promo-nft"

    override fun getLongText(shareLink: String): String = ""

    override fun checkIfPermissionGranted(): Boolean {
        return PermissionHelper.allPermissionsGranted(
            requireContext(),
            PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS
        )
    }

    /**
     * Base64 with NO_WRAP turns "ownerId/rank/amount" into one path segment without line breaks.
     * For example, owner "u1" with ["12","3500"] encodes "u1/12/3500". With fewer than two parts
     * the link is an empty string.
     */
    override val longLink: String get() {
        return if (rankData.size < 2) "" else "https://app.example/nftrank/v1/${
            Base64.encodeToString(
                "${shareViewModel.currentSharedOwnerId}/${rankData[0]}/${rankData[1]}".toByteArray(),
                Base64.NO_WRAP
            )
        }"
    }

    override val metaTitle: String get() {
        val appName = CommunicationValueManager.getInstance().appName
        return if (rankData.size < 2) "" else "@${shareViewModel.currentSharedOwnerUsername} peringkat ${rankData[0]} di $appName"
    }

    /**
     * Above 2000 the description includes the amount. At 2000 or below, including zero, the
     * shorter variant is used. rankData[1] must parse as an Int here.
     */
    override val metaDesc: String get() {
        return if (rankData[1].toInt() > 2000)
            resources.getString(R.string.app_text_share_rank_sm, rankData[1])
        else resources.getString(R.string.app_text_share_rank_sm_no_trans)
    }

    override val metaImage: String get() = shareViewModel.currentSharedMetaImage

    override fun initConfig() {
        // split always returns at least one element, so an empty value gives [""], which the size
        // check rejects.
        rankData = shareViewModel.currentSharedThing.split("*")

        if (rankData.size < 2) {
            context?.let {
                Toast.makeText(
                    it,
                    "Data tidak cukup. Hubungi admin.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            dismissAllowingStateLoss()
        }
    }

    override fun initMimeType() {
        shareViewModel.currentMimeType = "image/png"
    }

    override fun initMoreChooser() {
        val more =
            ChooserMore().apply {
                name = "Lainnya"
                icon = R.drawable.ic_opt_more
                value = "more"
            }
        // Appends the "more" entry to the adapter's backing list; notifyDataSetChanged then
        // redraws the whole list.
        adapterApplicationMore.oriList.add(more)
        adapterApplicationMore.notifyDataSetChanged()
    }

    override fun onMainChooserPicked(data: ResolveInfo) {
        context?.let {
            // The event name prefix depends on the app type, for example
            // "merchant_share_nft_rank". The picked app's label goes into the via text.
            val via =
                if (Utility.isMerchantApp(binding.root.context)) "merchant" else "user"
            sendAnalytics(
                String.format("%s_share_nft_rank", via),
                "post_media_${data.loadLabel(it.packageManager)}"
            )
        }
        createRankImage()
    }

    override fun onMoreChooserPicked(data: ChooserMore) {
        when (data.value) {
            "more" -> onMorePicked()

        }
    }

    override fun onMorePicked() {
        sendAnalytics("eatline_share_post", "more")
        // Chooser type 0 makes createRankImage write into the app-specific external files
        // directory instead of the public download folder.
        currentChooserType = 0
        createRankImage()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQ_CODE_PERMISSIONS_DOWNLOAD) {
            // Re-checks the actual permission state rather than reading grantResults; when it is
            // granted, initUI rebuilds the screen.
            if (checkIfPermissionGranted()) {
                initUI()

            } else {
                context?.let { ctx ->
                    Widgets.showCustomDialog(
                        ctx,
                        "Tidak Dapat Melanjutkan",
                        "Izinkan aplikasi mengakses penyimpanan perangkat untuk menggunakan fitur ini.",
                        "Izinkan",
                        "Kembali",
                        false,
                        object : AlertDialogInterface {
                            override fun onNegativeButtonClicked() {
                                dismissAllowingStateLoss()
                            }

                            // Both buttons dismiss the sheet, so after granting the permission in
                            // settings the user has to open sharing again.
                            override fun onPositiveButtonClicked() {
                                try {
                                    PermissionHelper.openSetting(ctx)
                                } catch (e: Exception) {
                                }
                                dismissAllowingStateLoss()
                            }

                        })
                }
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Decoding, drawing and PNG compression run on Dispatchers.IO in the activity's
     * lifecycleScope. The activity is captured first, so the hand-off to the UI thread targets
     * that same activity.
     */
    fun createRankImage() {
        val fragmentActivity = activity ?: return
        fragmentActivity.lifecycleScope.launch(Dispatchers.IO) {
            val dir = if (currentChooserType == 0) {
                requireContext().getExternalFilesDir(null)?.absolutePath
            } else {
                val appName = CommunicationValueManager.getInstance().appName
                // Above Android Q the folder comes from Utility.getOutputDirectory with "<appName>
                // Download". Q and below use a fixed path under shared storage.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Utility.getOutputDirectory(
                        requireActivity(),
                        appName.plus(" Download")
                    ).absolutePath
                } else File("/storage/emulated/0/${appName}/Media/${appName} Image/").absolutePath
            }
            // The millisecond timestamp gives each card its own name, so earlier images are not
            // overwritten.
            val fileName = "rank_"+System.currentTimeMillis().toString() + ".png"
            val file = File(dir, fileName)
            file.parentFile?.mkdirs()
            // A non-numeric rank or amount throws here, inside the coroutine, before anything is
            // drawn.
            val rank = rankData[0].toInt()
            val money = rankData[1].toDouble()
            val bmpOri =
                BitmapFactory.decodeResource(resources, R.drawable.img_nft_rank)
            // A blank bitmap of the same size and config as the template is the drawing target.
            // decodeResource returns an immutable bitmap by default, and Canvas needs a mutable
            // one.
            val bmp =
                Bitmap.createBitmap(
                    bmpOri.width,
                    bmpOri.height,
                    bmpOri.config!!
                )
            // Values are capped for display: a rank of 12345 shows "9999+". An amount above
            // 999,999,999 shows the formatted cap followed by "+".
            val rankString = if (rank > 9999) "9999+" else rankData[0]
            val moneyString = "Rp ${if (money > 999999999) "${Utility.formatIDCurrency(999999999.0)}+"
            else Utility.formatIDCurrency(money)}"
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
            val paint2 = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
            // The large rank text gets a shadow offset taken from a 2dp dimension; the amount text
            // uses a fixed 1px offset.
            val blurRadius =
                resources.getDimensionPixelSize(R.dimen.fix_2dp).toFloat()
            paint.color = Color.WHITE
            paint2.color = paint.color
            paint.typeface = Typeface.createFromAsset(
                requireContext().assets,
                "fonts/paytone_one_reg.ttf"
            )
            paint2.typeface = paint.typeface
            paint.textAlign = Paint.Align.CENTER
            paint2.textAlign = paint.textAlign
            paint.setShadowLayer(1f, blurRadius, blurRadius, Color.parseColor("#8C1919"))
            paint2.setShadowLayer(1f, 1f, 1f, Color.parseColor("#8C1919"))
            paint.textSize =
                resources.getDimensionPixelSize(R.dimen.fix_80dp).toFloat()
            paint2.textSize =
                resources.getDimensionPixelSize(R.dimen.fix_24dp).toFloat()

            val canvas = Canvas(bmp)
            canvas.drawBitmap(bmpOri, 0f, 0f, null)

            // With Align.CENTER, x is the text's horizontal centre. The baseline is half the
            // height plus three quarters of the text size; for example, height 1000 and size 200
            // give 650.
            canvas.drawText(
                rankString,
                (bmpOri.width / 2f),
                (bmpOri.height / 2f) + (paint.textSize * 3 / 4),
                paint
            )

            // The amount's baseline is three quarters of the height plus 1.07 times its text size;
            // for example, height 1000 and size 60 give 1064.2.
            canvas.drawText(
                moneyString,
                (bmpOri.width / 2f),
                (bmpOri.height * 3 / 4f) + (paint2.textSize * 1.07f),
                paint2
            )


            // The PNG is compressed into memory and then written in one go. use closes the file
            // before the UI thread receives it.
            ByteArrayOutputStream().also {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
                FileOutputStream(file).use { fos ->
                    fos.write(it.toByteArray())
                    fos.flush()
                }
                fragmentActivity.runOnUiThread {
                    prepareShareMedia(file, "")
                }
            }
        }
    }

    /**
     * If an app was picked and no link was given, a dynamic link is fetched first and the share
     * happens in the callback, with a null link becoming "". Without a picked app, the file is
     * shared at once with the given link.
     */
    fun prepareShareMedia(file: File, share_link: String) {
        if (currentSelected != null) {
            currentSelected?.let { pkg ->
                if (share_link.isBlank()) {
                    getDynamicLink(
                        null,
                        utmSource = shareViewModel.currentSharedOwnerId,
                        shareViewModel.referrerId.toString(),
                        utmMedium = "",
                        utmCampaign = utmCampaign,
                        type = shareType
                    ) {
                        shareMedia(pkg, file, it ?: "")
                    }
                } else shareMedia(pkg, file, share_link)

            }
        } else shareMedia(null, file, share_link)
    }

    override fun requestPermission() {
        requestPermissions(
            PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS,
            REQ_CODE_PERMISSIONS_DOWNLOAD
        )
    }

    override fun addCountToServer() {

    }

    /**
     * Hides the loading indicator first. FileProvider then turns the file into a content URI that
     * the receiving app can read.
     */
    fun shareMedia(ri: ResolveInfo?, file: File, share_link: String) {
        try {
            LoadingProgressPercent.finishingProgress()
            LoadingProgressPercent.hide()
        } catch (e: Exception) {

        }
        context?.let { ctx ->
            val photoURI = FileProvider.getUriForFile(
                ctx.applicationContext,
                VFileProvider.getProviderName(ctx),
                file
            )


            Intent(Intent.ACTION_SEND).also {
                val mimeType = Utility.getMimeType(ctx, file.path)
                it.type = mimeType
                it.putExtra(Intent.EXTRA_STREAM, photoURI)
                it.putExtra(Intent.EXTRA_TEXT, buildShareText(share_link))
                // A resolved target is set as the explicit component. The intent is still wrapped
                // in a chooser.
                ri?.let { t ->
                    it.component =
                        ComponentName(t.activityInfo.applicationInfo.packageName, t.activityInfo.name)
                    it.addCategory(Intent.CATEGORY_LAUNCHER)
                }
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                startActivity(Intent.createChooser(it, "Bagikan ke"))


            }
        }
        // Runs whether or not a context was available, so the sheet closes in both cases.
        dismissAllowingStateLoss()

    }

    /**
     * Shows the progress dialog on the UI thread and requests the link. The callback switches back
     * to the UI thread to close the dialog and then either sends text or shows a toast.
     */
    fun shareLink() {
        val progress = ProgressDialog(
            requireContext(),
            com.selrizo.eatline_core.R.style.ProgressDialogWhite
        ).apply {
            setMessage("Mohon tunggu")
        }
        activity?.runOnUiThread {
            try {
                progress.show()
            } catch (e: Exception) {
            }
        }
        getDynamicLink(
            progress,
            utmSource = shareViewModel.currentSharedOwnerId,
            shareViewModel.referrerId.toString(),
            utmMedium = "",
            utmCampaign = utmCampaign,
            type = shareType
        ) { link ->
            activity?.runOnUiThread {
                try {
                    progress.dismiss()
                } catch (e: Exception) {

                }
                if (link != null) {

                    sendText(buildShareText(link))
                    try {
                        // dismiss throws IllegalStateException after the state has been saved, so
                        // dismissAllowingStateLoss is the fallback.
                        dismiss()
                    } catch (e: Exception) {
                        dismissAllowingStateLoss()
                    }
                } else {
                    try {
                        Toast.makeText(requireContext(), "Tidak mendapatkan link", Toast.LENGTH_SHORT).show()
                    } catch (_: java.lang.Exception) {
                    }
                }
            }
        }
    }

    /**
     * Uses the same 2000 threshold as metaDesc. Above it the text carries rank, amount and link;
     * otherwise it carries only rank and link.
     */
    private fun buildShareText(shareLink: String) = if (rankData[1].toInt() > 2000)
        resources.getString(R.string.app_text_share_rank, rankData[0], rankData[1], shareLink)
    else
        resources.getString(R.string.app_text_share_rank_no_trans, rankData[0], shareLink)

}
