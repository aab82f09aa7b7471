/*
 * Prompts the user to share a link or rate the app. The commission text and the share-link
 * template come from the "prop:conf:exitshare" map in ConfigSession. Each click builds the link by
 * inserting the stored merchant id into the template. The click then goes to the matching Affinity
 * share helper, and a helper that returns false triggers a toast naming the channel. Rating first
 * asks Affinity.isInternalUrl, and its answer picks an in-app web view or the external open_url
 * call.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class RateShareActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_rate_share);
        BaseSession session = new ConfigSession(this);
        TextView commision = this.findViewById(R.id.rasha_commission);
        // The commission text is read once at creation and not refreshed while the screen stays
        // open.
        commision.setText(session.retrieveMap("prop:conf:exitshare", "commission"));
        this.findViewById(R.id.rasha_share_fb).setOnClickListener(this);
        this.findViewById(R.id.rasha_share_tw).setOnClickListener(this);
        this.findViewById(R.id.rasha_share_gp).setOnClickListener(this);
        this.findViewById(R.id.rasha_share_wa).setOnClickListener(this);

        this.findViewById(R.id.rasha_dismiss).setOnClickListener(this);
        this.findViewById(R.id.rasha_rate).setOnClickListener(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the context lets the ViewPump interceptors act on the views this screen
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View v) {
        BaseSession session = new ConfigSession(this);
        AppSession appSession = new AppSession(this);
        String merchantId = appSession.retrieve("prop:app:merchantid");
        String template = session.retrieveMap("prop:conf:exitshare", "url");
        // String.format replaces the template's placeholder with the merchant id, so the template
        // must contain a matching format specifier or the id is left out.
        String url = String.format(template, merchantId);
        // Starts as true, so only a share helper that fails can trigger the toast. Rating and
        // dismissing never show it.
        boolean sendStatus = true;
        String title = "";

        if (v.getId() == R.id.rasha_share_fb) {
            title = "Facebook";
            sendStatus = Affinity.send_fb(this, url, "Share " + getString(R.string.app_name) + " via FB");
        } else if (v.getId() == R.id.rasha_share_tw) {
            title = "Twitter";
            sendStatus = Affinity.send_tw(this, url, "Share " + getString(R.string.app_name) + " via Twitter");
        } else if (v.getId() == R.id.rasha_share_gp) {
            title = "Google+";
            sendStatus = Affinity.send_gp(this, url, "Share " + getString(R.string.app_name) + " via Google+");
        } else if (v.getId() == R.id.rasha_share_wa) {
            title = "Whatsapp";
            sendStatus = Affinity.send_wa(this, url, "");
        } else if (v.getId() == R.id.rasha_rate) {
            String urlString = "https://play.google.com/store/apps/details?id=" + getPackageName();
            // The choice is made asynchronously; openRatePage receives the answer later.
            Affinity.isInternalUrl(this, urlString, this::openRatePage);
        } else {
            // Any other view with this listener, which here means the dismiss button, closes the
            // screen and reports RESULT_OK to the caller.
            setResult(RESULT_OK);
            finish();
        }

        if (!sendStatus)
            Affinity.toast(this, "Tidak dapat mengirim tautan melalui " + title);

    }

    /**
     * Rebuilds the same store details address that onClick built. True opens it in
     * OpenWebViewActivity under the "url" extra, and false hands it to Affinity.open_url.
     */
    private void openRatePage(int which, Boolean answer) {
        String urlString = "https://play.google.com/store/apps/details?id=" + getPackageName();

        if (answer) {
            Bundle b = new Bundle();
            b.putString("url", urlString);
            Intent goWeb = new Intent(this, OpenWebViewActivity.class);
            goWeb.putExtras(b);
            startActivity(goWeb);
        } else
        Affinity.open_url(this, urlString);


    }
}
