/*
 * Shows each string of a list as one benefit text row; rows appear only after updateList supplies
 * a list, and until then getItemCount reports zero.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class BenefitRegisterAdapter extends RecyclerView.Adapter<BenefitRegisterAdapter.AdapterHolder> {

    public ArrayList<String> items;

    public BenefitRegisterAdapter(Context context) {

    }


    @NotNull
    @Override
    public AdapterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_benefit_topup, viewGroup, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterHolder holder, final int position) {
        // Binds by index into items, so updateList must have set the list before any row is bound.
        holder.benefitText.setText(items.get(position));

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setCallback(Callback callback) {
    }

    /**
     * The first call keeps the caller's list itself; later calls clear it and copy the new
     * contents in, so the list first passed is changed too. Each call ends with a full refresh
     * through notifyDataSetChanged.
     */
    public void updateList(ArrayList<String> list) {
        if (items == null) {
            items = list;
        } else {
            items.clear();
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    public interface Callback {
        void onClickData(int position);
    }

    public static class AdapterHolder extends RecyclerView.ViewHolder {

        public final TextView benefitText;

        public AdapterHolder(View itemView) {
            super(itemView);

            this.benefitText = itemView.findViewById(R.id.tv_benefit_topup);

        }

    }
}
