/*
 * Shows provider entries as cards, each with a fully capitalised group name and a description, and
 * reports a tap on a card to the registered Callback with the row position and its entry. Rows
 * come from updateList, which redraws the whole list. getItemCount reads the same list, so the
 * count is zero until the first update. The holder looks up its three views once at creation, and
 * binding only fills them.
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
public class TelkomselCategoryAdapter extends RecyclerView.Adapter<TelkomselCategoryAdapter.AdapterHolder> {
	public Callback callback;
	public ArrayList items;
	public final int selectedPosition = -1;

	public TelkomselCategoryAdapter(Context viewContext) { }

	/**
	 * Does nothing while no callback is set. Otherwise it reads the entry from the current list
	 * when the tap happens, so the position bound earlier must still be in range.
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
		// The first call copies the caller's list. Later calls clear that copy and refill
		// it, so no list is shared with the caller.
		if (this.items == null) this.items = items != null ? new ArrayList<>(items) : null;
		else {
			this.items.clear();
			// Once the copy exists, callers must pass a non-null list, because addAll rejects null
			// with a NullPointerException.
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(AdapterHolder holder, int position) {
		final ProviderEntity entry = (ProviderEntity)items.get(position);

		// capitalizeFully also lowercases the rest of each word, so "PAKET DATA" shows as "Paket
		// Data".
		AdapterHolder.getNameView(holder).setText(WordUtils.capitalizeFully(entry.getGroupProduk()));
		AdapterHolder.getDescView(holder).setText(entry.getDescProduk());
		// The lambda captures the position from this bind, and a later rebind of the holder
		// replaces the listener.
		AdapterHolder.getProviderView(holder).setOnClickListener(view -> dispatchClick(position, view));
	}

	@NotNull
	@Override
	public AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_telkomsel_category, parent, false);
		return new AdapterHolder(view);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public interface Callback {
		void onClickManual(int item, ProviderEntity data);
	}

	public static class AdapterHolder extends RecyclerView.ViewHolder {
		public final View providerView;
		public final TextView nameView;
		public final TextView descView;

		public AdapterHolder(View view) {
			super(view);

			// View Finder
			this.providerView = view.findViewById(R.ViewIds.cv_provider);
			this.nameView = view.findViewById(R.ViewIds.tv_product_name);
			this.descView = view.findViewById(R.ViewIds.tv_product_desc);
		}

		public static View getProviderView(AdapterHolder receiver) {
			return receiver.providerView;
		}

		public static TextView getDescView(AdapterHolder receiver) {
			return receiver.descView;
		}

		public static TextView getNameView(AdapterHolder receiver) {
			return receiver.nameView;
		}
	}
}
