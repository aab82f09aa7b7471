/*
 * Lists previously saved passengers, each row showing title, name, ID card number, phone, email
 * and birth date. Each row has buttons to choose, edit or delete that passenger. The list is
 * handed in with setPassengerEntities, and each button forwards its row's entity to the
 * OnPassengerHistoryAction listener.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.PassengerEntity;

import java.util.ArrayList;

public class PassengerHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final Context context;

	public ArrayList<PassengerEntity> entities;
	public OnPassengerHistoryAction actionListener;

	public PassengerHistoryAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The listener is called without a null check, so setOnPassengerHistoryAction must run before
	 * any row can be tapped.
	 */
	public final void onChooseClick(PassengerEntity entity, View v) {
		actionListener.onChoose(entity);
	}

	public final void onEditClick(PassengerEntity entity, View v) {
		actionListener.onEdit(entity);
	}

	public final void onDeleteClick(PassengerEntity entity, View v) {
		actionListener.onDelete(entity);
	}

	/**
	 * Requires setPassengerEntities to have been called first, since the count is read straight
	 * from entities.
	 */
	@Override
	public int getItemCount() {
		return entities.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		PassengerEntity entity = entities.get(position);
		// The cast holds because onCreateViewHolder creates only HistoryViewHolder instances.
		HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;

		historyViewHolder.titleView.setText(entity.getTittle());
		historyViewHolder.nameView.setText(entity.getName());
		historyViewHolder.nikView.setText(entity.getCardId());
		historyViewHolder.phoneView.setText(entity.getPhone());
		historyViewHolder.emailView.setText(entity.getEmail());
		historyViewHolder.dateView.setText(entity.getStrBirthDate());

		// Each listener captures the entity bound here, so a recycled holder gets new listeners on
		// every bind.
		historyViewHolder.chooseButton.setOnClickListener(v -> onChooseClick(entity, v));
		historyViewHolder.editButton.setOnClickListener(v -> onEditClick(entity, v));
		historyViewHolder.deleteButton.setOnClickListener(v -> onDeleteClick(entity, v));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The inflater comes from the context given to the constructor, not from the parent view.
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.component_passenger_history, parent, false);

		return new HistoryViewHolder(view);
	}

	public void setOnPassengerHistoryAction(OnPassengerHistoryAction actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * Keeps the caller's list by reference and does not notify, so the caller must refresh the
	 * RecyclerView itself after setting or changing it.
	 */
	public void setPassengerEntities(ArrayList<PassengerEntity> entities) {
		this.entities = entities;
	}

	/**
	 * Callback for the three row buttons; each method receives the entity of the tapped row.
	 */
	public interface OnPassengerHistoryAction {

		void onChoose(PassengerEntity entity);

		void onEdit(PassengerEntity entity);

		void onDelete(PassengerEntity entity);
	}

	/**
	 * Holds the nine views of one row, looked up once when the row layout is inflated.
	 */
	public static class HistoryViewHolder extends RecyclerView.ViewHolder {

		public final TextView titleView;
		public final TextView nameView;
		public final TextView nikView;
		public final TextView phoneView;
		public final TextView emailView;
		public final TextView dateView;
		public final AppCompatButton chooseButton;
		public final View deleteButton;
		public final View editButton;

		public HistoryViewHolder(View itemView) {
			super(itemView);

			titleView = itemView.findViewById(R.ViewIds.tv_title_passenger_history);
			nameView = itemView.findViewById(R.ViewIds.tv_name_passenger_history);
			nikView = itemView.findViewById(R.ViewIds.tv_nik_passenger_history);
			phoneView = itemView.findViewById(R.ViewIds.tv_phone_passenger_history);
			emailView = itemView.findViewById(R.ViewIds.tv_email_passenger_history);
			dateView = itemView.findViewById(R.ViewIds.tv_date_passenger_history);
			chooseButton = itemView.findViewById(R.ViewIds.btn_choose);
			deleteButton = itemView.findViewById(R.ViewIds.btn_delete);
			editButton = itemView.findViewById(R.ViewIds.btn_edit);
		}
	}
}
