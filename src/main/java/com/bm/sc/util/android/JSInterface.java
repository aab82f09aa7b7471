/*
 * Exposes an object whose @JavascriptInterface methods page script in a WebView can call. Those
 * calls copy text to the clipboard, open the referral screen, or open a native screen chosen from
 * a slash-separated path. The nested class keeps the Activity it was built with and uses it for
 * every call. The WebView runs bridge calls on its own background thread, not the UI thread.
 */
package com.bm.sc.util.android;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.ui.activity.account.AlatPromosiActivity;
import com.bm.sc.util.common.Var;

public class JSInterface {

    public static class BBJSInterface {
        public final Activity activity;

        /** Instantiate the interface and set the context */
        public BBJSInterface(Activity c) {
            activity = c;
        }

        /** Copy text from the web page to the clipboard */
        @JavascriptInterface
        public void copyToClipboard(String gotoPage) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The parameter holds the text to copy, despite its name; "paste" is only the clip's
            // label.
            ClipData ClipData =android.content.ClipData.newPlainText("paste",gotoPage);

            clipboard.setPrimaryClip(ClipData);
        }

        @JavascriptInterface
        public void gotoReferralPage() {
            Affinity.purge(activity, AlatPromosiActivity.class);
        }

        @JavascriptInterface
        public void gotoDestination(String gotoPage) {
            String[] sections;
            Class classTo;
            gotoPage = Var.toString(gotoPage, "");
            if (!gotoPage.isEmpty()) {
                if (gotoPage.startsWith("/")) {
                    sections = gotoPage.substring(1).split("/");
                } else {
                    sections = gotoPage.split("/");
                }

                 classTo = MenuConfig.pathSelector(
                        Var.getIgnoreBound(sections, 0, ""),
                        Var.getIgnoreBound(sections, 1, ""),
                        Var.getIgnoreBound(sections, 2, ""));
                Affinity.launch(activity, classTo);
            }
        }

    }

}
