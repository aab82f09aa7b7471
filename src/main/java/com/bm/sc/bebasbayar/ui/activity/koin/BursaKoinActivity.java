/*
 * Runs a coin exchange screen that shows the merchant's black and blue coin balances and lists
 * offers for each coin type in two recyclers, switched by a radio group. Tapping an offer opens a
 * bottom sheet that sends a JUALKOIN transaction. Each server call is built as a message and
 * handed to a MessageSender. Its reply arrives later in afterProcess, which updates views or
 * adapters only when the response is OK. An auto-sell switch follows a server status flag:
 * loadKoinStatus reads the flag and sets the switch, while user taps go through an info sheet and
 * updateKoinStatus. The fields skipNextCheck, koinState and appBarCollapsed carry state between
 * these callbacks and listeners.
 */
package com.bm.sc.bebasbayar.ui.activity.koin;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.KoinEntity;
import com.bm.sc.bebasbayar.adapter.list.KoinBursaAdapter;
import com.bm.sc.bebasbayar.adapter.list.KoinBursaBlueAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.MPMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.RepaymentBursaCoinMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Acts as its own click listener, tab listener and callback for both list adapters, so every user
 * action comes back into the methods of this activity.
 */
public class BursaKoinActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, KoinBursaAdapter.Callback, KoinBursaBlueAdapter.Callback{

    public ImageView photoImage, avatarIcon;
    public TextView blackCoinText, blueCoinText;
    public RecyclerView blackRecycler, blueRecycler;
    public KoinBursaAdapter blackAdapter;
    public KoinBursaBlueAdapter blueAdapter;
    /**
     * Last auto-sell state passed to setKoinState; null until loadKoinStatus or an auto-sell sheet
     * button sets it, and read by toggleKoinState after a status update succeeds.
     */
    public KoinState koinState;
    public Switch autoSellSwitch;
    /**
     * Raw status string from koin/status; loadKoinStatus treats "1" as auto-sell on and any other
     * value as off.
     */
    public String merchantStatus;

