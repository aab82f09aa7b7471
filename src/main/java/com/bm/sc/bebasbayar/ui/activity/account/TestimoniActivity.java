/*
 * Lets the user submit a testimony text through two chained requests. Tapping submit checks that
 * the input is not empty, then fetches the merchant's account detail with the session credentials.
 * On success some detail fields are cached in the session, and three of them are passed with the
 * text to sendTestimony. That method looks up the province and city values in maps parsed from
 * data held in the data session, posts the testimony and clears the input on success. An error
 * from either request is shown as a message.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.TestimoniMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;

import java.util.Map;

public class TestimoniActivity extends BaseActivity {

    public EditText testimonyInput;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_testimony;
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

        testimonyInput = (EditText) findViewById(R.ViewIds.ft_testimony);

        findViewById(R.ViewIds.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();

        if (id == R.ViewIds.btn_submit) {
            // Read once and captured, so the text sent is what was in the field at the tap, even
            // if it is edited while the detail request runs.
            final String testimony = testimonyInput.getText().toString();

            if (testimony.isEmpty()) {
                // Empty input stops here with an error and sends nothing; text made only of spaces
                // is not empty and passes.
                Affinity.info(this, false, getString(R.string.error_required_field, "Testimoni"));

                return;
            }

            // The detail request carries the merchant id, pin and token from the session, and its
            // response supplies the fields the testimony needs.
            DetailMessage request = new DetailMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
            request.setProductCode("GDETAILACC");

            MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
            composer.setRequest_method("POST");
            composer.setData_type(MessageComposer.FORMAT_JSON);
            composer.setIs_credential(true);
            composer.setIs_show_progress(true);
            composer.setIs_encrypted(true);
            composer.setIs_cacheable(true);
            composer.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {

                }

                @Override
                public void backgroundProcess(long total_len, long current_len, boolean isMyData) {

                }

                @Override
                public void afterProcess(BaseMessage found) {
                    DetailMessage response = new DetailMessage(found);

                    if (response.isOK()) {
                        // Indexes 0, 7, 16 and 35 of the additional data are stored under the
                        // session keys shown, refreshing them each time a testimony is submitted.
                        appSession.store("prop:app:ownername", response.getValueFromAdditional_data(0));
                        appSession.store("prop:app:merchantname", response.getValueFromAdditional_data(7));
                        appSession.store("prop:app:level", response.getValueFromAdditional_data(16));
                        appSession.store("prop:app:gender", response.getValueFromAdditional_data(35));

                        // Indexes 4, 3 and 0 are passed as province, city and name; the second
                        // request starts only after this one succeeds.
                        sendTestimony(response.getValueFromAdditional_data(4), response.getValueFromAdditional_data(3), testimony, appSession.retrieve("prop:app:merchantid"), response.getValueFromAdditional_data(0));
                    } else {
                        Affinity.info(TestimoniActivity.this, false, response.getMessageDescription());
                    }
                }
            });

            MessageSender sender = new MessageSender(this, composer);
            sender.setRequestMessage(request);
            sender.execute();

            return;
        }


        // Clicks on any other view fall through to the base activity's handler.
        super.onClick(v);
    }

    public final void sendTestimony(final String province, final String city, final String content, final String storeId, final String name) {
        DataSession dataSession = new DataSession(this);
        Map merchantProvince = MessageParser.getProvinces(dataSession.retrieve("prop:temp:province"));
        // Cities are parsed with the province value as an extra argument, and both maps are then
        // looked up with the values from the detail response.
        Map merchantCity = MessageParser.getCities(dataSession.retrieve("prop:temp:city"), province);

        TestimoniMessage request = new TestimoniMessage(storeId);
        request.setContent(content);
        // A province or city missing from its map is sent with "-" given as the fallback.
        request.setMerchantInfo(name, Var.toString(merchantProvince.get(province), "-"), Var.toString(merchantCity.get(city), "-"));

        // Unlike the detail request, this one goes to the API channel at the message's own path
        // and is sent unencrypted.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, request.getPath());
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setRequest_method("POST");
        composer.setIs_encrypted(false);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long total_len, long current_len, boolean isMyData) {

            }

            @Override
            public void afterProcess(BaseMessage found) {
                TestimoniMessage response = new TestimoniMessage(found);

                if (response.isOK()) {
                    Affinity.info(TestimoniActivity.this, true, "Testimoni Anda telah terkirim, terima kasih");

                    // The input is cleared only on success, so a failed send keeps the text for
                    // another try.
                    testimonyInput.setText("");
                } else {
                    Affinity.info(TestimoniActivity.this, false, response.getMessageDescription());
                }
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(request);
        sender.execute();
    }
}
