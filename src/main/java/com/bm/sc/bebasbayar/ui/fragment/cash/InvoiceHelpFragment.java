package com.bm.sc.bebasbayar.ui.fragment.cash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.JSInterface;
import com.bm.sc.util.common.Var;
import com.library.wang.avi.AVLoadingIndicatorView;

import org.jetbrains.annotations.NotNull;

public class InvoiceHelpFragment extends BaseDialogFragment {

    public AVLoadingIndicatorView loadingIndicator;
    public WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(
            @NonNull @NotNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // Hide
        view.findViewById(R.id.fcmp_dismiss_holder).setVisibility(View.GONE);
        view.findViewById(R.id.fcmp_title_holder).setVisibility(View.GONE);

        loadingIndicator = view.findViewById(R.id.fcmp_loading);
        webView = view.findViewById(R.id.fcmp_content);

        // Set JavaScript support
        webView.addJavascriptInterface(
                new JSInterface.BBJSInterface(
                        getActivity()
                ),
                "AjakTeman"
        );
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide the loading indicator.
                if (loadingIndicator != null)
                    loadingIndicator.smoothToHide();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (loadingIndicator != null)
                    loadingIndicator.smoothToShow();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The failed page is replaced with a short inline HTML error message.
                webView.loadDataWithBaseURL(
                        "", "<fonts color='red'><b>Mohon maaf, terjadi kesalahan!</b></fonts>", "text/html",
                        "UTF-8", ""
                );
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // If Affinity accepts the certificate, loading goes on. Otherwise the user is
                // asked, and Affinity is given the handler to proceed or cancel.
                if (Affinity.autoTrustUrl(getActivity(), error.getCertificate()))
                    // Proceed loading
                    handler.proceed();
                else
                    // Problem occured
                    Affinity.confirmInsecureSSL(getActivity(), handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Checking the protocol
                if (url != null && url.startsWith("http://")) {
                    // Getting context for starting the activity
                    view.getContext().startActivity(
                            // Creating new activity
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    );
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // The newer callback passes only main-frame failures to the older overload, so a
                // failing sub-resource does not blank the whole page.
                if (req.isForMainFrame())
                    onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        });

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);

        // Configure the WebView
        configureWebView();

        // Configuration key
        String configKey = getArguments() != null ?
                getArguments().getString("remote_config", "bb_panduan_qrcode_payment") : "bb_panduan_qrcode_payment";
        if (configKey == null || configKey.isEmpty()) {
            configKey = "bb_panduan_qrcode_payment";
        }

        // Get Base URL
        ApiConfig.fetchConfig(
                getActivity(),
                R.xml.misc_config,
                configKey,
                (status, config) -> loadHelpUrl(status, config)
        );
    }

    private void configureWebView() {
        webView.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    private void clearWebState() {
    }

    public final void loadHelpUrl(int callerCode, String config) {
        // Nothing is loaded for a null config or for the text "null" in any case. The status code
        // is ignored.
        if (!Var.toString(config, "null").equalsIgnoreCase("null"))
            webView.loadUrl(config);
    }

    @Override
    public void onDestroy() {
        // The fields are set to null after teardown, so the client's and lifecycle methods' null
        // checks skip them later.
        if (loadingIndicator != null)
            loadingIndicator.smoothToHide();
        loadingIndicator = null;

        if (webView != null) {
            // If the WebView is non-null remove all views, then clean up
            // the internal state.
            webView.removeAllViews();

            if (null != webView) {
                // Clear history, cache and load about blank
                webView.clearHistory();
                webView.clearCache(true);
                // The WebView is cleared and blanked, loading is stopped, and both clients are
                // detached before it is destroyed.
                webView.loadUrl("about:blank");
                clearWebState();

                // Stop loading
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);

                webView.destroy();
                webView = null;
            }
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    public Bundle setupDefaultBundle(Object... fragmentIdentifier) {
        Bundle args = new Bundle();

        // The first identifier becomes the config key. Passing no identifiers gives an empty
        // bundle, and onViewCreated then uses the default key.
        if (fragmentIdentifier != null && fragmentIdentifier.length > 0)
            // Put config key
            args.putString("remote_config", Var.toString(fragmentIdentifier[0], "bb_panduan_qrcode_payment"));

        return args;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_fcm_popup;
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }
}
