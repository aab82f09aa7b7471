/*
 * Shows a searchable list of title-and-icon rows, and falls back to a single empty-state row when
 * nothing matches or nothing was loaded. addList keeps the caller's list as the source and fills a
 * separate shown list from it. filtered rebuilds the shown list from the source by a
 * case-insensitive substring match on titles, and clearList empties only the shown list. The item
 * count and the view type both test the shown list, so an empty or missing list gives one row of
 * type 0 drawn with the empty layout.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TextListEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextHolder> {
	/**
	 * entries is the list on screen and may be a filtered subset, while sourceList is the caller's
	 * full list that filtering reads from.
	 */
	public ArrayList entries;
	public ArrayList sourceList;
	public final Boolean enabled = true;
	public final int tintColor;
	public final String emptyText = "";

	public TextListAdapter(Context viewContext) {

		ResourcesCompat.getColor(viewContext.getResources(), R.color.colorNominalPlus, null);
		ResourcesCompat.getColor(viewContext.getResources(), R.color.colorNominalMinus, null);
		// Applied as a colour filter to every product row's icon.
		this.tintColor = ResourcesCompat.getColor(viewContext.getResources(), R.color.colorPrimaryDark, null);
	}

	public void addList(ArrayList<TextListEntity> product) {
		// Copy so that filtering the shown list never clears the source list
		if (this.entries == null) this.entries = new ArrayList(product);
		else {
			this.entries.clear();
			this.entries.addAll(product);
		}
		// The source is held by reference, so filtered always searches the caller's current
		// contents.
		this.sourceList = product;
		notifyDataSetChanged();
	}

	public void clearList() {
		// sourceList is left intact, so a later filtered("") brings every row back.
		if (entries != null) this.entries.clear();
		notifyDataSetChanged();
	}

	/**
	 * Requires a prior addList, since entries and sourceList are null before it, and a non-null
	 * query. Example: "PuLs" matches the title "Pulsa Reguler" because both sides are lowercased
	 * before contains.
	 */
	public void filtered(String query) {
		// An empty query restores every source entry in its original order.
		if (query.isEmpty()) {
			this.entries.clear();
			this.entries.addAll(this.sourceList);
		} else {
			ArrayList filteredList = new ArrayList();
			for (Object s : sourceList) {
				if (((TextListEntity)s).getTitle().toLowerCase().contains(query.toLowerCase())) {

					filteredList.add(s);
				}
			}
			this.entries.clear();
			this.entries.addAll(filteredList);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		final boolean isValid = this.entries != null && this.entries.size() > 0;
		// With no rows the count is 1, not 0, so the empty-state row can be shown.
		return isValid ? entries.size() : 1;
	}

	@Override
	public int getItemViewType(int position) {
		final boolean isValid = this.entries != null && this.entries.size() > 0;
		// 1 equals TYPE_PRODUCT, and 0 makes onCreateViewHolder inflate the empty layout.
		return isValid ? 1 : 0;
	}

	@Override
	public void onBindViewHolder(TextHolder holder, int position) {
		// The empty-state row has no data, so nothing is bound for it.
		if (holder.getItemViewType() == TYPE_PRODUCT) {
			final TextListEntity entry = (TextListEntity)this.entries.get(position);

			TextHolder.getNameView(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
			TextHolder.getNameView(holder).setText(entry.getTitle());
			TextHolder.getDrawableView(holder).setImageResource(entry.getRes());
			TextHolder.getDrawableView(holder).setColorFilter(this.tintColor);
			// The cursor is hidden on every product row.
			TextHolder.getCursorView(holder).setVisibility(View.GONE);
		}
	}

	@NotNull
	@Override
	public TextHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		if (viewType != TYPE_PRODUCT) {
			return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_empty, parent, false));
		} else {
			return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_product, parent, false));
		}
	}

	static final int TYPE_PRODUCT = 1;

	/**
	 * Used for both the product layout and the empty layout. findViewById returns null for any id
	 * the inflated layout lacks, so only TYPE_PRODUCT rows touch these views.
	 */
	public static class TextHolder extends RecyclerView.ViewHolder {
		public final ImageView cursorView;
		public final ImageView drawableView;
		public final TextView nameView;

		public static ImageView getCursorView(TextHolder receiver) {
			return receiver.cursorView;
		}

		public static ImageView getDrawableView(TextHolder receiver) {
			return receiver.drawableView;
		}

		public static TextView getNameView(TextHolder receiver) {
			return receiver.nameView;
		}

		public TextHolder(View itemView) {
			super(itemView);

			// View Finder
			itemView.findViewById(R.ViewIds.clp_bg);
			this.drawableView = itemView.findViewById(R.ViewIds.clp_drawable);
			this.cursorView = itemView.findViewById(R.ViewIds.clp_cursor);
			this.nameView = itemView.findViewById(R.ViewIds.clp_name);
			TextView subNameView = itemView.findViewById(R.ViewIds.clp_sub_name);
			TextView priceView = itemView.findViewById(R.ViewIds.clp_price);
		}
	}

	public void setCallback(TextListAdapter.Callback callback) {
	}

	public interface Callback {
		void onClickCu(int item, ArrayList<TextListEntity> data);
	}
}
