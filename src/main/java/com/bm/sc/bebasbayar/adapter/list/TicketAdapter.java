/*
 * Lists deposit tickets, each a map of string keys, showing the bank with a matching icon, the
 * amount, a countdown to expiry and a status badge. Bound holders are collected in holders. After
 * every updateList, a Timer posts refreshTask to the Handler once a second, and refreshTask
 * redraws the time and badges of each collected holder. updateList cancels the previous timer
 * before replacing the data and starts a new one afterwards, and a timer keeps firing until
 * stopTimer is called. Upload and detail taps are tracked as click events and sent to the invoker
 * with the codes 0 and 1.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.os.Handler;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TicketAdapter extends BaseAdapter<HashMap<String, Object>, TicketAdapter.DepositTicketHolder> {
	/**
	 * Created with the constructing thread's Looper. The Timer thread posts through it, so the
	 * view updates run on that thread.
	 */
	public final Handler handler = new Handler();

	public final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			// Locks holders, the same lock bindLayoutInflated takes when it adds a holder.
			synchronized (holders) {
				for (DepositTicketHolder holder : (List<DepositTicketHolder>) holders) holder.refreshViews();
			}
		}
	};

	/**
	 * Grows as holders are bound, up to getOrganicItemCount entries. A recycled holder is listed
	 * only once and refreshes whatever it was last bound to.
	 */
	public final List holders;
	public Timer refreshTimer;

	public TicketAdapter(AdapterInvoker<HashMap<String, Object>> invoker) {
		super(invoker);
		new FirebaseHelper();
		this.holders = new ArrayList();
	}

	public final void onUploadClick(HashMap entry, View view) {
		trackEvent("TicketAdapter - Upload Bukti Transfer");
		// The third argument carries an action code rather than a row index: 0 means upload, and 1
		// in onDetailClick means detail.
		invoker.adapterResult(this, entry, 0);
	}

	public final void onDetailClick(HashMap entry, View view) {
		trackEvent("TicketAdapter - Detail Deposit");
		invoker.adapterResult(this, entry, 1);
	}

	/**
	 * First runs after 1000 ms and then every 1000 ms on the Timer's own thread. Posting to the
	 * handler moves the view work off that thread.
	 */
	private void startTimer() {
		refreshTimer = new Timer();
		refreshTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.post(refreshTask);
			}
		}, 1000, 1000);
	}

	public final void stopTimer() {
		// Cancelling stops future runs, but a refreshTask already posted to the handler still
		// runs.
		if (refreshTimer != null) refreshTimer.cancel();
	}

	public final void trackEvent(String item) {
		// Sends the event with the action "click" and the given label.
		EventHelper.sendAllEvents(this.invoker.getInvokerActivity(), "click", item);
	}

	@Override
	public void updateList(List<HashMap<String, Object>> collection) {
		// refreshTimer is overwritten by startTimer, so the old timer must be cancelled first or
		// it would keep posting with no way to stop it.
		stopTimer();
		super.updateList(collection);
		startTimer();
	}

	@Override
	public void bindLayoutInflated(DepositTicketHolder holder, int position) {
		final HashMap entry = this.collection.get(position);

		final String nominal = Var.toString(entry.get("nominal"), "-");
		Var.toString(entry.get("keterangan"), "-");
		String bank = Var.toString(entry.get("nama_bank"), "-");
		final String status = Var.toString(entry.get("status_deposit"), "-");
		final String url = Var.toString(entry.get("url"), "-");
		// Example: "BANK BCA" becomes "BCA" and matches its case, while "MANDIRI 24JAM" has no
		// "BANK" and matches as it stands. Names not listed get the generic deposit icon.
		if (bank.contains("BANK")) bank = bank.replace("BANK ", "");

		// The label uses the full name from the map, not the shortened one used for the icon
		// lookup.
		holder.bankView.setText("Transfer ke " + Var.toString(entry.get("nama_bank"), "-"));
		switch (bank) {
			case "BCA":
				holder.bankIconView.setImageResource(R.drawable.ic_bca);
				break;
			case "MANDIRI":
				holder.bankIconView.setImageResource(R.drawable.ic_mandiri);
				break;
			case "BRI":
				holder.bankIconView.setImageResource(R.drawable.ic_bri);
				break;
			case "BNI":
				holder.bankIconView.setImageResource(R.drawable.ic_bni);
				break;
			case "FASTPAY":
				holder.bankIconView.setImageResource(R.drawable.bb_fastpay);
				break;
			case "INDOMARET":
				holder.bankIconView.setImageResource(R.drawable.bb_indomart);
				break;
			case "MANDIRI 24JAM":
				holder.bankIconView.setImageResource(R.drawable.bb_mandiri_24_jam);
				// Only for this bank, the label also drops every "PC" from the name.
				holder.bankView.setText("Transfer ke " + Var.toString(entry.get("nama_bank"), "-").replace("PC", ""));
				break;
			default:
				holder.bankIconView.setImageResource(R.drawable.ic_deposit_bank);
				break;
		}
		holder.nominalView.setText(nominal);
		// time_expired is parsed with the pattern yyyy-MM-dd HH:mm:ss, and bind then lowercases
		// status and url.
		holder.bind(status, url, DateTime.parse(Var.toString(entry.get("time_expired"), "-"), "yyyy-MM-dd HH:mm:ss"));
		holder.uploadButton.setOnClickListener(view -> onUploadClick(entry, view));
		holder.detailButton.setOnClickListener(view -> onDetailClick(entry, view));

		synchronized (holders) {
			// Adds each holder once and stops at getOrganicItemCount, so the refresh list stays
			// bounded by the data size.
			if (!holders.contains(holder) && holders.size() < getOrganicItemCount()) holders.add(holder);
		}
	}

	@Override
	public DepositTicketHolder getViewHolder(View view, int viewType) {
		return new DepositTicketHolder(view);
	}

	@Override
	public int getLayoutEmpty() {
		return R.layout.component_deposit_tiket_empty;
	}

	@Override
	public int getLayoutInflated() {
		return R.layout.component_deposit_tiket;
	}

	@Override
	public boolean isInvokerAccepted(AdapterInvoker<HashMap<String, Object>> invoker) {
		return true;
	}

	//
	// Holder
	//
	public static class DepositTicketHolder extends RecyclerView.ViewHolder {
		public final ImageView bankIconView;
		public final TextView bankView;
		public final TextView expiredView;
		public final TextView nominalView;
		public final TextView uploadButton;
		public final TextView successStatusView;
		public final TextView expiredStatusView;
		public final TextView successUploadView;
		public final TextView detailButton;

		public Date expiredAt;
		public String status;
		public String url;

		public DepositTicketHolder(View itemView) {
			super(itemView);

			// View Finder
			this.bankIconView = itemView.findViewById(R.ViewIds.deposit_bank_tiket_icon);
			this.bankView = itemView.findViewById(R.ViewIds.deposit_bank);
			this.expiredView = itemView.findViewById(R.ViewIds.deposit_expired);
			this.nominalView = itemView.findViewById(R.ViewIds.deposit_nominal);
			this.uploadButton = itemView.findViewById(R.ViewIds.deposit_status_upload);
			this.expiredStatusView = itemView.findViewById(R.ViewIds.deposit_status_expired);
			this.successStatusView = itemView.findViewById(R.ViewIds.deposit_status_succes);
			this.successUploadView = itemView.findViewById(R.ViewIds.deposit_success_upload);
			this.detailButton = itemView.findViewById(R.ViewIds.detail_deposit);
		}

		/**
		 * Returns false when no expiry is set or when the expiry is now or already past.
		 */
		public final boolean hasTimeLeft() {
			if (expiredAt == null) return false;

			final long milis = expiredAt.getTime() - new Date().getTime();
			return milis > 0;
		}

		public void bind(String status, String url, Date expiredAt) {
			// status and url must be non-null, because both are lowercased here.
			this.status = status.toLowerCase();
			this.url = url.toLowerCase();
			this.expiredAt = expiredAt;
			refreshViews();
		}

		public void refreshViews() {
			// Returns early when the layout has no expiry view.
			if (expiredView == null) return;

			// A ticket counts as unpaid only with status "0" and time left. Example: an expiry 90
			// s ahead gives remainingMilis 90000 for the countdown text.
			boolean isUnpaid = status.equals("0") && hasTimeLeft();
			if (isUnpaid) {
				final long remainingMilis = expiredAt.getTime() - new Date().getTime();
				expiredView.setText(DateTime.millisToHourMinuteSeconds(remainingMilis));
			} else {
				// Once the deadline passes, or when the status is not "0", the absolute expiry
				// date is shown instead of a countdown.
				expiredView.setText(DateTime.format(expiredAt, "dd MMMM yyyy HH:mm"));
				isUnpaid = false;
			}

			// Unpaid without a valid proof URL hides every badge, and unpaid with one shows the
			// upload-success view. Status "1" shows the success badge whether or not a URL is
			// present. Anything else, including a "0" past its deadline, shows the expired badge.
			// The upload button is hidden in every branch.
			if (isUnpaid && !URLUtil.isValidUrl(url)) {
				uploadButton.setVisibility(View.GONE);
				successStatusView.setVisibility(View.GONE);
				expiredStatusView.setVisibility(View.GONE);
				successUploadView.setVisibility(View.GONE);
			} else if (isUnpaid && URLUtil.isValidUrl(url)) {
				uploadButton.setVisibility(View.GONE);
				successStatusView.setVisibility(View.GONE);
				expiredStatusView.setVisibility(View.GONE);
				successUploadView.setVisibility(View.VISIBLE);
			} else if (status.equals("1") && !URLUtil.isValidUrl(url)) {
				uploadButton.setVisibility(View.GONE);
				successStatusView.setVisibility(View.VISIBLE);
				expiredStatusView.setVisibility(View.GONE);
				successUploadView.setVisibility(View.GONE);
			} else if (status.equals("1") && URLUtil.isValidUrl(url)) {
				uploadButton.setVisibility(View.GONE);
				successStatusView.setVisibility(View.VISIBLE);
				expiredStatusView.setVisibility(View.GONE);
				successUploadView.setVisibility(View.GONE);
			} else {
				uploadButton.setVisibility(View.GONE);
				successStatusView.setVisibility(View.GONE);
				expiredStatusView.setVisibility(View.VISIBLE);
				successUploadView.setVisibility(View.GONE);
			}
		}
	}
}
