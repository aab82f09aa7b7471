/*
 * Shows an account-upgrade screen. It fetches the user's per-category transaction progress and the
 * upgrade price, and separately fetches benefit texts and a premium notice. It lets the user
 * upgrade by paying or, once any category is complete, for free. onCreate binds the views and
 * starts loadUpgradePremium and getData, whose callbacks fill the shared view fields, price and
 * detailUrl. A paid upgrade runs doUpgrade, which stores the returned privileges and then calls
 * loadPrivileges; a free upgrade calls loadPrivileges directly. loadPrivileges stores the fresh
 * privilege set and level in appSession and opens an info dialog, and dismissing that dialog
 * reloads the premium content.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DataDetailCycle;
import com.bm.sc.bebasbayar.adapter.entity.DataDetailTransaksi;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.UpgradeMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.Privilege;
import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the click listener for its own views, with onClick dispatching by view id, and keeps in
 * public fields the views that network callbacks update later.
 */
public class NewUpgradeActivity extends BaseActivity {

    public TextView subtitle1, subtitle2, subtitle3, infoTrxButton, upgradeButton, benefitTitle;
    public TextView browseButton, boldPrice;
    /**
     * price is filled from getData's response and formatted into boldPrice. detailUrl comes from
     * the notice's url_link_2 and stays null until applyPremiumNotice runs, so openDetailUrl and
     * openDetailPage fall back to an empty string until then.
     */
    public String price, detailUrl;
    public CircleProgressBar progressBar1, progressBar2, progressBar3;
    public TextView trxTitle1, trxTitle2, trxTitle3;
    public TextView premiumActivatedTitle, premiumActivatedSubtitle, premiumUrlLink;
    public View progressContainer, upgradeContainer, detailView, voucherView;

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // define all widget
        subtitle1 = findViewById(R.ViewIds.upgrade_subtitle1);
        subtitle2 = findViewById(R.ViewIds.upgrade_subtitle2);
        subtitle3 = findViewById(R.ViewIds.upgrade_subtitle3);
        TextView tv3 = findViewById(R.ViewIds.upgrade_subtitle3);
        infoTrxButton = findViewById(R.ViewIds.btn_info_trx);
        upgradeButton = findViewById(R.ViewIds.tv_btn_upgrade_cepat);
        TextView tvStraightPrice = findViewById(R.ViewIds.info_straight_price);
        boldPrice = findViewById(R.ViewIds.info_bold_price);
        benefitTitle = findViewById(R.ViewIds.benefit_title);
        progressContainer = findViewById(R.ViewIds.progress_container);
        upgradeContainer = findViewById(R.ViewIds.btn_upgrade_container);

        // The premium info line, detail card, voucher card and browse button all route their
        // clicks to onClick.
        findViewById(R.ViewIds.line_info_premium).setOnClickListener(this);

        detailView = findViewById(R.ViewIds.cv_lihat_detail);
        detailView.setOnClickListener(this);

        voucherView = findViewById(R.ViewIds.cv_lihat_voucher);
        voucherView.setOnClickListener(this);

        browseButton = findViewById(R.ViewIds.upgrade_browse_btn);
        browseButton.setOnClickListener(this);

        progressBar1 = findViewById(R.ViewIds.cp_transaksi_up1);
        progressBar2 = findViewById(R.ViewIds.cp_transaksi_up2);
        progressBar3 = findViewById(R.ViewIds.cp_transaksi_up3);

        trxTitle1 = findViewById(R.ViewIds.tv_title_trx_up1);
        trxTitle2 = findViewById(R.ViewIds.tv_title_trx_up2);
        trxTitle3 = findViewById(R.ViewIds.tv_title_trx_up3);

        TextView subTrxTitle1 = findViewById(R.ViewIds.tv_subtitle_trx_up1);
        TextView subTrxTitle2 = findViewById(R.ViewIds.tv_subtitle_trx_up2);
        TextView subTrxTitle3 = findViewById(R.ViewIds.tv_subtitle_trx_up3);

