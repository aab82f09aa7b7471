/*
 * Lists recent transfer transactions, showing the account name, bank name and time, and reports a
 * tapped row to the registered callback. No rows are shown until updateList supplies a list.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TransferLastTransactionEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TransferLastTransactionAdapter extends RecyclerView.Adapter<TransferLastTransactionAdapter.TransferTabHolder> {
    public ArrayList entities;
    public final int selectedIndex = 0;
    public callback listener;

    public TransferLastTransactionAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return entities != null ? entities.size() : 0;
    }

    /**
     * Does nothing when no listener has been set through setCallback.
     */
    public final void onItemClick(int position, TransferLastTransactionEntity entity, View view) {
        if (listener != null) {
            listener.onClickLastTransaction(position, entity);
        }
    }

    /**
     * The first call adopts the caller's list object itself. A later call with a different list
     * clears and refills that adopted list, which also changes the first caller's list. Passing
     * the same list again only notifies.
     */
    public void updateList(ArrayList<TransferLastTransactionEntity> lastEntities) {
        if (entities == null) {
            entities = lastEntities;
        } else if (entities != lastEntities) {
            entities.clear();
            entities.addAll(lastEntities);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TransferTabHolder holder, int position) {
        TransferLastTransactionEntity entity = (TransferLastTransactionEntity) entities.get(position);

        holder.nameText.setText(entity.getNama_rekening());
        holder.bankText.setText(entity.getNama_bank());
        holder.timeText.setText(entity.getWaktu_transaksi());
        // The listener captures the position at bind time. updateList rebinds every row, so these
        // captured positions are refreshed whenever the data changes.
        holder.itemView.setOnClickListener((v) -> {
            onItemClick(position, entity, v);
        });
    }

    @NotNull
    @Override
    public TransferTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_transfer_last_transaction, parent, false);

        return new TransferTabHolder(v);
    }

    public void setCallback(callback listener) {
        this.listener = listener;
    }

    public static class TransferTabHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView bankText;
        public final TextView timeText;

        public TransferTabHolder(View rootView) {
            super(rootView);

            this.nameText = rootView.findViewById(R.ViewIds.tf_last_trx_name);
            this.bankText = rootView.findViewById(R.ViewIds.tf_last_trx_bankname);
            this.timeText = rootView.findViewById(R.ViewIds.tf_last_trx_time);
        }
    }

    public interface callback {
        void onClickLastTransaction(int position, TransferLastTransactionEntity entity);
    }
}
