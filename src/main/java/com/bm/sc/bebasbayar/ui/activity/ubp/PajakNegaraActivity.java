/*
 * Runs the state revenue (billing ID) inquiry and payment screen on top of TransactionActivity.
 * Intent extras set the label, hint, title and receipt label. getTransactionMessage builds the
 * request, and onTransactionDone keeps the inquiry's reff_id, amount and admin, so an inquiry must
 * succeed before a payment request can be built. A successful payment clears those values again
 * through resetForm. Separately, redeemed vouchers for the "pajak_negara" group load
 * asynchronously into a RecyclerView, and a voucher code copied from that list is kept in
 * kodeVoucher.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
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
import com.bm.sc.bebasbayar.message.mp.PajakNegaraMessage;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the voucher adapter Callback so the promo list can hand a copied voucher code back
 * through onCopyVoucherCode.
 */
public class PajakNegaraActivity extends TransactionActivity implements AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback {
    /**
     * Keys a launching Intent uses for its extras, read once in onCreate; MPN is also the fallback
     * value for the TIPE_MPN extra.
     */
    public static final String TIPE_MPN = "TYPE_MPN";
    public static final String LABEL = "LABEL";
    public static final String HINT = "HINT";
    public static final String TITTLE = "TITTLE";
    public static final String MPN = "MPN";
    public static final String PASPOR = "PASPOR";
    public static final String E_TILANG = "E_TILANG";
    public static final String KUA = "KUA";
    public static final String SPT = "SPT";
    public static final String STRUK_LABEL = "STRUK_LABEL";
    public AppCompatAutoCompleteTextView idpelInput;
    public TextView labelView;
    public View voucherContainer;
    /**
     * Defaults kept when the Intent has no extras, or lacks the matching key.
     */
    public String typeMpn = MPN;
    public String label = "Billing ID";
    public String hint = "Masukkan Nomor Billing ID";
    public String title = "Penerimaan Negara MPN";
    /**
     * Sent as additional data slot 44 on every request built here.
     */
    public String strukLabel = "Penerimaan Pajak";

    /**
     * Filled by the redeemed-voucher response, each row appended in order; its size is sent as
     * voucher_qty.
     */
    public final ArrayList<VoucherEntity> vouchers = new ArrayList<>();
    public UBPPromoVoucherAdapter voucherAdapter;

    @Override
    public int getViewResource() {
        return R.layout.activity_pajak_negara;
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_bank;
    }

    @Override
    public Activity getInvokerActivity() {
        return PajakNegaraActivity.this;
    }

    @Override
    public BaseMessage getTransactionMessage(boolean typePayment) {
        // Tags the input with product id "DJKM" and the typed text, then getSelectedProductCode
        // reads the tag back from the same view.
        final String inputIdPel = idpelInput.getText().toString();
        WidgetHelper.setProductIdTag(idpelInput, "DJKM", inputIdPel);
        final String productId = getSelectedProductCode();
        final BaseMessage requestMessage;

        // With an empty billing ID the tag just set is removed again and null is returned instead
        // of a message.
        if (inputIdPel.isEmpty()) {
            Affinity.info(this, false,getString(R.string.error_required_field,getString(R.string.pajak_negara_billingid_label)));
            WidgetHelper.removeProductIdTag(idpelInput);
            requestMessage = null;
        } else if (typePayment && (inq_reff_id.isEmpty() || inq_nominal.isEmpty())) {
            Affinity.info(this, false,getString(R.string.error_invalid_payment_info));
            requestMessage = null;
        } else {
            requestMessage = new PajakNegaraMessage(
                    appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token"),
                    productId, false);

            PajakNegaraMessage nmm = (PajakNegaraMessage) requestMessage;
            // The billing ID goes both into additional data slot 0 and into includes as
            // customer_id_1.
            nmm.setAdditional_dataValue(0, inputIdPel);

            nmm.setAdditional_dataValue(44, strukLabel);
            nmm.setIncludesValue("customer_id_1", inputIdPel);
            // Counts whatever has loaded so far: two loaded vouchers give "2", and a load that has
            // not returned yet or failed gives "0".
            nmm.setIncludesValue("voucher_qty", Var.toString(vouchers.size(), ""));
            nmm.setIncludesValue("voucher_group", Var.toString("pajak_negara", ""));
            // Payment-only fields, built from the values stored by the last successful inquiry.
            if (typePayment) {
                nmm.setIsPayment(true);
                nmm.setAdditional_dataValue(0, inputIdPel);
                nmm.setIncludesValue("reff_id", inq_reff_id);
                nmm.setIncludesValue("amount", inq_nominal);
                nmm.setIncludesValue("admin", inq_nominal_admin);
                nmm.setIncludesValue("product_code", getSelectedProductCode());
                nmm.setIncludesValue("productName", getProductName());
                // jenis_struk is only added when a voucher code is set, so without one the key is
                // absent from the request.
                if(getKode_voucher() != null){
                    nmm.setIncludesValue("jenis_struk", getKode_voucher());
                }
                // Device location is requested first, then the device log string is placed in
                // additional data slot 109.
                Device.getAddressLocation(this);
                nmm.setAdditional_dataValue(109, Device.getLogDevice(this));
            }
        }
        return requestMessage;
    }

