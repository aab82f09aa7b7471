/*
 * Shows product variants as images, one per row, in the component_varian_produk layout. Each
 * collection item is a HashMap whose KEY_IMAGE entry is an image URL loaded through Glide. Tapping
 * a row passes that map and its position to the invoker.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

public class ProdukVarianAdapter extends BaseAdapter<Object, ProdukVarianAdapter.ViewHolder> {
    public static final String KEY_IMAGE = "key:image";
    public static String KEY_PRODUCT_NAME="key:product:name";
    public static String KEY_PRODUCT_ID="key:product:id";
    public static String KEY_PRODUCT_SOURCE="key:product:source";

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public final ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.img = itemView.findViewById(R.id.varian_img);
        }
    }



    public ProdukVarianAdapter(AdapterInvoker<Object> invoker) {
        super(invoker);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<Object> invoker){
        return true;
    }

    @Override
    public @LayoutRes int getLayoutInflated(){
        return R.layout.component_varian_produk;
    }

    @Override
    public ProdukVarianAdapter.ViewHolder getViewHolder(View view, int viewType){
        return new ViewHolder(view);
    }

    @Override
    public void bindLayoutInflated(ProdukVarianAdapter.ViewHolder holder, int position){
        // Every collection item must be a HashMap and its KEY_IMAGE value a String, otherwise
        // these casts throw ClassCastException.
        HashMap data=(HashMap) collection.get(position);
        String sImageUrl= (String) data.get(KEY_IMAGE);
        // A request manager bound to the application context is looked up on each bind, rather
        // than being held in a field.
        RequestManager requestManager= Glide.with(invoker.getInvokerActivity().getApplicationContext());
        // The books drawable shows while loading and the no-product drawable on failure. The image
        // is sized to the view's current bounds and cached on disk.
        requestManager.load(sImageUrl).apply(new RequestOptions()
                .placeholder(R.drawable.bb_fi_books)
                .error(R.drawable.bb_fi_no_product)
                .override(holder.img.getWidth(),holder.img.getHeight())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(holder.img);
        // The lambda captures the map and position from this bind, so a recycled holder gets a
        // fresh listener every time.
        holder.itemView.setOnClickListener(v -> onVarianClicked(data,position,v));
    }

    private void onVarianClicked(HashMap varian,int pos,View v){
        invoker.adapterResult(this,varian,pos);
    }

}
