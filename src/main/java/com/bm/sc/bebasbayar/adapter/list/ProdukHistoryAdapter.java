/*
 * Lists past product transactions on top of BaseAdapter, which supplies the collection, the
 * invoker and item lookup. Each row shows a logo loaded through Glide from the entry's URL, plus
 * the entry's code, name, product type and time. Clicks go through one shared listener, the
 * adapter itself. It reads the row position back from the view tag and reports that entry to the
 * invoker.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ProdukHistoryAdapter extends BaseAdapter<ProdukListEntity, ProdukHistoryAdapter.ViewHolder> implements View.OnClickListener{

    public final RequestManager requestManager;

    public ProdukHistoryAdapter(AdapterInvoker<ProdukListEntity> invoker) {
        super(invoker);
        // Glide is bound to the application context, so its requests follow the application's
        // lifecycle rather than the screen's.
        this.requestManager = Glide.with(invoker.getInvokerActivity().getApplicationContext());

        ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorBackground, null);
        ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.asu_bg_color, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<ProdukListEntity> invoker) {
        // Accepts only invokers that are also a Fragment or an Activity.
        return (invoker instanceof Fragment) || (invoker instanceof Activity);
    }

    @Override
    public void onClick(View v) {
        // The tag set in bindLayoutInflated holds the position as an Integer. It is unboxed here,
        // and getItem uses it to find the tapped entry.
        int itemPosition = (int) v.getTag();
        ProdukListEntity itemData = getItem(itemPosition);
        invoker.adapterResult(this, itemData, itemPosition);
    }

    /**
     * Subclasses overriding this must call it. getCode, getName, getProduk and getTime must be
     * non-null, because each is trimmed before display.
     */
    @CallSuper
    @Override
    public void bindLayoutInflated(ViewHolder holder, int position) {
        ProdukListEntity itemData = collection.get(position);
        // Shows a loading image while the logo loads and an error image on failure, and caches
        // both source and resized images on disk.
        requestManager
                .load(itemData.getDrawable_url())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bb_info_loading_image)
                        .error(R.drawable.bb_info_error_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.history_trx_logo);

        holder.pln_history_id.setText(itemData.getCode().trim());
        holder.pln_history_name.setText(itemData.getName().trim());
        holder.pln_history_type.setText(itemData.getProduk().trim());
        holder.pln_history_time.setText(itemData.getTime().trim());

        // Storing the position in the tag lets the single shared listener tell rows apart without
        // creating a listener per row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public ViewHolder getViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_list_history_pln;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView pln_history_id;
        public final TextView pln_history_name;
        public final TextView pln_history_type;
        public final TextView pln_history_time;
        public final ImageView history_trx_logo;

        public ViewHolder(View itemView) {
            super(itemView);
            pln_history_id = itemView.findViewById(R.ViewIds.pln_history_id);
            pln_history_name = itemView.findViewById(R.ViewIds.pln_history_name);
            pln_history_type = itemView.findViewById(R.ViewIds.pln_history_type);
            pln_history_time = itemView.findViewById(R.ViewIds.pln_history_time);
            history_trx_logo = itemView.findViewById(R.ViewIds.history_trx_logo);
        }

    }

}
