/*
 * Lets the user pick how to log in for a phone number from four fixed options: PIN, missed call,
 * WhatsApp and SMS. onCreate reads a JSON login_method string from the extras into enable flags
 * and an optional info text. It then builds the list in that fixed order and starts fetching the
 * WhatsApp number config. onClickMethod maps the tapped row position to a flow: the PIN screen,
 * InfoNewOTPActivity, a WhatsApp code request or, after confirmation, an SMS login link. Each
 * request ends in a callback that checks the response code and either launches the next screen or
 * shows the server message.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.LoginMethodEntity;
import com.bm.sc.bebasbayar.adapter.list.LoginMethodAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class LoginMethodActivity extends AuthActivity implements LoginMethodAdapter.Callback, View.OnClickListener {

    /**
     * Only setWaNumber sets waNumber, so it stays null until a usable number arrives. It is handed
     * to the PIN and WhatsApp screens as it stands when the row is tapped. loginMethods keeps the
     * built list so it can be forwarded to the PIN screen.
     */
    public String phone, infoText;
    public Bundle smsBundle;
    public String waNumber;
    public ArrayList loginMethods;
    public boolean pinEnabled, callEnabled, waEnabled, smsEnabled;

    /**
     * Callback for the bb_wa_number config fetch. A null value is turned into the text "null" for
     * the check, so null, "null" in any letter case and an empty string all leave the previous
     * number in place.
     */
    private void setWaNumber(int requestId, String waNumber) {
        // Keep the remote WhatsApp number only when one was actually returned
        if (!Var.toString(waNumber, "null").equalsIgnoreCase("null") && !waNumber.isEmpty()) {
            this.waNumber = waNumber;
        }
    }//setWaNumber

    public static Bundle getBundle(AuthActivity activity, String phone, String loginMethod) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("login_method", loginMethod);
        bundle.putAll(activity.getGPSBundle());
        return bundle;
    }//getBundle

    @Override
    public int getRootLayoutId() {
        return R.id.layout_root;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login_method;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View infoContainer = findViewById(R.id.login_method_info_container);
        TextView infoTV = findViewById(R.id.login_method_info_tv);

        // Stays empty when there are no extras. In that case all four flags keep their false
        // default and the info container keeps its layout visibility.
        String loginMethod = "";

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            phone = bundle.getString("phone", "");
            loginMethod = bundle.getString("login_method", "");
        }

        if (!loginMethod.isEmpty()) {
            // Expects a JSON object with the keys pin, call, wa, sms and info; a missing key gives
            // false or an empty string. For example, {"pin":true,"info":""} enables only the PIN
            // flag and hides the info container.
            Map<String, Object> loginMethodMap = Mapper.jsonToMap(loginMethod);
            pinEnabled = Var.toBoolean(loginMethodMap.get("pin"), false);
            callEnabled = Var.toBoolean(loginMethodMap.get("call"), false);
            waEnabled = Var.toBoolean(loginMethodMap.get("wa"), false);
            smsEnabled = Var.toBoolean(loginMethodMap.get("sms"), false);
            infoText = Var.toString(loginMethodMap.get("info"), "");

            if (!infoText.isEmpty()) {
                infoContainer.setVisibility(View.VISIBLE);
                infoTV.setText(infoText);
            } else {
                infoContainer.setVisibility(View.GONE);
            }
        }

        LoginMethodAdapter rvAdapter = new LoginMethodAdapter(this);

        RecyclerView rv = findViewById(R.id.login_method_rv);
        // Both scroll directions are turned off so the list never scrolls by itself; nested
        // scrolling is disabled as well.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv.setLayoutManager(llm);
        rv.setNestedScrollingEnabled(false);

        // Row order is fixed and must match the positions tested in onClickMethod: 0 is PIN, 1 is
        // missed call, 2 is WhatsApp and 3 is SMS. The phone is shown on every row except the PIN
        // row.
        ArrayList<LoginMethodEntity> list = new ArrayList<>();
        list.add(new LoginMethodEntity(R.drawable.ic_verifikasi_pin, "PIN BebasBayar", "", pinEnabled));
        list.add(new LoginMethodEntity(R.drawable.ic_verifikasi_missedcall, "Missed Call", phone, callEnabled));
        list.add(new LoginMethodEntity(R.drawable.ic_verifikasi_wa, "Chat WhatsApp ke", phone, waEnabled));
        list.add(new LoginMethodEntity(R.drawable.ic_verifikasi_sms, "SMS ke", phone, smsEnabled));

        loginMethods = list;

        rvAdapter.updateList(list);
        rvAdapter.setCallback(this);
        rv.setAdapter(rvAdapter);

        findViewById(R.id.back_btn).setOnClickListener(this);

        ApiConfig.fetchConfig(this, R.xml.bb_wa_number, "bb_wa_number", this::setWaNumber);
    }//onCreate

    @Override
    public void onClickMethod(int position, LoginMethodEntity loginItem) {
        // Branches on the row position only, not on the row's enabled flag. Missed call goes
        // through InfoNewOTPActivity with state 2 and an empty PIN. WhatsApp requests a code with
        // state 5. SMS asks for confirmation first and then calls startMissCallLogin to request a
        // login link.
        if (position == 0) {
            Bundle bundle = LoginPinActivity.getBundle(this, phone, waNumber, "", 2, infoText, loginMethods);
            Affinity.launch(this, LoginPinActivity.class, bundle);
        } else if (position == 1) {
            Affinity.launch(this, InfoNewOTPActivity.class, InfoNewOTPActivity.getBundleWithPin(this, phone, ""));
        }  else if (position == 2) {
            AuthHelper.requestOTPCitCall(this, phone, 5, this::onWhatsappOtpResponse);
        } else if (position == 3) {
            Affinity.confirm(this, "Konfirmasi login menggunakan SMS", "Apakah anda ingin login menggunakan SMS ?", (id, confirmed) -> {
                if (confirmed) {
                    startMissCallLogin();
                }
            });
        }
    }//onClickMethod

    public final void onWhatsappOtpResponse(int requestId, AuthHelper.OTPResponse otpResponse) {
        BaseSession session = new ConfigSession(this);
        // On success the stored flag is normalized: "1" is kept, while an absent value or any
        // other value is written back as "0".
        String saveContact = Var.toString(session.retrieve("prop:conf:save:contact:wa"), "");

        if (otpResponse.getRc().equals("00")) {
            if (!saveContact.equals("1")) {
                session.store("prop:conf:save:contact:wa", "0");
            }
            Bundle bundle = LoginWhatsappActivity.getBundle(this, phone, waNumber, otpResponse.getDate());
            Affinity.launch(this, LoginWhatsappActivity.class, bundle);
        } else {
            Affinity.info(this, false, otpResponse.getMessage());
        }
    }//onWhatsappOtpResponse

    public final void startMissCallLogin() {
        // Same event payload as InfoNewOTPActivity's missed-call request, but with state 5 and an
        // empty upline, name and email. The event name becomes "LoginMethodMissCall".
        HashMap<String, String> data = new HashMap<>();
        data.put("app_latitude", "0");
        data.put("app_longitude", "0");
        data.put("app_gps_state", "0");
        data.put("app_uri", Var.toString(getApp_uri(), ""));
        data.put("state", Var.toString(5, ""));
        data.put("upline", "");
        data.put("name", "");
        FirebaseHelper.sendEventBoard(this, phone, "", getClass().getSimpleName().replace("Activity", "") + "MissCall", data);

        AuthHelper.generateLoginLink(this, phone, this::onLoginLinkResult);
    }//startMissCallLogin

    public final void onLoginLinkResult(int requestId, AuthHelper.LoginLinkMessage linkMessage) {
        // rc "00" and "XX" are handled the same way: both open LoginSMSActivity with a deadline of
        // now plus the server countdown in seconds, and store that bundle in smsBundle. Any other
        // rc shows the server message instead.
        if (linkMessage.getRc().equals("00")) {
            Calendar calendar = Calendar.getInstance();
            // The "yyyy-MM-dd HH:mm:ss" pattern holds no fraction of a second, so formatting and
            // parsing back starts the deadline on a whole second. For example, 10:00:05.800 with a
            // countdown of 120 gives a deadline of 10:02:05.
            calendar.setTime(DateTime.parse(DateTime.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            calendar.add(Calendar.SECOND, linkMessage.getCountdown());
            smsBundle = LoginSMSActivity.getBundle(phone, calendar.getTime());
            Affinity.launch(this, LoginSMSActivity.class, smsBundle);
        } else if (linkMessage.getRc().equals("XX")) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateTime.parse(DateTime.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            calendar.add(Calendar.SECOND, linkMessage.getCountdown());
            smsBundle = LoginSMSActivity.getBundle(phone, calendar.getTime());
            Affinity.launch(this, LoginSMSActivity.class, smsBundle);
        } else {
            Affinity.info(this, false, linkMessage.getMessage());
        }
    }//onLoginLinkResult

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }//onClick

}
