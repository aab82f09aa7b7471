/*
 * Runs the share sheet for a video post on top of BaseShareFragment. initConfig reads share texts
 * and meta fields from the share_config remote config, initMoreChooser lists the extra options,
 * and the pick handlers act on them. Picking an app leads to either link text alone or a
 * watermarked video. A cached media record is reused when its local file exists; otherwise
 * downloadFile fetches the post, compressVideo watermarks it, and the result is shared or saved.
 * Sharing runs prepareShareMedia, shareMedia and fetchNftCode, ending in ShareIntentLauncher.
 * Callbacks post to the UI thread and swallow exceptions.
 */
package com.selrizo.eatline.share.fragments

import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.os.Build
import android.widget.Toast
import com.selrizo.content_creator.helpers.MediaCreator
import com.selrizo.content_creator.interfaces.FFMpegListener
import com.selrizo.content_creator.models.WatermarkTime
import com.selrizo.eatline.share.R
import com.selrizo.eatline.share.models.ChooserMore
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.models.ShareMediaEntity
import com.selrizo.eatline_core.models.configs.ShareConfig
import com.selrizo.eatline_core.models.configs.WatermarkConfig
import com.selrizo.eatline_core.models.configs.WatermarkPosition
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import com.selrizo.report.ui.ReportActivity
import com.selrizo.lorneto.core.utils.Device
import com.downloader.PRDownloader
import com.google.gson.Gson
import java.io.File
import timber.log.Timber

open class ShareChooserFragment : BaseShareFragment() {

    /**
     * One Gson instance parses the share_config JSON in initConfig and the watermark_config JSON
     * in compressVideo.
     */
    val gson = Gson()
    /**
     * requestPermission uses this request code. onRequestPermissionsResult handles only this code
     * itself and passes every other code to the base class.
     */
    val REQ_CODE_PERMISSIONS_DOWNLOAD = 9901

    /**
     * Share text pieces from share_config. On Lorneto builds getLongText joins caption, code text,
     * NFT code, link text and link in that order. Other builds use only shareFullText, as a
     * template.
     */
    var captionText: String = ""
    var shareFullText: String = ""
    var linkText: String = ""
    var codeText: String = ""

    /** If true, picking an app shares the watermarked video file; otherwise only a link is
     *  shared. Read from `share_config → share_post_top_include_video`. Defaults to false. */
    var immediateSharePost: Boolean = false

    // Meta tag texts for the share link, read from the `share_config` remote config.
    var metaTitleP1: String = ""
    var metaTitleP2: String = ""
    /**
     * True makes metaDesc the post caption; false makes it metaDescCustom.
     */
    var metaDescUseCaption: Boolean = true
    var metaDescCustom: String = ""

    // Cached NFT code; when set, fetchNftCode skips the request.
    var nftCode: String = ""

    // Passes the NFT code to [then], requesting it first when it is not cached yet.
    fun fetchNftCode(then: (String) -> Unit) {
        // An empty string marks the code as not cached, so a request that returns an empty code is
        // repeated on the next call.
        if (nftCode.isNotEmpty()) {
            then(nftCode)
            return
        }
        // Only the second callback value, the code, is used. then runs on the UI thread through
        // the activity; if the fragment has no activity when the reply arrives, then is never
        // called.
        shareViewModel.getNFT(
            binding.root.context,
            HttpHelper.getMapPrimaryCredential(binding.root.context)
        ) { _, code, _, _ ->
            activity?.runOnUiThread { then(code) }
        }
    }

    /**
     * ShareIntentLauncher calls this before it launches the picked app. On success the listener
     * receives the shared item id. An exception, such as requireContext on a detached fragment, is
     * dropped.
     */
    override fun addCountToServer() {
        try {
            shareViewModel.addShareCount(requireContext()) { success, _ ->
                if (success) {
                    shareViewModel.mShareListener?.onShareCountIncreased(shareViewModel.currentSharedThing)
                }
            }
        } catch (_: Exception) {
        }
    }

