/*
 * Lists product categories as plain text rows from AsapCategoryProductEntity items in the
 * BaseAdapter collection. A tap on a row is passed back to the invoker through adapterResult,
 * together with this adapter, the tapped entity and its position. Only invokers that are a
 * Fragment or an Activity are accepted.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapCategoryProductEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bumptech.glide.Glide;

public class AsapCategoryProductAdapter extends BaseAdapter<AsapCategoryProductEntity, AsapCategoryProductAdapter.CategoryViewHolder> {
    public AsapCategoryProductAdapter(AdapterInvoker<AsapCategoryProductEntity> invoker) {
        super(invoker);
        Glide.with(invoker.getInvokerActivity().getApplicationContext());
        ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorBackground, null);
        ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.asu_bg_color, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<AsapCategoryProductEntity> invoker) {
        // Any other kind of AdapterInvoker is rejected, even when it can supply an activity.
        return invoker instanceof Fragment || invoker instanceof Activity;
    }

    @Override
    public void bindLayoutInflated(CategoryViewHolder holder, final int position) {
        AsapCategoryProductEntity product = collection.get(position);

        holder.categoryText.setText(product.getProdukCategory());
        // The listener captures the entity and position from this bind, so the position is the one
        // the row had when it was last bound.
        holder.itemView.setOnClickListener(view -> onItemClick(product, position, view));
    }

    @Override
    public CategoryViewHolder getViewHolder(View v, int viewType) {
        return new CategoryViewHolder(v);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.asap_category_product_holder;
    }

    /**
     * Final, so subclasses cannot change how a tap reaches the invoker. Passing this adapter lets
     * the invoker tell which adapter sent the result.
     */
    public final void onItemClick(AsapCategoryProductEntity entity, int position, View view) {
        invoker.adapterResult(this, entity, position);
    }

    /**
     * Holds the single category text view of asap_category_product_holder.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView categoryText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryText = itemView.findViewById(R.ViewIds.tv_asap_product_category);
        }
    }
}
