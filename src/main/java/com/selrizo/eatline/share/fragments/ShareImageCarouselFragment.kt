/*
 * Builds the share sheet for an image carousel post, sending it as plain text made of configured
 * pieces, a share link and an NFT code. initConfig reads a remote JSON share config into the text
 * and meta fields, which getLongText and the meta getters then read. Picking an app runs
 * getShareMedia, then prepareShareImage, shareMedia and fetchNftCode, each step passing control to
 * the next through callbacks, and ends by launching a send intent and dismissing the sheet. The
 * "more" list offers copy link plus either delete or report, chosen by whether the current user
 * owns the post.
 */
package com.selrizo.eatline.share.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.util.Base64
import android.widget.Toast
import com.selrizo.eatline.share.R
import com.selrizo.eatline.share.models.ChooserMore
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.models.ShareMediaEntity
import com.selrizo.eatline_core.models.configs.ShareConfig
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import com.selrizo.report.ui.ReportActivity
import com.selrizo.lorneto.core.utils.Device
import com.google.gson.Gson

class ShareImageCarouselFragment : BaseShareFragment() {

    /**
     * Used only by initConfig to parse the share config JSON.
     */
    val gson = Gson()

    var immediateSharePost: Boolean = false

    var captionText = ""
    var shareFullText = ""
    var codeText = ""
    var linkText = ""
    var metaTitleP1 = ""
    var metaTitleP2 = ""
    var metaDescUseCaption = true
    var metaDescCustom = ""
    /**
     * An empty value means the code has not been fetched yet; fetchNftCode reuses any non-empty
     * value instead of asking the view model again.
     */
    var nftCode = ""

    override fun initMimeType() {
        shareViewModel.currentMimeType = "text/plain"
    }

    override val metaTitle: String get() {
        // The owner's username is placed between the two configured parts, e.g. "Post by " +
        // "user1" + "!" gives "Post by user1!". If the config is missing, both parts are empty and
        // only the username remains.
        return "$metaTitleP1${shareViewModel.currentSharedOwnerUsername}$metaTitleP2"
    }

    override val metaDesc: String get() {
        // When the config flag is absent it defaults to true, so the post caption is used unless
        // the config turns it off.
        return if (metaDescUseCaption) shareViewModel.currentSharedCaption else metaDescCustom
    }

    override val metaImage: String get() {
        return shareViewModel.currentSharedMetaImage
    }

    override val longLink: String get() {
        // The path is user, owner and item ids plus a trailing 1, e.g. user 5, owner 9, item 42
        // gives "5/9/42/1" before encoding. This local value hides the linkText field inside this
        // getter.
        val linkText = "${shareViewModel.currentUserId}/${shareViewModel.currentSharedOwnerId}/${shareViewModel.currentSharedThing}/1"
        // Encoded as the post links MainActivity opens.
        val encode = com.selrizo.eatline_core.helpers.Utility.encodeEatlineId(linkText)
        return "https://app.example/eatline/v1/$encode"
    }

    override fun getLongText(shareLink: String): String {
        return if (Device.isLorneto()) {
            // On Lorneto devices the text is the configured pieces concatenated, with the link
            // always last.
            captionText + codeText + nftCode + linkText + shareLink
        } else {
            // Placeholders are replaced in order, e.g. "See #shareLink code #nftCode" with link L
            // and code C gives "See L code C". If the template is empty, the result is empty too.
            shareFullText.replace("#shareLink", shareLink).replace("#nftCode", nftCode)
        }
    }

    override val utmCampaign: String get() {
        return "share_image_carousel_by_link"
    }

    override val utmContent: String get() {
        return shareViewModel.currentSharedThing
    }

    override val shareType: String get() {
        return "eatline"
    }

    override val sharePageName: String get() {
        return "share_image_carousel"
    }

    override val sharePageTitle: String get() {
        // The title depends on whether the view model was opened for the other-options view.
        return if (shareViewModel.useOtherOptions) "Lainnya" else "Bagikan"
    }

    override fun requestPermission() {
        // No permission needed
    }

