/*
 * Shows ProdukListEntity history entries in the component_pulsa_history_billinfo layout. Each row
 * shows the customer number, the product, a converted timestamp, the customer name and a logo
 * loaded by Glide. Only the bill-info button is clickable: its tag holds the row position, and
 * onClick passes that item to the invoker. Any invoker is accepted.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class ProdukListPulsaAdapter extends BaseAdapter<ProdukListEntity,ProdukListPulsaAdapter.ViewHolder> implements View.OnClickListener {
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView numberText;
        public final TextView nameText;
        public final TextView dateText;
        public final TextView buttonText;
        public final TextView customerNameText;
        public final AppCompatImageView logoImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.numberText = itemView.findViewById(R.id.tv_nomor_history);
            this.nameText = itemView.findViewById(R.id.tv_name_history);
            this.dateText = itemView.findViewById(R.id.tv_date_history);
            this.buttonText = itemView.findViewById(R.id.tv_btn_history_billinfo);
            this.customerNameText = itemView.findViewById(R.id.tv_name_pelanggan_history);
            this.logoImage = itemView.findViewById(R.id.pulsa_logo);
            ResourcesCompat.getColor(itemView.getResources(),R.color.colorAccent,null);
            ResourcesCompat.getColor(itemView.getResources(),R.color.colorLabelTertiary,null);
        }

    }

    public final RequestManager requestManager;

	public ProdukListPulsaAdapter(AdapterInvoker<ProdukListEntity> invoker){
        super(invoker);
        // Glide is bound to the activity, so its image requests follow that activity's lifecycle.
        requestManager = Glide.with(invoker.getInvokerActivity());
        int enabledBgColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorBackground, null);
        int disabledBgColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.asu_bg_color, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<ProdukListEntity> invoker){
        return true;
    }

	@Override
    public void onClick(View v){
		int pos=(int)v.getTag();
        invoker.adapterResult(this,getItem(pos),pos);
    }

	@Override
    public @LayoutRes int getLayoutInflated(){
        return R.layout.component_pulsa_history_billinfo;
    }

    @Override
    public ProdukListPulsaAdapter.ViewHolder getViewHolder(View view, int viewType){
        return new ViewHolder(view);
    }

    // bind layout entity
    @Override
    @CallSuper
    public void bindLayoutInflated(ProdukListPulsaAdapter.ViewHolder holder, int position){
        ProdukListEntity data=collection.get(position);
        holder.numberText.setText(Var.toString(data.getIdPel1(),""));
        holder.nameText.setText(Var.toString(data.getProduk(),""));
        // A null time becomes an empty string before it is passed to DateTime.dateConverter with
        // the "yyyy-MM-dd HH:mm:ss" pattern.
        holder.dateText.setText(DateTime.dateConverter(Var.toString(data.getTime(),""), "yyyy-MM-dd HH:mm:ss"));
        // onClick reads this tag back to find the entity, so it must be refreshed on every bind of
        // a recycled holder.
        holder.buttonText.setTag(position);
        holder.customerNameText.setText(data.getName());

        // When the trimmed customer number equals the trimmed name, the name row is hidden to
        // avoid repeating it. For example, number "0812 " and name "0812" hide it.
        if(Var.toString(data.getIdPel1(),"").trim().equals(data.getName().trim())){
            holder.customerNameText.setVisibility(View.GONE);
        }else{
            holder.customerNameText.setVisibility(View.VISIBLE);
        }

        holder.buttonText.setOnClickListener(this);


        String sImageUrl=data.getDrawable_url();

        // The logo URL is loaded with the splash hexagon as both placeholder and error image.
        requestManager.load(sImageUrl).apply(new RequestOptions()
                .placeholder(R.drawable.bb_splash_hexagon)
                .error(R.drawable.bb_splash_hexagon)
        ).into(holder.logoImage);
    }

}
