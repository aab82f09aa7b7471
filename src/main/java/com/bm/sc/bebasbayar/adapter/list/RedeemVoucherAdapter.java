/*
 * Shows redeemable vouchers with code, subject, description, nominal amount and an expiry line,
 * plus a copy button that passes the whole entity to Callback. Binding turns the raw expiry
 * timestamp into a readable date prefixed with "exp : ", and passes the nominal through
 * Locales.moneyNoFraction. The count is zero until updateList is called, and each update rebinds
 * every row.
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
import com.bm.sc.bebasbayar.adapter.entity.RedeemVoucherEntity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

public class RedeemVoucherAdapter extends RecyclerView.Adapter<RedeemVoucherAdapter.AdapterHolder> {
    public Callback callback;

    public ArrayList<RedeemVoucherEntity> items;

    public RedeemVoucherAdapter(Context context) {
    }

    @NonNull
    @Override
    public AdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.componet_redeem_voucher, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterHolder holder, int position) {
        RedeemVoucherEntity content = items.get(position);

        final String expDate = Var.toString(content.getVoucherExprd(), "");
        // The stored expiry is read with the pattern yyyyMMddHHmmss, fourteen digits from year
        // down to seconds. It is rewritten as day, full month name, year and hours:minutes.
        final String fmtExpDate = DateTime.convert(expDate, "yyyyMMddHHmmss", "dd MMMM yyyy HH:mm");
        // The builder yields "exp : " followed by the formatted date, and is turned into text
        // below.
        final StringBuilder strBldr = new StringBuilder();
        strBldr.append("exp : ");
        strBldr.append(fmtExpDate);

        holder.getCodeText().setText(Var.toString(content.getVoucherCode(), ""));
        holder.getSubjectText().setText(Var.toString(content.getVoucherSubject(), ""));
        holder.getDescText().setText(Var.toString(content.getVoucherDesc(), ""));
        holder.getNominalText().setText(Locales.moneyNoFraction(Var.toString(content.getVoucherNominal(), "")));
        holder.getExpiredText().setText(Var.toString(strBldr, ""));

        // The lambda captures this bind's position and entity, so the callback receives the full
        // entity and not just its code.
        holder.getCopyButton().setOnClickListener(view -> onItemClicked(position, content, view));
    }

    public final void onItemClicked(int position, RedeemVoucherEntity content, View view) {
        // Invoked without a null check, so setCallback must run before any copy button is pressed.
        callback.onCopyVoucher(position, content);
    }

    @Override
    public int getItemCount() {
        // items stays null until updateList, and a count of zero keeps binding from reading it.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Every path ends with the given list itself as the backing list, without copying it. Changes
     * the caller later makes to that list appear here once the adapter refreshes.
     */
    public void updateList(final ArrayList<RedeemVoucherEntity> listItem) {
        if (this.items == null) {
            this.items = listItem;
        } else {
            this.items = listItem;
        }

        this.items = listItem;
        notifyDataSetChanged();
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onCopyVoucher(final int position, final RedeemVoucherEntity entity);
    }

    public static class AdapterHolder extends RecyclerView.ViewHolder {

        public final TextView codeText;
        public final TextView subjectText;
        public final TextView descText;
        public final TextView nominalText;
        public final TextView expiredText;
        /**
         * Held as a plain View, so the copy control in the layout need not be a TextView.
         */
        public final View copyButton;

        public AdapterHolder(@NonNull View itemView) {
            super(itemView);

            codeText = itemView.findViewById(R.id.voucher_code_tv);
            subjectText = itemView.findViewById(R.id.voucher_subject_tv);
            descText = itemView.findViewById(R.id.voucher_desc_tv);
            nominalText = itemView.findViewById(R.id.voucher_nominal_tv);
            expiredText = itemView.findViewById(R.id.voucher_expired_tv);
            copyButton = itemView.findViewById(R.id.voucher_btn_copy);
        }

        public View getCopyButton() {
            return copyButton;
        }

        public TextView getCodeText() {
            return codeText;
        }

        public TextView getDescText() {
            return descText;
        }

        public TextView getExpiredText() {
            return expiredText;
        }

        public TextView getNominalText() {
            return nominalText;
        }

        public TextView getSubjectText() {
            return subjectText;
        }

    }
}
