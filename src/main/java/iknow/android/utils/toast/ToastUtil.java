/*
 * The showLong, showShort and showShortRes methods call Toast on the caller's thread, while
 * longShow and both show overloads post that call to the main thread, so they may be called from
 * any thread.
 */
package iknow.android.utils.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import iknow.android.utils.thread.UIThreadUtil;

public class ToastUtil {
    public static void showLong(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortRes(Context context, int res) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }

    public static void longShow(Context context, CharSequence text) {
        // A null context, or text that is null or empty, is dropped silently and no toast is
        // posted.
        if (context != null && !TextUtils.isEmpty(text)) {
            UIThreadUtil.runOnUiThread(() -> showLong(context, text));
        }
    }

    public static void show(Context context, CharSequence text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            UIThreadUtil.runOnUiThread(() -> showShort(context, text));
        }
    }

    public static void show(Context context, int resId) {
        // Only the context is checked here; the resource ID is passed on unchecked.
        if (context == null) return;
        UIThreadUtil.runOnUiThread(() -> showShortRes(context, resId));
    }
}
