/*
 * Full-screen transparent loading dialog built either around a cancel listener or with a preset
 * title and content, which are copied into the layout's views when the dialog is created.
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

public class MessageProgressDialog extends Dialog {
    public TextView titleView;

    public TextView contentView;

    public MessageProgressDialog(Context context, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.bb_dialog_Transparent);

        // With a null listener the user cannot cancel the dialog; with one, cancelling calls it.
        setCancelable(cancelListener != null);
        setOnCancelListener(cancelListener);
    }

    public String title = null;
    public String content = null;

    /**
     * Keeps the dialog's default cancelable setting and sets no cancel listener.
     */
    public MessageProgressDialog(Context context, String title, String content) {
        super(context, R.style.bb_dialog_Transparent);

        this.title = title;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_loading);

        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        titleView = findViewById(R.id.progress_title);
        contentView = findViewById(R.id.progress_content);

        // Both texts must be non-null; if either is missing, neither is set and the layout's own
        // text stays.
        if (title != null && content != null) {
            titleView.setText(title);
            contentView.setText(content);
        }
    }
}
