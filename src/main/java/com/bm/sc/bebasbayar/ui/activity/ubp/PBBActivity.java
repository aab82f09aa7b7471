/*
 * Runs the PBB payment screen on top of TransactionActivity. onCreate builds the PBB product list
 * from the payment catalog held in the session, adds discount labels, and wires three inputs
 * (product, customer ID and tax year) whose text watchers enable the inquiry button only once all
 * three are filled. Two background requests fill the page: loadVouchers loads redeemed vouchers,
 * and loadLastTransaction loads the last-bill carousel and history list for the chosen product.
 * The parent calls getTransactionMessage, onTransactionPrepare and onTransactionDone around each
 * request. A successful inquiry stores reff_id, amount and admin in inherited fields, and a
 * payment message is refused until those fields are non-empty.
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
import com.bm.sc.bebasbayar.message.mp.PBBMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment3;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PBBActivity extends TransactionActivity implements AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback, OptionListFragment3.OnOptionChoosenListener
{
    private final boolean loaded = false;
    /**
     * Set to true by the customer-ID import button in onClick and reported to the parent through
     * isMainSubscriberId; nothing in this class sets it back to false.
     */
    private boolean     mainSubscriberId = false;
    /**
     * Tracks whether the window is attached; loadLastTransaction starts the Glide logo load only
     * while this is true.
     */
    private boolean     attached = false;

    private EditText                    productInput;
    private EditText                    yearInput;
    private AppCompatAutoCompleteTextView customerIdInput;
    private View                        lastTransactionContainer;
    private ImageView                   carouselLogo;
    private View                        carouselMoreButton;
    private TextView                    carouselPhone;
    private TextView                    carouselProductName;
    private View                        voucherContainer;

    private UBPPromoVoucherAdapter voucherAdapter;

    /**
     * Filled by loadVouchers and shown by voucherAdapter; its size is sent as voucher_qty in every
     * transaction message.
     */
    private final ArrayList voucherList = new ArrayList<VoucherEntity>();
    /**
     * PBB products built once in onCreate and shown by ProductOptionRunnable; each entry's code is
     * what ends up tagged on productInput.
     */
    private ArrayList             productList;
    /**
     * Replaced as a whole by each successful loadLastTransaction response and shown by
     * showHistoryOptions; a failed response leaves the previous list in place.
     */
    private ArrayList historyList = new ArrayList<ProdukListEntity>();

    /**
     * Opens the product picker. The tag 25646 routes the user's choice back to onOptionChoosen. It
     * runs directly when the product field is tapped, and from a Handler after the showcase ends.
     */
    public class ProductOptionRunnable implements Runnable
    {
        @Override
        public void run()
        {
            OptionListFragment dialog = new OptionListFragment();
            dialog.setArguments(dialog.setupDefaultBundle(25646, "Pilih produk PBB!", productList, true));
            dialog.show(getSupportFragmentManager(), "pdam_option");
        }
    }

    /**
     * Order matters here: productList must be complete before the extras prefill searches it, and
     * the views must be found before the watchers and listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        productList = new ArrayList<ProdukListEntity>();

        // Discount labels keyed by product code; if the stored text cannot be parsed as JSON, the
        // map stays empty and no product gets a discount subname.
        HashMap<String, Object> group = new HashMap<String, Object>();

        try {

            group = Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:discount:group:map")));

        } catch (JSONException e)
        {
            group = new HashMap<String, Object>();
        }

        // The catalog is grouped by category, and only the "PBB" group is used; wrapping it in a
        // one-element array lets the loop below treat it like a list of groups.
        HashMap<String, HashMap<String, String>> grouped = MessageParser.parseProduk(dataSession.retrieve("prop:temp:payment"));

        HashMap[] product = {
                Var.toHashMap(grouped.get("PBB"))
        };

        for (HashMap<String, String> map : product) {

            for (HashMap.Entry<String, String> entry : map.entrySet())
            {
                ProdukListEntity item = new ProdukListEntity(entry.getKey(), entry.getValue());

                // A discount label is shown only if it has digits that are not just "0". For
                // example "2%" strips to "2", so the subname becomes "Diskon : 2%"; "Rp 0" strips
                // to "0" and shows nothing.
                if (! Var.toString(group.get(entry.getKey()), "").isEmpty())
                {
                    String group_value = Var.toString(group.get(entry.getKey()), "").replaceAll("[^0-9]", "");

                    if (! group_value.equals("0") && ! group_value.equals(""))
                        item.setSubname("Diskon : " + Var.toString(group.get(entry.getKey()), ""));
                }

                // Every PBB product gets the same logo, taken from getMainProductLogoResId.
                item.setDrawable_resid(getMainProductLogoResId());
                productList.add(item);
            }
        }

        // Only an empty value or the exact text "0" counts as no balance; in that case the
        // insufficient-balance panel replaces the action buttons. A value such as "0.00" would
        // still show the buttons.
        String balance = Var.toString(new AppSession(this).retrieve("prop:app:balance"), "");

        if (balance.equals("0") || balance.isEmpty())
        {
            balance_insufficient_container.setVisibility(View.VISIBLE);
            findViewById(R.id.buttons_container).setVisibility(View.GONE);
        }
        else
        {
            balance_insufficient_container.setVisibility(View.GONE);
            findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
        }

        /* +++++ view assignation +++++ */
        productInput = findViewById(R.id.input_product_code);
        // Taps on the product and year fields open pickers in onClick instead of taking typed
        // text.
        productInput.setOnClickListener(this);

        yearInput    = findViewById(R.id.input_tahun);

        customerIdInput = findViewById(R.id.input_idpel);
        yearInput.setOnClickListener(this);

        // The import button is handled by the parent's onClick, after this class records
        // mainSubscriberId.
        findViewById(R.id.transaction_import_idpel).setOnClickListener(this);

        voucherContainer = findViewById(R.id.voucher_container);

        lastTransactionContainer = findViewById(R.id.last_transaction_container);
        lastTransactionContainer.setOnClickListener(this);

        carouselMoreButton = findViewById(R.id.carousel_more_btn);
        carouselMoreButton.setOnClickListener(this);

        carouselLogo        = (ImageView) findViewById(R.id.carousel_logo);
        carouselPhone       = (TextView) findViewById(R.id.carousel_phone);
        carouselProductName = (TextView) findViewById(R.id.carousel_nama_produk);

        /* +++++ hide last transaction section +++++ */

        findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);

        // Vertical list of redeemed vouchers; the callback receives onCopyVoucherCode when a
        // voucher code is copied.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.pbb_voucher_promo_rv);

        voucherAdapter = new UBPPromoVoucherAdapter(this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        recyclerView.setAdapter(voucherAdapter);
        voucherAdapter.setCallback(this);

        // Hidden until loadVouchers reports at least one voucher.
        voucherContainer.setVisibility(View.GONE);
        loadVouchers();

        WidgetHelper.setUBPWebView(
                (WebView) findViewById(R.id.wv_content_pbb),
                findViewById(R.id.divider_wv_content),
                "PBB",
                appSession,
                this
        );

        /* +++++ reading extras **/
        Bundle extras = getIntent().getExtras();

        // A passed self_number_entity prefills the customer ID and selects the product whose code
        // matches its product id. The product is tagged with its code so that
        // getSelectedProductCode works without a picker. The name is written both before and after
        // tagging, so the field ends up showing the product name whatever the tag call writes.
        if (extras != null) {

            SelfNumberEntity entity = extras.getParcelable("self_number_entity");

            if (entity != null)
            {
                customerIdInput.setText(entity.getIdPel());

                for (int i = 0; i < productList.size(); i++)
                    if (entity.getIdProduk().equals(((ProdukListEntity) productList.get(i)).getCode()))
                    {
                        productInput.setText(((ProdukListEntity) productList.get(i)).getName());

                        WidgetHelper.setProductIdTag(
                                productInput,
                                ((ProdukListEntity) productList.get(i)).getCode(),
                                ((ProdukListEntity) productList.get(i)).getCode()
                        );

                        productInput.setText(((ProdukListEntity) productList.get(i)).getName());
                    }
            }
        }

        if (extras != null) {

            // The extra key is spelled "tittle"; the title is applied only when both the toolbar
            // and the title exist.
            String title = extras.getString("tittle");

            if (getToolbar() != null && title != null) {

                Objects.requireNonNull(getSupportActionBar()).setTitle(title);
            }
        }

        // Inquiry starts disabled and grey; the three watchers below are the only code here that
        // enables it again.
        findViewById(R.id.btn_inquiry).setEnabled(false);
        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);

        // Clearing this field disables inquiry. Filling it enables inquiry only if product and
        // year are also non-empty; otherwise the button keeps its current state.
        customerIdInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence parameterCharSequence, int parameterInt1, int parameterInt2,
                                          int parameterInt3) {
            }

            @Override
            public void onTextChanged(CharSequence parameterCharSequence, int parameterInt1, int parameterInt2,
                                      int parameterInt3) {
            }

            @Override
            public void afterTextChanged(Editable parameterEditable) {

                if (customerIdInput.getText().toString().isEmpty()) {

                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);

                } else if (!productInput.getText().toString().isEmpty() && !yearInput.getText().toString().isEmpty()) {

                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                // The length is never negative, so any non-empty text takes the second branch and
                // gets the input_nominal_bold style.
                if (parameterEditable.length() == 0) {
                    styleCustomerIdNormal();
                } else if (parameterEditable.length() > 0) {
                    styleCustomerIdBold();
                }
            }
        });

        // Same rule as the customer watcher: clearing the product disables inquiry, and filling it
        // enables inquiry only when customer ID and year are present.
        productInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence parameterCharSequence, int parameterInt1, int parameterInt2,
                                          int parameterInt3) {
            }

            @Override
            public void onTextChanged(CharSequence parameterCharSequence, int parameterInt1, int parameterInt2,
                                      int parameterInt3) {
            }

            @Override
            public void afterTextChanged(Editable parameterEditable) {

                if (productInput.getText().toString().isEmpty()) {

                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);

                } else if (!customerIdInput.getText().toString().isEmpty() && !yearInput.getText().toString().isEmpty()) {

                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                if (parameterEditable.length() == 0) {
                    styleProductInputNormal();
                } else if (parameterEditable.length() > 0) {
                    styleProductInputBold();
                }
            }
        });

        // Same rule for the year: clearing it disables inquiry, and filling it enables inquiry
        // only when customer ID and product are present.
        yearInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence parameterCharSequence, int parameterInt1, int parameterInt2,
                                          int parameterInt3) {
            }

            @Override
            public void onTextChanged(CharSequence parameterCharSequence, int parameterInt1, int parameterInt2,
                                      int parameterInt3) {
            }

            @Override
            public void afterTextChanged(Editable parameterEditable) {

                if (yearInput.getText().toString().isEmpty()) {

                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);

                } else if (!customerIdInput.getText().toString().isEmpty() && !productInput.getText().toString().isEmpty()) {

                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(true);
                }

                if (parameterEditable.length() == 0) {
                    styleYearInputNormal();
                } else if (parameterEditable.length() > 0) {
                    styleYearInputBold();
                }
            }
        });
    }

    /**
     * Uses the shared main menu with the favourite and search items hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.menu_item_set_favorit).setVisible(false);
        menu.findItem(R.id.menu_item_search).setVisible(false);
        return true;
    }

    @Override
    public void onAttachedToWindow() {

        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {

        // A new calendar is taken on every click, so the year list always starts from the current
        // year.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        if (v.getId() == R.id.input_product_code)
        {
            new ProductOptionRunnable().run();
        }
        else if (v.getId() == R.id.input_tahun)
        {
            // Builds five choices, from the current year back four years. If the year is Y, the
            // list is Y, Y-1, Y-2, Y-3, Y-4, each with code "Y" and label "Tahun Y". The choice
            // returns through tag 345210.
            ArrayList<ProdukListEntity> list = new ArrayList<ProdukListEntity>();

            list.add(new ProdukListEntity(
                    DateTime.format(calendar.getTime(), "yyyy"),
                    "Tahun " + DateTime.format(calendar.getTime(), "yyyy")
            ));

            for (int i = 0; i < 4; i++)
            {
                calendar.add(Calendar.YEAR, -1);

                list.add(new ProdukListEntity(
                        DateTime.format(calendar.getTime(), "yyyy"),
                        "Tahun " + DateTime.format(calendar.getTime(), "yyyy")
                ));
            }

            OptionListFragment dialog = new OptionListFragment();
            dialog.setArguments(dialog.setupDefaultBundle(345210, yearInput.getHint(), list, false));
            dialog.show(getSupportFragmentManager(), "pbb_year_option");
        }
        else if (v.getId() == R.id.transaction_import_idpel)
        {
            // Always true inside this branch, so the flag is set before the parent handles the
            // import.
            mainSubscriberId = v.getId() == R.id.transaction_import_idpel;

            super.onClick(findViewById(R.id.transaction_import_idpel));
        }
        else if (v.getId() == R.id.carousel_more_btn)
        {
            showHistoryOptions();
        }
        else if (v.getId() == R.id.last_transaction_container)
        {
            // Tapping the last-transaction card copies the carousel's customer ID into the
            // customer field, tagged with the currently selected product code.
            String idPelanggan = carouselPhone.getText().toString();

            WidgetHelper.setProductIdTag(
                    customerIdInput,
                    getSelectedProductCode(),
                    idPelanggan
            );

        } else
                super.onClick(v);
    }

    /**
     * Stores the copied voucher code in the inherited kodeVoucher field.
     */
    @Override
    public void onCopyVoucherCode(int position, String code)
    {
        kodeVoucher = code;
    }

    @Override
    public void adapterResult(BaseAdapter invoker, VoucherEntity result, int action)
    {

    }

    @Override
    public int getViewResource() {

        return R.layout.activity_pbb;
    }

    @Override
    public Activity getInvokerActivity() {

        return this;
    }

    @Override
    public void onDetachedFromWindow() {

        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Returns null after showing a required-field message for the first empty value, checked in
     * the order product, customer ID, year. The year is cut to its digits, so a picked label
     * "Tahun YYYY" becomes "YYYY".
     */
    @Override
    public BaseMessage getTransactionMessage(boolean isPaymentMessage) {

        String productCode = getSelectedProductCode();
        String customerId  = customerIdInput.getText().toString();
        String year        = yearInput.getText().toString().replaceAll("[^0-9]", "");

        if (productCode.isEmpty())
            Affinity.info(
                    this,
                    false,
                    getString(
                            R.string.error_required_field,
                            getString(R.string.pbb_label_produk)
                    )
            );
        else if (customerId.isEmpty())
            Affinity.info(
                    this,
                    false,
                    getString(
                            R.string.error_required_field,
                            getString(R.string.pbb_label_hint)
                    )
            );
        else if (year.isEmpty())
            Affinity.info(
                    this,
                    false,
                    getString(
                            R.string.error_required_field,
                            getString(R.string.pbb_label_year)
                    )
            );
        else {

            if (isPaymentMessage)
            {
                // A payment needs the reff_id and nominal saved by a successful inquiry in
                // onTransactionDone. resetForm sets both to "", so a payment after a reset is
                // refused here until a new inquiry succeeds.
                if (inq_reff_id == null || inq_nominal == null) {

                    Affinity.info(
                            this,
                            false,
                            getString(R.string.error_invalid_payment_info)
                    );

                    return null;
                }

                if (inq_reff_id.isEmpty() || inq_nominal.isEmpty()) {

                    Affinity.info(
                            this,
                            false,
                            getString(R.string.error_invalid_payment_info)
                    );

                    return null;
                }
            }

            // Merchant id, pin and token come from the app session; the product code comes from
            // the productInput tag, not from its text.
            PBBMessage request = new PBBMessage(
                    appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token"),
                    getSelectedProductCode()
            );

            // The customer ID goes into additional-data slot 0 and the year into slot 19.
            request.setAdditional_dataValue(0, customerId);
            request.setAdditional_dataValue(19, year);

            request.setIncludesValue("customer_id_1", customerId);
            request.setIncludesValue("product_code",  productCode);

            // voucher_qty is the number of vouchers loaded so far, and the voucher group is always
            // "pbb".
            request.setIncludesValue("voucher_qty",   Var.toString(voucherList.size(), ""));
            request.setIncludesValue("voucher_group", Var.toString("pbb", ""));

            // Payment messages add the inquiry's reference, amount and admin fee, plus the product
            // name taken from the product field's text.
            if (isPaymentMessage)
            {
                request.setIsPayment(true);
                request.setIncludesValue("reff_id",      inq_reff_id    );
                request.setIncludesValue("amount",       inq_nominal    );
                request.setIncludesValue("admin",        inq_nominal_admin);
                request.setIncludesValue("product_code", getSelectedProductCode());
                request.setIncludesValue("productName",  getProductName());

                // jenis_struk is added only when a voucher code is present.
                if (getKode_voucher() != null){
                    request.setIncludesValue("jenis_struk",  getKode_voucher());
                }

                // The device location is requested before the device log is written into
                // additional-data slot 109.
                Device.getAddressLocation(this);
                request.setAdditional_dataValue(109, Device.getLogDevice(this));
            }

            return request;
        }

        // Reached only when one of the three required fields was empty.
        return null;
    }

    /**
     * Clears the inquiry results, so the next payment needs a new inquiry. It also removes the
     * customer and year tags and shows the inquiry and import buttons again, which
     * onTransactionPrepare and onTransactionDone may have hidden.
     */
    @Override
    public void resetForm(boolean messageRid) {

        inq_reff_id      = "";
        inq_nominal      = "";
        inq_nominal_admin = "";

        WidgetHelper.removeProductIdTag((EditText) customerIdInput);
        WidgetHelper.removeProductIdTag(yearInput);

        findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);

        findViewById(R.id.transaction_import_idpel).setVisibility(View.VISIBLE);
    }

    /**
     * Reset is hidden while a request is running; a payment also hides inquiry, and resetForm
     * shows it again after a successful payment.
     */
    @Override
    public void onTransactionPrepare(boolean is_payment) {

        findViewById(R.id.btn_reset).setVisibility(View.GONE);

        if (is_payment)
            findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
    }

    /**
     * The reset button comes back whatever the outcome, and the wrapped response is always
     * returned.
     */
    @Override
    public MPMessage onTransactionDone(boolean is_payment, BaseMessage message) {

        findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);

        PBBMessage response = new PBBMessage(message);

        if (response.isOK())
        {
            // A successful payment resets the form. A successful inquiry stores reff_id, amount
            // and admin (empty text when missing) for the payment to send, and hides the import
            // button until resetForm. A failed response changes none of the stored values.
            if (is_payment)
            {
                resetForm(false);
            }
            else
            {
                inq_reff_id       = Var.toString(response.getIncludes().get("reff_id"), "");
                inq_nominal       = Var.toString(response.getIncludes().get("amount"),  "");
                inq_nominal_admin = Var.toString(response.getIncludes().get("admin"),   "");

                findViewById(R.id.transaction_import_idpel).setVisibility(View.GONE);
            }
        }

        return response;
    }

    /**
     * Also used as the list icon for every PBB product built in onCreate.
     */
    @Override
    public int getMainProductLogoResId() {

        return R.drawable.ic_bb_bank;
    }

    @Override
    public String getWikiNameSpace() {

        return "panduan_transaksi:ubp:pbb";
    }

    @Override
    public boolean isEnabledVoucher() {

        return true;
    }

    @Override
    public boolean isMainSubscriberId() {

        return mainSubscriberId;
    }

    @Override
    public boolean overridePaymentActivity() {

        return true;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    /**
     * Waits 500 ms after the showcase, then posts the product picker so it opens once the showcase
     * is gone.
     */
    @Override
    public void onShowcaseFinished() {

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                new Handler().post(new ProductOptionRunnable());
            }
        }, 500);
    }

    /**
     * Asks the API for redeemed vouchers in the PBB group for this merchant, with no progress
     * dialog and no encryption. The response fills voucherList and the adapter on the callback.
     */
    private void loadVouchers()
    {
        BaseMessage message = new APIMessageWrapper();

        message.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        message.setItem("group",     "PBB" );
        message.setItem("via",       "BBVIUITUBP");
        message.setItem("appid",      "lorneto");
        message.setItem("app_id",      "SPEEDCASH");
        message.setItem("uuid",       Device.getDeviceUUID(this));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess()
        {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long maxProgress, boolean download) {

            }

            @Override
            public void afterProcess(BaseMessage process) {

                APIMessageWrapper response = new APIMessageWrapper(process);

                if (response.isOK())
                {
                    ArrayList<HashMap<String, Object>> data = response.getData();

                    // Each response item becomes a VoucherEntity. Missing numbers default to 0.
                    // Fields read with a plain cast must already be strings or lists, or null when
                    // absent.
                    for (HashMap<String, Object> obj : data)
                    {
                        String    caption     = Var.toString(obj.get("caption"), "");
                        String    image       = Var.toString(obj.get("image"),   "");
                        String    type        = (String) obj.get("type");
                        int       poin        = Var.toInt(obj.get("point"), 0);
                        String    description = (String) obj.get("description");
                        String    instruction = (String) obj.get("instruction");
                        String    sk          = (String) obj.get("sk");

                        int       rate        = Var.toInt(obj.get("rate"), 0);
                        int       rate_submitted = Var.toInt(obj.get("rate_submitted"), 0);
                        List      products       = (List) obj.get("products");
                        int       rated          = Var.toInt(obj.get("rated"), 0);

                        String    code        = (String) obj.get("redeem_code");
                        String   kode_voucher = (String) obj.get("kode_voucher");

                        String    menu_page    = (String) obj.get("menu_page");

                        VoucherEntity entity = new VoucherEntity();
                        entity.setCaption(caption);
                        entity.setImage(image);
                        entity.setType(type);
                        entity.setPoin(poin);
                        entity.setDescription(description);
                        entity.setInstruction(instruction);
                        entity.setSk(sk);
                        entity.setRate(rate);
                        entity.setRateSubmitted(rate_submitted);
                        entity.setProducts(products);
                        entity.setRated(rated);
                        entity.setCode(code);
                        entity.setKode_voucher(kode_voucher);
                        entity.setMenu_page(menu_page);

                        voucherList.add(entity);
                    }

                    // The container is shown only when at least one voucher is held, and hidden
                    // when the request fails.
                    if (voucherList.isEmpty()) {
                        voucherContainer.setVisibility(View.GONE);
                    } else {
                        voucherContainer.setVisibility(View.VISIBLE);
                    }

                    voucherAdapter.updateList(voucherList);
                }
                else
                    voucherContainer.setVisibility(View.GONE);
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Devices on API 23 and later use the one-argument setTextAppearance; older devices need the
     * Context overload. This method applies form_bold to the year field.
     */
    public final void styleYearInputNormal(){

        if(Build.VERSION.SDK_INT >= 23){
            yearInput.setTextAppearance(R.style.form_bold);
        }
        else{
            yearInput.setTextAppearance(getApplicationContext(),R.style.form_bold);
        }
    }

    /**
     * Applies form_bold to the customer-ID field, using the same API-level branch as the year
     * styling.
     */
    private void styleCustomerIdNormal(){

        if(Build.VERSION.SDK_INT >= 23){
            customerIdInput.setTextAppearance(R.style.form_bold);
        }
        else{
            customerIdInput.setTextAppearance(getApplicationContext(),R.style.form_bold);
        }
    }

    private void styleProductInputNormal(){

        if(Build.VERSION.SDK_INT >= 23){
            productInput.setTextAppearance(R.style.form_bold);
        }
        else{
            productInput.setTextAppearance(getApplicationContext(),R.style.form_bold);
        }
    }

    /**
     * Applies input_nominal_bold while the customer ID has text.
     */
    private void styleCustomerIdBold(){

        if(Build.VERSION.SDK_INT >= 23){
            customerIdInput.setTextAppearance(R.style.input_nominal_bold);
        }
        else{
            customerIdInput.setTextAppearance(getApplicationContext(),R.style.input_nominal_bold);
        }
    }

    /**
     * Applies input_nominal_bold to the year field while it has text.
     */
    public final void styleYearInputBold(){

        if(Build.VERSION.SDK_INT >= 23){
            yearInput.setTextAppearance(R.style.input_nominal_bold);
        }
        else{
            yearInput.setTextAppearance(getApplicationContext(),R.style.input_nominal_bold);
        }
    }

    private void styleProductInputBold(){

        if(Build.VERSION.SDK_INT >= 23){
            productInput.setTextAppearance(R.style.input_nominal_bold);
        }
        else{
            productInput.setTextAppearance(getApplicationContext(),R.style.input_nominal_bold);
        }
    }

    /**
     * Results from OptionListFragment1 with the contact or subscriber tag put the chosen code into
     * the customer field as both tag and text, then close the dialog held in the inherited dialog
     * field.
     */
    @Override
    public void optionChoosen(OptionListFragment1 fragment, int tag, ProdukListEntity entity)
    {
        String code = entity.getCode();

        if (tag == PICK_CONTACT_REQUEST_CODE || tag == SUBSCRIBER_ID_REQUEST_CODE) {

            WidgetHelper.setProductIdTag(
                    customerIdInput,
                    code,
                    code
            );

            dialog.dismiss();
        }
    }

    /**
     * History results from OptionListFragment2 fill the customer field the same way, then close
     * the inherited dialog.
     */
    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int tag, ProdukListEntity entity)
    {
        String code = entity.getCode();

        if (tag == HISTORY_REQUEST_CODE) {

            WidgetHelper.setProductIdTag(
                    customerIdInput,
                    code,
                    code
            );

            dialog.dismiss();
        }
    }

    @Override
    public void onOptionChoosen(OptionListFragment dialog, int tag, ProdukListEntity entity)
    {
        String code = entity.getCode();

        // The product must be tagged before setAutoComplete and loadLastTransaction, because
        // getSelectedProductCode reads that tag. Clearing customer ID and year afterwards fires
        // their watchers, which disable inquiry until both are filled for the new product.
        if (tag == 25646) {

            WidgetHelper.setProductIdTag(productInput, code, entity.getName());
            WidgetHelper.setAutoComplete(customerIdInput, this, appSession, getSelectedProductCode(), 3, null);

            loadLastTransaction(code);
            customerIdInput.setText("");
            yearInput.setText("");
        }
        else if (tag == 345210)
        {
            WidgetHelper.setProductIdTag(
                    yearInput,
                    code,
                    entity.getName()
            );
        }
        else if (tag == SUBSCRIBER_ID_REQUEST_CODE || tag == PICK_CONTACT_REQUEST_CODE) {

            WidgetHelper.setProductIdTag(
                    customerIdInput,
                    code,
                    code
            );
        }
    }

    /**
     * Sends a GET form request for the billing history of product id, with no progress dialog. The
     * first returned item fills the last-transaction card, and all items become historyList for
     * the history picker.
     */
    private void loadLastTransaction(String id)
    {
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("user_id",      appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("user_uuid",    Device.getDeviceUUID(this).toString());
        composer.addMessage("via",          "BBVIUITUBP");
        composer.addMessage("id_produk",     id);
        composer.addMessage("is_pulsa",      0);
        composer.addMessage("app_id",     "SPEEDCASH");
        composer.addMessage("appid",          "lorneto");
        composer.addMessage("uuid",       Device.getDeviceUUID(this));
        composer.addMessage("version_code",  291);
        composer.addMessage("version_name",  "2.0.6");
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess()
        {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long maxProgress, boolean download) {

            }

            @Override
            public void afterProcess(BaseMessage process) {

                APIMessageWrapper response = new APIMessageWrapper(process);
                ArrayList<ProdukListEntity> tempHistory = new ArrayList<ProdukListEntity>();

                if (response.isOK())
                {
                    ArrayList<HashMap<String, Object>> data = response.getData();
                    // An empty data list becomes an empty map, so idPelanggan is "" and the card,
                    // more button and divider are hidden.
                    HashMap<String, Object> obj             = data.isEmpty() ? new HashMap<String, Object>() : data.get(0);

                    String idPelanggan    = Var.toString(obj.get("id_pelanggan"),  "");

                    if (! idPelanggan.isEmpty()) {
                        lastTransactionContainer.setVisibility(View.VISIBLE);
                        carouselMoreButton.setVisibility(View.VISIBLE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.VISIBLE);


                        String namaProduk     = Var.toString(obj.get("produk"),        "");
                        String imageURL       = Var.toString(obj.get("image_url"),     "");
                        String namaPelanggan  = Var.toString(obj.get("nama_pelanggan"), "");

                        carouselPhone.setText(idPelanggan);

                        // A name that is empty or the literal text "null" is left out, so the card
                        // shows only the product name.
                        if (namaPelanggan.isEmpty() || namaPelanggan.equals("null"))
                            carouselProductName.setText(namaProduk);
                        else
                            carouselProductName.setText(namaPelanggan + " - " + namaProduk);

                        // Glide loads the logo only while the window is attached, using the
                        // hexagon image both as placeholder and on error.
                        if (attached)
                            Glide
                                    .with(getApplicationContext())
                                    .load(imageURL)
                                    .apply(
                                            new RequestOptions()
                                                    .placeholder(R.drawable.bb_splash_hexagon)
                                                    .error(R.drawable.bb_splash_hexagon)
                                    )
                                    .into(carouselLogo);
                    }
                    else {
                        lastTransactionContainer.setVisibility(View.GONE);
                        carouselMoreButton.setVisibility(View.GONE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                    }

                    // Every item, including the first, becomes a history entry holding customer
                    // ID, product, date, image URL and customer name.
                    for (HashMap<String, Object> dx : data)
                    {
                        String     idPel1       = Var.toString(dx.get("id_pelanggan"),   "");
                        String     produk       = Var.toString(dx.get("produk"),         "");
                        String     tenggat      = Var.toString(dx.get("tanggal"),        "");
                        String     imageUrl     = Var.toString(dx.get("image_url"),      "");
                        String     namaPel      = Var.toString(dx.get("nama_pelanggan"), "");

                        ProdukListEntity entity = new ProdukListEntity();

                        entity.setIdPel1(idPel1);
                        entity.setProduk(produk);
                        entity.setTime(tenggat);
                        entity.setDrawable_url(imageUrl);
                        entity.setName(namaPel);

                        tempHistory.add(entity);
                    }

                    // Replaced even when the response is empty; a failed response keeps the old
                    // list but hides the card.
                    historyList = tempHistory;
                }
                else
                {
                    lastTransactionContainer.setVisibility(View.GONE);
                    carouselMoreButton.setVisibility(View.GONE);
                    findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                }
            }
        });

        new MessageSender(this, composer).execute();
    }

    /**
     * Shows historyList under HISTORY_REQUEST_CODE; the choice comes back through
     * onOptionChoosen3.
     */
    private void showHistoryOptions()
    {
        OptionListFragment3 dialog = new OptionListFragment3();
        dialog.setArguments(dialog.setupDefaultBundle(HISTORY_REQUEST_CODE, "Riwayat Transaksi", historyList));
        dialog.show(getSupportFragmentManager(), "pulsa_history_option");
    }

    @Override
    public void onOptionChoosen3(OptionListFragment3 dialog, int tag, ProdukListEntity entity)
    {
        // The history entry's customer ID is used as both the tag and the text of the customer
        // field.
        String idPelanggan = entity.getIdPel1();

        if (tag == HISTORY_REQUEST_CODE) {

            WidgetHelper.setProductIdTag(
                    customerIdInput,
                    idPelanggan,
                    idPelanggan
            );
        }
    }

    /**
     * The product code comes from the tag set when a product is picked or prefilled, not from the
     * visible text; getProductName below reads the visible text instead.
     */
    @Override
    public String getSelectedProductCode() {

        return WidgetHelper.getProductIdTag(productInput);
    }

    @Override
    public String getProductName() {

        return productInput.getText().toString();
    }
}
