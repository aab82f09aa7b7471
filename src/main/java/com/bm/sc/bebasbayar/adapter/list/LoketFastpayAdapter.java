/*
 * Lists LoketFastpayEntity items in a RecyclerView, each row showing a name, an address and a
 * distance. updateList supplies the entities and every bound row is clickable. A tap hands the
 * row's position and entity to the Callback's onPickLoket.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.LoketFastpayEntity;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;

public class LoketFastpayAdapter extends RecyclerView.Adapter<LoketFastpayAdapter.AdapterHolder> {
    public ArrayList items;
    public Callback callback;

    public LoketFastpayAdapter(Context context) {
    }

    /**
     * callback is called without a null check, so setCallback must come before the first tap.
     */
    public final void onLoketClick(int index, LoketFastpayEntity entity, View view) {
        this.callback.onPickLoket(index, entity);
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * The first list is held by reference and later lists are copied in. The identity check stops
     * a clear of the same list from wiping the items about to be added.
     */
    public void updateList(ArrayList<LoketFastpayEntity> entity) {
        if (this.items == null) {
            this.items = entity;
        } else if (this.items != entity) {
            this.items.clear();
            this.items.addAll(entity);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterHolder holder, int position) {
        LoketFastpayEntity entity = (LoketFastpayEntity) this.items.get(position);
        holder.loket_fastpay_name_tv.setText(entity.getNama_loket());
        holder.loket_fastpay_address_tv.setText(entity.getAlamat_loket());
        // The distance is converted with an empty fallback and suffixed with " M", so a distance
        // of 250 reads "250 M".
        String distanceText = Var.toString(entity.getJarak(), "").concat(" M");
        holder.loket_fastpay_distance.setText(distanceText);

        // The whole row is the click target, and the lambda captures the position as bound.
        holder.itemView.setOnClickListener((view) -> onLoketClick(position, entity, view));
    }

    @NonNull
    @Override
    public AdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_loket_fastpay, parent, false);
        return new AdapterHolder(v);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onPickLoket(int index, LoketFastpayEntity entity);
    }

    public static class AdapterHolder extends RecyclerView.ViewHolder {
        protected final TextView loket_fastpay_name_tv;
        protected final TextView loket_fastpay_address_tv;
        protected final TextView loket_fastpay_distance;

        public AdapterHolder(View itemView) {
            super(itemView);
            this.loket_fastpay_name_tv = itemView.findViewById(R.ViewIds.loket_fastpay_name_tv);
            this.loket_fastpay_address_tv = itemView.findViewById(R.ViewIds.loket_fastpay_address_tv);
            this.loket_fastpay_distance = itemView.findViewById(R.ViewIds.loket_fastpay_distance);
        }
    }
}
