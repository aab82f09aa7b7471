/*
 * Shows a bill inquiry before payment: a product header, an info list, a collapsible payment
 * breakdown, discount and voucher sections, the user's balance and a pay button. State arrives in
 * a Bundle built by getInquiryBundle, or in the saved instance state. restoreState copies it into
 * fields, then onCreate runs the bind and setup methods in a fixed order, ending with
 * updatePayState, which needs the views found by bindBalance and bindPayButton. A voucher picked
 * in OptionVoucherListActivity comes back through onActivityResult into applyDiscount, which
 * rewrites a copy of the breakdown and the pay amount. Balance changes arrive as EventBus messages
 * and through the app session, and paying returns RESULT_OK to the caller with any chosen voucher.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ReportBodyEntity;
import com.bm.sc.bebasbayar.adapter.entity.ReportHeadEntity;
import com.bm.sc.bebasbayar.adapter.list.ReportTransactionAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryActivity extends BaseActivity implements AdapterInvoker<ReportBodyEntity> {

    /**
     * Bundle keys shared by getInquiryBundle, restoreState and onSaveInstanceState. KEY_NOMINAL is
     * only written on save; restoreState rebuilds totalPrice from the header instead.
     */
    public static final String KEY_PRODUCT_DESC  = "key:product:desc";
    public static final String KEY_PRODUCT_CODE  = "key:product:id";
    public static final String KEY_DETAIL_CUSTOMER = "key:product:customer";
    public static final String KEY_DETAIL_INVOICE = "key:product:logo";
    public static final String KEY_VOUCHER_QTY  = "key:voucher:qty";
    public static final String KEY_VOUCHER_GROUP  = "key:voucher:group";
    public static final String KEY_NOMINAL  = "key:nominal";
    public static final String KEY_DISCOUNT = "key:discount";
    public static final String KEY_BALANCE = "key:balance";

    /**
     * Packs the arguments under the KEY_ constants for restoreState to read. No voucher code or
     * nominal is included, so a fresh screen starts with voucherCode null and voucherNominal 0,
     * which is Bundle.getDouble's default for a missing key. discount is unboxed by putDouble, so
     * it must not be null.
     */
    public static Bundle getInquiryBundle(ReportHeadEntity reportHeadEntity, ArrayList<ReportBodyEntity> customer, ArrayList<ReportBodyEntity> invoice,
                                          String voucherQty, Double discount, double balance, String idProduct, String group) {
        Bundle data = new Bundle();
        data.putParcelable(KEY_PRODUCT_DESC, reportHeadEntity);
        data.putParcelableArrayList(KEY_DETAIL_CUSTOMER, customer);
        data.putParcelableArrayList(KEY_DETAIL_INVOICE, invoice);
        data.putString(KEY_VOUCHER_QTY, voucherQty);
        data.putDouble(KEY_DISCOUNT, discount);
        data.putDouble(KEY_BALANCE, balance);
        data.putString(KEY_PRODUCT_CODE, idProduct);
        data.putString(KEY_VOUCHER_GROUP, group);
        return data;
    }

    public ReportHeadEntity reportHead;
    /**
     * Both lists hold ReportBodyEntity items. applyDiscount works on copies and never reassigns
     * paymentList, so rebuilding from it always gives the undiscounted breakdown.
     */
    public ArrayList infoList;
    public ArrayList paymentList;
    public String voucherQty;
    public double balance;
    public String productId;
    public String voucherGroup;

    public RequestManager glideManager;

    public ReportTransactionAdapter paymentAdapter;

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_inquiry;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * totalPrice comes from the header's inquiry total and stays 0 when no header is present. The
     * voucher entries use literal keys that only onSaveInstanceState writes.
     */
    public final void restoreState(Bundle bundle) {
        reportHead = bundle.getParcelable(KEY_PRODUCT_DESC);
        infoList = bundle.getParcelableArrayList(KEY_DETAIL_CUSTOMER);
        paymentList = bundle.getParcelableArrayList(KEY_DETAIL_INVOICE);
        voucherQty = bundle.getString(KEY_VOUCHER_QTY);
        discount = bundle.getDouble(KEY_DISCOUNT);
        balance = bundle.getDouble(KEY_BALANCE);
        if (reportHead != null) {
            totalPrice = reportHead.getInqTotalValue();
        }
        productId = bundle.getString(KEY_PRODUCT_CODE);
        voucherGroup = bundle.getString(KEY_VOUCHER_GROUP);
        voucherCode = bundle.getString("key:voucher:code");
        voucherNominal = bundle.getDouble("key:voucher:nominal");
    }

    /**
     * Requires reportHead to be set. The transfer icon is shown while the image loads and if
     * loading fails.
     */
    public final void bindProductHeader() {
        ImageView imageView = (ImageView) findViewById(R.id.logo_product);
        TextView title = (TextView) findViewById(R.id.tv_header_product);
        TextView desc = (TextView) findViewById(R.id.tv_header_product_desc);

        glideManager
                .load(reportHead.getProductImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_bb_transfer_id)
                        .override(imageView.getWidth(), imageView.getHeight())
                        .error(R.drawable.ic_bb_transfer_id)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(imageView);

        title.setText(reportHead.getProductBilling());
        desc.setText(reportHead.getProductName());
    }

    /**
     * Replacement text used by bindDiscount to strip minus signs from the header's discount text.
     */
    public final String emptyText = "";

    public View discountGroup;

    /**
     * The group is hidden first, so a header without a discount leaves it hidden. Because
     * refreshSections calls this again, that reset also undoes the group that applyDiscount made
     * visible.
     */
    public final void bindDiscount() {
        discountGroup = findViewById(R.id.group_discount);
        discountGroup.setVisibility(View.GONE);
        if (reportHead.isInqDiscountExist()) {
            discountGroup.setVisibility(View.VISIBLE);
            discountLabel = (TextView) findViewById(R.id.discount_label);
            String voucherLabel = "Mantap, kamu dapat diskon ".concat(reportHead.getInqDiscount().replace("-", emptyText));
            discountLabel.setText(voucherLabel);
        }
    }

    /**
     * The voucher labels are reset to the unclaimed prompts on every call, which replaces the code
     * and amount texts set by applyDiscount when refreshSections runs. voucherQty must not be
     * null, because equals is called on it.
     */
    public final void restoreStateSectionsPlaceholder() {
        View voucherSection = findViewById(R.id.group_voucher);
        voucherSection.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.voucher_label)).setText("Gunakan Vouchermu");
        ((TextView) findViewById(R.id.voucher_label_accepted)).setText("Klaim yuk!");
        // The voucher section is only offered when vouchers are available
        if (!voucherQty.equals("0") && !voucherQty.equals("")) {
            voucherChevron = (ImageView) findViewById(R.id.voucher_chevron);
            voucherChevron.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_chevron_right_24));
            voucherSection.setVisibility(View.VISIBLE);
            findViewById(R.id.voucher_container).setOnClickListener(this::openVoucherList);
        }
    }

    /**
     * applyDiscount installs this on the voucher container. Clearing the code and nominal before
     * refreshSections makes bindPayButton skip applyDiscount, and the breakdown is rebuilt from
     * the untouched paymentList, so the totals return to their undiscounted values.
     */
    public final void onVoucherClicked(View v) {
        voucherCode = null;
        voucherNominal = 0;
        refreshSections();
    }

    /**
     * The info list is bound once in onCreate and is not touched by vouchers or balance updates.
     */
    public final void setupInfoList() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_detail_info);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        BaseAdapter adapter = new ReportTransactionAdapter(this);
        ((ReportTransactionAdapter) adapter).updateList(infoList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * totalPrice is the inquiry total before any reduction. updatePayState treats totalPrice minus
     * discount minus voucherNominal as the amount that must be covered by the balance.
     */
    public double voucherNominal;
    public double discount;
    public double totalPrice = 0;

    /**
     * Each call creates a fresh adapter fed from the original paymentList and replaces
     * paymentAdapter, which applyDiscount later updates. The title and the arrow share one
     * listener that toggles the list.
     */
    public final void setupPaymentList() {
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_detail_payment);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);

        paymentAdapter = new ReportTransactionAdapter(this);

        paymentAdapter.updateList(paymentList);
        rv.setAdapter(paymentAdapter);

        ImageView ivArrow = (ImageView) findViewById(R.id.arrow_up_first);
        TextView title = (TextView) findViewById(R.id.tv_rincian_label);

        View.OnClickListener toggleClick =  (v -> toggleDetails(rv, ivArrow, v));

        title.setOnClickListener(toggleClick);
        ivArrow.setOnClickListener(toggleClick);
    }

    /**
     * The list's current visibility is the only state: the arrow points down when the list is
     * collapsed and up when it is shown.
     */
    public static void toggleDetails(RecyclerView rv, ImageView arrow, View v) {
        if (rv.getVisibility() == View.VISIBLE) {
            rv.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
        } else {
            rv.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
        }
    }

    /**
     * Each element must be a ReportBodyEntity or the cast throws ClassCastException. The result
     * holds new entity objects, so setValue calls in applyDiscount never reach the items in
     * paymentList.
     */
    public static List copyEntities(List paymentList) {
        List paymentData = new ArrayList<>(paymentList.size());
        for (Object object : paymentList) {
            ReportBodyEntity paymentEntity = (ReportBodyEntity) object;
            paymentData.add(new ReportBodyEntity(paymentEntity));
        }
        return paymentData;
    }

    public TextView discountLabel;
    public ImageView voucherChevron;

    public View payButton;
    public AppCompatButton depositButton;
    public TextView balanceLabel;
    public TextView payNominalView;
    public TextView payLabelView;
    public ImageView payImage;

    /**
     * Resets the button to its enabled look, showing the header's total text. If a voucher is
     * held, for example after a restore or in onResume, it is reapplied so the amount and
     * breakdown reflect it. applyDiscount always starts from fresh copies, so repeated calls do
     * not stack the reduction.
     */
    public final void bindPayButton() {
        payButton = findViewById(R.id.btn_pay);
        payButton.setBackgroundResource(R.drawable.button_rounded25dp_gradient);
        payNominalView = findViewById(R.id.btn_pay_nominal);
        payNominalView.setText(reportHead.getInqTotal());
        payNominalView.setTextColor(getResources().getColor(R.color.white));

        payLabelView = findViewById(R.id.btn_pay_label);
        payLabelView.setTextColor(getResources().getColor(R.color.white));

        payImage = (ImageView) findViewById(R.id.btn_pay_img);
        payImage.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

        payButton.setOnClickListener(this::onPayClicked);
        if (voucherCode != null && !voucherCode.isEmpty()) {
            applyDiscount(voucherCode, voucherNominal);
        }
    }

    /**
     * Finishes with RESULT_OK and is_idpel_saved set. The voucher extras are added only when a
     * non-empty code is held.
     */
    public final void onPayClicked(View v) {
        Intent intent = new Intent();
        intent.putExtra("is_idpel_saved", true);
        if (voucherCode != null && !voucherCode.isEmpty() ) {

            intent.putExtra("kode_voucher", voucherCode);
            intent.putExtra("nominal_voucher", voucherNominal);
        }

        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Sent to the voucher list as the "requestCode" extra; onActivityResult compares the returned
     * result code against it.
     */
    private final int INTENT_CODE_OPTION_VOUCHER = 12991;

    /**
     * harga carries totalPrice, the amount before the discount and voucher are taken off.
     */
    public final void openVoucherList(View v) {
        Bundle data = new Bundle();
        data.putString("idProduk", productId);
        data.putString("group", voucherGroup);
        data.putDouble("harga", totalPrice);
        data.putInt("requestCode", INTENT_CODE_OPTION_VOUCHER);
        Affinity.listen(this, OptionVoucherListActivity.class, 0, data);
    }

    /**
     * Gives the same result as onPayClicked. updatePayState installs it whenever the balance
     * covers the payable amount.
     */
    public final void onConfirmClicked(View v) {
        Intent intent = new Intent();
        intent.putExtra("is_idpel_saved", true);
        if (voucherCode != null && !voucherCode.isEmpty() ) {

            intent.putExtra("kode_voucher", voucherCode);
            intent.putExtra("nominal_voucher", voucherNominal);
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The enabled state is restored first, so a disabled look left by an earlier call does not
     * stick once the balance rises. Example: totalPrice 50000, discount 2000 and voucherNominal
     * 5000 need 43000. A balance of 40000 shows the deposit button and turns the pay button gray
     * with no listener, while 43000 keeps it enabled.
     */
    public final void updatePayState() {
        depositButton.setVisibility(View.GONE);
        balanceLabel.setTextColor(getResources().getColor(R.color.black_));


        payButton.setOnClickListener(this::onConfirmClicked);
        payButton.setBackgroundResource(R.drawable.button_rounded25dp_gradient);
        payNominalView.setTextColor(getResources().getColor(R.color.white));
        payLabelView.setTextColor(getResources().getColor(R.color.white));
        payImage.setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_IN);

        // Not enough balance: offer a deposit and disable paying
        if (balance < (totalPrice - (voucherNominal + discount))) {
            depositButton.setVisibility(View.VISIBLE);
            depositButton.setOnClickListener(this::openDeposit);
            balanceLabel.setTextColor(getResources().getColor(R.color.red));
            payButton.setOnClickListener(null);
            payButton.setBackgroundResource(R.drawable.button_rounded25dp_gray);
            payNominalView.setTextColor(getResources().getColor(R.color.Gray));
            payLabelView.setTextColor(getResources().getColor(R.color.Gray));
            payImage.setColorFilter(
                    ContextCompat.getColor(this, R.color.Gray),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Finishes without setResult, so the caller receives the default RESULT_CANCELED.
     */
    public final void openDeposit(View v) {
        Affinity.launch(this, DepositActivity.class);
        finish();
    }

    /**
     * Must run before updatePayState, which uses depositButton and balanceLabel. The balance is
     * shown as money with no fraction.
     */
    public final void bindBalance() {
        depositButton = findViewById(R.id.btn_deposit);
        depositButton.setVisibility(View.GONE);

        String balanceString = Var.toString(balance, "0");
        balanceString = Locales.moneyNoFraction(balanceString);
        balanceLabel = (TextView) findViewById(R.id.balance_nominal);
        balanceLabel.setText(balanceString);
        balanceLabel.setTextColor(getResources().getColor(R.color.black_));
    }

    /**
     * Null or empty means no voucher; bindPayButton, onPayClicked and onConfirmClicked all check
     * both cases.
     */
    public String voucherCode;

    /**
     * Recomputes the breakdown from copies of paymentList and the header. The shown discount is
     * discount plus voucherNominal. The last row is treated as the total, so paymentList must not
     * be empty.
     */
    public final void applyDiscount(String voucherCode, double voucherNominal) {
        double discountTotal = (discount + voucherNominal);
        List paymentData = copyEntities(paymentList);
        ReportHeadEntity reportHead = new ReportHeadEntity(this.reportHead);
        List filteredList = new ArrayList<>(paymentData);
        // Finds the last row whose key is "Diskon", ignoring case; first reports whether one was
        // found, second gives its index.
        Pair<Boolean, Integer> lastFilteredIndex = com.bm.sc.util.common.Var
                .getLastIndexFiltered(filteredList, (object) -> {
                    ReportBodyEntity bodyEntity = (ReportBodyEntity) object;
                    return bodyEntity.getKey().equalsIgnoreCase("Diskon");
                });
        double totalBill = 0;
        // If the breakdown already has a discount row, only the voucher is subtracted from the
        // header total. Example: a total of 50000, discount 2000 and voucher 5000 give a bill of
        // 45000, and the row's value becomes the formatted 7000 with a "-Rp " prefix.
        if (lastFilteredIndex.first) {
            totalBill = (reportHead.getInqTotalValue() - (voucherNominal));
            ReportBodyEntity bodyEntity = (ReportBodyEntity) filteredList.get(lastFilteredIndex.second);
            String discountVal = Locales.money(discountTotal, "#,###,###", "-Rp ");
            bodyEntity.setValue(discountVal);
            paymentData.set (lastFilteredIndex.second, bodyEntity);
        } else {
            totalBill = reportHead.getInqTotalValue() - (discountTotal);
            ReportBodyEntity bodyEntity = new ReportBodyEntity();
            bodyEntity.setKey("Diskon");
            bodyEntity.setKeyColor("blue");
            bodyEntity.setKeyType("normal");
            bodyEntity.setValueColor("blue");
            bodyEntity.setValueType("normal");
            bodyEntity.setSeparator(true);
            String discountVal = Locales.money(discountTotal, "#,###,###", "-Rp ");
            bodyEntity.setValue(discountVal);
            paymentData.add(paymentData.size() - 1, bodyEntity);
        }

        // The pay button text and the adapter receive the new total. paymentList itself is left
        // unchanged.
        ReportBodyEntity total = (ReportBodyEntity) paymentData.get(paymentData.size() - 1);
        String totalBillVal = Locales.money(totalBill, "#,###,###", "Rp ");
        total.setValue(totalBillVal);
        payNominalView.setText(Locales.money(totalBill));
        paymentAdapter.updateList(paymentData);

        discountGroup = findViewById(R.id.group_discount);
        discountGroup.setVisibility(View.VISIBLE);

        discountLabel = (TextView) findViewById(R.id.discount_label);
        String voucherLabel = "Mantap, kamu dapat diskon ".concat(Locales.money(discountTotal));
        discountLabel.setText(voucherLabel);

        TextView voucherLabel2 = (TextView) findViewById(R.id.voucher_label);
        voucherLabel2.setText("Kode vouchermu " + voucherCode);
        TextView voucherLabelAmount = (TextView) findViewById(R.id.voucher_label_accepted);
        voucherLabelAmount.setText("Dapet voucher ".concat(Locales.money(voucherNominal)));
        // The container now removes the voucher, and the chevron shows a close icon to match.
        findViewById(R.id.voucher_container).setOnClickListener(this::onVoucherClicked);
        voucherChevron = (ImageView) findViewById(R.id.voucher_chevron);
        voucherChevron.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close_dialog));

        // The fields are stored last. When bindPayButton calls this method, the arguments are
        // already these same field values.
        this.voucherCode = voucherCode;
        this.voucherNominal = voucherNominal;
    }

    /**
     * Compares keys without regard to case; entity.getKey() must not be null.
     */
    public static boolean isKeyMatch(String key, ReportBodyEntity entity) {
        return entity.getKey().equalsIgnoreCase(key);
    }

    /**
     * The payment list is rebuilt before bindPayButton, so any applyDiscount call updates the new
     * adapter, and updatePayState runs last on the final amounts. bindBalance is not called here;
     * this relies on the views it found earlier.
     */
    public final void refreshSections() {

        setupPaymentList();
        restoreStateSectionsPlaceholder();
        bindDiscount();
        bindPayButton();
        updatePayState();

    }

    /**
     * Only event type 1 is handled; it carries a new balance. The value is stored in the session
     * first, so onResume later reads the same balance, and this runs on the main thread because it
     * updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        if (event.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(event.getBalance(), "0"));
            balance = Var.toDouble(appSession.retrieve("prop:app:balance"), 0d);
            bindBalance();
            bindPayButton();
            updatePayState();
        }

    }

    /**
     * A result whose result code equals INTENT_CODE_OPTION_VOUCHER is taken as a voucher choice,
     * and data must then be non-null. Every other result goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        if (resultCode == INTENT_CODE_OPTION_VOUCHER) {
            voucherCode = data.getStringExtra("kode_voucher");
            voucherNominal  = data.getDoubleExtra("nominal_voucher", 0d);

            applyDiscount(voucherCode, voucherNominal);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Saved state takes priority over the intent extras. The bind methods that follow assume
     * reportHead and voucherQty were restored. bindBalance and bindPayButton must come before
     * updatePayState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        glideManager = Glide.with(this);

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            Bundle data = getIntent().getExtras();
            if (data != null) {
                restoreState(data);
            }
        }

        bindProductHeader();
        setupInfoList();
        setupPaymentList();
        bindDiscount();
        restoreStateSectionsPlaceholder();
        bindBalance();
        bindPayButton();
        updatePayState();
    }

    /**
     * Writes the same keys restoreState reads, plus the current voucher and totalPrice under
     * KEY_NOMINAL.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_PRODUCT_DESC, reportHead);
        outState.putParcelableArrayList(KEY_DETAIL_CUSTOMER, infoList);
        outState.putParcelableArrayList(KEY_DETAIL_INVOICE, paymentList);
        outState.putString(KEY_VOUCHER_QTY, voucherQty);
        outState.putDouble(KEY_DISCOUNT, discount);
        outState.putDouble(KEY_BALANCE, balance);
        outState.putDouble(KEY_NOMINAL, totalPrice);
        outState.putString(KEY_PRODUCT_CODE, productId);
        outState.putString(KEY_VOUCHER_GROUP, voucherGroup);
        outState.putString("key:voucher:code", voucherCode);
        outState.putDouble("key:voucher:nominal", voucherNominal);

        super.onSaveInstanceState(outState);
    }

    /**
     * The session balance replaces the balance passed in the Bundle, and the pay section is
     * rebound so the deposit or pay state matches it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if a subscriber that is already registered registers again, and both
        // onStart and onResume reach this point.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        balance = Var.toDouble(appSession.retrieve("prop:app:balance"), 0d);
        bindBalance();
        bindPayButton();
        updatePayState();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onStart and onResume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void adapterResult(BaseAdapter baseAdapter, ReportBodyEntity data, int position) {

    }

}
