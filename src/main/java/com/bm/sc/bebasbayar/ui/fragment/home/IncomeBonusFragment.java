/*
 * Shows the user's coin balances, a short redeem report and a promo panel, and lets the user
 * redeem coins. onCreateView binds the views, configures the embedded WebView, then starts the
 * promo fetch and the balance request. onResume repeats the balance request, so the figures
 * refresh when the user comes back from the activities launched here. The balance response decides
 * which panels are visible and, for display types 1 and 2, chains into loadRedeemReport. A redeem
 * goes through a confirm dialog and then redeemKoin, whose reply RedeemKoinMessageProcess handles
 * through the static helpers on this class.
 */
package com.bm.sc.bebasbayar.ui.fragment.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ReportSummaryKoinAdapter;
import com.bm.sc.bebasbayar.adapter.entity.KoinEntity;
import com.bm.sc.bebasbayar.adapter.list.KoinAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.RepaymentCoinMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.account.AlatPromosiActivity;
import com.bm.sc.bebasbayar.ui.activity.account.DaftarTemanPersonalActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.activity.koin.BursaKoinActivity;
import com.bm.sc.bebasbayar.ui.activity.koin.HistoryPerolehanKoinActivity;
import com.bm.sc.bebasbayar.ui.activity.koin.HistoryRedeemKoinActivity;
import com.bm.sc.bebasbayar.ui.activity.koin.ListKoinActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.JSInterface;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * onClickData is the KoinAdapter.Callback entry point; it only opens the confirmation dialog and
 * never sends a redeem by itself.
 */
public class IncomeBonusFragment extends BaseFragment implements KoinAdapter.Callback {

    public TextView blackKoinText, blueKoinText, blackKoinRedeemText, blueKoinRedeemText;
    public TextView promoContentText;
    public CardView blackKoinRedeemCard, blueKoinRedeemCard;
    public View visibleKoinLine, emptyKoinLine, reportKoinLine, promoKoinLine, inviteEmptyButton, upgradeEmptyButton, upgradePromoButton, redeemDetailLine, earnedDetailLine, inviteButton;
    public RecyclerView reportSummaryList;
    public WebView koinWebView;
    public final String TAG = "IncomeBonusFragmentTag";
    public ImageView imageIncomeBonus;
    public View lineInfoKoin;
    public AppSession session;
    /**
     * Set true once onAttach runs; nothing in this class sets it back to false.
     */
    public boolean attached = false;
    public boolean pendingRefresh = false;
    /**
     * Set true by a delayed task 2000 ms after the exchange screen is launched from onClick.
     */
    public boolean bursaVisited = false;

    /**
     * These static wrappers let RedeemKoinMessageProcess reach this fragment's private reload and
     * failed-dialog methods and its view-state check.
     */
    public static void reloadKoinSummary(IncomeBonusFragment fragment) {
        fragment.loadKoinSummary();
    }

    public static void showRedeemFailedDialog(IncomeBonusFragment fragment) {
        fragment.showKoinRedeemFailedDialog();
    }

    public static boolean isFragmentViewGoneSafe(IncomeBonusFragment fragment) {
        return fragment.isViewDestroyed();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.attached = true;
    }

    /**
     * The position is ignored; the entity alone carries the label and the redeem code used later.
     */
    @Override
    public void onClickData(int position, final KoinEntity entity) {
        confirmRedeemKoin(entity);
    }

