/*
 * Lists provider entries by their capitalised group name only and forwards a tap on a row's holder
 * view to the Callback with that row's position and entry. updateList sets the data and redraws,
 * and getItemCount reports zero while no list is held.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProviderEntity;

import java.util.ArrayList;

import org.apache.commons.text.WordUtils;
import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public class TelkomselCategoryAreaAdapter extends RecyclerView.Adapter<TelkomselCategoryAreaAdapter.AdapterHolder> {
	public Callback callback;
	public ArrayList items;
	public final int selectedPosition = -1;

	public TelkomselCategoryAreaAdapter(Context viewContext) { }

	/**
	 * Skipped when no callback is set. The entry is read from the held list at tap time, using the
	 * position captured when the row was bound.
	 */
	private void dispatchClick(int position, View view) {
		if (callback != null) {
			callback.onClickManual(position, (ProviderEntity)items.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	public void updateList(ArrayList<ProviderEntity> items) {
		// The first list is kept by reference, so the adapter and the caller share it, and later
		// updates clear and refill that same list.
		if (this.items == null) this.items = items;
		else if (this.items != items) {
			this.items.clear();
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(AdapterHolder holder, int position) {
		final ProviderEntity entry = (ProviderEntity)items.get(position);

		AdapterHolder.getNameView(holder).setText(WordUtils.capitalizeFully(entry.getGroupProduk()));
		// Captures the position of this bind, so a recycled holder gets a fresh listener each time
		// it is bound.
		View.OnClickListener listener = view -> dispatchClick(position, view);
		AdapterHolder.getRootView(holder).setOnClickListener(listener);
	}

	@NotNull
	@Override
	public AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_telkomsel_category_area, parent, false);
		return new AdapterHolder(view);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public interface Callback {
		void onClickManual(int item, ProviderEntity data);
	}

	public static class AdapterHolder extends RecyclerView.ViewHolder {
		public final View rootView;
		public final TextView nameView;

		public AdapterHolder(View view) {
			super(view);

			// View Finder
			this.rootView = view.findViewById(R.ViewIds.holder);
			this.nameView = view.findViewById(R.ViewIds.tv_product_name);
		}

		public static View getRootView(AdapterHolder receiver) {
			return receiver.rootView;
		}

		public static TextView getNameView(AdapterHolder receiver) {
			return receiver.nameView;
		}
	}
}
