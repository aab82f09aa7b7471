/*
 * Full-screen transparent deposit loading dialog whose title and content views are looked up when
 * the dialog is created.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;

public class MessageDepositDialog extends Dialog {

    public TextView titleView;

    public TextView contentView;

    public MessageDepositDialog(Context context) {
        super(context, R.style.bb_dialog_Transparent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since the window rejects feature requests once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_loading_deposit);

        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // These stay null until onCreate runs, which happens on the first show(), so callers set
        // text only after showing.
        titleView = findViewById(R.id.progress_title_deposit);
        contentView = findViewById(R.id.progress_content_deposit);
    }
}
