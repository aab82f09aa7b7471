/*
 * Builds and sends a text share of a user profile link to an app picked in the share sheet. On a
 * pick, onMainChooserPicked asks shareViewModel.getShareMedia for a stored link,
 * prepareShareProfile falls back to getDynamicLink when that link is blank, and shareMedia records
 * the link, builds the message and opens a chooser aimed at the picked activity. initConfig sets
 * canBlock, which initMoreChooser reads to decide whether the Blokir option is added. The extra
 * options route either to a block callback on shareViewModel.mShareListener or to shareLink in the
 * base fragment.
 */
package com.selrizo.eatline.share.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.util.Base64
import com.selrizo.eatline.share.R
import com.selrizo.eatline.share.models.ChooserMore
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.models.ShareMediaEntity
import com.selrizo.eatline_core.models.configs.BlockReportConfig
import com.selrizo.eatline_core.models.configs.ShareConfig
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import com.selrizo.lorneto.core.utils.Device
import com.google.gson.Gson

class ShareProfileFragment : BaseShareFragment() {

    override val sharePageName: String
        get() = "share_profile"
    override val sharePageTitle: String
        get() = "Bagikan Profil"

    /**
     * Read once when the fragment is created, then used in both the share message and metaTitle.
     */
    val appName = CommunicationValueManager.instance.appName
    /**
     * Written by initConfig and read by initMoreChooser, so the Blokir option reflects the config
     * only if initConfig runs first.
     */
    var canBlock = false

    /**
     * Only plain text is shared, so no runtime permission is checked, and requestPermission below
     * does nothing.
     */
    override fun checkIfPermissionGranted(): Boolean {
        return true
    }

    override fun requestPermission() {

    }

    override fun initMimeType() {
        shareViewModel.currentMimeType = "text/plain"
    }

    override fun addCountToServer() {
    }

    override fun initConfig() {
        // Gson returns null for a missing or empty JSON string, and the let below skips that case,
        // leaving only the owner-type rule.
        val blockConfig = Gson().fromJson(FirebaseHelper.getStringConfig("block_report_config"), BlockReportConfig::class.java)
        // An owner type of 2 always allows blocking. The config flag user_block_merchant can allow
        // it for any owner type, but it can never turn off the type-2 rule.
        canBlock = (shareViewModel.currentSharedOwnerType == 2)
        blockConfig?.let { config ->
            canBlock = (shareViewModel.currentSharedOwnerType == 2) || config.user_block_merchant
        }
    }

    override fun initMoreChooser() {
        // Blokir is added only if blocking is allowed, the owner is not blocked yet, and the owner
        // is not the current user. Copy link and More are always appended after it, in that order.
        if(canBlock && !shareViewModel.currentStatusBlocked && shareViewModel.currentSharedOwnerId != shareViewModel.currentUserId) {
            adapterApplicationMore.oriList.add(ChooserMore().apply {
                name = "Blokir"
                icon = R.drawable.ic_opt_block
                value = "block"
            })
        }

        adapterApplicationMore.oriList.add(ChooserMore().apply {
            name = "Salin link"
            icon = R.drawable.ic_opt_copy
            value = "share_link"
        })

        adapterApplicationMore.oriList.add(ChooserMore().apply {
            name = "Lainnya"
            icon = R.drawable.ic_opt_more
            value = "more"
        })
        adapterApplicationMore.notifyDataSetChanged()
    }

