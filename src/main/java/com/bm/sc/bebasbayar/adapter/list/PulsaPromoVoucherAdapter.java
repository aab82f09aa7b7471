/*
 * Binds promo voucher rows. Each row shows the voucher code, an HTML description that can be
 * expanded or collapsed, and a copy button. Binding first restores the row's default look, because
 * a recycled row may still show the used state from an earlier copy. Pressing copy switches the
 * row to the cyan panel and the used label, reports the code through Callback, then copies the
 * shown code using the invoker's activity. The used look lives only on the view, so a row that is
 * bound again returns to its default look.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.android.Compat;

public class PulsaPromoVoucherAdapter extends BaseAdapter<VoucherEntity, PulsaPromoVoucherAdapter.ViewHolder> {

    /**
     * copyVoucher calls this without a null check, so setCallback must run before any copy button
     * can be pressed.
     */
    public Callback callback;

    public PulsaPromoVoucherAdapter(AdapterInvoker<VoucherEntity> invoker) {
        super(invoker);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<VoucherEntity> invoker) {
        return true;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_promo_voucher;
    }

    @Override
    public ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void bindLayoutInflated(final ViewHolder holder, final int position) {
        final VoucherEntity ent = getItem(position);
        holder.voucherCode.setText(ent.getKode_voucher());
        // Restores the background captured when the holder was built, undoing the cyan panel that
        // copyVoucher puts on this same view.
        ViewCompat.setBackground(holder.container, holder.defaultBackground);
        holder.copyButton.setVisibility(View.VISIBLE);
        holder.usedLabel.setVisibility(View.GONE);

        holder.descriptionText.setText(Compat.Html_fromHtml(ent.getDescription()));
        // When the rendered description has no text, the text and both toggle buttons are hidden.
        // Otherwise every bind starts collapsed to two lines, whatever state the recycled view was
        // left in.
        if (holder.descriptionText.getText().equals("") || holder.descriptionText.getText().toString().isEmpty()) {
            holder.descriptionText.setVisibility(View.GONE);
            holder.moreDetailButton.setVisibility(View.GONE);
            holder.hideDetailButton.setVisibility(View.GONE);
        } else {
            holder.descriptionText.setVisibility(View.VISIBLE);
            collapseDescription(holder, holder.moreDetailButton);
        }
        // Listeners are set again on every bind, so they always act on the holder bound last.
        holder.moreDetailButton.setOnClickListener((View view) -> expandDescription(holder, view));
        holder.hideDetailButton.setOnClickListener((View view) -> collapseDescription(holder, view));

        holder.copyButton.setTag(position);
        // The lambda captures the position and entity from this bind, so a click reports the item
        // most recently bound to this holder.
        holder.copyButton.setOnClickListener(view -> copyVoucher(holder, position, ent, view));
    }

    /**
     * Max lines of Integer.MAX_VALUE shows the whole description, and only the hide button stays
     * visible. The view argument is not read.
     */
    public static void expandDescription(final ViewHolder holder, final View view) {
        holder.moreDetailButton.setVisibility(View.GONE);
        holder.hideDetailButton.setVisibility(View.VISIBLE);
        holder.descriptionText.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Used both by the hide button and as the default state in bindLayoutInflated. It limits the
     * text to two lines and shows the more button.
     */
    public static void collapseDescription(final ViewHolder holder, final View view) {
        holder.moreDetailButton.setVisibility(View.VISIBLE);
        holder.hideDetailButton.setVisibility(View.GONE);
        holder.descriptionText.setMaxLines(2);
    }

    public final void copyVoucher(final ViewHolder holder, final int position, final VoucherEntity ent, final View view) {
        holder.container.setBackgroundResource(R.drawable.panel_cyan_rounded);
        holder.copyButton.setVisibility(View.GONE);
        holder.usedLabel.setVisibility(View.VISIBLE);
        // The callback is told first. The code is then copied from the TextView, which holds the
        // entity's code set during binding, together with the success message string.
        callback.onCopyVoucherCode(position, ent.getKode_voucher());
        Affinity.copy1(invoker.getInvokerActivity(), holder.voucherCode.getText().toString(), invoker.getInvokerActivity().getResources().getString(R.string.voucher_success_redeem));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView copyButton;
        public final TextView voucherCode;
        public final TextView detailText;
        public final TextView moreDetailButton;
        public final TextView hideDetailButton;
        public final TextView descriptionText;
        public final View container;
        public final TextView usedLabel;
        /**
         * The background as inflated, kept so bindLayoutInflated can undo the copied look.
         */
        final Drawable defaultBackground;

        public ViewHolder(View view) {
            super(view);
            copyButton = view.findViewById(R.id.tv_kode_voucher_copy);
            voucherCode = view.findViewById(R.id.tv_kode_voucher);
            detailText = view.findViewById(R.id.voucher_detail);
            descriptionText = view.findViewById(R.id.voucher_desc);
            moreDetailButton = view.findViewById(R.id.voucher_more_detail);
            hideDetailButton = view.findViewById(R.id.voucher_hide_detail);
            container = view.findViewById(R.id.voucher_container);
            usedLabel = view.findViewById(R.id.tv_kode_voucher_used);
            defaultBackground = container.getBackground();
        }
    }

    public interface Callback {
        void onCopyVoucherCode(int position, String voucherCode);
    }
}
