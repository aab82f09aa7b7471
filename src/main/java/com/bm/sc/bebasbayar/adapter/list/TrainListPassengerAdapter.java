/*
 * Shows passenger rows built from maps keyed "pax_number", "pax_type", "pax_id", "pax_name",
 * "pax_phone", "pax_title" and "is_airplane". Flight rows show a title and hide the phone section,
 * and their type label is chosen from "bayi", "anak" or adult. Train rows hide the title; they
 * hide the phone section for "infant" and otherwise show it with an adult label. A preference read
 * from ConfigSession can also hide the phone section on train adult rows. Passenger maps arrive
 * through updateList.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class TrainListPassengerAdapter extends RecyclerView.Adapter<TrainListPassengerAdapter.AdapterHolder> {

	public final Context context;
	/**
	 * Null until the first updateList; later calls clear and refill this same list instead of
	 * replacing it.
	 */
	public ArrayList<HashMap<String, Object>> passengers;

	public TrainListPassengerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getItemCount() {
		return passengers != null ? passengers.size() : 0;
	}

	public void updateList(ArrayList<HashMap<String, Object>> entities){
		if(this.passengers == null){
			this.passengers = entities;
		}else{
			this.passengers.clear();
			this.passengers.addAll(entities);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull AdapterHolder holder, int position) {
		final HashMap<String, Object> passenger = passengers.get(position);
		// Each value is read with Var.toString and an empty-string fallback, so missing keys show
		// as blank text.
		final String index = Var.toString(passenger.get("pax_number"),"");
		final String paxType = Var.toString(passenger.get("pax_type"),"");
		final String paxId = Var.toString(passenger.get("pax_id"),"");
		final String paxName = Var.toString(passenger.get("pax_name"),"");
		final String paxPhone = Var.toString(passenger.get("pax_phone"),"");
		final String paxTitle = Var.toString(passenger.get("pax_title"),"");
		final boolean isAirplane = Var.toBoolean(passenger.get("is_airplane"),false);
		// Both preferences are read from ConfigSession on every bind and default to true when no
		// value is stored.
		boolean visibleBabyDob = Var.toBoolean(new ConfigSession(context).retrieveMap("prop:conf:preference", "kereta_tgl_lahir_bayi_visible"), true);
		boolean visibleBabyPhone = Var.toBoolean(new ConfigSession(context).retrieveMap("prop:conf:preference", "kereta_no_hp_dewasa_visible"), true);
		// Every bind sets all title and phone visibilities in each branch, so a recycled holder
		// never keeps the layout of the row bound before it.
		if(isAirplane){
			holder.train_passenger_title_container.setVisibility(View.VISIBLE);
			holder.train_passenger_divider_title.setVisibility(View.VISIBLE);
			holder.train_passenger_phone_container.setVisibility(View.GONE);
			holder.train_passenger_divider_phone.setVisibility(View.GONE);
			// On flight rows the type is matched without regard to case; any value other than
			// "bayi" or "anak" gets the adult label.
			if (paxType.equalsIgnoreCase("bayi"))
				holder.train_passenger_type.setText(context.getString(R.string.ticket_train_passenger_type_infant, index));
			else if (paxType.equalsIgnoreCase("anak"))
				holder.train_passenger_type.setText(context.getString(R.string.ticket_train_passenger_type_child, index));
			else
				holder.train_passenger_type.setText(context.getString(R.string.ticket_train_passenger_type_adult, index));
			holder.train_passenger_title.setText(paxTitle);
		} else {
			holder.train_passenger_title_container.setVisibility(View.GONE);
			holder.train_passenger_divider_title.setVisibility(View.GONE);
			// On train rows only "infant" hides the phone section; every other type, including
			// child values, gets the adult label.
			if (paxType.equalsIgnoreCase("infant")) {
				holder.train_passenger_phone_container.setVisibility(View.GONE);
				holder.train_passenger_divider_phone.setVisibility(View.GONE);
				holder.train_passenger_type.setText(context.getString(R.string.ticket_train_passenger_type_infant, index));
			}else {
				holder.train_passenger_phone_container.setVisibility(View.VISIBLE);
				holder.train_passenger_divider_phone.setVisibility(View.VISIBLE);
				holder.train_passenger_type.setText(context.getString(R.string.ticket_train_passenger_type_adult, index));
				holder.train_passenger_phone.setText(paxPhone);
				// The phone section is first made visible and then hidden here when the preference
				// is false, so the preference wins for adult train rows.
				if(!visibleBabyPhone){
					holder.train_passenger_phone_1.setVisibility(View.GONE);
					holder.train_passenger_divider_phone_2.setVisibility(View.GONE);
				}

			}
		}

		// ID and name are set after the branches, so they apply to every row type.
		holder.train_passenger_id.setText(paxId);
		holder.train_passenger_name.setText(paxName);
	}

	@NonNull
	@Override
	public AdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		View itemView = mInflater.inflate(R.layout.component_train_list_passenger, parent, false);
		return new TrainListPassengerAdapter.AdapterHolder(itemView);
	}

	public static class AdapterHolder extends RecyclerView.ViewHolder {
		protected final View train_passenger_phone_container;
		protected final View train_passenger_divider_phone;
		protected final View train_passenger_title_container;
		protected final View train_passenger_divider_title;
		protected final TextView train_passenger_type;
		protected final TextView train_passenger_id_label;
		protected final TextView train_passenger_name;
		protected final TextView train_passenger_id;
		protected final TextView train_passenger_phone;
		protected final RelativeLayout train_passenger_phone_1;
		protected final TextView train_passenger_title;
		protected final View train_passenger_divider_phone_2;

		public AdapterHolder(View itemView) {
			super(itemView);

			train_passenger_phone_container = itemView.findViewById(R.id.train_passenger_phone_container);
			train_passenger_divider_phone = itemView.findViewById(R.id.train_passenger_divider_phone);
			train_passenger_title_container = itemView.findViewById(R.id.train_passenger_title_container);
			train_passenger_divider_title = itemView.findViewById(R.id.train_passenger_divider_title);
			train_passenger_type = itemView.findViewById(R.id.train_passenger_type);
			train_passenger_id_label = itemView.findViewById(R.id.train_passenger_id_label);
			train_passenger_name = itemView.findViewById(R.id.train_passenger_name);
			train_passenger_id = itemView.findViewById(R.id.train_passenger_id);
			train_passenger_phone = itemView.findViewById(R.id.train_passenger_phone);
			// Looked up by the same id as train_passenger_phone_container, so both fields refer to
			// the same view.
			train_passenger_phone_1 = itemView.findViewById(R.id.train_passenger_phone_container);
			train_passenger_title = itemView.findViewById(R.id.train_passenger_title);
			// Same id as train_passenger_divider_phone, so both fields hold the same divider view.
			train_passenger_divider_phone_2 = itemView.findViewById(R.id.train_passenger_divider_phone);
		}
	}


}
