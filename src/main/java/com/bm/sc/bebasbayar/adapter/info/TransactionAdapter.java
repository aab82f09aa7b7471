/*
 * Shows transaction report entities in a RecyclerView, with a master list and a filtered list of
 * shown rows, and one empty-list placeholder row when nothing is shown. Each row shows product,
 * customer, time, amount without fraction, status and a digits-only serial number. The status
 * picks the colour of the status and amount. Only successful rows whose product does not mention
 * komisi or poin get click handlers. Those handlers pass the position and the shown list, or the
 * cleaned serial number, to the registered Callback, and they do nothing while no callback is set.
 */
package com.bm.sc.bebasbayar.adapter.info;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TransactionReportEntity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionHolder> {

    /**
     * Kept for the serial number string resource used in binding.
     */
    public final Context context;
    public final int colorPlus;
    public final int colorMinus;
    public final int colorWarning;

    public final ArrayList items;
    public final ArrayList masterItems;
    public Callback callback;
    /**
     * Passed to Var.toString as the fallback when the nominal is formatted.
     */
    public final String emptyText ="";
    public final Boolean alwaysTrue=true;

    public TransactionAdapter(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        this.colorPlus = ResourcesCompat.getColor(resources, R.color.colorNominalPlus, null);
        this.colorMinus = ResourcesCompat.getColor(resources, R.color.colorNominalMinus, null);
        this.colorWarning = ResourcesCompat.getColor(resources, R.color.colorButtonWarning, null);

        this.items = new ArrayList();
        this.masterItems = new ArrayList();

    }

    /**
     * With reset false both lists are cleared first; with reset true the rows are appended to what
     * is already loaded.
     */
    public void addList(ArrayList<TransactionReportEntity> list, boolean reset) {

        if (!reset)
            this.items.clear();

        this.items.addAll(list);

        if (!reset)
            masterItems.clear();
        masterItems.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Unlike filtering, this empties masterItems too, so nothing can be restored afterwards.
     */
    public void clearList() {
        if (this.items != null) this.items.clear();
        if (this.masterItems != null) this.masterItems.clear();
        this.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The live shown list is passed, so the index matches the filtered rows the user sees.
     */
    public final void onItemClick(int position, View v) {
        if (this.callback != null) {
            this.callback.onClickCu(position, this.items);
        }
    }

    public final void onItemTap(int position, View v) {
        if (this.callback != null) {
            this.callback.onClickCu(position, this.items);
        }
    }

    /**
     * text must not be null. Empty text restores all master rows; otherwise only rows whose
     * product contains the text, ignoring case, are kept.
     */
    public void filtered(String text) {
        if (text.isEmpty()) {
            items.clear();
            items.addAll(masterItems);

        } else {
            ArrayList produks = new ArrayList();

            text = text.toLowerCase();

            for (int i = 0; i < masterItems.size(); i++) {
                TransactionReportEntity p = (TransactionReportEntity) masterItems.get(i);
                if (p.getProduk().toLowerCase().contains(text)) {
                    produks.add(p);
                }
            }

            items.clear();
            items.addAll(produks);
        }

        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        // An empty list still reports one row so the placeholder is drawn.
        return this.items != null && this.items.size() > 0 ? this.items.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return this.items != null && this.items.size() > 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(TransactionHolder holder, int position) {
        if (holder.getItemViewType() == 1){
            TransactionReportEntity item = (TransactionReportEntity) items.get(position);

            String status = item.getStatus();

            String dtime = DateTime.format(DateTime.parse(item.getWaktu_transaksi(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm");

            holder.name.setText(item.getProduk());
            holder.idPel.setText(item.getPelanggan());
            holder.dateTime.setText(dtime);
            holder.nominal.setText(Locales.moneyNoFraction(Var.toString(item.getNominal(), emptyText)));
            holder.status.setText(status);

            if (!item.getSerial_number().isEmpty()) {
                // Only digits are kept, so "SN: 12-34 ab" is shown as 1234.
                String sn = item.getSerial_number().replaceAll("[^0-9]", "");
                String sn_text = this.context.getString(R.string.transaction_report_serial_number, sn);

                holder.serialNumber.setVisibility(View.VISIBLE);
                holder.serialNumber.setText(Compat.Html_fromHtml(sn_text));
            } else {
                holder.serialNumber.setVisibility(View.GONE);
            }

            // Status is compared ignoring case: sukses gets the plus colour, dalam proses gets the
            // warning colour, and any other status gets the minus colour.
            if (status.equalsIgnoreCase("sukses")) {
                holder.status.setTextColor(this.colorPlus);
                holder.nominal.setTextColor(this.colorPlus);
            } else if (status.equalsIgnoreCase("dalam proses")) {
                holder.status.setTextColor(colorWarning);
                holder.nominal.setTextColor(colorWarning);
            } else {
                holder.status.setTextColor(this.colorMinus);
                holder.nominal.setTextColor(this.colorMinus);
            }

            // The else branch clears the listeners because holders are recycled, and a reused view
            // would otherwise keep the handlers of an earlier row.
            if (status.equalsIgnoreCase("sukses") && !item.getProduk().toLowerCase().contains("komisi") && !item.getProduk().toLowerCase().contains("poin")) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this row was bound.
                        onItemClick(position, v);
                    }
                });
                // A view holds only one click listener, so this one replaces the previous one and
                // row clicks reach onItemTap; both methods forward the same call.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemTap(position, v);
                    }
                });
                holder.serialNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copySerialNumber(item, v);
                    }
                });
            } else {
                holder.itemView.setOnClickListener(null);
                holder.serialNumber.setOnClickListener(null);
            }
        }
    }

    @NotNull
    @Override
    public TransactionAdapter.TransactionHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets the empty-list layout.
        if (viewType != 1) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_empty, parent, false);
            return new TransactionAdapter.TransactionHolder(v);
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_trx_report1, parent, false);

        return new TransactionAdapter.TransactionHolder(v);
    }

    /**
     * Strips non-digits the same way as the displayed serial number, so the copied value matches
     * what is shown.
     */
    public final void copySerialNumber(TransactionReportEntity item, View v) {
        if (this.callback != null) {
            String sn = item.getSerial_number().replaceAll("[^0-9]", "");
            this.callback.onCopySN(sn);
        }
    }
    /**
     * Implemented by the screen using this adapter to react to row taps and serial number copies.
     */
    public interface Callback {
        void onClickCu(int index, ArrayList<TransactionReportEntity> items);
        void onCopySN(String serialNumber);
    }

    public static class TransactionHolder extends RecyclerView.ViewHolder {
        public final TextView dateTime;
        public final TextView name;
        public final TextView idPel;
        public final TextView nominal;
        public final TextView status;
        public final TextView serialNumber;

        /**
         * Looks up the six text fields of a transaction row; the placeholder layout is wrapped by
         * this same class.
         */
        public TransactionHolder(View v) {
            super(v);

            this.dateTime = v.findViewById(R.ViewIds.trx_datetime);
            this.idPel = v.findViewById(R.ViewIds.trx_idpel);
            this.nominal = v.findViewById(R.ViewIds.trx_nominal);
            this.name = v.findViewById(R.ViewIds.trx_name);
            this.status = v.findViewById(R.ViewIds.trx_status);
            this.serialNumber = v.findViewById(R.ViewIds.trx_sn);
        }
    }
}
