/*
 * Runs the share sheet for an image post: it builds the post's long link, meta fields and share
 * texts from the remote "share_config" and the shared view model, then handles the user's pick
 * from the main app chooser or the options list. A main pick asks the view model for cached share
 * media and then reuses a local file, downloads the image with PRDownloader, or sends text only.
 * Every sharing path ends in shareMedia, which stores the media and link, fetches the NFT code
 * once, counts the share and launches an ACTION_SEND aimed at the picked app. The options list
 * offers download, link copy, delete for the owner and report for everyone else. initMimeType
 * reads immediateSharePost, so it only reflects the config once initConfig has run.
 */
package com.selrizo.eatline.share.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Base64
import android.widget.Toast
import androidx.core.content.FileProvider
import com.selrizo.eatline.share.R
import com.selrizo.eatline.share.models.ChooserMore
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.VFileProvider
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.models.configs.ShareConfig
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import com.selrizo.report.ui.ReportActivity
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.google.gson.Gson
import java.io.File
import timber.log.Timber

open class ShareImageFragment : BaseShareFragment() {

    /**
     * When true, a main chooser pick attaches the image file to the share; when false, only text
     * carrying the link is sent.
     */
    var immediateSharePost = false
    var captionText = ""
    /**
     * Template whose "#shareLink" and "#nftCode" placeholders are filled in by getLongText.
     */
    var shareFullText = ""
    var linkText = ""
    var codeText = ""
    /**
     * Cached code; empty means it has not been fetched yet, and fetchNftCode then asks the view
     * model for it.
     */
    var nftCode = ""
    /**
     * metaTitleP1 and metaTitleP2 surround the owner's username in metaTitle, e.g. "Post by " +
     * "ana" + " here" gives "Post by ana here".
     */
    var metaTitleP1 = ""
    var metaTitleP2 = ""
    var metaDescUseCaption = true
    var metaDescCustom = ""
    /**
     * Request code that onRequestPermissionsResult matches to pick out the storage permission
     * answer from other requests.
     */
    val REQ_CODE_PERMISSIONS_DOWNLOAD = 9901
    val gson = Gson()

    override val sharePageName: String
        get() = "share_image"

    override val utmCampaign: String
        get() = "share_image_post_by_link"

    /**
     * The shared item's id, so the link's analytics name the exact post.
     */
    override val utmContent: String
        get() = shareViewModel.currentSharedThing

    override val shareType: String
        get() = "promo-nft"

    override val sharePageTitle: String
        get() {
            return if (shareViewModel.useOtherOptions) "Lainnya" else "Bagikan Gambar"
        }

    override val metaTitle: String
        get() = metaTitleP1 + shareViewModel.currentSharedOwnerUsername + metaTitleP2

    override val metaImage: String
        get() = shareViewModel.currentSharedMetaImage

    /**
     * Falls back to the caption unless the config turned metaDescUseCaption off, in which case the
     * fixed config text is used.
     */
    override val metaDesc: String
        get() = if (metaDescUseCaption) shareViewModel.currentSharedCaption else metaDescCustom

    override val longLink: String
        get() {
            // The path joins user id, owner id and shared item id with "/" plus a fixed "2"
            // segment, e.g. "u1/o2/p3/2", encoded as the post links MainActivity opens.
            val string = shareViewModel.currentUserId + "/" + shareViewModel.currentSharedOwnerId + "/" + shareViewModel.currentSharedThing + "/2"
            return "https://app.example/eatline/v1/" + Utility.encodeEatlineId(string)
        }

    override fun getLongText(shareLink: String): String {
        // Every placeholder occurrence is replaced, e.g. "See #shareLink code #nftCode" with link
        // L and code X gives "See L code X"; it uses the nftCode field, so shareMedia stores the
        // fetched code before calling this.
        return shareFullText.replace("#shareLink", shareLink).replace("#nftCode", nftCode)
    }

    override fun addCountToServer() {
        // A failed count is ignored; the listener hears about a new count only when the server
        // reports success.
        try {
            shareViewModel.addShareCount(requireContext()) { isSuccess, _ ->
                if (isSuccess)
                    shareViewModel.mShareListener?.onShareCountIncreased(shareViewModel.currentSharedThing)
            }
        } catch (e: Exception) {
        }
    }

    override fun onMorePicked() {
        sendAnalytics("eatline_share_post", "more")
        // Chooser type 0 passes a second true argument to shareLink, while other types pass only
        // the first.
        if (currentChooserType == 0)
            shareLink(true, true)
        else
            shareLink(true)
    }

