/*
 * Screen for choosing and paying an SPP product: onCreate reads the SPP products and their
 * cashback from the data session, derives a deduplicated school list from the product names, and
 * wires three inputs (school, product, customer ID). The user picks a school first, which filters
 * the products and opens the product dialog at once; the inquiry button is enabled only while all
 * three inputs hold text. getTransactionMessage builds the PropertyMessage for both steps, and
 * onTransactionDone stores the inquiry's reff_id, amount and admin in the inherited inq_ fields.
 * Payment is refused until those fields are filled, and resetForm clears them again, so each
 * payment needs a fresh successful inquiry.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.mp.PropertyMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SppActivity extends TransactionActivity {
    /**
     * Every SPP product from the session, each carrying the main logo and, when present, a
     * cashback subtitle.
     */
    public ArrayList productList;
    /**
     * Products of the currently selected school only; cleared and rebuilt on each school pick and
     * shown by ShowProductOptionTask.
     */
    public ArrayList filteredProductList;
    /**
     * One entry per distinct school name, all with the placeholder code "empty"; built from a
     * HashSet, so its order does not follow the product order.
     */
    public ArrayList schoolList;
    /**
     * Empty until a school is picked; onClick uses the empty value to refuse opening the product
     * dialog.
     */
    public String selectedSchoolName;
    /**
     * Passed to the school dialog and matched in onOptionChoosen to route the school pick.
     */
    protected static final int SCHOOL_OPTION_REQUEST_CODE=25073;
    public EditText schoolNameInput;
    public EditText productCodeInput;
    public EditText customerIdInput;
    @Override
    public int getViewResource() {
        return R.layout.activity_spp;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public String getClassSimpleName(){
        return "property";
    }

    @Override
    public boolean isMainSubscriberId(){
        return true;
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_property;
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
    public void onShowcaseFinished() {
        // The Handler binds to the calling thread's looper; after the 500 ms delay a second post
        // queues the school dialog again on that same looper, so it opens automatically once the
        // showcase ends.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                handler.post(new ShowSchoolOptionTask());
            }
        }, 500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        this.productList=new ArrayList();
        this.filteredProductList=new ArrayList();
        this.schoolList=new ArrayList();
        this.selectedSchoolName="";

        HashMap retrieveProdMap;
        try{
            // A missing or malformed commission map falls back to an empty map, so products simply
            // get no cashback subtitle.
            retrieveProdMap= Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:comm:product:map")));
        }catch (JSONException je){
            retrieveProdMap=new HashMap();
        }
        // Only the "SPP" group of the parsed payment products is used; each entry maps a product
        // code to its display name.
        HashMap productHtable=Var.toHashMap(
                MessageParser.parseProduk((dataSession.retrieve("prop:temp:payment")))
                        .get("SPP"));
        Iterator hashIterator=productHtable.entrySet().iterator();
        while(hashIterator.hasNext()){
            Map.Entry entry=(Map.Entry)hashIterator.next();
            ProdukListEntity prodItem=new ProdukListEntity((String)entry.getKey(),(String)entry.getValue());
            // The commission map is keyed by the same product code; for example a value "500"
            // gives the subtitle "Cashback 500", and an empty value leaves the subtitle unset.
            String cashback= Var.toString(retrieveProdMap.get(entry.getKey()),"");
            if (!cashback.isEmpty()){
                prodItem.setSubname("Cashback "+Var.toString(retrieveProdMap.get(entry.getKey()),""));
            }
            prodItem.setDrawable_res(getMainProductLogoResId());
            this.productList.add(prodItem);
        }

        ArrayList namaSekolah=new ArrayList();
        // Expects every SPP product name to hold a closing parenthesis followed by at least one
        // character: for "(A) SMA 1" split gives ["(A", " SMA 1"] and substring(1) yields "SMA 1".
        // A name without ")" leaves split with a single element, so index 1 throws.
        Iterator htIterator=productHtable.entrySet().iterator();
        Map.Entry entry;
        while(htIterator.hasNext()) {
            entry = (Map.Entry) htIterator.next();
            // the school name is the text after the first closing parenthesis
            String productName = ((String) entry.getValue()).split("\\)")[1].substring(1);
            namaSekolah.add(productName);
        }

        // Several products can belong to one school, so the set collapses repeated names before
        // the school options are made.
        HashSet<String> namaSekolahNoDouble=new HashSet<>(namaSekolah);
        for (String item:namaSekolahNoDouble){
            ProdukListEntity schoolItem=new ProdukListEntity("empty",item);
            this.schoolList.add(schoolItem);
        }

        this.schoolNameInput=findViewById(R.ViewIds.input_school_name);
        this.schoolNameInput.setOnClickListener(this);

        this.productCodeInput=findViewById(R.ViewIds.input_product_code);
        this.productCodeInput.setOnClickListener(this);

        this.customerIdInput=findViewById(R.ViewIds.input_idpel);

        findViewById(R.ViewIds.transaction_import_idpel).setOnClickListener(this);

        // Only an empty value or the exact string "0" counts as no balance; in that case the
        // insufficient-balance notice shows and the inquiry button is hidden.
        String ismallBalance = Var.toString(new AppSession(this)
                .retrieve("prop:app:balance"),"");

        if (ismallBalance.equals("0") || ismallBalance.isEmpty()){
            this.balance_insufficient_container.setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
        }else{
            this.balance_insufficient_container.setVisibility(View.GONE);
            findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
        }

        // The button starts disabled whatever the balance branch did, and stays so until the text
        // watchers see all three inputs filled.
        disableInquiryButton();

        // Each of the three watchers re-checks the other two inputs, so the button is enabled only
        // when customer ID, school and product all hold text, and any input becoming empty
        // disables it again.
        this.customerIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (getCustomerIdInput(SppActivity.this).getText().toString().isEmpty()){
                    requestDisableInquiry(SppActivity.this);
                }else{
                    if (!getSchoolNameInput(SppActivity.this).getText().toString().isEmpty() && !getProductCodeInput(SppActivity.this).getText().toString().isEmpty()){
                        requestEnableInquiry(SppActivity.this);
                    }else{
                        requestDisableInquiry(SppActivity.this);
                    }
                }
            }
        });

        schoolNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (getSchoolNameInput(SppActivity.this).getText().toString().isEmpty()){
                    requestDisableInquiry(SppActivity.this);
                }else{
                    if (!getCustomerIdInput(SppActivity.this).getText().toString().isEmpty() && !getProductCodeInput(SppActivity.this).getText().toString().isEmpty()){
                        requestEnableInquiry(SppActivity.this);
                    }else{
                        requestDisableInquiry(SppActivity.this);
                    }
                }
            }
        });

        productCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (getProductCodeInput(SppActivity.this).getText().toString().isEmpty()){
                    requestDisableInquiry(SppActivity.this);
                }else{
                    if (!getCustomerIdInput(SppActivity.this).getText().toString().isEmpty() && !getSchoolNameInput(SppActivity.this).getText().toString().isEmpty()){
                        requestEnableInquiry(SppActivity.this);
                    }else{
                        requestDisableInquiry(SppActivity.this);
                    }
                }
            }
        });


        // The title is read from the extra named "tittle" and is applied only when a toolbar
        // exists and the extra is present.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            String pageTitle = extras.getString("tittle");
            if(getToolbar() != null && pageTitle != null){
                getSupportActionBar().setTitle(pageTitle);
            }


        }



    }

    @Override
    public void onOptionChoosen(OptionListFragment optionListFragment, int requestCode, ProdukListEntity item) {
        String code = item.getCode();
        // 25646 is the request code that ShowProductOptionTask passes to its dialog, so this
        // branch handles the product pick: the code goes into the input's tag and the name is
        // shown, then the product logo image is updated.
        if(requestCode==25646) {
            WidgetHelper.setProductIdTag(this.productCodeInput, code, item.getName());
            ImageView ffl = (ImageView)findViewById(R.ViewIds.ffl_product_code);
            WidgetHelper.setProductIdDrawable(ffl, item);
        }else if(requestCode==SUBSCRIBER_ID_REQUEST_CODE || requestCode==PICK_CONTACT_REQUEST_CODE) {
                // Contact and history picks store the raw code in the tag while the input shows
                // the code formatted with "-" separators by Locales.formatCreditCard.
                String customerId = Locales.formatCreditCard(code, "-");
                WidgetHelper.setProductIdTag(this.customerIdInput, code, customerId);
        }else if (requestCode==SCHOOL_OPTION_REQUEST_CODE){
            WidgetHelper.setProductIdTag(this.schoolNameInput, code, item.getName());
            ImageView ffl = (ImageView)findViewById(R.ViewIds.ffl_product_code);
            WidgetHelper.setProductIdDrawable(ffl, item);
            this.selectedSchoolName=item.getName();
            // The product list is rebuilt on every school pick. A product matches if the school
            // name taken from its name equals the picked one. The shown name then has the school name and all
            // parentheses removed, so "(A) SMA 1" under "SMA 1" is shown as "A ".
            this.filteredProductList.clear();
            Iterator productIterator = this.productList.iterator();
            while(productIterator.hasNext()){
                ProdukListEntity productItem = (ProdukListEntity)productIterator.next();
                if (productItem.getName().split("\\)")[1].substring(1).equals(selectedSchoolName)){
                    // The copy is given only the code and the reduced name; setSubname and
                    // setDrawable_res are not called on it.
                    ProdukListEntity FilteredProdukItem = new ProdukListEntity(productItem.getCode(),productItem.getName());
                    FilteredProdukItem.setName(productItem.getName().replace(this.selectedSchoolName,"").replaceAll("\\(","").replaceAll("\\)",""));
                    this.filteredProductList.add(FilteredProdukItem);
                }
            }
            // run() is called directly, so the product dialog opens right after the school pick
            // within the same call.
            ShowProductOptionTask showProductOptionTask = new ShowProductOptionTask();
            showProductOptionTask.run();
        }
    }

    @Override
    public String getProductName() {
        // Returns the displayed product text, whereas getSelectedProductCode returns the code kept
        // in the input's tag.
        return productCodeInput.getText().toString();
    }

    @Override
    public String getSelectedProductCode() {
        return WidgetHelper.getProductIdTag(productCodeInput);
    }

    @Override
    public BaseMessage getTransactionMessage(boolean isCheckPrice) {
        // Checks run in order: product code, then customer ID, then inquiry data; the first
        // failure shows an info message and the method returns null.
        String selectedProdCode = getSelectedProductCode();
        String customerID = customerIdInput.getText().toString();
        BaseMessage message=null;

        if(selectedProdCode.isEmpty() ) {
            Affinity.info(this, false, getString(R.string.error_required_field, getString(R.string.rusunawa_label_produk)));
        } else if(customerID.isEmpty() ) {
            Affinity.info(this, false, getString(R.string.error_required_field, getString(R.string.rusun_label_no_pelanggan_spp)));
        } else {
            // isCheckPrice true is the payment step and needs the reff_id and amount stored by a
            // successful inquiry; false is the inquiry step, which needs neither.
            if(!isCheckPrice || ((!inq_reff_id.isEmpty() && !inq_nominal.isEmpty()))) {
                // Merchant ID, PIN and token are read from the app session on every call, so the
                // message always carries the current session values.
                PropertyMessage msg = new PropertyMessage(
                        appSession.retrieve("prop:app:merchantid"),
                        appSession.retrieve("prop:app:merchantpin"),
                        appSession.retrieve("prop:app:token"), getSelectedProductCode());

                // The customer ID is sent twice, in additional-data slot 0 and as the
                // customer_id_1 include.
                msg.setAdditional_dataValue(0,customerID);
                msg.setIncludesValue("customer_id_1", customerID);
                msg.setIncludesValue("product_code", selectedProdCode);
                if(isCheckPrice) {
                    msg.setIsPayment(true);
                    msg.setIncludesValue("reff_id", inq_reff_id);
                    msg.setIncludesValue("amount", inq_nominal);
                    msg.setIncludesValue("admin", inq_nominal_admin);

                    // The voucher code is sent under jenis_struk only when one is set.
                    if (getKode_voucher()!=null){
                        msg.setIncludesValue("jenis_struk",getKode_voucher());
                    }

                    // getAddressLocation is invoked before the device log is read, and that log
                    // goes into additional-data slot 109 of payment messages only.
                    Device.getAddressLocation(this);
                    msg.setAdditional_dataValue(109,Device.getLogDevice(this));

                }
                message=msg;
            }else{
                Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
            }
        }

        return message;

    }

    @Override
    public void optionChoosen(OptionListFragment1 optionListFragment, int requestCode, ProdukListEntity item) {

    }

    @Override
    public void optionChoosen1(OptionListFragment2 optionListFragment, int requestCode, ProdukListEntity item) {

    }

    @Override
    public MPMessage onTransactionDone(boolean isCheckPrice, BaseMessage tmsg) {
        // The reset button, hidden by onTransactionPrepare, comes back whether the transaction
        // succeeded or not.
        this.findViewById(R.ViewIds.btn_reset).setVisibility(View.VISIBLE);
        PropertyMessage msg = new PropertyMessage(tmsg);
        // On a successful payment the form is reset; on a successful inquiry its reff_id, amount
        // and admin are kept for the payment step and the import button is hidden. A failed reply
        // changes neither.
        if (msg.isOK()) {
            if (isCheckPrice) {
                resetForm(false);
            } else {
                // Missing includes become empty strings, which getTransactionMessage then treats
                // as no inquiry.
                inq_reff_id = Var.toString(msg.getIncludes().get("reff_id"), "");
                inq_nominal = Var.toString(msg.getIncludes().get("amount"), "");
                inq_nominal_admin = Var.toString(msg.getIncludes().get("admin"), "");
                findViewById(R.ViewIds.transaction_import_idpel).setVisibility(View.GONE);
            }
        }
        return msg;
    }

    @Override
    public void resetForm(boolean isFullReset) {
        // Clears the inquiry state that payment depends on and the customer ID tag; the school and
        // product selections are left as they are.
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";
        WidgetHelper.removeProductIdTag(this.customerIdInput);
        findViewById(R.ViewIds.btn_inquiry).setVisibility(View.VISIBLE);
        findViewById(R.ViewIds.transaction_import_idpel).setVisibility(View.VISIBLE);
    }

    @Override
    public void onTransactionPrepare(boolean isCheckPrice) {
        // The reset button is hidden while any transaction runs, and the inquiry button is also
        // hidden for the payment step.
        this.findViewById(R.ViewIds.btn_reset).setVisibility(View.GONE);
        if (isCheckPrice) {
            this.findViewById(R.ViewIds.btn_inquiry).setVisibility(View.GONE);
        }
    }

    /**
     * The gradient background and the enabled flag are changed together, so the button's look
     * always matches whether it can be tapped.
     */
    public final void enableInquiryButton(){
        findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
        findViewById(R.ViewIds.btn_inquiry).setEnabled(true);

    }

    public final void disableInquiryButton(){
        findViewById(R.ViewIds.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
        findViewById(R.ViewIds.btn_inquiry).setEnabled(false);
    }

    /**
     * These static helpers let the text watchers and option tasks reach the activity's buttons,
     * inputs and lists through SppActivity.this.
     */
    public static void requestEnableInquiry(SppActivity sppActivity){
        sppActivity.enableInquiryButton();
    }

    public static void requestDisableInquiry(SppActivity sppActivity){
        sppActivity.disableInquiryButton();
    }

    public static EditText getCustomerIdInput(SppActivity sppActivity){
        return sppActivity.customerIdInput;
    }

    public static EditText getProductCodeInput(SppActivity sppActivity){
        return sppActivity.productCodeInput;
    }

    public static EditText getSchoolNameInput(SppActivity sppActivity){
        return sppActivity.schoolNameInput;
    }

    public static ArrayList getFilteredProductList(SppActivity sppActivity){
        return sppActivity.filteredProductList;
    }

    public static ArrayList getSchoolList(SppActivity sppActivity){
        return sppActivity.schoolList;
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.ViewIds.input_school_name){
            ShowSchoolOptionTask showSchoolOptionTask= new ShowSchoolOptionTask();
            showSchoolOptionTask.run();
        }else if(view.getId()==R.ViewIds.input_product_code){
            // The product dialog shows only the filtered list, which is empty until a school is
            // picked, so the user is asked for the school name first.
            if (Objects.equals(this.selectedSchoolName,"")){
                Affinity.info(this,false,getString(R.string.error_required_field,"nama sekolah"));
            }else{
                ShowProductOptionTask showProductOptionTask= new ShowProductOptionTask();
                showProductOptionTask.run();
            }

        }else if (view.getId()==R.ViewIds.transaction_import_idpel) {
            // Offers two sources for the customer ID, history and contacts; the dialog is kept in
            // transactionIdPelDialog.
            ArrayList<DialogPlusOption> options = new ArrayList<>();

            DialogPlusOption optHistory = new DialogPlusOption(
                    getString(R.string.transaction_option_history),
                    R.drawable.ic_fi_payment_method);
            optHistory.setSubtext(getString(R.string.transaction_option_history_desc));
            options.add(optHistory);

            DialogPlusOption optImport = new DialogPlusOption(
                    getString(R.string.transaction_option_contact),
                    R.drawable.ic_fi_contacts);
            optImport.setSubtext(getString(R.string.transaction_option_contact_desc));
            options.add(optImport);

            transactionIdPelDialog = Affinity.option(
                    this, R.string.transaction_option_title,
                    options,this);
        }else{
            // Views not handled here fall through to TransactionActivity's click handling.
            super.onClick(view);
        }
    }

    /**
     * Opens the school dialog with the schoolList snapshot taken at call time; the pick returns
     * through onOptionChoosen with SCHOOL_OPTION_REQUEST_CODE.
     */
    public class ShowSchoolOptionTask implements Runnable{
        @Override
        public void run() {
            OptionListFragment optionListFragment = new OptionListFragment();
            Bundle optionBundle = optionListFragment.setupDefaultBundle(SCHOOL_OPTION_REQUEST_CODE,"Pilih nama sekolah", getSchoolList(SppActivity.this));
            optionListFragment.setArguments(optionBundle);
            optionListFragment.show(getSupportFragmentManager(), "school_option");
        }
    }

    /**
     * Opens the product dialog with the filtered list and request code 25646, which
     * onOptionChoosen matches to fill the product input.
     */
    public class ShowProductOptionTask implements Runnable{
        @Override
        public void run() {
            OptionListFragment optionListFragment = new OptionListFragment();
            Bundle optionBundle = optionListFragment.setupDefaultBundle(25646,"Pilih produk SPP", getFilteredProductList(SppActivity.this));
            optionListFragment.setArguments(optionBundle);
            optionListFragment.show(getSupportFragmentManager(), "property_option");
        }
    }
}
