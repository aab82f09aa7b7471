/*
 * Lets the user pick or type a voucher code for a product, check it, and hand the result back to
 * the calling activity. onCreate reads the extras and binds the list, then loadVouchers asks the
 * API for the outlet's redeemed vouchers in the given group and appends them to the shared
 * vouchers list. Tapping a voucher copies its code into the search field, and every text change
 * re-filters the list. The use button sends the field's code to VoucherHelper.checkVoucher. On
 * success, the code, description, nominal and total go into the result intent and the activity
 * finishes.
 */
package com.bm.sc.bebasbayar.ui.activity.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.list.MyVoucherListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.VoucherHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Item taps arrive through AdapterInvoker.adapterResult, and edits to the search field arrive
 * through TextWatcher; onClick overrides the BaseActivity handler for both buttons.
 */
public class OptionVoucherListActivity extends BaseActivity implements AdapterInvoker<VoucherEntity>, TextWatcher {
    public RecyclerView recyclerView;
    public MyVoucherListAdapter adapter;
    /**
     * Holds every loaded voucher and is only appended to by loadVouchers; filtering builds
     * separate lists and never changes this one.
     */
    public final ArrayList<VoucherEntity> vouchers = new ArrayList<>();
    /**
     * description keeps the last tapped voucher's description until a successful check recomputes
     * it.
     */
    public String group, description = "";
    /**
     * Read from the "harga" extra; it is cast to int for the check, so a price of 10500.75 is sent
     * as 10500.
     */
    public double price;
    public EditText searchInput;
    public String productId;
    /**
     * Read from the extras and later passed to setResult as the result code, not used to start
     * anything.
     */
    public int requestCode;

