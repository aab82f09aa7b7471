/*
 * Hosts a web page in a WebView and lets that page start the app's native share sheet. The URL
 * comes from the arguments built by sendBundle, and the page is loaded only when the fragment is
 * attached to a base activity. A loading indicator is shown while each page loads and dismissed
 * when it finishes. Link clicks go to InternalDeepLink. Script on the page reaches
 * WebAppInterfaceReferal, which calls back into onShareListener; that method maps the page's
 * values into ShareViewModel.prepareData and then posts openShare to show the sheet.
 */
package com.selrizo.profile.fragments.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.profile.databinding.FragmentWebviewBinding
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.WebAppInterfaceReferal
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralWebviewFragment : BaseFragment(), WebAppInterfaceReferal.ShareListener,
    ShareViewModel.ShareListener {

    private lateinit var binding: FragmentWebviewBinding
    /**
     * Kept only when the fragment has no arguments; any arguments bundle replaces it in
     * onViewCreated.
     */
    private var url = "https://webapp.example"

    val shareVM: ShareViewModel by viewModel()

    companion object {
        // Builds the arguments this fragment reads, under the same "url" key that onViewCreated
        // looks up.
        fun sendBundle(url: String): Bundle {
            return Bundle().apply {
                putString("url", url)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        activity?.let {
            StatusBar.changeToLightStatusBar(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no base activity, no client, bridge or page is set up at all.
        baseActivity?.let { activity ->
            arguments?.let {
                url = it.getString("url").toString()
            }
            binding.web.apply {
                webViewClient = object : WebViewClient() {
                    // Each page load shows the loading indicator in onPageStarted and hides it
                    // here.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        dismissLoading()
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        showLoading()
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: String?
                    ): Boolean {
                        // Returns whatever InternalDeepLink decides for the link, and false when
                        // the link or the view is null.
                        return request?.let {
                            view?.let { it1 ->
                                InternalDeepLink.checkActionView(
                                    it,
                                    activity,
                                    it1
                                )
                            }
                        } ?: false
                    }
                }

                // The bridge gets the activity, the WebView, the fragment's apiHelper and this
                // fragment as its share listener, so page calls end in onShareListener below.
                val referal = WebAppInterfaceReferal(activity, binding.web, apiHelper, this@ReferralWebviewFragment)
                webChromeClient = WebChromeClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Registered before loadUrl because an injected interface is only visible to pages
                // loaded after it is added; page script reaches it as "Referal".
                addJavascriptInterface(referal, "Referal")
                loadUrl(this@ReferralWebviewFragment.url)
            }
        }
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
        // Cleans up the page's raw values before handing them to the share view model.
        shareVM.prepareData(
            when {
                // A blank or all-whitespace user id is sent as "0".
                currentUserId.isBlank() -> "0"
                else -> currentUserId
            },
            eatlineId,
            currentPostingUrl,
            currentOwnerUsername,
            currentSharedOwnerType,
            currentPostCaption,
            when {
                // An owner id of "0" is replaced by the signed-in user's id from apiHelper.
                currentOwnerId == "0" -> apiHelper.dataUser.id_user
                else -> currentOwnerId
            },
            currentMetaImage,
            when (currentShareType.startsWith("image/")) {
                true -> 11
                false -> 12
            },
            currentStatusBlocked,
            this,
            false,
            0,
            currentReferrerId.toIntOrNull() ?: 0
        )
        // Posting true is what opens the share sheet once prepareData has filled in the values
        // above.
        shareVM.openShare.postValue(true)
    }

    /**
     * The remaining ShareViewModel callbacks are left empty, so the page is not updated after a
     * share, delete, report or block.
     */
    override fun onShareCountIncreased(postId: String) {

    }

    override fun onPostDeleted(postId: String) {

    }

    override fun onPostReported(postId: String, showProgressList: Boolean) {

    }

    override fun onProfileBlocked(userId: String) {

    }
}
