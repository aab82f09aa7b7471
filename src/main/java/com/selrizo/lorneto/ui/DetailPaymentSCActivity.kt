/*
 * Hosts a payment web page in a WebView and sends the user to the history screen when they leave
 * it. onCreate inflates the layout, and setupBundle reads the launch extras, may log an analytics
 * event, and then calls setupWebView, which needs deeplinkUrl to be set already. Every navigation
 * request goes to InternalDeepLink.handleSCWebviewUri, page start and finish show and hide the
 * loading indicator, and a "BACK" console message from the page acts like the back key. Back first
 * steps through the WebView's history, and only when none is left does it open the history
 * destination and close.
 */
package com.selrizo.lorneto.ui

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.WebAppInterface
import com.selrizo.lorneto.core.utils.WebChromeBase
import com.selrizo.lorneto.core.utils.WebClientBase
import com.selrizo.lorneto.core.utils.applySetting
import com.selrizo.lorneto.databinding.ActivityDetailPaymentScBinding

class DetailPaymentSCActivity : BaseActivity() {

    private lateinit var binding: ActivityDetailPaymentScBinding
    private var paymentType: Int = 0
    private var serviceId : Int = 0

    var deeplinkUrl : String = ""
    var title : String = ""

    private lateinit var webView : WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailPaymentScBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBundle()
    }

    /**
     * webView is lateinit, but setupBundle calls setupWebView even when there are no extras, so it
     * is set by the end of onCreate.
     */
    override fun onBackPressed() {
        if (webView.canGoBack())
            webView.goBack()
        else{
            // The history screen is launched first, then the default back handling finishes this
            // activity.
            openHistory()
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Hides any indicator left by onPageStarted so it does not outlive the activity.
        dismissLoading()
        super.onDestroy()
    }
    private val webClient: WebClientBase = object : WebClientBase(this) {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            logError("URLPAY $url")
            // Returning true stops the WebView from loading the URL, and false lets it load. Both
            // overloads use the same handler, so older devices and API 24+ behave the same.
            return InternalDeepLink.handleSCWebviewUri(this@DetailPaymentSCActivity, url?.toUri())
        }

        // For modern devices

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            return InternalDeepLink.handleSCWebviewUri(this@DetailPaymentSCActivity, uri)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dismissLoading()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }
    }

    private val webChromeClient : WebChromeBase = object : WebChromeBase() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // The page can trigger back by logging exactly "BACK" to the console, and only an
            // exact match counts.
            if (consoleMessage.message() == "BACK") {
                onBackPressed()
            }

            // The message is still passed on, so normal console handling continues.
            return super.onConsoleMessage(consoleMessage)
        }
    }
    private fun setupBundle(){
        intent?.extras?.let{
            // Missing keys default to "" and 0. An empty URL fails isValidUrl later, so nothing is
            // loaded.
            deeplinkUrl = it.getString("deeplink_url","")
            title = it.getString("title", "")
            paymentType = it.getInt("payment_type", 0)
            serviceId = it.getInt("service_id", 0)

            logError("setupBundle: $deeplinkUrl"+" __ id pembayaran = "+paymentType+" __ "+serviceId)
            // The event is only sent when the extra exists, and a null value for it is logged as
            // an empty page name.
            if (intent.hasExtra("analytics_page")) {
                val selectedMenu =
                    intent.getStringExtra("analytics_page") ?: ""
                FirebaseHelper.sendLogEventMap(
                    this,
                    apiHelper,
                    "user_show_web_page",
                    Device.getDeviceInfoMap(this).apply {
                        put("page", selectedMenu)
                    },
                )
            }
        }

        setupWebView()
    }

    private fun setupWebView(){
        webView = binding.webview

        webView.applySetting(webClient, webChromeClient)

        // Exposes WebAppInterface to page scripts under the name "Payment", with a callback that
        // does nothing.
        webView.addJavascriptInterface(
                WebAppInterface(
                    this
                ) {}, "Payment"
            )

        // An invalid or empty URL leaves the WebView blank.
        if (URLUtil.isValidUrl(deeplinkUrl))
            webView.loadUrl(deeplinkUrl)
    }

    private fun openHistory() {
        // Builds a pending intent into MainActivity's mobile_nav_home graph at navigation_history
        // with item_position 0, and sends it at once.
        NavDeepLinkBuilder(this)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setDestination(R.id.navigation_history)
            .setArguments(
                bundleOf(
                    "item_position" to 0,
                )
            )
            .createPendingIntent()
            .send()
    }
}
