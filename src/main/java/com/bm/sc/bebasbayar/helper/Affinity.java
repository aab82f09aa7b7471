/*
 * Static helpers shared by the app's screens: custom toasts, confirm, info and PIN dialogs, share
 * and email intents, download service starts, activity navigation, logout and background service
 * start-up. Most dialog helpers check whether they run on the main looper and otherwise post to
 * the Activity's UI thread, while several DialogPlus dialogs are shown only after a Handler delay.
 * The share helpers first try a target package through sendToPackage; when it throws
 * NameNotFoundException they build a web share URL, and isInternalUrl's certificate check decides
 * between OpenWebViewActivity and the external browser. State lives in AppSession, DataSession and
 * ConfigSession under string keys, and balanceServiceIntent is the one static field that changes
 * between calls.
 */
package com.bm.sc.bebasbayar.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.biometric.BiometricManager;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.DialogPlusAdapter;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.ServiceMessage;
import com.bm.sc.bebasbayar.message.mp.LoginMessage;
import com.bm.sc.bebasbayar.message.mp.MenuMessage;
import com.bm.sc.bebasbayar.service.BBCekBalanceServiceNew;
import com.bm.sc.bebasbayar.service.BBDownloadManager;
import com.bm.sc.bebasbayar.service.BBTemporaryDataService;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.LockActivity;
import com.bm.sc.bebasbayar.ui.SplashActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.BonjourActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.activity.showcase.StartPointActivity;
import com.bm.sc.bebasbayar.ui.fragment.ConfirmPinBottomFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLEncoder;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

/**
 * Holds no instance state; every member is static and works on the Context or Activity it is
 * passed.
 */
public class Affinity {
    /**
     * Type codes for info(): the boolean overload passes OK or ERROR, and showInfoDialog maps each
     * of the three codes to an alert icon. Any other non-zero value is used as the drawable id
     * itself.
     */
    public static final int OK = 1;
    public static final int ERROR = -1;
    public static final int WARNING = 2;
    /**
     * Kept across calls so that runAllServices starts the balance service only once while the
     * config flag is on, and can stop that same Intent when the flag turns off. It is null
     * whenever no start has been recorded.
     */
    public static Intent balanceServiceIntent;
    /**
     * Hook that receives the positive, negative and neutral buttons after a dialog is shown, so
     * callers can relabel or hide them. Implementations should allow for a null button, as
     * styleDialogButtons does before touching one.
     */
    public interface CustomButton{
        void setCustomButton(Button confirm, Button cancel, Button closeOnTouch);
    }

    public @interface InfoMode {}

    /**
     * Defaults to the long toast duration.
     */
    public static void toast(Activity context, String text) { toast(context, text, Toast.LENGTH_LONG); }

    /**
     * Inflates the shared widget_toast layout and renders the text as HTML, with each newline
     * turned into a br tag so line breaks survive. A tap on the text cancels the toast early. The
     * Toast is built on the application context and show() is posted through runOnUiThread, so
     * background threads may call this, but inflation still runs on the caller's thread.
     */
    public static void toast(Activity context, String text, int duration) {
        //Get custom view
        View layout = context.getLayoutInflater().inflate(R.layout.widget_toast,
                (ViewGroup) context.findViewById(R.id.toast_layout_root));

        //Create toast
        Toast toast = new Toast(context.getApplicationContext());
        // Centred vertically with no offset, unlike copyToast and toast_info, which sit at the
        // top.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);

        //Get text instead
        TextView text_view = layout.findViewById(R.id.toast_text);

        //Set text to html
        text_view.setText(Compat.Html_fromHtml(text.replace("\n", "<br/>")));

        //Set onTouch to cancel toast
        text_view.setOnClickListener(new View.OnClickListener() {
            // The toast captured here is the one just built, so a tap closes only this message and
            // not others already queued.
            @Override public void onClick(View view) { toast.cancel(); }
        });

        //Show toast
        context.runOnUiThread(new Runnable(){
            @Override public void run() { toast.show(); }
        });
    }
    /**
     * Same layout and placement as toast, but with no tap-to-cancel listener, so the message stays
     * for its whole duration.
     */
    public static void toast_exit(Activity context, String text, int duration) {
        //Get custom view
        View layout = context.getLayoutInflater()
                .inflate(R.layout.widget_toast, (ViewGroup) context.findViewById(R.id.toast_layout_root));

        //Create toast
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);

        //Get text instead
        TextView text_view = layout.findViewById(R.id.toast_text);

        //Set text to html
        text_view.setText(Compat.Html_fromHtml(text.replace("\n", "<br/>")));

