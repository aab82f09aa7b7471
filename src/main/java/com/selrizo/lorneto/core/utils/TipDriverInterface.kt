/*
 * Lets page JavaScript close or go back through a TipDriverListener the host supplies, and show
 * short toasts.
 */
package com.selrizo.lorneto.core.utils

import android.app.Activity
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

open class TipDriverInterface(
    private val mActivity: Activity,
    private val webView: WebView,
    private val listener: TipDriverListener
) {
    /**
     * Bridge methods are called on a WebView background thread, so listener code must switch
     * threads before touching views.
     */
    @JavascriptInterface
    fun closePage(id_transaksi:String) {
        listener.onBackAction(id_transaksi)
    }

    @JavascriptInterface
    fun backPage() {
        listener.onBackPageAction()
    }

    @JavascriptInterface
    fun showToast(toast: String) {
        Toast.makeText(mActivity, toast, Toast.LENGTH_SHORT).show()
    }

    interface TipDriverListener {
        fun onBackAction(id_transaksi:String)
        fun onBackPageAction()
        fun onNextAction(deepLink: Uri)
    }
}
