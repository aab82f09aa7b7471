/*
 * Runs a bill-payment screen that offers up to three product codes, "PLNPRA", "PLNPASC" and
 * "PLNNON", filtered by the session's privilege list. onCreate builds the product list and
 * cashback labels, binds the views, and starts two background requests: one for the
 * last-transaction history and one for redeemed promo vouchers. The radio group and the option
 * pickers store the chosen product code as a tag on productCodeInput, and getSelectedProductCode
 * reads that tag back. getTransactionMessage turns the product code, customer id and nominal tag
 * into a PLNMessage. onTransactionDone saves inquiry results in the inherited inq_reff_id,
 * inq_nominal and inq_nominal_admin fields, which a payment message needs, and resetForm clears
 * them again.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.SelfNumberEntity;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.list.UBPPromoVoucherAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.UBPHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.PLNMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.ScanQRSSNActivity;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment3;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interfaces let this one activity receive voucher-adapter, cross-selling, radio-group and
 * history-picker callbacks. appSession, dataSession, the inq_* fields, the request-code constants,
 * dialog and kodeVoucher are not declared here, so they come from TransactionActivity.
 */
public class PLNActivity extends TransactionActivity implements
        AdapterInvoker<VoucherEntity>,
        UBPHelper.CrossSellingListener,
        RadioGroup.OnCheckedChangeListener,
        OptionListFragment3.OnOptionChoosenListener,
        UBPPromoVoucherAdapter.Callback {

    private final boolean isInquiryPending = false;
    private final List cachedList = new ArrayList();
    private final List cachedProducts = new ArrayList();
    /**
     * Shows the cashback of the selected product after Locales.money formats it. It is set only
     * when that product's digits-only cashback is non-empty and not "0".
     */
    public TextView bonusTunai;
    public TextView tunaiLabel;
    /**
     * Holds the ProdukListEntity rows offered by the product picker. onCreate fills it once, only
     * with the products whose privilege code is present, so it can be empty.
     */
    ArrayList productList;
    EditText productCodeInput;
    AppCompatAutoCompleteTextView idPelInput;
    EditText nominalInput;
    ImageView carouselLogo;
    TextView carouselPhone;
    TextView carouselProductName;
    View bonusContainer;
    UBPPromoVoucherAdapter promoVoucherAdapter;
    View voucherContainer;
    /**
     * Replaced as a whole by every OK history response. resetForm reads it to decide whether the
     * history row is shown, and showHistoryOptionDialog passes it to the picker.
     */
    private ArrayList lastTransactions = new ArrayList();
    private View lastTransactionContainer;
    private View lastTransactionDivider;
    /**
     * Taken from the "id_pelanggan:init" extra that getPlnBundle writes, and stays null when the
     * extra is missing.
     */
    private String customerId;
    private boolean isPrepaid;
    /**
     * Switched by the window attach and detach callbacks. The history callback loads the carousel
     * logo with Glide only while this is true.
     */
    private boolean isAttached = false;
    private Typeface boldTypeface;
    private Typeface regularTypeface;
    /**
     * Filled by loadRedeemedVouchers and never cleared. Its size is sent as voucher_qty in every
     * transaction message.
     */
    private final ArrayList voucherList = new ArrayList();
    /**
     * All three cashback strings are read from the discount group map in onCreate. They stay null
     * if that JSON fails to parse, and each is reduced to digits in place when its product is
     * shown.
     */
    private String praCashback; // Cashback PRA
    private String pascaCashback; // Cashback PASCA
    private String nonCashback; // Cashback NON

    /**
     * Builds the extras that onCreate reads back under the same two keys. Any caller that starts
     * this screen with a preset customer id and product type must use these keys.
     */
    public static Bundle getPlnBundle(String customer_number, boolean isPra) {
        Bundle plnBundle = new Bundle();
        plnBundle.putString("id_pelanggan:init", customer_number);
        plnBundle.putBoolean("pra_bayar:init", isPra);

        return plnBundle;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_pln3;
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_ubp_pln_24dp;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:pln";
    }

    @Override
    public String getClassSimpleName() {
        return "pln";
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    @Override
    public void onShowcaseFinished() {
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    /**
     * Step order matters here. productCodeInput gets its "PLNPRA" tag before parserNonPulsaGame
     * reads getSelectedProductCode. The promo adapter exists before the voucher request is sent.
     * The text watchers are added before the final setText, so that call passes through them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Firebase Performance trace spans setup up to the WebView configuration, and stops
        // before the intent extras are handled.
        Trace trace = FirebasePerformance.getInstance().newTrace("pln_trace");
        trace.start();

        // Both fonts are loaded once from assets and reused by plnPraChecked, plnPascaChecked and
        // plnNonChecked to style the radio buttons.
        String idprevia = getString(R.string.font_bold);
        boldTypeface = Typeface.createFromAsset(getAssets(), idprevia);
        idprevia = getString(R.string.font_reguler);
        regularTypeface = Typeface.createFromAsset(getAssets(), idprevia);

        productList = new ArrayList();
        List privileges;
        String[] pln_alias;

        AppSession privilegeSession = new AppSession(this);
        String strPrivileges = Var.toString(privilegeSession.retrieve("prop:app:privilege"), "");
        // The privilege string is colon-separated. For example, "4017:4015" gives ["4017",
        // "4015"], which adds PLNPRA and PLNPASC but not PLNNON. An empty string gives [""], which
        // matches no product.
        privileges = Arrays.asList(strPrivileges.split(":"));

        try {
            // The discount group map is keyed by product code. A value of "" or "0" keeps the
            // default alias string. Any other value becomes "Cashback " followed by the raw value,
            // so "2500" for PLNPRA gives the subname "Cashback 2500".
            JSONObject jsonobj = new JSONObject(dataSession.retrieve("prop:temp:discount:group:map"));
            HashMap groupProduckSrc = Mapper.jsonToMap(jsonobj);
            pascaCashback = Var.toString(groupProduckSrc.get("PLNPASC"), "");
            praCashback = Var.toString(groupProduckSrc.get("PLNPRA"), "");
            nonCashback = Var.toString(groupProduckSrc.get("PLNNON"), "");
            // The alias array is ordered PLNPASC, PLNPRA, PLNNON, which differs from the products
            // array. That is why PLNPRA takes pln_alias[1] and PLNPASC takes pln_alias[0] below.
            pln_alias = new String[]{(pascaCashback.isEmpty() || pascaCashback.equals("0")) ? getString(R.string.pln_alias_pasca) : "Cashback " + pascaCashback,
                    (praCashback.isEmpty() || praCashback.equals("0")) ? getString(R.string.pln_alias_pra) : "Cashback " + praCashback,
                    (nonCashback.isEmpty() || nonCashback.equals("0")) ? getString(R.string.pln_alias_non) : "Cashback " + nonCashback};
        } catch (JSONException e) {
            // On a JSON failure only the default aliases are used. The three cashback fields stay
            // null, so the later cashback blocks skip them.
            pln_alias = new String[]{
                    getString(R.string.pln_alias_pasca),
                    getString(R.string.pln_alias_pra),
                    getString(R.string.pln_alias_non)};
        }

        parsingFAQList("pln");

        bonusContainer = findViewById(R.id.bonus_container);
        bonusTunai = findViewById(R.id.bonus_tunai);
        tunaiLabel = findViewById(R.id.tunai_label);

        // check saldo mencukupi tidak
        AppSession appSessions = new AppSession(this);
        // The balance is compared as text. Only the exact strings "0" and "" show the
        // insufficient-balance banner and hide buttons_container. Any other text, such as "15000",
        // keeps the banner hidden.
        String saldo = Var.toString(appSessions.retrieve("prop:app:balance"), "0");
        balance_insufficient_container.setVisibility(View.GONE);
        if (saldo != null) {
            if (saldo.equals("0") || saldo.isEmpty()) {
                balance_insufficient_container.setVisibility(View.VISIBLE);
                findViewById(R.id.buttons_container).setVisibility(View.GONE);
            }
        } else {
            balance_insufficient_container.setVisibility(View.GONE);
            findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
        }

        // Throughout this class, index 0 of this array is the display name for PLNPRA, index 1 for
        // PLNPASC and index 2 for PLNNON.
        String[] products = getResources().getStringArray(R.array.pln_produk_list);

        // Products are added in the fixed order PLNPRA, PLNPASC, PLNNON, each only if its
        // privilege code is in the list. If no code matches, the picker opens with no rows.
        if (privileges.contains("4017")) {
            ProdukListEntity plnPra = new ProdukListEntity("PLNPRA", products[0]);

            plnPra.setSubname(pln_alias[1]);
            plnPra.setDrawable_res(getMainProductLogoResId());
            this.productList.add(plnPra);
        }

        if (privileges.contains("4015")) {
            ProdukListEntity plnPasc = new ProdukListEntity("PLNPASC", products[1]);
            plnPasc.setSubname(pln_alias[0]);
            plnPasc.setDrawable_res(getMainProductLogoResId());
            this.productList.add(plnPasc);
        }

        if (privileges.contains("4013")) {
            ProdukListEntity plnPrn = new ProdukListEntity("PLNNON", products[2]);

            plnPrn.setSubname(pln_alias[2]);
            plnPrn.setDrawable_res(getMainProductLogoResId());
            this.productList.add(plnPrn);
        }

        // Clicks on both inputs are handled by onClick in this class, which opens a picker instead
        // of allowing free typing.
        productCodeInput = findViewById(R.id.input_product_code);
        productCodeInput.setOnClickListener(this);

        idPelInput = findViewById(R.id.input_idpel);
        // Autocomplete suggestions are keyed by product code. onCheckedChanged registers them
        // again for each product switch.
        WidgetHelper.setAutoComplete(idPelInput, this, appSession, "PLNPRA", 3, null);
        nominalInput = findViewById(R.id.input_nominal);
        nominalInput.setOnClickListener(this);

        // The import button has no branch in this class's onClick, so its click goes to
        // super.onClick.
        findViewById(R.id.transaction_import_idpel).setOnClickListener(this);

        RadioGroup rg = findViewById(R.id.trx_pln_product_code);
        rg.setOnCheckedChangeListener(this);

        voucherContainer = findViewById(R.id.voucher_container);

        carouselPhone = findViewById(R.id.pln_carousel_phone);
        carouselProductName = findViewById(R.id.pln_carousel_nama_produk);
        carouselLogo = findViewById(R.id.pln_carousel_logo);

        lastTransactionDivider = findViewById(R.id.pln_last_transaction_divider);
        lastTransactionContainer = findViewById(R.id.pln_last_transaction_container);
        findViewById(R.id.pln_last_trx_container).setOnClickListener(this);

        // Default selection is PLNPRA. It must be tagged here, before parserNonPulsaGame looks up
        // the group for the current code.
        WidgetHelper.setProductIdTag(productCodeInput, "PLNPRA", products[0]);
        parserNonPulsaGame();
        findViewById(R.id.pln_carousel_more_btn).setOnClickListener(this);

        // Redeemed vouchers are listed vertically. The adapter callback routes code copies to
        // onCopyVoucherCode.
        RecyclerView promoVoucherView = findViewById(R.id.pln_voucher_promo_rv);
        promoVoucherAdapter = new UBPPromoVoucherAdapter(this);
        LinearLayoutManager llManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        promoVoucherView.setLayoutManager(llManager);
        promoVoucherView.setItemAnimator(new DefaultItemAnimator());
        promoVoucherView.setAdapter(promoVoucherAdapter);
        promoVoucherAdapter.setCallback(this);

        // The voucher section stays hidden until the voucher response arrives with at least one
        // entry.
        voucherContainer.setVisibility(View.GONE);
        // Both requests run through MessageSender, and their results are applied later in
        // afterProcess. The history for PLNPRA loads first because that is the default product.
        loadRedeemedVouchers();
        loadBillInfo("PLNPRA");

        if (praCashback != null) {
            // Non-digits are stripped before formatting, so "Rp 2.500" becomes "2500". The bonus
            // row is hidden when the result is empty or exactly "0".
            praCashback = praCashback.replaceAll("[^0-9]", "");
            if (!praCashback.isEmpty() && !praCashback.equals("0")) {
                tunaiLabel.setVisibility(View.VISIBLE);
                bonusContainer.setVisibility(View.VISIBLE);
                bonusTunai.setText(Locales.money(praCashback));
            } else {
                bonusContainer.setVisibility(View.GONE);
            }
        }

        WebView wv = findViewById(R.id.wv_content_pln);
        WidgetHelper.setUBPWebView(wv, findViewById(R.id.divider_wv_content), "PLN", appSession, this);

        trace.stop();

        RadioButton pln_pra = findViewById(R.id.trx_pln_pra);
        RadioButton pln_pas = findViewById(R.id.trx_pln_pasca);
        RadioButton pln_non = findViewById(R.id.trx_pln_non);

        // The title is read under the key "tittle". It is applied only when a toolbar exists and
        // the key is present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("tittle");
            if (getToolbar() != null && title != null) {
                Objects.requireNonNull(getSupportActionBar()).setTitle(title);
            }
            customerId = bundle.getString("id_pelanggan:init", customerId);
            idPelInput.setText(customerId);
            // Without the extra, isPrepaid keeps its current value, which is false at this point.
            isPrepaid = bundle.getBoolean("pra_bayar:init", isPrepaid);
            // A self_number_entity extra picks both the customer id and the product. Only "PLNPRA"
            // and "PLNPASC" match exactly, and any other product id selects PLNNON.
            SelfNumberEntity selfNumber = bundle.getParcelable("self_number_entity");

            if (selfNumber != null) {
                idPelInput.setText(selfNumber.getIdPel());
                if (selfNumber.getIdProduk().equals("PLNPRA")) {
                    WidgetHelper.setProductIdTag(productCodeInput, "PLNPRA", products[0]);
                    // onCheckedChanged is called directly so that the panel, tag, autocomplete,
                    // history and cashback follow the chosen product before the buttons are
                    // checked.
                    onCheckedChanged(rg, R.id.trx_pln_pra);
                    pln_pra.setChecked(true);
                    pln_pas.setChecked(false);
                    pln_non.setChecked(false);
                } else if (selfNumber.getIdProduk().equals("PLNPASC")) {
                    WidgetHelper.setProductIdTag(productCodeInput, "PLNPASC", products[1]);
                    onCheckedChanged(rg, R.id.trx_pln_pasca);
                    pln_pra.setChecked(false);
                    pln_pas.setChecked(true);
                    pln_non.setChecked(false);
                } else {
                    WidgetHelper.setProductIdTag(productCodeInput, "PLNNON", products[2]);
                    onCheckedChanged(rg, R.id.trx_pln_non);
                    pln_pra.setChecked(false);
                    pln_pas.setChecked(false);
                    pln_non.setChecked(true);
                }
                // The id is written again after the product switch, because the switch runs
                // resetForm and removes idPelInput's tag.
                idPelInput.setText(selfNumber.getIdPel());
            }
        }

        // The inquiry button starts disabled and grey. Only the text watchers below enable it.
        findViewById(R.id.btn_inquiry).setEnabled(false);
        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);

        // The nominal watcher is registered for every product, since the user can switch to
        // prepaid later. Switching products later does not add or remove watchers.
            nominalInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // With an empty nominal the button is disabled. It is enabled only when both
                    // the nominal and the customer id have text. A non-empty nominal with an empty
                    // id leaves the button unchanged.
                    if (nominalInput.getText().toString().isEmpty()) {
                        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                        findViewById(R.id.btn_inquiry).setEnabled(false);
                    } else {
                        if (idPelInput.getText().toString().isEmpty()) {
                        } else {
                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(true);
                        }
                    }

                    // An empty field uses the form_bold style. Any text switches to
                    // input_nominal_bold.
                    if (editable.length() == 0) {
                        setNominalFormTextAppearance();
                    } else if (editable.length() > 0) {
                        setNominalNominalTextAppearance();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });

        if (pln_pra.isChecked()) {
            idPelInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // pln_pra.isChecked() is read on every edit, so the rule follows the current
                    // radio state. Under PLNPRA, the button is enabled when the nominal has text
                    // and the id has at least 11 characters. Under the other products, 11
                    // characters are enough. For example, "1234567890" (10) does not enable it and
                    // "12345678901" does. A non-empty id shorter than 11 leaves the button as it
                    // was.
                    String id_pelanggan = idPelInput.getText().toString();

                    if (id_pelanggan.isEmpty()) {
                        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                        findViewById(R.id.btn_inquiry).setEnabled(false);
                    } else {
                        if (pln_pra.isChecked()) {
                            if (nominalInput.getText().toString().isEmpty()) {
                            } else {
                                if (id_pelanggan.length() >= 11) {
                                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                                    findViewById(R.id.btn_inquiry).setEnabled(true);
                                }
                            }
                        } else {
                            if (id_pelanggan.length() >= 11) {
                                findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                                findViewById(R.id.btn_inquiry).setEnabled(true);
                            }
                        }
                    }

                    if (editable.length() == 0) {
                        setIdPelFormTextAppearance();
                    } else if (editable.length() > 0) {
                        setIdPelNominalTextAppearance();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        } else {
            idPelInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Applies the same rule as the watcher above, checked against the live radio
                    // state, with the same 11-character threshold.
                    String id_pelanggan = idPelInput.getText().toString();

                    if (id_pelanggan.isEmpty()) {
                        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                        findViewById(R.id.btn_inquiry).setEnabled(false);
                    } else {
                        if (pln_pra.isChecked()) {
                            if (nominalInput.getText().toString().isEmpty()) {
                            } else {
                                if (id_pelanggan.length() >= 11) {
                                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                                    findViewById(R.id.btn_inquiry).setEnabled(true);
                                }
                            }
                        } else {
                            if (id_pelanggan.length() >= 11) {
                                findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                                findViewById(R.id.btn_inquiry).setEnabled(true);
                            }
                        }
                    }

                    if (editable.length() == 0) {
                        setIdPelFormTextAppearance();
                    } else if (editable.length() > 0) {
                        setIdPelNominalTextAppearance();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }

        // Writing the current text back fires the watchers added above. The button state and text
        // style then match any id prefilled from the extras. The false argument stops the
        // autocomplete dropdown from filtering.
        idPelInput.setText(idPelInput.getText().toString(), false);
    }

    /**
     * Sends a GET, form-encoded and without a progress dialog, for the customer's billing history
     * for one product code. On an OK response, the first row fills the single last-transaction
     * carousel and every row goes into lastTransactions. A non-OK response hides the carousel and
     * keeps the previous lastTransactions.
     */
    private void loadBillInfo(final String id_produk) {
        MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        msgComposer.setRequest_method("GET");
        msgComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);

        msgComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        msgComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        msgComposer.addMessage("via", "BBVIUITUBP");
        msgComposer.addMessage("id_produk", id_produk);
        msgComposer.addMessage("is_pulsa", 0);
        msgComposer.addMessage("via", "BBVIUITUBP");
        msgComposer.addMessage("app_id", "SPEEDCASH");
        msgComposer.addMessage("appid", "lorneto");
        msgComposer.addMessage("uuid", Device.getDeviceUUID(this));
        msgComposer.addMessage("version_code", Integer.valueOf(291));
        msgComposer.addMessage("version_name", "2.0.6");

        msgComposer.setIs_show_progress(false);
        msgComposer.setIs_encrypted(false);
        msgComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {
            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                APIMessageWrapper messages = new APIMessageWrapper(baseMessage);
                ArrayList pulsaLR = new ArrayList();

                if (messages.isOK()) {
                    ArrayList<HashMap<String, Object>> data = messages.getData();
                    // An OK response with no rows gives an empty map here. id_pelanggan then
                    // becomes "" and the carousel is hidden.
                    HashMap<String, Object> data1 = data.isEmpty() ? new HashMap<String, Object>() : data.get(0);
                    String id_pelanggan = Var.toString(data1.get("id_pelanggan"), "");

                    if (!id_pelanggan.isEmpty()) {
                        lastTransactionContainer.setVisibility(View.VISIBLE);
                        lastTransactionDivider.setVisibility(View.VISIBLE);

                        String produk = Var.toString(data1.get("produk"), "");
                        String imageUrl = Var.toString(data1.get("image_url"), "");
                        String nama_pelanggan = Var.toString(data1.get("nama_pelanggan"), "");

                        carouselPhone.setText(id_pelanggan);

                        // The literal text "null" counts as a missing name. For example, name ""
                        // and produk "X" show "X". Name "A" and produk "X" show "A - X".
                        if (nama_pelanggan.isEmpty() || nama_pelanggan.equals("null")) {
                            carouselProductName.setText(produk);
                        } else {
                            carouselProductName.setText(nama_pelanggan + " - " + produk);
                        }

                        // The logo is loaded only while the window is attached. A failed or empty
                        // image_url falls back to the hexagon drawable.
                        if (isAttached) {
                            Glide.with(PLNActivity.this)
                                    .load(imageUrl)
                                    .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon))
                                    .into(carouselLogo);
                        }
                    } else {
                        lastTransactionContainer.setVisibility(View.GONE);
                        lastTransactionDivider.setVisibility(View.GONE);
                    }

                    // Each row's id goes into idPel1, which onOptionChoosen3 reads when a history
                    // entry is picked.
                    for (HashMap<String, Object> objHasmap : data) {
                        ProdukListEntity tmp = new ProdukListEntity();
                        tmp.setIdPel1(Var.toString(objHasmap.get("id_pelanggan"), ""));
                        tmp.setProduk(Var.toString(objHasmap.get("produk"), ""));
                        tmp.setTime(Var.toString(objHasmap.get("tanggal"), ""));
                        tmp.setDrawable_url(Var.toString(objHasmap.get("image_url"), ""));
                        tmp.setName(Var.toString(objHasmap.get("nama_pelanggan"), ""));
                        pulsaLR.add(tmp);
                    }

                    // This runs on every OK response, so an OK response with no rows leaves an
                    // empty history list.
                    lastTransactions = pulsaLR;
                } else {
                    lastTransactionContainer.setVisibility(View.GONE);
                    lastTransactionDivider.setVisibility(View.GONE);
                }
            }
        });

        MessageSender sender = new MessageSender(this, msgComposer);
        sender.execute();
    }

    /**
     * Sends a request to "reward-point/get-redeemed-vouchers" for this outlet's "pln" group. Each
     * OK response appends its vouchers to voucherList and passes the whole list to the promo
     * adapter. It is called only from onCreate.
     */
    private void loadRedeemedVouchers() {
        BaseMessage requestMessage = new APIMessageWrapper();
        requestMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        requestMessage.setItem("group", "pln");
        requestMessage.setItem("via", "BBVIUITUBP");
        requestMessage.setItem("app_id", "SPEEDCASH");
        requestMessage.setItem("appid", "lorneto");
        requestMessage.setItem("uuid", Device.getDeviceUUID(this));
        requestMessage.setItem("version_code", 291);
        requestMessage.setItem("version_name", "2.0.6");

        MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        msgComposer.setIs_show_progress(false);
        msgComposer.setIs_encrypted(false);
        msgComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {
            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                APIMessageWrapper messages = new APIMessageWrapper(baseMessage);

                if (messages.isOK()) {
                    for (HashMap<String, Object> voucherData : messages.getData()) {
                        VoucherEntity voucher = new VoucherEntity();
                        voucher.setCaption(Var.toString(voucherData.get("caption"), ""));
                        voucher.setImage(Var.toString(voucherData.get("image"), ""));
                        voucher.setType((String) voucherData.get("type"));
                        // Numeric fields go through Var.toInt with 0 as the default. The text
                        // fields other than caption and image are cast straight from the map.
                        voucher.setPoin(Var.toInt(voucherData.get("point"), 0));
                        voucher.setDescription((String) voucherData.get("description"));
                        voucher.setInstruction((String) voucherData.get("instruction"));
                        voucher.setSk((String) voucherData.get("sk"));
                        voucher.setRate(Var.toInt(voucherData.get("rate"), 0));
                        voucher.setRateSubmitted(Var.toInt(voucherData.get("rate_submitted"), 0));
                        voucher.setProducts((List) voucherData.get("products"));
                        voucher.setRated(Var.toInt(voucherData.get("rated"), 0));
                        voucher.setCode((String) voucherData.get("redeem_code"));
                        voucher.setKode_voucher((String) voucherData.get("kode_voucher"));
                        voucher.setMenu_page((String) voucherData.get("menu_page"));
                        voucherList.add(voucher);
                    }

                    // The section is shown only when at least one voucher has been collected. A
                    // non-OK response hides it.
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

        MessageSender sender = new MessageSender(this, msgComposer);
        sender.setRequestMessage(requestMessage);
        sender.execute();
    }

    /**
     * setTextAppearance(int) exists from API 23. Older versions need the Context overload, which
     * is why all four style helpers branch on SDK_INT.
     */
    private void setIdPelFormTextAppearance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            idPelInput.setTextAppearance(R.style.form_bold);
        } else {
            idPelInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Used by the nominal watcher when the field becomes empty.
     */
    private void setNominalFormTextAppearance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nominalInput.setTextAppearance(R.style.form_bold);
        } else {
            nominalInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Used by the id watchers when the field has text.
     */
    private void setIdPelNominalTextAppearance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            idPelInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            idPelInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    /**
     * Used by the nominal watcher when the field has text.
     */
    private void setNominalNominalTextAppearance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nominalInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            nominalInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    @Override
    public BaseMessage getTransactionMessage(boolean isPayment) {
        String inputProduct = getSelectedProductCode();
        String idPelanggan = idPelInput.getText().toString();
        // The nominal is the tag that the nominal picker or cross-selling set, not the field's
        // text. After resetForm removes the tag, this is empty until a new pick.
        String nominal = WidgetHelper.getProductIdTag(nominalInput);
        String alertMsg;

        if (inputProduct.isEmpty()) {
            alertMsg = getString(R.string.error_required_field, "Produk PLN");
        } else if (idPelanggan.isEmpty()) {
            alertMsg = getString(R.string.error_required_field, "ID Pelanggan/Nomor Registrasi");
        } else if ((inputProduct.equals("PLNPRA")) && nominal.isEmpty()) {
            alertMsg = getString(R.string.error_required_field, "Nominal");
        } else {
            if (isPayment) {
                if (inq_reff_id.isEmpty() || (isPraProduct() && inq_nominal.isEmpty())) {
                    alertMsg = getString(R.string.error_invalid_payment_info);
                } else {
                    alertMsg = null;
                }
            } else {
                alertMsg = null;
            }
        }

        if (alertMsg != null) {
            Affinity.info(this, false, alertMsg);
            return null;
        }

        PLNMessage PLNMessage = new PLNMessage(appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"),
                getSelectedProductCode(),
                false);

        // For PLNPRA, an id of 11 or 12 characters also goes into customer_id_1. For any other
        // length both slots stay "" and customer_id_1 is not set. For example, "12345678901" puts
        // the id in slot 0 with slot 1 empty.
        if (isPraProduct()) {

            String id_pel1 = "";
            String idPel2 = "";

            // the id's length decides which additional data slot carries it
            if (idPelanggan.length() == 11) {
                id_pel1 = idPelanggan;
                PLNMessage.setIncludesValue("customer_id_1", idPelanggan);
            } else if (idPelanggan.length() == 12) {
                idPel2 = idPelanggan;
                PLNMessage.setIncludesValue("customer_id_1", idPelanggan);
            }

            // For an inquiry, amount is the chosen nominal. For a payment, the block below
            // overwrites it with inq_nominal.
            PLNMessage.setIncludesValue("amount", nominal);

            PLNMessage.setAdditional_dataValue(0, id_pel1);
            PLNMessage.setAdditional_dataValue(1, idPel2);
        } else {
            // For PLNPASC and PLNNON, slot 0 and customer_id_1 both carry the id, whatever its
            // length.
            PLNMessage.setAdditional_dataValue(0, idPelanggan);

            PLNMessage.setIncludesValue("customer_id_1", idPelanggan);
        }

        // Sends the count of redeemed vouchers as text. For example, three collected vouchers send
        // "3".
        PLNMessage.setIncludesValue("voucher_qty", Var.toString(voucherList.size(), ""));
        PLNMessage.setIncludesValue("voucher_group", "pln");

        // A payment carries the values saved by onTransactionDone after the inquiry. The amount
        // sent is the inquiry's amount, not the current field.
        if (isPayment) {
            PLNMessage.setIsPayment(true);
            PLNMessage.setIncludesValue("reff_id", inq_reff_id);
            PLNMessage.setIncludesValue("amount", inq_nominal);
            PLNMessage.setIncludesValue("admin", inq_nominal_admin);
            PLNMessage.setIncludesValue("product_code", getSelectedProductCode());
            PLNMessage.setIncludesValue("productName", getProductName());

            // jenis_struk is added only when the voucher code is non-null and non-empty.
            if(getKode_voucher() != null && !getKode_voucher().equals("")){
                PLNMessage.setIncludesValue("jenis_struk", getKode_voucher());
            }
        }

        Device.getAddressLocation(this);
        String log = Device.getLogDevice(this);
        PLNMessage.setAdditional_dataValue(109, log);

        return PLNMessage;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        String[] products = getResources().getStringArray(R.array.pln_produk_list);

        if (i == R.id.trx_pln_pra) {
            // RadioGroup.check returns early when the id is already checked. Calling it from
            // inside this listener therefore does not trigger the listener again.
            radioGroup.check(R.id.trx_pln_pra);
            ProdukListEntity plnPra = new ProdukListEntity("PLNPRA", products[0]);
            plnPra.setDrawable_res(getMainProductLogoResId());
            findViewById(R.id.pln_panel_plnpra).setVisibility(View.VISIBLE);
            WidgetHelper.setProductIdTag(productCodeInput, "PLNPRA", products[0]);
            WidgetHelper.setAutoComplete(idPelInput, this, appSession, "PLNPRA", 3, null);
            resetForm(false);

            plnPraChecked();

            loadBillInfo("PLNPRA");

            if (praCashback != null) {
                if (!praCashback.isEmpty()) {
                    // Stripping is applied to the stored field, so later switches reuse the
                    // digits-only value. For example, "1,000" becomes "1000" before Locales.money
                    // formats it.
                    praCashback = praCashback.replaceAll("[^0-9]", "");
                    if (!praCashback.equals("0")) {
                        tunaiLabel.setVisibility(View.VISIBLE);
                        bonusContainer.setVisibility(View.VISIBLE);
                        bonusTunai.setText(Locales.money(praCashback));
                    } else {
                        bonusContainer.setVisibility(View.GONE);
                    }
                }
            }

            promoVoucherAdapter.refreshVoucher();
        } else if (i == R.id.trx_pln_pasca) {
            radioGroup.check(R.id.trx_pln_pasca);

            ProdukListEntity plnPasca = new ProdukListEntity("PLNPASC", products[1]);
            plnPasca.setDrawable_res(getMainProductLogoResId());
            // The nominal panel is shown only for PLNPRA, which matches getTransactionMessage
            // requiring a nominal only for that product.
            findViewById(R.id.pln_panel_plnpra).setVisibility(View.GONE);
            WidgetHelper.setProductIdTag(productCodeInput, "PLNPASC", products[1]);
            WidgetHelper.setAutoComplete(idPelInput, this, appSession, "PLNPASC", 3, null);
            resetForm(false);

            plnPascaChecked();

            loadBillInfo("PLNPASC");

            if (pascaCashback != null) {
                if (!pascaCashback.isEmpty()) {
                    pascaCashback = pascaCashback.replaceAll("[^0-9]", "");
                    if (!pascaCashback.equals("0")) {
                        tunaiLabel.setVisibility(View.VISIBLE);
                        bonusContainer.setVisibility(View.VISIBLE);
                        bonusTunai.setText(Locales.money(pascaCashback));
                    } else {
                        bonusContainer.setVisibility(View.GONE);
                    }
                }
            }

            promoVoucherAdapter.refreshVoucher();
        } else if (i == R.id.trx_pln_non) {
            ProdukListEntity plnNon = new ProdukListEntity("PLNNON", products[2]);
            plnNon.setDrawable_res(getMainProductLogoResId());
            // PLNNON follows the same steps as PLNPASC with its own code, cashback value and
            // product name at index 2.
            findViewById(R.id.pln_panel_plnpra).setVisibility(View.GONE);
            WidgetHelper.setProductIdTag(productCodeInput, "PLNNON", products[2]);
            WidgetHelper.setAutoComplete(idPelInput, this, appSession, "PLNNON", 3, null);
            resetForm(false);

            plnNonChecked();

            loadBillInfo("PLNNON");

            if (nonCashback != null) {
                if (!nonCashback.isEmpty()) {
                    nonCashback = nonCashback.replaceAll("[^0-9]", "");
                    if (!nonCashback.equals("0")) {
                        tunaiLabel.setVisibility(View.VISIBLE);
                        bonusContainer.setVisibility(View.VISIBLE);
                        bonusTunai.setText(Locales.money(nonCashback));
                    } else {
                        bonusContainer.setVisibility(View.GONE);
                    }
                }
            }

            promoVoucherAdapter.refreshVoucher();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 212 is the one onItemClick uses to open ScanQRSSNActivity. A cancelled scan
        // with no intent is ignored.
        if (requestCode == 212) {
            if (data == null) return;

            String qr_code = data.getStringExtra("SCAN_RESULT");
            // A result intent without the "SCAN_RESULT" extra throws NullPointerException here. An
            // empty result shows the invalid-QR alert instead of filling the id.
            Objects.requireNonNull(qr_code);
            if (qr_code.isEmpty()) {
                String alertMsg = getString(R.string.paybyqr_ssn_qr_invalid);
                Affinity.info(this, false, alertMsg);
            } else {
                WidgetHelper.setProductIdTag(idPelInput, qr_code, qr_code);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Set before the super call, so the flag is already true when the base class handles
        // attachment.
        isAttached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        isAttached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage baseMessage) {
        findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
        PLNMessage msg = new PLNMessage(baseMessage);

        if (msg.isOK()) {
            if (isPayment) {
                resetForm(false);
            } else {
                inq_reff_id = Var.toString(msg.getIncludes().get("reff_id"), "");
                if (isPraProduct()) {
                    inq_nominal = WidgetHelper.getProductIdTag(nominalInput);
                } else {
                    inq_nominal = Var.toString(msg.getIncludes().get("amount"), "");
                }
                inq_nominal_admin = Var.toString(msg.getIncludes().get("admin"), "");
            }
        } else {
            findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
        }

        return msg;
    }

    @Override
    public void onTransactionPrepare(boolean isPayment) {
        findViewById(R.id.btn_reset).setVisibility(View.GONE);
        if (isPayment) findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
    }

    @Override
    public void resetForm(boolean isPayment) {
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";
        WidgetHelper.removeProductIdTag(nominalInput);
        WidgetHelper.removeProductIdTag(idPelInput);

        if (lastTransactions.isEmpty()) {
            lastTransactionDivider.setVisibility(View.GONE);
            lastTransactionContainer.setVisibility(View.GONE);
        } else {
            lastTransactionDivider.setVisibility(View.VISIBLE);
            lastTransactionContainer.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
        findViewById(R.id.transaction_import_idpel).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.input_product_code) {
            new ProductOptionRunner().run();
        } else if (view.getId() == R.id.input_nominal) {
            ArrayList<ProdukListEntity> elements = new ArrayList<>();
            // The codes are the raw amounts, so picking "Token PLN 50.000" sets the nominal tag to
            // "50000". onOptionChoosen receives the pick through request code 34520.
            elements.add(new ProdukListEntity("20000", "Token PLN 20.000", "PLN"));
            elements.add(new ProdukListEntity("50000", "Token PLN 50.000", "PLN"));
            elements.add(new ProdukListEntity("100000", "Token PLN 100.000", "PLN"));
            elements.add(new ProdukListEntity("200000", "Token PLN 200.000", "PLN"));
            elements.add(new ProdukListEntity("500000", "Token PLN 500.000", "PLN"));
            elements.add(new ProdukListEntity("1000000", "Token PLN 1.000.000", "PLN"));
            elements.add(new ProdukListEntity("5000000", "Token PLN 5.000.000", "PLN"));
            elements.add(new ProdukListEntity("10000000", "Token PLN 10.000.000", "PLN"));

            OptionListFragment fragment = new OptionListFragment();
            Bundle bundle = fragment.setupDefaultBundle(34520, nominalInput.getHint(), elements, false);
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "pln_nominal_option");
        } else if (view.getId() == R.id.pln_carousel_more_btn) {
            this.showHistoryOptionDialog();
        } else if (view.getId() == R.id.pln_last_trx_container) {
            // Copies the carousel's customer id into idPelInput together with the currently
            // selected product code.
            String idPel = carouselPhone.getText().toString();
            WidgetHelper.setProductIdTag(idPelInput, getSelectedProductCode(), idPel);
        } else {
            super.onClick(view);
        }
    }

    /**
     * Lists lastTransactions as it was at the time of the call. The picked row comes back through
     * onOptionChoosen3 with HISTORY_REQUEST_CODE.
     */
    private void showHistoryOptionDialog() {
        OptionListFragment3 fragment = new OptionListFragment3();
        Bundle bundle = fragment.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi", lastTransactions);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "pulsa_history_option");
    }

    @Override
    public String getProductName() {
        return productCodeInput.getText().toString();
    }

    @Override
    @PLNMessage.ProductCode
    public String getSelectedProductCode() {
        return WidgetHelper.getProductIdTag(productCodeInput);
    }

    private boolean isPraProduct() {
        // Only "PLNPRA" counts. PLNPASC and PLNNON both return false.
        return getSelectedProductCode().equals("PLNPRA");

    }

    /**
     * Parses the stored product-list JSON and looks at its "non_pulsa_game" map, whose keys are
     * compared with the selected product code. idGroupProduk takes the id_group of the matching
     * entry and stays unchanged when none matches. It runs only from onCreate, so later product
     * switches do not update it.
     */
    public void parserNonPulsaGame() {
        HashMap nonPulsaGame = Var.toHashMap(Mapper.jsonToMap(dataSession.retrieve("prop:temp:list:produk"))
                .get("non_pulsa_game"));
        String selectedProductCode = getSelectedProductCode();
        for (Object productCode : nonPulsaGame.keySet()) {
            HashMap productGroup = Var.toHashMap(nonPulsaGame.get(productCode));
            if (selectedProductCode.equals(productCode)) {
                idGroupProduk = (String) productGroup.get("id_group");
            }
        }
    }

    /**
     * Highlights PLNNON: its text is white and bold, while the other two buttons turn DoveGray.
     * The three styling methods each style all three buttons, so the last one called decides the
     * look.
     */
    public void plnNonChecked() {
        Resources resources = getResources();
        int grayColor = resources.getColor(R.color.DoveGray);
        ((RadioButton) findViewById(R.id.trx_pln_pasca)).setTextColor(grayColor);
        ((RadioButton) findViewById(R.id.trx_pln_pra)).setTextColor(grayColor);
        ((RadioButton) findViewById(R.id.trx_pln_non)).setTextColor(resources.getColor(R.color.White));
        ((RadioButton) findViewById(R.id.trx_pln_pasca)).setTypeface(boldTypeface, Typeface.NORMAL);
        ((RadioButton) findViewById(R.id.trx_pln_pra)).setTypeface(regularTypeface, Typeface.NORMAL);
        ((RadioButton) findViewById(R.id.trx_pln_non)).setTypeface(regularTypeface, Typeface.BOLD);
    }

    /**
     * Highlights PLNPASC in white with the bold font in bold style, and greys PLNPRA and PLNNON.
     */
    public void plnPascaChecked() {
        Resources resources = getResources();
        ((RadioButton) findViewById(R.id.trx_pln_pasca)).setTextColor(resources.getColor(R.color.White));
        int grayColor = resources.getColor(R.color.DoveGray);
        ((RadioButton) findViewById(R.id.trx_pln_pra)).setTextColor(grayColor);
        ((RadioButton) findViewById(R.id.trx_pln_non)).setTextColor(grayColor);
        ((RadioButton) findViewById(R.id.trx_pln_pasca)).setTypeface(boldTypeface, Typeface.BOLD);
        ((RadioButton) findViewById(R.id.trx_pln_pra)).setTypeface(regularTypeface, Typeface.NORMAL);
        ((RadioButton) findViewById(R.id.trx_pln_non)).setTypeface(regularTypeface, Typeface.NORMAL);
    }

    /**
     * Highlights PLNPRA in white with bold style, and greys PLNPASC and PLNNON.
     */
    public void plnPraChecked() {
        Resources resources = getResources();
        int grayColor = resources.getColor(R.color.DoveGray);
        ((RadioButton) findViewById(R.id.trx_pln_non)).setTextColor(grayColor);
        ((RadioButton) findViewById(R.id.trx_pln_pra)).setTextColor(resources.getColor(R.color.White));
        ((RadioButton) findViewById(R.id.trx_pln_pasca)).setTextColor(grayColor);
        ((RadioButton) findViewById(R.id.trx_pln_non)).setTypeface(boldTypeface, Typeface.NORMAL);
        ((RadioButton) findViewById(R.id.trx_pln_pra)).setTypeface(regularTypeface, Typeface.BOLD);
        ((RadioButton) findViewById(R.id.trx_pln_pasca)).setTypeface(regularTypeface, Typeface.NORMAL);
    }

    @Override
    public void onOptionChoosen(OptionListFragment fragment, int requestCode, ProdukListEntity modelEntity) {
        String productCode = modelEntity.getCode();
        if (requestCode == 25646) {
            WidgetHelper.setProductIdTag(productCodeInput, productCode, modelEntity.getName());
            WidgetHelper.setProductIdDrawable((ImageView) findViewById(R.id.ffl_product_code), modelEntity);
            // Choosing a product from the picker toggles the nominal panel and clears inquiry
            // state. It does not run the radio-group switch, so the history is not reloaded.
            findViewById(R.id.pln_panel_plnpra).setVisibility(productCode.equals("PLNPRA") ? View.VISIBLE : View.GONE);
            resetForm(false);
        } else if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) WidgetHelper.setProductIdTag(idPelInput, productCode, productCode);
        else if (requestCode == 34520) WidgetHelper.setProductIdTag(nominalInput, productCode, modelEntity.getName());
    }

    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int requestCode, ProdukListEntity modelEntity1) {
        String phoneNumber = modelEntity1.getCode();
        if (requestCode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelInput, phoneNumber, phoneNumber);
            dialog.dismiss();
        }
    }

    @Override
    public void optionChoosen(OptionListFragment1 fragment, int requestCode, ProdukListEntity modelEntity) {
        String lastPhone = modelEntity.getCode();
        if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelInput, lastPhone, lastPhone);
            dialog.dismiss();
        }
    }

    @Override
    public void onOptionChoosen3(OptionListFragment3 fragment, int requestCode, ProdukListEntity modelEntity3) {
        // The id comes from idPel1, which the loadBillInfo loop set for each history row.
        String lastIDPel = modelEntity3.getIdPel1();
        if (requestCode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelInput, lastIDPel, lastIDPel);
        }
    }

    /**
     * onClick calls run() directly, so the picker is shown at once on the calling thread. Its
     * result returns through onOptionChoosen with request code 25646.
     */
    private class ProductOptionRunner implements Runnable {

        @Override
        public void run() {
            OptionListFragment fragment = new OptionListFragment();
            Bundle bundle = fragment.setupDefaultBundle(25646, "Pilih produk PLN", productList);
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "pln_option");
        }
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        // Only position 2 is handled here. It opens the QR scanner with request code 212, and
        // onActivityResult reads the result.
        if (position == 2) {
            dialog.dismiss();
            Affinity.listen(this, ScanQRSSNActivity.class, 212, new Bundle());
        } else {
            super.onItemClick(dialog, item, view, position);
        }
    }

    @Override
    public void onCrossSellProduct(ProdukListEntity item) {
        if (isPraProduct()) {
            WidgetHelper.setProductIdTag(nominalInput,
                    String.valueOf(item.getPrice() != null ? item.getPrice().intValue() : 0), item.getName());

            View buttonPlay = findViewById(R.id.btn_inquiry);
            if (buttonPlay != null) {
                buttonPlay.performClick();
            }
        } else {
            resetForm(false);
        }
    }

    @Override
    public void adapterResult(BaseAdapter baseAdapter, VoucherEntity voucherEntity, int i) {

    }

    @Override
    public void onCopyVoucherCode(int position, String code) {
        kodeVoucher = code;
    }
}
