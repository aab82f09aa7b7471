/*
 * Collects a four-digit OTP for registration, PIN reset, PIN change or login. The code goes into
 * an EditText after a phone call, or into an OtpTextView for other channels, depending on the
 * "type" extra. Callers build the launch extras with the getBundle overloads, onCreate restores
 * the same keys from saved state or the intent, and onSaveInstanceState writes them back. onResume
 * starts the resend countdown from nextReceive and registers a broadcast receiver that fills in
 * the code automatically, and onPause unregisters it. The send button checks the length and hands
 * the code to submitOtp, which verifies it through AuthHelper and routes by state.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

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
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.service.BBFourDigitReceiver;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class OTPCallActivity extends AuthActivity implements View.OnClickListener, OTPListener {

    /**
     * State codes stored under the "state" extra. submitOtp verifies codes on their own for 0, 1
     * and 3 and logs in for every other value. onCreate falls back to STATE_REGISTER when the key
     * is missing.
     */
    public static final int STATE_RESET = 0;
    public static final int STATE_REGISTER = 1;
    public static final int STATE_LOGIN = 2;
    public static final int STATE_CHANGE_PIN = 3;
    public static final int STATE_LOGIN_FINGER = 4;
    public static final int STATE_LOGIN_WA = 5;
    public static final int STATE_LOGIN_PIN = 6;

    /**
     * Base extras shared by every entry path: phone, state, resend time and the caller number,
     * merged with the caller's GPS extras. The keys must stay in step with the reads in onCreate
     * and onSaveInstanceState. nextReceive may be null, which hides the countdown and shows the
     * resend options at once.
     */
    public static Bundle getBundle(AuthActivity context, String phone, int state, Date nextReceive, String phoneCaller) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putInt("state", state);
        bundle.putSerializable("next_receive", nextReceive);
        bundle.putString("phoneCaller", phoneCaller);
        bundle.putAll(context.getGPSBundle());
        return bundle;
    }

    /**
     * Login extras: fixes state to STATE_LOGIN and adds the PIN that submitOtp passes to
     * AuthHelper.doLogin.
     */
    public static Bundle getBundle(AuthActivity context, String phone, String pin, Date nextReceive, String phoneCaller) {
        Bundle bundle = getBundle(context, phone, STATE_LOGIN, nextReceive, phoneCaller);
        bundle.putString("pin", pin);

        return bundle;
    }

    /**
     * Registration extras: fixes state to STATE_REGISTER and adds the form fields plus type. A
     * type of "call" selects the EditText input, and any other value selects the OtpTextView.
     */
    public static Bundle getBundle(AuthActivity context, String phone, String pin, String email, String upline, String name, Date nextReceive, String phoneCaller, String type) {
        Bundle bundle = getBundle(context, phone, STATE_REGISTER, nextReceive, phoneCaller);
        bundle.putString("pin", pin);
        bundle.putString("email", email);
        bundle.putString("upline", upline);
        bundle.putString("name", name);
        bundle.putString("type", type);

        return bundle;
    }

    public int state;
    public String phone, email, name, pin, upline, phoneCaller, type;
    public TextView countdownLabel, otpOptionLabel, phoneLabel;

    public CountDownTimer countDownTimer;
    public Date nextReceive;
    /**
     * Simple class name captured at construction, so a subclass reports its own name.
     */
    public final String tag;
    public EditText otpCallInput;
    public OtpTextView otpView;
    public BBFourDigitReceiver fourDigitReceiver;

    public OTPCallActivity() {
        super();

        this.tag = getClass().getSimpleName();
    }

    @Override
    public void onClick(View v) {
        // The send button exists only in call mode. Only a code of exactly four characters is
        // submitted, with the attempt count starting at 1.
        if (v.getId() == R.id.btn_send_otp) {
            String otp = Var.toString(otpCallInput.getText(), "");
            if (otp.length() == 4)
                submitOtp(otp, 1);
            else
                Affinity.toast(this, "Kode OTP harus berjumlah 4 angka!");
        } else if (v.getId() == R.id.bonjour_cs_phone) {
            // The help text doubles as a link to live chat.
            Affinity.launch(this, LiveChatActivity.class);
        }
    }

    /**
     * Verifies otp and moves on to the next screen. tries counts attempts: when the server answers
     * with an empty rc or "XXX", the same code is sent again with tries + 1 while tries is at most
     * 10, so one tap makes at most 11 requests. For example, tries 10 retries as 11, and 11 falls
     * through to the error message.
     */
    private void submitOtp(String otp, final int tries) {
        if (otp == null) {
            Affinity.info(this, false, "Silakan isi 4 digit OTP");
        } else if (state == STATE_RESET || state == STATE_REGISTER || state == STATE_CHANGE_PIN) {
            AuthHelper.checkOTPCitCall(this, phone, otp, state, (int rc, AuthHelper.OTPResponse data) -> {
                if (data.getRc().equals("00")) {
                    // On success the verified code is forwarded to the next screen's bundle, and
                    // this screen finishes so that back does not return to it.
                    if (state == STATE_RESET || state == STATE_CHANGE_PIN) {
                        Affinity.launch(OTPCallActivity.this, GantiPINActivity.class, GantiPINActivity.getBundle(OTPCallActivity.this, phone, otp, state, ""));
                        finish();
                    } else if (state == STATE_REGISTER) {
                        Affinity.launch(OTPCallActivity.this, RegisterActivity.class, RegisterActivity.getBundle(OTPCallActivity.this, phone, otp, ""));
                        finish();
                    } else {
                        AuthHelper.doRegister(OTPCallActivity.this, phone, name, email, upline, pin, otp, (int code, String result) -> {
                        });
                    }
                } else if ((data.getRc().isEmpty() || data.getRc().equals("XXX")) && tries <= 10) {
                    submitOtp(otp, tries + 1);
                } else {
                    // A final failure clears the input so the user types the code again.
                    otpCallInput.setText("");
                    Affinity.info(OTPCallActivity.this, false, data.getMessage());
                }
            });
        } else {
            // Login always passes STATE_LOGIN, whichever login state opened the screen. The
            // callback here only clears the input and shows the returned message.
            AuthHelper.doLogin(this, phone, pin, otp, STATE_LOGIN, (int rc, AuthHelper.LoginMessageNew message) -> {
                otpCallInput.setText("");
                Affinity.info(this, true, message.getMessage());
            });
        }
    }

    /**
     * Switches between the call layout (EditText, info text and send button) and the OtpTextView
     * layout. It must run after countdownLabel and otpOptionLabel are bound. In call mode with no
     * caller number, the countdown is hidden and the resend options are shown.
     */
    private void showOtpMode(boolean isCall) {
        if (isCall) {
            findViewById(R.id.input_otp_call_line).setVisibility(View.VISIBLE);
            findViewById(R.id.info_otp_call_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_send_otp).setVisibility(View.VISIBLE);

            findViewById(R.id.input_otp_others_line).setVisibility(View.GONE);

            phoneLabel = findViewById(R.id.phone_otp_label);

            // phoneCaller is read with a "" default in onCreate, so it is empty rather than null
            // when the extras carry no caller number.
            if (!phoneCaller.isEmpty()) {
                phoneLabel.setText(phoneCaller);
            } else {
                countdownLabel.setVisibility(View.GONE);
                otpOptionLabel.setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.input_otp_call_line).setVisibility(View.GONE);
            findViewById(R.id.info_otp_call_tv).setVisibility(View.GONE);
            findViewById(R.id.btn_send_otp).setVisibility(View.GONE);

            findViewById(R.id.input_otp_others_line).setVisibility(View.VISIBLE);

            // Only the OtpTextView path registers this activity as its listener.
            otpView.setOtpListener(this);
        }
    }

    @Override
    @LayoutRes
    public int getLayoutResource() {
        return R.layout.activity_otp_call;
    }

    @Override
    public int getRootLayoutId() {
        return R.id.layout_root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gives the toolbar a transparent background, a back chevron tinted in the primary colour
        // and an empty title.
        int backgroundColor = ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null);
        if (bb_toolbar != null) {
            bb_toolbar.setBackgroundColor(backgroundColor);
            bb_toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
            Objects.requireNonNull(bb_toolbar.getNavigationIcon()).setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            bb_toolbar.setTitle("");
        }

        EventHelper.sendAllEvents(this, "screen_view", getClass().getSimpleName().replace("Activity", ""));

        // Saved state takes priority over the intent. onSaveInstanceState writes all of the fields
        // read here.
        if (savedInstanceState != null) {
            this.phone = savedInstanceState.getString("phone", "");
            this.pin = savedInstanceState.getString("pin", "");
            this.email = savedInstanceState.getString("email", "");
            this.upline = savedInstanceState.getString("upline", "");
            this.name = savedInstanceState.getString("name", "");
            // A missing state falls back to STATE_REGISTER.
            this.state = savedInstanceState.getInt("state", STATE_REGISTER);
            this.nextReceive = (Date) savedInstanceState.getSerializable("next_receive");
            this.phoneCaller = savedInstanceState.getString("phoneCaller", "");
            this.type = savedInstanceState.getString("type", "");
        } else if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            this.phone = bundle.getString("phone", "");
            this.pin = bundle.getString("pin", "");
            this.email = bundle.getString("email", "");
            this.upline = bundle.getString("upline", "");
            this.name = bundle.getString("name", "");
            this.state = bundle.getInt("state", STATE_REGISTER);
            // May be null when no resend time was passed; startCountdown then shows the resend
            // options directly.
            this.nextReceive = (Date) bundle.getSerializable("next_receive");
            this.phoneCaller = bundle.getString("phoneCaller", "");
            this.type = bundle.getString("type", "");
        }

        // Both labels are bound before the phone check, because showOtpMode, startCountdown and
        // the option-label read below all use them.
        countdownLabel = findViewById(R.id.label_countdown);
        otpOptionLabel = findViewById(R.id.otp_option);
        // Without a phone number nothing else is set up, and answering the dialog closes the
        // screen.
        if (Var.toString(phone, "").isEmpty()) {
            Affinity.info(this, -1, "Informasi", "Nomor HP tidak boleh kosong", (dialog, choice) -> OTPCallActivity.this.finish());
        } else {
            if (nextReceive == null) {
                countdownLabel.setVisibility(View.GONE);
                otpOptionLabel.setVisibility(View.VISIBLE);
            }

            // otpView must be bound before showOtpMode, which sets its listener in non-call mode.
            otpView = findViewById(R.id.input_otp_others);
            showOtpMode(type.equalsIgnoreCase("call"));

            TextView tvPhone = findViewById(R.id.bonjour_cs_phone);
            tvPhone.setText(Html.fromHtml(getString(R.string.bonjour_title_help)));
            tvPhone.setOnClickListener(this);

            otpCallInput = findViewById(R.id.input_otp_call);
            otpCallInput.requestFocus();
            // Wide letter spacing spreads the four digits across the field.
            otpCallInput.setLetterSpacing(0.8f);

            findViewById(R.id.btn_send_otp).setOnClickListener(this);
        }

        // The label's layout text is turned into clickable links; an empty label is left
        // unchanged.
        String otpOptionInfo = Var.toString(otpOptionLabel.getText().toString(), "");
        initRetryButton(otpOptionInfo, type);
        // Analytics payload with the location fields fixed at "0" plus the screen's context. The
        // event name is the class name without "Activity", followed by "Input".
        Map<String, String> map = new HashMap<>();
        map.put("app_latitude", "0");
        map.put("app_longitude", "0");
        map.put("app_gps_state", "0");
        map.put("app_uri", Var.toString(getApp_uri(), ""));
        map.put("state", Var.toString(state, ""));
        map.put("upline", upline);
        map.put("name", name);
        map.put("phonecaller", phoneCaller);
        FirebaseHelper.sendEventBoard(OTPCallActivity.this, phone, email, getClass().getSimpleName().replace("Activity", "") + "Input", map);

        //Auto Read SMS setup
        fourDigitReceiver = new BBFourDigitReceiver();
        // The receiver is only created here; it is registered in onResume and unregistered in
        // onPause. A received code is written into whichever input the current type shows.
        fourDigitReceiver.setFourDigitReceiverListener(new BBFourDigitReceiver.FourDigitReceiverListener() {
            @Override
            public void onSuccess(String digit) {
                if (type.equalsIgnoreCase("call"))
                    otpCallInput.setText(digit);
                else
                    otpView.setOTP(digit);
            }

            @Override
            public void onError(String error) {
            }

        });
    }

    @Override
    @CallSuper
    public void onKeyboardVisibilityChanged(boolean visible) {
        super.onKeyboardVisibilityChanged(visible);
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putString("phone", phone);
        savedInstanceState.putString("pin", pin);
        savedInstanceState.putInt("state", state);
        savedInstanceState.putSerializable("next_receive", nextReceive);
        savedInstanceState.putString("email", email);
        savedInstanceState.putString("upline", upline);
        savedInstanceState.putString("name", name);
        savedInstanceState.putString("phoneCaller", phoneCaller);
        savedInstanceState.putString("type", type);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick touches the labels after the activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the remaining time is recomputed from nextReceive after a
        // pause.
        startCountdown();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.last_four_digit");
        // Listens for the broadcast action whose payload the receiver hands to onSuccess.
        Compat.compatRegisterReceiver(this, fourDigitReceiver, intentFilter, true);
        // Focus is requested again 500 ms later, after the resume has run.
        new Handler().postDelayed(this::requestInputFocus, 500);
    }

    @Override
    public void onPause() {
        super.onPause();

        // unregisterReceiver throws if the receiver is not registered, so the exception is caught
        // and logged instead of breaking onPause.
        try {
            if (fourDigitReceiver != null)
                this.unregisterReceiver(fourDigitReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an mm:ss countdown until nextReceive while the resend options are hidden. When
     * nextReceive is null or already past, the options are shown at once. Any running timer is
     * cancelled first so that repeated resends do not stack timers.
     */
    private void startCountdown() {
        if (nextReceive != null && nextReceive.after(new Date())) {
            countdownLabel.setVisibility(View.VISIBLE);
            otpOptionLabel.setVisibility(View.GONE);
            if (countDownTimer != null) countDownTimer.cancel();
            countDownTimer = new CountDownTimer(nextReceive.getTime() - new Date().getTime(), 1000) {
                @Override
                public void onFinish() {
                    countdownLabel.setVisibility(View.GONE);
                    otpOptionLabel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTick(long miliseconds) {
                    long minute = TimeUnit.MILLISECONDS.toMinutes(miliseconds);
                    // Seconds left within the current minute: for 125000 ms, minute is 2 and
                    // second is 125 - 120 = 5, shown as "02:05".
                    long second = TimeUnit.MILLISECONDS.toSeconds(miliseconds) - TimeUnit.MINUTES.toSeconds(minute);
                    String time = String.format(Locale.getDefault(), "%02d:%02d", minute, second);
                    countdownLabel.setText(getString(R.string.bonjour_label_sms_countdown, time));
                }
            }.start();
        } else {
            countdownLabel.setVisibility(View.GONE);
            otpOptionLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the option label into two links: one requests a new code through the channel matching
     * type, and the other goes back. The retry span covers characters 21 to 31 and the back span
     * runs from 39 to the end, so these offsets must change whenever the label's text changes.
     */
    public void initRetryButton(String optionInformation, final String type) {
        if (optionInformation.isEmpty()) return;
        SpannableString ss = new SpannableString(optionInformation);

        ClickableSpan clickableSpan = null;
        // For calls, a new call is requested. On success the new caller number replaces
        // phoneCaller and the label text, and nextReceive takes the new resend time.
        if (type.equalsIgnoreCase("call")) {
            clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AuthHelper.requestOTPCitCall(OTPCallActivity.this, phone, state, (int rc, AuthHelper.OTPResponse data) -> {
                        otpCallInput.setText("");
                        // && binds before ||, so this accepts "00" in any state and "404" only
                        // during registration.
                        if (data.getRc().equals("00") || data.getRc().equals("404") && state == STATE_REGISTER) {
                            OTPCallActivity.this.nextReceive = data.getDate();
                            phoneLabel.setText(data.getToken());
                            phoneCaller = data.getToken();
                            // The new caller number is sent out in a broadcast intent with no
                            // action set, and only when it is non-null.
                            Intent intent = new Intent();
                            if (phoneCaller != null) {
                                intent.putExtra("phoneCaller", phoneCaller);
                            }
                            sendBroadcast(intent);
                            Affinity.toast(OTPCallActivity.this, "Panggilan akan dilakukan ke nomor " + phone);
                        } else {
                            Affinity.info(OTPCallActivity.this, false, data.getMessage());
                        }

                        // The countdown restarts whether or not the request succeeded, using the
                        // possibly updated nextReceive.
                        startCountdown();
                    });
                }
            };
        } else if (type.equalsIgnoreCase("sms")) {
            // For SMS, only "00" counts as success; the code field is cleared and the new resend
            // time stored.
            clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AuthHelper.requestOTPv2(OTPCallActivity.this, phone, state, type, (rc, data) -> {
                        otpView.setOTP("");
                        if (data.getRc().equals("00")) {
                            OTPCallActivity.this.nextReceive = data.getDate();
                            Affinity.toast(OTPCallActivity.this, "SMS akan dikirimkan ke nomor " + phone);
                        } else {
                            Affinity.info(OTPCallActivity.this, false, data.getMessage());
                        }

                        startCountdown();
                    });
                }
            };
        }


        // The second link goes back to the previous screen.
        ClickableSpan clickableSpanWhatsapp = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onBackPressed();
            }
        };

        ss.setSpan(clickableSpan, 21, 32, 0);
        ss.setSpan(clickableSpanWhatsapp, 39, ss.length(), 0);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.new_background_color)), 21, 32, 0);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.new_background_color)), 39, ss.length(), 0);
        ss.setSpan(new UnderlineSpan(), 21, 32, 0);
        ss.setSpan(new UnderlineSpan(), 39, ss.length(), 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 21, 32, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 39, ss.length(), 0);
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        otpOptionLabel.setMovementMethod(LinkMovementMethod.getInstance());
        otpOptionLabel.setText(ss, TextView.BufferType.SPANNABLE);

    }

    /**
     * The null check covers the case where onCreate stopped early for a missing phone number and
     * the input was never bound.
     */
    private void requestInputFocus() {
        if (otpCallInput != null) otpCallInput.requestFocus();
    }

    @Override
    public void onInteractionListener() {
    }

    @Override
    public void onOTPComplete(String otp) {
    }
}
