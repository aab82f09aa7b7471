/*
 * Shows one web page whose URL and title come from the launching intent's extras, in a WebView set
 * up for JavaScript, DOM storage, zoom and geolocation. onCreate reads the extras and titles the
 * action bar. It then registers a BBJSInterface under a configurable name and installs a
 * WebViewClient that settles certificate errors and can retitle the screen after each load.
 * Finally it loads the URL and installs a WebChromeClient that asks the user before granting
 * location and drives the swipe-refresh spinner from load progress.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.JSInterface;
import com.bm.sc.util.common.Var;

public class OpenWebViewActivity extends BaseActivity {

    public String pageUrl, pageTitle;
    public String jsInterfaceName;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView pageView = findViewById(R.id.wb_new);

        if (getIntent().getExtras() != null) {
            Bundle _args = getIntent().getExtras();
            pageUrl = _args.getString("url");
            pageTitle = _args.getString("title");
            // "AjakTeman" is passed to Var.toString as the default name when the intent carries no
            // "interface:name" extra.
            jsInterfaceName = Var.toString(_args.getString("interface:name"), "AjakTeman");
        }

        // Empty-string defaults keep setTitle, setSubtitle and loadUrl from receiving null when
        // the extras lack a url or title.
        if (pageUrl == null) pageUrl = "";
        if (pageTitle == null) pageTitle = "";

        if (getSupportActionBar() != null) {
            setTitle(pageTitle);
            getSupportActionBar().setSubtitle(pageUrl);
        }

        JSInterface.BBJSInterface jsInterface = new JSInterface.BBJSInterface(this);

        // The interface is registered before loadUrl runs, so script on the first page loaded can
        // already reach it under jsInterfaceName.
        pageView.addJavascriptInterface(jsInterface, jsInterfaceName);

        // An initial scale of 1, together with overview mode and a wide viewport, makes the page
        // open zoomed out to the screen width. Zooming is by pinch only, since the on-screen
        // controls are hidden.
        pageView.setInitialScale(1);
        pageView.getSettings().setLoadWithOverviewMode(true);
        pageView.getSettings().setUseWideViewPort(true);
        pageView.getSettings().setJavaScriptEnabled(true);
        pageView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        pageView.getSettings().setDatabaseEnabled(true);
        pageView.getSettings().setDomStorageEnabled(true);
        pageView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        pageView.getSettings().setSupportZoom(true);
        pageView.getSettings().setBuiltInZoomControls(true);
        pageView.getSettings().setDisplayZoomControls(false);
        pageView.getSettings().setGeolocationEnabled(true);

        pageView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On a certificate error the load continues without a prompt when
                // Affinity.autoTrustUrl accepts the certificate. Otherwise the handler goes to
                // Affinity.confirmInsecureSSL, which then decides whether to proceed or cancel.
                if (Affinity.autoTrustUrl(OpenWebViewActivity.this, error.getCertificate())) {
                    handler.proceed();
                } else {
                    Affinity.confirmInsecureSSL(OpenWebViewActivity.this, handler, error);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The intent title is replaced by the document's own title only when the
                // "dynamic_title" extra is true; a missing or false extra keeps the intent title.
                if (getIntent().hasExtra("dynamic_title")) {
                    if (getIntent().getBooleanExtra("dynamic_title", false))
                        setTitle(view.getTitle());
                }
            }
        });

        pageView.loadUrl(pageUrl);

        pageView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The dialog cannot be cancelled, so the callback gets exactly one answer from one
                // of its two buttons. The last argument, false, means the answer is not kept for
                // later requests from the same origin.
                new AlertDialog.Builder(OpenWebViewActivity.this)
                        .setTitle(origin)
                        .setMessage("Halaman ini ingin memakai lokasi Anda.")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .show();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                final SwipeRefreshLayout pageSwiper = findViewById(R.id.swipe_open_wv);

                // Each progress update turns the spinner on, and only a value of 100 turns it off
                // again. For example, updates of 30, 70 and 100 show the spinner twice and then
                // hide it.
                pageSwiper.setRefreshing(true);

                // Stop the refresh indicator once the page is fully loaded
                if (newProgress == 100) {
                    pageSwiper.setRefreshing(false);

                }
            }
        });

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_item_view;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getToolbarIconResource() {
        // The toolbar shows a close icon instead of the usual back arrow.
        return R.drawable.ic_close_white_24dp;
    }

}
