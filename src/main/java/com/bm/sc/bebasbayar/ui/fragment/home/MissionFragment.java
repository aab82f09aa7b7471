/*
 * Hosts a WebView that loads a mission page addressed by the stored merchant id, with JavaScript
 * and DOM storage enabled. It registers JavaScriptInterface under the name NativeFunction, so page
 * scripts can open native screens through gotoDestination and read the SDK level through sendData.
 * A WebChromeClient drives the SwipeRefreshLayout spinner from load progress, stopping it and
 * disabling pull-to-refresh once loading reaches 100.
 */
package com.bm.sc.bebasbayar.ui.fragment.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseFragment;
import com.bm.sc.util.common.Var;

import org.jetbrains.annotations.NotNull;

public class MissionFragment extends BaseFragment {

    public WebView webView;

    public MissionFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored; this returns a plain instance.
     */
    public static MissionFragment newInstance(String param1, String param2) {
        MissionFragment fragment = new MissionFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mission, container, false);
        AppSession appSession = new AppSession(getActivity());

        // The merchant id from the session is appended as the query value.
        String URL = "https://mission.example?idsc=" + appSession.retrieve("prop:app:merchantid");



        webView = view.findViewById(R.id.wv_html_content);
        // The interface is registered before loadUrl so it exists when the page's scripts run.
        webView.addJavascriptInterface(new JavaScriptInterface(getActivity()), "NativeFunction");

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.loadUrl(URL);

        final SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_mission);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Every progress step turns the spinner on, and only 100 turns it off and disables
                // the layout, so pulling cannot start a refresh afterwards.
                swipeRefreshLayout.setRefreshing(true);

                if (newProgress == 100) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });


        return view;
    }

    public WebView getWvContent(){
        return webView;
    }

    public static class JavaScriptInterface {

        /**
         * The activity used as the launch context for screens the page asks to open.
         */
        public final Activity activity;


        /** Instantiate the interface and set the context **/
        public JavaScriptInterface(Activity activity) {

            this.activity = activity;
        }

        @JavascriptInterface
        public void gotoDestination(String destination) {

            // A null destination becomes an empty string and nothing is launched.
            destination = Var.toString(destination, "");
            String[] parsed_url = null;

            if (!destination.isEmpty()) {
                // One leading slash is dropped before splitting: "/emoney/topup/x" becomes
                // ["emoney","topup","x"], giving section "emoney", subsection "topup" and extra
                // "x".
                if (destination.startsWith("/")) {
                    destination = destination.substring(1);
                    parsed_url = destination.split("/");
                } else {
                    parsed_url = destination.split("/");

                }


                // Absent segments are read with a default of "" through Var.getIgnoreBound, so
                // "emoney" alone gives an empty subsection and an empty extra.
                String section = Var.getIgnoreBound(parsed_url, 0, "");
                String subsection = Var.getIgnoreBound(parsed_url, 1, "");
                String extra = Var.getIgnoreBound(parsed_url, 2, "");
                // MenuConfig.pathSelector maps the three segments to the activity class that is
                // then launched.
                Class activityClass = MenuConfig.pathSelector(section, subsection, extra);

                Affinity.launch(activity, activityClass);
            }

        }

        /**
         * Returns the device SDK level to page scripts.
         */
        @JavascriptInterface
        public int sendData() {
            return Build.VERSION.SDK_INT;

        }

    }


}
