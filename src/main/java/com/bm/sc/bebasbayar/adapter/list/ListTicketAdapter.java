/*
 * Binds train ticket bookings into rows that reuse a booking item layout. Each bind hides the
 * payment fields, shows the discount when present, and summarises the passengers. It fills the
 * booking code, train name, route and formatted times, sets a fixed train operator logo, and
 * relabels the button to download the ticket. Clicking the button reports the row's position and
 * entity through Callback.onClickDetail. The caller registers that callback with setCallback
 * before rows can be clicked.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ListTicketEntity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

public class ListTicketAdapter extends RecyclerView.Adapter<ListTicketAdapter.AdapterHolder> {
	public final Context context;
	/**
	 * Null until the first updateList; getItemCount returns 0 while it is null.
	 */
	public ArrayList<ListTicketEntity> entities;
	public Callback callback;

	public interface Callback {
		void onClickDetail(int position, ListTicketEntity entity);
	}

	public ListTicketAdapter(Context context) {
		this.context = context;
	}

	public static class AdapterHolder extends RecyclerView.ViewHolder {
		protected final TextView tv_up_booking_code;
		protected final TextView tv_maskapai_name;
		protected final TextView tv_start;
		protected final TextView tv_date_start;
		protected final TextView tv_end;
		protected final TextView tv_date_end;
		protected final TextView tv_passenger_desc;
		protected final TextView tv_down_booking_code;
		protected final TextView tv_booking_warning;
		protected final TextView tv_booking_pay;
		protected final TextView tv_discount_value;
		protected final TextView tv_limit_payment_label;
		protected final TextView tv_limit_payment_date;
		protected final Button btn_book;
		protected final View cl_discount;
		protected final ImageView iv_maskapai_icon;
		protected final ImageView iv_clock;

		public AdapterHolder(View view) {
			super(view);

			tv_up_booking_code = view.findViewById(R.id.tv_up_booking_code);
			tv_maskapai_name = view.findViewById(R.id.tv_maskapai_name);
			tv_start = view.findViewById(R.id.tv_start);
			tv_date_start = view.findViewById(R.id.tv_date_start);
			tv_end = view.findViewById(R.id.tv_end);
			tv_date_end = view.findViewById(R.id.tv_date_end);
			tv_passenger_desc = view.findViewById(R.id.tv_passenger_desc);
			tv_down_booking_code = view.findViewById(R.id.tv_down_booking_code);
			tv_booking_warning = view.findViewById(R.id.tv_booking_warning);
			tv_booking_pay = view.findViewById(R.id.tv_booking_pay);
			tv_discount_value = view.findViewById(R.id.tv_discount_value);
			tv_limit_payment_label = view.findViewById(R.id.tv_limit_payment_label);
			tv_limit_payment_date = view.findViewById(R.id.tv_limit_payment_date);
			btn_book = view.findViewById(R.id.btn_book);
			cl_discount = view.findViewById(R.id.cl_discount);
			iv_maskapai_icon = view.findViewById(R.id.iv_maskapai_icon);
			iv_clock = view.findViewById(R.id.iv_clock);
		}
	}

	/**
	 * If another list was already held, the new items are first copied into it. The last assignment then
	 * makes the caller's list the one this adapter holds.
	 */
	public void updateList(ArrayList<ListTicketEntity> entities) {
		if (this.entities == null) {
			this.entities = entities;
		} else if (this.entities != entities) {
			this.entities.clear();
			this.entities.addAll(entities);
		}
		this.entities = entities;
		notifyDataSetChanged();
	}

	/**
	 * The callback is called directly, so it must already be set when a button is tapped.
	 */
	public final void onDetailClick(int position, ListTicketEntity entity, View view) {
		callback.onClickDetail(position, entity);
	}

	@NonNull
	@Override
	public AdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The inflater comes from the parent's context, while string lookups during binding use
		// the context given to the constructor.
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.booking_ticket_item_holder, parent, false);
		return new AdapterHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull AdapterHolder h, final int position) {
		final ListTicketEntity entity = entities.get(position);

		// These payment-related views are hidden on every bind, so no row shows them, recycled or
		// not.
		h.tv_down_booking_code.setVisibility(View.GONE);
		h.tv_booking_warning.setVisibility(View.GONE);
		h.tv_booking_pay.setVisibility(View.GONE);
		h.tv_limit_payment_label.setVisibility(View.GONE);
		h.tv_limit_payment_date.setVisibility(View.GONE);
		h.iv_clock.setVisibility(View.GONE);

		// A discount above zero shows the formatted amount; zero or less hides the whole discount
		// block.
		if(entity.getTotal_discount() > 0){
			h.cl_discount.setVisibility(View.VISIBLE);
			String formatted = Locales.moneyNoFraction(Var.toString(entity.getTotal_discount(), ""));
			h.tv_discount_value.setText(formatted);
		} else {
			h.cl_discount.setVisibility(View.GONE);
		}

		int c1 = Var.toInt(entity.getCount_infant(), 0);
		int c2 = Var.toInt(entity.getCount_child(), 0);
		int c3 = Var.toInt(entity.getCount_adult(), 0);

		// A single adult shows just the lead name. Otherwise the extra passengers are counted: 1
		// adult and 1 infant give a total of 2, shown as "name (+1 org)".
		if(c3 == 1 && c1 == 0 && c2 == 0){
			h.tv_passenger_desc.setText(entity.getPax_name());
		} else {
			int total = c1 + c2 + c3;
			String passengerString = entity.getPax_name() + " (+" + (total - 1) + " org)";
			h.tv_passenger_desc.setText(passengerString);
		}

		// The booking code is inserted into the ticket_booking_code string resource. The train
		// name goes into the view that also serves for the airline name.
		h.tv_up_booking_code.setText(context.getString(R.string.ticket_booking_code,
				entity.getBook_code()));
		h.tv_maskapai_name.setText(entity.getTrain_name());
		h.tv_date_start.setText(DateTime.format(entity.getDeparture_time(), "dd MMM yyyy HH:mm"));
		h.tv_date_end.setText(DateTime.format(entity.getArrival_time(), "dd MMM yyyy HH:mm"));
		h.tv_start.setText(entity.getCity_org());
		h.tv_end.setText(entity.getCity_dest());
		h.iv_maskapai_icon.setImageResource(R.drawable.ic_bb_logo_kai);
		h.btn_book.setText(context.getString(R.string.btn_download_ticket));

		h.btn_book.setOnClickListener((v) -> onDetailClick(position, entity, v));
	}

	@Override
	public int getItemCount() {
		return entities != null ? entities.size() : 0;
	}

	public void setCallback(Callback callback){
		this.callback = callback;
	}

}