        premiumActivatedTitle = findViewById(R.ViewIds.tv_title_premium_actived);
        premiumActivatedSubtitle = findViewById(R.ViewIds.tv_subtitle_premium_actived);
        premiumUrlLink = findViewById(R.ViewIds.tv_url_premium_actived);

        // text configuration
        tvStraightPrice.setPaintFlags(tvStraightPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // price has not been assigned yet at this point; getData's response handler sets it and
        // rewrites this text with the server value.
        boldPrice.setText(Locales.moneyNoFraction(this.price));
        subTrxTitle1.setText("Transaksi Pulsa, E-Money, & Voucher Game");
        subTrxTitle2.setText("Transaksi Pembayaran Tagihan (PLN, PDAM, dll)");
        subTrxTitle3.setText("Transaksi Pembelian Tiket Kereta & Pesawat");

        // click listener
        upgradeButton.setOnClickListener(this);

        // loadUpgradePremium fills the benefit texts and notice, and getData fills the progress
        // rings and price; each writes its views from its own callback.
        loadUpgradePremium();

        getData();
    }

    /**
     * Requests the merchant's access rights from login/privileges as unencrypted JSON with no
     * progress indicator. On success it stores data.hak_akses, or Privilege.getLimitedPrivilege()
     * when that is absent, as prop:app:privilege. It then stores getUpgradeCode() as
     * prop:app:level only if the privilege store passes y as true. showInfoDialog is called right
     * after the store is requested, not from its callback, so the dialog does not wait for the
     * store result. A non-OK response does nothing.
     */
    private void loadPrivileges(){
        BaseMessage req = new APIMessageWrapper();

        String destination = "login/privileges";

        req.setItem("id", appSession.retrieve("prop:app:merchantid"));
        req.setItem("action", "akses");
        req.setItem("via", "BBVIUITUBP");
        req.setItem("appid", "lorneto");
        req.setItem("app_id", "SPEEDCASH");
        req.setItem("uuid", Device.getDeviceUUID(this));
        req.setItem("version_code", 291);
        req.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, destination);
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setRequest_method("POST");
        composer.setIs_encrypted(false);
        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            // once the privilege is stored, store the new level as well
            private void onPrivilegeStored(int x, Boolean y) {
                // When y is false the stored level is left unchanged.
                if (y) {
                    appSession.storeSync("prop:app:level", getUpgradeCode(), (i, j) -> {
                        // just a callback after store level to session storage
                    });
                }
            }

            @Override
            public void preProcess() { }

            @Override
            public void backgroundProcess(long total, long progress, boolean onFinish) { }

            @Override
            public void afterProcess(BaseMessage msg) {
                APIMessageWrapper res = new APIMessageWrapper(msg);
                if (res.isOK()) {
                    // Var.toHashMap turns the data item into a map, so hak_akses is read by key.
                    Map data = Var.toHashMap(res.getItem("data"));
                    appSession.storeSync("prop:app:privilege",
                            Var.toString(data.get("hak_akses"), Privilege.getLimitedPrivilege()),
                            (x, y) -> onPrivilegeStored(x, y));

                    showInfoDialog();
                }
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(req);
        sender.execute();
    }

    /**
     * Loads upgrade info with a form-encoded GET that carries the device UUID, merchant id and
     * current level. The first element of the response data supplies the price and two lists.
     * trx_cycle gives the target count per product type, and detail_transaksi gives a counter and
     * cycle per type. Three types are shown, matched case-insensitively: pulsa, ubp and tiket,
     * each feeding one progress ring and one title.
     */
    private void getData() {
        String destination = "ro/customer/upgrade_info_v2";
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, destination);
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_show_progress(false);
        composer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        composer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("level", appSession.retrieve("prop:app:level"));
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", Integer.valueOf(291));
        composer.addMessage("version_name", "2.0.6");

