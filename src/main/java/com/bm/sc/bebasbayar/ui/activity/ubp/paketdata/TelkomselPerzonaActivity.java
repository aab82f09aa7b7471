/*
 * Runs a screen for buying a data package for a phone number. The user types or picks a number,
 * and an inquiry (doTransaction(false, …)) returns grouped product JSON, which loadProductGroups
 * turns into the list handed to PerzonaFragment. Choosing a product arrives in adapterResult,
 * which opens a bottom payment dialog showing price, discount, voucher and balance; paying runs
 * doTransaction(true, …) and shows the receipt in onTransactionDone. The inquiry must come first,
 * because its inq_reff_id and the dialog's sellingPrice, discountAmount and productId feed the
 * payment message. A history request at start fills the recent-number carousel, and EventBus
 * balance events keep the dialog's balance label current.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp.paketdata;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.PulsaEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.PaketPerzonaWrapper;
import com.bm.sc.bebasbayar.message.mp.PulsaPaketanGameMessage;
import com.bm.sc.bebasbayar.ui.activity.NewInvoiceActivity;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.UbpHistoryFragment;
import com.bm.sc.bebasbayar.ui.fragment.ubp.paketdata.PerzonaFragment;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.text.WordUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugs into TransactionActivity through its hooks: getTransactionMessage builds the request for
 * each step and onTransactionDone handles each reply. The product list reports a chosen
 * PulsaEntity through adapterResult, and the history dialog reports a picked number through
 * onUbpHistoryChoosen.
 */
public class TelkomselPerzonaActivity extends TransactionActivity implements AdapterInvoker<PulsaEntity>, UbpHistoryFragment.UbpHistoryListener {


    /**
     * Sent as "requestCode" in the voucher list bundle and compared again in onActivityResult, so
     * both places must keep the same value.
     */
    public static final int VOUCHER_REQUEST_CODE_PULSA = 12991;
    
    private View inputGroup;
    private TextInputEditText phoneInput;
    private AppCompatButton inquiryButton;

    private TextView phoneLabel;
    private TextView productNameLabel;
    private TextView historyLabel;

    private Group lastTrxGroup;
    private ImageView carouselLogo;
    
    /**
     * Holds the pending debounce task for phone input. Each text change cancels it and schedules a
     * new one, so only the last keystroke within 500 ms updates the inquiry button.
     */
    private Timer searchTimer;
    
    
    private final ArrayList pendingList = new ArrayList();
    /**
     * Each element is a HashMap with "title" (the capitalised group name) and "data" (an ArrayList
     * of PulsaEntity). loadProductGroups rebuilds it on every inquiry, and the product fragment
     * receives it.
     */
    private ArrayList groupedProducts = new ArrayList<>();
    
    /**
     * Read from the "query:param" extra in onCreate and sent as id_provider in the history
     * request; it stays null when the intent has no extras.
     */
    private String providerId;
    /**
     * The chosen product's id, set in showPaymentDialog. It is returned by getProductName, which
     * fills additional data 4 of the payment, and is put under "key:product:name" in the receipt
     * bundle.
     */
    private String productId;

    private final String EMPTY = "";
    
    /**
     * Credentials for the payment step. On the PIN path only pin is filled and token is set empty;
     * otherwise pin is empty and token comes from the session.
     */
    private String pin;
    private String token;

    /**
     * Code and description of the voucher chosen in the voucher list. Both are reset to EMPTY when
     * the user deletes the voucher.
     */
    private String voucherCode = EMPTY;
    private String voucherDesc = EMPTY;

    /**
     * Content view of the current payment dialog. It stays null until the first product is chosen,
     * which is why onResume and onMessageEvent check it before updating the balance label.
     */
    private View dialogView = null;

    private String selectedProductName;

    /**
     * Nominal of the voucher now applied in the dialog. It is reset to 0 on each new dialog and on
     * voucher deletion, and is added to discountAmount when a voucher is chosen.
     */
    private double voucherNominal = 0D;
    /**
     * Price of the chosen product as a whole number. It is sent as "amount" and compared with the
     * balance to decide between the pay and top-up buttons.
     */
    private int sellingPrice;
    private double couponNominal= 0D;
    /**
     * Discount shown in the dialog and sent as "discount" (cast to int). It starts as the
     * product's nominalUp, and applying or removing a voucher moves it up or down by that
     * voucher's nominal.
     */
    private double discountAmount;
    private String couponCode;


    private DialogPlus paymentDialog = null;
    /**
     * Tracks whether the window is attached; the carousel logo is loaded with Glide only while
     * this is true.
     */
    private boolean attached = false;

