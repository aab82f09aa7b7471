/*
 * Runs a bill payment screen for one fixed product code, built on TransactionActivity's
 * inquiry-then-payment flow. onCreate binds the views and starts two background requests, one for
 * redeemed vouchers and one for bill history. Their callbacks fill a voucher list and a
 * last-transaction carousel, and between them they decide whether the divider shows.
 * getTransactionMessage turns the id typed into inputIdpel into a message; a successful inquiry in
 * onTransactionDone stores reff_id, amount and admin in the inherited inq_* fields and locks the
 * input, and a payment message can only be built while those fields hold values. resetForm clears
 * that state, and the option-list and click callbacks refill the input from contacts, subscriber
 * ids or history.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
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
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.TelkomMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment3;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TelkomActivity extends TransactionActivity implements AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback, OptionListFragment3.OnOptionChoosenListener {

    /**
     * Replaced by loadLastTransactions on each successful history response with one
     * ProdukListEntity per bill. It stays empty until then and is handed to the history dialog as
     * its list.
     */
    public ArrayList lastTransactions = new ArrayList();
    public AppCompatAutoCompleteTextView inputIdpel;
    public static final String MENU_TAG = "menu:tag";
    /**
     * Redeemed vouchers appended by loadRedeemedVouchers. Nothing shown here clears it, and its
     * size is sent as voucher_qty in every transaction message.
     */
    public final ArrayList vouchers = new ArrayList<>();
    /**
     * Created empty in onCreate and handed the whole vouchers list after each successful voucher
     * response.
     */
    public UBPPromoVoucherAdapter promoVoucherAdapter;
    /**
     * voucherContainer and lastTransactionContainer wrap the voucher list and the history
     * carousel, and carouselMoreBtn opens the full history dialog.
     */
    public View voucherContainer, lastTransactionContainer, carouselMoreBtn;
    public ImageView carouselLogo;
    public TextView carouselPhone, carouselProductName;
    public final boolean isTransactionLocked = false;

    private void showHistoryOptions() {
        // Builds the dialog from lastTransactions as it stands at click time, so the list is empty
        // if the history response has not arrived yet. Choices come back through onOptionChoosen3.
        OptionListFragment3 optionListFragment3 = new OptionListFragment3();
        // 762378 identifies the transaction history option list
        Bundle dataBundle = optionListFragment3.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi",
                lastTransactions);


        optionListFragment3.setArguments(dataBundle);
        optionListFragment3.show(getSupportFragmentManager(), "pulsa_history_option");

    }

    private void loadLastTransactions() {
        // Fetches the customer's bill history as a GET with form-encoded fields, no progress
        // dialog and no encryption. The response is handled in afterProcess after onCreate has
        // returned, so the views it touches must already be bound.
        MessageComposer mesComp = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        mesComp.setRequest_method("GET");
        mesComp.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mesComp.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        mesComp.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        mesComp.addMessage("via", "BBVIUITUBP");
        mesComp.addMessage("id_produk", "SPEEDY");
        mesComp.addMessage("is_pulsa", 0);
        mesComp.addMessage("app_id", "SPEEDCASH");
        mesComp.addMessage("appid", "lorneto");
        mesComp.addMessage("uuid", Device.getDeviceUUID(this));
        mesComp.addMessage("version_code", 291);
        mesComp.addMessage("version_name", "2.0.6");
        mesComp.setIs_show_progress(false);
        mesComp.setIs_encrypted(false);
        mesComp.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long p, long t, boolean toUp) {
            }

            @Override
            @SuppressWarnings("unchecked")
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper apiWrap = new APIMessageWrapper(response);
                ArrayList<ProdukListEntity> lastTrax = new ArrayList<>();

                // On a failed response the carousel and the more button hide, and lastTransactions
                // keeps its previous content. The divider hides only when no voucher is present,
                // because the voucher callback may have shown it.
                if (!apiWrap.isOK()) {
                    lastTransactionContainer.setVisibility(View.GONE);
                    carouselMoreBtn.setVisibility(View.GONE);
                    if (vouchers.isEmpty()) {
                        findViewById(R.ViewIds.last_transaction_divider).setVisibility(View.GONE);
                    }
                    return;
                }

                ArrayList<HashMap<String, Object>> listBillHistory = apiWrap.getData();
                // The first entry is taken as the most recent bill. An empty list becomes an empty
                // map, so idpel below reads as "" and the carousel hides.
                HashMap<String, Object> lastBill = listBillHistory.isEmpty() ? new HashMap<String, Object>() : listBillHistory.get(0);

                String name_cust, idpel, produk, image_url;
                idpel = Var.toString(lastBill.get("id_pelanggan"), "");
                if (!idpel.isEmpty()) {
                    lastTransactionContainer.setVisibility(View.VISIBLE);
                    carouselMoreBtn.setVisibility(View.VISIBLE);
                    findViewById(R.ViewIds.last_transaction_divider).setVisibility(View.VISIBLE);
                    produk = Var.toString(lastBill.get("produk"), "");
                    image_url = Var.toString(lastBill.get("image_url"), "");
                    name_cust = Var.toString(lastBill.get("nama_pelanggan"), "");
                    carouselPhone.setText(idpel);

                    // Treats both an empty name and the literal text "null" as no name. For
                    // example, product "X" with name "A" shows "A - X", while with no name it
                    // shows "X".
                    if(name_cust.isEmpty() || name_cust.equals("null")) {
                        carouselProductName.setText(produk);
                    } else {
                        carouselProductName.setText(name_cust + " - " + produk);
                    }
                } else {
                    lastTransactionContainer.setVisibility(View.GONE);
                    carouselMoreBtn.setVisibility(View.GONE);
                    if (vouchers.isEmpty()) {
                        findViewById(R.ViewIds.last_transaction_divider).setVisibility(View.GONE);
                    }
                }

                // Every history entry, including the one shown in the carousel, becomes a dialog
                // item. The id goes into idPel1, which onOptionChoosen3 reads back.
                for (HashMap<String, Object> curBill : listBillHistory) {
                    ProdukListEntity pulsaHistory = new ProdukListEntity();
                    pulsaHistory.setIdPel1(Var.toString(curBill.get("id_pelanggan"), ""));
                    pulsaHistory.setProduk(Var.toString(curBill.get("produk"), ""));
                    pulsaHistory.setTime(Var.toString(curBill.get("tanggal"), ""));
                    pulsaHistory.setDrawable_url(Var.toString(curBill.get("image_url"), ""));
                    pulsaHistory.setName(Var.toString(curBill.get("nama_pelanggan"), ""));
                    lastTrax.add(pulsaHistory);
                }

                // The field is swapped only after the whole list is built, so a dialog opened
                // earlier keeps the old list.
                lastTransactions = lastTrax;
            }
        });
        new MessageSender(this, mesComp).execute();
    }

    private void loadRedeemedVouchers() {
        // Unlike the history request, the fields go into a separate BaseMessage attached through
        // setRequestMessage rather than through the composer.
        BaseMessage baseMes = new APIMessageWrapper();
        baseMes.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        baseMes.setItem("group", "TELKOM");
        baseMes.setItem("via", "BBVIUITUBP");
        baseMes.setItem("appid", "lorneto");
        baseMes.setItem("app_id", "SPEEDCASH");
        baseMes.setItem("uuid", Device.getDeviceUUID(this));
        baseMes.setItem("version_code", 291);
        baseMes.setItem("version_name", "2.0.6");
        MessageComposer mComp = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        mComp.setIs_show_progress(false);
        mComp.setIs_encrypted(false);
        mComp.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {}

            @Override
            public void backgroundProcess(long p, long t, boolean toUp) {}

            @Override
            @SuppressWarnings("unchecked")
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper apiWrap = new APIMessageWrapper(response);
                if(apiWrap.isOK()) {
                    ArrayList<HashMap<String, Object>> vouchersMap = apiWrap.getData();
                    // Var.toString and Var.toInt fall back to "" and 0 for missing fields. The
                    // direct casts expect strings, or a list for products, and pass null on when a
                    // key is absent.
                    for(HashMap<String, Object> redeemed: vouchersMap) {
                        VoucherEntity redeemedVoucher = new VoucherEntity();
                        redeemedVoucher.setCaption(Var.toString(redeemed.get("caption"), ""));
                        redeemedVoucher.setImage(Var.toString(redeemed.get("image"), ""));
                        redeemedVoucher.setType((String) redeemed.get("type"));
                        redeemedVoucher.setPoin(Var.toInt(redeemed.get("point"), 0));
                        redeemedVoucher.setDescription((String) redeemed.get("description"));
                        redeemedVoucher.setInstruction((String) redeemed.get("instruction"));
                        redeemedVoucher.setSk((String) redeemed.get("sk"));
                        redeemedVoucher.setRate(Var.toInt(redeemed.get("rate"), 0));
                        redeemedVoucher.setRateSubmitted(Var.toInt(redeemed.get("rate_submitted"), 0));
                        redeemedVoucher.setProducts((List<String>) redeemed.get("products"));
                        redeemedVoucher.setRated(Var.toInt(redeemed.get("rated"), 0));
                        redeemedVoucher.setCode((String) redeemed.get("redeem_code"));
                        redeemedVoucher.setKode_voucher((String) redeemed.get("kode_voucher"));
                        redeemedVoucher.setMenu_page((String) redeemed.get("menu_page"));

                        vouchers.add(redeemedVoucher);
                    }

                    // Visibility follows the whole vouchers list, not only the items this response
                    // added.
                    if(vouchers.isEmpty()) {
                        voucherContainer.setVisibility(View.GONE);
                    } else {
                        voucherContainer.setVisibility(View.VISIBLE);
                        // This pairs with the history callback, which hides the divider only when
                        // vouchers is empty. Whichever response arrives second sees the other's
                        // result.
                        findViewById(R.ViewIds.last_transaction_divider).setVisibility(View.VISIBLE);
                    }
                    promoVoucherAdapter.updateList(vouchers);
                } else {
                    voucherContainer.setVisibility(View.GONE);
                }
            }
        });

        MessageSender msger = new MessageSender(this, mComp);
        msger.setRequestMessage(baseMes);
        msger.execute();
    }

    private void setInputFormBold() {
        // setTextAppearance(int) exists only from API 23, so older releases need the overload that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            inputIdpel.setTextAppearance(R.style.form_bold);
        } else {
            inputIdpel.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Used while the input holds text; setInputFormBold covers the empty case.
     */
    private void setInputNominalBold() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            inputIdpel.setTextAppearance(R.style.input_nominal_bold);
        } else {
            inputIdpel.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A stored balance of "0", or no stored balance at all, shows the insufficient-balance
        // banner and hides the action buttons. Any other string, even "0.00", counts as funded.
        String balance = Var.toString(new AppSession(this).retrieve("prop:app:balance"), "");
        if (balance.equals("0") || balance.isEmpty()) {
            balance_insufficient_container.setVisibility(View.VISIBLE);
            this.findViewById(R.ViewIds.buttons_container).setVisibility(View.GONE);

        } else {
            balance_insufficient_container.setVisibility(View.GONE);
            this.findViewById(R.ViewIds.buttons_container).setVisibility(View.VISIBLE);

        }

        String subname;
        try {
            // The discount map is stored in dataSession as JSON. If parsing throws JSONException,
            // the label falls back to the plain alias with no discount line.
            JSONObject st = new JSONObject(dataSession.retrieve("prop:temp:discount:group:map"));
            HashMap<String, Object> discGroupMap = Mapper.jsonToMap(st);
            subname = "<b>" + getString(R.string.telkom_alias_telepon) + "</b><br/><i>Diskon <b>" + Var.toString(discGroupMap.get("SPEEDY"), "0") + "</b></i>";
        } catch (JSONException e) {
            subname = getString(R.string.telkom_alias_telepon);
        }

        if (!subname.isEmpty() && getMainProductLogoResId() > 0) {
            // Keeps only the digits of the whole label, so digits in the alias text count too.
            // With a discount value of "2" and an alias without digits this gives "2" and the
            // block shows; a missing key yields "0" and hides it.
            String discount = subname.replaceAll("[^0-9]", "");
            if (discount.equals("0") || discount.equals("")) {
                this.findViewById(R.ViewIds.telkom_discount_container).setVisibility(View.GONE);
            } else {
                this.findViewById(R.ViewIds.telkom_discount_container).setVisibility(View.VISIBLE);
                TextView label = (TextView) this.findViewById(R.ViewIds.input_product_code);
                label.setText(Compat.Html_fromHtml(subname));
                ImageView ffl = this.findViewById(R.ViewIds.ffl_product_code);
                ffl.setImageResource(getMainProductLogoResId());
            }
        } else {
            this.findViewById(R.ViewIds.telkom_discount_container).setVisibility(View.GONE);
        }

        inputIdpel = (AppCompatAutoCompleteTextView) this.findViewById(R.ViewIds.input_idpel);
        inputIdpel.setHint(R.string.telkom_input_id_pelanggan);
        // Sets up autocomplete on the customer id field, keyed by this activity's product code.
        WidgetHelper.setAutoComplete(inputIdpel, this, appSession, getSelectedProductCode(), 3, null);

        voucherContainer = findViewById(R.ViewIds.voucher_container);
        RecyclerView voucherRecyclerView = this.findViewById(R.ViewIds.telkom_voucher_promo_rv);
        // The adapter starts empty and is filled by loadRedeemedVouchers.
        promoVoucherAdapter = new UBPPromoVoucherAdapter(this);
        voucherRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        voucherRecyclerView.setItemAnimator(new DefaultItemAnimator());
        voucherRecyclerView.setAdapter(promoVoucherAdapter);
        promoVoucherAdapter.setCallback(this);
        voucherContainer = findViewById(R.ViewIds.voucher_container);

        lastTransactionContainer = this.findViewById(R.ViewIds.last_transaction_container);
        // Both carousel views send their clicks to this activity's onClick.
        lastTransactionContainer.setOnClickListener(this);

        carouselMoreBtn = this.findViewById(R.ViewIds.carousel_more_btn);
        carouselMoreBtn.setOnClickListener(this);

        carouselLogo = (ImageView) this.findViewById(R.ViewIds.carousel_logo);
        carouselPhone = (TextView) this.findViewById(R.ViewIds.carousel_phone);
        carouselProductName = (TextView) this.findViewById(R.ViewIds.carousel_nama_produk);
        // The divider starts hidden; the two loaders below may show it when their responses
        // arrive.
        findViewById(R.ViewIds.last_transaction_divider).setVisibility(View.GONE);
        // Both requests are only started here. Their callbacks run later and use the containers
        // and carousel views bound above.
        loadRedeemedVouchers();
        loadLastTransactions();

        WidgetHelper.setUBPWebView((WebView) this.findViewById(R.ViewIds.wv_content_telkom), this.findViewById(R.ViewIds.divider_wv_content), "TELKOM", appSession, this);

        SelfNumberEntity selfNumberEntity;

        // A SelfNumberEntity extra, when present, prefills the customer id.
        if (getIntent().getExtras() != null) {
            selfNumberEntity = (SelfNumberEntity) getIntent().getExtras().getParcelable("self_number_entity");
            if (selfNumberEntity != null) {
                inputIdpel.setText(selfNumberEntity.getIdPel());
            }
        }

        if (getIntent().getExtras() != null) {
            // The title comes from the "tittle" extra. requireNonNull throws if a toolbar exists
            // but no action bar is set.
            String title = getIntent().getExtras().getString("tittle");
            if (getToolbar() != null) {
                if (title != null) {
                    Objects.requireNonNull(getSupportActionBar()).setTitle(title);
                }
            }
        }

        // The inquiry button starts disabled and grey; the watcher below toggles it as the text
        // changes.
        findViewById(R.ViewIds.btn_inquiry).setEnabled(false);
        findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);


        inputIdpel.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // enable the inquiry button only when a customer id is entered
                if (inputIdpel.getText().toString().isEmpty()) {
                    findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.ViewIds.btn_inquiry).setEnabled(false);
                } else {
                    findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.ViewIds.btn_inquiry).setEnabled(true);
                }

                // The style follows the length: empty text uses form_bold and any text uses
                // input_nominal_bold.
                if (editable.length() == 0) {
                    setInputFormBold();
                } else if (editable.length() > 0) {
                    setInputNominalBold();
                }
            }
        });
    }

    @Override
    public void resetForm(boolean is_payment) {
        // Clearing inq_reff_id and inq_nominal makes getTransactionMessage refuse a payment until
        // a new inquiry succeeds. The input becomes editable and the inquiry and import buttons
        // come back. is_payment is not read.
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";
        WidgetHelper.removeProductIdTag(this.inputIdpel);
        WidgetHelper.setReadonly(this.inputIdpel, false, true);
        this.findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
        findViewById(R.ViewIds.transaction_import_idpel).setVisibility(View.VISIBLE);
    }

    @Override
    public void onOptionChoosen(OptionListFragment dialogOptionListFragment, int vid, ProdukListEntity item) {
        // Contact and subscriber-id picks pass the item's code as both tag arguments; other
        // request codes are ignored.
        String idpel = item.getCode();
        if (vid == SUBSCRIBER_ID_REQUEST_CODE || vid == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(this.inputIdpel, idpel, idpel);
        }
    }

    @Override
    public void optionChoosen(OptionListFragment1 dialogOptionListFragment, int vid, ProdukListEntity item) {
        String idpel = item.getCode();
        if (vid == SUBSCRIBER_ID_REQUEST_CODE || vid == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(this.inputIdpel, idpel, idpel);
            // Same as onOptionChoosen, but it also dismisses the inherited dialog.
            dialog.dismiss();
        }
    }

    @Override
    public void optionChoosen1(OptionListFragment2 dialogOptionListFragment, int vid, ProdukListEntity item) {
        String idpel = item.getCode();
        // History picks from this dialog type use the item's code and dismiss the dialog.
        if (vid == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(this.inputIdpel, idpel, idpel);
            dialog.dismiss();
        }
    }

    @Override
    public void onTransactionPrepare(boolean isPayment) {
        // Reset is hidden while a request runs, and a payment also hides the inquiry button.
        // onTransactionDone brings back only reset.
        findViewById(R.ViewIds.btn_reset).setVisibility(View.GONE);
        if (isPayment) {
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
        }

    }

    @Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage response) {
        findViewById(R.ViewIds.btn_reset).setVisibility(View.VISIBLE);

        // A successful payment clears the form through resetForm. A successful inquiry stores the
        // reference, amount and admin fee for the later payment and makes the id field read-only,
        // so the paid id matches the inquired one. A failed response only restores reset, and the
        // wrapped response is returned in every case.
        TelkomMessage mes = new TelkomMessage(response);
        if (mes.isOK()) {
            if (isPayment) {
                resetForm(false);
            } else {
                inq_reff_id = Var.toString(mes.getIncludes().get("reff_id"), "");
                inq_nominal = Var.toString(mes.getIncludes().get("amount"), "");
                inq_nominal_admin = Var.toString(mes.getIncludes().get("admin"), "");

                WidgetHelper.setReadonly(this.inputIdpel, true, true);
                findViewById(R.ViewIds.transaction_import_idpel).setVisibility(View.GONE);
            }

        }
        return mes;
    }

    @Override
    public BaseMessage getTransactionMessage(boolean is_payment) {

        // Strips every non-digit, so "0812-345 678" becomes "0812345678". Input with no digits at
        // all gets the required-field message.
        String customerID = this.inputIdpel.getText().toString().replaceAll("[^\\d]", "");
        if (customerID.isEmpty()) {
            Affinity.info(this, false, getString(
                    R.string.error_required_field,
                    getString(R.string.telkom_label_no_telp) + "/" + getString(R.string.telkom_label_id_pelanggan)
            ));
        } else if (!is_payment || !(inq_reff_id.isEmpty() || inq_nominal.isEmpty())) {
            // An inquiry message is built whenever an id is present. A payment also needs both
            // inq_reff_id and inq_nominal set; otherwise the invalid-payment message shows and
            // null is returned.
            TelkomMessage req = new TelkomMessage(
                    appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token"),
                    getSelectedProductCode(), false);
            // The customer id goes into additional-data slots 0 and 9 and into the customer_id_1
            // include.
            req.setAdditional_dataValue(0, customerID);
            req.setIncludesValue("customer_id_1", customerID);
            req.setAdditional_dataValue(9, customerID);
            req.setIncludesValue("voucher_qty", Var.toString(vouchers.size(), ""));
            req.setIncludesValue("voucher_group", Var.toString("TELKOM", ""));
            // A payment adds the stored inquiry values and product details. jenis_struk is set
            // only when getKode_voucher returns non-null.
            if (is_payment) {
                req.setIsPayment(true);
                req.setIncludesValue("reff_id", inq_reff_id);
                req.setIncludesValue("amount", inq_nominal);
                req.setIncludesValue("admin", inq_nominal_admin);
                req.setIncludesValue("product_code", getSelectedProductCode());
                req.setIncludesValue("productName", getProductName());
                if (getKode_voucher() != null) {
                    req.setIncludesValue("jenis_struk", getKode_voucher());
                }

                Device.getAddressLocation(this);
                // The device log is sent in additional-data slot 109.
                req.setAdditional_dataValue(109, Device.getLogDevice(this));
            }

            return req;

        } else {
            Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
        }
        // Reached after either validation message, so callers get null instead of a message.
        return null;
    }

    @Override
    public String getProductName() {
        return getString(R.string.telkom_alias_telepon);
    }

    @Override
    @TelkomMessage.ProductCode
    public String getSelectedProductCode() {
        // Fixed code used for autocomplete, the transaction messages and the carousel tag.
        return "SPEEDY";
    }

    @Override
    public int getMainProductLogoResId() {
        // Also gates the discount block in onCreate, which shows it only when this value is above
        // 0.
        return R.drawable.bb_ubp_telkom;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    @Override
    public String getClassSimpleName() {
        return "telkom";
    }

    @Override
    public void onShowcaseFinished() {
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_telkom;
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    @Override
    public void onCopyVoucherCode(final int vid, final String voucherCode) {
        // Stores the copied code in the inherited kodeVoucher field; vid is not used.
        kodeVoucher = voucherCode;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:speedy";
    }

    @Override
    public void adapterResult(BaseAdapter adapter, VoucherEntity object, int vid) {
    }

    @Override
    public void onClick(View view) {
        // The more button opens the history dialog. Tapping the carousel copies its shown id into
        // the input, tagged with the product code. Any other view goes to TransactionActivity.
        if (view.getId() == R.ViewIds.carousel_more_btn) {
            showHistoryOptions();
        } else if(view.getId() == R.ViewIds.last_transaction_container) {
            String idPelanggan = carouselPhone.getText().toString();
            WidgetHelper.setProductIdTag(inputIdpel, getSelectedProductCode(), idPelanggan);
        }
        else {
            super.onClick(view);
        }
    }

    @Override
    public void onOptionChoosen3(OptionListFragment3 dialogOptionListFragment, int vid, ProdukListEntity item) {
        // Reads idPel1, which loadLastTransactions fills from id_pelanggan, rather than the code
        // that the other option callbacks use.
        String idpel = item.getIdPel1();
        if (vid == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(this.inputIdpel, idpel, idpel);
        }
    }
}
