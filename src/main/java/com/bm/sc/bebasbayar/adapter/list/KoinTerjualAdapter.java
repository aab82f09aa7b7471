/*
 * A RecyclerView adapter that shows coin transaction rows: a coin icon chosen by coin type, the
 * total price (price per coin times coin count) and a line with the coin count and date. A null or
 * empty list shows one placeholder row of type 0. updateList sets the data and must run before
 * addList.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.KoinEntity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class KoinTerjualAdapter extends RecyclerView.Adapter<KoinTerjualAdapter.Holder> {

    /**
     * items is drawn; itemsCopy points at the list last passed to updateList.
     */
    public ArrayList<KoinEntity> items, itemsCopy;

    public KoinTerjualAdapter(Context context) {

        AppSession session  = new AppSession(context);
        float padLarge  = context.getResources().getDimension(R.dimen.bb_larger_padding);
        float padHalf  = context.getResources().getDimension(R.dimen.bb_half_padding);
    }

    public interface Callback {
        void onClickData(int pos, KoinEntity data);
    }

    public void setCallback(Callback callback) {
    }

    /**
     * Replaces the contents or appends to them; the identity checks stop a shared list from being
     * cleared or filled twice.
     */
    public void addList (ArrayList<KoinEntity> list, boolean append) {
        if(!append) items.clear();
        items.addAll(list);
        if(!append && itemsCopy != items) itemsCopy.clear();
        if(itemsCopy != items) itemsCopy.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Reports 1 for a null or empty list so the placeholder row can show.
     */
    @Override
    public int getItemCount() {
        return items != null && items.size() > 0? items.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return items != null && items.size() > 0? 1 : 0;
    }

    /**
     * The first call adopts the caller's list. Later calls copy its contents into the existing
     * list, except when the same object is passed, because clearing it would empty the source
     * first.
     */
    public void updateList(ArrayList<KoinEntity> items){
        if (this.items == null){
            this.items   = items;
        }else if (this.items != items){
            this.items.clear();
            this.items.addAll(items);
        }
        this.itemsCopy   = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, final int pos) {
        if(holder.getItemViewType() == 1) {
            // Normal list
            //fill data
            KoinEntity data = items.get(pos);
            // The match on "black" is exact and case-sensitive; any other value gets the blue coin
            // icon.
            if (data.getType_koin().equals("black")){ // For Black Koin
                holder.coinImage.setImageResource(R.drawable.ic_koin_biasa);
            }else{
                holder.coinImage.setImageResource(R.drawable.ic_blue_koin);
            }

            // Both strings go through Var.toInt with 0 as the fallback argument. Example: price
            // 2000 and count 5 give 10000.
            int totalPrice = Var.toInt(data.getHarga_per_koin(), 0) * Var.toInt(data.getJumlah_koin(), 0);

            holder.priceText.setText(Locales.moneyNoFraction(Var.toString(totalPrice, "")));
            // Gives text such as "5 Koin - " followed by the tanggal value run through
            // DateTime.dateConverter with the given pattern.
            holder.dateText.setText(data.getJumlah_koin() + " Koin - " + DateTime.dateConverter(data.getTanggal(), "yyyy-MM-dd HH:mm:ss"));



        }
    }

    /**
     * Type 0 inflates the empty-list layout and type 1 the transaction row.
     */
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull ViewGroup parent, int viewtype) {
        View view;
        if (viewtype != 1) { // Empty list
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_empty, parent, false);
            return new Holder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_penjualan_koin, parent, false);
            return new Holder(view);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView dateText, priceText;
        public final ImageView coinImage;

        public Holder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_koin_dan_date);
            priceText = itemView.findViewById(R.id.tv_harga_koin_penjulan);
            coinImage = itemView.findViewById(R.id.iv_image_jualbeli_koin);
        }
    }
}
