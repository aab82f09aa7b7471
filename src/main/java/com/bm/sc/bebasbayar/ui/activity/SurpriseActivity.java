/*
 * Hosts a JavaScript-enabled WebView page for the current outlet and lets that page drive the app
 * through a bridge object. onCreate builds the page address from the webnya extra plus the
 * merchant id from AppSession. It registers JavaScriptInterface under the name android and shows a
 * progress bar while each page loads. Bridge methods store the merchant id in DataSession under
 * prop:temp:game:key before closing the activity or launching a menu destination. Both the back
 * button and the page's backTo ask for confirmation before finishing.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.util.common.Var;

import java.util.Objects;

public class SurpriseActivity extends AppCompatActivity {
    public static final String accessedId = "webnya";
    public AppSession session;
    public DataSession dataSession;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surprise);

        session = new AppSession(this);
        dataSession = new DataSession(this);

        // requireNonNull throws if the activity starts without extras. No separator is inserted,
        // so "egg?id_outlet=" is appended directly to whatever the extra ends with.
        String sandboxActivity = Objects.requireNonNull(getIntent().getExtras()).getString(accessedId);
        String url = sandboxActivity + "egg?id_outlet=" + session.retrieve("prop:app:merchantid");

        WebView webView = findViewById(R.id.surprise_html_content);

        // Page scripts reach the bridge's @JavascriptInterface methods as the global object
        // android.
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(this, webView);
        webView.addJavascriptInterface(javaScriptInterface, "android");

        WebSettings webSettings = webView.getSettings();

        webSettings
                .setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Once loading ends the spinner hides, and the page's own loadMsg function is
                // called with a fixed greeting; the call relies on the page defining loadMsg.
                findViewById(R.id.progressBar1).setVisibility(View.GONE);
                view.evaluateJavascript("loadMsg('How are you today!')",null);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
            }
        });

        webView.loadUrl(url);
    }

    /**
     * Static accessors through which the inner bridge class reaches this activity's two sessions.
     */
    public static AppSession getSession(SurpriseActivity activity){
        return activity.session;
    }

    public static DataSession getDataSession(SurpriseActivity activity){
        return activity.dataSession;
    }

    /**
     * Callback for Affinity.confirm that finishes only on a positive answer and ignores the
     * request code.
     */
    private void closeOnConfirm(int requestCode, Boolean confirmed){
        if(confirmed){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Affinity.confirm(this, getString(R.string.title_konfirm), getString(R.string.confirm_close_event), this::closeOnConfirm);
    }

    /**
     * Its activity field holds the same SurpriseActivity that encloses it. Session access goes
     * through SurpriseActivity.this, while finishing and launching go through the field.
     */
    public class JavaScriptInterface {
        public final Activity activity;
        public final WebView webView;

        public JavaScriptInterface(Activity context, WebView webView) {
            this.activity = context;
            this.webView = webView;
        }

        private void finishOnConfirm(int requestCode, Boolean confirmed){
            if(confirmed && activity != null){
                activity.finish();
            }
        }

        @JavascriptInterface
        public void eggCrack(){
            // Stores the merchant id but leaves the page open.
            SurpriseActivity.getDataSession(SurpriseActivity.this).store("prop:temp:game:key", SurpriseActivity.getSession(SurpriseActivity.this).retrieve("prop:app:merchantid"));
        }

        @JavascriptInterface
        public void zonk(){
            // Does the same store as eggCrack, then closes the activity.
            SurpriseActivity.getDataSession(SurpriseActivity.this).store("prop:temp:game:key", SurpriseActivity.getSession(SurpriseActivity.this).retrieve("prop:app:merchantid"));
            if(activity != null)
                activity.finish();
        }

        @JavascriptInterface
        public void copyText(String text){
            Affinity.copy(activity, text, "Kode voucher " + text + " tersalin");
        }

        @JavascriptInterface
        public void gotoDestination(String targetDestination){
            // A leading slash is dropped before splitting, so the first segment is not empty;
            // "/a/b/c" and "a/b/c" both give a, b, c. Up to three segments go to
            // MenuConfig.pathSelector, with "" as the fallback argument. An empty or null target
            // does nothing.
            String dest = Var.toString(targetDestination, "");
            if(!dest.isEmpty()) {
                String[] path;
                if (dest.startsWith("/")) {
                    path = dest.substring(1).split("/");
                } else {
                    path = dest.split("/");
                }
                Class dActivity = MenuConfig.pathSelector(Var.getIgnoreBound(path, 0, ""), Var.getIgnoreBound(path, 1, ""), Var.getIgnoreBound(path, 2, ""));
                // The merchant id is stored before the launch, and this activity is not finished
                // here.
                SurpriseActivity.getDataSession(SurpriseActivity.this).store("prop:temp:game:key", SurpriseActivity.getSession(SurpriseActivity.this).retrieve("prop:app:merchantid"));
                Affinity.launch(activity, dActivity);
            }
        }

        @JavascriptInterface
        public void backTo(){
            // Uses the same confirmation as the back button; finishOnConfirm finishes only when
            // the user confirms and the activity reference is set.
            Affinity.confirm(activity, getString(R.string.title_konfirm), getString(R.string.confirm_close_event), this::finishOnConfirm);
        }
    }
}