    /**
     * Rows from the last history response, handed to the history dialog. A failed response leaves
     * the previous list in place.
     */
    private ArrayList historyList = new ArrayList<>();
    /**
     * Gate for the debounce task: while false, typing does not enable the inquiry button. Paying
     * sets it false; starting an inquiry or going back to the form sets it true.
     */
    private boolean inquiryEnabled = true;

    @Override
    public int getViewResource() {
        return R.layout.activity_telkomsel_perzona;
    }

    @Override
    public String getClassSimpleName() {
        return TelkomselPerzonaActivity.class.getSimpleName();
    }

    /**
     * Builds the launch extras for this screen; onCreate reads the same "query:param" key into
     * providerId.
     */
    public static Bundle getPaketDataBundle(String query) {
        Bundle bundle = new Bundle();
        bundle.putString("query:param", query);
        return bundle;
    }

    @Override
    public int getMainProductLogoResId() {
        return 0;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return false;
    }

    @Override
    public void onShowcaseFinished() {

    }

    @Override
    public String getSelectedProductCode() {
        // A fixed product code used for both inquiry and payment, so the empty-code check in
        // getTransactionMessage cannot trigger here.
        return "VPTSELDT";
    }

    @Override
    public boolean isMainSubscriberId() {
        return false;
    }

    @Override
    public void onTransactionPrepare(boolean is_paying) {

    }

    @Override
    public void resetForm(boolean all) {

    }

