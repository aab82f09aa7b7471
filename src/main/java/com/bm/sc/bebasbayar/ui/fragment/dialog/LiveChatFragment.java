/*
 * Shows a web-based live chat page in a dialog and manages its WebView from setup to teardown.
 * onViewCreated enables JavaScript and installs a client that shows a loading overlay during each
 * page load and keeps every link inside the view. It also installs a chrome client that answers
 * upload requests with a chooser: a content picker, plus a camera option when a temp file can be
 * made. The pending upload callback and the prepared photo path stay in fields until
 * onActivityResult answers the callback once and clears it. Leaving goes through confirmExit or
 * cancel, and the disconnect path clicks the page's disconnect element by script and dismisses
 * three seconds later; onDismiss destroys and nulls the WebView, so later calls check it for null.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.library.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

@SuppressLint("NonConstantResourceId")
public class LiveChatFragment extends BaseDialogFragment
{
    private WebView                         webView;
    /**
     * Upload callback held from onShowFileChooser until onActivityResult answers it; null when no
     * upload is pending.
     */
    private ValueCallback                   filePathCallback;
    /**
     * "file:" URI of the temp file prepared for the camera, used as the result when the camera
     * returns no data.
     */
    private String                          cameraPhotoUri;
    private AVLoadingIndicatorView          loadingIndicator;
    private View                            cover;

    private void disconnectAndDismiss()
    {
        // Looks up the element with id info_disconnect_text and dispatches a bubbling, cancelable
        // click event on it, so the page's own disconnect handling runs.
        runJavascript("javascript:(function(){l=document.getElementById('info_disconnect_text');e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent(e);})()");

        // Dismissal waits 3000 ms, so the page has that long to act on the click before onDismiss
        // blanks and destroys the WebView.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);
    }

    private File createImageFile() throws IOException
    {
        @SuppressLint("SimpleDateFormat")
        String timeStamp      = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName  = "img_" + timeStamp + "_";
        File   storageDir     = Environment.getExternalStorageDirectory().getAbsoluteFile();

        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    private void runJavascript(String eventScript)
    {
        // After onDismiss the WebView is null, so scripts sent after that are dropped.
        if(webView != null && eventScript != null)
        {
            // No result callback is passed, so whatever the script returns is ignored.
            webView.evaluateJavascript(eventScript,null);
        }
    }

    private void onExitConfirmed(int code, Boolean isOK)
    {
        // When the user declines, nothing happens and the chat stays open.
        if(isOK)
        {
            // Both overlays are hidden first so that neither sits over the page during the
            // three-second wait before dismissal.
            if(this.loadingIndicator != null && this.loadingIndicator.isShown()) this.loadingIndicator.setVisibility(View.GONE);

            if(this.cover != null && this.cover.isShown()) this.cover.setVisibility(View.GONE);

            disconnectAndDismiss();
        }
    }

    private boolean shareUrl(String fullUrl, MenuItem item)
    {
        // Passes the URL twice to the share helper along with the chooser title; returning true
        // marks the menu click as handled.
        Affinity.send_general(requireActivity(), Var.toString(fullUrl, "BebasBayar"), fullUrl, "Pilih tujuan share");

        return true;
    }

    /**
     * Page client that shows the overlay while a page loads and keeps navigation inside this
     * WebView.
     */
    private class LiveChatWebViewClient extends WebViewClient
    {
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);

            // Started and finished events come in pairs, so the overlay is hidden once the page
            // that started it has loaded.
            getLoadingIndicator().setVisibility(View.GONE);
            getCover().setVisibility(View.GONE);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);

            getLoadingIndicator().setVisibility(View.VISIBLE);
            getCover().setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loading the URL here and returning true keeps every link in the chat dialog instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public String getFragmentName()
    {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_live_chat;
    }

    @Override
    public Bundle setupDefaultBundle(Object... params) {
        // There is no default bundle; callers supply any url, title, params or isShare arguments
        // themselves.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Uri[] results = null;

        // Request code 1 is used by both chooser launches in this class; for any other code or a
        // non-OK result, results stays null, and the null sent below tells the WebView the pick
        // was cancelled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // With no pending callback there is nothing to deliver.
            if (this.filePathCallback == null) return;

            // When EXTRA_OUTPUT was set, the camera may return no intent or one without data, so
            // the path saved in onShowFileChooser stands in for the result.
            if (intent == null || intent.getDataString() == null) {
                // no data returned by the camera, use the prepared photo path
                if (this.cameraPhotoUri != null) results = new Uri[]{Uri.parse(this.cameraPhotoUri)};
            } else {
                // A picked file arrives as the intent's data URI.
                String dataString = intent.getDataString();
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // The callback is answered and then cleared, so the next onShowFileChooser does not answer
        // it a second time.
        if (this.filePathCallback != null) this.filePathCallback.onReceiveValue(results);
        this.filePathCallback = null;
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog)
    {
        // Cancelling skips the confirmation and goes straight to disconnect and dismiss.
        disconnectAndDismiss();
    }

    @Override
    public void onClick(View view)
    {
        // The toolbar logo uses the same exit flow as the back button; any other click goes to the
        // base class.
        if (view.getId() == R.id.frame_toolbar_logo)
        {
            confirmExit();
        }
        else
        {
            super.onClick(view);
        }
    }

    @Override
    public void onDestroy() {
        // onDismiss may already have destroyed and nulled the WebView.
        if(webView != null) this.webView.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onDialogBackPressed()
    {
        confirmExit();
        // Back always goes through confirmExit.
        return false;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog)
    {
        if(loadingIndicator.isShown()) this.loadingIndicator.setVisibility(View.GONE);

        if(cover.isShown()) this.cover.setVisibility(View.GONE);

        // Teardown removes child views, clears history and cache (disk files too, because of
        // true), loads about:blank to stop the page, then destroys the view and nulls the field so
        // the other lifecycle methods skip it.
        if(webView != null) {
            this.webView.removeAllViews();
            if(webView != null) {
                this.webView.clearHistory();
                this.webView.clearCache(true);
                this.webView.loadUrl("about:blank");

                releaseResources();

                this.webView.destroy();
                this.webView = null;
            }
        }

        super.onDismiss(dialog);
    }

    private void releaseResources()
    {

    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        // Pauses the WebView's processing while the fragment is in the background; onResume
        // resumes it after super.
        if(webView != null) this.webView.onPause();

        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu)
    {
        if(getArguments() != null)
        {
            // The configured livechat URL is the fallback for the "url" argument.
            String url = new ConfigSession(getActivity()).retrieveMap("prop:conf:url", "livechat");
            url = getArguments().getString("url", url);
            ((Toolbar) getToolbarLayout()).setTitle(getArguments().getString("title", "Live Chat BebasBayar"));

            if(getArguments().getSerializable("params") != null)
            {
                // This is an unchecked cast, so "params" must hold a Map<String, String>; "lite"
                // is taken out before the query is built.
                Map<String, String> params = (Map<String, String>) getArguments().getSerializable("params");

                if(params.containsKey("lite")) params.remove("lite");

                // The shared text is the utm_content value, a blank line, then the URL with the
                // query string; if utm_content is missing, the text starts with "null".
                url = params.get("utm_content")+"\n\n"+url+"?"+ Mapper.mapToQueryString(params);
            }

            if(getArguments().getBoolean("isShare"))
            {
                getShareButton().setVisible(true);

                // The lambda needs an effectively final copy of url.
                String myUrl = url;
                getShareButton().setOnMenuItemClickListener(io -> shareUrl(myUrl, io));
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        if(webView != null) this.webView.onResume();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.loadingIndicator = view.findViewById(R.id.lc_web_loading);
        this.cover = view.findViewById(R.id.lc_web_cover);

        this.webView = view.findViewById(R.id.lc_web_view);
        // JavaScript must be on for the chat page and for the disconnect script.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new LiveChatWebViewClient());

        this.webView.setWebChromeClient(new WebChromeClient()
        {
            // Lollipop and over
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
            {
                // A callback still pending from an earlier request is answered with null first, so
                // it is not left open when it is replaced.
                if (getClaims() != null) {
                    getClaims().onReceiveValue(null);
                }

                setClaims(filePathCallback);

                Intent takePictureIntent    = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile              = null;

                // The camera option is added only when some activity handles ACTION_IMAGE_CAPTURE
                // and the temp file is created; otherwise takePictureIntent ends up null and only
                // the content picker is offered.
                if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null)
                {
                    try
                    {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", getCameraPhotoUri());
                    }
                    catch (IOException ex)
                    {
                        // Error occurred while creating the File
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // Stored with a "file:" prefix, so Uri.parse in onActivityResult gives a
                        // file URI.
                        setCameraPhotoUri("file:" + photoFile.getAbsolutePath());
                        // EXTRA_OUTPUT makes the camera write the full image into the temp file.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }


                // Offers any openable file of any type; fileChooserParams is not consulted.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");

                Intent[] intentArray;
                if(takePictureIntent != null)
                {
                    intentArray = new Intent[]{takePictureIntent};
                }
                else
                {
                    intentArray = new Intent[0];
                }

                // The chooser uses the content picker as its main intent and lists the camera
                // intent as an extra first choice.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, 1);

                // Returning true tells the WebView the chooser is handled here and the callback
                // will be answered.
                return true;
            }
        });

        String url = new ConfigSession(getActivity()).retrieveMap("prop:conf:url", "livechat");
        if(getArguments() != null)
        {
            url = getArguments().getString("url", url);
            if (getArguments().getSerializable("params") != null) {
                // "params" is appended as a query string; the cast expects a Map<String, String>.
                url += "?" + Mapper.mapToQueryString((Map<String, String>) requireArguments().getSerializable("params"));
            }

            this.webView.loadUrl(url);
        } else {
            // With no arguments, the configured URL loads and the default title is set here.
            this.webView.loadUrl(url);
            ((Toolbar) getToolbarLayout()).setTitle("Live Chat BebasBayar");
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg)
    {
        openFileChooser(uploadMsg, "*/*");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
    {
        openFileChooser(uploadMsg, acceptType, null);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
    {
        // Starts a plain file picker with request code 1, the code onActivityResult checks.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"), 1);
    }

    /**
     * getClaims and setClaims read and write filePathCallback.
     */
    private ValueCallback getClaims()               { return this.filePathCallback; }
    private void setClaims(ValueCallback claims)    { this.filePathCallback = claims; }
    private View getCover()                         { return this.cover; }
    private AVLoadingIndicatorView getLoadingIndicator()  { return this.loadingIndicator; }
    private String getCameraPhotoUri()              { return this.cameraPhotoUri; }
    private void setCameraPhotoUri(String photoUri) { this.cameraPhotoUri = photoUri; }

    public void confirmExit()
    {
        // A non-empty "url" argument dismisses at once, with no disconnect script; otherwise a
        // confirmation dialog calls onExitConfirmed with the answer.
        if (getArguments() != null && !requireArguments().getString("url", "").isEmpty())
        {
            this.dismiss();
        }
        else
        {
            Affinity.confirm(getActivity(),
                    getString(R.string.title_confirm),
                    getString(R.string.confirm_quit_lc),
                    this::onExitConfirmed);
        }
    }
}
