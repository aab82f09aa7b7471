/*
 * Static helpers for Android views and for fetching a content URL for a product code. They show
 * product icons scaled to a small icon size, keep a product id and a group id as view tags, show
 * and hide the soft keyboard, read text and give views a read-only look. The URL methods each
 * build a GET, form-encoded request to the same content endpoint, carrying the session's merchant
 * id and the device UUID, and pass it to MessageSender. An anonymous MessageProcess then either
 * reports the URL through a BBCallback or loads it into a WebView and sets its visibility.
 * setAutoComplete attaches a TextWatcher that, one second after a qualifying edit, queries a
 * search endpoint and fills the dropdown.
 */
package com.bm.sc.bebasbayar.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.AutoCompleteAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.widget.AbstractFormattedEditText;
import com.bm.sc.bebasbayar.ui.widget.AutoCompleteSerialEditText;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.JSInterface;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;

import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds no instance state: every member is static, and results go back to callers through
 * BBCallback codes rather than return values.
 */
public final class WidgetHelper {
    /**
     * Result codes passed as the first argument of BBCallback.do_callback; the methods here only
     * ever pass CALLBACK_SUCCESS or CALLBACK_FAIL.
     */
    public static int CALLBACK_NOT_SUCCESS = 5;
    public static final int CALLBACK_SUCCESS = 1;
    public static final int CALLBACK_FAIL = 0;

    /**
     * Replaces the left compound drawable of cmp with a copy of resize scaled to the bb_icon_small
     * height, keeping the top, right and bottom drawables. resize must be a BitmapDrawable, since
     * its bitmap is taken through a cast.
     */
    public static void setProductIdDrawable(TextView cmp, Drawable resize) {
        Resources r = cmp.getContext().getResources();
        Bitmap bitmap = ((BitmapDrawable) resize).getBitmap();
        int width = resize.getIntrinsicWidth();
        int heigth = resize.getIntrinsicHeight();
        // getDimension gives pixels and is truncated to int. Example: a 200x100 bitmap with a 24px
        // size gives a width of 200*24/100 = 48, so the icon becomes 48x24.
        int size = (int) r.getDimension(R.dimen.bb_icon_small);
        // scale to the small icon height, keeping the aspect ratio
        resize = new BitmapDrawable(r, Bitmap.createScaledBitmap(bitmap, (int) ((double) (width * size) / heigth), size, true));


        // getCompoundDrawables returns left, top, right, bottom in that order, so only index 0 is
        // swapped for the scaled copy.
        Drawable[] drawables = cmp.getCompoundDrawables();
        cmp.setCompoundDrawablesWithIntrinsicBounds(resize, drawables[1], drawables[2], drawables[3]);
    }

    /**
     * The resource id wins over the Drawable; when both are null the image view keeps whatever it
     * showed before.
     */
    public static void setProductIdDrawable(ImageView cmp, ProdukListEntity product) {
        if (product.getDrawable_res() != null) {
            cmp.setImageResource(product.getDrawable_res());
        } else if (product.getDrawable() != null) {
            cmp.setImageDrawable(product.getDrawable());
        }
    }

    /**
     * Resolves the drawable in the same order as the ImageView overload, resource id first, then
     * hands it to the scaling overload. With neither set, the text view keeps its current compound
     * drawables.
     */
    public static void setProductIdDrawable(TextView cmp, ProdukListEntity product) {
        Drawable resize = null;

        if (product.getDrawable_res() != null) {
            resize = AppCompatResources.getDrawable(cmp.getContext(), product.getDrawable_res());
        } else if (product.getDrawable() != null) {
            resize = product.getDrawable();
        }

        if (resize != null)
            setProductIdDrawable(cmp, resize);
    }

