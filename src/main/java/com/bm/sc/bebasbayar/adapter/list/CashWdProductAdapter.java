/*
 * Shows cash-withdrawal products in a RecyclerView, one row per entity, each with an icon loaded
 * by Glide and a minimum-amount line built from a formatted string resource. The constructor casts
 * the context to CashWithdrawActivity, so the adapter can only be created from that activity. A
 * tap on a row is passed to the Callback given through setAction, which has to be set before any
 * row is tapped. setCashWdProductEntities swaps in a new list and redraws every row.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdProductEntity;
import com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class CashWdProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final CashWithdrawActivity activity;
    public Callback callback;

    /**
     * Raw list that is expected to hold CashWdProductEntity items; onBindViewHolder casts each
     * element, so any other type fails when its row is bound.
     */
    public ArrayList entities;

    public static final NumberFormat numberFormat = new DecimalFormat("#.####");

    public interface Callback {
        void onSelectedProduct(CashWdProductEntity cashWdProductEntity);
    }

    public CashWdProductAdapter(Context context, ArrayList<CashWdProductEntity> cashWdProductEntities){
        this.context = context;
        // The cast throws ClassCastException for any context that is not a CashWithdrawActivity.
        this.activity = (CashWithdrawActivity) context;
        this.entities = cashWdProductEntities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflated = inflater.inflate(R.layout.component_holder_cash_wd_product, parent, false);
        return new ProductViewHolder(inflated);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        final CashWdProductEntity entity = (CashWdProductEntity) entities.get(position);

        // The image is scaled to 256x256 and kept in neither the disk nor the memory cache, so
        // every bind loads it again; the same drawable is shown while loading and on error.
        Glide.with(context)
                .load(entity.getImageUrl())
                .apply(new RequestOptions().override(256, 256).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.img_powered_by_sc).error(R.drawable.img_powered_by_sc))
                .into(productViewHolder.icon);
        // The minimum nominal is formatted as money and inserted into the string resource, and the
        // result is parsed as HTML so markup in the resource shows as styling.
        productViewHolder.minimalText.setText(Compat.Html_fromHtml(activity.getString(R.string.minimal_cash_out, Locales.money(entity.getMinNominal()))));

        // The lambda captures the entity for this position, so rebinding a recycled holder
        // replaces the listener with one for its new item.
        productViewHolder.holderView.setOnClickListener(view -> onProductClicked(entity, view));
    }

    public final void onProductClicked(CashWdProductEntity entity, View view) {
        callback.onSelectedProduct(entity);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @SuppressWarnings("unchecked")
    public void setCashWdProductEntities(ArrayList<CashWdProductEntity> cashWdProductEntities) {
        // The caller's list is stored by reference, and notifyDataSetChanged then rebinds every
        // visible row from it.
        this.entities = cashWdProductEntities;
        this.notifyDataSetChanged();
    }

    public void setAction(Callback callback) {
        this.callback = callback;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView minimalText;
        public final ImageView icon;
        public final View holderView;

        /**
         * Child views are looked up once per holder so that binding does not repeat findViewById.
         */
        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            minimalText = itemView.findViewById(R.id.tv_minimal);
            icon = itemView.findViewById(R.id.clp_ic);
            holderView = itemView.findViewById(R.id.holder);
        }
    }
}