    /**
     * Set to true by loadKoinStatus after it changes the switch from code, and cleared by the next
     * switch tap or by either auto-sell sheet button.
     */
    public boolean skipNextCheck = false;
    /**
     * True once the app bar has scrolled through its full range; both list scroll listeners read
     * it to decide whether to jump back to the top.
     */
    public boolean appBarCollapsed = false;
    /**
     * Tracks whether the window is attached, so loadPhotoImage starts a Glide load into photoImage
     * only while it is.
     */
    public boolean attached = false;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_bursa_koin;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }


    /**
     * Both adapter callbacks open the same buy sheet; the entity's coin type decides which amount
     * and icon the sheet shows.
     */
    @Override
    public void onClickData(int position, KoinEntity entity) {
        showBuyDialog(entity);
    }

    @Override
    public void onClickDatas(int position, KoinEntity entity) {
        showBuyDialog(entity);
    }

    @Override
    public void onClickPhoto(KoinEntity entity, ImageView imageView) {
        // Opens the offer owner's photo in a popup, keyed by the outlet id and using the sc_image
        // entry of the url config.
        Imagery.popupImageview(this, configSession.retrieveMap("prop:conf:url", "sc_image"), Var.toString(entity.getId_outlet(), ""), Var.toString(entity.getNama_pemilik(), ""), Var.toString(entity.getNama_pemilik(), ""), false);
    }

    @Override
    public void onClickPhotos(KoinEntity entity, ImageView imageView) {
        Imagery.popupImageview(this, configSession.retrieveMap("prop:conf:url", "sc_image"), Var.toString(entity.getId_outlet(), ""), Var.toString(entity.getNama_pemilik(), ""), Var.toString(entity.getNama_pemilik(), ""), false);
    }

    @Override
    public void onCheckedChanged(RadioGroup Id, int i) {
        // Each tab change shows one recycler, hides the other and fetches that list again from the
        // server, so switching tabs always shows fresh rows; ids other than the two tabs are
        // ignored.
        if (i == R.id.bursa_koin_black) {
            blackRecycler.setVisibility(View.VISIBLE);
            blueRecycler.setVisibility(View.GONE);
            loadBlackBursaList();
        } else if (i == R.id.bursa_koin_blue) {
            blackRecycler.setVisibility(View.GONE);
            blueRecycler.setVisibility(View.VISIBLE);
            loadBlueBursaList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar is hidden; the layout's own iv_back view handles back navigation under the
        // transparent status bar set next.
        if (this.getToolbar()!=null){
            this.getToolbar().setVisibility(View.GONE);
        }
        Compat.setTransparantStatusBar(this);

        avatarIcon = (ImageView) findViewById(R.id.bb_ava_icon);
        photoImage = (ImageView) findViewById(R.id.iv_image_bursa_koin);
        blackCoinText = (TextView) findViewById(R.id.tv_koin_black);
        blueCoinText = (TextView) findViewById(R.id.tv_koin_biru);
        findViewById(R.id.tv_btn_penjualan_saya).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        blackRecycler = findViewById(R.id.rv_bursa_koin);
        blackAdapter = new KoinBursaAdapter(this);
        LinearLayoutManager LinearLayout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        blackRecycler.setLayoutManager(LinearLayout);
        blackRecycler.setNestedScrollingEnabled(false);
        blackAdapter.setCallback(this);
        blackRecycler.setAdapter(blackAdapter);
        // While the app bar is not fully collapsed, any scroll sends the list back to position 0,
        // so the list only scrolls freely once the bar has collapsed.
        blackRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!appBarCollapsed) {
                    int ll = blackRecycler.getChildCount();
                    if (ll >= 0)
                        blackRecycler.scrollToPosition(0);
                }
            }
        });

        blueRecycler=findViewById(R.id.rv_bursa_koin_blue);
        blueAdapter=new KoinBursaBlueAdapter(this);
        LinearLayoutManager LinearLayout2=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        blueRecycler.setLayoutManager(LinearLayout2);
        blueRecycler.setNestedScrollingEnabled(false);
        blueAdapter.setCallback(this);
        blueRecycler.setAdapter(blueAdapter);
        blueRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This listener snaps the blue list, under the same expanded-bar rule.
                if (!appBarCollapsed) {
                    int ll = blueRecycler.getChildCount();
                    if (ll >= 0)
                        blueRecycler.scrollToPosition(0);
                }
                }
        });

        // TAB LAYOUT
        RadioGroup test = findViewById(R.id.rg_bursa_koin_group);
        // Tab switching is driven by this activity's onCheckedChanged.
        test.setOnCheckedChangeListener(this);

        // Only the black list is fetched at start; the blue list is first fetched when its tab is
        // checked. onResume runs right after onCreate and repeats the summary, status and avatar
        // loads, so on first start those requests go out twice.
        loadKoinSummary();
        loadBlackBursaList();
        loadKoinStatus();
        Imagery.getPhotoProfile(this, configSession.retrieveMap("prop:conf:url", "sc_image"), appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:ownername"), appSession.retrieve("prop:app:merchantname"), avatarIcon);
        loadBursaImage();

        autoSellSwitch = findViewById(R.id.sw_jual_otomatis);
        // A click listener is used rather than a checked-change listener, so setChecked calls made
        // from code in loadKoinStatus and the sheet buttons never reach onClick. The app bar
        // offset listener that follows keeps appBarCollapsed current.
        autoSellSwitch.setOnClickListener(this);
        ((AppBarLayout) findViewById(R.id.app_bar)).addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Loads the header image through Glide with a loading placeholder, an error drawable and
     * center crop. A url that reads "null" in any letter case, or is empty, is skipped, and
     * nothing loads unless the window is attached. Glide is given the application context, so the
     * request is not tied to this activity's lifecycle.
     */
    public final void loadPhotoImage(int id_outlet, String url) {
        if ((!Var.toString(url, "null").equalsIgnoreCase("null") && !url.isEmpty()))
            if (attached)
                Glide.with(getApplicationContext())
                        .load(url)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bb_info_loading_image)
                                .error(R.drawable.bb_info_error_image)
                                .centerCrop())
                        .into(photoImage);
    }

    public final void loadBursaImage() {
        // Asks ApiConfig.fetchBursaKoin for the header image and forwards the outlet id and url it
        // reports to loadPhotoImage.
        ApiConfig.fetchBursaKoin(this, (id_outlet, url) -> loadPhotoImage(id_outlet, url));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Balances and the auto-sell state are refreshed each time the screen returns, for example
        // after coming back from PenjualanKoinActivity; the offer lists are not reloaded here.
        loadKoinSummary();
        loadKoinStatus();
        Imagery.getPhotoProfile(this, configSession.retrieveMap("prop:conf:url", "sc_image"), appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:ownername"), appSession.retrieve("prop:app:merchantname"), avatarIcon);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_penjualan_saya) {
            Affinity.launch(this, PenjualanKoinActivity.class);
        } else if (v.getId() == R.id.sw_jual_otomatis) {
            // The switch has already toggled when onClick runs, so isChecked gives the new state.
            // Traced: checked with skipNextCheck true clears the flag and then shows the info
            // sheet; checked with the flag false also shows the sheet; unchecked, in either
            // branch, sends status "0" and keeps the switch off. Turning auto-sell on always goes
            // through the sheet, and turning it off updates the server at once.
            if (autoSellSwitch.isChecked() && skipNextCheck) {
                skipNextCheck = false;
                if (autoSellSwitch.isChecked() && !skipNextCheck)
                    showAutoSellInfoDialog();
            }
            else {
                if (autoSellSwitch.isChecked() && !skipNextCheck)
                    showAutoSellInfoDialog();
                else {
                    updateKoinStatus("0");
                    autoSellSwitch.setChecked(false);
                }
            }
        } else if (v.getId() == R.id.iv_back) {
            this.onBackPressed();
        } else {
            // Other views fall through to BaseActivity's click handling.
            super.onClick(v);
        }
    }

    /**
     * Shows a bottom sheet with the offer owner's photo and name, the coin amount for the offer's
     * type and the price formatted without fractions; its buy button calls onBuyConfirmed.
     */
    public final void showBuyDialog(KoinEntity entity) {
        View contentView;
        int height;

        contentView = LayoutInflater.from(this).inflate(R.layout.widget_beli_bursa_koin, null, false);
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(contentView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(height)
                .setOnDismissListener(dialog1 -> onBuyDialogDismissed(dialog1))
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();
        dialog.show();
        View trx = dialog.getHolderView();
        ImageView photo = trx.findViewById(R.id.iv_image_bursa_koin);
        ImageView type = trx.findViewById(R.id.iv_type_bursa_koin);
        TextView surname = trx.findViewById(R.id.tv_surname_bursa);
        TextView coinAmount = trx.findViewById(R.id.tv_koin_bursa);
        TextView price = trx.findViewById(R.id.tv_harga_koin_beli);

        Imagery.getPhotoProfile(this, configSession.retrieveMap("prop:conf:url", "sc_image"), Var.toString(entity.getId_outlet(), ""), Var.toString(entity.getNama_pemilik(), ""), Var.toString(entity.getNama_pemilik(), ""), photo);
        surname.setText(Var.toString(entity.getNama_pemilik(), ""));
        // Any type other than "black" is shown as blue. The list loaders always set the type to
        // "black" or "blue", so their entities give a non-null value here.
        if (entity.getTipe_koin().equals("black")) {
            coinAmount.setText(Var.toString(entity.getKoinBlack(), ""));
            type.setImageResource(R.drawable.ic_koin_biasa);
        } else {
            coinAmount.setText(Var.toString(entity.getKoinBlue(), ""));
            type.setImageResource(R.drawable.ic_blue_koin);
        }
        price.setText(Locales.moneyNoFraction(Var.toString(entity.getHargaKoin(), "")));

        // The lambda captures the tapped entity, so the request sends that offer even if the list
        // is reloaded while the sheet is open.
        trx.findViewById(R.id.tv_btn_beli_bursa_koin).setOnClickListener(view -> onBuyConfirmed(entity, dialog, view));
    }

    public final String formatMoney(int target) {
        // Multiplying by 1.0 widens the int to a double before Locales.money applies the #,###,###
        // grouping pattern.
        return Locales.money((target * 1.0), "#,###,###", "");
    }

    public final void onBuyConfirmed(KoinEntity entity, DialogPlus dialog, View view) {
        // Sends the sale request and closes the sheet at once. The outcome arrives later from
        // sellCoin's callback, as the exchange info dialog or an info message.
        sellCoin(entity);
        dialog.dismiss();
    }

    public static void onBuyDialogDismissed(DialogPlus plus) {

    }

    public final void loadBlackBursaList() {
        // Fetches koin/list_bursa_black as a form-encoded GET without a progress display. The
        // request carries the merchant id, the device UUID and the fixed app and version fields
        // that the other API calls here also send.
        BaseMessage req = new APIMessageWrapper();
        req.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        req.setItem("via", "BBVIUITUBP");
        req.setItem("appid", "YOUR_APPID");
        req.setItem("app_id", "YOUR_APP_ID");
        req.setItem("uuid", Device.getDeviceUUID(this));
        req.setItem("version_code", 291);
        req.setItem("version_name", "2.0.6");

        MessageComposer parser = new MessageComposer(MessageComposer.TO_API, "koin/list_bursa_black");
        parser.setRequest_method("GET");
        parser.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        parser.setIs_show_progress(false);
        parser.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long max, long progress, boolean isForeground) {

            }

            @Override
            public void afterProcess(BaseMessage pesanJson) {
                APIMessageWrapper res = new APIMessageWrapper(pesanJson);
                ArrayList<KoinEntity> listEntity = new ArrayList<>();
                // Only an OK response replaces the adapter's list, so a failure leaves the rows
                // already shown, while an OK response with no rows empties it.
                if (res.isOK()) {
                    ArrayList<HashMap<String, Object>> mapData = Var.toArrayList(res.getData());
                    for (HashMap<String, Object> data : mapData) {
                        KoinEntity entity = new KoinEntity();
                        entity.setId_outlet(Var.toString(data.get("id_outlet"), ""));
                        entity.setNama_pemilik(Var.toString(data.get("nama_pemilik"), ""));
                        entity.setTipe_koin("black");
                        // Price and coin count are read as doubles and cast to int, so a value of
                        // 12.9 becomes 12 and a missing value falls back to the 0 default.
                        entity.setHargaKoin((int) Var.toDouble(data.get("total_harga"), 0));
                        entity.setKoinBlack((int) Var.toDouble(data.get("koin"), 0));
                        listEntity.add(entity);
                    }
                    blackAdapter.updateList(listEntity);
                }
            }
        });
        MessageSender proses = new MessageSender(this, parser);
        proses.setRequestMessage(req);
        proses.execute();
    }

    public final void loadBlueBursaList() {
        // Same request and parsing as loadBlackBursaList, against koin/list_bursa_blue. Entities
        // are typed "blue" and the count goes into the blue field, which the buy sheet and
        // sellCoin read for that type.
        BaseMessage req = new APIMessageWrapper();
        req.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        req.setItem("via", "BBVIUITUBP");
        req.setItem("appid", "YOUR_APPID");
        req.setItem("app_id", "YOUR_APP_ID");
        req.setItem("uuid", Device.getDeviceUUID(this));
        req.setItem("version_code", 291);
        req.setItem("version_name", "2.0.6");

        MessageComposer parser = new MessageComposer(MessageComposer.TO_API, "koin/list_bursa_blue");
        parser.setRequest_method("GET");
        parser.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        parser.setIs_show_progress(false);
        parser.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long max, long progress, boolean isForeground) {

            }

            @Override
            public void afterProcess(BaseMessage pesanJson) {
                APIMessageWrapper res = new APIMessageWrapper(pesanJson);
                ArrayList<KoinEntity> listEntity = new ArrayList<>();
                if (res.isOK()) {
                    ArrayList<HashMap<String, Object>> mapData = Var.toArrayList(res.getData());
                    for (HashMap<String, Object> data : mapData) {
                        KoinEntity entity = new KoinEntity();
                        entity.setId_outlet(Var.toString(data.get("id_outlet"), ""));
                        entity.setNama_pemilik(Var.toString(data.get("nama_pemilik"), ""));
                        entity.setTipe_koin("blue");
                        entity.setHargaKoin((int) Var.toDouble(data.get("total_harga"), 0));
                        entity.setKoinBlue((int) Var.toDouble(data.get("koin"), 0));
                        listEntity.add(entity);
                    }
                    blueAdapter.updateList(listEntity);
                }
            }
        });
        MessageSender proses = new MessageSender(this, parser);
        proses.setRequestMessage(req);
        proses.execute();
    }

    public final void loadKoinSummary() {
        // Requests balances from ro/affiliate/koin on the TO_MP_ALT target. Its fields are added
        // straight to the composer instead of being set on a separate request message.
        MessageComposer m = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/affiliate/koin");
        m.setRequest_method("GET");
        m.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        m.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        m.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        m.addMessage("via", "BBVIUITUBP");
        m.addMessage("app_id", "YOUR_APP_ID");
        m.addMessage("appid", "YOUR_APPID");
        m.addMessage("uuid", Device.getDeviceUUID(this));
        m.addMessage("version_code", 291);
        m.addMessage("version_name", "2.0.6");
        m.setIs_show_progress(false);
        m.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long max, long progress, boolean isForeground) {

            }

            @Override
            public void afterProcess(BaseMessage pesanJson) {
                APIMessageWrapper res = new APIMessageWrapper(pesanJson);

                if (res.isOK()) {
                    // Reads only the first data row. Its summary map gives the black and blue
                    // counts, each defaulting to 0 when absent, and formatMoney shows them with
                    // digit grouping.
                    HashMap<String, Object> tempData = res.getData().get(0);
                    HashMap<String, Object> hashData = Var.toHashMap(tempData.get("summary"));
                    int black = Var.toInt(hashData.get("black"), 0);
                    int blue = Var.toInt(hashData.get("blue"), 0);
                    blackCoinText.setText(formatMoney(black));
                    blueCoinText.setText(formatMoney(blue));
                }
            }
        });
        new MessageSender(this, m).execute();
    }

    public final void sellCoin(KoinEntity entity) {
        // Builds a JSON POST with the merchant id, pin and token under transaction code JUALKOIN;
        // the composer marks it as encrypted, credentialed and non-cancelable.
        MPMessage msg = new RepaymentBursaCoinMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"), "JUALKOIN");
        // customer_id_2 carries the coin type and customer_id_3 the count for that type; for
        // example a blue offer of 50 coins sends "blue" and "50". Slot 2 of the additional data
        // holds the offer's outlet id.
        msg.setIncludesValue("customer_id_2", entity.getTipe_koin().equals("black") ? "black" : "blue");
        msg.setIncludesValue("customer_id_3", entity.getTipe_koin().equals("black") ? Var.toString(entity.getKoinBlack(), "") : Var.toString(entity.getKoinBlue(), ""));
        msg.setAdditional_dataValue(2, entity.getId_outlet());
        MessageComposer m = new MessageComposer(MessageComposer.TO_MP_ALT, "");
        m.setRequest_method("POST");
        m.setIs_credential(true);
        m.setIs_encrypted(true);
        m.setIs_cancelable(false);
        m.setData_type(MessageComposer.FORMAT_JSON);

        m.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long max, long progress, boolean isForeground) {

            }

            @Override
            public void afterProcess(BaseMessage pesanJson) {
                MPMessageWrapper response = new MPMessageWrapper(pesanJson);
                // On success the exchange info dialog is built, and building it also reloads the
                // matching list and the summary; otherwise the server's description is shown in an
                // info dialog.
                if (response.isOK()) {
                    showExchangeInfo(BursaKoinActivity.this, entity);
                } else {
                    Affinity.info(BursaKoinActivity.this, false, response.getMessageDescription());
                }
            }
        });

        MessageSender proses = new MessageSender(this, m);
        proses.setRequestMessage(msg);
        proses.execute();
    }

    public final void openKoinList(AlertDialog dialog, View view) {
        // Opens ListKoinActivity and closes the exchange info dialog it was tapped from.
        Affinity.launch(this, ListKoinActivity.class);
        dialog.dismiss();
    }

    public static void showExchangeInfo(BursaKoinActivity that, KoinEntity entity) {
        // This and the static helpers below take the activity as an explicit argument and forward
        // to its instance members; the loadKoinStatus callback reaches the switch, the status and
        // the state through them.
        that.buildExchangeInfoDialog(entity);
    }

    public final void setKoinState(KoinState koinState) {
        // Stores the state that toggleKoinState reads after a successful status update.
        this.koinState = koinState;
        switch (koinState) {
            case KOIN_ON:

                break;
            case KOIN_OFF:

                break;
        }
    }

    public static Switch getAutoSellSwitch(BursaKoinActivity that) {
        return that.autoSellSwitch;
    }

    public static String getMerchantStatus(BursaKoinActivity that) {
        return that.merchantStatus;
    }

    public static void setMerchantStatus(BursaKoinActivity that, String status) {
        that.merchantStatus = status;
    }

    public static void applyKoinState(BursaKoinActivity that, KoinState koinState) {
        that.setKoinState(koinState);
    }

    public static void pushKoinStatus(BursaKoinActivity that, String status) {
        that.updateKoinStatus(status);
    }

    public static void setSkipNextCheck(BursaKoinActivity that, boolean skipNextCheck) {
        that.skipNextCheck = skipNextCheck;
    }

    public final void loadKoinStatus() {
        // Reads the auto-sell flag from koin/status, then brings the switch, koinState and the
        // server into line with it.
        BaseMessage req = new APIMessageWrapper();
        req.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        req.setItem("via", "BBVIUITUBP");
        req.setItem("appid", "YOUR_APPID");
        req.setItem("app_id", "YOUR_APP_ID");
        req.setItem("uuid", Device.getDeviceUUID(this));
        req.setItem("version_code", 291);
        req.setItem("version_name", "2.0.6");

        MessageComposer parser = new MessageComposer(MessageComposer.TO_API, "koin/status");
        parser.setRequest_method("GET");
        parser.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        parser.setIs_show_progress(false);
        parser.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long max, long progress, boolean isForeground) {

            }

            @Override
            public void afterProcess(BaseMessage pesanJson) {
                APIMessageWrapper res = new APIMessageWrapper(pesanJson);
                if (res.isOK()) {
                    ArrayList datas = res.getData();
                    // Uses only the first data row. Status "1" turns the switch on; any other
                    // value, an empty one included, turns it off.
                    HashMap<String, Object> data = Var.toHashMap(datas.get(0));
                    setMerchantStatus(BursaKoinActivity.this, Var.toString(data.get("status"), ""));
                    String id_outlet = Var.toString(data.get("id_outlet"), "");
                    if (getMerchantStatus(BursaKoinActivity.this).equals("1")) {
                        getAutoSellSwitch(BursaKoinActivity.this).setChecked(true);
                        // The state is applied before pushKoinStatus sends update_status, so
                        // koinState is already set when that request's success callback runs
                        // toggleKoinState. Each status load therefore also sends the same status
                        // back to the server.
                        applyKoinState(BursaKoinActivity.this, KoinState.KOIN_ON);
                        pushKoinStatus(BursaKoinActivity.this, "1");
                        setSkipNextCheck(BursaKoinActivity.this, true);
                    } else {
                        getAutoSellSwitch(BursaKoinActivity.this).setChecked(false);
                        applyKoinState(BursaKoinActivity.this, KoinState.KOIN_OFF);
                        pushKoinStatus(BursaKoinActivity.this, "0");
                        setSkipNextCheck(BursaKoinActivity.this, true);
                    }
                }
            }
        });
        MessageSender proses = new MessageSender(this, parser);
        proses.setRequestMessage(req);
        proses.execute();
    }

    public final void showAutoSellInfoDialog() {
        int height;
        // Shows a non-cancelable bottom sheet, so it closes only through its cancel or continue
        // button; the switch already reads checked while the sheet is open.
        View contentView = LayoutInflater.from(this).inflate(R.layout.widget_info_jual_otomatis, null, false);
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(contentView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(height)
                .setCancelable(false)
                .setOnDismissListener(dialog1 -> onAutoSellDialogDismissed(dialog1))
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();
        dialog.show();
        View trx = dialog.getHolderView();
        trx.findViewById(R.id.tv_btn_batalkan).setOnClickListener(view -> onAutoSellCancel(dialog, view));
        trx.findViewById(R.id.tv_btn_lanjutkan).setOnClickListener(view -> onAutoSellConfirm(dialog, view));
    }

    public static void onAutoSellDialogDismissed(DialogPlus dialog) {
    }

    public final void onAutoSellCancel(DialogPlus dialog, View view) {
        // Cancel undoes the tap: it sends status "0", unchecks the switch and records KOIN_OFF.
        updateKoinStatus("0");
        autoSellSwitch.setChecked(false);
        setKoinState(KoinState.KOIN_OFF);
        skipNextCheck = false;
        dialog.dismiss();
    }

    public final void onAutoSellConfirm(DialogPlus dialog, View view) {
        // Continue commits the tap: it sends status "1", keeps the switch on and records KOIN_ON.
        // Both buttons clear skipNextCheck.
        updateKoinStatus("1");
        autoSellSwitch.setChecked(true);
        setKoinState(KoinState.KOIN_ON);
        skipNextCheck = false;
        dialog.dismiss();
    }

    public static void onStatusUpdated(BursaKoinActivity that) {
        // Runs after a successful update_status response and applies the current koinState again
        // through setKoinState.
        that.toggleKoinState();
    }

    public final void updateKoinStatus(String status) { //status = 1 (enable) atau 0 (disable)
        // Sends the auto-sell flag to koin/update_status as an encrypted, credentialed JSON POST
        // that includes the merchant pin and token. The switch is not touched here, since callers
        // set it themselves, and a failed update only shows a toast with the server's description.
        BaseMessage req = new APIMessageWrapper();
        req.setItem("status", status);
        req.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        req.setItem("pin", appSession.retrieve("prop:app:merchantpin"));
        req.setItem("token", appSession.retrieve("prop:app:token"));
        req.setItem("via", "BBVIUITUBP");
        req.setItem("appid", "YOUR_APPID");
        req.setItem("app_id", "YOUR_APP_ID");
        req.setItem("uuid", Device.getDeviceUUID(this));
        req.setItem("version_code", 291);
        req.setItem("version_name", "2.0.6");

        MessageComposer parser = new MessageComposer(MessageComposer.TO_API, "koin/update_status");
        parser.setRequest_method("POST");
        parser.setData_type(MessageComposer.FORMAT_JSON);
        parser.setIs_credential(true);
        parser.setIs_encrypted(true);
        parser.setIs_show_progress(false);
        parser.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long max, long progress, boolean isForeground) {

            }

            @Override
            public void afterProcess(BaseMessage pesanJson) {
                APIMessageWrapper res = new APIMessageWrapper(pesanJson);
                if (res.isOK()) {
                    onStatusUpdated(BursaKoinActivity.this);
                    String s = Var.toString(res.getItem("data"), "");
                    s.length();
                } else {
                    Affinity.toast(BursaKoinActivity.this, res.getMessageDescription());
                }
            }
        });
        MessageSender proses = new MessageSender(this, parser);
        proses.setRequestMessage(req);
        proses.execute();
    }

    public final void toggleKoinState() {
        // Passes the current state back into setKoinState: KOIN_ON stays KOIN_ON and any other
        // value becomes KOIN_OFF. It reads this.koinState, so a state must already be set when it
        // runs.
        if (this.koinState.equals(KoinState.KOIN_ON))
            setKoinState(KoinState.KOIN_ON);
        else
            setKoinState(KoinState.KOIN_OFF);
    }

    public final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // With a scroll range of 300, an offset of -300 marks the bar collapsed and -120 leaves it
        // expanded.
        appBarCollapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
    }

    public final void buildExchangeInfoDialog(KoinEntity entity) {
        // Shows the result dialog after a successful sale, with a transparent window background so
        // only the layout's own shape is visible. Its views are looked up after show, once the
        // AlertDialog has installed the custom view.
        View mView = getLayoutInflater().inflate(R.layout.widget_info_beli_bursa_koin, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(mView);
        AlertDialog alertDialog = mBuilder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        LinearLayout layout = alertDialog.findViewById(R.id.line_info_tukar_koin);
        ImageView type = alertDialog.findViewById(R.id.iv_tipe_bursa_koin);
        TextView coinAmount = alertDialog.findViewById(R.id.tv_jumlah_koin_bursa);
        TextView price = alertDialog.findViewById(R.id.tv_harga_koin_bursa);

        // The coin type picks the amount, the icon and the list to fetch again, so the list of the
        // sold offer is reloaded; the summary is reloaded for both types.
        if (entity.getTipe_koin().equals("black")) {
            coinAmount.setText(Var.toString(entity.getKoinBlack(), ""));
            type.setImageResource(R.drawable.ic_koin_biasa);
            loadBlackBursaList();
        } else {
            coinAmount.setText(Var.toString(entity.getKoinBlue(), ""));
            type.setImageResource(R.drawable.ic_blue_koin);
            loadBlueBursaList();
        }
        loadKoinSummary();
        price.setText(Locales.moneyNoFraction(Var.toString(entity.getHargaKoin(), "")));

        // Tapping the info row opens the coin list and closes this dialog.
        layout.setOnClickListener((view -> openKoinList(alertDialog, view)));
    }
}
