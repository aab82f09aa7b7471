package com.selrizo.lorneto.core.utils

import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient for the app's web pages: a certificate problem is put to the user, who may go on
 * or stop, instead of being refused silently.
 */
open class WebClientBase(private val context: Context) : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        showSslErrorDialog(context, handler, error)
    }
}