    @Override
    public MPMessage onTransactionDone(boolean typePayment, BaseMessage receivedMessage) {
        // Only a response that reports OK changes the stored inquiry state; a failed one is
        // returned unchanged in effect.
        PajakNegaraMessage pajakNegaraMessage = new PajakNegaraMessage(receivedMessage);

        if (pajakNegaraMessage.isOK()) {
            if (typePayment) {
                // Clears the inquiry values, so the next payment needs a fresh inquiry.
                resetForm(false);
            } else {
                // Missing keys become empty strings, which the payment check in
                // getTransactionMessage then rejects.
                inq_reff_id = Var.toString(pajakNegaraMessage.getIncludes().get("reff_id"), "");
                inq_nominal = Var.toString(pajakNegaraMessage.getIncludes().get("amount"), "");
                inq_nominal_admin = Var.toString(pajakNegaraMessage.getIncludes().get("admin"), "");
            }
        }
        return pajakNegaraMessage;
    }

    @Override
    public void resetForm(boolean error) {
        // The error flag is ignored: inquiry values and the product tag are cleared in every case.
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";
        WidgetHelper.removeProductIdTag(idpelInput);
    }

    @Override
    public String getSelectedProductCode() {
        // Reads the tag written by getTransactionMessage or by the option callbacks below.
        return WidgetHelper.getProductIdTag(idpelInput);
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays null when there are no extras, which also skips the lower-case "tittle" override
        // below.
        Bundle bundle = null;
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            // Each extra falls back to the field's current default, so a partial bundle changes
            // only the keys it carries.
            typeMpn = bundle.getString(TIPE_MPN, MPN);
            label = bundle.getString(LABEL, label);
            hint = bundle.getString(HINT, hint);
            title = bundle.getString(TITTLE, title);
            strukLabel = bundle.getString(STRUK_LABEL, strukLabel);
            //noinspection ConstantConditions
            getSupportActionBar().setTitle(title);
        }

        if (bundle != null) {
            // A lower-case "tittle" extra, when present and a toolbar exists, replaces the title
            // just set from TITTLE.
            String tittle = bundle.getString("tittle");
            if (getToolbar() != null && tittle != null) {
                getSupportActionBar().setTitle(tittle);
            }
        }

        // Only the exact text "0" or an empty or missing balance hides the buttons; for example
        // "0.00" leaves them visible.
        String merchantBalance = Var.toString(appSession.retrieve("prop:app:balance"), "");
        if (merchantBalance.equals("0") || merchantBalance.isEmpty()) {
            balance_insufficient_container.setVisibility(View.VISIBLE);
            findViewById(R.id.buttons_container).setVisibility(View.GONE);
        } else {
            balance_insufficient_container.setVisibility(View.GONE);
            findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
        }

        idpelInput = findViewById(R.id.input_idpel);
        labelView = findViewById(R.id.text_view_kode);
        findViewById(R.id.transaction_import_idpel).setOnClickListener(this);


        // The voucher container starts hidden and is shown only once the load returns at least one
        // voucher.
        voucherContainer = findViewById(R.id.voucher_container);
        labelView.setText(label);
        idpelInput.setHint(hint);

        RecyclerView rv_promo = findViewById(R.id.pajak_negara_voucher_promo_rv);
        // The adapter also gets this activity as its callback, so a copied code reaches
        // onCopyVoucherCode.
        voucherAdapter = new UBPPromoVoucherAdapter(this);
        rv_promo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_promo.setItemAnimator(new DefaultItemAnimator());
        rv_promo.setAdapter(voucherAdapter);
        voucherAdapter.setCallback(this);
        voucherContainer.setVisibility(View.GONE);
        // Asynchronous; the list and the container visibility are updated later in afterProcess.
        loadRedeemedVouchers();



            // Loads the web content for the "pajak_negara" group into the WebView and its divider.
            WidgetHelper.setUBPWebView((WebView) findViewById(R.id.wv_content_pajak_negara),findViewById(R.id.divider_wv_content),"pajak_negara",appSession,this);


