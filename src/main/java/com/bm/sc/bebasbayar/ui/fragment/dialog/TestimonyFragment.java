/*
 * Collects a free-text testimony in a dialog and sends it through two chained requests. Pressing
 * submit first asks the MP channel for the merchant's account detail, and only when that reply
 * succeeds does submitTestimony post the testimony to the API channel. The detail reply refreshes
 * several app-session values and also supplies the province key, city key and name.
 * submitTestimony turns those keys into readable merchant info using province and city lists kept
 * in the data session. A successful post shows an info dialog whose callback clears the input,
 * reports to the closing listener and dismisses; a failed reply only shows the server's
 * description.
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
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.TestimoniMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.common.Var;

import java.util.Map;

public class TestimonyFragment extends BaseDialogFragment {
    /**
     * Bound in onCreateView and cleared only after the API confirms the testimony was accepted.
     */
    private EditText testimonyInput;

    /**
     * Called only from the detail-reply callback in onClick; provInt and cityInt are keys into the
     * province and city maps, not display text.
     */
    private void submitTestimony(String provInt, String cityInt, String testimony, String merchantId, String merchantName) {
        BaseSession ses = new DataSession(getActivity());
        Map provs = MessageParser.getProvinces(ses.retrieve("prop:temp:province"));
        // Cities are parsed for the given province only, so cityInt is looked up among that
        // province's cities.
        Map citys = MessageParser.getCities(ses.retrieve("prop:temp:city"), provInt);

        TestimoniMessage msg = new TestimoniMessage(merchantId);
        msg.setContent(testimony);
        // Each looked-up value goes through Var.toString with "-" given as the fallback text.
        msg.setMerchantInfo(
                merchantName,
                Var.toString(provs.get(provInt), "-"),
                Var.toString(citys.get(cityInt), "-"));

        // Unlike the detail request, this one targets the message's own API path, is sent
        // unencrypted and is not marked cacheable.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, msg.getPath());
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setRequest_method("POST");
        composer.setIs_encrypted(false);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {}
            @Override
            public void backgroundProcess(long progress, long size, boolean finish) {}
            @Override
            public void afterProcess(BaseMessage result) {
                // The raw reply is wrapped as a TestimoniMessage so its status and description can
                // be read.
                TestimoniMessage resultMessage = new TestimoniMessage(result);
                if (resultMessage.isOK()) {
                    Affinity.info(getActivity(), 1, getString(R.string.title_info), "Testimoni Anda telah terkirim, terima kasih",
                            (code, args) -> {
                                // Runs once the info dialog is acknowledged: the input is emptied,
                                // the closing listener (if set) receives the server description,
                                // then the dialog is dismissed.
                                testimonyInput.setText("");

                                if(onDialogClosingListener != null)
                                    onDialogClosingListener.onDialogClosing(TestimonyFragment.this, resultMessage.getMessageDescription());
                                dismiss();
                            });
                } else {
                    Affinity.info(getActivity(), false, resultMessage.getMessageDescription());
                }
            }
        });

        MessageSender sender = new MessageSender(getActivity(), composer);
        sender.setRequestMessage(msg);
        sender.execute();
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_testimony;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_submit) {
            String testimony = testimonyInput.getText().toString();

            // Only an empty string is rejected; whitespace-only text passes and is sent as is.
            if (testimony.isEmpty()) {
                String field = "Testimoni";
                Affinity.info(getActivity(), false, getString(R.string.error_required_field, field));
            } else {
                AppSession ses = new AppSession(getActivity());
                // Builds the account-detail request from the stored credentials; the testimony
                // itself is not sent until this reply succeeds.
                DetailMessage msg = new DetailMessage(
                        ses.retrieve("prop:app:merchantid"),
                        ses.retrieve("prop:app:merchantpin"),
                        ses.retrieve("prop:app:token"));
                msg.setProductCode("GDETAILACC");
                MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
                composer.setRequest_method("POST");
                composer.setData_type(MessageComposer.FORMAT_JSON);
                composer.setIs_credential(true);
                composer.setIs_show_progress(true);
                composer.setIs_encrypted(true);
                composer.setIs_cacheable(true);
                composer.setMessageProcess(new MessageProcess() {
                    @Override
                    public void preProcess() {}
                    @Override
                    public void backgroundProcess(long progress, long size, boolean finish) {}
                    @Override
                    public void afterProcess(BaseMessage result) {
                        DetailMessage msg = new DetailMessage(result);

                        if (msg.isOK()) {
                            // On success the reply's additional-data fields at indexes 0, 7, 16
                            // and 35 overwrite the matching app-session keys before the testimony
                            // is sent.
                            ses.store("prop:app:ownername", msg.getValueFromAdditional_data(0));
                            ses.store("prop:app:merchantname", msg.getValueFromAdditional_data(7));

                            ses.store("prop:app:level", msg.getValueFromAdditional_data(16));
                            ses.store("prop:app:gender", msg.getValueFromAdditional_data(35));
                            // Fields 4 and 3 become the province and city keys, and field 0 is
                            // reused as the merchant name; testimony is the text captured before
                            // the detail request started.
                            submitTestimony(
                                    msg.getValueFromAdditional_data(4),
                                    msg.getValueFromAdditional_data(3),
                                    testimony,
                                    ses.retrieve("prop:app:merchantid"),
                                    msg.getValueFromAdditional_data(0));
                        } else {
                            Affinity.info(getActivity(), false, msg.getMessageDescription());
                        }
                    }
                });

                MessageSender sender = new MessageSender(getActivity(), composer);
                sender.setRequestMessage(msg);
                sender.execute();
            }
        } else {
            // Clicks on any other view go to the base dialog's handler.
            super.onClick(view);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the superclass via getLayoutResource; only the input and the
        // submit button are bound here.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        testimonyInput=rootView.findViewById(R.id.ft_testimony);
        rootView.findViewById(R.id.btn_submit).setOnClickListener(this);

        return rootView;
    }

    @Override
    public Bundle setupDefaultBundle(Object... objects) {
        Bundle bundle = new Bundle();

        // Only a String at position 0 is kept, as the title; other arguments are ignored.
        if (objects.length > 0)
            if(objects[0] instanceof String)                        // title
                bundle.putString("title:tag", objects[0].toString());

        return bundle;
    }
}
