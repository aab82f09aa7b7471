/*
 * Lists nominal amount strings for the nested grid of TopupGeraiAlfaAdapter, one text view per
 * row, with each string formatted by Locales.moneyNoFraction when bound. Data arrives through
 * updateList and can be emptied with clearList.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TopupGeraiSubNomAlfaAdapter extends RecyclerView.Adapter<TopupGeraiSubNomAlfaAdapter.AdapterHolder> {

	/**
	 * Null until the first updateList call; getItemCount reports 0 in that state.
	 */
	public ArrayList<String> items;

	public TopupGeraiSubNomAlfaAdapter(Context context) {
	}

	public void clearList(){
		if(this.items != null){
			this.items.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * The first call keeps the caller's list itself; later calls clear it and copy the new items
	 * in before the full refresh.
	 */
	public void updateList(ArrayList<String> items){
		if(this.items == null){
			this.items = items;
		}else{
			this.items.clear();
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	public void setCallback(Callback callback) {
	}

	public interface Callback {
		void onClickData(int position, String type, View view);
	}

	@Override
	public void onBindViewHolder(AdapterHolder holder, int position) {
		// Formatting happens at bind time, so the stored items stay as the raw strings taken from
		// the parsed JSON.
		AdapterHolder.getNominalText(holder).setText(Locales.moneyNoFraction(items.get(position)));
	}

	@NotNull
	@Override
	public TopupGeraiSubNomAlfaAdapter.AdapterHolder onCreateViewHolder(ViewGroup parent, int i) {
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		View itemView = mInflater.inflate(R.layout.component_topup_gerai_alfa_nominal, parent, false);
		return new TopupGeraiSubNomAlfaAdapter.AdapterHolder(itemView);
	}

	public static class AdapterHolder extends RecyclerView.ViewHolder {
		public final TextView nominalText;

		public AdapterHolder(View itemView) {
			super(itemView);

			nominalText = itemView.findViewById(R.id.tv_sub_nominal_alfa);
		}

		public static TextView getNominalText(@NotNull AdapterHolder holder) {
			return holder.nominalText;
		}
	}

}
