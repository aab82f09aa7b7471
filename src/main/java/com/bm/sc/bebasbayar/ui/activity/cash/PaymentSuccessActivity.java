/*
 * Shows a completed payment: the amount, the note and the wallet balance stored in the session.
 * Amount and note come from saved state, from extras built by getBundle, or otherwise default to a
 * string resource message and 0. The balance is read from prop:app:balance, which PayPhoneActivity
 * stores just before it opens this screen. The close button only finishes the activity.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.SuperActivity;
import com.bm.sc.util.format.Locales;

import org.jetbrains.annotations.NotNull;

public class PaymentSuccessActivity extends SuperActivity {
    public String note;
    public double nominal;

    @Override
    public int getContentResource() {
        return R.layout.activity_success_payment;
    }

    @Override
    public int getToolbarIconResource() {
        return 0;
    }

    @Override
    public int getMenuResource() {
        return R.menu.qr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            note = savedInstanceState.getString("note", "");
            nominal = savedInstanceState.getDouble("nominal", 0.0);
        } else if (getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            note = b.getString("note", "");
            // PayPhoneActivity passes its int amount through getBundle's double parameter, so it
            // arrives here as a double, for example 25000 becomes 25000.0.
            nominal = b.getDouble("nominal", 0);
        } else {
            note = getString(R.string.qr_success_msg_default);
            nominal = 0;
        }

        ((TextView) findViewById(R.id.text_note)).setText(note);
        ((TextView) findViewById(R.id.text_nominal)).setText(Locales.money(nominal));
        ((TextView) findViewById(R.id.text_balance)).setText(Locales.money(new AppSession(this).retrieve("prop:app:balance")));

        findViewById(R.id.btn_close).setOnClickListener((v) -> finish());
    }

    /**
     * Writes the same keys that onCreate and onSaveInstanceState use.
     */
    public static Bundle getBundle(double nominal, String note) {
        Bundle b = new Bundle();

        b.putDouble("nominal", nominal);
        b.putString("note", note);

        return b;
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putDouble("nominal", nominal);
        outState.putString("note", note);
    }
}
