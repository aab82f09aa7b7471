/*
 * Binds one affiliate commission row, held as a map, into a holder that shows the product name, an
 * optional selling price and five upline fees. The price panel appears only when "produk_tagihan"
 * is "0". The fee fields are first reset to the empty label. They are then filled from the
 * "dsetting" map of the first "produk_komisi" entry, when that entry exists. Layout, holder type
 * and the cashback flag are handed to the base adapter through overrides.
 */
package com.bm.sc.bebasbayar.adapter.info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.list.CommissionAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class AffiliateCommissionAdapter extends CommissionAdapter {

    public AffiliateCommissionAdapter(AdapterInvoker<HashMap<String, Object>> invoker) {
        super(invoker);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_commission_affiliate;
    }

    /**
     * Reports to the base adapter that these rows are affiliate commissions, not cashback.
     */
    @Override
    public boolean isCashback() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v, int type) {
        return new AffiliateCommissionHolder(v);
    }

    @Override
    public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
        // Each element of the inherited collection is one row map keyed by the server's field
        // names.
        HashMap<String, Object> data = this.collection.get(position);

        AffiliateCommissionHolder viewHolder = (AffiliateCommissionHolder) holder;
        AffiliateCommissionHolder.getProductText(viewHolder).setText(Var.toString(data.get("produk"), ""));

        // Only the exact string "0" shows the selling price. Any other value hides the panel with
        // GONE, so it takes no space. That includes a missing field, which turns into the ""
        // default.
        if (Var.toString(data.get("produk_tagihan"), "").equals("0")) {
            AffiliateCommissionHolder.getPanelPrice(viewHolder).setVisibility(View.VISIBLE);
            AffiliateCommissionHolder.getPriceText(viewHolder).setText(Var.toString(data.get("produk_harga_jual"), ""));
        } else {
            AffiliateCommissionHolder.getPanelPrice(viewHolder).setVisibility(View.GONE);
        }

        // Holders are recycled, so every fee is reset first. Without this, a row with no
        // commission data would still show the fees of whatever row last used the holder.
        AffiliateCommissionHolder.getFeeUpline1Text(viewHolder).setText(R.string.label_empty);
        AffiliateCommissionHolder.getFeeUpline2Text(viewHolder).setText(R.string.label_empty);
        AffiliateCommissionHolder.getFeeUpline3Text(viewHolder).setText(R.string.label_empty);
        AffiliateCommissionHolder.getFeeUpline4Text(viewHolder).setText(R.string.label_empty);
        AffiliateCommissionHolder.getFeeUpline5Text(viewHolder).setText(R.string.label_empty);

        Object komisi = data.get("produk_komisi");
        // The instanceof check skips rows where "produk_komisi" is absent or not a list, leaving
        // the reset labels in place.
        if (komisi instanceof ArrayList<?>) {
            ArrayList<HashMap<String, Object>> listkomisi = (ArrayList<HashMap<String, Object>>) komisi;
            if (!listkomisi.isEmpty()) {
                // Only the first commission entry is read; any further entries are ignored.
                HashMap<String, Object> dataKomisi = listkomisi.get(0);
                HashMap<String, Object> detailKomisi = (HashMap<String, Object>) dataKomisi.get("dsetting");
                // If "dsetting" is missing, the fees stay as the empty label. Keys up1 to up5 feed
                // the five fee fields in order, and a missing key shows "".
                if (detailKomisi != null) {
                    AffiliateCommissionHolder.getFeeUpline1Text(viewHolder).setText(Var.toString(detailKomisi.get("up1"), ""));
                    AffiliateCommissionHolder.getFeeUpline2Text(viewHolder).setText(Var.toString(detailKomisi.get("up2"), ""));
                    AffiliateCommissionHolder.getFeeUpline3Text(viewHolder).setText(Var.toString(detailKomisi.get("up3"), ""));
                    AffiliateCommissionHolder.getFeeUpline4Text(viewHolder).setText(Var.toString(detailKomisi.get("up4"), ""));
                    AffiliateCommissionHolder.getFeeUpline5Text(viewHolder).setText(Var.toString(detailKomisi.get("up5"), ""));
                }
            }
        }
    }

    /**
     * Looks up every view of the commission layout once, when the holder is created, so binding
     * never searches the view tree.
     */
    public static class AffiliateCommissionHolder extends RecyclerView.ViewHolder {
        public final TextView priceText;
        public final TextView productText;
        public final TextView feeUpline1Text;
        public final TextView feeUpline2Text;
        public final TextView feeUpline3Text;
        public final TextView feeUpline4Text;
        public final TextView feeUpline5Text;
        public final View panelPrice;

        public AffiliateCommissionHolder(View v) {
            super(v);
            priceText= v.findViewById(R.id.cca_price);
            productText= v.findViewById(R.id.cca_product);
            feeUpline1Text= v.findViewById(R.id.cca_fee_upline1);
            feeUpline2Text= v.findViewById(R.id.cca_fee_upline2);
            feeUpline3Text= v.findViewById(R.id.cca_fee_upline3);
            feeUpline4Text= v.findViewById(R.id.cca_fee_upline4);
            feeUpline5Text= v.findViewById(R.id.cca_fee_upline5);
            panelPrice= v.findViewById(R.id.panel_price);
        }

        /**
         * Static accessors used by bindLayoutInflated. Each one returns the matching final field
         * of the given holder.
         */
        public static TextView getFeeUpline1Text(AffiliateCommissionHolder v) { return v.feeUpline1Text; }
        public static TextView getFeeUpline2Text(AffiliateCommissionHolder v) { return v.feeUpline2Text; }
        public static TextView getFeeUpline3Text(AffiliateCommissionHolder v) { return v.feeUpline3Text; }
        public static TextView getFeeUpline4Text(AffiliateCommissionHolder v) { return v.feeUpline4Text; }
        public static TextView getFeeUpline5Text(AffiliateCommissionHolder v) { return v.feeUpline5Text; }

        public static TextView getPriceText(AffiliateCommissionHolder v) { return v.priceText; }
        public static TextView getProductText(AffiliateCommissionHolder v) { return v.productText; }
        public static View getPanelPrice(AffiliateCommissionHolder v) { return v.panelPrice; }
    }
}
