/*
 * Reports the result of the OkHttp request that emails a train e-ticket invoice. OkHttp calls both
 * methods off the main thread, so each one switches to the UI thread before it dismisses the email
 * dialog and shows a notice. A transport failure and a non-2xx response end the same way.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.helper.Affinity;
import com.orhanobut.dialogplus.DialogPlus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class InvoiceEmailCallback implements Callback {

    private final KeretaBookingActivity activity;
    private final DialogPlus dialog;

    InvoiceEmailCallback(KeretaBookingActivity activity, DialogPlus dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        activity.runOnUiThread(this::onEmailFailed);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // The status is read before the response is closed. The body is never read, so closing it
        // here releases the connection.
        boolean success = response.isSuccessful();
        response.close();
        if (success) {
            activity.runOnUiThread(() -> onEmailSent(dialog));
        } else {
            activity.runOnUiThread(this::onEmailFailed);
        }
    }

    private void onEmailFailed() {
        dialog.dismiss();
        Affinity.info(activity, false, "Email gagal terkirim");
    }

    private void onEmailSent(DialogPlus dialog) {
        dialog.dismiss();
        Affinity.info(activity, true, "Email sukses terkirim");
    }
}
