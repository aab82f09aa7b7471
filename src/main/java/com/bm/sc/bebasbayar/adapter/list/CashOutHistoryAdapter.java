/*
 * Lists saved bank accounts, one row each with bank name, account code and owner name, and passes
 * the tapped BankAccountEntity to the registered OnCashOutListener.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankAccountEntity;

import java.util.ArrayList;

public class CashOutHistoryAdapter extends RecyclerView.Adapter<CashOutHistoryAdapter.HistoryViewHolder> {
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView ownerText;
        public final TextView bankNumberText;
        public final TextView bankNameText;

        /**
         * This hides the itemView field inherited from RecyclerView.ViewHolder; both refer to the
         * same root view.
         */
        public final View itemView;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            ownerText = itemView.findViewById(R.id.tv_owner_account);
            bankNumberText = itemView.findViewById(R.id.tv_bank_number);
            bankNameText = itemView.findViewById(R.id.tv_bank_name);

            this.itemView = itemView;
        }
    }

    public interface OnCashOutListener {
        void onChoose(BankAccountEntity entity);
    }

    public final Context context;

    public OnCashOutListener listener;

    /**
     * Null until setBankAccountEntities is called, so getItemCount fails before then.
     */
    public ArrayList entities;

    public CashOutHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * The listener is called without a null check, so it must be registered before any row can be
     * tapped.
     */
    private void onItemClick(BankAccountEntity entity, View view) {
        this.listener.onChoose(entity);

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes to it show up only
     * after another notify.
     */
    public void setBankAccountEntities(ArrayList<BankAccountEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        BankAccountEntity entity = (BankAccountEntity) entities.get(position);

        holder.bankNameText.setText(entity.getBankName());
        holder.bankNumberText.setText(entity.getAccountCode());
        holder.ownerText.setText(entity.getOwnerName());

        // The entity is captured at bind time, so a recycled holder calls back with the entity it
        // last showed.
        holder.itemView.setOnClickListener(v -> onItemClick(entity, v));
    }

    @Override
    @NonNull
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup view, int vtype) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.cashout_item_holder, view, false);
        return new HistoryViewHolder(rootView);
    }

    public void setOnCashOutListener(OnCashOutListener listener) {
        this.listener = listener;
    }
}
