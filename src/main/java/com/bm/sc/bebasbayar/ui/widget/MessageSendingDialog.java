/*
 * Full-screen transparent sending dialog on the same loading layout as the progress dialog, with
 * no preset text; callers fill titleView and contentView after it is shown.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;

public class MessageSendingDialog extends Dialog {
    public TextView titleView;

    public TextView contentView;

    public MessageSendingDialog(Context context, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.bb_dialog_Transparent);

        // Cancelable only when a listener is given, which then runs on cancel.
        setCancelable(cancelListener != null);
        setOnCancelListener(cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.widget_loading);

        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        titleView = findViewById(R.id.progress_title);
        contentView = findViewById(R.id.progress_content);
    }
}