    override fun checkIfPermissionGranted(): Boolean {
        // Always true, which matches requestPermission doing nothing, because plain-text sharing
        // needs no runtime permission.
        return true
    }

    override fun initMoreChooser() {
        // Copy link always comes first; exactly one of delete or report follows, so the list holds
        // two entries after this method runs.
        adapterApplicationMore.oriList.addAll(arrayListOf(
            ChooserMore().apply {
                name = "Salin link"
                icon = R.drawable.ic_opt_copy
                value = "share_link"
            }
        ))

        // An owner may delete the post, while anyone else may only report it.
        if (shareViewModel.currentSharedOwnerId == shareViewModel.currentUserId) {
            adapterApplicationMore.oriList.add(
                ChooserMore().apply {
                    name = "Hapus"
                    icon = R.drawable.ic_opt_delete
                    value = "delete"
                }
            )
        } else {
            adapterApplicationMore.oriList.add(
                ChooserMore().apply {
                    name = "Laporkan"
                    icon = R.drawable.ic_opt_report
                    value = "report"
                }
            )
        }

        adapterApplicationMore.notifyDataSetChanged()
    }

    override fun addCountToServer() {
        // requireContext throws once the fragment is detached; the error is swallowed, so a failed
        // count never stops the share that follows.
        try {
            shareViewModel.addShareCount(requireContext()) { successAdd, messageAdd ->
                if (successAdd) {
                    shareViewModel.mShareListener?.onShareCountIncreased(shareViewModel.currentSharedThing)
                }
            }
        } catch (e: Exception) {
            // Just ignore this error
        }
    }

