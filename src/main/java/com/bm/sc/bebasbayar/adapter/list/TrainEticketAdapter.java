/*
 * Lists train e-tickets, showing for each one its booking code, departure date as "dd MMM yyyy",
 * origin and destination cities, and order id. Tickets are supplied through updateList. A tap on a
 * row's view button goes through onClickDetail to the Callback set with setCallback, which
 * receives the position and the ticket.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ListTicketEntity;
import com.bm.sc.util.format.DateTime;

import java.util.ArrayList;

public class TrainEticketAdapter extends RecyclerView.Adapter<TrainEticketAdapter.AdapterHolder> {

	public final Context context;
	public ArrayList<ListTicketEntity> tickets;
	public TrainEticketAdapter.Callback callback;

	public TrainEticketAdapter(Context context) {
		this.context = context;
	}

	/**
	 * After this method returns, the adapter holds the list that was passed in.
	 */
	public void updateList(ArrayList<ListTicketEntity> tickets){
		if(this.tickets == null){
			this.tickets = tickets;
		}else{
			this.tickets.clear();
			this.tickets.addAll(tickets);
		}
		this.tickets = tickets;
		notifyDataSetChanged();
	}

	/**
	 * Non-null tickets are passed to the callback, so setCallback must be called before any row
	 * can be tapped.
	 */
	public final void onClickDetail(ListTicketEntity ticket,int position,View view) {
		if(ticket != null){
			callback.onClickDetail(position, ticket);
		}
	}

	@NonNull
	@Override
	public TrainEticketAdapter.AdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		View itemView = mInflater.inflate(R.layout.train_eticket_item_holder, parent, false);
		return new TrainEticketAdapter.AdapterHolder(itemView);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public interface Callback {
		void onClickDetail(int position, ListTicketEntity ticket);
	}

	@Override
	public void onBindViewHolder(@NonNull AdapterHolder holder, int position) {
		final ListTicketEntity ticket = tickets.get(position);


		String down_booking_code = "Booking Code "+ticket.getBook_code();
		holder.tv_down_booking_code.setText(down_booking_code);

		holder.tv_date_start.setText(DateTime.format(ticket.getDeparture_time(),"dd MMM yyyy"));
		holder.tv_start.setText(ticket.getCity_org());
		holder.tv_end.setText(ticket.getCity_dest());
		// The transaction id is cast to int before it is joined to the label text.
		String order_id = "Order ID:"+(int) ticket.getId_transaksi();
		holder.tv_order_id.setText(order_id);
		// The lambda captures the position and ticket as they were at bind time.
		holder.btn_view.setOnClickListener(view -> onClickDetail(ticket,position,view));


	}

	@Override
	public int getItemCount() {
		return tickets != null ? tickets.size() : 0;
	}

	public static class AdapterHolder extends RecyclerView.ViewHolder {

		protected final TextView tv_order_id;
		protected final TextView tv_start;
		protected final TextView tv_date_start;
		protected final TextView tv_end;
		protected final TextView tv_down_booking_code;
		protected final Button btn_view;

		public AdapterHolder(View itemView) {
			super(itemView);
			tv_order_id = itemView.findViewById(R.id.tv_order_id);
			tv_start = itemView.findViewById(R.id.tv_start);
			tv_date_start = itemView.findViewById(R.id.tv_date_start);
			tv_end = itemView.findViewById(R.id.tv_end);
			tv_down_booking_code = itemView.findViewById(R.id.tv_down_booking_code);
			btn_view = itemView.findViewById(R.id.btn_view);

		}
	}


}