    /**
     * Stores product_id under the R.id.product_id tag and shows label. AbstractFormattedEditText
     * is checked before TextView so that it gets its own branch. A view that is neither only
     * receives the tag.
     */
    public static void setProductIdTag(View parent, String product_id, CharSequence label) {
        ViewTagger.setTag(parent, R.id.product_id, product_id);

        if (parent instanceof AbstractFormattedEditText) {
            ((AbstractFormattedEditText) parent).setText(label);
        } else if (parent instanceof TextView) {
            ((TextView) parent).setText(label);
        }
    }

    /**
     * Undoes setProductIdTag by dropping the tag and emptying the text, using clearText for
     * AbstractFormattedEditText.
     */
    public static void removeProductIdTag(View parent) {
        ViewTagger.removeTag(parent, R.id.product_id);

        if (parent instanceof AbstractFormattedEditText) {
            ((AbstractFormattedEditText) parent).clearText();
        } else if (parent instanceof TextView) {
            ((TextView) parent).setText("");
        }
    }

    /**
     * Delegates with an empty string as the fallback argument.
     */
    public static String getProductIdTag(View parent) {
        return getProductIdTag(parent, "");
    }

    /**
     * Converts the raw tag to a String through Var.toString, with _default as its fallback
     * argument.
     */
    public static String getProductIdTag(View parent, String _default) {
        return Var.toString(ViewTagger.getTag(parent, R.id.product_id), _default);
    }

    /**
     * Uses the R.id.product_parent key, which is separate from the product id tag, so a view can
     * carry both.
     */
    public static void setGroupProductTag(View parent, String product_id) {
        ViewTagger.setTag(parent, R.id.product_parent, product_id);
    }

    public static String getGroupProductTag(View parent) {
        return Var.toString(ViewTagger.getTag(parent, R.id.product_parent), "");
    }

    /**
     * Returns the stored tag object unconverted, for callers that need more than its String form.
     */
    public static Object getProductObjectTag(View parent) {
        return ViewTagger.getTag(parent, R.id.product_id);
    }

    /**
     * Falls back to the activity's focused view when view is null, and does nothing if neither
     * exists. The view's window token selects the window whose keyboard is hidden.
     */
    public static void hideKeyboard(Activity act, View view) {
        if (view == null)
            view = act.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Uses the same view lookup as hideKeyboard; the flags value 0 requests the keyboard with no
     * extra options.
     */
    public static void showKeyboard(Activity act, View view) {
        if (view == null)
            view = act.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }
    }


    /**
     * AbstractFormattedEditText is read through its editable text. Any view that is not a TextView
     * yields an empty string instead of failing.
     */
    public static String getTextView(View component) {
        if (component instanceof AbstractFormattedEditText)
            return ((AbstractFormattedEditText) component).getEditableText().toString();
        else if (component instanceof TextView)
            return ((TextView) component).getText().toString();
        else
            return "";
    }

    /**
     * EditText views use the focus-based mode, so they stay enabled but cannot be focused. All
     * other views are disabled instead.
     */
    public static void setReadonly(View view, boolean readonly) {
        setReadonly(view, readonly, view instanceof EditText);
    }

    /**
     * Dims the view to 25% opacity when read-only and restores full opacity otherwise. With
     * use_focus, only focusability changes and setEnabled is never called. Without it, only
     * setEnabled toggles.
     */
    public static void setReadonly(View view, boolean readonly, boolean use_focus) {
        view.setAlpha(readonly ? 0.25f : 1);

        boolean enabled = !readonly;
        if (use_focus) {
            view.setFocusable(enabled);
            view.setFocusableInTouchMode(enabled);
        } else {
            view.setEnabled(enabled);
        }
    }