    public static final String DATA_VOUCHER = "data:voucher";
    /**
     * Both nominals are filled from the check response with a 0.0 fallback and then copied into
     * the result intent.
     */
    public double voucherNominal;
    public double finalNominal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, productId and group stay null, price stays 0 and requestCode stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getString("idProduk");
            group = bundle.getString("group");
            price = bundle.getDouble("harga");
            requestCode = bundle.getInt("requestCode");
        }

        recyclerView = findViewById(R.id.fo_recycler_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new MyVoucherListAdapter(this);
        ViewAnimator animator = ViewAnimator.createAnimator(recyclerView);
        adapter.setViewAnimator(animator);
        // The adapter first gets the still-empty vouchers list; loadVouchers fills it and calls
        // updateList again.
        adapter.updateList(vouchers);
        recyclerView.setAdapter(adapter);

        searchInput = findViewById(R.id.fo_recycler_search);
        // The watcher is added before any text is set, so each later setText (item tap, clear
        // button, onActivityResult) re-runs the filter.
        searchInput.addTextChangedListener(this);

        findViewById(R.id.fo_recycler_clear).setOnClickListener(this);
        findViewById(R.id.btn_use).setOnClickListener(this);

        // Loading runs once per onCreate, and its results are appended to vouchers.
        loadVouchers(group);
    }

    @Override
    public void adapterResult(BaseAdapter baseAdapter, VoucherEntity item, int position) {
        // Putting the code into the field triggers afterTextChanged, which narrows the list to
        // vouchers matching that code.
        String kode = item.getKode_voucher();
        description = item.getDescription();
        searchInput.setText(kode);
    }

    private void loadVouchers(String group) {
        BaseMessage request = new APIMessageWrapper();
        // The outlet is identified by the merchant id stored in the app session.
        request.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        request.setItem("group", group);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        composer.setIs_show_progress(true);
        // A progress indicator is shown and the payload is sent unencrypted.
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long current, long total, boolean updateToUI) {

            }

            @Override
            public void afterProcess(BaseMessage response) {

                APIMessageWrapper message = new APIMessageWrapper(response);
                if (message.isOK()) {
                    ArrayList<HashMap<String, Object>> listData = message.getData();

                    // Numeric fields fall back to 0 through Var.toInt, while the string fields are
                    // plain casts: a null value stays null, and a non-String value throws
                    // ClassCastException.
                    for (HashMap<String, Object> map : listData) {
                        VoucherEntity item = new VoucherEntity();
                        item.setCaption(Var.toString(map.get("caption"),""));
                        item.setImage(Var.toString(map.get("image"),""));
                        item.setType((String) map.get("type"));
                        item.setPoin(Var.toInt(map.get("point"), 0));
                        item.setDescription((String) map.get("description"));
                        item.setInstruction((String) map.get("instruction"));
                        item.setSk((String) map.get("sk"));
                        item.setDate_expired((String) map.get("expired"));
                        item.setRate(Var.toInt(map.get("rate"), 0));
                        item.setRateSubmitted(Var.toInt(map.get("rate_submitted"), 0));
                        item.setProducts((List) map.get("products"));
                        item.setRated(Var.toInt(map.get("rated"), 0));
                        item.setCode((String) map.get("redeem_code"));
                        item.setKode_voucher((String) map.get("kode_voucher"));
                        item.setMenu_page((String) map.get("menu_page"));
                        // Every voucher loaded here is flagged isPulsa.
                        item.setIsPulsa(true);

                        vouchers.add(item);
                    }

                    // An OK response with no entries hides the list just as a failed response
                    // does.
                    if (vouchers.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    adapter.updateList(vouchers);
                } else {
                    // On a non-OK response, vouchers is left unchanged and only the list view is
                    // hidden.
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        MessageSender msg = new MessageSender(this, composer);
        msg.setRequestMessage(request);
        msg.execute();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_voucher_list;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fo_recycler_clear) {
            searchInput.setText("");
        } else if (v.getId() == R.id.btn_use) {
            // Surrounding spaces are trimmed; an empty code only shows an info message and sends
            // no request.
            String kode = searchInput.getText().toString().trim();
            if (kode.isEmpty()) {
                Affinity.info(OptionVoucherListActivity.this, false, "Mohon isikan kode voucher terlebih dahulu");
            } else {
                // The check gets the code, the product id and the price truncated to int.
                VoucherHelper.checkVoucher(this, kode, productId, (int) price, new VoucherHelper.VoucherCallback() {
                    @Override
                    public void onVoucherSucces(BaseMessage response) {
                        // The response must carry a data map with a detail_voucher map; if
                        // detail_voucher is missing, requireNonNull throws.
                        HashMap<String, Object> data = (HashMap<String, Object>) response.getItem("data");
                        HashMap<String, Object> voucher = (HashMap<String, Object>) data.get("detail_voucher");
                        voucherNominal = Var.toDouble(data.get("nominal_voucher"), 0.0);
                        finalNominal = Var.toDouble(data.get("nominal_final"), 0.0);
                        // The returned code, not the typed one, is used for the lookup and the
                        // result, so typing "abc12" can yield "ABC12".
                        String kode_voucher = Var.toString(Objects.requireNonNull(voucher).get("kode_voucher"), "");
                        Intent i = new Intent();
                        i.putExtra("kode_voucher", kode_voucher);
                        // This is the description of the loaded voucher with the checked code, or
                        // "" when no loaded voucher has that code.
                        description = "";
                        for (VoucherEntity entity : vouchers) {
                            if (kode_voucher.equalsIgnoreCase(entity.getKode_voucher())) {
                                description = entity.getDescription();
                                break;
                            }
                        }
                        i.putExtra("desc_voucher", description);
                        i.putExtra("nominal_voucher", voucherNominal);
                        i.putExtra("total", finalNominal);
                        // The result code is the requestCode taken from the extras, and the
                        // activity finishes right after.
                        setResult(requestCode, i);
                        finish();
                    }

                    @Override
                    public void onVoucherFailed() {

                    }

                    @Override
                    public void onVoucherCancel() {

                    }
                });
            }
        } else {
            // Clicks on any other view go to BaseActivity.
            super.onClick(v);
        }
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, a filter of "ab" keeps a voucher whose code is "XAB1", because both sides
        // are lower-cased before contains; an empty filter keeps every voucher.
        String filter = s.toString().toLowerCase(Locale.getDefault());
        ArrayList<VoucherEntity> input = new ArrayList<>();
        for (VoucherEntity entity : vouchers) {
            // A voucher matches on either its redeem code or its voucher code. A missing code
            // never matches.
            boolean match = (entity.getCode() != null && entity.getCode().toLowerCase(Locale.getDefault()).contains(filter))
                    || (entity.getKode_voucher() != null && entity.getKode_voucher().toLowerCase(Locale.getDefault()).contains(filter));
            if (filter.isEmpty() || match) {
                input.add(entity);
            }
        }

        // The adapter is switched to the new filtered list, while vouchers keeps the full set for
        // the next keystroke.
        adapter.updateList(input);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1611 is handled; its intent must carry kode_voucher or requireNonNull
        // throws, and an empty code leaves the field unchanged.
        if (resultCode == 1611) {
            String kode_voucher = data.getStringExtra("kode_voucher");
            Objects.requireNonNull(kode_voucher);
            if (!kode_voucher.isEmpty()) {
                searchInput.setText(kode_voucher);
            }
        }
    }
}
