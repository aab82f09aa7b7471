/*
 * Drives the credit card bill payment screen: the user picks a card product, enters a customer id
 * and an amount, runs an inquiry, then pays. onCreate builds the product list from session data,
 * wires the inputs, and starts two background requests, one for redeemed vouchers and, after a
 * product is chosen, one for that product's past transactions. Inquiry results are kept in the
 * inherited inq_ fields, and getTransactionMessage requires them before it builds a payment
 * message. Anonymous callbacks reach the activity's views and lists through the static accessor
 * methods at the end of the class.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.CCMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment3;
import com.bm.sc.bebasbayar.ui.widget.AutoCompleteSerialEditText;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the voucher adapter's callback and as the listener for the product and history picker
 * dialogs, besides being a transaction screen.
 */
public class CCActivity extends TransactionActivity implements AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback, OptionListFragment3.OnOptionChoosenListener {

    public EditText productNameInput;

    public AutoCompleteSerialEditText customerIdInput;
    public NominalEditText nominalInput;

    public View lastTransactionContainer;
    public View carouselMoreButton;
    public ImageView carouselLogo;
    public TextView carouselPhone;
    public TextView carouselProductName;
    public View voucherContainer;

    public UBPPromoVoucherAdapter voucherAdapter;

    /**
     * Maps product codes to card logo drawables; a code with no entry falls back to
     * getMainProductLogoResId when the product list is built.
     */
    public final HashMap cardLogoMap = new HashMap();
    /**
     * Holds ProdukListEntity items for the product picker; it is refilled in onCreate and searched
     * there to preselect a product passed in the intent.
     */
    public ArrayList products;
    /**
     * Filled by loadRedeemedVouchers; its size is sent as voucher_qty in every transaction
     * message.
     */
    public final ArrayList<VoucherEntity> vouchers = new ArrayList<>();

    /**
     * Replaced as a whole by each successful history fetch and shown by
     * showLastTransactionOptions.
     */
    public ArrayList lastTransactions = new ArrayList();

    /**
     * Tracks whether the window is attached, so the history callback loads the carousel image only
     * while it is.
     */
    public boolean attached = false;

    /**
     * Fills the logo map in the constructor, so it is ready before onCreate reads it.
     */
    public CCActivity() {
        cardLogoMap.put("KKAMEX", R.drawable.ic_bb_kk_amex);
        cardLogoMap.put("KKANZ", R.drawable.ic_bb_kk_anz);
        cardLogoMap.put("KKBCA", R.drawable.ic_bb_kk_bca);
        cardLogoMap.put("KKBII", R.drawable.ic_bb_kk_bii);
        cardLogoMap.put("KKBNI", R.drawable.ic_bb_kk_bni);
        cardLogoMap.put("KKCIMB", R.drawable.ic_bb_kk_cimb);
        cardLogoMap.put("KKCITI", R.drawable.ic_bb_kk_citi);
        cardLogoMap.put("KKDANAMON", R.drawable.ic_bb_kk_danamon);
        cardLogoMap.put("KKGE", R.drawable.ic_bb_kk_ge);
        cardLogoMap.put("KKHSBC", R.drawable.ic_bb_kk_hsbc);
        cardLogoMap.put("KKMANDR", R.drawable.ic_bb_kk_mandr);
        cardLogoMap.put("KKMGVSA", R.drawable.ic_bb_kk_mgvsa);
        cardLogoMap.put("KKPRMTA", R.drawable.ic_bb_kk_prmta);
        cardLogoMap.put("KKSTDC", R.drawable.ic_bb_kk_stdc);
        cardLogoMap.put("KKUOBB", R.drawable.ic_bb_kk_uob);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_cc;
    }

