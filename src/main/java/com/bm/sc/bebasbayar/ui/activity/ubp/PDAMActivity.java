/*
 * Runs the water-utility (PDAM) bill screen: it lists the payable products, lets the user pick one
 * and enter customer ids, and builds the inquiry and payment requests that the TransactionActivity
 * base class sends. onCreate loads the product and discount data from session storage and wires
 * the views. It also restores a product remembered in SharedPreferences and starts two background
 * fetches: redeemed vouchers, and the customer's last bills, which fill a carousel and a history
 * list. Picker callbacks write the chosen product or customer id into the inputs. A product pick
 * refreshes the bill history and syncs the "default product" checkbox with the remembered code. An
 * inquiry response stores a reference id, amount and admin fee, and getTransactionMessage requires
 * all three before it builds a payment.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.bm.sc.bebasbayar.message.mp.PDAMMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment3;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragmentPdam;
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
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener interfaces receive picks from the history dialog, the PDAM product dialog
 * (including its last-transaction shortcut) and the promo voucher list; the other picker callbacks
 * further down override members inherited from the base class.
 */
public class PDAMActivity extends TransactionActivity
                                  implements OptionListFragment3.OnOptionChoosenListener,
                                                                            OptionListFragmentPdam.OnOptionChoosenListenerPDAM,
                                                                            OptionListFragmentPdam.choosenLastPdam, AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback
{
	/**
	 * Raw list of ProdukListEntity, one for each entry of the "PDAM" product map, in that map's
	 * iteration order; the product picker shows it.
	 */
	public ArrayList produkList;

    /**
     * Discount text keyed by product code; onCreate uses it for list subtitles and
     * onOptionChoosenPDAM uses it to show the cashback line.
     */
    public HashMap discountMap;

    /**
     * SharedPreferences key for the remembered product's display name.
     */
    public static final String pdamku = "nameKey";
    /**
     * SharedPreferences key for the remembered product's code; savedCode mirrors it.
     */
    public static final String pdamcode = "codeKey";


    public ImageView carouselLogo;
    public TextView carouselPhone;
    public TextView carouselProductName;
    public View carouselMoreBtn;
    public View lastTrxDivider, lastTrxContainer, voucherContainer;
    public EditText productInput;
    public AppCompatAutoCompleteTextView customerIdInput;
    public EditText customerIdInput2;
    public ImageView clearButton;
    public View cbLayout;
    /**
     * Redeemed vouchers are appended here when they arrive; its size is sent as voucher_qty on
     * every request.
     */
    public final ArrayList<VoucherEntity> vouchers = new ArrayList<>();
    public final boolean initialized = false;

    /**
     * Name of the private SharedPreferences file that holds the remembered product.
     */
    public static final String myProdukPDAM = "MyPDAM";

    /**
     * True when the first customer id field should receive an imported id, false for the second;
     * onClick sets it from the import button that was tapped.
     */
    public boolean mainSubscriberFlag = true;
    /**
     * Bill-history entries shown by showHistoryOption; fetchCustomerBillInfo replaces the list on
     * each successful response.
     */
    public ArrayList historyList = new ArrayList();
    /**
     * Tracks window attachment so the bill-history callback loads the logo with Glide only while
     * the window is attached.
     */
    public boolean attachedToWindow = false;

    public UBPPromoVoucherAdapter promoVoucherAdapter;
    public CheckBox defaultCheckBox;
    public String  savedName, savedCode;
    public Button inquiryButton;
    public SharedPreferences prefs;
    /**
     * When true, getTransactionMessage takes the product code from SharedPreferences instead of
     * from the product field's tag.
     */
    public boolean hasSavedProduct = false;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // The base class runs first; it is expected to inflate getViewResource(), because every
        // findViewById below depends on that layout.
        super.onCreate(savedInstanceState);

        // populate produk list
        produkList = new ArrayList();

        // A missing or malformed discount JSON leaves an empty map, so no product gets a discount
        // subtitle.
        discountMap = new HashMap();
        try {
            JSONObject discountObject = new JSONObject(dataSession.retrieve("prop:temp:discount:group:map"));
            discountMap = Mapper.jsonToMap(discountObject);
        } catch (JSONException ex) {
            discountMap = new HashMap();
        }

        HashMap premiumDiscountMap = new HashMap();
        try {
            JSONObject premiumDiscountObject = new JSONObject(dataSession.retrieve("prop:temp:discount:premium:group:map"));
            premiumDiscountMap = Mapper.jsonToMap(premiumDiscountObject);
        } catch (JSONException ex) {
            premiumDiscountMap = new HashMap();
        }

        // Only the "PDAM" entry of the parsed payment-product data is used; each key/value pair
        // becomes one list item through the (String, String) constructor.
        HashMap rawMap = Var.toHashMap(MessageParser.parseProduk(dataSession.retrieve("prop:temp:payment")).get("PDAM"));

        Set set = rawMap.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext())
        {
            Map.Entry pair = (Map.Entry) iterator.next();
            ProdukListEntity produk = new ProdukListEntity((String) pair.getKey(), (String) pair.getValue());

            // A discount label is shown only if the stored text still has digits other than a lone
            // zero after non-digits are stripped. For example, "Rp 1.500" becomes "1500" and gets
            // the subtitle "Diskon : Rp 1.500", while "0%" becomes "0" and gets none. The label
            // keeps the original unstripped text.
            if (!Var.toString(discountMap.get(pair.getKey()),"").isEmpty()) {
                String PDAMdisc = Var.toString(discountMap.get(pair.getKey()),"");
                PDAMdisc = PDAMdisc.replaceAll("[^0-9]", "");
                if((!PDAMdisc.equals("0")) && (!PDAMdisc.equals(""))){
                    produk.setSubname("Diskon : " + Var.toString(discountMap.get(pair.getKey()),""));
                }
            }

            produk.setDrawable_url("PDAM");
            produkList.add(produk);
        }

        // A balance of "0" or an empty value shows the insufficient-balance banner and hides the
        // action buttons; any other string, including a negative one, shows the buttons.
        String balance = Var.toString( new AppSession(this).retrieve("prop:app:balance"), "");
        if(balance.equals("0") || balance.isEmpty()) {
            balance_insufficient_container.setVisibility(View.VISIBLE);
            findViewById(R.id.buttons_container).setVisibility(View.GONE);
        }else {
            balance_insufficient_container.setVisibility(View.GONE);
            findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
        }

        productInput = (EditText) findViewById( R.id.input_product_code);
        productInput.setOnClickListener(this);

        customerIdInput = (AppCompatAutoCompleteTextView) findViewById( R.id.input_idpel);
        customerIdInput2 = (EditText) findViewById( R.id.input_idpel2);

        defaultCheckBox = (CheckBox) findViewById(R.id.checkDefault);
        defaultCheckBox.setOnClickListener(this);

        inquiryButton = (Button) findViewById(R.id.btn_inquiry);
        cbLayout = findViewById(R.id.pdam_cb_layout);

        clearButton = (ImageView) findViewById( R.id.fo_recycler_clear);
        clearButton.setOnClickListener(this);
        clearButton.setVisibility(View.GONE);

        // Only the second import button is visible; both buttons go through the same onClick
        // branch, which records which field should receive the imported id.
        findViewById(R.id.transaction_import_idpel2).setOnClickListener(this);
        findViewById(R.id.transaction_import_idpel).setVisibility(View.GONE);
        findViewById(R.id.transaction_import_idpel2).setVisibility(View.VISIBLE);

        carouselLogo = (ImageView) findViewById( R.id.pdam_carousel_logo);
        carouselPhone = (TextView) findViewById( R.id.pdam_carousel_phone);
        carouselProductName = (TextView) findViewById( R.id.pdam_carousel_nama_produk);
        carouselMoreBtn = findViewById( R.id.pdam_carousel_more_btn);
        carouselMoreBtn.setOnClickListener(this);


        findViewById( R.id.pdam_last_trx_container).setOnClickListener(this);

        lastTrxDivider = findViewById( R.id.pdam_last_transaction_divider);
        lastTrxContainer = findViewById( R.id.pdam_last_transaction_container);
        voucherContainer = findViewById(R.id.voucher_container);

        // The last-transaction carousel stays hidden until fetchCustomerBillInfo finds a customer
        // id.
        lastTrxContainer.setVisibility(View.GONE);
        carouselMoreBtn.setVisibility(View.GONE);
        lastTrxDivider.setVisibility(View.VISIBLE);
        RecyclerView rvPromoVoucher = findViewById( R.id.pdam_voucher_promo_rv);
        promoVoucherAdapter = new UBPPromoVoucherAdapter(this);
        rvPromoVoucher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPromoVoucher.setItemAnimator(new DefaultItemAnimator());
        rvPromoVoucher.setAdapter(promoVoucherAdapter);
        promoVoucherAdapter.setCallback(this);

        // prefs must be assigned before getDataPDAM, which reads it and may fill productInput and
        // defaultCheckBox; those views are looked up above for the same reason.
        prefs = getSharedPreferences(myProdukPDAM, Context.MODE_PRIVATE);

        // This runs before the product TextWatcher is attached, so restoring the saved product
        // name does not trigger the watcher that unchecks defaultCheckBox.
        getDataPDAM();

        // Inquiry stays disabled until both the product and the first customer id are non-empty;
        // the two watchers below enforce this from either side.
        findViewById(R.id.btn_inquiry).setEnabled(false);
        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);

        productInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // Any edit to the product text unchecks the default box. Callers that want it
                // checked, such as onOptionChoosenPDAM and onOptionLastTrxPDAM, set it after they
                // change the product.
                defaultCheckBox.setChecked(false);
                if ((PDAMActivity.this).productInput.getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else {
                    // The second customer id field plays no part in enabling the button; only the
                    // first one is checked.
                    if (!customerIdInput.getText().toString().isEmpty()) {
                        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.id.btn_inquiry).setEnabled(true);
                    }
                }

                // An empty field gets the plain form style and a non-empty one the bold nominal
                // style; the customer id watcher below does the same for its own field.
                if (s.length() == 0) {
                    restoreProductInputStyle(PDAMActivity.this);
                } else if (s.length() > 0) {
                    emphasizeProductInputStyle(PDAMActivity.this);
                }
            }
        });

        // After half a second, a simulated tap on the product field goes through onClick to
        // PdamOptionRunner, so the product picker opens by itself when the screen starts.
        int delayInMillis = 500;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                productInput.performClick();
            }
        }, delayInMillis);

        customerIdInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // An empty customer id hides the clear button and disables inquiry; a non-empty
                // one shows the clear button but enables inquiry only if a product is also
                // present.
                if (customerIdInput.getText().toString().isEmpty()) {
                    clearButton.setVisibility(View.GONE);
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    if (!productInput.getText().toString().isEmpty()) {
                        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.id.btn_inquiry).setEnabled(true);
                    }
                }

                if (s.length() == 0) {
                    restoreCustomerIdStyle(PDAMActivity.this);
                } else if (s.length() > 0) {
                    emphasizeCustomerIdStyle(PDAMActivity.this);
                }

            }
        });

        voucherContainer.setVisibility(View.GONE);

        WebView webView = (WebView) findViewById(R.id.wv_content_pdam);
        View divider = findViewById(R.id.divider_wv_content);
        // Fills the PDAM information web view and its divider through the shared UBP helper.
        WidgetHelper.setUBPWebView(webView, divider, "PDAM", appSession, this);

        // Runs asynchronously; the voucher section stays hidden (see above) until the response
        // shows at least one voucher.
        fetchRedeemedVouchers();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // A caller can prefill the form with a stored customer entry: the id goes into the
            // first customer field, and the product whose code matches getIdProduk is selected.
            // The loop does not break, so if several products share a code the last one wins.
            SelfNumberEntity selfNumberEntity = bundle.getParcelable("self_number_entity");
            if (selfNumberEntity != null){
                customerIdInput.setText(selfNumberEntity.getIdPel());
                for (int i=0; i<produkList.size(); i++) {
                    if (selfNumberEntity.getIdProduk().equals(((ProdukListEntity) produkList.get(i)).getCode())) {
                        // Setting the product text here goes through the watcher, so the default
                        // checkbox ends up unchecked for a prefilled product.
                        productInput.setText(((ProdukListEntity) produkList.get(i)).getName());
                        WidgetHelper.setProductIdTag(productInput, ((ProdukListEntity) produkList.get(i)).getCode(), ((ProdukListEntity) produkList.get(i)).getCode());
                        productInput.setText(((ProdukListEntity) produkList.get(i)).getName());
                    }
                }
            }
        }
        // Customize toolbar title
        if (bundle != null) {
            // The toolbar title comes from the extra named "tittle" and is applied only when the
            // activity has a toolbar.
            String toolbartitle = bundle.getString("tittle");
            if (getToolbar() != null && toolbartitle != null) {
                getSupportActionBar().setTitle(toolbartitle);
            }
        }


    }

    @Override
    public boolean isNeedToDisplayShowcase()
    {
        return true;
    }

    @Override
    public void onTransactionPrepare(boolean isPayment)
    {
        // The reset button is hidden while a request is in flight; onTransactionDone shows it
        // again.
        findViewById(R.id.btn_reset).setVisibility(View.GONE);

        if(isPayment){
            findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
        }
    }

    @Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage response)
    {
        // The response is wrapped and returned whether or not it is OK, so the base class receives
        // the typed message either way.
        findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
        PDAMMessage message = new PDAMMessage(response);
        if (message.isOK())
        {
            if (isPayment)
            {
                // After a successful payment, the inquiry values and read-only locks are cleared
                // for the next bill.
                resetForm(false);
            }
            else
            {
                // A successful inquiry stores the reference id, amount and admin fee, which
                // getTransactionMessage then requires and sends back with the payment.
                inq_reff_id = Var.toString(message.getIncludes().get("reff_id"), "");
                inq_nominal = Var.toString(message.getIncludes().get("amount"), "");
                inq_nominal_admin = Var.toString(message.getIncludes().get("admin"), "");

                // The ids and product are locked after inquiry so the payment matches what was
                // inquired, and the import buttons are hidden for the same reason.
                WidgetHelper.setReadonly(customerIdInput, true, true);
                WidgetHelper.setReadonly(customerIdInput2, true, true);
                WidgetHelper.setReadonly(productInput, true, false);

                findViewById(R.id.transaction_import_idpel).setVisibility(View.GONE);
                findViewById(R.id.transaction_import_idpel2).setVisibility(View.GONE);
            }
        }

        return message;
    }

    @Override
    public void resetForm(boolean forceResetAll)
    {
        // Emptying the inquiry values makes any payment attempt fail validation until a new
        // inquiry succeeds.
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";

        // Removes the id tags and unlocks the fields, then restores the initial button layout:
        // inquiry and the second import button shown, the first import button hidden.
        WidgetHelper.removeProductIdTag(customerIdInput);
        WidgetHelper.removeProductIdTag(customerIdInput2);
        WidgetHelper.setReadonly(customerIdInput, false, true);
        WidgetHelper.setReadonly(customerIdInput2, false, true);
        WidgetHelper.setReadonly(productInput, false, false);

        findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
        findViewById(R.id.transaction_import_idpel).setVisibility(View.GONE);
        findViewById(R.id.transaction_import_idpel2).setVisibility(View.VISIBLE);
    }

    @Override
    public int getViewResource()
    {
        return R.layout.activity_pdam;
    }

    @Override
    public String getClassSimpleName()
    {
        // Short screen identifier handed to the base class.
        return "pdam";
    }

    @Override
    public String getWikiNameSpace()
    {
        // Guide page namespace handed to the base class.
        return "panduan_transaksi:ubp:pdam";
    }

    @Override
    public Activity getInvokerActivity()
    {
        return this;
    }

    @Override
    public void adapterResult(BaseAdapter adapter, VoucherEntity entity, int position)
    {

    }

    @Override
    public void onCopyVoucherCode(int position, String voucherCode) {
        // Keeps the copied voucher code in the inherited kodeVoucher field.
        this.kodeVoucher = voucherCode;
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }


    @Override
    public int getMainProductLogoResId()
    {
        return R.drawable.ic_bb_ubp_pdam_24dp;
    }

    @Override
    public boolean isMainSubscriberId()
    {
        // Lets the base class know which customer id field an import targets; onClick sets the
        // value.
        return mainSubscriberFlag;
    }

    @Override
    public String getProductName()
    {
        return productInput.getText().toString();
    }

    @Override
    public String getSelectedProductCode()
    {
        // The product code is stored as a tag on productInput by WidgetHelper.setProductIdTag, not
        // taken from its visible text.
        return WidgetHelper.getProductIdTag(productInput);
    }

    @Override
    public BaseMessage getTransactionMessage(boolean isPayment)
    {
        // Stays null whenever validation fails; an error is shown and the null is returned in
        // place of a message.
        PDAMMessage message = null;

        String productCode = getSelectedProductCode();
        // Re-read from prefs on each call, so a checkbox change made after the product was chosen
        // is seen here.
        savedCode = prefs.getString(pdamcode,"");
        String subscriberId1 = customerIdInput.getText().toString();
        String subscriberId2 = customerIdInput2.getText().toString();

        // Saved mode uses the remembered code. A product restored by getDataPDAM gets only its
        // text set and no tag, so the field's tag cannot be relied on in this mode.
        if(hasSavedProduct == true) {
            if(savedCode.isEmpty())
            {
                String errMsg = getString(R.string.error_required_field, getString(R.string.pdam_label_produk));
                Affinity.info(this, false, errMsg);
            }
            else if ((subscriberId1.isEmpty()) && (subscriberId2.isEmpty()))
            {
                String errMsg = getString(R.string.error_required_field, getString(R.string.pdam_label_id_pelanggan));
                Affinity.info(this, false, errMsg);
            }
            else
            {
                if (isPayment)
                {
                    // A payment needs a prior successful inquiry: a missing or empty reference id
                    // or amount stops the request. The admin fee is not checked.
                    if (this.inq_reff_id == null || this.inq_nominal == null)
                    {
                        Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
                        return message; // i.e it is null
                    }

                    if (this.inq_reff_id.isEmpty() || inq_nominal.isEmpty())
                    {
                        Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
                        return message; // i.e it is null
                    }
                }

                // Merchant id, PIN and token come from the app session, and the product code comes
                // from savedCode.
                message = new PDAMMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"), savedCode);
                // Slot 0 and customer_id_1 carry the first field. Slot 1 and customer_id_2 carry
                // the second field.
                message.setAdditional_dataValue(0, subscriberId1);
                message.setIncludesValue("customer_id_1", subscriberId1);

                message.setAdditional_dataValue(1, subscriberId2);
                message.setIncludesValue("customer_id_2", subscriberId2);

                // The count covers every redeemed voucher loaded in fetchRedeemedVouchers,
                // whichever is chosen.
                message.setIncludesValue( "voucher_qty", Var.toString(vouchers.size(), ""));
                message.setIncludesValue( "voucher_group", Var.toString("pdam", ""));

                if (isPayment)
                {
                    message.setIsPayment(true);
                    // The inquiry's reference, amount and admin fee are echoed back so the payment
                    // refers to the same bill.
                    message.setIncludesValue("reff_id", this.inq_reff_id);
                    message.setIncludesValue("amount", inq_nominal);
                    message.setIncludesValue("admin", inq_nominal_admin);
                    message.setIncludesValue("product_code", savedCode);

                    message.setIncludesValue("productName", getProductName());

                    // The voucher code from the base class getter is sent under jenis_struk only
                    // when it is non-null.
                    if (getKode_voucher() != null ) {
                        message.setIncludesValue("jenis_struk",  getKode_voucher());
                    }
                    Device.getAddressLocation(this);
                    // Payments carry the device log in additional-data slot 109;
                    // getAddressLocation is called just before it.
                    message.setAdditional_dataValue(109, Device.getLogDevice(this));
                }
            }
        } else {
            // Manual mode: the product must have been picked, so that productInput carries a tag.
            if (productCode.isEmpty())
            {
                String errMsg = getString(R.string.error_required_field, getString(R.string.pdam_label_produk));
                Affinity.info(this, false, errMsg);
            }
            else if ((subscriberId1.isEmpty()) && (subscriberId2.isEmpty()))
            {
                String errMsg = getString(R.string.error_required_field, getString(R.string.pdam_label_id_pelanggan));
                Affinity.info(this, false, errMsg);
            }
            else
            {
                if (isPayment)
                {
                    // Unlike the saved-mode branch, only emptiness is checked here; the inquiry
                    // fields are set to "" by resetForm.
                    if (this.inq_reff_id.isEmpty() || inq_nominal.isEmpty())
                    {
                        Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
                        return message; // i.e it is null
                    }
                }

                // Same layout as the saved-mode message, but every product code comes from the
                // field's tag.
                message = new PDAMMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"), getSelectedProductCode());
                message.setAdditional_dataValue(0, subscriberId1);
                message.setIncludesValue("customer_id_1", subscriberId1);

                message.setAdditional_dataValue(1, subscriberId2);
                message.setIncludesValue("customer_id_2", subscriberId2);

                message.setIncludesValue( "voucher_qty", Var.toString(vouchers.size(), ""));
                message.setIncludesValue( "voucher_group", "pdam");

                if (isPayment)
                {
                    message.setIsPayment(true);
                    message.setIncludesValue("reff_id", this.inq_reff_id);
                    message.setIncludesValue("amount", inq_nominal);
                    message.setIncludesValue("admin", inq_nominal_admin);
                    message.setIncludesValue("product_code", getSelectedProductCode());

                    message.setIncludesValue("productName", getProductName());
                    if (getKode_voucher() != null ) {
                        message.setIncludesValue("jenis_struk",  getKode_voucher());
                    }
                    Device.getAddressLocation(this);
                    message.setAdditional_dataValue(109, Device.getLogDevice(this));
                }
            }

        }
        return message;
    }

    @Override
    public boolean overridePaymentActivity()
    {
        return true;
    }

    @Override
    public void onShowcaseFinished()
    {

    }

    /**
     * Loads the vouchers this outlet has redeemed for the "pdam" group and shows them in the promo
     * list. The request is sent unencrypted and without a progress dialog.
     */
    private void fetchRedeemedVouchers(){
        BaseMessage request =  new APIMessageWrapper();
        request.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        request.setItem("group", "pdam");
        request.setItem("via", "BBVIUITUBP");
        request.setItem("appid", "your_appid");
        request.setItem("app_id", "YOUR_APP_ID");
        request.setItem("uuid", Device.getDeviceUUID(this));
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long nowBytes, long totalBytes, boolean onEnd) {
            }

            @Override
            public void afterProcess(BaseMessage response) {
                // Each response item becomes a VoucherEntity. Text fields read with a direct
                // (String) cast are null when the key is missing; the numeric fields fall back to
                // 0.
                APIMessageWrapper message = new APIMessageWrapper(response);
                if (message.isOK()){
                    ArrayList<HashMap<String, Object>> array = message.getData();
                    for (HashMap<String, Object> arrayItem: array) {
                        VoucherEntity entity = new VoucherEntity();
                        entity.setCaption(Var.toString(arrayItem.get("caption"), ""));
                        entity.setImage(Var.toString(arrayItem.get("image"), ""));
                        entity.setType((String) arrayItem.get("type"));
                        entity.setPoin(Var.toInt(arrayItem.get("point"), 0));
                        entity.setDescription((String) arrayItem.get("description"));
                        entity.setInstruction((String) arrayItem.get("instruction"));
                        entity.setSk((String) arrayItem.get("sk"));
                        entity.setRate(Var.toInt(arrayItem.get("rate"), 0));
                        entity.setRateSubmitted(Var.toInt(arrayItem.get("rate_submitted"), 0));
                        entity.setProducts((List<String>) arrayItem.get("products"));
                        entity.setRated(Var.toInt(arrayItem.get("rated"), 0));
                        entity.setCode((String) arrayItem.get("redeem_code"));
                        entity.setKode_voucher((String) arrayItem.get("kode_voucher"));
                        entity.setMenu_page((String) arrayItem.get("menu_page"));
                        // Entries are appended without clearing vouchers first; onCreate calls
                        // this once.
                        vouchers.add(entity);
                    }
                    // The voucher section is shown only when at least one voucher exists, and it
                    // is hidden on any non-OK response.
                    if (vouchers.isEmpty()) {
                        voucherContainer.setVisibility(View.GONE);
                    }
                    else{
                        voucherContainer.setVisibility(View.VISIBLE);
                    }
                    promoVoucherAdapter.updateList(vouchers);
                }
                else{
                    voucherContainer.setVisibility(View.GONE);
                }
            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

    @Override
    public void onAttachedToWindow() {
        // Set before delegating; the bill-history callback reads it through
        // isAttachedToWindowFlag.
        attachedToWindow = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        attachedToWindow = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Tapping the product field, including the simulated tap from onCreate, opens the PDAM
        // picker.
        if (id == R.id.input_product_code) {
            new PdamOptionRunner().run();
        } else if (id == R.id.transaction_import_idpel || id == R.id.transaction_import_idpel2) {
            // Both import buttons forward the first button's view to the base class, so it handles
            // one id; mainSubscriberFlag alone decides which field gets the result.
            mainSubscriberFlag = id == R.id.transaction_import_idpel;
            super.onClick(findViewById(R.id.transaction_import_idpel));
        } else if (id == R.id.pdam_carousel_more_btn) {
            showHistoryOption();
        } else if (id == R.id.pdam_last_trx_container) {
            // Tapping the last-transaction card copies its customer id into the first field,
            // tagged with the current product code.
            String idPelanggan = carouselPhone.getText().toString();
            WidgetHelper.setProductIdTag(customerIdInput, getSelectedProductCode(), idPelanggan);
        } else if (id == R.id.checkDefault) {
            // Checking the box requires a product name. Without one an error is shown and the box
            // is unchecked again.
            if (defaultCheckBox.isChecked()) {
                String grabProductName = productInput.getText().toString();
                if (grabProductName.isEmpty()) {
                    String errMsg = getString(R.string.error_required_field, getString(R.string.pdam_label_produk));
                    Affinity.info(this, false, errMsg);
                    defaultCheckBox.setChecked(false);
                } else {
                    // Stores the product name and its tag code, then turns on saved mode and
                    // mirrors both values into the fields.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(pdamku, grabProductName);
                    editor.putString(pdamcode, getSelectedProductCode());
                    editor.apply();
                    editor.commit();
                    hasSavedProduct = true;
                    savedName = prefs.getString(pdamku, "");
                    savedCode = prefs.getString(pdamcode, "");
                }

            } else {
                // Unchecking wipes the whole prefs file, empties the product field and hides the
                // carousel; savedName and savedCode are re-read and become "".
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.apply();
                editor.commit();
                // Emptying the product also disables inquiry through the product watcher.
                productInput.setText("");
                lastTrxContainer.setVisibility(View.GONE);
                savedName = prefs.getString(pdamku, "");
                savedCode = prefs.getString(pdamcode, "");
            }
        } else if (id == R.id.fo_recycler_clear) {
            customerIdInput.setText("");
        } else {
            super.onClick(v);
        }
    }

    /**
     * Opens the history picker with historyList as fetchCustomerBillInfo last filled it; the pick
     * returns through onOptionChoosen3.
     */
    private void showHistoryOption() {
        OptionListFragment3 fragmentOption = new OptionListFragment3();
                              fragmentOption.setArguments(fragmentOption.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi", historyList));
                              fragmentOption.show(getSupportFragmentManager(), "pulsa_history_option");
    }

    /**
     * Fetches this user's past bills for one product code with a form-encoded GET and no progress
     * dialog. The first item fills the carousel and all items become historyList.
     */
    private void fetchCustomerBillInfo(String produk) {
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        messageComposer.addMessage("via", "BBVIUITUBP");

        messageComposer.addMessage("id_produk", produk);
        // is_pulsa is sent as 0 for this screen.
        messageComposer.addMessage("is_pulsa", 0);
        messageComposer.addMessage("app_id", "YOUR_APP_ID");
        messageComposer.addMessage("appid", "your_appid");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(this));
        messageComposer.addMessage("version_code", 291);
        messageComposer.addMessage("version_name", "2.0.6");

        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            public void preProcess() {
            }

            public void backgroundProcess(long nowBytes, long totalBytes, boolean onEnd) {

            }

            public void afterProcess(BaseMessage responses) {
                APIMessageWrapper response = new APIMessageWrapper(responses);
                ArrayList data_list = new ArrayList();
                if (response.isOK()) {

                    ArrayList<HashMap<String, Object>> dataArray = response.getData();
                    // Only the first item drives the carousel; an empty list gives an empty map,
                    // which leads to the hide branch.
                    HashMap<String, Object> data = dataArray.isEmpty() ? new HashMap<String, Object>() : dataArray.get(0);

                    String carouselPhone = Var.toString(data.get("id_pelanggan"), "");
                    // The carousel shows only when the first item has a customer id. Its text is
                    // "nama_pelanggan - produk", so a customer "Budi" with product "PDAM Kota"
                    // shows "Budi - PDAM Kota".
                    if (!carouselPhone.isEmpty()) {
                        getLastTrxContainer(PDAMActivity.this).setVisibility(View.VISIBLE);
                        getCarouselMoreBtn(PDAMActivity.this).setVisibility(View.VISIBLE);
                        getLastTrxDivider(PDAMActivity.this).setVisibility(View.VISIBLE);

                        String carouselProductName = Var.toString(data.get("produk"), "");
                        String carouselLogoUrl = Var.toString(data.get("image_url"), "");
                        String carouselProductNama = Var.toString(data.get("nama_pelanggan"), "");

                        getCarouselPhone(PDAMActivity.this).setText(carouselPhone);
                        getCarouselProductName(PDAMActivity.this).setText(carouselProductNama + " - " + carouselProductName);

                        // The logo is loaded through the application context and only while the
                        // window is attached. The same placeholder appears during loading and on
                        // error.
                        if (isAttachedToWindowFlag(PDAMActivity.this)) {
                            Glide.with(PDAMActivity.this.getApplicationContext()).load(carouselLogoUrl)
                                    .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon))
                                    .into(getCarouselLogo(PDAMActivity.this));
                        }
                    } else {
                        getLastTrxContainer(PDAMActivity.this).setVisibility(View.GONE);
                        getCarouselMoreBtn(PDAMActivity.this).setVisibility(View.GONE);
                        getLastTrxDivider(PDAMActivity.this).setVisibility(View.VISIBLE);
                    }

                    // Every item, including the first, becomes a history entry that keeps the id,
                    // product, date, image and name.
                    for (HashMap<String, Object> arrayItem : dataArray) {
                        ProdukListEntity produk = new ProdukListEntity();
                        produk.setIdPel1(Var.toString(arrayItem.get("id_pelanggan"), ""));
                        produk.setProduk(Var.toString(arrayItem.get("produk"), ""));
                        produk.setTime(Var.toString(arrayItem.get("tanggal"), ""));
                        produk.setDrawable_url(Var.toString(arrayItem.get("image_url"), ""));
                        produk.setName(Var.toString(arrayItem.get("nama_pelanggan"), ""));

                        data_list.add(produk);
                    }
                    setHistoryList(PDAMActivity.this, data_list);
                } else {
                    // On failure the carousel is hidden, but historyList keeps whatever an earlier
                    // call stored.
                    getLastTrxContainer(PDAMActivity.this).setVisibility(View.GONE);
                    getCarouselMoreBtn(PDAMActivity.this).setVisibility(View.GONE);
                }
            }
        });
        MessageSender sender = new MessageSender(this, messageComposer);
        sender.execute();
    }

    @Override
    public void onOptionChoosen3(OptionListFragment3 fragment, int requestCode, ProdukListEntity selectedItem)
    {
        String code = selectedItem.getIdPel1();
        // A history pick fills the first customer id field, using the item's getIdPel1 both as tag
        // and as text.
        if (requestCode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(customerIdInput, code, code);
        }
    }

    @Override
    public void onOptionChoosenPDAM(OptionListFragmentPdam fragment, int requestCode, ProdukListEntity selectedItem)
    {
        String code = selectedItem.getCode();

        // 25646 is the request code PdamOptionRunner passes to the PDAM picker, so this branch
        // handles a product choice.
        if (requestCode == 25646)
        {
            WidgetHelper.setProductIdTag(productInput, code, selectedItem.getName());
            WidgetHelper.setProductIdDrawable((ImageView) findViewById( R.id.ffl_product_code), selectedItem);
            // Choosing a product re-keys customer-id autocomplete to that product and empties the
            // first id field.
            WidgetHelper.setAutoComplete(customerIdInput, this, appSession, code, 3, null);
            customerIdInput.setText("");

            String authA = appSession.retrieve("prop:app:level");
                String adminDa = Var.toString(discountMap.get(code), "");
                // The cashback line is hidden when the product has no discount entry or its entry
                // is exactly "0"; any other text is shown inside the formatted string.
                if ((adminDa == null) || (adminDa.isEmpty()) || (adminDa.equals("0"))) {
                    cbLayout.setVisibility(View.GONE);
                }else{
                    cbLayout.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.pdam_cb_current_tv)).setText(Compat.Html_fromHtml(this.getString(R.string.bpjs_cb_current, adminDa)));
                }

            // Refreshes the carousel and history for the newly chosen product.
            fetchCustomerBillInfo(code);
            // The default box and saved mode follow whether the pick matches the remembered code.
            // With savedCode "A", picking "A" checks the box and sends "A"; picking "B" unchecks
            // it and sends the tag code. This runs after the product text change, which the
            // watcher would otherwise leave unchecked.
            if (!savedCode.isEmpty()) {

                if (savedCode.equals(code)) {
                    defaultCheckBox.setChecked(true);
                    hasSavedProduct = true;
                } else {
                    defaultCheckBox.setChecked(false);
                    hasSavedProduct = false;
                }
            } else {
                defaultCheckBox.setChecked(false);
                hasSavedProduct = false;
            }

        }
        else if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE)
        {
            // Subscriber-id or contact picks go to the field named by mainSubscriberFlag.
            if (mainSubscriberFlag)
            {
                WidgetHelper.setProductIdTag(customerIdInput, code, code);
            }
            else
            {
                WidgetHelper.setProductIdTag(customerIdInput2, code, code);
            }
        }
    }

    @Override
    public void optionChoosen(OptionListFragment1 fragment, int requestCode, ProdukListEntity selectedItem) {
        String code = selectedItem.getCode();
        // Subscriber-id and contact picks go to the field named by mainSubscriberFlag, and the
        // inherited dialog is dismissed only for these request codes.
        if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
            if (mainSubscriberFlag) {
                WidgetHelper.setProductIdTag(customerIdInput, code, code);
            } else {
                WidgetHelper.setProductIdTag(customerIdInput2, code, code);
            }
            dialog.dismiss();
        }
    }

    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int requestCode, ProdukListEntity selectedItem) {
        String code = selectedItem.getCode();
        // Here a history pick uses the item's getCode and follows mainSubscriberFlag, unlike
        // onOptionChoosen3, which always fills the first field.
        if (requestCode == HISTORY_REQUEST_CODE) {
            if (mainSubscriberFlag) {
                WidgetHelper.setProductIdTag(customerIdInput, code, code);
            } else {
                WidgetHelper.setProductIdTag(customerIdInput2, code, code);
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onOptionChoosen(OptionListFragment fragment, int requestCode, ProdukListEntity selectedItem)
    {
        String code = selectedItem.getCode();

        // Generic-picker product choice: the product is set and history refreshed, and saved mode
        // is turned off even if the code matches the remembered one. The checkbox itself is not
        // updated here.
        if (requestCode == 25646)
        {
            WidgetHelper.setProductIdTag(productInput, code, selectedItem.getName());
            WidgetHelper.setProductIdDrawable((ImageView) findViewById( R.id.ffl_product_code), selectedItem);

            fetchCustomerBillInfo(code);
            hasSavedProduct = false;
        }
        else if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE)
        {
            if (mainSubscriberFlag)
            {
                WidgetHelper.setProductIdTag(customerIdInput, code, code);
            }
            else
            {
                WidgetHelper.setProductIdTag(customerIdInput2, code, code);
            }
        }
    }

    @Override
    public void onOptionLastTrxPDAM(OptionListFragmentPdam fragment, String nama_produk, String id_produk, String id_pelanggan) {
        // A last-transaction shortcut sets product and customer id together. The default box is
        // synced after the product tag, in the same way as onOptionChoosenPDAM.
        WidgetHelper.setProductIdTag(productInput, id_produk, nama_produk);

        if (!savedCode.isEmpty()) {
            if (savedCode.equals(id_produk)) {
                defaultCheckBox.setChecked(true);
                hasSavedProduct = true;
            } else {
                defaultCheckBox.setChecked(false);
                hasSavedProduct = false;
            }
        } else {
            defaultCheckBox.setChecked(false);
            hasSavedProduct = false;
        }

        // Set after the product so the product watcher sees the id and can enable inquiry. The
        // autocomplete and cashback setup done by onOptionChoosenPDAM are not repeated here.
        customerIdInput.setText(id_pelanggan);

        fetchCustomerBillInfo(id_produk);
    }

    /*==============================================================================================
    INTERNAL CLASS SECTIONS
    ==============================================================================================*/

    public class PdamOptionRunner implements Runnable
    {
        @Override
        public void run()
        {
            // Builds the PDAM picker from produkList with request code 25646, passing savedCode as
            // its last argument; picks come back through onOptionChoosenPDAM.
            OptionListFragmentPdam fragmentOption = new OptionListFragmentPdam();
            fragmentOption.setArguments(fragmentOption.setupDefaultBundle(25646, "Pilih PDAM", produkList, true, savedCode));
            fragmentOption.show(getSupportFragmentManager(), "pdam_option");
        }
    }

    /*==============================================================================================
    GETTER SETTERS
    ==============================================================================================*/

    private void applyFormStyleToCustomerId() {
        // API 23+ has the single-argument setTextAppearance; older releases need the Context
        // overload. The three helpers below use the same split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customerIdInput.setTextAppearance(R.style.form_bold);
        } else {
            customerIdInput.setTextAppearance(this.getApplicationContext(), R.style.form_bold);
        }
    }

    private void applyFormStyleToProductInput() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            productInput.setTextAppearance(R.style.form_bold);
        } else {
            productInput.setTextAppearance(this.getApplicationContext(), R.style.form_bold);
        }
    }

    private void applyNominalStyleToCustomerId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customerIdInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            customerIdInput.setTextAppearance(this.getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    private void applyNominalStyleToProductInput() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            productInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            productInput.setTextAppearance(this.getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    /**
     * Restores the remembered product at startup. The field gets the name only, with no tag, which
     * is why saved mode reads the code from prefs.
     */
    public void getDataPDAM() {
        savedName = prefs.getString(pdamku, "");
        savedCode = prefs.getString(pdamcode, "");

        // Only when both values are empty is the prefs file wiped and saved mode turned off. If
        // just one is present the restore branch runs, so a name without a code fetches history
        // for an empty product code.
        if ((savedName.isEmpty()) && (savedCode.isEmpty())) {
            // Clear all shared preferences data
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.apply();
            editor.commit();
            hasSavedProduct = false;
        } else {
            productInput.setText(savedName);
            defaultCheckBox.setChecked(true);
            // Loads the carousel and history for the remembered code, so they can appear before
            // the user picks anything.
            fetchCustomerBillInfo(savedCode);
            hasSavedProduct = true;
        }
    }

    /**
     * Static accessors for the anonymous watchers and network callbacks above; each simply reads
     * or writes the named member of the given activity.
     */
    public static ImageView getClearButton(PDAMActivity activity) {
        return activity.clearButton;
    }

    public static AppCompatAutoCompleteTextView getCustomerIdInput(PDAMActivity activity) {
        return activity.customerIdInput;
    }

    public static EditText getProductInput(PDAMActivity activity) {
        return activity.productInput;
    }

    public static boolean isAttachedToWindowFlag(PDAMActivity activity) {
        return activity.attachedToWindow;
    }

    public static ArrayList getVouchers(PDAMActivity activity) {
        return activity.vouchers;
    }

    public static String getSavedCode(PDAMActivity activity) {
        return activity.savedCode;
    }

    public static ImageView getCarouselLogo(PDAMActivity activity) {
        return activity.carouselLogo;
    }

    public static View getCarouselMoreBtn(PDAMActivity activity) {
        return activity.carouselMoreBtn;
    }

    public static TextView getCarouselProductName(PDAMActivity activity) {
        return activity.carouselProductName;
    }

    public static TextView getCarouselPhone(PDAMActivity activity) {
        return activity.carouselPhone;
    }

    public static View getLastTrxContainer(PDAMActivity activity) {
        return activity.lastTrxContainer;
    }

    public static View getLastTrxDivider(PDAMActivity activity) {
        return activity.lastTrxDivider;
    }

    public static ArrayList getProdukList(PDAMActivity activity) {
        return activity.produkList;
    }

    public static UBPPromoVoucherAdapter getPromoVoucherAdapter(PDAMActivity activity) {
        return activity.promoVoucherAdapter;
    }

    public static CheckBox getDefaultCheckBox(PDAMActivity activity) {
        return activity.defaultCheckBox;
    }

    public static View getVoucherContainer(PDAMActivity activity) {
        return activity.voucherContainer;
    }

    /**
     * Replaces the list reference rather than copying into it; showHistoryOption passes whichever
     * list was set last.
     */
    public static void setHistoryList(PDAMActivity activity, ArrayList historyList) {
        activity.historyList = historyList;
    }

    /**
     * Plain form style for an empty field and bold nominal style for a filled one; the two text
     * watchers in onCreate call these.
     */
    public static void restoreCustomerIdStyle(PDAMActivity activity) {
        activity.applyFormStyleToCustomerId();
    }

    public static void restoreProductInputStyle(PDAMActivity activity) {
        activity.applyFormStyleToProductInput();
    }

    public static void emphasizeCustomerIdStyle(PDAMActivity activity) {
        activity.applyNominalStyleToCustomerId();
    }

    public static void emphasizeProductInputStyle(PDAMActivity activity) {
        activity.applyNominalStyleToProductInput();
    }
}
