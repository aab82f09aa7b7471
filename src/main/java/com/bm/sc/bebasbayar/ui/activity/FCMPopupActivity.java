/*
 * Shows a push-notification popup described by intent extras. onCreate logs the visit to Firebase,
 * then renders the HTML message or page_url in a WebView according to "display", and finishes at
 * once when required extras are missing or the mode is unknown. "flash" popups close themselves
 * after a ten-second countdown. The dismiss button routes to the "next" path; any other click just
 * finishes. Pause, resume and destroy are forwarded to the WebView, and the WebView is torn down
 * in onDestroy.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.R.ViewIds;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.common.Var;
import com.library.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;

public class FCMPopupActivity extends AppCompatActivity
  implements View.OnClickListener {

  /**
   * Both views are nulled in onDestroy; the page callbacks check loadingIndicator for null because
   * they may still fire during teardown.
   */
  public AVLoadingIndicatorView loadingIndicator;
  public WebView webView;
  /**
   * Created only for the "flash" mode and cancelled in onDestroy, so its onFinish cannot call
   * finish after the activity is gone.
   */
  private CountDownTimer autoDismissTimer;

  /**
   * Compatibility mode lets a secure page load some insecure subresources, with the WebView
   * deciding which ones.
   */
  public final void allowMixedContent() {
    WebSettings webSettings = webView.getSettings();
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
  }

  @Override
  public void attachBaseContext(Context newBase) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  private void releaseResources() {
  }

  @Override
  public void onClick(View v) {

    if (v.getId() == ViewIds.fcmp_dismiss) {

      Bundle bundle = getIntent().getExtras();

      // Without extras there is no "next" path to follow, so the popup just closes.
      if (bundle == null) {

        finish();
        return;
      }

      // Example: "next" = "/a/b" loses its leading slash to become "a/b", which splits into p1
      // "a", p2 "b" and p3 "" (the getIgnoreBound default). An empty path gives p1 "".
      String path = bundle.getString("next", "");

      if (!path.equals("") && path.charAt(0) == '/') {
        path = path.substring(1);
      }

      // Renews the menu data first when needed, so pathSelector below runs against the refreshed
      // menu.
      if (MenuConfig.needRenew()) {
        MenuConfig.renewMenu(FCMPopupActivity.this);
      }

      String[] tok = path.split("/");
      String p1 = Var.getIgnoreBound(tok, 0, "");
      String p2 = Var.getIgnoreBound(tok, 1, "");
      String p3 = Var.getIgnoreBound(tok, 2, "");

      Class<? extends android.app.Activity> tag = MenuConfig.pathSelector(p1, p2, p3);

      // The launched class is whatever sessionSelector returns for tag, which may differ from tag
      // itself.
      Class<?> target = Affinity.sessionSelector(this, tag);

      // The new bundle carries only the stripped path as "command"; the notification's other
      // extras are not passed on.
      bundle = new Bundle();
      bundle.putString("command", path);

      Affinity.purge(this, target, bundle);

    } else {
      finish();
    }
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fcm_popup);

    Bundle bundle = getIntent().getExtras();

    // Logs only when a display mode is set; any missing extra is sent as an empty string, and
    // id_outlet comes from the stored merchant id.
    if (bundle != null && !bundle.getString("display", "").isEmpty()) {
      HashMap<String, String> params = new HashMap<>();
      params.put("subject", bundle.getString("title", ""));
      params.put("id_outlet", new AppSession(this).retrieve("prop:app:merchantid"));
      params.put("display", bundle.getString("display", ""));
      params.put("image_url", bundle.getString("image_url", ""));
      params.put("message", bundle.getString("message", ""));
      params.put("page_url", bundle.getString("page_url", ""));
      params.put("next", bundle.getString("next", ""));
      params.put("command", bundle.getString("command", ""));
      params.put("unread_mail", bundle.getString("unread_mail", ""));
      params.put("balance", bundle.getString("balance", ""));
      FirebaseHelper.sendLogEvent(this, "notification", "visit_push_notif", params);
    }

    /**
     Handle close button.
     */
    findViewById(ViewIds.fcmp_dismiss).setOnClickListener(this);

    /**
     Spinner initialization.
     */
    loadingIndicator = (AVLoadingIndicatorView) findViewById(ViewIds.fcmp_loading);

    webView = (WebView) findViewById(ViewIds.fcmp_content);

    /**
     Binds javascript console messages.
     */
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
      }
    });

    /**
     Binds page renderer.
     */
    webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {

        // Re-enables the dismiss button when a page finishes loading, but only while the indicator
        // has not been released.
        if (loadingIndicator != null) {
          loadingIndicator.smoothToHide();

          findViewById(ViewIds.fcmp_dismiss).setEnabled(true);
        }
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {

        if (loadingIndicator != null) {
          loadingIndicator.smoothToShow();
        }
      }

      @SuppressWarnings("deprecation")
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        failingUrl.endsWith(".html");
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        // Converts the newer error callback to the legacy signature so both callbacks share one
        // handler.
        onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // When autoTrustUrl accepts the certificate, loading continues at once; otherwise
        // confirmInsecureSSL takes the handler and the error and decides whether to proceed.
        if (Affinity.autoTrustUrl(FCMPopupActivity.this, error.getCertificate())) {

          handler.proceed();

        } else {

          Affinity.confirmInsecureSSL(FCMPopupActivity.this, handler, error);
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Plain http links are handed to an outside ACTION_VIEW activity, and returning true stops
        // the WebView from loading them; every other URL loads in place.
        if (url != null && url.startsWith("http://")) {

          view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

          return true;
        } else {

          return false;
        }
      }
    });

    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    allowMixedContent();

    // A null or empty bundle closes the popup before any content is set.
    bundle = getIntent().getExtras();

    if (bundle == null) {
      finish();
      return;
    }

    if (bundle.isEmpty()) {
      finish();
      return;
    }

    String title = Var.toString(bundle.getString("title"), "");
    String message = Var.toString(bundle.getString("message"), "");
    String display = Var.toString(bundle.getString("display"), "");
    String page_url = Var.toString(bundle.getString("page_url"), "");

    // Showing anything needs the message or page_url, and also a display mode.
    if (message.isEmpty() && page_url.isEmpty()) {
      finish();
      return;
    }

    if (display.isEmpty()) {
      finish();
      return;
    }

    // Blanks the content extras on the activity's own intent after reading them, so any later read
    // of this intent finds display empty and finishes at the checks above.
    getIntent().putExtra("message", "");
    getIntent().putExtra("title", "");
    getIntent().putExtra("display", "");
    getIntent().putExtra("page_url", "");

    ((TextView) findViewById(ViewIds.fcmp_title)).setText(title);

    // "popup" and "important" both render the message as HTML with an empty base URL.
    if (
      display.equalsIgnoreCase("popup") ||
        display.equalsIgnoreCase("important")
    ) {

      webView.loadDataWithBaseURL("", message, "text/html", "UTF-8", "");

    } else if (display.equalsIgnoreCase("flash")) {

      webView.loadDataWithBaseURL("", message, "text/html", "UTF-8", "");

      TextView text = ((TextView) findViewById(ViewIds.fcmp_auto_dismiss));
      text.setVisibility(View.VISIBLE);

      // Ten seconds in total, with a tick each second; the integer division truncates, so 9400 ms
      // remaining shows 9.
      autoDismissTimer = new CountDownTimer(10000, 1000) {
        public void onTick(long millisUntilFinished) {
          text.setText("Pesan ini akan tertutup dalam waktu: " + millisUntilFinished / 1000);
        }

        public void onFinish() {
          FCMPopupActivity.this.finish();
        }
      }.start();

    } else if (display.equalsIgnoreCase("ads")) {

      // The "ads" mode loads page_url and ignores the message; without a URL it closes.
      if (!page_url.isEmpty()) {

        webView.loadUrl(page_url);

      } else {
        bundle.toString();
        finish();
      }
    } else {
      bundle.toString();
      finish();
    }
  }

  @Override
  public void onDestroy() {
    if (autoDismissTimer != null) {
      autoDismissTimer.cancel();
      autoDismissTimer = null;
    }

    if (loadingIndicator != null) {
      loadingIndicator.smoothToHide();
    }

    loadingIndicator = null;

    // Clears the page state, detaches the clients and destroys the WebView before super.onDestroy,
    // then drops the reference so later callbacks skip it.
    if (webView != null) {
      webView.removeAllViews();

      if (webView != null) {
        webView.clearHistory();
        webView.clearCache(true);
        webView.loadUrl("about:blank");

        releaseResources();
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
    // Forwards the lifecycle so the WebView pauses and resumes its own processing along with the
    // activity.
    if (webView != null) {
      webView.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (webView != null) {
      webView.onResume();
    }
  }
}
