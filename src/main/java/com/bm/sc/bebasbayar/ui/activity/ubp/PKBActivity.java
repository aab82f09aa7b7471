/*
 * Runs the bill-payment screen for products in the PAJAK group, from picking a product to building
 * the inquiry and payment messages. onCreate builds the product list from session data, adds
 * discount captions, optionally reorders it by a configured priority, wires the inputs and starts
 * the promo-voucher request. Picking a product (request code 25646) swaps the text watchers that
 * gate the inquiry button, shows four extra fields for PKBJATIM, and fetches the last
 * transactions. getTransactionMessage validates the form and builds a PKBMessage. Payment needs
 * the reference, amount and admin values that onTransactionDone saves from a successful inquiry;
 * resetForm clears them.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Patterns;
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
import com.bm.sc.bebasbayar.message.mp.PKBMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the transaction hooks it inherits, the activity receives voucher-adapter callbacks and
 * selections from the option dialogs. The public attached flag gates image loading in the history
 * callback.
 */
@SuppressWarnings({"DefaultFileTemplate", "ConstantConditions"})
public class PKBActivity
        extends TransactionActivity
        implements AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback, OptionListFragment3.OnOptionChoosenListener {

    // Filled by loadPromoVouchers and never cleared in this class, so each call appends to it. Its
    // size is sent as voucher_qty in every transaction message.
    public final ArrayList<VoucherEntity> voucherList = new ArrayList<>();
    // Holds ProdukListEntity rows from the last successful history request and feeds the history
    // dialog. It stays empty until loadLastTransaction gets an OK response.
    public ArrayList historyList = new ArrayList<>();
    public AppCompatAutoCompleteTextView customerIdInput;
    public AppCompatAutoCompleteTextView meterNumberInput;
    public AppCompatAutoCompleteTextView idCardInput;
    public AppCompatAutoCompleteTextView phoneInput;
    public AppCompatAutoCompleteTextView emailInput;
    public EditText productCodeInput;
    public UBPPromoVoucherAdapter voucherAdapter;
    public View voucherContainer;
    public View lastTransactionContainer;
    public View carouselMoreButton;
    public TextView carouselProductName;
    public TextView carouselPhone;
    public ImageView carouselLogo;
    // Product entries built in onCreate, in the iteration order of the parsed PAJAK map. In the
    // priority branch, remainingProductList points at this same list, so removals there also
    // shrink it.
    public ArrayList productList;
    public ArrayList prioritizedProductList;
    public ArrayList remainingProductList;
    // The list the product dialog and the extras prefill read. When sorting_list_produk_pkb is
    // true it is productList itself; otherwise it is a new list holding prioritized entries
    // followed by the sorted rest.
    public ArrayList sortedProductList;
    public TextView plateLabel;
    // Parallel to fieldWatchers: the watcher at index i is attached to the field at index i. Only
    // watchers added through addFieldWatcher are tracked here.
    private final List<TextView> watchedFields = new ArrayList<>();
    private final List<TextWatcher> fieldWatchers = new ArrayList<>();

    // Attaches the watcher and records the pair, so a later removeFieldWatchers call can detach
    // exactly this watcher from this field.
    private void addFieldWatcher(TextView field, TextWatcher watcher) {
        field.addTextChangedListener(watcher);
        watchedFields.add(field);
        fieldWatchers.add(watcher);
    }

    // Detaches every tracked watcher from its own field, then empties both lists. onOptionChoosen
    // calls this before adding new watchers, so a second product pick does not stack a second set
    // of button-gating watchers. The caps watcher from onCreate is not tracked and stays attached.
    private void removeFieldWatchers() {
        for (int i = 0; i < fieldWatchers.size(); i++)
            watchedFields.get(i).removeTextChangedListener(fieldWatchers.get(i));
        watchedFields.clear();
        fieldWatchers.clear();
    }


    // Opens the history picker over whatever historyList holds now, possibly an empty list. A pick
    // comes back tagged with HISTORY_REQUEST_CODE and is handled in onOptionChoosen3.
    private void showTransactionHistoryOption() {
        OptionListFragment3 optionListFragment = new OptionListFragment3();
        optionListFragment.setArguments(optionListFragment.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi", historyList));
        optionListFragment.show(getSupportFragmentManager(), "pulsa_history_option");
    }

    // Requests the customer's billing history for one product as a form-encoded, unencrypted GET
    // with no progress dialog. The reply drives the last-transaction carousel and replaces
    // historyList. onOptionChoosen calls it after every product pick.
    private void loadLastTransaction(String id_produk) {
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("id_produk", id_produk);
        messageComposer.addMessage("is_pulsa", 0);
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean is_finished) {
            }

            @Override
            public void afterProcess(BaseMessage process) {
                // Only the first row of an OK reply fills the carousel. Every row, the first
                // included, becomes a history entry.
                APIMessageWrapper response = new APIMessageWrapper(process);

                // This local list shadows the field of the same name and is copied into the field
                // only after all rows are converted.
                ArrayList<ProdukListEntity> historyList = new ArrayList<>();
                if (response.isOK()) {
                    ArrayList<HashMap<String, Object>> list = response.getData();

                    // An empty result becomes an empty map, so id_pel is "" and the else branch
                    // hides the carousel, its more button and the divider.
                    HashMap<String, Object> lastHistory = list.isEmpty() ? new HashMap<String, Object>() : list.get(0);

                    String id_pel = Var.toString(lastHistory.get("id_pelanggan"), "");
                    if (!id_pel.isEmpty()) {
                        getLastTransactionContainer(PKBActivity.this).setVisibility(View.VISIBLE);
                        getCarouselMoreButton(PKBActivity.this).setVisibility(View.VISIBLE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.VISIBLE);

                        String produk = Var.toString(lastHistory.get("produk"), "");
                        String image_url = Var.toString(lastHistory.get("image_url"), "");
                        String nama_pelanggan = Var.toString(lastHistory.get("nama_pelanggan"), "");

                        getCarouselPhone(PKBActivity.this).setText(id_pel);
                        // A name that is empty or the literal text "null" shows the product alone.
                        // Otherwise both are joined, e.g. "Budi - PKB X".
                        if (nama_pelanggan.isEmpty() || nama_pelanggan.equals("null"))
                            getCarouselProductName(PKBActivity.this).setText(produk);
                        else getCarouselProductName(PKBActivity.this).setText(nama_pelanggan+" - "+produk);


                        // Glide is started only while the window is attached, as tracked by
                        // onAttachedToWindow and onDetachedFromWindow.
                        if(isAttached(PKBActivity.this)){
                        Glide.with(PKBActivity.this)
                                .load(image_url)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.bb_splash_hexagon)
                                        .error(R.drawable.bb_splash_hexagon))
                                .into(getCarouselLogo(PKBActivity.this));
                        }

                    } else {
                        getLastTransactionContainer(PKBActivity.this).setVisibility(View.GONE);
                        getCarouselMoreButton(PKBActivity.this).setVisibility(View.GONE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                    }

                    // Each history row keeps id_pelanggan in idPel1, which onOptionChoosen3 later
                    // copies into the customer-id field.
                    for (HashMap<String, Object> map : list) {
                        ProdukListEntity produkListEntity = new ProdukListEntity();
                        produkListEntity.setIdPel1(Var.toString(map.get("id_pelanggan"), ""));
                        produkListEntity.setProduk(Var.toString(map.get("produk"), ""));
                        produkListEntity.setTime(Var.toString(map.get("tanggal"), ""));
                        produkListEntity.setDrawable_url(Var.toString(map.get("image_url"), ""));
                        produkListEntity.setName(Var.toString(map.get("nama_pelanggan"), ""));
                        historyList.add(produkListEntity);
                    }

                    // An OK reply always replaces the field, so an OK but empty reply leaves an
                    // empty history.
                    PKBActivity.this.historyList = historyList;
                } else {
                    // A failed request hides the carousel but keeps the earlier historyList, so
                    // the more button is hidden while stale rows remain in memory.
                    getLastTransactionContainer(PKBActivity.this).setVisibility(View.GONE);
                    getCarouselMoreButton(PKBActivity.this).setVisibility(View.GONE);
                    findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                }
            }
        });

        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.execute();
    }


    // Asks the API for the outlet's redeemed vouchers in the PAJAK group. The outlet id and group
    // travel in a separate request message passed to the sender, not through addMessage as in
    // loadLastTransaction.
    private void loadPromoVouchers() {
        BaseMessage baseMessage = new APIMessageWrapper();
        baseMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        baseMessage.setItem("group", "PAJAK");

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean is_finished) {
            }

            @Override
            public void afterProcess(BaseMessage process) {
                // Each OK row is appended to voucherList. Visibility then depends on the whole
                // list, so earlier vouchers keep the container visible even when this reply adds
                // none.
                APIMessageWrapper response = new APIMessageWrapper(process);
                if (response.isOK()) {
                    ArrayList<HashMap<String, Object>> data = response.getData();
                    for (HashMap<String, Object> map : data) {
                        VoucherEntity entity = new VoucherEntity();
                        entity.setCaption(Var.toString(map.get("caption"), ""));
                        entity.setImage(Var.toString(map.get("image"), ""));
                        entity.setType((String) map.get("type"));
                        // Numeric fields go through Var.toInt with 0 passed as the fallback. Text
                        // fields other than caption and image are cast straight from the map.
                        entity.setPoin(Var.toInt(map.get("point"), 0));
                        entity.setDescription((String) map.get("description"));
                        entity.setInstruction((String) map.get("instruction"));
                        entity.setSk((String) map.get("sk"));
                        entity.setRate(Var.toInt(map.get("rate"), 0));
                        entity.setRateSubmitted(Var.toInt(map.get("rate_submitted"), 0));
                        entity.setProducts((List) map.get("products"));
                        entity.setRated(Var.toInt(map.get("rated"), 0));
                        entity.setCode((String) map.get("redeem_code"));
                        entity.setKode_voucher((String) map.get("kode_voucher"));
                        entity.setMenu_page((String) map.get("menu_page"));
                        getVoucherList(PKBActivity.this).add(entity);
                    }

                    if (voucherList.isEmpty()) voucherContainer.setVisibility(View.GONE);
                    else voucherContainer.setVisibility(View.VISIBLE);
                    // The adapter gets the full accumulated list, not just this reply's rows.
                    getVoucherAdapter(PKBActivity.this).updateList(getVoucherList(PKBActivity.this));

                } else {
                    // Any non-OK reply hides the voucher section, whatever voucherList holds.
                    voucherContainer.setVisibility(View.GONE);
                }
            }
        });

        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(baseMessage);
        messageSender.execute();
    }

    // From API 23 the view's own setTextAppearance is used; older devices need the overload that
    // takes a Context. form_bold is the empty-field look the watchers apply at length 0.
    private void setCustomerIdFormStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customerIdInput.setTextAppearance(R.style.form_bold);
        } else {
            customerIdInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    // Same API split. input_nominal_bold is the look the customer-id watcher applies once the
    // field has text.
    private void setCustomerIdNominalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customerIdInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            customerIdInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }


    // Each of the public style setters below applies the same API-level split to one extra field.
    // The PKBJATIM watchers call the form_bold variant when their field is empty.
    public final void setEmailFormStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            emailInput.setTextAppearance(R.style.form_bold);
        } else {
            emailInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    public final void setIdCardFormStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            idCardInput.setTextAppearance(R.style.form_bold);
        } else {
            idCardInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    public final void setPhoneFormStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneInput.setTextAppearance(R.style.form_bold);
        } else {
            phoneInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    public final void setMeterNumberFormStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            meterNumberInput.setTextAppearance(R.style.form_bold);
        } else {
            meterNumberInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    // The nominal variants give the filled-field look and are applied by the PKBJATIM watchers
    // whenever their field has at least one character.
    public final void setEmailNominalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            emailInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            emailInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    public final void setIdCardNominalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            idCardInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            idCardInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    public final void setPhoneNominalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            phoneInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    public final void setMeterNumberNominalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            meterNumberInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            meterNumberInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    // Voucher-adapter results need no handling on this screen.
    @Override
    public void adapterResult(BaseAdapter baseAdapter, VoucherEntity response, int request_code) {
    }

    // Returns whatever text the product field shows, which onCreate and the picker set to the
    // product name.
    @Override
    public String getProductName() {
        return productCodeInput.getText().toString();
    }

    // The product code comes from the tag stored on the field by WidgetHelper.setProductIdTag, not
    // from its visible text. An unpicked product gives the empty string the first check below
    // looks for.
    @Override
    public String getSelectedProductCode() {
        return WidgetHelper.getProductIdTag(productCodeInput);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_pkb;
    }

    // Returns null after showing a message when any check fails. Checks run in order: product
    // picked, customer id present, then for payment an inquiry reference and amount that are
    // neither null nor empty. PKBJATIM's four extra fields and the email pattern are checked only
    // on inquiry, because the payment branch comes first in the else-if chain.
    @Override
    public BaseMessage getTransactionMessage(boolean is_payment) {
        String product_code = getSelectedProductCode();
        String customer_id = customerIdInput.getText().toString();
        String engine_no = meterNumberInput.getText().toString();
        String no_ktp = idCardInput.getText().toString();
        String no_hp = phoneInput.getText().toString();
        String email = emailInput.getText().toString();

        PKBMessage message = null;
        if (product_code.isEmpty())
            Affinity.info(this, false, getString(R.string.error_required_field, getString(R.string.pkb_label_kode_produk)));
        else if (customer_id.isEmpty())
            Affinity.info(this, false, getString(R.string.error_required_field, getString(R.string.pkb_label_id_pelanggan)));
        else {
            if (is_payment) {
                // Both values are set from the inquiry reply in onTransactionDone and emptied by
                // resetForm, so a payment after a reset fails here until a new inquiry succeeds.
                if (inq_reff_id == null || inq_nominal == null) {
                    Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
                    return message;
                } else if (inq_reff_id.isEmpty() || inq_nominal.isEmpty()) {
                    Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
                    return message;
                }
            }

            // Merchant id, PIN and token come from the app session. The product code is read from
            // the field tag again, giving the same value as product_code above.
            message =
                    new PKBMessage(appSession.retrieve("prop:app:merchantid"),
                            appSession.retrieve("prop:app:merchantpin"),
                            appSession.retrieve("prop:app:token"),
                            getSelectedProductCode());

            // Additional-data slot 0 always carries the customer id, for both inquiry and payment.
            message.setAdditional_dataValue(0, customer_id);
            message.setIncludesValue("customer_id_1", customer_id);
            // Sends the count of vouchers loaded so far, e.g. three loaded vouchers give "3".
            message.setIncludesValue("voucher_qty", Var.toString(voucherList.size(), ""));
            message.setIncludesValue("voucher_group", Var.toString("PAJAK", ""));

            if (is_payment) {
                message.setIsPayment(true);
                message.setIncludesValue("reff_id", inq_reff_id);
                message.setIncludesValue("amount", inq_nominal);
                message.setIncludesValue("admin", inq_nominal_admin);
                message.setIncludesValue("product_code", getSelectedProductCode());
                message.setIncludesValue("productName", getProductName());
                // A receipt type is sent only when a voucher code is set, as onCopyVoucherCode
                // does.
                if (getKode_voucher() != null) {
                    message.setIncludesValue("jenis_struk", getKode_voucher());
                }
            } else if (product_code.equalsIgnoreCase("PKBJATIM")) {
                if (engine_no.isEmpty() || no_ktp.isEmpty() || no_hp.isEmpty() || email.isEmpty()) {
                    Affinity.info(this, false, getString(R.string.pkb_warning));
                    return null;
                }

                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Affinity.info(this, false, getString(R.string.pkb_warning_email));
                    return null;
                }

                message.setAdditional_dataValue(1, no_ktp);
                message.setAdditional_dataValue(4, no_hp);
                message.setAdditional_dataValue(8, email);
                message.setAdditional_dataValue(23, engine_no);
            }

            // Every message that gets this far, inquiry or payment, gets the device log in slot
            // 109. The location helper runs first.
            Device.getAddressLocation(this);
            message.setAdditional_dataValue(109, Device.getLogDevice(this));
        }

        return message;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    // Fixed values for the TransactionActivity hooks. This logo resource is also put on every
    // product entry built in onCreate.
    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_pkb;
    }

    @Override
    public String getClassSimpleName() {
        return "pkb";
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:pkb";
    }

    // Sets the flag before delegating so image loads started after attachment can proceed.
    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    // Order matters here: product lists are built before the extras prefill searches
    // sortedProductList, and watchers for the inquiry button are added only later, when a product
    // is picked.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String strPrefBalance = Var.toString(new AppSession(this)
                .retrieve("prop:app:balance"), "");
        // A stored balance of "0" or an empty value shows the insufficient-balance notice and
        // hides the buttons. The comparison is textual, so a value such as "0.00" counts as
        // funded.
        if (strPrefBalance.equals("0") || strPrefBalance.isEmpty()) {
            balance_insufficient_container.setVisibility(View.VISIBLE);
            findViewById(R.id.buttons_container)
                    .setVisibility(View.GONE);
        } else {
            balance_insufficient_container.setVisibility(View.GONE);
            findViewById(R.id.buttons_container)
                    .setVisibility(View.VISIBLE);
        }

        plateLabel = findViewById(R.id.label_plat);

        sortedProductList = new ArrayList< >();
        this.productList = new ArrayList<>();
        this.prioritizedProductList = new ArrayList<>();
        this.remainingProductList  = new ArrayList<>();

        HashMap<String, Object> map;
        // The discount map is read from stored JSON. Unparseable JSON falls back to an empty map,
        // so no product gets a discount caption.
        try { map = Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:discount:group:map"))); }
        catch (JSONException e) { map = new HashMap<>(); }

        // One ProdukListEntity is built for each key/value pair in the PAJAK group of the stored
        // payment product data.
        HashMap<String, HashMap<String, String>> prod = MessageParser.parseProduk(dataSession.retrieve("prop:temp:payment"));
        HashMap<String, String> data = Var.toHashMap(prod.get("PAJAK"));
        for (Map.Entry<String, String> prod_item : data.entrySet()) {
            ProdukListEntity dat = new ProdukListEntity(prod_item.getKey(), prod_item.getValue());
            if (!Var.toString(map.get(prod_item.getKey()), "").isEmpty()) {
                // The caption appears only if the discount text has a digit other than a single
                // zero. For example, "Rp 2.000" strips to "2000" and shows "Diskon : Rp 2.000",
                // while "0%" strips to "0" and "gratis" to "", and neither shows one.
                String p = Var.toString(map.get(prod_item.getKey()), "").replaceAll("[^0-9]", "");
                if (!p.equals("0") && !p.equals("")) {
                    String item_subname = "Diskon : " + Var.toString(map.get(prod_item.getKey()), "");
                    dat.setSubname(item_subname);
                }
            }
            dat.setDrawable_res(getMainProductLogoResId());
            productList.add(dat);
        }

        // A missing flag falls back to "true". parseBoolean treats anything but a case-insensitive
        // "true", such as "1", as false, which selects the priority ordering.
        String isaktif = new ConfigSession(this).retrieveMap("prop:conf:custom:config", "sorting_list_produk_pkb");
        if (Boolean.parseBoolean(Var.toString(isaktif, "true"))) {
            sortedProductList = productList;
        } else {
            // Each priority entry is cast to a HashMap with an integer-text "urutan" position and
            // a "pkb" product code. Text that is not an integer makes parseInt throw.
            ArrayList prodLoad = new ArrayList<>(configSession.retrieveSet("prop:conf:pkb:sorting_priority"));
            ArrayList itemPrioritized = new ArrayList();

            // order the priority entries by their "urutan" index
            for (int i =0; i<prodLoad.size(); i++) {
                // Collects entries by position 0 to n-1, where n is the number of entries. With
                // positions 1, 0, 2 the result is 0, 1, 2. A position of n or more is never
                // reached and is dropped, and two entries with the same position are both kept.
                for(int j=0; j<prodLoad.size(); j++) {
                    if (i == Integer.parseInt(((HashMap) prodLoad.get(j)).get("urutan").toString())) {
                        itemPrioritized.add(prodLoad.get(j));
                    }
                }
            }

            // Prioritized products follow the order of itemPrioritized. A code that matches no
            // product adds nothing.
            for (int i=0; i<itemPrioritized.size(); i++) {
                for(int j = 0; j< productList.size(); j++) {
                    if (((ProdukListEntity) productList.get(j)).getCode().equals(((HashMap) itemPrioritized.get(i)).get("pkb"))) {
                        prioritizedProductList.add(productList.get(j));
                    }
                }
            }

            // This is the same list object as productList, not a copy, so removing prioritized
            // codes here also removes them from productList.
            remainingProductList = this.productList;
            for (int i=0; i<itemPrioritized.size(); i++) {
                for(int j = 0; j< remainingProductList.size(); j++) {
                    if (((ProdukListEntity) remainingProductList.get(j)).getCode().equals(((HashMap) itemPrioritized.get(i)).get("pkb"))) {
                        remainingProductList.remove(j);
                    }
                }
            }

            // The remaining products are sorted by ProdukListEntity's natural ordering and
            // appended after the prioritized ones.
            Collections.sort(remainingProductList);
            sortedProductList.addAll(prioritizedProductList);
            sortedProductList.addAll(remainingProductList);
        }

        productCodeInput = findViewById(R.id.input_product_code);
        productCodeInput.setOnClickListener(this);
        customerIdInput = findViewById(R.id.input_idpel);
        meterNumberInput = findViewById(R.id.input_nomesin);
        idCardInput = findViewById(R.id.input_noktp);
        phoneInput = findViewById(R.id.input_no_hp);
        emailInput = findViewById(R.id.input_email);

        // Upper-cases the text and strips everything but A-Z and 0-9. For example, "l 1234-ab"
        // becomes "L1234AB". One instance serves both fields.
        TextWatcher capsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            boolean formatting = false;

            @Override
            public void afterTextChanged(Editable s) {
                // s.replace fires afterTextChanged again inside this call. The flag makes that
                // nested call do nothing instead of recursing.
                if (!formatting) {
                    formatting = true;
                    SpannableStringBuilder builder = new SpannableStringBuilder(s.toString().toUpperCase().replaceAll("[^A-Z0-9]", ""));
                    s.replace(0, s.length(), builder);
                    formatting = false;
                }
            }
        };
        // Attached directly rather than through addFieldWatcher, so removeFieldWatchers leaves
        // this formatting in place.
        meterNumberInput.addTextChangedListener(capsWatcher);
        customerIdInput.addTextChangedListener(capsWatcher);


        voucherContainer = findViewById(R.id.voucher_container);
        lastTransactionContainer = findViewById(R.id.last_transaction_container);
        lastTransactionContainer.setOnClickListener(this);
        carouselMoreButton = findViewById(R.id.carousel_more_btn);
        carouselMoreButton.setOnClickListener(this);
        carouselLogo = findViewById(R.id.carousel_logo);
        carouselPhone = findViewById(R.id.carousel_phone);
        carouselProductName = findViewById(R.id.carousel_nama_produk);
        // The history divider stays hidden until loadLastTransaction finds a previous customer id.
        findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);

        // Promo vouchers are listed vertically. This activity receives the adapter's callbacks,
        // including onCopyVoucherCode.
        RecyclerView vouchers = findViewById(R.id.pkb_voucher_promo_rv);
        voucherAdapter = new UBPPromoVoucherAdapter(this);
        vouchers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vouchers.setItemAnimator(new DefaultItemAnimator());
        vouchers.setAdapter(voucherAdapter);
        voucherAdapter.setCallback(this);


        // Hidden until loadPromoVouchers returns at least one voucher.
        voucherContainer.setVisibility(View.GONE);
        loadPromoVouchers();
        WidgetHelper.setUBPWebView((WebView) findViewById(R.id.wv_content_pkb), findViewById(R.id.divider_wv_content), "PKB", appSession, this);

        // An optional self_number_entity extra prefills the customer id and selects the product
        // whose code matches. This path sets the product tag directly without calling
        // onOptionChoosen, so no button-gating watchers are attached and no history load starts.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            SelfNumberEntity entity = b.getParcelable("self_number_entity");
            if (entity != null) {
                customerIdInput.setText(entity.getIdPel());
                String prodID = entity.getIdProduk();

                for (int i=0; i<sortedProductList.size(); i++) {
                    if(prodID.equals(((ProdukListEntity) sortedProductList.get(i)).getCode())) {
                        productCodeInput.setText(((ProdukListEntity) sortedProductList.get(i)).getName());
                        WidgetHelper.setProductIdTag(productCodeInput, ((ProdukListEntity) sortedProductList.get(i)).getCode(), ((ProdukListEntity) sortedProductList.get(i)).getCode());
                        productCodeInput.setText(((ProdukListEntity) sortedProductList.get(i)).getName());
                    }
                }
            }
        }

        // An optional "tittle" extra replaces the action-bar title, but only when a toolbar
        // exists.
        if(b!=null) {
            String tittle = b.getString("tittle");
            if (getToolbar() != null) {
                if (tittle != null) {
                    getSupportActionBar().setTitle(tittle);
                }
            }
        }

        // The inquiry button starts disabled and grey. Only the watchers added in onOptionChoosen
        // switch it on.
        findViewById(R.id.btn_inquiry).setEnabled(false);
        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);

    }


    // After the showcase, onShowcaseFinished opens the product picker automatically.
    @Override
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    // Public and false until onAttachedToWindow. isAttached exposes it to the history callback.
    public boolean attached = false;

    // Handles the three views this activity registered in onCreate and passes every other click to
    // TransactionActivity.
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.input_product_code) {
            new OptionDialogRunnable().run();
        } else if (v.getId() == R.id.carousel_more_btn) {
            showTransactionHistoryOption();
        } else if (v.getId() == R.id.last_transaction_container) {
            // Tapping the carousel copies its displayed customer id into the customer field,
            // tagged with the currently selected product code.
            String id_pel = carouselPhone.getText().toString();
            WidgetHelper.setProductIdTag(customerIdInput, getSelectedProductCode(), id_pel);
        }else super.onClick(v);
    }

    @Override
    public void onOptionChoosen(OptionListFragment f, int request_code, ProdukListEntity response) {
        // 25646 is the request code OptionDialogRunnable gives the product picker.
        if (request_code == 25646) {
            String code = response.getCode();

            // Only PKBJTNG asks for a payment code. Every other product asks for a plate number.
            if (code.equalsIgnoreCase("PKBJTNG")){
                customerIdInput.setHint("Masukan Kode Bayar");
                plateLabel.setText("Kode Bayar");
            } else{
                customerIdInput.setHint("Masukan Nomor Plat");
                plateLabel.setText("Nomor Plat");
            }

            WidgetHelper.removeProductIdTag(customerIdInput);
            // Old watchers must go before new ones are added, or a switch between PKBJATIM and
            // other products would leave stale rules enabling the button.
            removeFieldWatchers();
            // PKBJATIM shows four more fields and clears them. Their values are set before the new
            // watchers exist, so clearing them does not change the button.
            if (code.equalsIgnoreCase("PKBJATIM")) {
                findViewById(R.id.layout_engine).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_nik).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_phone).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_mail).setVisibility(View.VISIBLE);

                meterNumberInput.setText("");
                idCardInput.setText("");
                phoneInput.setText("");
                emailInput.setText("");

                // Each of the five PKBJATIM watchers disables the button when its own field is
                // empty and enables it only when all five are filled. Otherwise the state stays as
                // it was: with four filled and the email empty, typing in the email enables it.
                addFieldWatcher(customerIdInput, new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        if (getCustomerIdInput(PKBActivity.this).getText().toString().isEmpty()) {
                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(false);
                        } else if (!(getMeterNumberInput(PKBActivity.this).getText().toString().isEmpty()) && !(getIdCardInput(PKBActivity.this).getText().toString().isEmpty())
                                && !(getPhoneInput(PKBActivity.this).getText().toString().isEmpty()) && !(getEmailInput(PKBActivity.this).getText().toString().isEmpty())) {

                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(true);

                        }



                        // Empty text gets the form style and any text gets the nominal style. Each
                        // watcher styles only its own field.
                        if (arg0.length()== 0 ) {
                            setCustomerIdFormStyle();
                        } else if (arg0.length() > 0) { setCustomerIdNominalStyle(); }
                    }
                });

                addFieldWatcher(meterNumberInput, new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        if (getMeterNumberInput(PKBActivity.this).getText().toString().isEmpty()) {
                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(false);
                        } else if (!(getCustomerIdInput(PKBActivity.this).getText().toString().isEmpty()) && !(getIdCardInput(PKBActivity.this).getText().toString().isEmpty())
                                && !(getPhoneInput(PKBActivity.this).getText().toString().isEmpty()) && !(getEmailInput(PKBActivity.this).getText().toString().isEmpty())) {

                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(true);

                        }

                        if (arg0.length()== 0 ) {
                            setMeterNumberFormStyle();
                        } else if (arg0.length() > 0) { setMeterNumberNominalStyle(); }
                    }
                });

                addFieldWatcher(idCardInput, new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                        if (getIdCardInput(PKBActivity.this).getText().toString().isEmpty()) {
                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(false);
                        } else if (!(getMeterNumberInput(PKBActivity.this).getText().toString().isEmpty()) && !(getCustomerIdInput(PKBActivity.this).getText().toString().isEmpty())
                                && !(getPhoneInput(PKBActivity.this).getText().toString().isEmpty()) && !(getEmailInput(PKBActivity.this).getText().toString().isEmpty())) {

                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(true);

                        }

                        if (arg0.length()== 0 ) {
                            setIdCardFormStyle();
                        } else if (arg0.length() > 0) { setIdCardNominalStyle(); }
                    }
                });
                addFieldWatcher(phoneInput, new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        if (getPhoneInput(PKBActivity.this).getText().toString().isEmpty()) {
                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(false);
                        } else if (!(getMeterNumberInput(PKBActivity.this).getText().toString().isEmpty()) && !(getIdCardInput(PKBActivity.this).getText().toString().isEmpty())
                                && !(getCustomerIdInput(PKBActivity.this).getText().toString().isEmpty()) && !(getEmailInput(PKBActivity.this).getText().toString().isEmpty())) {

                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(true);

                        }

                        if (arg0.length()== 0 ) {
                            setPhoneFormStyle();
                        } else if (arg0.length() > 0) { setPhoneNominalStyle(); }
                    }
                });

                addFieldWatcher(emailInput, new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        if (getEmailInput(PKBActivity.this).getText().toString().isEmpty()) {
                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(false);
                        } else if (!(getMeterNumberInput(PKBActivity.this).getText().toString().isEmpty()) && !(getIdCardInput(PKBActivity.this).getText().toString().isEmpty())
                                && !(getPhoneInput(PKBActivity.this).getText().toString().isEmpty()) && !(getCustomerIdInput(PKBActivity.this).getText().toString().isEmpty())) {

                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(true);

                        }

                        if (arg0.length()== 0 ) {
                            setEmailFormStyle();
                        } else if (arg0.length() > 0) { setEmailNominalStyle(); }
                    }
                });
            } else {
                // Other products hide the extra fields and clear their tags. One watcher then
                // needs only a customer id plus visible product text.
                findViewById(R.id.layout_engine).setVisibility(View.GONE);
                findViewById(R.id.layout_nik).setVisibility(View.GONE);
                findViewById(R.id.layout_phone).setVisibility(View.GONE);
                findViewById(R.id.layout_mail).setVisibility(View.GONE);

                WidgetHelper.removeProductIdTag(meterNumberInput);
                WidgetHelper.removeProductIdTag(idCardInput);
                WidgetHelper.removeProductIdTag(phoneInput);
                WidgetHelper.removeProductIdTag(emailInput);

                addFieldWatcher(customerIdInput, new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                                  int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {
                        if (getCustomerIdInput(PKBActivity.this).getText().toString().isEmpty()) {
                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(false);
                        } else if (!(getProductCodeInput(PKBActivity.this).getText().toString().isEmpty())) {

                            findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                            findViewById(R.id.btn_inquiry).setEnabled(true);

                        }
                    }
                });
            }


            // This runs after the new watchers are attached, so the customer-id watcher sees an
            // empty field and greys out the inquiry button.
            customerIdInput.setText("");
            // Stores the code in the product field's tag with the name as its text, then sets
            // customer-id autocomplete for that code (passing 3) and loads that product's history.
            WidgetHelper.setProductIdTag(productCodeInput, code, response.getName());
            WidgetHelper.setAutoComplete(customerIdInput, this, appSession, getSelectedProductCode(), 3, null);
            loadLastTransaction(code);
        } else if (request_code == SUBSCRIBER_ID_REQUEST_CODE || request_code == PICK_CONTACT_REQUEST_CODE) {
            String code = response.getCode();
            WidgetHelper.setProductIdTag(customerIdInput, code, code);
        }
    }

    // Same subscriber and contact handling for the other picker type, which also needs the
    // inherited dialog dismissed.
    @Override
    public void optionChoosen(OptionListFragment1 f, int request_code, ProdukListEntity response) {
        String code = response.getCode();
        if (request_code == SUBSCRIBER_ID_REQUEST_CODE || request_code == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, code, code);
            dialog.dismiss();
        }
    }

    // History picks from this picker carry the code itself. The history dialog opened by
    // showTransactionHistoryOption reports to onOptionChoosen3 instead.
    @Override
    public void optionChoosen1(OptionListFragment2 f, int request_code, ProdukListEntity response) {
        String code = response.getCode();
        if (request_code == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, code, code);
            dialog.dismiss();
        }
    }

    // Rows built in loadLastTransaction keep the customer id in idPel1, so that id, not the
    // product code, fills the customer field.
    @Override
    public void onOptionChoosen3(OptionListFragment3 f, int request_code, ProdukListEntity response) {
        String id_pel = response.getIdPel1();
        if (request_code == HISTORY_REQUEST_CODE)
            WidgetHelper.setProductIdTag(customerIdInput, id_pel, id_pel);
    }

    @Override
    public void onShowcaseFinished() {
        // Waits 500 ms after the showcase, then posts the picker to the current thread's queue.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Handler().post(new OptionDialogRunnable());
            }
        }, 500L);
    }

    // Saves the copied code in the inherited kodeVoucher field for later transaction messages.
    @Override
    public void onCopyVoucherCode(int request_code, String kode_voucher) {
        this.kodeVoucher = kode_voucher;
    }

    // Shows the reset button for any result. A successful payment resets the form. A successful
    // inquiry saves the reference, amount and admin fee, using "" for missing keys, and locks the
    // customer and product fields so payment uses the inquired values. Failures change nothing
    // else.
    @Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage message) {
        findViewById(R.id.btn_reset)
                .setVisibility(View.VISIBLE);
        PKBMessage response = new PKBMessage(message);
        if (response.isOK()) {
            if (isPayment) {
                resetForm(false);
            } else {
                // For example, an inquiry reply with amount "150000" sets inq_nominal to "150000",
                // which lets the payment checks in getTransactionMessage pass.
                inq_reff_id = Var.toString(response.getIncludes().get("reff_id"), "");
                inq_nominal = Var.toString(response.getIncludes().get("amount"), "");
                inq_nominal_admin = Var.toString(response.getIncludes().get("admin"), "");
                WidgetHelper.setReadonly(customerIdInput, true, true);
                WidgetHelper.setReadonly(productCodeInput, true, false);
                findViewById(R.id.transaction_import_idpel)
                        .setVisibility(View.GONE);
            }
        }
        return response;
    }

    // The reset button is hidden while a request runs. A payment also hides the inquiry button
    // until resetForm shows it again.
    @Override
    public void onTransactionPrepare(boolean isPayment) {
        findViewById(R.id.btn_reset)
                .setVisibility(View.GONE);
        if (isPayment) findViewById(R.id.btn_inquiry)
                .setVisibility(View.GONE);
    }

    // Empties the inquiry values so a new payment needs a new inquiry, then clears all five tags
    // and unlocks the fields. Field text and the attached watchers stay as they are.
    @Override
    public void resetForm(boolean isFullReset) {
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";
        WidgetHelper.removeProductIdTag(customerIdInput);
        WidgetHelper.removeProductIdTag(meterNumberInput);
        WidgetHelper.removeProductIdTag(idCardInput);
        WidgetHelper.removeProductIdTag(phoneInput);
        WidgetHelper.removeProductIdTag(emailInput);

        WidgetHelper.setReadonly(customerIdInput, false, true);
        WidgetHelper.setReadonly(productCodeInput, false, false);
        findViewById(R.id.btn_inquiry)
                .setVisibility(View.VISIBLE);
        findViewById(R.id.transaction_import_idpel)
                .setVisibility(View.VISIBLE);
    }

    // Reads the sorting flag again so the dialog learns whether the list it gets is in plain or
    // priority order. Uses request code 25646, which onOptionChoosen checks for.
    public class OptionDialogRunnable implements Runnable {
        @Override
        public void run() {
            OptionListFragment dialog = new OptionListFragment();
            ConfigSession configSession = new ConfigSession(PKBActivity.this);
            String isaktif = configSession.retrieveMap("prop:conf:custom:config", "sorting_list_produk_pkb");

            dialog.setArguments(dialog.setupDefaultBundle(25646, "Pilih pembayaran pajak kendaraan", getSortedProductList(PKBActivity.this),
                    Boolean.parseBoolean(Var.toString(isaktif, "true"))
            ));
            dialog.show(getSupportFragmentManager(), "pkb_option");
        }
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    // These static accessors take the activity explicitly. The anonymous callbacks above reach
    // views and lists through them instead of through the fields.
    public static ImageView getCarouselLogo(PKBActivity pkbActivity) {
        return pkbActivity.carouselLogo;
    }

    public static View getCarouselMoreButton(PKBActivity pkbActivity) {
        return pkbActivity.carouselMoreButton;
    }

    public static TextView getCarouselProductName(PKBActivity pkbActivity) {
        return pkbActivity.carouselProductName;
    }

    public static TextView getCarouselPhone(PKBActivity pkbActivity) {
        return pkbActivity.carouselPhone;
    }

    public static AppCompatAutoCompleteTextView getEmailInput(PKBActivity pkbActivity) {
        return pkbActivity.emailInput;
    }

    public static AppCompatAutoCompleteTextView getCustomerIdInput(PKBActivity pkbActivity) {
        return pkbActivity.customerIdInput;
    }

    public static AppCompatAutoCompleteTextView getPhoneInput(PKBActivity pkbActivity) {
        return pkbActivity.phoneInput;
    }

    public static AppCompatAutoCompleteTextView getIdCardInput(PKBActivity pkbActivity) {
        return pkbActivity.idCardInput;
    }

    public static AppCompatAutoCompleteTextView getMeterNumberInput(PKBActivity pkbActivity) {
        return pkbActivity.meterNumberInput;
    }

    public static EditText getProductCodeInput(PKBActivity pkbActivity) {
        return pkbActivity.productCodeInput;
    }

    public static boolean isAttached(PKBActivity pkbActivity) {
        return pkbActivity.attached;
    }

    public static View getLastTransactionContainer(PKBActivity pkbActivity) {
        return pkbActivity.lastTransactionContainer;
    }

    // Returns the live voucher list. Callers that add to it, as loadPromoVouchers does, change the
    // list this activity counts in voucher_qty.
    public static ArrayList getVoucherList(PKBActivity pkbActivity) {
        return pkbActivity.voucherList;
    }

    public static ArrayList getSortedProductList(PKBActivity pkbActivity) {
        return pkbActivity.sortedProductList;
    }

    public static UBPPromoVoucherAdapter getVoucherAdapter(PKBActivity pkbActivity) {
        return pkbActivity.voucherAdapter;
    }

    public static View getVoucherContainer(PKBActivity pkbActivity) {
        return pkbActivity.voucherContainer;
    }

    // Replaces the history the picker shows without any type check on its elements.
    public static void setHistoryList(PKBActivity pkbActivity,ArrayList history) {
        pkbActivity.historyList = history;
    }

    // Static wrappers that delegate to the matching style setters, which gives code outside the
    // class access to the private customer-id styles.
    public static void applyEmailFormStyle(PKBActivity pkbActivity) {
        pkbActivity.setEmailFormStyle();
    }

    public static void applyCustomerIdFormStyle(PKBActivity pkbActivity) {
        pkbActivity.setCustomerIdFormStyle();
    }

    public static void applyIdCardFormStyle(PKBActivity pkbActivity) {
        pkbActivity.setIdCardFormStyle();
    }

    public static void applyPhoneFormStyle(PKBActivity pkbActivity) {
        pkbActivity.setPhoneFormStyle();
    }

    public static void applyMeterNumberFormStyle(PKBActivity pkbActivity) {
        pkbActivity.setMeterNumberFormStyle();
    }

    public static void applyEmailNominalStyle(PKBActivity pkbActivity) {
        pkbActivity.setEmailNominalStyle();
    }

    public static void applyCustomerIdNominalStyle(PKBActivity pkbActivity) {
        pkbActivity.setCustomerIdNominalStyle();
    }

    public static void applyIdCardNominalStyle(PKBActivity pkbActivity) {
        pkbActivity.setIdCardNominalStyle();
    }

    public static void applyPhoneNominalStyle(PKBActivity pkbActivity) {
        pkbActivity.setPhoneNominalStyle();
    }

    public static void applyMeterNumberNominalStyle(PKBActivity pkbActivity) {
        pkbActivity.setMeterNumberNominalStyle();
    }
}
