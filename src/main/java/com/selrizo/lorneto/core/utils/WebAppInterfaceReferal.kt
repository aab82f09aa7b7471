/*
 * JavaScript bridge for a referral page. It opens URLs and a video post screen, shows toasts,
 * copies text and fires the saldo pending intent. It also shares a referral message, returns a
 * referral code to the page, and forwards share requests to a ShareListener. openVideoPlayer and
 * shareReferal move their work onto the UI thread with runOnUiThread, since bridge calls arrive on
 * a WebView thread. The "get" path answers the page by calling its receiveData function through
 * evaluateJavascript.
 */
package com.selrizo.lorneto.core.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.ApiHelper
import org.json.JSONObject

open class WebAppInterfaceReferal(
    private val mActivity: Activity,
    private val webView: WebView,
    private val apiHelper: ApiHelper,
    private val listener: ShareListener
) {
    @JavascriptInterface
    fun openUrl(url: String) {
        // The flags start the target in a fresh task with that task's existing activities cleared.
        mActivity.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(url)
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK }
        )
    }

    @JavascriptInterface
    fun showToast(toast: String) {
        Toast.makeText(mActivity, toast, Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    fun closePage() {
        mActivity.finish()
    }

    @JavascriptInterface
    @Throws(PendingIntent.CanceledException::class)
    fun openDetailPoin(nul: String) {
        ActivitiesManager.getInstance().saldoPendingIntent?.send()
    }

    @JavascriptInterface
    fun copyToClipboard(text: String?) {
        val clipboard: ClipboardManager? =
            mActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("TEXT:COPY", text)
        clipboard?.setPrimaryClip(clip)
        showToast("$text tersalin")
    }

    @JavascriptInterface
    fun openVideoPlayer(id_parent: String) {
        logError(this, "openVideoPlayer = $id_parent")
        mActivity.runOnUiThread {
            openSpecificPost(id_parent)
        }
    }

    @JavascriptInterface
    fun openOtherProfile(dataJson: String) {}

    /**
     * Starts the activity class ActivitiesManager holds as nftVideoPlayerPage, with the id as
     * post_id, open_comment false and fragment specific_post. Its result reaches the host
     * activity's onActivityResult under request code 10046.
     */
    private fun openSpecificPost(id_parent: String) {
        val intent =
            Intent(mActivity, ActivitiesManager.getInstance().nftVideoPlayerPage)
        val bundle = Bundle()
        bundle.putString("post_id", id_parent)
        bundle.putBoolean("open_comment", false)
        bundle.putString("fragment", "specific_post")
        intent.putExtras(bundle)
        mActivity.startActivityForResult(intent, 10046)
    }

    @JavascriptInterface
    fun shareReferal(
        nftCode: String,
        typeTrans: String,
        link: String
    ) {
        mActivity.runOnUiThread {
            checkGuestAndShare(typeTrans, nftCode, link)
        }
    }

    private fun checkGuestAndShare(typeTrans: String, nftCode: String, link: String) {
        // Everything below runs only if checkAsGuestDialog invokes this callback. When, or
        // whether, it does so is decided by ApiHelper.
        apiHelper.checkAsGuestDialog(mActivity) {

            // typeTrans values other than share and get do nothing.
            if (typeTrans == "share") {
                apiHelper.getNftConfig(mActivity) { nftConfig ->
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    // Example: full_text "Use #nftCode at #shareLink" with nftCode " AB1 " becomes
                    // "Use AB1 at " followed by link. Only nftCode is trimmed, and every
                    // occurrence of each placeholder is replaced.
                    sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        nftConfig.app_share_ajak_teman.full_text.replace("#nftCode", nftCode.trim())
                            .replace("#shareLink", link)
                    )
                    sharingIntent.putExtra("fromSelf", true)
                    mActivity.startActivity(Intent.createChooser(sharingIntent, "Bagikan ke"))
                }
            } else if (typeTrans == "get") {
                // The callback's text argument is not used; only code is sent back to the page.
                apiHelper.getLinkReferral(mActivity, nftCode.trim()) { text, code ->
                    webView.post {
                        val jsCode =
                            "javascript:receiveData(" + JSONObject.quote(code) + ")"
                        webView.evaluateJavascript(jsCode, null)
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun shareEatline(
        currentUserId: String,
        currentPostingUrl: String,
        currentOwnerUsername: String,
        currentSharedOwnerType: Int,
        currentPostCaption: String,
        currentOwnerId: String,
        currentMetaImage: String,
        currentShareType: String,
        currentStatusBlocked: Boolean,
        currentReferrerId: String,
        eatlineId: String
    ) {
        // Passes every argument through unchanged and in order, except useOtherOptions, which is
        // always false here instead of the interface default true.
        listener.onShareListener(
            currentUserId,
            currentPostingUrl,
            currentOwnerUsername,
            currentSharedOwnerType,
            currentPostCaption,
            currentOwnerId,
            currentMetaImage,
            currentShareType,
            currentStatusBlocked,
            false,
            currentReferrerId,
            eatlineId
        )
    }

    /**
     * Implemented by the host to carry out a share. The useOtherOptions default applies only to
     * Kotlin callers that leave it out.
     */
    interface ShareListener {
        fun onShareListener(
            currentUserId: String,
            currentPostingUrl: String,
            currentOwnerUsername: String,
            currentSharedOwnerType: Int,
            currentPostCaption: String,
            currentOwnerId: String,
            currentMetaImage: String,
            currentShareType: String,
            currentStatusBlocked: Boolean,
            useOtherOptions: Boolean = true,
            currentReferrerId: String,
            eatlineId: String
        )

    }
}
