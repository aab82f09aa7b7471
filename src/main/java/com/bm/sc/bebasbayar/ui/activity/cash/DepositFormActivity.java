/*
 * Shows a bank deposit form: on creation it reads the launch extras, sets the title and bank icon,
 * and fetches deposit product data from the API to show the minimum deposit. When the button is
 * tapped, the typed amount is cut down to digits and sent with session credentials as an encrypted
 * JSON deposit request. A successful reply becomes a bundle of ticket details, including an expiry
 * time two hours after transmission, which is handed to TiketDepositActivity; a failed reply shows
 * an info dialog whose callback finishes this screen. The extras Bundle is shared by the fetch and
 * the submit steps, so onCreate stops before wiring anything when it is null.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.DepositMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DepositFormActivity extends BaseActivity {
    /**
     * Bundle keys for the title extra and for the ticket bundle built after a successful deposit;
     * some ticket keys are written as literals with the same text.
     */
    private final String titleKey               = "title:tag";
    private final String additionalDataKey      = "add:data";
    private final String dateTimeKey            = "date:time";
    private final String reffIdKey              = "reff:id";
    private final String iconKey                = "img:icon";
    /**
     * Launch extras, read later by loadDepositProducts and onDepositSubmit, so it must be assigned
     * before either runs.
     */
    private Bundle extras;
    private TextView depositInfoLabel;

    /**
     * Raw list that the product response replaces wholesale; its first element is read as a map.
     */
    private ArrayList dataList  = new ArrayList();
    /**
     * Minimum deposit text from the first product; used only to build the info label.
     */
    private String minDeposit;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deposit_form;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();

        // With no extras the screen keeps only its base setup: no title, icon, product fetch or
        // button listener.
        if ( extras == null){
            return;
        }

        EventHelper.sendAllEvents(this, "screen_view", "DepositForm");

        // The title is set only when a toolbar exists, falling back to the string resource when no
        // title extra is given.
        if (getToolbar() != null) {
            String title = extras.getString(titleKey);
            if(title != null) setTitle(title);
            else setTitle(getString(R.string.app_deposit_form));
        }
        
        loadDepositProducts();

        depositInfoLabel = (TextView) findViewById(R.id.deposit_info_label);
        final EditText nominal = (EditText) findViewById(R.id.nominal);
        ImageView depositFormBankIcon = (ImageView) findViewById(R.id.deposit_form_bank_icon);
        // Bundle.getInt yields 0 when "imgRes" is absent.
        depositFormBankIcon.setImageResource(extras.getInt("imgRes"));

        findViewById(R.id.btn_deposit).setOnClickListener(view -> onDepositSubmit(nominal, view));
    }

    private void loadDepositProducts() {
        // GET request with form-encoded parameters and no progress display; the bank code and
        // outlet id come from the extras.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "products/deposit");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_show_progress(false);
        composer.addMessage("codeSource", extras.getString("bank"));
        composer.addMessage("idOutlet", extras.getString("id"));
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.setMessageProcess(new MessageProcess() {
            public void preProcess() {
                // Clears the previous results before a new response arrives.
                dataList.clear();
            }
            public void backgroundProcess(long currentProgress, long totalProgress, boolean loadingMode) {}

            public void afterProcess(BaseMessage baseMessage) {
                APIMessageWrapper message = new APIMessageWrapper(baseMessage);
                if(message.isOK()) {
                    dataList = message.getData();

                    // Only the first product is used; an empty or failed response leaves the label
                    // unchanged.
                    if(dataList.size() > 0) {
                        HashMap<String, Object> product = (HashMap)dataList.get(0);

                        // The value is shown as is, e.g. a min_deposit of 50000 shows "MINIMAL
                        // DEPOSIT Rp 50000,-" with the amount in bold.
                        minDeposit = product.get("min_deposit").toString();
                        depositInfoLabel.setText(Compat.Html_fromHtml("MINIMAL DEPOSIT <b>Rp " + minDeposit + ",-</b>"));
                    }
                }
            }
        });

        new MessageSender(this, composer).execute();
    }

    private void onDepositSubmit(EditText nominal, View view) {
        String bankCode = extras.getString("bank");
        // Every non-digit is removed, so "Rp 1.500.000" becomes "1500000" and an empty field gives
        // "".
        String nominalStripped = nominal.getText().toString().replaceAll("\\D", "");
        sendDeposit(bankCode, nominalStripped, extras.getInt("imgRes"), extras.getString(""));
    }

    private void sendDeposit(String bankcode, String nominal, final int imgRes, String info) {
        // Merchant id, PIN and token are read from the app session to build the request body.
        BaseSession session = new AppSession(this);
        final DepositMessage message = new DepositMessage(
                session.retrieve("prop:app:merchantid"),
                session.retrieve("prop:app:merchantpin"),
                session.retrieve("prop:app:token"),
                bankcode,
                nominal
        );

        // POST with a JSON body, credentials, a progress display and encryption; the
        // DepositMessage is attached below as the request message.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(true);
        composer.setMessageProcess(new MessageProcess() {
            public void preProcess() {}

            public void backgroundProcess(long currentProgress, long totalProgress, boolean loadingMode) {}

            public void afterProcess(BaseMessage baseMessage) {
                DepositMessage response = new DepositMessage(baseMessage);
                if (response.isOK()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title:tag", "Tiket Deposit Anda");
                    bundle.putInt("img:icon", imgRes);
                    bundle.putStringArrayList(additionalDataKey, response.getAdditional_datas());
                    bundle.putString(reffIdKey, response.getValueFromIncludes("reff_id"));
                    // The compact transmission timestamp is reformatted for display; a missing
                    // item becomes "" before parsing.
                    bundle.putString(dateTimeKey, DateTime.parse(
                            Var.toString(response.getItem("transmission_datetime"), ""),
                            "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"
                    ));
                    Date date = DateTime.parse(
                            Var.toString(response.getItem("transmission_datetime"), ""),
                            "yyyyMMddHHmmss"
                    );
                    // Ticket expires two hours after the transmission time
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar.add carries into the day, so a 22:30 transmission yields an expiry
                    // of 00:30 the next day.
                    calendar.add(Calendar.HOUR_OF_DAY, 2);

                    // The shifted time is formatted back to the compact pattern and then reparsed
                    // into the display pattern used for the ticket date.
                    bundle.putString("time:exp", DateTime.parse(
                            DateTime.format(calendar.getTime(), "yyyyMMddHHmmss"),
                            "yyyyMMddHHmmss",
                            "yyyy-MM-dd HH:mm:ss"
                    ));

                    // The filled bundle goes to TiketDepositActivity through Affinity.purge.
                    Affinity.purge(DepositFormActivity.this, TiketDepositActivity.class, bundle);
                } else {
                    // On failure the server's message description is shown, and the dialog
                    // callback closes the form.
                    Affinity.info(DepositFormActivity.this, -1,
                            getString(R.string.title_info),
                            response.getMessageDescription(),
                            (id, bool) -> finishScreen(id, bool)
                    );
                }
            }

            // Both callback arguments are ignored; any dismissal finishes the activity.
            private void finishScreen(int id, Boolean bool) {
                finish();
            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);

        sender.execute();
    }
}
