/*
 * Shows ProdukListEntity names as tags in the component_tag_list layout, with exactly one
 * highlighted tag. Tapping a tag's card calls selectItem, which records selectedPosition, rebinds
 * every row so the old highlight clears, and reports the item to the invoker. Margins depend on
 * where the row sits in the list, so the outer edges get more space than the gaps between tags.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.res.Resources;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ProdukListTagAdapter extends BaseAdapter<ProdukListEntity,ProdukListTagAdapter.ViewHolder> {


    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView clp_name;
        public final CardView clp_bg;
        public final View lineBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.clp_name = itemView.findViewById(R.id.clp_name);
            this.clp_bg = itemView.findViewById(R.id.clp_bg);
            this.lineBg = itemView.findViewById(R.id.line_bg_content);
            ResourcesCompat.getColor(itemView.getResources(),R.color.colorAccent,null);
            ResourcesCompat.getColor(itemView.getResources(),R.color.colorLabelTertiary,null);
        }
    }

    public final SparseBooleanArray selectedItems;
    public boolean selectionEnabled=false;

    public final int largePadding;
    public final int halfPadding;

    /**
     * This is the index of the highlighted tag, starting at 0 so the first tag is selected before
     * any tap. Because bindLayoutInflated reads it, a change only shows once the rows are rebound.
     */
    public int selectedPosition = 0;

    public ProdukListTagAdapter(AdapterInvoker<ProdukListEntity> invoker) {
        super(invoker);
        selectedItems=new SparseBooleanArray();
        Resources res = invoker.getInvokerActivity().getResources();

        // getDimension returns pixels as a float, and the cast truncates them.
        this.largePadding = (int) res.getDimension(R.dimen.bb_large_padding);
        this.halfPadding = (int) res.getDimension(R.dimen.bb_half_padding);

        RequestManager requestManager= Glide.with(invoker.getInvokerActivity().getApplicationContext());
        int enabledBgColor= ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorBackground, null);
        int disabledBgColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(),R.color.asu_bg_color,null);
    }


    @Override
    public boolean isInvokerAccepted(AdapterInvoker<ProdukListEntity> invoker){
        return true;
    }

    /**
     * notifyDataSetChanged runs before the callback so that every row repaints against the new
     * selectedPosition.
     */
    private void selectItem(int position, View v) {
        selectedPosition = position;
        notifyDataSetChanged();
        invoker.adapterResult(this,getItem(position),position);

    }

    @Override
    public @LayoutRes int getLayoutInflated(){
        return R.layout.component_tag_list;
    }

    @Override
    public ProdukListTagAdapter.ViewHolder getViewHolder(View view, int viewType){
        return new ViewHolder(view);
    }

    // bind layout entity
    @Override
    @CallSuper
    public void bindLayoutInflated(ProdukListTagAdapter.ViewHolder holder, int position){
        ProdukListEntity data=collection.get(position);

        // This copy of the position is what the click lambda captures.
        final int pos=position;
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // With three tags, index 0 gets a large left margin and a half right margin, index 1 gets
        // half on both sides, and index 2 gets half on the left and large on the right. A single
        // tag takes only the first branch.
        if (position == 0) {
            RecyclerView.LayoutParams pl = (RecyclerView.LayoutParams) (ViewGroup.MarginLayoutParams)
            holder.itemView.getLayoutParams();
            pl.leftMargin = largePadding;
            pl.rightMargin = halfPadding;
        } else if(position == collection.size()-1){
            RecyclerView.LayoutParams pl = (RecyclerView.LayoutParams) (ViewGroup.MarginLayoutParams)
                    holder.itemView.getLayoutParams();
            pl.rightMargin = largePadding;
            pl.leftMargin = halfPadding;
        } else{
            RecyclerView.LayoutParams pl = (RecyclerView.LayoutParams) (ViewGroup.MarginLayoutParams)
                    holder.itemView.getLayoutParams();
            pl.rightMargin = halfPadding;
            pl.leftMargin = halfPadding;
        }
        // Setting the layout params again applies the margins just changed on the shared params
        // object.
        holder.itemView.setLayoutParams(p);
        holder.clp_name.setText(data.getName());

        holder.clp_bg.setOnClickListener(v -> selectItem(pos, v));
        // Both branches set the text color and the line background, because recycled holders keep
        // whatever the last bind left.
        if (selectedPosition == pos) {
            holder.lineBg.setBackgroundColor(invoker.getInvokerActivity().getResources().getColor(R.color.colorPrimaryDark));
            holder.clp_name.setTextColor(invoker.getInvokerActivity().getResources().getColor(R.color.White));
        } else {
            holder.clp_name.setTextColor(invoker.getInvokerActivity().getResources().getColor(R.color.colorPrimaryDark));
            holder.lineBg.setBackground(invoker.getInvokerActivity().getResources().getDrawable(R.drawable.border_thin_blue_round_2));
        }
    }
}
