/*
 * Shares a merchant as a plain-text link through an app the user picks. When a main app is picked,
 * it logs analytics and asks shareViewModel for stored share media. It then uses the returned
 * link, or builds a dynamic link when that link is blank. shareMedia records the link with
 * updateShareMedia and, in that call's callback, opens a chooser aimed at the picked activity and
 * closes the sheet. The overridden properties supply the long link, UTM values and meta tags that
 * link building reads.
 */
package com.selrizo.eatline.share.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.util.Base64
import com.selrizo.eatline.share.R
import com.selrizo.eatline.share.models.ChooserMore
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.models.ShareMediaEntity
import com.selrizo.eatline_core.widgets.LoadingProgressPercent

class ShareMerchantFragment : BaseShareFragment() {

    override fun initConfig() {

    }

    override fun requestPermission() {

    }

    /**
     * Always true, so this share flow never waits on a permission.
     */
    override fun checkIfPermissionGranted(): Boolean {
        return true
    }

    override fun addCountToServer() {

    }

    override fun initMimeType() {
        // Only text is shared, matching the text/plain type of the intent built in shareMedia.
        shareViewModel.currentMimeType = "text/plain"
    }

    override fun initMoreChooser() {
        // Entries are appended to oriList, so running this twice would list them twice; the notify
        // call below makes the list redraw.
        val list = adapterApplicationMore.oriList
        list.add(ChooserMore().apply {
            name = "Salin link"
            icon = R.drawable.ic_opt_copy
            value = "share_link"
        })
        list.add(ChooserMore().apply {
            name = "Lainnya"
            icon = R.drawable.ic_opt_more
            value = "more"
        })

        adapterApplicationMore.notifyDataSetChanged()
    }

    override fun onMainChooserPicked(data: ResolveInfo) {
        context?.let { ctx ->
            sendAnalytics("eatline_share_merchant", "post_link_${data.loadLabel(ctx.packageManager)}")
        }

        // The callback may arrive off the main thread, hence runOnUiThread; a null result becomes
        // an empty link, which prepareShareMerchant treats as missing.
        shareViewModel.getShareMedia(currentChooserType, ShareMediaEntity.TYPE_MERCHANT) {
            try {
                // If the fragment is no longer attached, requireActivity throws and the share is
                // dropped by the catch.
                requireActivity().runOnUiThread {
                    prepareShareMerchant(it?.share_link ?: "")
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onMoreChooserPicked(data: ChooserMore) {
        // Matches the values set in initMoreChooser; any other value does nothing.
        when(data.value) {
            "share_link" -> {
                sendAnalytics("eatline_share_merchant", "copy_link")
                shareLink(false)
            }
            "more" -> {
                onMorePicked()
            }
        }
    }

    override fun onMorePicked() {
        sendAnalytics("eatline_share_merchant", "more")
        shareLink(true)
    }

    fun prepareShareMerchant(share_link: String) {
        // Nothing is shared when no app has been selected.
        currentSelected?.let { ri ->
            if(share_link.isBlank()) {
                /**
                 * fall back to building a dynamic link
                 */
                getDynamicLink(
                    progress = null,
                    utmSource = shareViewModel.currentUserId,
                    utmContent = shareViewModel.referrerId.toString(),
                    utmMedium = "",
                    utmCampaign = utmCampaign,
                    type = shareType
                ) { dynlink ->
                    shareMedia(ri, dynlink ?: "")
                }
            } else {
                shareMedia(ri, share_link)
            }
        }
    }

    fun shareMedia(ri: ResolveInfo, share_link: String) {
        // The link is saved first; the launch happens only inside the completion callback.
        shareViewModel.updateShareMedia(
            chooser_type = currentChooserType,
            local_url = "",
            share_link = share_link,
            shared_thing_type = ShareMediaEntity.TYPE_MERCHANT) {

            LoadingProgressPercent.finishingProgress()
            LoadingProgressPercent.hide()

            // Uses the package and activity of the picked ResolveInfo, so the intent goes straight
            // to that app.
            val activity = ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name)

            val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
            }
            val textPlainMerchant = resources.getString(R.string.app_text_share_merchant)
            // The string resource is filled with the owner username first, then the link.
            val shareBody = String.format(textPlainMerchant,
                shareViewModel.currentSharedOwnerUsername,
                share_link)

            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)

            sharingIntent.component = activity
            sharingIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            sharingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            startActivity(Intent.createChooser(sharingIntent, "Bagikan ke"))

            // Allowing state loss avoids an exception when the dialog closes after its state was
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun getLongText(shareLink: String): String {
        return ""
    }

    /**
     * The path ends in Base64 of userId, shared thing and jastip flag joined by slashes, encoded
     * as UTF-8; NO_WRAP keeps line breaks out of the URL. For example, userId 7, thing abc and
     * flag false encode the text 7/abc/false.
     */
    override val longLink: String
        get() = "https://app.example/merchant/v3/${Base64.encodeToString((
                shareViewModel.currentUserId.toString() + "/" +
                        shareViewModel.currentSharedThing + "/" +
                        shareViewModel.currentJastipFlag).toByteArray(Charsets.UTF_8), Base64.NO_WRAP)}"

    override val utmContent: String
        get() = shareViewModel.currentSharedThing

    /**
     * Built from the owner username and the app name from CommunicationValueManager.
     */
    override val metaTitle: String
        get() = "Lihat ${shareViewModel.currentSharedOwnerUsername} di ${CommunicationValueManager.instance.appName}"

    override val metaDesc: String
        get() = shareViewModel.currentSharedCaption

    override val metaImage: String
        get() = shareViewModel.currentSharedMetaImage

    override val utmCampaign: String
        get() = "share_merchant_by_link"

    override val shareType: String
        get() = "produk"

    override val sharePageName: String
        get() = "share_merchant"

    override val sharePageTitle: String
        get() = "Bagikan Resto"
}
