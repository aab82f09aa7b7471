/*
 * Runs the postpaid phone bill screen: it builds a product picker from cached payment product data
 * and a discount map, takes a customer id, and gives the parent transaction flow a message for an
 * inquiry and then for a payment. A successful inquiry stores the reference id, amount and admin
 * fee, and getTransactionMessage needs the first two before it builds a payment message. A
 * successful payment or resetForm clears them and unlocks the inputs. Choosing a product fetches
 * that product's billing history for the last-transaction card and the history dialog, and
 * onCreate separately loads redeemed vouchers. The inquiry button is enabled only when both the
 * product and customer-id fields hold text.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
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
import com.bm.sc.bebasbayar.message.mp.HPPascaMessage;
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
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the "TELEPON PASCA BAYAR" product group. It implements the voucher adapter callback
 * and the option listeners so that list rows and option dialogs report their choices back here.
 */
public class HPPascaActivity extends TransactionActivity
        implements AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback, OptionListFragment3.OnOptionChoosenListener {

    /**
     * Its visible text is the product name, while the product code lives in a tag written by
     * WidgetHelper.setProductIdTag; getSelectedProductCode reads that tag, not the text.
     */
    private EditText productInput;
    /**
     * Holds the ProdukListEntity rows built in onCreate; it is passed unchanged to the product
     * picker dialog.
     */
    private ArrayList productList;
    /**
     * Filled by requestVouchers; its size is sent as voucher_qty, so a message built before the
     * voucher response arrives reports 0.
     */
    private ArrayList<VoucherEntity> voucherList;
    private AppCompatAutoCompleteTextView idPelInput;
    private View voucherContainer;
    private UBPPromoVoucherAdapter promoVoucherAdapter;

    private View lastTransactionContainer;
    /**
     * Replaced as a whole by each successful requestLastTransaction; it stays empty until a
     * product has been chosen.
     */
    private ArrayList historyList;
    private ImageView carouselLogo;
    private TextView carouselPhone, carouselNamaProduk;
    private View carouselMoreBtn;

    /**
     * Maps a product code to its logo drawable; a code missing from the map falls back to
     * getMainProductLogoResId in onCreate.
     */
    private HashMap logoMap;
    /**
     * Kept in step with window attach and detach; the history callback loads the carousel image
     * with Glide only while this is true.
     */
    private boolean attached = false;

    /**
     * The logo map and lists are filled here so they already exist when onCreate and the network
     * callbacks use them.
     */
    public HPPascaActivity() {
        this.logoMap = new HashMap();
        this.logoMap.put("HPESIA", R.drawable.ic_logo_hp_esia);
        this.logoMap.put("HPFREN", R.drawable.ic_logo_hp_fren);
        this.logoMap.put("HPMTRIX", R.drawable.ic_logo_hp_matrix);
        this.logoMap.put("HPSMART", R.drawable.ic_logo_hp_smartfren);
        this.logoMap.put("HPTSEL", R.drawable.ic_logo_hp_halo);
        this.logoMap.put("HPTHREE", R.drawable.ic_logo_hp_three);
        this.logoMap.put("HPXL", R.drawable.ic_logo_hp_xplor);
        this.voucherList = new ArrayList<VoucherEntity>();
        this.historyList = new ArrayList();
    }

    @Override
    public void adapterResult(BaseAdapter adapter, VoucherEntity data, int requestCode) {
    }

    @Override
    public String getClassSimpleName() {
        return "hppasca";
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_hppasca;
    }

    @Override
    public String getProductName() {
        return productInput.getText().toString();
    }

    @Override
    public String getSelectedProductCode() {
        return WidgetHelper.getProductIdTag(productInput);
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:telepon_pascabayar";
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    /**
     * Runs its checks in order (product code, customer id, inquiry data) and returns null after
     * showing a message on the first failure. For example, a payment attempted before any inquiry
     * finds inq_reff_id empty, shows the invalid-payment error and returns null.
     */
    @Override
    public BaseMessage getTransactionMessage(boolean isPayment) {
        HPPascaMessage message = null;

        String productCode = this.getSelectedProductCode();
        String idPel = idPelInput.getText().toString();

        if (productCode.isEmpty()) {
            Affinity.info(this, false, this.getString(R.string.error_required_field, getString(R.string.hppasca_label_kode_produk)));
        } else if (idPel.isEmpty()) {
            Affinity.info(this, false, this.getString(R.string.error_required_field, getString(R.string.hppasca_label_id_pelanggan)));
        } else if (!isPayment || (!inq_reff_id.isEmpty() && !inq_nominal.isEmpty())) {
            message = new HPPascaMessage(appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"),
                    this.getSelectedProductCode(), false);

            // The customer id is sent twice, in additional-data slot 0 and as the customer_id_1
            // include.
            message.setAdditional_dataValue(0, idPel);
            message.setIncludesValue("customer_id_1", idPel);

            int vqty = this.voucherList.size();
            message.setIncludesValue("voucher_qty", Var.toString(vqty, ""));
            message.setIncludesValue("voucher_group", Var.toString("TELEPON PASCA BAYAR", ""));

            // Set Payment Data
            if (isPayment) {
                message.setIsPayment(true);
                message.setIncludesValue("reff_id", inq_reff_id);
                message.setIncludesValue("amount", inq_nominal);
                // Unlike reff_id and amount, the admin fee is not checked for emptiness and may be
                // sent as an empty string.
                message.setIncludesValue("admin", inq_nominal_admin);
                message.setIncludesValue("product_code", this.getSelectedProductCode());
                message.setIncludesValue("productName", this.getProductName());

                // Kode Voucher (Jenis Struk)
                if (this.getKode_voucher() != null) {
                    message.setIncludesValue("jenis_struk", this.getKode_voucher());
                }

                // The location lookup runs before the device log is read into additional-data slot
                // 109.
                Device.getAddressLocation(this);
                message.setAdditional_dataValue(109, Device.getLogDevice(this));
            }
        } else {
            Affinity.info(this, false, this.getString(R.string.error_invalid_payment_info));
        }
        return message;
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_ubp_pasca_24dp;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the shared main menu but hides its favourite and search items on this screen.
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.menu_item_set_favorit).setVisible(false);
        menu.findItem(R.id.menu_item_search).setVisible(false);
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        this.attached = true;
        super.onAttachedToWindow();
    }

    /**
     * Sends clicks on this screen's own views here and passes every other view to the parent.
     * Tapping the last-transaction card copies the shown phone into the customer-id field, tagged
     * with the currently selected product code.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.input_product_code) {
            new ProductOptionRunnable().run();
        } else if (view.getId() == R.id.carousel_more_btn) {
            this.showHistoryOption();
        } else if (view.getId() == R.id.last_transaction_container) {
            String idPel = carouselPhone.getText().toString();
            String prefix = this.getSelectedProductCode();
            WidgetHelper.setProductIdTag(idPelInput, prefix, idPel);
        } else {
            super.onClick(view);
        }
    }

    /**
     * Stores the copied code in the inherited kodeVoucher field; the position is not used.
     */
    @Override
    public void onCopyVoucherCode(int position, String code) {
        this.kodeVoucher = code;
    }

    /**
     * Order matters: the product list must exist before the intent pre-fill looks up a product,
     * and the text watchers are attached only after the pre-fill.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSession session = new AppSession(this);
        String balance = Var.toString(session.retrieve("prop:app:balance"), "");

        // Only an empty balance or the exact text "0" counts as no balance; in that case the
        // insufficient-balance panel replaces the action buttons.
        if( ( "0".equals(balance) ) || ( balance.isEmpty() ) ) {
            balance_insufficient_container.setVisibility(View.VISIBLE);
            this.findViewById(R.id.buttons_container).setVisibility(View.GONE);
        } else {
            balance_insufficient_container.setVisibility(View.GONE);
            this.findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
        }

        this.productList = new ArrayList<ProdukListEntity>();
        HashMap<String, Object> discountMap = null;
        // If the stored discount JSON fails to parse, an empty map is used and no product gets a
        // discount label.
        try {
            discountMap = Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:discount:group:map")));
        } catch (JSONException e) {
            discountMap = new HashMap<String, Object>();
        }
        // Each entry of the group's product map gives a code (key) and a display name (value) for
        // one picker row.
        for (Map.Entry code : Var.toHashMap(MessageParser.parseProduk(dataSession.retrieve("prop:temp:payment"))
                .get("TELEPON PASCA BAYAR")).entrySet()) {
            ProdukListEntity item = new ProdukListEntity((String) code.getKey(), (String) code.getValue());
            if (!Var.toString(discountMap.get(code.getKey()), "").isEmpty()) {
                String disc = Var.toString(discountMap.get(code.getKey()), "");
                // Keeps only the digits to test for a zero discount. For example, "Rp 0" becomes
                // "0" and gets no label, while "2%" becomes "2" and gets the label "Diskon : 2%"
                // built from the original text.
                String disc2 = disc.replaceAll("[^0-9]", "");

                if (!disc2.equals("0") && !disc2.equals("")) {
                    item.setSubname("Diskon : " + Var.toString(discountMap.get(code.getKey()), ""));
                }
            }
            // A product code with no entry in logoMap uses the generic postpaid logo.
            item.setDrawable_resid( Var.toInt(logoMap.get(code.getKey()), this.getMainProductLogoResId()) );
            this.productList.add( item );
        }

        // View initialization
        this.productInput = (EditText) this.findViewById(R.id.input_product_code);
        this.productInput.setOnClickListener(this);

        this.idPelInput = (AppCompatAutoCompleteTextView) findViewById(R.id.input_idpel);
        this.voucherContainer = this.findViewById(R.id.voucher_container);
        this.lastTransactionContainer = this.findViewById(R.id.last_transaction_container);
        this.lastTransactionContainer.setOnClickListener(this);
        this.carouselMoreBtn = this.findViewById(R.id.carousel_more_btn);
        this.carouselMoreBtn.setOnClickListener(this);
        this.carouselLogo = this.findViewById(R.id.carousel_logo);
        this.carouselPhone = this.findViewById(R.id.carousel_phone);
        this.carouselNamaProduk = this.findViewById(R.id.carousel_nama_produk);
        this.findViewById(R.id.last_transaction_divider).setVisibility(View.GONE); // initial state for hiding the line


        // Voucher Promo RecyclerView configuration
        RecyclerView vRv = this.findViewById(R.id.hppasca_voucher_promo_rv);
        this.promoVoucherAdapter = new UBPPromoVoucherAdapter(this);
        RecyclerView.LayoutManager vMan = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vRv.setLayoutManager(vMan);
        vRv.setItemAnimator(new DefaultItemAnimator());
        vRv.setAdapter(promoVoucherAdapter);
        // Registering this screen as the callback lets onCopyVoucherCode receive codes copied from
        // voucher rows.
        promoVoucherAdapter.setCallback(this);

        // Stays hidden until requestVouchers returns at least one voucher.
        voucherContainer.setVisibility(View.GONE);

        this.requestVouchers();

        WidgetHelper.setUBPWebView( (WebView)this.findViewById(R.id.wv_content_pasca),
                this.findViewById(R.id.divider_wv_content),
                "PASCABAYAR",
                appSession,
                (AppCompatActivity)this );

        // When the screen is opened with a saved number, the customer id is filled in and the
        // product whose code matches is selected, with its name as text and its code as tag.
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            SelfNumberEntity self = (SelfNumberEntity) b.getParcelable("self_number_entity");
            if (self != null) {
                idPelInput.setText(self.getIdPel());
                for (int i = 0; i < productList.size(); i++) {
                    if (self.getIdProduk().equals(((ProdukListEntity)productList.get(i)).getCode())) {
                        this.productInput.setText(((ProdukListEntity) productList.get(i)).getName());
                        WidgetHelper.setProductIdTag(productInput, ((ProdukListEntity) productList.get(i)).getCode(), ((ProdukListEntity) productList.get(i)).getCode());
                        productInput.setText(((ProdukListEntity) productList.get(i)).getName());
                    }
                }
            }
        }

        // The inquiry button starts disabled and grey, even when the fields were pre-filled above,
        // because the watchers were not yet attached to see that text.
        findViewById(R.id.btn_inquiry).setEnabled(false);
        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);

        // Enables the inquiry button only when this field and the product field both hold text,
        // and disables it when this field is emptied. In any other case the button keeps its
        // state. The text style switches between form_bold when empty and input_nominal_bold when
        // filled.
        idPelInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                if (idPelInput.getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else if (!productInput.getText().toString().isEmpty()) { // If Input User Filled
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                // set editText to bold
                if (editable.length() == 0) {
                    setIdPelBold();
                } else if (editable.length() > 0) {
                    setIdPelNominalBold();
                }
            }
        });
        // Mirror of the customer-id watcher for the product field, with the same enabling rule and
        // style switch.
        productInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                if (productInput.getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else if (!idPelInput.getText().toString().isEmpty()) { // If Input User Filled
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                // set editText product to bold
                if (editable.length() == 0) {
                    setProductBold();
                } else if (editable.length() > 0) {
                    setProductNominalBold();
                }
            }
        });

        // The title comes from the "tittle" extra; requireNonNull throws if a toolbar exists but
        // no support action bar was set.
        if (b != null) {
            String tittle = b.getString("tittle");
            if (this.getToolbar() != null && tittle != null) {
                ActionBar supportActionBar = getSupportActionBar();
                Objects.requireNonNull(supportActionBar);
                supportActionBar.setTitle(tittle);
            }
        }
    }

    /**
     * API 23 and above use the context-free setTextAppearance; older versions need the overload
     * that takes a Context. The other three style helpers use the same split.
     */
    private void setIdPelBold() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            idPelInput.setTextAppearance(R.style.form_bold);
        } else {
            idPelInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    private void setProductBold() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            productInput.setTextAppearance(R.style.form_bold);
        } else {
            productInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    private void setIdPelNominalBold() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            idPelInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            idPelInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    private void setProductNominalBold() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            productInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            productInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Id 25646 matches the one given to the picker by ProductOptionRunnable. Choosing a product
     * tags the field, sets up customer-id autocomplete for that product, shows its icon and
     * fetches its history. It then clears the customer id, which makes the watcher disable the
     * inquiry button again.
     */
    @Override
    public void onOptionChoosen(OptionListFragment dialog, int id, ProdukListEntity p) {
        String code = p.getCode();

        if (id == 25646) {
            WidgetHelper.setProductIdTag(productInput, code, p.getName());
            WidgetHelper.setAutoComplete(idPelInput, this, appSession, this.getSelectedProductCode(), 3, null);
            WidgetHelper.setProductIdDrawable((ImageView)this.findViewById(R.id.ffl_product_code), p);
            this.requestLastTransaction( code );
            idPelInput.setText("");
        } else if (id == SUBSCRIBER_ID_REQUEST_CODE || id == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelInput, code, code);
        }
    }

    /**
     * History rows keep the customer id in idPel1, and that value is used as both the tag and the
     * text.
     */
    @Override
    public void onOptionChoosen3(OptionListFragment3 dialog, int id, ProdukListEntity p) {
        String code = p.getIdPel1();

        if ((id == HISTORY_REQUEST_CODE)) {
            WidgetHelper.setProductIdTag(idPelInput, code, code);
        }
    }

    /**
     * Opens the product picker 500 ms after the guided tour ends, through a second post on a new
     * Handler.
     */
    @Override
    public void onShowcaseFinished() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Handler().post(new ProductOptionRunnable());

            }
        },500);
    }

    /**
     * Shows the reset button whatever the outcome. A successful payment resets the form. A
     * successful inquiry stores the bill values that a later payment needs and locks both inputs,
     * and a failed response leaves the state as it was.
     */
    @Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage response) {
        this.findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
        HPPascaMessage res = new HPPascaMessage(response);

        if (res.isOK()) {
            if (isPayment) {
                this.resetForm(false);
            } else {
                // These three values are the ones getTransactionMessage checks and sends as
                // reff_id, amount and admin in the payment.
                inq_reff_id = Var.toString(res.getIncludes().get("reff_id"), "");
                inq_nominal = Var.toString(res.getIncludes().get("amount"), "");
                inq_nominal_admin = Var.toString(res.getIncludes().get("admin"), "");

                WidgetHelper.setReadonly(idPelInput, true, true);
                WidgetHelper.setReadonly(productInput, true, false);
                this.findViewById(R.id.transaction_import_idpel).setVisibility(View.GONE);
            }
        }

        return res;
    }

    @Override
    public void onTransactionPrepare(boolean isPayment) {
        // Reset is hidden while a request is running; for a payment the inquiry button is hidden
        // too, and resetForm shows it again.
        this.findViewById(R.id.btn_reset).setVisibility(View.GONE);

        if(isPayment)
            this.findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
    }

    /**
     * Handles picks from the subscriber-id or contact list and then dismisses the inherited dialog
     * field, not the fragment passed in.
     */
    @Override
    public void optionChoosen(OptionListFragment1 fragment, int id, ProdukListEntity p) {
        String code = p.getCode();

        if ((id == SUBSCRIBER_ID_REQUEST_CODE || id == PICK_CONTACT_REQUEST_CODE)) {
            WidgetHelper.setProductIdTag(idPelInput, code, code);
            dialog.dismiss();
        }
    }

    /**
     * Same handling for history picks from OptionListFragment2, using the row's code as the
     * customer id.
     */
    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int id, ProdukListEntity p) {
        String code = p.getCode();

        if (id == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelInput, code, code);
            dialog.dismiss();
        }
    }

    /**
     * The confirmed flag is not used. Clearing the inquiry values means the next payment needs a
     * new inquiry; the product text and the customer-id text are not cleared here.
     */
    @Override
    public void resetForm( boolean confirmed) {
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";
        WidgetHelper.removeProductIdTag(idPelInput);
        WidgetHelper.setReadonly(idPelInput, false, true);
        WidgetHelper.setReadonly(productInput, false, false);
        this.findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
        this.findViewById(R.id.transaction_import_idpel).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the product picker with request id 25646, which onOptionChoosen uses to tell a product
     * choice from other picks.
     */
    public class ProductOptionRunnable implements Runnable {
        @Override
        public void run() {
            OptionListFragment dialog = new OptionListFragment();
            dialog.setArguments(dialog.setupDefaultBundle(25646, "Pilih produk Pascabayar", productList, true));
            dialog.show( getSupportFragmentManager(), "hppasca_option");
        }
    }

    /**
     * Sends an unencrypted form-encoded GET without a progress dialog. The callback fills the
     * last-transaction card from the first returned row and rebuilds historyList from all rows.
     */
    private void requestLastTransaction(String productCode) {
        MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        msgComposer.setRequest_method("GET");
        msgComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);

        msgComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        msgComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        msgComposer.addMessage("via", "BBVIUITUBP");
        msgComposer.addMessage("id_produk", productCode);
        msgComposer.addMessage("is_pulsa", 0);
        msgComposer.addMessage("app_id", "SPEEDCASH");
        msgComposer.addMessage("appid", "lorneto");
        msgComposer.addMessage("uuid", Device.getDeviceUUID(this));
        msgComposer.addMessage("version_code", 291);
        msgComposer.addMessage("version_name", "2.0.6");

        msgComposer.setIs_show_progress(false);
        msgComposer.setIs_encrypted(false);
        msgComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage b) {
                APIMessageWrapper m = new APIMessageWrapper(b);
                ArrayList<ProdukListEntity> list = new ArrayList<ProdukListEntity>();

                if (m.isOK()) {
                    ArrayList<HashMap<String, Object>> data = m.getData();
                    // An empty result gives an empty map, so idPelanggan is "" and the card, more
                    // button and divider are hidden.
                    HashMap<String, Object> latestTransaction = data.isEmpty() ? new HashMap<String, Object>() : data.get(0);
                    String idPelanggan = Var.toString(latestTransaction.get("id_pelanggan"), "");
                    if (!idPelanggan.isEmpty()) {
                        lastTransactionContainer.setVisibility(View.VISIBLE);
                        carouselMoreBtn.setVisibility(View.VISIBLE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.VISIBLE);
                        String produk = Var.toString(latestTransaction.get("produk"), "");
                        String imageUrl = Var.toString(latestTransaction.get("image_url"), "");
                        String nama_pelanggan = Var.toString(latestTransaction.get("nama_pelanggan"), "");


                        carouselPhone.setText(idPelanggan);
                        // The literal text "null" is treated like a missing name, so only the
                        // product is shown.
                        if (nama_pelanggan.isEmpty() || (nama_pelanggan.equals("null"))) {
                            carouselNamaProduk.setText(produk);
                        } else {
                            carouselNamaProduk.setText(nama_pelanggan + " - " + produk);
                        }

                        // The image is not loaded while the window is detached; the card text is
                        // still updated.
                        if (attached) {
                            Glide.with(getApplicationContext()).load(imageUrl)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.bb_splash_hexagon)
                                            .error(R.drawable.bb_splash_hexagon))
                                    .into(carouselLogo);
                        }

                    } else {
                        lastTransactionContainer.setVisibility(View.GONE);
                        carouselMoreBtn.setVisibility(View.GONE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                    }
                    // Every row, including the one shown on the card, goes into the history list
                    // in server order.
                    for (HashMap<String, Object> item : data) {
                        ProdukListEntity history_data = new ProdukListEntity();
                        history_data.setIdPel1(Var.toString(item.get("id_pelanggan"), ""));
                        history_data.setProduk(Var.toString(item.get("produk"), ""));
                        history_data.setTime(Var.toString(item.get("tanggal"), ""));
                        history_data.setDrawable_url(Var.toString(item.get("image_url"), ""));
                        history_data.setName(Var.toString(item.get("nama_pelanggan"), ""));

                        list.add(history_data);
                    }

                    historyList = list;
                } else {
                    lastTransactionContainer.setVisibility(View.GONE);
                    carouselMoreBtn.setVisibility(View.GONE);
                    findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                }
            }

            @Override
            public void backgroundProcess(long progress, long fileSize, boolean isDownload) {
            }
        });

        new MessageSender(this, msgComposer).execute();
    }

    /**
     * Builds the request body from outlet id, group and device fields, then posts it to the
     * redeemed-vouchers endpoint without a progress dialog or encryption.
     */
    private void requestVouchers() {
        // Request Vouchers
        BaseMessage requestMessage = new APIMessageWrapper();
        requestMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        requestMessage.setItem("group", "TELEPON PASCA BAYAR");
        requestMessage.setItem("via", "BBVIUITUBP");
        requestMessage.setItem("appid", "lorneto");
        requestMessage.setItem("app_id", "SPEEDCASH");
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
            public void afterProcess(BaseMessage b) {
                APIMessageWrapper m = new APIMessageWrapper(b);

                if (m.isOK()) {
                    ArrayList<HashMap<String, Object>> data = m.getData();

                    // Results are appended to voucherList and not cleared first.
                    for (HashMap<String, Object> item : data) {
                        VoucherEntity voucher = new VoucherEntity();
                        voucher.setCaption(Var.toString(item.get("caption"), ""));
                        voucher.setImage(Var.toString(item.get("image"), ""));
                        // These direct casts require the fields to be strings or absent; any other
                        // type throws ClassCastException inside the callback.
                        voucher.setType((String) item.get("type"));
                        voucher.setPoin(Var.toInt(item.get("point"), 0));
                        voucher.setDescription((String) item.get("description"));
                        voucher.setInstruction((String) item.get("instruction"));
                        voucher.setSk((String) item.get("sk"));
                        voucher.setRate(Var.toInt(item.get("rate"), 0));
                        voucher.setRateSubmitted(Var.toInt(item.get("rate_submitted"), 0));
                        voucher.setProducts((List) item.get("products"));
                        voucher.setRated(Var.toInt(item.get("rated"), 0));
                        voucher.setCode((String) item.get("redeem_code"));
                        voucher.setKode_voucher((String)item.get("kode_voucher"));
                        voucher.setMenu_page((String)item.get("menu_page"));

                        voucherList.add(voucher);
                    }

                    // The container is shown only when at least one voucher has been loaded; a
                    // failed response hides it.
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

            @Override
            public void backgroundProcess(long progress, long fileSize, boolean isDownload) {
            }
        });

        MessageSender sender = new MessageSender(this, msgComposer);
        sender.setRequestMessage(requestMessage);
        sender.execute();
    }

    /**
     * Shows whatever historyList holds at that moment, which is empty until a product's history
     * has loaded; picks come back through onOptionChoosen3 with HISTORY_REQUEST_CODE.
     */
    private void showHistoryOption() {

        OptionListFragment3 dialog = new OptionListFragment3();
        dialog.setArguments(dialog.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi", historyList));
        dialog.show(this.getSupportFragmentManager(), "pulsa_history_option");
    }

}
