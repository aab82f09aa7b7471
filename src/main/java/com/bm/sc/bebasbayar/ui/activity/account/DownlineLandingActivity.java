/*
 * Builds a landing screen for inviting friends: four menu rows launch other account screens, and a
 * WebView shows a page whose URL comes from ApiConfig. The same fetch runs twice, once to set
 * tipsUrl and enable the tips row and once to load the landing URL. The page can call the
 * "AjakTeman" JavaScript interface, which stores a session flag and leaves for
 * AlatPromosiActivity. That flag decides whether the menu rows are visible, and onResume checks it
 * again.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

public class DownlineLandingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Hidden while the session flag "is_first_access_landing_downline" is empty.
     */
    public View menuLayout;
    /**
     * Stays null until applyTipsUrl runs; the tips row gets its click listener only at that point.
     */
    public String tipsUrl;
    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuLayout = findViewById(R.id.line_downline_menu);
        // An empty flag means gotoReferralPage has not yet been called from the page.
        if (appSession.retrieve("is_first_access_landing_downline").isEmpty()) {
            menuLayout.setVisibility(View.GONE);
        }else menuLayout.setVisibility(View.VISIBLE);

        findViewById(R.id.line_menu_referral).setOnClickListener(this);
        findViewById(R.id.line_menu_daftar_teman).setOnClickListener(this);
        findViewById(R.id.line_menu_ajak_teman_trx).setOnClickListener(this);
        findViewById(R.id.line_menu_ajak_teman_upgrade).setOnClickListener(this);

        ApiConfig.fetchUrlWebViewAlatPromosiPertemanan(DownlineLandingActivity.this,(caller, response) -> applyTipsUrl(caller, response));

        WebView webView = findViewById(R.id.wv_downline_landing);
        // Registered before any URL is loaded, so scripts on the landing page can reach it as
        // "AjakTeman".
        webView.addJavascriptInterface(new JavaScriptInterface(this, appSession), "AjakTeman");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        ApiConfig.fetchUrlWebViewAlatPromosiPertemanan(this, (riid, response) -> loadLandingUrl(webView, riid, response));

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_downline_landing);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The refresh spinner turns on with every progress update and turns off at 100.
                // Swiping is then disabled, so the page cannot be refreshed by pulling.
                swipeRefreshLayout.setRefreshing(true);
                if (newProgress == 100) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again here because gotoReferralPage may have set the flag while another screen
        // was in front.
        if (appSession.retrieve("is_first_access_landing_downline").isEmpty()) {
            menuLayout.setVisibility(View.GONE);
        }else menuLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Responses that are null, "null" in any case, or empty are ignored. Otherwise the "tips" key
     * of the JSON is used, with a fixed fallback URL when that key is missing. riid is unused.
     */
    private void applyTipsUrl(int riid, String response) {
        if (Var.toString(response, "null").equalsIgnoreCase("null") == false && response.isEmpty() == false) {
            tipsUrl = Var.toString(Mapper.jsonToMap(response).get("tips"), "https://www.portal.example//");
            findViewById(R.id.line_menu_tips_trik).setOnClickListener(this);
        }
    }

    /**
     * Uses the same checks as applyTipsUrl but loads the "landing" key. It is static, so it
     * depends only on the WebView it is given.
     */
    public static void loadLandingUrl(WebView webView, int riid, String response) {
        if (Var.toString(response, "null").equalsIgnoreCase("null") == false && response.isEmpty() == false) {
            webView.loadUrl(Var.toString(Mapper.jsonToMap(response).get("landing"), "https://www.portal.example//"));
        }
    }

    /**
     * closePage is the result passed back by Affinity.isInternalUrl. When true, the tips URL opens
     * in OpenWebViewActivity with a title that follows the page; when false, it goes to
     * Affinity.open_url.
     */
    private void openTipsPage(int confirmType, Boolean closePage) {
        if (closePage) {
            Bundle bundle = new Bundle();
            bundle.putString("url", tipsUrl);
            bundle.putString("title", "Sedang memuat...");
            bundle.putBoolean("dynamic_title", true);
            Intent intent = new Intent(this,OpenWebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else Affinity.open_url(this, tipsUrl);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.line_menu_referral) {
            Affinity.launch(this, AlatPromosiActivity.class);
        }else if (id == R.id.line_menu_daftar_teman) {
            Affinity.launch(this, DownlineAddActivity.class);
        } else if (id == R.id.line_menu_ajak_teman_trx) {
            Affinity.launch(this, DaftarTemanAllActivity.class);
        } else if (id == R.id.line_menu_ajak_teman_upgrade) {
            Affinity.launch(this, DaftarTemanPersonalActivity.class);
        }else if(id == R.id.line_menu_tips_trik){
            // How the page opens is left to the isInternalUrl callback, which passes its result on
            // to openTipsPage.
            Affinity.isInternalUrl(this, tipsUrl, (i, r)-> {
                openTipsPage(i, r);
            });
        } else super.onClick(v);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_downline_landing;
    }

    /**
     * Static, so it keeps only the activity and session it is given rather than an implicit outer
     * reference.
     */
    public static class JavaScriptInterface{
        public final Activity activity;
        public final AppSession session;

        public JavaScriptInterface(Activity activity, AppSession session) {
            this.activity = activity;
            this.session = session;
        }

        @JavascriptInterface
        public void gotoReferralPage() {
            // The flag is written only the first time; after that the menu rows show whenever this
            // screen resumes.
            if (session.retrieve("is_first_access_landing_downline").isEmpty()) {
                session.store("is_first_access_landing_downline", "accessed");
            }
            Affinity.purge(activity,AlatPromosiActivity.class);
        }

    }
}
