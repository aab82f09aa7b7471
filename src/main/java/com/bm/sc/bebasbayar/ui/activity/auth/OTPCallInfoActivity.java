/*
 * Shows the chosen OTP channel for a phone number and, when the button is tapped, requests a code
 * and opens OTPCallActivity with matching extras. onCreate reads phone, state, the form fields and
 * an optional "register_config" map, whose heading, subheading and image fill the screen and whose
 * config value picks the channel. requestMissCall logs an analytics event and asks for a text code
 * only in registration with config "sms" or "wa"; otherwise it requests a call. The two result
 * handlers build the OTPCallActivity extras from the server's resend time and caller number.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

public class OTPCallInfoActivity extends AuthActivity implements View.OnClickListener {

    /**
     * Base extras: phone, state and the caller's GPS extras.
     */
    public static Bundle getBundle(AuthActivity context, String phone, int state) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putInt("state", state);
        bundle.putAll(context.getGPSBundle());
        return bundle;
    }

    /**
     * Registration extras; the literal 1 equals OTPCallActivity.STATE_REGISTER.
     */
    public static Bundle getBundleRegister(AuthActivity context, String phone, String pin, String email, String upline, String name) {
        Bundle bundle = getBundle(context, phone, 1);
        bundle.putString("pin", pin);
        bundle.putString("email", email);
        bundle.putString("upline", upline);
        bundle.putString("name", name);
        return bundle;
    }

    /**
     * Login extras carrying the PIN that is forwarded to OTPCallActivity.
     */
    public static Bundle getBundleWithPin(AuthActivity context, String phone, String pin) {
        Bundle bundle = getBundle(context, phone, OTPCallActivity.STATE_LOGIN);
        bundle.putString("pin", pin);

        return bundle;
    }

    public int state;
    public String phone;
    public String email;
    public String upline;
    public String name;
    public String pin;
    /**
     * Channel name from register_config. It stays null when no config map was passed, which sends
     * requestMissCall down the call path.
     */
    public String config;

    public OTPCallInfoActivity() {
        super();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_miscall_now) {
            requestMissCall();
        } else if (v.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    /**
     * The event name is the class name without "Activity", followed by "MissCall", with the
     * location fields fixed at "0".
     */
    private void requestMissCall() {
        Map<String, String> map = new HashMap<>();
        map.put("app_latitude", "0");
        map.put("app_longitude", "0");
        map.put("app_gps_state", "0");
        map.put("app_uri", Var.toString(getApp_uri(), ""));
        map.put("state", Var.toString(state, ""));
        map.put("upline", upline);
        map.put("name", name);
        FirebaseHelper.sendEventBoard(OTPCallInfoActivity.this, phone, email, getClass().getSimpleName().replace("Activity", "") + "MissCall", map);

        // The string literal comes first, so a null config compares false instead of throwing.
        if (state == OTPCallActivity.STATE_REGISTER && ("sms".equalsIgnoreCase(config) || "wa".equalsIgnoreCase(config)))
            AuthHelper.requestOTPv2(this, phone, state, config, (int rc1, AuthHelper.OTPResponse data) -> onSmsRequestResult(rc1, data));
        else
            AuthHelper.requestOTPCitCall(this, phone, state, this::onRequestResult);
    }

    /**
     * Opens the entry screen when rc is "00" ("404" too in registration); otherwise shows the
     * server's message. The bundle depends on state: login carries the PIN,
     * registration carries all the form fields with type "call", and the rest carry only phone and
     * state.
     */
    private void onRequestResult(int rc, AuthHelper.OTPResponse data) {
        if (!data.getRc().equals("00") && (!data.getRc().equals("404") || state != OTPCallActivity.STATE_REGISTER)) {
            Affinity.info(this, false, data.getMessage());
            return;
        }
        String providerRefId = data.getProviderRefId();

        if (state == OTPCallActivity.STATE_LOGIN) {
            Bundle bundle = OTPCallActivity.getBundle(this, phone, pin, data.getDate(), data.getToken());
            bundle.putString("providerReffId", providerRefId);

            Affinity.launch(this, OTPCallActivity.class, bundle);
        } else if (state == OTPCallActivity.STATE_REGISTER) {
            Bundle bundle = OTPCallActivity.getBundle(this, phone, pin, email, upline, name, data.getDate(), data.getToken(), "call");
            bundle.putString("providerReffId", providerRefId);
            Affinity.launch(this, OTPCallActivity.class, bundle);
        } else {
            Bundle bundle = OTPCallActivity.getBundle(this, phone, state, data.getDate(), data.getToken());
            bundle.putString("providerReffId", providerRefId);
            Affinity.launch(this, OTPCallActivity.class, bundle);
        }
    }

    /**
     * On rc "00" builds a registration bundle with no caller number, using the config as type (else
     * shows the server's message). Any
     * type other than "call" makes OTPCallActivity use the OtpTextView.
     */
    private void onSmsRequestResult(int rc, AuthHelper.OTPResponse data) {
        if (!data.getRc().equals("00")) {
            Affinity.info(this, false, data.getMessage());
            return;
        }
        Affinity.launch(this, OTPCallActivity.class, OTPCallActivity.getBundle(this, phone, pin, email, upline, name, data.getDate(), "", config));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_otp_call_info;
    }

    @Override
    public int getRootLayoutId() {
        return R.id.layout_root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventHelper.sendAllEvents(this, "screen_view", getClass().getSimpleName().replace("Activity", ""));

        // Starts empty so that the config block below is skipped when there are no extras.
        Map<?, ?> config_data = new HashMap<>();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            this.phone = bundle.getString("phone", "");
            this.state = bundle.getInt("state", OTPCallActivity.STATE_REGISTER);
            this.pin = bundle.getString("pin", "");
            this.email = bundle.getString("email", "");
            this.upline = bundle.getString("upline", "");
            this.name = bundle.getString("name", "");
            config_data = Var.toHashMap(bundle.getSerializable("register_config"));
        } else {
            // Without extras the screen falls back to registration with empty fields.
            this.phone = "";
            this.state = 1;
            this.pin = "";
            this.email = "";
            this.upline = "";
            this.name = "";
        }

        // Normalized once here, so every later request and bundle uses the local form.
        if (!phone.isEmpty())
            phone = normalizePhone(phone);

        TextView heading = findViewById(R.id.otp_phone_heading);
        TextView subheading = findViewById(R.id.otp_phone_subheading);
        ImageView type_icon = findViewById(R.id.otp_img_type);

        // Only a non-empty config map sets the channel and replaces the heading, subheading and
        // icon; otherwise the layout's own text stays.
        if (config_data.size() > 0) {
            this.config = Var.toString(config_data.get("config"), "");
            heading.setText(Var.toString(config_data.get("heading"), ""));
            subheading.setText(Var.toString(config_data.get("subheading"), ""));

            String val_img = Var.toString(config_data.get("img_url"), "");
            // Glide loads the icon with a placeholder and an error drawable and caches it on disk.
            Glide.with(this).load(val_img).apply(new RequestOptions().override(type_icon.getWidth(), type_icon.getHeight()).placeholder(R.drawable.panel_smoke_rounded_4dp).error(R.drawable.panel_smoke_rounded_4dp).diskCacheStrategy(DiskCacheStrategy.ALL)).into(type_icon);
        }

        findViewById(R.id.back_btn).setOnClickListener(this);
        TextView btn_miscall_now = findViewById(R.id.btn_miscall_now);
        btn_miscall_now.setOnClickListener(this);

    }

    /**
     * Keeps digits only and swaps a leading 62 country code for 0, so "+62 812" becomes "62812"
     * and then "0812". Numbers that already start with 0 only lose their non-digits.
     */
    private String normalizePhone(String input) {
        String phoneMsisdn = input.replaceAll("\\D", "");
        if (phoneMsisdn.startsWith("62"))
            phoneMsisdn = "0" + phoneMsisdn.substring(2);
        else if (phoneMsisdn.startsWith("+62"))
            phoneMsisdn = "0" + phoneMsisdn.substring(3);

        return phoneMsisdn;
    }
}