    /**
     * Returns null when validation fails, after showing the reason with Affinity.info. Otherwise
     * it returns a PAY message (is_payment_step true) or an INQ message. Both carry the normalised
     * phone in additional data 0 and "customer_id_1".
     */
    @Override
    public BaseMessage getTransactionMessage(boolean is_payment_step) {

        if (phoneInput.getEditableText().toString().isEmpty()) {
            Affinity.info(this, false, getString(R.string.error_required_field, "Nomor Handphone"));
            return null;
        }

        // Checks the raw typed length, so "62…" input is measured before normalisation. The button
        // turns on above 5 characters, but a request needs at least 8.
        if(phoneInput.getEditableText().length() < 8) {
            Affinity.info(this, false, "Nomor handphone minimal 8 digit");
            return null;
        }

        // Payment also requires a product code.
        if (is_payment_step && getSelectedProductCode().isEmpty()) {
            Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
            return null;
        }

        String merchantId = appSession.retrieve("prop:app:merchantid");

        if(is_payment_step) {
            // Uses the pin or token that onPayClick, onPinEntered or requestPinForRetry set just
            // before doTransaction(true, …); a null value becomes an empty string.
            PulsaPaketanGameMessage message = new PulsaPaketanGameMessage(merchantId, Var.toString(getPin(), ""), Var.toString(getToken(), ""), getSelectedProductCode());
            message.setProcessing_code("PAY");
            message.setAdditional_dataValue(0, getNormalizedPhone());
            Device.getAddressLocation(this);
            message.setAdditional_dataValue(109, Device.getLogDevice(this));
            message.setAdditional_dataValue(4, getProductName());

            // inq_reff_id comes from the inquiry reply in onTransactionDone, so a payment is tied
            // to the most recent inquiry.
            message.setIncludesValue("reff_id", inq_reff_id);
            message.setIncludesValue("customer_id_1", getNormalizedPhone());
            message.setIncludesValue("product_code", getSelectedProductCode());
            message.setIncludesValue("productName", selectedProductName);
            // Sends the values shown in the dialog: sellingPrice as the amount and discountAmount
            // truncated to an int, for example 2500.0 becomes "2500".
            message.setIncludesValue("amount", String.valueOf(sellingPrice));
            message.setIncludesValue("discount", Var.toString((int) discountAmount, "0"));

            if(getKode_voucher() != null) {
                message.setIncludesValue("jenis_struk", getKode_voucher());
            }
            // Stores the checkbox state at payment time, so the choice made before pressing pay is
            // the one that counts.
            setIsIdPelSaved(((CheckBox) findViewById(R.id.cb_save_id_pel_pulsa)).isChecked());
            message.setItem("address", appSession.retrieve("address_user"));


            return message;
        }else {
            // The inquiry takes the merchant PIN and token from the session instead of the
            // per-payment pin and token fields.
            MPMessage inq_msg = new PulsaPaketanGameMessage(merchantId, appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"), getSelectedProductCode());
            inq_msg.setProcessing_code("INQ");
            inq_msg.setAdditional_dataValue(0, getNormalizedPhone());

            inq_msg.setIncludesValue("customer_id_1", getNormalizedPhone());
            if(getKode_voucher() != null) {
                inq_msg.setIncludesValue("jenis_struk", getKode_voucher());
            }

            return inq_msg;
        }
    }

    @Override
    public MPMessage onTransactionDone(boolean is_payment_step, BaseMessage response_msg) {

        // On success there are two outcomes: with a non-empty struk map the receipt dialog is
        // shown, and without one the raw receipt text goes into the inline invoice view. Response
        // code "02" leads to a prompt and a retry; any other failure hides the save-number
        // checkbox group.
        if (is_payment_step) {

            PulsaPaketanGameMessage retval = new PulsaPaketanGameMessage(response_msg);
            if (retval.isOK()) {

                if (retval.getStrukMap() != null && retval.getStrukMap().size() > 0) {
                    // Missing or non-numeric amounts in the reply become 0, so the receipt can
                    // still be built.
                    double amount = Var.toDouble(retval.getValueFromIncludes("amount"), 0D);
                    double admin = Var.toDouble(retval.getValueFromIncludes("admin"), 0D);
                    double cashback = Var.toDouble(retval.getValueFromIncludes("cashback"), 0D);

                    String product_name = Var.toString(retval.getBillerInfo("productName"), "");

                    Bundle bundle = new Bundle();
                    // The invoice total is amount plus admin, for example 25000 + 1500 = 26500.
                    // The coupon nominal is counted only when couponCode is set and not empty.
                    bundle.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran",
                            retval.getStruks(),
                            Var.toString(retval.getIncludes().get("reff_id"), ""),
                            amount + admin,
                            discountAmount,
                            couponCode != null && !couponCode.isEmpty() ? couponNominal : 0D,
                            cashback
                    ));

                    if (retval.getStrukMap() != null && retval.getStrukMap().size() > 0) {
                        bundle.putSerializable("key:struk:map", retval.getStrukMap());
                    }
                    bundle.putDouble("key:balance", Var.toDouble(retval.getValueFromIncludes("balance"), 0D));
                    bundle.putDouble("key:subtotal", amount);
                    bundle.putDouble("key:admin", admin);
                    bundle.putDouble("key:discount", discountAmount);
                    bundle.putString("key:product:name", productId);
                    bundle.putString("key:transaction:label", "TOTAL BAYAR");
                    bundle.putString("key:date", retval.getTransmission_datetime());

                    bundle.putString("key:customer:id", retval.getValueFromIncludes("customer_id_1"));
                    bundle.putString("key:status", "SUKSES");
                    bundle.putString("key:is:pulsa", "1");
                    bundle.putString("key:serial:number", retval.getValueFromAdditional_data(4));

                    StrukFragment fragment = new StrukFragment();
                    fragment.setArguments(fragment.setupDefaultBundle(product_name, retval.getValueFromIncludes("reff_id"), retval.getStruks().replace("*", "\n"), retval.getDiscountInfo(), 1 ,retval.getValueFromAdditional_data(0), retval.getValueFromAdditional_data(1), retval.getValueFromIncludes("product_code"),isPulsaPage()));
                    fragment.show(getSupportFragmentManager(),"CetakUlang");


                    // Clears the voucher after a successful receipt so the next purchase does not
                    // reuse it.
                    setKode_voucher("");
                    nominal_voucher = 0d;

                } else {
                    // A success with no struk map shows the receipt text inline instead of opening
                    // the receipt dialog.
                    InvoiceTextView invoiceTextView = findViewById(R.id.pulsa_invoice);
                    invoiceTextView.setVisibility(View.VISIBLE);
                    invoiceTextView.setInvoice(retval.getStruks());
                }

                Var.toString(retval.getIncludes().get("reff_id"), "");

            } else if (retval.getResponse_code().equals("02")) {
                // Shows the reply's description, and when the dialog closes, requestPinForRetry
                // sends the payment again.
                Affinity.info(this, -1, getApplicationContext().getString(R.string.title_info), retval.getMessageDescription(), (request_code, is_ok) -> requestPinForRetry(request_code, is_ok));
            } else findViewById(R.id.group_cb_im).setVisibility(View.GONE);

            return retval;

        } else {

            // Inquiry reply: the reff_id is saved for the payment step, and additional data 14
            // holds the product JSON that loadProductGroups parses.
            PaketPerzonaWrapper retval = new PaketPerzonaWrapper(response_msg);
            if (retval.isApiOK()) {
                inq_reff_id = Var.toString(retval.getIncludes().get("reff_id"), "");
                // This local hides the voucherNominal field, so the value from additional data 93
                // only adjusts prices in loadProductGroups and leaves the dialog's voucher state
                // alone. A missing value becomes 0.
                int voucherNominal = Var.toInt(retval.getAdditional_datas().get(93), 0);
                
                boolean success = loadProductGroups(retval.getAdditional_datas().get(14), voucherNominal);

                // The fragment transaction is posted to run after onTransactionDone returns. It
                // replaces whatever sits in the container with a new PerzonaFragment that holds
                // the freshly built groupedProducts.
                if(success)
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            PerzonaFragment fragment = PerzonaFragment.newInstance();
                            fragment.setSupportFragment(getSupportFragmentManager());
                            fragment.setMapAllData(groupedProducts);
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fragment_container_perzona, fragment);
                            fragmentTransaction.attach(fragment);
                            fragmentTransaction.commit();
                        }
                    });
                else Affinity.info(this, false, getString(R.string.error_connection_response));
            }

            return retval;
        }
    }

    @Override
    public String getProductName() {
        return productId;
    }

    @Override
    public boolean isEnabledVoucher() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares resultCode, not requestCode, with VOUCHER_REQUEST_CODE_PULSA. Every dialogView
        // lookup below assumes showPaymentDialog has already built a dialog.
        switch (resultCode) {
            case VOUCHER_REQUEST_CODE_PULSA:
                voucherDesc = data.getStringExtra("desc_voucher");
                voucherCode = data.getStringExtra("kode_voucher");
                // Must run before the next line overwrites voucherNominal, so the old voucher is
                // removed. For example, discount 2500 holding an old 2000 voucher drops to 500,
                // then a new 1000 voucher brings it to 1500.
                discountAmount -= voucherNominal;
                voucherNominal = data.getDoubleExtra("nominal_voucher",0D);

                setKode_voucher(voucherCode);


                // The applied-voucher box appears when either a description or a code came back;
                // the description row and its divider appear only when there is description text.
                if (!voucherDesc.isEmpty() || !voucherCode.isEmpty()) {
                    dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);
                    dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.VISIBLE);

                    if (!voucherDesc.isEmpty()) {
                        dialogView.findViewById(R.id.voucher_desc).setVisibility(View.VISIBLE);
                        dialogView.findViewById(R.id.voucher_divider).setVisibility(View.VISIBLE);
                        ((TextView) dialogView.findViewById(R.id.voucher_desc)).setText(Compat.Html_fromHtml(voucherDesc));
                    }else {
                        dialogView.findViewById(R.id.voucher_desc).setVisibility(View.GONE);
                        dialogView.findViewById(R.id.voucher_divider).setVisibility(View.GONE);
                    }
                    ((TextView) dialogView.findViewById(R.id.voucher_code)).setText(Compat.Html_fromHtml(getString(R.string.voucher_code_info, voucherCode)));

                } else {
                    dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);
                }

                // The voucher's nominal replaces the previous voucher's in discountAmount. The
                // shown price subtracts it, for example 25000 - 2000 = 23000.
                if(voucherNominal != 0) {
                    discountAmount += voucherNominal;
                    double price = sellingPrice - voucherNominal;
                    dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);
                    String txt_nom = "- %1$s";
                    String discount_format = String.format(Locale.getDefault(), txt_nom, Locales.moneyNoFraction(Var.toString((int)discountAmount, "0")));
                    ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(discount_format);


                    ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
                    ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
                } else dialogView.findViewById(R.id.discount_layout).setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // A hidden input form means the product list is showing, so Back returns to the form and
        // restores its views instead of closing the screen.
        if(inputGroup.getVisibility() == View.GONE) {
            inquiryEnabled = true;
            inputGroup.setVisibility(View.VISIBLE);
            lastTrxGroup.setVisibility(View.GONE);
            
            findViewById(R.id.fragment_container_perzona).setVisibility(View.GONE);
            findViewById(R.id.group_cb_im).setVisibility(View.GONE);

            // Uses the same "more than 5" rule as the debounce task, but on the normalised phone,
            // so input beginning with "62" counts one character less.
            if(getNormalizedPhone().length() > 5) {
                inquiryButton.setAlpha(1F);
                inquiryButton.setClickable(true);
            }
            
        } else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);

        // Without extras providerId stays null, and that null is what the history request sends.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            providerId = extras.getString("query:param", "");
        }

        balance_insufficient_container.setVisibility(View.GONE);
        
        inputGroup = findViewById(R.id.group_input);

        TextInputLayout inputLayout = findViewById(R.id.til_input_phone);
        phoneInput = findViewById(R.id.tie_input_phone);

        inquiryButton = findViewById(R.id.btn_inq);
        findViewById(R.id.view_e);

        inputLayout.setEndIconOnClickListener(this::onNavigationClick);
        inquiryButton.setOnClickListener(this::onInquiryClick);

        getToolbar().setNavigationOnClickListener(this::onNavigationBack);

        historyLabel = findViewById(R.id.label_history_trx);
        historyLabel.setText("Nomor Saya");

        lastTrxGroup = findViewById(R.id.group_pulsa_last_trx_container);
        carouselLogo = findViewById(R.id.pulsa_carousel_logo);
        phoneLabel = findViewById(R.id.pulsa_carousel_phone);
        productNameLabel = findViewById(R.id.pulsa_carousel_nama_produk);

        // Every view in the carousel group except the "more" button copies the carousel's number
        // into the input. The "more" button opens the full history.
        for (int id : lastTrxGroup.getReferencedIds()) {
            if (id != R.id.pulsa_carousel_more_btn) {
                findViewById(id).setOnClickListener(this::onCarouselItemClick);
            }
        }

        findViewById(R.id.pulsa_carousel_more_btn).setOnClickListener(this::onCarouselMoreClick);

        // load the last transactions shown in the carousel
        loadLastTransaction();

        // The inquiry button starts dimmed and unclickable until the debounce task finds more than
        // 5 typed characters.
        inquiryButton.setAlpha(0.3F);
        inquiryButton.setClickable(false);

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

                // Cancelling the previous timer ensures that a burst of keystrokes produces a
                // single check, 500 ms after the last one.
                if(searchTimer != null) {
                    searchTimer.cancel();
                }

                searchTimer = new Timer();
                searchTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on a background thread, so the view changes are posted to
                        // the UI thread.
                        runOnUiThread(() -> {
                            findViewById(R.id.group_cb_im).setVisibility(View.GONE);
                            inquiryButton.setAlpha(0.3F);
                            inquiryButton.setClickable(false);
                            // The save-number checkbox group and the button are first reset, then
                            // shown again only when the text is long enough and inquiry is
                            // allowed. For example, "08123" (5 characters) leaves the button off,
                            // and "081234" turns it on.
                            if(text.length() > 5 && inquiryEnabled) {
                                findViewById(R.id.group_cb_im).setVisibility(View.VISIBLE);
                                inquiryButton.setAlpha(1F);
                                inquiryButton.setClickable(true);
                            }
                        });
                    }
                }, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Switches the input to one text style when empty and another when it holds text.
                if (s.length() == 0) {
                    applyFormStyle();
                }else if (s.length() > 0) {
                    applyNominalBoldStyle();
                }

            }
        });

        showKeyboard(phoneInput);
    }

    private void applyFormStyle() {
        // From API 23 setTextAppearance takes only a style; older versions need the Context
        // overload.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneInput.setTextAppearance(R.style.form_bold);
        } else {
            phoneInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    private void applyNominalBoldStyle() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            phoneInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }

    }

    private void onNavigationBack(View v) {
        onBackPressed();
    }

    private void onCarouselItemClick(View v) {
        // Tags the input with an empty product id and the number, the same call onPayClick later
        // makes with the real product id.
        String msisdn = phoneLabel.getText().toString();
        phoneInput.setText(msisdn);
        WidgetHelper.setProductIdTag(phoneInput, "", msisdn);
    }

    private void onCarouselMoreClick(View v) {
        showHistoryDialog();
    }

    private void onNavigationClick(View v) {
        pickContactPermission();
    }

    private void showPaymentDialog(PulsaEntity item) {

        // Each call builds a new dialog view and resets the price state from the chosen item.
        // voucherNominal goes back to 0, and discountAmount starts from the item's nominalUp.
        productId = item.getIdproduk();

        String balance = Var.toString(appSession.retrieve("prop:app:balance"), EMPTY);
        sellingPrice = Var.toInt(item.getHargajual(), 0);

        dialogView = View.inflate(this, R.layout.dialog_buy_packet_data, null);

        discountAmount = Var.toDouble(item.getNominalUp(), 0D);
        voucherNominal = 0D;
        String desc = Var.toString(item.getDescription(), "");

        // The struck price is the selling price plus the discount, and the net label shows
        // sellingPrice alone. For example, 25000 + 2000 gives 27000 against a net price of 25000.
        double total = sellingPrice + discountAmount;

        ((TextView) dialogView.findViewById(R.id.pulsa_tujuan)).setText(getNormalizedPhone());
        ((TextView) dialogView.findViewById(R.id.pulsa_product)).setText(item.getNamaproduk());
        ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(sellingPrice, EMPTY)));
        ((TextView) dialogView.findViewById(R.id.pulsa_price)).setText(Locales.moneyNoFraction(Var.toString(total, EMPTY)));
        ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));


        if (!desc.equals(EMPTY)) {
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.pulsa_desc)).setText(desc);
        } else dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.GONE);


        if(discountAmount > 0) {
            dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);
            String txt_nom = "- %1$s";
            String discount_format = String.format(Locale.getDefault(), txt_nom, Locales.moneyNoFraction(Var.toString((int)discountAmount, "0")));
            ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(discount_format);
        }

        ((ImageView) dialogView.findViewById(R.id.pulsa_logo)).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_telkomsel_2023));

        dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);


        View footer = View.inflate(this, R.layout.component_dialog_space_footer, null);
        paymentDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(dialogView))
                .setFooter(footer)
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();
        // The dialog is shown 500 ms later, but create() has already built the holder view, so the
        // button lookups and listeners below run before it appears.
        new Handler().postDelayed(TelkomselPerzonaActivity.this::displayDialog, 500);

        View holder = paymentDialog.getHolderView();
        // The session balance, parsed with a default of 0, is compared with sellingPrice and not
        // with the voucher-reduced price. For example, balance 20000 against price 25000 shows the
        // top-up button in place of the pay button.
        if (Var.toDouble(balance, 0D) < sellingPrice) {
            holder.findViewById(R.id.btn_pay).setVisibility(View.GONE);
            holder.findViewById(R.id.btn_topup).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.tv_balance_insufficient)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
        } else {
            holder.findViewById(R.id.btn_pay).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.btn_topup).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.GONE);
            dialogView.findViewById(R.id.balance_container).setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
        }

        // The item is captured in each lambda so that paying and choosing a voucher use the
        // product this dialog was built for.
        holder.findViewById(R.id.btn_pay).setOnClickListener(v -> onPayClick(item, v));

        holder.findViewById(R.id.btn_topup).setOnClickListener(this::onTopUpClick);
        holder.findViewById(R.id.voucher_more_btn).setOnClickListener(v -> onVoucherMoreClick(item, v));

        holder.findViewById(R.id.voucher_delete).setOnClickListener(this::onVoucherDeleteClick);
    }

    private void onInquiryClick(View v) {

        // Starts the inquiry step; its reply arrives in onTransactionDone with is_payment_step
        // false.
        inquiryEnabled = true;
        doTransaction(false, null);

    }

    private void onPayClick(PulsaEntity item, View v) {

        paymentDialog.dismiss();
        // Disabling inquiry keeps the debounce task from turning the inquiry button back on while
        // the payment is running.
        inquiryEnabled = false;
        WidgetHelper.setProductIdTag(phoneInput, item.getIdproduk(), phoneInput.getEditableText().toString());
        // With PIN payment enabled, the entered PIN goes to onPinEntered; otherwise the session
        // token is used and payment starts at once.
        if (appSession.isEnablePinPaymentTransaction())
            Affinity.requestInputPin(this, (REQUEST_CODE, pin) -> onPinEntered(REQUEST_CODE, pin));
        else {
            setPin(EMPTY);
            setToken(appSession.retrieve("prop:app:token"));
            doTransaction(true, null);
        }

    }

    private void onTopUpClick(View v) {
        paymentDialog.dismiss();
        Affinity.launch(this, DepositActivity.class);
    }

    private void onVoucherMoreClick(PulsaEntity item, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("idProduk", item.getIdproduk());
        bundle.putString("group", "pulsa");
        bundle.putDouble("harga", item.getHargajual());
        bundle.putInt("requestCode", VOUCHER_REQUEST_CODE_PULSA);
        // The voucher list gets the product id, the "pulsa" group, the price and
        // VOUCHER_REQUEST_CODE_PULSA, and its result comes back through onActivityResult.
        Affinity.listen(this, OptionVoucherListActivity.class, 0, bundle);
    }

    /**
     * Deleting the voucher resets both price labels to sellingPrice and clears the voucher fields.
     * The voucher nominal is taken back out of discountAmount.
     */
    private void onVoucherDeleteClick(View view) {

        Affinity.confirm(this, "Konfirmasi Hapus Voucher", "Anda yakin akan menghapus voucher?", (REQCODE, IS_DELETE) -> {

            if (IS_DELETE) {
                dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);

                ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(sellingPrice, EMPTY)));
                ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(sellingPrice, EMPTY)));

                voucherDesc = EMPTY;
                voucherCode = EMPTY;
                setKode_voucher(EMPTY);
                // The nominal is subtracted before voucherNominal is zeroed. For example, a
                // discount of 2500 holding a 2000 voucher returns to 500.
                discountAmount -= voucherNominal;
                voucherNominal = 0D;
                couponNominal = 0D;

            }
        });
    }

    private void showHistoryDialog() {
        UbpHistoryFragment fragment = new UbpHistoryFragment();
        // Opens the history picker over the rows from the last history request; its choice comes
        // back in onUbpHistoryChoosen.
        fragment.setArguments(fragment.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi", historyList));
        fragment.show(getSupportFragmentManager(), "pulsa_history_option");
    }



    private void displayDialog() {
        paymentDialog.show();
    }

    /**
     * The PIN path sends the entered PIN with an empty token.
     */
    private void onPinEntered(int REQUEST_CODE, String pin) {
        setPin(pin);
        setToken(EMPTY);
        doTransaction(true, null);
    }

    /**
     * Used for the retry after a "02" reply, and it starts the payment the same way as
     * onPinEntered.
     */
    private void onPinEnteredRetry(int REQUEST_CODE, String pin) {
        setPin(pin);
        setToken(EMPTY);
        doTransaction(true, null);
    }

    private void loadLastTransaction() {

        // Runs once from onCreate: an unencrypted form-encoded GET for recent billing history,
        // filtered by user, device UUID, product group, provider and the two flags.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("user_uuid", Device.getDeviceUUID(TelkomselPerzonaActivity.this).toString());
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("id_group_produk", "pulsa");
        composer.addMessage("is_pulsa", 1);
        composer.addMessage("id_provider", providerId);
        composer.addMessage("is_perzona", 1);
        // No progress indicator is shown, so the form stays usable while the request is in flight.
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {

                APIMessageWrapper msgWrapper = new APIMessageWrapper(message);
                // A new list is filled here and assigned to the field only on success, so a failed
                // response keeps the earlier rows.
                ArrayList historyList = new ArrayList<>();
                if (msgWrapper.isOK()) {

                    ArrayList<HashMap<String, Object>> data = msgWrapper.getData();
                    // The first row, when there is one, feeds the carousel.
                    HashMap response = data.isEmpty() ? new HashMap() : (HashMap) data.get(0);

                    String phone_number = Var.toString(response.get("id_pelanggan"), "");

                    historyLabel.setText("Transaksi Terakhir");

                    lastTrxGroup.setVisibility(View.VISIBLE);
                    // The carousel group is shown on any successful response, but its number,
                    // product and logo are filled only when the first row has an id_pelanggan.
                    if (!phone_number.isEmpty()) {
                        
                        String nama_produk = Var.toString(response.get("produk"), "");
                        String logo_url = Var.toString(response.get("image_url"), "");

                        phoneLabel.setText(phone_number);
                        productNameLabel.setText(nama_produk);

                        // Skips the image load once the window has detached, leaving the current
                        // logo.
                        if(attached) {
                            Glide.with(TelkomselPerzonaActivity.this)
                                    .load(logo_url)
                                    .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon))
                                    .into(carouselLogo);
                        }
                    }
                    for (HashMap<String, Object> entries : data) {

                        ProdukListEntity entity = new ProdukListEntity();
                        entity.setIdPel1(Var.toString(entries.get("id_pelanggan"), ""));
                        entity.setProduk(Var.toString(entries.get("produk"), ""));
                        entity.setTime(Var.toString(entries.get("tanggal"), ""));
                        entity.setDrawable_url(Var.toString(entries.get("image_url"), ""));
                        entity.setName(Var.toString(entries.get("nama_pelanggan"), ""));
                        historyList.add(entity);
                    }
                    TelkomselPerzonaActivity.this.historyList = historyList;
                } else {
                    // A failed response hides the carousel; the heading label keeps its "Nomor
                    // Saya" text.
                    lastTrxGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void backgroundProcess(long bytes, long remain, boolean is_ok) {

            }
        });
        MessageSender sender = new MessageSender(TelkomselPerzonaActivity.this, composer);
        sender.execute();
    }

    /**
     * Only a leading "62" is rewritten, for example "6281234567890" becomes "081234567890"; any
     * other input is returned as typed.
     */
    private String getNormalizedPhone() {
        String phone = phoneInput.getEditableText().toString();
        if (phone.startsWith("62")) phone = "0" + phone.substring(2);
        return phone;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only when not already registered keeps onStart and onResume from registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters on pause, so balance events while paused are missed. onResume registers again
        // and refreshes from the session.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Balance events are missed while paused, so the label is refreshed from the session on
        // return.
        if (dialogView != null) {
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Event type 1 carries a new balance. It is saved to the session first, so later dialogs
        // and onResume read the same value.
        if (message.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(message.getBalance(), "0"));
            if (dialogView != null) {
                ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
            }
        }
    }

    @Override
    public void showKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void adapterResult(BaseAdapter adapter, PulsaEntity item, int adapterPosition) {
        selectedProductName = item.getNamaproduk();
        showPaymentDialog(item);
    }

    @Override
    public void onOptionChoosen(OptionListFragment fragment, int id_option, ProdukListEntity enty) {
        String phone = enty.getCode();
        // A contact pick or saved subscriber id only fills the input; the debounce task then
        // decides whether inquiry is possible.
        if (id_option == SUBSCRIBER_ID_REQUEST_CODE || id_option == PICK_CONTACT_REQUEST_CODE) {
            phoneInput.setText(phone);
        }
    }

    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int id_option, ProdukListEntity enty) {
        String phone = enty.getCode();
        if (id_option == HISTORY_REQUEST_CODE) {
            phoneInput.setText(phone);
            // A history pick fills the number, clicks btn_inquiry and closes the inherited dialog.
            findViewById(R.id.btn_inquiry).performClick();
            dialog.dismiss();
        }
    }

    @Override
    public void onUbpHistoryChoosen(UbpHistoryFragment fragment, int id_option, ProdukListEntity item) {
        String phone = item.getIdPel1();
        if (id_option == HISTORY_REQUEST_CODE) {
            // Only fills the number; the inquiry still has to be started by hand.
            phoneInput.setText(phone);
        }
    }

    @Override
    public void optionChoosen(OptionListFragment1 fragment, int id_option, ProdukListEntity enty) {
        String phone = enty.getCode();
        if (id_option == HISTORY_REQUEST_CODE) {
            phoneInput.setText(phone);
            findViewById(R.id.btn_inquiry).performClick();
            dialog.dismiss();
        }
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Gets new credentials the same way onPayClick does, then sends the payment again with the
     * current price state.
     */
    private void requestPinForRetry(int id, Boolean is_ok) {
        if (appSession.isEnablePinPaymentTransaction())
            Affinity.requestInputPin(this, (REQUEST_CODE, pin) -> onPinEnteredRetry(REQUEST_CODE, pin));
        else {
            setPin(EMPTY);
            setToken(appSession.retrieve("prop:app:token"));
            doTransaction(true, null);
        }
    }


    /**
     * Parses a JSON array whose elements are single-key objects mapping a group name to an array
     * of products. It returns true whenever parsing succeeds, even with no products, and false on
     * any JSONException. The form is hidden only if some group has items.
     */
    public final boolean loadProductGroups(String jsonResultString, int voucherNominal) {

        boolean success = false;
        ArrayList data = new ArrayList<>();
        boolean hasItems = false;
        // groupedProducts is reset before parsing, so a parse failure leaves it holding the groups
        // read up to that point.
        groupedProducts = new ArrayList<>();
        try {

            JSONArray jsonArray = new JSONArray(jsonResultString);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                // Only the first key of each object is read; any further keys in the same object
                // are ignored.
                String groupKey = jsonObject.keys().next();

                JSONArray jsonArrayItems = jsonObject.getJSONArray(groupKey);

                data = new ArrayList<>();
                for (int x = 0; x < jsonArrayItems.length(); x++) {
                    JSONObject jsonObjectItems = (JSONObject) jsonArrayItems.get(x);

                    PulsaEntity pulsaEntity = new PulsaEntity();

                    // A non-numeric harga_total becomes 0. A positive voucher nominal is added to
                    // the price with nominalUp set to "0". For example, 25000 with a 2000 voucher
                    // gives a price of 27000 and no discount. Otherwise nominalUp is the text form
                    // of voucherNominal.
                    double priceBeforeDiscount = Var.toInt(jsonObjectItems.getString("harga_total"), 0);
                    if(voucherNominal > 0) {
                        priceBeforeDiscount = priceBeforeDiscount + voucherNominal;
                        pulsaEntity.setNominalUp("0");
                    } else pulsaEntity.setNominalUp(Var.toString(voucherNominal, "0"));

                    pulsaEntity.setIdproduk(Var.toString(jsonObjectItems.getString("productId"), ""));
                    pulsaEntity.setHargajual((int) priceBeforeDiscount);
                    pulsaEntity.setDescription(Var.toString(jsonObjectItems.getString("quota"), ""));
                    pulsaEntity.setNamaproduk(Var.toString(jsonObjectItems.getString("productName"), ""));
                    // Keeps only digits and dots, so "30 Hari" becomes "30".
                    pulsaEntity.setDuration(Var.toString(jsonObjectItems.getString("duration"), "").replaceAll("[^\\d.]", ""));
                    pulsaEntity.setIs_gangguan("0");

                    data.add(pulsaEntity);
                }

                HashMap dataMap = new HashMap();
                // capitalizeFully lowercases each word after its first letter, for example "PAKET
                // HARIAN" becomes "Paket Harian".
                dataMap.put("title", WordUtils.capitalizeFully(groupKey));
                dataMap.put("data", data);

                groupedProducts.add(dataMap);
                hasItems |= data.size() > 0;
            }

            // The form is swapped for the product list only when some group has items.
            if(hasItems) {
                inputGroup.setVisibility(View.GONE);
                lastTrxGroup.setVisibility(View.GONE);
                findViewById(R.id.fragment_container_perzona).setVisibility(View.VISIBLE);
            }

            // Reaching this line means the whole array parsed.
            success = true;
        }catch (JSONException e) {
            Objects.requireNonNull(e.getMessage());
            success = false;
        }
        return success;
    }

    @Override
    public String getWikiNameSpace() {
        // Returns null for the wiki namespace.
        return null;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }
}