    @Override
    public void onClick(View view) {
        // Only the exchange button is handled here; every other view id falls through to
        // BaseFragment's onClick.
        if (view.getId() == R.id.tv_btn_jual_beli_koin) {
            Affinity.launch(getActivity(), BursaKoinActivity.class);
            // The Handler is built on the calling main thread and flips bursaVisited 2000 ms after
            // the launch has been issued.
            new Handler().postDelayed(() -> bursaVisited = true, 2000);
        } else {
            super.onClick(view);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the container attaches the returned view itself.
        View view =  inflater.inflate(R.layout.fragment_income_bonus, container, false);

        // session must exist before loadKoinSummary and loadRedeemReport run, since both read the
        // merchant id from it.
        session = new AppSession(getActivity());
        new ConfigSession(getActivity());

        blackKoinText       = view.findViewById(R.id.tv_koin_black);
        blueKoinText        = view.findViewById(R.id.tv_koin_blue);
        blackKoinRedeemText = view.findViewById(R.id.tv_black_koin_redeem);
        blueKoinRedeemText  = view.findViewById(R.id.tv_blue_koin_redeem);
        promoContentText    = view.findViewById(R.id.tv_koin_content_promo);
        blackKoinRedeemCard = view.findViewById(R.id.cv_black_koin_redeem);
        blueKoinRedeemCard  = view.findViewById(R.id.cv_blue_koin_redeem);
        visibleKoinLine     = view.findViewById(R.id.line_visible_koin);
        emptyKoinLine       = view.findViewById(R.id.line_empty_koin);
        reportKoinLine      = view.findViewById(R.id.line_report_koin);
        promoKoinLine       = view.findViewById(R.id.line_promo_koin);
        inviteEmptyButton   = view.findViewById(R.id.btn_koin_ajak_teman_empty);
        upgradeEmptyButton  = view.findViewById(R.id.btn_koin_ajak_upgrade_empty);
        upgradePromoButton  = view.findViewById(R.id.btn_koin_ajak_upgrade_promo);
        redeemDetailLine    = view.findViewById(R.id.line_detail_report_redeem);
        earnedDetailLine    = view.findViewById(R.id.line_detail_report_perolehan);
        inviteButton        = view.findViewById(R.id.btn_koin_ajak_teman);
        reportSummaryList   = view.findViewById(R.id.rv_report_summary_koin);
        koinWebView         = view.findViewById(R.id.wv_koin);
        // setupWebView dereferences koinWebView, so it must run after the lookup just above.
        setupWebView();
        imageIncomeBonus    = view.findViewById(R.id.iv_image_income_bonus);
        lineInfoKoin        = view.findViewById(R.id.line_info_koin);

        View btnBeliKoin    = view.findViewById(R.id.tv_btn_jual_beli_koin);
        // The fragment is the listener, so this click is routed through onClick, which launches
        // the exchange screen.
        btnBeliKoin.setOnClickListener(this);

        NestedScrollView nestedScrollView = view.findViewById(R.id.ns_nested);
        // Both calls reset the scroll container to the top; fullScroll scrolls by focus direction
        // and scrollTo sets the offset to zero directly.
        nestedScrollView.fullScroll(View.FOCUS_UP);
        nestedScrollView.scrollTo(0,0);

        Compat.setTransparantStatusBar(getActivity());

        loadProgramKhusus();

        // onResume also calls this method, so on first display the balance request is sent from
        // both places.
        loadKoinSummary();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes balances each time the fragment resumes, for example after returning from
        // ListKoinActivity or the exchange screen.
        loadKoinSummary();
    }

    /**
     * Requests the coin summary with the merchant id, device UUID and fixed app fields, without a
     * progress dialog. Its response handler is the only place that decides which of the four
     * panels (visible, empty, report, promo) are shown.
     */
    private void loadKoinSummary() {
        String via = "BBVIUITUBP", apiUrl = "ro/affiliate/koin";
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, apiUrl);
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("user_id", session.retrieve("prop:app:merchantid"));
        composer.addMessage("user_uuid", com.bm.sc.util.android.Device.getDeviceUUID(getActivity()).toString());
        composer.addMessage("via", via);
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(getContext()));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");

        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage messageResult) {
                // The reply can arrive after the view is gone; returning here keeps the bound view
                // fields from being touched.
                if (isViewDestroyed())
                    return;

                APIMessageWrapper wrapper = new APIMessageWrapper(messageResult);
                if (wrapper.isOK()) {
                    // Only the first data item is read; its summary map holds the two balances and
                    // the display type, and each read passes 0 as the fallback.
                    HashMap<String, Object> data = wrapper.getData().get(0);
                    HashMap<String, Object> summary = Var.toHashMap(data.get("summary"));
                    int black       = Var.toInt(summary.get("black"), 0);
                    int blue        = Var.toInt(summary.get("blue"), 0);
                    int displayType = Var.toInt(summary.get("displayTipe"), 0);

                    // Click targets are assigned again on every response, and each new listener
                    // replaces the earlier one.
                    inviteEmptyButton.setOnClickListener(view -> {
                        Affinity.launch(getActivity(), AlatPromosiActivity.class);
                    });

                    upgradeEmptyButton.setOnClickListener(view -> {
                        Affinity.launch(getActivity(), DaftarTemanPersonalActivity.class);
                    });

                    upgradePromoButton.setOnClickListener(view -> {
                        Affinity.launch(getActivity(), DaftarTemanPersonalActivity.class);
                    });

                    // displayType 0 shows only the empty panel. A value other than 0, 1 or 2
                    // leaves every panel's visibility as it was.
                    if (displayType == 0) {
                        visibleKoinLine.setVisibility(View.GONE);
                        emptyKoinLine.setVisibility(View.VISIBLE);
                        reportKoinLine.setVisibility(View.GONE);
                        promoKoinLine.setVisibility(View.GONE);
                    } else if (displayType == 1) {
                        visibleKoinLine.setVisibility(View.VISIBLE);
                        emptyKoinLine.setVisibility(View.GONE);
                        reportKoinLine.setVisibility(View.GONE);
                        promoKoinLine.setVisibility(View.VISIBLE);

                        earnedDetailLine.setOnClickListener(view -> {
                            Affinity.launch(getActivity(), HistoryPerolehanKoinActivity.class);
                        });

                        inviteButton.setOnClickListener(view -> {
                            Affinity.launch(getActivity(), AlatPromosiActivity.class);
                        });

                        // For example, black 12 and blue 0 give "12 Koin" and "0 Koin Emas".
                        blackKoinText.setText(String.valueOf(black) + " Koin");
                        blueKoinText.setText(String.valueOf(blue) + " Koin Emas");

                        // The colour lookups need a Context, so the redeem cards are styled only
                        // while the fragment still has an activity.
                        if (getActivity() != null) {
                            // A positive balance offers redeeming in ListKoinActivity. Zero or
                            // less turns the card red, sets the label to "Ajak Teman" and sends
                            // the user to AlatPromosiActivity instead.
                            if (black > 0) {
                                blackKoinRedeemCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.new_button_text_color));
                                blackKoinRedeemText.setText("Tukarkan");
                                blackKoinRedeemText.setOnClickListener((view) -> {
                                    Affinity.launch(getActivity(), ListKoinActivity.class);
                                });
                            } else {
                                blackKoinRedeemCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.juicyPattyRed));
                                blackKoinRedeemText.setText("Ajak Teman");
                                blackKoinRedeemText.setOnClickListener((view) -> {
                                    Affinity.launch(getActivity(), AlatPromosiActivity.class);
                                });
                            }

                            // The same rule is applied to the blue balance, independently of the
                            // black one.
                            if (blue > 0) {
                                blueKoinRedeemCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.new_button_text_color));
                                blueKoinRedeemText.setText("Tukarkan");
                                blueKoinRedeemText.setOnClickListener((view) -> {
                                    Affinity.launch(getActivity(), ListKoinActivity.class);
                                });
                            } else {
                                blueKoinRedeemCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.juicyPattyRed));
                                blueKoinRedeemText.setText("Ajak Teman");
                                blueKoinRedeemText.setOnClickListener((view) -> {
                                    Affinity.launch(getActivity(), AlatPromosiActivity.class);
                                });
                            }
                        }

                        // Chained after the balances, so the report panel is filled only in
                        // display types 1 and 2.
                        loadRedeemReport();
                    } else if (displayType == 2) {
                        visibleKoinLine.setVisibility(View.GONE);
                        emptyKoinLine.setVisibility(View.GONE);
                        reportKoinLine.setVisibility(View.GONE);
                        promoKoinLine.setVisibility(View.VISIBLE);

                        loadRedeemReport();
                    }

                    // hasDownline is read from the data item, not from summary. A value of 1 shows
                    // both upgrade buttons; any other value, including the fallback 0, hides them.
                    int linkedDownline = Var.toInt(data.get("hasDownline"), 0);
                    if (linkedDownline == 1) {
                        upgradeEmptyButton.setVisibility(View.VISIBLE);
                        upgradePromoButton.setVisibility(View.VISIBLE);
                    } else {
                        upgradeEmptyButton.setVisibility(View.GONE);
                        upgradePromoButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void backgroundProcess(long courrentStatus, long totalStatus, boolean finished) {

            }
        });

        MessageSender sender = new MessageSender(getActivity(), composer);
        sender.execute();
    }

    /**
     * Fetches the recent redeem rows for this merchant and fills the report list.
     */
    public final void loadRedeemReport() {
        String via = "BBVIUITUBP", apiUrl = "koin/rapor_redeem_koin";
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, apiUrl);
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("id_outlet", session.retrieve("prop:app:merchantid"));
        composer.addMessage("app_id", via);
        // Three rows are requested, yet the adapter below takes at most the first two.
        composer.addMessage("limit", 3);
        composer.addMessage("via", via);
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(getContext()));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");

        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage messageResult) {
                APIMessageWrapper wrapper = new APIMessageWrapper(messageResult);
                ArrayList<HashMap<String, Object>> list = wrapper.getData();
                // An error or an empty list leaves the report panel as loadKoinSummary set it,
                // which is hidden.
                if (wrapper.isOK() && list.size() > 0) {
                    reportKoinLine.setVisibility(View.VISIBLE);

                    // For example, three returned rows show rows 0 and 1, and a single row shows
                    // only row 0.
                    ReportSummaryKoinAdapter reportSummaryAdapter = new ReportSummaryKoinAdapter();
                    reportSummaryAdapter.addItem(list.get(0));
                    if (list.size() > 1) {
                        reportSummaryAdapter.addItem(list.get(1));
                    }

                    // A new adapter and a new layout manager are set on each call, replacing the
                    // earlier contents.
                    reportSummaryList.setAdapter(reportSummaryAdapter);
                    reportSummaryList.setLayoutManager(new LinearLayoutManager(getActivity()));

                    redeemDetailLine.setOnClickListener(view -> {
                        Affinity.launch(getActivity(), HistoryRedeemKoinActivity.class);
                    });
                }
            }

            @Override
            public void backgroundProcess(long courrentStatus, long totalStatus, boolean finished) {

            }
        });

        MessageSender sender = new MessageSender(getActivity(), composer);
        sender.execute();
    }

    /**
     * Fetches the promo config as JSON, then fills the promo text, the info link row and the
     * WebView from its fields.
     */
    public final void loadProgramKhusus() {
        ApiConfig.fetchProgramKhusus(getActivity(), (do_callback, result) -> {
            // The "null" test comes first in the ||, so isEmpty is reached only when that test
            // fails; either case leaves the promo views untouched.
            if (Var.toString(result,"null").equalsIgnoreCase("null") || result.isEmpty()) {
                return;
            }

            Map<String, Object> map             = Mapper.jsonToMap(result);
            String linkUrl                      = Var.toString(map.get("url_link"), "");
            String linkUrlWebview               = Var.toString(map.get("url_link_webview"), "");
            String contentPromo                 = Var.toString(map.get("content_promo"), "");
            // Set before the link check, so the promo text appears even when there is no link.
            promoContentText.setText(contentPromo);

            // A blank url_link hides the info row and also skips the WebView load, even when
            // url_link_webview is set.
            if (!linkUrl.isEmpty()) {
                lineInfoKoin.setVisibility(View.VISIBLE);

                lineInfoKoin.setOnClickListener(view -> onPromoLinkClick(linkUrl, view));

                // url_link_webview is loaded into koinWebView only when isInternalUrl allows it.
                Affinity.isInternalUrl(getContext(), linkUrlWebview, (column, isAllowed) -> {
                    if (isAllowed) {
                        // post queues loadUrl on the WebView's own thread, whatever thread runs
                        // the callback.
                        koinWebView.post(() -> koinWebView.loadUrl(linkUrlWebview));
                    }
                });
            } else {
                lineInfoKoin.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the redeem only when the confirm dialog answered true. The request is an encrypted,
     * credentialed JSON POST with an empty path, and it is marked non-cancelable.
     */
    private void redeemKoin(final KoinEntity entity, int dialogId, Boolean result) {
        if (result) {
            MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "");
            composer.setRequest_method("POST");
            composer.setIs_credential(true);
            composer.setIs_encrypted(true);
            composer.setIs_cancelable(false);
            composer.setData_type(MessageComposer.FORMAT_JSON);
            // The reply goes to RedeemKoinMessageProcess, which holds this fragment and the entity
            // so it can show the label and reload the balances.
            composer.setMessageProcess(new RedeemKoinMessageProcess(this, entity));

            String merchantId       = session.retrieve("prop:app:merchantid");
            String merchantPin      = session.retrieve("prop:app:merchantpin");
            String token            = session.retrieve("prop:app:token");
            String redeem_code      = entity.getRedeem_code();
            // The message is built from the merchant id, pin and token in the session plus the
            // entity's redeem code; customer_id_1 repeats that code.
            MPMessage message       = new RepaymentCoinMessage(merchantId, merchantPin, token, redeem_code);

            message.setIncludesValue("customer_id_1", redeem_code);

            MessageSender sender = new MessageSender(getActivity(), composer);
            sender.setRequestMessage(message);
            sender.execute();
        }
    }

    /**
     * The confirm text includes the item's result label, and the dialog's answer is passed
     * straight to redeemKoin.
     */
    private void confirmRedeemKoin(final KoinEntity entity) {
        Affinity.confirm(getActivity(), getString(R.string.title_confirm_koin), getString(R.string.confirm_reedem_koin, "", entity.getResult_label()), (dialogId, result) -> {
            redeemKoin(entity, dialogId, result);
        });
    }

    /**
     * Inflates the failed-redeem layout into an AlertDialog and makes the window background
     * transparent, so only the layout's own drawing shows.
     */
    private void showKoinRedeemFailedDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.widget_tukar_koin_gagal, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // requireNonNull throws NullPointerException if the dialog has no window, before any
        // styling is applied.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The lookups come after show(), once the dialog's content view is installed; before that
        // they can return null.
        LinearLayout closeLine = dialog.findViewById(R.id.line_info_close);
        ImageView closeIcon    = dialog.findViewById(R.id.iv_close);
        closeLine.setOnClickListener(view -> dialog.dismiss());
        closeIcon.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Asks isInternalUrl about the link and passes its verdict straight on to openUrl.
     */
    private void onPromoLinkClick(String linkUrl, View view) {
        Affinity.isInternalUrl(getContext(), linkUrl, (column, isAllowed) -> {
            openUrl(linkUrl, column, isAllowed);
        });
    }

    /**
     * An allowed link opens inside OpenWebViewActivity with the URL under the "url" extra; any
     * other link goes to Affinity.open_url, which requires a non-null Context.
     */
    private void openUrl(String linkUrl, int column, Boolean isAllowed) {
        if (isAllowed) {
            Bundle bundle = new Bundle();
            bundle.putString("url", linkUrl);

            Intent i = new Intent(getContext(), OpenWebViewActivity.class);
            i.putExtras(bundle);

            startActivity(i);
        } else {
            Affinity.open_url(Objects.requireNonNull(getContext()), linkUrl);
        }
    }

    /**
     * Configures koinWebView once per view creation: a JavaScript interface, fit-to-width scaling,
     * storage, zoom, and a client that routes every navigation.
     */
    public final void setupWebView() {

        //javascript interface
        koinWebView.addJavascriptInterface(
                new JSInterface.BBJSInterface(getActivity()),
                "AjakTeman");

        // Scale 1, together with overview mode and a wide viewport, lets the page zoom out to fit
        // the view's width.
        koinWebView.setInitialScale(1);

        koinWebView.getSettings().setLoadWithOverviewMode(true);
        koinWebView.getSettings().setUseWideViewPort(true);
        koinWebView.getSettings().setJavaScriptEnabled(true);
        koinWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        koinWebView.getSettings().setDatabaseEnabled(true);
        koinWebView.getSettings().setDomStorageEnabled(true);
        koinWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        koinWebView.getSettings().setSupportZoom(true);
        koinWebView.getSettings().setBuiltInZoomControls(true);
        koinWebView.getSettings().setGeolocationEnabled(true);

        koinWebView.setWebViewClient(new WebViewClient() {
            // Always returns true, so the WebView never follows a link by itself. Allowed URLs are
            // loaded again through post into this view, and the rest go to Affinity.open_url.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Affinity.isInternalUrl(getContext(), url, (column, isAllowed) -> {
                    if (isAllowed) {
                        view.post(() -> view.loadUrl(url));
                    } else {
                        Affinity.open_url(view.getContext(), url);
                    }
                });
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load continues when autoTrustUrl accepts the certificate; otherwise
                // WebViewClient's default handling cancels it.
                if (Affinity.autoTrustUrl(getActivity(), error.getCertificate())) {
                    handler.proceed();
                } else {
                    super.onReceivedSslError(view, handler, error);
                }

            }
        });


    }
}
