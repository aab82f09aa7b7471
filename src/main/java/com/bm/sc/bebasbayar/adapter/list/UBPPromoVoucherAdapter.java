/*
 * Shows promo vouchers with a code, an HTML description and expand/collapse links, and lets the
 * user copy a code, which marks that row as used. selectedPosition picks the row that shows a cyan
 * background and a "used" label in place of the copy link. onVoucherClick sets it, rebinds all
 * rows, tells the Callback and copies the code through Affinity.copy1. refreshVoucher resets it to
 * -1, which matches no row.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.android.Compat;

public class UBPPromoVoucherAdapter extends BaseAdapter<VoucherEntity, UBPPromoVoucherAdapter.ViewHolder> {
    public Callback callback;
    /**
     * -1 means no voucher is selected.
     */
    public int selectedPosition = -1;

    @Override
    public void bindLayoutInflated(ViewHolder itemHolder, int position) {
        VoucherEntity entity = getItem(position);

        // The more-detail link starts hidden on each bind, because holders are reused between
        // rows.
        itemHolder.moreDetailText.setVisibility(View.GONE);
        itemHolder.codeText.setText(entity.getKode_voucher());
        itemHolder.descText.setText(Compat.Html_fromHtml(entity.getDescription()));

        // When the converted description has no text, all three description views are hidden, so
        // the row shows no expand or collapse link.
        if(itemHolder.descText.getText().equals("") || itemHolder.descText.getText().toString().isEmpty()) {
            itemHolder.moreDetailText.setVisibility(View.GONE);
            itemHolder.descText.setVisibility(View.GONE);
            itemHolder.hideDetailText.setVisibility(View.GONE);
        } else {
            itemHolder.descText.setVisibility(View.VISIBLE);
            itemHolder.moreDetailText.setVisibility(View.VISIBLE);

            // The hide link's visibility carries the expanded state across rebinds of the same
            // holder. An expanded holder keeps showing the hide link, and a collapsed one shows
            // the more-detail link.
            if (itemHolder.hideDetailText.getVisibility() == View.VISIBLE) {
                itemHolder.moreDetailText.setVisibility(View.GONE);
                itemHolder.hideDetailText.setVisibility(View.VISIBLE);
            } else {
                itemHolder.moreDetailText.setVisibility(View.VISIBLE);
                itemHolder.hideDetailText.setVisibility(View.GONE);
            }
        }

        // The listeners are set again on each bind so they act on the holder being bound.
        itemHolder.moreDetailText.setOnClickListener((v) -> {
            showFullDescription(itemHolder, v);
        });

        itemHolder.hideDetailText.setOnClickListener((v) -> {
            showShortDescription(itemHolder, v);
        });

        // Only the selected row swaps the copy link for the used label. Every other row gets the
        // white background and the copy link back.
        if (position == selectedPosition) {
            itemHolder.containerView.setBackgroundResource(R.drawable.panel_cyan_rounded);
            itemHolder.copyCodeText.setVisibility(View.GONE);
            itemHolder.usedText.setVisibility(View.VISIBLE);
        } else {
            itemHolder.containerView.setBackgroundResource(R.drawable.panel_white_rounded);
            itemHolder.copyCodeText.setVisibility(View.VISIBLE);
            itemHolder.usedText.setVisibility(View.GONE);
        }

        itemHolder.copyCodeText.setTag(position);
        itemHolder.copyCodeText.setOnClickListener((v) -> {
            onVoucherClick(itemHolder, position, entity, v);
        });
    }

    /**
     * Limits the description to two lines and shows the link that expands it again.
     */
    public static void showShortDescription(ViewHolder itemHolder, View v) {
        itemHolder.moreDetailText.setVisibility(View.VISIBLE);
        itemHolder.hideDetailText.setVisibility(View.GONE);
        itemHolder.descText.setMaxLines(2);
    }

    /**
     * Integer.MAX_VALUE removes the line limit, so the whole description shows.
     */
    public static void showFullDescription(ViewHolder itemHolder, View v) {
        itemHolder.moreDetailText.setVisibility(View.GONE);
        itemHolder.hideDetailText.setVisibility(View.VISIBLE);
        itemHolder.descText.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * callback must be set before a tap, because it is called without a null check. The selection
     * uses the holder's current adapter position, while the callback receives the position
     * captured at bind time. The code is then copied, along with the voucher_success_redeem
     * string.
     */
    public final void onVoucherClick(ViewHolder holder, int position, VoucherEntity entity, View viewUsed) {
        selectedPosition = holder.getAdapterPosition();
        notifyDataSetChanged();

        callback.onCopyVoucherCode(position, entity.getKode_voucher());
        Affinity.copy1(invoker.getInvokerActivity(), entity.getKode_voucher(), invoker.getInvokerActivity().getResources().getString(R.string.voucher_success_redeem));
    }

    /**
     * Clears the selection so every row shows its copy link again.
     */
    public void refreshVoucher() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder getViewHolder(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_promo_voucher;
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<VoucherEntity> invoker) {
        // Any invoker is accepted.
        return true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView copyCodeText;
        public final TextView codeText;
        public final TextView detailText;
        public final TextView descText;
        public final TextView moreDetailText;
        public final TextView hideDetailText;
        public final View containerView;
        public final TextView usedText;

        public ViewHolder(View itemView) {
            super(itemView);
            copyCodeText = itemView.findViewById(R.ViewIds.tv_kode_voucher_copy);
            codeText = itemView.findViewById(R.ViewIds.tv_kode_voucher);
            detailText = itemView.findViewById(R.ViewIds.voucher_detail);
            descText = itemView.findViewById(R.ViewIds.voucher_desc);
            moreDetailText = itemView.findViewById(R.ViewIds.voucher_more_detail);
            hideDetailText = itemView.findViewById(R.ViewIds.voucher_hide_detail);
            containerView = itemView.findViewById(R.ViewIds.voucher_container);
            usedText = itemView.findViewById(R.ViewIds.tv_kode_voucher_used);
        }
    }

    public UBPPromoVoucherAdapter(AdapterInvoker<VoucherEntity> invoker) {
        super(invoker);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onCopyVoucherCode(int position, String code);
    }
}
