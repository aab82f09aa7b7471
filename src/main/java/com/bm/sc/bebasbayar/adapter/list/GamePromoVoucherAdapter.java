/*
 * Lists promo voucher codes, each with a description that can be expanded and a copy view that
 * marks the voucher as used. Redeemed state lives only in the adapter's set of codes. Each bind
 * restores the used look for a code in the set and the default background for any other, so a
 * recycled holder never shows another row's state. Copy taps add to the set, report the code to
 * the Callback and show a toast, while the more and hide views switch the description between two
 * lines and full length.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.android.Compat;

import java.util.HashSet;
import java.util.Set;

public class GamePromoVoucherAdapter extends BaseAdapter<VoucherEntity, GamePromoVoucherAdapter.ViewHolder> {
    private Callback callback;
    /**
     * Holds codes copied during this adapter's lifetime; it is never cleared here, and rows that
     * share a code also share the used look.
     */
    private final Set<String> redeemedCodes = new HashSet<>();

    /**
     * Shows the full description and swaps the more view for the hide view; the view argument is
     * not read.
     */
    public static void expandDetail(GamePromoVoucherAdapter.ViewHolder vh, View view) {
        vh.moreDetailView.setVisibility(View.GONE);
        vh.hideDetailView.setVisibility(View.VISIBLE);
        vh.descView.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Returns the description to two lines, the same state every bind starts from.
     */
    public static void collapseDetail(GamePromoVoucherAdapter.ViewHolder vh, View view) {
        vh.moreDetailView.setVisibility(View.VISIBLE);
        vh.hideDetailView.setVisibility(View.GONE);
        vh.descView.setMaxLines(2);
    }

    /**
     * setCallback must be called before any copy tap, because callback is not null-checked. The
     * used look is applied to this holder's views and the code is remembered by the adapter;
     * nothing in the entity records the redeem.
     */
    private void redeemVoucher(GamePromoVoucherAdapter.ViewHolder vh, int position, VoucherEntity entity, View view) {
        vh.containerView.setBackgroundResource(R.drawable.panel_cyan_rounded);
        vh.copyCodeView.setVisibility(View.GONE);
        vh.usedView.setVisibility(View.VISIBLE);
        // Recording the code is what makes later binds of this row, or of any row with the same
        // code, keep the used look.
        redeemedCodes.add(entity.getKode_voucher());
        callback.onCopyVoucherCode(position, entity.getKode_voucher());
        Affinity.copyToast(invoker.getInvokerActivity(), invoker.getInvokerActivity().getResources().getString(R.string.voucher_success_redeem));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView codeView;
        private final TextView detailView;
        private final TextView descView;
        private final TextView copyCodeView;
        private final TextView usedView;
        private final TextView moreDetailView;
        private final TextView hideDetailView;
        private final View containerView;
        /**
         * Background captured from the freshly inflated layout, so a bind can restore it after a
         * redeem has replaced it on this holder.
         */
        private final Drawable defaultBackground;

        public ViewHolder(View row) {
            super(row);

            copyCodeView = row.findViewById(R.id.tv_kode_voucher_copy);
            codeView = row.findViewById(R.id.tv_kode_voucher);
            detailView = row.findViewById(R.id.voucher_detail);
            descView = row.findViewById(R.id.voucher_desc);
            moreDetailView = row.findViewById(R.id.voucher_more_detail);
            hideDetailView = row.findViewById(R.id.voucher_hide_detail);
            containerView = row.findViewById(R.id.voucher_container);
            usedView = row.findViewById(R.id.tv_kode_voucher_used);
            defaultBackground = containerView.getBackground();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onCopyVoucherCode(int position, String data);
    }

    public GamePromoVoucherAdapter(AdapterInvoker<VoucherEntity> invoker) {
        super(invoker);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_promo_voucher;
    }

    @Override
    public GamePromoVoucherAdapter.ViewHolder getViewHolder(View view, int i) {
        return new GamePromoVoucherAdapter.ViewHolder(view);
    }

    @Override
    public void bindLayoutInflated(GamePromoVoucherAdapter.ViewHolder vh, int position) {
        final VoucherEntity item = getItem(position);

        vh.codeView.setText(item.getKode_voucher());
        vh.descView.setText(Compat.Html_fromHtml(item.getDescription()));

        boolean used = redeemedCodes.contains(item.getKode_voucher());
        if (used) {
            vh.containerView.setBackgroundResource(R.drawable.panel_cyan_rounded);
        } else {
            vh.containerView.setBackground(vh.defaultBackground);
        }
        // The copy view and the used view are kept mutually exclusive: exactly one of them is
        // visible.
        vh.copyCodeView.setVisibility(used ? View.GONE : View.VISIBLE);
        vh.usedView.setVisibility(used ? View.VISIBLE : View.GONE);

        // Every bind starts collapsed, so a holder left expanded by an earlier row does not carry
        // that state over.
        vh.hideDetailView.setVisibility(View.GONE);
        vh.descView.setMaxLines(2);

        // The text is checked after HTML parsing, so a description whose markup renders to no text
        // hides both the description and the more view.
        if (vh.descView.getText().equals("") || vh.descView.getText().toString().isEmpty()) {
            vh.descView.setVisibility(View.GONE);
            vh.moreDetailView.setVisibility(View.GONE);
        } else {
            vh.descView.setVisibility(View.VISIBLE);
            vh.moreDetailView.setVisibility(View.VISIBLE);
        }
        vh.moreDetailView.setOnClickListener(v -> expandDetail(vh, v));

        vh.hideDetailView.setOnClickListener(v -> collapseDetail(vh, v));

        vh.copyCodeView.setTag(position);
        // The lambda captures the bind-time position and item, so the callback receives the
        // position the row had when it was last bound.
        vh.copyCodeView.setOnClickListener(v -> redeemVoucher(vh, position, item, v));
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<VoucherEntity> invoker) {
        return true;
    }

}