    override fun onMoreChooserPicked(data: ChooserMore) {
        when (data.value) {
            "share_link" -> {
                sendAnalytics("eatline_share_post", "copy_link")
                // Passes false where onMorePicked passes true, which sends the copy-link path
                // through shareLink instead of the system share.
                shareLink(false)
            }
            "delete" -> {
                Widgets.showCustomDialog(requireContext(), "Hapus video?", "Video akan dihapus dari eatline, hasil pencarian, dan profil Anda. Ini tidak bisa dikembalikan lagi.",
                    "Ya, hapus", "Batal", true,
                    object : AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            Widgets.showProgressDialog(requireContext(), "Memproses...", false)
                            shareViewModel.deletePost(requireContext()) { success, message ->
                                try {
                                    FirebaseHelper.sendAnalyticsEvent(binding.root.context, "eatline_remove_item", mapOf(
                                        "page" to "posting",
                                        "status" to "posting_removed",
                                        "removed_item_id" to shareViewModel.currentSharedThing
                                    ))

                                    // The delete callback may arrive off the main thread, so the
                                    // dialog and toast updates are posted to the UI thread.
                                    val activity = requireActivity()
                                    activity.runOnUiThread {
                                        Widgets.hideProgressDialog()
                                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

                                        if (success) {
                                            // The isAdded check avoids dismissing a sheet that is
                                            // already detached. The listener is still told of the
                                            // deletion either way.
                                            if (isAdded) dismissAllowingStateLoss()
                                            shareViewModel.mShareListener?.onPostDeleted(shareViewModel.currentSharedThing)
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }

                        override fun onNegativeButtonClicked() {
                            // Nothing to do here
                        }
                    })
            }
            "report" -> {
                // For content already reported, the user gets a snackbar with a shortcut to the
                // reported view instead of a second report.
                if (shareViewModel.currentStatusBlocked) {
                    Widgets.showSnackBar(binding.root, "Konten ini sudah pernah dilaporkan", "Lihat") {
                        shareViewModel.mShareListener?.onPostReported(shareViewModel.currentSharedThing, true)
                        dismissAllowingStateLoss()
                    }
                } else {
                    val reportIntent = Intent(requireContext(), ReportActivity::class.java)
                    reportIntent.putExtra("reported_id", shareViewModel.currentSharedThing)
                    reportIntent.putExtra("reported_name", shareViewModel.currentSharedOwnerUsername)
                    reportIntent.putExtra("reported_type", 1)
                    reportIntent.putExtra("affect_visibility", true)
                    // The report screen gets the item id, owner name and a visibility flag; its
                    // result returns under REQ_CODE_REPORT.
                    startActivityForResult(reportIntent, REQ_CODE_REPORT)
                }
            }
            "more" -> {
                onMorePicked()
            }
        }
    }

    override fun onMorePicked() {
        sendAnalytics("eatline_share_post", "more")

        // Chooser type 0 adds an extra true argument to shareLink; every other type uses the
        // one-argument form.
        if (currentChooserType == 0) {
            shareLink(true, true)
        } else {
            shareLink(true)
        }
    }

    override fun onMainChooserPicked(data: ResolveInfo) {
        context?.apply { sendAnalytics("eatline_share_post", "post_media_${data.loadLabel(packageManager)}") }

        // The lookup is keyed by chooser type and the carousel media type, and the callback is
        // hopped onto the UI thread before anything touches the views.
        shareViewModel.getShareMedia(currentChooserType, ShareMediaEntity.TYPE_POST_IMAGE_CAROUSEL) {
            try {
                requireActivity().runOnUiThread {
                    // A missing media record becomes an empty link, which sends prepareShareImage
                    // down its dynamic-link path.
                    prepareShareImage(it?.share_link ?: "")
                }
            } catch (e: Exception) {
                // Just ignore
            }
        }
    }

    fun prepareShareImage(share_link: String) {
        // A blank stored link means none was saved for this chooser, so a dynamic link is
        // generated first. A null result is shared as an empty link.
        if (share_link.isBlank()) {
            // If no app is currently selected, neither path does anything.
            currentSelected?.let { choose ->
                getDynamicLink(null, shareViewModel.currentUserId, shareViewModel.referrerId.toString(), "", utmCampaign, shareType) {
                    shareMedia(choose, it ?: "")
                }
            }
        } else {
            currentSelected?.let { choose ->
                shareMedia(choose, share_link)
            }
        }
    }

    fun shareMedia(ri: ResolveInfo, share_link: String) {
        // The link is recorded for this chooser type before the NFT code is fetched and the intent
        // is sent.
        shareViewModel.updateShareMedia(currentChooserType, "", share_link, ShareMediaEntity.TYPE_POST_IMAGE_CAROUSEL) {
            fetchNftCode { nftCode ->
                addCountToServer()

                // Stores the code both for getLongText and as the cache that fetchNftCode checks
                // next time.
                this.nftCode = nftCode

                val finalPath: String = share_link
                LoadingProgressPercent.finishingProgress()
                LoadingProgressPercent.hide()

                val activity = ri.activityInfo
                // The intent is addressed explicitly to the picked app's activity, taken from its
                // ResolveInfo.
                val name = ComponentName(activity.applicationInfo.packageName, activity.name)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, getLongText(finalPath))

                intent.component = name
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                startActivity(Intent.createChooser(intent, "Bagikan ke"))
                // Runs right after startActivity, so the sheet closes as the target app opens.
                dismissAllowingStateLoss()
            }
        }
    }

    // Uses the cached NFT code if present, otherwise fetches it and delivers it on the UI thread
    private fun fetchNftCode(then: (String) -> Unit) {
        if (nftCode.isNotEmpty()) {
            then(nftCode)
        } else {
            // The callback's nftCode parameter hides the field; the field itself is only set when
            // shareMedia's continuation runs.
            shareViewModel.getNFT(binding.root.context, HttpHelper.getMapPrimaryCredential(binding.root.context)) { success, nftCode, message, status ->
                try {
                    // If the fragment is detached, requireActivity throws and then is never
                    // called, so no share intent is launched.
                    requireActivity().runOnUiThread {
                        then(nftCode)
                    }
                } catch (e: Exception) {
                    // Just ignore
                }
            }
        }
    }

    override fun initConfig() {
        // A missing config or bad JSON gives null here, so every field below falls back to its
        // default: empty text, false for immediate share, true for using the caption.
        val shareConfig = try {
            gson.fromJson(FirebaseHelper.getStringConfig("share_config"), ShareConfig::class.java)
        } catch (e: Exception) {
            null
        }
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
}
