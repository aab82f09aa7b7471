/*
 * Hosts a payment page inside a WebView and sends the user back to the app's history screen when
 * certain payment types are left. onCreate reads the launch extras first, because setupWebView
 * then uses the stored title and URL to fill the toolbar and load the page. The WebView client
 * shows a loading indicator while a page loads and hides it when the page finishes. It also passes
 * every navigation to InternalDeepLink. Web pages can trigger the same back handling as the system
 * back key by logging the console message "BACK".
 */
package com.selrizo.lorneto.ui

import android.view.View
import android.widget.TextView
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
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
import com.selrizo.lorneto.databinding.ActivityDetailPaymentBinding
import com.selrizo.lorneto.utils.PaymentType

class DetailPaymentActivity : BaseActivity() {
    lateinit var binding: ActivityDetailPaymentBinding
    private var serviceId: Int = 0
    private var paymentType: Int = 0
    lateinit var webview: WebView
    private var deeplinkUrl: String = ""
    private var title: String = ""

    /**
     * Returning true from either shouldOverrideUrlLoading stops the WebView loading the URL
     * itself, so InternalDeepLink decides, for each link, whether the page navigates or the app
     * takes over.
     */
    private val webClient = object : WebClientBase(this) {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dismissLoading()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, deepLink: String?): Boolean {
            logError(this, "URLPAY  $deepLink")
            return InternalDeepLink.handleWebviewCustomUri(
                this@DetailPaymentActivity,
                apiHelper,
                deepLink?.let { Uri.parse(it) })
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val uri = request.url
            return InternalDeepLink.handleWebviewCustomUri(
                this@DetailPaymentActivity,
                apiHelper,
                uri
            )
        }
    }

    private val webChromeClient = object : WebChromeBase() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Only an exact match counts: a message such as "BACK " or "back" is logged normally
            // and does not navigate.
            if (consoleMessage.message() == "BACK") {
                onBackPressed()
            }
            return super.onConsoleMessage(consoleMessage)
        }
    }

    private fun setupBundle() {
        // Missing keys fall back to an empty string or 0; a paymentType of 0 selects the plain
        // web-history back behaviour unless a PaymentType happens to use 0.
        intent?.extras?.let {
            deeplinkUrl = it.getString("deeplink_url", "")
            title = it.getString("title", "")
            serviceId = it.getInt("service_id", 0)
            paymentType = it.getInt("payment_type", 0)
            logError(this, "setupBundle: $deeplinkUrl __ id pembayaran = $paymentType __ $serviceId")

            // The analytics event is sent only when the caller supplied "analytics_page"; the
            // device info map is extended with the page name before sending.
            if(intent.hasExtra("analytics_page")) {
                val currentPage = intent.getStringExtra("analytics_page") ?: ""
                val params = Device.getDeviceInfoMap(this)
                params["page"] = currentPage
                FirebaseHelper.sendLogEventMap(this, apiHelper, "user_show_web_page", params)
            }
        }
    }

    private fun setupWebView() {
        webview = binding.webview
        val appbar = binding.appBar

        webview.applySetting(
            webClient,
            webChromeClient
        )

        webview.addJavascriptInterface(WebAppInterface(this) {}, "Payment")

        // A blank title falls back to the app name.
        appbar.findViewById<TextView>(R.id.tv_title_toolbar).text = title.ifEmpty { resources.getString(R.string.app_name) }
        appbar.findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }

        // An invalid URL is never loaded, which leaves the WebView empty rather than failing.
        if (URLUtil.isValidUrl(deeplinkUrl)) {
            webview.loadUrl(deeplinkUrl)
        }
    }

    override fun onBackPressed() {
        // For DANA and SPEEDCASH payments, back skips the page's own history and always leaves for
        // the history screen. The WebView's "BACK" console message goes through here too.
        if (paymentType == PaymentType.DANA.value) {
            navigateToHistory()
            finish()
        }else if (paymentType == PaymentType.SPEEDCASH.value) {
            navigateToHistory()
            finish()
        } else {
            // Other payment types step back through the WebView's pages first and close the
            // activity only when none are left.
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBundle()
        setupWebView()
    }

    override fun onDestroy() {
        // Hides any indicator left by onPageStarted so it does not outlive the activity.
        dismissLoading()

        super.onDestroy()
    }

    fun navigateToHistory() {
        // Sends a PendingIntent that opens MainActivity at the history destination of the home
        // graph, with item_position 0 as its argument. The payment screen is finished separately
        // by the caller.
        NavDeepLinkBuilder(this)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setDestination(R.id.navigation_history)
            .setArguments(bundleOf("item_position" to 0))
            .createPendingIntent()
            .send()
    }
}
