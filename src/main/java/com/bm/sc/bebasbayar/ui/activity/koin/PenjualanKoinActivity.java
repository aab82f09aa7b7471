/*
 * Shows a user's coin trade history in two lists, sold and bought, and switches between them with
 * a radio group. loadSoldKoin and loadBoughtKoin send the same outlet id and fixed app identifiers
 * as a GET to their own endpoint. Each maps every returned row into a KoinEntity with the same
 * fields and replaces its adapter's list. Only the sold list loads when the screen opens, and
 * picking a tab reloads that tab's list. Pull-to-refresh reloads both, and both requests share one
 * refresh spinner.
 */
package com.bm.sc.bebasbayar.ui.activity.koin;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.KoinEntity;
import com.bm.sc.bebasbayar.adapter.list.KoinTerbeliAdapter;
import com.bm.sc.bebasbayar.adapter.list.KoinTerjualAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class PenjualanKoinActivity extends BaseActivity implements KoinTerjualAdapter.Callback, KoinTerbeliAdapter.Callback, RadioGroup.OnCheckedChangeListener {

	/**
	 * Each adapter is paired with the recycler of the same name; onCheckedChanged shows one
	 * recycler and hides the other.
	 */
	public KoinTerjualAdapter soldAdapter;
	public KoinTerbeliAdapter boughtAdapter;
	public RecyclerView soldRecycler;
	public RecyclerView boughtRecycler;
	public SwipeRefreshLayout refreshLayout;

	@Override
	public int getLayoutResource() {
		return R.layout.activity_penjualan_koin;
	}

	@Override
	public String getWikiNameSpace() {
		return null;
	}

	@Override
	public boolean isEligibleForFavorit() {
		return false;
	}

	/**
	 * Item taps in both lists are accepted but do nothing.
	 */
	@Override
	public void onClickData(int position, KoinEntity entity) {
	}

	@Override
	public void onClickDatas(int position, KoinEntity entity) {

	}

	/**
	 * Reloads both lists, hidden or not, so switching tabs after a refresh shows current data.
	 */
	private void reloadAllKoin() {
		this.loadSoldKoin();
		this.loadBoughtKoin();
	}

	public final void loadBoughtKoin() {
		// The request fields go into an APIMessageWrapper that is set on the sender.
		APIMessageWrapper message = new APIMessageWrapper();
		message.setItem("id_outlet", this.appSession.retrieve("prop:app:merchantid"));
		message.setItem("via", "BBVIUITUBP");
		message.setItem("appid", "lorneto");
		message.setItem("app_id", "SPEEDCASH");
		message.setItem("uuid", Device.getDeviceUUID(this));
		message.setItem("version_code", 291);
		message.setItem("version_name", "2.0.6");

		// The bought list is read from "koin/terbeli"; loadSoldKoin differs only in its
		// "koin/terjual" endpoint and its target adapter.
		MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "koin/terbeli");
		composer.setRequest_method("GET");
		composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
		composer.setIs_show_progress(false);
		composer.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {
				// The spinner is switched on here and off in afterProcess, on success and on
				// failure alike.
				PenjualanKoinActivity.this.refreshLayout.setRefreshing(true);
			}

			@Override
			public void backgroundProcess(long bytesWritten, long totalSize, boolean writing) {
			}

			@Override
			public void afterProcess(BaseMessage m) {
				APIMessageWrapper wrapper = new APIMessageWrapper(m);
				if (wrapper.isOK()) {
					ArrayList<KoinEntity> list = new ArrayList<>();
					ArrayList<HashMap<String, Object>> data;
					// Every element of data becomes one entity, and an empty result clears the
					// list.
					data = Var.toArrayList(wrapper.getData());
					for (HashMap<String, Object> map : data) {
						KoinEntity entity = new KoinEntity();
						// Numeric fields are parsed as doubles and truncated to int, so 1500.9
						// becomes 1500; missing values become 0 or an empty string.
						entity.setJumlah_koin((int) Var.toDouble(map.get("jumlah_koin"), 0));
						entity.setHarga_per_koin((int) Var.toDouble(map.get("harga_per_koin"), 0));
						entity.setNominal((int) Var.toDouble(map.get("nominal"), 0));
						entity.setId_penjual(Var.toString(map.get("id_penjual"), ""));
						entity.setId_transaksi(Var.toString(map.get("id_transaksi"), ""));
						entity.setTanggal(Var.toString(map.get("tanggal"), ""));
						entity.setType_koin(Var.toString(map.get("type_koin"), ""));
						entity.setId_pembeli(Var.toString(map.get("id_pembeli"), ""));
						list.add(entity);
					}
					PenjualanKoinActivity.this.boughtAdapter.updateList(list);
					PenjualanKoinActivity.this.refreshLayout.setRefreshing(false);
				} else {
					// On failure the previous list stays and no message is shown; only the spinner
					// stops.
					PenjualanKoinActivity.this.refreshLayout.setRefreshing(false);
				}
			}
		});

		MessageSender sender = new MessageSender(this, composer);
		sender.setRequestMessage(message);
		sender.execute();
	}

	public final void loadSoldKoin() {
		APIMessageWrapper message = new APIMessageWrapper();
		message.setItem("id_outlet", this.appSession.retrieve("prop:app:merchantid"));
		message.setItem("via", "BBVIUITUBP");
		message.setItem("appid", "lorneto");
		message.setItem("app_id", "SPEEDCASH");
		message.setItem("uuid", Device.getDeviceUUID(this));
		message.setItem("version_code", 291);
		message.setItem("version_name", "2.0.6");

		MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "koin/terjual");
		composer.setRequest_method("GET");
		composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
		composer.setIs_show_progress(false);
		composer.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {
				PenjualanKoinActivity.this.refreshLayout.setRefreshing(true);
			}

			@Override
			public void backgroundProcess(long bytesWritten, long totalSize, boolean writing) {
			}

			@Override
			public void afterProcess(BaseMessage m) {
				APIMessageWrapper wrapper = new APIMessageWrapper(m);
				if (wrapper.isOK()) {
					ArrayList<KoinEntity> list = new ArrayList<>();
					ArrayList<HashMap<String, Object>> data;
					data = Var.toArrayList(wrapper.getData());
					for (HashMap<String, Object> map : data) {
						KoinEntity entity = new KoinEntity();
						entity.setJumlah_koin((int) Var.toDouble(map.get("jumlah_koin"), 0));
						entity.setHarga_per_koin((int) Var.toDouble(map.get("harga_per_koin"), 0));
						entity.setNominal((int) Var.toDouble(map.get("nominal"), 0));
						entity.setId_penjual(Var.toString(map.get("id_penjual"), ""));
						entity.setId_transaksi(Var.toString(map.get("id_transaksi"), ""));
						entity.setTanggal(Var.toString(map.get("tanggal"), ""));
						entity.setType_koin(Var.toString(map.get("type_koin"), ""));
						entity.setId_pembeli(Var.toString(map.get("id_pembeli"), ""));
						list.add(entity);
					}
					// Only the sold adapter changes here, so the bought list keeps whatever it
					// last loaded.
					PenjualanKoinActivity.this.soldAdapter.updateList(list);
					PenjualanKoinActivity.this.refreshLayout.setRefreshing(false);
				} else {
					PenjualanKoinActivity.this.refreshLayout.setRefreshing(false);
				}
			}
		});

		MessageSender sender = new MessageSender(this, composer);
		sender.setRequestMessage(message);
		sender.execute();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than the two tab buttons changes nothing.
		if (checkedId == R.id.penjualan_koin_terjual) {
			this.soldRecycler.setVisibility(View.VISIBLE);
			this.boughtRecycler.setVisibility(View.GONE);
			// Each switch fetches the chosen list again instead of reusing the last result.
			this.loadSoldKoin();
		} else if (checkedId == R.id.penjualan_koin_terbeli) {
			this.soldRecycler.setVisibility(View.GONE);
			this.boughtRecycler.setVisibility(View.VISIBLE);
			this.loadBoughtKoin();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.soldRecycler = this.findViewById(R.id.rv_koin_terjual);
		this.soldAdapter = new KoinTerjualAdapter(this);

		RecyclerView.LayoutManager lLayout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		this.soldRecycler.setLayoutManager(lLayout);
		this.soldRecycler.setNestedScrollingEnabled(false);
		// Scrolls to the top when set up; the bought list is set up the same way below.
		this.soldRecycler.scrollTo(0, 0);

		this.soldAdapter.setCallback(this);
		this.soldRecycler.setAdapter(this.soldAdapter);

		this.boughtRecycler = this.findViewById(R.id.rv_koin_terbeli);
		this.boughtAdapter = new KoinTerbeliAdapter(this);

		RecyclerView.LayoutManager xLayout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		this.boughtRecycler.setLayoutManager(xLayout);
		this.boughtRecycler.setNestedScrollingEnabled(false);
		this.boughtRecycler.scrollTo(0, 0);

		this.boughtAdapter.setCallback(this);
		this.boughtRecycler.setAdapter(this.boughtAdapter);

		RadioGroup segment = this.findViewById(R.id.rg_penjualan_koin_group);
		// The listener is attached without a load of its own; the first data comes from the load
		// after the refresh view is found.
		segment.setOnCheckedChangeListener(this);

		// Found before loadSoldKoin, because that load's preProcess uses the spinner at once.
		this.refreshLayout = this.findViewById(R.id.sr_penjualan_koin);
		this.loadSoldKoin();
		// A pull refresh runs both loads, not only the visible tab's.
		this.refreshLayout.setOnRefreshListener(() -> this.reloadAllKoin());
	}
}
