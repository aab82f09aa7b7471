/*
 * Shows an explanation screen before a phone verification code is requested, then sends the user
 * on to OTPActivityOld. The static bundle builders pack the phone, a numeric state and GPS extras.
 * onCreate unpacks them into the public fields, normalizes the phone and, when a register_config
 * map is present, fills the heading, subheading, image and otpConfig. Tapping the call button runs
 * requestMissCall, which logs an event and picks either OTP v2 or the call-based request. The
 * matching callback checks the response code and builds the OTPActivityOld bundle from the same
 * fields.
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

public class InfoNewOTPActivity extends AuthActivity implements View.OnClickListener {

    /**
     * Filled once in onCreate from the intent extras and read later by the request and response
     * methods; every string defaults to empty and state defaults to 1.
     */
    public String phone;
    public int state;
    public String pin, email, upline, name, otpConfig;

    /**
     * Base extras shared by both builders below: getBundleRegister sets state 1 and
     * getBundleWithPin sets state 2. Other callers may pass any other value, which
     * onCitCallResponse sends to its last branch.
     */
    public static Bundle getBundle(AuthActivity activity, String phone, int state) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putInt("state", state);
        bundle.putAll(activity.getGPSBundle());
        return bundle;
    }

    public static Bundle getBundleRegister(AuthActivity activity, String phone, String pin, String email, String upline, String name) {
        Bundle bundle = getBundle(activity, phone, 1);
        bundle.putString("pin", pin);
        bundle.putString("email", email);
        bundle.putString("upline", upline);
        bundle.putString("name", name);
        return bundle;
    }

    public static Bundle getBundleWithPin(AuthActivity activity, String phone, String pin) {
        Bundle bundle = getBundle(activity, phone, 2);
        bundle.putString("pin", pin);
        return bundle;
    }

    @Override
    public int getRootLayoutId() {
        return R.id.layout_root;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_info_new_otp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventHelper.sendAllEvents(this, "screen_view", getClass().getSimpleName().replace("Activity", ""));

        // Starts empty, so the header, image and otpConfig are left untouched unless the extras
        // carry a non-empty register_config entry. With no such entry otpConfig stays null and
        // requestMissCall takes the call path.
        HashMap<String, Object> register_config = new HashMap<>();

        if(getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            phone = bundle.getString("phone", "");
            state = bundle.getInt("state", 1);
            pin = bundle.getString("pin", "");
            email = bundle.getString("email", "");
            upline = bundle.getString("upline", "");
            name = bundle.getString("name", "");
            register_config = Var.toHashMap(bundle.getSerializable("register_config"));
        } else {
            phone = "";
            state = 1;
            pin = "";
            email = "";
            upline = "";
            name = "";
        }

        // Example: "+62 812-3456" loses its non-digits to become "628123456", then the leading 62
        // is replaced by 0, giving "08123456".
        if (!phone.isEmpty()) {
            phone = normalizePhone(phone);
        }

        TextView heading = findViewById(R.id.otp_phone_heading);
        TextView subHeading = findViewById(R.id.otp_phone_subheading);
        ImageView imgOtp = findViewById(R.id.otp_img_type);
        TextView btnCall = findViewById(R.id.btn_miscall_now);

        if(register_config.size() > 0){
            otpConfig = Var.toString(register_config.get("config"), "");
            heading.setText(Var.toString(register_config.get("heading"), ""));
            subHeading.setText(Var.toString(register_config.get("subheading"), ""));
            RequestOptions requestOptions = new RequestOptions()
                    .override(imgOtp.getWidth(), imgOtp.getHeight())
                    .placeholder(R.drawable.panel_smoke_rounded_4dp)
                    .error(R.drawable.panel_smoke_rounded_4dp)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getApplicationContext())
                    .load(Var.toString(register_config.get("img_url"), ""))
                    .apply(requestOptions)
                    .into(imgOtp);
        }

        findViewById(R.id.back_btn).setOnClickListener(this);
        btnCall.setOnClickListener(this);
    }

    /**
     * Strips every non-digit character first, so the prefix checks only ever see digits; a number
     * that already starts with 0 comes back as its digits only.
     */
    private String normalizePhone(String phone) {
        String hp = phone.replaceAll("\\D", "");
        if (hp.startsWith("62")) {
            hp = "0" + hp.substring(2);
        } else if (hp.startsWith("+62")) {
            hp = "0" + hp.substring(3);
        }
        return hp;
    }

    public final void requestMissCall() {
        // The location fields are sent as fixed "0" values. The event name is the class name
        // without "Activity" plus "MissCall", which here gives "InfoNewOTPMissCall".
        HashMap<String, String> data = new HashMap<>();
        data.put("app_latitude", "0");
        data.put("app_longitude", "0");
        data.put("app_gps_state", "0");
        data.put("app_uri", Var.toString(getApp_uri(), ""));
        data.put("state", Var.toString(state, ""));
        data.put("upline", upline);
        data.put("name", name);
        FirebaseHelper.sendEventBoard(this, phone, email, getClass().getSimpleName().replace("Activity", "") + "MissCall", data);

        // Registration with an sms/wa config uses OTP v2; everything else falls back to a missed call
        if (state == 1 && otpConfig != null && (otpConfig.equalsIgnoreCase("sms") || otpConfig.equalsIgnoreCase("wa"))) {
            AuthHelper.requestOTPv2(this, phone, state, otpConfig, this::onOtpV2Response);
        } else {
            AuthHelper.requestOTPCitCall(this, phone, state, this::onCitCallResponse);
        }
    }

    /**
     * Only rc "00" continues; any other code shows the server message and keeps the user on this
     * screen. The token argument is passed empty, and otpConfig ("sms" or "wa") is passed on as
     * the last argument.
     */
    public final void onOtpV2Response(int requestId, AuthHelper.OTPResponse otpResponse) {
        if (!otpResponse.getRc().equals("00")) {
            Affinity.info(this, false, otpResponse.getMessage());
            return;
        }
        Bundle bundle = OTPActivityOld.getBundle(this, phone, pin, email, upline, name, otpResponse.getDate(), "", otpConfig);
        Affinity.launch(this, OTPActivityOld.class, bundle);
    }

    public final void onCitCallResponse(int requestId, AuthHelper.OTPResponse otpResponse) {
        // Fails unless rc is "00", except that "404" is also accepted while registering (state 1).
        // For example, state 2 with "404" shows the message, while state 1 with "404" opens the
        // code screen.
        if (!otpResponse.getRc().equals("00") && (!otpResponse.getRc().equals("404") || state != 1)) {
            Affinity.info(this, false, otpResponse.getMessage());
            return;
        }
        // Each branch uses a different OTPActivityOld builder, and each adds the provider
        // reference id under "providerReffId". State 2 passes the PIN; state 1 passes the
        // registration details with "call" as the last argument; any other state passes the state
        // itself.
        Bundle bundle;
        String providerReffId = otpResponse.getProviderRefId();
        if (state == 2) {
            bundle = OTPActivityOld.getBundle(this, phone, pin, otpResponse.getDate(), otpResponse.getToken());
            bundle.putString("providerReffId", providerReffId);
            Affinity.launch(this, OTPActivityOld.class, bundle);
        } else if (state == 1) {
            bundle = OTPActivityOld.getBundle(this, phone, pin, email, upline, name, otpResponse.getDate(), otpResponse.getToken(), "call");
            bundle.putString("providerReffId", providerReffId);
            Affinity.launch(this, OTPActivityOld.class, bundle);
        } else {
            bundle = OTPActivityOld.getBundle(this, phone, state, otpResponse.getDate(), otpResponse.getToken());
            bundle.putString("providerReffId", providerReffId);
            Affinity.launch(this, OTPActivityOld.class, bundle);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_miscall_now) {
            requestMissCall();
        } else if (view.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }
}