    override fun onMainChooserPicked(data: ResolveInfo) {
        context?.let {
            // The label is "post_link_" followed by the picked app's visible name.
            val label = String.format(
                    "post_link_%s",
                    data.loadLabel(it.packageManager)
            )
            sendAnalytics("eatline_share_profile", label)
        }

        // The callback may run off the main thread, so building the share is posted to the UI
        // thread. A null result becomes a blank link, which makes prepareShareProfile request a
        // dynamic link.
        shareViewModel.getShareMedia(
                currentChooserType,
                ShareMediaEntity.TYPE_PROFILE,
        ) {
            // requireActivity throws once the fragment is detached. The catch drops the share in
            // that case instead of crashing.
            try {
                requireActivity().runOnUiThread {
                    prepareShareProfile(it?.share_link ?: "")
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onMoreChooserPicked(data: ChooserMore) {
        when (data.value) {
            "more" -> {
                onMorePicked()
            }
            "block" -> {
                // The sheet is dismissed before the listener gets currentSharedThing, so any UI
                // the listener opens is not under it.
                dismissAllowingStateLoss()
                shareViewModel.mShareListener?.onProfileBlocked(shareViewModel.currentSharedThing)
            }
            "share_link" -> {
                sendAnalytics("eatline_share_profile", "copy_link")
                shareLink(false)
            }
        }
    }

    override fun onMorePicked() {
        sendAnalytics("eatline_share_profile", "more")
        shareLink(true)
    }

    override val shareType: String
        get() = "profile"
    override val utmCampaign: String
        get() = "share_profile_by_link"
    override val utmContent: String
        get() = shareViewModel.currentSharedThing
    /**
     * The user id and shared thing are joined with a slash and Base64-encoded with no line breaks,
     * then appended to the profile URL. For example, user 12 and thing abc give "12/abc", which
     * encodes to MTIvYWJj.
     */
    override val longLink: String
        get() {
            val key =
                    "${shareViewModel.currentUserId}/${shareViewModel.currentSharedThing}"
            val qrCode =
                    Base64.encodeToString(
                            key.toByteArray(Charsets.UTF_8),
                            Base64.NO_WRAP
                    )

            return "https://app.example/profile/v2/$qrCode"
        }

    override fun getLongText(shareLink: String): String = ""

    /**
     * Does nothing when no app was picked (currentSelected is null). A blank or whitespace link
     * triggers getDynamicLink, and a null dynamic link is shared as an empty string.
     */
    fun prepareShareProfile(share_link: String) {
        currentSelected?.let { data ->
            if (share_link.isBlank()) {
                getDynamicLink(
                        null,
                        shareViewModel.currentUserId,
                        shareViewModel.referrerId.toString(),
                        "",
                        utmCampaign,
                        shareType
                ) {
                    shareMedia(data, it ?: "")
                }
            } else {
                shareMedia(data, share_link)
            }
        }
    }

    fun shareMedia(ri: ResolveInfo, share_link: String) {
        // A malformed config makes Gson throw; the catch maps that to null so the default message
        // is used.
        val shareConfig = try { Gson().fromJson(FirebaseHelper.getStringConfig("share_config"), ShareConfig::class.java) } catch (e: Exception) { null }

        shareViewModel.updateShareMedia(
                currentChooserType, "", share_link, ShareMediaEntity.TYPE_PROFILE
        ) {
            // Everything below runs only after updateShareMedia calls back, so the progress UI
            // stays up until the link is recorded.
            LoadingProgressPercent.finishingProgress()
            LoadingProgressPercent.hide()

            val activity = ri.activityInfo
            val name = ComponentName(activity.applicationInfo.packageName, activity.name)
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"

            // When Device.isLorneto() is true, the config text is ignored. For username ana and
            // app X, the message is "@ana ada di X!" plus "\nCek disini: " and the link, and the
            // second line is left out when the link is blank.
            if (Device.isLorneto()) {
                share.putExtra(
                        Intent.EXTRA_TEXT,
                        "@${shareViewModel.currentSharedOwnerUsername} ada di $appName!" +
                                (if (share_link.isBlank()) "" else "\nCek disini: $share_link")
                )
            } else {
                share.putExtra(
                        Intent.EXTRA_TEXT,
                        shareConfig?.profile_share_text?.replace("#shareLink", if (share_link.isBlank()) "" else share_link)
                                ?: ("@${shareViewModel.currentSharedOwnerUsername} ada di $appName!" +
                                        (if (share_link.isBlank()) "" else "\nCek disini: $share_link"))
                )
            }

            // Setting the component aims the intent at the exact activity the user picked, not any
            // app that handles ACTION_SEND.
            share.component = name
            share.addCategory(Intent.CATEGORY_LAUNCHER)
            share.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            startActivity(Intent.createChooser(share, "Bagikan ke"))

            dismissAllowingStateLoss()
        }
    }

    /**
     * Meta fields describe the profile; the title combines the owner's username with appName.
     */
    override val metaTitle: String get() = "Lihat Profil @${shareViewModel.currentSharedOwnerUsername} di $appName"

    override val metaDesc: String get() = shareViewModel.currentSharedCaption
    override val metaImage: String get() = shareViewModel.currentSharedMetaImage
}
