/*
 * Runs the screen for buying a mobile data package for a phone number. A typed number is checked
 * after a 1.5-second pause, or sent at once from the inquiry button or the keyboard action, as a
 * ListPulsaGameMessage inquiry built in onClick. Its reply goes to onTransactionDone(false, ...),
 * which builds, sorts and tab-filters the product list and shows it only when the number's
 * provider matches the provider from the intent extras. Tapping a product opens
 * showProductDetail's bottom dialog. Paying there asks for a PIN or uses the session token,
 * getTransactionMessage(true) builds the payment, and onTransactionDone(true, ...) shows the
 * receipt. The fields price, discountAmount, voucherNominal and dialogView carry one open purchase
 * between the dialog, the voucher result in onActivityResult and voucher removal, while
 * fetchLastTransaction and fetchVouchers fill the carousel and voucher list in the background.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp.paketdata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.PulsaEntity;
import com.bm.sc.bebasbayar.adapter.entity.SelfNumberEntity;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.list.PulsaAdapter;
import com.bm.sc.bebasbayar.adapter.list.PulsaCarouselAdapter;
import com.bm.sc.bebasbayar.adapter.list.UBPPromoVoucherAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.ShowcaseHelper;
import com.bm.sc.bebasbayar.helper.UBPHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.ListPulsaGameMessage;
import com.bm.sc.bebasbayar.message.mp.ApiMpMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.PulsaPaketanGameMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.NewInvoiceActivity;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.UbpHistoryFragment;
import com.bm.sc.bebasbayar.ui.widget.AutoCompleteSerialEditText;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaketDataRegulerActivity extends TransactionActivity implements AdapterInvoker<PulsaEntity>, UbpHistoryFragment.UbpHistoryListener, UBPHelper.CrossSellingListener, PulsaCarouselAdapter.Callback, UBPPromoVoucherAdapter.Callback {

    /**
     * Sent to the voucher list as its "requestCode" extra, and onActivityResult compares the
     * returned result code against this same value.
     */
    public static final int VOUCHER_REQUEST_CODE_PULSA = 12991;
    /**
     * Vouchers from fetchVouchers, appended to and never cleared here; whether it is empty decides
     * voucherContainer's visibility in fetchVouchers and resetForm.
     */
    final ArrayList voucherList = new ArrayList();
    /**
     * Maps a provider key to a drawable resource id; lookups fall back to
     * getMainProductLogoResId() when the key has no entry.
     */
    final HashMap productIconMap = UBPHelper.getProductIconList();
    /**
     * Only read in onTransactionDone, where a non-empty value lets promoDiscount reach the payment
     * bundle instead of 0.
     */
    String promoCode;
    /**
     * Read from the "area" extra and sent as "jenis_voucher" with every inquiry.
     */
    String area;
    /**
     * Image URL of the last provider group seen by buildProductList; showProductDetail prefers it
     * over the product's own resource id.
     */
    String logoUrl;
    View loadingView;
    /**
     * Set once the history request succeeds, so resetForm can show the last-transaction group
     * again.
     */
    boolean hasLastTrx;
    private String pin;
    private String token;
    private String productName;
    private String providerName;
    /**
     * Reference id from the last payment reply, used by the print button to fetch the receipt.
     */
    private String reffId;
    private AutoCompleteSerialEditText phoneField;
    private String productType;
    private DialogPlus optionDialog;
    private Group lastTrxGroup, saveIdGroup;
    private ImageView carouselLogo;
    private AppCompatImageView providerImage;
    private TextView carouselPhone, carouselProductName, historyLabel;
    private RecyclerView pulsaListView;
    private UBPPromoVoucherAdapter promoVoucherAdapter;
    /**
     * Read from the "query:param" extra and sent as id_provider in the history request.
     */
    private String queryParam;
    ArrayList historyList = new ArrayList();
    /**
     * One-shot product code set from a provider option; getSelectedProductCode hands it out once
     * and clears it.
     */
    private String overrideProductCode = null;

    /**
     * voucherCount holds the size of the last voucher reply as text; "0" (the start value) hides
     * the voucher entry in the purchase dialog.
     */
    String voucherCount = "0", voucherCode = "", voucherDesc = "";
    /**
     * Selling price of the product in the open purchase dialog, truncated to an int; the balance
     * check and net totals are based on it.
     */
    int price;
    /**
     * Product nominalUp plus any chosen voucher's nominal; sent as "discount" with the payment and
     * shown as the discount line.
     */
    double discountAmount;
    /**
     * Provider name of the last group processed by buildProductList, later compared with
     * providerName to accept or reject the inquiry result.
     */
    String provider;
    /**
     * Kept so a new inquiry can cancel the one still pending.
     */
    private MessageSender inquirySender;
    /**
     * Full sorted product list from the last inquiry; the type filter works on copies of it.
     */
    private ArrayList productList;
    /**
     * Despite its name, this orders products by their is_gangguan flag through compareDisruption,
     * not by code.
     */
    public static final Comparator<PulsaEntity> SORT_BY_CODE = (b1, b2) -> compareDisruption(b1, b2);
    private PulsaAdapter pulsaAdapter;
    private TabLayout tabLayout;
    /**
     * Built fresh by each showProductDetail call; dialogView is the inflated content that voucher
     * results, voucher removal and balance updates write into afterwards.
     */
    DialogPlus purchaseDialog = null;
    View dialogView = null;
    /**
     * Debounce timer for typed input, replaced on every text change.
     */
    private Timer inputTimer;
    /**
     * True for button-started inquiries; the auto inquiry sets it false to run without a progress
     * indicator, and onTransactionDone sets it back to true.
     */
    boolean showProgress = true;
    View voucherContainer;
    /**
     * Extra key for a phone number that onShowcaseFinished fills in and inquires immediately.
     */
    public static final String PHONE_PREFIX = "phone:prx";
    /**
     * Extra key for the mode id; isAssignedAsData compares it with menu_item_pulsa_data.
     */
    public static final String MODE_TAG = "mode:tag";
    /**
     * voucherNominal is the chosen voucher's value, kept separate so it can be taken back out of
     * discountAmount when the voucher is replaced or removed.
     */
    double promoDiscount = 0, voucherNominal = 0;
    /**
     * Tracks window attachment so the history callback only starts a Glide load into the carousel
     * while the window is attached.
     */
    boolean attached = false;
    /**
     * Set by the autocomplete callback; the typing timer only fires an inquiry when this is true.
     */
    private boolean autoInquiry = false;



    /**
     * Request code 11275 is the value onUbpHistoryChoosen checks; historyList is still empty if
     * the history request has not returned or failed.
     */
    private void showHistoryDialog() {
        UbpHistoryFragment dialog = new UbpHistoryFragment();
        Bundle b = dialog.setupDefaultBundle(11275, "Riwayat Transaksi", historyList);
        dialog.setArguments(b);
        dialog.show(getSupportFragmentManager(), "pulsa_history_option");
    }

    /**
     * Returns "" when there are no extras or the key is absent, which makes onShowcaseFinished
     * skip the prefill.
     */
    private String getPhoneFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString(PHONE_PREFIX, "");
        } else {
            return "";
        }
    }

    /**
     * Falls back to menu_item_pulsa_reg both when extras are missing and when the key is absent.
     */
    private int getModeFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getInt(MODE_TAG, R.id.menu_item_pulsa_reg);
        } else {
            return R.id.menu_item_pulsa_reg;
        }
    }

    /**
     * A GET with form-encoded fields, no progress indicator and no encryption; on a failed reply
     * nothing changes, so the carousel keeps the user's own number set in onCreate.
     */
    private void fetchLastTransaction() {
        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mc.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        mc.addMessage("user_uuid", Device.getDeviceUUID(PaketDataRegulerActivity.this).toString());
        mc.addMessage("via", "BBVIUITUBP");
        mc.addMessage("id_group_produk", "pulsa");
        mc.addMessage("is_pulsa", 1);
        mc.addMessage("id_provider", queryParam);
        mc.setIs_show_progress(false);
        mc.setIs_encrypted(false);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long it, long size, boolean status) {

            }

            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper mw = new APIMessageWrapper(message);
                ArrayList list = new ArrayList();
                if (mw.isOK()) {
                    // The first entry, when there is one, fills the carousel, and every entry goes
                    // into historyList for the history dialog.
                    hasLastTrx = true;
                    ArrayList data = mw.getData();

                    // An empty data list gives an empty map and so an empty idpel; the label and
                    // group still switch to last-transaction mode but the carousel keeps its
                    // own-number text.
                    HashMap r = data.isEmpty() ? new HashMap() : (HashMap) data.get(0);
                    String idpel = Var.toString(r.get("id_pelanggan"),"");
                    PaketDataRegulerActivity.this.historyLabel.setText("Transaksi Terakhir");
                    PaketDataRegulerActivity.this.lastTrxGroup.setVisibility(View.VISIBLE);

                    if (!idpel.isEmpty()) {
                        String produk = Var.toString(r.get("produk"),"");
                        String urlImg = Var.toString(r.get("image_url"),"");
                        PaketDataRegulerActivity.this.carouselPhone.setText(idpel);
                        PaketDataRegulerActivity.this.carouselProductName.setText(produk);
                        if (attached) {
                            Glide.with(PaketDataRegulerActivity.this).load(urlImg)
                                    .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon))
                                    .into(PaketDataRegulerActivity.this.carouselLogo);
                        }
                    }

                    // Every entry, including the first, becomes a ProdukListEntity; missing fields
                    // become "".
                    for (int i = 0; i < data.size(); i++) {
                        HashMap r1 = (HashMap) data.get(i);

                        ProdukListEntity pel = new ProdukListEntity();
                        pel.setIdPel1(Var.toString(r1.get("id_pelanggan"),""));
                        pel.setProduk(Var.toString(r1.get("produk"),""));
                        pel.setTime(Var.toString(r1.get("tanggal"),""));
                        pel.setDrawable_url(Var.toString(r1.get("image_url"),""));
                        pel.setName(Var.toString(r1.get("nama_pelanggan"),""));

                        list.add(pel);
                    }

                    // Replaces the list wholesale, so a later successful call discards the earlier
                    // history.
                    PaketDataRegulerActivity.this.historyList = list;
                }
            }
        });
        MessageSender ms = new MessageSender(PaketDataRegulerActivity.this, mc);
        ms.execute();
    }

    /**
     * Normalises an international prefix once, e.g. "6281234567" becomes "081234567"; a value
     * without a leading "62" is returned as typed.
     */
    private String getPhoneNumber() {
        String val = phoneField.getValue();
        if (val.startsWith("62")) {
            val = "0" + val.substring(2) ;
        }
        return val;
    }

    /**
     * Requests redeemed vouchers for this outlet in the "pulsa" group without a progress
     * indicator; the reply fills voucherList and the promo adapter.
     */
    private void fetchVouchers() {

        BaseMessage b = new APIMessageWrapper();
        b.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        b.setItem("group", "pulsa");

        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        mc.setIs_show_progress(false);
        mc.setIs_encrypted(false);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long it, long size, boolean status) {

            }

            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper mw = new APIMessageWrapper(message);
                if (mw.isOK()){

                    ArrayList data = mw.getData();

                    // voucherCount reflects only this reply's size, while voucherList keeps
                    // whatever it held before plus these entries.
                    voucherCount = Var.toString(data.size(), "0");
                    for (Object aData : data) {
                        HashMap r = (HashMap) aData;

                        VoucherEntity ve = new VoucherEntity();
                        ve.setCaption(Var.toString(r.get("caption"), ""));
                        ve.setImage(Var.toString(r.get("image"), ""));
                        // Fields read with a cast rather than Var.toString are null when absent
                        // and throw if the server sends a non-string.
                        ve.setType((String) r.get("type"));
                        ve.setPoin(Var.toInt(r.get("point"), 0));
                        ve.setDescription((String) r.get("description"));
                        ve.setInstruction((String) r.get("instruction"));
                        ve.setSk((String) r.get("sk"));
                        ve.setRate(Var.toInt(r.get("rate"), 0));
                        ve.setRateSubmitted(Var.toInt(r.get("rate_submitted"), 0));
                        ve.setProducts((List) r.get("products"));
                        ve.setRated(Var.toInt(r.get("rated"), 0));
                        ve.setCode((String) r.get("redeem_code"));
                        ve.setKode_voucher((String) r.get("kode_voucher"));
                        ve.setMenu_page((String) r.get("menu_page"));

                        voucherList.add(ve);
                    }

                    // An empty list after the reply hides the promo container, and a failed reply
                    // hides it as well.
                    if (voucherList.isEmpty()) {
                        voucherContainer.setVisibility(View.GONE);
                    } else {
                        voucherContainer.setVisibility(View.VISIBLE);
                    }
                    promoVoucherAdapter.updateList(voucherList);
                } else {
                    voucherContainer.setVisibility(View.GONE);
                }
            }
        });
        MessageSender ms = new MessageSender(PaketDataRegulerActivity.this, mc);
        ms.setRequestMessage(b);
        ms.execute();
    }

    /**
     * Passes the product id, the group and the selling price so the list can offer vouchers valid
     * for this purchase.
     */
    private void openVoucherList(PulsaEntity data, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("idProduk", data.getIdproduk());
        bundle.putString("group", "pulsa");
        bundle.putDouble("harga", data.getHargajual());
        bundle.putInt("requestCode", VOUCHER_REQUEST_CODE_PULSA);
        Affinity.listen(this, OptionVoucherListActivity.class, 0, bundle);
    }

    /**
     * Only a confirmed removal acts: the voucher entry returns, the chosen-voucher panel hides and
     * both net and total show the full price again. The voucher part leaves the discount, e.g.
     * nominalUp 2000 plus voucher 5000 gives 7000, which drops back to 2000.
     */
    private void onVoucherRemoveConfirmed(int requestCode, Boolean result) {
        if (result) {
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);
            ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
            ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
            voucherDesc = "";
            voucherCode = "";
            setKode_voucher("");
            discountAmount = discountAmount - voucherNominal;
            voucherNominal = 0;
            promoDiscount = 0;
        }
    }

    /**
     * The confirmation callback is onVoucherRemoveConfirmed, which does nothing unless the user
     * agrees.
     */
    private void confirmVoucherRemoval(View v) {
        Affinity.confirm(this, "Konfirmasi Hapus Voucher", "Anda yakin akan menghapus voucher?", (rc, result) -> onVoucherRemoveConfirmed(rc, result));
    }

    /**
     * Builds the bottom purchase dialog for one product and resets voucherNominal, so each opened
     * dialog starts without a voucher.
     */
    private void showProductDetail(PulsaEntity productData) {
        productName = productData.getNamaproduk();
        String balance = Var.toString(appSession.retrieve("prop:app:balance"),"");
        price = Var.toInt(productData.getHargajual(), 0);
        dialogView = View.inflate(this, R.layout.dialog_buy_packet_data, null);
        discountAmount = Var.toDouble(productData.getNominalUp(), 0);
        voucherNominal = 0;
        String desc = Var.toString(productData.getDescription(),"");
        // Example: price 25000 with nominalUp 1500 shows 26500 as the gross price and 25000 as the
        // net price.
        double subtotal = discountAmount + price;
        ((TextView) dialogView.findViewById(R.id.pulsa_tujuan)).setText(getPhoneNumber());
        ((TextView) dialogView.findViewById(R.id.pulsa_product)).setText(productData.getNamaproduk());
        ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
        ((TextView) dialogView.findViewById(R.id.pulsa_price)).setText(Locales.moneyNoFraction(Var.toString(subtotal, "")));
        ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));

        // An empty description hides its view rather than showing a blank line.
        if (!desc.equals("")) {
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.pulsa_desc)).setText(desc);
        } else {
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.GONE);
        }

        // The discount row is made visible only for a positive discount; a zero discount leaves
        // the layout's default state.
        if (discountAmount > 0) {
            dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);
            String discountFormatted = String.format(Locale.getDefault(),"- %1$s", Locales.moneyNoFraction(Var.toString(((int) discountAmount), "0")));
            ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(discountFormatted);
        }

        // A provider logo URL from the last inquiry wins; otherwise the product's resource id is
        // used, and with neither the logo stays as inflated.
        if (logoUrl != null) {
            ImageView logoView = (ImageView)dialogView.findViewById(R.id.pulsa_logo);

            Glide.with(PaketDataRegulerActivity.this).load(logoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon))
                    .into(logoView);

        } else if (productData.getResid() != null) {
            ((ImageView) dialogView.findViewById(R.id.pulsa_logo)).setImageDrawable(AppCompatResources.getDrawable(PaketDataRegulerActivity.this, productData.getResid()));

        }

        // Hides the voucher entry for an empty count, "0" or the literal text "null".
        if (voucherCount.isEmpty() || voucherCount.equals("0") || voucherCount.equals("null")) {
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);

        } else {
            ((TextView)dialogView.findViewById(R.id.voucher_counter)).setText(voucherCount);
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);

        }

        View customView = View.inflate(this, R.layout.component_dialog_space_footer, null);

        purchaseDialog = DialogPlus.newDialog(PaketDataRegulerActivity.this)
                .setContentHolder(new ViewHolder(dialogView))
                .setFooter(customView)
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM).create();


        // show the dialog after a short delay
        new Handler().postDelayed(this::displayDialog, 500);
        // The holder view already exists before the delayed show, so the buttons below are wired
        // before the dialog appears.
        final View dialogHolder = purchaseDialog.getHolderView();

        // A balance stored as "20000" against a price of 25000 shows top-up instead of pay; a
        // missing or unparsable balance counts as 0.
        if (Var.toDouble(balance, 0) < price) {
            dialogHolder.findViewById(R.id.btn_pay).setVisibility(View.GONE);
            dialogHolder.findViewById(R.id.btn_topup).setVisibility(View.VISIBLE);

            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.tv_balance_insufficient)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));

        } else {

            dialogHolder.findViewById(R.id.btn_pay).setVisibility(View.VISIBLE);
            dialogHolder.findViewById(R.id.btn_topup).setVisibility(View.GONE);

            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.GONE);
            dialogView.findViewById(R.id.balance_container).setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
        }

        // Each button gets productData captured in its lambda, so pay and voucher actions refer to
        // the product this dialog was built for.
        dialogHolder.findViewById(R.id.btn_pay).setOnClickListener(view -> onPayClicked(productData, view));
        dialogHolder.findViewById(R.id.btn_topup).setOnClickListener(view -> onTopupClicked(view));
        dialogHolder.findViewById(R.id.voucher_more_btn).setOnClickListener(view -> openVoucherList(productData, view));
        dialogHolder.findViewById(R.id.voucher_delete).setOnClickListener(view -> confirmVoucherRemoval(view));
    }

    /**
     * On the PIN path the token is cleared, so only one credential is sent.
     */
    private void onPinConfirmed(int requestCode, String pin) {
        setPin(pin);
        setToken("");
        doTransaction(true, null);
    }

    /**
     * Runs after the info dialog for response code "02" and repeats the payment with a fresh PIN
     * or the session token; the dialog's result is not read.
     */
    private void retryPayment(int requestCode, java.lang.Boolean result) {
        if (appSession.isEnablePinPaymentTransaction()) {
            Affinity.requestInputPin(this, (rc, pin) -> onPinConfirmed(rc, pin));
        } else {
            setPin("");
            setToken(appSession.retrieve("prop:app:token"));
            doTransaction(true, null);
        }
    }

    /**
     * Keys match what onCreate reads from the extras.
     */
    public static Bundle getPaketDataBundle(String provider, String type, String area, String queryParam) {
        Bundle bundle = new Bundle();
        bundle.putString("provider", provider);
        bundle.putString("type", type);
        bundle.putString("area", area);
        bundle.putString("query:param", queryParam);
        return bundle;
    }

    /**
     * Without area, onCreate reads area as "" because extras exist but have no "area" key.
     */
    public static Bundle getPaketDataBundle(String provider, String type, String queryParam) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("provider", provider);
        bundle.putString("query:param", queryParam);
        return bundle;
    }

    /**
     * Checks run in order: empty number, fewer than 8 characters, then a missing product code for
     * payments; the first failure shows a message and returns null. The length check uses the raw
     * field value, before the "62" prefix is normalised.
     */
    @Override
    public BaseMessage getTransactionMessage(boolean payment) {
        if (phoneField.getValue().isEmpty()) {
            Affinity.info(this, false, getString(R.string.error_required_field, "Nomor Handphone"));
            return null;
        }

        if (phoneField.getValue().length() < 8){
            Affinity.info(this, false, "Nomor handphone minimal 8 digit" );
            return null;
        }
        // getSelectedProductCode consumes a pending override code, so a further call returns the
        // field's tag instead.
        if (payment && getSelectedProductCode().isEmpty()) {
            Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
            return null;
        }
        String merchantId = appSession.retrieve("prop:app:merchantid");
        if (payment) {

            // Empty strings replace null PIN or token, so the message gets whichever credential
            // the pay path set.
            MPMessage mpm = new PulsaPaketanGameMessage(merchantId, Var.toString(getPin(),""), Var.toString(getToken(),""), getSelectedProductCode());
            mpm.setAdditional_dataValue(0, getPhoneNumber());
            Device.getAddressLocation(PaketDataRegulerActivity.this);
            mpm.setAdditional_dataValue(109, Device.getLogDevice(PaketDataRegulerActivity.this));

            mpm.setIncludesValue("customer_id_1", getPhoneNumber());
            mpm.setIncludesValue("discount", Var.toString((int) discountAmount, "0"));

            // jenis_struk is added only when a voucher code has been set, even if it is empty.
            if (getKode_voucher() != null) mpm.setIncludesValue("jenis_struk", getKode_voucher());

            // The save-customer-id checkbox is read at payment time, so its state when paying is
            // what counts.
            CheckBox cb = findViewById(R.id.cb_save_id_pel_pulsa);
            boolean isChecked = cb.isChecked();
            setIsIdPelSaved(isChecked);

            return mpm;
        } else {
            // The inquiry message here carries only merchant and number; the button path in
            // onClick adds type and area itself.
            return new ListPulsaGameMessage(merchantId, getPhoneNumber());
        }
    }

    /**
     * Callback from the autocomplete setup; its result decides whether typing triggers an
     * automatic inquiry.
     */
    private void setAutoInquiry(int rc, Boolean result) {
        autoInquiry = result;
    }

    /**
     * setTextAppearance(int) exists only from API 23, so older devices use the Context overload.
     */
    private void onPhoneFilled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneField.setTextAppearance(R.style.input_nominal_bold);
        } else {
            phoneField.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    private void onPhoneEmptied() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneField.setTextAppearance(R.style.form_bold);
        } else {
            phoneField.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Puts the carousel number in the field with an empty product tag; if the text watcher is
     * attached, the change starts the auto-inquiry timer.
     */
    private void onCarouselPhoneClicked(View view) {
        String idPel = carouselPhone.getText().toString();
        WidgetHelper.setProductIdTag(phoneField, "", idPel);
    }

    /**
     * The dialog is kept so onItemClick can dismiss it once a provider is chosen.
     */
    private void showProviderOption(ArrayList options) {
        optionDialog = Affinity.option(this, R.string.pulsa_choose_provider, options, this);
    }

    /**
     * Tags the phone field with the product id before paying, so getSelectedProductCode reads it
     * back when getTransactionMessage builds the payment.
     */
    private void onPayClicked(PulsaEntity p, View view) {
        purchaseDialog.dismiss();
        WidgetHelper.setProductIdTag(phoneField, p.getIdproduk(), phoneField.getValue());
        if (appSession.isEnablePinPaymentTransaction()) {
            Affinity.requestInputPin(this, (rc, pin) -> onPinEntered(rc, pin));
        } else {
            setPin("");
            setToken(appSession.retrieve("prop:app:token"));
            doTransaction(true, null);
        }


    }
    /**
     * Closes the purchase dialog before opening the deposit screen.
     */
    private void onTopupClicked(View view) {
        purchaseDialog.dismiss();
        Affinity.launch(this, DepositActivity.class);
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    /**
     * A tap in the product list and a carousel tap both open the same purchase dialog.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, PulsaEntity productData, int position) {
        showProductDetail(productData);
    }

    @Override
    public void onClickedData(int position, PulsaEntity productData) {
        showProductDetail(productData);
    }

    /**
     * Builds a product from cross-sell data, reading price, cashback and nominalUp out of
     * aria_data; e.g. a harga_jual of 10500.75 becomes 10500. The main logo is only a fallback,
     * since showProductDetail still prefers logoUrl when set.
     */
    @Override
    public void onCrossSellProduct(ProdukListEntity entity) {
        HashMap ariaData = Var.toHashMap(entity.getAria_data());
        PulsaEntity p = new PulsaEntity(
                entity.getCode(),
                entity.getName(),
                (int) Var.toDouble(ariaData.get("harga_jual"), 0),
                String.valueOf(entity.getPrice()));
        p.setCashback(Var.toString(ariaData.get("cashback"), ""));
        p.setNominalUp(Var.toString(ariaData.get("nominalUp"), ""));
        p.setResid(getMainProductLogoResId());
        showProductDetail(p);
    }

    /**
     * Runs from the delayed post in showProductDetail and shows whichever dialog purchaseDialog
     * points to at that moment.
     */
    private void displayDialog() {
        purchaseDialog.show();
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_paket_data_reguler;
    }

    @Override
    public String getPageGroupName() {
        return "pulsa";
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return false;
    }

    @Override
    public boolean isSearchVisible() {
        return false;
    }

    @Override
    public String getClassSimpleName() {
        return "pulsa";
    }

    @Override
    public String getProductName() {
        return productName;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_pulsa;
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    @Override
    public boolean isPulsaPage() {
        return true;
    }

    public String getPin() {
        return pin;
    }

    public String getToken() {
        return token;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private static final String DATA = "DATA";

    /**
     * True only when the intent's mode extra is menu_item_pulsa_data.
     */
    public boolean isAssignedAsData() {
        return getModeFromIntent() == R.id.menu_item_pulsa_data;
    }

    private void onPinEntered(int requestCode, String pin) {
        setPin(pin);
        setToken("");
        doTransaction(true, null);
    }

    /**
     * Flattens the provider groups into one product list: each group overwrites provider and
     * logoUrl, so the last group's values remain. Products with a negative statuspay are skipped.
     * Products get jenis "Empty" when none is sent, but only a non-empty jenis from the server
     * becomes a tab, so such products appear under "Semua" only.
     */
    private ArrayList buildProductList(ArrayList priceList) {
        ArrayList listProduk = new ArrayList();
        LinkedHashSet<String> providerType = new LinkedHashSet<>();
        for (int i = 0; i < priceList.size(); i++) {
            HashMap products = (HashMap) priceList.get(i);
            provider = products.get("provider").toString();

            // A non-empty provider loads its logo into the header image, with the splash drawable
            // as placeholder and error image.
            if (!provider.isEmpty() || !provider.equals("")) {
                logoUrl = products.get("image").toString();
                Glide.with(this).load(logoUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon))
                        .into(providerImage);
            }


            ArrayList products2 = (ArrayList) products.get("products");
            for (int j = 0; j < products2.size(); j++) {
                HashMap products2Map = (HashMap) products2.get(j);
                int statusPay= Var.toInt(products2Map.get("statuspay"), 0);

                if (statusPay < 0) continue;

                String namaProduk = (String)products2Map.get("namaproduk");
                PulsaEntity p = new PulsaEntity(
                        (String) products2Map.get("idproduk"),
                        namaProduk,
                        (int)Var.toDouble(products2Map.get("hargajual"), 0),
                        (String) products2Map.get("denom"));

                // Cashback and nominalUp are set only when present, leaving the entity's own
                // default otherwise.
                if (products2Map.get("cashback") != null)
                    p.setCashback((String) products2Map.get("cashback"));
                if (products2Map.get("nominalUp") != null)
                    p.setNominalUp((String) products2Map.get("nominalUp"));

                p.setDescription(Var.toString(products2Map.get("description"), ""));
                p.setIs_gangguan(Var.toString(products2Map.get("is_gangguan"), ""));
                p.setResid(Var.toInt(productIconMap.get(provider), getMainProductLogoResId()));
                p.setStatus(statusPay);
                p.setJenis(Var.toString(products2Map.get("jenis"), "Empty"));
                p.setImgUrl(logoUrl);
                listProduk.add(p);

                if (!Var.toString(products2Map.get("jenis"), "").isEmpty()) {
                    providerType.add(p.getJenis());
                }
            }
        }

        // The stable sort moves products flagged "1" in is_gangguan behind the others and keeps
        // server order among equals.
        Collections.sort(listProduk, SORT_BY_CODE);

        // A new adapter is created on every inquiry and given the full list as its filter source;
        // onTransactionDone attaches it to the list view.
        pulsaAdapter = new PulsaAdapter(this, 3);
        pulsaAdapter.setCollectionFilterOriginal(listProduk);

        buildProviderTabs(providerType);
        return listProduk;
    }


    /**
     * A pending override is returned once and cleared; a later call reads the product id tag from
     * the phone field.
     */
    @Override
    public String getSelectedProductCode() {
        String code;
        if (overrideProductCode != null) {
            code = overrideProductCode;
            overrideProductCode = null;
        } else {
            code = WidgetHelper.getProductIdTag(phoneField);
        }
        return code;
    }

    /**
     * Handles both replies: payment replies show a receipt or the invoice text, and inquiry
     * replies fill the product list. Both first hide the loading and not-found views.
     */
    @Override
    public MPMessage onTransactionDone(boolean payment, BaseMessage response) {

        showProgress = true;
        findViewById(R.id.layout_product_not_found).setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        if (payment) {
            findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
            PulsaPaketanGameMessage mpm = new PulsaPaketanGameMessage(response);

            // A successful reply with struk map entries opens the receipt dialog; one without them
            // writes the struk text into the invoice view instead.
            if (mpm.isOK()) {
                if (mpm.getStrukMap() != null && mpm.getStrukMap().size() > 0) {
                    double nominal = Var.toDouble(mpm.getValueFromIncludes("amount"), 0);
                    double admin = Var.toDouble(mpm.getValueFromIncludes("admin"), 0);
                    double cashback = Var.toDouble(mpm.getValueFromIncludes("cashback"), 0);
                    String productName1 = Var.toString(mpm.getBillerInfo("productName"), "");
                    Bundle bundle = new Bundle();
                    // The payment total passed on is amount plus admin, and the promo discount
                    // counts only when a promo code is set.
                    bundle.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran", mpm.getStruks(), Var.toString(mpm.getIncludes().get("reff_id"),""), nominal + admin, discountAmount, promoCode != null && !promoCode.isEmpty()? promoDiscount : 0, cashback));

                    if (mpm.getStrukMap() != null && mpm.getStrukMap().size() > 0)
                        bundle.putSerializable("key:struk:map", mpm.getStrukMap());
                    bundle.putDouble("key:balance", Var.toDouble(mpm.getValueFromIncludes("balance"), 0));
                    bundle.putDouble("key:subtotal", nominal);
                    bundle.putDouble("key:admin", admin);
                    bundle.putDouble("key:discount", discountAmount);
                    bundle.putString("key:product:name", productName);
                    bundle.putString("key:transaction:label", "TOTAL BAYAR");
                    bundle.putString("key:date", mpm.getTransmission_datetime());
                    bundle.putString("key:customer:id", mpm.getValueFromIncludes("customer_id_1"));
                    bundle.putString("key:status", "SUKSES");
                    bundle.putString("key:is:pulsa", "1");
                    bundle.putString("key:serial:number", mpm.getValueFromAdditional_data(4));

                    StrukFragment fragment = new StrukFragment();
                    // The receipt text uses "*" as line separator, turned into newlines for
                    // display.
                    Bundle b = fragment.setupDefaultBundle(productName1, mpm.getValueFromIncludes("reff_id"), mpm.getStruks().replace("*", "\n"),
                            mpm.getDiscountInfo(), 1, mpm.getValueFromAdditional_data(0), mpm.getValueFromAdditional_data(1),
                            mpm.getValueFromIncludes("product_code"),isPulsaPage());
                    fragment.setArguments(b);
                    fragment.show(getSupportFragmentManager(), "CetakUlang");


                    // Voucher state is cleared after a shown receipt so the next purchase starts
                    // without it.
                    setKode_voucher("");
                    nominal_voucher = 0d;
                } else {
                    InvoiceTextView itv = findViewById(R.id.pulsa_invoice);
                    itv.setVisibility(View.VISIBLE);
                    itv.setInvoice(mpm.getStruks());
                }

                reffId = Var.toString(mpm.getIncludes().get("reff_id"),"");
                mpm.getStruks();

            } else if (mpm.getResponse_code().equals("02")) {
                // Response code "02" shows the server's message, and closing it runs retryPayment.
                Affinity.info(this, -1, getApplicationContext().getString(R.string.title_info), mpm.getMessageDescription(), (rc, result) -> retryPayment(rc, result));
            }


            // After any payment reply the product list and tabs are hidden.
            pulsaListView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);

            return mpm;
        } else {
            ApiMpMessageWrapper mpmw = new ApiMpMessageWrapper(response);
            if (mpmw.isApiOK()) {
                ArrayList priceList = mpmw.getData();

                productList = buildProductList(priceList);

                // The list is shown only when the number's provider equals the provider from the
                // extras, ignoring case, e.g. "abc" matches "ABC"; otherwise a mismatch message is
                // shown and the list stays hidden.
                if (providerName.equalsIgnoreCase(provider)) {
                    providerImage.setVisibility(View.VISIBLE);
                    pulsaListView.setAdapter(pulsaAdapter);
                    pulsaAdapter.updateList(productList);
                    pulsaListView.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                } else {
                    Affinity.info(this, false, "Nomor Handphone Tidak Sesuai " + "Pastikan nomor yang Anda masukan adalah nomor " + providerName);
                }
            } else {
                // A failed inquiry shows the not-found layout.
                findViewById(R.id.layout_product_not_found).setVisibility(View.VISIBLE);
            }
            return mpmw;
        }

    }

    /**
     * Hides every result view and shows loading before an inquiry or payment goes out.
     */
    @Override
    public void onTransactionPrepare(boolean payment) {
        findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
        findViewById(R.id.pulsa_invoice).setVisibility(View.GONE);
        findViewById(R.id.btn_print).setVisibility(View.GONE);
        findViewById(R.id.layout_product_not_found).setVisibility(View.GONE);
        pulsaListView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Both subscriber-id and contact picks fill the field, but only a subscriber-id pick starts an
     * inquiry right away.
     */
    @Override
    public void onOptionChoosen(OptionListFragment dialog, int requestCode, ProdukListEntity baseListEntity) {
        String selectedCode = baseListEntity.getCode();
        if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
            phoneField.setText(selectedCode);
            if (requestCode == SUBSCRIBER_ID_REQUEST_CODE){
                findViewById(R.id.btn_inquiry).performClick();
            }
        }
    }

    /**
     * Matches the request code from showHistoryDialog and uses the customer id as both tag and
     * text.
     */
    @Override
    public void onUbpHistoryChoosen(UbpHistoryFragment dialog, int requestCode, ProdukListEntity baseListEntity) {
        String selectedCode = baseListEntity.getIdPel1();
        if (requestCode == 11275) {
            WidgetHelper.setProductIdTag(phoneField, selectedCode, selectedCode);
        }
    }

    /**
     * Sets tag and text to the chosen code; a subscriber-id pick also starts an inquiry.
     */
    @Override
    public void optionChoosen(OptionListFragment1 fragment, int requestCode, ProdukListEntity baseListEntity) {
        String selectedCode = baseListEntity.getCode();
        if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(phoneField, selectedCode, selectedCode);
            if (requestCode == SUBSCRIBER_ID_REQUEST_CODE){
            findViewById(R.id.btn_inquiry).performClick();
            }
            dialog.dismiss();
        }
    }

    /**
     * Matches the history request code 11275, fills the field and starts an inquiry at once.
     */
    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int requestCode, ProdukListEntity baseListEntity) {
        String selectedCode = baseListEntity.getCode();
        if (requestCode == 11275) {
            WidgetHelper.setProductIdTag(phoneField, selectedCode, selectedCode);
            findViewById(R.id.btn_inquiry).performClick();
            dialog.dismiss();
        }
    }

    /**
     * "Semua" or empty text shows the full list; any other tab keeps products whose jenis equals
     * the tab text ignoring case, e.g. tab "Internet" keeps jenis "internet".
     */
    private void applyTypeFilter(CharSequence charSequence) {
        if (charSequence.equals("Semua") || charSequence.length() == 0) {
            pulsaAdapter.updatePulsaListItems(productList);
            loadingView.setVisibility(View.GONE);

            return;
        }

        // Filtering a copy keeps productList whole for the next tab change.
        ArrayList<PulsaEntity> newList = new ArrayList<>(productList); //so buat copy

        String searchStr = charSequence.toString().toLowerCase().trim();

        CollectionUtils.filter(newList, pEntity -> matchesType(searchStr, pEntity));

        pulsaAdapter.updatePulsaListItems(newList);
        loadingView.setVisibility(View.GONE);

    }

    /**
     * Uses the product's jenis, which buildProductList sets to "Empty" when none was sent, so it
     * is never null for listed products.
     */
    private static boolean matchesType(String filterText, PulsaEntity p) {
        return p.getJenis().equalsIgnoreCase(filterText);
    }

    @Override
    public void onCopyVoucherCode(int position, String voucherCode) {

    }

    /**
     * Set before calling super so the flag is already true for anything that runs during
     * attachment.
     */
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
     * Showing the loading view and then posting the filter lets the spinner draw before the list
     * is rebuilt.
     */
    private void startFilter(CharSequence charSequence) {
        loadingView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> postTypeFilter(charSequence), 0);
    }

    private void postTypeFilter(CharSequence charSequence) {
        runOnUiThread(() -> applyTypeFilter(charSequence));
    }

    /**
     * "Semua" comes first, then each type in first-seen order thanks to the LinkedHashSet.
     * TabLayout selects the first added tab automatically, and that happens before the listener is
     * added, so building the tabs starts no filter.
     */
    private void buildProviderTabs(LinkedHashSet<String> list) {
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("Semua"));
        for (String tab : list){
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        // Clearing old listeners stops each new inquiry from adding another filter callback.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                startFilter(tab.getText());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * An item flagged "1" ranks after an unflagged one. Otherwise the two flags are
     * compared as strings, with null read as "". Example: "" against "1" gives a negative result,
     * so unflagged products come first. Collections.sort is stable, so ties keep the server's
     * order.
     */
    private static int compareDisruption(PulsaEntity p1, PulsaEntity p2) {
        // Null flags are read as "" before comparing.
        String v1 = Var.toString(p1.getIs_gangguan(),"");
        String v2 = Var.toString(p2.getIs_gangguan(),"");
        if (v1.equals("1") != v2.equals("1")){
            return v1.equals("1") ? 1 : -1;
        } else {
            return v1.compareTo(v2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the voucher list reports its choice through the result code
        if (resultCode == VOUCHER_REQUEST_CODE_PULSA) {
            // Replacing a voucher first takes the old nominal back out: discount 2000 plus voucher
            // 5000 is 7000, and a new 3000 voucher gives 7000 - 5000 + 3000 = 5000.
            voucherDesc = data.getStringExtra("desc_voucher");
            voucherCode = data.getStringExtra("kode_voucher");
            discountAmount = discountAmount - voucherNominal;
            voucherNominal = data.getDoubleExtra("nominal_voucher",0);

            setKode_voucher (voucherCode);

            // When both description and code are empty, only the chosen-voucher panel is hidden.
            if (voucherDesc.isEmpty() && voucherCode.isEmpty()){
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);

            } else{
                dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.VISIBLE);

                // The description is HTML and is shown with its divider only when present.
                if (!voucherDesc.isEmpty()) {
                    dialogView.findViewById(R.id.voucher_desc).setVisibility(View.VISIBLE);
                    dialogView.findViewById(R.id.voucher_divider).setVisibility(View.VISIBLE);

                    ((TextView) dialogView.findViewById(R.id.voucher_desc)).setText(Compat.Html_fromHtml(voucherDesc));

                } else {
                    dialogView.findViewById(R.id.voucher_desc).setVisibility(View.GONE);
                    dialogView.findViewById(R.id.voucher_divider).setVisibility(View.GONE);
                }

                ((TextView) dialogView.findViewById(R.id.voucher_code)).setText(Compat.Html_fromHtml(getString(R.string.voucher_code_info, voucherCode)));
            }
            // The shown total subtracts only the voucher, e.g. price 25000 with voucher 3000 shows
            // 22000, while the discount line shows the combined discount.
            if (voucherNominal != 0) {

                discountAmount = voucherNominal+discountAmount;
                double totalHarga = price - voucherNominal;
                dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);
                String discountFormatted = String.format(Locale.getDefault(),"- %1$s", Locales.moneyNoFraction(Var.toString((int) discountAmount, "0")));
                ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(discountFormatted);
                ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(totalHarga, "")));
                ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(totalHarga, "")));

            } else {
                dialogView.findViewById(R.id.discount_layout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The order matters: views and listeners are bound first, then the extras are read, then the
     * showcase callback may use phoneField and the inquiry button, and only after that do the
     * background fetches start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingView = findViewById(R.id.loading_pulsa);
        findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
        findViewById(R.id.btn_inquiry).setOnClickListener(this);

        tabLayout = findViewById(R.id.tab_layout_data);
        pulsaListView = findViewById(R.id.rv_pulsa_list);
        pulsaListView.setLayoutManager(new SmoothScrollLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pulsaListView.setNestedScrollingEnabled(false);
        phoneField = findViewById(R.id.pulsa_field_nohp);

        WidgetHelper.setAutoComplete(phoneField, this, appSession, "PULSA", 5, (rc, result) -> setAutoInquiry(rc,result));

        providerImage = findViewById(R.id.img_provider);
        carouselLogo = findViewById(R.id.pulsa_carousel_logo);
        carouselPhone = findViewById(R.id.pulsa_carousel_phone);
        carouselProductName = findViewById(R.id.pulsa_carousel_nama_produk);
        voucherContainer = findViewById(R.id.voucher_container);
        lastTrxGroup = findViewById(R.id.group_pulsa_last_trx_container);
        historyLabel = findViewById(R.id.label_history_trx);
        lastTrxGroup.setOnClickListener(this);
        // Every view in the last-trx group except the more button copies the carousel number into
        // the field; the more button opens history through onClick.
        for (int id: lastTrxGroup.getReferencedIds() ) {
            if (id != R.id.pulsa_carousel_more_btn) {
                findViewById(id).setOnClickListener(view -> onCarouselPhoneClicked(view));
            }
        }

        findViewById(R.id.pulsa_carousel_more_btn).setOnClickListener(this);
        saveIdGroup = findViewById(R.id.group_save_id);
        findViewById(R.id.btn_print).setOnClickListener(this);

        attachUIHandler(null);

        // The promo voucher adapter gets an invoker whose onVoucherChosen does nothing, while copy
        // events arrive through setCallback(this).
        RecyclerView promoVoucherRv = findViewById(R.id.pulsa_voucher_promo_rv);
        promoVoucherAdapter = new UBPPromoVoucherAdapter(new AdapterInvoker() {
            @Override
            public void adapterResult(BaseAdapter baseAdapter, Object o, int i) {
                onVoucherChosen(baseAdapter, (VoucherEntity) o, i);
            }

            @Override
            public Activity getInvokerActivity() {
                return PaketDataRegulerActivity.this;
            }

            public void onVoucherChosen(BaseAdapter adapter, VoucherEntity voucherEntity, int result) {

            }
        });
        promoVoucherRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        promoVoucherRv.setItemAnimator(new DefaultItemAnimator());
        promoVoucherRv.setAdapter(promoVoucherAdapter);
        promoVoucherAdapter.setCallback(this);

        phoneField.requestFocus();

        // A stored balance of "0" or an empty balance shows the insufficient-balance container.
        String balance = Var.toString(new AppSession(this).retrieve("prop:app:balance"),"");
        if (!balance.equals("0") && !balance.isEmpty()) {
            balance_insufficient_container.setVisibility(View.GONE);
        } else {
            balance_insufficient_container.setVisibility(View.VISIBLE);
        }

        voucherContainer.setVisibility(View.GONE);
        historyLabel.setText("Nomor Saya");

        // Until the history reply arrives, the carousel shows the user's own number with no
        // product name.
        carouselPhone.setText(appSession.retrieve("prop:app:handphone"));
        carouselProductName.setVisibility(View.GONE);

        // DATA applies only without extras; with extras the "type" key replaces it and defaults to
        // "".
        productType = DATA;
        area = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            productType = extras.getString("type", "");
            area = extras.getString("area", "");
            providerName = extras.getString("provider", "");
            queryParam = extras.getString("query:param", "");
        }

        // When no showcase is shown, onShowcaseFinished runs right away and uses phoneField and
        // btn_inquiry, and its inquiry sends productType and area read above.
        if (! ShowcaseHelper.transactionShowCase(this, true)) {
            onShowcaseFinished();
        }

        fetchLastTransaction();
        fetchVouchers();

        WidgetHelper.setUBPWebView((WebView) findViewById(R.id.wv_content_pulsa), findViewById(R.id.divider_wv_content), "PULSA", appSession, this);

        // A self-number entity fills the field; this starts the typing timer only if
        // onShowcaseFinished already attached the text watcher.
        if (getIntent().getExtras() != null) {

            SelfNumberEntity sne = getIntent().getExtras().getParcelable("self_number_entity");

            if (sne != null) {
                phoneField.setText(sne.getIdPel());
            }
        }
    }

    /**
     * Registers on the event bus again after onPause and refreshes the balance in a purchase
     * dialog built earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (dialogView != null) {
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        }
    }

    /**
     * Options whose text starts with "Provider" set the override product code and pass the click
     * to the parent as position 0. Position 0 of any other option opens the provider list built
     * from the cached product data, and every other option goes to the parent unchanged.
     */
    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        if (item instanceof DialogPlusOption) {
            DialogPlusOption dpo = (DialogPlusOption) item;
            if (dpo.getText().startsWith("Provider")) {

                overrideProductCode = Var.toString(dpo.getObject(),"");
                super.onItemClick(dialog, item, view, 0);

                if (optionDialog != null && optionDialog.isShowing()) {
                    optionDialog.dismiss();
                }
            } else if (position == 0) {
                if (transactionIdPelDialog != null && transactionIdPelDialog.isShowing()) {
                    transactionIdPelDialog.dismiss();
                }

                // The cached product data is parsed into provider key, then product code, then
                // product fields.
                HashMap<String, HashMap<String, HashMap<String, String>>> productData =
                        MessageParser.PulsaGame.parseProduk(dataSession.retrieve("prop:temp:pulsa:new"));

                ArrayList<DialogPlusOption> options = new ArrayList<>();
                for (String key: productData.keySet()) {
                    HashMap<String, HashMap<String, String>> provider = productData.get(key);
                    Set<String> objects = provider.keySet();
                    ArrayList id = new ArrayList(objects);

                    DialogPlusOption option = new DialogPlusOption("Provider " + key, Var.toInt(productIconMap.get(key), getMainProductLogoResId()));
                    // Each provider option carries the first product code in its map's iteration
                    // order.
                    option.setObject(id.get(0));
                    options.add(option);
                }

                // The 500 ms delay gives the dismissed id dialog time to close before the provider
                // list opens.
                new Handler().postDelayed(()->showProviderOption(options), 500);
            } else {
                super.onItemClick(dialog, item, view, position);
            }
        } else {
            super.onItemClick(dialog, item, view, position);
        }

    }

    /**
     * Resets the form without removing the product tag, so a chosen product survives a return to
     * the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        resetForm(false);
    }

    /**
     * Unregistering here pairs with registration in onStart and onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only events of type 1 are handled: the new balance is stored in the session and shown in a
     * purchase dialog built earlier.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        if (event.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(event.getBalance(), "0"));
            if (dialogView != null) {
                ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The inquiry adds type and jenis_voucher from the extras and runs with or without
        // progress depending on showProgress.
        if (view.getId() == R.id.btn_inquiry) {
            ListPulsaGameMessage m = new ListPulsaGameMessage(appSession.retrieve("prop:app:merchantid"), getPhoneNumber());
            m. setItem("type", productType);
            m.setItem("jenis_voucher", area);
            MessageComposer mc = new MessageComposer(MessageComposer.TO_API, m.getPath());
            mc.setIs_show_progress(showProgress);
            mc.setIs_credential(false);
            mc.setMessageProcess(new MessageProcess() {
                @Override
                public void backgroundProcess(long it, long size, boolean status) {

                }

                @Override
                public void preProcess() {
                    // The keyboard is hidden before the request only on the button path;
                    // closeKeyboard runs after every reply.
                    if (showProgress) hideKeyboard();
                    onTransactionPrepare(false);

                }

                @Override
                public void afterProcess(BaseMessage message) {

                    onTransactionDone(false, message);
                    closeKeyboard();
                }
            });
            // Cancelling the pending sender means only the newest inquiry is left running.
            if (inquirySender != null) {
                inquirySender.cancel();
            }

            inquirySender = new MessageSender(this, mc);
            inquirySender.setRequestMessage(m);
            inquirySender.execute();

        } else if (view.getId() == R.id.btn_print) {

            // Downloads the receipt for reffId, which holds the reference from the last payment
            // reply.
            Affinity.download_struk(PaketDataRegulerActivity.this, reffId);

        } else if (view.getId() == R.id.pulsa_carousel_more_btn) {

            showHistoryDialog();

        } else {
            super.onClick(view);
        }

    }

    /**
     * Prefills and inquires when the intent carries a phone number, then attaches the typing and
     * keyboard handlers; these listeners exist only after this method has run.
     */
    @Override
    public void onShowcaseFinished() {
        String ph = getPhoneFromIntent();
        if (!ph.isEmpty()) {
            phoneField.setText(ph);
            findViewById(R.id.btn_inquiry).performClick();
        }

        phoneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

               // restart the delay before checking the typed number
               if (inputTimer != null) {
                    inputTimer.cancel();
                }
                inputTimer = new Timer();
                // TimerTask runs on a background thread, so the check is moved back to the UI
                // thread.
                inputTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> runInquiryCheck());
                    }

                    private void runInquiryCheck() {
                        String phoneNumber = getPhoneNumber();

                        // A number of 6 to 16 characters with autoInquiry on starts a quiet
                        // inquiry, e.g. "0812345" with 7 characters. More than 16 hides the
                        // keyboard, fewer than 5 resets the form, and exactly 5, or autoInquiry
                        // off, does nothing.
                        if (!phoneNumber.isEmpty() && phoneNumber.length() > 5 && phoneNumber.length() < 17 && autoInquiry) {
                            saveIdGroup.setVisibility(View.VISIBLE);
                            showProgress = false;
                            findViewById(R.id.btn_inquiry).performClick();
                            findViewById(R.id.layout_product_not_found).setVisibility(View.GONE);
                            voucherContainer.setVisibility(View.GONE);
                            lastTrxGroup.setVisibility(View.GONE);

                        } else if (phoneNumber.length() > 16) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            Objects.requireNonNull(imm);
                            imm.hideSoftInputFromWindow(phoneField.getWindowToken(), 0);

                            lastTrxGroup.setVisibility(View.GONE);
                            phoneField.clearFocus();

                        } else if (phoneNumber.length() < 5) {
                            resetForm(false);

                        }
                    }
                }, 1500);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches between the bold nominal style for filled text and the form style for
                // empty text.
                if (s.length() == 0) {
                    onPhoneEmptied();
                }
                else if (s.length() > 0) {
                    onPhoneFilled();
                }


            }
        });
        phoneField.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL and IME_ACTION_NEXT always start an inquiry; a key-down event does so only
            // with at least 5 characters. Returning true consumes every editor action.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && getPhoneNumber().length() >= 5)) {
                findViewById(R.id.btn_inquiry).performClick();
            }

            return true;
        });
    }

    /**
     * removeTag also clears the chosen product tag; in all cases results and the save-id option
     * are hidden, and the last-trx group returns only if history was loaded.
     */
    @Override
    public void resetForm(boolean removeTag) {
        if (removeTag) {
            WidgetHelper.removeProductIdTag(phoneField);
        }

        if (voucherList.isEmpty()) {
            voucherContainer.setVisibility(View.GONE);
        } else {
            voucherContainer.setVisibility(View.VISIBLE);
        }
        saveIdGroup.setVisibility(View.GONE);

        pulsaListView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        providerImage.setVisibility(View.GONE);
        if (hasLastTrx) {
            lastTrxGroup.setVisibility(View.VISIBLE);
        }
    }

}
