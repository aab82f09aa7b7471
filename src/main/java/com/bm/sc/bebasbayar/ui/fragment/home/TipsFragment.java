/*
 * Loads a tips web page whose address comes from the config session, using the landing address
 * when the tips entry is missing or empty. JavaScript and DOM storage are enabled, and a
 * WebChromeClient drives the SwipeRefreshLayout spinner from load progress. The spinner stops and
 * pull-to-refresh is disabled once progress reaches 100.
 */
package com.bm.sc.bebasbayar.ui.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseFragment;
import com.bm.sc.util.common.Var;

import org.jetbrains.annotations.NotNull;

public class TipsFragment extends BaseFragment {

    public TipsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tips, container, false);
        BaseSession mySession = new ConfigSession(getActivity());

        // A null tips entry becomes "" through Var.toString, so the empty check below also covers
        // a missing key.
        String URL = Var.toString(mySession.retrieveMap("prop:conf:url", "web_tips"), "");
        if(URL.equals("")){
            // This fallback value is used as returned, without the null-to-empty conversion
            // applied to the tips entry.
            URL = mySession.retrieveMap("prop:conf:url", "landing");
        }
        WebView webView = view.findViewById(R.id.wv_html_content);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.loadUrl(URL);

        final SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_tips);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Every progress step turns the spinner on, and only 100 turns it off and disables
                // the layout, so later pulls cannot start a refresh.
                swipeRefreshLayout.setRefreshing(true);

                if (newProgress == 100) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        return view;
    }
}
