/*
 * Dialog fragment that loads an e-ticket page in a WebView and offers two actions: download saves
 * a PDF from downloadUrl, and share sends an image of the WebView. setupDefaultBundle turns
 * positional values into bundle keys, and onViewCreated reads them back. Both actions build a
 * title from a fixed prefix, a plane or train label, and referenceId.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;

import java.util.Objects;

public class WebViewEticketFragment extends BaseDialogFragment {

    public WebView webView;

    public String downloadUrl;
    public String referenceId;
    public boolean planeTicket;

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onClick(View view) {
        String description;

        String title = "SpeedCash - ";

        // For example, planeTicket true with referenceId R1 gives "SpeedCash - E-Tiket Pesawat
        // R1", and the download file name adds ".pdf".
        if (planeTicket) {
            title += "E-Tiket Pesawat " + referenceId;
            description = "Pesawat";
        } else {
            title += "E-Tiket KAI " + referenceId;
            description = "KAI";
        }

        if (view.getId() == R.id.btn_download) {
            Affinity.download_file(getActivity(), title + ".pdf", downloadUrl, "Download E-Tiket " + description);

        } else if (view.getId() == R.id.btn_share) {

            // Share runs only once the WebView has a laid-out size, and then waits 500 ms before
            // capturing it.
            if (webView.getWidth() > 0 && webView.getHeight() > 0) {
                // The copy is needed because the lambda can capture only an effectively final
                // variable, and title was reassigned above.
                String finalTitle = title;
                new Handler().postDelayed(() -> shareImage(finalTitle), 500);
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, formatUrl stays empty and the other fields get empty or false
        // defaults; if the arguments lack "url:tag", getString returns null and requireNonNull
        // below throws.
        String formatUrl = "";

        if (bundle != null) {
            formatUrl = bundle.getString("url:tag");
            downloadUrl = bundle.getString("download:tag");
            referenceId = bundle.getString("reffid:tag");
            planeTicket = bundle.getBoolean("is:plane:tag", false);
        } else {
            downloadUrl = "";
            referenceId = "";
            planeTicket = false;
        }

        webView = view.findViewById(R.id.wv_eticket);
        webView.loadUrl(Objects.requireNonNull(formatUrl));

        view.findViewById(R.id.btn_download).setOnClickListener(this);
        view.findViewById(R.id.btn_share).setOnClickListener(this);
    }

    @Override
    public Bundle setupDefaultBundle(Object... values) {
        Bundle args = new Bundle();

        // Positions map as 0 title, 1 page url, 2 download url, 3 reference id and 4 plane flag; a
        // missing position or a value of the wrong type leaves that key out of the bundle.
        if (values.length > 0) {
            if (values[0] instanceof String) {
                args.putString("title:tag", values[0].toString());
            }
        }

        if (values.length > 1) {
            if (values[1] instanceof String) {
                args.putString("url:tag", values[1].toString());
            }
        }

        if (values.length > 2) {
            if (values[2] instanceof String) {
                args.putString("download:tag", values[2].toString());
            }
        }

        if (values.length > 3) {
            if (values[3] instanceof String) {
                args.putString("reffid:tag", values[3].toString());
            }
        }

        if (values.length > 4) {
            if (values[4] instanceof Boolean) {
                args.putBoolean("is:plane:tag", Var.toBoolean(values[4], false));
            }
        }

        return args;
    }

    /**
     * Captures the WebView through Imagery and shares the image under the given title.
     */
    public final void shareImage(String title) {
        Imagery.shareImageCache(webView, title);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_webview_eticket;
    }
}