    override val sharePageName: String get() = "share_video"
    /**
     * The title switches to the other-options label when useOtherOptions is set.
     */
    override val sharePageTitle: String get() = if (shareViewModel.useOtherOptions) "Lainnya" else "Bagikan Video"
    override val shareType: String get() = "eatline"
    /**
     * ShareIntentLauncher compares utmCampaign with a different campaign name. With this value,
     * its share text therefore comes from getLongText rather than from the caption template.
     */
    override val utmCampaign: String get() = "share_video_post_by_link"

    override fun initConfig() {
        // A missing or unparsable config or a missing field falls back to empty texts, link-only
        // sharing and a caption-based meta description.
        val config = try {
            gson.fromJson(FirebaseHelper.getStringConfig("share_config"), ShareConfig::class.java)
        } catch (e: Exception) {
            null
        }

        captionText = config?.share_caption_text ?: ""
        shareFullText = config?.share_full_text ?: ""
        codeText = config?.share_code_text ?: ""
        linkText = config?.share_link_text ?: ""
        // Defaults to false when the config is missing.
        immediateSharePost = config?.share_post_top_include_video ?: false
        metaTitleP1 = config?.meta_title_part1 ?: ""
        metaTitleP2 = config?.meta_title_part2 ?: ""
        metaDescUseCaption = config?.meta_desc_use_caption ?: true
        metaDescCustom = config?.meta_desc ?: ""
    }

    /**
     * This reads immediateSharePost, so initConfig must already have run. Otherwise the default
     * false yields text/plain.
     */
    override fun initMimeType() {
        shareViewModel.currentMimeType = if (immediateSharePost) "video/mp4" else "text/plain"
    }

    /**
     * onMoreChooserPicked branches on these value strings, so a renamed value has to change in
     * both places. Download and copy link come first, followed by one entry that depends on
     * ownership.
     */
    override fun initMoreChooser() {
        adapterApplicationMore.oriList.addAll(arrayListOf<ChooserMore>().apply {
            add(ChooserMore().apply {
                name = "Download"
                icon = R.drawable.ic_opt_download
                value = "download"
            })
            add(ChooserMore().apply {
                name = "Salin link"
                icon = R.drawable.ic_opt_copy
                value = "share_link"
            })
        })

        // The owner gets the delete entry; anyone else gets the report entry.
        if (shareViewModel.currentSharedOwnerId == shareViewModel.currentUserId) {
            adapterApplicationMore.oriList.add(ChooserMore().apply {
                name = "Hapus"
                icon = R.drawable.ic_opt_delete
                value = "delete"
            })
        } else {
            adapterApplicationMore.oriList.add(ChooserMore().apply {
                name = "Laporkan"
                icon = R.drawable.ic_opt_report
                value = "report"
            })
        }

        // The list was filled in place, so the adapter is told to redraw.
        adapterApplicationMore.notifyDataSetChanged()
    }

    override val metaImage: String get() = shareViewModel.currentSharedMetaImage

    override val metaDesc: String get() =
        if (metaDescUseCaption) shareViewModel.currentSharedCaption else metaDescCustom

    /**
     * Example: parts "Watch " and " now" with owner username ana give "Watch ana now".
     */
    override val metaTitle: String get() =
        metaTitleP1 + shareViewModel.currentSharedOwnerUsername + metaTitleP2

    /**
     * Joins viewer id, owner id, item id and a fixed 1 with slashes, encodes the result with
     * Utility.encodeEatlineId and appends it to the base URL. Example: ids u1, u2 and p3 give
     * u1/u2/p3/1 before encoding.
     */
    override val longLink: String get() {
        var longLink = "https://app.example/eatline/v1/"
        val id = shareViewModel.currentUserId.plus("/")
            .plus(shareViewModel.currentSharedOwnerId).plus("/")
            .plus(shareViewModel.currentSharedThing).plus("/1")
        val longEatlineId = Utility.encodeEatlineId(id)
        longLink = longLink.plus(longEatlineId)

        return longLink
    }

