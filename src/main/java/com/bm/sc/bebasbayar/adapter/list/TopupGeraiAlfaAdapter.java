/*
 * Shows a numbered list of top-up instruction steps, each bound from a TextListEntity whose title
 * decides how the row looks. A title with a #PHONE# marker is shown as HTML with the stored
 * handphone number put in its place. A title containing '[' is parsed as a JSON array of amounts
 * and shown in a nested two-column grid through TopupGeraiSubNomAlfaAdapter. Any other title is
 * shown as plain HTML text. Data arrives through updateList or is emptied by clearList, and every
 * bind chooses the row form again from the title.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.GridSpacingItemDecoration;
import com.bm.sc.bebasbayar.adapter.entity.TextListEntity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.MetricUtil;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TopupGeraiAlfaAdapter extends RecyclerView.Adapter<TopupGeraiAlfaAdapter.AdapterHolder> {

	public final Context context;
	/**
	 * Null until the first updateList call, so getItemCount treats null as an empty list.
	 */
	public ArrayList<TextListEntity> entities;
	public final AppSession session;

	public TopupGeraiAlfaAdapter(Context context) {
		this.context = context;
		// Source of the handphone number that replaces the #PHONE# marker in titles.
		session = new AppSession(context);
	}

	public void clearList(){
		if(this.entities != null){
			this.entities.clear();
		}

		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return entities != null ? entities.size() : 0;
	}

	public void updateList(ArrayList<TextListEntity> entities){
		// The first call keeps the caller's list itself; later calls clear and refill that same
		// list, so the list passed first changes along with the adapter.
		if(this.entities == null){
			this.entities = entities;
		}else{
			this.entities.clear();
			this.entities.addAll(entities);
		}
		notifyDataSetChanged();
	}

	public void setCallback(Callback callback) {
	}

	public interface Callback {
		void onClickData(int position, String type, View view);
	}

	@Override
	public void onBindViewHolder(@NotNull AdapterHolder holder, int position) {
		TextListEntity entity = entities.get(position);
		// Step number shown is res + 1 while that is at most 4, otherwise res itself: res 2 shows
		// 3, res 3 shows 4, res 4 also shows 4, res 7 shows 7.
		int pos = entity.getRes()+1;
		// Visibility and the nested adapter are reset on every bind because a recycled holder may
		// still carry the hidden label or grid from a JSON-array row.
		holder.getInfoLayout(holder).setVisibility(View.VISIBLE);
		holder.getSubNominalList(holder).setAdapter(null);
		// The #PHONE# test runs first, so a title holding both the marker and a '[' is treated as
		// text, not as an amount list.
		if(entity.getTitle().contains("#PHONE#")){
			holder.getInstLabel(holder).setText(Compat.Html_fromHtml(context.getString(R.string.text_all_cdata,entity.getTitle().replace("#PHONE#",session.retrieve("prop:app:handphone")))));
		}else if(entity.getTitle().contains("[")){
			//HIDE LABEL OF INSTRUCTION
			holder.getInfoLayout(holder).setVisibility(View.GONE);
			// Each parsed element becomes a string, with an empty string as the fallback, before
			// it reaches the nested grid.
			ArrayList<Object> numbers = Mapper.jsonToList(entity.getTitle());
			ArrayList<String> items = new ArrayList<>();
			for(int i = 0; i < numbers.size(); i++){
				items.add(Var.toString(numbers.get(i),""));
			}
			// A fresh nested adapter and grid layout manager are created on each bind of an amount
			// row.
			TopupGeraiSubNomAlfaAdapter subNomAlfaAdapter = new TopupGeraiSubNomAlfaAdapter(context);
			holder.getSubNominalList(holder).setLayoutManager(new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false));
			// Recycled holders keep their decoration, so it is added only once; adding it again
			// would stack the 5dp spacing.
			if(holder.getSubNominalList(holder).getItemDecorationCount() == 0){
				holder.getSubNominalList(holder).addItemDecoration(new GridSpacingItemDecoration(2, MetricUtil.dpToPx(context,5), false));
			}
			holder.getSubNominalList(holder).setAdapter(subNomAlfaAdapter);
			subNomAlfaAdapter.updateList(items);

		}else{
			holder.getInstLabel(holder).setText(Compat.Html_fromHtml(context.getString(R.string.text_all_cdata,entity.getTitle())));
		}

		if (pos > 4){
			holder.getNumberText(holder).setText(Var.toString(entity.getRes(),""));
		}else{
			holder.getNumberText(holder).setText(Var.toString(pos,""));
		}
	}

	@NotNull
	@Override
	public TopupGeraiAlfaAdapter.AdapterHolder onCreateViewHolder(ViewGroup parent, int i) {
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		View itemView = mInflater.inflate(R.layout.component_topup_gerai_alfa, parent, false);
		return new TopupGeraiAlfaAdapter.AdapterHolder(itemView);
	}


	public static class AdapterHolder extends RecyclerView.ViewHolder {
		public final TextView numberText;
		public final TextView instLabel;
		public final RecyclerView subNominalList;
		public final LinearLayout infoLayout;

		public AdapterHolder(View itemView) {
			super(itemView);

			numberText = itemView.findViewById(R.id.tv_number_topup);
			instLabel = itemView.findViewById(R.id.tv_gerai_inst_label);
			subNominalList = itemView.findViewById(R.id.rv_sub_nominal_alfa);
			infoLayout = itemView.findViewById(R.id.line_info_topup_alfa);
		}

		public static LinearLayout getInfoLayout(@NotNull TopupGeraiAlfaAdapter.AdapterHolder holder) {
			return holder.infoLayout;
		}

		public static RecyclerView getSubNominalList(@NotNull AdapterHolder holder) {
			return holder.subNominalList;
		}

		public static TextView getInstLabel(@NotNull AdapterHolder holder) {
			return holder.instLabel;
		}

		public static TextView getNumberText(@NotNull AdapterHolder holder) {
			return holder.numberText;
		}
	}

}
