/*
 * Shows a numbered list of top-up outlets. Each row shows the entry's res value plus one as its
 * number and its title rendered as HTML through the text_all_cdata string. updateList and
 * clearList change the held list and redraw, and the count is zero while no list is held.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TextListEntity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public class TopupGeraiAdapter extends RecyclerView.Adapter<TopupGeraiAdapter.AdapterHolder> {
	public final Context context;
	public ArrayList items;

	public TopupGeraiAdapter(Context viewContext) {
		this.context = viewContext;
	}

	public void clearList() {
		// Empties the held list, which may be the caller's own list, because the first updateList
		// keeps it by reference.
		if (items != null) items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	public void updateList(ArrayList<TextListEntity> items) {
		// The first list, or the same list passed again, is kept by reference; this also avoids
		// clearing a list and then copying from it empty. A different list later is copied into
		// the held one, so the first caller's list is the one that changes.
		if (this.items == null || this.items == items) this.items = items;
		else {
			this.items.clear();
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NotNull AdapterHolder holder, int position) {
		final TextListEntity ent = (TextListEntity)items.get(position);

		// Shows res plus one: res 0 gives "1" and res 4 gives "5".
		AdapterHolder.getNumberView(holder).setText(Var.toString(ent.getRes() + 1, ""));
		// The title is passed as the format argument of text_all_cdata, and the resulting string
		// is parsed as HTML.
		AdapterHolder.getInstitutionView(holder).setText(Compat.Html_fromHtml(this.context.getString(R.string.text_all_cdata, ent.getTitle())));
	}

	@NotNull
	@Override
	public AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_topup_gerai, parent, false);
		return new AdapterHolder(view);
	}

	public void setCallback(Callback callback) {
	}

	public interface Callback {
		void onClickData(int item, String data, View view);
	}

	public static class AdapterHolder extends RecyclerView.ViewHolder {
		public final TextView numberView;
		public final TextView institutionView;

		public AdapterHolder(View view) {
			super(view);

			// View Finder
			this.numberView = view.findViewById(R.ViewIds.tv_number_topup);
			this.institutionView = view.findViewById(R.ViewIds.tv_gerai_inst_label);
		}

		public static TextView getInstitutionView(AdapterHolder receiver) {
			return receiver.institutionView;
		}

		public static TextView getNumberView(AdapterHolder receiver) {
			return receiver.numberView;
		}
	}
}
