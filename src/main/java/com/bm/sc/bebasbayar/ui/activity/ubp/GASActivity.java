/*
 * Runs a gas bill payment screen. The user picks a product from a list built from session data,
 * types or picks a customer ID, and then runs an inquiry followed by a payment through the
 * inherited transaction flow. onCreate builds productList from the "GAS" entry of the session's
 * payment products and marks discounts. It also binds the views, starts the redeemed-voucher load
 * and adds watchers that turn the inquiry button on only when both inputs have text. Picking a
 * product fetches that product's transaction history, which fills the last-transaction carousel
 * and historyList. A successful inquiry stores reff_id, amount and admin, which
 * getTransactionMessage then needs to build the payment; resetForm clears them.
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
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.GASMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment3;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as voucher adapter invoker (adapterResult does nothing), voucher copy callback and history
 * dialog listener, besides the transaction hooks it overrides.
 */
public class GASActivity extends TransactionActivity implements AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback, OptionListFragment3.OnOptionChoosenListener {
    /**
     * Holds the customer ID; it becomes read-only after a successful inquiry and writable again in
     * resetForm.
     */
    public AppCompatAutoCompleteTextView customerIdInput;
    public EditText productInput;
    public View voucherContainer;
    public View lastTransactionContainer;
    public View carouselMoreButton;
    public UBPPromoVoucherAdapter promoVoucherAdapter;
    /**
     * Holds ProdukListEntity items built once in onCreate; the product dialog shows them and the
     * self_number_entity preselection searches them.
     */
    public ArrayList productList;

    public ImageView carouselLogo;
    public TextView carouselPhone;
    public TextView carouselProductName;

    /**
     * onCreate looks up each product code here for a logo; when a code has no entry, Var.toInt
     * falls back to getMainProductLogoResId().
     */
    public final HashMap productLogoResIds = new HashMap();
    /**
     * loadVouchers appends to this list, and its size is sent as voucher_qty in every transaction
     * message.
     */
    public final ArrayList voucherList = new ArrayList();
    /**
     * loadLastTransaction replaces this list after each successful history fetch; until then the
     * history dialog shows an empty list.
     */
    public ArrayList historyList = new ArrayList();

    /**
     * Is true only between onAttachedToWindow and onDetachedFromWindow; the history callback
     * checks it before loading the carousel logo.
     */
    public boolean attached = false;

