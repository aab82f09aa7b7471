/*
 * Lists saved bank accounts as rows with an initials badge, the owner name and a marker shown only
 * for entities where isBifast is true. setBankAccountEntities supplies the list and refreshes it,
 * and a tap passes the row's BankAccountEntity to the registered OnCashOutListener.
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
import com.bm.sc.util.common.Var;

import java.util.ArrayList;

public class CashOutHistoryAdapter2 extends RecyclerView.Adapter<CashOutHistoryAdapter2.HistoryViewHolder2> {
    public static class HistoryViewHolder2 extends RecyclerView.ViewHolder {
        public TextView bankNameText;
        public TextView initialText;
        public View rootView;
        public View bifastGroup;

        public HistoryViewHolder2(View itemView) {
            super(itemView);

            initialText = itemView.findViewById(R.id.tv_name_own_bank_initial);
            bankNameText = itemView.findViewById(R.id.tv_name_own_bank);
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

    public CashOutHistoryAdapter2(Context context) {
        this.context = context;
    }

    // shows the initials of the first two words of the owner name
    private void setInitials(TextView initialText, String ownerName){
        // ownerName must not be null, because contains is called on it before any other check.
        String ownName = ownerName;
        // Only names that contain a space are uppercased. A name with no space keeps its case, so
        // "ana" shows "a".
        if (ownName.contains(" ")){
            String upperName = ownName.toUpperCase();
            upperName = upperName.trim();
            // Trimmed and split on runs of whitespace, so "ana  lee" gives "ANA" and "LEE" and
            // shows "AL", and " ana " gives one fragment and shows "A".
            String[] frags = upperName.split("\\s+");

            try {
                if (frags.length > 1){
                    if (frags[1] != null && frags[0] != null){
                        String initials = frags[0].charAt(0) + "" + frags[1].charAt(0);
                        initialText.setText("" + initials);
                    } else {
                        String initials = frags[0];
                        initialText.setText("" + initials.charAt(0));
                    }
                } else if (frags.length == 1){
                    // A name of only spaces trims to "", which splits into one empty fragment, so
                    // charAt throws here and the catch below handles it.
                    initialText.setText(frags[0].charAt(0) + "");
                }
            } catch (Exception e ) {
                // In that case the first character of the untrimmed name is shown, which for "   "
                // is a space.
                if (ownName.length() > 0){
                    initialText.setText(ownName.charAt(0) + "");
                }
            }
        } else {
            // An empty name leaves the text as it was, so a recycled holder keeps its previous
            // initials.
            if (ownName.length() > 0){
                initialText.setText(ownName.charAt(0) + "");
            }
        }
    }

    /**
     * The listener is called without a null check, so it must be registered first.
     */
    public final void onItemClick(BankAccountEntity entity, View view) {
        this.listener.onChoose(entity);

    }
    @Override
    public int getItemCount() {
        // entities is null until setBankAccountEntities is called.
        return entities.size();
    }

    public void setBankAccountEntities(ArrayList<BankAccountEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder2 holder, int position) {
        BankAccountEntity entity = (BankAccountEntity) entities.get(position);

        setInitials(holder.initialText, entity.getOwnerName());
        // The view named bankNameText is given the owner name, not the bank name.
        holder.bankNameText.setText(Var.toString(entity.getOwnerName(), ""));

        holder.rootView.setOnClickListener(v -> onItemClick(entity, v));

        // Visibility is set both ways because holders are recycled; setting only VISIBLE would
        // leave the marker on rows that no longer qualify.
        if (entity.isBifast()){
            holder.bifastGroup.setVisibility(View.VISIBLE);
        } else {
            holder.bifastGroup.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public HistoryViewHolder2 onCreateViewHolder(@NonNull ViewGroup view, int vtype) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.cashout_history_holder, view, false);
        return new HistoryViewHolder2(rootView);
    }

    public void setOnCashOutListener(OnCashOutListener listener) {
        this.listener = listener;
    }
}