        composer.setMessageProcess(new MessageProcess() {
            // the free upgrade only reloads the privileges once confirmed
            private void onFreeUpgradeConfirmed(int x, Boolean y) {
                // y carries the confirmation answer; declining leaves the screen unchanged.
                if (y) {
                    loadPrivileges();
                }
            }

            @Override
            public void preProcess() { }

            @Override
            public void backgroundProcess(long l, long i, boolean b) { }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                APIMessageWrapper wrapper = new APIMessageWrapper(baseMessage);
                ArrayList<DataDetailTransaksi> arrayList = new ArrayList<>();
                ArrayList<DataDetailCycle> arrayList2 = new ArrayList<>();

                if (wrapper.isOK()){
                    // Only the first element of the data list is read.
                    Map<String, Object> map = (Map<String, Object>) wrapper.getData().get(0);
                    price = Var.toString(map.get("price"), "");

                    ArrayList<HashMap> detailTransactions = Var.toArrayList(map.get("detail_transaksi"));
                    ArrayList<HashMap> cyclings = Var.toArrayList(map.get("trx_cycle"));

                    // A row missing type_produk or cycle gets empty strings, so it matches none of
                    // the type checks below.
                    for (HashMap cycle : cyclings) {
                        DataDetailCycle data = new DataDetailCycle();

                        data.setDetail_type_produk(Var.toString(cycle.get("type_produk"), ""));
                        data.setDetail_cycles(Var.toString(cycle.get("cycle"), ""));

                        arrayList2.add(data);
                    }

                    for (HashMap x : detailTransactions) {
                        DataDetailTransaksi data = new DataDetailTransaksi();

                        data.setDetail_type_produk(Var.toString(x.get("type_produk"), ""));
                        data.setDetail_counters(Var.toString(x.get("counter"), ""));
                        data.setDetail_cycles(Var.toString(x.get("cycle"), ""));
                        arrayList.add(data);
                    }

                    // These fallbacks read 0/<cycle>; for example, a pulsa cycle of 10 gives
                    // "0/10". They are shown only when detail_transaksi has no row for that type,
                    // and when several rows share a type the last one wins.
                    String textCycle1 = "", textCycle2 = "", textCycle3= "";
                    for (int j = 0; j < arrayList2.size(); j++){
                        if (arrayList2.get(j).getDetail_type_produk() != null){
                            if (arrayList2.get(j).getDetail_type_produk().equalsIgnoreCase("pulsa")) {
                                textCycle1 = String.format(Locale.getDefault(), "%1$s/%2$s" ,0, arrayList2.get(j).getDetail_cycles());
                            }
                            if (arrayList2.get(j).getDetail_type_produk().equalsIgnoreCase("ubp")) {
                                textCycle2 = String.format(Locale.getDefault(), "%1$s/%2$s" ,0,arrayList2.get(j).getDetail_cycles());
                            }
                            if (arrayList2.get(j).getDetail_type_produk().equalsIgnoreCase("tiket")) {
                                textCycle3 = String.format(Locale.getDefault(), "%1$s/%2$s" ,0,arrayList2.get(j).getDetail_cycles());
                            }
                        }
                    }

                    int progress1 = 0 , progress2 = 0 , progress3 = 0;
                    String dataTitle1 = "", dataTitle2 = "", dataTitle3 = "";

                    // For a matching row, progress is counter/cycle*100 truncated to int and
                    // capped at 100, and the title shows the counter, capped at cycle, over cycle.
                    // Example: counter 3 and cycle 10 give 30 and "3/10"; counter 12 and cycle 10
                    // give 100 and "10/10". A cycle converting to 0 makes the double quotient
                    // infinite, which casts to Integer.MAX_VALUE and caps to 100, or NaN with a 0
                    // counter, which casts to 0. Later rows of the same type overwrite earlier
                    // ones.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if(arrayList.get(i).getDetail_type_produk() != null){
                            if (arrayList.get(i).getDetail_type_produk() != null
                                    && arrayList.get(i).getDetail_type_produk().equalsIgnoreCase("pulsa")){

                                progress1 = Math.min((int)(Var.toDouble(arrayList.get(i).getDetail_counters() , 0.00) / Var.toDouble(arrayList.get(i).getDetail_cycles() , 0.00) * 100), 100);
                                dataTitle1 = String.format(Locale.getDefault() , "%1$s/%2$s"  ,Math.min(Var.toInt(arrayList.get(i).getDetail_counters() , 0) , Var.toInt(arrayList.get(i).getDetail_cycles() , 0) ), arrayList.get(i).getDetail_cycles());

                            }
                            if (arrayList.get(i).getDetail_type_produk() != null
                                    && arrayList.get(i).getDetail_type_produk().equalsIgnoreCase("ubp")){

                                progress2 = Math.min((int)(Var.toDouble(arrayList.get(i).getDetail_counters() , 0.00) / Var.toDouble(arrayList.get(i).getDetail_cycles() , 0.00) * 100) , 100);
                                dataTitle2 = String.format(Locale.getDefault() , "%1$s/%2$s"  ,Math.min(Var.toInt(arrayList.get(i).getDetail_counters() , 0) , Var.toInt(arrayList.get(i).getDetail_cycles() , 0) )  , arrayList.get(i).getDetail_cycles());

                            }
                            if (arrayList.get(i).getDetail_type_produk() != null
                                    && arrayList.get(i).getDetail_type_produk().equalsIgnoreCase("tiket")){

                                progress3 = Math.min((int)(Var.toDouble(arrayList.get(i).getDetail_counters() , 0.00) / Var.toDouble(arrayList.get(i).getDetail_cycles() , 0.00) * 100) , 100);
                                dataTitle3 = String.format(Locale.getDefault() , "%1$s/%2$s" , Math.min(Var.toInt(arrayList.get(i).getDetail_counters() , 0) ,Var.toInt(arrayList.get(i).getDetail_cycles() , 0) ), arrayList.get(i).getDetail_cycles());

                            }
                        }
                    }

                    // A type with no transaction row keeps progress 0.
                    progressBar1.setProgress(progress1);
                    progressBar2.setProgress(progress2);
                    progressBar3.setProgress(progress3);

                    // An empty computed title falls back to the 0/<cycle> text; a type in neither
                    // list shows a blank title.
                    trxTitle1.setText(dataTitle1.isEmpty() ? textCycle1 : dataTitle1);
                    trxTitle2.setText(dataTitle2.isEmpty() ? textCycle2 : dataTitle2);
                    trxTitle3.setText(dataTitle3.isEmpty() ? textCycle3 : dataTitle3);
                    boldPrice.setText(Locales.moneyNoFraction(price));

                    // Reaching the cycle in any single category is enough. The paid upgrade
                    // button, info button and divider are hidden, and the free upgrade button
                    // appears; it asks for confirmation before reloading privileges.
                    if (progress1 >= 100 || progress2 >=100 || progress3 >= 100) {
                        infoTrxButton.setVisibility(View.GONE);
                        findViewById(R.ViewIds.button_divider).setVisibility(View.GONE);
                        upgradeButton.setVisibility(View.GONE);

                        TextView freeUpgradeButton = (TextView) findViewById(R.ViewIds.tv_btn_upgrade_free);
                        freeUpgradeButton.setVisibility(View.VISIBLE);
                        freeUpgradeButton.setOnClickListener(v -> Affinity.confirm(NewUpgradeActivity.this, "Konfirmasi",
                                "Apakah Anda yakin ingin melakukan upgrade ?", (x, y) -> onFreeUpgradeConfirmed(x, y)));
                    }

                } else {
                    // Response code 02 reloads the premium content and returns without a message;
                    // any other failure shows the server description.
                    if (wrapper.getResponse_code().equals("02")) {
                        loadUpgradePremium();
                        return;
                    }
                    Affinity.info(NewUpgradeActivity.this, false, wrapper.getResponse_description());
                }
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.execute();
    }

    /**
     * Handles the ids this screen registered, and passes every other id to BaseActivity's onClick.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.ViewIds.tv_btn_upgrade_cepat) {
            // The paid upgrade runs only after the user confirms; onUpgradeConfirmed checks the
            // answer before calling doUpgrade.
            Affinity.confirm(this, "Konfirmasi", "Apakah Anda yakin ingin melakukan upgrade ?", (x, y) -> onUpgradeConfirmed(x,y));
        } else if (v.getId() == R.ViewIds.cv_lihat_detail) {
            openDetailUrl();
        } else if (v.getId() == R.ViewIds.cv_lihat_voucher) {
            Affinity.launch(this, RewardPointActivity.class);
        } else if (v.getId() == R.ViewIds.line_info_premium) {
            // FromReservation is "1" here and "0" from the dialog's back-home row; Affinity.purge
            // receives it together with BottomNavigationActivity.
            Bundle bundle = new Bundle();
            bundle.putString("FromReservation", "1");
            Affinity.purge(this, BottomNavigationActivity.class, bundle);
        } else if (v.getId() == R.ViewIds.upgrade_browse_btn) {
            openDetailUrl();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Bound to the info dialog's back-home row; returns to BottomNavigationActivity with
     * FromReservation set to "0".
     */
    public final void onBackHomeClicked(View v)  {
        Bundle bundle = new Bundle();
        bundle.putString("FromReservation", "0");
        Affinity.purge(this, BottomNavigationActivity.class, bundle);
    }

    /**
     * Runs on every dismissal of the info dialog, so the benefit texts and visible sections are
     * rebuilt against the level then in the session.
     */
    public final void onInfoDialogDismissed(DialogInterface dialog) {
        // load premium status
        loadUpgradePremium();
    }

    private void onUpgradeConfirmed(int x, Boolean y) {
        if (y) {
            doUpgrade();
        }
    }

    /**
     * Sends the paid upgrade as a credentialed JSON POST with a progress indicator. It uses the
     * stored merchant id, PIN and token, with getUpgradeCode() as additional data at index 0. On
     * success the setting_menu include is stored as prop:app:privilege, and the level is stored
     * once that store succeeds. loadPrivileges then writes the privilege set again and opens the
     * info dialog. On failure the response's message description is shown.
     */
    public final void doUpgrade() {
        String dest = "";
        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP, dest);
        mc.setIs_credential(true);
        mc.setIs_show_progress(true);
        mc.setRequest_method("POST");
        mc.setData_type(MessageComposer.FORMAT_JSON);


        String id = appSession.retrieve("prop:app:merchantid");
        String pin = appSession.retrieve("prop:app:merchantpin");
        String token = appSession.retrieve("prop:app:token");

        UpgradeMessage message = new UpgradeMessage(id, pin, token);
        message.setAdditional_dataValue(0, getUpgradeCode());
        message.setDoUpgrade(true);

        mc.setMessageProcess(new MessageProcess() {
            // once the privilege is stored, store the new level as well
            private void onPrivilegeStored(int x, Boolean y) {
                if (y) {
                    appSession.storeSync("prop:app:level", getUpgradeCode(), (i, j) -> {
                        // just a callback after store level to session storage
                    });
                }
            }

            @Override
            public void preProcess() {}

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {}

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // The raw response is rewrapped as UpgradeMessage so that isOK and
                // getValueFromIncludes can read it.
                UpgradeMessage response = new UpgradeMessage(baseMessage);
                if (response.isOK()) {
                    appSession.storeSync("prop:app:privilege",
                            response.getValueFromIncludes("setting_menu"),
                            (x, y) -> onPrivilegeStored(x, y));
                    loadPrivileges();
                } else {
                    Affinity.info(NewUpgradeActivity.this, false, response.getMessageDescription());
                }
            }
        });

        MessageSender sender = new MessageSender(this, mc);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * SpeedCash builds use "102" and every other variant uses "103". doUpgrade sends this code,
     * and both success paths store it as prop:app:level.
     */
    private String getUpgradeCode() {
        return Variant.isSpeedCash() ? "102" : "103";
    }

    // fetch the benefit texts and the premium notice
    public final void loadUpgradePremium() {
        // These are two separate fetches: fetchUpgradePremium2 feeds applyPremiumContent and
        // fetchUpgradePremium feeds applyPremiumNotice. This runs from onCreate, after a 02
        // response in getData, and on each info dialog dismissal.
        ApiConfig.fetchUpgradePremium2(this, (x, y) -> applyPremiumContent(x, y));
        ApiConfig.fetchUpgradePremium(this, (x, y) -> applyPremiumNotice(x , y));
    }

    /**
     * Parses s as JSON and fills the benefit title and three HTML-rendered subtitles. s must be
     * non-null because isEmpty is called on it directly, and the body is skipped only when s is
     * empty and also converts to "null". When isPremiumUser is true, it uses the
     * label_keuntungan_personal_* texts and shows the progress rings, upgrade buttons and browse
     * button. Otherwise it uses label_keuntungan_premium_* and shows the detail card instead.
     */
    @SuppressLint("SetTextI18n")
    public final void applyPremiumContent(int i, String s) {
        String content = Var.toString(s , "null");
        boolean isEmpty = s.isEmpty();
        if (!content.equalsIgnoreCase("null") || (!isEmpty)) {

            Map response = Mapper.jsonToMap(s);

            boolean status = isPremiumUser();

            if (status) {
                benefitTitle.setText(getString(R.string.upgrade_premium_fitur_title));
                String personal1 = Var.toString(response.get("label_keuntungan_personal_1"), "");
                String personal2 = Var.toString(response.get("label_keuntungan_personal_2"), "");
                String personal3 = Var.toString(response.get("label_keuntungan_personal_3"), "");

                subtitle1.setText(Compat.Html_fromHtml(personal1));
                subtitle2.setText(Compat.Html_fromHtml(personal2));
                subtitle3.setText(Compat.Html_fromHtml(personal3));

                progressContainer.setVisibility(View.VISIBLE);
                upgradeContainer.setVisibility(View.VISIBLE);

                detailView.setVisibility(View.GONE);
                browseButton.setVisibility(View.VISIBLE);

            } else {
                benefitTitle.setText("NIKMATI KEUNTUNGAN BERIKUT");
                String premium1 = Var.toString(response.get("label_keuntungan_premium_1"), "");
                String premium2 = Var.toString(response.get("label_keuntungan_premium_2"), "");
                String premium3 = Var.toString(response.get("label_keuntungan_premium_3"), "");

                subtitle1.setText(Compat.Html_fromHtml(premium1));
                subtitle2.setText(Compat.Html_fromHtml(premium2));
                subtitle3.setText(Compat.Html_fromHtml(premium3));

                // A missing value defaults to 0, which hides the voucher card; only exactly 1
                // shows it.
                int coin = Var.toInt(response.get("is_enable_voucher_cta"), 0);
                if (coin == 1) {
                    voucherView.setVisibility(View.VISIBLE);
                } else {
                    voucherView.setVisibility(View.GONE);
                }

                progressContainer.setVisibility(View.GONE);
                upgradeContainer.setVisibility(View.GONE);

                detailView.setVisibility(View.VISIBLE);
                browseButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens url in OpenWebViewActivity when y is true, and otherwise hands it to
     * Affinity.open_url; y comes from Affinity.isInternalUrl.
     */
    public final void openLinkFromCallback(String url, View v, int x, Boolean y) {
        if (y) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);

            Intent i = new Intent(v.getContext(), OpenWebViewActivity.class);
            i.putExtras(bundle);
            startActivity(i);
        } else {
            Affinity.open_url(v.getContext(), url);
        }
    }

    /**
     * Affinity.isInternalUrl classifies the link first, so the choice between in-app and external
     * opening is made in its callback.
     */
    public final void onPremiumLinkClicked(String url, View v){
        Affinity.isInternalUrl(v.getContext(), url, (x, y) -> openLinkFromCallback(url, v, x, y));
    }

    /**
     * Parses the notice JSON into the activated title, the content, an optional url_link_1 shown
     * as a clickable link, and url_link_2 kept in detailUrl. It uses the same null and empty guard
     * on s as applyPremiumContent.
     */
    public final void applyPremiumNotice(int i, String s) {

        String content = Var.toString(s , "null");
        boolean isEmpty = s.isEmpty();
        if (!content.equalsIgnoreCase("null") || (!isEmpty)) {

            new StringBuilder().append("do_callback: ").append(s);

            Map response = Mapper.jsonToMap(s);
            String apaTitle = Var.toString(response.get("title"), "");
            String lalaSubtitle = Var.toString(response.get("content"), "");
            String urlLink1 = Var.toString(response.get("url_link_1"), "");

            // detailUrl is read later by openDetailUrl and openDetailPage when the detail card or
            // browse button is clicked.
            detailUrl = Var.toString(response.get("url_link_2"), "");

            premiumActivatedTitle.setText(apaTitle);
            premiumActivatedSubtitle.setText(lalaSubtitle);

            // Without a first link, premiumActivatedTitle is hidden and premiumUrlLink keeps its
            // current visibility.
            if (!urlLink1.isEmpty()){
                premiumUrlLink.setVisibility(View.VISIBLE);
                premiumUrlLink.setOnClickListener(v -> onPremiumLinkClicked(urlLink1, v));
            } else {
                premiumActivatedTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the same internal/external split as openLinkFromCallback, but for detailUrl and with
     * the web view titled "Info Akun Premium"; a null or empty detailUrl becomes an empty string.
     */
    public final void openDetailPage(int x, Boolean y) {

        if (y) {
            Bundle bundle = new Bundle();
            String url = detailUrl != null && !detailUrl.isEmpty() ? detailUrl : "" ;
            bundle.putString("url", url);
            bundle.putString("title", "Info Akun Premium");
            Intent i = new Intent(this, OpenWebViewActivity.class);
            i.putExtras(bundle);
            startActivity(i);
        } else {
            String url = detailUrl != null && !detailUrl.isEmpty() ? detailUrl : "" ;
            Affinity.open_url(this, url);
        }
    }

    /**
     * Shared by the detail card and the browse button; the opening mode is chosen in
     * openDetailPage from isInternalUrl's answer.
     */
    public final void openDetailUrl() {
        String urlQuery = detailUrl != null && !detailUrl.isEmpty() ? detailUrl : "";
        Affinity.isInternalUrl(this, urlQuery, (i, j) -> openDetailPage(i, j));
    }

    /**
     * Level "101" counts for every variant, while "102" counts only when the build is not
     * SpeedCash. Example: a SpeedCash user at level "102" gets false.
     */
    public final boolean isPremiumUser() {
        String level = appSession.retrieve("prop:app:level");
        return (level.equals("101") || (!Variant.isSpeedCash() && level.equals("102")));
    }


    /**
     * Inflates widget_info_upgrade into an AlertDialog with a transparent window background (color
     * 0). The back-home row and close icon are looked up after show(), once the dialog holds its
     * content.
     */
    public final void showInfoDialog() {

        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.widget_info_upgrade, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        // requireNonNull throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.show();

        LinearLayout buttonBackHome = alertDialog.findViewById(R.ViewIds.line_info_back_home);
        ImageView btnClose = alertDialog.findViewById(R.ViewIds.iv_close_upgrade);

        buttonBackHome.setOnClickListener(this::onBackHomeClicked);
        btnClose.setOnClickListener(v -> dismissDialog(alertDialog, v));

        // Any dismissal, including one from the close icon, reaches onInfoDialogDismissed.
        alertDialog.setOnDismissListener((dialog) -> onInfoDialogDismissed(dialog));
    }

    /**
     * Static helper for the close icon; the clicked view is not used.
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The layout this screen supplies to BaseActivity.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_upgrade1;
    }
}
