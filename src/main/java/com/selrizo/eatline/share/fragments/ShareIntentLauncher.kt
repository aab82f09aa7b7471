package com.selrizo.eatline.share.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.core.content.FileProvider
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.VFileProvider
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import java.io.File

/**
 * Callback given to [ShareChooserFragment.fetchNftCode] by [ShareChooserFragment.shareMedia].
 * Once the NFT code is known, this counts the share, stores the code, launches the picked
 * app with the file (or text-only) and the share text, then dismisses the fragment.
 *
 * Captures the [fragment], the resolved [info], the optional media [file],
 * and the [shareLink] for the `EXTRA_TEXT` payload.
 */
class ShareIntentLauncher(
    private val fragment: ShareChooserFragment,
    private val info: ResolveInfo,
    private val file: File?,
    private val shareLink: String
) : (String) -> Unit {

    override fun invoke(nftCode: String) {
        fragment.addCountToServer()
        // Must be stored before getLongText runs below, because that method reads this field.
        fragment.nftCode = nftCode
        LoadingProgressPercent.finishingProgress()
        LoadingProgressPercent.hide()
        val activity = info.activityInfo
        val name = ComponentName(activity.applicationInfo.packageName, activity.name)
        val intent = Intent(Intent.ACTION_SEND)
        val mime = if (file != null) {
            val type = Utility.getMimeType(fragment.requireContext(), file.path)
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    fragment.requireContext().applicationContext,
                    VFileProvider.getProviderName(fragment.requireContext()),
                    file
                )
            )
            type
        } else {
            "text/plain"
        }
        intent.type = mime

        if (fragment.utmCampaign == "share_video_by_saldo_kaget") {
            val customText = fragment.shareViewModel.currentSharedCaption
                .replace("#shareLink", shareLink)
                .replace("#nftCode", fragment.nftCode)
            intent.putExtra(Intent.EXTRA_TEXT, customText)
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, fragment.getLongText(shareLink))
        }

        // The explicit component sends the intent straight to the picked app, even though it is
        // wrapped in a chooser.
        intent.component = name
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.startActivity(Intent.createChooser(intent, "Bagikan ke"))

        fragment.dismissAllowingStateLoss()
    }
}
