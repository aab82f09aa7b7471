/*
 * Shows a web page in a WebView under a titled toolbar, and returns the page id it was launched
 * with to the caller as its result. onCreate reads the extras in setupBundle, then setupWebView
 * sets up the WebView and toolbar and loads the URL. Link clicks go through
 * InternalDeepLink.checkActionView, and page start and finish toggle the loading indicator. The
 * system back key, the toolbar back icon and a "BACK" console message from the page all end in
 * onBackPressed, which sets a RESULT_OK result and finishes without stepping through the WebView's
 * history.
 */
package com.selrizo.lorneto.ui

import android.view.View
import android.widget.TextView
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.WebAppInterface
import com.selrizo.lorneto.core.utils.WebChromeBase
import com.selrizo.lorneto.core.utils.WebClientBase
import com.selrizo.lorneto.core.utils.applySetting
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.databinding.ActivityDetailWebviewBinding

class DetailWebviewActivity : BaseActivity() {

    private lateinit var binding: ActivityDetailWebviewBinding

    var deeplinkUrl : String = ""
    /**
     * Copied from the launch extra and returned unchanged in the result, because nothing here
     * modifies it.
     */
    var currentPageId : Int = 0
    var title : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setupWebView, which reads title and deeplinkUrl.
        setupBundle()
        setupWebView()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }

    private val webClient: WebClientBase = object : WebClientBase(this) {
        override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
            // If either value is null, it returns false and the WebView loads the URL itself.
            // Otherwise checkActionView decides, and true stops the load.
            return if (request != null && view != null)
                InternalDeepLink.checkActionView(request, this@DetailWebviewActivity, view)
             else false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dismissLoading()
        }
    }

    private val webChromeClient : WebChromeBase = object : WebChromeBase() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // A page script that logs exactly "BACK" closes the screen with the same result as the
            // back key.
            if (consoleMessage.message() == "BACK") {
                onBackPressed()
            }

            return super.onConsoleMessage(consoleMessage)
        }
    }

    private fun setupBundle(){
        intent?.extras?.let{
            title = it.getString("title", "")
            deeplinkUrl = it.getString("deeplink_url","")
            // Defaults to 0 when the caller passed no id, so the result then carries 0.
            currentPageId = it.getInt("current_page_id", 0)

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
    }

    private fun setupWebView(){
        val webview = binding.webview
        val appbar = binding.appBar

        webview.applySetting(webClient, webChromeClient)

        webview.addJavascriptInterface(
            WebAppInterface(
                this@DetailWebviewActivity
            ) {}, "Payment")

        // An empty title falls back to the app name. The chosen text is passed through
        // setCustomeTextHTML before it is shown.
        val textTitle = if (title.isNotEmpty()) title else resources.getString(R.string.app_name)
        appbar.findViewById<TextView>(R.id.tv_title_toolbar).text = setCustomeTextHTML(textTitle)
        // The toolbar icon uses the same path as the system back key, so the result is set either
        // way.
        appbar.findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }

        if (URLUtil.isValidUrl(deeplinkUrl))
            webview.loadUrl(deeplinkUrl)
    }

    /**
     * Does not call super. It sets the result and then finishes. For example, a launch with
     * current_page_id 3 returns an intent whose current_page_id is 3.
     */
    override fun onBackPressed() {
        Intent().also {
            it.putExtra("current_page_id", currentPageId)
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

}