    override fun onMainChooserPicked(data: ResolveInfo) {
        context?.let { sendAnalytics("eatline_share_post", "post_media_${data.loadLabel(it.packageManager)}") }
        // The view model returns a cached media record with local_url and share_link, or null; the
        // work moves to the UI thread because it starts downloads, dialogs and activities.
        shareViewModel.getShareMedia(currentChooserType, 1) { uriUtil ->
            try {
                requireActivity().runOnUiThread {
                    try {
                        // Immediate posting needs a real file: reuse the cached one if it is still
                        // on disk, otherwise download it again. After a download, chooser type 0
                        // goes on to prepareShareMedia through compressVideo, while other types
                        // only save the file.
                        if (immediateSharePost) {
                            if (uriUtil == null)
                                downloadFile(shareViewModel.currentPostingUrl)
                            else {
                                val file = File(uriUtil.local_url)
                                if (file.exists())
                                    prepareShareMedia(file, uriUtil.share_link)
                                else
                                    downloadFile(shareViewModel.currentPostingUrl)
                            }
                        } else {
                            // Text-only share with no file; a missing cached link becomes an empty
                            // string, which makes prepareShareMedia create a dynamic link.
                            prepareShareMedia(null, uriUtil?.share_link ?: "")
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns the cached code at once, or asks the view model using the primary credential and
     * delivers the result on the UI thread. It does not store the code itself; shareMedia does
     * that.
     */
    private fun fetchNftCode(then: (nftCode: String) -> Unit) {
        if (nftCode.isNotEmpty())
            then(nftCode)
        else {
            shareViewModel.getNFT(binding.root.context, HttpHelper.getMapPrimaryCredential(binding.root.context)) { st, newNftCode, m, b ->
                activity?.runOnUiThread {
                    then(newNftCode)
                }
            }
        }
    }

    override fun onMoreChooserPicked(data: ChooserMore) {
        // Dispatches on the value set in initMoreChooser; a value with no branch does nothing.
        when (data.value) {
            "download" -> {
                sendAnalytics("eatline_share_post", "download")
                LoadingProgressPercent.show(requireActivity())
                // If the media is already cached and the file still exists, the user only gets its
                // location in a toast and the overlay is hidden; otherwise the image is downloaded
                // again.
                shareViewModel.getShareMedia(currentChooserType, 1) { uriUtil ->
                    try {
                        requireActivity().runOnUiThread {
                            try {
                                Timber.e("it == null ${uriUtil == null}")
                                if (uriUtil == null) {
                                    downloadFile(shareViewModel.currentPostingUrl)
                                } else {
                                    val file = File(uriUtil.local_url)
                                    Timber.e("file.exists() ${file.exists()}")
                                    if (file.exists()) {
                                        LoadingProgressPercent.hide()
                                        Toast.makeText(requireContext(), "File telah tersedia di ${uriUtil.local_url}", Toast.LENGTH_SHORT).show()
                                    } else
                                        downloadFile(shareViewModel.currentPostingUrl)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            "more" -> {
                onMorePicked()
            }
            "share_link" -> {
                sendAnalytics("eatline_share_post", "copy_link")
                // Passes false, unlike onMorePicked, which passes true.
                shareLink(false)
            }
            "delete" -> {
                // Only listed for the owner of the post (see initMoreChooser); nothing happens
                // until the positive button is pressed.
                Widgets.showCustomDialog(requireContext(), "Hapus video?", "Video akan dihapus dari eatline, hasil pencarian, dan profil Anda. Ini tidak bisa dikembalikan lagi.", "Ya, hapus", "Batal", true, object : AlertDialogInterface {
                    override fun onNegativeButtonClicked() {
                        //Nothing
                    }

                    override fun onPositiveButtonClicked() {
                        Widgets.showProgressDialog(requireContext(), "Memproses...", false)
                        // The removal analytics event is sent before the result is checked, and
                        // the server message is toasted whether or not the delete succeeded.
                        shareViewModel.deletePost(requireContext()) { issuccess, message ->
                            try {
                                FirebaseHelper.sendAnalyticsEvent(
                                        binding.root.context,
                                        "eatline_remove_item",
                                        mapOf(
                                                "page" to "posting",
                                                "status" to "posting_removed",
                                                "removed_item_id" to shareViewModel.currentSharedThing
                                        )
                                )
                                val activity = requireActivity()
                                activity.runOnUiThread {
                                    Widgets.hideProgressDialog()
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                                    if (issuccess) {
                                        // The sheet may already be detached when the callback
                                        // arrives, so it is dismissed only while still added; the
                                        // listener is told either way.
                                        if (isAdded) dismissAllowingStateLoss()
                                        shareViewModel.mShareListener?.onPostDeleted(shareViewModel.currentSharedThing)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                })
            }
            "report" -> {
                // Content already reported shows a snackbar whose action tells the listener it was
                // reported and closes the sheet, instead of opening a second report.
                if (shareViewModel.currentStatusBlocked) {
                    Widgets.showSnackBar(binding.root, "Konten ini sudah pernah dilaporkan", "Lihat") {
                        shareViewModel.mShareListener?.onPostReported(shareViewModel.currentSharedThing, true)
                        dismissAllowingStateLoss()
                    }
                } else {
                    val reportActivity = Intent(requireContext(), ReportActivity::class.java)
                    reportActivity.putExtra("reported_id", shareViewModel.currentSharedThing)
                    reportActivity.putExtra("reported_name", shareViewModel.currentSharedOwnerUsername)
                    reportActivity.putExtra("reported_type", 1)
                    reportActivity.putExtra("affect_visibility", true)
                    // The result comes back under REQ_CODE_REPORT.
                    startActivityForResult(reportActivity, REQ_CODE_REPORT)
                }
            }
        }
    }

    /**
     * With lastStep true the downloaded file is recorded as share media with an empty link, made
     * visible through Utility, confirmed with a toast and the sheet closes. With lastStep false
     * the file is handed to prepareShareMedia for sharing.
     */
    fun compressVideo(file: File, lastStep: Boolean = false) {
        if (lastStep) {
            shareViewModel.updateShareMedia(currentChooserType, file.path, "", 1) {
                LoadingProgressPercent.finishingProgress()
                LoadingProgressPercent.hide()

                try {
                    activity?.let { Utility.setFileVisible(it, file.path) }
                } catch (e: Exception) {
                }

                context?.let { Toast.makeText(it, "Media tersimpan", Toast.LENGTH_SHORT).show() }

                // dismiss() throws IllegalStateException once the host's state is saved, so the
                // state-loss variant is the fallback.
                try {
                    dismiss()
                } catch (e: IllegalStateException) {
                    dismissAllowingStateLoss()
                }
            }
        } else
            prepareShareMedia(file, "")
    }

    /**
     * Saves the image as appName, an underscore and the current millisecond time plus ".jpg", e.g.
     * "App_123.jpg". Chooser type 0 uses the app's external files directory, which can be null.
     * Other types use a public folder: on API levels above Q it comes from
     * Utility.getOutputDirectory, and on Q or lower from a fixed path under /storage/emulated/0.
     */
    fun downloadFile(url: String) {
        Timber.e("link $url")
        val appName = CommunicationValueManager.getInstance().appName
        val fileName = "${appName}_${System.currentTimeMillis()}.jpg"
        val dirPath: String?
        if (currentChooserType == 0) {
            dirPath = requireContext().getExternalFilesDir(null)?.absolutePath
        } else {
            dirPath = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Utility.getOutputDirectory(requireActivity(), "$appName Download").absolutePath
            } else
                File("/storage/emulated/0/$appName/Media/$appName Image/").absolutePath
        }

        // Connect and read timeouts are each 60000 ms, i.e. 60 seconds.
        PRDownloader.download(url, dirPath, fileName)
                .setConnectTimeout(60000)
                .setReadTimeout(60000)
                .build()
                .setOnProgressListener { progress -> updateDownloadProgress(progress) }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        val file = File(dirPath, fileName)
                        // The saved file is rebuilt from the same directory and name passed to the
                        // downloader.
                        if (file.exists()) {
                            // Type 0 continues to sharing; other types take the save-only final
                            // step.
                            if (currentChooserType == 0) {
                                LoadingProgressPercent.updateProgressSlow()
                                compressVideo(file, false)
                            } else {
                                LoadingProgressPercent.updateProgressSlow()
                                compressVideo(file, true)
                            }
                        }
                    }

                    // Hides the overlay and reports the failure; nothing is shared or saved.
                    override fun onError(error: Error?) {
                        LoadingProgressPercent.hide()
                        Timber.e("error cak ${error?.responseCode.toString()}")
                        context?.let { Toast.makeText(it, "File tidak dapat diunduh", Toast.LENGTH_SHORT).show() }
                    }

                })
    }

    private fun updateDownloadProgress(progress: Progress) {
        // Forwards the downloaded and total byte counts to the overlay as they arrive.
        LoadingProgressPercent.updateProgress(progress.currentBytes, progress.totalBytes, 50)
    }

    override fun initConfig() {
        // A missing or unparsable ShareConfig or a null field falls back to the defaults: empty
        // texts, no immediate posting and the caption as the meta description.
        val shareConfig = try { gson.fromJson<ShareConfig>(FirebaseHelper.getStringConfig("share_config"), ShareConfig::class.java) } catch (e: Exception) { null }
        captionText = shareConfig?.share_caption_text ?: ""
        shareFullText = shareConfig?.share_full_text ?: ""
        codeText = shareConfig?.share_code_text ?: ""
        linkText = shareConfig?.share_link_text ?: ""
        immediateSharePost = shareConfig?.share_post_top_include_video ?: false

        metaTitleP1 = shareConfig?.meta_title_part1 ?: ""
        metaTitleP2 = shareConfig?.meta_title_part2 ?: ""
        metaDescUseCaption = shareConfig?.meta_desc_use_caption ?: true
        metaDescCustom = shareConfig?.meta_desc ?: ""
    }

    override fun initMimeType() {
        // Immediate posting shares an image file; otherwise the share is plain text with a link.
        shareViewModel.currentMimeType = if (immediateSharePost) "image/jpg" else "text/plain"
    }

    override fun initMoreChooser() {
        // Download and copy link always come first, followed by exactly one of delete or report.
        // Entries are appended to oriList, and the adapter is refreshed once at the end.
        adapterApplicationMore.oriList.addAll(arrayListOf(
                ChooserMore().apply {
                    name = "Download"
                    icon = R.drawable.ic_opt_download
                    value = "download"
                },
                ChooserMore().apply {
                    name = "Salin link"
                    icon = R.drawable.ic_opt_copy
                    value = "share_link"
                }
        ))

        // The owner is whoever's id matches the current user id; only the owner gets delete, and
        // everyone else gets report.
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

        adapterApplicationMore.notifyDataSetChanged()
    }

    override fun checkIfPermissionGranted(): Boolean {
        return PermissionHelper.allPermissionsGranted(requireContext(), PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS)
    }

    override fun requestPermission() {
        requestPermissions(PermissionHelper.DOWNLOAD_REQUIRED_PERMISSIONS, REQ_CODE_PERMISSIONS_DOWNLOAD)
    }

    /**
     * A grant re-runs initUI. A refusal shows a dialog where both buttons close the sheet, and the
     * positive one first tries to open the app settings. Other request codes go to the base
     * handler.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQ_CODE_PERMISSIONS_DOWNLOAD) {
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
                                override fun onPositiveButtonClicked() {
                                    try {
                                        PermissionHelper.openSetting(ctx)
                                    } catch (e: Exception) {
                                    }
                                    dismissAllowingStateLoss()
                                }

                                override fun onNegativeButtonClicked() {
                                    dismissAllowingStateLoss()
                                }
                            }
                    )
                }
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Does nothing when no target app is selected. A blank link is replaced by a dynamic link
     * built from the owner id, referrer id, campaign and share type; a null result becomes an
     * empty link.
     */
    fun prepareShareMedia(file: File?, shareLink: String) {
        currentSelected?.let {
            if (shareLink.isBlank()) {
                getDynamicLink(
                        null,
                        shareViewModel.currentSharedOwnerId,
                        shareViewModel.referrerId.toString(),
                        "",
                        utmCampaign,
                        shareType
                ) { link ->
                    shareMedia(it, file, link ?: "")
                }
            } else
                shareMedia(it, file, shareLink)
        }
    }

    /**
     * The steps run in order: store the media path and link, obtain the NFT code, count the share,
     * store the code, then build the intent, because the share text reads the stored nftCode
     * field.
     */
    fun shareMedia(info: ResolveInfo, file: File?, shareLink: String) {
        shareViewModel.updateShareMedia(currentChooserType, file?.path
                ?: "", shareLink, 1) {
            fetchNftCode { nftCodeNew ->
                addCountToServer()
                nftCode = nftCodeNew

                LoadingProgressPercent.finishingProgress()
                LoadingProgressPercent.hide()

                // Targets the exact activity from the picked ResolveInfo, so the share goes
                // straight to the app the user chose.
                val name = ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name)
                val share = Intent(Intent.ACTION_SEND)
                // With a file, the MIME type comes from Utility.getMimeType and the file is
                // attached as a FileProvider content URI; without a file the type is text/plain.
                val mimeType = file?.let {
                    val type = Utility.getMimeType(requireContext(), file.path)
                    share.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            requireContext().applicationContext,
                            VFileProvider.getProviderName(requireContext()),
                            it
                        )
                    )
                    type
                } ?: "text/plain"

                share.type = mimeType
                // Image shares carry the post caption with its placeholders filled in, and
                // everything else carries the full config template.
                if (mimeType.startsWith("image/")) {
                    share.putExtra(Intent.EXTRA_TEXT, shareViewModel.currentSharedCaption.replace("#shareLink", shareLink).replace("#nftCode", nftCode))
                } else {
                    share.putExtra(Intent.EXTRA_TEXT, getLongText(shareLink))
                }

                share.component = name
                share.addCategory(Intent.CATEGORY_LAUNCHER)
                share.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                startActivity(Intent.createChooser(share, "Bagikan ke"))
                // Closes the sheet right after handing the share to the system.
                this.dismissAllowingStateLoss()
            }
        }
    }
}