        // Inquiry starts disabled and is enabled by the watcher below once a billing ID is typed.
        findViewById(R.id.btn_inquiry).setEnabled(false);
        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);

        idpelInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The enabled state and the background follow whether the field is empty, on every
                // edit.
                if (idpelInput.getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                // An empty field switches to the form_bold style, any text to input_nominal_bold;
                // the length check covers both cases.
                if (editable.length() == 0) {
                    setFormBoldStyle();
                } else if (editable.length() > 0) {
                    setNominalBoldStyle();

                }
            }
        });

    }

    private void setFormBoldStyle() {
        // API 23 and above use the one-argument overload; older levels need the Context overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            idpelInput.setTextAppearance(R.style.form_bold);
        } else {
            idpelInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }

    }

    private void setNominalBoldStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            idpelInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            idpelInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
// Hide some unneeded menu items
        menu.findItem(R.id.menu_item_set_favorit).setVisible(false);
        menu.findItem(R.id.menu_item_search).setVisible(false);

        return true;
    }

    @Override
    public void onOptionChoosen(OptionListFragment caller, int itemId, ProdukListEntity entity) {
        String productId = entity.getCode();
        // Only the subscriber-id and pick-contact request codes apply, and the chosen code is used
        // both as the tag's product id and as its value.
        if (itemId == SUBSCRIBER_ID_REQUEST_CODE || itemId == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idpelInput, productId, productId);

        }
    }

    @Override
    public void optionChoosen(OptionListFragment1 caller, int itemId, ProdukListEntity entity) {
        String productId = entity.getCode();
        if (itemId == SUBSCRIBER_ID_REQUEST_CODE || itemId == PICK_CONTACT_REQUEST_CODE) {
            // Same as onOptionChoosen, but this variant also dismisses the inherited dialog.
            WidgetHelper.setProductIdTag(idpelInput, productId, productId);
            dialog.dismiss();
        }
    }

    @Override
    public void optionChoosen1(OptionListFragment2 caller, int itemId, ProdukListEntity entity) {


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
    public void adapterResult(BaseAdapter adapter, VoucherEntity result, int position) {
    }

    @Override
    public void onShowcaseFinished() {

    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:pajak_negara";
    }

    @Override
    public void onTransactionPrepare(boolean typePayment) {

    }


    @Override
    public void onCopyVoucherCode(int position, String voucherCode) {
        // Stores the code in the inherited kodeVoucher field; a later copy overwrites an earlier
        // one.
        kodeVoucher = voucherCode;
    }


    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    private void loadRedeemedVouchers() {
        // The request carries the merchant id as id_outlet and the voucher group.
        BaseMessage requestMessage = new APIMessageWrapper();
        requestMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        requestMessage.setItem("group", "pajak_negara");

        // Sent to the API endpoint without a progress indicator and without encryption, so the
        // load runs quietly behind the form.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long step, long percentage, boolean isUpload) {

            }

            @Override
            public void afterProcess(BaseMessage responseData) {
                APIMessageWrapper res = new APIMessageWrapper(responseData);
                if (res.isOK()) {
                    // Numeric fields default to 0 when absent, while string fields are cast
                    // directly, so a missing key stays null.
                    for (HashMap<String, Object> dataToReturn : res.getData()) {
                        VoucherEntity voucherEntity = new VoucherEntity();
                        voucherEntity.setCaption(Var.toString(dataToReturn.get("caption"), ""));
                        voucherEntity.setImage(Var.toString(dataToReturn.get("image"), ""));
                        voucherEntity.setType((String) dataToReturn.get("type"));
                        voucherEntity.setPoin(Var.toInt(dataToReturn.get("point"), 0));
                        voucherEntity.setDescription((String) dataToReturn.get("description"));
                        voucherEntity.setInstruction((String) dataToReturn.get("instruction"));
                        voucherEntity.setSk((String) dataToReturn.get("sk"));
                        voucherEntity.setRate(Var.toInt(dataToReturn.get("rate"), 0));
                        voucherEntity.setRateSubmitted(Var.toInt(dataToReturn.get("rate_submitted"), 0));
                        voucherEntity.setProducts((List) dataToReturn.get("products"));
                        voucherEntity.setRated(Var.toInt(dataToReturn.get("rated"), 0));
                        voucherEntity.setCode((String) dataToReturn.get("redeem_code"));
                        voucherEntity.setKode_voucher((String) dataToReturn.get("kode_voucher"));
                        voucherEntity.setMenu_page((String) dataToReturn.get("menu_page"));
                        vouchers.add(voucherEntity);
                    }
                    // The container shows only when the list holds entries; a response that is not
                    // OK hides it.
                    if (vouchers.isEmpty()) {
                        voucherContainer.setVisibility(View.GONE);
                    } else {
                        voucherContainer.setVisibility(View.VISIBLE);
                    }

                    voucherAdapter.updateList(vouchers);
                } else {
                    voucherContainer.setVisibility(View.GONE);
                }
            }
        });

        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }

}
