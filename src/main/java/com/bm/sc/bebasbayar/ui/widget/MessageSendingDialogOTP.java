/*
 * Shows the OTP loading layout in a transparent dialog stretched to the full screen, and exposes
 * its title and content text views for callers to fill in. A cancel listener passed to the
 * constructor makes the dialog cancelable and receives the cancel.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;

public class MessageSendingDialogOTP extends Dialog
{
    /**
     * Both stay null until onCreate binds them, so their text can be set only after the dialog is
     * created or shown.
     */
    public TextView progressTitle;
    public TextView progressContent;

    public MessageSendingDialogOTP(@NonNull Context context, @Nullable DialogInterface.OnCancelListener listener) {
        super(context, R.style.bb_dialog_Transparent);
        this.setCancelable(listener != null);
        this.setOnCancelListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the window throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.widget_loading_otp);
        if(this.getWindow() != null) this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.progressTitle = this.findViewById(R.id.progress_title);
        this.progressContent = this.findViewById(R.id.progress_content);
    }


}
