/*
 * Shows a referral web page in a WebView and lets the page's JavaScript ask the app to open a
 * share sheet. onCreate takes the page URL from the launching intent, can log an analytics event,
 * and registers a JavaScript bridge named "Referal". When the page asks to share, onShareListener
 * fills ShareViewModel and sets openShare to true. The openShare observer then shows one of two
 * share fragments, picked by the view model's share type. Swipe-to-refresh reloads the starting
 * URL, and the back key steps back through the WebView's history first.
 */
package com.selrizo.profile.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline.share.fragments.SharePostingNFTFragment
import com.selrizo.eatline.share.fragments.SharePostingNFTImageFragment
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.profile.databinding.FragmentWebviewBinding
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.WebAppInterfaceReferal
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Intent extra key that sendBundle writes and onCreate reads back as the page address.
 */
const val URL_REFERAL = "url"
class RefferalWebviewActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    WebAppInterfaceReferal.ShareListener, ShareViewModel.ShareListener {
    lateinit var binding: FragmentWebviewBinding
    /**
     * Starting page, loaded if the intent has no extras; onRefresh also reloads this address
     * rather than the current page.
     */
    var homeUrl: String = "https://portal.example"
    val shareVM : ShareViewModel by viewModel()
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both types are read from the view model, so prepareData must have run before openShare
        // becomes true; any other type shows nothing.
        shareVM.openShare.observe(this) {
            if(it){
                if(shareVM.currentShareType == 11){
                    SharePostingNFTImageFragment().show(supportFragmentManager, SharePostingNFTImageFragment::class.java.simpleName)

                }else if(shareVM.currentShareType == 12){
                    SharePostingNFTFragment().show(supportFragmentManager, SharePostingNFTFragment::class.java.simpleName)

                }
                // Resetting the flag keeps the sheet from opening again when the observer receives
                // the stored true value a second time.
                shareVM.openShare.postValue(false)
            }
        }
        // The URL extra is read whenever any extras exist; analytics is logged only if
        // "analytics_page" is also present.
        if (intent.extras != null) {
            homeUrl = intent.getStringExtra(URL_REFERAL).toString()
            if (intent.hasExtra("analytics_page")) {
                val page = intent.getStringExtra("analytics_page")
                FirebaseHelper.sendLogEventMap(
                    this, apiHelper, "user_show_web_page",
                    Device.getDeviceInfoMap(this).apply {
                        // A missing page value is logged as an empty string, not the text "null".
                        this["page"] = "${page ?:""}"
                    })

            }

        }
        logError(this, "url web $homeUrl")
        val mWebView = binding.web
        val newActivity = this
        val client = object : WebViewClient() {
            // Returns whatever checkActionView decides when both the URL and the view are
            // non-null; otherwise false, so the WebView loads the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
                request?.let { req->
                    view?.let { v->
                        return InternalDeepLink.checkActionView(req, newActivity, v)
                    }
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }
        }
        val webAppInterface =
            WebAppInterfaceReferal(this, mWebView, apiHelper, this)
        mWebView.webChromeClient = WebChromeClient()
        mWebView.webViewClient = client

        mWebView.settings.javaScriptEnabled = true

        mWebView.settings.domStorageEnabled = true
        // Page scripts reach webAppInterface under this name, and share requests come back to this
        // activity through it.
        mWebView.addJavascriptInterface(webAppInterface, "Referal")
        mWebView.loadUrl(homeUrl)
        binding.swipeRefresh.setOnRefreshListener(this)

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the WebView has history, this key goes back one page and the event is consumed;
        // otherwise the base class handles it.
        if (keyCode == 4) {
            if (binding.web.canGoBack()) {
                binding.web.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRefresh() {
        binding.web.loadUrl(homeUrl)
        // The spinner is cleared as soon as the load starts, not when the page finishes.
        binding.swipeRefresh.isRefreshing = false
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onShareListener(
        currentUserId: String,
        currentPostingUrl: String,
        currentOwnerUsername: String,
        currentSharedOwnerType: Int,
        currentPostCaption: String,
        currentOwnerId: String,
        currentMetaImage: String,
        currentShareType: String,
        currentStatusBlocked: Boolean,
        useOtherOptions: Boolean,
        _currentReferrerId: String,
        eatlineId: String
    ) {
        // Running on the UI thread keeps the view-model and LiveData updates on the main thread,
        // whichever thread the bridge calls from.
        runOnUiThread {
            // Inputs are normalised first: a blank user id becomes "0"; an owner id of "0" becomes
            // the signed-in user's id; "image/png" maps to type 11 and "text/plain" to 12; a
            // referrer id of "42" becomes 42, while "abc" becomes 0.
            shareVM.prepareData(
                currentUserId = if (currentUserId.isBlank()) "0" else currentUserId,
                currentSharedThing = eatlineId,
                currentPostingUrl = currentPostingUrl,
                currentOwnerUsername = currentOwnerUsername,
                currentSharedOwnerType = currentSharedOwnerType,
                currentPostCaption = currentPostCaption,
                currentOwnerId = if (currentOwnerId == "0") apiHelper.dataUser.id_user else currentOwnerId,
                currentMetaImage = currentMetaImage,
                // 11 opens the image share sheet, 12 the other one
                currentShareType =  if (currentShareType.startsWith("image/")
                ) 11 else 12,
                currentStatusBlocked = currentStatusBlocked,
                mShareListener = this,
                useOtherOptions = false,
                currentReferrerId = _currentReferrerId.toIntOrNull() ?: 0
            )
            // This is posted after prepareData, so the observer reads the type that was just set.
            shareVM.openShare.postValue(true)
        }


    }

    /**
     * These ShareViewModel callbacks have empty bodies; blocking, reporting, share counts and
     * deletes cause no change here.
     */
    override fun onProfileBlocked(userId: String) {

    }

    override fun onPostReported(postId: String,showProgressList : Boolean) {

    }

    override fun onShareCountIncreased(postId: String) {

    }

    override fun onPostDeleted(postId: String) {

    }

    companion object{

        /**
         * Produces the extras that onCreate expects: the given URL stored under URL_REFERAL.
         */
        fun sendBundle(url: String): Bundle {
            return Bundle().apply {
                putString(URL_REFERAL,url)
            }
        }
    }


}
