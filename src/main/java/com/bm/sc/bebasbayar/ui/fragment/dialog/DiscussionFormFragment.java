/*
 * Collects a discussion from the user: a segment chosen from an option list, a subject and a body.
 * It then submits it for a seller, buyer and reference id. Those three values and the option map
 * come from the arguments in onCreateView and are shared by all three request methods. Sending
 * first asks discuss/list for an existing thread. If one is found, sendReply posts to it; on
 * response code "01", addDiscussion creates a thread and then replies. A successful reply shows a
 * notice, and the dialog closes when the notice is acknowledged.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.MetricUtil;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DiscussionFormFragment extends BaseDialogFragment implements OptionListFragment.OnOptionChoosenListener {

	public DiscussionFormFragment() {
		// The fields start non-null so that the requests still send empty strings when the
		// fragment has no arguments.
		optionMap = new HashMap();
		sellerId = "";
		buyerPhone = "";
		reffId = "";
	}

	public EditText subjectInput;
	public EditText reasonInput;
	public EditText segmentInput;

	/**
	 * Maps option codes to labels. It is filled from the "disc:data:type" argument and turned into
	 * the segment choices when the segment field is tapped.
	 */
	public final HashMap optionMap;
	public String sellerId;
	public String buyerPhone;
	public String reffId;

	@Override
	public String getFragmentName() {
		return this.getClass().getSimpleName();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.fragment_form_discussion;
	}

	@Override
	@NonNull
	public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View layout = super.onCreateView(inflater, container, savedInstanceState);

		TextView title = layout.findViewById(R.id.frame_title);
		title.setTextSize(MetricUtil.spFromPx(getActivity(), R.dimen.bb_text_size_small));

		Bundle args = getArguments();
		if (args != null) {
			sellerId = args.getString("disc:seller:id", "");
			buyerPhone = args.getString("disc:buyer:phone", "");
			reffId = args.getString("disc:reff:id", "");

			// Whenever arguments are present they must contain "disc:data:type", or requireNonNull
			// throws NullPointerException. setupDefaultBundle stores it only when a fifth argument
			// is a Map.
			optionMap.putAll((HashMap) Objects.requireNonNull(args.getSerializable("disc:data:type")));
		}

		subjectInput = layout.findViewById(R.id.input_subject);
		reasonInput = layout.findViewById(R.id.input_reason);

		segmentInput = layout.findViewById(R.id.input_segment);
		// The segment field opens the option list on click rather than taking typed text. The
		// chosen code is kept as a tag on the view.
		segmentInput.setOnClickListener(this);

		View save = layout.findViewById(R.id.btn_send);
		save.setOnClickListener(this);

		return layout;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_send) {
			// The segment is checked before subject and body, so a missing segment is reported
			// first even if the other two are also empty.
			if (WidgetHelper.getProductIdTag(segmentInput).isEmpty()) {
				Affinity.info(getActivity(), false, getString(R.string.error_required_field, segmentInput.getHint()));
			} else if (subjectInput.getText().length() == 0 || reasonInput.getText().length() == 0) {
				Affinity.info(getActivity(), false, getString(R.string.error_required_field, "Judul dan Isi Diskusi"));
			} else {
				BaseMessage baseMessage = new APIMessageWrapper();
				baseMessage.setItem("seller_id", sellerId);
				baseMessage.setItem("buyer_phone", buyerPhone);
				baseMessage.setItem("reff_id", reffId);
				baseMessage.setItem("via", "BBVIUITUBP");
				baseMessage.setItem("appid", "lorneto");
				baseMessage.setItem("app_id", "SPEEDCASH");
				baseMessage.setItem("uuid", Device.getDeviceUUID(getContext()));
				baseMessage.setItem("version_code", 291);
				baseMessage.setItem("version_name", "2.0.6");

				MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "discuss/list");
				messageComposer.setRequest_method("GET");
				messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
				messageComposer.setIs_credential(true);
				messageComposer.setIs_encrypted(false);
				messageComposer.setIs_show_progress(true);
				messageComposer.setMessageProcess(new MessageProcess() {
					@Override
					public void preProcess() {
					}

					@Override
					public void backgroundProcess(long length, long offset, boolean is_ok) {
					}

					@Override
					public void afterProcess(BaseMessage responseMessage) {
						APIMessageWrapper messageWrapper = new APIMessageWrapper(responseMessage);
						if (messageWrapper.isOK()) {
							// On success, only the first listed thread's transaction_id is used
							// for the reply.
							HashMap dataItem = (HashMap) messageWrapper.getData().get(0);
							sendReply(Var.toString(dataItem.get("transaction_id"), ""));
						} else if (messageWrapper.getResponse_code().equals(ERROR_CODE_DATA_NOT_FOUND)) {
							addDiscussion();
						} else {
							Affinity.info(getActivity(), false, messageWrapper.getMessageDescription());
						}
					}
				});

				MessageSender messageSender = new MessageSender(getActivity(), messageComposer);
				messageSender.setRequestMessage(baseMessage);
				messageSender.execute();
			}
		} else if (v.getId() == R.id.input_segment) {
			final ArrayList<ProdukListEntity> optionList = new ArrayList<ProdukListEntity>();
			// HashMap iteration order is unspecified, so the options may not appear in any fixed
			// order. A null label falls back to "-".
			for (Object key : optionMap.keySet()) {
				optionList.add(new ProdukListEntity(Var.toString(key, ""), Var.toString(optionMap.get(key), "-")));
			}

			final OptionListFragment typeDialog = new OptionListFragment();
			// Request code 40329 must match the check in onOptionChoosen, or the choice is
			// ignored.
			typeDialog.setArguments(typeDialog.setupDefaultBundle(40329, "Pilih " + segmentInput.getHint(), optionList, true));
			typeDialog.show(getChildFragmentManager(), "type_option");
		} else {
			super.onClick(v);
		}
	}

	/**
	 * Posts the subject, body and chosen segment code to the thread identified by transactionId.
	 * It is reached both from the list lookup and from addDiscussion.
	 */
	public final void sendReply(String transactionId) {
		// An empty id sends nothing and shows a connection-failure message. This covers a missing
		// transaction_id from the list or a missing "data" item from the add response.
		if (transactionId.isEmpty()) {
			Affinity.info(getActivity(), false, getString(R.string.error_connection_failure));
		} else {
			BaseMessage baseMessage = new APIMessageWrapper();
			baseMessage.setItem("seller_id", sellerId);
			baseMessage.setItem("buyer_phone", buyerPhone);
			baseMessage.setItem("reff_id", reffId);
			baseMessage.setItem("transaction_id", transactionId);
			baseMessage.setItem("suggestion", WidgetHelper.getProductIdTag(segmentInput));
			baseMessage.setItem("subject", subjectInput.getText());
			baseMessage.setItem("content", reasonInput.getText());
			baseMessage.setItem("via", "BBVIUITUBP");
			baseMessage.setItem("appid", "lorneto");
			baseMessage.setItem("app_id", "SPEEDCASH");
			baseMessage.setItem("uuid", Device.getDeviceUUID(getContext()));
			baseMessage.setItem("version_code", 291);
			baseMessage.setItem("version_name", "2.0.6");

			MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "discuss/reply");
			messageComposer.setRequest_method("POST");
			messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
			messageComposer.setIs_credential(true);
			messageComposer.setIs_encrypted(false);
			messageComposer.setIs_show_progress(true);
			messageComposer.setMessageProcess(new MessageProcess() {
				@Override
				public void preProcess() {
				}

				@Override
				public void backgroundProcess(long length, long offset, boolean is_ok) {
				}

				@Override
				public void afterProcess(BaseMessage responseMessage) {
					// The submitted notice is shown for a successful response. The dialog closes only once
					// the notice is acknowledged.
					APIMessageWrapper messageWrapper = new APIMessageWrapper(responseMessage);
					if (messageWrapper.isOK()) {
						Affinity.info(getActivity(), 1, getString(R.string.title_info), getString(R.string.book_discussion_submitted), (view1, arg1) -> dismissDialog(view1, arg1));
					} else {
						Affinity.info(getActivity(), false, messageWrapper.getMessageDescription());
					}
				}

				// Both callback arguments are ignored; acknowledging the notice in any way closes
				// the dialog.
				private void dismissDialog(int view1, Boolean arg1) {
					dismiss();
				}
			});

			MessageSender messageSender = new MessageSender(getActivity(), messageComposer);
			messageSender.setRequestMessage(baseMessage);
			messageSender.execute();
		}
	}

	/**
	 * Creates a new thread for the seller, buyer, reference and segment. It then replies with the
	 * id found under "data" in the response.
	 */
	public final void addDiscussion() {
		BaseMessage baseMessage = new APIMessageWrapper();
		baseMessage.setItem("seller_id", sellerId);
		baseMessage.setItem("buyer_phone", buyerPhone);
		baseMessage.setItem("reff_id", reffId);
		baseMessage.setItem("suggestion", WidgetHelper.getProductIdTag(segmentInput));
		baseMessage.setItem("via", "BBVIUITUBP");
		baseMessage.setItem("appid", "lorneto");
		baseMessage.setItem("app_id", "SPEEDCASH");
		baseMessage.setItem("uuid", Device.getDeviceUUID(getContext()));
		baseMessage.setItem("version_code", 291);
		baseMessage.setItem("version_name", "2.0.6");

		MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "discuss/add");
		messageComposer.setRequest_method("POST");
		messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
		messageComposer.setIs_credential(true);
		messageComposer.setIs_encrypted(false);
		messageComposer.setIs_show_progress(true);
		messageComposer.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {
			}

			@Override
			public void backgroundProcess(long length, long offset, boolean is_ok) {
			}

			@Override
			public void afterProcess(BaseMessage responseMessage) {
				// The response is not checked with isOK here. A failed add that carries no "data"
				// item yields "", and sendReply then reports a connection failure instead.
				sendReply(Var.toString(responseMessage.getItem("data"), ""));
			}
		});

		MessageSender messageSender = new MessageSender(getActivity(), messageComposer);
		messageSender.setRequestMessage(baseMessage);
		messageSender.execute();
	}

	/**
	 * Arguments are positional: title, seller id, buyer phone, reference id, then the option map.
	 * Each is stored only when it has the expected type, so a wrong type is silently left out.
	 */
	@Override
	public Bundle setupDefaultBundle(Object... args) {
		Bundle bundle = new Bundle();

		if (args.length > 0 && args[0] instanceof String) {
			bundle.putString("title:tag", args[0].toString());
		}

		if (args.length > 1 && args[1] instanceof String) {
			bundle.putString("disc:seller:id", args[1].toString());
		}

		if (args.length > 2 && args[2] instanceof String) {
			bundle.putString("disc:buyer:phone", String.valueOf(args[2]));
		}

		if (args.length > 3 && args[3] instanceof String) {
			bundle.putString("disc:reff:id", String.valueOf(args[3]));
		}

		if (args.length > 4 && args[4] instanceof Map) {
			bundle.putSerializable("disc:data:type", (HashMap) args[4]);
		}

		return bundle;
	}

	@Override
	public void onOptionChoosen(OptionListFragment target, int questCode, ProdukListEntity answer) {
		// Only answers to the segment request are handled. The code and name are stored on
		// segmentInput, where sendReply and addDiscussion read the code back.
		if (questCode == 40329) {
			WidgetHelper.setProductIdTag(segmentInput, answer.getCode(), answer.getName());
		}
	}

	/**
	 * When discuss/list returns this code, onClick creates a new thread instead of showing an
	 * error.
	 */
	public static final String ERROR_CODE_DATA_NOT_FOUND = "01";
}
