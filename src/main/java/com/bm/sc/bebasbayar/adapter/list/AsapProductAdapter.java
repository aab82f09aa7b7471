/*
 * Lists product categories by name and hands a tapped category back to its invoker. It overrides
 * BaseAdapter's layout, holder and binding hooks, and accepts only a Fragment or Activity as
 * invoker.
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
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapDetailProductEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bumptech.glide.Glide;

public class AsapProductAdapter extends BaseAdapter<AsapDetailProductEntity, AsapProductAdapter.AsapProductHolder> {

    public AsapProductAdapter(AdapterInvoker<AsapDetailProductEntity> invoker) {
        super(invoker);
        Glide.with(invoker.getInvokerActivity().getApplicationContext());
        ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorBackground, null);
        ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.asu_bg_color, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<AsapDetailProductEntity> invoker) {
        // Any other invoker type is rejected by returning false.
        return invoker instanceof Fragment || invoker instanceof Activity;
    }

    @Override
    public void bindLayoutInflated(AsapProductHolder holder, int position) {
        final AsapDetailProductEntity item = collection.get(position);
        holder.categoryText.setText(item.getNameProduct());
        // The click reports the item together with the position captured at bind time.
        holder.itemView.setOnClickListener((v) -> onItemClick(item, position, v));
    }

    /**
     * Forwards this adapter, the item and its index to the invoker's adapterResult.
     */
    private void onItemClick(AsapDetailProductEntity item, int index, View v) {
        invoker.adapterResult(this, item, index);

    }

    @Override
    public int getLayoutInflated() {
        return R.layout.asap_category_product_holder;
    }

    @Override
    public AsapProductHolder getViewHolder(View view, int idx) {
        return new AsapProductHolder(view);
    }

    public static class AsapProductHolder extends RecyclerView.ViewHolder {
        final TextView categoryText;

        public AsapProductHolder(View v) {
            super(v);
            categoryText = v.findViewById(R.id.tv_asap_product_category);
        }
    }
}
