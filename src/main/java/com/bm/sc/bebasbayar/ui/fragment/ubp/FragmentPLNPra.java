/*
 * Collects a customer id and a token nominal for a prepaid electricity purchase and turns them
 * into a PLNMessage for the transaction flow of TransactionFragment. The nominal field is filled
 * by tapping it: onClick opens an OptionListFragment with fixed amounts, and onOptionChoosen
 * writes the chosen code and label back into the field through WidgetHelper. getTransactionMessage
 * checks the inputs and builds the message. For a payment it also reads the inquiry values
 * inq_reff_id, inq_nominal and inq_nominal_admin kept by the superclass. The host activity must
 * implement onSendDataListener, or onAttach throws.
 */
package com.bm.sc.bebasbayar.ui.fragment.ubp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.mp.PLNMessage;
import com.bm.sc.bebasbayar.ui.activity.TransactionFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public class FragmentPLNPra extends TransactionFragment implements View.OnClickListener, OptionListFragment.OnOptionChoosenListener {

	/**
	 * Both inputs are bound in onViewCreated and are null before the view exists, so
	 * getTransactionMessage can only run after that.
	 */
	public SerialEditText idPelangganInput;
	public EditText nominalInput;

	/**
	 * Set in onAttach by casting the host activity.
	 */
	public onSendDataListener onSendDataListenerRef;

	public interface onSendDataListener {
		void onSendData(String idPelanggan, String nominal);
	}

	@Override
	public BaseMessage getTransactionMessage(boolean forPayment) {
		// This is always "PLNPRA", so the nominal check below always applies.
		String product = getSelectedProductCode();
		String idPel = idPelangganInput.getValue();
		String nominal = WidgetHelper.getProductIdTag(nominalInput);

		// The checks run in order and only the first failure is shown as an info message, after
		// which the method returns null instead of a message.
		if (product.isEmpty()) {
			Affinity.info(getActivity(), false, getString(R.string.error_required_field, "Produk PLN"));
		} else if (idPel.isEmpty()) {
			Affinity.info(getActivity(), false, getString(R.string.error_required_field, "ID Pelanggan/Nomor Registrasi"));
		} else if (product.equals("PLNPRA") && nominal.isEmpty()) {
			Affinity.info(getActivity(), false, getString(R.string.error_required_field, "Nominal"));
		} else if (forPayment && (inq_reff_id.isEmpty() || (isNominalRequired() && inq_nominal.isEmpty()))) {
			Affinity.info(getActivity(), false, getString(R.string.error_invalid_payment_info));
		} else {
			String idPel1 = "";
			String idPel2 = "";
			PLNMessage msg = new PLNMessage(
				appSession.retrieve("prop:app:merchantid"),
				appSession.retrieve("prop:app:merchantpin"),
				appSession.retrieve("prop:app:token"),
				getSelectedProductCode(), false
			);
			// An 11-digit id goes into idPel1 and a 12-digit id into idPel2, with the other slot
			// left empty. Any other length leaves both slots empty and customer_id_1 unset.
			if (isNominalRequired()) {
				// 11 digits: meter number, 12 digits: customer id
				if (idPel.length() == 11) {
					msg.setIncludesValue("customer_id_1", idPel);
					idPel1 = idPel;
				} else if (idPel.length() == 12) {
					msg.setIncludesValue("customer_id_1", idPel);
					idPel2 = idPel;
				}
				// The amount is the tag picked in the option list, for example "50000". A payment
				// overwrites it below with inq_nominal.
				msg.setIncludesValue("amount", WidgetHelper.getProductIdTag(nominalInput));
				// Additional data positions 0 and 1 always carry the two id slots, even when a
				// slot is empty.
				msg.setAdditional_dataValue(0, idPel1);
				msg.setAdditional_dataValue(1, idPel2);
			} else {
				msg.setAdditional_dataValue(0, idPel);
				msg.setIncludesValue("customer_id_1", idPel);
			}
			// A payment reuses the reference, amount and admin fee returned by the inquiry instead
			// of the values typed into the form.
			if (forPayment) {
				msg.setIsPayment(true);
				msg.setIncludesValue("reff_id", inq_reff_id);
				msg.setIncludesValue("amount", inq_nominal);
				msg.setIncludesValue("admin", inq_nominal_admin);
				// The voucher code is sent as jenis_struk only when it is neither null nor empty.
				if (getKode_voucher() != null && !getKode_voucher().equals("")) {
					msg.setIncludesValue("jenis_struk", getKode_voucher());
				}
			}
			return msg;
		}
		return null;
	}

	@Override
	public boolean isMainSubscriberId() {
		return false;
	}

	@Override
	public boolean isEnabledVoucher() {
		return false;
	}

	@Override
	public boolean isNeedToDisplayShowcase() {
		return false;
	}

	@Override
	public void onShowcaseFinished() {
	}

	@Override
	public void resetForm(boolean partially) {
	}

	@Override
	public void onTransactionPrepare(boolean done) {
	}

	@Override
	public MPMessage onTransactionDone(boolean is_paid, BaseMessage payloadMsg) {
		return null;
	}

	@PLNMessage.ProductCode
	@Override
	public String getSelectedProductCode() {
		return "PLNPRA";
	}

	@Override
	public int getMainProductLogoResId() {
		return 0;
	}

	@Override
	public int getViewResource() {
		return 0;
	}

	// Prepaid token purchases always carry a nominal
	private boolean isNominalRequired() {
		return true;
	}

	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_plnpra, container, false);
		return view;
	}

	@Override
	public void onViewCreated(@NotNull View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		idPelangganInput = v.findViewById(R.id.input_idpel);
		nominalInput = v.findViewById(R.id.input_nominal);
		nominalInput.setOnClickListener(this);
	}

	@Override
	public void onAttach(@NotNull Activity activity) {
		super.onAttach(activity);
		try {
			// Casting a host that does not implement the interface throws, and the exception is
			// thrown again with a message naming the activity.
			onSendDataListenerRef = (onSendDataListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity + " must implement onSendDataListener");
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.input_nominal) {
			// The list is rebuilt on every tap. Each code is the plain amount and each name is the
			// label shown, with dot grouping.
			ArrayList<ProdukListEntity> list = new ArrayList<>();
			list.add(new ProdukListEntity("20000", "Token PLN 20.000"));
			list.add(new ProdukListEntity("50000", "Token PLN 50.000"));
			list.add(new ProdukListEntity("100000", "Token PLN 100.000"));
			list.add(new ProdukListEntity("200000", "Token PLN 200.000"));
			list.add(new ProdukListEntity("500000", "Token PLN 500.000"));
			list.add(new ProdukListEntity("1000000", "Token PLN 1.000.000"));
			list.add(new ProdukListEntity("5000000", "Token PLN 5.000.000"));
			list.add(new ProdukListEntity("10000000", "Token PLN 10.000.000"));

			OptionListFragment list_fragment = new OptionListFragment();
			// This dialog id comes back to onOptionChoosen, which ignores it, so every choice
			// lands in the nominal field.
			Bundle list_bundle = list_fragment.setupDefaultBundle(34520, nominalInput.getHint(), list, false);
			list_fragment.setArguments(list_bundle);
			list_fragment.show(getChildFragmentManager(), "pln_nominal_option");

			nominalInput.setOnClickListener(this);
		}
	}

	@Override
	public void onOptionChoosen(OptionListFragment fragment, int dialog_id, ProdukListEntity item) {
		// The code is stored as the field's tag, which getTransactionMessage reads back through
		// getProductIdTag. The name is the text the user sees.
		String tag = item.getCode();
		String view = item.getName();
		WidgetHelper.setProductIdTag(nominalInput, tag, view);
	}
}
