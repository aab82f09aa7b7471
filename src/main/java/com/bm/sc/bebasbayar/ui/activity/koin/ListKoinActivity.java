/*
 * Shows the coins a user can redeem as a two-column grid and walks each redemption through
 * confirm, send and result dialogs. loadKoinList fetches one response whose first data row holds a
 * "summary" of black and blue balances and a "setting" array of rewards; each reward becomes a
 * KoinEntity carrying both balances and is handed to the adapter. Tapping an item asks for
 * confirmation, and only a positive answer sends a RepaymentCoinMessage whose result
 * RedeemKoinProcess handles. On success the list is reloaded after the dialog closes, so the
 * balances shown stay current. The info dialog compares the matching balance with the redeem
 * amount to enable redemption or show how many coins are still needed.
 */
package com.bm.sc.bebasbayar.ui.activity.koin;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.GridSpacingItemDecoration;
import com.bm.sc.bebasbayar.adapter.entity.KoinEntity;
import com.bm.sc.bebasbayar.adapter.list.KoinListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.MPMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.RepaymentCoinMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.account.DaftarTemanPersonalActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class ListKoinActivity extends BaseActivity implements KoinListAdapter.Callback {

	/**
	 * Created in onCreate before the first load, because loadKoinList and redeemKoin both read the
	 * merchant id, PIN and token from it.
	 */
	public AppSession session;
	public KoinListAdapter adapter;
	/**
	 * Driven by each load's preProcess and afterProcess; it must be found before loadKoinList
	 * runs, since preProcess uses it at once.
	 */
	public SwipeRefreshLayout refreshLayout;

	/**
	 * Only dismisses the failed-exchange dialog; onFailedIconCloseClick does the same for the
	 * close icon, so both controls behave alike.
	 */
	public static void onFailedCloseClick(AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	public static void onFailedIconCloseClick(AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Result handler for one redemption request; it keeps the redeemed entity so the success text
	 * can name its result_label.
	 */
	private class RedeemKoinProcess implements MessageProcess {

		private final ListKoinActivity listActivity;
		private final KoinEntity entity;

		private RedeemKoinProcess(ListKoinActivity listActivity, KoinEntity entity) {
			this.listActivity = listActivity;
			this.entity = entity;
		}

		@Override
		public void preProcess() {
		}

		@Override
		public void backgroundProcess(long bytesWritten, long totalSize, boolean writing) {

		}

		@Override
		public void afterProcess(BaseMessage m) {
			// MPMessageWrapper reads the redeem response, while loadKoinList reads its response
			// with APIMessageWrapper.
			MPMessageWrapper wrapper = new MPMessageWrapper(m);
			if (wrapper.isOK()) {
				Affinity.info(listActivity, R.drawable.ic_bb_reward, "SELAMAT!!!", String.valueOf(Compat
						.Html_fromHtml(listActivity.getString(R.string.info_redeem_koin_sukses, entity.getResult_label()))), (dialog, which) -> onRedeemDialogClosed(dialog, which));
			} else {
				// response code "06" shows the failed-exchange dialog
				if (wrapper.getResponse_code().equals("06")) {
					showExchangeFailedDialog();
				} else {
					// Any other failure code shows the server's own description in a plain info
					// dialog, and the list is not reloaded.
					Affinity.info(listActivity, false, wrapper.getMessageDescription());
				}
			}
		}

		/**
		 * Reloads from the server instead of changing local counts, so both balances on every item
		 * come from the same fresh summary.
		 */
		private void onRedeemDialogClosed(int dialog, Boolean which) {
			ListKoinActivity.this.loadKoinList();
		}
	}

	/**
	 * A GET with form-encoded fields; the progress dialog is off because the swipe-refresh spinner
	 * shows the load instead.
	 */
	private void loadKoinList() {
		MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/affiliate/koin");
		composer.setRequest_method("GET");
		composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
		composer.addMessage("user_id", this.session.retrieve("prop:app:merchantid"));
		// The device UUID goes out twice: as a string under user_uuid and as the value returned by
		// getDeviceUUID under uuid.
		composer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
		composer.addMessage("via", "BBVIUITUBP");
		composer.addMessage("app_id", "SPEEDCASH");
		composer.addMessage("appid", "lorneto");
		composer.addMessage("uuid", Device.getDeviceUUID(this));
		composer.addMessage("version_code", 291);
		composer.addMessage("version_name", "2.0.6");
		composer.setIs_show_progress(false);
		composer.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {
				ListKoinActivity.this.refreshLayout.setRefreshing(true);
			}

			@Override
			public void backgroundProcess(long bytesWritten, long totalSize, boolean writing) {
			}

			@Override
			public void afterProcess(BaseMessage m) {
				APIMessageWrapper wrapper = new APIMessageWrapper(m);
				HashMap<String, Object> data;
				HashMap<String, Object> summary;
				ArrayList<KoinEntity> list = new ArrayList<>();
				if (wrapper.isOK()) {
					// Only the first data row is read; its "setting" array holds the rewards and
					// its "summary" map holds the balances.
					data = wrapper.getData().get(0);
					summary = Var.toHashMap(wrapper.getData().get(0).get("summary"));

					// A missing summary key falls back to 0, so such a balance is below any
					// positive redeem amount and the info dialog shows that coin as not yet
					// redeemable.
					int black = Var.toInt(summary.get("black"), 0);
					int blue = Var.toInt(summary.get("blue"), 0);
					// An empty "setting" array gives an empty list, which still replaces the
					// adapter contents.
					for (HashMap<String, Object> map : Var.<HashMap<String, Object>>toArrayList(data.get("setting"))) {
						KoinEntity entity = new KoinEntity();
						entity.setRedeem_code(Var.toString(map.get("redeem_code"), ""));
						entity.setResult_label(Var.toString(map.get("result_label"), ""));
						entity.setTipe_koin(Var.toString(map.get("tipe_koin"), ""));
						// Amounts are parsed as doubles and cast, so a fractional value such as
						// 12.7 is truncated to 12.
						entity.setRedeem_amount((int) Var.toDouble(map.get("redeem_amount"), 0));
						entity.setResult_type(Var.toString(map.get("result_type"), ""));
						entity.setResult_amount((int) Var.toDouble(map.get("result_amount"), 0));
						entity.setImage(Var.toString(map.get("promotion_image"), ""));
						entity.setPromotion_text(Var.toString(map.get("promotion_text"), ""));
						// Every entity gets the same two totals, which lets showKoinInfoDialog
						// compare per item without another lookup.
						entity.setKoinBlack(black);
						entity.setKoinBlue(blue);
						list.add(entity);
					}
					ListKoinActivity.this.adapter.updateList(list);
					ListKoinActivity.this.refreshLayout.setRefreshing(false);
				} else {
					ListKoinActivity.this.refreshLayout.setRefreshing(false);
					// When the load fails the screen has nothing to show, so closing this dialog
					// finishes the activity through onDialogClosed.
					Affinity.info(ListKoinActivity.this, -1, ListKoinActivity.this.getString(R.string.title_confirm), "Data tidak tersedia", (dialog, which) -> this.onDialogClosed(dialog, which));
				}
			}

			private void onDialogClosed(int which, Boolean choice) {
				ListKoinActivity.this.finish();

			}
		});
		new MessageSender(this, composer).execute();
	}

	private void refreshKoinList() {
		this.loadKoinList();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_list_koin;
	}

	@Override
	public String getWikiNameSpace() {
		return null;
	}

	@Override
	public boolean isEligibleForFavorit() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Session, adapter, grid and refresh view are all set up before loadKoinList, because its
		// callbacks touch session, adapter and refreshLayout.
		this.session = new AppSession(this);
		RecyclerView list = this.findViewById(R.id.rv_list_koin);
		this.adapter = new KoinListAdapter(this);

		GridLayoutManager lLayout = new GridLayoutManager(ListKoinActivity.this, 2);
		list.setLayoutManager(lLayout);
		// Matches the two grid columns above, so the spacing decoration and the layout manager
		// must change together.
		list.addItemDecoration(new GridSpacingItemDecoration(2, 5, false));
		list.setNestedScrollingEnabled(false);
		this.adapter.setCallback(this);
		list.setAdapter(this.adapter);
		this.refreshLayout = this.findViewById(R.id.sr_list_koin);
		this.loadKoinList();
		// Pull-to-refresh repeats the same request as the first load.
		this.refreshLayout.setOnRefreshListener(() -> refreshKoinList());
	}


	@Override
	public void onClickData(int position, KoinEntity entity) {
		this.confirmRedeem(entity);
	}

	/**
	 * The confirm dialog's answer arrives as which; only true sends the request, and any other
	 * answer does nothing.
	 */
	public final void redeemKoin(KoinEntity entity, int dialog, Boolean which) {
		if (which) {
			MPMessage message = new RepaymentCoinMessage(this.session.retrieve("prop:app:merchantid"),
					this.session.retrieve("prop:app:merchantpin"),
					this.session.retrieve("prop:app:token"),
					entity.getRedeem_code());
			// The redeem code is passed both to the constructor and as customer_id_1 on the
			// message.
			message.setIncludesValue("customer_id_1", entity.getRedeem_code());

			// No sub-path is given here; the request body is the RepaymentCoinMessage set on the
			// sender below, sent as JSON.
			MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "");
			composer.setRequest_method("POST");
			composer.setIs_credential(true);
			composer.setIs_encrypted(true);
			// The credential and encryption flags are set and cancel is turned off, so the user
			// cannot back out of a sent redemption.
			composer.setIs_cancelable(false);
			composer.setData_type(MessageComposer.FORMAT_JSON);
			composer.setMessageProcess(new RedeemKoinProcess(this, entity));

			MessageSender sender = new MessageSender(this, composer);
			sender.setRequestMessage(message);
			sender.execute();
		}
	}

	/**
	 * Every redeem entry point lands here, so a confirmation always comes before the request.
	 */
	public final void confirmRedeem(KoinEntity entity) {
		Affinity.confirm(this, this.getString(R.string.title_confirm_koin), this.getString(R.string.confirm_reedem_koin, "", entity.getResult_label()), (dialog, which) -> this.redeemKoin(entity, dialog, which));
	}

	public final void showExchangeFailedDialog() {
		View view = this.getLayoutInflater().inflate(R.layout.widget_tukar_koin_gagal, null);

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setView(view);

		AlertDialog builder = alert.create();
		// The transparent window background lets the inflated layout's own shape show without the
		// default dialog frame.
		Objects.requireNonNull(builder.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		builder.show();

		// Views are looked up on the dialog after show(), once its content view has been
		// installed.
		LinearLayout line_info_close = builder.findViewById(R.id.line_info_close);
		ImageView iv_close = builder.findViewById(R.id.iv_close);

		line_info_close.setOnClickListener(view1 -> onFailedCloseClick(builder, view1));

		iv_close.setOnClickListener(view12 -> onFailedIconCloseClick(builder, view12));

	}

	/**
	 * Dismisses the coin info dialog from its close icon.
	 */
	public static void onNoncashCloseClick(AlertDialog builder, View view3) {
		builder.dismiss();
	}

	/**
	 * The black and blue redeem handlers both go through confirmRedeem, so redemption from the
	 * info dialog is also confirmed first.
	 */
	public final void onBlackRedeemClick(KoinEntity entity, View view2) {
		this.confirmRedeem(entity);
	}

	public final void onBlueRedeemClick(KoinEntity entity, View view1) {
		this.confirmRedeem(entity);
	}

	/**
	 * Opens the friend list without dismissing the info dialog.
	 */
	public final void onInviteFriendClick(View view) {
		Affinity.launch(this, DaftarTemanPersonalActivity.class);
	}

	public final void showKoinInfoDialog(KoinEntity entity) {
		View view = this.getLayoutInflater().inflate(R.layout.widget_info_koin_noncash, null);

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setView(view);

		AlertDialog builder = alert.create();
		Objects.requireNonNull(builder.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		builder.show();

		LinearLayout line_info_close = builder.findViewById(R.id.line_info_close);
		LinearLayout line_info_inactive = builder.findViewById(R.id.line_info_incative);
		ImageView close_nocash = builder.findViewById(R.id.iv_close);
		ImageView iv_koin_non_cash = builder.findViewById(R.id.iv_koin_non_cash);
		TextView tv_title_non_cash = builder.findViewById(R.id.tv_title_non_cash);
		TextView tv_subtitle_non_cash = builder.findViewById(R.id.tv_subtitle_non_cash);
		TextView tv_tukar_sekarang_noncasah = builder.findViewById(R.id.tv_tukar_sekarang_noncasah);

		// Only a tipe_koin of "blue" in any letter case uses the blue balance; any other value,
		// including empty, uses the black one.
		if (entity.getTipe_koin().equalsIgnoreCase("blue")) {
			String label = entity.getResult_label();
			tv_title_non_cash.setText(label);
			tv_subtitle_non_cash.setText(entity.getPromotion_text());
			// Enough coins: the button is styled active and gets a redeem click listener.
			if (entity.getKoinBlue() >= entity.getRedeem_amount()) {
				tv_tukar_sekarang_noncasah.setText("Tukarkan Sekarang");
				tv_tukar_sekarang_noncasah.setTextColor(ContextCompat.getColor(ListKoinActivity.this, R.color.White));
				tv_tukar_sekarang_noncasah.setBackgroundResource(R.drawable.bb_background_gradient_round_25);
				line_info_inactive.setOnClickListener(v -> onBlueRedeemClick(entity, v));
			} else {
				// This runs only when the balance is below the amount, so the difference is
				// positive; for amount 100 and balance 30 the text reads "Kumpulkan 70 Koin Emas
				// lagi".
				int availability = Math.abs(entity.getRedeem_amount() - entity.getKoinBlue());
				tv_tukar_sekarang_noncasah.setText(String.format(Locale.getDefault(), "Kumpulkan %1$s %2$s lagi", availability, "Koin Emas"));
				tv_tukar_sekarang_noncasah.setTextColor(ContextCompat.getColor(ListKoinActivity.this, R.color.Gray));
				tv_tukar_sekarang_noncasah.setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
				// Clearing the listener makes the grey button inert, so a short balance can never
				// start a redemption.
				line_info_inactive.setOnClickListener(null);
			}
		} else {
			String label = entity.getResult_label();
			tv_title_non_cash.setText(label);
			tv_subtitle_non_cash.setText(entity.getPromotion_text());
			if (entity.getKoinBlack() >= entity.getRedeem_amount()) {
				tv_tukar_sekarang_noncasah.setText("Tukarkan Sekarang");
				tv_tukar_sekarang_noncasah.setTextColor(ContextCompat.getColor(ListKoinActivity.this, R.color.White));
				tv_tukar_sekarang_noncasah.setBackgroundResource(R.drawable.bb_background_gradient_round_25);
				line_info_inactive.setOnClickListener(v -> onBlackRedeemClick(entity, v));
			} else {
				int availability = Math.abs(entity.getRedeem_amount() - entity.getKoinBlack());
				tv_tukar_sekarang_noncasah.setText(String.format(Locale.getDefault(), "Kumpulkan %1$s %2$s lagi", availability, "Koin"));
				tv_tukar_sekarang_noncasah.setTextColor(ContextCompat.getColor(ListKoinActivity.this, R.color.Gray));
				tv_tukar_sekarang_noncasah.setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
				line_info_inactive.setOnClickListener(null);
			}
		}

		// This control opens the friend list rather than dismissing the dialog; the close icon
		// below dismisses it.
		line_info_close.setOnClickListener(v -> onInviteFriendClick(v));

		close_nocash.setOnClickListener(v -> onNoncashCloseClick(builder, v));

		// Disk and memory caching are both off, so the promotion image is fetched each time; one
		// drawable serves as placeholder and error image.
		Glide.with(getApplicationContext()).load(entity.getImage())
				.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
						.placeholder(R.drawable.img_powered_by_sc)
						.error(R.drawable.img_powered_by_sc))
				.into(iv_koin_non_cash);
	}

	/**
	 * Item info taps open the detail dialog, while onClickData goes straight to confirmation.
	 */
	@Override
	public void onClickInfo(int position, KoinEntity entity) {
		this.showKoinInfoDialog(entity);

	}
}
