/*
 * Hosts a WebView whose page URL comes from the fragment arguments or, for the tip-driver type, is
 * built from a payment base URL and an encrypted token fetched first. onViewCreated installs a
 * Back-key handler and then calls readArguments. readArguments either fetches the tip URL and
 * calls setupUI from the fetch callback, or calls setupUI directly. setupUI wires loading
 * indicators and deep-link handling, exposes a JavaScript bridge named "TipTransfer" or "Referal"
 * depending on webviewType, and loads webUrl. The page reaches back through the bridge listeners
 * to leave the screen or open the share sheet, and each exit first writes a "webviewFragment"
 * result into the previous back stack entry's saved state.
 */
package com.selrizo.lorneto.ui.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.databinding.FragmentWebviewV2Binding
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.TipDriverInterface
import com.selrizo.lorneto.core.utils.WebAppInterfaceReferal
import com.selrizo.lorneto.core.utils.toInt
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebviewFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    TipDriverInterface.TipDriverListener, WebAppInterfaceReferal.ShareListener,
    ShareViewModel.ShareListener {
    private lateinit var binding: FragmentWebviewV2Binding
    /**
     * Default page when the arguments carry no URL; readArguments or fetchTipDriverUrl overwrite
     * it, and onRefresh reloads whatever it holds at that moment.
     */
    var webUrl = "https://portal.example"
    /**
     * Decides both the startup path in readArguments and which bridge object setupUI exposes to
     * the page.
     */
    var webviewType = ""
    /**
     * JavaScript name the bridge object is registered under; setupUI assigns it just before
     * addJavascriptInterface.
     */
    private var interfaceName = ""
    val shareVM by viewModel<ShareViewModel>()
    /**
     * These tip-driver fields are read from the arguments only when webviewType equals
     * TIP_DRIVER_TYPE; orderId and serviceId are converted to integers in fetchTipDriverUrl.
     */
    var phone: String = ""
    var driverPhone: String = ""
    var orderId: String = ""
    var serviceId: String = ""

    /**
     * Argument keys and webviewType values shared with callers that build this fragment's bundle.
     */
    companion object {
        val KEY_TYPE_WEBVIEW: String = "webview_type"
        val KEY_URL_WEBVIEW: String = "url"
        val TIP_DRIVER_TYPE: String = "tip_driver"
        val REFERRAL_TYPE: String = "referral"
    }

    /**
     * Sets an empty "webviewFragment" result for the previous screen before popping, so the caller
     * sees a plain return; it is wrapped in runOnUiThread so callers off the main thread can use
     * it.
     */
    private fun onBack() {
        baseActivity?.runOnUiThread {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "webviewFragment",
                ""
            )
            findNavController().popBackStack()
        }
    }

    /**
     * With arguments of the tip-driver type, the URL must be fetched first, so setupUI runs later
     * from the fetch callback; every other case, including no arguments at all, calls setupUI at
     * once with webUrl as it stands.
     */
    private fun readArguments() {
        if (arguments != null) {
            webviewType = requireArguments().getString(KEY_TYPE_WEBVIEW).toString()
            // A missing URL argument keeps the default webUrl.
            requireArguments().getString(KEY_URL_WEBVIEW)?.let { webUrl = it }
            if (webviewType == TIP_DRIVER_TYPE) {
                phone = requireArguments().getString("phone").toString()
                driverPhone = requireArguments().getString("nohp_driver").toString()
                orderId = requireArguments().getString("order_id").toString()
                serviceId = requireArguments().getString("service_id").toString()
                // Clears any earlier result in the previous entry before the tip flow starts.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "webviewFragment",
                    ""
                )
                fetchTipDriverUrl()
            } else {
                setupUI()
            }
        } else {
            setupUI()
        }
    }

    /**
     * Nothing is set up while baseActivity is null, because both bridge objects and the deep-link
     * check need the activity.
     */
    private fun setupUI() {
        baseActivity?.let { act ->
            logError(this, "Bundle: $webviewType | $phone | $driverPhone | $orderId | $serviceId")
            with(binding.web) {
                // Shows the loading indicator at each page start and hides it at each page finish.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        dismissLoading()
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        showLoading()
                    }

                    // Each link is passed to InternalDeepLink.checkActionView, whose return value
                    // decides whether the WebView skips loading it; a null URL or view returns
                    // false, so the WebView loads it normally.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: String?
                    ): Boolean {
                        return if (request != null && view != null) {
                            InternalDeepLink.checkActionView(request, act, view)
                        } else {
                            false
                        }
                    }
                }

                // Tip-driver pages get a TipDriverInterface exposed as "TipTransfer"; every other
                // type gets WebAppInterfaceReferal exposed as "Referal", so the page script must
                // call the matching name.
                val jsInterface = if (webviewType == TIP_DRIVER_TYPE) {
                    interfaceName = "TipTransfer"
                    TipDriverInterface(act, this, this@WebviewFragment)
                } else {
                    interfaceName = "Referal"
                    WebAppInterfaceReferal(act, this, apiHelper, this@WebviewFragment)
                }

                webChromeClient = WebChromeClient()
                // JavaScript must be on for the page to reach the bridge; DOM storage serves pages
                // that use web storage.
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                // Registered before loadUrl so the object is already present for the first page.
                addJavascriptInterface(jsInterface, interfaceName)
                loadUrl(this@WebviewFragment.webUrl)
            }

            binding.swipeRefresh.setOnRefreshListener(this)
        }
    }

    /**
     * Requests an encrypted tip token for the order, then builds webUrl as the payment base URL
     * followed by "transfer-tip" with the access token and the returned token as query parameters,
     * and only then sets up the WebView. For a base URL B, the page becomes B +
     * "transfer-tip?user=" + access token + "&data=" + the token from the response.
     */
    fun fetchTipDriverUrl() {
        baseActivity?.let { activity ->
            val baseUrl = apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT)

            apiHelper.getEncryptPaymentTipDriver(
                apiHelper.accessToken,
                activity,
                activity,
                orderId.toInt(0),
                1,
                serviceId.toInt(),
                driverPhone
            ) {

                webUrl =
                    "${baseUrl}transfer-tip?user=${apiHelper.accessToken}&data=${it.enc.token}"

                setupUI()
            }
        }
    }

    override fun onNextAction(deepLink: Uri) {

    }


    /**
     * Hands "reviewDriver_" plus the transaction id to the previous screen, so id 123 yields
     * "reviewDriver_123", then pops this fragment.
     */
    override fun onBackAction(id_transaksi: String) {
        baseActivity?.runOnUiThread {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "webviewFragment",
                "reviewDriver_$id_transaksi"
            )
            findNavController().popBackStack()
        }
    }

    override fun onBackPageAction() {
        onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar transparent on the hosting window when the fragment is created.
        activity?.window?.apply {
            UIExtensions.setTransparantStatusBar(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewV2Binding.inflate(inflater, container, false)
        activity?.window?.apply {
            // Resizes the window for the soft keyboard so inputs on the page stay visible.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return binding.root
    }

    /**
     * Reloads the current webUrl and stops the refresh spinner right away, without waiting for the
     * page to finish.
     */
    override fun onRefresh() {
        binding.web.loadUrl(webUrl)
        binding.swipeRefresh.isRefreshing = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The root view must be focusable and focused to receive key events. Only the release of
        // Back counts as a press, so it fires once per press, and all other keys fall through to
        // default handling.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                // Handle the back button press here
                onBackPageAction()
                true // Consume the key event
            } else {
                false
            }
        }

        // Called last, after the key listener is installed, because it may start the page load.
        readArguments()
    }

    override fun onPostDeleted(postId: String) {

    }

    override fun onPostReported(postId: String, showProgressList: Boolean) {

    }

    override fun onProfileBlocked(userId: String) {

    }

    override fun onShareCountIncreased(postId: String) {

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
        currentReferrerId: String,
        eatlineId: String
    ) {
        // Normalizes the data before it reaches the view model. A blank user id becomes "0", and
        // an owner id of "0" is replaced by the signed-in user's id. A share type starting with
        // "image/" maps to 11 and any other to 12, and a referrer id that is not a number becomes
        // 0.
        baseActivity?.let { ct ->
            shareVM.prepareData(
                currentUserId.ifBlank {
                    "0"
                },
                eatlineId,
                currentPostingUrl,
                currentOwnerUsername,
                currentSharedOwnerType,
                currentPostCaption,
                if (currentOwnerId == "0") {
                    apiHelper.dataUser.id_user
                } else {
                    currentOwnerId
                },
                currentMetaImage,
                if (currentShareType.startsWith("image/")) {
                    11
                } else {
                    12
                },
                currentStatusBlocked,
                this@WebviewFragment,
                false,
                0,
                currentReferrerId.toIntOrNull() ?: 0
            )
            // postValue may be called from any thread, and observers of openShare receive true on
            // the main thread.
            shareVM.openShare.postValue(true)

        }
    }
}
