/*
 * Runs a subscription-TV bill payment screen on top of TransactionActivity. onCreate builds the
 * product choices from the stored payment product map's "TV BERLANGGANAN" group, attaching logos
 * from productLogoMap and discount labels, then binds the views, loads redeemed vouchers and
 * pre-fills the form from an intent extra. Picking a product in the dialog opened by
 * ProductOptionsRunnable tags the product input and fetches that product's transaction history,
 * which fills the last-transaction carousel and historyList for the history dialog.
 * getTransactionMessage builds a TVMessage for inquiry or payment. onTransactionDone stores the
 * inquiry's reff_id, amount and admin and locks both inputs until resetForm clears them, and the
 * inquiry button is enabled only while both inputs hold text.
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
import com.bm.sc.bebasbayar.message.mp.TVMessage;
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
 * The screen acts as its own voucher adapter callback and as the listener for the history dialog,
 * so dialog and adapter results come back into the methods below.
 */
public class TVActivity extends TransactionActivity implements
        AdapterInvoker<VoucherEntity>, UBPPromoVoucherAdapter.Callback, OptionListFragment3.OnOptionChoosenListener {

    /**
     * Keys are product codes and values are drawable resource ids. onCreate reads this map for
     * each product, and codes without an exact key fall back to their letters-only form.
     */
    public final HashMap productLogoMap = new HashMap<>();
    /**
     * Filled by loadVouchers and passed to the adapter. Its size is also sent as voucher_qty in
     * every transaction message.
     */
    public final ArrayList voucherList = new ArrayList<>();

    /**
     * Shows the product name, while the product code is kept as a tag through WidgetHelper and
     * read back by getSelectedProductCode.
     */
    public EditText productCodeInput;
    public AppCompatAutoCompleteTextView idPelInput;

    public ImageView carouselLogo;
    public TextView carouselPhone, carouselProductName;
    public View carouselMoreBtn;

    public View lastTransactionContainer;
    public View voucherContainer;

    public UBPPromoVoucherAdapter promoVoucherAdapter;
    /**
     * Built once in onCreate and read by ProductOptionsRunnable and by the intent pre-fill loop.
     */
    public ArrayList produkList;
    /**
     * Replaced as a whole each time a history load succeeds. The history dialog shows whatever
     * list this field holds when it opens, which is empty before any product is picked.
     */
    public ArrayList historyList = new ArrayList<>();
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow. The Glide image load in
     * loadLastTransaction is skipped while it is false.
     */
    public boolean attached = false;

    /**
     * The map is filled at construction, so the lookups in onCreate always find it populated.
     */
    public TVActivity() {
        productLogoMap.put("TVBIG", R.drawable.ic_bb_tv_big);
        productLogoMap.put("TVGEN", R.drawable.ic_bb_tv_gen);
        productLogoMap.put("TVINDVS", R.drawable.ic_bb_tv_indvs);
        productLogoMap.put("TVKV", R.drawable.ic_bb_tv_kv);
        productLogoMap.put("TVNEX", R.drawable.ic_bb_tv_nex);
        productLogoMap.put("TVORANGE", R.drawable.ic_bb_tv_orange);
        productLogoMap.put("TVORG", R.drawable.ic_bb_tv_org);
        productLogoMap.put("TVSKYDEL", R.drawable.ic_bb_tv_skydel);
        productLogoMap.put("TVSKYFAM", R.drawable.ic_bb_tv_skyfam);
        productLogoMap.put("TVSKYMAN", R.drawable.ic_bb_tv_skyman);
        productLogoMap.put("TVTLKMV", R.drawable.ic_bb_tv_tlkmv);
        productLogoMap.put("TVTOPAS", R.drawable.ic_bb_tv_topas);

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_tv;
    }

    /**
     * The choice made here returns through onOptionChoosen3 with the same HISTORY_REQUEST_CODE,
     * which copies the entry's customer ID into idPelInput.
     */
    private void showTransactionHistoryOption() {
        OptionListFragment3 optionListFragment3 = new OptionListFragment3();
        optionListFragment3.setArguments(
                optionListFragment3.setupDefaultBundle(
                        HISTORY_REQUEST_CODE,
                        "Riwayat Transaksi",
                        historyList
                )
        );

        optionListFragment3.show(getSupportFragmentManager(),
                "pulsa_history_option");
    }

    /**
     * Requests the customer's billing history for one product with a form-encoded GET to the
     * alternate MP endpoint, unencrypted and with no progress dialog. onOptionChoosen calls it
     * each time a product is picked. The first returned row drives the carousel, and every row
     * goes into historyList.
     */
    private void loadLastTransaction(String productId) {
        MessageComposer messageComposer = new MessageComposer(
                MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        // The user is identified by the merchant id stored in the app session.
        messageComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("id_produk", productId);
        messageComposer.addMessage("is_pulsa", 0);
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("app_id", "SPEEDCASH");
        messageComposer.addMessage("appid", "lorneto");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(this));
        messageComposer.addMessage("version_code", 291);
        messageComposer.addMessage("version_name", "2.0.6");
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long downloadedBytes, long totalBytes, boolean downloadComplete) {

            }

            @Override
            public void afterProcess(BaseMessage receivedMessage) {
                APIMessageWrapper message = new APIMessageWrapper(receivedMessage);
                ArrayList<ProdukListEntity> arrayList = new ArrayList<>();

                // A failed response hides the carousel but leaves historyList as it was.
                if (message.isOK()) {
                    ArrayList<HashMap<String, Object>> rows = message.getData();
                    // When there are no rows, an empty map stands in for the first row, so
                    // id_pelanggan reads as "" and the carousel hides instead of calling get(0) on
                    // an empty list.
                    HashMap<String, Object> row = rows.isEmpty() ? new HashMap<String, Object>() : rows.get(0);
                    String phoneNumber = Var.toString(row.get("id_pelanggan"), "");
                    if (!phoneNumber.isEmpty()) {
                        lastTransactionContainer.setVisibility(View.VISIBLE);
                        carouselMoreBtn.setVisibility(View.VISIBLE);
                        findViewById(R.id.last_transaction_divider).setVisibility(View.VISIBLE);
                        String productName = Var.toString(row.get("produk"), "");
                        String drawableUrl = Var.toString(row.get("image_url"), "");
                        String name = Var.toString(row.get("nama_pelanggan"), "");

                        carouselPhone.setText(phoneNumber);
                        // A name that is empty or the literal text "null" shows only the product
                        // name. For example, name "Budi" with product "TVNEX" shows "Budi -
                        // TVNEX".
                        if (name.isEmpty() || name.equals("null")) {
                            carouselProductName.setText(productName);
                        } else {
                            carouselProductName.setText(name + " - " + productName);
                        }

                        // The logo is loaded only while the window is attached. The hexagon
                        // drawable serves as both placeholder and error image.
                        if (attached) {
                            Glide.with(getApplicationContext())
                                    .load(drawableUrl)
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

                    // Each row becomes one entry, so three rows give a three-entry history with
                    // row 0 also shown in the carousel.
                    for (HashMap<String, Object> rowValue : rows) {
                        ProdukListEntity values = new ProdukListEntity();
                        values.setIdPel1(Var.toString(rowValue.get("id_pelanggan"), ""));
                        values.setProduk(Var.toString(rowValue.get("produk"), ""));
                        values.setTime(Var.toString(rowValue.get("tanggal"), ""));
                        values.setDrawable_url(Var.toString(rowValue.get("image_url"), ""));
                        values.setName(Var.toString(rowValue.get("nama_pelanggan"), ""));
                        arrayList.add(values);
                    }
                    historyList = arrayList;
                } else {
                    lastTransactionContainer.setVisibility(View.GONE);
                    carouselMoreBtn.setVisibility(View.GONE);
                    findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);
                }
            }
        });


        MessageSender sender2 = new MessageSender(this, messageComposer);
        sender2.execute();
    }

    /**
     * Fetches the redeemed vouchers for the TV group from the reward-point API. Unlike
     * loadLastTransaction, the request fields go into a separate BaseMessage that is handed to the
     * sender through setRequestMessage.
     */
    private void loadVouchers() {
        BaseMessage message = new APIMessageWrapper();
        message.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        message.setItem("group", "TV BERLANGGANAN");
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "lorneto");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("uuid", Device.getDeviceUUID(this));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long downloadedBytes, long totalBytes, boolean downloadComplete) {

            }

            @Override
            public void afterProcess(BaseMessage receivedMessage) {
                APIMessageWrapper message = new APIMessageWrapper(receivedMessage);

                if (message.isOK()) {
                    ArrayList<HashMap<String, Object>> rows = message.getData();
                    // Each row is appended to voucherList. The caption, image and numeric fields
                    // fall back to defaults through Var, but type, description, instruction, sk,
                    // redeem_code, kode_voucher and menu_page are cast directly, so they must be
                    // strings or absent.
                    for (HashMap<String, Object> row : rows) {
                        VoucherEntity entity = new VoucherEntity();
                        entity.setCaption(Var.toString(row.get("caption"), ""));
                        entity.setImage(Var.toString(row.get("image"), ""));
                        entity.setType((String) row.get("type"));
                        entity.setPoin(Var.toInt(row.get("point"), 0));
                        entity.setDescription((String) row.get("description"));
                        entity.setInstruction((String) row.get("instruction"));
                        entity.setSk((String) row.get("sk"));
                        entity.setRate(Var.toInt(row.get("rate"), 0));
                        entity.setRateSubmitted(Var.toInt(row.get("rate_submitted"), 0));
                        entity.setProducts((List) row.get("products"));
                        entity.setRated(Var.toInt(row.get("rated"), 0));
                        entity.setCode((String) row.get("redeem_code"));
                        entity.setKode_voucher((String) row.get("kode_voucher"));
                        entity.setMenu_page((String) row.get("menu_page"));
                        voucherList.add(entity);
                    }

                    // The voucher section is shown only when at least one voucher has been
                    // collected.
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
        });

        MessageSender sender = new MessageSender(this, messageComposer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Each style helper calls the single-argument setTextAppearance on API 23 and above and the
     * context-taking form below API 23. form_bold is used for an empty input and
     * input_nominal_bold once text is present.
     */
    private void setIdPelBoldStyle() {
        if (Build.VERSION.SDK_INT >= 23) {
            idPelInput.setTextAppearance(R.style.form_bold);
        } else {
            idPelInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Same switch as setIdPelBoldStyle, applied to the product input.
     */
    private void setProductBoldStyle() {
        if (Build.VERSION.SDK_INT >= 23) {
            productCodeInput.setTextAppearance(R.style.form_bold);
        } else {
            productCodeInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Style for the customer ID input once it holds text.
     */
    private void setIdPelNominalStyle() {
        if (Build.VERSION.SDK_INT >= 23) {
            idPelInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            idPelInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    /**
     * Style for the product input once it holds text.
     */
    private void setProductNominalStyle() {
        if (Build.VERSION.SDK_INT >= 23) {
            productCodeInput.setTextAppearance(R.style.input_nominal_bold);
        } else {
            productCodeInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    @Override
    public String getClassSimpleName() {
        return "tv";
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_ubp_tv_24dp;
    }

    @Override
    public String getProductName() {
        return productCodeInput.getText().toString();
    }

    /**
     * Returns the code stored as a tag on the product input, not its visible text, which is the
     * product name.
     */
    @Override
    public String getSelectedProductCode() {
        return WidgetHelper.getProductIdTag(productCodeInput);
    }

    /**
     * Checks the fields in this order: product code, customer ID, then, in payment mode only, the
     * stored inquiry values. The first failure shows an info message and returns null. For
     * example, payment mode with an empty inq_reff_id gives error_invalid_payment_info and null,
     * even when both inputs are filled.
     */
    @Override
    public BaseMessage getTransactionMessage(boolean paymentMode) {
        final String SELECTED_PRODUCT_CODE = getSelectedProductCode();
        final String TV_ID = idPelInput.getText().toString();

        if (SELECTED_PRODUCT_CODE.isEmpty()) {
            Affinity.info(this, false, getString(R.string.error_required_field,
                    getString(R.string.tv_label_kode_produk)));
        } else if (TV_ID.isEmpty()) {
            Affinity.info(this, false, getString(R.string.error_required_field,
                    getString(R.string.tv_label_id_pelanggan)));
        } else if (paymentMode && (inq_reff_id.isEmpty() || inq_nominal.isEmpty())) {
            Affinity.info(this, false, getString(R.string.error_invalid_payment_info));
        } else {
            TVMessage message = new TVMessage(
                    appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token"),
                    getSelectedProductCode()
            );
            // The customer ID is sent twice, in additional data slot 0 and as the customer_id_1
            // include.
            message.setAdditional_dataValue(0, TV_ID);
            message.setIncludesValue("customer_id_1", TV_ID);
            // With three vouchers loaded this sends "3".
            message.setIncludesValue("voucher_qty", Var.toString(voucherList.size(), ""));
            message.setIncludesValue("voucher_group", Var.toString("TV BERLANGGANAN", ""));

            // Payment reuses reff_id, amount and admin from the last successful inquiry, which
            // onTransactionDone stored.
            if (paymentMode) {
                message.setIsPayment(true);
                message.setIncludesValue("reff_id", inq_reff_id);
                message.setIncludesValue("amount", inq_nominal);
                message.setIncludesValue("admin", inq_nominal_admin);
                message.setIncludesValue("product_code", getSelectedProductCode());
                message.setIncludesValue("productName", getProductName());

                // jenis_struk is added only when a voucher code has been set.
                if (getKode_voucher() != null) {
                    message.setIncludesValue("jenis_struk", getKode_voucher());
                }

                Device.getAddressLocation(this);
                // Device log data goes into additional data slot 109 only for payments.
                message.setAdditional_dataValue(109, Device.getLogDevice(this));
            }

            return message;
        }

        return null;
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
    public boolean overridePaymentActivity() {
        return true;
    }

    /**
     * The reset button is shown again after every response. On success, a production (payment)
     * call clears the form. An inquiry instead stores reff_id, amount and admin and makes both
     * inputs read-only, so the customer ID and product cannot change between inquiry and payment.
     */
    @Override
    public MPMessage onTransactionDone(boolean is_prod, BaseMessage message) {
        findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);

        TVMessage mpMessage = new TVMessage(message);
        if (mpMessage.isOK()) {
            if (is_prod)
                resetForm(false);
            else {
                inq_reff_id = Var.toString(mpMessage.getIncludes().get("reff_id"), "");
                inq_nominal = Var.toString(mpMessage.getIncludes().get("amount"), "");
                inq_nominal_admin = Var.toString(mpMessage.getIncludes().get("admin"), "");

                WidgetHelper.setReadonly(idPelInput, true, true);
                WidgetHelper.setReadonly(productCodeInput, true, false);
                findViewById(R.id.transaction_import_idpel).setVisibility(View.GONE);
            }
        }

        return mpMessage;
    }

    /**
     * Hides reset while a request runs, and for payments also hides the inquiry button. resetForm
     * shows the inquiry button again.
     */
    @Override
    public void onTransactionPrepare(boolean is_prod) {
        findViewById(R.id.btn_reset).setVisibility(View.GONE);
        if (is_prod) findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
    }

    /**
     * Clearing the inquiry values means a payment-mode getTransactionMessage fails until a new
     * inquiry succeeds. The inputs are made editable again and the import button reappears.
     */
    @Override
    public void resetForm(boolean resetTab) {
        inq_reff_id = "";
        inq_nominal = "";
        inq_nominal_admin = "";

        WidgetHelper.removeProductIdTag(idPelInput);
        WidgetHelper.setReadonly(idPelInput, false, true);
        WidgetHelper.setReadonly(productCodeInput, false, false);

        findViewById(R.id.btn_inquiry).setVisibility(View.VISIBLE);
        findViewById(R.id.transaction_import_idpel).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    /**
     * Stores the copied code in the inherited kodeVoucher field. The position is not used.
     */
    @Override
    public void onCopyVoucherCode(int position, String code) {
        kodeVoucher = code;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:tv";
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    /**
     * Tapping the product input opens the product dialog, the more button opens the history
     * dialog, and tapping the carousel copies its number into the customer ID input. Every other
     * view goes to the parent handler.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.input_product_code) {
            new ProductOptionsRunnable().run();
        }
        else if(v.getId() == R.id.carousel_more_btn) {
            showTransactionHistoryOption();
        }
        else if(v.getId() == R.id.last_transaction_container){
            String prefTxt = carouselPhone.getText().toString();
            // Tags the customer ID input with the current product code and shows the carousel's
            // number as its text.
            WidgetHelper.setProductIdTag(idPelInput, getSelectedProductCode(), prefTxt);
        }
        else {
            super.onClick(v);
        }
    }

    /**
     * Handles picks from the subscriber-ID or contact dialogs by putting the chosen code into the
     * customer ID input. The inherited dialog is dismissed for any request code.
     */
    @Override
    public void optionChoosen(OptionListFragment1 dialogFragment, int dialogFragmentId, ProdukListEntity entity) {
        String value = entity.getCode();

        if (dialogFragmentId == SUBSCRIBER_ID_REQUEST_CODE || dialogFragmentId == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelInput, value, value);
        }
        dialog.dismiss();
    }

    /**
     * Handles a history pick from OptionListFragment2 in the same way, using the entity's code
     * rather than idPel1.
     */
    @Override
    public void optionChoosen1(OptionListFragment2 dialogFragment, int dialogFragmentId, ProdukListEntity entity) {
        String value = entity.getCode();

        if (dialogFragmentId == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelInput, value, value);
        }

        dialog.dismiss();
    }

    /**
     * 25646 is the request code that ProductOptionsRunnable opens the product dialog with. A
     * product pick tags the product input, sets up autocomplete for the new code, shows its logo
     * and loads its history.
     */
    @Override
    public void onOptionChoosen(OptionListFragment dialogFragment, int dialogFragmentId, ProdukListEntity entity) {
        String value = entity.getCode();

        if (dialogFragmentId == 25646) {
            WidgetHelper.setProductIdTag(productCodeInput, value, entity.getName());
            WidgetHelper.setAutoComplete(idPelInput, this, appSession, getSelectedProductCode(), 3, null);
            WidgetHelper.setProductIdDrawable((ImageView) findViewById(R.id.ffl_product_code), entity);
            loadLastTransaction(value);
            // Clearing the customer ID fires its TextWatcher, which disables the inquiry button
            // until an ID is entered for the new product.
            idPelInput.setText("");

        } else if (dialogFragmentId == SUBSCRIBER_ID_REQUEST_CODE || dialogFragmentId == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelInput, value, value);
        }
    }

    /**
     * History entries carry the customer ID in idPel1, and that value becomes both the tag and the
     * text of the customer ID input.
     */
    @Override
    public void onOptionChoosen3(OptionListFragment3 dialogFragment, int dialogFragmentId, ProdukListEntity entity) {
        String value = entity.getIdPel1();

        if (dialogFragmentId == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(idPelInput, value, value);
        }
    }

    /**
     * Voucher selections from the adapter are not acted on here.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, VoucherEntity entity, int position) {

    }

    /**
     * The flag is set before the parent call so Glide loads are allowed from this point.
     */
    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    /**
     * The product list must be built before the views are bound, because the intent pre-fill below
     * searches produkList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        produkList = new ArrayList<>();
        HashMap discountGroup;
        // Discounts come as JSON from the data session. Malformed JSON gives an empty map, so no
        // product shows a discount.
        try {
            discountGroup = Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:discount:group:map")));
        } catch (JSONException e) {
            discountGroup = new HashMap();
        }

        AppSession session = new AppSession(TVActivity.this);
        String balance = Var.toString(session.retrieve("prop:app:balance"), "");

        // A balance stored as "0" or an empty value shows the insufficient-balance notice and
        // hides the transaction buttons. Any other string, such as "0.00", keeps the buttons
        // visible.
        if (balance.equals("0") || balance.isEmpty()) {
            balance_insufficient_container.setVisibility(View.VISIBLE);
            findViewById(R.id.buttons_container).setVisibility(View.GONE);
        } else {
            balance_insufficient_container.setVisibility(View.GONE);
            findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
        }

        // Only the "TV BERLANGGANAN" group of the parsed payment products is listed. A missing
        // group gives whatever Var.toHashMap returns for null.
        HashMap produkGroup = MessageParser.parseProduk(dataSession.retrieve("prop:temp:payment"));
        Object tvProdukGroup = produkGroup.get("TV BERLANGGANAN");

        for (Object entry : Var.toHashMap(tvProdukGroup).entrySet()) {
            // The logo is looked up by exact code first. If there is no entry, the code is retried
            // with every non-letter removed, so a code like "TVBIG2" would use "TVBIG"'s logo. The
            // main TV logo is used otherwise.
            int drawable = Var.toInt(this.productLogoMap.get(((Map.Entry) entry).getKey()), getMainProductLogoResId());
            if (((Integer) productLogoMap.get(((Map.Entry) entry).getKey())) == null) {
                // fall back to the logo of the product code without digits
                drawable = Var.toInt(productLogoMap.get(((String) ((Map.Entry) entry).getKey()).replaceAll("[^a-zA-Z]", "")), getMainProductLogoResId());
            }

            ProdukListEntity entry2 = new ProdukListEntity(((String) ((Map.Entry) entry).getKey()), ((String) ((Map.Entry) entry).getValue()));
            // The discount label is shown only when its digits are neither empty nor "0". For
            // example, "Rp 500" reduces to "500" and shows "Diskon : Rp 500", while "0%" reduces
            // to "0" and shows nothing.
            if (!Var.toString(discountGroup.get(((Map.Entry) entry).getKey()), "").isEmpty()) {
                String discount = Var.toString(discountGroup.get(((Map.Entry) entry).getKey()), "").replaceAll("[^0-9]", "");
                if (!discount.equals("0") && !discount.equals("")) {
                    entry2.setSubname("Diskon : " + Var.toString(discountGroup.get(((Map.Entry) entry).getKey()), ""));
                }
            }
            entry2.setDrawable_resid(drawable);
            produkList.add(entry2);
        }

        productCodeInput = findViewById(R.id.input_product_code);
        productCodeInput.setOnClickListener(this);
        idPelInput = findViewById(R.id.input_idpel);
        voucherContainer = findViewById(R.id.voucher_container);
        lastTransactionContainer = findViewById(R.id.last_transaction_container);
        lastTransactionContainer.setOnClickListener(this);
        carouselMoreBtn = findViewById(R.id.carousel_more_btn);
        carouselMoreBtn.setOnClickListener(this);
        carouselLogo = findViewById(R.id.carousel_logo);
        carouselPhone = findViewById(R.id.carousel_phone);
        carouselProductName = findViewById(R.id.carousel_nama_produk);
        // The divider stays hidden until a history response with a customer ID shows it.
        findViewById(R.id.last_transaction_divider).setVisibility(View.GONE);

        RecyclerView rv = findViewById(R.id.tv_voucher_promo_rv);
        promoVoucherAdapter = new UBPPromoVoucherAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(promoVoucherAdapter);
        promoVoucherAdapter.setCallback(this);
        // The voucher section starts hidden, and loadVouchers shows it only when vouchers arrive.
        voucherContainer.setVisibility(View.GONE);
        loadVouchers();

        WebView wvTransactionContent = findViewById(R.id.wv_content_tv);
        View docWV = findViewById(R.id.divider_wv_content);
        WidgetHelper.setUBPWebView(wvTransactionContent, docWV, "TV", appSession, this);

        // A SelfNumberEntity passed in the intent pre-fills the customer ID and, when its product
        // id matches a product code, the product input's name and tag.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            SelfNumberEntity selectedEntity = (SelfNumberEntity) bundle.getParcelable("self_number_entity");
            if (selectedEntity != null) {
                idPelInput.setText(selectedEntity.getIdPel());

                for (int i = 0; i < produkList.size(); i++) {
                    if (selectedEntity.getIdProduk().equals(((ProdukListEntity) produkList.get(i)).getCode())) {
                        productCodeInput.setText(((ProdukListEntity) produkList.get(i)).getName());
                        WidgetHelper.setProductIdTag(productCodeInput, ((ProdukListEntity) produkList.get(i)).getCode(), ((ProdukListEntity) produkList.get(i)).getCode());
                        productCodeInput.setText(((ProdukListEntity) produkList.get(i)).getName());
                    }
                }
            }
        }

        // ubp setup
        if (bundle != null) {
            // An optional "tittle" extra replaces the toolbar title when a toolbar exists.
            String fromTittle = bundle.getString("tittle");
            if (getToolbar() != null && fromTittle != null) {
                Objects.requireNonNull(getSupportActionBar()).setTitle(fromTittle);
            }
        }

        // The inquiry button starts disabled, and only the two TextWatchers below enable it again.
        findViewById(R.id.btn_inquiry).setEnabled(false);
        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
        idPelInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable searchIdPel) {
                // The two watchers mirror each other. Each disables the button when its own field
                // is empty and enables it when both fields hold text.
                if (idPelInput.getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else {
                    if (!productCodeInput.getText().toString().isEmpty()) {
                        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.id.btn_inquiry).setEnabled(true);
                    }
                }

                // An empty field uses the bold hint-style appearance, and any text switches to the
                // nominal style.
                if (searchIdPel.length() == 0) {
                    setIdPelBoldStyle();
                } else if (searchIdPel.length() > 0) {
                    setIdPelNominalStyle();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence searchIdPel, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence searchIdPel, int start, int before, int count) {
            }
        });
        productCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable searchProdCode) {
                // Same rule as the customer ID watcher, with the roles of the two inputs swapped.
                if (productCodeInput.getText().toString().isEmpty()) {
                    findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    findViewById(R.id.btn_inquiry).setEnabled(false);
                } else {
                    if (!idPelInput.getText().toString().isEmpty()) {
                        findViewById(R.id.btn_inquiry).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                        findViewById(R.id.btn_inquiry).setEnabled(true);
                    }

                }

                if (searchProdCode.length() == 0) {
                    setProductBoldStyle();
                } else if (searchProdCode.length() > 0) {
                    setProductNominalStyle();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence searchProdCode, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence searchProdCode, int start, int before, int count) {
            }
        });
    }

    /**
     * The shared main menu is inflated with its favourite and search items hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.menu_item_set_favorit).setVisible(false);
        menu.findItem(R.id.menu_item_search).setVisible(false);
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before the parent call so later history responses skip the Glide load.
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * After the showcase ends, the product dialog opens on its own after a 500 ms delay on the
     * current thread's Handler.
     */
    @Override
    public void onShowcaseFinished() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Handler().post(new ProductOptionsRunnable());
            }
        }, 500);
    }

    /**
     * Opens the product dialog with request code 25646 and produkList. The choice comes back
     * through onOptionChoosen.
     */
    public class ProductOptionsRunnable implements Runnable {
        @Override
        public void run() {
            OptionListFragment optionListFragment = new OptionListFragment();
            optionListFragment.setArguments(optionListFragment.setupDefaultBundle(
                    25646,
                    "Pilih produk TV Kabel",
                    produkList,
                    Boolean.valueOf(true)
            ));

            optionListFragment.show(getSupportFragmentManager(),
                    "tv_option");
        }
    }
}
