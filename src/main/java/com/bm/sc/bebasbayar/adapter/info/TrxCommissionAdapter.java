/*
 * Binds commission rows, each a map of product fields, into a layout that shows the product name,
 * an optional price and a cashback fee. The price panel is shown only when produk_tagihan is
 * exactly the string "0". The cashback text starts as a default label and is replaced by
 * feetransaksi from the first produk_komisi entry's dsetting map when that nested data is present.
 * CommissionHolder looks up the views once and exposes them through static getters.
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

public class TrxCommissionAdapter extends CommissionAdapter {

    public TrxCommissionAdapter (AdapterInvoker<HashMap<String, Object>> invoker) {
        super(invoker);
    }

    @Override
    public void bindLayoutInflated (RecyclerView.ViewHolder holder, int i) {
        final HashMap<String, Object> item = collection.get(i);

        CommissionHolder hvh = (CommissionHolder) holder;
        CommissionHolder.getProductView(hvh).setText(Var.toString(item.get("produk"), ""));
        // The comparison is on the string form, so only "0" shows the price; "00", an empty value
        // or a missing key all hide the panel.
        if (Var.toString(item.get("produk_tagihan"), "").equals("0")) {
            CommissionHolder.getPricePanel(hvh).setVisibility(View.VISIBLE);
            CommissionHolder.getPriceView(hvh).setText(Var.toString(item.get("produk_harga_jual"), ""));
        } else {
            CommissionHolder.getPricePanel(hvh).setVisibility(View.GONE);
        }
        // The default label is set before the lookup, so a recycled holder never keeps the
        // previous row's fee when this row has no usable commission data.
        CommissionHolder.getCashbackView(hvh).setText(R.string.label_default_balance);

        Object objCash = item.get("produk_komisi");
        // produk_komisi must be a non-empty ArrayList for the fee to be read, and only its first
        // entry is used.
        if (objCash instanceof ArrayList) {
            ArrayList cashbackList = (ArrayList) objCash;
            if ( ! cashbackList.isEmpty()) {
                // The first entry is cast to HashMap and its dsetting to HashMap, so entries of
                // another type throw ClassCastException. A missing dsetting leaves the default
                // label in place.
                HashMap firstItem = (HashMap) cashbackList.get(0);
                HashMap itemSetting;
                itemSetting = (HashMap) firstItem.get("dsetting");
                if (itemSetting != null) {
                    CommissionHolder.getCashbackView(hvh).setText(Var.toString(itemSetting.get("feetransaksi"), ""));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder (View view, int i) {
        return new CommissionHolder(view);
    }

    @Override
    public int getLayoutInflated () {
        return R.layout.component_commission_trx;
    }

    @Override
    public boolean isCashback () {
        return true;
    }

    public static class CommissionHolder extends RecyclerView.ViewHolder {

        public final TextView cashbackView, priceView, productView;
        public final View pricePanel;

        /**
         * Each view is found once when the holder is created; the static getters below only return
         * these fields.
         */
        public CommissionHolder (View itemView) {
            super(itemView);
            cashbackView    = itemView.findViewById(R.ViewIds.cct_cashback);
            priceView       = itemView.findViewById(R.ViewIds.cct_price);
            productView     = itemView.findViewById(R.ViewIds.cct_product);
            pricePanel      = itemView.findViewById(R.ViewIds.panel_price);
        }

        public static TextView getCashbackView (CommissionHolder holder) {
            return holder.cashbackView;
        }

        public static TextView getPriceView (CommissionHolder holder) {
            return holder.priceView;
        }

        public static TextView getProductView (CommissionHolder holder) {
            return holder.productView;
        }

        public static View getPricePanel (CommissionHolder holder) {
            return holder.pricePanel;
        }

    }

}
