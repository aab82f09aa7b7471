/*
 * Handles paying a multi-finance installment. The user picks a product from a dialog, enters a
 * customer id, runs an inquiry and then pays; the request is built in getTransactionMessage and
 * the result comes back to onTransactionDone. On create, ProductListLoader fills productList
 * synchronously from session data, and the activity asks the server for redeemed vouchers. Once a
 * product is chosen, it also asks for the customer's bill history, which feeds the
 * last-transaction carousel and the history dialog. A payment needs the reff_id, amount and admin
 * that a successful inquiry stores in the inherited inq_* fields, and both input fields stay
 * read-only from that inquiry until resetForm.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.bm.sc.bebasbayar.message.mp.FinanceMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class FinanceActivity extends TransactionActivity implements AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback, OptionListFragment3.OnOptionChoosenListener {
    /**
     * Loads the finance product list from session data into a list the caller owns, holding its
     * inputs through weak references. The activity calls doInBackground directly instead of
     * execute, so the work runs synchronously on the calling thread and the list is filled before
     * the caller's next statement reads it.
     */
    public static class ProductListLoader extends AsyncTask<Void, Void, ArrayList> {
        private final WeakReference<DataSession> sessionRef;
        private final WeakReference<ArrayList<ProdukListEntity>> listRef;
        private final WeakReference<HashMap<String, Integer>> mapRef;

        /**
         * Keeps the session, the list to fill and the code-to-icon map; the list is filled in
         * place and the same object is returned.
         */
        public ProductListLoader(DataSession session, ArrayList<ProdukListEntity> list, HashMap<String, Integer> map) {
            this.sessionRef = new WeakReference<>(session);
            this.listRef = new WeakReference<>(list);
            this.mapRef = new WeakReference<>(map);
        }

        /**
         * Builds one ProdukListEntity per entry of the "MULTI FINANCE" group, adding a discount
         * label and icon, and appends each to the target list. The list is not cleared first, so
         * every caller guards the call with productList.isEmpty() to avoid adding the products
         * twice.
         */
        @Override
        public ArrayList doInBackground(Void... params) {
            final HashMap<String, Integer> map = this.mapRef.get();
            final DataSession session = this.sessionRef.get();
            final ArrayList<ProdukListEntity> list = this.listRef.get();

            // discounts map
            HashMap<String, Object> discountMap;
            String discount;
            try {
                // The discount map is parsed from the JSON stored under
                // prop:temp:discount:group:map; if the JSON does not parse, the JSONException
                // leaves an empty map and no product gets a discount label.
                discountMap = Mapper.jsonToMap(new JSONObject(session.retrieve("prop:temp:discount:group:map")));
            } catch (JSONException e) {
                discountMap = new HashMap<>();
            }

            // load product
            for (Map.Entry e : Var.toHashMap(MessageParser.parseProduk(session.retrieve("prop:temp:payment")).get("MULTI FINANCE")).entrySet()) {
                // A code with no entry in the icon map gets null from the lookup below, which is
                // passed to Var.toInt together with the generic finance icon as the default.
                final ProdukListEntity product = new ProdukListEntity((String) e.getKey(), (String) e.getValue());
                // set discount
                discount = Var.toString(discountMap.get(e.getKey()), "");
                // Non-digits are stripped before the check, so "5%" becomes 5 and sets the
                // subtitle "Diskon : 5%", while "0%" or text with no digits gives 0 and leaves the
                // subtitle unset.
                if (!discount.isEmpty() && Var.toInt(discount.replaceAll("\\D", ""), 0) > 0)
                    product.setSubname("Diskon : " + discount);

                // set main logo
                product.setDrawable_resid(Var.toInt(map.get(e.getKey()), R.drawable.ic_bb_ubp_finance_24dp));

                list.add(product);
            }

            return list;
        }
    }

    /**
     * Filled in place by ProductListLoader, once, in onCreate or when the showcase ends, whichever
     * comes first. It is read by the product dialog and the self-number preselection.
     */
    private final ArrayList<ProdukListEntity> productList = new ArrayList<>();
    /**
     * Maps product codes to logo drawables; it is filled in the constructor so it is ready when
     * onCreate runs the product loader.
     */
    private final HashMap<String, Integer> productIconMap = new HashMap<>();
    /**
     * Redeemed vouchers appended by the loadRedeemedVouchers response; its size goes into every
     * transaction message as voucher_qty, so the count is 0 until that response arrives.
     */
    private final ArrayList<VoucherEntity> voucherList = new ArrayList<>();
    private UBPPromoVoucherAdapter promoVoucherAdapter;
    private View voucherContainer;
    private EditText productCodeInput;
    private AppCompatAutoCompleteTextView customerIdInput;
    private View lastTransactionContainer, carouselMoreButton;
    private ImageView carouselLogo;
    private TextView carouselPhone, carouselProductName;
    /**
     * Bill-history rows from the latest successful loadLastTransaction response, replaced as a
     * whole on each success; the history dialog shows whatever is here, which is an empty list
     * before the first response.
     */
    private ArrayList<ProdukListEntity> productOptions = new ArrayList<>();
    /**
     * Tracks window attachment through onAttachedToWindow and onDetachedFromWindow; the history
     * callback loads the carousel logo with Glide only while this is true.
     */
    private boolean isAttached = false;

    public FinanceActivity() {
        super();
        this.productIconMap.put("FNADIRA", R.drawable.ic_bb_fn_adira);
        this.productIconMap.put("FNBAF", R.drawable.ic_bb_fn_baf);
        this.productIconMap.put("FNCLMB", R.drawable.ic_bb_fn_clmb);
        this.productIconMap.put("FNFIF", R.drawable.ic_bb_fn_fif);
        this.productIconMap.put("FNMAF", R.drawable.ic_bb_fn_maf);
        this.productIconMap.put("FNMEGA", R.drawable.ic_bb_fn_mega);
        this.productIconMap.put("FNSTCPL", R.drawable.ic_bb_fn_stcpl);
        this.productIconMap.put("FNWKF", R.drawable.ic_bb_fn_wkf);
        this.productIconMap.put("FNWOM", R.drawable.ic_bb_fn_wom);
    }

    @Override
    public void adapterResult(BaseAdapter adapter, VoucherEntity entity, int position) {
    }

    /**
     * Returns the visible product text, which is the display name set from the dialog or the
     * preselection, not the product code.
     */
    @Override
    public String getProductName() {
        return this.productCodeInput.getText().toString();
    }

    /**
     * The product code is read from the tag WidgetHelper stores on the product field when a
     * product is chosen or preselected, separate from the name shown in it.
     */
    @Override
    public String getSelectedProductCode() {
        return WidgetHelper.getProductIdTag(this.productCodeInput);
    }

    /**
     * Validates in a fixed order and returns null after showing a single message: product code
     * first, then customer id, then, for a payment only, the stored inquiry reference and amount.
     * For example, pressing pay before any inquiry leaves inq_reff_id empty and shows the
     * invalid-payment message. When all checks pass, it builds a FinanceMessage from the merchant
     * id, PIN and token in the app session.
     */
    @Override
    public BaseMessage getTransactionMessage(boolean isPayment) {
        final String productCode = this.getSelectedProductCode();
        final String idpel = this.customerIdInput.getText().toString();

        if (productCode.isEmpty()) {
            Affinity.info(this, false, this.getString(R.string.error_required_field, this.getString(R.string.finance_label_kode_produk)));
            return null;
        } else if (idpel.isEmpty()) {
            Affinity.info(this, false, this.getString(R.string.error_required_field, this.getString(R.string.finance_label_id_pelanggan)));
            return null;
        } else if (isPayment && (inq_reff_id.isEmpty() || inq_nominal.isEmpty())) {
            Affinity.info(this, false, this.getString(R.string.error_invalid_payment_info));
            return null;
        } else {
            final FinanceMessage message = new FinanceMessage(this.appSession.retrieve("prop:app:merchantid"), this.appSession.retrieve("prop:app:merchantpin"), this.appSession.retrieve("prop:app:token"), this.getSelectedProductCode(), false);
            // The customer id is carried twice, once in additional data slot 0 and once as the
            // customer_id_1 include.
            message.setAdditional_dataValue(0, idpel);
            message.setIncludesValue("customer_id_1", idpel);

            // VOUCHER
            message.setIncludesValue("voucher_qty", Var.toString(this.voucherList.size(), ""));
            message.setIncludesValue("voucher_group", Var.toString("MULTI FINANCE", ""));

            // The payment reuses the reff_id, amount and admin that onTransactionDone saved from
            // the inquiry response, so it pays the values the inquiry returned.
            if (isPayment) {
                message.setIsPayment(true);
                message.setIncludesValue("reff_id", inq_reff_id);
                message.setIncludesValue("amount", inq_nominal);
                message.setIncludesValue("admin", inq_nominal_admin);
                message.setIncludesValue("product_code", this.getSelectedProductCode());
                message.setIncludesValue("productName", this.getProductName());
                // jenis_struk is added only when a voucher code is present.
                if (getKode_voucher()!=null)
                    message.setIncludesValue("jenis_struk", getKode_voucher());
                // The location lookup runs first, and then the device log is read into additional
                // data slot 109.
                Device.getAddressLocation(this);
                message.setAdditional_dataValue(109, Device.getLogDevice(this));
            }
            return message;
        }
    }

    @Override
    public void onAttachedToWindow() {
        this.isAttached = true;
        super.onAttachedToWindow();
    }

    /**
     * Routes taps. The product field opens the product dialog and the more button opens the
     * history dialog. The carousel puts its shown customer id into the customer id field, tagged
     * with the currently selected product code. Any other view goes to the base class.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.input_product_code) {
            new ProductOptionsRunnable().run();
        } else if (v.getId() == R.id.carousel_more_btn) {
            FinanceActivity.this.showTransactionHistoryOption();
        } else if (v.getId() == R.id.last_transaction_container) {
            final String idpel = this.carouselPhone.getText().toString();

            WidgetHelper.setProductIdTag(this.customerIdInput, this.getSelectedProductCode(), idpel);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action buttons show only when the stored balance is neither empty nor exactly "0";
        // otherwise the insufficient-balance container takes their place. A value such as "0.00"
        // does not match "0" and still shows the buttons.
        final String balance = Var.toString(new AppSession(this).retrieve("prop:app:balance"), "");
        if (!(balance.equals("0") || balance.isEmpty())) {
            this.balance_insufficient_container.setVisibility(View.GONE);
            this.findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
        } else {
            this.balance_insufficient_container.setVisibility(View.VISIBLE);
            this.findViewById(R.id.buttons_container).setVisibility(View.GONE);
        }

        this.productCodeInput = this.findViewById(R.id.input_product_code);
        this.productCodeInput.setOnClickListener(this);
        this.customerIdInput = this.findViewById(R.id.input_idpel);
        this.voucherContainer = this.findViewById(R.id.voucher_container);

        this.lastTransactionContainer = this.findViewById(R.id.last_transaction_container);
        this.lastTransactionContainer.setOnClickListener(this);

        this.carouselMoreButton = this.findViewById(R.id.carousel_more_btn);
        this.carouselMoreButton.setOnClickListener(this);
        this.carouselLogo = this.findViewById(R.id.carousel_logo);
        this.carouselPhone = this.findViewById(R.id.carousel_phone);
        this.carouselProductName = this.findViewById(R.id.carousel_nama_produk);

        // The carousel divider starts hidden and is shown only when loadLastTransaction finds a
        // history row.
        this.findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);

        final RecyclerView promoVoucherRV = this.findViewById(R.id.finance_voucher_promo_rv);

        this.promoVoucherAdapter = new UBPPromoVoucherAdapter(this);
        promoVoucherRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        promoVoucherRV.setItemAnimator(new DefaultItemAnimator());
        promoVoucherRV.setAdapter(this.promoVoucherAdapter);
        this.promoVoucherAdapter.setCallback(this);

        // The voucher section starts hidden; loadRedeemedVouchers shows it only if its response
        // yields at least one voucher.
        this.voucherContainer.setVisibility(View.GONE);
        this.loadRedeemedVouchers();

        WidgetHelper.setUBPWebView((WebView) this.findViewById(R.id.wv_content_finance), this.findViewById(R.id.divider_wv_content), "MULTIFINANCE", this.appSession, this);
        final Bundle bundle = this.getIntent().getExtras();
        // Loads the products synchronously so that the preselection loop below can search
        // productList.
        if (this.productList.isEmpty()) new ProductListLoader(this.dataSession, this.productList, this.productIconMap).doInBackground();
        // A SelfNumberEntity in the extras prefills the customer id. When its product id equals a
        // loaded product code, it also sets that product's name and code tag. The loop does not
        // stop at the first match, so the last matching entry wins.
        if (bundle != null) {
            SelfNumberEntity entity = bundle.getParcelable("self_number_entity");
            if (entity != null) {
                this.customerIdInput.setText(entity.getIdPel());
                for (int i = 0; i < this.productList.size(); i++) {
                    ProdukListEntity produkListEntity = this.productList.get(i);
                    if (entity.getIdProduk().equals(produkListEntity.getCode())) {
                        this.productCodeInput.setText(produkListEntity.getName());
                        WidgetHelper.setProductIdTag(this.productCodeInput, this.productList.get(i).getCode(), this.productList.get(i).getCode());
                        this.productCodeInput.setText(this.productList.get(i).getName());
                    }
                }
            }
        }
        // A "tittle" extra replaces the action bar title, but only when a toolbar exists.
        if (bundle != null) {
            String tittle = bundle.getString("tittle");
            if (this.getToolbar() != null && tittle != null) {
                Objects.requireNonNull(this.getSupportActionBar()).setTitle(tittle);
            }
        }


        // Inquiry starts disabled. The two watchers below enable it once both fields hold text and
        // disable it as soon as either field becomes empty.
        findViewById(R.id.btn_inquiry).setEnabled(false);
        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
        // Besides toggling the inquiry button, this watcher switches the field's style: form_bold
        // while the field is empty and input_nominal_bold once it has text.
        customerIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                String etPinLamaText = FinanceActivity.this.customerIdInput.getText().toString();
                if (etPinLamaText.isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else {
                    // If the customer id has text but no product is set, the button is left in
                    // whatever state it already had.
                    if (!FinanceActivity.this.productCodeInput.getText().toString().isEmpty()) {
                        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.id.btn_inquiry).setEnabled(true);

                    }
                }
                if (editable.length() == 0) {
                    setCustomerIdFormBold();
                } else if (editable.length() > 0) {
                    setCustomerIdNominalBold();
                }
            }
        });

        // Mirrors the customer id watcher for the product field, with the same button rule and the
        // same empty/non-empty style switch.
        productCodeInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String etKodeProduk = FinanceActivity.this.productCodeInput.getText().toString();
                if (etKodeProduk.isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else {
                    if (!FinanceActivity.this.customerIdInput.getText().toString().isEmpty()) {
                        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.id.btn_inquiry).setEnabled(true);
                    }
                }
                if (s.length() == 0) {
                    setProductCodeFormBold();
                } else if (s.length() > 0) {
                    setProductCodeNominalBold();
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
    public void onDetachedFromWindow() {
        this.isAttached = false;
        super.onDetachedFromWindow();
    }

    /**
     * The product dialog is recognised by id 25646, the same id ProductOptionsRunnable sets. The
     * code tag is set first because setAutoComplete reads it back through getSelectedProductCode.
     * The chosen product then loads its bill history, and clearing the customer id disables the
     * inquiry button through the watcher. Subscriber-id and contact picks put the chosen code into
     * the customer id field.
     */
    @Override
    public void onOptionChoosen(OptionListFragment dialog, int dialogId, ProdukListEntity entity) {
        final String code = entity.getCode();

        // product list dialog
        if (dialogId == 25646) {
            WidgetHelper.setProductIdTag(this.productCodeInput, code, entity.getName());
            WidgetHelper.setAutoComplete(this.customerIdInput, this, this.appSession, this.getSelectedProductCode(), 3, null);
            WidgetHelper.setProductIdDrawable((ImageView) this.findViewById(R.id.ffl_product_code), entity);

            this.loadLastTransaction(code);
            this.customerIdInput.setText("");
        } else if (dialogId == SUBSCRIBER_ID_REQUEST_CODE || dialogId == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(this.customerIdInput, code, code);
        }
    }

    /**
     * The history dialog returns the chosen row, whose id_pelanggan loadLastTransaction stored as
     * IdPel1; that value becomes the customer id.
     */
    @Override
    public void onOptionChoosen3(OptionListFragment3 dialog, int dialogId, ProdukListEntity entity) {
        final String idPel = entity.getIdPel1();

        // transaction history dialog
        if (dialogId == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(this.customerIdInput, idPel, idPel);
        }
    }

    @Override
    public void onShowcaseFinished() {
        // The list is loaded here unless onCreate already did. After 500 ms the dialog shows it.
        if (this.productList.isEmpty()) new ProductListLoader(this.dataSession, this.productList, this.productIconMap).doInBackground();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new ProductOptionsRunnable().run();
            }
        }, 500);

    }

    /**
     * The reset button is shown for every result. A response that is not OK is returned as it is,
     * leaving any earlier inquiry values in place. After a successful payment the form is reset.
     * After a successful inquiry, reff_id, amount and admin are stored (an empty string when
     * missing) and both fields become read-only until resetForm.
     */
    @Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage messagePayment) {
        this.findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);

        final FinanceMessage message = new FinanceMessage(messagePayment);
        if (!message.isOK()) return message;

        if (isPayment) {
            this.resetForm(false);
        } else {
            inq_reff_id = Var.toString(message.getIncludes().get("reff_id"), "");
            inq_nominal = Var.toString(message.getIncludes().get("amount"), "");
            inq_nominal_admin = Var.toString(message.getIncludes().get("admin"), "");
            WidgetHelper.setReadonly(this.customerIdInput, true, true);
            WidgetHelper.setReadonly(this.productCodeInput, true, false);
        }
        return message;
    }

    /**
     * Hides reset while a request runs; a payment also hides the inquiry button until resetForm
     * shows it again.
     */
    @Override
    public void onTransactionPrepare(boolean isPayment) {
        this.findViewById(R.id.btn_reset).setVisibility(View.GONE);
        if (isPayment) this.findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
    }

    /**
     * Handles subscriber-id and contact picks from OptionListFragment1 the same way
     * onOptionChoosen does, then dismisses the inherited dialog.
     */
    @Override
    public void optionChoosen(OptionListFragment1 fragment, int dialogId, ProdukListEntity entity) {
        final String code = entity.getCode();

        if (dialogId == SUBSCRIBER_ID_REQUEST_CODE || dialogId == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(this.customerIdInput, code, code);
            dialog.dismiss();
        }
    }

    /**
     * Handles a history pick from OptionListFragment2, which carries the customer id in the entity
     * code rather than in IdPel1.
     */
    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int dialogId, ProdukListEntity entity) {
        final String idPel = entity.getCode();

        if (dialogId == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(this.customerIdInput, idPel, idPel);
            dialog.dismiss();
        }
    }

    /**
     * Clears the stored inquiry values, so a payment is refused until a new inquiry succeeds. It
     * also removes the customer id tag, unlocks both fields and shows the inquiry and import
     * controls again. The product code tag is not touched here.
     */
    @Override
    public void resetForm(boolean includeProductCode) {
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";
        WidgetHelper.removeProductIdTag(this.customerIdInput);
        WidgetHelper.setReadonly(this.customerIdInput, false, true);
        WidgetHelper.setReadonly(this.productCodeInput, false, false);

        this.findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
        this.findViewById(R.id.transaction_import_idpel).setVisibility(View.VISIBLE);
    }

    @Override
    public String getClassSimpleName() {
        return "finance";
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_ubp_finance_24dp;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_finance;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:cicilan";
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
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    /**
     * Stores the copied voucher code in the inherited kodeVoucher field.
     */
    @Override
    public void onCopyVoucherCode(int pos, String code) {
        kodeVoucher = code;
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    /**
     * Shows the product dialog over productList with id 25646, the id onOptionChoosen checks. If
     * productList is still empty, the dialog has nothing to list.
     */
    public class ProductOptionsRunnable implements Runnable {
        @Override
        public void run() {
            final OptionListFragment dialog = new OptionListFragment();
            dialog.setArguments(dialog.setupDefaultBundle(25646, "Pilih produk Cicilan", FinanceActivity.this.productList, true));
            dialog.show(FinanceActivity.this.getSupportFragmentManager(), "finance_option");
        }
    }

    /**
     * Shows the history dialog over productOptions, which stays empty until a history response
     * succeeds; a choice returns through onOptionChoosen3 with HISTORY_REQUEST_CODE.
     */
    private void showTransactionHistoryOption() {
        final OptionListFragment3 dialog = new OptionListFragment3();
        dialog.setArguments(dialog.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi", this.productOptions));
        dialog.show(this.getSupportFragmentManager(), "pulsa_history_option");
    }

    /**
     * Sends a GET, form-encoded and unencrypted, to ro/customer/history_billinfo for the given
     * product and merchant, without a progress dialog. The response drives both the carousel and
     * productOptions.
     */
    private void loadLastTransaction(String idProduk) {
        final MessageComposer message = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        message.setRequest_method("GET");
        message.setData_type(MessageComposer.FORMAT_FORM_ENCODED);

        // ro/customer/history_billinfo
        message.addMessage("user_id", this.appSession.retrieve("prop:app:merchantid"));
        // The device UUID goes out twice: as text under user_uuid and as the raw value under uuid
        // further down.
        message.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        message.addMessage("via", "BBVIUITUBP");
        message.addMessage("id_produk", idProduk);
        message.addMessage("is_pulsa", 0);
        message.addMessage("app_id", "YOUR_APP_ID");
        message.addMessage("appid", "YOUR_APPID");
        message.addMessage("uuid", Device.getDeviceUUID(this));
        message.addMessage("version_code", 291);
        message.addMessage("version_name", "2.0.6");

        message.setIs_show_progress(false);
        message.setIs_encrypted(false);
        message.setMessageProcess(new MessageProcess() {
            @Override
            public void afterProcess(BaseMessage messageResult) {
                final APIMessageWrapper messageWrapper = new APIMessageWrapper(messageResult);
                final ArrayList<ProdukListEntity> options = new ArrayList<>();

                if (messageWrapper.isOK()) {
                    // parse data history
                    final ArrayList<HashMap<String, Object>> dataList = messageWrapper.getData();

                    // get last transaction
                    final HashMap<String, Object> lastTransaction = dataList.isEmpty() ? new HashMap<String, Object>() : dataList.get(0);

                    // load to carousel
                    final String phone = Var.toString(lastTransaction.get("id_pelanggan"), "");
                    if (!phone.isEmpty()) {
                        FinanceActivity.this.lastTransactionContainer.setVisibility(View.VISIBLE);
                        FinanceActivity.this.carouselMoreButton.setVisibility(View.VISIBLE);
                        FinanceActivity.this.findViewById(R.id.last_transaction_divider).setVisibility(View.VISIBLE);

                        final String productName = Var.toString(lastTransaction.get("produk"), "");
                        final String logoUrl = Var.toString(lastTransaction.get("image_url"), "");
                        final String name = Var.toString(lastTransaction.get("nama_pelanggan"), "");
                        FinanceActivity.this.carouselPhone.setText(phone);

                        // A literal "null" name counts as missing. For example, name "A" and
                        // product "P" show "A - P", while a missing name shows only "P".
                        if (!name.isEmpty() && !name.equals("null")) {
                            FinanceActivity.this.carouselProductName.setText(name + " - " + productName);
                        } else {
                            FinanceActivity.this.carouselProductName.setText(productName);
                        }

                        // The logo loads only while the window is attached, using the application
                        // context, with the same drawable as placeholder and error image.
                        if (FinanceActivity.this.isAttached) {
                            Glide.with(FinanceActivity.this.getApplicationContext())
                                    .load(logoUrl)
                                    .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon))
                                    .into(FinanceActivity.this.carouselLogo);
                        }
                    } else {
                        FinanceActivity.this.lastTransactionContainer.setVisibility(View.GONE);
                        FinanceActivity.this.carouselMoreButton.setVisibility(View.GONE);
                        FinanceActivity.this.findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                    }

                    // put to options
                    ProdukListEntity option;

                    // Every row, the first one included, becomes an entry in the history dialog,
                    // with its customer id stored as IdPel1.
                    for (final HashMap<String, Object> data : dataList) {
                        option = new ProdukListEntity();
                        option.setIdPel1(Var.toString(data.get("id_pelanggan"), ""));
                        option.setProduk(Var.toString(data.get("produk"), ""));
                        option.setTime(Var.toString(data.get("tanggal"), ""));
                        option.setDrawable_url(Var.toString(data.get("image_url"), ""));
                        option.setName(Var.toString(data.get("nama_pelanggan"), ""));
                        options.add(option);
                    }

                    // Replaces the list as a whole, so the dialog never shows rows from two
                    // responses together.
                    FinanceActivity.this.productOptions = options;
                } else {
                    // On a failed response the carousel is hidden, but productOptions keeps the
                    // list from the previous success.
                    FinanceActivity.this.lastTransactionContainer.setVisibility(View.GONE);
                    FinanceActivity.this.carouselMoreButton.setVisibility(View.GONE);
                    FinanceActivity.this.findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                }
            }

            @Override
            public void backgroundProcess(long millisIn, long millisOut, boolean isProgressShown) {

            }

            @Override
            public void preProcess() {

            }
        });
        // The composed message is itself the request, unlike in loadRedeemedVouchers, which
        // attaches a separate request body.
        final MessageSender sender = new MessageSender(this, message);
        sender.execute();
    }

    /**
     * Asks reward-point/get-redeemed-vouchers for the outlet's redeemed vouchers in the "MULTI
     * FINANCE" group. The items are set on an APIMessageWrapper that the sender receives as its
     * request message.
     */
    private void loadRedeemedVouchers() {
        final APIMessageWrapper message = new APIMessageWrapper();
        message.setItem("id_outlet", this.appSession.retrieve("prop:app:merchantid"));
        message.setItem("group", "MULTI FINANCE");
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "YOUR_APPID");
        message.setItem("app_id", "YOUR_APP_ID");
        message.setItem("uuid", Device.getDeviceUUID(this));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        // send message
        final MessageComposer messageSender = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        messageSender.setIs_show_progress(false);
        messageSender.setIs_encrypted(false);

        messageSender.setMessageProcess(new MessageProcess() {
            @Override
            public void afterProcess(BaseMessage baseMessage) {
                APIMessageWrapper wrapper = new APIMessageWrapper(baseMessage);
                if (wrapper.isOK()) {
                    ArrayList<HashMap<String, Object>> voucherData = wrapper.getData();

                    // wrap into entity
                    for (HashMap<String, Object> voucherMap : voucherData) {
                        VoucherEntity voucherEntity = new VoucherEntity();
                        voucherEntity.setCaption(Var.toString(voucherMap.get("caption"), ""));
                        voucherEntity.setImage(Var.toString(voucherMap.get("image"), ""));
                        // Captions and images default to "" and numbers to 0. Type, description,
                        // instruction, sk, products, redeem_code, kode_voucher and menu_page are
                        // cast directly and stay null when absent.
                        voucherEntity.setType((String) voucherMap.get("type"));
                        voucherEntity.setPoin(Var.toInt(voucherMap.get("point"), 0));

                        voucherEntity.setDescription((String) voucherMap.get("description"));
                        voucherEntity.setInstruction((String) voucherMap.get("instruction"));
                        voucherEntity.setSk((String) voucherMap.get("sk"));

                        voucherEntity.setRate(Var.toInt(voucherMap.get("rate"), 0));
                        voucherEntity.setRateSubmitted(Var.toInt(voucherMap.get("rate_submitted"), 0));

                        voucherEntity.setProducts((List) voucherMap.get("products"));
                        voucherEntity.setRated(Var.toInt(voucherMap.get("rated"), 0));
                        voucherEntity.setCode((String) voucherMap.get("redeem_code"));
                        voucherEntity.setKode_voucher((String) voucherMap.get("kode_voucher"));
                        voucherEntity.setMenu_page((String) voucherMap.get("menu_page"));

                        FinanceActivity.this.voucherList.add(voucherEntity);
                    }

                    // The section is visible only when at least one voucher has been collected; a
                    // failed response hides it.
                    if (FinanceActivity.this.voucherList.isEmpty()) {
                        FinanceActivity.this.voucherContainer.setVisibility(View.GONE);
                    } else {
                        FinanceActivity.this.voucherContainer.setVisibility(View.VISIBLE);
                    }
                    FinanceActivity.this.promoVoucherAdapter.updateList(FinanceActivity.this.voucherList);
                } else {
                    FinanceActivity.this.voucherContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void backgroundProcess(long millisIn, long millisOut, boolean isProgressShown) {

            }

            @Override
            public void preProcess() {

            }
        });
        MessageSender sender = new MessageSender(this, messageSender);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Uses the one-argument setTextAppearance from API 23 (M) up and the context-taking form below
     * it. The three helpers after this one follow the same pattern for the other field or style.
     */
    private void setCustomerIdFormBold() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.customerIdInput.setTextAppearance(R.style.form_bold);
        } else {

            this.customerIdInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    private void setProductCodeFormBold() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.productCodeInput.setTextAppearance(R.style.form_bold);
        } else {

            this.productCodeInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    private void setCustomerIdNominalBold() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.customerIdInput.setTextAppearance(R.style.input_nominal_bold);
        } else {

            this.customerIdInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    private void setProductCodeNominalBold() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.productCodeInput.setTextAppearance(R.style.input_nominal_bold);
        } else {

            this.productCodeInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

}
