package com.selrizo.lorneto.core.utils

import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient for the app's web pages: a certificate problem is shown to the user, and the page
 * stops on either answer.
 */
open class WebClientBase(private val context: Context) : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        showSslErrorDialog(context, handler, error)
    }
}
