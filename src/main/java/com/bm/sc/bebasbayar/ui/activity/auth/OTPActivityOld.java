/*
 * Verifies a four-digit one-time code for a phone number and then sends the user on to the next
 * step for the current state. onCreate reads phone, pin, state, nextReceive, phoneCaller and type
 * from the saved state or from the launching intent, which getBundle builds. It then picks either
 * the call-input layout or the multi-box layout, and turns the option label into resend and back
 * links. Codes are submitted through submitOtp: a check-code request whose result goes to
 * onCheckOtpResult, or a login request whose result goes to onLoginResult. onResume and onPause
 * pair up to register the call broadcast receiver and to run the countdown to nextReceive, during
 * which the resend option stays hidden.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class OTPActivityOld extends AuthActivity implements View.OnClickListener, OTPListener {
    /**
     * The state values travel in the bundle's "state" key. submitOtp sends RESET, REGISTER and
     * CHANGE_PIN through the code check and every other value through login.
     */
    public static final int STATE_RESET = 0;
    public static final int STATE_REGISTER = 1;
    public static final int STATE_LOGIN = 2;
    public static final int STATE_CHANGE_PIN = 3;
    public static final int STATE_LOGIN_FINGER = 4;
    public static final int STATE_LOGIN_WA = 5;
    public static final int STATE_LOGIN_PIN = 6;

    public String phone;
    public String pin;
    public String email;
    public String upline;
    public String name;
    /**
     * Falls back to STATE_REGISTER when neither the saved state nor the intent carries "state".
     */
    public int state;
    /**
     * The number prefix the incoming call must match before its digits are accepted. A successful
     * call request replaces it with the returned token.
     */
    public String phoneCaller;
    /**
     * Resend is blocked until this time. When it is null or already past, the resend option shows
     * at once.
     */
    public Date nextReceive;
    public EditText otpCallInput;
    public OtpTextView otpOthersInput;
    public TextView countdownLabel;
    public TextView phoneLabel;
    public TextView otpOption;
    /**
     * "call" (any case) selects the call-input layout, and anything else selects the multi-box
     * layout. The same value picks the action behind the resend link.
     */
    public String type;

    public CountDownTimer countDownTimer;

    // Fills the OTP with the last four digits of the incoming call's number
    // when the caller matches the expected number.
    public final BroadcastReceiver incomingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String dial = intent.getStringExtra("incoming_number");
            if (dial != null && !dial.isEmpty() && !dial.equals("null")) {
                // The code is cut from the raw extra before the non-digits are stripped.
                final String otp = dial.substring(dial.length() - 4);
                String number = dial.replaceAll("\\D", "");
                number = normalizePhone(number);
                // For example, the extra "+62 812-3456-7890" becomes "6281234567890", and the last
                // four characters "7890" are filled in only if that number starts with
                // phoneCaller.
                if (number.startsWith(phoneCaller)) {
                    otpCallInput.setText(otp);
                }
            }
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.id.layout_root;
    }

    @LayoutRes
    @Override
    public int getLayoutResource() {
        return R.layout.activity_auth_otp_old;
    }

    /**
     * Receives the doRegister result and does nothing with it.
     */
    public static void onRegisterResult(int respCode, String input) {
    }

    /**
     * Callback for the empty-phone dialog. It closes the screen whatever result comes back.
     */
    private void onConfirmExit(int respCode, Boolean input) {
        finish();
    }

    /**
     * Runs 500 ms after onResume. The null check matters because otpCallInput is only looked up
     * when the phone is non-empty.
     */
    private void focusOtpInput() {
        if (otpCallInput != null) otpCallInput.requestFocus();
    }

    // Keeps only digits and replaces a leading 0 with the 62 country code.
    private String normalizePhone(String phone) {
        String number = phone.replaceAll("\\D", "");

        // Example: "0812-345" becomes "0812345" and then "62812345". A number already starting
        // with 62 is left as is.
        if (number.startsWith("0")) number = "62" + number.substring(1);
        return number;
    }

    /**
     * Shows a one-second countdown until nextReceive and hides the resend option meanwhile. When
     * the countdown finishes, or when no future time is set, it swaps them back.
     */
    private void updateCountdown() {
        if (nextReceive != null && nextReceive.after(new Date())) {
            countdownLabel.setVisibility(View.VISIBLE);
            otpOption.setVisibility(View.GONE);

            // Cancelling first stops two timers from writing the label at once. This method runs
            // on every onResume and after every resend request.
            if (countDownTimer != null) countDownTimer.cancel();
            countDownTimer = new CountDownTimer(nextReceive.getTime() - (new Date()).getTime(), 1000) {
                public void onTick(long timer) {

                    // Example: 125000 ms left gives 2 minutes and 125 - 120 = 5 seconds, shown as
                    // "02:05".
                    String hms = String.format(Locale.getDefault(), "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(timer),
                            TimeUnit.MILLISECONDS.toSeconds(timer) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timer))
                    );

                    countdownLabel.setText(getString(R.string.bonjour_label_sms_countdown, hms));
                }

                public void onFinish() {
                    countdownLabel.setVisibility(View.GONE);
                    otpOption.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            countdownLabel.setVisibility(View.GONE);
            otpOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The keys written here are exactly the ones onCreate reads back. The launching activity's GPS
     * bundle is merged in as well.
     */
    public static Bundle getBundle(AuthActivity activity, String phone, int state, Date nextReceive, String phoneCaller) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putInt("state", state);
        bundle.putSerializable("next_receive", nextReceive);
        bundle.putString("phoneCaller", phoneCaller);
        bundle.putAll(activity.getGPSBundle());
        return bundle;
    }

    /**
     * Login variant. It forces STATE_LOGIN and adds the PIN that doLogin later sends along with
     * the typed code.
     */
    public static Bundle getBundle(AuthActivity activity, String phone, String pin, Date nextReceive, String phoneCaller) {
        Bundle bundle = getBundle(activity, phone, STATE_LOGIN, nextReceive, phoneCaller);
        bundle.putString("pin", pin);
        return bundle;
    }

    /**
     * Registration variant. It forces STATE_REGISTER and carries the extra profile fields and the
     * input type.
     */
    public static Bundle getBundle(AuthActivity activity, String phone, String pin, String email, String upline, String name, Date nextReceive, String phoneCaller, String type) {
        Bundle bundle = getBundle(activity, phone, STATE_REGISTER, nextReceive, phoneCaller);
        bundle.putString("pin", pin);
        bundle.putString("email", email);
        bundle.putString("upline", upline);
        bundle.putString("name", name);
        bundle.putString("type", type);
        return bundle;
    }

    /**
     * counter numbers the attempts: onClick starts it at 1 and onCheckOtpResult adds 1 on each
     * retry. A null code only produces a message.
     */
    public final void submitOtp(String pin, int counter) {
        if (pin == null) {
            Affinity.info(this, false, "Silakan isi 4 digit OTP");
        } else {
            int state = this.state;
            if (state == STATE_RESET || state == STATE_REGISTER || state == STATE_CHANGE_PIN) {
                AuthHelper.checkOTPCitCall(this, phone, pin, state, (respCode, input) ->
                        onCheckOtpResult(pin, counter, respCode, input)
                );
            } else {
                // Every non-check state, including fingerprint and PIN logins, reaches doLogin
                // with STATE_LOGIN, the stored PIN and the typed code.
                AuthHelper.doLogin(this, phone, this.pin, pin, STATE_LOGIN, (respCode, input) ->
                        onLoginResult(respCode, input)
                );
            }
        }
    }

    /**
     * phoneLabel is only looked up in call mode. In the other mode the multi-box view reports to
     * this activity through OTPListener.
     */
    public final void showOtpMode(boolean mode_call) {
        if (mode_call) {
            findViewById(R.id.input_otp_call_line).setVisibility(View.VISIBLE);
            findViewById(R.id.info_otp_call_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_send_otp).setVisibility(View.VISIBLE);
            findViewById(R.id.input_otp_others_line).setVisibility(View.GONE);

            phoneLabel = findViewById(R.id.phone_otp_label);
            // With no caller number known there is nothing to show, so the resend option is
            // revealed straight away.
            if (!phoneCaller.isEmpty()) {
                phoneLabel.setText(phoneCaller);
            } else {
                countdownLabel.setVisibility(View.GONE);
                otpOption.setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.input_otp_call_line).setVisibility(View.GONE);
            findViewById(R.id.info_otp_call_tv).setVisibility(View.GONE);
            findViewById(R.id.btn_send_otp).setVisibility(View.GONE);
            findViewById(R.id.input_otp_others_line).setVisibility(View.VISIBLE);

            otpOthersInput.setOtpListener(this);
        }
    }

    /**
     * Only rc "00" counts as success. Reset and change-PIN go to GantiPINActivity, registration
     * goes to RegisterActivityOld, both with the verified code, and any other state calls
     * doRegister with the stored details.
     */
    public final void onCheckOtpResult(String pin, int counter, int respCode, AuthHelper.OTPResponse otp) {
        if (otp.getRc().equals("00")) {
            if (state == STATE_RESET || state == STATE_CHANGE_PIN) {
                // finish() removes the OTP screen once the next screen is launched.
                Affinity.launch(this, GantiPINActivity.class, GantiPINActivity.getBundle(this, phone, pin, state, ""));
                finish();
            } else if (state == STATE_REGISTER) {
                Affinity.launch(this, RegisterActivityOld.class, RegisterActivityOld.getBundle(this, phone, pin, ""));
                finish();
            } else {
                AuthHelper.doRegister(this, phone, name, email, upline, this.pin, pin, (respCode1, input1) ->
                        onRegisterResult(respCode1, input1)
                );
            }
        } else {
            // An empty or "XXX" response code is retried up to 10 times.
            if ((otp.getRc().isEmpty() || otp.getRc().equals("XXX")) && counter <= 10) {
                // Starting from 1, requests go out with counter values 1 through 11, and after
                // that the message is shown.
                submitOtp(pin, counter + 1);
            } else {
                // Clears the typed code so the user can enter it again.
                otpCallInput.setText("");
                Affinity.info(this, false, otp.getMessage());
            }
        }
    }

    /**
     * Clears the input and shows the server message whatever the response code is, passing true
     * where the failure paths pass false.
     */
    public final void onLoginResult(int respCode, AuthHelper.LoginMessageNew input) {
        otpCallInput.setText("");
        Affinity.info(this, true, input.getMessage());
    }

    /**
     * Click target behind the resend link. It captures type, phone and state when it is built, so
     * later changes to the activity's fields do not affect those three.
     */
    public class CustomClick extends ClickableSpan {
        private String type;
        private String phone;
        private int state;

        public CustomClick(String type, String phone, int state) {
            this.type = type;
            this.phone = phone;
            this.state = state;
        }

        @Override
        public void onClick(View widget) {
            // Requests a new call. Success is rc "00", or "404" when state is STATE_REGISTER.
            if (type.equalsIgnoreCase("call")) {
                AuthHelper.requestOTPCitCall(OTPActivityOld.this, phone, state, (respCode, input) -> {
                    otpCallInput.setText("");
                    // Example: rc "404" with STATE_REGISTER falls through to the success branch,
                    // while "404" with STATE_LOGIN shows the error.
                    if (!input.getRc().equals("00") && (!input.getRc().equals("404") || state != STATE_REGISTER)) {
                        Affinity.info(OTPActivityOld.this, false, input.getMessage());
                    } else {
                        nextReceive = input.getDate();
                        // The returned token is both shown and used as the caller prefix the
                        // broadcast receiver now expects.
                        phoneLabel.setText(input.getToken());
                        phoneCaller = input.getToken();
                        Affinity.toast(OTPActivityOld.this, "Panggilan akan dilakukan ke nomor " + OTPActivityOld.this.phone);
                    }
                    // Runs on both branches. After an error nextReceive is unchanged, so the
                    // countdown reflects the earlier time.
                    updateCountdown();
                });
            } else if (type.equalsIgnoreCase("sms")) {
                // The SMS path treats only rc "00" as success. It also forwards type to the
                // request.
                AuthHelper.requestOTPv2(OTPActivityOld.this, phone, state, type, (respCode, input) -> {
                    otpOthersInput.setOTP("");
                    if (input.getRc().equals("00")) {
                        nextReceive = input.getDate();
                        Affinity.toast(OTPActivityOld.this, "SMS akan dikirimkan ke nomor " + OTPActivityOld.this.phone);
                    } else {
                        Affinity.info(OTPActivityOld.this, false, input.getMessage());
                    }
                    updateCountdown();
                });
            }
        }
    }

    /**
     * Turns the label's existing text into two links at fixed offsets: characters 21–32 trigger a
     * resend and 39 to the end go back. The text must be at least 39 characters long for these
     * spans.
     */
    public void initRetryButton(String text, String type) {
        if (!text.isEmpty()) {
            SpannableString ss = new SpannableString(text);
            ClickableSpan clickableSpan = null;
            if (type.equalsIgnoreCase("call")) clickableSpan = new CustomClick(type, phone, state);
            else if (type.equalsIgnoreCase("sms")) clickableSpan = new CustomClick(type, phone, state);

            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    OTPActivityOld.this.onBackPressed();
                }
            };

            ss.setSpan(clickableSpan, 21, 32, 0);
            // The second link just acts like the back button.
            ss.setSpan(clickableSpan2, 39, ss.length(), 0);

            // Both link ranges get the same color, underline and bold, so they read as links.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.new_background_color)), 21, 32, 0);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.new_background_color)), 39, ss.length(), 0);

            ss.setSpan(new UnderlineSpan(), 21, 32, 0);
            ss.setSpan(new UnderlineSpan(), 39, ss.length(), 0);

            ss.setSpan(new StyleSpan(Typeface.BOLD), 21, 32, 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 39, ss.length(), 0);

            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            otpOption.setMovementMethod(LinkMovementMethod.getInstance());
            otpOption.setText(ss, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The send button accepts exactly four characters and starts the attempt counter at 1. The
        // help text opens live chat.
        if (v.getId() == R.id.btn_send_otp) {
            String otp = Var.toString(otpCallInput.getText(), "");
            if (otp.length() == 4) {
                submitOtp(otp, 1);
            } else {
                Affinity.toast(this, "Kode OTP harus berjumlah 4 angka!");
            }
        } else if (v.getId() == R.id.bonjour_cs_phone) {
            Affinity.launch(this, LiveChatActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int transparentColor = ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null);
        if (bb_toolbar != null) {
            bb_toolbar.setBackgroundColor(transparentColor);
            bb_toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
            Objects.requireNonNull(bb_toolbar.getNavigationIcon()).setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            bb_toolbar.setTitle("");
        }
        // The screen name drops "Activity", so the event is sent as "OTPOld".
        EventHelper.sendAllEvents(this, "screen_view", getClass().getSimpleName().replace("Activity", ""));

        // Saved instance state takes priority over the intent extras, so a recreated screen keeps
        // its restored values.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone", "");
            pin = savedInstanceState.getString("pin", "");
            email = savedInstanceState.getString("email", "");
            upline = savedInstanceState.getString("upline", "");
            name = savedInstanceState.getString("name", "");
            state = savedInstanceState.getInt("state", STATE_REGISTER);
            nextReceive = (Date) savedInstanceState.getSerializable("next_receive");
            phoneCaller = savedInstanceState.getString("phoneCaller", "");
            type = savedInstanceState.getString("type", "");
        } else if (getIntent().getExtras() != null) {
            // Reuses the parameter as a plain holder for the intent extras.
            savedInstanceState = getIntent().getExtras();
            phone = savedInstanceState.getString("phone", "");
            pin = savedInstanceState.getString("pin", "");
            email = savedInstanceState.getString("email", "");
            upline = savedInstanceState.getString("upline", "");
            name = savedInstanceState.getString("name", "");
            state = savedInstanceState.getInt("state", STATE_REGISTER);
            nextReceive = (Date) savedInstanceState.getSerializable("next_receive");
            phoneCaller = savedInstanceState.getString("phoneCaller", "");
            type = savedInstanceState.getString("type", "");
        }

        // countdownLabel and otpOption must be looked up before showOtpMode, which changes
        // their visibility, and before onResume's updateCountdown.
        countdownLabel = findViewById(R.id.label_countdown);
        otpOption = findViewById(R.id.otp_option);
        // An empty phone shows a dialog that closes the screen on confirm, and no input views are
        // wired up.
        if (Var.toString(phone, "").isEmpty()) {
            Affinity.info(this, -1, "Perhatian", "Nomor HP tidak boleh kosong", this::onConfirmExit);
        } else {
            // With no resend time known, the resend option is shown immediately.
            if (nextReceive == null) {
                countdownLabel.setVisibility(View.GONE);
                otpOption.setVisibility(View.VISIBLE);
            }
            otpOthersInput = findViewById(R.id.input_otp_others);
            // Must run after otpOthersInput is looked up, because the non-call mode sets its
            // listener.
            showOtpMode(type.equalsIgnoreCase("call"));

            TextView csBlock = findViewById(R.id.bonjour_cs_phone);
            csBlock.setText(Html.fromHtml(getString(R.string.bonjour_title_help)));
            csBlock.setOnClickListener(this);

            // Focus is requested here and again through the delayed focusOtpInput in onResume.
            otpCallInput = findViewById(R.id.input_otp_call);
            otpCallInput.requestFocus();
            otpCallInput.setLetterSpacing(0.8f);
            findViewById(R.id.btn_send_otp).setOnClickListener(this);
            // The label's layout text becomes the source of the resend and back links.
            initRetryButton(Var.toString(otpOption.getText().toString(), ""), type);
        }
        // The board event is sent even when the phone is empty. The GPS fields are fixed at "0"
        // here.
        HashMap<String, String> map = new HashMap<>();
        map.put("app_latitude", "0");
        map.put("app_longitude", "0");
        map.put("app_gps_state", "0");
        map.put("app_uri", Var.toString(getApp_uri(), ""));
        map.put("state", Var.toString(state, ""));
        map.put("upline", upline);
        map.put("name", name);
        map.put("phonecaller", phoneCaller);
        FirebaseHelper.sendEventBoard(this, phone, email, getClass().getSimpleName().replace("Activity", "") + "Input", map);
    }

    /**
     * Only delegates to the parent.
     */
    @CallSuper
    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        super.onKeyboardVisibilityChanged(keyboardVisible);
    }

    @Override
    public void onOTPComplete(String otp) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown is rebuilt by updateCountdown in onResume.
        if (countDownTimer != null) countDownTimer.cancel();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, and the catch only logs that.
            if (this.incomingReceiver != null) unregisterReceiver(incomingReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the countdown, registers the receiver for the custom "last_four_digit" action, and
     * posts a focus request 500 ms later.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateCountdown();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.last_four_digit");
        Compat.compatRegisterReceiver(this, this.incomingReceiver, intentFilter, false);
        new Handler().postDelayed(this::focusOtpInput, 500);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The parent's state is saved first, then the values onCreate restores.
        super.onSaveInstanceState(outState);
        // Only phone, pin, state, next_receive, phoneCaller and type are saved. After recreation,
        // email, upline and name come back as "".
        outState.putString("phone", phone);
        outState.putString("pin", pin);
        outState.putInt("state", state);
        outState.putSerializable("next_receive", nextReceive);
        outState.putString("phoneCaller", phoneCaller);
        outState.putString("type", type);
    }

    @Override
    public void onInteractionListener() {

    }
}
