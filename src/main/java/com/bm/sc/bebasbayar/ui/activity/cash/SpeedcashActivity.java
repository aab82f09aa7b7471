/*
 * Shows a cash-wallet screen: a cached balance that can be refreshed from the server, a
 * collapsible HTML description, a top-up shortcut and a grid of feature tiles. onCreate looks up
 * and wires every view that the click handlers and the network callbacks use later, so those
 * fields are only valid after it has run. A tile click goes through the adapter listener. The
 * transfer tile opens a bottom dialog whose own clicks come back through the DialogPlus listener.
 * External links are routed to an in-app web view or to Affinity.open_url, depending on the answer
 * from Affinity.isInternalUrl.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.SCF_OptionEntity;
import com.bm.sc.bebasbayar.adapter.entity.SCFeature;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.Privilege;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.account.DetailActivity;
import com.bm.sc.bebasbayar.ui.activity.account.MyQrCodeActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.activity.info.ReportingActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Map;

public class SpeedcashActivity extends BaseActivity implements FlexibleAdapter.OnItemClickListener, OnItemClickListener {
    /**
     * Together with linkText, shown or hidden as one unit by the title toggle in onClick.
     */
    public View descriptionView;
    public TextView linkText;
    /**
     * Arrow whose rotation, 0 or 180, is the only record of whether the description is expanded.
     */
    public View toggleView;
    public TextView balanceText;
    /**
     * reloadView and reloadingView swap visibility, so exactly one of the refresh button and its
     * busy indicator shows during a balance request.
     */
    public View reloadView;
    public View reloadingView;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sc_balance_reload:
                // Form-encoded GET parameters: the merchant id cached in the session, plus app and
                // device identification.
                BaseMessage baseMessage = new APIMessageWrapper();
                baseMessage.setItem("idsc", this.appSession.retrieve("prop:app:merchantid"));
                baseMessage.setItem("expand", "false");
                baseMessage.setItem("via", "BBVIUITUBP");
                baseMessage.setItem("appid", "YOUR_APP_ID");
                baseMessage.setItem("app_id", "YOUR_APP_KEY");
                baseMessage.setItem("uuid", Device.getDeviceUUID(this));
                baseMessage.setItem("version_code", 291);
                baseMessage.setItem("version_name", "2.0.6");

                MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "merchants/newquicknews");
                messageComposer.setRequest_method("GET");
                messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
                messageComposer.setIs_credential(true);
                messageComposer.setIs_show_progress(false);
                // No progress dialog is shown; the request callbacks below give inline feedback
                // instead.
                messageComposer.setIs_cacheable(true);
                messageComposer.setMessageProcess(new MessageProcess() {
                    public void preProcess() {
                        reloadView.setVisibility(View.GONE);
                        reloadingView.setVisibility(View.VISIBLE);
                        balanceText.setAlpha(0.5f);
                    }

                    public void backgroundProcess(long progress, long total, boolean working) {
                    }

                    // Runs on success and on failure, so the spinner is hidden and the balance
                    // opacity restored either way; only the stored balance depends on the
                    // response.
                    public void afterProcess(BaseMessage responseMessage) {
                        reloadingView.setVisibility(View.GONE);
                        reloadView.setVisibility(View.VISIBLE);

                        APIMessageWrapper wrapper = new APIMessageWrapper(responseMessage);

                        // Only the first data entry is read; an error or empty list leaves the old
                        // balance in place.
                        if (wrapper.isOK() && !wrapper.getData().isEmpty()) {
                            Map map = (Map) wrapper.getData().get(0);

                            String value = Var.toString(map.get("current_balance"), "");

                            // Normalises a grouped amount to plain digits: "1.250.000,00" loses
                            // everything from the first comma, giving "1.250.000", and then the
                            // dots, giving "1250000".
                            value = value.replaceAll(",.*", "");
                            value = value.replace(".", "");

                            // Saved in the session so onCreate shows this value the next time the
                            // screen opens, before any reload.
                            appSession.store("prop:app:balance", value);
                            balanceText.setText(Locales.money(appSession.retrieve("prop:app:balance")));
                        }

                        balanceText.setAlpha(1f);
                    }
                });

                MessageSender messageSender = new MessageSender(this, messageComposer);
                messageSender.setRequestMessage(baseMessage);
                messageSender.execute();
                break;
            case R.id.sc_link:
                Affinity.isInternalUrl(this, "http://www.payapp.example", (code, isInternalUrl)
                        -> openLink("http://www.payapp.example", code, isInternalUrl));
                break;
            case R.id.sc_title:
                // Rotation is only ever set to exactly 0 or 180 here, so the equality test
                // reliably detects the collapsed state.
                if (toggleView.getRotation() == 0) {
                    toggleView.setRotation(180f);

                    descriptionView.setVisibility(View.VISIBLE);
                    linkText.setVisibility(View.VISIBLE);
                } else {
                    toggleView.setRotation(0f);

                    descriptionView.setVisibility(View.GONE);
                    linkText.setVisibility(View.GONE);
                }
                break;
            case R.id.sc_topup:
                Affinity.launch(this, DepositActivity.class);
                break;
            default:
                // Ids not handled here fall through to BaseActivity's click handling.
                super.onClick(view);
                break;
        }
    }

    /**
     * Internal links open in OpenWebViewActivity, with the address passed under the "url" extra;
     * others go to Affinity.open_url. The code argument is not used.
     */
    public final void openLink(String link, int code, Boolean is_internal_url) {
        if (is_internal_url == true) {
            Bundle extra = new Bundle();
            extra.putString("url", link);
            Intent intent = new Intent(SpeedcashActivity.this, OpenWebViewActivity.class);
            intent.putExtras(extra);
            startActivity(intent);
        } else {
            Affinity.open_url(this, link);
        }
    }

    /**
     * Same routing as openLink, used for the terms tile.
     */
    public final void openTerms(String link, int code, Boolean is_internal_url) {
        if (is_internal_url) {
            Bundle extra = new Bundle();
            extra.putString("url", link);
            Intent intent = new Intent(SpeedcashActivity.this, OpenWebViewActivity.class);
            intent.putExtras(extra);
            startActivity(intent);
        } else {
            Affinity.open_url(this, link);
        }
    }

    public boolean isEligibleForFavorit() {
        return false;
    }

    public void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);

        // The casts assume the layout gives sc_desc as a WebView and sc_link, sc_balance and
        // sc_level as TextViews; a different view type throws ClassCastException here.
        descriptionView = findViewById(R.id.sc_desc);
        linkText = (TextView) findViewById(R.id.sc_link);
        toggleView = findViewById(R.id.sc_desc_toggle);

        findViewById(R.id.sc_title).setOnClickListener(this);

        ((WebView) descriptionView).loadData(getString(R.string.sc_desc), "text/html; charset=utf-8", "utf-8");

        balanceText = (TextView) findViewById(R.id.sc_balance);
        // Shows the last balance stored in the session until the user reloads it.
        balanceText.setText(Locales.money(appSession.retrieve("prop:app:balance")));

        linkText.setOnClickListener(this);

        findViewById(R.id.sc_topup).setOnClickListener(this);

        reloadView = findViewById(R.id.sc_balance_reload);
        reloadView.setOnClickListener(this);

        reloadingView = findViewById(R.id.sc_balance_reloading);

        TextView levelText = (TextView) findViewById(R.id.sc_level);

        // The level label is derived from the level value cached in the session.
        levelText.setText(Privilege.getSCLevelLabel(this.appSession.retrieve("prop:app:level")));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.sc_features);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Disabled so the grid scrolls with its parent container rather than by itself.
        recyclerView.setNestedScrollingEnabled(false);

        // Insertion order fixes the adapter positions that onItemClick switches on: 1 is the
        // transfer tile and 5 is the terms tile, the two tiles built without a target activity.
        // Reordering or inserting tiles shifts these indexes.
        FlexibleAdapter flexibleAdapter = new FlexibleAdapter(new ArrayList(), this);
        flexibleAdapter.addItem(new SCFeature("BAYAR", R.drawable.sc_scan, InvoiceActivity.class));
        flexibleAdapter.addItem(new SCFeature("KIRIM", R.drawable.sc_transfer));
        flexibleAdapter.addItem(new SCFeature("MUTASI SALDO", R.drawable.sc_mutasi, ReportingActivity.class));
        flexibleAdapter.addItem(new SCFeature("TOP UP", R.drawable.sc_deposit, DepositActivity.class));
        flexibleAdapter.addItem(new SCFeature("DOKUMEN BANK\n& IDENTITAS", R.drawable.sc_dokumen, DetailActivity.class));
        flexibleAdapter.addItem(new SCFeature("SYARAT &\nKETENTUAN", R.drawable.sc_sk));
        flexibleAdapter.addItem(new SCFeature("QR CODE SAYA", R.drawable.ic_qr_code, MyQrCodeActivity.class));
        recyclerView.setAdapter(flexibleAdapter);
    }

    public int getLayoutResource() {
        return R.layout.activity_speedcash;
    }

    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Only positions 1 and 5 are handled; clicks on other tiles do nothing in this method.
        switch (position) {
            case 1:
                View header = View.inflate(this, R.layout.component_scfeature_options_header, null);

                ((TextView) header.findViewById(R.id.title)).setText("Transfer");

                ArrayList options = new ArrayList();
                // Option order must match the positions in the dialog listener below: 0 is
                // transfer and 1 is withdrawal.
                options.add(new SCF_OptionEntity(R.drawable.bb_cash_transfer, getString(R.string.app_scti),
                        TransferActivity.class, "3011"));
                options.add(new SCF_OptionEntity(R.drawable.bb_cash_withdraw, getString(R.string.app_withdrawal),
                        WithdrawActivity.class, "3005"));

                RecyclerView recyclerView = (RecyclerView) header.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                recyclerView.setAdapter(new FlexibleAdapter(options));

                OnItemClickListener listener = this;

                // Gravity 80 is Android's Gravity.BOTTOM, so the options appear as a bottom sheet,
                // and option clicks are delivered to this activity.
                DialogPlus dialog = DialogPlus.newDialog(this).setGravity(80).setContentHolder(new ViewHolder(header)).setOnItemClickListener(listener).create();

                Handler handler = new Handler();
                // The dialog is shown 300 ms after the tap rather than immediately.
                handler.postDelayed(() -> dialog.show(), 300);
                break;
            case 5:
                Affinity.isInternalUrl(this, "https://www.payapp.example/terms-and-conditions.html", (code, isInternalUrl)
                        -> openTerms("https://www.payapp.example/terms-and-conditions.html", code, isInternalUrl));
                break;
        }
        // Returning false tells FlexibleAdapter not to mark the clicked tile as activated.
        return false;
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        // Dismissed before launching, so the sheet is closed whichever option was picked.
        dialog.dismiss();
        // The positions are the options' indexes in the list built in onItemClick; any other
        // position only closes the dialog.
        switch (position) {
            case 0:
                Affinity.launch(this, TransferActivity.class);
                break;
            case 1:
                Affinity.launch(this, WithdrawActivity.class);
                break;
        }
    }
}
