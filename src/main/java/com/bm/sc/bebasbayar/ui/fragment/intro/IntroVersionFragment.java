/*
 * Intro step that shows client and server versions and a list of latest features read from
 * ConfigSession, with update and ignore buttons. Update opens this app's store listing, and ignore
 * hands control back through the intro listener.
 */
package com.bm.sc.bebasbayar.ui.fragment.intro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.android.Compat;

import java.util.Set;

public class IntroVersionFragment extends BaseIntroFragment implements View.OnClickListener {

    @Override
    public int getIntroLayout() {
        return R.layout.fragment_intro_version;
    }

    @Override
    public void initIntro(View view, @Nullable Bundle savedState) {
        // One session object supplies both the server version text and the feature set.
        BaseSession configSession = new ConfigSession(this.getActivity());

        ((TextView) view.findViewById(R.id.intro_client_version)).setText(
            Compat.Html_fromHtml(this.getString(R.string.info_version_client, "2.0.6", 291)));

        ((TextView) view.findViewById(R.id.intro_server_version)).setText(
            Compat.Html_fromHtml(this.getString(R.string.info_version_server, configSession.retrieve("1.0.0"), configSession.retrieve("1.0.0"))));

        // Shared by every row added below: full width, height wrapping the text.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout marqueeContainer = view.findViewById(R.id.intro_new_feature);
        // size() is called on the result directly, so retrieveSet must return a non-null set.
        Set<String> latestFeatures = configSession.retrieveSet(ConfigSession.PROPERTY_LIST_LATEST_FEATURE);

        // An empty set yields a single centered "n/a" row, so the container is never blank.
        if (latestFeatures.size() > 0) {
            for (String feature : latestFeatures) {
                // One text view is built per feature, in the set's iteration order.
                AppCompatTextView marqueeText = new AppCompatTextView(this.requireActivity());

                marqueeText.setText(feature);
                // The arguments are left, top, right and bottom drawables, where 0 means none, so
                // only a left icon is drawn.
                marqueeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_releases_black_18dp, 0, 0, 0);
                marqueeText.setCompoundDrawablePadding(8);
                // setPadding takes raw pixels, so this is 8 px on every side and is not scaled by
                // screen density.
                marqueeText.setPadding(8, 8, 8, 8);

                marqueeContainer.addView(marqueeText, lp);
            }

        } else {
            TextView marqueeText = new AppCompatTextView(this.requireActivity());

            marqueeText.setText("n/a");
            marqueeText.setGravity(Gravity.CENTER);

            marqueeContainer.addView(marqueeText, lp);
        }

        view.findViewById(R.id.btn_update).setOnClickListener(this);
        view.findViewById(R.id.btn_ignore).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_update) {
            // The package name identifies the listing to open.
            String app = this.requireActivity().getPackageName();
            Intent playStoreIntent;

            // The market scheme is tried first, for an installed store app. startActivity throws
            // ActivityNotFoundException when nothing handles it, and the catch retries with the
            // web listing for a browser.
            try {
                playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ app));
                this.startActivity(playStoreIntent);

            } catch (ActivityNotFoundException e) {
                playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ app));
                this.startActivity(playStoreIntent);
            }

        } else if (view.getId() == R.id.btn_ignore) {
            // Only ignore advances the intro. Update leaves this fragment in place.
            if (this.getIntroListener() != null) {
                this.getIntroListener().afterIntroFragmentStarted(this, null);
            }
        }
    }

}
