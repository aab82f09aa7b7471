/*
 * Static helpers that put one call in front of platform APIs, mostly by forwarding to androidx
 * compat classes or straight to the platform method. Two of them restyle an activity's window: a
 * transparent status bar drawn over the content, or a white bar with dark icons. Both set the
 * decor view's whole system UI flag value rather than adding to it, so calling one after the other
 * leaves only the last one's flags.
 */
package com.bm.sc.util.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Small wrappers over platform calls whose form changed between Android versions.
 */
public class Compat {

    public static Spanned Html_fromHtml(String html) {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static Intent compatRegisterReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        // Returns the first sticky broadcast matching the filter, or null; exported picks whether
        // other apps may send to the receiver.
        return ContextCompat.registerReceiver(context, receiver, filter,
                exported ? ContextCompat.RECEIVER_EXPORTED : ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * The content is laid out under a transparent status bar.
     */
    public static void setTransparantStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Without this flag the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content extend under the status bar while
        // keeping insets fixed.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * A white status bar with dark icons.
     */
    public static void setWhiteStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LIGHT_STATUS_BAR switches the icons dark so they stay readable on white; replacing the
        // flags also drops the fullscreen layout set by setTransparantStatusBar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.WHITE);
    }

    /**
     * Shows text with the characters from start (inclusive) to end (exclusive) in the given
     * colour, e.g. "#fa0000".
     */
    public static void setSpannableStrings(Context context, TextView view, String text, int start, int end, String color) {
        SpannableString spannable = new SpannableString(text);
        // parseColor throws IllegalArgumentException for a colour it cannot parse, and setSpan
        // throws when start or end lie outside the text; for "Total 5000" with 6 and 10 only
        // "5000" is coloured.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    public static void LayoutParam_setMarginStart(ViewGroup.MarginLayoutParams params, int margin) {
        params.setMarginStart(margin);
    }

    public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
        ImageViewCompat.setImageTintMode(view, mode);
    }
}
