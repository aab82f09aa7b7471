/*
 * Runs a two-step escrow approval from a dialog in which the user must type a reason. On save, the
 * reason must be non-empty. An EscrowMessage is then sent to look up the escrow record for the
 * reference id held in the arguments. The first row of that response is passed to
 * sendEscrowTransaction, which posts a Transaksi_Escrow built from that row plus the reason. Only
 * when this second request succeeds does the dialog report TRUE to its closing listener and
 * dismiss itself.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.mp.EscrowMessage;
import com.bm.sc.bebasbayar.message.mp.Transaksi_Escrow;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.common.Var;

import java.util.HashMap;

public class DiscussionApprovalFragment extends BaseDialogFragment {

	public DiscussionApprovalFragment() {
	}

	/**
	 * The reason is read twice: once for the empty check in onClick, and again in
	 * sendEscrowTransaction after the first response arrives, so its text at that later moment is
	 * what gets sent.
	 */
	public EditText inputReason;

	@Override
	public String getFragmentName() {
		return this.getClass().getSimpleName();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.fragment_approval_discussion;
	}

	@Override
	@NonNull
	public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View layout = super.onCreateView(inflater, container, savedInstanceState);

		inputReason = layout.findViewById(R.id.input_reason);

		View save = layout.findViewById(R.id.btn_save);
		save.setOnClickListener(this);

		return layout;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_save) {
			// Only a zero-length string is rejected; a reason made only of spaces passes this
			// check.
			if (inputReason.getText().toString().isEmpty()) {
				Affinity.info(getActivity(), false, getString(R.string.error_required_field, inputReason.getHint()));
			} else {
				// Both requests take the phone, merchant PIN and token from the app session, so
				// these must already be stored under these keys.
				BaseSession appSession = new AppSession(getActivity());
				MPMessage mpMessage = new EscrowMessage(
						appSession.retrieve("prop:app:handphone"),
						appSession.retrieve("prop:app:merchantpin"),
						appSession.retrieve("prop:app:token"));

				// The additional-data slots are positional, so each index must keep its place.
				mpMessage.setAdditional_dataValue(0, "");
				mpMessage.setAdditional_dataValue(1, "0");
				mpMessage.setAdditional_dataValue(2, "");
				// The reference id from the arguments is prefixed with "####"; for reference "123"
				// the slot holds "####123", and with no stored id it falls back to "####0".
				mpMessage.setAdditional_dataValue(3, "####" + requireArguments().getString(reffIdKey, "0"));
				mpMessage.setAdditional_dataValue(4, "");
				// Integer.MAX_VALUE is sent as the string "2147483647".
				mpMessage.setAdditional_dataValue(5, String.valueOf(Integer.MAX_VALUE));
				mpMessage.setAdditional_dataValue(6, "0");
				mpMessage.setAdditional_dataValue(7, "beli");

				MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
				messageComposer.setRequest_method("POST");
				messageComposer.setData_type(MessageComposer.FORMAT_JSON);
				messageComposer.setIs_credential(true);
				messageComposer.setIs_encrypted(true);
				messageComposer.setIs_show_progress(true);
				messageComposer.setMessageProcess(new MessageProcess() {
					@Override
					public void preProcess() {}

					@Override
					public void backgroundProcess(long length, long offset, boolean is_ok) {}

					@Override
					public void afterProcess(BaseMessage responseMessage) {
						// On success only the first row of data_detail is used; its keys supply
						// the fields of the follow-up transaction.
						EscrowMessage response = new EscrowMessage(responseMessage);
						if (response.isOK()) {
							sendEscrowTransaction(response.getData_detail().get(0));
						} else {
							Affinity.info(getActivity(), false, response.getMessageDescription());
						}
					}
				});

				MessageSender messageSender = new MessageSender(getActivity(), messageComposer);
				messageSender.setRequestMessage(mpMessage);
				messageSender.execute();
			}
		} else {
			super.onClick(v);
		}
	}

	/**
	 * Builds and posts the escrow transaction from one row of the lookup response together with
	 * the current reason text. It is called only from the first request's success callback.
	 */
	public final void sendEscrowTransaction(HashMap escrowData) {
		BaseSession appSession = new AppSession(getActivity());
		MPMessage mpMessage = new Transaksi_Escrow(
				appSession.retrieve("prop:app:handphone"),
				appSession.retrieve("prop:app:merchantpin"),
				appSession.retrieve("prop:app:token"));

		// Each row value is converted with Var.toString using "" as the fallback, so the slot is
		// still filled when a key is absent.
		mpMessage.setAdditional_dataValue(0, Var.toString(escrowData.get("nominal"), ""));
		mpMessage.setAdditional_dataValue(1, Var.toString(escrowData.get("id_reff_transaction"), ""));
		mpMessage.setAdditional_dataValue(2, "1");
		mpMessage.setAdditional_dataValue(3, "");
		mpMessage.setAdditional_dataValue(4, inputReason.getText().toString());
		mpMessage.setAdditional_dataValue(5, Var.toString(escrowData.get("dari_merchant"), ""));
		mpMessage.setAdditional_dataValue(6, Var.toString(escrowData.get("tujuan_merchant"), ""));
		mpMessage.setAdditional_dataValue(7, Var.toString(escrowData.get("step"), ""));
		mpMessage.setAdditional_dataValue(8, "");
		// Slot 9 carries the session's own phone number, separately from the merchant fields
		// copied from the row.
		mpMessage.setAdditional_dataValue(9, appSession.retrieve("prop:app:handphone"));
		mpMessage.setAdditional_dataValue(10, Var.toString(escrowData.get("tipe_pending"), ""));
		mpMessage.setAdditional_dataValue(11, "");
		mpMessage.setAdditional_dataValue(12, "");

		MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
		messageComposer.setRequest_method("POST");
		messageComposer.setData_type(MessageComposer.FORMAT_JSON);
		messageComposer.setIs_credential(true);
		messageComposer.setIs_encrypted(true);
		messageComposer.setIs_show_progress(true);
		messageComposer.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {}

			@Override
			public void backgroundProcess(long length, long offset, boolean is_ok) {}

			@Override
			public void afterProcess(BaseMessage responseMessage) {
				Transaksi_Escrow response = new Transaksi_Escrow(responseMessage);
				if (response.isOK()) {
					// The listener is optional. On success it gets TRUE and the dialog closes. On
					// failure it gets FALSE, but the dialog stays open with the error shown, so
					// the user can retry.
					if (onDialogClosingListener != null) {
						onDialogClosingListener.onDialogClosing(DiscussionApprovalFragment.this, Boolean.TRUE);
					}
					dismiss();
				} else {
					if (onDialogClosingListener != null) {
						onDialogClosingListener.onDialogClosing(DiscussionApprovalFragment.this, Boolean.FALSE);
					}
					Affinity.info(getActivity(), false, response.getMessageDescription());
				}
			}
		});

		MessageSender messageSender = new MessageSender(getActivity(), messageComposer);
		messageSender.setRequestMessage(mpMessage);
		messageSender.execute();
	}

	/**
	 * Expects at least three arguments: an optional String title, a process id converted with
	 * Var.toInt (default 0), and a reference id converted with Var.toString (default "0").
	 */
	@Override
	public Bundle setupDefaultBundle(Object... args) {
		Bundle bundle = new Bundle();

		if (args.length > 0 && args[0] instanceof String) {
			bundle.putString("title:tag", args[0].toString());
		}

		bundle.putInt("tag:process:id", Var.toInt(args[1], 0));

		bundle.putString(reffIdKey, Var.toString(args[2], "0"));

		return bundle;
	}

	/**
	 * This key is shared between setupDefaultBundle, which writes the reference id, and onClick,
	 * which reads it back from the arguments.
	 */
	public final String reffIdKey = "tag:reff:id";
}