    @Override
    public void onShowcaseFinished() {
        // Waits 500 ms after the showcase ends and then posts the product picker to the main
        // thread, so the user is sent straight to choosing a card product.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Handler().post(new ProductOptionRunnable());
            }
        }, 500);
    }

    /**
     * Handles the server reply for either phase. A successful payment resets the form. A
     * successful inquiry stores the reference, amount and admin fee, then locks the inputs so the
     * payment is made for exactly what was inquired. The wrapped message is returned either way.
     */
    @Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage response) {
        findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
        CCMessage msg = new CCMessage(response);
        if (msg.isOK()) {
            if (isPayment) {
                resetForm(false);
            } else {
                // These values are read by getTransactionMessage; a payment is refused while the
                // reference or the amount is empty.
                inq_reff_id = Var.toString(msg.getIncludes().get("reff_id"), "");
                inq_nominal = Var.toString(msg.getIncludes().get("amount"), "");
                inq_nominal_admin = Var.toString(msg.getIncludes().get("admin"), "");

                WidgetHelper.setReadonly(nominalInput, true, true);
                WidgetHelper.setReadonly(customerIdInput, true, true);
                WidgetHelper.setReadonly(productNameInput, true, false);

                // Hides the customer id import control while the inputs are locked; resetForm
                // shows it again.
                findViewById(R.id.transaction_import_idpel).setVisibility(View.GONE);
            }
        }

        return msg;
    }

    /**
     * Hides reset while any request is in flight, and also hides the inquiry button during a
     * payment so it cannot be sent twice.
     */
    @Override
    public void onTransactionPrepare(boolean isPayment) {
        findViewById(R.id.btn_reset).setVisibility(View.GONE);
        if (isPayment) {
            findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    @Override
    public String getClassSimpleName() {
        return "cc";
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:kartu_kredit";
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_ubp_cc_24dp;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    /**
     * Routes clicks on the product field, the history more button and the last transaction card;
     * any other view goes to the parent's handler.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.input_product_code) {
            // show product list
            new ProductOptionRunnable().run();
        } else if (v.getId() == R.id.carousel_more_btn) {
            // show all last transactions
            showLastTransactionOptions();
        } else if (v.getId() == R.id.last_transaction_container) {
            String customerId = carouselPhone.getText().toString();

            // Copies the id shown on the last transaction card into the customer id input, tagged
            // with the currently selected product code.
            WidgetHelper.setProductIdTag(customerIdInput, getSelectedProductCode(), customerId);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Opens the full history list using the lastTransactions from the latest fetch; a choice comes
     * back through onOptionChoosen3.
     */
    private void showLastTransactionOptions() {
        OptionListFragment3 fragment = new OptionListFragment3();
        fragment.setArguments(fragment.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi", lastTransactions));
        fragment.show(getSupportFragmentManager(), "pulsa_history_option");
    }

    /**
     * setTextAppearance(int) only exists from API 23, so older devices use the overload that takes
     * a Context; every style helper below follows the same split.
     */
    private void setNominalBoldStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nominalInput.setTextAppearance(R.style.input_nominal_bold);

        } else {
            nominalInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    private void setProductNameBoldStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            productNameInput.setTextAppearance(R.style.input_nominal_bold);

        } else {
            productNameInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    /**
     * Sets up the whole screen. It checks the balance, builds the product list, binds the views
     * and the voucher list, applies intent extras, then attaches the watchers that gate the
     * inquiry button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A stored balance of "0", or none at all, swaps the action buttons for the insufficient
        // balance notice.
        String balance = Var.toString(new AppSession(this).retrieve("prop:app:balance"), "");
        if (balance.equals("0") || balance.isEmpty()) {
            balance_insufficient_container.setVisibility(View.VISIBLE);
            findViewById(R.id.buttons_container).setVisibility(View.GONE);
        } else {
            balance_insufficient_container.setVisibility(View.GONE);
            findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
        }

        products = new ArrayList();

        // If the stored discount map is not valid JSON, an empty map is used, so no product gets a
        // discount label.
        HashMap discountMap;
        try {
            discountMap = Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:discount:group:map")));
        } catch (JSONException e) {
            discountMap = new HashMap<>();
        }

        // Only the "KARTU KREDIT" group of the parsed payment products is turned into picker
        // entries.
        HashMap<String, HashMap<String, String>> map = MessageParser.parseProduk(dataSession.retrieve("prop:temp:payment"));
        HashMap<String, String> byGroup = Var.toHashMap(map.get("KARTU KREDIT"));
        Iterator hmIterator = byGroup.entrySet().iterator();
        while (hmIterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry) hmIterator.next();

            ProdukListEntity entity = new ProdukListEntity((String) mapElement.getKey(), (String) mapElement.getValue());
            // A product with no discount entry gets the text "null" and is skipped. Otherwise only
            // the digits are parsed, so "5%" becomes 5 and gets a label showing the original "5%",
            // while "0%" becomes 0 and gets none.
            String discountValue = Var.toString(discountMap.get(mapElement.getKey()), "null");
            if (!discountValue.equalsIgnoreCase("null")) {
                int discount = Var.toInt(discountValue.replaceAll("\\D", ""), 0);
                if (discount > 0) {
                    entity.setSubname("Diskon : " + discountValue);
                }
            }
            // The map value is converted with Var.toInt, falling back to the generic product logo
            // for a code that has no mapped drawable.
            entity.setDrawable_resid(Var.toInt(cardLogoMap.get(mapElement.getKey()), getMainProductLogoResId()));
            products.add(entity);
        }

        productNameInput = (EditText) findViewById(R.id.input_product_code);
        productNameInput.setOnClickListener(this);

        customerIdInput = (AutoCompleteSerialEditText) findViewById(R.id.input_idpel);
        nominalInput = (NominalEditText) findViewById(R.id.input_nominal);

        ((TextView) findViewById(R.id.cc_warning)).setText(Compat.Html_fromHtml(getString(R.string.cc_warning)));

        voucherContainer = findViewById(R.id.voucher_container);
        lastTransactionContainer = findViewById(R.id.last_transaction_container);
        lastTransactionContainer.setOnClickListener(this);
        carouselMoreButton = findViewById(R.id.carousel_more_btn);
        carouselMoreButton.setOnClickListener(this);

        carouselLogo = (ImageView) findViewById(R.id.carousel_logo);
        carouselPhone = (TextView) findViewById(R.id.carousel_phone);
        carouselProductName = (TextView) findViewById(R.id.carousel_nama_produk);

        findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);

        RecyclerView promoList = (RecyclerView) findViewById(R.id.cc_voucher_promo_rv);
        voucherAdapter = new UBPPromoVoucherAdapter(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        promoList.setLayoutManager(layoutManager);
        promoList.setItemAnimator(new DefaultItemAnimator());
        promoList.setAdapter(voucherAdapter);
        voucherAdapter.setCallback(this);
        voucherContainer.setVisibility(View.GONE);
        loadRedeemedVouchers();

        // setup Web View

        WidgetHelper.setUBPWebView((WebView) findViewById(R.id.wv_content_cc), findViewById(R.id.divider_wv_content), "CC", appSession, this);


        // An optional self_number_entity extra prefills the customer id and selects the product
        // whose code equals its product id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            SelfNumberEntity selfNumberEntity = extras.getParcelable("self_number_entity");
            if (selfNumberEntity != null) {
                customerIdInput.setText(selfNumberEntity.getIdPel());

                // Scans every product with no break; if codes repeated, the last match would win.
                for (int i = 0; i < products.size(); i++) {

                    if (selfNumberEntity.getIdProduk().equals(((ProdukListEntity) products.get(i)).getCode())) {
                        productNameInput.setText(((ProdukListEntity) products.get(i)).getName());
                        WidgetHelper.setProductIdTag(productNameInput, ((ProdukListEntity) products.get(i)).getCode(), ((ProdukListEntity) products.get(i)).getCode());
                        productNameInput.setText(((ProdukListEntity) products.get(i)).getName());
                    }
                }
            }

        }
        // An optional "tittle" extra replaces the toolbar title, but only when a toolbar exists.
        if (extras != null) {
            String title = extras.getString("tittle");

            if (!(getToolbar() == null) && (title) != null) {
                getSupportActionBar().setTitle(title);
            }
        }

        // The inquiry button starts disabled and grey; the three watchers below enable it once all
        // inputs are filled.
        findViewById(R.id.btn_inquiry).setEnabled(false);
        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);

        // Each watcher disables the button when its own field becomes empty or zero. It enables
        // the button only when the other two fields are also filled, so the button is enabled only
        // while product, customer id and amount are all set.
        customerIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (getCustomerIdInput(CCActivity.this).getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else if (!getProductNameInput(CCActivity.this).getText().toString().isEmpty() && (Var.toInt(getNominalInput(CCActivity.this).getText().toString().replace(".", ""), 0) > 0)) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                // Switches the font style between the empty form look and the bold filled look as
                // the field goes from empty to non-empty.
                if (s.length() == 0) {
                    applyCustomerIdFormBold(CCActivity.this);
                } else if (s.length() > 0) {
                    applyCustomerIdNominalBold(CCActivity.this);
                }


            }
        });

        productNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (getProductNameInput(CCActivity.this).getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else if (!getCustomerIdInput(CCActivity.this).getText().toString().isEmpty() && (Var.toInt(getNominalInput(CCActivity.this).getText().toString().replace(".", ""), 0) > 0)) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                if (s.length() == 0) {
                    applyProductNameFormBold(CCActivity.this);
                } else if (s.length() > 0) {
                    applyProductNameNominalBold(CCActivity.this);
                }

            }
        });

        // Dots are removed before parsing, so "1.500.000" is read as 1500000 and counts as filled,
        // while "" or "0" parses to 0 and disables the button.
        nominalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (Var.toInt(getNominalInput(CCActivity.this).getText().toString().replace(".", ""), 0) == 0) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else if (!getCustomerIdInput(CCActivity.this).getText().toString().isEmpty() && !getProductNameInput(CCActivity.this).getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                if (s.length() == 0) {
                    applyNominalFormBold(CCActivity.this);
                } else if (s.length() > 0) {
                    applyNominalNominalBold(CCActivity.this);
                }

            }
        });

    }

    /**
     * The flag is set before calling super and cleared on detach; the history callback checks it
     * before starting a Glide image load.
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
     * The selected product code lives on the product input view as a tag set through WidgetHelper,
     * not in a separate field.
     */
    @Override
    public String getSelectedProductCode() {
        return WidgetHelper.getProductIdTag(productNameInput);
    }

    /**
     * Uses the shared main menu but hides its favourite and search items on this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.menu_item_set_favorit).setVisible(false);
        menu.findItem(R.id.menu_item_search).setVisible(false);
        return true;
    }

    /**
     * Clears the inquiry state that gates payment and unlocks the three inputs. This makes a new
     * inquiry necessary before the next payment.
     */
    @Override
    public void resetForm(boolean isStartForm) {
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";
        nominalInput.clearText();

        WidgetHelper.removeProductIdTag(customerIdInput);
        WidgetHelper.setReadonly(nominalInput, false, true);
        WidgetHelper.setReadonly(customerIdInput, false, true);
        WidgetHelper.setReadonly(productNameInput, false, false);

        findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
        findViewById(R.id.transaction_import_idpel).setVisibility(View.VISIBLE);
    }

    /**
     * Validates product, customer id and amount in that order and shows a message for the first
     * one missing, returning null. Otherwise it builds a CCMessage for an inquiry, or for a
     * payment when an inquiry reference and amount are stored. A payment without both gets an
     * invalid payment info message and null.
     */
    @Override
    public BaseMessage getTransactionMessage(boolean isPayment) {

        String productId = getSelectedProductCode();
        String customerId = customerIdInput.getValue();
        String nominal = nominalInput.getValue();

        // validation
        if (productId.isEmpty()) {
            Affinity.info(this, false, getString(R.string.error_required_field, getString(R.string.cc_label_kode_produk)));
            return null;
        } else if (customerId.isEmpty()) {
            Affinity.info(this, false, getString(R.string.error_required_field, getString(R.string.cc_label_id_pelanggan)));
            return null;
        } else if (nominal.isEmpty()) {
            Affinity.info(this, false, getString(R.string.error_required_field, getString(R.string.cc_label_nominal)));
            return null;
        } else if (isPayment == false || !(inq_reff_id.isEmpty() || inq_nominal.isEmpty())) {
            CCMessage msg = new CCMessage(appSession.retrieve("prop:app:merchantid")
                    , appSession.retrieve("prop:app:merchantpin")
                    , appSession.retrieve("prop:app:token")
                    , getSelectedProductCode()
                    , false);

            msg.setAdditional_dataValue(0, customerId);
            msg.setIncludesValue("customer_id_1", customerId);

            // Each value is written both to an indexed additional data slot and to a named
            // include.
            msg.setAdditional_dataValue(17, nominal);
            msg.setIncludesValue("amount", nominal);

            // The voucher count is whatever loadRedeemedVouchers has added so far; it is zero if
            // that request has not completed or failed.
            msg.setIncludesValue("voucher_qty", Var.toString(vouchers.size(), ""));
            msg.setIncludesValue("voucher_group", Var.toString("KARTU KREDIT", ""));

            if (isPayment) {
                msg.setIsPayment(true);

                // For a payment the amount include is replaced by the inquired amount, not the
                // value typed in the field, and the reference and admin fee come from the inquiry.
                msg.setIncludesValue("reff_id", inq_reff_id);
                msg.setIncludesValue("amount", inq_nominal);
                msg.setIncludesValue("admin", inq_nominal_admin);
                msg.setIncludesValue("product_code", getSelectedProductCode());
                msg.setIncludesValue("productName", getProductName());

                // Device location and a device log are attached only to payment messages.
                Device.getAddressLocation(this);
                msg.setAdditional_dataValue(109, Device.getLogDevice(this));
            }

            return msg;
        } else {
            Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
        }

        return null;
    }

    @Override
    public void adapterResult(BaseAdapter adapter, VoucherEntity selectedEntity, int source) {

    }

    @Override
    public String getProductName() {
        return productNameInput.getText().toString();
    }

    /**
     * Stores the copied code in the inherited kodeVoucher field, for use elsewhere in the
     * transaction flow.
     */
    @Override
    public void onCopyVoucherCode(int position, String voucherCode) {
        this.kodeVoucher = voucherCode;
    }

    /**
     * For the product picker, tags the product input, sets up customer id autocomplete for that
     * product, shows its logo, starts the history fetch and clears the customer id and amount.
     * Subscriber id and contact picks instead tag the customer id input.
     */
    @Override
    public void onOptionChoosen(OptionListFragment fragment, int id, ProdukListEntity selectedEntity) {
        String selectedProductCode = selectedEntity.getCode();
        // 25646: product picker opened by ProductOptionRunnable
        if (id == 25646) {
            WidgetHelper.setProductIdTag(productNameInput, selectedProductCode, selectedEntity.getName());
            WidgetHelper.setAutoComplete(customerIdInput, this, appSession, getSelectedProductCode(), 3, null);
            WidgetHelper.setProductIdDrawable((ImageView) findViewById(R.id.ffl_product_code), selectedEntity);

            fetchLastTransactions(selectedProductCode);

            // Clearing both inputs fires their watchers, which grey out the inquiry button until
            // they are filled again for the new product.
            customerIdInput.setText("");
            nominalInput.setText("");
        } else if (id == SUBSCRIBER_ID_REQUEST_CODE || id == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, selectedProductCode, selectedProductCode);
        }
    }

    /**
     * Asks for the customer's past bills for one product with a GET request and no progress
     * indicator. The first record fills the last transaction card and every record is kept for the
     * full history list. An empty or failed reply hides the card, its more button and the divider.
     */
    private void fetchLastTransactions(final String produkId) {
        final MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("user_uuid", com.bm.sc.util.android.Device.getDeviceUUID(this).toString());
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("id_produk", produkId);
        composer.addMessage("is_pulsa", 0);
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");

        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage response) {


                APIMessageWrapper msg = new APIMessageWrapper(response);

                ArrayList<ProdukListEntity> listEntities = new ArrayList<>();

                if (msg.isOK()) {

                    ArrayList<HashMap<String, Object>> data = msg.getData();
                    // An empty data list becomes an empty map, so idPel is "" and the card is
                    // hidden instead of reading past the end of the list.
                    HashMap<String, Object> itemData = data.isEmpty() ? new HashMap<String, Object>() : data.get(0);

                    String idPel = Var.toString(itemData.get("id_pelanggan"), "");
                    if (!idPel.isEmpty()) {
                        getLastTransactionContainer(CCActivity.this).setVisibility(View.VISIBLE);
                        getCarouselMoreButton(CCActivity.this).setVisibility(View.VISIBLE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.VISIBLE);
                        String produk = Var.toString(itemData.get("produk"), "");
                        String imgUrl = Var.toString(itemData.get("image_url"), "");
                        String namaPel = Var.toString(itemData.get("nama_pelanggan"), "");

                        getCarouselPhone(CCActivity.this).setText(idPel);
                        // A customer name that is empty or the literal text "null" is left out,
                        // leaving only the product text on the card.
                        if (!(namaPel.isEmpty()) && !(namaPel.equals("null"))) {
                            getCarouselProductName(CCActivity.this).setText(namaPel + " - " + produk);
                        } else {
                            getCarouselProductName(CCActivity.this).setText(produk);
                        }

                        // Skips the image load once the window is detached, which can happen while
                        // the request is still running.
                        if (isAttached(CCActivity.this)) {
                            Glide
                                    .with(getApplicationContext())
                                    .load(imgUrl)
                                    .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon))
                                    .into(getCarouselLogo(CCActivity.this));
                        }
                    } else {
                        getLastTransactionContainer(CCActivity.this).setVisibility(View.GONE);
                        getCarouselMoreButton(CCActivity.this).setVisibility(View.GONE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                    }

                    // Every returned row, including the first, becomes an entry in the history
                    // list, keyed by its customer id in setIdPel1.
                    for (HashMap<String, Object> item : data) {
                        ProdukListEntity childEntity = new ProdukListEntity();

                        childEntity.setIdPel1(Var.toString(item.get("id_pelanggan"), ""));
                        childEntity.setProduk(Var.toString(item.get("produk"), ""));
                        childEntity.setTime(Var.toString(item.get("tanggal"), ""));
                        childEntity.setDrawable_url(Var.toString(item.get("image_url"), ""));
                        childEntity.setName(Var.toString(item.get("nama_pelanggan"), ""));

                        listEntities.add(childEntity);
                    }

                    // Replaces the history list only on success; a failed request keeps the
                    // previous list while hiding the card.
                    setLastTransactions(CCActivity.this, listEntities);
                } else {
                    getLastTransactionContainer(CCActivity.this).setVisibility(View.GONE);
                    getCarouselMoreButton(CCActivity.this).setVisibility(View.GONE);
                    findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                }


            }

            @Override
            public void backgroundProcess(long totalSize, long loadedSize, boolean isError) {
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.execute();
    }

    /**
     * Opens the single product picker built from products under request id 25646, which
     * onOptionChoosen recognizes.
     */
    public class ProductOptionRunnable implements Runnable {

        @Override
        public void run() {
            OptionListFragment fragment = new OptionListFragment();
            fragment.setArguments(fragment.setupDefaultBundle(25646, "Pilih produk Kartu Kredit", products, true));
            fragment.show(getSupportFragmentManager(), "cc_option");
        }

    }

    /**
     * History entries carry the customer id in getIdPel1, and that id is used both as the tag code
     * and as the text for the customer id input.
     */
    @Override
    public void onOptionChoosen3(OptionListFragment3 fragment, int id, ProdukListEntity selectedEntity) {
        String selectedProductCode = selectedEntity.getIdPel1();

        // 762378: last transaction list from showLastTransactionOptions
        if (id == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, selectedProductCode, selectedProductCode);
        }
    }

    /**
     * Applies the form style used while the field is empty; the watchers switch to the bold input
     * style once there is text.
     */
    private void setCustomerIdFormStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customerIdInput.setTextAppearance(R.style.form_bold);

        } else {
            customerIdInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    private void setNominalFormStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nominalInput.setTextAppearance(R.style.form_bold);

        } else {
            nominalInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    private void setProductNameFormStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            productNameInput.setTextAppearance(R.style.form_bold);

        } else {
            productNameInput.setTextAppearance(getApplicationContext(), R.style.form_bold);

        }
    }

    private void setCustomerIdNominalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customerIdInput.setTextAppearance(R.style.input_nominal_bold);

        } else {
            customerIdInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);

        }
    }

    /**
     * Handles subscriber id and contact picks from this dialog type. It tags the customer id input
     * and closes the inherited dialog.
     */
    @Override
    public void optionChoosen(OptionListFragment1 fragment, int id, ProdukListEntity selectedEntity) {
        String selectedProductCode = selectedEntity.getCode();
        if (id == SUBSCRIBER_ID_REQUEST_CODE || id == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, selectedProductCode, selectedProductCode);
            dialog.dismiss();
        }
    }

    /**
     * Handles history picks from this dialog type the same way, closing the inherited dialog
     * afterwards.
     */
    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int id, ProdukListEntity selectedEntity) {
        String selectedProductCode = selectedEntity.getCode();
        if (id == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, selectedProductCode, selectedProductCode);
            dialog.dismiss();
        }
    }

    @Override
    public Activity getInvokerActivity() {
        return CCActivity.this;
    }

    /**
     * These static accessors are how the anonymous watchers and request callbacks reach the
     * activity's fields and private style helpers.
     */
    public static boolean isAttached(CCActivity activity) {
        return activity.attached;
    }

    public static ImageView getCarouselLogo(CCActivity activity) {
        return activity.carouselLogo;
    }

    public static TextView getCarouselPhone(CCActivity activity) {
        return activity.carouselPhone;
    }

    public static TextView getCarouselProductName(CCActivity activity) {
        return activity.carouselProductName;
    }

    public static View getCarouselMoreButton(CCActivity activity) {
        return activity.carouselMoreButton;
    }

    public static View getLastTransactionContainer(CCActivity activity) {
        return activity.lastTransactionContainer;
    }

    public static AutoCompleteSerialEditText getCustomerIdInput(CCActivity activity) {
        return activity.customerIdInput;
    }

    public static NominalEditText getNominalInput(CCActivity activity) {
        return activity.nominalInput;
    }

    public static EditText getProductNameInput(CCActivity activity) {
        return activity.productNameInput;
    }

    public static ArrayList getProducts(CCActivity activity) {
        return activity.products;
    }

    public static ArrayList getVouchers(CCActivity activity) {
        return activity.vouchers;
    }

    public static View getVoucherContainer(CCActivity activity) {
        return activity.voucherContainer;
    }

    public static UBPPromoVoucherAdapter getVoucherAdapter(CCActivity activity) {
        return activity.voucherAdapter;
    }

    /**
     * Replaces the reference instead of copying into the existing list.
     */
    public static void setLastTransactions(CCActivity activity, final ArrayList lastTransactions) {
        activity.lastTransactions = lastTransactions;
    }

    public static void applyCustomerIdFormBold(CCActivity activity) {
        activity.setCustomerIdFormStyle();
    }

    public static void applyNominalFormBold(CCActivity activity) {
        activity.setNominalFormStyle();
    }

    public static void applyProductNameFormBold(CCActivity activity) {
        activity.setProductNameFormStyle();
    }

    public static void applyCustomerIdNominalBold(CCActivity activity) {
        activity.setCustomerIdNominalStyle();
    }

    public static void applyNominalNominalBold(CCActivity activity) {
        activity.setNominalBoldStyle();
    }

    public static void applyProductNameNominalBold(CCActivity activity) {
        activity.setProductNameBoldStyle();
    }

    /**
     * Fetches the outlet's redeemed vouchers for the "KARTU KREDIT" group without a progress
     * indicator. Results are appended to vouchers, the voucher section is shown only if the list
     * is non-empty, and the adapter is refreshed. It does not clear the list first, so a second
     * call would add to the earlier results.
     */
    public final void loadRedeemedVouchers() {
        BaseMessage request = new APIMessageWrapper();
        request.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        request.setItem("group", "KARTU KREDIT");
        request.setItem("via", "BBVIUITUBP");
        request.setItem("appid", "lorneto");
        request.setItem("app_id", "SPEEDCASH");
        request.setItem("uuid", Device.getDeviceUUID(this));
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        // Unlike the history fetch, the parameters go in a separate request message passed to the
        // sender, not into the composer.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper wrapper = new APIMessageWrapper(response);
                if (wrapper.isOK()) {
                    // Text fields fall back to "" and numbers to 0, while the other fields are
                    // cast straight to String or List and may be null.
                    for (HashMap<String, Object> voucherData : wrapper.getData()) {
                        VoucherEntity vEntity = new VoucherEntity();
                        vEntity.setCaption(Var.toString(voucherData.get("caption"), ""));
                        vEntity.setImage(Var.toString(voucherData.get("image"), ""));
                        vEntity.setType((String) voucherData.get("type"));
                        vEntity.setPoin(Var.toInt(voucherData.get("point"), 0));
                        vEntity.setDescription((String) voucherData.get("description"));
                        vEntity.setInstruction((String) voucherData.get("instruction"));
                        vEntity.setSk((String) voucherData.get("sk"));
                        vEntity.setRate(Var.toInt(voucherData.get("rate"), 0));
                        vEntity.setRateSubmitted(Var.toInt(voucherData.get("rate_submitted"), 0));
                        vEntity.setProducts((List) voucherData.get("products"));
                        vEntity.setRated(Var.toInt(voucherData.get("rated"), 0));
                        vEntity.setCode((String) voucherData.get("redeem_code"));
                        vEntity.setKode_voucher((String) voucherData.get("kode_voucher"));
                        vEntity.setMenu_page((String) voucherData.get("menu_page"));
                        getVouchers(CCActivity.this).add(vEntity);
                    }

                    if (getVouchers(CCActivity.this).isEmpty()) {
                        getVoucherContainer(CCActivity.this).setVisibility(View.GONE);
                    } else {
                        getVoucherContainer(CCActivity.this).setVisibility(View.VISIBLE);
                    }

                    // The adapter receives the same list object that later calls append to.
                    getVoucherAdapter(CCActivity.this).updateList(getVouchers(CCActivity.this));
                } else {
                    // A failed request hides the section but leaves any vouchers already in the
                    // list.
                    getVoucherContainer(CCActivity.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void backgroundProcess(long totalSize, long loadedSize, boolean isError) {

            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

}
