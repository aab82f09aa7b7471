/*
 * Shows an account summary of balance, transaction count and, when the variant check is false,
 * friend count, followed by recent transactions. onCreate attaches a SummaryAdapter to the
 * RecyclerView and calls loadSummary, which sends a credentialed, form-encoded GET request for the
 * merchant id held in the session. The first response row is turned into summary rows that are
 * shown at once; the list is then replaced with those rows plus transaction rows when any
 * transactions are present. Tapping a transaction row reaches adapterResult, which opens the
 * report screen for that transaction id. The nested holder and adapter add an action label and tap
 * handling to rows coded POINT or FRIENDS.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.CashbackActivity;
import com.bm.sc.bebasbayar.ui.activity.info.ReportingActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SummaryActivity extends BaseActivity implements AdapterInvoker<ProdukListEntity> {

    /**
     * Created in onCreate before loadSummary runs, since preProcess and afterProcess both write to
     * it.
     */
    private SummaryAdapter adapter;

    @Override
    public String getClassSimpleName() {
        return "summary";
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_summary;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // false selects the account empty layout rather than the transaction one.
        this.adapter = new SummaryAdapter(this, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        RecyclerView rv = findViewById(R.id.summary_account);

        rv.setLayoutManager(layoutManager);
        rv.setAdapter(this.adapter);

        this.loadSummary();

    }

    private void loadSummary() {

        final SummaryActivity self = this;

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "merchants/summary");

        // Parameters go on the composer itself; the sender below gets no separate request message.
        composer.addMessage("id", self.appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);

        composer.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

                // Loading state is switched on before sending; afterProcess switches it off
                // explicitly only on a failed status or empty data, and otherwise hands the
                // adapter new lists.
                self.adapter.setLoadingState(true);

            }

            @Override
            public void backgroundProcess(long readed, long filesize, boolean success) {

            }

            @Override
            public void afterProcess(BaseMessage response) {

                APIMessageWrapper wrapper = new APIMessageWrapper(response);

                if (wrapper.isOK()) {

                    if (wrapper.getData().size() > 0) {

                        // Only the first data row is read; any further rows are ignored.
                        HashMap<String, Object> hm = wrapper.getData().get(0); // summary;

                        ArrayList<ProdukListEntity> items = new ArrayList<>();

                        // Drops a comma and the digits after it, then every remaining non-digit;
                        // for example "1.234.567,89" becomes "1.234.567", then "1234567", which
                        // parses to 1234567.0. A missing value yields an empty string, which is
                        // parsed with the 0.0 fallback.
                        String balance = Var.toString(hm.get("current_balance"),"").replaceAll(",[0-9]+", "");
                        balance = balance.replaceAll("[^0-9]", "");
                        ProdukListEntity bb_balance = new ProdukListEntity(
                                "BALANCE",
                                getString(R.string.summary_balance)
                        );
                        bb_balance.setPrice(Var.toDouble(balance, 0.0));
                        bb_balance.setDrawable_resid(R.drawable.bb_balance_icon);

                        // Cleaned the same way as the balance, then shown as a whole count with no
                        // prefix and the Transaksi suffix; for example "12" becomes 12.0.
                        String trxs = Var.toString(hm.get("last_transactions"),"").replaceAll(",[0-9]+", "");
                        trxs = trxs.replaceAll("[^0-9]", "");
                        ProdukListEntity bb_trx = new ProdukListEntity(
                                "ACTIVITY",
                                "Aktivitas"
                        );
                        bb_trx.setPrice(Var.toDouble(trxs, 0.0));
                        bb_trx.setPrice_prefix("");
                        bb_trx.setPrice_suffix(" Transaksi");
                        bb_trx.setDrawable_resid(R.drawable.bb_activity_icon);
                        bb_trx.setUse_fraction(false);

                        // Friend count gets the same cleaning and whole-number display as the
                        // transaction count.
                        String downline = Var.toString(hm.get("downlines"),"").replaceAll(",[0-9]+", "");
                        downline = downline.replaceAll("[^0-9]", "");
                        ProdukListEntity bb_downline = new ProdukListEntity(
                                "FRIENDS",
                                "Jumlah Teman"
                        );
                        bb_downline.setPrice(Var.toDouble(downline, 0.0));
                        bb_downline.setPrice_prefix("");
                        bb_downline.setPrice_suffix(" Teman");
                        bb_downline.setDrawable_resid(R.drawable.bb_people_icon);
                        bb_downline.setUse_fraction(false);

                        items.add(bb_balance);
                        items.add(bb_trx);

                        // The friends row is added only when the variant check returns false, so
                        // the summary has two or three rows.
                        if (!Variant.isSpeedCash()) items.add(bb_downline);

                        // Summary rows are shown right away; the list is replaced again below if
                        // transactions follow.
                        self.adapter.updateList(items);

                        Object oinvoices = hm.get("transaction_items");

                        // The raw last_transactions value, not the cleaned string, decides whether
                        // transaction_items is read; that object is then cast unchecked to a list
                        // of maps.
                        if (Var.toInt(hm.get("last_transactions"), 0) > 0 && oinvoices != null) {

                            ArrayList<HashMap<String, Object>> map_invoices = (ArrayList<HashMap<String, Object>>) oinvoices;
                            ArrayList<ProdukListEntity> invoices = new ArrayList<>();

                            for (HashMap<String, Object> trx : map_invoices) {

                                // Each transaction row uses code Trx, with its timestamp as name
                                // and its description as subname, and "-" for either when missing.
                                ProdukListEntity invoice = new ProdukListEntity("Trx", Var.toString(trx.get("transaction_timestamp"), "-"));

                                invoice.setSubname(Var.toString(trx.get("description"), "-"));
                                invoice.setDrawable_resid(R.mipmap.ic_launcher);

                                // These two ids are what adapterResult reads when the row is
                                // tapped.
                                HashMap<String, String> aria_value = new HashMap<>();

                                aria_value.put("id_product", Var.toString(trx.get("id_product"), ""));
                                aria_value.put("id_trx", Var.toString(trx.get("transaction_id"), ""));

                                invoice.setAria_data(aria_value);

                                invoices.add(invoice);

                            }

                            // The final list keeps the summary rows first, then the transactions
                            // in server order.
                            ArrayList<ProdukListEntity> rows = new ArrayList<>(items);
                            rows.addAll(invoices);
                            self.adapter.updateList(rows);

                        }

                    } else {

                        // Empty data, like a failed status below, only ends the loading state and
                        // leaves the list as it was.
                        self.adapter.setLoadingState(false);

                    }

                } else {

                    self.adapter.setLoadingState(false);

                }

            }

        });

        MessageSender sender = new MessageSender(this, composer);
        sender.execute();

    }

    /**
     * Opens the report screen for a tapped row: rows without aria data return early, and both ids
     * must be non-empty. The bundle carries the byte mode value 2 and the transaction id, and is
     * passed to Affinity.listen with request code 0.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity value, int code) {

        HashMap<String, String> aria_data = (HashMap<String, String>) value.getAria_data();

        if (aria_data == null) return;

        String id_trx = aria_data.get("id_trx");
        String id_product = aria_data.get("id_product");

        if (Objects.requireNonNull(id_trx).isEmpty() || Objects.requireNonNull(id_product).isEmpty()) return;

        Bundle bundles = new Bundle();

        bundles.putByte("report:mode:tag", (byte) 2);
        bundles.putString("report:query:tag", id_trx);

        Affinity.listen(this, ReportingActivity.class, 0, bundles);

    }

    /**
     * Adjusts the inherited row view: cursor margins are set to zero, and a label in the primary
     * button color is added inside clp_bg, placed left of the cursor and vertically centered.
     * actionText stays null when clp_bg is null.
     */
    public static class SummaryViewHolder extends ProdukListAdapter.ViewHolder {

        public TextView actionText;

        public SummaryViewHolder(View v) {

            super(v);

            // reset the cursor margins

            if (this.clp_cursor != null) {

                // The cast assumes the cursor sits in a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clp_cursor.getLayoutParams();

                layoutParams.setMargins(0, 0, 0, 0);

                this.clp_cursor.setLayoutParams(layoutParams);

            }

            // add action label

            if (this.clp_bg != null) {

                RelativeLayout.LayoutParams rlp_arrow = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                rlp_arrow.addRule(RelativeLayout.LEFT_OF, R.id.clp_cursor);
                rlp_arrow.addRule(RelativeLayout.CENTER_VERTICAL);

                actionText = new TextView(v.getContext());

                actionText.setTextColor(ResourcesCompat.getColor(v.getResources(), R.color.colorButtonPrimary, null));

                ((RelativeLayout) clp_bg).addView(actionText, rlp_arrow);

            }

        }

    }

    /**
     * Inner rather than static so that onItemAction can read the activity's appSession;
     * transactionMode only chooses which empty layout is shown.
     */
    public class SummaryAdapter extends ProdukListAdapter {

        private final boolean transactionMode;

        public SummaryAdapter(AdapterInvoker invoker, boolean mode) {

            super(invoker);

            this.transactionMode = mode;

        }

        /**
         * Rows coded POINT or FRIENDS become tappable with a visible cursor and action label
         * (empty text for POINT, LIHAT DAFTAR for FRIENDS). Every other row gets its listener
         * cleared, its cursor hidden and its label gone, so a recycled holder does not keep a tap
         * action or label from an earlier row.
         */
        @Override
        public void bindLayoutInflated(ViewHolder holder, int position) {

            super.bindLayoutInflated(holder, position);

            ProdukListEntity item = getItem(position);

            boolean isPoint = item.getCode().equals("POINT");

            if (isPoint || item.getCode().equals("FRIENDS")) {

                holder.itemView.setOnClickListener((View v) -> {

                    onItemAction(isPoint, v);

                });

                holder.clp_cursor.setVisibility(View.VISIBLE);

                if (holder instanceof SummaryViewHolder) {

                    SummaryViewHolder sh = (SummaryViewHolder) holder;

                    sh.actionText.setText(isPoint ? "" : "LIHAT DAFTAR");
                    sh.actionText.setVisibility(View.VISIBLE);

                }

            } else {

                holder.itemView.setOnClickListener(null);
                holder.clp_cursor.setVisibility(View.INVISIBLE);

                if (holder instanceof SummaryViewHolder) {

                    ((SummaryViewHolder) holder).actionText.setVisibility(View.GONE);

                }

            }

            // Subnames are rendered as HTML; a null or empty subname leaves clp_sub_name untouched
            // here.
            if (item.getSubname() != null && !item.getSubname().isEmpty()) {

                holder.clp_sub_name.setText(Compat.Html_fromHtml(getItem(position).getSubname()));

            }

        }

        @Override
        public int getLayoutEmpty() {

            return this.transactionMode ? R.layout.component_summary_transaction_empty : R.layout.component_summary_account_empty;

        }

        /**
         * Every row, summary or transaction, gets a SummaryViewHolder, so the instanceof checks in
         * bindLayoutInflated hold for holders created here.
         */
        @Override
        public ViewHolder getViewHolder(View view, int viewType) {

            return new SummaryViewHolder(view);

        }

        /**
         * A POINT tap opens the cashback screen when the session's cashback value, read with a 0
         * fallback, is above 0, passing it as isCashback; otherwise an info message is shown. A
         * FRIENDS tap opens the downline list.
         */
        private void onItemAction(boolean point, View v) {

            if (point) {

                int cashback = Var.toInt(appSession.retrieve("prop:app:cashback"), 0);

                if (cashback > 0) {

                    Bundle b = new Bundle();

                    b.putInt("isCashback", cashback);

                    Affinity.launch(SummaryAdapter.this.invoker.getInvokerActivity(), CashbackActivity.class, b);

                } else {

                    Affinity.info(SummaryAdapter.this.invoker.getInvokerActivity(), false, "Lakukan transaksi terlebih dahulu untuk mendapatkan Cashback!");

                }

            } else {

                Affinity.launch(SummaryAdapter.this.invoker.getInvokerActivity(), DownlineListActivity.class);

            }

        }

    }

}
