/*
 * Binds saved bill inquiries into rows through BaseAdapter, which supplies the collection, the
 * invoker and the layouts named here. Each row shows a product logo, a name and an id. It shows
 * either a paid badge or a pay button, depending on the isPaid flag, plus a delete button and an
 * active switch. The pay click goes back to the invoker through adapterResult. Delete and switch
 * changes go to the optional Callback, which the caller registers with setCallback.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ListInquiryEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.info.ListInquiryActivity;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ListInquiryAdapter extends BaseAdapter<ListInquiryEntity, ListInquiryAdapter.ListInquiryViewHolder> implements View.OnClickListener {
	/**
	 * May stay null; the delete and switch handlers then do nothing.
	 */
	public Callback callback;

	public static class ListInquiryViewHolder extends RecyclerView.ViewHolder {
		public final ImageView logo;
		public final TextView label;
		public final TextView namaPel;
		public final TextView idPel;
		public final TextView totalNominal;
		public final TextView paidLabel;
		public final ImageView deleteButton;
		public final Switch activeSwitch;
		public final View lineTagihan;

		public ListInquiryViewHolder(View v) {
			super(v);
			logo = v.findViewById(R.id.logo_product);
			label = v.findViewById(R.id.label_product);
			namaPel = v.findViewById(R.id.nama_pel);
			idPel = v.findViewById(R.id.id_pel);
			totalNominal = v.findViewById(R.id.total_nominal);
			paidLabel = v.findViewById(R.id.tv_paid);
			deleteButton = v.findViewById(R.id.other_btn_delete);
			activeSwitch = v.findViewById(R.id.sw_ubp_tagihan);
			lineTagihan = v.findViewById(R.id.line_tagihan_list);
		}
	}

	public interface Callback {
		void onClickDelete(int position, ListInquiryEntity listInquiryEntity);
		void onClickUpdate(int position, ListInquiryEntity listInquiryEntity);
	}

	public ListInquiryAdapter(AdapterInvoker<ListInquiryEntity> invoker) {
		super(invoker);
	}

	@Override
	public int getLayoutEmpty() {
		// Picks the empty-state layout by testing the invoker object itself. isInvokerAccepted, by
		// contrast, tests the invoker's activity.
		return invoker instanceof ListInquiryActivity
				? R.layout.component_empty_tagihan
				: R.layout.component_pulsa_invoice;
	}

	@Override
	public boolean isInvokerAccepted(AdapterInvoker<ListInquiryEntity> invoker) {
		return invoker.getInvokerActivity() instanceof ListInquiryActivity;
	}

	public final void onPayClick(ListInquiryEntity listInquiryEntity, int position, View view) {
		invoker.adapterResult(this, listInquiryEntity, position);
	}

	public final void onDeleteClick(int position, ListInquiryEntity listInquiryEntity, View view) {
		if (callback != null) callback.onClickDelete(position, listInquiryEntity);
	}

	@Override
	public void bindLayoutInflated(ListInquiryViewHolder holder, final int position) {
		final ListInquiryEntity entity = collection.get(position);

		// Any isPaid value other than "0" counts as paid and hides the pay amount. Only "0" shows
		// the "Bayar" button with the formatted total and attaches the pay handler.
		if (!entity.getIsPaid().equals("0")){
			holder.totalNominal.setVisibility(View.GONE);
			holder.paidLabel.setVisibility(View.VISIBLE);
			holder.paidLabel.setText("Paid");
			holder.paidLabel.setTextColor(ResourcesCompat.getColor(invoker.getInvokerActivity()
				.getResources(), R.color.White, null));
			holder.paidLabel.setBackgroundDrawable((invoker.getInvokerActivity()
				.getResources().getDrawable(R.drawable.button_succes_radius)));
		} else {
			holder.paidLabel.setVisibility(View.GONE);
			holder.totalNominal.setVisibility(View.VISIBLE);
			holder.totalNominal.setText("Bayar : "+Locales.money(entity.getNominalTotal()));
			holder.totalNominal.setTextColor(ResourcesCompat.getColor(invoker.getInvokerActivity()
				.getResources(), R.color.Black, null));
			holder.totalNominal.setBackgroundDrawable((invoker.getInvokerActivity()
				.getResources().getDrawable(R.drawable.button_warning_radius)));
			holder.totalNominal.setOnClickListener((v) -> onPayClick(entity, position, v));
			holder.totalNominal.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		}

		// Only the exact value "1" turns the switch on.
		boolean isActive = entity.getIs_active().equals("1");
		// The old listener is removed before setChecked. Otherwise restoring a recycled row's
		// state would fire the previous row's listener and send a spurious update through the
		// callback.
		holder.activeSwitch.setOnCheckedChangeListener(null);
		holder.activeSwitch.setChecked(isActive);

		// The handlers capture the position as it was at bind time.
		holder.deleteButton.setOnClickListener((view) -> onDeleteClick(position, entity, view));
		holder.activeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onUpdateChecked(position, entity, buttonView, isChecked));

		Glide.with(holder.logo.getContext())
			.load(entity.getImage())
			.apply(new RequestOptions()
				.placeholder(R.drawable.bb_logo_horizontal)
				.error(R.drawable.bb_logo_horizontal)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
			).into(holder.logo);

		holder.label.setText(entity.getNamaProduk());
		holder.namaPel.setText(entity.getBillinfo4());
		holder.idPel.setText(entity.getBillinfo1());
	}

	@Override
	public ListInquiryViewHolder getViewHolder(View view, int position) {
		return new ListInquiryViewHolder(view);
	}

	@Override
	public int getLayoutInflated() {
		return R.layout.component_list_inquiry;
	}

	@Override
	public void onClick(View v) {

	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * Both states end in the same onClickUpdate call, so the callback must read the new state
	 * itself. No call is made when no callback is set.
	 */
	public final void onUpdateChecked(int position, ListInquiryEntity listInquiryEntity, CompoundButton compoundButton, boolean isChecked) {
		if (isChecked) {
			if (callback != null) {
				callback.onClickUpdate(position, listInquiryEntity);
			}
		} else {
			if (callback!=null){
				callback.onClickUpdate(position, listInquiryEntity);
			}
		}
	}
}
