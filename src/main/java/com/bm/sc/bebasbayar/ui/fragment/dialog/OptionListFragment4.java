/*
 * Shows a searchable list of ProdukListEntity items taken from the fragment arguments and, once
 * the view exists, sends an encrypted JSON POST detail request whose reply may hold a bank account
 * to show above the list. The reply callback stores the first active account in four shared
 * fields, and onClick reads those same fields. Tapping a row passes the entity and rescode to a
 * parent fragment or activity implementing OnOptionChoosenListener4. The bank button either passes
 * the stored account through OnOptionChoosen or calls Affinity.purge with DetailActivity.
 * setupDefaultBundle writes the argument keys that onCreate reads back.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.account.DetailActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class OptionListFragment4 extends BaseDialogFragment implements AdapterInvoker<ProdukListEntity>, TextWatcher {
	
	/**
	 * Full item set, filled once in onCreate; the search filter copies matches out of it and never
	 * changes it.
	 */
	public final ArrayList<ProdukListEntity> list = new ArrayList<>();
	public ProdukListAdapter adapter;
	public EditText searchEdit;
	public TextView norekView;
	public TextView bankTagView;
	public TextView accountNameView;
	public Button addBankButton;
	public TextView rekeningInfoView;
	public View rekeningContainer;
	
	/**
	 * All four stay null until afterProcess finds an active entry and sets them together;
	 * afterProcess and onClick both treat "all four non-null" as having an account.
	 */
	public String bankCode=null;
	public String bankName=null;
	public String accountNumber=null;
	public String accountName=null;
	
	@Override
	public int getLayoutResource() {
		return R.layout.fragment_option_list4;
	}
	
	/**
	 * Read from "rescode:tag" (default 0) and handed back unchanged in adapterResult so the caller
	 * can tell its dialogs apart.
	 */
	public int rescode = 0;
	protected AppSession appSession;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here because onViewCreated, which runs later, reads the merchant id, PIN and
		// token from this session.
		appSession = new AppSession(getActivity());
		
		final Bundle bundle = getArguments();
		if (bundle != null) {
			final Serializable serial = bundle.getSerializable("data:tag");
			try {
				list.clear();
				// The unchecked cast only fails when the argument is not an ArrayList. Its
				// elements are not checked here. A missing argument leaves the list empty, as a
				// wrong type does.
				list.addAll((ArrayList<ProdukListEntity>) Objects.requireNonNull(serial));
				// Sorting happens only when the flag is true and relies on the entities' own
				// natural ordering.
				if (bundle.getBoolean("sort:tag", false))
					Collections.sort(list);
			} catch (ClassCastException | NullPointerException e) {
				/* ignored when the data is not a list */
			}
			// Read outside the try block, so rescode is still set when the list argument is
			// missing or of the wrong type.
			rescode = bundle.getInt("rescode:tag", 0);
		}
	}
	
	@Override
	public String getFragmentName() {
		return getClass().getSimpleName();
	}
	
	@Override
	public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		addBankButton=view.findViewById(R.id.tambah_bank);
		// onClick tells this button apart from the clear button by view id.
		addBankButton.setOnClickListener(this);
		norekView=view.findViewById(R.id.wihtdraw_norek);
		bankTagView=view.findViewById(R.id.withdraw_bank_tag);
		// Hidden until the reply supplies an account name.
		accountNameView=view.findViewById(R.id.rek_nama); accountNameView.setVisibility(View.GONE);
		rekeningInfoView=view.findViewById(R.id.rekening_saya_info);
		rekeningContainer=view.findViewById(R.id.rekening_container);rekeningContainer.setVisibility(View.GONE);
		
		final RecyclerView recycler = view.findViewById(R.id.fo_recycler_container);
		recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
		new StringBuilder().append("onViewCreated: ").append(list);
		adapter = new ProdukListAdapter(this);
		adapter.setViewAnimator(ViewAnimator.createAnimator(recycler));
		// The adapter starts with the unfiltered list; afterTextChanged later swaps in filtered
		// copies.
		adapter.updateList(list);
		recycler.setAdapter(adapter);
		view.findViewById(R.id.fo_recycler_clear).setOnClickListener(this);
		
		searchEdit = view.findViewById(R.id.fo_recycler_search);
		searchEdit.addTextChangedListener(this);
		
		DetailMessage message=new DetailMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
		message.setProductCode("GDETILBANK");
		MessageComposer composer=new MessageComposer(MessageComposer.TO_MP,"");
		composer.setRequest_method("POST");
		composer.setData_type(MessageComposer.FORMAT_JSON);
		composer.setIs_credential(true);
		composer.setIs_show_progress(false);
		// With no progress shown, the list stays usable while the request is running.
		composer.setIs_encrypted(true);
		composer.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {

			}

			@Override
			public void backgroundProcess(long contentLength, long currentLength, boolean done) {

			}

			@Override
			public void afterProcess(BaseMessage message) {
				DetailMessage dmsg=new DetailMessage(message);
				if (dmsg.isOK()){
					// each additional data field holds a ';'-separated list; the first active entry is used
					final String bankNameSet = Var.toString(dmsg.getValueFromAdditional_data(26), "");
					// The limit -1 keeps trailing empty parts so positions line up across the
					// fields, e.g. "A;;" gives three entries. An empty field gives one empty
					// entry, which the loop skips.
					final String[] bankNames=bankNameSet.split(";",-1);
					if (bankNames.length>0){
						final String bankCodeSet = Var.toString(dmsg.getValueFromAdditional_data(23), "");
						final String[] bankCodes=bankCodeSet.split(";",-1);
						
						final String accountNumberSet = Var.toString(dmsg.getValueFromAdditional_data(24), "");
						final String[] accountNumbers=accountNumberSet.split(";",-1);
						final String accountNameSet = Var.toString(dmsg.getValueFromAdditional_data(25), "");
						final String[] accountNames=accountNameSet.split(";",-1);
						
						final String activeSet = Var.toString(dmsg.getValueFromAdditional_data(28), "");
						final String[] actives=activeSet.split(";",-1);
						
						// Picks the lowest index whose active flag is exactly "1" and which exists
						// in every array, e.g. names "A;B" with actives "0;1" selects index 1.
						// Entries past the end of a shorter array are skipped.
						for (int i=0;i<bankNames.length;i++){
							if (bankNames[i].isEmpty())continue;
							
							if (i<actives.length && actives[i].equals("1") && i<bankCodes.length
									&& i<accountNumbers.length && i<accountNames.length){
								bankCode = bankCodes[i];
								bankName = bankNames[i];
								accountNumber = accountNumbers[i];
								accountName = accountNames[i];
								break;
							}
						}
					}
				}
				// A failed or empty reply leaves the fields null, so the else branch shows the
				// info_rekening panel in place of the account.
				if (bankCode!=null&&bankName!=null&&accountNumber!=null && accountName!=null){
					rekeningContainer.setVisibility(View.VISIBLE);
					view.findViewById(R.id.info_rekening).setVisibility(View.GONE);
					view.findViewById(R.id.info_rek_saya).setVisibility(View.VISIBLE);
					accountNameView.setVisibility(View.VISIBLE);
					norekView.setText(accountNumber);
					bankTagView.setText(bankName);
                    accountNameView.setText(accountName);
                    addBankButton.setText("Pilih Rekening");
					rekeningInfoView.setText("Rekening Saya");
				}else{
					rekeningContainer.setVisibility(View.VISIBLE);
					view.findViewById(R.id.info_rekening).setVisibility(View.VISIBLE);
					view.findViewById(R.id.info_rek_saya).setVisibility(View.GONE);
					accountNameView.setVisibility(View.GONE    );
				}
			}
		});
		MessageSender sender=new MessageSender(getActivity(),composer);
		sender.setRequestMessage(message);
		sender.execute();
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Code and name are both lowercased with the same default locale, so matching ignores
		// case.
		final String find = s.toString().toLowerCase(Locale.getDefault());
		
		final ArrayList<ProdukListEntity> updatedList = new ArrayList<>();
		for (ProdukListEntity ple : list) {
			final boolean searchable = ple.getCode().toLowerCase(Locale.getDefault()).contains(find)
				|| ple.getName().toLowerCase(Locale.getDefault()).contains(find);
			// An empty query restores every item, disabled ones included; a non-empty query keeps
			// only enabled items whose code or name contains it, e.g. "pl" keeps an enabled item
			// coded "PLN".
			if (find.isEmpty() || (searchable && ple.is_enabled())) {
				updatedList.add(ple);
			}
		}
		
		// The adapter gets a fresh list and is redrawn in full, so the row positions it reports
		// refer to this filtered list.
		adapter.updateList(updatedList);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fo_recycler_clear) {
			// Clearing the text fires afterTextChanged with an empty query, which brings back the
			// full list.
			searchEdit.setText("");
		} else if (v.getId()==R.id.tambah_bank){
			
			// Same all-four check as the reply callback, so the button acts only on an account
			// found there.
			if (bankCode!=null&&bankName!=null&&accountNumber!=null && accountName!=null){
				OnOptionChoosen invoker = null;
				// The parent fragment is checked first, so its listener wins over the activity's;
				// with neither, the dialog stays open.
				if (getParentFragment() instanceof OnOptionChoosen)
					invoker = (OnOptionChoosen) getParentFragment();
				else if (getActivity() instanceof OnOptionChoosen)
					invoker = (OnOptionChoosen) getActivity();
				if (invoker != null) {
					invoker.onOptionMybank(this, bankName, accountNumber, accountName,bankCode);
					dismiss();
				}
			}else{
				
				// Without a stored account the dialog is not dismissed here.
				Affinity.purge(getActivity(), DetailActivity.class);
			}
		} else super.onClick(v);
	}
	
	@Override
	public Bundle setupDefaultBundle(Object... params) {
		final Bundle bundle = new Bundle();
		// Parameters are positional: 0 Integer rescode, 1 String title, 2 Serializable list, 3
		// Boolean sort. A value of the wrong type is skipped, so its key is left out of the
		// bundle.
		if (params.length > 0 && params[0] instanceof Integer) {
			bundle.putInt("rescode:tag", (Integer) params[0]);
		}
		if (params.length > 1 && params[1] instanceof String) {
			bundle.putString("title:tag", params[1].toString());
		}
		if (params.length > 2 && params[2] instanceof Serializable) {
			bundle.putSerializable("data:tag", (Serializable) params[2]);
		}
		if (params.length > 3 && params[3] instanceof Boolean) {
			bundle.putBoolean("sort:tag", (Boolean) params[3]);
		}
		return bundle;
	}
	
	@Override
	public void adapterResult(BaseAdapter adapter, ProdukListEntity entity, int position) {
		// As in onClick, the parent fragment is preferred over the activity; without either
		// listener nothing is reported and the dialog stays open.
		OnOptionChoosenListener4 invoker = null;
		if (getParentFragment() instanceof OnOptionChoosenListener4)
			invoker = (OnOptionChoosenListener4) getParentFragment();
		else if (getActivity() instanceof OnOptionChoosenListener4)
			invoker = (OnOptionChoosenListener4) getActivity();
		if (invoker != null) {
			invoker.onOptionChoosen4(this, rescode, entity);
			dismiss();
		}
	}
	
	@Override
	public Activity getInvokerActivity() {
		return getActivity();
	}
	
	/**
	 * Implemented by the host to receive the picked row together with the rescode from the
	 * arguments.
	 */
	public interface OnOptionChoosenListener4 {
		void onOptionChoosen4(OptionListFragment4 fragment, int resultCode, ProdukListEntity entity);
	}

	/**
	 * Called from onClick with arguments in the order bankName, accountNumber, accountName,
	 * bankCode.
	 */
	public interface OnOptionChoosen {
		void onOptionMybank(OptionListFragment4 fragment, String bank_name, String bank_number,String bank_name2,String bank_code);
	}
}