    /**
     * Asks the content endpoint for a URL for kodeProduk. An OK response with a url reports
     * CALLBACK_SUCCESS with that URL. A failed response, or one whose data has no url, reports
     * CALLBACK_FAIL with the landing URL stored in ConfigSession. No progress is shown and the
     * payload is sent unencrypted.
     */
    public static void getUrlWebView(String kodeProduk, final AppSession session, final Activity activity, final BBCallback<String> callback){
        MessageComposer msg;
        msg = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/konten_upgrade");
        msg.setRequest_method("GET");
        msg.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        // The user id sent is the merchant id kept in AppSession under prop:app:merchantid.
        msg.addMessage("user_id", session.retrieve("prop:app:merchantid"));
        msg.addMessage("user_uuid", Device.getDeviceUUID(activity).toString());
        msg.addMessage("via", "BBVIUITUBP");
        msg.addMessage("kode_produk", kodeProduk);
        msg.addMessage("via", "BBVIUITUBP");

        msg.addMessage("app_id", "SPEEDCASH");
        msg.addMessage("appid", "lorneto");
        msg.addMessage("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        msg.addMessage("version_code", 291);
        msg.addMessage("version_name", "2.0.6");


        msg.setIs_show_progress(false);
        msg.setIs_encrypted(false);
        msg.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // NO-OP
            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper message = new APIMessageWrapper(response);

                if (message.isOK()){
                    // If the OK response has no data map, requireNonNull throws here, so the
                    // callback is not reached in that case.
                    HashMap data = (HashMap) message.getMap().get("data");
                    Objects.requireNonNull(data);
                    // A data map without a url is handled like a failed response and falls back to
                    // the configured landing URL.
                    if (data.get("url") == null){
                        callback.do_callback(CALLBACK_FAIL, Var.toString(new ConfigSession(
                                activity.getApplicationContext()).retrieve("prop:conf:url:landing"), ""));
                    }
                    else callback.do_callback(CALLBACK_SUCCESS, Var.toString(data.get("url"), ""));

                } else {
                    callback.do_callback(CALLBACK_FAIL, Var.toString(new ConfigSession(
                            activity.getApplicationContext()).retrieve("prop:conf:url:landing"), ""));
                }
            }

            @Override
            public void backgroundProcess(long cur, long max, boolean isDownloadProgress) {
                //NO-OP
            }
        });

        // The composed request is passed to MessageSender; all handling of its reply sits in the
        // MessageProcess set above.
        new MessageSender(activity, msg);
    }

    /**
     * Configures view for pages that use JavaScript, DOM storage, zoom and a wide viewport, and
     * registers a JavaScript bridge. It then fetches the content URL and loads it. On an OK
     * response both view and v become visible, and when data is present callback gets
     * CALLBACK_SUCCESS with true. On a failed response both views are hidden and callback is not
     * called.
     */
    public static void setUBPWebView(final WebView view, final View v, final String kodeProduk, final AppSession session, final Activity activity, final BBCallback callback){
        view.setWebChromeClient(new WebChromeClient());
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // An initial scale of 1, together with overview mode and a wide viewport, starts the page
        // zoomed out so that its width fits the view.
        view.setInitialScale(1);

        view.getSettings().setLoadWithOverviewMode(true);
        view.getSettings().setUseWideViewPort(true);
        view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        view.getSettings().setDatabaseEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        view.getSettings().setSupportZoom(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setGeolocationEnabled(true);

        // A certificate error is accepted at once when Affinity.autoTrustUrl approves the
        // certificate. Otherwise the handler goes to Affinity.confirmInsecureSSL, which decides
        // whether to proceed.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (Affinity.autoTrustUrl(activity, error.getCertificate())) handler.proceed();
                else Affinity.confirmInsecureSSL(activity, handler, error);
            }
        });

        // Pages reach the bridge object as KontenUpgrade from their JavaScript.
        view.addJavascriptInterface(new JSInterface.BBJSInterface(activity), "KontenUpgrade");

        MessageComposer msg;
        msg = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/konten_upgrade");
        msg.setRequest_method("GET");
        msg.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msg.addMessage("user_id", session.retrieve("prop:app:merchantid"));
        msg.addMessage("user_uuid", Device.getDeviceUUID(activity).toString());
        msg.addMessage("via", "BBVIUITUBP");
        msg.addMessage("kode_produk", kodeProduk);

        msg.addMessage("app_id", "SPEEDCASH");
        msg.addMessage("appid", "lorneto");
        msg.addMessage("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        msg.addMessage("version_code", 291);
        msg.addMessage("version_name", "2.0.6");


        msg.setIs_show_progress(false);
        msg.setIs_encrypted(false);
        msg.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper message = new APIMessageWrapper(response);
                if (message.isOK()){
                    // Both views are shown as soon as the response is OK. An OK response without
                    // data therefore leaves them visible, loads nothing and skips the callback.
                    view.setVisibility(View.VISIBLE);
                    v.setVisibility(View.VISIBLE);
                    HashMap data = (HashMap) message.getMap().get("data");
                    if (data != null){
                        view.loadUrl(Var.toString(data.get("url"), ""));

                        // The callback runs only after loadUrl has been issued, so true means a
                        // URL was handed to the WebView, not that the page has finished loading.
                        callback.do_callback(CALLBACK_SUCCESS, true);
                    }
                }else {
                    // Hiding with GONE also frees the layout space that the WebView and its
                    // companion view v took.
                    view.setVisibility(View.GONE);
                    v.setVisibility(View.GONE);
                }

            }

            @Override
            public void backgroundProcess(long cur, long max, boolean isDownloadProgress) {

            }
        });
        new MessageSender(activity, msg);
    }

    /**
     * Uses the same WebView setup and request as the overload above, without a callback. Here the
     * views become visible only when the OK response also has a data map. An OK response without
     * data leaves their visibility unchanged.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public static void setUBPWebView(final WebView view, final View v, final String kodeProduk, final AppSession session,
                                             final Activity activity){
        view.setWebChromeClient(new WebChromeClient());
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        view.setInitialScale(1);
        view.getSettings().setLoadWithOverviewMode(true);
        view.getSettings().setUseWideViewPort(true);
        view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        view.getSettings().setDatabaseEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        view.getSettings().setSupportZoom(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setGeolocationEnabled(true);

        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (Affinity.autoTrustUrl(activity, error.getCertificate())) handler.proceed();
                else Affinity.confirmInsecureSSL(activity, handler, error);
            }
        });

        view.addJavascriptInterface(new JSInterface.BBJSInterface(activity), "KontenUpgrade");

        MessageComposer msg;
        msg = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/konten_upgrade");
        msg.setRequest_method("GET");
        msg.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msg.addMessage("user_id", session.retrieve("prop:app:merchantid"));
        msg.addMessage("user_uuid", Device.getDeviceUUID(activity).toString());
        msg.addMessage("via", "BBVIUITUBP");
        msg.addMessage("kode_produk", kodeProduk);

        msg.addMessage("app_id", "SPEEDCASH");
        msg.addMessage("appid", "lorneto");
        msg.addMessage("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        msg.addMessage("version_code", 291);
        msg.addMessage("version_name", "2.0.6");


        msg.setIs_show_progress(false);
        msg.setIs_encrypted(false);
        msg.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // NO-OP
            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper message = new APIMessageWrapper(response);
                if (message.isOK()){
                    HashMap data = (HashMap) message.getMap().get("data");
                    if (data != null){
                        view.setVisibility(View.VISIBLE);
                        v.setVisibility(View.VISIBLE);
                        view.loadUrl(Var.toString(data.get("url"), ""));
                    }
                } else {
                    view.setVisibility(View.GONE);
                    v.setVisibility(View.GONE);
                }
            }

            @Override
            public void backgroundProcess(long cur, long max, boolean isDownloadProgress) {
                //NO-OP
            }
        });
        new MessageSender(activity, msg);
    }

    /**
     * Adds a TextWatcher that, after each edit leaving between threshold+1 and 7 characters, waits
     * one second and queries the autocomplete search for product_id. It fills a new
     * AutoCompleteAdapter with the typed text followed by the results. callback gets CALLBACK_FAIL
     * with true when the length is out of range or the search fails, and CALLBACK_FAIL with false
     * once suggestions are set.
     */
    public static void setAutoComplete(
            final AppCompatAutoCompleteTextView autoCompleteView, final Activity activity,
            final AppSession mSesi, final String product_id, int threshold, final BBCallback<Boolean> callback) {
        final int min_length = threshold;
        // Sets the view's own filter threshold to the watcher's lower bound: with threshold 2,
        // both act from 3 characters on.
        autoCompleteView.setThreshold(min_length + 1);

        autoCompleteView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(final Editable editable) {

                // Example: with threshold 2, lengths 3 to 7 schedule a search, while 2 or fewer
                // and 8 or more go to the else branch.
                if (autoCompleteView.getText().length() > min_length && autoCompleteView.getText().length() < 8) {

                    // A new Timer is made for each qualifying edit and cancels itself once its
                    // task runs, so each in-range edit schedules its own search one second later.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();

                            // Unlike the content requests, this one targets the first entry of
                            // ApiConfig.getBaseUrl() directly and sets is_credential.
                            final MessageComposer request = new MessageComposer(MessageComposer.TO_CUSTOM, ApiConfig.getBaseUrl()[0] + "autocomplete-api/ubp_bill/search");
                            request.setRequest_method("GET");
                            request.setIs_show_progress(false);
                            request.setIs_credential(true);
                            request.setIs_encrypted(false);

                            request.addMessage("id", mSesi.retrieve("prop:app:merchantid"));
                            request.addMessage("p", product_id);

                            boolean is_serial = false;
                            String q;

                            // For AutoCompleteSerialEditText the query is its getValue() rather
                            // than the displayed text, and the adapter is later told it is in
                            // serial mode.
                            if (autoCompleteView instanceof AutoCompleteSerialEditText) {
                                q = ((AutoCompleteSerialEditText) autoCompleteView).getValue();
                                is_serial = true;
                            } else {
                                q = autoCompleteView.getText().toString();
                            }
                            request.addMessage("q", q);

                            request.addMessage("via", "BBVIUITUBP");

                            request.addMessage("app_id", "SPEEDCASH");
                            request.addMessage("appid", "lorneto");
                            request.addMessage("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
                            request.addMessage("version_code", 291);
                            request.addMessage("version_name", "2.0.6");

                            // Copied into a final local so that the anonymous MessageProcess can
                            // capture it.
                            final boolean finalIs_serial = is_serial;
                            request.setMessageProcess(new MessageProcess() {
                                @Override
                                public void afterProcess(BaseMessage response) {
                                    APIMessageWrapper message = new APIMessageWrapper(response);
                                    if (message.isOK()) {

                                        AutoCompleteAdapter adapter = new AutoCompleteAdapter(
                                                activity, R.layout.component_autocomplete_ubp);

                                        adapter.setEditText(autoCompleteView);
                                        adapter.setProductCode(product_id);
                                        adapter.setUsingSerialeET(finalIs_serial);
                                        adapter.clear();
                                        // The first row holds the Editable that triggered the
                                        // search under bill_info, ahead of the rows returned in
                                        // message.getData().
                                        adapter.add(new HashMap() {{
                                            put("bill_info", editable);
                                        }});
                                        adapter.addAll(message.getData());

                                        autoCompleteView.setAdapter(adapter);
                                        // Opens the dropdown one second after the adapter is set.
                                        // The no-argument Handler binds to the looper of the
                                        // thread running afterProcess.
                                        new Handler().postDelayed(autoCompleteView::showDropDown, 1000);

                                        if (callback != null) callback.do_callback(CALLBACK_FAIL, false);

                                    } else {
                                        if (callback != null) callback.do_callback(CALLBACK_FAIL, true);
                                    }
                                }

                                @Override
                                public void backgroundProcess(long cur, long max, boolean isDownloadProgress) {

                                }

                                @Override
                                public void preProcess() {

                                }
                            });

                            new MessageSender(activity, request);
                        }
                    }, 1000);

                } else {
                    // Reports out-of-range lengths at once, without scheduling a search.
                    if (callback != null) callback.do_callback(CALLBACK_FAIL, true);
                }
            }

            // Only afterTextChanged does work; this hook and onTextChanged are left empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

}
