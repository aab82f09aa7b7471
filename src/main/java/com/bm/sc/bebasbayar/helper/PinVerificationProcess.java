/*
 * Handles the server's reply to a PIN check. It dismisses the dialog first. On success it stores
 * the token in the session, calls Affinity.runAllServices and passes the token to the callback. On
 * failure it shows a warning whose button opens a fresh PIN prompt with the same callback, so the
 * check can repeat until it succeeds.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.content.Context;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.LoginMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.orhanobut.dialogplus.DialogPlus;

public class PinVerificationProcess implements MessageProcess {
    public final DialogPlus dialog;
    public final Context context;
    public final String token;
    public final BBCallback callback;
    public final AppSession session;

    public PinVerificationProcess(DialogPlus dialog, AppSession session, String token, Context context, BBCallback callback) {
        this.dialog = dialog;
        this.session = session;
        this.token = token;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Has the dialog-callback shape so it can serve as the warning's button action; which and ok
     * are ignored.
     */
    public static void promptPinAgain(Context context, BBCallback cb, int which, Boolean ok) { Affinity.promptPIN(context, cb, ""); }

    @Override
    public void preProcess() {

    }

    @Override
    public void afterProcess(BaseMessage message) {
        // Dismissed before the result is checked, so the dialog closes on both outcomes.
        dialog.dismiss();
        LoginMessage result = new LoginMessage(message);
        if (result.isOK()) {
            // The token is stored only after the server accepts it, so a failed check leaves the
            // session's previous token in place.
            session.store("prop:app:token", this.token);
            Affinity.runAllServices(context, true);
            // A null callback is allowed here, but it is still handed on to the retry prompt on
            // failure.
            if (callback != null) callback.do_callback(0, token);
        } else {
            // context must be an Activity, or this cast throws ClassCastException.
            Affinity.info((Activity) context,  -1, context.getString(R.string.title_warning), "PIN yang Anda masukkan salah", (which, ok) -> promptPinAgain(context, callback, which, ok));
        }
    }

    @Override
    public void backgroundProcess(long total, long transfered, boolean complete) {

    }
}
