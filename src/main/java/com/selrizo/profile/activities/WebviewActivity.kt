/*
 * Hosts one WebView that opens the URL passed in the intent, with JavaScript and DOM storage
 * enabled. A WebAppInterface is exposed to pages under the name Payment, and the lambda given to
 * it calls fetchEncryptedPayment. That method requests an encrypted payment token and passes a
 * RegisterUrlLoader as the result callback, which loads the speedcash register page in the same
 * WebView. Each time a URL whose path is /speedcash/register is loaded or finishes loading, the
 * WebView history is cleared. Back then walks the WebView history before leaving the activity, so
 * it cannot return to pages from before the register page.
 */
package com.selrizo.profile.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.profile.databinding.FragmentWebviewBinding
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.WebAppInterface
import kotlinx.coroutines.launch

const val URL = "url"

class WebviewActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private var url = "https://webapp.example"
    private lateinit var binding: FragmentWebviewBinding
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The url extra replaces the default address only when the intent carries extras. An
        // analytics_page extra additionally logs a user_show_web_page event with the device info
        // map plus that page.
        if (intent.extras != null) {
            url = intent?.getStringExtra(URL).toString()
            if (intent.hasExtra("analytics_page")) {
                val page = intent.getStringExtra("analytics_page") ?: ""
                val data = Device.getDeviceInfoMap(this)
                data["page"] = page
                FirebaseHelper.sendLogEventMap(this, apiHelper, "user_show_web_page", data)
            }
        }

        val web = binding.web
        // The loading indicator is shown when each page starts loading and dismissed when it
        // finishes.
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                dismissLoading()
                if (view != null && url != null) {
                    // The finished URL is checked again here because loadUrl returns before the
                    // page has loaded.
                    clearHistoryIfRegister(url, view)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showLoading()
            }

            // A true result from InternalDeepLink cancels the WebView's own load of the request.
            // With a null view or request, false lets the WebView load it normally.
            override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
                return if (request != null && view != null) {
                    InternalDeepLink.checkActionView(request, this@WebviewActivity, view)
                }else {
                    false
                }
            }
        }
        web.webChromeClient = WebChromeClient()
        val s: WebSettings = web.settings
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        web.addJavascriptInterface(
            WebAppInterface(
                this@WebviewActivity,
                {
                    fetchEncryptedPayment(web)
                }
            ), "Payment"
        )
        web.loadUrl(url)
        // Clears history as soon as the load is requested. onPageFinished repeats the check once
        // the page is actually committed.
        clearHistoryIfRegister(url, web)
        binding.swipeRefresh.setOnRefreshListener(this)
    }

    /**
     * Builds the extras that onCreate reads back under the URL key.
     */
    companion object {
        fun sendBundle(url: String): Bundle {
            return Bundle().apply {
                putString(URL, url)
            }
        }
    }

    /**
     * Back first steps through the WebView's history. Only when there is none does it fall through
     * to the normal activity handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.web.canGoBack()) {
                binding.web.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reloads the URL the activity was opened with, not the page currently shown, because the url
     * field is set only in onCreate. The refresh spinner is stopped at once rather than when the
     * page finishes.
     */
    override fun onRefresh() {
        binding.web.loadUrl(url)
        clearHistoryIfRegister(url, binding.web)
        binding.swipeRefresh.isRefreshing = false
    }

    private fun clearHistoryIfRegister(url: String, web: WebView) {
        val data = Uri.parse(url)
        logError("touri ${data.path}")
        if (data.path.toString() == "/speedcash/register") {
            web.clearHistory()
        }
    }

    private fun fetchEncryptedPayment(web: WebView) {
        // The coroutine is bound to the activity's lifecycle. It shows loading here, and
        // RegisterUrlLoader dismisses it when the response arrives.
        lifecycleScope.launch {
            showLoading()
            apiHelper.getEncryptPayment(
                apiHelper.accessToken,
                this@WebviewActivity,
                this@WebviewActivity,
                1,
                1,
                0,
                "home",
                RegisterUrlLoader(this@WebviewActivity, web)
            )
        }
    }
}
