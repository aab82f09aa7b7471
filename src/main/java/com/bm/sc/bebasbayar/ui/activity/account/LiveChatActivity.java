/*
 * Hosts a live chat web page in a WebView and connects it to Android features. onCreate configures
 * the view, and loadWebView installs a chrome client before loadUrl picks the page from intent
 * extras or the configured default. LiveChatWebViewClient shows a cover while pages load. On pages
 * with the same origin as the configured chat url, it also prefills the pre-chat form. A file
 * upload from the page flows through onShowFileChooser, an optional camera permission round trip
 * with request code 555, a chooser started with request code 1, and onActivityResult, which
 * answers the stored mFilePathCallback. Back asks for confirmation, then disconnects the chat and
 * finishes.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.library.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LiveChatActivity extends BaseActivity {

    public WebView mWebView;                       // web view object
    public AVLoadingIndicatorView mLoadingIndicator;               // loading progress bar
    /**
     * Pending reply for the page's file input. It is held from onShowFileChooser until
     * onActivityResult answers it, or until a newer chooser request answers it with null, and it
     * is cleared after each answer.
     */
    public ValueCallback<Uri[]> mFilePathCallback; // value upload callback object
    /**
     * Holds "file:" plus the absolute path of the last temporary photo file. onActivityResult
     * reads it when the camera result carries no data.
     */
    public String mCameraPhotoDataPath;            // file path will used to attach image from camera
    public View mCoverView;
    /**
     * Intent extras captured in onCreate; loadUrl reads "url" and "params" from it.
     */
    public Bundle mBundle;

    @Override
    public int getContentResource() {
        return R.layout.activity_live_chat;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_live_chat;
    }

    @Override
    public int getMenuResource() {
        return R.menu.main;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public int getToolbarIconResource() {
        return R.drawable.ic_chevron_left_white_24dp;
    }

    public final void resetState() {
    }

    public final void disconnectAndFinish() {
        // Fires a synthetic bubbling, cancelable click on the page element with id
        // info_disconnect_text, so the page's own disconnect handler runs.
        runJavascript("javascript:(function(){l=document.getElementById('info_disconnect_text');e=document.createEvent('HTMLEvents');" +
                "e.initEvent('click',true,true);l.dispatchEvent(e);})()");

        // The activity finishes 500 ms later from the timer's thread, which gives the page time to
        // act on the click before the activity goes away.
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Only a positive answer tears the page down. The disconnect script is sent before the page
     * is cleared, and the WebView itself is destroyed in onDestroy.
     */
    public void confirmExit() {

        Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.confirm_quit_lc), (dialog, which) -> {
            if (which) {
                if (mLoadingIndicator != null && !mLoadingIndicator.isShown())
                    mLoadingIndicator.setVisibility(View.GONE);
                if (mCoverView != null && !mCoverView.isShown())
                    mCoverView.setVisibility(View.GONE);

                disconnectAndFinish();
                if (mWebView != null) {
                    mWebView.removeAllViews();
                    if (mWebView != null) {
                        mWebView.clearHistory();
                        mWebView.clearCache(true);
                        mWebView.loadUrl("about:blank");
                        resetState();
                    }
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBundle = getIntent().getExtras();
        mLoadingIndicator = findViewById(R.id.lc_web_loading);
        mCoverView = findViewById(R.id.lc_web_cover);
        mWebView = findViewById(R.id.lc_web_view);
        // JavaScript and DOM storage are on because the chat page runs scripts, and because the
        // prefill in onPageFinished is injected as javascript: URLs, which do nothing when
        // JavaScript is off.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        // The WebViewClient is set here and the WebChromeClient in loadWebView, which then starts
        // the first load, so both clients are in place before any page loads.
        mWebView.setWebViewClient(new LiveChatWebViewClient());
        loadWebView();
    }

    public void loadUrl() {
        ConfigSession sessionConfig = new ConfigSession(LiveChatActivity.this);
        // Configured chat address, looked up under the "livechat" entry of the "prop:conf:url"
        // map. It is the fallback when there are no extras or the extras hold no "url".
        String defaultUrl = sessionConfig.retrieveMap("prop:conf:url", "livechat");
        if (mBundle != null) {
            // Bundle.getString with a default returns defaultUrl when the "url" key is missing or
            // maps to null.
            String url = mBundle.getString("url", defaultUrl);
            Serializable params =  mBundle.getSerializable("params");
            if (params != null) {
                // The "params" extra is cast unchecked to a raw Map, so anything else throws
                // ClassCastException; whatever Mapper.mapToQueryString returns is appended after
                // "?".
                url += "?" + Mapper.mapToQueryString((Map) params);
            }
            mWebView.loadUrl(url);
            setTitle("Live Chat ExamplePay");
        } else {
            mWebView.loadUrl(defaultUrl);
            setTitle("Live Chat ExamplePay");
        }
    }

    public void loadWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // WebView expects one reply per chooser request, so a request still pending is
                // answered with null before the new callback replaces it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                // With camera permission the chooser opens at once. Otherwise the user is asked
                // first, and only a yes on Android M or later leads to the system request, whose
                // answer arrives in onRequestPermissionsResult.
                if (Affinity.isPermissionGranted(LiveChatActivity.this, Manifest.permission.CAMERA)) {
                    pickUpImageFromGalleryOrCamera();
                } else {
                    Affinity.confirm(LiveChatActivity.this, getString(R.string.title_confirm),
                            getString(R.string.transaction_camera_permission), (which, result) -> {
                        if (result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 555);
                        } else {
                            Affinity.info(LiveChatActivity.this, false, getString(R.string.transaction_camera_permission_denied));
                        }
                    });
                }

                // Returning true tells WebView that the app handles this request and will call the
                // callback itself.
                return true;
            }

        });

        loadUrl();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 555 is the code used by the request in onShowFileChooser; other codes are left to super.
        if (requestCode == 555) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickUpImageFromGalleryOrCamera();
            } else {
                Affinity.info(LiveChatActivity.this, false, getString(R.string.transaction_camera_permission_denied));
                // On denial the chooser is not opened and the chat page is loaded again through
                // loadUrl.
                loadUrl();
            }
        }
    }

    public void pickUpImageFromGalleryOrCamera() {
        // Determine Uri of camera image to save.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // cameraIntent starts as the same object as takePictureIntent and becomes null when the
        // photo file could not be made, so that camera entry is then left out of the chooser.
        Intent cameraIntent = takePictureIntent;

        File photoFile = null;
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoDataPath);
            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                mCameraPhotoDataPath = "file:" + photoFile.getAbsolutePath();
                // EXTRA_OUTPUT makes the camera write the full image to this file instead of
                // returning it in the result, which is why onActivityResult falls back to
                // mCameraPhotoDataPath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                cameraIntent = null;
            }
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any openable content of any MIME type can be picked, not only images.
        contentSelectionIntent.setType("*/*");

        Intent[] intentArray;
        if (cameraIntent != null) {
            intentArray = new Intent[]{cameraIntent};
        } else {
            intentArray = new Intent[]{};
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        // The chooser offers the content picker plus the camera entry from intentArray when there
        // is one; an empty array leaves just the picker.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(chooserIntent, 1);
    }

    // Escapes backslashes and single quotes so the value can sit inside a single-quoted JavaScript string.
    private static String escapeJsString(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: O'Ne\il becomes O\'Ne\\il.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    // Tells whether the given page is served from the same origin as the configured live chat url.
    private static boolean isSameOrigin(String url, String reference) {
        // A null on either side counts as a different origin, so no prefill happens.
        if (url == null || reference == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri ref = Uri.parse(reference);
        String host = page.getHost();
        String scheme = page.getScheme();
        return host != null && scheme != null
                && host.equalsIgnoreCase(ref.getHost())
                && scheme.equalsIgnoreCase(ref.getScheme())
                && page.getPort() == ref.getPort();
    }

    public class LiveChatWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The indicator and cover go up on every page start and come down in onPageFinished.
            mLoadingIndicator.setVisibility(View.VISIBLE);
            mCoverView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String liveChatUrl = new ConfigSession(LiveChatActivity.this).retrieveMap("prop:conf:url", "livechat");
            boolean isLiveChatPage = isSameOrigin(url, liveChatUrl);
            // The owner name and phone are written only into pages from the chat's own origin, so
            // other sites opened in this view never receive them.
            if (mWebView != null && isLiveChatPage) {
                // Stored values are passed through escapeJsString because they are spliced into
                // single-quoted JavaScript literals.
                String name = Var.toString(new AppSession(LiveChatActivity.this).retrieve("prop:app:ownername"), "");
                if (name != null) {
                    mWebView.loadUrl("javascript: (function(){document.getElementById('formulate--prechat-form-1').value ='" + escapeJsString(name) + "';})();");
                }

                String hp = Var.toString(new AppSession(LiveChatActivity.this).retrieve("prop:app:handphone"), "");
                if (hp != null) {
                    mWebView.loadUrl("javascript: (function(){document.getElementById('formulate--prechat-form-hp').value ='" + escapeJsString(hp) + "';})();");
                }

                // The fixed greeting is inserted unescaped; it holds no quote or backslash.
                String text = "Hallo kak ExamplePay";

                mWebView.loadUrl("javascript: (function(){document.getElementById('formulate--prechat-form-3').value ='" + text + "';})();");

            }

            // Hidden after every finished page, whether it is the chat or not.
            mLoadingIndicator.setVisibility(View.GONE);
            mCoverView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link, including other sites, loads inside this same WebView. Returning true
            // stops the default handling of the original request.
            view.loadUrl(url);
            return true;
        }

    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        // The web view is paused before super and resumed after it. It is checked for null
        // first.
        if (mWebView != null)
            mWebView.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        // Mirrors onPause in reverse: super runs first, then the WebView is resumed if it exists.
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always goes through the confirmation dialog.
        confirmExit();
    }

    /**
     * Camera captures write to EXTRA_OUTPUT, so a null intent or one without data is read as a photo at
     * mCameraPhotoDataPath. Otherwise the picked content's data string is used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Stays null for a cancelled result or any request code other than 1, which leads to a
        // null reply below.
        Uri[] results = null;
        // check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (mFilePathCallback == null) {
                    // With no pending callback there is nothing to answer.
                    return;
                }
                if (intent == null || intent.getDataString() == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoDataPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoDataPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }
        if (results != null) {
            mFilePathCallback.onReceiveValue(results);
        } else if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        // Cleared so that a later result or chooser request cannot answer a callback that has
        // already been answered.
        mFilePathCallback = null;
    }

    public final File createImageFile() throws IOException {
        // The timestamp uses the pattern yyyyMMdd_HHmmss in the default locale and time zone.
        // File.createTempFile adds a unique run of characters between the "img_<timestamp>_"
        // prefix and ".jpg", so two photos taken in the same second get different files.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStorageDirectory().getAbsoluteFile();
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    public final void runJavascript(String script) {
        // A null script or a missing view is ignored. evaluateJavascript is given no result
        // callback, so the script's return value is dropped.
        if (mWebView != null && script != null) {
            mWebView.evaluateJavascript(script, null);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super. It is skipped when it is null.
        if (mWebView != null)
            mWebView.destroy();
        super.onDestroy();
    }

}
