/*
 * Lists saved bank accounts with an initials badge, owner name, bank name, account code and a
 * marker shown only for entities where isBifast is true. setBankAccountEntities supplies the list
 * and refreshes it. Each row captures its entity at bind time, and a tap passes that entity to the
 * registered OnCashOutListener.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankAccountEntity;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;

public class CashOutHistoryAdapter3 extends RecyclerView.Adapter<CashOutHistoryAdapter3.HistoryViewHolder3> {
    public static class HistoryViewHolder3 extends RecyclerView.ViewHolder {
        public TextView bankNameText;
        public TextView initialText;

        public ConstraintLayout accountLayout;
        public View rootView;

        public TextView ownerNameText;
        public TextView accountNumberText;

        public View bifastGroup;

        public HistoryViewHolder3(View itemView) {
            super(itemView);

            initialText = itemView.findViewById(R.id.tv_name_own_bank_initial);
            ownerNameText = itemView.findViewById(R.id.tv_name_own_bank);
            accountNumberText = itemView.findViewById(R.id.tv_bank_number2);
            bankNameText = itemView.findViewById(R.id.tv_bank_name2);

            accountLayout = itemView.findViewById(R.id.cl_account);
            bifastGroup = itemView.findViewById(R.id.group_bifast);

            this.rootView = itemView;
        }
    }

    public interface OnCashOutListener {
        void onChoose(BankAccountEntity entity);
    }

    public final Context context;

    public OnCashOutListener listener;

    public ArrayList entities;

    public CashOutHistoryAdapter3(Context context) {
        this.context = context;
    }

    private void onItemClick(BankAccountEntity entity, View view) {
        this.listener.onChoose(entity);

    }

    // shows the initials of the first two words, or the first letter twice for a single word
    private void setInitials(TextView initialText, String ownerName){
        String ownName = ownerName;
        // ownerName must not be null, because toUpperCase is called on it before any other check.
        ownName = ownName.toUpperCase();
        // Trimmed and split on runs of whitespace, so "budi  santoso" gives "BS" and "budi" gives
        // "BB". An empty name or a name of only spaces leaves one empty fragment and the text
        // unchanged.
        String[] frags = ownName.trim().split("\\s+");

        // After trim and split, neither of the first two fragments can be empty, so both charAt
        // calls are in range.
        if (frags.length > 1){
            String initials = frags[0].charAt(0) + "" + frags[1].charAt(0);
            initialText.setText("" + initials);
        } else if (frags.length == 1 && !frags[0].isEmpty()){
            String initials = frags[0].charAt(0) + "" + frags[0].charAt(0);
            initialText.setText("" + initials);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * The caller's list is kept by reference, not copied; getItemCount fails if this was never
     * called.
     */
    public void setBankAccountEntities(ArrayList<BankAccountEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder3 holder, int position) {
        BankAccountEntity entity = (BankAccountEntity) entities.get(position);

        setInitials(holder.initialText, entity.getOwnerName());

        holder.bankNameText.setText(Var.toString(entity.getBankName(), ""));
        holder.accountNumberText.setText(Var.toString(entity.getAccountCode(), ""));
        holder.ownerNameText.setText(Var.toString(entity.getOwnerName(), ""));

        // The listener is called from onItemClick without a null check, so it must be registered
        // before taps.
        holder.rootView.setOnClickListener(v -> onItemClick(entity, v));

        // Set both ways because holders are recycled; otherwise a reused row could keep another
        // account's marker.
        if (entity.isBifast()){
            holder.bifastGroup.setVisibility(View.VISIBLE);
        } else {
            holder.bifastGroup.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public HistoryViewHolder3 onCreateViewHolder(@NonNull ViewGroup view, int vtype) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.cashout_history_holder_detail, view, false);
        return new HistoryViewHolder3(rootView);
    }

    public void setOnCashOutListener(OnCashOutListener listener) {
        this.listener = listener;
    }
}
