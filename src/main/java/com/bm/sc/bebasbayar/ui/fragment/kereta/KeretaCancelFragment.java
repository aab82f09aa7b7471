/*
 * Asks for a reason and sends a cancellation request for the booking code held in the fragment
 * arguments. onCreateView wires the cancel and submit buttons. Submit builds a KeretaMessage from
 * merchant credentials in AppSession, wraps it with a MessageComposer and runs it through
 * MessageSender; afterProcess handles the reply. A successful reply clears the stored temporary
 * train booking and shows a notice; any other reply just shows its description.
 */
package com.bm.sc.bebasbayar.ui.fragment.kereta;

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
import com.bm.sc.bebasbayar.message.mp.KeretaMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.activity.ticket.KeretaActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;

public class KeretaCancelFragment extends BaseDialogFragment {

    /**
     * Argument key read on submit; setupDefaultBundle fills it from its second param.
     */
    public static final String BOOKCODE_TAG = "book:code:tag";
    public EditText reasonField;

    public KeretaCancelFragment() {
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_kereta_cancel;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            dismiss();

        } else if (view.getId() == R.id.btn_submit) {
            String reason = reasonField.getText().toString();

            // Only an empty string is refused; a reason made only of spaces is sent as typed.
            if (reason.isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.error_required_field, "Alasan"));
            } else {
                // requireArguments throws IllegalStateException if the fragment has no arguments;
                // a bundle without BOOKCODE_TAG yields null here.
                String bookCode = requireArguments().getString(BOOKCODE_TAG);

                BaseSession session = new AppSession(getActivity());
                // Merchant id, PIN and token are read from the app session again on every submit,
                // not cached in the fragment.
                KeretaMessage message = new KeretaMessage(session.retrieve("prop:app:merchantid"),
                        session.retrieve("prop:app:merchantpin"), session.retrieve("prop:app:token"));
                              message.setProcessingProductCode("NKAICAN");
                              message.setAdditional_dataValue(55, bookCode);
                              message.setAdditional_dataValue(79, reason);

                // The request goes out as an encrypted POST with a JSON body and credentials
                // attached, with a progress indicator shown while it runs.
                MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
                                composer.setRequest_method("POST");
                                composer.setData_type(MessageComposer.FORMAT_JSON);

                                composer.setIs_credential(true);
                                composer.setIs_encrypted(true);
                                composer.setIs_show_progress(true);

                                // Only afterProcess does work; the pre-process and progress
                                // callbacks are left empty.
                                composer.setMessageProcess(new MessageProcess() {
                                    @Override
                                    public void preProcess() {
                                    }

                                    @Override
                                    public void backgroundProcess(long progress, long max, boolean uploadProgress) {
                                    }

                                    @Override
                                    public void afterProcess(BaseMessage response) {
                                        // The raw response is wrapped in a KeretaMessage so isOK
                                        // and getMessageDescription can be read from it.
                                        KeretaMessage result = new KeretaMessage(response);
                                        // The temporary booking entry is removed before the notice
                                        // appears, so it is gone even if the user never closes
                                        // that notice.
                                        if (result.isOK()) {
                                            (new DataSession(getActivity())).remove("prop:temp:train:book");
                                            // once the info is closed, leave the train booking screens
                                            Affinity.info(getActivity(), 1, getString(R.string.title_info), result.getMessageDescription(),
                                                    (which, confirmed) -> Affinity.purge(getActivity(), KeretaActivity.class));
                                        } else {
                                            // On failure the dialog stays open, so the user can
                                            // change the reason and submit again.
                                            Affinity.info(getActivity(), false, result.getMessageDescription());
                                        }
                                    }
                                });

                // The sender runs against the hosting activity; execute starts the request and
                // later triggers afterProcess.
                MessageSender sender = new MessageSender(getActivity(), composer);
                               sender.setRequestMessage(message);
                               sender.execute();
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public @NonNull
    View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Listeners are wired on the view the base class returns, so the buttons respond as soon
        // as the dialog is shown.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        reasonField = view.findViewById(R.id.fkc_reason);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);

        return view;
    }

    @Override
    public Bundle setupDefaultBundle(final Object... params) {
        Bundle bundle = new Bundle();

        // Params: [0] title, [1] booking code. A param that is not a String is skipped, so a
        // missing code only shows up on submit as a null value.
        if (params.length > 0 && params[0] instanceof String) {
            bundle.putString("title:tag", params[0].toString());
        }

        if (params.length > 1 && params[1] instanceof String) {
            bundle.putString(BOOKCODE_TAG, params[1].toString());
        }

        return bundle;
    }
}
