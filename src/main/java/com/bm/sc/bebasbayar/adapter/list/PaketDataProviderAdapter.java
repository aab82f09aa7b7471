/*
 * Lists providers as tappable cards, each showing an icon fetched by URL through Glide and its
 * group name in title case. updateList supplies the rows and triggers a full redraw, and
 * onBindViewHolder fills a recycled AdapterHolder. A tap on either the provider area or the card
 * goes through onItemClick to the Callback set with setCallback. Until updateList is first called,
 * items is null and the list shows no rows.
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
import com.bm.sc.bebasbayar.adapter.entity.ProviderEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.apache.commons.text.WordUtils;
import org.jetbrains.annotations.NotNull;

public class PaketDataProviderAdapter extends RecyclerView.Adapter<PaketDataProviderAdapter.AdapterHolder> {

	public final Context context;
	public final int selectedIndex = -1;

	public Callback callback;
	public ArrayList<ProviderEntity> items;

	public PaketDataProviderAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Does nothing when no callback is set; otherwise passes the row's position, its entity and
	 * the icon ImageView of that row.
	 */
	public final void onItemClick(int position, AdapterHolder holder, View view) {
		if (callback != null) {
			callback.onClickManual(position, items.get(position), AdapterHolder.getIconView(holder));
		}
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * The first call adopts the caller's list object itself, so later changes the caller makes to
	 * it show up here; later calls copy data into the held list. Passing the held list again skips
	 * the clear, since clearing it first would also empty data before addAll.
	 */
	public void updateList(ArrayList<ProviderEntity> data) {
		if (items == null) {
			items = data;
		} else if (items != data) {
			items.clear();
			items.addAll(data);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(AdapterHolder holder, int position) {
		final ProviderEntity item = items.get(position);

		// The icon is downscaled to 256x256 and kept in neither Glide's disk nor memory cache, so
		// every bind loads it again; the same drawable stands in while loading and on failure.
		Glide.with(context)
			.load(item.getImageUrl())
			.apply(new RequestOptions()
				.override(256, 256)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.placeholder(R.drawable.img_powered_by_sc)
				.error(R.drawable.img_powered_by_sc))
			.into(AdapterHolder.getIconView(holder));

		// capitalizeFully lowercases each word and capitalizes its first letter, e.g. "TELKOMSEL
		// DATA" becomes "Telkomsel Data".
		AdapterHolder.getProductNameView(holder).setText(WordUtils.capitalizeFully(item.getGroupProduk()));

		// One listener serves both views, and it captures the position given at this bind, so it
		// is replaced each time the holder is bound again.
		View.OnClickListener onClickListener = view -> onItemClick(position, holder, view);
		AdapterHolder.getProviderView(holder).setOnClickListener(onClickListener);
		AdapterHolder.getCardView(holder).setOnClickListener(onClickListener);
	}

	@Override
	public @NotNull AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View itemView = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.component_paket_data_provider, parent, false);

		return new AdapterHolder(itemView);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public static class AdapterHolder extends RecyclerView.ViewHolder {

		public final View providerView;
		public final View cardView;
		public final ImageView iconView;
		public final TextView productNameView;

		public AdapterHolder(View itemView) {
			super(itemView);

			providerView = itemView.findViewById(R.ViewIds.holder_provider);
			cardView = itemView.findViewById(R.ViewIds.cv_provider);
			iconView = itemView.findViewById(R.ViewIds.scf_icon);
			productNameView = itemView.findViewById(R.ViewIds.tv_product_name);
		}

		public static View getProviderView(AdapterHolder instance) {
			return instance.providerView;
		}

		public static View getCardView(AdapterHolder instance) {
			return instance.cardView;
		}

		public static ImageView getIconView(AdapterHolder instance) {
			return instance.iconView;
		}

		public static TextView getProductNameView(AdapterHolder instance) {
			return instance.productNameView;
		}
	}

	public interface Callback {

		void onClickManual(int position, ProviderEntity providerEntity, View view);
	}
}
