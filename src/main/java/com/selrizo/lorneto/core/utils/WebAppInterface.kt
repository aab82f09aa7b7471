/*
 * JavaScript bridge for a WebView page. It opens URLs in other apps, shows toasts, finishes the
 * host activity, fires a pending intent held by ActivitiesManager, and copies text to the
 * clipboard.
 */
package com.selrizo.lorneto.core.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.selrizo.eatline_core.managers.ActivitiesManager

open class WebAppInterface(private val mActivity: Activity, val callbackRegister: () -> Unit) {
    @JavascriptInterface
    fun openUrl(url: String) {
        // Any URL containing this substring anywhere, query included, goes to callbackRegister and
        // is not opened.
        if (url.contains("bebasbayar")) {
           callbackRegister()
        } else {
            mActivity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(url)
                ).apply {
                    // These flags start the target in a fresh task and clear that task's existing
                    // activities.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        }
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
    fun openReferral() {
        // Does nothing when no pending intent is set. A canceled one throws CanceledException back
        // into the bridge call.
        ActivitiesManager.getInstance().nftPendingIntent?.send()
    }

    @JavascriptInterface
    fun copyToClipboard(text: String?) {
        val clipboard: ClipboardManager? =
            mActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("TEXT:COPY", text)
        clipboard?.setPrimaryClip(clip)
        showToast("$text tersalin")
    }
}