        //Show toast
        context.runOnUiThread(new Runnable(){
            @Override public void run() { toast.show(); }
        });
    }
    /**
     * Defaults to the long toast duration.
     */
    public static void copyToast(Activity context, String text) { copyToast(context, text, Toast.LENGTH_LONG);}
    /**
     * Uses the widget_copy_toast layout and places the toast near the top of the screen. Text
     * handling and tap-to-cancel behave exactly as in toast.
     */
    public static void copyToast(Activity context, String text, int duration) {
        //Get custom view
        View layout = context.getLayoutInflater().inflate(R.layout.widget_copy_toast,
                (ViewGroup) context.findViewById(R.id.toast_layout_root));

        //Create toast
        Toast toast = new Toast(context.getApplicationContext());
        // The y offset is the bb_thumb_huge dimension in pixels divided by display density, so its
        // dp value is used as a pixel count; for example 96 px at density 2.0 gives an offset of
        // 48 px.
        toast.setGravity(Gravity.TOP, 0, (int)(context.getResources().getDimension(R.dimen.bb_thumb_huge) /
                context.getResources().getDisplayMetrics().density));

        toast.setDuration(duration);
        toast.setView(layout);

        //Get text instead
        TextView text_view = layout.findViewById(R.id.toast_text);

        //Set text to html
        text_view.setText(Compat.Html_fromHtml(text.replace("\n", "<br/>")));

        //Set onTouch to cancel toast
        text_view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { toast.cancel(); }
        });

        //Show toast
        context.runOnUiThread(new Runnable(){
            @Override public void run() { toast.show(); }
        });
    }

    /**
     * Uses the widget_toast_info layout pinned to the top with no offset. It otherwise behaves
     * like toast, including tap-to-cancel and posting show() to the UI thread.
     */
    public static void toast_info(Activity context, String text, int duration) {
        //Get custom view
        View layout = context.getLayoutInflater().inflate(R.layout.widget_toast_info,
                (ViewGroup) context.findViewById(R.id.toast_layout_root));

        //Create toast
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.TOP, 0,0);
        toast.setDuration(duration);
        toast.setView(layout);

        //Get text instead
        TextView text_view = layout.findViewById(R.id.toast_text);

        //Set text to html
        text_view.setText(Compat.Html_fromHtml(text.replace("\n", "<br/>")));

        //Set onTouch to cancel toast
        text_view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { toast.cancel(); }
        });

        //Show toast
        context.runOnUiThread(new Runnable(){
            @Override public void run() { toast.show(); }
        });
    }

    /**
     * Builds an ACTION_SEND with no MIME type set and wraps it in a chooser. text is HTML: API 24
     * and later parse it in compact mode, and a null text leaves the body empty. When no activity
     * can take the chooser, an error dialog appears only if context is an Activity; for any other
     * context the failure is dropped without notice.
     */
    public static void send_email(Context context, String address, String text, String subject) {
        //Create intent
        Intent intent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL expects an array, so the single address is wrapped in a one-element array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);

        //If not null then include text
        if (text != null)
            if (Build.VERSION.SDK_INT >= 24)
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            else intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));


        //Pop intent
        try {
            context.startActivity(Intent.createChooser(intent, "Kirim email..."));
        }
        catch (ActivityNotFoundException e) {
            // info() needs an Activity to host the dialog, so non-Activity callers get no
            // feedback.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Affinity.info(activity, (false), "Tidak ada email clients terinstall.");
            }
        }
    }

    /**
     * Limits the send to email apps by attaching an ACTION_SENDTO mailto selector, so only mailto
     * handlers resolve it. text goes straight into Html.fromHtml, with no null check as in
     * send_email. If nothing resolves, the method returns quietly with no message.
     */
    public static void send_for_email(Context context, String address, String text, String subject) {
        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
        selectorIntent.setData(Uri.parse("mailto:"));

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // Same version split as send_email: compact HTML mode on API 24 and later, the legacy
        // single-argument parse below that.
        if (Build.VERSION.SDK_INT >= 24)
            sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        else sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));

        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // resolveActivity takes the selector into account, so this check finds a mailto handler
        // before startActivity is called and avoids an ActivityNotFoundException.
        sendIntent.setSelector(selectorIntent);
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(sendIntent);
        }
    }

    /**
     * Returns false only when sendToPackage finds no matching package. By sendToPackage's
     * parameter order, text becomes the subject (only when non-empty) and subject becomes the
     * message body.
     */
    public static boolean send_telegram(Context context, String text, String subject) {
        try { sendToPackage(context, "org.telegram.messenger", text, subject); return (true);}
        catch (PackageManager.NameNotFoundException e) {
            return (false);
        }
    }
    /**
     * Writes the bitmap into MediaStore through attachBitmapToIntent and shares it via a chooser
     * titled dialog_text. If the MediaStore write fails, the intent still goes out, only without
     * an image stream.
     */
    public static void send_image(Activity context, Bitmap image, String subject, String dialog_text, String description) {
        Intent pop_intent = new Intent(Intent.ACTION_SEND);
        pop_intent.setType("image/jpeg");
        pop_intent.addFlags(1073741824);

        pop_intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        pop_intent.putExtra(Intent.EXTRA_TEXT, description);

        // attachBitmapToIntent returns the same intent object with the stream extra and read grant
        // added when the write succeeds.
        pop_intent = attachBitmapToIntent(context, image, pop_intent);

        //Pop intent
        context.startActivity(Intent.createChooser(pop_intent, dialog_text));
    }
    /**
     * Shares "description - subject" as plain text directly to one fixed messenger package. When
     * that app is missing, a toast asks the user to install it instead of throwing.
     */
    public static  void send_for_fb(Context context, String subject, String description) {
        Intent sendIntent = new Intent();


        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, description+" - "+subject);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.facebook.orca");
        try {
            context.startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends straight to one fixed package. EXTRA_SUBJECT holds "description - subject" and
     * EXTRA_TEXT holds subject alone. If the app is not installed, its store listing is opened
     * with ACTION_VIEW; an error from that second start propagates to the caller.
     */
    public static void send_for_wa(Context context, String subject, String description) {
        Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
        targetedShare.setType("text/plain");
        targetedShare.setPackage("com.whatsapp");

        targetedShare.putExtra(Intent.EXTRA_SUBJECT, description+" - "+subject);
        targetedShare.putExtra(Intent.EXTRA_TEXT, TextUtils.concat("",subject));
        try {
            // A null context throws NullPointerException here, which the ActivityNotFoundException
            // handler below does not catch.
            Objects.requireNonNull(context);
            context.startActivity(targetedShare);
        }catch (android.content.ActivityNotFoundException ex){
            Intent playstoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp"));
            context.startActivity(playstoreIntent);
        }
    }

    /**
     * Inserts an empty JPEG row into external MediaStore, streams the bitmap into it at quality
     * 100, and attaches the resulting content URI as EXTRA_STREAM with a read grant. Any failure,
     * such as a null URI, a null stream or an IO error, is caught, and the intent comes back
     * without the stream extra. A row inserted before a failure is not removed.
     */
    public static Intent attachBitmapToIntent(Activity context, Bitmap bitmap, Intent pop_intent) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert can return null; the check inside the try turns that into an exception handled by
        // the catch below.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            OutputStream outstream;
            Objects.requireNonNull(uri);
            outstream = context.getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            Objects.requireNonNull(outstream);
            outstream.close();
            // The stream extra and grant are added only after the stream closes successfully, so a
            // partial write never reaches the receiving app.
            pop_intent.putExtra(Intent.EXTRA_STREAM, uri);
            pop_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        catch (Exception e) { if (ApiConfig.isLoggable()) e.getMessage(); }

        // The argument intent is mutated in place and also returned, so callers can chain it
        // straight into startActivity or createChooser.
        return pop_intent;
    }

    /**
     * With packageName set, the intent targets that app directly and a missing app becomes the
     * toast "<subject> belum terinstall"; without it, a chooser is shown. subject is used only in
     * that toast, never as an extra.
     */
    public static void send_image_package(Activity context, Bitmap image, String subject, String description, @Nullable String packageName) {
        Intent pop_intent = new Intent(Intent.ACTION_SEND);
        pop_intent.setType("image/jpeg");

        //If using package
        if (packageName != null)
            pop_intent.setPackage(packageName);


        pop_intent.addFlags(1073741824);

        // Only the description travels as text; the image itself is attached below by
        // attachBitmapToIntent.
        pop_intent.putExtra(Intent.EXTRA_TEXT, description);

        //Jika menggunakan package
        if (packageName != null)
            try { context.startActivity(attachBitmapToIntent(context, image, pop_intent)); }
            catch (ActivityNotFoundException e) { toast(context, subject+" belum terinstall" ); }
        //Jika tidak
        else context.startActivity(Intent.createChooser(attachBitmapToIntent(context, image, pop_intent), "Pilih tujuan share"));
    }

    /**
     * Plain-text share through a chooser titled dialog_title, with subject and message as the
     * standard subject and text extras.
     */
    public static void send_general(Activity context, String message, String subject, String dialog_title) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(1073741824);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(sendIntent, dialog_title));
    }

    /**
     * Finds every activity that accepts image/jpeg sends and builds one intent per match whose
     * package name, lower-cased, contains packageName. The first match becomes the chooser's
     * primary intent and the rest go into EXTRA_INITIAL_INTENTS; with no match the method returns
     * without showing anything. The bitmap is written to MediaStore once per resolved activity,
     * matching or not.
     */
    public static void send_image_custom_chooser(Activity context, Bitmap image, String subject, String dialog_description, @NonNull String packageName) {
        final List<Intent> targetedShareIntents = new ArrayList<>();
        final Intent pop_intent = new Intent(Intent.ACTION_SEND);
        pop_intent.setType("image/jpeg");

        pop_intent.addFlags(1073741824);
        pop_intent.putExtra(Intent.EXTRA_TEXT, dialog_description);

        // MATCH_DEFAULT_ONLY keeps only activities that declare the default category, which are
        // the ones a startActivity call could reach.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(pop_intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (Var.toBoolean(!resInfo.isEmpty(),false)) {
            for (ResolveInfo resInfoMerk : resInfo) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(1073741824);

                intent.putExtra(Intent.EXTRA_TEXT, dialog_description);

                //Create object image
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                try {
                    OutputStream outstream;
                    Objects.requireNonNull(uri);
                    outstream = context.getContentResolver().openOutputStream(uri);
                    image.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                    Objects.requireNonNull(outstream);
                    outstream.close();
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                catch (Exception e) { e.printStackTrace(); }


                // Only the candidate's package name is lower-cased, so packageName must already be
                // lower case to match; for example a packageName of "Foo" never matches a package
                // named com.foo.app.
                if (resInfoMerk.activityInfo.packageName.toLowerCase().contains(packageName)) {
                    intent.setPackage(resInfoMerk.activityInfo.packageName);
                    targetedShareIntents.add(intent);
                }

            }

            // No handler's package contained packageName, so nothing is shown and the caller
            // receives no signal.
            if (targetedShareIntents.isEmpty()) return;

            // remove(0) takes the first match out so it is not repeated among the initial intents;
            // with a single match the extra array is empty.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Pilih tujuan share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Tries sendToPackage with url as the subject and targetUrl as the body. If the package is
     * missing, it builds the web share URL with targetUrl URL-encoded and hands it to
     * isInternalUrl, whose answer makes sharePlusResult choose between the webview and the
     * external browser. It returns true as soon as that check starts, before anything opens, and
     * false only when UTF-8 encoding is unsupported.
     */
    public static boolean send_gp(final Context context, final String targetUrl, final String url) {
        try { sendToPackage(context, "com.google.android.apps.plus", url, targetUrl); return (true); }
        catch (PackageManager.NameNotFoundException e) {
            try {
                //Coba di internal browser
                String gp_url = "https://plus.google.com/share?url=" + URLEncoder.encode(targetUrl, "UTF-8");
                // isInternalUrl calls back on the worker thread it starts, so sharePlusResult
                // starts its activity from that thread rather than the UI thread.
                isInternalUrl(context, gp_url, new BBCallback<Boolean>() {
                    @Override
                    public void do_callback(int index, Boolean object) {
                       sharePlusResult(targetUrl, context, index, object);
                    }
                });

                return (true);


            } catch (UnsupportedEncodingException e2) {return (false);}
        }
    }

    /**
     * Same flow as send_gp, using the tweet-intent web URL and shareTwitterResult for the
     * fallback.
     */
    public static boolean send_tw(final Context context, final String targetUrl, final String url) {
        try { sendToPackage(context, "com.twitter", url, targetUrl); return (true); }
        catch (PackageManager.NameNotFoundException e) {
            try {
                //Coba di internal browser
                String tw_url = "https://twitter.com/intent/tweet?text=" + URLEncoder.encode(targetUrl, "UTF-8");
                // The callback runs on isInternalUrl's worker thread, as in send_gp.
                isInternalUrl(context, tw_url, new BBCallback<Boolean>() {
                    @Override
                    public void do_callback(int index, Boolean object) {
                        shareTwitterResult(targetUrl, context, index, object);
                    }
                });

                return (true);
            } catch (UnsupportedEncodingException e2) {return (false);}
        }
    }

    /**
     * When object is true, the encoded tweet URL opens in OpenWebViewActivity under the "url"
     * extra; otherwise open_url hands it to the system browser. object is unboxed, and
     * isInternalUrl always supplies a non-null value.
     */
    public static void shareTwitterResult(String targetUrl, Context context, int index, Boolean object) {
        if (object) {
            Bundle data = new Bundle();
            try { data.putString("url", "https://twitter.com/intent/tweet?text=" + URLEncoder.encode(targetUrl, "UTF-8")); }
            catch (UnsupportedEncodingException e) { e.printStackTrace(); }

            // OpenWebViewActivity reads the address from the "url" key put in the Bundle above.
            Intent intent = new Intent(context, OpenWebViewActivity.class);
            intent.putExtras(data);
            context.startActivity(intent);
        }
        //IF NOT HAVE INTERNAL URL THEN OPEN EXTERNAL BROWSER
        else { try { open_url(context, "https://twitter.com/intent/tweet?text=" + URLEncoder.encode(targetUrl, "UTF-8")); }
        catch (UnsupportedEncodingException e) { e.printStackTrace(); }
        }
    }

    /**
     * Same flow as send_gp, using the web sharer URL with targetUrl encoded into its u parameter
     * and shareFacebookResult for the fallback.
     */
    public static boolean send_fb(final Context context, final String targetUrl, final String url) {
        //Buat url dan coba di intent
        try { sendToPackage(context, "com.facebook.katana", url, targetUrl); return (true); }
        catch (PackageManager.NameNotFoundException e) {
            try {
                //Coba di internal browser
                String fb_url = "https://www.facebook.com/sharer/sharer.php?u=" + URLEncoder.encode(targetUrl, "UTF-8");
                isInternalUrl(context, fb_url, new BBCallback<Boolean>() {
                    @Override
                    public void do_callback(int index, Boolean object) {
                        shareFacebookResult(targetUrl, context, index, object);
                    }
                });
                return (true);
            } catch (UnsupportedEncodingException e2) {return (false);}
        }
    }

    /**
     * Mirrors shareTwitterResult with the sharer URL: a true answer opens it in the in-app
     * webview, a false one in the external browser.
     */
    public static void shareFacebookResult(String targetUrl, Context context, int index, Boolean object) {
        if (object) {
            Bundle data = new Bundle();
            try { data.putString("url", "https://www.facebook.com/sharer/sharer.php?u=" + URLEncoder.encode(targetUrl, "UTF-8")); }
            catch (UnsupportedEncodingException e) { e.printStackTrace(); }

            Intent intent = new Intent(context, OpenWebViewActivity.class);
            intent.putExtras(data);
            context.startActivity(intent);
        }
        //IF NOT HAVE INTERNAL URL THEN OPEN EXTERNAL BROWSER
        else { try { open_url(context, "https://www.facebook.com/sharer/sharer.php?u=" + URLEncoder.encode(targetUrl, "UTF-8")); }
        catch (UnsupportedEncodingException e) { e.printStackTrace(); }
        }
    }

    /**
     * Arguments pass through as given: targetUrl becomes the subject when non-empty and
     * packageName becomes the shared text. Returns false only when no matching package is found.
     */
    public static boolean send_ig(Context context, String packageName, String targetUrl) {
        try { sendToPackage(context, "com.instagram.android", targetUrl, packageName); return (true); }
        catch (PackageManager.NameNotFoundException e) { return (false); }
    }

    /**
     * Same argument mapping as send_ig, aimed at a different fixed package.
     */
    public static boolean send_wa(Context context, String packageName, String targetUrl) {
        try { sendToPackage(context, "com.whatsapp", targetUrl, packageName); return (true); }
        catch (PackageManager.NameNotFoundException e) { return (false); }
    }

    /**
     * Shares an image URI to one fixed file-manager package through a chooser. A missing app and
     * any other error both end in a short toast that contains the exception text.
     */
    public static void shareImageByExplorer(Activity context, Uri uri) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setPackage("com.coloros.filemanager");
            try {
                context.startActivity(Intent.createChooser(intent, "Bagikan Gambar Gunakan explorer"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context.getApplicationContext(), "gagal prosesShareImage Karena" + e, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context.getApplicationContext(), "gagal prosesShareImage Karena " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first setType is overwritten by message/rfc822, so the intent's type is rfc822.
     * Recipient, subject and body are all empty for the user to fill in, and any error becomes a
     * short toast.
     */
    public static void shareImageByGmail(Activity context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/image");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
            intent.setType("message/rfc822");
            intent.setPackage("com.google.android.gm");
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context.getApplicationContext(), "gagal prosesShareImage Karena " + e, Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareImageByOtherApp(Activity context, Uri uri) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            try {
                context.startActivity(Intent.createChooser(intent, "Bagikan Gambar Gunakan OtherApp"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context.getApplicationContext(), "gagal prosesShareImage Karena" + e, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context.getApplicationContext(), "gagal prosesShareImage Karena " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same shape as shareImageByExplorer, aimed at the fixed messaging package set below.
     */
    public static void shareImageByTelegram(Activity context, Uri uri) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setPackage("org.telegram.messenger");
            try {
                context.startActivity(Intent.createChooser(intent, "Bagikan Gambar Gunakan telegram"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context.getApplicationContext(), "gagal prosesShareImage Karena" + e, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context.getApplicationContext(), "gagal prosesShareImage Karena " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same shape as shareImageByExplorer, aimed at another fixed messaging package.
     */
    public static void shareImageByWhatsapp(Activity context, Uri uri) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setPackage("com.whatsapp");
            try {
                context.startActivity(Intent.createChooser(intent, "Bagikan Gambar Gunakan whatsapp"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context.getApplicationContext(), "gagal prosesShareImage Karena " + e, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context.getApplicationContext(), "gagal prosesShareImage Karena " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the confirm alert icon as the default.
     */
    public static void confirm(Activity context, String title, String message, BBCallback<Boolean> callback) {
        confirm(context, R.drawable.ic_fi_alert_confirm, title, message, callback);
    }

    /**
     * Passes no CustomButton, so the dialog keeps the shared button styling.
     */
    public static void confirm(Activity context, @DrawableRes int icon, String title, Object message, BBCallback<Boolean> callback) { confirm(context, icon, title, message, callback, null);}
    /**
     * Shows at once on the main thread; from any other thread it posts to the Activity's UI
     * thread, so the call returns before the dialog exists.
     */
    public static void confirm(final Activity context, final @DrawableRes int icon, final String title, final Object message, final BBCallback<Boolean> callback, final CustomButton action) {
        if (Looper.myLooper() == Looper.getMainLooper())
            showConfirmDialogNow(context, icon, title, message, callback, action);
        else {
            context.runOnUiThread(new Runnable() {
                @Override public void run() { showConfirmDialogOnUi(context, icon, title, message, callback, action); }
            });
        }
    }

    public static void showConfirmDialogOnUi(Activity context, int icon, String title, Object message, BBCallback<Boolean> callback, CustomButton action) {
        showConfirmDialogNow(context, icon, title, message, callback, action);
    }

    /**
     * Builds a non-cancelable custom-image SweetAlert with yes and cancel buttons; both close the
     * dialog and then report through callback with id bb_callback_confirm and true or false. A
     * Spanned message keeps its styling, and any other value goes through Var.toString with an
     * empty default and gets a trailing newline. Must run on the UI thread.
     */
    public static void showConfirmDialogNow(Activity context, int icon, String title, Object message, BBCallback<Boolean> callback, CustomButton action) {
        final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setCustomImage(icon)
                .setTitleText(title)
                .setConfirmText(context.getString(android.R.string.yes))
                .setCancelText(context.getString(R.string.btn_cancel))
                .showCancelButton(true)
                .setConfirmClickListener(sweetDialog -> {
                    // Dismissing before the callback lets a callback that opens another dialog do
                    // so without this one still on screen.
                    sweetDialog.dismiss();
                    callback.do_callback(R.id.bb_callback_confirm, true);
                })
                .setCancelClickListener(sweetDialog -> {
                    sweetDialog.cancel();
                    callback.do_callback(R.id.bb_callback_confirm, false);
                });

        // The message sits in a custom TextView layout rather than SweetAlert's content text, so
        // Spanned formatting is preserved.
        View layout = dialog.getLayoutInflater().inflate(R.layout.component_text_view, null);
        TextView text = layout.findViewById(R.id.txt_example);
        text.setText(message instanceof Spanned ? (Spanned) message : Var.toString(message, "")+"\n");
        dialog.setCustomView(layout);
        // With cancel disabled, back presses and outside taps cannot close the dialog, so the
        // callback always gets an explicit answer.
        dialog.setCancelable(false);
        dialog.show();

        //Set all button
        styleDialogButtons(dialog, context);

        // The CustomButton hook runs after styleDialogButtons, so its changes override the shared
        // styling.
        if (action != null) {
            Button btn_confirm = dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE);
            Button btn_cancel = dialog.getButton(SweetAlertDialog.BUTTON_NEGATIVE);
            Button btn_close = dialog.getButton(SweetAlertDialog.BUTTON_NEUTRAL);

            action.setCustomButton(btn_confirm, btn_cancel, btn_close);
        }
    }

    /**
     * Applies the danger background to the confirm button and the cancel background to the cancel
     * button, with shared text colour, size, caps and padding. Each button is skipped when null.
     */
    public static void styleDialogButtons(SweetAlertDialog dialog, Activity context) {
        Button btn_confirm = dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE);
        Button btn_cancel = dialog.getButton(SweetAlertDialog.BUTTON_NEGATIVE);

        Resources resources = context.getResources();
        // Dimension in pixels divided by density gives its dp value. setTextSize reads that as sp,
        // so for example 48 px at density 3.0 becomes 16, and 16 sp is applied at every density.
        int btn_padding = (int) ( (resources.getDimension(R.dimen.bb_padding)) / resources.getDisplayMetrics().density );
        int btn_big_font = (int) ( (resources.getDimension(R.dimen.bb_text_size)) / resources.getDisplayMetrics().density );

        if (btn_confirm != null) {
            Compat.setBackground(btn_confirm, AppCompatResources.getDrawable(context, R.drawable.button_danger));
            btn_confirm.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorButtonText, null));
            btn_confirm.setTextSize(btn_big_font);
            btn_confirm.setAllCaps(true);
            btn_confirm.setPadding(btn_padding, btn_padding, btn_padding, btn_padding);
        }

        if (btn_cancel != null) {
            Compat.setBackground(btn_cancel, AppCompatResources.getDrawable(context, R.drawable.button_cancel));
            btn_cancel.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorButtonText, null));
            btn_cancel.setTextSize(btn_big_font);
            btn_cancel.setAllCaps(true);
            btn_cancel.setPadding(btn_padding, btn_padding, btn_padding, btn_padding);
        }
    }

    /**
     * Shows an AlertDialog holding one centred EditText with the given input type. OK passes the
     * typed text to callback with id bb_callback_prompt; Cancel, back and outside taps call
     * nothing. Must run on the UI thread.
     */
    public static void prompt(Activity context, String title, int prompt_type, BBCallback<String> callback) {
        AppCompatEditText input = new AppCompatEditText(new ContextThemeWrapper(context, R.style.form_input));
        input.setInputType(prompt_type);
        input.setGravity(Gravity.CENTER);

        LinearLayout lay = new LinearLayout(context);
        // Padding values are raw pixels, not dp, so the spacing looks smaller on dense screens.
        lay.setPadding(32, 16, 32, 16);
        lay.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setView(lay);
        builder.setPositiveButton("OK", (dialog, which) -> {
            callback.do_callback(R.id.bb_callback_prompt, Objects.requireNonNull(input.getText()).toString());
            dialog.dismiss();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Retry variant of showConfirmDialogNow: the confirm button carries the retry string, a null
     * context does nothing, and show() is skipped while the Activity is finishing. Buttons are
     * styled and handed to action even when the dialog was not shown. There is no thread hop, so
     * the caller must be on the UI thread.
     */
    public static void show_confirm_coba_lagi(Activity context, @DrawableRes int icon, String title, Object message, BBCallback<Boolean> callback, CustomButton action) {
        if (context != null) {
            final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                    .setCustomImage(icon)
                    .setTitleText(title)
                    .setConfirmText(context.getString(R.string.error_connection_failure_coba_lagi))
                    .setCancelText(context.getString(R.string.btn_cancel))
                    .showCancelButton(true)
                    .setConfirmClickListener(sweetDialog -> {
                        sweetDialog.dismiss();
                        callback.do_callback(R.id.bb_callback_confirm, true);
                    })
                    .setCancelClickListener(sweetDialog -> {
                        sweetDialog.cancel();
                        callback.do_callback(R.id.bb_callback_confirm, false);
                    });

            View layout = dialog.getLayoutInflater().inflate(R.layout.component_text_view, null);
            TextView text = layout.findViewById(R.id.txt_example);
            text.setText(message instanceof Spanned ? (Spanned) message : Var.toString(message, "")+"\n" );
            dialog.setCustomView(layout);
            dialog.setCancelable(false);

            // Showing a dialog on a finishing Activity can fail because its window is going away,
            // so the show is skipped in that state.
            if (!context.isFinishing()) {
                dialog.show();
            }

            //Set all button
            styleDialogButtons(dialog, context);

            if (action != null) {
                Button btn_confirm = dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE);
                Button btn_cancel = dialog.getButton(SweetAlertDialog.BUTTON_NEGATIVE);
                Button btn_close = dialog.getButton(SweetAlertDialog.BUTTON_NEUTRAL);

                action.setCustomButton(btn_confirm, btn_cancel, btn_close);
            }
        }
    }


    /**
     * Builds "<invoice base>/invoice/find/<id>?idsc=<merchant id>&via=<fixed code>" from the
     * config map and session, passes the name and URL to BBDownloadManager as extras, and toasts
     * that the download started. id goes unencoded into both the file name and the path; for
     * example id 42 gives bb-download-42.pdf.
     */
    public static void download_struk(Activity context, String id) {
        String name = "bb-download-"+ id +".pdf";
        String path = "invoice/find/"+id;

        ConfigSession config = new ConfigSession(context);
        AppSession session = new AppSession(context);
        // The base comes from the "invoice" entry of the prop:conf:url map and the merchant id
        // from AppSession.
        String url = String.format("%s/%s?idsc=%s&via=%s", config.retrieveMap("prop:conf:url","invoice"), path ,session.retrieve("prop:app:merchantid"), "BBVIUITUBP" );

        Bundle bundle = new Bundle();
        bundle.putString("file:name:tag", name);
        bundle.putString("url:tag", url);

        // The download runs in the BBDownloadManager service; this method only starts it and does
        // not wait.
        Intent downloader = new Intent(context, BBDownloadManager.class);
        downloader.putExtras(bundle);
        context.startService(downloader);

        toast(context, context.getString(R.string.info_download_started, name ));
    }

    public static void download_file(Activity context, String name, String url) { Affinity.download_file(context, name, url, ""); }
    /**
     * Also passes a ServiceMessage whose id is the current time cast to int, so only the low 32
     * bits of the clock remain. The title is added only when non-empty, and a null title throws on
     * isEmpty. The two-argument overload passes an empty title.
     */
    public static void download_file(Activity context, String name, String url, String title) {
        //DOWNLOAD DENGAN SERVICE
        ServiceMessage message = new ServiceMessage("",  (int) System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("file:name:tag", name);
        bundle.putString("url:tag", url);
        bundle.putSerializable("service:message:tag", message);


        // Without a title:tag extra, the service receives no title from this call.
        if (!title.isEmpty())
            bundle.putString("title:tag", title);

        Intent downloader = new Intent(context, BBDownloadManager.class);
        downloader.putExtras(bundle);

        context.startService(downloader);

        //Beritahu jika download sudah dimulai
        toast(context, context.getString(R.string.info_download_started_, name ));
    }

    /**
     * Same extras as download_file, but always with the image-download title and its own started
     * message.
     */
    public static void download_image(Activity context, String name, String url) {
        //DOWNLOAD DENGAN SERVICE
        ServiceMessage message = new ServiceMessage("",  (int) System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("file:name:tag", name);
        bundle.putString("url:tag", url);
        bundle.putSerializable("service:message:tag", message);

        //adding custom title in bundle
        bundle.putString("title:tag", context.getString(R.string.title_download_image));

        Intent downloader = new Intent(context, BBDownloadManager.class);
        downloader.putExtras(bundle);
        context.startService(downloader);
        Affinity.toast(context, context.getString(R.string.info_download_image_started, name ));
    }

    /**
     * Starts BBDownloadManager with only a file name and a caller-built ServiceMessage; no url:tag
     * is set here.
     */
    public static void send_service(Activity context, ServiceMessage message, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("file:name:tag", name);
        bundle.putSerializable("service:message:tag", message);
        Intent downloader = new Intent(context, BBDownloadManager.class);

        downloader.putExtras(bundle);
        context.startService(downloader);

        toast(context, context.getString(R.string.info_download_started, name ));
    }

    /**
     * Opens the SMS app at sms:<number>. sms_body is added only when text is non-null, and a
     * missing SMS handler is not caught.
     */
    public static void send_sms(Context context, String number, String text) {
        Intent sms = new Intent(Intent.ACTION_VIEW);
            sms.setData(Uri.parse("sms:"+number));
        if (text != null)
            sms.putExtra("sms_body", text);
        context.startActivity(sms);
    }

    /**
     * Hands the URL to any ACTION_VIEW handler. If none exists, an error info dialog shows the
     * exception message, and that path casts context to Activity, so a non-Activity context throws
     * ClassCastException there.
     */
    public static void open_url(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        try { context.startActivity(intent); }
        catch (ActivityNotFoundException ignored) {
            Affinity.info((Activity) context, (false), ignored.getMessage());
        }
    }

    /**
     * true maps to OK with the info title, false to ERROR with the warning title; a null context
     * does nothing. No callback or custom buttons are attached.
     */
    public static void info(Activity context, boolean status, String description) {
        if (context != null)
            Affinity.info(context, (status ? OK : ERROR), (status ? context.getString(R.string.title_info) : context.getString(R.string.title_warning)), description, null, null);
    }

    /**
     * Passes no CustomButton.
     */
    public static void info(Activity context, int type, String title, String text, BBCallback<Boolean> callback) {
        info(context, type, title, text, callback, null);
    }

    /**
     * Shows at once on the main thread; otherwise posts to the Activity's UI thread, so the call
     * returns before the dialog exists.
     */
    public static void info(final Activity context, final int type, final String title, final Object text, final BBCallback<Boolean> callback, final CustomButton action) {
        if (Looper.myLooper() == Looper.getMainLooper())
            showInfoDialog(context, type, title, text, callback, action);
        else {
            context.runOnUiThread(new Runnable() {
                @Override public void run() { showInfoDialogOnUi(context, type, title, text, callback, action); }
            });
        }
    }

    public static void showInfoDialogOnUi(Activity context, int type, String title, Object text, BBCallback<Boolean> callback, CustomButton action) {
        showInfoDialog(context, type, title, text, callback, action);
    }

    /**
     * A type of 0 sets no image, OK, ERROR and WARNING map to their icons, and any other value is
     * used directly as a drawable id. With a callback, confirm closes the dialog and calls
     * callback(bb_callback_info, true), and the dialog becomes non-cancelable; without one, no
     * confirm listener is set here and it stays cancelable. show() is skipped while finishing, and
     * a BadTokenException from a window already gone is swallowed.
     */
    public static void showInfoDialog(Activity context, int type, String title, Object text, BBCallback<Boolean> callback, CustomButton action) {
        int icon = type;

        switch (type) {
            case Affinity.OK: icon = R.drawable.ic_fi_alert_success; break;
            case Affinity.ERROR: icon = R.drawable.ic_fi_alert_error; break;
            case Affinity.WARNING: icon = R.drawable.ic_fi_alert_warning; break;
        }

        //Ambil ukuran padding dan font untuk button
        Resources resources = context.getResources();
        // Same dp-as-pixel conversion as styleDialogButtons.
        int btn_padding = (int) ( (resources.getDimension(R.dimen.bb_padding)) / resources.getDisplayMetrics().density );
        int btn_big_font = (int) ( (resources.getDimension(R.dimen.bb_text_size)) / resources.getDisplayMetrics().density );

        //Buat dialog baru
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            dialog.setTitleText(title);

            View layout = dialog.getLayoutInflater().inflate(R.layout.component_text_view, null);
            TextView textView = layout.findViewById(R.id.txt_example);
            textView.setText(text instanceof Spanned ? (Spanned) text : Var.toString(text, "")+"\n" );
            dialog.setCustomView(layout);

            // Skipping the image for type 0 lets callers show a text-only dialog.
            if (type != 0) dialog.setCustomImage(icon);

            //Jika callback dioper, konfirmasi memanggil callback dan dialog tidak dapat dibatalkan
            if (callback != null) {
                dialog.setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    callback.do_callback(R.id.bb_callback_info, true);
                });

                // Cancelling is blocked only when a callback waits for the confirm answer, so that
                // answer cannot be skipped.
                dialog.setCancelable(false);
            }

            if (!context.isFinishing()) {
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException err) {
                    err.toString();
                }
            }

        // Only the confirm button is styled here, with the warning background.
        Button btn_confirm = dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE);

        // Any exception while styling, such as a null button, is ignored and leaves the default
        // look.
        try {
            Compat.setBackground(btn_confirm, AppCompatResources.getDrawable(context, R.drawable.button_warning));
            btn_confirm.setTextColor(AppCompatResources.getColorStateList(context, R.color.colorButtonText));
            btn_confirm.setTextSize(btn_big_font);
            btn_confirm.setAllCaps(true);
            btn_confirm.setPadding(btn_padding, btn_padding, btn_padding, btn_padding);
        } catch (Exception ignored) {}


        // The hook runs last, so its changes win over the warning styling above.
        if (action != null) {
            btn_confirm = dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE);
            Button btn_cancel = dialog.getButton(SweetAlertDialog.BUTTON_NEGATIVE);
            Button btn_close = dialog.getButton(SweetAlertDialog.BUTTON_NEUTRAL);

            action.setCustomButton(btn_confirm, btn_cancel, btn_close);
        }
    }

    /**
     * Hides the keyboard only when the input method is accepting text and a focused view exists to
     * supply its window token; otherwise it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null)
            if (inputMethodManager.isAcceptingText() && activity.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void reload(Activity context) { reload(context, null); }
    //Aplikasi restart ui activity
    public static void reload(Activity context, Bundle extras) {
        // Reuses the Intent that launched this Activity, so its action, data and earlier extras
        // carry into the restart.
        Intent intent = context.getIntent();

        // Extras are merged into the existing ones; a null argument merges an empty Bundle,
        // leaving the intent as it was.
        if (extras != null) intent.putExtras(extras);
        else intent.putExtras(new Bundle());



        // finish comes first and the fade is set before starting again, so the swap shows as a
        // cross-fade.
        context.finish();
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        context.startActivity(intent);
    }

    //Render Listen Class
    public static void listen(final Activity from, final Class<?> cls, int code) {
        // Passes no extras.
        Affinity.listen(from, cls, code, null);
    }
    /**
     * Starts cls for a result with the given request code, carrying the current intent's data URI
     * forward. A null cls does nothing. The result arrives in from's onActivityResult.
     */
    public static void listen(final Activity from, final Class<?> cls, int code, Bundle extras) {
        if (cls == null) return;

        Intent intent = new Intent(from, cls);
        intent.setData(from.getIntent().getData());

        if (extras != null)
            intent.putExtras(extras);

        ActivityCompat.startActivityForResult(from, intent, code, null);
    }

    /**
     * Plain launch with no extras and no shared elements.
     */
    public static void launch(Activity from, Class<?> cls) { Affinity.launch(from, cls, null); }
    /**
     * Passes no transition targets, so the fade path below is taken.
     */
    public static void launch(Activity from, Class<?> cls, @Nullable Bundle extras) { Affinity.launch(from, cls, extras, null); }
    //Render New Class dengan transition
    public static void launch(Activity from, Class<?> cls, @Nullable Bundle extras, @Nullable View[] targets) {

        //Do nothing if class is null
        if (cls == null) return;

        // The current intent's data URI is copied to the next screen before extras are merged.
        Intent intent = new Intent(from, cls);
        intent.setData(from.getIntent().getData());

        if (extras != null)
            intent.putExtras(extras);

            //Jika targets tersedia
        if (targets != null && targets.length > 0 && Build.VERSION.SDK_INT > 21) {
            // Shared-element path, taken only above API 21, so API 21 itself uses the fade path.
            // Each target is paired with its own transitionName, which the destination must reuse;
            // for example two targets yield two pairs for makeSceneTransitionAnimation.
            Pair[] pairs = new Pair[targets.length];
            for (int i = 0; i < targets.length; i++) {
                View view = targets[i];
                String name = view.getTransitionName();
                pairs[i] = Pair.create(view, name);
            }

            Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(from, pairs).toBundle();

            //Munculkan intent sesuai dengan transisi
            ContextCompat.startActivity(from, intent, bundle);
        }else {
            // Without targets, the fade is set before the start call.
            from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            ContextCompat.startActivity(from, intent, null);
        }
    }

    //Fungsi purge menghapus semua activity di task
    public static void purge(final Activity from, final Class<?> cls) { purge(from, cls, null); }
    /**
     * Default delay of 250 ms.
     */
    public static void purge(final Activity from, final Class<?> cls, final Bundle extras) { purge(from, cls, extras, 250); }
    /**
     * Defers restartTaskWithActivity by duration ms on the main looper, so any thread may call it;
     * the Runnable holds from until then.
     */
    public static void purge(final Activity from, final Class<?> cls, final Bundle extras, int duration) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() { restartTaskWithActivity(from, cls, extras); }
        }, duration);
    }

    //Restart Task dengan Activity
    public static void restartTaskWithActivity(Activity from, Class<?> cls, Bundle extras) {
        // A null from or cls does nothing, which also covers a delayed call whose arguments were
        // null.
        if (from == null || cls == null) return;

        final Intent intent = new Intent(from, cls);
        intent.setData(from.getIntent().getData());

        if (extras != null)
            intent.putExtras(extras);

        // The new activity is started before finishAffinity closes this activity and those below
        // it in the task, so the new screen is left as the only one.
        ContextCompat.startActivity(from, intent, null);
        ActivityCompat.finishAffinity(from);
        
        // Replaces the default transition of the start and finish with a fade.
        from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Returns BonjourActivity when the session is invalid and no social-login marker is stored,
     * LockActivity when the session is locked, and def otherwise. The login check comes first, so
     * an invalid, locked session with no marker still goes to BonjourActivity.
     */
    public static Class<? extends Activity> sessionSelector(Context context, Class<? extends Activity> def) {
        AppSession session = new AppSession(context);
        if(!session.isSessionValid() && Var.toBoolean(session.retrieve("prop:app:logged:sosmed").isEmpty(),true))
            return BonjourActivity.class;
        else if (session.isLocked())
            return LockActivity.class;
        else return def;
    }

    /**
     * Shares plain text to one package through a chooser: url becomes EXTRA_SUBJECT when non-empty
     * (a null url throws) and shareText becomes EXTRA_TEXT. When getPackageInfo cannot find the
     * exact package, it scans share handlers for one whose activity class name contains the
     * searched name and uses that activity's package. With no match it throws
     * NameNotFoundException, which the send_* callers use to pick a fallback or return false.
     */
    public static void sendToPackage(Context context, String packageName, String url, String shareText)
            throws PackageManager.NameNotFoundException
    {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        if (!Var.toBoolean(url.isEmpty(),false))
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, url);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        PackageManager pack_man = context.getPackageManager();

        try { pack_man.getPackageInfo(packageName, PackageManager.GET_META_DATA); }
        catch (PackageManager.NameNotFoundException ignored) {
            //Jalur lain untuk memastikan ada package
            String searchedName = packageName;
            // Reset to null so the check below can tell whether the scan found a handler.
            packageName = null;
            // For example, a search for "com.example.app" matches a handler class named
            // com.example.app.ShareActivity even when it is installed under another package id;
            // the first match wins.
            for (ResolveInfo info: pack_man.queryIntentActivities(sendIntent, 0))
                if (info.activityInfo.name.contains(searchedName)) {
                    packageName = info.activityInfo.applicationInfo.packageName;
                    break;
                }
        }

        // setPackage narrows the chooser to the resolved app.
        if (packageName != null) {
            sendIntent.setPackage(packageName);
            context.startActivity(Intent.createChooser(sendIntent, "Kirim dengan:"));
        }
        else throw new PackageManager.NameNotFoundException();
    }

    /**
     * Builds a centred DialogPlus list with a header title, a footer and a DialogPlusAdapter; a
     * click on the view with id cdp_dismiss closes it, and item clicks go to the caller's
     * listener. The dialog is shown 500 ms later on the calling thread's looper but returned at
     * once, so the caller can keep a handle to it. new Handler() requires a thread with a Looper.
     */
    public static DialogPlus option(Activity activity, @StringRes int title, ArrayList<DialogPlusOption> options, OnItemClickListener onItemClickListener) {
        //Create header
        TextView header = (TextView) View.inflate(activity, R.layout.component_dialog_plus_header, null);
        // title is a string resource id, which TextView.setText resolves.
        header.setText(title);

        //Create footer
        View footer = View.inflate(activity, R.layout.component_dialog_plus_footer, null);

        //ambil adapter
        DialogPlusAdapter adapter = new DialogPlusAdapter(activity, options);

        final DialogPlus dialog = DialogPlus.newDialog(activity)
                .setHeader(header)
                .setFooter(footer)
                .setGravity(Gravity.CENTER)
                .setAdapter(adapter)
                .setOnClickListener((dialogPlus, view) -> dismissOnCloseClick(dialogPlus, view))
                .setOnItemClickListener(onItemClickListener)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        //Munculkan dialog dengan pending
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() { showOptionDialog(dialog); }
        }, 500);

        return dialog;
    }

    /**
     * Sends an explicit broadcast to a receiver class in a separate package, carrying click_action
     * "home". A null activity does nothing. logout calls it when includeACI is true.
     */
    public static void purgeAci(Activity activity) {
        if (activity != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(""+ "com.selrizo.lorneto" +".ui.SplashActivity");
                intent.setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.service.IntentExternalReceiver");
                intent.putExtra("click_action", "home");

                activity.sendBroadcast(intent);
            }catch (ActivityNotFoundException e)
            {  e.printStackTrace();}
        }
    }

    /**
     * Tears down the socket, moves push topics from logged to unlogged, re-sends the FCM
     * registration for the merchant unless it equals the configured default id, and drops the
     * level topic. It then clears the session except the phone, clears all DataSession data and
     * removes one config key. The merchant id is read before clearExceptPhone, which this order
     * depends on.
     */
    public static void logout(Activity context, boolean includeACI) {
        final Socket socket;

        socket = new Socket(context);
        socket.destroySocket();

        // Subscribing to the unlogged topic and leaving the logged one mirrors what runAllServices
        // does for a signed-out session.
        FirebaseHelper.subscribeTopics(FirebaseHelper.TOPIC_UNLOGGED);
        FirebaseHelper.unsubscribeTopics(FirebaseHelper.TOPIC_LOGGED);

        AppSession session = new AppSession(context);
        String merchantId = session.retrieve("prop:app:merchantid");
        ConfigSession configSession = new ConfigSession(context);
        String defaulMerchantId = configSession.retrieve("prop:conf:app:defid");

        // The default id is the shared value for anonymous use, so only a real merchant's
        // registration is re-sent.
        if (!merchantId.equals(defaulMerchantId)) {
            FirebaseHelper.sendFCMRegId(context, merchantId);
        }

        //Unsubscribe TOPIC PERSONAL/PREMIUM After Logout
        if (Var.toString(session.retrieve("prop:app:level"),"").equals("101"))
            FirebaseHelper.unsubscribeTopics(FirebaseHelper.TOPIC_PERSONAL);
        else FirebaseHelper.unsubscribeTopics(FirebaseHelper.TOPIC_PREMIUM);

        // The phone number is kept so later PIN and OTP screens can still read prop:app:handphone.
        session.clearExceptPhone();
        DataSession data = new DataSession(context);
        data.clear();
        configSession.remove("prop:conf:app:centralapi2");

        // Runs last, after all local state is cleared.
        if (includeACI) purgeAci(context);
    }

    /**
     * Shows a non-cancelable rate-and-share dialog after 500 ms. All three buttons share one
     * listener, so action must tell them apart by view id. A back press finishes the host
     * Activity, so context must be an Activity.
     */
    public static void openRate(Context context, View.OnClickListener action) {
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(View.inflate(context, R.layout.activity_rate_share, null)))
                .setCancelable(false)
                .setOnBackPressListener(dialogPlus -> closeRateActivity(context, dialogPlus))
                .create();

        //Munculkan dialog dengan pending
        final Handler handler = new Handler();
        handler.postDelayed(() -> showDialogPlus(dialog), 500);

        // The holder view exists as soon as create() returns, so listeners are wired before the
        // delayed show.
        View holder = dialog.getHolderView();

        holder.findViewById(R.id.rasha_rate).setOnClickListener(action);
        holder.findViewById(R.id.rasha_remind).setOnClickListener(action);
        holder.findViewById(R.id.rasha_skip).setOnClickListener(action);
    }

    /**
     * Shows the forgot-PIN panel after 500 ms, with three buttons that each open an SMS with body
     * RESET to a fixed call-centre number. Dismissing it by any route clears btn_to_lost_password
     * and reopens promptPIN with the same callback and otp, so the two dialogs alternate until a
     * PIN is accepted or the task is purged.
     */
    public static void showLostPassword(Context context, BBCallback<String> callback, String otp) {
        final String[] call_center = {"080000000001", "080000000002", "080000000003"};

        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.border_thin)
                .setContentHolder(new ViewHolder(View.inflate(context, R.layout.fragment_forgotpin, null)))
                .setCancelable(true)
                .setOnDismissListener(dialogPlus -> {
                    // Clearing the flag before reopening keeps the new promptPIN's dismiss
                    // listener from sending the user straight back here.
                    AppSession session = new AppSession(context);
                    session.remove("btn_to_lost_password");
                    Affinity.promptPIN(context, callback, otp);
                })
                .create();

        final Handler handler = new Handler();
        handler.postDelayed(() -> showLostPasswordDelayed(dialog), 500);

        View holder = dialog.getHolderView();
        // The cast assumes DialogPlus places the holder in a FrameLayout, which gives it these
        // layout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.getLayoutParams();

        // dp value used as pixels, the same conversion as the dialog buttons.
        int margin = (int) ((context.getResources().getDimension(R.dimen.bb_large_padding)) / context.getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        holder.setLayoutParams(params);
        // Clearing main_layout's background leaves only the thin border set on the content
        // container visible.
        Compat.setBackground(holder.findViewById(R.id.main_layout), null);

        // Each button is bound to its own fixed entry of the array above; the SMS body is always
        // RESET.
        holder.findViewById(R.id.btn_call_center_1).setOnClickListener(v -> {
            send_sms(context, call_center[0], "RESET");
        });
        holder.findViewById(R.id.btn_call_center_2).setOnClickListener(v -> {
            send_sms(context, call_center[1], "RESET");
        });
        holder.findViewById(R.id.btn_call_center_3).setOnClickListener(v -> {
            send_sms(context, call_center[2], "RESET");
        });
    }

    /**
     * Returns TRUE when the certificate's issued-to common name equals the "cn" of any entry in
     * the configured autotrust set. Entries are cast to HashMap, and an entry without a cn throws
     * NullPointerException. The loop does not stop at the first match, which gives the same
     * result.
     */
    public static Boolean autoTrustUrl(Context context, SslCertificate certificate) {
        Boolean trusted = Boolean.FALSE;
        ConfigSession session = new ConfigSession(context);

        // Copied into a list so the loop can index entries.
        final ArrayList trustedSet = new ArrayList<>(session.retrieveSet("prop:conf:certificate:autotrust_url_web_view"));

        //Cari apakah CN sertifikat ada di daftar terpercaya
        for (int i = 0; i < trustedSet.size(); i++) {
            Object trustedCertName = ((HashMap) trustedSet.get(i)).get("cn");
            Objects.requireNonNull(trustedCertName);

            if (trustedCertName.toString().equals(certificate.getIssuedTo().getCName()))
                trusted = Boolean.TRUE;
        }

        return trusted;
    }

    /**
     * Fetches the host's server certificate on a new thread and reports TRUE when its subject DN
     * is exactly "CN=" plus a configured cn. A subject with more attributes, such as "CN=a,O=b",
     * never matches. Any failure, including a null certificate or a timeout, reports FALSE. The
     * callback always gets index 0 and runs on that worker thread, not the UI thread.
     */
    public static void isInternalUrl(Context context, String host, BBCallback<Boolean> callback) {
            ConfigSession session = new ConfigSession(context);

        // The set is copied on the calling thread, so the worker reads a snapshot of the list.
        final ArrayList<HashMap<String, String>> trustedSet = new ArrayList( session.retrieveSet("prop:conf:certificate:autotrust_url_web_view"));

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Held in an array because the value is assigned inside the anonymous
                    // Runnable's scope.
                    final Boolean[] flag = {Boolean.FALSE};
                    // A null result throws NullPointerException at getSubjectX500Principal, but
                    // only when the trusted set is non-empty; the generic catch then reports
                    // FALSE.
                    final X509Certificate certificate = loadServerCertificate(host);

                    //Cari apakah CN sertifikat server ada di daftar terpercaya
                    for (int i = 0; i < trustedSet.size(); i++)
                    {
                        String trustedCertName = trustedSet.get(i).get("cn");
                        Objects.requireNonNull(trustedCertName);

                        // getName returns the RFC 2253 form, so the comparison is against the full
                        // DN string, not just its CN.
                        String certName = certificate.getSubjectX500Principal().getName();
                        if (("CN="+trustedCertName).equals(certName))
                        {
                            flag[0] = Boolean.TRUE;
                            break;
                        }
                    }

                    // Reached both on a match and on no match, with TRUE or FALSE respectively.
                    callback.do_callback(0, flag[0]);
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.do_callback(0, Boolean.FALSE);
                } catch (Exception e) {
                    callback.do_callback(0, Boolean.FALSE);
                }
            }
        }).start();

    }

    /**
     * Opens an HTTPS GET to host with a 5 s connect timeout, reads the peer chain and disconnects
     * in finally. Returns the leaf certificate when both the leaf and the last chain entry are
     * X509, and null otherwise.
     */
    public static X509Certificate loadServerCertificate(String host) throws IOException {
        X509Certificate cert;

        URL url = new URL(host);
        // The connection is wrapped by Firebase Performance so the request shows in its network
        // metrics; the cast requires an https URL.
        HttpsURLConnection conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(5000); //set timeout to 5 seconds
        // take the first certificate of the chain
        Certificate[] certs;
        // Certificates are read while the connection is open; finally disconnects whether or not
        // connect succeeded.
        try {
            conn.connect();
            certs = conn.getServerCertificates();
        } finally {
            conn.disconnect();
        }
        // An empty chain throws ArrayIndexOutOfBoundsException here, which isInternalUrl's catch
        // turns into FALSE.
        Certificate x509cert = certs[0];
        Certificate x509root = certs[certs.length - 1];

        if ((x509cert instanceof X509Certificate) && (x509root instanceof X509Certificate)) {
            cert = (X509Certificate)x509cert;
        } else {
            return null;
        }

        return cert;
    }

    /**
     * Turns the primary SslError code into an Indonesian message, appends a question, and asks
     * through confirm with the default icon. Whatever the user answers, proceedOrCancelSsl
     * receives the handler.
     */
    public static void confirmInsecureSSL(final Activity context, final SslErrorHandler handler, SslError error) {
        String message;
        switch (error.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                message = "Sertifikat belum valid.";
                break;
            case SslError.SSL_EXPIRED:
                message = "Sertifikat telah kadaluarsa.";
                break;
            case SslError.SSL_IDMISMATCH:
                message = "Nama pemilik sertifikat tidak sesuai.";
                break;
            case SslError.SSL_UNTRUSTED:
                message = "Autoritas sertifikat tidak dipercaya.";
                break;
            default:
                message = "Kesalahan sertifikat tidak diketahui.";
                break;
        }
        // The question is appended to every branch, including the unknown-error default.
        message += " Apakah Anda yakin akan melanjutkan begitu saja?";
        confirm(context, "Terjadi kesalahan pada Sertifikat SSL halaman ini.", message, (index, object) -> proceedOrCancelSsl(handler, index, object));
    }

    public static void proceedOrCancelSsl(SslErrorHandler handler, int index, Boolean object) {
        // A page whose certificate check failed is stopped whatever the answer: going on would
        // load it over a connection open to interception.
        handler.cancel();
    }

    /**
     * AsyncTask that builds a Firebase Dynamic Link for dynamicLinkPath with social preview tags,
     * then opens a plain-text share chooser once the short link is ready. The Activity is held
     * weakly so the task does not keep a closed screen alive; if it is already gone when the task
     * runs, nothing happens.
     */
    public static class send_dynamic_link_async extends AsyncTask<Void, Void, Void> {
        public final WeakReference activityWeakReference;
        public final String dynamicLinkPath, shareOnGMailSubject, shareOnGMailDialogTitle, previewSocialTitle, previewSocialDescription, previewSocialImage;

        //Deklarasikan reference ke activity baru
        public send_dynamic_link_async(Activity activity, String dynamicLinkPath, String shareOnGMailSubject, String shareOnGMailDialogTitle, String previewSocialTitle, String previewSocialDescription, String previewSocialImage) {
            // Untyped WeakReference, hence the cast back to Activity in doInBackground.
            activityWeakReference = new WeakReference(activity);
            this.dynamicLinkPath = dynamicLinkPath;
            this.shareOnGMailSubject = shareOnGMailSubject;
            this.shareOnGMailDialogTitle = shareOnGMailDialogTitle;
            this.previewSocialTitle = previewSocialTitle;
            this.previewSocialDescription = previewSocialDescription;
            this.previewSocialImage = previewSocialImage;
        }

        //Jalankan di background
        @Override
        public Void doInBackground(final Void... voids) {
            // doInBackground runs on a worker thread, so the toast is posted to the UI thread.
            // Building the short link is itself asynchronous, and its completion listener starts
            // the chooser.
            final Activity activity = (Activity) activityWeakReference.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(activity, "Sedang menyiapkan link Anda");
                    }
                });

                // The intent is final so the completion listener can add the link text once it
                // exists.
                final android.content.Intent sharingIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(1073741824);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareOnGMailSubject);

                //Bangun dynamic link
                DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                // The deep link the dynamic link resolves to.
                builder.setLink(Uri.parse(this.dynamicLinkPath));
                builder.setDynamicLinkDomain("share.example");

                //Lengkapi android parameter dinamic link
                builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().setMinimumVersion(66).build());

                //Tag google preview link
                DynamicLink.SocialMetaTagParameters socialParameters = new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(this.previewSocialTitle)
                        .setDescription(this.previewSocialDescription)
                        .setImageUrl(Uri.parse(this.previewSocialImage))
                        .build();

                //Masukkan parameter sosial
                builder.setSocialMetaTagParameters(socialParameters);

                //Bangun short link, jika gagal gunakan link panjang
                builder.buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                        .addOnCompleteListener(task -> {
                            // If the short link fails, the long link built locally from the same
                            // builder is shared instead, so the chooser opens on either outcome.
                            if (task.isSuccessful()) {
                                Uri shortDynamicLink = task.getResult().getShortLink();
                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Objects.requireNonNull(shortDynamicLink).toString());
                            } else {
                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, builder.buildDynamicLink().getUri().toString());
                            }

                            activity.startActivity(Intent.createChooser(sharingIntent, shareOnGMailDialogTitle));
                        });
            }

            // Returns at once; the share happens later in the completion listener.
            return null;
        }
    }

    /**
     * Sends an authenticated POST MenuMessage built from the merchant id, PIN and token. On
     * success it stores the privilege menu in AppSession and the bank, VA, province, city and
     * product lists in DataSession with empty-string defaults, requests default ASAP data,
     * restarts services ignoring cache and syncs the balance. On failure it toasts, which requires
     * context to be an Activity.
     */
    public static void getRefreshData(final Context context, final AppSession appSession, final DataSession dataSession) {
        //Bangun request data
        MenuMessage menuMessage = new MenuMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        // Marks the request as carrying credentials, matching the PIN and token placed in the
        // MenuMessage.
        messageComposer.setIs_credential(true);

        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");

        MessageProcess menuProcess = new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                // Wraps the response in a MenuMessage so isOK and getIncludes read its fields.
                MenuMessage menuMessage = new MenuMessage(message);

                if (menuMessage.isOK()) {
                    appSession.store("prop:app:privilege",  menuMessage.getValueFromIncludes("setting_menu") );
                    dataSession.store("prop:temp:bank",   Var.toString(menuMessage.getIncludes().get("bank") ,"") );
                    // The VA list is converted to a list and stored as JSON text so it fits the
                    // string-valued session.
                    dataSession.store("prop:temp:bank:va",   Mapper.collectionToJSON( Var.toArrayList(menuMessage.getIncludes().get("data_va"))).toString() );
                    dataSession.store("prop:temp:province",   Var.toString(menuMessage.getIncludes().get("propinsi") ,"") );
                    dataSession.store("prop:temp:city",   Var.toString(menuMessage.getIncludes().get("kota") ,"") );

                    dataSession.store("prop:temp:payment",   Var.toString(menuMessage.getIncludes().get("produk_payment") ,"") );
                    dataSession.store("prop:temp:pulsa",   Var.toString(menuMessage.getIncludes().get("produk_pulsa") ,"") );
                    dataSession.store("prop:temp:game",   Var.toString(menuMessage.getIncludes().get("produk_game") ,"") );
                    dataSession.store("prop:temp:cash",   Var.toString(menuMessage.getIncludes().get("produk_cash") ,"") );

                    //Request data default asap
                    AsapHelper.reqDefaultAsapData(context, appSession, new BBCallback<AsapItemDashboardEntity>() {
                        @Override
                        public void do_callback(int index, AsapItemDashboardEntity object) {
                        }
                    });

                    //Jalankan kembali servis
                    Affinity.runAllServices(context, true);

                    //update Saldo dengan sync
                    appSession.storeSync("prop:app:balance", menuMessage.getValueFromIncludes("balance"), new BBCallback<Boolean>() {
                        @Override
                        public void do_callback(int index, Boolean object) {
                        }
                    });

                }else
                    toast((Activity) context, "Muat ulang gagal");
            }

            @Override
            public void backgroundProcess(long progress, long progress_max, boolean is_start) {

            }
        };

        // The process is attached before the sender is built, so the response goes to
        // afterProcess.
        messageComposer.setMessageProcess(menuProcess);

        //Buat executor nya dan eksekusi
        MessageSender sender = new MessageSender(context, messageComposer);
        sender.setRequestMessage(menuMessage);
        sender.execute();
    }

    /**
     * Same request and the same stores, but instead of the ASAP request, the service restart, the
     * balance sync and the toast, it reports the outcome as callback(1, true) or callback(1,
     * false).
     */
    public static void getRefreshData(final Context context, final AppSession appSession, final DataSession dataSession, BBCallback<Boolean> callback) {
        //Bangun request data
        MenuMessage menuMessage = new MenuMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setIs_credential(true);

        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");

        MessageProcess menuProcess = new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                MenuMessage menuMessage = new MenuMessage(message);

                if (menuMessage.isOK()) {
                    appSession.store("prop:app:privilege",  menuMessage.getValueFromIncludes("setting_menu") );
                    dataSession.store("prop:temp:bank",   Var.toString(menuMessage.getIncludes().get("bank") ,"") );
                    dataSession.store("prop:temp:bank:va",   Mapper.collectionToJSON( Var.toArrayList(menuMessage.getIncludes().get("data_va"))).toString() );
                    dataSession.store("prop:temp:province",   Var.toString(menuMessage.getIncludes().get("propinsi") ,"") );
                    dataSession.store("prop:temp:city",   Var.toString(menuMessage.getIncludes().get("kota") ,"") );

                    dataSession.store("prop:temp:payment",   Var.toString(menuMessage.getIncludes().get("produk_payment") ,"") );
                    dataSession.store("prop:temp:pulsa",   Var.toString(menuMessage.getIncludes().get("produk_pulsa") ,"") );
                    dataSession.store("prop:temp:game",   Var.toString(menuMessage.getIncludes().get("produk_game") ,"") );
                    dataSession.store("prop:temp:cash",   Var.toString(menuMessage.getIncludes().get("produk_cash") ,"") );

                    // Called only after every store above, so the caller can read the refreshed
                    // DataSession at once.
                    callback.do_callback(1, true);
                }else
                    callback.do_callback(1, false);
            }

            @Override
            public void backgroundProcess(long progress, long progress_max, boolean is_start) {

            }
        };

        messageComposer.setMessageProcess(menuProcess);

        //Buat executor nya dan eksekusi
        MessageSender sender = new MessageSender(context, messageComposer);
        sender.setRequestMessage(menuMessage);
        sender.execute();
    }

    /**
     * Shows a non-cancelable PIN dialog 500 ms later on the UI thread, prefilled with otp. Each
     * edit is mirrored into the session key prompt_pin, and submitting sends a login request whose
     * result PinVerificationProcess handles. Cancel purges back to BottomNavigationActivity, and
     * the lost-password button sets a session flag and dismisses, which opens showLostPassword.
     */
    static public void promptPIN(final Context context, final BBCallback<String> callback, String otp) {
        final AppSession session = new AppSession(context);

        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(View.inflate(context, R.layout.component_input_pin, null)))
                .setCancelable(false)
                .setContentBackgroundResource(R.drawable.border_thin)
                .setOnBackPressListener(dialogPlus -> {
                    // A back press closes the prompt and shows a confirm with only an "Input PIN"
                    // button; confirming reopens promptPIN with the same callback and the original
                    // otp, so the PIN cannot be skipped this way.
                    dialogPlus.dismiss();
                    confirm((Activity)context, R.drawable.ic_bb_padlock,
                            "Perhatian",
                            "Mohon masukkan pin Anda agar halaman yang Anda akses dapat berjalan dengan semestinya",
                            (index, object) -> {
                                if (object) {
                                    Affinity.promptPIN(context, callback, otp);
                                }
                            },
                            (confirm, cancel, closeOnTouch) -> {
                                confirm.setText("Input PIN");
                                cancel.setVisibility(View.GONE);
                                closeOnTouch.setVisibility(View.GONE);
                            });
                })
                .setOnDismissListener(dialogPlus -> {
                    // Every dismiss checks the flag, including one caused by
                    // PinVerificationProcess; only the lost-password button sets it, and
                    // showLostPassword's own dismiss clears it.
                    if (!session.retrieve("btn_to_lost_password").isEmpty()) {
                        showLostPassword(context,callback,session.retrieve("prompt_pin"));
                    }
                })
                .create();

        final Handler handler = new Handler();
        // The Activity cast inside runShowOnUiThread requires context to be an Activity.
        handler.postDelayed(() -> runShowOnUiThread(context, dialog), 500);

        View holder = dialog.getHolderView();

        EditText active_edit = holder.findViewById(R.id.input_otp_bb);
        active_edit.setText(otp);
        active_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The stored text is what showLostPassword later passes back as otp, so a reopened
                // prompt shows what was typed.
                session.store("prompt_pin", editable.toString());
            }
        });

        String text = context.getString(R.string.label_otp, context.getString(R.string.app_name), context.getString(R.string.app_name));
        ((TextView) holder.findViewById(R.id.otp_desc)).setText(text);

        holder.findViewById(R.id.btn_popup).setOnClickListener(v -> {
            String pin = active_edit.getText().toString();
            // The login pairs the stored phone number with the typed PIN; product code SIGNONP is
            // added to the includes.
            MPMessage apiRequest = new LoginMessage(session.retrieve("prop:app:handphone"), pin);
            apiRequest.setIncludesValue("product_code", "SIGNONP");

            MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "login");
            messageComposer.setRequest_method("POST");
            messageComposer.setData_type(MessageComposer.FORMAT_JSON);
            // PinVerificationProcess gets the dialog, session, PIN and callback, so it can close
            // the prompt and report the result.
            messageComposer.setMessageProcess(new PinVerificationProcess(dialog, session, pin, context, callback));

            MessageSender sender = new MessageSender(context, messageComposer);
            sender.setRequestMessage(apiRequest);
            sender.execute();
        });


        // Cancel leaves the protected screen entirely by restarting the task at
        // BottomNavigationActivity after purge's default delay.
        holder.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            Affinity.purge((Activity) context, BottomNavigationActivity.class);
        });

        // The flag set here makes the dismiss listener above open showLostPassword.
        holder.findViewById(R.id.btn_to_lost_password).setOnClickListener(v -> {
            session.store("btn_to_lost_password", "yes");
            dialog.dismiss();
        });
    }

    /**
     * Posts the show to the Activity's UI thread, since the delayed Handler may run on another
     * looper.
     */
    static public void runShowOnUiThread(final Context context, final DialogPlus dialog) {
        ((Activity) context).runOnUiThread(() -> showPinPrompt(dialog));
    }

    static public void showPinPrompt(DialogPlus dialog) {
        dialog.show();
    }

    /**
     * Variant with no server check: the dialog appears after 1000 ms, back press and dismiss do
     * nothing, and the continue button closes it and returns the typed PIN to callback with index
     * 0 when non-empty. Cancel just closes. The lost-password button closes it and, after 2000 ms,
     * shows the change-PIN confirmation that launches AuthOtpActivity.
     */
    static public void requestInputPin(final Context context, final BBCallback<String> callback) {
        final AppSession session = new AppSession(context);

        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(View.inflate(context, R.layout.component_input_pin, null)))
                .setCancelable(false)
                .setContentBackgroundResource(R.drawable.border_thin)
                .setOnBackPressListener(dialogPlus -> {
                 })
                .setOnDismissListener(dialogPlus -> {
                })
                .create();

        final Handler handler = new Handler();
        handler.postDelayed(() -> showPinDialogOnUiThread(context, dialog), 1000);

        View holder = dialog.getHolderView();

        EditText active_edit = holder.findViewById(R.id.input_otp_bb);
        active_edit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override public void afterTextChanged(Editable editable) { }
        });

        String text = context.getString(R.string.label_otp, context.getString(R.string.app_name), context.getString(R.string.app_name));
        ((TextView) holder.findViewById(R.id.otp_desc)).setText(text);

        holder.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        Button toggleShowPinButton = holder.findViewById(R.id.buttonShowPin);
        // One-element array so the click lambda can change it; TRUE means the plain number input,
        // with the PIN visible, is active.
        final Boolean[] hidePin = {Boolean.FALSE};
        final int currentInputType = active_edit.getInputType();
        // The first tap switches to plain number input with the slash icon; the next restores
        // number-password input with the eye icon.
        toggleShowPinButton.setOnClickListener(v -> {
            if (!hidePin[0]){
                toggleShowPinButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_jay_eye_slash_icon));
                hidePin[0] = true;
                active_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else{
                toggleShowPinButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_jay_eye_icon));
                hidePin[0] = false;
                active_edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
        });

        // Sets the same session flag as promptPIN, although this dialog's dismiss listener does
        // not read it.
        holder.findViewById(R.id.btn_to_lost_password).setOnClickListener(v -> {
            session.store("btn_to_lost_password", "yes");

            String currSnumb= session.retrieve("prop:app:handphone");
            // Turns a 62-prefixed international number into the local 0 form; for example 628123
            // becomes 08123.
            if(currSnumb.startsWith("62"))
            {
                currSnumb= "0"+currSnumb.substring(2);
            }

            // Compared ignoring case and sent to AuthOtpActivity as is_wa 1 or 0.
            boolean isNexi = Var.toString(session.retrieve("prop:app:login:via"), "")
            .equalsIgnoreCase("WhatsApp");
            final int is_nexi_int = isNexi ?  1 : 0;

            final String finalCurrSnumb1 = currSnumb;
            Bundle data = new Bundle();
            data.putInt("state", 0);
            data.putString("phone", finalCurrSnumb1);
            data.putInt("is_wa", is_nexi_int);
            // This dialog is closed before the confirmation is built, so only one panel is visible
            // at a time.
            dialog.dismiss();
            final DialogPlus dialog2 =  DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(View.inflate(context, R.layout.dialog_confirm_change_pin, null)))
                    .setCancelable(true)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentBackgroundResource(R.drawable.panel_white_rounded_top1)
                    .create();

            final Handler handler1 = new Handler();
            // DialogShowTask shows dialog2 2000 ms after this click.
            handler1.postDelayed(new DialogShowTask(dialog2), 2000);

            View holder2 = dialog2.getHolderView();

            holder2.findViewById(R.id.close_dialog_iv).setOnClickListener(v1 -> {
                dialog2.dismiss();
            });

            holder2.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v12 -> {
                dialog2.dismiss();
            });
            // OK launches AuthOtpActivity with state 0, the local-form phone and the is_wa flag.
            holder2.findViewById(R.id.dialog_btn_ok).setOnClickListener(v13 -> {
                dialog2.dismiss();
                Affinity.launch((Activity) context, AuthOtpActivity.class, data);
            });
        });

        // An empty field leaves the dialog open and calls nothing.
        holder.findViewById(R.id.btn_lanjutkan).setOnClickListener(v -> {
            if(!active_edit.getText().toString().isEmpty() && !active_edit.getText().toString().equals(""))
            {
                dialog.dismiss();
                callback.do_callback(0, active_edit.getText().toString());
            }

        });
    }

    /**
     * Posts dialog.show to the UI thread; context must be an Activity.
     */
    static public void showPinDialogOnUiThread(Context context, DialogPlus dialog) {
        ((Activity) context).runOnUiThread(dialog::show);
    }
    /**
     * Requires a FragmentActivity. Shows a new ConfirmPinBottomFragment under the tag "sort", and
     * the confirmed OTP reaches callback with index 1.
     */
    static public void requestInputPin2(final Activity context, final BBCallback<String> callback) {
        FragmentActivity fm = (FragmentActivity) context;
        FragmentManager fragmentManager = fm.getSupportFragmentManager();
        ConfirmPinBottomFragment bottomSheetDialogFragment = ConfirmPinBottomFragment.newInstance();
        bottomSheetDialogFragment.setOnConfirmedOtp(otp1 -> callback.do_callback(1, otp1));
        bottomSheetDialogFragment.show(fragmentManager.beginTransaction().remove(bottomSheetDialogFragment ), "sort");
    }

    /**
     * Shows the change-PIN confirmation at once, unlike requestInputPin's 2000 ms delay. OK
     * launches AuthOtpActivity with state 0, the phone in local 0 form and is_wa 1 when the stored
     * login-via value equals "WhatsApp" ignoring case.
     */
    public static void dialogSetPin(Activity context) {
        BaseSession session = new AppSession(context);

        String currSnumb = session.retrieve("prop:app:handphone");
        // For example 628123 becomes 08123; numbers without the prefix pass through unchanged.
        if (currSnumb.startsWith("62"))
            currSnumb = "0" + currSnumb.substring(2);

        final int is_wa = Var.toString(session.retrieve("prop:app:login:via"), "")
                .equalsIgnoreCase("WhatsApp") ? 1 : 0;

        Bundle data = new Bundle();
        data.putInt("state", 0);
        data.putString("phone", currSnumb);
        data.putInt("is_wa", is_wa);

        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(View.inflate(context, R.layout.dialog_confirm_change_pin, null)))
                .setCancelable(true)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.panel_white_rounded_top1)
                .create();

        dialog.show();

        View holder = dialog.getHolderView();

        holder.findViewById(R.id.close_dialog_iv).setOnClickListener(v -> {
            dialog.dismiss();
        });
        holder.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        holder.findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> {
            dialog.dismiss();
            Affinity.launch(context, AuthOtpActivity.class, data);
        });
    }

    /**
     * Explanation dialog before the contact permission request. Of the two setCancelable calls the
     * later false applies, and the back and dismiss listeners do nothing, so only its two buttons
     * close it: OK reports true and cancel false, both with index 0.
     */
    public static void dialogRequestPermissionPickContact(Activity context, BBCallback<Boolean> callback) {
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(View.inflate(context, R.layout.dialog_request_permission_contact, null)))
                .setCancelable(true)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.panel_white_rounded_25dp)
                .setCancelable(false)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialogPlus) { }
                })
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) { }
                }).create();

        dialog.show();

        View holder = dialog.getHolderView();
        // The handlers dismiss the dialog before calling back, so a callback that requests the
        // permission sees no dialog on screen.
        holder.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> rejectContactPermission(dialog, callback, v));
        holder.findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> acceptContactPermission(dialog, callback, v));
    }

    /**
     * Shown after a refusal; like the request dialog it ignores back presses, and only its OK
     * button closes it.
     */
    public static void infoRejectPermissionPickContact(Activity context) {
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(View.inflate(context, R.layout.dialog_reject_permission_contact, null)))
                .setCancelable(true)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentBackgroundResource(R.drawable.panel_white_rounded_25dp)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialogPlus) { }
                })
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) { }
                }).create();

        dialog.show();

        dialog.getHolderView().findViewById(R.id.dialog_btn_ok).setOnClickListener(v -> dismissRejectContactDialog(dialog, v));
    }

    /**
     * Shows a promo at most once per "days" interval for each promoId. A payload of null or the
     * text "null" in any case returns early, as does one with neither konten nor image. The last
     * show time is read from DataSession in ms, and the promo shows when it was never shown or
     * when more than days × 86,400,000 ms have passed.
     */
    static public void showPromoIfDue(final Activity context, final String promoId, int index, String innerPayload) {
        //Return dimuka jika string null / kosong
        if (Var.toString(innerPayload, "null").equalsIgnoreCase("null")) return;
        // The JSON payload becomes a map whose keys are read below.
        final HashMap<String, Object> payload = Mapper.jsonToMap(innerPayload);

        //Bypass jika konten dan image kosong
        if (Var.toString(payload.get("konten"), "null").equalsIgnoreCase("null") &&
                Var.toString(payload.get("image"), "null").equalsIgnoreCase("null"))
            return;

        BaseSession session = new DataSession(context);
        // A missing or unparsable value gives 0, which counts as never shown.
        long promo_last_show = Var.toLong(session.retrieve(promoId), 0L);
        long ellipsed_days = (System.currentTimeMillis() - promo_last_show);
        // 1000×60×60×24 is 86,400,000 and fits in an int before it is widened to long; for example
        // days 3 gives 259,200,000 ms, so a promo last shown two days ago (172,800,000 ms) is not
        // shown again. days 0 gives 0, so the promo shows on every call.
        long promo_delay = 1000 * 60 * 60 * 24 * Var.toLong(payload.get("days"), 0L);

        if (promo_last_show == 0L || ellipsed_days > promo_delay) {
            // The timestamp is saved before showing, so a show that later fails still counts as
            // shown.
            session.store(promoId, String.valueOf(System.currentTimeMillis()));
            try {
                // Shown directly on the main thread and posted otherwise; only a
                // NullPointerException thrown on the direct path reaches the catch below.
                if (Looper.myLooper() == Looper.getMainLooper())
                    showDialogPromo(context, payload);
                else context.runOnUiThread(() -> showPromoOnUiThread(context, payload));

            }catch (NullPointerException e) {
                // Sent to Crashlytics as a non-fatal exception.
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    static public void showPromoOnUiThread(final Activity context, final HashMap<String, Object> payload) {
        showDialogPromo(context, payload);
    }

    /**
     * The rate dialog's back press closes the whole host Activity, not only the dialog.
     */
    static public void closeRateActivity(Context context, DialogPlus dialogPlus) {
        ((Activity) context).finish();
    }

    static public void showLostPasswordDelayed(DialogPlus dialog) {
        dialog.show();
    }

    static public void showDialogPlus(DialogPlus dialog) {
        dialog.show();
    }

    static public void showOptionDialog(DialogPlus dialog) {
        dialog.show();
    }

    public static void dismissPromoPopup(DialogPlus dialogPlus, View view) {
        dialogPlus.dismiss();
    }

    /**
     * Dismisses, then for a non-empty path either opens a valid URL externally or treats it as an
     * in-app route: the leading slash is dropped, the rest is split on "/", and up to three
     * segments go to MenuConfig.pathSelector with "" for missing ones. For example "/topup/pulsa"
     * gives "topup", "pulsa", "". The bundle from MenuConfig.getActBundle is attached when
     * non-null.
     */
    public static void openPromoPath(DialogPlus dialogPlus, String linkPath, Activity activityContext, View view) {
        dialogPlus.dismiss();
        if (!linkPath.isEmpty()) {
            if (URLUtil.isValidUrl(linkPath)) {
                open_url(activityContext, linkPath);
            }else {
                String[] path_segment;
                if (linkPath.startsWith("/"))
                    path_segment = linkPath.substring(1).split("/");
                else path_segment = linkPath.split("/");

                Class<?> target_class = MenuConfig.pathSelector(
                        Var.getIgnoreBound(path_segment, 0, ""),
                        Var.getIgnoreBound(path_segment, 1, ""),
                        Var.getIgnoreBound(path_segment, 2, ""));

                // launch returns without doing anything when pathSelector yields a null class.
                if (MenuConfig.getActBundle() != null)
                    Affinity.launch(activityContext, target_class, MenuConfig.getActBundle());
                else Affinity.launch(activityContext, target_class);
            }
        }
    }



    /**
     * Only a click on the view with id cdp_dismiss closes the dialog; other clicks inside it are
     * ignored.
     */
    public static void dismissOnCloseClick(DialogPlus dialogPlus, View view) {
        if (view.getId() == R.id.cdp_dismiss)
            dialogPlus.dismiss();
    }

    /**
     * Uses the default copied message.
     */
    public static void copy1(Context context, String text){
        Affinity.copy1(context, text, context.getString(R.string.info_text_copied));
    }

    /**
     * Copies text to the clipboard under the label TEXT:COPY and shows copyToast unless notif is
     * empty. The toast path casts context to Activity, and a null clipboard service throws at
     * requireNonNull.
     */
    public static void copy1(Context context,String text, String notif) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("TEXT:COPY", text);

        Objects.requireNonNull(clipboard).setPrimaryClip(clip);

        if (!Var.toBoolean(notif.isEmpty(),true)) {
            copyToast((Activity) context, notif);
        }
    }

    /**
     * Uses the default copied message.
     */
    public static void copy(Context context, String text){
        Affinity.copy(context, text, context.getString(R.string.info_text_copied));
    }

    /**
     * Same copy as copy1, but uses the centred toast and shows it only when context is an
     * Activity, so any Context is accepted.
     */
    public static void copy(Context context,String text, String notif) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("TEXT:COPY", text);

        Objects.requireNonNull(clipboard).setPrimaryClip(clip);

        if (context instanceof Activity && !Var.toBoolean(notif.isEmpty(),true)) {
            toast((Activity) context, notif);
        }
    }

    public static void dismissRejectContactDialog(DialogPlus dialogPlus, View v) {
        dialogPlus.dismiss();
    }

    /**
     * Dismisses first, then reports consent as true with index 0.
     */
    public static void acceptContactPermission(DialogPlus dialog, BBCallback<Boolean> callback, View v) {
        dialog.dismiss();
        callback.do_callback(0, true);
    }

    /**
     * Dismisses first, then reports refusal as false with index 0.
     */
    public static void rejectContactPermission(DialogPlus dialog, BBCallback<Boolean> callback, View v) {
        dialog.dismiss();
        callback.do_callback(0, false);
    }

    /**
     * Waits 1000 ms before fetching the config, then showPromoIfDue decides whether to display;
     * new Handler() requires a thread with a Looper.
     */
    public static void showPromo(Activity context, String index) {
        final Handler handler = new Handler();
        handler.postDelayed(() -> fetchPromoConfig(index, context), 1000);
    }

    /**
     * The config key and the last-shown session key share the same promoId, bb_promo_page_<index>,
     * so each page index is timed on its own.
     */
    public static void fetchPromoConfig(final String index, final Activity context) {
        //Prepare promo
        final String promoId = "bb_promo_page_"+index;

        //Ambil promo config
        ApiConfig.fetchConfig(context, R.xml.pages_promo_config, promoId,
                (index1, object) -> showPromoIfDue(context, promoId, index1, object) );

    }

    /**
     * Storing "false" marks the new-registrant popup as handled so it is not offered again.
     */
    public static void dismissNewRegisterPromo(Activity context, DialogPlus dialogPlus, View v) {
        AppSession session = new AppSession(context);
        session.store("new:registrant", "false");
        dialogPlus.dismiss();
    }

    /**
     * Clears the new-registrant flag, then acts on both fields independently: a valid url opens
     * OpenWebViewActivity as a new task from the application context with the payload's url and
     * title, and a non-empty path also launches the in-app route, so both can open.
     */
    public static void openNewRegisterPromoAction(DialogPlus dialogPlus, Activity context, String url, HashMap<String, Object> payload, String linkPath, View v) {
        dialogPlus.dismiss();

        AppSession session = new AppSession(context);
        session.store("new:registrant", "false");

        if (URLUtil.isValidUrl(url)) {
            Bundle data = new Bundle();
            data.putString("url", Var.toString(payload.get("url"), ""));
            data.putString("title", Var.toString(payload.get("title"), ""));

            Intent intent = new Intent(v.getContext(), OpenWebViewActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
            // context, not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(data);
            context.getApplicationContext().startActivity(intent);
        }

        // Path handling matches openPromoPath: the leading slash is dropped and up to three
        // segments go to pathSelector.
        if (!linkPath.isEmpty()) {
            String[] path_segment;
            if (linkPath.startsWith("/"))
                path_segment = linkPath.substring(1).split("/");
            else path_segment = linkPath.split("/");

            Class<?> target_class = MenuConfig.pathSelector(
                    Var.getIgnoreBound(path_segment, 0, ""),
                    Var.getIgnoreBound(path_segment, 1, ""),
                    Var.getIgnoreBound(path_segment, 2, ""));

            if (MenuConfig.getActBundle() != null)
                Affinity.launch(context, target_class, MenuConfig.getActBundle());
            else Affinity.launch(context, target_class);
        }
    }

    /**
     * Shows at once. Every close route (back, dismiss, close button and action button) stores
     * new:registrant "false", so the popup is handled after any interaction. This popup reads the
     * "content" key where showDialogPromo reads "konten".
     */
    static public void showDialogPromoNewRegister(final Activity activityContext,  final HashMap<String, Object> payload) {
        DisplayMetrics DM = new DisplayMetrics();
        activityContext.getWindowManager().getDefaultDisplay().getMetrics(DM);

        final DialogPlus dialog = DialogPlus.newDialog(activityContext)
                .setContentHolder(new ViewHolder(View.inflate(activityContext, R.layout.popup_promo_new_register, null)))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.panel_white_rounded_25dp)
                .setGravity(Gravity.CENTER)
                .setOnBackPressListener(new OnBackPressListener() {
                    // Back and dismiss both clear the flag, so closing the popup by any route
                    // counts as seen.
                    @Override public void onBackPressed(DialogPlus dialogPlus) {
                        AppSession session = new AppSession(activityContext);
                        session.store("new:registrant", "false");
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialogPlus) {
                        AppSession session = new AppSession(activityContext);
                        session.store("new:registrant", "false");
                    }
                }).create();

        dialog.show();

        View holder = dialog.getHolderView();
        ImageView image_view = holder.findViewById(R.id.popup_img);

        // The image is hidden when Glide cannot use this context; otherwise it is loaded only when
        // the payload image is present and not the text "null".
        if (!FileHelper.isValidContextForGlide(activityContext))
            image_view.setVisibility(View.GONE);else {
            if (!Var.toString(payload.get("image"), "null").equalsIgnoreCase("null")) {
                // The image is cached on disk in all forms and sized to the view's current width
                // and height.
                Glide.with(activityContext)
                        .load(Var.toString(payload.get("image"), ""))
                        .apply(new com.bumptech.glide.request.RequestOptions().override(image_view.getWidth(), image_view.getHeight())
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(image_view);
            } else {
                image_view.setVisibility(View.GONE);
            }
        }

        // Title and content are hidden when missing, so the layout does not show empty rows.
        if (!Var.toString(payload.get("content"), "null").equalsIgnoreCase("null"))
            ((TextView) holder.findViewById(R.id.popup_konten)).setText(Var.toString(payload.get("content"), ""));else
            ((TextView) holder.findViewById(R.id.popup_konten)).setVisibility(View.GONE);

        if (!Var.toString(payload.get("title"), "null").equalsIgnoreCase("null"))
            ((TextView) holder.findViewById(R.id.popup_tittle)).setText(Var.toString(payload.get("title"), ""));else
            ((TextView) holder.findViewById(R.id.popup_tittle)).setVisibility(View.GONE);

        holder.findViewById(R.id.popup_close).setOnClickListener(v -> dismissNewRegisterPromo(activityContext, dialog, v));

        // Both values default to "", which openNewRegisterPromoAction treats as absent.
        final String linkPath = Var.toString(payload.get("path"), "");
        final String url = Var.toString(payload.get("url"), "");

        holder.findViewById(R.id.popup_btn).setOnClickListener(v -> openNewRegisterPromoAction(dialog, activityContext, url, payload, linkPath, v));
    }

    /**
     * Content width is 95 percent of the screen width in pixels, so 1080 px gives 1026 px. The
     * image loads through the application context, so the request is not tied to this Activity's
     * lifecycle. The close button dismisses, and the action button runs openPromoPath with the
     * payload path.
     */
    static public void showDialogPromo(final Activity activityContext, final HashMap<String, Object> payload) {
        final int widthPixels;
        DisplayMetrics DM = new DisplayMetrics();
        activityContext.getWindowManager().getDefaultDisplay().getMetrics(DM);
        // Integer arithmetic truncates the 95 percent figure toward zero.
        widthPixels = DM.widthPixels;


        final DialogPlus dialog = DialogPlus.newDialog(activityContext)
            .setContentHolder(new ViewHolder(View.inflate(activityContext, R.layout.popup_promo, null)))
            .setContentWidth((widthPixels*95)/100)
            .setContentBackgroundResource(ContextCompat.getColor(activityContext, R.color.float_transparent))
            .setGravity(Gravity.CENTER)
            .create();

        dialog.show();

        View holder = dialog.getHolderView();
        ImageView image_view = holder.findViewById(R.id.popup_img);

        // The same image rules as the new-register popup, loading through the application context.
        if (!FileHelper.isValidContextForGlide(activityContext))
            image_view.setVisibility(View.GONE);else {
            if (!Var.toString(payload.get("image"), "null").equalsIgnoreCase("null")) {
                Glide.with(activityContext.getApplicationContext()).load(Var.toString(payload.get("image"), ""))
                        .apply(new RequestOptions().override(image_view.getWidth(), image_view.getHeight())
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(image_view);
            } else {
                image_view.setVisibility(View.GONE);
            }
        }

        // Text comes from "konten", the same key showPromoIfDue checks before showing.
        if (!Var.toString(payload.get("konten"), "null").equalsIgnoreCase("null"))
            ((TextView) holder.findViewById(R.id.popup_konten)).setText(Var.toString(payload.get("konten"), ""));else
            holder.findViewById(R.id.popup_konten).setVisibility(View.GONE);

        holder.findViewById(R.id.popup_close).setOnClickListener(v -> dismissPromoPopup(dialog, v));

        final String path = Var.toString(payload.get("path"), "");
        holder.findViewById(R.id.popup_btn).setOnClickListener(v -> openPromoPath(dialog, path, activityContext, v));
        }

    /**
     * Mirrors shareTwitterResult for the web share URL: true opens it in OpenWebViewActivity,
     * false in the external browser.
     */
    static public void sharePlusResult(String targetUrl, Context context, int index, Boolean object) {
        if (object) {
            Bundle data = new Bundle();
            try { data.putString("url", "https://plus.google.com/share?url=" + URLEncoder.encode(targetUrl, "UTF-8")); }
            catch (UnsupportedEncodingException e) { e.printStackTrace(); }

            Intent intent = new Intent(context, OpenWebViewActivity.class);
            intent.putExtras(data);
            context.startActivity(intent);
        }
        //IF NOT HAVE INTERNAL URL THEN OPEN EXTERNAL BROWSER
        else { try { open_url(context, "https://plus.google.com/share?url=" + URLEncoder.encode(targetUrl, "UTF-8")); }
        catch (UnsupportedEncodingException e) { e.printStackTrace(); }
        }
    }

    /**
     * Opens a custom-scheme send URI with phone and text concatenated unencoded, so characters
     * such as & or spaces in message reach the URI as they are. Any failure, including no handler,
     * is printed and ignored.
     */
    public static void openDraftWhatsApp(Activity activityContext, String target, String message) {
        PackageManager packageManager = activityContext.getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);

        try {
            String url = "whatsapp://send?phone="+ target +"&text="+ message;
            i.setData(Uri.parse(url));
            activityContext.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Service or Temporary Data
     * inject intent temporary data or service
     * **/
    public static void runAllServices(final Context context, boolean ignCached) {
        // Renews the menu, subscribes to the public, promo and app-via topics, then sets topics by
        // login state using the same test as sessionSelector. Signed-in users also get a level
        // topic, the temporary data service and the optional balance scheduler. The socket at the
        // end is set up in both states.
        MenuConfig.renewMenu(context);

            AppSession session = new AppSession(context);
            FirebaseHelper.subscribeTopics(FirebaseHelper.TOPIC_PUBLIC);
            FirebaseHelper.subscribeTopics(FirebaseHelper.TOPIC_PROMO);
            FirebaseHelper.subscribeTopics(FirebaseHelper.TOPIC_APP_VIA);

            // The signed-out branch only swaps topics and starts no services.
            if (!session.isSessionValid() && Var.toBoolean(session.retrieve("prop:app:logged:sosmed").isEmpty(), true)) {
                FirebaseHelper.subscribeTopics(FirebaseHelper.TOPIC_UNLOGGED);
                FirebaseHelper.unsubscribeTopics(FirebaseHelper.TOPIC_LOGGED);
            } else {
                FirebaseHelper.subscribeTopics(FirebaseHelper.TOPIC_LOGGED);
                FirebaseHelper.unsubscribeTopics(FirebaseHelper.TOPIC_UNLOGGED);

                // A null level subscribes to the personal topic; level "101" also gives personal,
                // and any other value gives premium.
                if (session.retrieve("prop:app:level") != null)
                    if (session.retrieve("prop:app:level").equals("101"))
                        FirebaseHelper.subscribeTopics(FirebaseHelper.TOPIC_PERSONAL);
                    else
                        FirebaseHelper.subscribeTopics(FirebaseHelper.TOPIC_PREMIUM);
                else
                    FirebaseHelper.subscribeTopics(FirebaseHelper.TOPIC_PERSONAL);

                Intent intent = new Intent(context, BBTemporaryDataService.class);
                intent.putExtra("ign:cache", ignCached);

                // A start failure is ignored, so the rest of the setup still runs.
                try {
                    context.startService(intent);
                } catch (Exception ignored) {}


                ConfigSession configSession = new ConfigSession(context);
                // Parsed from the custom config map as the text "true" or "false"; a missing value
                // reads as false.
                boolean enableSchedulerCekBalanceBalance = Boolean.parseBoolean(Var.toString(configSession.retrieveMap("prop:conf:custom:config", "enable_scheduler_cek_saldo_balance"), "false"));

                if (enableSchedulerCekBalanceBalance) {
                    // Started only once per process while enabled; the static intent shows a start
                    // was already made.
                    if (balanceServiceIntent == null) {
                        balanceServiceIntent = new Intent(context, BBCekBalanceServiceNew.class);
                        balanceServiceIntent.putExtra("ign:cache", ignCached);
                        try {
                            context.startService(balanceServiceIntent);
                        } catch (Exception ignored) {
                        }
                    }
                } else if(balanceServiceIntent != null){
                    // Stopping clears the field, so a later enable starts the service again.
                    context.stopService(balanceServiceIntent);
                    balanceServiceIntent = null;
                }
            }


        // Socket setup runs for signed-in and signed-out sessions alike, with the merchant id as
        // the socket's id.
        String url_socket = Var.toString(new ConfigSession(context).retrieveMap("prop:conf:url", "socket_bb"), "");

        String idSc = new AppSession(context).retrieve("prop:app:merchantid");
        // Runs when enable_socket_bb is true, with true as Var.toBoolean's default, and a socket
        // URL is configured.
        if (Var.toBoolean(new ConfigSession(context).retrieveMap("prop:conf:custom:config", "enable_socket_bb"), true) && !url_socket.equals(""))
            new Socket(context).initSocket(url_socket, idSc);
    }

    /**
     * Reports whether strong biometrics can be used: the four handled codes are returned
     * unchanged, and any other result maps to -1.
     */
    public static int checkFingerprint(Activity context) {
        int canAuthenticate = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        switch (canAuthenticate) {
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                return BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
            case BiometricManager.BIOMETRIC_SUCCESS:
                return BiometricManager.BIOMETRIC_SUCCESS;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
            default:
                return -1;
        }
    }

    /**
     * The Activity to use as the app's main entry.
     */
    public static Class<? extends Activity> getMainEntryPointClass() {
        return SplashActivity.class;
    }

    /**
     * True only for the three screens that count as entry points.
     */
    public static boolean isEntryPoint(Activity activity) {
        return activity instanceof BottomNavigationActivity || activity instanceof LockActivity || activity instanceof StartPointActivity;
    }

    /**
     * True only when the permission is currently granted; ContextCompat performs the check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isPermissionGranted(Activity context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
