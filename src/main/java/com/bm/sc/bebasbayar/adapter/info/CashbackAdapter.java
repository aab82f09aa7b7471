/*
 * Shows cashback report entities in a RecyclerView, keeping every loaded row in masterItems and
 * the rows currently shown in items. addList fills both lists, and filtered rebuilds items from
 * masterItems on each call, so filtering never loses loaded rows. When items is empty the adapter
 * reports one row of view type 0, which inflates the empty-list layout instead of a cashback row.
 * Both layouts use the same holder, and only type 1 rows are bound with data.
 */
package com.bm.sc.bebasbayar.adapter.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashbackReportEntity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CashbackAdapter extends RecyclerView.Adapter<CashbackAdapter.CashbackHolder> {
    public final ArrayList items;
    public final ArrayList masterItems;

    public CashbackAdapter(Context context) {
        // Colors are resolved but not kept
        ResourcesCompat.getColor(context.getResources(), R.color.colorNominalPlus, null);
        ResourcesCompat.getColor(context.getResources(), R.color.colorNominalMinus, null);

        this.items = new ArrayList();
        this.masterItems = new ArrayList();
    }

    /**
     * With reset false both lists are cleared before the new rows are added; with reset true the
     * rows are appended, so addList(a, false) then addList(b, true) leaves a followed by b in both
     * lists.
     */
    public void addList(ArrayList<CashbackReportEntity> list, boolean reset) {
        if (!reset)
            this.items.clear();

        this.items.addAll(list);

        if (!reset)
            masterItems.clear();
        masterItems.addAll(list);

        this.notifyDataSetChanged();
    }

    /**
     * Only the shown rows are cleared; masterItems is kept, so a later filtered call rebuilds
     * items from the earlier loaded rows.
     */
    public void clearList() {
        if (this.items != null) this.items.clear();
        this.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
    }

    /**
     * key must not be null. An empty key restores every master row; otherwise a row stays if its
     * keterangan, commission id or transaction id contains the key, ignoring case, so "abc" keeps
     * a row whose transaction id holds "xABCy".
     */
    public void filtered(String key){

        if (key.isEmpty()) {
            items.clear();
            items.addAll(masterItems);

        } else {
            ArrayList produks = new ArrayList();

            key = key.toLowerCase();

            for (int i = 0; i < masterItems.size(); i++) {
                CashbackReportEntity p = (CashbackReportEntity) masterItems.get(i);
                if (p.getKeterangan().toLowerCase().contains(key)||p.getId_komisi().toLowerCase().contains(key)||p.getId_transaksi().toLowerCase().contains(key)) {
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
        // An empty list still reports one row so the empty placeholder is drawn.
        return this.items != null && this.items.size() > 0 ? this.items.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the same for every position: 1 while there are rows, 0 for the lone
        // placeholder.
        return this.items != null && this.items.size() > 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(CashbackAdapter.CashbackHolder holder, int position) {
        // The placeholder row has nothing to bind.
        if (holder.getItemViewType() == 1){
            CashbackReportEntity item = (CashbackReportEntity) this.items.get(position);

            // The stored time carries seconds; the shown text keeps date, hours and minutes only.
            String dtime = DateTime.format(DateTime.parse(item.getWaktu_transaksi(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm");

            String idPelanggan = Var.toString(item.getId_outlet(),"");

            String name = item.getKeterangan();
            holder.name.setText(name);
            holder.dateTime.setText(dtime);
            holder.nominal.setText(Locales.money(item.getNominal()));

            // The outlet id line is hidden for rows whose outlet id is an empty string.
            if (!item.getId_outlet().isEmpty()){
                holder.idPel.setVisibility(View.VISIBLE);
                holder.idPel.setText(idPelanggan);
            }else{
                holder.idPel.setVisibility(View.GONE);
            }
        }
    }

    @NotNull
    @Override
    public CashbackAdapter.CashbackHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Type 0 gets the empty-list layout; every other type gets the cashback row layout.
        if (viewType != 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_empty, parent, false);
            return new CashbackAdapter.CashbackHolder(v);
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_cashback_report1, parent, false);

        return new CashbackAdapter.CashbackHolder(v);
    }




    public interface Callback {
        void onClickCu(int index, ArrayList<CashbackReportEntity> items);
    }

    /**
     * Looks up the four text fields of a cashback row; the placeholder layout is wrapped by this
     * same class.
     */
    public static class CashbackHolder extends RecyclerView.ViewHolder {

        public final TextView dateTime;
        public final TextView name;
        public final TextView nominal;
        public final TextView idPel;

        public CashbackHolder(View v) {
            super(v);

            this.dateTime = v.findViewById(R.ViewIds.cb_datetime);
            this.name = v.findViewById(R.ViewIds.cb_name);
            this.nominal = v.findViewById(R.ViewIds.cb_nominal);
            this.idPel = v.findViewById(R.ViewIds.cb_idpel);
        }
    }
}