    override fun getLongText(shareLink: String): String {
        // Lorneto builds join the fixed pieces. Other builds fill the #shareLink and #nftCode
        // placeholders of the full-text template. Both read the cached nftCode, so it must be set
        // before this runs.
        return if (Device.isLorneto()) {
            "$captionText$codeText$nftCode$linkText$shareLink"
        } else {
            // String.replace swaps every occurrence. Example: template "Kode #nftCode #shareLink"
            // with code AB and link L gives "Kode AB L".
            shareFullText.replace("#shareLink", shareLink)
                .replace("#nftCode", nftCode)
        }
    }

    /**
     * The campaign content is the shared item id.
     */
    override val utmContent: String get() = shareViewModel.currentSharedThing

    override fun onMainChooserPicked(data: ResolveInfo) {
        context?.let {
            // The analytics label ends with the picked app's visible name, read through the
            // package manager.
            sendAnalytics("eatline_share_post", "post_media_${data.loadLabel(it.packageManager)}")
        }

        // Looks up the stored media record for this chooser type; the callback treats a null
        // record as no cached media.
        shareViewModel.getShareMedia(
            currentChooserType,
            ShareMediaEntity.TYPE_POST
        ) {
            try {
                requireActivity().runOnUiThread {
                    try {
                        // Video sharing: a missing record, or a record whose local file is gone,
                        // triggers downloadFile. That path returns through
                        // DownloadCompleteListener and compressVideo. With chooser type 0 it ends
                        // in prepareShareMedia; with any other type it saves the video instead of
                        // sharing it.
                        if (immediateSharePost) {
                            if (it == null) {
                                downloadFile(shareViewModel.currentPostingUrl)
                            } else {
                                val file = File(it.local_url)
                                if (file.exists())
                                    prepareShareMedia(file, it.share_link)
                                else
                                    downloadFile(shareViewModel.currentPostingUrl)
                            }
                        } else {
                            // Link-only sharing passes no file. A missing or empty stored link
                            // makes prepareShareMedia build a new one through getDynamicLink.
                            prepareShareMedia(null, it?.share_link ?: "")
                        }
                    } catch (_: Exception) {
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun onMorePicked() {
        sendAnalytics("eatline_share_post", "more")
        // Chooser type 0 passes an extra true to shareLink; other types use its default.
        if (currentChooserType == 0) {
            shareLink(true, true)
        } else {
            shareLink(true)
        }
    }

    override fun onMoreChooserPicked(data: ChooserMore) {
        // The values match those added in initMoreChooser.
        when (data.value) {
            "share_link" -> {
                sendAnalytics("eatline_share_post", "copy_link")
                shareLink(false)
            }
            "download" -> {
                sendAnalytics("eatline_share_post", "download")
                // The progress shown here is hidden at once when the file already exists.
                // Otherwise the download progress listener and the later steps drive it.
                LoadingProgressPercent.show(requireActivity())
                shareViewModel.getShareMedia(
                    currentChooserType,
                    ShareMediaEntity.TYPE_POST
                ) {
                    try {
                        requireActivity().runOnUiThread {
                            try {
                                Timber.e("it == null ${it == null}")
                                if (it == null) {
                                    downloadFile(shareViewModel.currentPostingUrl)
                                } else {
                                    val file = File(it.local_url)
                                    Timber.e("file.exists() ${file.exists()}")
                                    // An existing file is not downloaded again; the toast only
                                    // tells the user its path.
                                    if (file.exists()) {
                                        LoadingProgressPercent.hide()
                                        Toast.makeText(requireContext(), "File telah tersedia di ${it.local_url}", Toast.LENGTH_SHORT).show()
                                    } else {
                                        downloadFile(shareViewModel.currentPostingUrl)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            "more" -> {
                onMorePicked()
            }
            "report" -> {
                // A post that was already reported shows a snackbar instead of the report screen.
                // The snackbar action tells the listener with true and closes the sheet.
                if (shareViewModel.currentStatusBlocked) {
                    Widgets.showSnackBar(
                        binding.root,
                        "Konten ini sudah pernah dilaporkan",
                        "Lihat"
                    ) {

                        shareViewModel.mShareListener?.onPostReported(shareViewModel.currentSharedThing, true)
                        dismissAllowingStateLoss()
                    }
                } else {
                    // ReportActivity receives the item id, owner name, reported_type 1 and
                    // affect_visibility true; its result comes back under REQ_CODE_REPORT.
                    val intent = Intent(requireContext(), ReportActivity::class.java)
                    intent.putExtra("reported_id", shareViewModel.currentSharedThing)
                    intent.putExtra("reported_name", shareViewModel.currentSharedOwnerUsername)
                    intent.putExtra("reported_type", 1)
                    intent.putExtra("affect_visibility", true)
                    startActivityForResult(
                        intent,
                        REQ_CODE_REPORT
                    )
                }
            }
            "delete" -> {
                // Deletion asks for confirmation first; only the positive button acts.
                Widgets.showCustomDialog(requireContext(),
                    "Hapus video?",
                    "Video akan dihapus dari eatline, hasil pencarian, dan profil Anda. Ini tidak bisa dikembalikan lagi.",
                    "Ya, hapus",
                    "Batal",
                    true,
                    object : AlertDialogInterface {
                    override fun onPositiveButtonClicked() {
                        // DeletePostCallback hides this dialog when the result arrives.
                        Widgets.showProgressDialog(
                            requireContext(),
                            "Memproses...",
                            false
                        )
                        shareViewModel.deletePost(requireContext(), DeletePostCallback(this@ShareChooserFragment))
                    }

                    override fun onNegativeButtonClicked() {
                        // ignore
                    }
                })
            }
        }
    }

    /**
     * Does nothing when no app has been picked, that is, when currentSelected is null. A blank
     * link, such as the empty one from compressVideo, makes getDynamicLink build a new link, and a
     * null result from it is passed on as empty.
     */
    fun prepareShareMedia(file: File?, share_link: String) {
        currentSelected?.let { ri ->
            if (share_link.isBlank()) {
                getDynamicLink(
                    null,
                    shareViewModel.currentSharedOwnerId,
                    shareViewModel.currentSharedThing,
                    "",
                    utmCampaign,
                    shareType
                ) {
                    shareMedia(ri, file, it ?: "")
                }
            } else {
                shareMedia(ri, file, share_link)
            }
        }
    }

    /**
     * First stores the file path (empty for link-only) and the link for this chooser type. Only
     * when that finishes does fetchNftCode run and hand the code to ShareIntentLauncher, which
     * sets nftCode before getLongText reads it.
     */
    fun shareMedia(ri: ResolveInfo, file: File?, share_link: String) {
        shareViewModel.updateShareMedia(currentChooserType, file?.path ?: "", share_link, ShareMediaEntity.TYPE_POST) {
            fetchNftCode(ShareIntentLauncher(this@ShareChooserFragment, ri, file, share_link))
        }
    }

    override fun checkIfPermissionGranted(): Boolean {
        return PermissionHelper.allPermissionsGranted(requireContext(), PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS)
    }

    override fun requestPermission() {
        requestPermissions(
            PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS,
            REQ_CODE_PERMISSIONS_DOWNLOAD
        )
    }

    /**
     * After a grant, initUI runs again. After a denial, a dialog offers the settings page, and
     * both of its buttons close the sheet through PermissionDialogListener.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQ_CODE_PERMISSIONS_DOWNLOAD) {
            if (checkIfPermissionGranted()) {
                initUI()
            } else {
                context?.let {
                    Widgets.showCustomDialog(
                        it,
                        "Tidak Dapat Melanjutkan",
                        "Izinkan aplikasi mengakses penyimpanan perangkat untuk menggunakan fitur ini.",
                        "Izinkan",
                        "Kembali",
                        false,
                        PermissionDialogListener(it, this)
                    )
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun downloadFile(url: String) {
        Timber.e("link $url")
        val appName = CommunicationValueManager.getInstance().appName
        // Chooser type 0 downloads into the app's external files directory, which
        // getExternalFilesDir returns as null when that storage is unavailable. Other types write
        // to a public folder: on Android 11 and later Utility builds it, and before that it is a
        // fixed path under /storage/emulated/0.
        val dirPath = if (currentChooserType == 0) {
            requireContext().getExternalFilesDir(null)?.absolutePath
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Utility.getOutputDirectory(requireActivity(), "$appName Download").absolutePath
            } else {
                File("/storage/emulated/0/".plus(appName).plus("/Media/").plus(appName).plus(" Video/")).absolutePath
            }
        }

        // The millisecond timestamp keeps names distinct per download, for example
        // App_<millis>.mp4 for an app named App.
        val fileName = "${appName}_${System.currentTimeMillis()}.mp4"

        // Connect and read timeouts are 60 seconds each. The progress listener forwards downloaded
        // and total bytes to LoadingProgressPercent.
        PRDownloader.download(url, dirPath, fileName)
            .setConnectTimeout(60000)
            .setReadTimeout(60000)
            .build()
            .setOnProgressListener { progress ->
                LoadingProgressPercent.updateProgress(progress.currentBytes, progress.totalBytes, 50)
            }
            .start(DownloadCompleteListener(dirPath, fileName, this))
    }

    /**
     * Burns username watermarks into [sourceFile] and writes the result to [watermarkedFile]. On success [sourceFile]
     * is deleted. [updateServer] chooses between registering [watermarkedFile] as a saved download and
     * sharing it right away.
     */
    fun compressVideo(sourceFile: File, watermarkedFile: File, updateServer: Boolean = false) {
        // Reads frame size, rotation and the artist tag from the source. Integer.valueOf throws
        // when any of the first three is missing, and compressVideo then stops before drawing
        // anything.
        val mr = MediaMetadataRetriever()
        mr.setDataSource(sourceFile.path)

        val dwidth = Integer.valueOf(mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
        val dheight = Integer.valueOf(mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
        val rotate = Integer.valueOf(mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))

        // This is the display size after rotation. Example: a 1920×1080 stream with rotation 90
        // gives width 1080 and height 1920, so the portrait branches below apply.
        val width: Int?
        val height: Int?

        if (rotate == 90 || rotate == 270) {
            // width, height value from meta data is mirrored.
            width = dheight
            height = dwidth
        } else {
            width = dwidth
            height = dheight
        }

        // The artist tag stays empty when absent and is passed on to addWatermark.
        var create = ""

        try {
            create = mr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)!!.toString()
        } catch (e: Exception) {
            // ignored
        }
        // Released only after the last metadata read.
        mr.release()

        // A null config, such as Gson returns for an empty string, leaves the overlay list empty,
        // and addWatermark still runs.
        val watermarkConfig = gson.fromJson(
            FirebaseHelper.getStringConfig("watermark_config"),
            WatermarkConfig::class.java
        )

        val watermarks = arrayListOf<WatermarkTime>()
        // Entries whose lower-cased position is not among these values are skipped.
        val watermarkPositions = listOf(
            WatermarkPosition.TL.value,
            WatermarkPosition.TC.value,
            WatermarkPosition.TR.value,
            WatermarkPosition.ML.value,
            WatermarkPosition.MC.value,
            WatermarkPosition.MR.value,
            WatermarkPosition.BL.value,
            WatermarkPosition.BC.value,
            WatermarkPosition.BR.value,
            WatermarkPosition.BIG.value
        )

        // Portrait or square video: the logo width is 1/6 of the video width (1/4 on Lorneto).
        // Example: a width of 720 gives scale 120, and a 300×100 logo gets ratio 0.4 and becomes
        // 120×40.
        val vbitmap = if (width!!.compareTo(height!!) <= 0) {
            val size = if (Device.isLorneto()) 4 else 6
            // Videos narrower than 540 px start from the smaller logo asset.
            val watermark = if (width < 540)
                BitmapFactory.decodeResource(resources, R.drawable.ic_viuitwatermark135)
            else
                BitmapFactory.decodeResource(resources, R.drawable.ic_viuitwatermark270)

            val scale = (width.toFloat() / size)
            // The ratio caps at 1, but the width is still set to scale. Example: width 2160 gives
            // scale 360; a logo 270 wide gets ratio 1, so it is drawn 360 wide at its own height.
            val ratio = if (scale > watermark.width) 1f else scale / watermark.width

            val toWidth = scale.toInt()
            val toHeight = (watermark.height * ratio).toInt()

            Bitmap.createScaledBitmap(watermark, toWidth, toHeight, false)
        } else {
            // Landscape video: the logo height is 1/8 of the video height (1/12 on Lorneto), and its
            // width follows the same ratio.
            val size = if (Device.isLorneto()) 12 else 8
            // Videos shorter than 540 px start from the smaller landscape logo.
            val watermark = if (height < 540)
                BitmapFactory.decodeResource(resources, R.drawable.ic_viuitwatermark60)
            else
                BitmapFactory.decodeResource(resources, R.drawable.ic_viuitwatermark120)

            val scale = (height.toFloat() / size)
            // Example: height 1080 gives scale 135; a logo 120 tall gets ratio 1, so it keeps its
            // width and is drawn 135 tall.
            val ratio = if (scale > watermark.height) 1f else scale / watermark.height

            val toWidth = (watermark.width * ratio).toInt()
            val toHeight = scale.toInt()

            Bitmap.createScaledBitmap(watermark, toWidth, toHeight, false)
        }
        Timber.e("width $width height $height")
        // The edge margin is 10 px per 640 px of frame. Example: width 720 gives 11.25, and height
        // 1280 gives 20.
        val ratWidth = (10 * width) / 640f
        val ratHeight = (10 * height) / 640f
        // Caption size follows the logo height. A 40 px logo gives about 6.7 px text, or 16 px on
        // Lorneto.
        val textSize = vbitmap.height / if (Device.isLorneto()) 2.5f else 6f
        // One Paint serves every position. Each caption branch sets its alignment and alpha before
        // drawText, so no setting carries over from an earlier entry.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
        val caption = "@${shareViewModel.currentSharedOwnerUsername}"

        // Landscape and square frames use the width-based margin and portrait frames the
        // height-based one, so a 720×1280 video gets 20.
        val rat = if (height <= width) ratWidth else ratHeight

        paint.textSize = textSize
        paint.color = Color.WHITE
        // The font is loaded from the app assets on each call.
        paint.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/inter.ttf")
        paint.setShadowLayer(3f, 0f, 2f, Color.BLACK)

        // Each config entry becomes a transparent overlay the size of the frame, tagged with its
        // own start and end seconds.
        watermarkConfig?.video?.forEach { watermarkTime ->
            if (watermarkPositions.contains(watermarkTime.position.lowercase())) {
                try {
                    // The overlay has the full frame size, so the positions below are in video
                    // pixels.
                    val watermarkBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(watermarkBitmap)

                    var xCaption = 0f
                    var yCaption = 0f
                    var xVBitmap = 0f
                    var yVBitmap = 0f

                    when (watermarkTime.position.lowercase()) {
                        WatermarkPosition.TR.value -> {
                            // The logo's right edge sits rat from the frame edge. Example: frame
                            // 720, logo 120 and rat 11.25 give x 588.75, and the right-aligned
                            // caption ends at 708.75.
                            xVBitmap = canvas.width.toFloat() - vbitmap.width - rat
                            xCaption = canvas.width.toFloat() - rat
                            yVBitmap = rat

                            // text position is below watermark
                            yCaption = vbitmap.height+rat+textSize
                            paint.textAlign = Paint.Align.RIGHT
                            paint.alpha = watermarkTime.alpha
                        }
                        WatermarkPosition.TC.value -> {
                            // Integer division halves the logo width, so a 121 px logo is offset
                            // by 60.
                            xVBitmap = canvas.width.toFloat() / 2 - vbitmap.width / 2
                            xCaption = canvas.width.toFloat() / 2
                            yVBitmap = rat

                            yCaption = vbitmap.height+rat+textSize
                            paint.textAlign = Paint.Align.CENTER
                            paint.alpha = watermarkTime.alpha
                        }
                        WatermarkPosition.TL.value -> {
                            xVBitmap = rat
                            xCaption = rat
                            yVBitmap = rat

                            yCaption = vbitmap.height+rat+textSize
                            paint.textAlign = Paint.Align.LEFT
                            paint.alpha = watermarkTime.alpha
                        }
                        WatermarkPosition.MC.value -> {
                            xVBitmap = canvas.width.toFloat() / 2 - vbitmap.width / 2
                            xCaption = canvas.width.toFloat() / 2
                            // The logo is raised by textSize so that logo and caption together sit
                            // around the vertical centre. The caption baseline lands half a logo
                            // height below the centre.
                            yVBitmap = canvas.height / 2 - vbitmap.height / 2 - textSize

                            // text position is below watermark
                            yCaption = canvas.height.toFloat() / 2 + vbitmap.height / 2
                            paint.textAlign = Paint.Align.CENTER
                            paint.alpha = watermarkTime.alpha
                        }
                        WatermarkPosition.ML.value -> {
                            xVBitmap = rat
                            xCaption = rat
                            yVBitmap = canvas.height / 2 - vbitmap.height / 2 - textSize

                            // text position is below watermark
                            yCaption = canvas.height.toFloat() / 2 + vbitmap.height / 2
                            paint.textAlign = Paint.Align.LEFT
                            paint.alpha = watermarkTime.alpha
                        }
                        WatermarkPosition.MR.value -> {
                            xVBitmap = canvas.width.toFloat() - vbitmap.width - rat
                            xCaption = canvas.width.toFloat() - rat
                            yVBitmap = canvas.height / 2 - vbitmap.height / 2 - textSize

                            // text position is below watermark
                            yCaption = canvas.height.toFloat() / 2 + vbitmap.height / 2
                            paint.textAlign = Paint.Align.RIGHT
                            paint.alpha = watermarkTime.alpha
                        }
                        WatermarkPosition.BC.value -> {
                            xVBitmap = canvas.width.toFloat() / 2 - vbitmap.width / 2
                            xCaption = canvas.width.toFloat() / 2
                            // The caption baseline sits 2×rat above the bottom, and the logo ends
                            // textSize above the baseline. Example: height 1280, rat 20, logo 40
                            // and textSize about 6.7 give a logo top of about 1193.3 and a caption
                            // baseline of 1240.
                            yVBitmap = canvas.height - vbitmap.height - rat * 2 - textSize

                            // text position is below watermark
                            yCaption = canvas.height - rat * 2
                            paint.textAlign = Paint.Align.CENTER
                            paint.alpha = watermarkTime.alpha
                        }
                        WatermarkPosition.BR.value -> {
                            xVBitmap = canvas.width.toFloat() - vbitmap.width - rat
                            xCaption = canvas.width.toFloat() - rat
                            yVBitmap = canvas.height - vbitmap.height - rat * 2 - textSize

                            // text position is below watermark
                            yCaption = canvas.height - rat * 2
                            paint.textAlign = Paint.Align.RIGHT
                            paint.alpha = watermarkTime.alpha
                        }
                        WatermarkPosition.BL.value -> {
                            xVBitmap = rat
                            xCaption = rat
                            yVBitmap = canvas.height - vbitmap.height - rat * 2 - textSize

                            // text position is below watermark
                            yCaption = canvas.height - rat * 2
                            paint.textAlign = Paint.Align.LEFT
                            paint.alpha = watermarkTime.alpha
                        }
                        // The large centred logo has its own asset and no caption, and it is drawn
                        // inside this branch. The shared drawing step after the when skips this
                        // position.
                        WatermarkPosition.BIG.value -> {
                            // no text
                            val bmp: Bitmap

                            if (width <= height) {
                                val watermark =
                                    BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.ic_viuitwatermark514
                                    )

                                // The logo takes half the frame width. Example: width 720 gives a
                                // logo 360 wide, with its height scaled by the same ratio.
                                val scale = (width.toFloat() / 2)
                                val ratio = scale / watermark.width

                                bmp = Bitmap.createScaledBitmap(
                                    watermark,
                                    scale.toInt(),
                                    (watermark.height * ratio).toInt(),
                                    false
                                )
                            } else {
                                val watermark =
                                    BitmapFactory.decodeResource(
                                        resources,
                                        R.drawable.ic_viuitwatermark514
                                    )

                                // Landscape: the logo takes half the frame height, and its width
                                // is scaled to match.
                                val scale = (height.toFloat() / 2)
                                val ratio = scale / watermark.height

                                bmp = Bitmap.createScaledBitmap(
                                    watermark,
                                    (watermark.width * ratio).toInt(),
                                    scale.toInt(),
                                    false
                                )
                            }

                            xVBitmap =
                                canvas.width.toFloat() / 2 - bmp.width / 2
                            yVBitmap =
                                canvas.height.toFloat() / 2 - bmp.height / 2

                            val vPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                            vPaint.alpha = watermarkTime.alpha
                            canvas.drawBitmap(bmp, xVBitmap, yVBitmap, vPaint)
                        }
                    }

                    // Every other position draws the shared logo and the caption at the
                    // coordinates set above, both at the entry's alpha.
                    if (watermarkTime.position.lowercase() != WatermarkPosition.BIG.value) {
                        val vPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                        vPaint.alpha = watermarkTime.alpha
                        canvas.drawBitmap(vbitmap, xVBitmap, yVBitmap, vPaint)

                        canvas.drawText(caption, xCaption, yCaption, paint)
                    }

                    // The overlay carries the drawn bitmap plus the entry's start and end seconds
                    // to MediaCreator.
                    val update = WatermarkTime()
                    update.bitmap = watermarkBitmap
                    update.startSecond = watermarkTime.start_second
                    update.endSecond = watermarkTime.end_second
                    watermarks.add(update)
                } catch (e: Exception) {
                    // A failed entry is logged and reported to Crashlytics. Only that overlay is
                    // lost, and the loop moves on.
                    e.printStackTrace()
                    FirebaseHelper.sendCrashlytics(e)
                }
            }
        }

        // Frame size goes in as floats, along with the output path and the artist tag. Both
        // callbacks check isAdded and post their UI work through the activity.
        MediaCreator.addWatermark(requireContext(), sourceFile.path, watermarks,
            width.toFloat(), height.toFloat(), watermarkedFile.path, create, object: FFMpegListener {
            override fun onFailed() {
                // failed to process media, hide progress bar and show a message
                try {
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            try {
                                LoadingProgressPercent.hide()
                                Toast.makeText(
                                    requireContext(),
                                    "Media tidak dapat diproses",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } catch (e: Exception) {
                                // ignored
                            }
                        }
                    }
                } catch (e: Exception) {
                    // ignored
                }
            }

            override fun onSuccess() {
                try {
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            try {
                                // The downloaded source is deleted only after success. With
                                // updateServer true, the watermarked path is stored with an empty
                                // link and finishes through CompressDoneCallback. With false, the
                                // file is shared, and the empty link makes prepareShareMedia
                                // request a new one.
                                sourceFile.delete()
                                if (updateServer) {
                                    shareViewModel.updateShareMedia(currentChooserType, watermarkedFile.path, "", ShareMediaEntity.TYPE_POST, CompressDoneCallback(this@ShareChooserFragment, watermarkedFile))
                                } else {
                                    prepareShareMedia(watermarkedFile, "")
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
        })
    }
}
