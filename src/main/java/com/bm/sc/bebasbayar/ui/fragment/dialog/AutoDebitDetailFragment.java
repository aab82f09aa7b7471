/*
 * Shows the details of one auto-debit schedule, fetched from the API, as a colored list inside a
 * dialog. onCreateView reads the schedule id from the arguments, sets up the recycler and its
 * adapter, then calls requestSchedule, which sends a GET request with this fragment as the
 * callback. preProcess switches the adapter to its loading state. afterProcess turns the first
 * returned record into rows whose codes start with "data:", "header:" or
 * "detail:<response_code>:". The nested adapter picks each row's colors and icon visibility from
 * that code prefix. The adapter field must exist before the request starts, because both callbacks
 * use it.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.AutoDebitMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.HashMap;

public class AutoDebitDetailFragment extends BaseDialogFragment implements AdapterInvoker<ProdukListEntity>, MessageProcess {


	/**
	 * Shared by onCreateView and the message callbacks. It stays null until onCreateView has run.
	 */
	public AutoDebitDetailAdapter adapter;
	/**
	 * Holds an empty string when no id was passed, and is sent as-is in the schedule request.
	 */
	public String scheduleId;
	
	@Override
	public String getFragmentName() {
		return getClass().getSimpleName();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.fragment_auto_debit_detail;
	}

	/**
	 * Position 0 may hold a String title. Position 1 may hold the schedule id as a String or an
	 * Integer, and it is always stored as a String. For example, ("Detail", 42) stores "42" under
	 * "sch:id:tag". Values of any other type are ignored.
	 */
	@Override
	public Bundle setupDefaultBundle(Object... parameters) {

		Bundle bundle = new Bundle();

		// title:tag
		if( parameters.length > 0 ){
			Object parameter = parameters[0];
			if( parameter instanceof String )
				bundle.putString("title:tag", parameter.toString());
		}

		// sch:id:tag
		if( parameters.length > 1 ){
			Object parameter = parameters[1];
			if( parameter instanceof String ){
				bundle.putString("sch:id:tag", parameter.toString());
				// Returning here skips the Integer check below once a String id has been stored.
				return bundle;
			}
		}

		// sch:id:tag
		if( parameters.length > 1 ){
			Object parameter = parameters[1];
			if( parameter instanceof Integer ){
				bundle.putString("sch:id:tag", String.valueOf(parameter));
			}
		}

		return bundle;
	}

	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent, Bundle savedInstantState) {
		View view = super.onCreateView(inflater, parent, savedInstantState);

		Bundle bundle = getArguments();
		if( bundle != null ){
			scheduleId = bundle.getString("sch:id:tag", "");
		}else{
			scheduleId = "";
		}

		RecyclerView recycler = view.findViewById(R.id.fragment_auto_recycler);
		LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		recycler.setLayoutManager(lm);

		// Created before requestSchedule runs, so preProcess and afterProcess always find an
		// adapter.
		adapter = new AutoDebitDetailAdapter(this);
		adapter.setViewAnimator(ViewAnimator.createAnimator(recycler));
		recycler.setAdapter(adapter);

		// The request runs each time the view is created, so recreating the view fetches the
		// schedule again.
		requestSchedule();

		return view;
	}

	@Override
	public void adapterResult(BaseAdapter adapter, ProdukListEntity item, int position) {
		// do nothing
	}

	@Override
	public void backgroundProcess(long pos, long len, boolean isUpload) {
		// do nothing
	}

	@Override
	public void preProcess() {
		adapter.setLoadingState(true);
	}

	@Override
	public void afterProcess(BaseMessage message) {
		// Wraps the raw response so its status, description and data list can be read.
		AutoDebitMessage msg = new AutoDebitMessage(message);
		if( msg.isOK() ){

			// Only the first record of the data list is shown.
			HashMap<String, Object> applied = msg.getData().get(0);

			ArrayList<ProdukListEntity> items = new ArrayList<ProdukListEntity>();

			// Fields that are always shown fall back to "-" when the value is missing.
			String propval = Var.toString(applied.get("subject"), "-");
			ProdukListEntity item = new ProdukListEntity("data:subject", propval);
			item.setSubname(getBaseActivity().getString(R.string.auto_label_product_name));
			items.add(item);

			propval = Var.toString(applied.get("id_produk"), "-");
			item = new ProdukListEntity("data:id_produk", propval);
			item.setSubname(getBaseActivity().getString(R.string.auto_label_idproduk));
			items.add(item);

			propval = Var.toString(applied.get("id_pelanggan"), "-");
			item = new ProdukListEntity("data:id_pelanggan", propval);
			item.setSubname(getBaseActivity().getString(R.string.auto_label_nopel));
			items.add(item);


			// Optional fields default to an empty string and get a row only when they hold a
			// value.
			propval = Var.toString(applied.get("id_pelanggan2"), "");
			if( !propval.isEmpty() ){
				item = new ProdukListEntity("data:id_pelanggan2", propval);
				item.setSubname(getBaseActivity().getString(R.string.auto_label_nopel2));
				items.add(item);
			}

			propval = Var.toString(applied.get("id_pelanggan3"), "");
			if( !propval.isEmpty() ){
				item = new ProdukListEntity("data:id_pelanggan3", propval);
				item.setSubname(getBaseActivity().getString(R.string.auto_label_nopel3));
				items.add(item);
			}

			propval = Var.toString(applied.get("nominal"), "");
			if( !propval.isEmpty() ){
				// The nominal is shown through Locales.money rather than as the raw text.
				item = new ProdukListEntity("data:nominal", Locales.money(propval));
				item.setSubname(getBaseActivity().getString(R.string.auto_label_nominal));
				items.add(item);
			}

			propval = Var.toString(applied.get("remark"), "");
			if( !propval.isEmpty() ){
				item = new ProdukListEntity("data:remark", propval);
				item.setSubname(getBaseActivity().getString(R.string.auto_label_remark));
				items.add(item);
			}

			propval = Var.toString(applied.get("created_time"), "-");
			// strip the fractional seconds part
			if( propval.length() >= 5 && propval.indexOf(".") >= 0 ) propval = propval.substring(0, propval.indexOf("."));
			item = new ProdukListEntity("data:created_time", propval);
			item.setSubname(getBaseActivity().getString(R.string.auto_label_created));
			items.add(item);


			// Numbers the schedule headers starting from 1, in the order of the data_order
			// entries.
			int counter = 1;
			String response_code;
			for(Object entry : Var.toArrayList(applied.get("data_order"))){
				// Each data_order entry is cast to a map of field names, one per scheduled order.
				HashMap<String, Object> detail = (HashMap<String, Object>) entry;
				response_code = Var.toString(detail.get("response_code"), "");

				// The header row has no subname or icon, only text such as "Penjadwalan 1:
				// <scheduled_time>".
				propval = "Penjadwalan " + counter + ": " + Var.toString(detail.get("scheduled_time"), "-");
				item = new ProdukListEntity("header:scheduled_time", propval);
				items.add(item);

				propval = Var.toString(detail.get("id_transaksi"), "-");
				// The response code is embedded in the row code so the adapter can color the row
				// by it. A missing code yields "detail::id_transaksi".
				item = new ProdukListEntity("detail:" + response_code + ":id_transaksi", propval);
				item.setSubname(getBaseActivity().getString(R.string.auto_label_reffid));
				item.setDrawable_res(R.drawable.ic_confirmation_number_black_36dp);
				items.add(item);

				propval = Var.toString(detail.get("nominal"), "-");
				item = new ProdukListEntity("detail:" + response_code + ":nominal", propval);
				item.setSubname(getBaseActivity().getString(R.string.auto_label_nominal));
				item.setDrawable_res(R.drawable.ic_if_balance);
				items.add(item);

				propval = Var.toString(detail.get("delivery_status"), "-");
				item = new ProdukListEntity("detail:" + response_code + ":delivery_status", propval);
				item.setSubname(getBaseActivity().getString(R.string.auto_label_status));
				item.setDrawable_res(R.drawable.ic_info_outline_black_36dp);
				items.add(item);

				propval = Var.toString(detail.get("keterangan"), "-");
				item = new ProdukListEntity("detail:" + response_code + ":keterangan", propval);
				item.setSubname(getBaseActivity().getString(R.string.auto_label_note));
				item.setDrawable_res(R.drawable.ic_description_black_36dp);
				items.add(item);

				counter++;
			}

			adapter.updateList(items);

		}else{
			// On failure the loading state is cleared and the server's description is shown, and
			// the list is left as it was.
			adapter.setLoadingState(false);
			Affinity.info(getActivity(), false, msg.getMessageDescription());
		}
	}

	@Override
	public Activity getInvokerActivity() {
		return getActivity();
	}

	/**
	 * Reads the merchant id, pin and token from the session and asks the "autodebitV2/schedule"
	 * path for the stored scheduleId.
	 */
	public final void requestSchedule(){

		AppSession appSession = new AppSession(getActivity());
		AutoDebitMessage request = new AutoDebitMessage(
				appSession.retrieve("prop:app:merchantid"),
				appSession.retrieve("prop:app:merchantpin"),
				appSession.retrieve("prop:app:token"),
				"autodebitV2/schedule");
		// scheduleId comes from onCreateView, so this call depends on the arguments having been
		// read first.
		request.setScheduleId(scheduleId);

		MessageComposer composer = new MessageComposer(MessageComposer.TO_API, request.getPath());
		composer.setRequest_method("GET");
		composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
		composer.setIs_credential(true);
		// The dialog's own progress display is off, and the adapter's loading state from
		// preProcess shows progress instead.
		composer.setIs_show_progress(false);
		// Routes preProcess and afterProcess back to this fragment.
		composer.setMessageProcess(this);

		MessageSender sender = new MessageSender(getActivity(), composer);
		sender.setRequestMessage(request);
		sender.execute();
	}

	/**
	 * A product-list adapter that styles rows by their code prefix instead of showing a selection
	 * cursor.
	 */
	public static class AutoDebitDetailAdapter extends ProdukListAdapter{

		public final int colorHeading, colorBackground, colorWarning, colorPrimary, colorDanger;

		/**
		 * Colors are resolved once from the invoker's activity, so that activity must be available
		 * when the adapter is built.
		 */
		public AutoDebitDetailAdapter(AdapterInvoker invoker) {
			super(invoker);
			Resources resources = invoker.getInvokerActivity().getResources();
			colorHeading = ResourcesCompat.getColor(resources, R.color.colorHeading2, null);
			colorBackground = ResourcesCompat.getColor(resources, R.color.colorBackground, null);
			colorWarning = ResourcesCompat.getColor(resources, R.color.colorButtonWarning, null);
			colorPrimary = ResourcesCompat.getColor(resources, R.color.colorButtonPrimary, null);
			colorDanger = ResourcesCompat.getColor(resources, R.color.colorButtonDanger, null);
		}

		@Override
		public void bindLayoutInflated(ViewHolder viewHolder, int position) {
			super.bindLayoutInflated(viewHolder, position);

			ProdukListEntity trxtype = collection.get(position);

			viewHolder.clp_cursor.setVisibility(View.GONE);
			// Only detail rows show an icon, and header rows get the heading background.
			viewHolder.clp_drawable.setVisibility(trxtype.getCode().startsWith("detail:") ? View.VISIBLE : View.GONE);
			viewHolder.clp_bg.setBackgroundColor(trxtype.getCode().startsWith("header:")
					? colorHeading : colorBackground);

			if( trxtype.getCode().startsWith("data:") ){
				viewHolder.clp_name.setTextColor(colorHeading);
				viewHolder.clp_drawable.setColorFilter(colorHeading);
			}else if( trxtype.getCode().startsWith("header:") ){
				viewHolder.clp_name.setTextColor(colorBackground);
				viewHolder.clp_drawable.setColorFilter(colorBackground);
			}else if( trxtype.getCode().startsWith("detail::") ){
				viewHolder.clp_name.setTextColor(colorWarning);
				viewHolder.clp_drawable.setColorFilter(colorWarning);
			}else if( trxtype.getCode().startsWith("detail:00:") ){
				viewHolder.clp_name.setTextColor(colorPrimary);
				viewHolder.clp_drawable.setColorFilter(colorPrimary);
			}else{
				viewHolder.clp_name.setTextColor(colorDanger);
				viewHolder.clp_drawable.setColorFilter(colorDanger);
			}

		}

	}

}