    /**
     * Shows the current historyList under HISTORY_REQUEST_CODE; the picked row comes back through
     * onOptionChoosen3.
     */
    private void showHistoryOption() {
        OptionListFragment3 dialog = new OptionListFragment3();
        dialog.setArguments(dialog.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi", this.historyList));
        dialog.show(getSupportFragmentManager(), "pulsa_history_option");
    }

    /**
     * Fetches the history for one product code as an unencrypted, form-encoded GET with no
     * progress dialog. The first record drives the carousel, and every record becomes a
     * historyList entry.
     */
    private void loadLastTransaction(final String productCode) {
        MessageComposer composer = new MessageComposer(
                MessageComposer.TO_MP_ALT,
                "ro/customer/history_billinfo"
        );

        // Setup request method
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);

        // Adding message parameter
        composer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        composer.addMessage("via","BBVIUITUBP");
        composer.addMessage("id_produk",productCode);
        // is_pulsa is sent as 0 so the same history endpoint returns bill records, not phone
        // credit ones.
        composer.addMessage("is_pulsa", 0);
        composer.addMessage("app_id","SPEEDCASH");
        composer.addMessage("appid","lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");

        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }

            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                APIMessageWrapper wrapper = new APIMessageWrapper(responseMessage);
                ArrayList<ProdukListEntity> entities = new ArrayList<>();
                if (wrapper.isOK()) {
                    ArrayList<HashMap<String, Object>> dataSet = wrapper.getData();
                    // An empty data set becomes an empty map, so rawCustomerId is "" and the else
                    // branch hides the carousel, its more button and its divider.
                    HashMap<String, Object> lastTrxData = dataSet.isEmpty() ? new HashMap<String, Object>() : dataSet.get(0);
                    String rawCustomerId = Var.toString(lastTrxData.get("id_pelanggan"), "");
                    if (!rawCustomerId.isEmpty()) {

                        lastTransactionContainer.setVisibility(View.VISIBLE);
                        carouselMoreButton.setVisibility(View.VISIBLE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.VISIBLE);
                        String itemName = Var.toString(lastTrxData.get("produk"), "");
                        String itemLogoUrl = Var.toString(lastTrxData.get("image_url"), "");
                        String customerName = Var.toString(lastTrxData.get("nama_pelanggan"), "");
                        carouselPhone.setText(rawCustomerId);
                        // Treats the literal text "null" like a missing name. For example, produk
                        // "X" with nama_pelanggan "null" shows "X", while nama_pelanggan "A" shows
                        // "A - X".
                        if (customerName.isEmpty() || customerName.equals("null")) {
                            carouselProductName.setText(itemName);
                        } else {
                            carouselProductName.setText(customerName + " - " + itemName);
                        }
                        // Skips the image load once the window has detached, which stops Glide
                        // from targeting a view that is no longer shown.
                        if (attached) {
                            Glide.with(getApplicationContext())
                                    .load(itemLogoUrl)
                                    .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon))
                                    .into(carouselLogo);
                        }
                    }else{
                        lastTransactionContainer.setVisibility(View.GONE);
                        carouselMoreButton.setVisibility(View.GONE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                    }
                    // Every record, the first included, becomes a history row; missing fields
                    // become "" through Var.toString.
                    for (HashMap<String, Object> data : dataSet) {
                        ProdukListEntity produkListEntity = new ProdukListEntity();
                        produkListEntity.setIdPel1(Var.toString(data.get("id_pelanggan"), ""));
                        produkListEntity.setProduk(Var.toString(data.get("produk"), ""));
                        produkListEntity.setTime(Var.toString(data.get("tanggal"), ""));
                        produkListEntity.setDrawable_url(Var.toString(data.get("image_url"), ""));
                        produkListEntity.setName(Var.toString(data.get("nama_pelanggan"), ""));
                        entities.add(produkListEntity);
                    }
                    historyList = entities;
                }else{
                    lastTransactionContainer.setVisibility(View.GONE);
                    carouselMoreButton.setVisibility(View.GONE);
                    findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                }
            }
        });
        MessageSender sender = new MessageSender(this, composer);

        sender.execute();
    }

    /**
     * Asks the reward-point API for redeemed vouchers in group "GAS" and appends each one to
     * voucherList, then shows or hides the voucher section.
     */
    private void loadVouchers() {
        // The parameters go into a BaseMessage attached with setRequestMessage, unlike
        // loadLastTransaction, which adds them to the composer.
        BaseMessage baseMessage = new APIMessageWrapper();

        baseMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        baseMessage.setItem("group", "GAS");

        baseMessage.setItem("appid", "lorneto");
        baseMessage.setItem("app_id", "SPEEDCASH");
        baseMessage.setItem("uuid", Device.getDeviceUUID(this));
        baseMessage.setItem("version_code", 291);
        baseMessage.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(
                MessageComposer.TO_API,
                "reward-point/get-redeemed-vouchers"
        );
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void afterProcess(BaseMessage responseMessage) {
                APIMessageWrapper wrapper = new APIMessageWrapper(responseMessage);
                if (wrapper.isOK()) {
                    ArrayList<HashMap<String, Object>> dataSet = wrapper.getData();
                    for (HashMap<String, Object> data : dataSet) {
                        VoucherEntity entity = new VoucherEntity();
                        entity.setCaption(Var.toString(data.get("caption"), ""));
                        entity.setImage(Var.toString(data.get("image"), ""));
                        // Numeric fields go through Var.toInt with a default of 0, while the text
                        // fields and the products list are cast straight from the map and stay
                        // null when absent.
                        entity.setType((String) data.get("type"));
                        entity.setPoin(Var.toInt(data.get("point"), 0));
                        entity.setDescription((String) data.get("description"));
                        entity.setInstruction((String) data.get("instruction"));
                        entity.setSk((String) data.get("sk"));
                        entity.setRate(Var.toInt(data.get("rate"), 0));
                        entity.setRateSubmitted(Var.toInt(data.get("rate_submitted"), 0));
                        entity.setProducts((List) data.get("products"));
                        entity.setRated(Var.toInt(data.get("rated"), 0));
                        entity.setCode((String) data.get("redeem_code"));
                        entity.setKode_voucher((String)data.get("kode_voucher"));
                        entity.setMenu_page((String)data.get("menu_page"));
                        // The list is appended to and never cleared, so each call adds to what is
                        // already there; onCreate calls this once.
                        voucherList.add(entity);
                    }
                    if (voucherList.isEmpty()) {
                        voucherContainer.setVisibility(View.GONE);
                    } else {
                        voucherContainer.setVisibility(View.VISIBLE);
                    }
                    // The adapter always receives the whole accumulated list, not only this
                    // response's items.
                    promoVoucherAdapter.updateList(voucherList);
                } else {
                    voucherContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }

            @Override
            public void preProcess() {

            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(baseMessage);
        sender.execute();
    }

    /**
     * setTextAppearance(int) exists only from API 23; older devices use the overload that takes a
     * Context.
     */
    private void applyIdpelBoldStyle(){
        if(Build.VERSION.SDK_INT >= 23)
            customerIdInput.setTextAppearance(R.style.form_bold);
        else
            customerIdInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
    }

    private void applyProductBoldStyle(){
        if(Build.VERSION.SDK_INT >= 23)
            productInput.setTextAppearance(R.style.form_bold);
        else
            productInput.setTextAppearance(getApplicationContext(),R.style.form_bold);
    }

    /**
     * The watchers use the nominal style while the field has text and the bold style once it is
     * empty.
     */
    private void applyIdpelNominalStyle(){
        if(Build.VERSION.SDK_INT >= 23)
            customerIdInput.setTextAppearance(R.style.input_nominal_bold);
        else
            customerIdInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
    }

    private void applyProductNominalStyle(){
        if(Build.VERSION.SDK_INT >= 23)
            productInput.setTextAppearance(R.style.input_nominal_bold);
        else
            productInput.setTextAppearance(getApplicationContext(),R.style.input_nominal_bold);
    }

    @Override
    public void adapterResult(BaseAdapter base, VoucherEntity item, int pos) {

    }

    @Override
    public String getClassSimpleName() {
        // Returns the fixed identifier this screen reports to the base transaction activity.
        return "gas";
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public String getProductName() {
        return productInput.getText().toString();
    }

    @Override
    public String getSelectedProductCode() {
        // Reads the product code stored as a tag on productInput by setProductIdTag;
        // getTransactionMessage treats an empty result as "no product chosen".
        return WidgetHelper.getProductIdTag(productInput);
    }

    @Override
    public BaseMessage getTransactionMessage(boolean isPayment) {
        final String productCode = getSelectedProductCode();
        String customerId = customerIdInput.getText().toString();
        if (productCode.isEmpty()) {
            Affinity.info(this, false, getString(
                    R.string.error_required_field,
                    getString(R.string.gas_input_produk)
            ));
        } else if (customerId.isEmpty()) {
            Affinity.info(this, false, getString(
                    R.string.error_required_field,
                    getString(R.string.gas_label_id_pelanggan)
            ));
        } else if (!isPayment || (!inq_reff_id.isEmpty() && !inq_nominal.isEmpty())) {
            GASMessage gasMessage = new GASMessage(
                    appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token"),
                    getSelectedProductCode(),
                    false
            );
            // The customer ID goes into additional-data slot 0 and also into the includes as
            // customer_id_1.
            gasMessage.setAdditional_dataValue(0,customerId);
            gasMessage.setIncludesValue("customer_id_1", customerId);
            // Sends the count of loaded vouchers as text; two loaded vouchers gives "2".
            gasMessage.setIncludesValue("voucher_qty",Var.toString(voucherList.size(),""));
            gasMessage.setIncludesValue("voucher_group",Var.toString("gas",""));
            // The payment branch copies the values saved by onTransactionDone's inquiry branch, so
            // a payment always carries the reff_id, amount and admin of the latest successful
            // inquiry.
            if (isPayment) {
                gasMessage.setIsPayment(true);
                gasMessage.setIncludesValue("reff_id", inq_reff_id);
                gasMessage.setIncludesValue("amount", inq_nominal);
                gasMessage.setIncludesValue("admin", inq_nominal_admin);
                gasMessage.setIncludesValue("product_code", getSelectedProductCode());
                gasMessage.setIncludesValue("productName", getProductName());
                // jenis_struk is included only when a voucher code has been set, for example
                // through onCopyVoucherCode.
                if(this.getKode_voucher()!=null){
                    gasMessage.setIncludesValue("jenis_struk", this.getKode_voucher());
                }
                Device.getAddressLocation(this);
                gasMessage.setAdditional_dataValue(
                        109,
                        Device.getLogDevice(this)
                );
            }
            return gasMessage;
        } else {
            Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
        }
        return null;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_gas;
    }

    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // The product field opens the product dialog, the more button opens history, and tapping
        // the carousel copies its shown customer ID into the input. All other views go to the base
        // class.
        if (v.getId() == R.id.input_product_code) {
            new ProductOptionRunnable().run();
        } else if (v.getId() == R.id.carousel_more_btn) {
            showHistoryOption();
        } else if (v.getId() == R.id.last_transaction_container) {
            // carouselPhone holds the id_pelanggan of the first history record for the selected
            // product, so this tag pairs that ID with the current product code.
            String lastPhoneUsed = carouselPhone.getText().toString();
            WidgetHelper.setProductIdTag(
                    customerIdInput,
                    getSelectedProductCode(),
                    lastPhoneUsed
            );
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCopyVoucherCode(int i, String kode) {
        // Stores the copied code in the inherited kodeVoucher field; the position argument is not
        // used.
        this.kodeVoucher = kode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Balance text that is exactly "0", or is missing, shows the insufficient-balance notice
        // and hides the action buttons; any other text shows them.
        String bal = Var.toString(new AppSession(this).retrieve("prop:app:balance"), "");
        if(bal.equals("0") || bal.isEmpty()){
            balance_insufficient_container.setVisibility(View.VISIBLE);
            this.findViewById(R.id.buttons_container).setVisibility(View.GONE);
        }else{
            balance_insufficient_container.setVisibility(View.GONE);
            this.findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
        }
        this.productList = new ArrayList();

        // Maps product codes to discount text. Malformed JSON falls back to an empty map, so no
        // product gets a discount label.
        HashMap result;
        try {
            result = Mapper.jsonToMap(
                    new JSONObject(dataSession.retrieve("prop:temp:discount:group:map"))
            );
        } catch (JSONException jsonException) {
            result = new HashMap();
        }


        // Takes the "GAS" group from the stored payment products as a code-to-name map, one
        // ProdukListEntity per entry.
        HashMap<String, String> pulsaHashMap = Var.toHashMap(
                MessageParser.parseProduk(
                        dataSession.retrieve("prop:temp:payment")
                ).get("GAS")
        );
        for (Map.Entry<String, String> entry : pulsaHashMap.entrySet()) {
            ProdukListEntity produkListEntity = new ProdukListEntity(
                    entry.getKey(),
                    entry.getValue()
            );
            // The label is added only when the discount, stripped to digits, is neither "" nor
            // "0". For example, "5%" becomes "5" and gets "Diskon : 5%", while "0%" and "Rp0" both
            // become "0" and get no label.
            if(!Var.toString(result.get(entry.getKey()), "").isEmpty()) {
                String res = Var.toString(result.get(entry.getKey()), "").replaceAll("[^0-9]","");
                if (!res.equals("0") && !res.equals(""))
                    produkListEntity.setSubname("Diskon : " + Var.toString(result.get(entry.getKey()), ""));
            }
            produkListEntity.setDrawable_resid(
                    Var.toInt(
                            productLogoResIds.get(entry.getKey()),
                            getMainProductLogoResId()
                    )
            );
            this.productList.add(produkListEntity);
        }

        // View lookups come after productList is built because building the list touches no views,
        // while everything below needs these references.
        productInput = (EditText) findViewById(R.id.input_product_code);
        productInput.setOnClickListener(this);

        customerIdInput = (AppCompatAutoCompleteTextView) findViewById(R.id.input_idpel);
        voucherContainer = findViewById(R.id.voucher_container);
        lastTransactionContainer = findViewById(R.id.last_transaction_container);
        lastTransactionContainer.setOnClickListener(this);
        carouselMoreButton = findViewById(R.id.carousel_more_btn);
        carouselMoreButton.setOnClickListener(this);

        carouselLogo = (ImageView) findViewById(R.id.carousel_logo);
        carouselPhone = (TextView) findViewById(R.id.carousel_phone);
        carouselProductName = (TextView) findViewById(R.id.carousel_nama_produk);
        // The divider stays hidden until a history response with a customer ID makes it visible.
        findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);

        RecyclerView promoVoucherRv = (RecyclerView) findViewById(R.id.gas_voucher_promo_rv);
        promoVoucherAdapter = new UBPPromoVoucherAdapter(this);
        promoVoucherRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        promoVoucherRv.setItemAnimator(new DefaultItemAnimator());
        promoVoucherRv.setAdapter(promoVoucherAdapter);
        promoVoucherAdapter.setCallback(this);
        // The voucher section stays hidden until loadVouchers gets a non-empty successful
        // response.
        voucherContainer.setVisibility(View.GONE);
        loadVouchers();
        WidgetHelper.setUBPWebView(
                (WebView) (this.findViewById(R.id.wv_content_gas)),
                this.findViewById(R.id.divider_wv_content),
                "GAS",
                appSession,
                this
        );

        // A self_number_entity extra presets the customer ID and selects every product whose code
        // matches; the loop does not stop at the first match. This path does not set up
        // autocomplete or load history, which onOptionChoosen does.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            SelfNumberEntity selfNumberEntity = b.getParcelable("self_number_entity");
            if (selfNumberEntity != null) {
                customerIdInput.setText(selfNumberEntity.getIdPel());
                for (int i = 0; i < productList.size(); i++) {
                    if (selfNumberEntity.getIdProduk().equals(((ProdukListEntity) productList.get(i)).getCode())) {
                        productInput.setText(((ProdukListEntity) productList.get(i)).getName());
                        // Passes the code as both tag arguments, where the dialog path passes code
                        // and name.
                        WidgetHelper.setProductIdTag(
                                productInput,
                                ((ProdukListEntity) productList.get(i)).getCode(),
                                ((ProdukListEntity) productList.get(i)).getCode()
                        );
                        productInput.setText(((ProdukListEntity) productList.get(i)).getName());
                    }
                }
            }
        }
        if (b != null) {
            // Reads the title from the extra key "tittle" and applies it only when a toolbar
            // exists.
            String title = b.getString("tittle");
            if (getToolbar() != null && title != null) {
                getSupportActionBar().setTitle(title);
            }
        }

        // The inquiry button starts disabled. The watchers added below attach after the extras are
        // applied, so the button changes only on a later edit to either field.
        findViewById(R.id.btn_inquiry).setEnabled(false);
        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);

        customerIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty customer ID always disables the button; a non-empty one enables it only
                // when a product is also shown. With an ID but no product, the button is left as
                // it was.
                if (customerIdInput.getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else if (!productInput.getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                if(s.length()== 0){
                    applyIdpelBoldStyle();
                }else if(s.length() > 0){
                    applyIdpelNominalStyle();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        productInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the customer ID watcher: an empty product disables the button, and a
                // non-empty product enables it only when a customer ID is present.
                if (productInput.getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else if (!customerIdInput.getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                if(s.length()== 0){
                    applyProductBoldStyle();
                }else if(s.length() > 0){
                    applyProductNominalStyle();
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Hides the favorite and search items from the shared main menu on this screen.
        menu.findItem(R.id.menu_item_set_favorit).setVisible(false);
        menu.findItem(R.id.menu_item_search).setVisible(false);
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onOptionChoosen(OptionListFragment optionListFragment, int rcode, ProdukListEntity choosen) {
        String value = choosen.getCode();
        if (rcode == 25646) {
            WidgetHelper.setProductIdTag(productInput, value, choosen.getName());
            WidgetHelper.setAutoComplete(
                    customerIdInput,
                    this,
                    appSession,
                    getSelectedProductCode(),
                    3,
                    null
            );
            WidgetHelper.setProductIdDrawable((ImageView) findViewById(R.id.ffl_product_code), choosen);
            loadLastTransaction(value);
            customerIdInput.setText("");
        } else if (rcode == SUBSCRIBER_ID_REQUEST_CODE
                || rcode == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, value, value);
        }
    }

    @Override
    public void onOptionChoosen3(OptionListFragment3 optionListFragment, int rcode, ProdukListEntity choosen) {
        // History rows carry the customer ID in idPel1, not in code, because loadLastTransaction
        // fills only setIdPel1.
        String value = choosen.getIdPel1();
        if (rcode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, value, value);
        }
    }

    @Override
    public void onShowcaseFinished() {
        // Opens the product dialog 500 ms after the showcase ends, posted again through a fresh
        // Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Handler().post(new ProductOptionRunnable());
            }
        }, 500);
    }

    @Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage responseMessage) {
        // The reset button comes back for any result, since onTransactionPrepare hid it. A non-OK
        // response leaves the stored inquiry values and the input locks as they were.
        findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
        GASMessage messageResponse = new GASMessage(responseMessage);
        if (messageResponse.isOK()) {
            if (isPayment) {
                // A successful payment clears the inquiry values, so the next payment needs a new
                // inquiry.
                resetForm(false);
            } else {
                // These are the values getTransactionMessage requires before it builds a payment;
                // both inputs are then locked so the payment matches the inquiry.
                inq_reff_id = Var.toString(messageResponse.getIncludes().get("reff_id"), "");
                inq_nominal = Var.toString(messageResponse.getIncludes().get("amount"), "");
                inq_nominal_admin = Var.toString(messageResponse.getIncludes().get("admin"), "");
                WidgetHelper.setReadonly(customerIdInput, true, true);
                WidgetHelper.setReadonly(productInput, true, false);
                findViewById(R.id.transaction_import_idpel).setVisibility(View.GONE);
            }
        }
        return messageResponse;
    }

    @Override
    public void onTransactionPrepare(boolean isPayment) {
        // The inquiry button hidden here for payments comes back only in resetForm.
        findViewById(R.id.btn_reset).setVisibility(View.GONE);
        if (isPayment) {
            findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
        }
    }

    @Override
    public void optionChoosen(OptionListFragment1 optionListFragment, int rcode, ProdukListEntity choosen) {

        // Serves OptionListFragment1 picks and closes the inherited dialog only for subscriber or
        // contact request codes.
        String value = choosen.getCode();
        if (rcode == SUBSCRIBER_ID_REQUEST_CODE
                || rcode == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, value, value);
            dialog.dismiss();
        }
    }

    @Override
    public void optionChoosen1(OptionListFragment2 optionListFragment, int rcode, ProdukListEntity choosen) {
        // Serves OptionListFragment2 history picks, taking the customer ID from code here rather
        // than idPel1.
        String value = choosen.getCode();
        if (rcode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, value, value);
            dialog.dismiss();
        }
    }

    @Override
    public void resetForm(boolean isUserInterupt) {
        // Clears the inquiry values and unlocks both inputs. Only the customer field loses its
        // tag, so the chosen product and the stored voucher code stay in place.
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";
        WidgetHelper.removeProductIdTag(customerIdInput);
        WidgetHelper.setReadonly(customerIdInput, false, true);
        WidgetHelper.setReadonly(productInput, false, false);
        findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
        findViewById(R.id.transaction_import_idpel).setVisibility(View.VISIBLE);
    }

    @Override
    public int getMainProductLogoResId() {
        // Serves as the fallback logo in onCreate for products that have no entry in
        // productLogoResIds.
        return R.drawable.ic_pgn_icon;
    }

    @Override
    public boolean isMainSubscriberId() {
        // Each of these fixed flags answers a base-class hook with the same value on every call.
        return true;
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    @Override
    public String getWikiNameSpace() {
        return "";
    }

    /**
     * Used by both the product field click and onShowcaseFinished; its request code 25646 matches
     * the branch in onOptionChoosen that handles the pick.
     */
    public class ProductOptionRunnable implements Runnable {
        @Override
        public void run() {
            OptionListFragment dialogListFragment = new OptionListFragment();
            dialogListFragment.setArguments(
                    dialogListFragment.setupDefaultBundle(
                            25646,
                            "Pilih Produk Gas",
                            productList,
                            Boolean.TRUE
            ));
            dialogListFragment.show(getSupportFragmentManager(), "gas_option");
        }
    }

}
