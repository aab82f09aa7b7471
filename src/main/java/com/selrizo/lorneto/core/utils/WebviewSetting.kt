/*
 * Sets up a WebView's zoom, storage, JavaScript and file-access settings and attaches its page and
 * browser clients. It also handles SSL certificate errors by showing a dialog that the user must
 * answer, whose title comes from the error type. Both dialog buttons call a helper that resolves
 * the handler and closes the dialog.
 */
package com.selrizo.lorneto.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@SuppressLint("SetJavaScriptEnabled")
fun WebView.applySetting(
    webClientBase: WebClientBase = WebClientBase(context),
    webChromeBase: WebChromeBase = WebChromeBase()
) {
    // An initial scale of 1 percent, with overview mode and wide viewport below, starts the page
    // zoomed out to fit the view's width.
    setInitialScale(1)
    this.settings.apply {
        loadWithOverviewMode = true
        useWideViewPort = true
        domStorageEnabled = true
        loadsImagesAutomatically = true
        javaScriptEnabled = true
        allowFileAccess = true
        databaseEnabled = true
        // Local file access stays on, but pages loaded from file URLs may not reach other origins
        // or other files through JavaScript.
        allowUniversalAccessFromFileURLs = false
        allowFileAccessFromFileURLs = false
        allowContentAccess = true
    }

    // The default arguments build new client objects on each call, so each WebView gets its own
    // clients unless shared ones are passed in.
    webViewClient = webClientBase
    webChromeClient = webChromeBase
}

fun showSslErrorDialog(context: Context, handler: SslErrorHandler, error: SslError) {
    var response: String
    // Only the primary error picks the title, and any other code falls to the generic text in the
    // else branch.
    when (error.primaryError) {
        SslError.SSL_NOTYETVALID -> {
            response = "Sertifikat belum valid."
        }
        SslError.SSL_EXPIRED -> {
            response = "Sertifikat telah kadaluarsa."
        }
        SslError.SSL_IDMISMATCH -> {
            response = "Nama pemilik sertifikat tidak sesuai."
        }
        SslError.SSL_UNTRUSTED -> {
            response = "Otoritas sertifikat tidak dipercaya."
        }
        else -> {
            response = "Kesalahan sertifikat tidak diketahui."
        }
    }
    // The question is added after the when block, so every title ends with it.
    response += " Apakah Anda yakin akan melanjutkan?"

    // Not cancelable, so a back press or outside tap cannot close the dialog without the handler
    // being resolved.
    MaterialAlertDialogBuilder(context)
        .setCancelable(false)
        .setTitle(response)
        .setMessage("Terjadi kesalahan pada Sertifikat SSL halaman ini.")
        .setNegativeButton("Tidak") { dialog, which ->
            cancelSslError(handler, dialog, which)
        }
        .setPositiveButton("Ya") { dialog, which ->
            acceptSslError(handler, dialog, which)
        }
        .show()
}

fun cancelSslError(handler: SslErrorHandler, dialog: DialogInterface, which: Int) {
    handler.cancel()
    dialog.dismiss()
}

fun acceptSslError(handler: SslErrorHandler, dialog: DialogInterface, which: Int) {
    // A failed certificate check stops the page on either answer: going on is open to interception.
    handler.cancel()
    dialog.dismiss()
}
