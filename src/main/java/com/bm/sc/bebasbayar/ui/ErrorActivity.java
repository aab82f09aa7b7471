/*
 * Error screen with buttons to return to the main entry point or open live chat. A logout button
 * is shown only while the session is valid, and logout runs only after confirmation. When logging
 * is on, a non-empty trace passed under EXTRA_TRACE is shown with its newlines turned into "<br/>"
 * tags.
 */
package com.bm.sc.bebasbayar.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ErrorActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_TRACE = "extra:trace";


    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped by ViewPump before the activity uses it, so its view
        // inflation goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.error_back_to_main) {
            Affinity.purge(this, Affinity.getMainEntryPointClass());
        } else if (view.getId() == R.id.error_call_cs) {
            Affinity.launch(this, LiveChatActivity.class);
        } else if (view.getId() == R.id.error_logout) {
            Affinity.confirm(this, getString(R.string.title_quit), getString(R.string.confirm_quit), (arg0, arg1) -> onLogoutConfirmed(arg0, arg1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        final AppSession appSession = new AppSession(this);

        findViewById(R.id.error_back_to_main).setOnClickListener(this);
        findViewById(R.id.error_call_cs).setOnClickListener(this);

        // With no valid session the logout button is hidden and gets no click listener.
        if (appSession.isSessionValid()) {
            findViewById(R.id.error_logout).setOnClickListener(this);
            findViewById(R.id.error_logout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.error_logout).setVisibility(View.GONE);
        }

        // The trace view is filled only when logging is on, the intent carries extras, and the
        // trace is non-empty.
        if (ApiConfig.isLoggable() && getIntent() != null) {
            final Bundle extras = getIntent().getExtras();
            String trace;

            if (extras != null) {
                trace = extras.getString(EXTRA_TRACE);

                if (trace != null && !trace.isEmpty()) {
                    final InvoiceTextView view = findViewById(R.id.error_trace);

                    view.setVisibility(View.VISIBLE);
                    view.setInvoice(trace.replace("\n", "<br/>"));
                }
            }
        }
    }

    public final void onLogoutConfirmed(int arg0, Boolean arg1) {
        // Only a confirmed dialog logs out and then clears back to the main entry point; a refusal
        // leaves the screen as it is.
        if (arg1) {
            Affinity.logout(this, false);
            Affinity.purge(this, Affinity.getMainEntryPointClass());
        }
    }
}
